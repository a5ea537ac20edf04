/*
 * Supplies ticket records to an adapter view, such as a spinner, with each row showing the
 * record's ticket type. getItem returns the whole TicketRecordModel, so the selected record can be
 * read back.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.TicketRecordModel;

import java.util.ArrayList;

public class TicketTypeAdapter extends BaseAdapter {
    ArrayList<TicketRecordModel> ticketRecordModelArrayList;
    Context mContext;

    public TicketTypeAdapter(ArrayList<TicketRecordModel> ticketRecordModelArrayList, Context mContext) {
        this.ticketRecordModelArrayList = ticketRecordModelArrayList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return ticketRecordModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return ticketRecordModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so the ids are only valid while the list stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The priority row layout and its priorityVTxtView are reused here to display the ticket
        // type. A new view is inflated on every call, and convertView is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.design_ticket_priority, parent, false);
        TextView priorityVTxtView = view.findViewById(R.id.priorityVTxtView);
        priorityVTxtView.setText(ticketRecordModelArrayList.get(position).getTicket_Type());
        return view;
    }
}
