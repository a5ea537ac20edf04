/*
 * Lists leave-status entries in a ListView, one freshly inflated row per ViewDetailModel, showing
 * the date, status, comment, a selection checkbox and a day-part spinner. getView binds the model
 * and attaches listeners that write user changes straight back to it: the comment on each edit,
 * the spinner choice, and the checkbox through the shared myCheckChangList. Rows are locked or
 * unlocked through disableRow and enableRow, depending on the remaining leave period and the day
 * type. getCheckedBox then gathers every model whose isChecked flag is set.
 */
package com.orange.payroll_vivowb.Adapter;

import android.annotation.SuppressLint;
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
import com.orange.payroll_vivowb.ResponseModel.ViewDetailModel;

import java.util.ArrayList;

public class SetDynamicViewAdapter extends BaseAdapter {

    /**
     * Held by reference; models are changed in place by the row listeners.
     */
    ArrayList<ViewDetailModel> viewDetailList;
    Context mContext;


     public SetDynamicViewAdapter(ArrayList<ViewDetailModel> viewDetailList, Context context) {
        this.viewDetailList = viewDetailList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        //Here you simply return the size of your dataSet which is Arraylist
        return viewDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        //Here you get the datatype which is assigned to your ArrayList
        return viewDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Inflating your layout
         convertView  = LayoutInflater.from(mContext).inflate(R.layout.design_leave_status_list_item, parent, false);

        final ViewDetailModel viewDetailModel = viewDetailList.get(position);

        final EditText approvalComment = convertView.findViewById(R.id.Approval_CommentsBox);

         final ImageView statusImage = convertView.findViewById(R.id.statusImg);

        TextView dateTxt = convertView.findViewById(R.id.For_DateTxt);
        dateTxt.setText(viewDetailModel.getFor_date());

        TextView stat = convertView.findViewById(R.id.approvalInfoTxtView);
        // A status "P", period "1" and selection "Full Day" read "P (1-Full Day)".
        stat.setText(viewDetailModel.getStatus()+" (" +viewDetailModel.getLEAVE_CANCEL_PERIOD()+"-"+viewDetailModel.getSpinnerSelectedItem()+")");

        TextView Approval_StatusTxtView = convertView.findViewById(R.id.Approval_StatusTxtView);

        // "A", in any case, shows the check icon and any other status shows pending; the lock
        // steps below can replace this icon.
        if(viewDetailModel.getStatus().equalsIgnoreCase("A"))
        {
             statusImage.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }else
        {
            statusImage.setImageResource(R.drawable.ic_pending_orange_24dp);

        }
        // The text is set before the watcher is added, so filling the field during binding doesn't
        // write back to the model.
        approvalComment.setText(viewDetailModel.getComment());

        final  Spinner mySpinner=(Spinner)convertView.findViewById(R.id.datesSpinner);

        approvalComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the whole current text as the model's comment.
                viewDetailModel.setComment(editable.toString());
            }
        });





        CheckBox chkBox=(CheckBox)convertView.findViewById(R.id.chkBox);
        chkBox.setOnCheckedChangeListener(myCheckChangList);
        // The tag must be set before setChecked: when the model is checked, setChecked fires the
        // listener, which reads the tag as the row position, and a null tag would fail on
        // unboxing.
        chkBox.setTag(position);
        chkBox.setChecked(viewDetailModel.isChecked);

        final LinearLayout entireLayout=(LinearLayout)convertView.findViewById(R.id.entireLayout);

        // Any exception, such as a null or non-numeric remaining period, skips the rest of the
        // row lock setup up to its catch; the spinner setup runs in its own block.
        try {

            Log.d("getdataastart",viewDetailModel.getTran_ID()+" "+viewDetailModel.getREMAIN_LEAVE_PERIOD()+" "+viewDetailModel.getIs_Approve());


            // A remaining period below 0.5, such as "0" or "0.25", locks the row and shows the
            // check icon; "0.5" or more unlocks it with the pending icon.
            if(Float.parseFloat(viewDetailModel.getREMAIN_LEAVE_PERIOD())<0.5)
            {
                disableRow(chkBox,mySpinner,entireLayout,approvalComment);
                Log.d("getdataa",viewDetailModel.getTran_ID()+" "+viewDetailModel.getREMAIN_LEAVE_PERIOD()+" "+viewDetailModel.getIs_Approve());
                 statusImage.setImageResource(R.drawable.ic_check_circle_green_24dp);


            }else
            {
                Log.d("getdataa","else----"+viewDetailModel.getTran_ID()+" "+viewDetailModel.getREMAIN_LEAVE_PERIOD()+" "+viewDetailModel.getIs_Approve());
                enableRow(chkBox,mySpinner,entireLayout,approvalComment);
                statusImage.setImageResource(R.drawable.ic_pending_orange_24dp);

            }

        } catch (Exception e) {

        }

        try {


            // The spinner's choices come from the model's getCata list.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item,viewDetailModel.getCata() );

            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mySpinner.setAdapter(spinnerArrayAdapter);

            // The string literal is the receiver, so a null remaining day matches nothing and
            // doesn't throw. "First Half" selects index 1, "Second Half" index 2 and "Full Day"
            // index 0; any other value keeps the default selection.
            if ("First Half".equalsIgnoreCase(viewDetailModel.getREMAIN_DAY()))
            {
                mySpinner.setSelection(1);
            }else
            if ("Second Half".equalsIgnoreCase(viewDetailModel.getREMAIN_DAY()))
            {
                mySpinner.setSelection(2);

            }else  if ("Full Day".equalsIgnoreCase(viewDetailModel.getREMAIN_DAY()))
            {
                mySpinner.setSelection(0);

            }

            mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectedDate = parent.getItemAtPosition(position1).toString();
                    // The chosen text is stored on the model and appears in the status text the
                    // next time this row is built.
                    viewDetailModel.setSpinnerSelectedItem(selectedDate);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // This comes after the lock step above, so a half-day choice keeps the spinner fixed
            // even on an unlocked row.
            if("First Half".equalsIgnoreCase(viewDetailModel.getSpinnerSelectedItem())||"Second Half".equalsIgnoreCase(viewDetailModel.getSpinnerSelectedItem()) )
            {
                mySpinner.setEnabled(false);
            }

        } catch (Exception e) {

        }




        // A "Part Day" row hides the spinner and is unlocked, overriding the period check above;
        // the next block may lock it again.
        if (viewDetailModel.getDay_Type() != null && viewDetailModel.getDay_Type().equalsIgnoreCase("Part Day")) {
            mySpinner.setVisibility(View.GONE);
            enableRow(chkBox, mySpinner, entireLayout, approvalComment);
            Log.d("getdataa",viewDetailModel.getTran_ID()+" "+viewDetailModel.getREMAIN_LEAVE_PERIOD()+" "+viewDetailModel.getIs_Approve());


        } else {
            mySpinner.setVisibility(View.VISIBLE);
        }

        try{
          if(viewDetailModel.getDay_Type()!=null) {
              if (viewDetailModel.getDay_Type().equalsIgnoreCase("Part Day")) {

                  if (viewDetailModel.getREMAIN_LEAVE_PERIOD() != null) {
                      // Only a negative period, such as "-1", locks a part-day row again, with
                      // Is_Approve "1" giving the check icon. A period of "0.25" is locked by the
                      // first check, unlocked above and stays unlocked here.
                      if (Float.parseFloat(viewDetailModel.getREMAIN_LEAVE_PERIOD()) < 0) {
                          disableRow(chkBox, mySpinner, entireLayout, approvalComment);
                          if (viewDetailModel.getIs_Approve().equalsIgnoreCase("1")) {
                              statusImage.setImageResource(R.drawable.ic_check_circle_green_24dp);

                          } else {
                              statusImage.setImageResource(R.drawable.ic_pending_orange_24dp);

                          }
                      }
                  }
              }
          }

        }catch(Exception e)
        {

        }


        return convertView;
    }

    /**
     * Casts getItem back to the model for listeners that hold only a position.
     */
    ViewDetailModel getDetail(int position) {
        return ((ViewDetailModel) getItem(position));
    }

    /**
     * Builds a new list of the checked models, in list order, as the same objects; it is empty
     * when none are checked.
     */
    public ArrayList<ViewDetailModel> getCheckedBox() {
        ArrayList<ViewDetailModel> detailArrayList = new ArrayList<>();
        for (ViewDetailModel viewDetail : viewDetailList) {
            if (viewDetail.isChecked) {
                detailArrayList.add(viewDetail);
            }
        }
        return detailArrayList;
    }

    /**
     * One listener serves every row and finds its model through the checkbox's position tag.
     */
    CompoundButton.OnCheckedChangeListener myCheckChangList = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int getPosition = (Integer) buttonView.getTag();
            getDetail(getPosition).isChecked = isChecked;
        }
    };

    /**
     * Makes the checkbox, spinner and comment uneditable and greys the row; enableRow below
     * reverses each step with a white background.
     */
    void disableRow(CheckBox checkBox,  Spinner mySpinner,LinearLayout entireLayout,EditText approvalComment)
{
    checkBox.setEnabled(false);
    checkBox.setClickable(false);

    mySpinner.setClickable(false);
    mySpinner.setEnabled(false);

    approvalComment.setEnabled(false);

    entireLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grey_100));
}
    void enableRow(CheckBox checkBox,  Spinner mySpinner,LinearLayout entireLayout,EditText approvalComment)
    {
        checkBox.setEnabled(true);
        checkBox.setClickable(true);

        mySpinner.setClickable(true);
        mySpinner.setEnabled(true);


        entireLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        approvalComment.setEnabled(true);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {



        public ViewHolder(View view) {
            super(view);

         }


    }
}
