/*
 * Flattens a list of sections into adapter rows: each section takes one header row followed by one
 * row per child. getItemCount sums those rows, while getItemViewType and onBindViewHolder map a
 * flat position back to a section and child through locate. They then hand off to the subclass's
 * abstract create and bind methods.
 */
package com.orange.payroll_vivowb.SectionedRecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows a list of sections as one list: each section's header row followed by a row per child
 * item. Subclasses create and bind the two kinds of rows.
 */
public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows report type 0 and child rows type 1; onCreateViewHolder picks the subclass
     * factory from this value.
     */
    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    private Context context;
    private List<S> sectionItemList;

    public SectionRecyclerViewAdapter(Context context, List<S> sectionItemList) {
        this.context = context;
        this.sectionItemList = sectionItemList;
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    /**
     * Section index and child index of a row; the child index is -1 for the section's header.
     */
    private int[] locate(int position) {
        // Walks the sections in order, subtracting each section's rows (header plus children)
        // until the position falls inside one. With sections of 2 and 3 children, position 4 is
        // past section 0's 3 rows, leaving 1, which is section 1, child 0; position 3 leaves 0,
        // which is section 1's header. Every call costs time linear in the number of sections.
        for (int section = 0; section < sectionItemList.size(); section++) {
            int children = sectionItemList.get(section).getChildItems().size();
            if (position <= children) {
                return new int[]{section, position - 1};
            }
            position -= children + 1;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Sections of 2 and 3 children give 3 + 4 = 7 rows; a section with no children still adds
        // its header row.
        for (S section : sectionItemList) {
            count += 1 + section.getChildItems().size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION ? onCreateSectionViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked casts rely on the subclass factories returning SVH for headers and CVH for
        // children.
        int[] at = locate(position);
        S section = sectionItemList.get(at[0]);
        if (at[1] < 0) {
            onBindSectionViewHolder((SVH) holder, at[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], section.getChildItems().get(at[1]));
        }
    }
}
