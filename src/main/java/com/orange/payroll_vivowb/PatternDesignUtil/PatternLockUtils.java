/*
 * Stores the unlock pattern as its SHA-1 string under one preference key and compares later
 * patterns by hashing them the same way. setPattern must run before checks can pass, and
 * clearPattern removes the stored hash.
 */
package com.orange.payroll_vivowb.PatternDesignUtil;

import android.content.Context;

import com.orange.payroll_vivowb.Utils.Pref;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/**
 * Keeps the SHA-1 of the unlock pattern in the app's preferences and checks drawn patterns
 * against it.
 */
public class PatternLockUtils {

    /**
     * One key, so setting a new pattern overwrites the old hash.
     */
    private static final String KEY_PATTERN_SHA1 = "pattern_sha1";

    public static void setPattern(List<PatternView.Cell> pattern, Context context) {
        Pref.setString(context, KEY_PATTERN_SHA1, PatternUtils.patternToSha1String(pattern));
    }

    public static boolean isPatternCorrect(List<PatternView.Cell> pattern, Context context) {
        // Compares the hashes as strings; calling equals on the computed hash means a missing
        // stored value gives false instead of an exception.
        return PatternUtils.patternToSha1String(pattern).equals(Pref.getString(context, KEY_PATTERN_SHA1));
    }

    public static void clearPattern(Context context) {
        Pref.removeValues(context, KEY_PATTERN_SHA1);
    }
}
