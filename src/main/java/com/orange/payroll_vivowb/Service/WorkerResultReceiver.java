/*
 * Relays results to a swappable Receiver: the sender calls send on this ResultReceiver, and
 * onReceiveResult runs on the given Handler's thread and passes them on.
 */
package com.orange.payroll_vivowb.Service;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Carries InitializeUserDataService's results back to the screen that set itself as receiver.
 */
public class WorkerResultReceiver extends ResultReceiver {

    private Receiver mReceiver;

    public WorkerResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results that arrive while no receiver is set, or after setReceiver(null), are dropped.
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
