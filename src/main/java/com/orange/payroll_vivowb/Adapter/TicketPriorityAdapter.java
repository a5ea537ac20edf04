/*
 * Supplies ticket priority models to an adapter view, such as a spinner. Each row shows the
 * model's priority name. getItem returns the whole model, so the caller can read a selected row
 * back as a TicketPriorityModel.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.TicketPriorityModel;

import java.util.ArrayList;

public class TicketPriorityAdapter extends BaseAdapter {

    /**
     * The field is named for departments but holds the priority models passed to the constructor.
     */
    ArrayList<TicketPriorityModel> ticketDepartmentModelArrayList;
    Context mContext;


    public TicketPriorityAdapter(ArrayList<TicketPriorityModel> ticketDepartmentModelArrayList, Context mContext) {

        this.ticketDepartmentModelArrayList = ticketDepartmentModelArrayList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return ticketDepartmentModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return ticketDepartmentModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so the ids are only valid while the list stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.design_ticket_priority, parent, false);
        TextView priorityVTxtView = view.findViewById(R.id.priorityVTxtView);
        priorityVTxtView.setText(ticketDepartmentModelArrayList.get(position).getPriority_Name());
        return view;
    }
}
