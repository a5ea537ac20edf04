/*
 * Holds the section header text, card and download icon found by ID in one row view. The fields
 * are package-private, so adapters in this package can fill them without repeated findViewById
 * calls.
 */
package com.orange.payroll_vivowb.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;

public class DocumentChildViewHolder extends RecyclerView.ViewHolder {

   TextView name;
   ImageView imageViewDownload;
   CardView cardViewSection;

    public DocumentChildViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.sectionHeader);
        cardViewSection = (CardView) itemView.findViewById(R.id.cardViewSection);
        imageViewDownload = (ImageView) itemView.findViewById(R.id.imageViewDownload);
    }
}
