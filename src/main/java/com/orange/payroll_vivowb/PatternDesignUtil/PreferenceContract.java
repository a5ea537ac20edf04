package com.orange.payroll_vivowb.PatternDesignUtil;

/**
 * Defaults of the pattern-lock preferences.
 */
public class PreferenceContract {

    /**
     * The drawn pattern is shown unless the user turned that off.
     */
    public static final boolean DEFAULT_PATTERN_VISIBLE = true;
}
