/*
 * Renders one attendance day per row in a RecyclerView: an icon for the day's main status, a
 * detail status, the weekday and date, and the in and out times. onBindViewHolder reads the
 * DataBean at the position, and derives the weekday by parsing the dd/MM/yyyy date string and
 * formatting it as a full day name. In and out times turn red when the record's late or early-out
 * minutes exceed the record's own thresholds, and grey otherwise. Every bind logs the date and
 * both times.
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
import com.orange.payroll_vivowb.ResponseModel.DashboardModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DashboardDatesAdapter extends RecyclerView.Adapter<DashboardDatesAdapter.ViewHolder> {

    private ArrayList<DashboardModel.DataBean> list;
    int lastPosition = -1;
    public Context context;
    ViewHolder viewHolder;

    public DashboardDatesAdapter(ArrayList<DashboardModel.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DashboardModel.DataBean myList = list.get(position);

        // Main status codes map to icons: P to office day, A and W to rest day, L and H to
        // holiday, and any other code to rest day; an empty status leaves the icon unchanged.
        if (list.get(position).getMain_Status() != null && list.get(position).getMain_Status().length() > 0 && !list.get(position).getMain_Status().equals("")) {
            if (list.get(position).getMain_Status().equalsIgnoreCase("P")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.office_day);
                // setBackgroundColor(0) makes the background transparent; this happens for P, A
                // and L only, so W, H and other codes keep the current background.
                holder.imgvwProfilePic.setBackgroundColor(0);
            } else if (list.get(position).getMain_Status().equalsIgnoreCase("A")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.rest_day_grey);
                holder.imgvwProfilePic.setBackgroundColor(0);
            } else if (list.get(position).getMain_Status().equalsIgnoreCase("L")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.holiday);
                holder.imgvwProfilePic.setBackgroundColor(0);
            } else if (list.get(position).getMain_Status().equalsIgnoreCase("W")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.rest_day_grey);
            } else if (list.get(position).getMain_Status().equalsIgnoreCase("H")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.holiday);
            } else {
                holder.imgvwProfilePic.setImageResource(R.drawable.rest_day_grey);
            }


        }


        //--- Detail_status
        if (!list.get(position).getDetail_Status().trim().equalsIgnoreCase("")) {
            // A detail status that is blank after trimming hides the view instead of showing empty
            // text.
            holder.txtvwStatus.setText(list.get(position).getDetail_Status().trim());
            holder.txtvwStatus.setVisibility(View.VISIBLE);
        } else {
            holder.txtvwStatus.setVisibility(View.GONE);
        }


        if (list.get(position).getFor_Date() != null && list.get(position).getFor_Date().length() > 0 && !list.get(position).getFor_Date().equals("")) {


            //--- Payroll Logic Start
            String myString = list.get(position).getFor_Date();
            // The pattern expects a two-digit day, two-digit month and four-digit year separated
            // by slashes, and parses in the device's default locale and time zone.
            SimpleDateFormat format = new SimpleDateFormat( "dd/MM/yyyy" );
            Date netDate = null;
            try {
                netDate = ( format ).parse( myString );
//           create a formatter and apply the pattern EEEE to it
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                // EEEE formats the full weekday name in the default locale, for example "Monday".
                holder.txtvwDay.setText(sdf.format(netDate));  //  set format day from date
            } catch ( ParseException exception ) {
                // On an unparseable date the weekday text stays as it was, while the raw date
                // string is still shown below.
                exception.printStackTrace();
            }
            //--- Payroll Logic End

            holder.txtvwDate.setText(list.get(position).getFor_Date()); //to set payroll format date from date


        } else {
            holder.txtvwDay.setText("");
            holder.txtvwDate.setText("");
        }


        if (list.get(position).getStatus() != null && list.get(position).getStatus().length() > 0 && !list.get(position).getStatus().equals("")) {
            // The comparison is strict: with a limit of 10, 10 late minutes stay grey and 11 turn
            // red.
            if (list.get(position).getLate_minutes() > list.get(position).getLate_time()) {
                holder.txtvwInTime.setTextColor(context.getResources().getColor(R.color.red_500));
            } else {
                holder.txtvwInTime.setTextColor(context.getResources().getColor(R.color.grey_600));
            }
            holder.txtvwInTime.setText(list.get(position).getStatus());
        } else {
            // "-" marks a missing in time; the text colour is left as it was.
            holder.txtvwInTime.setText("-");
        }


        if (list.get(position).getStatus_2() != null && list.get(position).getStatus_2().length() > 0 && !list.get(position).getStatus_2().equals("")) {
            // The same rule applies to leaving early: early_out above early_time turns the out
            // time red.
            if (list.get(position).getEarly_out() > list.get(position).getEarly_time()) {
                holder.txtvwOutTime.setTextColor(context.getResources().getColor(R.color.red_500));
            } else {
                holder.txtvwOutTime.setTextColor(context.getResources().getColor(R.color.grey_600));
            }
            holder.txtvwOutTime.setText(list.get(position).getStatus_2());
        } else {
            holder.txtvwOutTime.setText("-");
        }


        Log.i("Attendance Regularize", "Date: " + list.get(position).getFor_Date() + " InTime: " + list.get(position).getStatus() + " OutTime: " + list.get(position).getStatus_2());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dashboard_dates, parent, false);
        viewHolder = new ViewHolder(view); //inflating the layout and initializing it
        return viewHolder;
    }

    /**
     * The views are looked up in field initializers, which run after super(itemView) has set
     * itemView, so all are resolved by the time the constructor returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvwDate = (TextView) itemView.findViewById(R.id.txtvwDate);
        public TextView txtvwDay = (TextView) itemView.findViewById(R.id.txtvwDay);
        public TextView txtvwInTime = (TextView) itemView.findViewById(R.id.txtvwInTime);
        public TextView txtvwOutTime = (TextView) itemView.findViewById(R.id.txtvwOutTime);
        public TextView txtvwStatus = (TextView) itemView.findViewById(R.id.txtvwStatus);
        private ImageView imgvwProfilePic = (ImageView) itemView.findViewById(R.id.profilePic);
        private ImageView imgvwRegularize;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
