/*
 * Lists news items in a RecyclerView, filling each design_news_feed row with the item's title,
 * elapsed-time text and description. The holder looks up its three text views once, when it is
 * created. Because every bind sets all three texts, a recycled row keeps nothing from its previous
 * item.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.NewsFeed;

import java.util.ArrayList;

public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.ViewHolder> {

    ArrayList<NewsFeed> newsFeedArrayList;
    Context mContext;

    public NewsFeedAdapter(ArrayList<NewsFeed> newsFeedArrayList, Context mContext) {
        this.newsFeedArrayList = newsFeedArrayList;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context; parent supplies the layout params, and false
        // leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.design_news_feed, parent, false);
        ViewHolder myViewHolder = new ViewHolder(itemView);
        return myViewHolder;
    }

    @Override

    public void onBindViewHolder(NewsFeedAdapter.ViewHolder holder, final int position) {
        holder.titleTxtView.setText(newsFeedArrayList.get(position).getNews_Title());
        holder.timeTxtView.setText(newsFeedArrayList.get(position).getElapsedTime());
        holder.desciptionTxtView.setText(newsFeedArrayList.get(position).getNews_Description());
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the shared list, so callers must notify the adapter after
        // changing it.
        return newsFeedArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTxtView;
        TextView desciptionTxtView;
        TextView timeTxtView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTxtView = itemView.findViewById(R.id.titleTxtView);
            desciptionTxtView = itemView.findViewById(R.id.desciptionTxtView);
            timeTxtView = itemView.findViewById(R.id.timeTxtView);
        }
    }
}
