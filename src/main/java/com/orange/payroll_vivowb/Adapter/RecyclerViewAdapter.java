/*
 * Shows gallery entries as thumbnails. Entries whose type is "Images" are loaded from their
 * document path through Glide; any other entry shows a stored bitmap, dimmed, with a video marker
 * visible. Tapping a cell notifies the ItemListener and then opens GalleryImageViewActivity with
 * the entry's path, sharing the thumbnail in a scene transition. The context is cast to Activity
 * for that transition, so it has to be one.
 */
package com.orange.payroll_vivowb.Adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orange.payroll_vivowb.Activity.GalleryImageViewActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.GallaryResponsemodel;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    ArrayList<GallaryResponsemodel.DataBean> mValues;
    Context mContext;
    /**
     * Also gates navigation: with a null listener, a tap neither notifies anyone nor opens the
     * viewer.
     */
    protected ItemListener mListener;

    public RecyclerViewAdapter(Context context, ArrayList<GallaryResponsemodel.DataBean> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;

    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contactView = inflater.inflate(R.layout.cell_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Any failure in setData, such as a null gallery type, is printed and the row is cleared.
        try {
            viewHolder.setData(mValues.get(position));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Glide.with(mContext).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
            viewHolder.image_video.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;

        GallaryResponsemodel.DataBean item;

        public ImageView image_video;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole cell is the click target, and onClick reads the item stored by the latest
            // setData.
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.img);

            image_video = itemView.findViewById(R.id.image_video);


        }

        public void setData(GallaryResponsemodel.DataBean item) throws Throwable {
            this.item = item;

            // The type check is case-sensitive: "images" or any other value takes the bitmap and
            // video branch.
            if (item.getGalleryType().equals("Images")) {
                // thumbnail(0.5f) shows a half-size version first while the full image loads.
                Glide.with(mContext).load(item.getDocPath()).thumbnail(0.5f).into(imageView);
                image_video.setVisibility(View.GONE);
            } else {
                imageView.setImageBitmap(item.getBitmap());
                image_video.setVisibility(View.VISIBLE);
                // Dims the bitmap to 0.4 alpha beneath the now-visible video marker.
                imageView.setAlpha(0.4f);

            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(item);
                Intent intent = new Intent(mContext, GalleryImageViewActivity.class);
                // The viewer receives the document path under the "image" extra, for video entries
                // as well.
                intent.putExtra("image", item.getDocPath());
                ImageView imagerView = imageView;
                String transitionName = mContext.getString(R.string.square_blue_name);
                // Uses the square_blue_name string as the transition name, which the target view
                // must share for the shared-element animation to connect.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, imagerView, transitionName);
                mContext.startActivity(intent, options.toBundle());
            }

        }
    }


    public interface ItemListener {
        void onItemClick(GallaryResponsemodel.DataBean item);
    }
}
