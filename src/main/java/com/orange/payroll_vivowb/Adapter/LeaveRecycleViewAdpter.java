/*
 * Shows leave balances in a RecyclerView, one row per leave code with its opening, used and
 * closing figures. onCreateViewHolder inflates the row layout, and ViewHolder finds the four text
 * views once. onBindViewHolder fills them, stripes rows by position, and plays an entry animation
 * the first time a position beyond lastPosition is bound.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveResponseModel;

import java.util.ArrayList;

public class LeaveRecycleViewAdpter extends RecyclerView.Adapter<LeaveRecycleViewAdpter.ViewHolder>{

    public Context context;
    ViewHolder viewHolder;
    private ArrayList<LeaveResponseModel.DataBean> list;
    /**
     * Highest position animated so far; it starts at -1 so that row 0 animates.
     */
    int lastPosition = -1;

    public LeaveRecycleViewAdpter(ArrayList<LeaveResponseModel.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public LeaveRecycleViewAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_leave, parent, false);


        // The field keeps only the most recently created holder.
        viewHolder = new LeaveRecycleViewAdpter.ViewHolder(view);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(LeaveRecycleViewAdpter.ViewHolder holder, final int position) {
        holder.textViewDate.setText(list.get(position).getLeave_Code());
        holder.textViewInTime.setText(String.valueOf(list.get(position).getLeave_Opening()));
        holder.textViewOuttime.setText(String.valueOf(list.get(position).getLeave_Used()));
        holder.textViewTotalHours.setText(String.valueOf(list.get(position).getLeave_Closing()));

        // Even positions get list_color_1 and odd ones list_color_2. Both branches set every cell,
        // so a recycled holder never keeps the other stripe.
        if(position%2==0){
            holder.textViewDate.setBackgroundResource(R.color.list_color_1);
            holder.textViewInTime.setBackgroundResource(R.color.list_color_1);
            holder.textViewOuttime.setBackgroundResource(R.color.list_color_1);
            holder.textViewTotalHours.setBackgroundResource(R.color.list_color_1);
        }else {
            holder.textViewDate.setBackgroundResource(R.color.list_color_2);
            holder.textViewInTime.setBackgroundResource(R.color.list_color_2);
            holder.textViewOuttime.setBackgroundResource(R.color.list_color_2);
            holder.textViewTotalHours.setBackgroundResource(R.color.list_color_2);
        }

        //Animation Apply to RecyclerView Item
        if (position > lastPosition) {
            // Only rows beyond the furthest point reached animate. After rows 0 to 9 have shown,
            // returning to row 4 does not animate.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }

    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewDate,textViewInTime,textViewOuttime,textViewTotalHours;
        public ViewHolder(View view) {
            super(view);
            // These ids must exist in row_list_leave, or findViewById returns null and binding
            // fails on the first setText.
            textViewDate= (TextView) itemView.findViewById(R.id.textViewDate);
            textViewInTime = (TextView) itemView.findViewById(R.id.textViewInTime);
            textViewOuttime = (TextView) itemView.findViewById(R.id.textViewOutTime);
            textViewTotalHours = (TextView) itemView.findViewById(R.id.textViewTotal);

        }
    }
}
