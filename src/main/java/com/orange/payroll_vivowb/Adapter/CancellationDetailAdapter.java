package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CacellationDetailInfo;

import java.util.ArrayList;

/**
 * ListView adapter for the days of a leave-cancellation request; the check box, the assign-as
 * choice and the comment of each row are written back into its CacellationDetailInfo.
 */
public class CancellationDetailAdapter extends BaseAdapter {

    ArrayList<CacellationDetailInfo> cacellationDetailInfos;
    Context mContext;

    public CancellationDetailAdapter(ArrayList<CacellationDetailInfo> cacellationDetailInfos, Context mContext) {
        this.cacellationDetailInfos = cacellationDetailInfos;
        this.mContext = mContext;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.row_leave_cancel_approve_detail_list, parent, false);
        final CacellationDetailInfo info = cacellationDetailInfos.get(position);

        ((TextView) row.findViewById(R.id.For_DateTxt)).setText(info.getForDate());
        ((TextView) row.findViewById(R.id.datesTxtView)).setText(info.getSpinnerSelectedItem());

        Spinner spinner = (Spinner) row.findViewById(R.id.datesSpinner);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, info.getCata());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // The choices are ordered Full Day, First Half, Second Half; an unknown day type keeps the first.
        spinner.setSelection(Math.max(0, info.getCata().indexOf(info.getSpinnerSelectedItem())));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                info.setSpinnerSelectedItem(adapterView.getItemAtPosition(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        EditText commentBox = (EditText) row.findViewById(R.id.Approval_CommentsBox);
        commentBox.setText(info.getComment());
        commentBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                info.setComment(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        CheckBox checkBox = (CheckBox) row.findViewById(R.id.chkBox);
        checkBox.setChecked(info.isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.isChecked = isChecked;
            }
        });
        return row;
    }

    /**
     * The rows the user has checked.
     */
    public ArrayList<CacellationDetailInfo> getBox() {
        ArrayList<CacellationDetailInfo> checked = new ArrayList<>();
        for (CacellationDetailInfo p : cacellationDetailInfos) {
            if (p.isChecked()) {
                checked.add(p);
            }
        }
        return checked;
    }
}
