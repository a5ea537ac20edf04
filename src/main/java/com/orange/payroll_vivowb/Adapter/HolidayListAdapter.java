/*
 * Lists holidays in a RecyclerView, each row showing the name, month, day of month and weekday.
 * Each date string from the model carries epoch milliseconds between parentheses. While binding,
 * each holiday's start date is compared with today by calendar day, and future ones are added to
 * datelist. The first row bound after a future date is found becomes the single highlighted row
 * (grey_500), and every other row gets grey_100. A one-day holiday shows one date, while a range
 * shows start and end joined by a dash under the start month.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.HolidayListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HolidayListAdapter extends RecyclerView.Adapter<HolidayListAdapter.ViewHolder> {

    ViewHolder viewHolder;
    public Context context;
    private ArrayList<HolidayListModel.DataBean> list;
    private int catalog_outdated;
    /**
     * Collects future start dates across all binds, with duplicates when rows are rebound; only
     * whether it is empty affects the result.
     */
    private ArrayList<Date> datelist = new ArrayList<Date>();
    /**
     * Once set, stays true for the life of the adapter, so the highlight is applied only once;
     * recycled views are recolored from the highlighted position.
     */
    boolean isAfter = false;
    /**
     * NO_POSITION (-1) until a future holiday is bound, so no row is highlighted before then.
     */
    private int highlightedPosition = RecyclerView.NO_POSITION;

    public HolidayListAdapter(ArrayList<HolidayListModel.DataBean> myDataset, Context context1) {
        list = myDataset;
        context = context1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvwholiday, txtvwMonthName, txtvwDateName, txtvwDayName;
        RelativeLayout main_layout;
        public ViewHolder(View v) {
            super(v);
            txtvwholiday = (TextView) itemView.findViewById(R.id.txtvwholiday);
            txtvwMonthName = (TextView) itemView.findViewById(R.id.monthName);
            txtvwDateName = (TextView) itemView.findViewById(R.id.dateName);
            txtvwDayName = (TextView) itemView.findViewById(R.id.txtvwDayname);
            main_layout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
        }
    }

    @Override
    public HolidayListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_holiday_list, parent, false);
        viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HolidayListAdapter.ViewHolder holder, int position) {
        HolidayListModel.DataBean holidayList = list.get(position);

        holder.txtvwholiday.setText(holidayList.getHolidayName());

        // the dates carry epoch milliseconds between the parentheses
        String inputDateFromDateStr = holidayList.getHolidayFromDateOrd();
        // Takes the text between the first "(" and the first ")", e.g. "/Date(1700000000000)/"
        // gives "1700000000000"; the string must contain ")" after "(", or substring throws.
        String fromDateString = inputDateFromDateStr.substring(inputDateFromDateStr.indexOf("(") + 1, inputDateFromDateStr.indexOf(")"));

        String inputDateToDateStr = holidayList.getHolidayToDateOrd();
        String toDateString =  inputDateToDateStr.substring(inputDateToDateStr.indexOf("(") + 1, inputDateToDateStr.indexOf(")"));

        SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
        Date d = new Date();
        // Formatting today and parsing it back drops the time of day, so the comparison below is
        // by calendar day; the start date goes through the same round trip.
        String strCurrentTimeStamp = format1.format(d);

        Log.e("mytag", "current time::"+strCurrentTimeStamp);

        String inputDateStr=convertDate(fromDateString, "dd/MM/yyyy");
        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");

        Date date1 = null;
        Date date2 = null;
        try {
            date1 = dates.parse(strCurrentTimeStamp);
            date2 = dates.parse(inputDateStr);

            Log.e("mytag", "com::++"+date1.compareTo(date2));
            // A negative result means today is before the start day; a holiday starting today
            // compares as 0 and is not counted as future.
            if (date1.compareTo(date2) < 0) {
                datelist.add(date2);
            }
            if (isAfter == false && datelist.size()>0){
                for(int i=0;i<datelist.size();i++){
                    if (i==0){
                        holder.main_layout.setBackgroundColor(context.getResources().getColor(R.color.grey_500));
                        isAfter =true;
                        highlightedPosition = position;
                    }else {
                        holder.main_layout.setBackgroundColor(context.getResources().getColor(R.color.grey_100));
                    }
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The final color depends only on highlightedPosition and overrides whatever the loop set,
        // so a recycled view bound to another row gets grey_100 again.
        holder.main_layout.setBackgroundColor(context.getResources().getColor(position == highlightedPosition ? R.color.grey_500 : R.color.grey_100));

        // Equal millisecond strings mean the holiday lasts one day; a range shows its day numbers
        // as, for example, "24 -  26" with two spaces after the dash.
        if(fromDateString.equalsIgnoreCase(toDateString)){
            holder.txtvwMonthName.setText(convertDate(fromDateString,  "MMMM"));
            holder.txtvwDateName.setText(convertDate(fromDateString,  "dd"));
            holder.txtvwDayName.setText(convertDate(fromDateString,  "EEEE"));

        }else{
            holder.txtvwMonthName.setText(convertDate(fromDateString,  "MMMM"));
            holder.txtvwDateName.setText(convertDate(fromDateString,  "dd") + " -  " + convertDate(toDateString,  "dd"));
            holder.txtvwDayName.setText(convertDate(fromDateString,  "EEEE") + " - " + convertDate(toDateString,  "EEEE"));
        }

    }

    /**
     * Long.parseLong throws NumberFormatException on non-numeric text; the result is formatted in
     * the device's default time zone.
     */
    public String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
