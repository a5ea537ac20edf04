/*
 * Shows salary lines in a RecyclerView, where each row puts an item's particular beside its amount
 * and colors both cells by the item's head type. onCreateViewHolder inflates rowlist_salary, and
 * the holder caches its two TextViews; onBindViewHolder fills them from the list given to the
 * constructor. The lastPosition field is shared across binds so that each position slides in only
 * the first time the list is scrolled down past it.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SalaryResponseModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SalaryRecycleViewAdpter extends RecyclerView.Adapter<SalaryRecycleViewAdpter.ViewHolder> {
    /**
     * Last holder made by onCreateViewHolder; it is only written there, and each bind uses the
     * holder passed in.
     */
    ViewHolder viewHolder;
    public Context context;
    /**
     * Item count and every bind read this list directly; the constructor keeps the reference it
     * was given.
     */
    private ArrayList<SalaryResponseModel.DataBean> list;

    public SalaryRecycleViewAdpter(ArrayList<SalaryResponseModel.DataBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //this method is binding the data on the list
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textViewSalaryKey.setText(list.get(position).getParticular());
        // The amount text is parsed as a float, so a null or non-numeric amount throws here. The
        // pattern has no fraction digits, so the value is rounded, and DecimalFormat groups by the
        // last interval, which is three: "1234567.5" gives "1,234,568".
        String decimalFormat = new DecimalFormat("#,##,##,###").format(Float.parseFloat(list.get(position).getAmount()));
        holder.textViewSalaryValue.setText(decimalFormat);
        // A null head type clears the background, so a recycled row never keeps the color of the
        // row it showed before.
        if(list.get(position).getHeadType()!=null)
            if (list.get(position).getHeadType().equals("H")) {
                holder.textViewSalaryKey.setBackgroundResource(R.color.list_color_1);
                holder.textViewSalaryValue.setBackgroundResource(R.color.list_color_1);
            }else if (list.get(position).getHeadType().equals("B")) {
                holder.textViewSalaryKey.setBackgroundResource(R.color.list_color_2);
                holder.textViewSalaryValue.setBackgroundResource(R.color.list_color_2);
            }else if (list.get(position).getHeadType().equals("I")) {
                holder.textViewSalaryKey.setBackgroundResource(R.color.list_color_3);
                holder.textViewSalaryValue.setBackgroundResource(R.color.list_color_3);
            } else {
                holder.textViewSalaryKey.setBackgroundResource(R.color.list_color_4);
                holder.textViewSalaryValue.setBackgroundResource(R.color.list_color_4);
            }
        else {
            holder.textViewSalaryKey.setBackgroundResource(0);
            holder.textViewSalaryValue.setBackgroundResource(0);
        }
        // lastPosition starts at -1, so position 0 animates on its first bind; after positions 0
        // to 5 have been bound, scrolling back to 3 finds 3 not above 5 and skips the animation.
        if(position>lastPosition)
        {
            // If the bound view wasn't previously displayed on screen, it's animated
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * Looks up the two TextViews once per inflated row, so binds don't search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewSalaryKey;
        public TextView textViewSalaryValue;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textViewSalaryKey = (TextView) itemView.findViewById(R.id.textViewSalaryKey);
            this.textViewSalaryValue = (TextView) itemView.findViewById(R.id.textViewSalaryValue);
        }
    }

    //this method is inflating the row layout i.e. rowlist_salary.xml
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlist_salary, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    /**
     * Highest position animated so far, kept across binds of all rows.
     */
    int lastPosition=-1;
}
