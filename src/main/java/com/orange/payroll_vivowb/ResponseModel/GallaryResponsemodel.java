package com.orange.payroll_vivowb.ResponseModel;

import android.graphics.Bitmap;

/**
 * Gallery item of the events gallery: an image path, or a video shown by its thumbnail.
 */
public class GallaryResponsemodel {

    public static class DataBean {

        /**
         * "Images" for a picture; anything else is a video.
         */
        private String GalleryType;
        private String DocPath;
        private transient Bitmap bitmap;

        public String getGalleryType() {
            return GalleryType;
        }

        public String getDocPath() {
            return DocPath;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
