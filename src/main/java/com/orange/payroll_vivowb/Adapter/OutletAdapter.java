/*
 * A spinner-style adapter over outlet entries that renders each one as black text "ID-Name", both
 * in the closed view and in the drop-down list. The superclass inflates the resource row, so the
 * resource's root must be a TextView; this class changes only the text and the colour.
 */
package com.orange.payroll_vivowb.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.orange.payroll_vivowb.ResponseModel.OutletListModel;

import java.util.ArrayList;

public class OutletAdapter extends ArrayAdapter<OutletListModel.DataBean> {

    private Activity activity;
    private ArrayList<OutletListModel.DataBean> outletList;

    public OutletAdapter(Activity context, int resource, ArrayList<OutletListModel.DataBean> objects) {
        super(context, resource, objects);
        this.activity = context;
        this.outletList = objects;
    }

    @Override
    public int getCount() {
        return outletList.size();
    }

    @Override
    public OutletListModel.DataBean getItem(int position) {
        return outletList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) super.getView(position, convertView, parent);
        text.setTextColor(Color.BLACK);
        // Example: ID 12 with the name "North" shows as "12-North"; the closed view and the
        // drop-down build the same text.
        text.setText(outletList.get(position).getSubVerticalID() + "-" + outletList.get(position).getSubVerticalName());
        return text;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) super.getDropDownView(position, convertView, parent);
        text.setTextColor(Color.BLACK);
        text.setText(outletList.get(position).getSubVerticalID() + "-" + outletList.get(position).getSubVerticalName());
        return text;
    }
}
