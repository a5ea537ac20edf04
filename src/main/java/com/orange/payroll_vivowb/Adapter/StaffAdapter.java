/*
 * Supplies a fixed set of five drawables as circular, center-cropped image cells for an
 * AbsListView. getView builds a new CircleImageView on each call for the drawable at that
 * position.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.orange.payroll_vivowb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StaffAdapter extends BaseAdapter{
    private Context mContext;

    /**
     * app_icon_round appears at both position 0 and position 2; getCount follows the array's
     * length.
     */
    public Integer[] mThumbIds = {
            R.drawable.app_icon_round, R.drawable.camera_icon,R.drawable.app_icon_round,
            R.drawable.notification_icon,R.drawable.star,
    };

    public StaffAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        // Every item reports ID 0, so IDs don't tell items apart.
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleImageView imageView = new CircleImageView(mContext);
        imageView.setImageResource(mThumbIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These are raw pixels, not density-independent units, so the cell's size on screen
        // changes with screen density.
        imageView.setLayoutParams(new AbsListView.LayoutParams(120, 120));
        return imageView;
    }

}
