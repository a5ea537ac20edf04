/*
 * Binds a list of claim entries to RecyclerView rows. Each row shows a serial number, date, claim
 * type, kilometres, purpose, amount and attachment name. Each row's delete icon reports its
 * position through the one listener registered with clickOnClaim. The adapter itself removes
 * nothing. The list is held by reference, so changes the caller makes show only after the caller
 * notifies the adapter.
 */
package com.orange.payroll_vivowb.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimDetailModel;

import java.util.ArrayList;

public class ClaimDetailAdapter extends RecyclerView.Adapter<ClaimDetailAdapter.MyViewHolder> {
    /**
     * Receives delete taps. It stays null until clickOnClaim is called, and while null, taps do
     * nothing.
     */
    private setOnClickLis setOnClickLis;
    Context context;
    ArrayList<ClaimDetailModel.DataBean> addclaimlist;

    public ClaimDetailAdapter(Context context, ArrayList<ClaimDetailModel.DataBean> addclaimlist) {
        this.context = context;
        this.addclaimlist = addclaimlist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_claim_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The serial number is one-based: position 0 shows "1" and position 4 shows "5".
        holder.tv_srno.setText("" + (position + 1));

        // The callback reports the position captured at bind time. After the caller changes the
        // list, it must notify the adapter so rows are rebound and the reported index matches the
        // list again.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setOnClickLis != null) {
                    setOnClickLis.clickOnClaim(position);
                }
            }
        });

        Log.e("mytag", "getClaimName::" + addclaimlist.get(position).getClaimName());
        holder.tv_date.setText(addclaimlist.get(position).getForDate());
        holder.tv_claimtype.setText(addclaimlist.get(position).getClaimName());
        // Prefixing an empty string turns the getter's value into text, so a non-String distance
        // or amount can go to setText.
        holder.tv_killometer.setText("" + addclaimlist.get(position).getPetrolKm());
        holder.tv_purpose.setText(addclaimlist.get(position).getClaimDescription());
        holder.tv_amount.setText("" + addclaimlist.get(position).getClaimAmount());
        holder.tv_attachment.setText(addclaimlist.get(position).getClaimAttachment());
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows; otherwise the count is the list size.
        if (addclaimlist == null) {
            return 0;
        } else if (addclaimlist.size() != 0) {
            return addclaimlist.size();
        } else return 0;
    }

    /**
     * Callback that receives the row position of a tapped delete icon.
     */
    public interface setOnClickLis {
        void clickOnClaim(int pos);
    }

    /**
     * Registers the delete listener. A later call replaces the earlier one, and passing null turns
     * callbacks off.
     */
    public void clickOnClaim(setOnClickLis setOnClickLis1) {
        setOnClickLis = setOnClickLis1;
    }

    /**
     * Caches the row's views once per inflated row, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_srno, tv_date, tv_claimtype, tv_killometer, tv_purpose, tv_amount, tv_attachment;
        ImageView btn_delete, btn_edit;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_srno = itemView.findViewById(R.id.tv_srno);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_claimtype = itemView.findViewById(R.id.tv_claimtype);
            tv_killometer = itemView.findViewById(R.id.tv_killometer);
            tv_purpose = itemView.findViewById(R.id.tv_purpose);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_attachment = itemView.findViewById(R.id.tv_attachment);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_edit = itemView.findViewById(R.id.btn_edit);
        }
    }
}
