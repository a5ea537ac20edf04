/*
 * Adapter for list widgets that shows comp-off ledger rows: date, credit, debit and balance, each
 * with a checkbox. Checkbox state lives in each model's isChecked field rather than in the view,
 * so it survives rows being rebuilt. getCheckedBox gathers the checked models in list order.
 * getView inflates a new row on every call instead of reusing convertView.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CompOffLeaveModel;

import java.util.ArrayList;

public class CompOffLeaveAdapter extends BaseAdapter {

    ArrayList<CompOffLeaveModel> compOffLeaveModelArrayList;
    Context mContext;

    public CompOffLeaveAdapter(ArrayList<CompOffLeaveModel> compOffLeaveModelArrayList, Context mContext) {
        this.compOffLeaveModelArrayList = compOffLeaveModelArrayList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
        return compOffLeaveModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return compOffLeaveModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // A new row is inflated on each call, so row state comes only from the model.
        View rowView = inflater.inflate(R.layout.design_compoff_adapter_new, parent, false);
        CompOffLeaveModel compOffModel = compOffLeaveModelArrayList.get(position);

        TextView forDateTxtView = rowView.findViewById(R.id.forDateTxtView);
        TextView compOffDebitTxtView = rowView.findViewById(R.id.compOffDebitTxtView);
        TextView compOffCreditTxtView = rowView.findViewById(R.id.compOffCreditTxtView);
        TextView totalBalanceTexView = rowView.findViewById(R.id.totalBalanceTexView);


        // Appending an empty string turns each value into text for setText.
        compOffCreditTxtView.setText(compOffModel.getCompOff_Credit() + "");
        forDateTxtView.setText(compOffModel.getFor_Date() + "");
        compOffDebitTxtView.setText(compOffModel.getCompOff_Debit() + "");
        totalBalanceTexView.setText(compOffModel.getTotal_Balance() + "");


        CheckBox cb = (CheckBox) rowView.findViewById(R.id.chkBox);
        // The listener and tag are set before setChecked. Checking a fresh, unchecked box fires
        // the listener, which reads the tag, and a null tag would fail when unboxed to an int. In
        // that case the listener only writes the same value back to the model.
        cb.setOnCheckedChangeListener(myCheckChangList);
        cb.setTag(position);
        cb.setChecked(compOffModel.isChecked);
        return rowView;
    }

    /**
     * One listener shared by all rows. It finds the row from the Integer tag and stores the new
     * state in that row's model.
     */
    CompoundButton.OnCheckedChangeListener myCheckChangList = new CompoundButton.OnCheckedChangeListener() {


        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            getDetail((Integer) buttonView.getTag())
                    .isChecked = isChecked;
        }
    };


    /**
     * Casts the result of getItem; it throws if the position is outside the list.
     */
    private CompOffLeaveModel getDetail(Integer pos) {
        return (CompOffLeaveModel) getItem(pos);
    }

    /**
     * Returns a new list holding the same model objects, not copies, in list order. The list is
     * empty when nothing is checked.
     */
    public ArrayList<CompOffLeaveModel> getCheckedBox() {
        // Creating new Array List to add all
        // checked values of CheckBox.
        ArrayList<CompOffLeaveModel> list = new ArrayList<CompOffLeaveModel>();
        for (CompOffLeaveModel c : compOffLeaveModelArrayList) {
            if (c.isChecked)
                list.add(c);
        }
        return list;
    }

    /**
     * Returns the row count, the same value as getCount.
     */
    public int getArrList() {
        int size = getCount();
        return size;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
