/*
 * Feeds a ListView with leave-cancel candidates, one row per day, where the user can tick the day,
 * choose the portion to cancel from a spinner, and type a comment. getView builds a row for a
 * position and wires each input back into its LeaveCancelApplicationListModel, so ticks, choices
 * and comments live in the model list rather than in the views. Rows whose remaining period is
 * below half a day are shown greyed and locked. getCheckedBox then collects the ticked models for
 * the caller.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveCancelApplicationListModel;

import java.util.ArrayList;

public class LeaveCancelApplicationAdapter extends BaseAdapter {

    /**
     * Shared with the caller; user edits are written straight into these items.
     */
    ArrayList<LeaveCancelApplicationListModel> viewDetailList;
    Context mContext;


    public LeaveCancelApplicationAdapter(ArrayList<LeaveCancelApplicationListModel> viewDetailList, Context mContext) {

        this.viewDetailList=viewDetailList;
        this.mContext=mContext;
    }
    @Override
    public int getCount() {
        return viewDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return viewDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the list order is unchanged.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {



        public ViewHolder(View itemView) {
            super(itemView);

        }
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        final View row;

        // A new row is inflated on every call, so the listeners attached below only ever serve
        // this position's model.
        row = LayoutInflater.from(mContext).inflate(R.layout.row_leave_cancel_application, parent, false);

        final LeaveCancelApplicationListModel viewDetailModel=viewDetailList.get(position);

        EditText commentBox = (EditText) row.findViewById(R.id.Approval_CommentsBox);
        ImageView statusImg = (ImageView) row.findViewById(R.id.statusImg);
        TextView decription = (TextView) row.findViewById(R.id.For_DateTxt);
        decription.setText(viewDetailModel.getFor_date());
        TextView strtEndTimes = (TextView) row.findViewById(R.id.approvalInfoTxtView);
        // Shows the status followed by the cancel period and the current spinner choice in
        // parentheses.
        strtEndTimes.setText(viewDetailModel.getStatus()+" ("+viewDetailModel.getLEAVE_CANCEL_PERIOD()+"-"+viewDetailModel.getSpinnerSelectedItem()+")");
        TextView  arrivalTime = (TextView) row.findViewById(R.id.Approval_StatusTxtView);

        // This icon comes from the status. The try block below replaces it based on the remaining
        // period, so this choice stays only if that block throws before reaching it.
        if(viewDetailModel.getStatus().equalsIgnoreCase("A")){
            statusImg.setImageResource(R.drawable.ic_check_circle_green_24dp);
        } else {
            statusImg.setImageResource(R.drawable.ic_pending_orange_24dp);
        }




        commentBox.setText(viewDetailModel.getComment());

       final Spinner spinner = (Spinner) row.findViewById(R.id.datesSpinner);




        commentBox.setText(viewDetailModel.getComment());





        // Added after the box is filled, so filling it does not trigger a write-back. Every later
        // edit is stored on the model, so it survives the row being rebuilt.
        commentBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                viewDetailModel.setComment(s.toString());

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        //----------- checkbox ----------

        final CheckBox checkBox = (CheckBox) row.findViewById(R.id.chkBox);
        // The listener is attached before setChecked, so restoring the stored state immediately
        // writes the same value back to the model. The tag tells the shared listener which item
        // this box belongs to.
        checkBox.setOnCheckedChangeListener(myCheckChangList);
        checkBox.setTag(position);
        checkBox.setChecked(viewDetailModel.isChecked);
        final LinearLayout entireLayout = (LinearLayout) row.findViewById(R.id.entireLayout);

        try {
            Log.d("getdataastart",viewDetailModel.getTran_ID()+" "+viewDetailModel.getREMAIN_LEAVE_PERIOD()+" "+viewDetailModel.getIs_Approve());

           // Example: a remaining period of "0" or "0.25" locks the row, greys it and shows the
           // green check. "0.5" or more leaves it editable with the pending icon. A value that
           // does not parse as a float throws, and the rest of the block is skipped.
           if(Float.parseFloat(viewDetailModel.getREMAIN_LEAVE_PERIOD()) < 0.5) {

                checkBox.setEnabled(false);
                Log.d("getdataa",viewDetailModel.getTran_ID()+" "+viewDetailModel.getREMAIN_LEAVE_PERIOD()+" "+viewDetailModel.getIs_Approve());
                checkBox.setEnabled(false);
                checkBox.setClickable(false);
                spinner.setClickable(false);
                spinner.setEnabled(false);
                commentBox.setEnabled(false);
                entireLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grey_100));


               statusImg.setImageResource(R.drawable.ic_check_circle_green_24dp);


            } else {
                Log.d("getdataa","else----"+viewDetailModel.getTran_ID()+" "+viewDetailModel.getREMAIN_LEAVE_PERIOD()+" "+viewDetailModel.getIs_Approve());
                checkBox.setEnabled(true);
                checkBox.setClickable(true);
                spinner.setClickable(true);
                spinner.setEnabled(true);
                entireLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                commentBox.setEnabled(true);
                statusImg.setImageResource(R.drawable.ic_pending_orange_24dp);
            }

            // The spinner's options come from the model's own list, so the indexes used below
            // refer to that list.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,android.R.layout.simple_spinner_item,viewDetailModel.getCata());
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            // These indexes assume getCata holds Full Day at 0, First Half at 1 and Second Half at
            // 2. Any other REMAIN_DAY leaves the spinner on its first item.
            if(viewDetailModel.getREMAIN_DAY().equalsIgnoreCase("First Half")) {
                spinner.setSelection(1);
            }
            else if(viewDetailModel.getREMAIN_DAY().equalsIgnoreCase("Second Half")) {
                spinner.setSelection(2);
            }
            else if(viewDetailModel.getREMAIN_DAY().equalsIgnoreCase("Full Day")) {
                spinner.setSelection(0);
            }


            // Each choice is written to the model, where getCheckedBox callers read it and this
            // row's label shows it on the next rebuild.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    final String item = adapterView.getItemAtPosition(i).toString();
                    viewDetailModel.setSpinnerSelectedItem(item);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

           // Once a half day is the chosen item, the spinner is disabled, so that choice cannot be
           // changed from this row.
           if(viewDetailModel.getSpinnerSelectedItem().equalsIgnoreCase("First Half")||viewDetailModel.getSpinnerSelectedItem().equalsIgnoreCase("Second Half")){
               spinner.setEnabled(false);
           }



        } catch (Exception e) {

        }



        // Any exception from the try block is dropped, and the row is returned with whatever was
        // set before it.
        return row;
    }


    // ============= my check change list ================
    CompoundButton.OnCheckedChangeListener myCheckChangList = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Finds the item through the tag set in getView and copies the box state into it.
            getDetail((Integer) buttonView.getTag()).isChecked = isChecked;
        }
    };

    // ============= get detail (data) on basis of position ================
    LeaveCancelApplicationListModel getDetail(int position) {

        // Position indexes straight into the list, so the tag must still match the list order.
        return ((LeaveCancelApplicationListModel) getItem(position));
    }

    // ============= returns the items which are checked ================

    public ArrayList<LeaveCancelApplicationListModel> getCheckedBox() {
        // Scans the whole list in order and keeps the ticked items; the result is empty when none
        // are ticked.
        ArrayList<LeaveCancelApplicationListModel> getUsers = new ArrayList<LeaveCancelApplicationListModel>();


        for (LeaveCancelApplicationListModel p : viewDetailList) {


            if (p.isChecked) {



                getUsers.add(p);
            }
        }
        return getUsers;

    }




}
