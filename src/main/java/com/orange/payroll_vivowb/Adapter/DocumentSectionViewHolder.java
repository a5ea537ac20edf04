/*
 * Keeps the section header TextView and its CardView, found by ID in one row view, for
 * package-level adapters that bind section rows.
 */
package com.orange.payroll_vivowb.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;

public class DocumentSectionViewHolder extends RecyclerView.ViewHolder {

   TextView name;
   CardView cardViewSection;

    public DocumentSectionViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.sectionHeader);
        cardViewSection = (CardView) itemView.findViewById(R.id.cardViewSection);
    }
}
