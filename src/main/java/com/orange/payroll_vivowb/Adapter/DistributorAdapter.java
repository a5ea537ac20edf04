/*
 * Binds a list of distributor data beans to a spinner-style ArrayAdapter. Each row reads
 * "verticalID-verticalName" in black, both in the closed spinner view and in the drop-down list.
 * Both views take the TextView that ArrayAdapter builds from the constructor's layout resource and
 * then overwrite its text. Count and item lookups read the same list reference that the superclass
 * receives.
 */
package com.orange.payroll_vivowb.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.orange.payroll_vivowb.ResponseModel.DistributorListModel;

import java.util.ArrayList;

public class DistributorAdapter extends ArrayAdapter<DistributorListModel.DataBean> {

    private Activity activity;
    /**
     * The same list object handed to the superclass; getCount, getItem and both view methods index
     * into it directly.
     */
    private ArrayList<DistributorListModel.DataBean> distributorList;

    public DistributorAdapter(@NonNull Activity context, int resource, @NonNull ArrayList<DistributorListModel.DataBean> dataModelArrayList) {
        super(context, resource, dataModelArrayList);
        this.activity = context;
        this.distributorList = dataModelArrayList;
    }

    @Override
    public int getCount() {
        return distributorList.size();
    }

    @Override
    public DistributorListModel.DataBean getItem(int position) {
        return distributorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        // ArrayAdapter inflates the resource, or reuses convertView, and fills it with the item's
        // toString(). The cast holds only when the layout's root is a TextView. The text is then
        // replaced, e.g. ID 12 and name "North" show as "12-North".
        TextView txtvwLabel = (TextView) super.getView(position, mView, parent);

        txtvwLabel.setTextColor(Color.BLACK);
        txtvwLabel.setText(distributorList.get(position).getVerticalID() + "-" + distributorList.get(position).getVerticalName());
        return txtvwLabel;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        // The drop-down row gets the same treatment as getView, so the open list and the selected
        // value show the identical "ID-name" text.
        TextView txtvwLabel =  (TextView) super.getDropDownView(position, mView, parent);

        txtvwLabel.setTextColor(Color.BLACK);
        txtvwLabel.setText(distributorList.get(position).getVerticalID() + "-" + distributorList.get(position).getVerticalName());
        return txtvwLabel;
    }
}
