/*
 * Checks a drawn unlock pattern on the pattern-lock library's confirm screen. A match opens
 * MainActivity and closes this screen. A mismatch restarts this screen with its original intent.
 * The forgot action opens ResetPatternActivity.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.PatternDesignUtil.PatternLockUtils;
import com.orange.payroll_vivowb.PatternDesignUtil.PreferenceContract;
import com.orange.payroll_vivowb.PatternDesignUtil.PreferenceUtils;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

public class ConfirmPatternActivity extends me.zhanghai.android.patternlock.ConfirmPatternActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stealth mode hides the drawn path. It is on when the stored visibility preference is false,
     * and that preference defaults to DEFAULT_PATTERN_VISIBLE.
     */
    @Override
    protected boolean isStealthModeEnabled() {
        boolean isPatternVisible = PreferenceUtils.getBoolean(
                "pref_key_pattern_visible",
                PreferenceContract.DEFAULT_PATTERN_VISIBLE, this);
        return !isPatternVisible;
    }

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        if (PatternLockUtils.isPatternCorrect(pattern, this)) {
            Log.e("mytag", "in correct:");
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        } else {
            Log.e("mytag", "in incorrect:");
            // Restart this screen so the user can try again
            finish();
            startActivity(getIntent());

            return false;
        }
    }

    @Override
    protected void onForgotPassword() {
        startActivity(new Intent(this, ResetPatternActivity.class));
        // The reset screen is started before the library's own forgot-password handling runs.
        super.onForgotPassword();
    }
}
