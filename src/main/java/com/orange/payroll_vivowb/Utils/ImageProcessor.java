package com.orange.payroll_vivowb.Utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads employee photos and the company logo from their URLs.
 */
public class ImageProcessor {

    public static void loadImage(ImageView target, String url) {
        Glide.with(target).load(url).into(target);
    }

    public static void loadLogoImage(ImageView target, String url) {
        Glide.with(target).load(url).fitCenter().into(target);
    }
}
