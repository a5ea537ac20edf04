/*
 * Feeds a ListView with per-day leave-cancellation details for approval. Each row shows the date,
 * the chosen portion as text and in a spinner, a comment box and a tick box. getView inflates a
 * row per position and binds every input back to its LeaveCancelApproveDetailModel, so the model
 * list holds the approver's ticks, portion choices and comments. getBox returns the ticked models
 * for the caller to act on.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveCancelApproveDetailModel;

import java.util.ArrayList;

public class LeaveCancelApproveDetailAdapter extends BaseAdapter {

    /**
     * Shared with the caller; edits made in the rows are written into these items.
     */
    ArrayList<LeaveCancelApproveDetailModel> cacellationDetailInfos;
    Context mContext;


    public LeaveCancelApproveDetailAdapter(ArrayList<LeaveCancelApproveDetailModel> cacellationDetailInfos, Context mContext) {
        this.cacellationDetailInfos=cacellationDetailInfos;
        this.mContext=mContext;
    }
    @Override
    public int getCount() {
        return cacellationDetailInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return cacellationDetailInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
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

        // Inflated on each call, so the listeners set here are bound only to this position's
        // model.
        row = LayoutInflater.from(mContext).inflate(R.layout.row_leave_cancel_approve_detail_list, parent, false);

        final LeaveCancelApproveDetailModel cacellationDetailInfo=cacellationDetailInfos.get(position);

        EditText commentBox = (EditText) row.findViewById(R.id.Approval_CommentsBox);
        ImageView statusImg = (ImageView) row.findViewById(R.id.statusImg);
        TextView decription = (TextView) row.findViewById(R.id.For_DateTxt);
        decription.setText(cacellationDetailInfo.getForDate());
        TextView  arrivalTime = (TextView) row.findViewById(R.id.Approval_StatusTxtView);
        TextView  datesTxtView = (TextView) row.findViewById(R.id.datesTxtView);



        commentBox.setText(cacellationDetailInfo.getComment());

       final Spinner spinner = (Spinner) row.findViewById(R.id.datesSpinner);

        // This text shows the portion stored when the row is built. Later spinner changes reach
        // the model, but the text updates only when the row is rebuilt.
        datesTxtView.setText(cacellationDetailInfo.getSpinnerSelectedItem());



        // Options come from the model's own list, and the indexes chosen below refer to that list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,android.R.layout.simple_spinner_item,cacellationDetailInfo.getCata());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);


        Log.d("getapis","--11--- "+cacellationDetailInfo.getSpinnerSelectedItem());


        // Assumes getCata holds Full Day at 0, First Half at 1 and Second Half at 2. An unmatched
        // value leaves the first item selected.
        if(cacellationDetailInfo.getSpinnerSelectedItem().equalsIgnoreCase("First Half")) {
            spinner.setSelection(1);
        }
        else if(cacellationDetailInfo.getSpinnerSelectedItem().equalsIgnoreCase("Second Half")) {
            spinner.setSelection(2);
        }
        else if(cacellationDetailInfo.getSpinnerSelectedItem().equalsIgnoreCase("Full Day")) {
            spinner.setSelection(0);
        }

        // Every choice is copied into the model, replacing the value used above to pick the
        // selection.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                final String item = adapterView.getItemAtPosition(i).toString();
                cacellationDetailInfo.setSpinnerSelectedItem(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        commentBox.setText(cacellationDetailInfo.getComment());


        // Attached after the text is filled, so filling does not write back; each later edit
        // updates the model's comment.
        commentBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                cacellationDetailInfo.setComment(s.toString());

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
        // The listener goes on before setChecked, so restoring the stored state writes the same
        // value back. The tag lets the shared listener find the item.
        checkBox.setOnCheckedChangeListener(myCheckChangList);
        checkBox.setTag(position);
        checkBox.setChecked(cacellationDetailInfo.isChecked);



        return row;
    }


    // ============= my check change list ================
    CompoundButton.OnCheckedChangeListener myCheckChangList = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Resolves the item through the tag set in getView and stores the new state on it.
            getDetail((Integer) buttonView.getTag()).isChecked = isChecked;
        }
    };

    // ============= get detail (data) on basis of position ================
    LeaveCancelApproveDetailModel getDetail(int position) {

        return ((LeaveCancelApproveDetailModel) getItem(position));
    }

    // ============= returns the items which are checked ================

    public ArrayList<LeaveCancelApproveDetailModel> getBox() {
        // Walks the list in order and keeps the ticked items, read through isChecked(); the result
        // is empty when none are ticked.
        ArrayList<LeaveCancelApproveDetailModel> getUsers = new ArrayList<LeaveCancelApproveDetailModel>();


        for (LeaveCancelApproveDetailModel p : cacellationDetailInfos) {


            if (p.isChecked()) {



                getUsers.add(p);
            }
        }
        return getUsers;

    }




}
