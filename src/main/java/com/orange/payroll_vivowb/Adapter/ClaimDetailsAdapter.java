/*
 * Shows claim entries as rows of row_claim_draft_list. Each row is filled with the claim name,
 * date, amount, kilometres and currency rate from one element of the list. The list is held by
 * reference and must not be null, because the row count is read straight from its size.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimApplicationDetailModel;

import java.util.ArrayList;

public class ClaimDetailsAdapter extends RecyclerView.Adapter<ClaimDetailsAdapter.ViewHolder> {
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently created
     * holder.
     */
    ViewHolder viewHolder;
    int lastPosition = -1;


    /**
     * Must not be null: getItemCount calls size on it without a check.
     */
    private ArrayList<ClaimApplicationDetailModel.Data> list;
    public Context context;
    private OnItemClickListener mListener;


    public ClaimDetailsAdapter(ArrayList<ClaimApplicationDetailModel.Data> LeaveModelArrayList, Context context) {
        this.list = LeaveModelArrayList;
        this.context = context;
    }

    /**
     * Callback that receives a row's view and its position.
     */
    public interface OnItemClickListener{
        void onItemClicked(View vwRow, int position);
    }

    /**
     * Stores the listener; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.claim_type.setText(list.get(position).getClaimName());
        holder.claim_date.setText(list.get(position).getForDate());
        // String.valueOf turns numeric values into text; an object value that is null is rendered
        // as the text "null".
        holder.total_amount.setText(String.valueOf(list.get(position).getClaimAmount()));
        holder.kilometer.setText(String.valueOf(list.get(position).getPetrolKm()));
        // The field named currency shows the currency rate value.
        holder.currency.setText(String.valueOf(list.get(position).getCurrRate()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_claim_draft_list, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; it only caches the row's views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView claim_type, claim_date,
                total_amount, kilometer, currency, purpose, exchange_amt;
        public ImageView imgvwEdit, imgvwDelete, imgvwAttachment;

        public ViewHolder(View itemView) {
            super(itemView);

            claim_type = itemView.findViewById(R.id.claim_type);
            claim_date = itemView.findViewById(R.id.claim_date);
            total_amount = itemView.findViewById(R.id.total_amount);
            kilometer = itemView.findViewById(R.id.kilometer);
            currency = itemView.findViewById(R.id.currency);
            purpose = itemView.findViewById(R.id.purpose);
            exchange_amt = itemView.findViewById(R.id.exchange_amt);
            imgvwAttachment = itemView.findViewById(R.id.imgvwAttachment);
            imgvwEdit = itemView.findViewById(R.id.imgvwEdit);
            imgvwDelete = itemView.findViewById(R.id.imgvwDelete);
        }
    }
}
