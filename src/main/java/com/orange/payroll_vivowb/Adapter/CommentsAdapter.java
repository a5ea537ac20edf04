/*
 * Shows comments in rows with the author's name, the comment text and a circular author photo
 * loaded by Glide. A missing or failing photo, and one still loading, shows the same default
 * image. The delete icon appears only when the comment's author id matches the logged-in id stored
 * in the same comment. A tap on it reports the row position through the listener set with
 * clickForDelete, and that listener does the removal.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommentModel;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.Viewholder> {
    Context mContext;
    ArrayList<CommentModel> commentArrList;
    /**
     * Delete-tap listener; while it is null, taps on the delete icon are ignored.
     */
    public setOnClickLis setOnClickLis;
    public interface setOnClickLis {
        public void clickForDelete(int pos);
    }
    /**
     * Registers the delete listener, replacing any earlier one.
     */
    public void clickForDelete(setOnClickLis setOnClickLis1) {
        this.setOnClickLis = setOnClickLis1;
    }


    public CommentsAdapter(Context mContext, ArrayList<CommentModel> commentArrList) {
        this.mContext = mContext;
        this.commentArrList = commentArrList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.comments_design_item, parent, false );
        return new CommentsAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        // The position is copied into a local so the anonymous click listener can capture it. The
        // captured index is correct only until the list changes without a rebind.
        int valueItem = position;

        viewholder.userNameTxtView.setText(commentArrList.get(position).getName());
        viewholder.commentTxtView.setText(commentArrList.get(position).getCommentMsg());

        // RESOURCE disk caching stores the transformed image, so later loads skip the crop. The
        // error and placeholder drawables are the same, so a failed load looks like one still
        // loading.
        Glide.with(mContext).load( commentArrList.get(position).getPhoto() )
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().error(R.drawable.emp_default).
                placeholder(R.drawable.emp_default)).apply(RequestOptions.circleCropTransform()).into(viewholder.imageViewUser);

        viewholder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClickLis != null) {
                    setOnClickLis.clickForDelete(valueItem);
                }
            }
        });

        // Comment author id and logged-in id are compared without regard to case; commentEmpId must
        // not be null.
        String commentEmpId = commentArrList.get( position ).getEmp_Id_Comment();
        String loginEmpId = commentArrList.get( position).getLogin_Emp_Id();

        // Visibility is set in both branches so a recycled row never keeps the previous comment's
        // state. GONE also removes the icon's space.
        if (commentEmpId.equalsIgnoreCase(loginEmpId))
        {
            viewholder.deleteImg.setVisibility(View.VISIBLE);
        }else{
            viewholder.deleteImg.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is read without a check.
        return commentArrList.size();
    }

    /**
     * Non-static inner class, so each holder holds a reference to the adapter.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView deleteImg, imageViewUser;
        TextView userNameTxtView, userDetailTxtView, commentTxtView;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            imageViewUser = itemView.findViewById(R.id.imageViewUser);
            userNameTxtView = itemView.findViewById(R.id.userNameTxtView);
            userDetailTxtView = itemView.findViewById(R.id.userDetailTxtView);
            commentTxtView = itemView.findViewById(R.id.commentTxtView);
        }
    }
}
