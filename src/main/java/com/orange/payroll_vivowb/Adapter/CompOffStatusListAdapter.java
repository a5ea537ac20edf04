/*
 * Binds a list of comp-off status records to rows of the row_compoff_approvallist layout in a
 * RecyclerView. onCreateViewHolder inflates a row and wraps it in ViewHolder, which looks up the
 * row's views once, and onBindViewHolder then fills those views from the record at the given
 * position. Each row gets a colour keyed on the application status, the employee's name, and a
 * combined date and hours label. The constructor keeps the list by reference, so the row count
 * follows whatever that list holds when the RecyclerView asks.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Activity.CompOffApprovalList;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CompOffStatusModel;

import java.util.ArrayList;

public class CompOffStatusListAdapter extends RecyclerView.Adapter<CompOffStatusListAdapter.ViewHolder> {

    /**
     * Records shown one per row; getItemCount reports its size and onBindViewHolder reads from it
     * by position.
     */
    private ArrayList<CompOffStatusModel> list;
    int lastPosition = -1;
    /**
     * Used during binding to resolve the status colour resources.
     */
    public Context context;
    CompOffStatusListAdapter.ViewHolder viewHolder;
    CompOffApprovalList compOffApprovalList;

    int width, height;

    public CompOffStatusListAdapter(ArrayList<CompOffStatusModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(CompOffStatusListAdapter.ViewHolder holder, final int position) {

        final CompOffStatusModel myList = list.get(position);
        // Caps the image height at the row layout's measured height; on a row that has not been
        // measured yet that height is zero.
        holder.imageViewUser.setMaxHeight(holder.compoffLayout.getMeasuredHeight());

        // The status comparison ignores case, so "APPROVED" and "approved" both give green; a
        // status matching none of the three leaves the background as it already was on this
        // holder.
        if (list.get(position).getApplication_Status().equalsIgnoreCase("Approved")) {
            holder.imageViewUser.setBackgroundColor(context.getResources().getColor(R.color.green_700));
        } else if (list.get(position).getApplication_Status().equalsIgnoreCase("Pending")) {
            holder.imageViewUser.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else if (list.get(position).getApplication_Status().equalsIgnoreCase("Rejected")) {
            holder.imageViewUser.setBackgroundColor(context.getResources().getColor(R.color.red_700));
        }

        // Sets the name only when it has non-blank text; otherwise the TextView is cleared.
        if (list.get(position).getEmp_Full_Name() != null && !list.get(position).getEmp_Full_Name().equals("") && list.get(position).getEmp_Full_Name().trim().length() > 0) {
            holder.txtvwEmpName.setText(String.valueOf(list.get(position).getEmp_Full_Name()));
        } else {
            holder.txtvwEmpName.setText("");
        }

        // Both the date and the hours must be non-empty; for example a date D with hours "4" shows
        // as "D 4 hrs".
        if (!list.get(position).getExtra_Work_Date().equalsIgnoreCase("") && !list.get(position).getExtra_Work_Hours().equalsIgnoreCase("")) {
            holder.txtvwDaysRange.setText(list.get(position).getExtra_Work_Date() + " " + list.get(position).getExtra_Work_Hours() + " hrs");
        } else {
            holder.txtvwDaysRange.setText("");
        }


    }


    @Override
    public CompOffStatusListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_compoff_approvallist, parent, false);
        viewHolder = new CompOffStatusListAdapter.ViewHolder(view); //inflating the layout and initializing it
        return viewHolder;
    }

    /**
     * Holds the row's subviews, found once when the row is created so that binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtvwLeaveType, txtvwDaysRange, txtvwEmpName;
        ImageView imageViewUser;
        RelativeLayout compoffLayout;
        View itemViewRow;

        public ViewHolder(View itemViewRow) {
            super(itemViewRow);
            this.itemViewRow = itemViewRow;
            imageViewUser = (ImageView) itemView.findViewById(R.id.imageViewUser);
            txtvwEmpName = (TextView) itemView.findViewById(R.id.txtvwEmpName);
            txtvwLeaveType = (TextView) itemView.findViewById(R.id.txtvwLeaveType);
            txtvwDaysRange = (TextView) itemView.findViewById(R.id.txtvwDaysRange);
            compoffLayout = (RelativeLayout) itemView.findViewById(R.id.compoffLayout);

        }
    }

}
