/*
 * RecyclerView adapter that lists attendance entries, one rowlist_monthly_attendance row each.
 * Each row shows the weekday name and date, in and out times, and duration. The date string is
 * parsed as dd/MM/yyyy and reformatted into a full weekday name. A missing date blanks both date
 * fields, and missing times show "-".
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRespnseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FragmentAttendanceAdapter extends RecyclerView.Adapter<FragmentAttendanceAdapter.ViewHolder>{
    /**
     * Entries to display, in the order given; the size sets getItemCount, and each bind reads one
     * entry by position.
     */
    private ArrayList<AttendanceRespnseModel.DataBean> list;

    int lastPosition = -1;

    public Context context;
    ViewHolder viewHolder;

    @Override
    public int getItemCount() {
        return list.size();
    }

    public FragmentAttendanceAdapter(ArrayList<AttendanceRespnseModel.DataBean> list, Context context) {
        super();

        this.list = list;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AttendanceRespnseModel.DataBean leaveArrayList = list.get(position);

        // A date must be non-null and non-empty to be shown. It is parsed with dd/MM/yyyy, and the
        // weekday comes from formatting with "EEEE", which gives the full day name in the device's
        // default locale.
        if ((leaveArrayList.getFor_Date() != null) && (leaveArrayList.getFor_Date().length() > 0) && !(leaveArrayList.getFor_Date().equals(""))) {
            String date = leaveArrayList.getFor_Date();
            SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");

            Date reqDate = null;
            try {
                reqDate = outFormat.parse(date);
            } catch (ParseException e) {
                // A parse failure only prints the stack trace, and reqDate stays null.
                e.printStackTrace();
            }

            SimpleDateFormat getDay = new SimpleDateFormat("EEEE");
            String dayOfWeek = getDay.format(reqDate);

            holder.txtvwDay.setText(dayOfWeek);
            holder.txtvwDate.setText(leaveArrayList.getFor_Date());

        } else {
            // Empty strings clear any date left on a recycled holder from an earlier row.
            holder.txtvwDay.setText("");
            holder.txtvwDate.setText("");
        }


        // Missing in or out times show "-" rather than blank, so a missing punch is visible in the
        // row.
        if ((leaveArrayList.getIn_Time() != null) && (leaveArrayList.getIn_Time().length() > 0) && !(leaveArrayList.getIn_Time().equals(""))) {
            holder.txtvwInTime.setText(leaveArrayList.getIn_Time());
        } else {
            holder.txtvwInTime.setText("-");
        }

        if ((leaveArrayList.getOut_Time() != null) && (leaveArrayList.getOut_Time().length() > 0) && !(leaveArrayList.getOut_Time().equals(""))) {
            holder.txtvwOutTime.setText(leaveArrayList.getOut_Time());
        } else {
            holder.txtvwOutTime.setText("-");
        }

        // Duration is set as received, with no placeholder when it is absent.
        holder.tv_duration.setText(leaveArrayList.getDuration());

        // Writes each row's date, status and out time to the log on every bind.
        Log.i("Attendance Regularize", "Date: " + leaveArrayList.getFor_Date() + " InTime: " + leaveArrayList.getStatus() + " OutTime: " + leaveArrayList.getOut_Time());


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlist_monthly_attendance, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Resolves the row's views once per holder, so later binds only set text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvwDay;
        public TextView tv_duration;
        public TextView txtvwDate;
        public TextView txtvwInTime;
        public TextView txtvwOutTime;
        private ImageView imgvwRegularize;
        private ImageView imgvwProfilePic;

        public ViewHolder(View itemView) {
            super(itemView);

            /** Creating TextView Objects From rowlist_monthly_attendance.xml  **/
            txtvwDay = (TextView) itemView.findViewById(R.id.txtvwDay);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            txtvwDate = (TextView) itemView.findViewById(R.id.txtvwDate);
            txtvwInTime = (TextView) itemView.findViewById(R.id.txtvwInTime);
            txtvwOutTime = (TextView) itemView.findViewById(R.id.txtvwOutTime);
            imgvwRegularize = (ImageView) itemView.findViewById(R.id.imgvwDownArrow);
            imgvwProfilePic = (ImageView) itemView.findViewById(R.id.profilePic);
        }
    }
}
