/*
 * Shows one row per header from contactListFiltered, which starts as a copy of the given header
 * list. Each bound row gets its own horizontal RecyclerView with a HorizontalRecyclerViewAdapter
 * over that header's objects, taken from TimeLineConfig.dataMap. The filter always scans the full
 * headerList and builds a new list; publishResults swaps that list in and redraws every row, so
 * adapter positions index the filtered list. dataMap must already hold each header when a row is
 * bound or filtered.
 */
package com.orange.payroll_vivowb.swipetimeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per timeline group: its header and a horizontal list of the group's objects from
 * TimeLineConfig. The filter keeps the groups whose header, or one of whose objects' title or
 * location, contains the search text.
 */
public class VerticalRecyclerViewAdapter extends RecyclerView.Adapter<VerticalRecyclerViewAdapter.ViewHolder> implements Filterable {

    private Context context;
    private List<String> headerList;
    public List<String> contactListFiltered;

    public VerticalRecyclerViewAdapter(Context context, List<String> headerList) {
        this.context = context;
        this.headerList = headerList;
        // This is a copy, so filtering never alters the caller's list, and headerList stays the
        // source that every search starts from.
        this.contactListFiltered = new ArrayList<>(headerList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_timeline_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String header = contactListFiltered.get(position);
        holder.dateTxtView.setText(header);
        // A fresh layout manager and adapter are set on each bind because a recycled holder may
        // have shown another group.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(new HorizontalRecyclerViewAdapter(TimeLineConfig.dataMap.get(header)));
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lower-casing the query once, together with matches lower-casing each text, makes
                // the search case-insensitive; for example, "MAR" matches a header containing
                // "Mar".
                String query = constraint.toString().toLowerCase(Locale.getDefault());
                List<String> filtered = new ArrayList<>();
                for (String header : headerList) {
                    // A header match adds the group without scanning its objects, and continue
                    // stops the group being added a second time.
                    if (matches(header, query)) {
                        filtered.add(header);
                        continue;
                    }
                    // break after the first matching object, so each header appears at most once
                    // and in headerList order.
                    for (TimelineObject object : TimeLineConfig.dataMap.get(header)) {
                        if (matches(object.getTitle(), query) || matches(object.getLocation(), query)) {
                            filtered.add(header);
                            break;
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The reference is replaced rather than edited, and every row is redrawn because
                // any number of groups may have come or gone.
                contactListFiltered = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean matches(String text, String query) {
        // A null title or location counts as no match. An empty query matches any non-null text,
        // so clearing the search brings every header back.
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView dateTxtView;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateTxtView = itemView.findViewById(R.id.dateTxtView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
