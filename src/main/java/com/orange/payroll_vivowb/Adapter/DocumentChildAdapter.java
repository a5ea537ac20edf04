/*
 * RecyclerView adapter for the document rows of one section, each row inflated from
 * document_item_list. Binding picks the title, optional tooltip line and text colour from the
 * item's document type and read flag. The download and view icons are shown or hidden according to
 * two global Constant flags. Taps on the row or the view icon call onItemView, and taps on the
 * download icon call onItemDownload, each with the position captured at bind time. Rows bound at a
 * position higher than any seen before slide in with an animation.
 */
package com.orange.payroll_vivowb.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SectionHeaderDocument;
import com.orange.payroll_vivowb.Utils.Constant;

import java.util.List;

public class DocumentChildAdapter extends RecyclerView.Adapter<DocumentChildAdapter.ViewHolder>{
    /**
     * Static, so the last constructor call replaces it; each adapter shows its own childItemList.
     */
    public static List<SectionHeaderDocument.Child> sectionHeaderItemList;
    /**
     * The list this instance binds from; getItemCount and onBindViewHolder read only this one,
     * never the static field.
     */
    private final List<SectionHeaderDocument.Child> childItemList;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    int lastPosition = -1;

    /**
     * Null until setOnItemClickListener is called; while null, taps still update selectedPosition
     * but notify no one.
     */
    private OnItemClickListener mListener;
    private ProgressDialog progressDialog;
    public Context context;
    private String docFileName;
    ViewHolder viewHolder;
    /**
     * Position of the last tapped row, set by the row and view-icon click handlers.
     */
    int selectedPosition = 0;

    /**
     * Callbacks receive the tapped view and the adapter position recorded when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemView(View view, int position);
        void onItemDownload(View view, int position);

    }

    /**
     * Can be set after binding, because each click handler reads mListener at tap time, not at
     * bind time.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener mOnItemClickLister;


        public TextView txtvwItemName;
        public TextView txtvwFileName;

        public ImageView imgvwDownload;
        private RelativeLayout childLayout;
        public ImageView imageViewView;

        public ViewHolder(View view) {
            super(view);

            txtvwItemName = (TextView) view.findViewById(R.id.txtvwItemName);
            txtvwFileName = (TextView) view.findViewById(R.id.txtvwFileName);
            imgvwDownload = (ImageView) view.findViewById(R.id.imageViewDownload);
            imageViewView = (ImageView) view.findViewById(R.id.imageViewView);
            childLayout = (RelativeLayout) view.findViewById(R.id.childLayout) ;

        }
    }

    @Override
    public int getItemCount() {
        return childItemList.size();
    }

    public DocumentChildAdapter(Context context, List<SectionHeaderDocument.Child> sectionHeaderList) {
        super();

        // Keeps this adapter's own list and also assigns the shared static list.
        this.childItemList = sectionHeaderList;
        this.sectionHeaderItemList = sectionHeaderList;
        // Context is kept for loading the row animation in onBindViewHolder.
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The local name shadows the static field, so binding always reads this adapter's own
        // list.
        List<SectionHeaderDocument.Child> sectionHeaderItemList = childItemList;

        // Rows whose type is exactly "My Document" show the tooltip as a second line, but only
        // when it is non-null and non-empty. The title is always black.
        if (sectionHeaderItemList.get(position).getDocType().equals("My Document")) {
            if ((sectionHeaderItemList.get(position).getDoc_Tooltip() != null) && !sectionHeaderItemList.get(position).getDoc_Tooltip().equals("")) {
                holder.txtvwFileName.setVisibility(View.VISIBLE);
                holder.txtvwFileName.setText(sectionHeaderItemList.get(position).getDoc_Tooltip());
                holder.txtvwFileName.setTextColor(Color.BLACK);
            } else {
                holder.txtvwFileName.setVisibility(View.GONE);
            }

            holder.txtvwItemName.setText(sectionHeaderItemList.get(position).getDoc_Title());
            holder.txtvwItemName.setTextColor(Color.BLACK);

        } else {
            // Other document types never show the second line. The title is black when
            // Is_Mobile_Read is 0 and gray for any other value, e.g. 1 gives gray.
            holder.txtvwFileName.setVisibility(View.GONE);

            if (sectionHeaderItemList.get(position).getIs_Mobile_Read() == 0) {
                holder.txtvwItemName.setText(sectionHeaderItemList.get(position).getDoc_Title());
                holder.txtvwItemName.setTextColor(Color.BLACK);
            } else {
                holder.txtvwItemName.setText(sectionHeaderItemList.get(position).getDoc_Title());
                holder.txtvwItemName.setTextColor(Color.GRAY);
            }
        }



        // Both flags are global and read on every bind, so a change shows only on rows bound
        // afterwards.
        if (!Constant.DOCUMENT_FLAG_SAVE) {
            holder.imgvwDownload.setVisibility(View.GONE);

        } else {
            holder.imgvwDownload.setVisibility(View.VISIBLE);
        }

        if (!Constant.DOCUMENT_FLAG_VIEW) {
            holder.imageViewView.setVisibility(View.GONE);

        } else {
            holder.imageViewView.setVisibility(View.VISIBLE);
        }


        // Each handler captures this bind's position. notifyDataSetChanged rebinds every visible
        // row, which also reattaches fresh listeners.
        holder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // updating old as well as new positions
                selectedPosition = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemView(view, position);
                }
            }
        });

        holder.imageViewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updating old as well as new positions
                selectedPosition = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemView(view, position);
                }

            }
        });

        holder.imgvwDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A view keeps one click listener, so this assignment replaces the empty one set just
        // above.
        holder.imgvwDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemDownload(view, position);
                }
            }
        });

        // Here you apply the animation when the view is bound
        if (position > lastPosition) {
            // Rebinding does not reset lastPosition. If rows 0 to 5 have been bound, rebinding row
            // 3 does not animate, but row 6 does.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.document_item_list, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }


}
