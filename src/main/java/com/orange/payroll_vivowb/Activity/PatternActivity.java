/*
 * Shows the activity_pattern layout and adds no behaviour beyond the standard AppCompat activity
 * setup.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.orange.payroll_vivowb.R;

public class PatternActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);


    }
}
