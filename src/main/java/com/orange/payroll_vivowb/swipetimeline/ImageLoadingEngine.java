/*
 * Abstracts loading an image from a URL into an ImageView.
 */
package com.orange.payroll_vivowb.swipetimeline;

import android.widget.ImageView;

public interface ImageLoadingEngine {
    void onLoadImage(ImageView imageView,String url);
}
