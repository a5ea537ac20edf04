package com.orange.payroll_vivowb.PatternDesignUtil;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the pattern-lock settings from the default shared preferences.
 */
public class PreferenceUtils {

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
