/*
 * Lists the users who liked an item, showing each name next to a round avatar. Glide loads the
 * avatar, showing a default drawable while loading or when the load fails.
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
import com.orange.payroll_vivowb.ResponseModel.LikeInformation;

import java.util.ArrayList;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.Viewholder> {
    Context mContext;
    /**
     * Kept by reference; getItemCount reads its current size.
     */
    ArrayList<LikeInformation> likeListArr;


    public LikeAdapter(Context mContext, ArrayList<LikeInformation> likeListArr) {
        this.mContext = mContext;
        this.likeListArr = likeListArr;
    }

    @Override
    public LikeAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.design_like, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LikeAdapter.Viewholder viewholder, int i) {
        viewholder.likenameTxtView.setText(likeListArr.get(i).getName());

        // Glide loads the image in the background and crops it to a circle. RESOURCE keeps the
        // transformed result in the disk cache, so later binds need not decode it again.
        Glide.with(mContext).load(likeListArr.get(i).getLikeImage()).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().error(R.drawable.emp_default)
                .placeholder(R.drawable.emp_default)).apply(RequestOptions.circleCropTransform()).into(viewholder.likeImageViewUser);
    }

    @Override
    public int getItemCount() {
        return likeListArr.size();
    }

    /**
     * Looks up the avatar and name views once for each inflated row.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView likeImageViewUser;
        TextView likenameTxtView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            likeImageViewUser = itemView.findViewById(R.id.likeImageViewUser);
            likenameTxtView = itemView.findViewById(R.id.likenameTxtView);
        }
    }
}
