/*
 * Activity that only runs BaseActivity's setup and sets no layout of its own.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;

public class ExitApplicationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
