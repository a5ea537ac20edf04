/*
 * Lists posted requests with their id, posting date, replier and status. Taps on a row's detail
 * layout go to an OnItemClickListener together with the view and the position. The date field is a
 * string; the text between its parentheses is passed to FragmentGrievanceStatus.convertDate with a
 * dd/MM/yyyy HH:mm:ss pattern. A row slides in with the up_from_bottom animation the first time a
 * new, higher position is bound.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Fragment.FragmentGrievanceStatus;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.PostRequestStatusModel;

import java.util.ArrayList;

public class PostRequestStatusRecyclerViewAdapter extends RecyclerView.Adapter<PostRequestStatusRecyclerViewAdapter.ViewHolder> {
    public Context context;
    FragmentGrievanceStatus mFragmentGrievanceStatus;
    ViewHolder viewHolder;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    int lastPosition = -1;
    private ArrayList<PostRequestStatusModel.DataBean> list;
    private OnItemClickListener mListener;

    /**
     * Optional; with no listener set, taps on rows do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public PostRequestStatusRecyclerViewAdapter(ArrayList<PostRequestStatusModel.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtvwRequestId = itemView.findViewById(R.id.txtvwRequestId);
        private TextView txtvwPostedDate = itemView.findViewById(R.id.txtvwPostedDate);
        private TextView txtvwPostedTo = itemView.findViewById(R.id.txtvwPostedTo);
        private TextView txtvwPostStatus = itemView.findViewById(R.id.txtvwPostStatus);
        private LinearLayout containerLayout = itemView.findViewById(R.id.detailBodyLayout);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(PostRequestStatusRecyclerViewAdapter.ViewHolder holder, final int position) {

        holder.txtvwRequestId.setText(String.valueOf(list.get(position).getRequest_id()));

        // Example: the date string "X(123)Y" yields "123". If ")" is missing, indexOf returns -1
        // and substring throws; if only "(" is missing, extraction starts at index 0.
        String replacedDate = list.get(position).getRequest_date();
        //Extract inner string
        String dateTicks = replacedDate.substring(replacedDate.indexOf("(") + 1, replacedDate.indexOf(")"));
        Log.i("date extracted", "" + dateTicks);
        holder.txtvwPostedDate.setText(FragmentGrievanceStatus.convertDate(String.valueOf(dateTicks), "dd/MM/yyyy HH:mm:ss"));

        // String.valueOf turns a null replier into the text "null" instead of failing.
        holder.txtvwPostedTo.setText(String.valueOf(list.get(position).getRepliedBy()));

        holder.txtvwPostStatus.setText(list.get(position).getRequest_status());


        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.onItemClicked(v, position);
                }
            }
        });

        // Only positions beyond lastPosition animate, so scrolling back to rows already seen
        // replays nothing.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }

    }

    @Override
    public PostRequestStatusRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_postrequest_status, parent, false);
        viewHolder = new PostRequestStatusRecyclerViewAdapter.ViewHolder(view);
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClicked(View itemView, int position);
    }
}
