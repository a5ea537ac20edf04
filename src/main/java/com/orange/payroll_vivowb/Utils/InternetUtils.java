package com.orange.payroll_vivowb.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before each web call, and the "no internet" message.
 */
public class InternetUtils {

    public static final String NO_INTERNET_MESSAGE = "No internet connection. Please check your network and try again.";

    public static boolean isInternetIsConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isInternetIsConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isInternetIsConnected(context);
    }

    /**
     * cancelable: whether a tap outside or Back closes the message.
     */
    public static void showInternetAlert(Context context, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage(NO_INTERNET_MESSAGE)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void noInternetDialog(Context context) {
        showInternetAlert(context, false);
    }
}
