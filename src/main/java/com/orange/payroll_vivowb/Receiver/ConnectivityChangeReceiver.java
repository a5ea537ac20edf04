/*
 * Listens for connectivity broadcasts and logs each intent's action, component and extras. It also
 * copies the state in the networkInfo extra into the shared Constant.INTERNET_STATUS string.
 * onReceive stores the context in mContext and passes the intent to debugIntent, which does all of
 * this work. On CONNECTED it shows a toast and sends a new CONNECTIVITY_CHANGE broadcast that
 * carries an Internet_Status extra; any other state stores "false" and shows an "off" toast.
 */
package com.orange.payroll_vivowb.Receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.orange.payroll_vivowb.Utils.Constant;

/**
 * Receiver that logs connectivity changes, updates the global internet status and
 * re-broadcasts it when a connection becomes available.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    private final Handler handler = new Handler();
    private boolean networkState;
    public static final String BROADCAST_ACTION_INTERNET = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Set on every onReceive before debugIntent reads it. showALert also reads it and depends on
     * it having been set.
     */
    Context mContext;
    Intent intent;
    NetworkInfo activeNetwork;
    ConnectivityManager cm;
    /**
     * Holds the last state read from the networkInfo extra.
     */
    NetworkInfo.State state;


    @Override
    public void onReceive(final Context context, final Intent intent) {

        this.mContext = context;
        debugIntent(intent, "grokkingandroid");

    }

    private void debugIntent(Intent intent, String tag) {

        // Everything runs inside one try block, so an exception at any key stops the remaining
        // work and is discarded without being logged.
        try {
            Log.v(tag, "action: " + intent.getAction());
            Log.v(tag, "component: " + intent.getComponent());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Log.d(tag, "key [" + key + "]: " +
                            extras.get(key));

                    NetworkInfo mNetworkInfo = extras
                            .getParcelable("networkInfo");

                    state = mNetworkInfo.getState();
                    Log.d("TEST Internet", mNetworkInfo.toString() + " "
                            + state.toString());

                    // Only CONNECTED counts as on. CONNECTING, SUSPENDED, DISCONNECTING,
                    // DISCONNECTED and UNKNOWN all take the else branch and store "false".
                    if (state == NetworkInfo.State.CONNECTED) {
                        networkState = true;
                        // The status is the string "true" or "false", not a boolean. The same
                        // value is put into the outgoing broadcast, so its receivers can read it
                        // from the Internet_Status extra.
                        Constant.INTERNET_STATUS="true";
                        Toast.makeText(mContext, "Internet connection is on", Toast.LENGTH_SHORT).show();
                        Intent intentsend = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
                        intentsend.putExtra("Internet_Status", Constant.INTERNET_STATUS);
                        mContext.sendBroadcast(intentsend);

                    } else {
                        networkState = false;
                        Constant.INTERNET_STATUS="false";
                        Toast.makeText(mContext, "Internet connection is Off", Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                Log.d(tag, "no extras");
            }
        } catch (Exception e) {

        }

    }

    private void showALert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String message = "You need internet connection for this app. Please turn on mobile network or Wi-Fi in Settings.";
        String title =  "Unable to connect";
        String btnSettings ="Settings";
        String btnCancel = "Cancel";
        // Cancelable is false, so back or an outside touch cannot dismiss the dialog; the user
        // must choose either Settings, which opens the system settings screen, or Cancel.
        builder.setMessage(message).setTitle(title).setCancelable(false)
                .setPositiveButton(btnSettings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent callSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                        mContext.startActivity(callSettingIntent);
                    }
                }).setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
            // Cancel casts mContext to Activity, so showALert needs an Activity context; any other
            // context makes this cast throw ClassCastException.
            public void onClick(DialogInterface dialog, int id) {
                ((Activity)mContext).finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Interface to be notified of network connectivity changes
     */
    public interface ConnectivityListener {
        /**
         * Passed true when the network becomes connected and false otherwise.
         */
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
