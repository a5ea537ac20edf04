package com.orange.payroll_vivowb.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;

/**
 * Holds a section header's title text and its card.
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {

        TextView name;
         CardView cardViewSection;

        public SectionViewHolder(View itemView) {
                super(itemView);
            name =  itemView
                    .findViewById(R.id.sectionHeader);
            cardViewSection= itemView
                    .findViewById(R.id.cardViewSection);

        }



}
