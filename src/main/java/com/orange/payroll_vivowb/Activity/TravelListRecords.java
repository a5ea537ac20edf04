/*
 * An empty screen: onCreate only runs the base activity setup and sets no layout.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;

public class TravelListRecords extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
