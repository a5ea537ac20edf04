/*
 * Binds leave-approval records to RecyclerView rows that show employee code and name, photo, leave
 * name, from and to dates, period, and an icon and text colour chosen by leave name or type.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its views once. onBindViewHolder
 * fills them for a position and reports taps through the setOnClickLis callback, together with the
 * Type string given to the constructor. lastPosition is shared across binds, so the entry
 * animation plays only for positions beyond any bound before. getDaysBetweenDates and
 * getUnitBetweenDates count whole days between two dd/MM/yyyy strings.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveapprovalRecordsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LeaveApprovalRecycleViewAdpter extends RecyclerView.Adapter<LeaveApprovalRecycleViewAdpter.ViewHolder>{

    public Context context;
    ViewHolder viewHolder;
    private ArrayList<LeaveapprovalRecordsModel.DataBean> list;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    int lastPosition = -1;
    /**
     * Handed back unchanged with every click, so one listener can tell which adapter instance
     * raised it.
     */
    private String Type;

    public LeaveApprovalRecycleViewAdpter(ArrayList<LeaveapprovalRecordsModel.DataBean> list, Context context, String Type) {
        this.list = list;
        this.context = context;
        this.Type=Type;
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list passed to the constructor must be non-null.
        return list.size();
    }

    @Override
    public LeaveApprovalRecycleViewAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlist_leaveapproval, parent, false);



        return new LeaveApprovalRecycleViewAdpter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(LeaveApprovalRecycleViewAdpter.ViewHolder holder, final int position) {

        getDaysBetweenDates(list.get(position).getFrom_Date(), list.get(position).getTo_date());


        holder.textViewLeaveDays.setText(""+list.get(position).getLeave_Period());
        holder.textViewFromDate.setText(String.valueOf(list.get(position).getFrom_Date()));
        holder.textViewLeaveType.setText(String.valueOf(list.get(position).getLeave_Name()));
        holder.textViewToDate.setText(list.get(position).getTo_date());
        holder.textViewUserName.setText(list.get(position).getAlpha_Emp_code()+" "+list.get(position).getEmp_Full_Name());
        Glide.with(context).load(list.get(position).getImage_Path()).
                thumbnail(0.5f).apply(RequestOptions.placeholderOf(R.drawable.emp_default)).into(holder.imageViewUser);


        // Holders are recycled, so a colour filter left by an earlier OD Leave bind must be
        // removed before the new look is chosen.
        holder.imageleaveType.clearColorFilter();
        // Casual, Sick and Paid are matched by exact leave name. The OD case is tested on the
        // leave type, ignoring case, and only when none of those names matched.
        if(list.get(position).getLeave_Name().equals("Casual Leave")){
            holder.imageleaveType.setBackgroundResource(R.drawable.icons8_cafe_100);
            holder.textViewLeaveType.setTextColor(Color.parseColor("#fb8c00"));
        } else if(list.get(position).getLeave_Name().equals("Sick Leave")){
            holder.imageleaveType.setBackgroundResource(R.drawable.icons8_medical_bag_100);
            holder.textViewLeaveType.setTextColor(Color.parseColor("#cec581"));
        } else if(list.get(position).getLeave_Name().equals("Paid Leave")){
            holder.imageleaveType.setBackgroundResource(R.drawable.icons8_beach_100);
            holder.textViewLeaveType.setTextColor(Color.parseColor("#2ecc71"));
        }else if(list.get(position).getLeave_Type().equalsIgnoreCase("OD Leave")){
            // Restores the background the layout had when the holder was created, since another
            // branch may have replaced it on this recycled view.
            holder.imageleaveType.setBackground(holder.defaultLeaveTypeBackground);
            holder.imageleaveType.setColorFilter(context.getResources().getColor(R.color.colorPrimaryDarkMore));
            holder.textViewLeaveType.setTextColor(context.getResources().getColor(R.color.colorPrimaryDarkMore));
        } else {
            holder.imageleaveType.setBackgroundResource(R.drawable.icons8_leave);
            holder.textViewLeaveType.setTextColor(Color.parseColor("#FD1C03"));
        }

        // The callback field is read at click time, so a callback registered after binding still
        // gets clicks; while it is null, taps do nothing.
        holder.itemViewRow. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(setOnClickLis!=null){
                    setOnClickLis.clickOn(position,Type);
                }
            }
        });

        // Example: after rows 0 to 7 are shown, lastPosition is 7. Scrolling back to row 3 does
        // not animate, while row 8 does.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }


        // Both branches set the label, so a recycled holder never keeps the previous row's unit.
        if(list.get(position).getLeave_Type().equalsIgnoreCase("HOUR(S)")){
            holder.textViewDaysTitle.setText("Hours");
        } else {
            holder.textViewDaysTitle.setText("Days");
        }


    }



    public static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView imageleaveType,imageViewUser;
        TextView  textViewLeaveDays,textViewFromDate,textViewToDate,textViewUserName,textViewLeaveType,
                textViewDaysTitle;
        View itemViewRow;
        Drawable defaultLeaveTypeBackground;

        public ViewHolder(final View itemViewRow) {

            super(itemViewRow);
            this.itemViewRow=itemViewRow;

            imageleaveType = (ImageView) itemView.findViewById(R.id.imageleaveType);
            // Captured here, before any bind can change it, so the OD branch can restore the
            // layout's own background.
            defaultLeaveTypeBackground = imageleaveType.getBackground();
            imageViewUser = (ImageView) itemView.findViewById(R.id.imageViewUser);
            textViewLeaveDays = (TextView) itemView.findViewById(R.id.textViewLeaveDays);
            textViewDaysTitle = (TextView) itemView.findViewById(R.id.textViewDaysTitle);
            textViewUserName = (TextView) itemView.findViewById(R.id.textViewUserName);
            textViewFromDate = (TextView) itemView.findViewById(R.id.textViewFromDate);
            textViewToDate = (TextView) itemView.findViewById(R.id.textViewToDate);
            textViewLeaveType = (TextView) itemView.findViewById(R.id.textViewLeaveType);


        }
    }


    public interface setOnClickLis {
        public void clickOn(int postion,String Type);
    }


    public setOnClickLis setOnClickLis;

    /**
     * Registers the row-tap callback; passing null stops click reports.
     */
    public void clickOn(setOnClickLis setOnClickLis) {
        this.setOnClickLis=setOnClickLis;

    }



    /**
     * Parses both strings as dd/MM/yyyy with an English locale and returns whole days from
     * fromDate to toDate. Two dates four days apart give 4, because the end day is not counted. A
     * toDate earlier than fromDate gives a negative count. If either string fails to parse, the
     * stack trace is printed and 0 is returned.
     */
    public static long getDaysBetweenDates(String fromDate, String toDate) {
        long diff = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        try {
            diff = getUnitBetweenDates(sdf.parse(fromDate), sdf.parse(toDate),
                    TimeUnit.DAYS);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diff;
    }


    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        // TimeUnit.convert truncates toward zero, so a span of 47 hours yields 1 day.
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }


}
