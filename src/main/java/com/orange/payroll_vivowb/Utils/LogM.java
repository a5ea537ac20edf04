package com.orange.payroll_vivowb.Utils;

import android.util.Log;

/**
 * Verbose logging under one tag.
 */
public class LogM {

    private static final String TAG = "Payroll";

    public static void v(String message) {
        Log.v(TAG, message);
    }
}
