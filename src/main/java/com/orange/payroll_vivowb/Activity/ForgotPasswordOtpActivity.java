/*
 * Shows six-digit code entry and moves on to ConfirmForgotPwdActivity once the entry is accepted.
 * The expected code arrives as the "otp" extra set by ForgetPasswordActivity and is given to
 * PasscodeView as its local passcode. On success this screen opens the confirmation screen and
 * finishes, so Back does not return here.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.PasscodeView;

public class ForgotPasswordOtpActivity extends BaseActivity {
    LoginResp.DataBean loDataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 on, the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_forgotpwd_otp);

        final String otpCode=getIntent().getStringExtra("otp");
        Log.d("otpCode ", "*****");
        PasscodeView passcodeView = (PasscodeView) findViewById(R.id.passcodeView);
        passcodeView.setPasscodeLength(6)
                .setLocalPasscode(otpCode)
                .setListener(new PasscodeView.PasscodeViewListener() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(String number) {
                        Toast.makeText(getApplication(), "Success", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ForgotPasswordOtpActivity.this, ConfirmForgotPwdActivity.class));
                        ForgotPasswordOtpActivity.this.finish();
                    }
                });
    }
}
