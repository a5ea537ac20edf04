/*
 * Binds a list of attendance day records to RecyclerView rows, each showing the weekday and date,
 * the in and out status texts, a status icon and a regularize icon. onBindViewHolder reads one
 * record by position and derives the weekday by parsing its day/month/year date. It colors the in
 * and out texts red when late or early minutes pass their thresholds, and picks the regularize
 * icon from the superior's check status. Tapping that icon on a record that is neither approved
 * nor pending saves the date and the shown times to preferences. It then either opens the request
 * screen or shows a no-rights dialog, depending on MainActivity.editAttandenceRight.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Activity.AttendanceRegularizeRequestActivity;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRegularizeDetailModel;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FragmentAttendanceRegularizeAdapter extends RecyclerView.Adapter<FragmentAttendanceRegularizeAdapter.ViewHolder> {

    /**
     * Holds the most recently created holder; it is only assigned in onCreateViewHolder, and
     * binding always uses the holder it is passed.
     */
    ViewHolder viewHolder;
    public Context context;
    /**
     * The caller's list itself, not a copy, so any change the caller makes is seen on the next
     * bind and by getItemCount.
     */
    private ArrayList<AttendanceRegularizeDetailModel.DataBean> list;
    int lastPosition = -1;
    /**
     * Adapter-wide flag that every bind overwrites, so it reflects only the most recently bound
     * row.
     */
    boolean isRequestSbumit = false;

    public FragmentAttendanceRegularizeAdapter(ArrayList<AttendanceRegularizeDetailModel.DataBean> myDataset, Context context1) {
        list = myDataset;
        context = context1;
    }

    /**
     * Looks up the row's views once, at creation; the regularize icon is the view with id
     * imgvwDownArrow and the status icon is profilePic.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvwDay, txtvwDate, txtvwInTime, txtvwOutTime;
        private ImageView imgvwRegularize, imgvwProfilePic;

        public ViewHolder(View v) {
            super(v);
            txtvwDay = (TextView) itemView.findViewById(R.id.txtvwDay);
            txtvwDate = (TextView) itemView.findViewById(R.id.txtvwDate);
            txtvwInTime = (TextView) itemView.findViewById(R.id.txtvwInTime);
            txtvwOutTime = (TextView) itemView.findViewById(R.id.txtvwOutTime);
            imgvwRegularize = (ImageView) itemView.findViewById(R.id.imgvwDownArrow);
            imgvwProfilePic = (ImageView) itemView.findViewById(R.id.profilePic);
        }
    }

    @Override
    public FragmentAttendanceRegularizeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlist_attendance, parent, false);
        viewHolder = new FragmentAttendanceRegularizeAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FragmentAttendanceRegularizeAdapter.ViewHolder holder, final int position) {
        // The record is final so the click listener below captures the record bound at this
        // moment.
        final AttendanceRegularizeDetailModel.DataBean attendanceRegDetail = list.get(position);

        // Rows with no status show no status icon.
        if (attendanceRegDetail.getMain_Status() != null && (attendanceRegDetail.getMain_Status().length() > 0) && !attendanceRegDetail.getMain_Status().equals("")) {
            // P, A and L all show office_day on a transparent background; W, H and any other
            // non-empty status show rest_day_grey and leave the background as it was.
            if (attendanceRegDetail.getMain_Status().equalsIgnoreCase("P")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.office_day);
                holder.imgvwProfilePic.setBackgroundColor(Color.TRANSPARENT);
            } else if (attendanceRegDetail.getMain_Status().equalsIgnoreCase("A")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.office_day);
                holder.imgvwProfilePic.setBackgroundColor(Color.TRANSPARENT);
            } else if (attendanceRegDetail.getMain_Status().equalsIgnoreCase("L")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.office_day);
                holder.imgvwProfilePic.setBackgroundColor(Color.TRANSPARENT);
            } else if (attendanceRegDetail.getMain_Status().equalsIgnoreCase("W")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.rest_day_grey);
            } else if (attendanceRegDetail.getMain_Status().equalsIgnoreCase("H")) {
                holder.imgvwProfilePic.setImageResource(R.drawable.rest_day_grey);
            } else {
                holder.imgvwProfilePic.setImageResource(R.drawable.rest_day_grey);
            }
        } else {
            holder.imgvwProfilePic.setImageDrawable(null);
        }

        if (attendanceRegDetail.getFor_Date() != null && (attendanceRegDetail.getFor_Date().length() > 0) && !attendanceRegDetail.getFor_Date().equals("")) {

            String strCurrentTimeStamp = attendanceRegDetail.getFor_Date();
            // Expects the date in slash-separated day/month/year form; the text itself is shown
            // unchanged below, and only the weekday is derived from the parsed value.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            Date d = null;
            try {
                d = format.parse(strCurrentTimeStamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // "EEEE" yields the full weekday name in the device's default locale.
            holder.txtvwDay.setText(new SimpleDateFormat("EEEE").format(d));
            holder.txtvwDate.setText(attendanceRegDetail.getFor_Date());
        } else {
            holder.txtvwDay.setText("");
            holder.txtvwDate.setText("");
        }

        // Red marks a late arrival: late_minutes must strictly exceed late_time, so 20 against 15
        // is red while 15 against 15 stays grey.
        if (attendanceRegDetail.getStatus() != null && (attendanceRegDetail.getStatus().length() > 0) && !attendanceRegDetail.getStatus().equals("")) {
            int lateMinute = attendanceRegDetail.getLate_minutes();
            int lateHours = attendanceRegDetail.getLate_time();
            if (lateMinute > lateHours) {
                holder.txtvwInTime.setTextColor(context.getResources().getColor(R.color.red_500));
            } else {
                holder.txtvwInTime.setTextColor(context.getResources().getColor(R.color.grey_600));
            }

            holder.txtvwInTime.setText(attendanceRegDetail.getStatus());
        } else {
            // Resetting the color here matters because holders are recycled, and a row last bound
            // as late would otherwise keep its red text.
            holder.txtvwInTime.setTextColor(context.getResources().getColor(R.color.grey_600));
            holder.txtvwInTime.setText("-");
        }

        // Same rule for leaving: early_out must strictly exceed early_time to turn the out text
        // red.
        if (attendanceRegDetail.getStatus_2() != null && (attendanceRegDetail.getStatus_2().length() > 0) && !attendanceRegDetail.getStatus_2().equals("")) {
            int earlyOut = attendanceRegDetail.getEarly_out();
            int earlyTime = attendanceRegDetail.getEarly_time();
            if (earlyOut > earlyTime) {
                holder.txtvwOutTime.setTextColor(context.getResources().getColor(R.color.red_500));
            } else {
                holder.txtvwOutTime.setTextColor(context.getResources().getColor(R.color.grey_600));
            }

            holder.txtvwOutTime.setText(attendanceRegDetail.getStatus_2());
        } else {
            holder.txtvwOutTime.setTextColor(context.getResources().getColor(R.color.grey_600));
            holder.txtvwOutTime.setText("-");
        }

        // The icon is visible only when the global flag is on and RowStatus is exactly "True", a
        // case-sensitive match unlike the other checks; INVISIBLE keeps its layout space.
        if (Constant.ATTENDANCE_REGULARIZE_FLAG) {

            if (attendanceRegDetail.getRowStatus() != null && !attendanceRegDetail.getRowStatus().equals("")) {
                if (attendanceRegDetail.getRowStatus().equals("True")) {
                    holder.imgvwRegularize.setVisibility(View.VISIBLE);
                } else {
                    holder.imgvwRegularize.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.imgvwRegularize.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.imgvwRegularize.setVisibility(View.INVISIBLE);
        }
        // The background is chosen whatever the visibility; "Pending", "Approved" and "Rejected"
        // match case-insensitively, and any other value shows the plain regularize drawable.
        if (attendanceRegDetail.getChk_By_Superior().equalsIgnoreCase("Pending")) {
            holder.imgvwRegularize.setBackgroundResource(R.drawable.ic_pending_orange_24dp);
            isRequestSbumit = true;
        } else if (attendanceRegDetail.getChk_By_Superior().equalsIgnoreCase("Approved")) {
            holder.imgvwRegularize.setBackgroundResource(R.drawable.ic_check_circle_green_24dp);
            isRequestSbumit = false;
        } else if (attendanceRegDetail.getChk_By_Superior().equalsIgnoreCase("Rejected")) {
            holder.imgvwRegularize.setBackgroundResource(R.drawable.ic_cross_red_24dp);
            isRequestSbumit = false;
        } else {
            holder.imgvwRegularize.setBackgroundResource(R.drawable.regularize);
            isRequestSbumit = false;
        }

        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so a tap always acts on the currently bound record.
        holder.imgvwRegularize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only records that are neither Approved nor Pending react, so Rejected and
                // unchecked days can be requested again.
                if (!(attendanceRegDetail.getChk_By_Superior().equalsIgnoreCase("Approved")) && !(attendanceRegDetail.getChk_By_Superior().equalsIgnoreCase("Pending"))) {
                    // These values are written before the rights check, so they are stored even
                    // when the no-rights dialog appears; the times come from the shown text, so a
                    // missing status is stored as "-".
                    Pref.setString(context, PrefKey.REGULARIZE_FORDATE, attendanceRegDetail.getFor_Date());
                    Pref.setString(context, PrefKey.REGULARIZE_INTIME, holder.txtvwInTime.getText().toString().trim());
                    Pref.setString(context, PrefKey.REGULARIZE_OUTTIME, holder.txtvwOutTime.getText().toString().trim());
                    // Only a value of exactly 1 grants access; any other value shows the dialog.
                    if (MainActivity.editAttandenceRight == 1) {
                        Intent intent = new Intent(context, AttendanceRegularizeRequestActivity.class);
                        // Passing the record as an extra requires the record type to be
                        // Serializable or Parcelable.
                        intent.putExtra("regularizationDetail", attendanceRegDetail);
                        context.startActivity(intent);
                    } else {
                        // Touches outside do not close the dialog; only the Ok button dismisses
                        // it.
                        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle("");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setMessage("You have no rights to access this features.");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                }
            }
        });

        Log.i("Attendance Regularize", "Date: " + attendanceRegDetail.getFor_Date() + " InTime: " + attendanceRegDetail.getStatus() + " OutTime: " + attendanceRegDetail.getStatus_2());
    }

    @Override
    public int getItemCount() {
        // One row per list element; an empty list shows no rows.
        return list.size();
    }
}
