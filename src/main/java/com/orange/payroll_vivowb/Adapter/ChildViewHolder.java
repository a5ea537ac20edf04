/*
 * Caches the card's views once, when the row is inflated, so an adapter can bind a card without
 * repeated findViewById calls. These cover the name, designation, date, branch, year count and its
 * title, the like and comment counters, the user and like/unlike icons, and the like, comment and
 * footer areas. Fields are package-private, so only classes in this package can reach them.
 */
package com.orange.payroll_vivowb.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;

/**
 * Holder for one birthday/anniversary card of the events list (R.layout.item_layout).
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each lookup needs a matching id in the inflated layout; if the layout lacks that id,
     * findViewById returns null and the field stays null.
     */
    TextView textViewUserName, textViewDesignation, textViewBirthDate, textViewBranchName, textViewYears,
            textViewYearsTitle, likeCountTxt, likeCommentCountTxtview, likeOption;
    ImageView imageViewUser, imageViewUtil, imageViewLike, imageViewUnLike;
    View likeUnlikeview, mainLikeUnlikeview, commentArea, footerView;

    public ChildViewHolder(View itemView) {
        super(itemView);
        textViewUserName = itemView.findViewById(R.id.textViewUserName);
        textViewDesignation = itemView.findViewById(R.id.textViewDesignation);
        textViewBirthDate = itemView.findViewById(R.id.textViewBirthDate);
        textViewBranchName = itemView.findViewById(R.id.textViewBranchName);
        textViewYears = itemView.findViewById(R.id.textViewYears);
        textViewYearsTitle = itemView.findViewById(R.id.textViewYearsTitle);
        likeCountTxt = itemView.findViewById(R.id.likeCountTxt);
        likeCommentCountTxtview = itemView.findViewById(R.id.likeCommentCountTxtview);
        likeOption = itemView.findViewById(R.id.likeOption);
        imageViewUser = itemView.findViewById(R.id.imageViewUser);
        imageViewUtil = itemView.findViewById(R.id.imageViewUtil);
        imageViewLike = itemView.findViewById(R.id.imageViewLike);
        imageViewUnLike = itemView.findViewById(R.id.imageViewUnLike);
        likeUnlikeview = itemView.findViewById(R.id.likeUnlikeview);
        mainLikeUnlikeview = itemView.findViewById(R.id.mainLikeUnlikeview);
        commentArea = itemView.findViewById(R.id.commentArea);
        footerView = itemView.findViewById(R.id.footerView);
    }
}
