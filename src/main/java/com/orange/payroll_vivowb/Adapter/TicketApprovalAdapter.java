/*
 * Lists tickets awaiting approval in a RecyclerView. Each row shows the applicant's photo cropped
 * to a circle, their name, the ticket status, the priority and the generation date. A tap on a row
 * passes its position in the list to the listener registered through clickOnTicketList. Unlike the
 * other adapters in this package, the constructor takes the list first and the context second.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.TicketApprovalModel;

import java.util.ArrayList;

public class TicketApprovalAdapter extends RecyclerView.Adapter<TicketApprovalAdapter.Viewholder> {

    Context mContext;
    ArrayList<TicketApprovalModel> approvalModelArrayList;
    public setOnClickLis setOnClickLis;


    public TicketApprovalAdapter(ArrayList<TicketApprovalModel> approvalModelArrayList, Context mContext) {

        this.approvalModelArrayList = approvalModelArrayList;
        this.mContext = mContext;

    }

    @Override
    public TicketApprovalAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.design_ticket_list_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(TicketApprovalAdapter.Viewholder viewholder, final int position) {

        // The listener is installed on every bind, replacing the one a recycled row had before, so
        // a tap reports the position the row currently shows.
        viewholder.ticketListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (setOnClickLis != null) {
                    setOnClickLis.clickOnTicketList(position);


                }

            }
        });

        // If the image fails to load, emp_default is shown instead. Fit-center and circle-crop
        // options are both applied before the image goes into the view.
        Glide.with(mContext)
                .load(approvalModelArrayList.get(position).getImage_Path()).apply(RequestOptions
                .errorOf(R.drawable.emp_default)
                .fitCenter()).
                apply(RequestOptions.circleCropTransform()).
                into(viewholder.imageViewUser);

        viewholder.textViewAppliedBy.setText(approvalModelArrayList.get(position).getEmp_Full_Name());
        // Prefixing "" turns the status into a String whatever its type. This keeps setText from
        // treating a numeric value as a string resource id.
        viewholder.textViewVStatus.setText("" + approvalModelArrayList.get(position).getTicket_Status());
        // The priority is shown with a label, for example "Priority : High".
        viewholder.textViewPriority.setText("Priority : " + approvalModelArrayList.get(position).getTicket_Priority());

        viewholder.textViewTicketGenDate.setText("" + approvalModelArrayList.get(position).getTicket_Gen_Date());

    }

    public  class Viewholder extends RecyclerView.ViewHolder {
        TextView textViewAppliedBy, textViewTicketGenDate, textViewPriority, textViewVStatus;
        ImageView imageViewUser;
        LinearLayout ticketListView;


        public Viewholder(View itemView) {
            super(itemView);
            imageViewUser = itemView.findViewById(R.id.imageViewUser);
            textViewAppliedBy = itemView.findViewById(R.id.textViewAppliedBy);
            ticketListView = itemView.findViewById(R.id.ticketListView);
            textViewTicketGenDate = itemView.findViewById(R.id.textViewTicketGenDate);
            textViewPriority = itemView.findViewById(R.id.textViewPriority);
            textViewVStatus = itemView.findViewById(R.id.textViewVStatus);
        }
    }

    /**
     * Stores the listener for ticket row taps. While none is set, taps do nothing.
     */
    public void clickOnTicketList(setOnClickLis setOnClickLis) {
        this.setOnClickLis = setOnClickLis;
    }

    public interface setOnClickLis {
        void clickOnTicketList(int position);
    }

    @Override
    public int getItemCount() {
        return approvalModelArrayList.size();
    }

}
