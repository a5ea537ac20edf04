/*
 * Broadcast receiver that declares the public no-argument constructor the system needs to create
 * it for a matching broadcast.
 */
package com.orange.payroll_vivowb.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    public GeofenceBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
