package com.orange.payroll_vivowb.PatternDesignUtil;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;

/**
 * Toolbar Up handling of the pattern screens.
 */
public class AppUtils {

    /**
     * Goes to the activity's declared parent, or just closes it when it has none.
     */
    public static void navigateUp(Activity activity) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (upIntent == null) {
            activity.finish();
        } else {
            NavUtils.navigateUpTo(activity, upIntent);
        }
    }
}
