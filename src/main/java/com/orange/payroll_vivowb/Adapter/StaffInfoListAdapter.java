/*
 * Shows staff members in a RecyclerView with a photo and full name, and lets the list be narrowed
 * by a search text. Two lists are kept: the full list passed in, and a filtered list that the
 * binding, the item count and the clicks all read. getFilter builds the narrowed list, and
 * publishResults swaps it in and redraws. A click on a row is reported to the registered listener
 * as that staff member's index in the full list, not its position on screen, so the caller can
 * index its own unfiltered data.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.StaffInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StaffInfoListAdapter extends RecyclerView.Adapter<StaffInfoListAdapter.Viewholder> implements Filterable {

    Context mContext;
    /**
     * mArrayList is the full list and is never replaced here. mFilteredList starts as that same
     * list object and is later replaced by each filter result, so until a filter runs both names
     * refer to one list.
     */
    private ArrayList<StaffInfo> mArrayList, mFilteredList;
    private setOnClickLis onClickLis;

    public StaffInfoListAdapter(Context mContext, ArrayList<StaffInfo> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mFilteredList = mArrayList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.design_staff_info_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, final int position) {

        // Glide loads the staff member's image path into the circular view, showing emp_default
        // while it loads and again if the load fails.
        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        RequestOptions.placeholderOf(R.drawable.emp_default)
                                .error(R.drawable.emp_default)
                )
                .load(mFilteredList.get(position)
                        .getImage_Path())
                .into(viewholder.staffMemeberImgView);

        viewholder.staffMemeberNameTxtView.setText(mFilteredList.get(position).getEmp_Full_Name());

        viewholder.staffInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLis != null) {
                    Log.d("clickcall","click");
                    Log.i("position","***********"+mFilteredList.get(position).getEmp_Full_Name());
                    // The row's position counts within the filtered list, so it is turned back
                    // into an index in the full list. For example, if a search leaves only the
                    // sixth staff member, filtered position 0 becomes 5. indexOf returns the first
                    // element equal to the item, so two equal entries both report the lower index.
                    onClickLis.clickOnStaffInfo(mArrayList.indexOf(mFilteredList.get(position)));
            }
        }});
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<StaffInfo> resultList;
                // An empty query hands back the full list itself rather than a copy, which
                // restores the complete list on the next publish.
                if (charString.isEmpty()) {
                    resultList = mArrayList;
                } else {
                    ArrayList<StaffInfo> filteredList = new ArrayList<>();
                    for (StaffInfo staffInfo : mArrayList) {
                        // The match is case-insensitive on either the full name or the blood
                        // group. The query "ab" keeps both a name like "Abdul" and a blood group
                        // of "AB+".
                        if (staffInfo.getEmp_Full_Name().toLowerCase().contains(charString.toLowerCase()) || staffInfo.getBlood_Group().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(staffInfo);
                        }
                        Log.d("contactListFilteredd", "" + filteredList.size());
                    }
                    // The result is handed to publishResults, which sets mFilteredList on the
                    // main thread together with notifyDataSetChanged.
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. It replaces the filtered list with the result of
                // performFiltering and then redraws every row.
                mFilteredList = (ArrayList<StaffInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Registers the row-click listener. Until it is called, onClickLis stays null and clicks do
     * nothing.
     */
    public void clickOnStaffInfo(setOnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    public interface setOnClickLis {
        void clickOnStaffInfo(int position);
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        CircleImageView staffMemeberImgView;
        TextView staffMemeberNameTxtView,staffBlood_GroupTxtView;
        LinearLayout staffInfoView;



        public Viewholder(View itemView) {
            super(itemView);

            staffMemeberImgView = (CircleImageView) itemView.findViewById(R.id.staffMemeberImgView);
            staffMemeberNameTxtView = (TextView) itemView.findViewById(R.id.staffMemeberNameTxtView);
            staffInfoView = (LinearLayout) itemView.findViewById(R.id.staffInfoView);

        }
    }
}
