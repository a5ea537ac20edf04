/*
 * AppCompatActivity base, which ResetPatternActivity extends, whose onCreate only calls the
 * superclass.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ThemedAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
