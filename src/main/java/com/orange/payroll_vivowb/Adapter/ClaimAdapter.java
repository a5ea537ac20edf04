/*
 * Binds ClaimRecordModel items to row_claim_list, showing code, claim name, application date and a
 * status word. Row taps are forwarded as positions to an optional setOnClickLis callback, which
 * the owner registers through clickOnClaimtList(setOnClickLis).
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimRecordModel;

import java.util.ArrayList;

/**
 * The employee's own claim applications; a row tap is reported to the registered listener.
 */
public class ClaimAdapter extends RecyclerView.Adapter<ClaimAdapter.ViewHolder> {

    public Context context;
    private ArrayList<ClaimRecordModel> list;
    /**
     * Null until clickOnClaimtList(listener) is called; taps made before then are ignored by the
     * null check in onBindViewHolder.
     */
    private setOnClickLis setOnClickLis;

    public ClaimAdapter(Context context, ArrayList<ClaimRecordModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_claim_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ClaimRecordModel claim = list.get(position);
        holder.txtvwClaimCode.setText(claim.getCode());
        holder.txtvwName.setText(claim.getClaimName());
        holder.txtvwClaimDate.setText(claim.getClaimAppDate());
        // Status codes of ClaimApplicationRecords: P pending, A approved, R rejected.
        String status = claim.getStatus();
        // Comparison ignores case, so "a" also shows "Approved"; any other value, including null,
        // shows "Pending".
        holder.txtvwClaimStatus.setText("A".equalsIgnoreCase(status) ? "Approved" : "R".equalsIgnoreCase(status) ? "Rejected" : "Pending");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClickLis != null) {
                    setOnClickLis.clickOnClaimtList(position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtvwClaimCode, txtvwName, txtvwClaimDate, txtvwClaimStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            txtvwClaimCode = itemView.findViewById(R.id.txtvwClaimCode);
            txtvwName = itemView.findViewById(R.id.txtvwName);
            txtvwClaimDate = itemView.findViewById(R.id.txtvwClaimDate);
            txtvwClaimStatus = itemView.findViewById(R.id.txtvwClaimStatus);
        }
    }

    /**
     * Implemented by the owning screen, which receives the tapped row's position and maps it back
     * into its own list.
     */
    public interface setOnClickLis {
        void clickOnClaimtList(int position);
    }

    /**
     * Despite sharing the interface method's name, this overload only registers the listener, and
     * a later call replaces the earlier one.
     */
    public void clickOnClaimtList(setOnClickLis setOnClickLis) {
        this.setOnClickLis = setOnClickLis;
    }
}
