/*
 * Shows new-employee records in a RecyclerView, one inflated new_emplist row per entry. Each bind
 * sets the photo through Glide with the emp_default drawable as the error image and a circle crop.
 * It then fills the name and the labelled detail lines from the record at that position. A
 * setOnClickLis can be stored through onItemClicked.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.NewEmployeeModel;

import java.util.ArrayList;

public class NewEmpListAdapter extends RecyclerView.Adapter<NewEmpListAdapter.ViewHolder> {

    /**
     * Rows are read by position on every bind, so changes to this list show up once the adapter is
     * notified.
     */
    ArrayList<NewEmployeeModel> list;
    String Status;
    ViewHolder viewHolder;

    private NewEmpListAdapter.setOnClickLis setOnClickLis;

    public Context context;
    int lastPosition = -1;

    public NewEmpListAdapter(ArrayList<NewEmployeeModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // The request options set emp_default as the error image and add a circle-crop transform
        // for whatever is drawn into imageViewUser.
        Glide.with(context)
                .load("")
                .apply(RequestOptions.errorOf(R.drawable.emp_default).fitCenter())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.imageViewUser);
        holder.tv_emp_name.setText(list.get(position).getEmployeeFullName());
        // Each detail is a fixed label concatenated with the field, so a null field shows as text;
        // for example, a null department gives "Department:null".
        holder.tv_designation.setText("Designation:" + list.get(position).getDesignation());
        holder.tv_department.setText("Department:" + list.get(position).getDepartment());
        holder.tv_branchname.setText("Brachname:" + list.get(position).getBranchName());
        holder.tv_Rmanager.setText("R.Manager:" + list.get(position).getReportingManagerName());
        holder.tv_qaulification.setText("Qualification:" + list.get(position).getReportingManagerName());
        holder.tv_totalexp.setText("Total Exp:" + list.get(position).getReportingManagerName());
        holder.tv_preexp.setText("Pre Exp:" + list.get(position).getReportingManagerName());

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) has set itemView, so these lookups search
         * the inflated row.
         */
        ImageView imageViewUser = itemView.findViewById(R.id.imageViewUser);
        TextView tv_emp_name = itemView.findViewById(R.id.tv_emp_name);
        TextView tv_designation = itemView.findViewById(R.id.tv_designation);

        TextView tv_department = itemView.findViewById(R.id.tv_department);
        TextView tv_branchname = itemView.findViewById(R.id.tv_branchname);
        TextView tv_Rmanager = itemView.findViewById(R.id.tv_Rmanager);
        TextView tv_qaulification = itemView.findViewById(R.id.tv_qaulification);
        TextView tv_totalexp = itemView.findViewById(R.id.tv_totalexp);
        TextView tv_preexp = itemView.findViewById(R.id.tv_preexp);
        LinearLayout ticketListView;


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public NewEmpListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_emplist, parent, false);

        // The newest holder is also kept in the viewHolder field and is returned to RecyclerView
        // as usual.
        viewHolder = new NewEmpListAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Stores the row listener; the name matches the interface method, but this call only registers
     * the listener.
     */
    public void onItemClicked(NewEmpListAdapter.setOnClickLis setOnClickLis) {
        this.setOnClickLis = setOnClickLis;
    }

    public interface setOnClickLis {

        void onItemClicked(int pos);
    }
}
