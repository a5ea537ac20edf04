/*
 * Shows the intro screen with Demo and Login buttons. Only Login has a click listener: it opens
 * LoginActivity and finishes this screen so Back does not return here.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.orange.payroll_vivowb.R;

public class SplashIntroActivity extends BaseActivity implements View.OnClickListener {
    Button buttonDemo, buttonLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashintro);
    initView();
    }

    public void initView() {
        buttonDemo = (Button) findViewById(R.id.buttonDemo);
        buttonLogin = (Button) findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonLogin) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
