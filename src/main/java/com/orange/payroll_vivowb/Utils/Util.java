/*
 * Small helpers: a fixed JPEG compression format, a stored boolean for background location updates
 * that is read and written through Pref under one key, a printable latitude/longitude pair, and a
 * pass-through to AlertUtils for a dialog.
 */
package com.orange.payroll_vivowb.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

/**
 * Photo format, the background location flag and location text.
 */
public class Util {

    /**
     * requestingLocationUpdates and setRequestingLocationUpdates share this key, so they read and
     * write the same stored boolean.
     */
    static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_location_updates";

    public static Bitmap.CompressFormat getFormat(Context context) {
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * Whether background location updates are on; LocationUpdateService_oreo keeps the flag.
     */
    public static boolean requestingLocationUpdates(Context context) {
        return Pref.getBoolean(context, KEY_REQUESTING_LOCATION_UPDATES);
    }

    public static void setRequestingLocationUpdates(Context context, boolean requesting) {
        Pref.setBoolean(context, KEY_REQUESTING_LOCATION_UPDATES, requesting);
    }

    public static String getLocationText(Location location) {
        // For example, latitude 23.0 and longitude 72.5 give "(23.0, 72.5)"; a null location gives
        // the fixed fallback text instead.
        return location == null ? "Unknown location" : "(" + location.getLatitude() + ", " + location.getLongitude() + ")";
    }

    public static void showValidDialog(Context context, String message, View.OnClickListener onOk) {
        AlertUtils.showValidDialog(context, message, onOk);
    }
}
