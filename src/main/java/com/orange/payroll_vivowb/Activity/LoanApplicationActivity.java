/*
 * Shows the loan application screen by inflating its layout, with no further behaviour defined
 * here.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;

import com.orange.payroll_vivowb.R;

public class LoanApplicationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_application);
    }
}
