/*
 * Lets the user draw and confirm an unlock pattern through the patternlock library's set-pattern
 * screen, saving it with PatternLockUtils. When PrefKey.IS_PATTERN1 is set, as
 * ResetPatternActivity does after a successful reset, confirming opens MainActivity. Otherwise the
 * library's default confirm handling runs. The toolbar Home button navigates up through AppUtils.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.PatternDesignUtil.AppUtils;
import com.orange.payroll_vivowb.PatternDesignUtil.PatternLockUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

public class SetPatternActivity extends me.zhanghai.android.patternlock.SetPatternActivity {
    String key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is consumed here, so it returns true. Other menu items fall back to the
                // library's handling.
                AppUtils.navigateUp(this);
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }


    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        // The library calls this with the drawn cells. PatternLockUtils stores them for later
        // checks.
        PatternLockUtils.setPattern(pattern, this);
    }

    @Override
    protected void onConfirmed() {
        // After a pattern reset, go straight to the main screen
        if (Pref.getBoolean(this,PrefKey.IS_PATTERN1)){

            startActivity(new Intent(SetPatternActivity.this, MainActivity.class));
            finish();

        }else {

            super.onConfirmed();

        }

    }

}
