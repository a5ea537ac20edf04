/*
 * Forwards each broadcast this receiver gets to one listener held in a static field, passing
 * whether InternetUtils reports a connection at that moment. Every instance shares that field, so
 * the listener set last is the one told.
 */
package com.orange.payroll_vivowb.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.orange.payroll_vivowb.MyApplication;
import com.orange.payroll_vivowb.Utils.InternetUtils;

/**
 * Tells the listener registered through MyApplication.setConnectivityListener about every
 * connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(InternetUtils.isInternetIsConnected(context));
        }
    }

    /**
     * Uses the application instance as its context, so it can be called from code that holds no
     * context.
     */
    public static boolean isConnected() {
        return InternetUtils.isInternetIsConnected(MyApplication.getInstance());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
