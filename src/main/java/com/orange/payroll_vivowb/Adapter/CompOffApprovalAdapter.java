/*
 * Lists comp-off approval entries. Each row shows the employee name, comp-off type and extra-work
 * date over a background in the dark primary color. The date field carries its value inside
 * parentheses: that inner text is cut out and passed to CompOffApprovalList.convertDate with a
 * day/month/year hour:minute pattern. Tapping a row opens CompoffApprovalActivity with the
 * application id, designation, senior-employee value and employee id as extras.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Activity.CompOffApprovalList;
import com.orange.payroll_vivowb.Activity.CompoffApprovalActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CompoffApprovalListModel;

import java.util.ArrayList;

public class CompOffApprovalAdapter extends RecyclerView.Adapter<CompOffApprovalAdapter.ViewHolder> {
    /**
     * Overwritten by each onCreateViewHolder call, so it keeps only the latest holder.
     */
    ViewHolder viewHolder;
    int lastPosition = -1;
    public Context context;
    CompOffApprovalList compOffApprovalList;
    int width, height;

    /**
     * Must not be null; getItemCount reads its size directly.
     */
    private ArrayList<CompoffApprovalListModel.DataBean> list;

    public CompOffApprovalAdapter(ArrayList<CompoffApprovalListModel.DataBean> dataBeanArrayList, Context context) {
        this.list = dataBeanArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CompoffApprovalListModel.DataBean dataBean = list.get(position);


            Log.i("adapter position", "***********" + position);

        // This is the height from the layout's last measure pass. A freshly inflated row that has
        // not been measured yet reports 0.
        holder.imageViewUser.setMaxHeight(holder.compoffLayout.getMeasuredHeight());

        // The color resource is looked up and applied again on every bind.
        holder.imageViewUser.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));


        // Text is set only when the value is non-blank. Blank values clear whatever the recycled
        // row showed before.
        if (list.get( position ).getEmpFullName() != null && !list.get( position ).getEmpFullName().equals("") && list.get( position ).getEmpFullName().trim().length() > 0) {
            holder.txtvwEmpName.setText(String.valueOf( list.get( position ).getEmpFullName()));
        } else {
            holder.txtvwEmpName.setText("");
        }

        if (list.get( position ).getCompOffType() != null && !list.get( position ).getCompOffType().equals("") && list.get( position ).getCompOffType().trim().length() > 0) {
            holder.txtvwLeaveType.setText(list.get( position ).getCompOffType());
        } else {
            holder.txtvwLeaveType.setText("");
        }

        if (list.get( position ).getExtraWorkDate() != null && !list.get( position ).getExtraWorkDate().equals("") && list.get( position ).getExtraWorkDate().trim().length() > 0) {

            String temp_date = list.get(position).getExtraWorkDate();

            // Takes the text between the first "(" and the first ")": for a value a(bc)d the
            // result is bc. Without "(" the extraction starts at index 0. Without ")" the end
            // index is -1 and substring throws.
            String temp_date2 = temp_date.substring(temp_date.indexOf("(") + 1, temp_date.indexOf(")"));

            Log.i("date extracted", "" + temp_date2);

            // The extracted text goes to CompOffApprovalList.convertDate together with the display
            // pattern.
            holder.txtvwDaysRange.setText(CompOffApprovalList.convertDate( String.valueOf(temp_date2), "dd/MM/yyyy HH:mm" ));
        } else {
            holder.txtvwDaysRange.setText("");
        }


        // The listener reads list.get(position) when tapped, not when bound. If the list changed
        // in between, it opens whatever element is now at that index.
        holder.itemViewRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CompoffApprovalActivity.class);
                intent.putExtra("ApplicationID",list.get( position ).getCompoffAppID());
                intent.putExtra("Designation",list.get( position ).getDesigName());
                intent.putExtra("SeniorEmp",list.get( position ).getSENIOREMPLOYEE());
                intent.putExtra("EmpId",list.get( position ).getEmpID());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_compoff_approvallist, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewUser;
        TextView txtvwEmpName, txtvwLeaveType, txtvwDaysRange;
        /**
         * Used only for its measured height, which caps the photo's height.
         */
        RelativeLayout compoffLayout;
        View itemViewRow;

        public ViewHolder(View itemViewRow) {
            super(itemViewRow);
            this.itemViewRow = itemViewRow;

            imageViewUser = itemView.findViewById(R.id.imageViewUser);
            txtvwEmpName = itemView.findViewById(R.id.txtvwEmpName);
            txtvwLeaveType = itemView.findViewById(R.id.txtvwLeaveType);
            txtvwDaysRange = itemView.findViewById(R.id.txtvwDaysRange);
            compoffLayout = itemView.findViewById(R.id.compoffLayout);
        }
    }
}
