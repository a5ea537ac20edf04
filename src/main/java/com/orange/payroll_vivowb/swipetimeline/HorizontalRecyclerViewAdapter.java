/*
 * Binds a list of timeline objects to card views in a RecyclerView. Each card shows a "Clocked - "
 * label with the title, the time with the minutes padded to two digits, and the location with its
 * first seven characters dropped. The distributor and outlet lines appear only when the static
 * is_vertical flag on AttandanceHistoryActivity is nonzero. Clicks and long clicks pass the bound
 * object to the listener held by TimeLineConfig, but only if a listener was set when the card was
 * bound.
 */
package com.orange.payroll_vivowb.swipetimeline;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Activity.AttandanceHistoryActivity;
import com.orange.payroll_vivowb.R;

import java.util.ArrayList;

class HorizontalRecyclerViewAdapter extends RecyclerView.Adapter<HorizontalRecyclerViewAdapter.HorizontalRecyclerViewHolder>{

    /**
     * The empty list here is always replaced by the constructor argument.
     */
    ArrayList<TimelineObject> list = new ArrayList<>();

    /**
     * Keeps the caller's list by reference without copying it, so the caller and the adapter share
     * one list.
     */
    public HorizontalRecyclerViewAdapter(ArrayList<TimelineObject> list){
        this.list = list;
    }

    @NonNull
    @Override
    public HorizontalRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_timeline_layout,parent,false);
        return new HorizontalRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalRecyclerViewHolder holder, int position) {
        // getTitle, getLocation and getTime must not return null, because isEmpty is called on
        // their results directly; an empty string counts as missing.
        boolean hasTitle = !list.get(position).getTitle().isEmpty();
        boolean hasLocation = !list.get(position).getLocation().isEmpty();
        boolean hasTime = !list.get(position).getTime().isEmpty();

        Log.d("getinfo",list.get(position).getLocation()+" "+list.get(position).getTitle());

        // With no title the label reads just "Clocked - ".
        if(!hasTitle){
            holder.In_Out_FlagTxtView.setText("Clocked - ");
        }else {
            holder.In_Out_FlagTxtView.setText("Clocked - "+list.get(position).getTitle());
        }
        Log.e("mytag","time:::"+String.valueOf(list.get(position)));
        // The time must contain a colon, or strings[1] is out of range. For example, "9:5" splits
        // into "9" and "5", which shows as "9:05", and anything after a second colon is dropped,
        // so "10:30:00" shows as "10:30".
        String[] strings = list.get(position).getTime().split(":");
        if(strings[1].length()==1){
            strings[1]="0"+strings[1];
        }
        holder.timeTxtView.setText(strings[0]+":"+strings[1]);

        if(!hasLocation){
            holder.locationTxtView.setText("--");
        }else {
            // The location must be at least seven characters long, or substring throws; a location
            // of exactly seven characters shows as empty.
            String location=list.get(position).getLocation();
            // skip the fixed 7-character prefix of the location text
            holder.locationTxtView.setText(location.substring(7));
        }

        // The static flag is read again on every bind; 0 hides both the distributor and outlet
        // lines.
        if (AttandanceHistoryActivity.is_vertical == 0) {
            holder.distributorTxtvw.setVisibility(View.GONE);
            holder.outletTxtvw.setVisibility(View.GONE);
        } else {
            holder.distributorTxtvw.setVisibility(View.VISIBLE);
            holder.outletTxtvw.setVisibility(View.VISIBLE);
            // A null or empty name shows "--" in place of the value.
            if (list.get(position).getVerticalName() != null && list.get(position).getVerticalName().length() > 0 && !list.get(position).getVerticalName().equalsIgnoreCase("")) {
                holder.distributorTxtvw.setText("Distributor: "+list.get(position).getVerticalName());
            } else {
                holder.distributorTxtvw.setText("Distributor: --");
            }
            if (list.get(position).getSubVerticalName() != null && list.get(position).getSubVerticalName().length() > 0 && !list.get(position).getSubVerticalName().equalsIgnoreCase("")) {
                holder.outletTxtvw.setText("Outlet: "+list.get(position).getSubVerticalName());
            } else {
                holder.outletTxtvw.setText("Outlet: --");
            }
        }

        // The listener is checked once per bind; if it is null, no click handlers are attached in
        // this call.
        if(TimeLineConfig.getListener()!=null){

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the card is bound, and the list is read again
                    // at click time.
                    TimeLineConfig.getListener().onTimelineObjectClicked(list.get(position));
                }
            });

            holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    TimeLineConfig.getListener().onTimelineObjectLongClicked(list.get(position));
                    // Returning true consumes the long press, so a normal click does not fire as
                    // well.
                    return true;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so nothing is bound.
        if(list == null)
            return 0;
        return list.size();
    }

    @Override
    public void onViewRecycled(@NonNull HorizontalRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Looks up the card's views once per inflated layout, so binds can reuse them without further
     * findViewById calls.
     */
    public class HorizontalRecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView In_Out_FlagTxtView,timeTxtView,locationTxtView,distributorTxtvw,outletTxtvw;
        public CardView cardView;

        public HorizontalRecyclerViewHolder(View view){
            super(view);
            In_Out_FlagTxtView = (TextView) view.findViewById(R.id.In_Out_FlagTxtView);
            timeTxtView = (TextView) view.findViewById(R.id.timeTxtView);
            locationTxtView = (TextView) view.findViewById(R.id.locationTxtView);
            cardView = (CardView)view.findViewById(R.id.timeline_obj_cardview);
            distributorTxtvw = (TextView)view.findViewById(R.id.distributorTxtView);
            outletTxtvw = (TextView)view.findViewById(R.id.outletTxtView);
        }

    }
}
