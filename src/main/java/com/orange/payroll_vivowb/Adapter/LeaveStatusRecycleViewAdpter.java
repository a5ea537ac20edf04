/*
 * Shows leave applications in a RecyclerView and lets the user delete a row after a confirmation
 * dialog. onBindViewHolder checks that the position is within the list, then hands the work to the
 * holder's bind. bind wires the delete and front-layout clicks, writes the text fields, rebuilds
 * the approver-avatar strip from the level list, sets the status icon and animates new rows. The
 * holder is an inner class, so it reads the adapter's list, level list, context, lastId and
 * lastPosition directly and can call notifyItemRemoved.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveStatusResponseModel;
import com.orange.payroll_vivowb.Utils.ImageProcessor;
import com.orange.payroll_vivowb.Utils.ViewBinderHelper;

import java.util.ArrayList;

public class LeaveStatusRecycleViewAdpter extends RecyclerView.Adapter<LeaveStatusRecycleViewAdpter.ViewHolder> {

    public Context context;
    ViewHolder viewHolder;
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    int lastPosition = -1;
    private ArrayList<LeaveStatusResponseModel.DataBean> list;
    private ArrayList<LeaveStatusResponseModel.Data1Bean> approvalStatusLevelList ;
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    private ArrayList<LeaveStatusResponseModel.Data1Bean> levelList = new ArrayList<>();
    /**
     * Set in bind to the current application ID; the level loop compares the next level entry
     * against it to decide on an arrow.
     */
    private int lastId=0;
    /**
     * Stores the caller's lists by reference, so a delete made here also removes the item from the
     * caller's list.
     */
    public LeaveStatusRecycleViewAdpter(ArrayList<LeaveStatusResponseModel.DataBean> data, ArrayList<LeaveStatusResponseModel.Data1Bean> data1Bean, Context context) {
        this.list = data;
        this.approvalStatusLevelList = data1Bean;
        this.context = context;
    }

    /**
     * Forwards the bundle to the binder helper, the only use of that helper in this adapter.
     */
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rowlist_leavestatus, viewGroup, false);

        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveStatusRecycleViewAdpter.ViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the row unbound instead of throwing.
        if (list != null && position >= 0 && position < list.size()) {
            String key = String.valueOf(list.get(position));
            holder.bind(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Non-static so bind can reach the adapter's lists, context and notifyItemRemoved.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View frontLayout;

        public TextView txtvwLeaveId, txtvwLeaveType, txtvwLeaveFrom, txtvwLeaveTo;
        public TextView txtvwLeavePeriod, txtvwLeaveAppliedOn, txtvwLeaveAssignedAs;
        public ImageView imgvwLeaveStatus, imgvwLeaveDelete;
        public LinearLayout levelContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            frontLayout = itemView.findViewById(R.id.front_layout);
            txtvwLeaveId = (TextView) itemView.findViewById(R.id.txtvwLeaveId);
            txtvwLeaveAppliedOn = (TextView) itemView.findViewById(R.id.txtvwLeaveAppliedOn);
            txtvwLeaveType = (TextView) itemView.findViewById(R.id.txtvwLeaveType);
            txtvwLeavePeriod = (TextView) itemView.findViewById(R.id.txtvwLeavePeriod);
            txtvwLeaveFrom = (TextView) itemView.findViewById(R.id.txtvwLeaveFrom);
            txtvwLeaveTo = (TextView) itemView.findViewById(R.id.txtvwLeaveTo);
            txtvwLeaveAssignedAs = (TextView) itemView.findViewById(R.id.txtvwLeaveAssignedAs);
            imgvwLeaveStatus = (ImageView) itemView.findViewById(R.id.imgvwLeaveStatus);
            imgvwLeaveDelete = (ImageView) itemView.findViewById(R.id.imgvwLeaveDelete);
            levelContainer = (LinearLayout) itemView.findViewById(R.id.levelContainer);
        }

        /**
         * The data argument is not read; every field is taken from list.get(position).
         */
        public void bind(final LeaveStatusResponseModel.DataBean data, final int position) {

            // The listener is replaced on every bind, so it always acts on the holder's current
            // row.
            imgvwLeaveDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Are you sure you want to delete this leave?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // Uses the holder's current adapter position, not the
                                    // bind-time position, because earlier removals may have
                                    // shifted rows. The list is changed first, then the adapter is
                                    // notified so the RecyclerView animates the removal.
                                    list.remove(getAdapterPosition());
                                    notifyItemRemoved(getAdapterPosition());
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            });

            frontLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            final ViewHolder viewHolder = this;
            viewHolder.txtvwLeaveId.setText(String.valueOf(list.get(position).getLeave_Application_ID()));
            viewHolder.txtvwLeaveAppliedOn.setText(String.valueOf(list.get(position).getApplication_Date()));
            viewHolder.txtvwLeaveType.setText(String.valueOf(list.get(position).getLeave_Name()));
            viewHolder.txtvwLeavePeriod.setText(String.valueOf(list.get(position).getLeaveAppDays()));
            viewHolder.txtvwLeaveFrom.setText(String.valueOf(list.get(position).getFrom_Date()));
            viewHolder.txtvwLeaveTo.setText(String.valueOf(list.get(position).getTo_Date()));

            // "Full Day" shows alone; any other value X with half-leave date D shows as "X on D".
            // Unlike LeaveStatusAdapter, the sentinel date is not checked here.
            if(list.get(position).getLeave_Assign_As().equals("Full Day")){

                viewHolder.txtvwLeaveAssignedAs.setText(String.valueOf(list.get(position).getLeave_Assign_As()));

            }else {

                viewHolder.txtvwLeaveAssignedAs.setText(list.get(position).getLeave_Assign_As() + " on " + list.get(position).getHalf_Leave_Date());

            }
            // Must be set before the level loop that reads it.
            lastId=list.get(position).getLeave_Application_ID();

            //for viewing level status
            Log.i("approvalStatusLevelList",""+approvalStatusLevelList.toString());
            // Clears avatars from an earlier bind so recycled holders do not stack them twice.
            viewHolder.levelContainer.removeAllViews();

            // Adds one 100x100 px avatar for each level entry matching this application, with an
            // arrow after it when the next entry has the same ID. For example, IDs [7, 7, 9] give
            // application 7 an avatar, an arrow and an avatar. Entries of one application must be
            // next to each other for the arrows to appear.
            for (int l=0;l<approvalStatusLevelList.size();l++){
                if (list.get(position).getLeave_Application_ID()==approvalStatusLevelList.get(l).getLeave_Application_ID()){
                    ImageView imageView=new ImageView(context);
                    LinearLayout.LayoutParams layoutParams1= new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.gravity=Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams1);
                    imageView.requestLayout();
                    LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(100,100);
                    ImageView imageView1=new ImageView(context);
                    imageView1.setLayoutParams(ll);
                    // ImageProcessor fills the avatar from the entry's image path.
                    ImageProcessor.loadImage(imageView1, approvalStatusLevelList.get(l).getImage_Path());
                    imageView.setImageResource(R.drawable.ic_arrow_forward_orange_24dp);
                    viewHolder.levelContainer.addView(imageView1,ll);

                    // Keeps l+1 in range, so the last list entry never gets an arrow.
                    if (l<=approvalStatusLevelList.size()-2) {
                        if (lastId==approvalStatusLevelList.get(l+1).getLeave_Application_ID()){
                            viewHolder.levelContainer.addView(imageView,layoutParams1);
                        }
                    }
                }
            }

            // Only "Approved" and "Pending" change the icon and hide the delete button; any other
            // status leaves both as the holder already had them.
            if (list.get(position).getAppStatus().equals("Approved")) {

                viewHolder.imgvwLeaveStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
                viewHolder.imgvwLeaveDelete.setVisibility(View.GONE);

            }
            if (list.get(position).getAppStatus().equals("Pending")) {

                viewHolder.imgvwLeaveStatus.setBackgroundResource(R.drawable.ic_pending_orange_24dp);
                viewHolder.imgvwLeaveDelete.setVisibility(View.GONE);

            }
            // lastPosition only grows, so a row animates only the first time it is bound while
            // scrolling forward.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
                viewHolder.itemView.startAnimation(animation);
                lastPosition = position;
            }

        }
    }
}
