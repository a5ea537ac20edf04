/*
 * Supplies department names as plain strings to an adapter view, such as a spinner. Each name
 * fills one row from the design_ticket_department layout, and each row's id is its position.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.orange.payroll_vivowb.R;

import java.util.ArrayList;

public class TicketDepartmentAdapter extends BaseAdapter {

    ArrayList<String> ticketDepartmentModelArrayList;
    Context mContext;


    /**
     * The list arrives as a raw ArrayList and is stored as ArrayList<String>. Every element must
     * therefore be a String, or getView fails with a ClassCastException when it calls setText.
     */
    public TicketDepartmentAdapter(ArrayList ticketDepartmentModelArrayList, Context mContext) {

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
        // The position is used as the item id, so the ids are only stable while the list stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused. The text view is
        // named for priority but holds the department name.
        View view = LayoutInflater.from(mContext).inflate(R.layout.design_ticket_department, parent, false);
        TextView priorityVTxtView = view.findViewById(R.id.departmentVTxtView);
        priorityVTxtView.setText(ticketDepartmentModelArrayList.get(position));
        return view;
    }
}
