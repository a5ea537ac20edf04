/*
 * Lists claim applications, one row each. A row shows the code, amount, date, the weekday of that
 * date, an attachment marker and a status badge. The weekday is found by parsing the
 * day/month/year date into a Date, taking its milliseconds and formatting them with the "EEEE"
 * pattern through convertDate. Tapping a row starts ClaimApplicationDetailListActivity with the
 * row's claim application id as a string extra.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Activity.ClaimApplicationDetailListActivity;
import com.orange.payroll_vivowb.Activity.CompOffApprovalList;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimApplicationStatusModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClaimStatusAdapter extends RecyclerView.Adapter<ClaimStatusAdapter.ViewHolder> {
    /**
     * Overwritten by each onCreateViewHolder call; it holds the most recently created holder.
     */
    ViewHolder viewHolder;
    int lastPosition = -1;
    public Context context;
    CompOffApprovalList compOffApprovalList;
    int width, height;

    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private ArrayList<ClaimApplicationStatusModel.Data> list;

    public ClaimStatusAdapter(ArrayList<ClaimApplicationStatusModel.Data> dataArrayList, Context context) {
        this.list = dataArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ClaimApplicationStatusModel.Data dataBean = list.get(position);


        Log.i("adapter position", "***********" + position);

        holder.txtvwClaimCode.setText(dataBean.getClaimAppCode());
        // The amount getter must return a non-null object, because toString is called on it.
        holder.txtvwClaimAmt.setText(dataBean.getClaimAppAmount().toString());
        holder.txtvwClaimDate.setText(dataBean.getClaimAppDate());

        String temp_date = dataBean.getClaimAppDate();
        // The pattern expects day, month, then four-digit year, separated by slashes.
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        Date d = null;
        try {
            d = f.parse(temp_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (d != null) {
            long milliseconds = d.getTime();
            String strDateFormat = "EEEE";
            // The milliseconds are passed as a string and parsed back to a long inside
            // convertDate.
            String dateString = convertDate(String.valueOf(milliseconds), strDateFormat);

            holder.txtvwClaimDay.setText(dateString);
        }

        // The attachment value must not be null. Only "Attached", in any letter case, shows the
        // icon. INVISIBLE still keeps the icon's space in the row.
        if (dataBean.getAttachment().equalsIgnoreCase("Attached")) {
            holder.imgvwClaimAttachmentStatus.setVisibility(View.VISIBLE);
        } else {
            holder.imgvwClaimAttachmentStatus.setVisibility(View.INVISIBLE);
        }

        // Codes A, P and R are mapped to labels and badge drawables. Any other code leaves the
        // text and background from the row's previous binding.
        if (dataBean.getClaimAppStatus().equalsIgnoreCase("A")){
            holder.txtvwClaimStatus.setText("Approved");
            holder.txtvwClaimStatus.setBackgroundResource(R.drawable.rounded_corner_approved);
            // setPadding takes pixels, so the 15 and 7 gaps do not scale with screen density.
            // Padding is set again after the background change in every branch.
            holder.txtvwClaimStatus.setPadding(15, 7,15, 7);
        }else if (dataBean.getClaimAppStatus().equalsIgnoreCase("P")){
            // For P, the draft status decides the badge: "Submitted" (any case) shows Pending, and
            // every other value shows Drafted.
            if (dataBean.getDraftStatus().equalsIgnoreCase("Submitted")){
                holder.txtvwClaimStatus.setText("Pending");
                holder.txtvwClaimStatus.setBackgroundResource(R.drawable.rounded_corner_pending);
                holder.txtvwClaimStatus.setPadding(15, 7,15, 7);
            }else{
                holder.txtvwClaimStatus.setBackgroundResource(R.drawable.rounded_corner_drafted);
                holder.txtvwClaimStatus.setText("Drafted");
                holder.txtvwClaimStatus.setPadding(15, 7,15, 7);
            }
        }else if (dataBean.getClaimAppStatus().equalsIgnoreCase("R")){
            holder.txtvwClaimStatus.setText("Rejected");
            holder.txtvwClaimStatus.setBackgroundResource(R.drawable.rounded_corner_rejected);
            holder.txtvwClaimStatus.setPadding(15, 7,15, 7);
        }

        holder.itemViewRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("ClaimAppId","********"+dataBean.getClaimAppID());

                Intent intent=new Intent(context, ClaimApplicationDetailListActivity.class);
                // Concatenating with an empty string sends the id as a String extra, whatever type
                // the getter returns.
                intent.putExtra("ClaimAppId",""+dataBean.getClaimAppID());
                context.startActivity(intent);

            }
        });
    }

    /**
     * Parses the milliseconds text as a long and formats it with the given pattern in the device's
     * default time zone and locale. Text that is not a number makes Long.parseLong throw
     * NumberFormatException.
     */
    public String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_claim_status_list, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps the root view so the adapter can attach the row-wide click listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtvwClaimCode, txtvwClaimAmt, txtvwClaimDay, txtvwClaimDate, txtvwClaimStatus;
        ImageView imgvwClaimAttachmentStatus;
        View itemViewRow;

        public ViewHolder(View itemViewRow) {
            super(itemViewRow);
            this.itemViewRow = itemViewRow;
            imgvwClaimAttachmentStatus =  itemView.findViewById(R.id.imgvwClaimAttachmentStatus);
            txtvwClaimCode =  itemView.findViewById(R.id.txtvwClaimCode);
            txtvwClaimAmt =  itemView.findViewById(R.id.txtvwClaimAmount);
            txtvwClaimDay =  itemView.findViewById(R.id.txtvwClaimDay);
            txtvwClaimDate =  itemView.findViewById(R.id.txtvwClaimDate);
            txtvwClaimStatus =  itemView.findViewById(R.id.txtvwClaimStatus);
        }
    }
}
