/*
 * Shows gallery entries as RecyclerView cells. Entries typed "Images" load their DocPath through
 * Glide, half-resolution thumbnail first, and hide the progress bar once loading ends either way.
 * Every other type gets a fixed video drawable at 0.4 alpha with the video marker shown.
 * RecyclerTouchListener is attached to the RecyclerView separately and turns taps and long presses
 * on a child view into ClickListener calls carrying that child's position, without consuming the
 * touch stream.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.GallaryResponsemodel;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The caller's list, held by reference, so the caller's changes appear on the next bind.
     */
    ArrayList<GallaryResponsemodel.DataBean> mValues;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView image_pic;
        public ImageView image_video;
        public ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            image_pic = view.findViewById(R.id.img);
            image_video = view.findViewById(R.id.image_video);
            progressBar = view.findViewById(R.id.progress);
        }
    }

    public GalleryAdapter(Context context, ArrayList<GallaryResponsemodel.DataBean> mValues) {
        mContext = context;
        this.mValues = mValues;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        GallaryResponsemodel.DataBean data = mValues.get(position);

        // A case-sensitive match: only the exact text "Images" counts as an image, and anything
        // else is treated as a video.
        if (data.getGalleryType().equals("Images")){
            holder.image_video.setVisibility(View.GONE);
            holder.image_pic.setAlpha(1f);
            // thumbnail(0.5f) first shows the image at half resolution while the full image loads.
            Glide.with(mContext)
                    .load(data.getDocPath())
                    .thumbnail(0.5f)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still apply its own failure handling to
                            // the target; only the progress bar is hidden here.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide set the loaded drawable on the view
                            // itself.
                            return false;
                        }
                    })
                    .into(holder.image_pic);
        }else {
            // Clearing cancels any image load still running for this recycled holder, so a late
            // result cannot replace the video drawable.
            Glide.with(mContext).clear(holder.image_pic);
            holder.image_pic.setImageResource(R.drawable.video_marketing);
            holder.image_video.setVisibility(View.VISIBLE);
            // The image branch restores full alpha, so a recycled holder that showed a video
            // does not keep 0.4 when it later shows an image.
            holder.image_pic.setAlpha(0.4f);
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private GalleryAdapter.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final GalleryAdapter.ClickListener clickListener) {
            this.clickListener = clickListener;
            // onSingleTapUp returns true so the detector's onTouchEvent reports true on the
            // finger-up of a tap; that return value is what triggers onClick below.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long press is mapped to the child under the finger at the moment the
                    // press is recognised.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of short-circuit evaluation, the detector is fed events only when a child is
            // under the finger and a listener exists, so gestures over empty space are never seen
            // by it.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Never intercepting leaves scrolling and the children's own touch handling intact.
            return false;

        }

        /**
         * Left empty because onInterceptTouchEvent never returns true, so events are never routed
         * here.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Receives the tapped or long-pressed child view and its position in the RecyclerView.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

}
