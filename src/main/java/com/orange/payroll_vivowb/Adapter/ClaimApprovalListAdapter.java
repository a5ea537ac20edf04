/*
 * Shows ClaimApprovalRecordModel entries in a RecyclerView, reusing ClaimAdapter's ViewHolder and
 * the row_claim_list layout. Each bound row fills its claim code, its employee code and name, its
 * date and its status. A tap passes that row's position to whichever listener was last given to
 * onItemClicked(setOnClickLis). The caller can then look the claim up in its own list.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimApprovalRecordModel;

import java.util.ArrayList;

/**
 * Claims waiting for (or handled by) the approver, in ClaimAdapter's rows; a row tap is reported to the registered listener.
 */
public class ClaimApprovalListAdapter extends RecyclerView.Adapter<ClaimAdapter.ViewHolder> {

    public Context context;
    /**
     * Kept as passed in; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<ClaimApprovalRecordModel> list;
    /**
     * Stays null until onItemClicked is called, and row taps do nothing until then.
     */
    private setOnClickLis setOnClickLis;

    public ClaimApprovalListAdapter(ArrayList<ClaimApprovalRecordModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ClaimAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_claim_list, parent, false);
        return new ClaimAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClaimAdapter.ViewHolder holder, final int position) {
        ClaimApprovalRecordModel claim = list.get(position);
        holder.txtvwClaimCode.setText(claim.getClaimAppCode());
        // Employee code and full name joined by one space, e.g. "A101" and "Full Name" give "A101
        // Full Name".
        holder.txtvwName.setText(claim.getAlphaEmpCode() + " " + claim.getEmpFullName());
        holder.txtvwClaimDate.setText(claim.getClaimAppDate());
        holder.txtvwClaimStatus.setText(claim.getApplicationStatus());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps made before a listener is registered.
                if (setOnClickLis != null) {
                    setOnClickLis.onItemClicked(position);
                }
            }
        });
    }

    public interface setOnClickLis {
        void onItemClicked(int position);
    }

    /**
     * Registers the row-tap listener; a later call replaces the earlier one.
     */
    public void onItemClicked(setOnClickLis setOnClickLis) {
        this.setOnClickLis = setOnClickLis;
    }
}
