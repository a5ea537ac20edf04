/*
 * Binds each DataBean to a row_regularization_approval row showing the employee code and name, the
 * date, the reason, and the photo loaded by Glide. The list given to the constructor is displayed
 * directly. Each row's click listener captures that row's DataBean and passes it as the Intent
 * extra to the approval screen.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.Activity.RegularizationApprovalActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRegularizationApprovalListModel;

import java.util.ArrayList;

/**
 * Pending regularization requests of the approver; a row tap opens RegularizationApprovalActivity
 * with the row as extra "RegularizationApprovalDetail".
 */
public class AttendanceRegApprAdapter extends RecyclerView.Adapter<AttendanceRegApprAdapter.ViewHolder> {

    private ArrayList<AttendanceRegularizationApprovalListModel.DataBean> list;
    private Context context;

    /**
     * Keeps the caller's list and context as given; the context also starts the approval screen
     * without extra Intent flags, so an Activity context is expected.
     */
    public AttendanceRegApprAdapter(ArrayList<AttendanceRegularizationApprovalListModel.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_regularization_approval, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AttendanceRegularizationApprovalListModel.DataBean data = list.get(position);
        // Employee code and full name are joined with one space.
        holder.textViewUserName.setText(data.getAlpha_Emp_code() + " " + data.getEmp_Full_Name());
        holder.textViewDate.setText(data.getFor_Date());
        holder.txtvwReason.setText(data.getReason());
        // thumbnail(0.5f) first shows a half-resolution version while the full image loads, and
        // emp_default is shown until an image is available.
        Glide.with(context).load(data.getImage_Path()).
                thumbnail(0.5f).apply(RequestOptions.placeholderOf(R.drawable.emp_default)).into(holder.imageViewUser);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegularizationApprovalActivity.class);
                // putExtra accepts the DataBean only because it is Serializable or Parcelable;
                // RegularizationApprovalActivity reads it under the same key.
                intent.putExtra("RegularizationApprovalDetail", data);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewUser;
        TextView textViewUserName, textViewDate, txtvwReason;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewUser = itemView.findViewById(R.id.imageViewUser);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            txtvwReason = itemView.findViewById(R.id.txtvwReason);
        }
    }
}
