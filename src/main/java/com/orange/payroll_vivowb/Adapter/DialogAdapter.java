/*
 * Shows team members as checkboxes in a RecyclerView and collects the ones the user checks.
 * onBindViewHolder labels each checkbox with the member's name, colours it by getInOutFlag and
 * enables it only when that flag is 0, then adds or removes the member in list1 as it is checked
 * or unchecked. getList hands back that selection list. A click callback can be stored through
 * clickOnList.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.MyTeamDetailModel;

import java.util.ArrayList;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyViewHolder>{

    Context context;
    ArrayList<MyTeamDetailModel> list;
    /**
     * Checked members in the order they were checked; removal uses the model's equals and drops
     * the first equal entry.
     */
    ArrayList<MyTeamDetailModel> list1 = new ArrayList<>();
    public setOnClickLis setOnClickLis;


    public DialogAdapter(Context context, ArrayList<MyTeamDetailModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DialogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_myteam, parent, false);
        DialogAdapter.MyViewHolder myViewHolder = new DialogAdapter.MyViewHolder(view);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(final DialogAdapter.MyViewHolder holder, final int position) {
        // A flag of 0 gives a red entry the user can check; any other value gives a green entry
        // that cannot be checked.
        if (list.get(position).getInOutFlag() == 0) {
            holder.checkbox.setTextColor(context.getResources().getColor(R.color.red_900));
            holder.checkbox.setEnabled(true);

        } else {
            holder.checkbox.setTextColor(context.getResources().getColor(R.color.light_green_600));
            holder.checkbox.setEnabled(false);
        }
        holder.checkbox.setText(list.get(position).getEmpFullName());
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(list1.contains(list.get(position)));
        // Set on every bind, replacing the listener left by the previous row on a recycled holder;
        // it captures this bind's position.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("mytag","itemview click::");
                if(isChecked) {
                    list1.add(list.get(position));
                }else {
                    list1.remove(list.get(position));
                }
            }
        });
        }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the internal list itself rather than a copy, so callers see later changes.
     */
    public ArrayList<MyTeamDetailModel> getList(){
        return list1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        CheckBox checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            rl_main = itemView.findViewById(R.id.rl_main);


        }
    }

    /**
     * Stores the callback in setOnClickLis, replacing any earlier one.
     */
    public void clickOnList(setOnClickLis setOnClickLis){
        this.setOnClickLis = setOnClickLis;
    }

    public interface setOnClickLis{
        void clickOnList(int postion, MyTeamDetailModel myTeamDetailModel);
    }
}
