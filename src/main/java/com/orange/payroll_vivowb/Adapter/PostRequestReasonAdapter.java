/*
 * A spinner-style adapter over request reasons that shows each reason's name in black, both in the
 * selected view and in the drop-down. The superclass supplies the row views for the given
 * resource, which must have a TextView root; only the text and the colour are changed.
 */
package com.orange.payroll_vivowb.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.orange.payroll_vivowb.ResponseModel.ReasonModel;

import java.util.ArrayList;

public class PostRequestReasonAdapter extends ArrayAdapter<ReasonModel.DataBean> {

    private Activity activity;
    private ArrayList<ReasonModel.DataBean> reasonList;

    public PostRequestReasonAdapter(Activity context, int resource, ArrayList<ReasonModel.DataBean> objects) {
        super(context, resource, objects);
        this.activity = context;
        this.reasonList = objects;
    }

    @Override
    public int getCount() {
        // Count and items read the same list that was handed to the superclass, so the two stay in
        // step.
        return reasonList.size();
    }

    @Override
    public ReasonModel.DataBean getItem(int position) {
        return reasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the reason itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) super.getView(position, convertView, parent);
        text.setTextColor(Color.BLACK);
        text.setText(reasonList.get(position).getReason_Name());
        return text;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) super.getDropDownView(position, convertView, parent);
        text.setTextColor(Color.BLACK);
        text.setText(reasonList.get(position).getReason_Name());
        return text;
    }
}
