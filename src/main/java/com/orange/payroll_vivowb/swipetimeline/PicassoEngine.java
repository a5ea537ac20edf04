/*
 * Loads a URL into an ImageView with Picasso, resized to 250 by 250 and center-cropped, showing a
 * placeholder until the image arrives.
 */
package com.orange.payroll_vivowb.swipetimeline;

import android.widget.ImageView;

import com.orange.payroll_vivowb.R;
import com.squareup.picasso.Picasso;

class PicassoEngine implements ImageLoadingEngine {
    @Override
    public void onLoadImage(ImageView image, String url) {
        Picasso.get().load(url)
                .resize(250,250)
                .placeholder(R.drawable.timeline_card_placeholder)
                .centerCrop()
                .into(image);
    }
}
