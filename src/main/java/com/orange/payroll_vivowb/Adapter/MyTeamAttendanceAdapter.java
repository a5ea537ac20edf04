/*
 * Binds team-member attendance rows into a RecyclerView. Each row shows a profile image, the
 * employee code and name, and two status texts, with "-" standing in for a missing status. Tapping
 * a row's main image hides the two action cards of every row bound so far, then shows or hides
 * that row's own pair. The cards report taps through the registered setOnClickLis callback with
 * the bound position and a card label: "Regularization" for the first card and "History" for the
 * second.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.MyTeamAttendanceModel;
import com.orange.payroll_vivowb.Utils.ImageProcessor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyTeamAttendanceAdapter extends RecyclerView.Adapter<MyTeamAttendanceAdapter.ViewHolder> {

    public Context context;
    ViewHolder viewHolder;
    int lastPosition = -1;
    /**
     * Backing rows; getItemCount and onBindViewHolder read it directly, so the size and order here
     * are what the list shows.
     */
    private ArrayList<MyTeamAttendanceModel.DataBean> list;
    /**
     * Receives card taps; it is null until clickOnBtn(listener) is called, and the card handlers
     * skip the call while it stays null.
     */
    public MyTeamAttendanceAdapter.setOnClickLis setOnClickLis;

    public MyTeamAttendanceAdapter(ArrayList<MyTeamAttendanceModel.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Collects the cards from every bind so that a tap on any row's main image can hide all of
     * them; a recycled holder's cards are added again on each rebind.
     */
    ArrayList<View> oneList = new ArrayList<>();

    ArrayList<View> twoList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        final MyTeamAttendanceModel.DataBean myTeamAttendanceModel = list.get(position);

        ImageProcessor.loadImage(viewHolder.imgvwTeamProfilePic, myTeamAttendanceModel.getImagePath());

        // Code and name are shown only as a pair: both must be non-null and non-empty, otherwise
        // both fields are blanked so a recycled row keeps no text from its previous item.
        if (myTeamAttendanceModel.getEmpFullName() != null && myTeamAttendanceModel.getEmpFullName().length() > 0 && !myTeamAttendanceModel.getEmpFullName().equals("")
                && myTeamAttendanceModel.getAlphaEmpCode() != null && myTeamAttendanceModel.getAlphaEmpCode().length() > 0 && !myTeamAttendanceModel.getAlphaEmpCode().equals("")) {
            viewHolder.txtvwEmpName.setText(myTeamAttendanceModel.getAlphaEmpCode());
            viewHolder.txtvw_name.setText(myTeamAttendanceModel.getEmpFullName());

        } else {
            viewHolder.txtvwEmpName.setText("");
            viewHolder.txtvw_name.setText("");
        }
        // Example: status "P" with a null status2 shows "P" as the in time and "-" as the out
        // time.
        if (myTeamAttendanceModel.getStatus() != null && myTeamAttendanceModel.getStatus().length() > 0 && !myTeamAttendanceModel.getStatus().equals("")) {
            viewHolder.txtvwTeamInTime.setText(myTeamAttendanceModel.getStatus());
        } else {
            viewHolder.txtvwTeamInTime.setText("-");
        }
        Log.d("myTeamAttendanceDetail", myTeamAttendanceModel.getStatus() + " " + myTeamAttendanceModel.getStatus2());
        if (myTeamAttendanceModel.getStatus2() != null && myTeamAttendanceModel.getStatus2().length() > 0 && !myTeamAttendanceModel.getStatus2().equals("")) {
            viewHolder.txtvwTeamOutTime.setText(myTeamAttendanceModel.getStatus2());
        } else {
            viewHolder.txtvwTeamOutTime.setText("-");
        }


        // Tracked here so the main-image handler of any row can reach these cards.
        oneList.add(viewHolder.one);
        twoList.add(viewHolder.two);

        viewHolder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row counts as open only when both cards are visible; this is read before the
                // loops below, which hide this row's cards as well.
                final boolean wasOpen = viewHolder.one.getVisibility() == View.VISIBLE && viewHolder.two.getVisibility() == View.VISIBLE;
                for (int i = 0; i < oneList.size(); i++) {
                    // findViewById on the card returns the card itself, because a view matches its
                    // own id before searching children.
                    oneList.get(i).findViewById(R.id.one).setVisibility(View.INVISIBLE);
                }
                for (int i = 0; i < twoList.size(); i++) {
                    twoList.get(i).findViewById(R.id.two).setVisibility(View.INVISIBLE);
                }

                // The tracked loop has already hidden this row's cards too, so the state from
                // before the loop decides: open cards are closed, otherwise the else branch
                // opens them.
                if (wasOpen) {
                    viewHolder.one.animate().alpha(0.0f).start();
                    viewHolder.one.setVisibility(View.INVISIBLE);
                    viewHolder.two.animate().alpha(0.0f).start();
                    viewHolder.two.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.one.animate().alpha(1.0f).start();
                    viewHolder.one.setVisibility(View.VISIBLE);
                    viewHolder.two.animate().alpha(1.0f).start();
                    viewHolder.two.setVisibility(View.VISIBLE);
                }
            }
        });


        // position is the value captured when this holder was bound; each rebind installs new
        // listeners carrying the new position.
        viewHolder.one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClickLis != null) {
                    setOnClickLis.clickOnBtn(position, "Regularization");
                }
            }
        });
        viewHolder.two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClickLis != null) {
                    setOnClickLis.clickOnBtn(position, "History");
                }
            }
        });


    }

    @Override
    public MyTeamAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myteam_attendance, parent, false);
        return new MyTeamAttendanceAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView) has set itemView, so these lookups search
         * the inflated row.
         */
        public TextView txtvwEmpName = itemView.findViewById(R.id.txtvw_teamEmpName);
        public TextView hInTxt = itemView.findViewById(R.id.hInTxt);
        public TextView hOutTxt = itemView.findViewById(R.id.hOutTxt);
        public TextView txtvw_name = itemView.findViewById(R.id.txtvw_name);
        public TextView txtvwTeamInTime = itemView.findViewById(R.id.txtvwTeamInTime);
        public TextView txtvwTeamOutTime = itemView.findViewById(R.id.txtvwTeamOutTime);
        private CircleImageView imgvwTeamProfilePic = itemView.findViewById(R.id.team_profilePic);
        private RelativeLayout myAttendanceLayout = itemView.findViewById(R.id.myAttendanceLayout);
        ImageView main = itemView.findViewById(R.id.main);
        CardView one = itemView.findViewById(R.id.one);
        CardView two = itemView.findViewById(R.id.two);
        CardView main1;
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Only stores the listener despite its name; passing null stops the card callbacks.
     */
    public void clickOnBtn(MyTeamAttendanceAdapter.setOnClickLis setOnClickLis) {
        this.setOnClickLis = setOnClickLis;
    }

    /**
     * Callback for card taps; cardType is "Regularization" for the first card and "History" for
     * the second.
     */
    public interface setOnClickLis {

        void clickOnBtn(int pos, String cardType);
    }

}
