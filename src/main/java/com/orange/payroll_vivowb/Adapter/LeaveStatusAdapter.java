/*
 * Shows a user's leave applications in a RecyclerView, one card per application, filled from two
 * parallel lists: the applications and a flat list of approval-level entries tied to them by
 * application ID. Binding writes the text fields and picks a status icon. It then rebuilds a strip
 * of approver avatars joined by arrows and slides the row in the first time it scrolls into view.
 * A card tap reports the row's position through the listener set by clickOnLeaveInfo.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveStatusResponseModel;
import com.orange.payroll_vivowb.Utils.CircleTransformation;
import com.orange.payroll_vivowb.Utils.ViewBinderHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeaveStatusAdapter extends RecyclerView.Adapter<LeaveStatusAdapter.ViewHolder> {

    public Context context;
    /**
     * Holds the holder most recently created by onCreateViewHolder; onBindViewHolder uses its own
     * parameter of the same name.
     */
    ViewHolder viewHolder;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    int lastPosition = -1;
    private ArrayList<LeaveStatusResponseModel.DataBean> list = new ArrayList<>();
    private ArrayList<LeaveStatusResponseModel.Data1Bean> approvalStatusLevelList = new ArrayList<>();
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    private ArrayList<LeaveStatusResponseModel.Data1Bean> levelList = new ArrayList<>();
    /**
     * Scratch value written on each bind so the level loop can tell whether the next level entry
     * belongs to the same application.
     */
    private int lastId=0;
    /**
     * Keeps the caller's list references, so the caller's later changes to those lists show on the
     * next bind.
     */
    public LeaveStatusAdapter(ArrayList<LeaveStatusResponseModel.DataBean> data, ArrayList<LeaveStatusResponseModel.Data1Bean> data1Bean, Context context) {
        this.list = data;
        this.approvalStatusLevelList = data1Bean;
        this.context = context;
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
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        // Captured at bind time; the click listener reports this value, not the holder's current
        // adapter position.
        final int pos=i;
        viewHolder.txtvwLeaveId.setText(String.valueOf(list.get(i).getLeave_Application_ID()));
        viewHolder.txtvwLeaveAppliedOn.setText(String.valueOf(list.get(i).getApplication_Date()));
        viewHolder.txtvwLeaveType.setText(String.valueOf(list.get(i).getLeave_Name()));
        viewHolder.txtvwLeavePeriod.setText(String.valueOf(list.get(i).getLeaveAppDays()));
        viewHolder.txtvwLeaveFrom.setText(String.valueOf(list.get(i).getFrom_Date()));
        viewHolder.txtvwLeaveTo.setText(String.valueOf(list.get(i).getTo_Date()));

        Log.d("datesst",""+list.get(i).getHalf_Leave_Date());

        // In both branches the text is blanked when the half-leave date equals the sentinel
        // string. Otherwise "Full Day" shows alone, and any other value X with date D shows as "X
        // on D".
        if(list.get(i).getLeave_Assign_As().equals("Full Day")){

            if (String.valueOf(list.get(i).getHalf_Leave_Date()).equalsIgnoreCase("01/01/1900")) {
                viewHolder.txtvwLeaveAssignedAs.setText("");

            } else {
                viewHolder.txtvwLeaveAssignedAs.setText(String.valueOf(list.get(i).getLeave_Assign_As()));

            }

        }else {

            if (String.valueOf(list.get(i).getHalf_Leave_Date()).equalsIgnoreCase("01/01/1900")) {
                viewHolder.txtvwLeaveAssignedAs.setText("");

            } else {
                viewHolder.txtvwLeaveAssignedAs.setText(list.get(i).getLeave_Assign_As() + " on " + list.get(i).getHalf_Leave_Date());

            }

        }
        // Must be set before the level loop, which compares the next entry's ID against it.
        lastId=list.get(i).getLeave_Application_ID();

        // Clears avatars left from an earlier bind of this holder so they are not stacked twice.
        viewHolder.levelContainer.removeAllViews();
        // Example: level IDs [7, 7, 9] on the row for application 7 give avatar, arrow, avatar. At
        // l=0 the next ID 7 matches, so an arrow follows; at l=1 the next ID is 9, so none does;
        // l=2 is skipped. Entries of one application therefore need to be next to each other.
        for (int l=0;l<approvalStatusLevelList.size();l++){
            if (list.get(i).getLeave_Application_ID()==approvalStatusLevelList.get(l).getLeave_Application_ID()){
                CircleImageView imageView=new CircleImageView(context);
                LinearLayout.LayoutParams layoutParams1= new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.gravity=Gravity.CENTER_VERTICAL;
                imageView.setLayoutParams(layoutParams1);
                imageView.requestLayout();
                // Plain LayoutParams sizes are in pixels, so each avatar is 100x100 px whatever
                // the screen density.
                LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(100,100);
                ImageView imageView1=new ImageView(context);
                imageView1.setLayoutParams(ll);
                Log.d("getimfpath",""+approvalStatusLevelList.get(l).getImage_Path());
                // Picasso loads the approver image in the background and crops it to a circle
                // through CircleTransformation.
                Picasso.get().load(approvalStatusLevelList.get(l).getImage_Path()).transform(new CircleTransformation()).into(imageView1);
                imageView.setImageResource(R.drawable.ic_arrow_forward_orange_24dp);
                viewHolder.levelContainer.addView(imageView1,ll);

                // Keeps l+1 inside the list, so the last entry never gets a trailing arrow.
                if (l<=approvalStatusLevelList.size()-2) {
                    if (lastId==approvalStatusLevelList.get(l+1).getLeave_Application_ID()){
                        viewHolder.levelContainer.addView(imageView,layoutParams1);
                    }
                }
            }
        }
        // The three status checks are independent; a status outside these three keeps whatever
        // icon and delete visibility the holder already had.
        if (list.get(i).getAppStatus().equals("Approved")) {

            viewHolder.imgvwLeaveStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
            viewHolder.imgvwLeaveDelete.setVisibility(View.GONE);
        }

        if (list.get(i).getAppStatus().equals("Pending")) {

            viewHolder.imgvwLeaveStatus.setBackgroundResource(R.drawable.ic_pending_orange_24dp);
            viewHolder.imgvwLeaveDelete.setVisibility(View.GONE);

        }
        if (list.get(i).getAppStatus().equals("Rejected")) {

            viewHolder.imgvwLeaveStatus.setBackgroundResource(R.drawable.ic_cross_red_24dp);
            viewHolder.imgvwLeaveDelete.setVisibility(View.GONE);

        }

        // lastPosition only grows, so a row animates only the first time it is bound while
        // scrolling forward.
        if (i > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            viewHolder.itemViewRow.startAnimation(animation);
            lastPosition = pos;
        }

        viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setOnclickLis!=null){
                    setOnclickLis.clickOnLeaveInfo(pos);
                }
            }
        });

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
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Looks up each child view once, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View itemViewRow;

        CardView card_view;
        public TextView txtvwLeaveId, txtvwLeaveType, txtvwLeaveFrom, txtvwLeaveTo;
        public TextView txtvwLeavePeriod, txtvwLeaveAppliedOn, txtvwLeaveAssignedAs;
        public ImageView imgvwLeaveStatus, imgvwLeaveDelete;
        public LinearLayout levelContainer;

        public ViewHolder(View view) {
            super(view);
            itemViewRow = view;
            card_view=view.findViewById(R.id.card_view);
            txtvwLeaveId = (TextView) itemViewRow.findViewById(R.id.txtvwLeaveId);
            txtvwLeaveAppliedOn = (TextView) itemViewRow.findViewById(R.id.txtvwLeaveAppliedOn);
            txtvwLeaveType = (TextView) itemViewRow.findViewById(R.id.txtvwLeaveType);
            txtvwLeavePeriod = (TextView) itemViewRow.findViewById(R.id.txtvwLeavePeriod);
            txtvwLeaveFrom = (TextView) itemViewRow.findViewById(R.id.txtvwLeaveFrom);
            txtvwLeaveTo = (TextView) itemViewRow.findViewById(R.id.txtvwLeaveTo);
            txtvwLeaveAssignedAs = (TextView) itemViewRow.findViewById(R.id.txtvwLeaveAssignedAs);
            imgvwLeaveStatus = (ImageView) itemViewRow.findViewById(R.id.imgvwLeaveStatus);
            imgvwLeaveDelete = (ImageView) itemViewRow.findViewById(R.id.imgvwLeaveDelete);
            levelContainer=itemViewRow.findViewById(R.id.levelContainer);
        }
    }

    /**
     * Stores the listener that card taps are passed to; while none is set, taps do nothing.
     */
    public void clickOnLeaveInfo(setOnclickLis setOnclickLis){
        this.setOnclickLis=setOnclickLis;
    }
    public setOnclickLis setOnclickLis;
    /**
     * Callback receiving the bind-time position of a tapped card.
     */
    public interface setOnclickLis{
        void clickOnLeaveInfo(int position);
    }
}
