/*
 * Launches activities from the held Context, optionally copying a Bundle of extras into the
 * Intent.
 */
package com.orange.payroll_vivowb.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StartActProcess {
    Context mContext;

    public StartActProcess(Context mContext) {
        this.mContext = mContext;
    }

    public void startAct(Class<?> toact) {
        Intent intent = new Intent(mContext, toact);
        // No FLAG_ACTIVITY_NEW_TASK is added, so Android expects mContext to be an Activity here.
        mContext.startActivity(intent);
    }

    public void startActWithData(Class<?> toact, Bundle extras) {
        Intent intenttoact = new Intent(mContext, toact);
        intenttoact.putExtras(extras);
        mContext.startActivity(intenttoact);
    }


}
