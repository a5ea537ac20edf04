/*
 * Shows the TDS / IT declaration screen as a four-section accordion plus an upload button.
 * onCreateView sets the toolbar title and calls initView, which finds the views and routes all
 * five clicks to onClick. Tapping a section header shows that section's body and gives its row
 * weight 1 and height 0, so it fills the leftover height. The other three rows get weight 0 and
 * WRAP_CONTENT, which shrinks them to their headers, and their bodies are hidden. Each tap also
 * sets the side margins of the rows above the open one, and the CHANGING layout transition
 * animates the resize. The upload button opens ITInvestmentFormsUploadActivity.
 */
package com.orange.payroll_vivowb.Fragment;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.payroll_vivowb.Activity.ITInvestmentFormsUploadActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;

/**
 * A single onClick serves the four section headers and the upload button.
 */
public class FragmentITInvestmentForm extends BaseFragment implements View.OnClickListener {

    /**
     * ll1 to ll4 are the rows that onClick ties to the employee, tax, income and tax-deduction
     * sections, in that order; the linear* views are the bodies shown or hidden inside them.
     */
    private LinearLayout ll1, ll2, ll3, ll4,linearEmployeeDetails,linearTaxDetails,linearIncomeDetails,linearTaxDeductionDetails,main, ll1Outer, ll2Outer, ll3Outer, ll4Outer;
    private LinearLayout btnUploadDocuments;
    private TextView txtvwEmployeeDetails, txtvwTaxDetails, txtvwIncomeDetails, txtvwTaxDeductionDetails;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1,mParam2;
    LoginResp.DataBean loginResp;
    private View rootView;

    /**
     * Both strings go into the arguments bundle so onCreate can read them back after recreation.
     */
    public static FragmentITInvestmentForm newInstance(String param1, String param2) {
        FragmentITInvestmentForm fragment = new FragmentITInvestmentForm();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;

    }

    public FragmentITInvestmentForm() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mParam1 and mParam2 stay null when no arguments were set.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_it_investment_form, container, false);
        // The toolbar title comes from the tds_it_declaration string resource.
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.tds_it_declaration));
        initView();
        return rootView;
    }

    private void initView() {
        ll1 = rootView.findViewById(R.id.ll1);
        ll2 = rootView.findViewById(R.id.ll2);
        ll3 = rootView.findViewById(R.id.ll3);
        ll4 = rootView.findViewById(R.id.ll4);

        linearEmployeeDetails = rootView.findViewById(R.id.linearEmployeeDetails);
        linearTaxDetails = rootView.findViewById(R.id.linearTaxDetails);
        linearIncomeDetails = rootView.findViewById(R.id.linearIncomeDetails);
        linearTaxDeductionDetails = rootView.findViewById(R.id.linearTaxDeductionDetails);

        txtvwEmployeeDetails = rootView.findViewById(R.id.txtvwEmployeeDetails);
        txtvwTaxDetails = rootView.findViewById(R.id.txtvwTaxDetails);
        txtvwIncomeDetails = rootView.findViewById(R.id.txtvwIncomeDetails);
        txtvwTaxDeductionDetails = rootView.findViewById(R.id.txtvwTaxDeductionDetails);
        // main is the container whose layout transition is configured at the end of initView.
        main = rootView.findViewById(R.id.main);
        btnUploadDocuments = rootView.findViewById(R.id.btnUploadDocuments);

        txtvwEmployeeDetails.setOnClickListener(this);
        txtvwTaxDetails.setOnClickListener(this);
        txtvwIncomeDetails.setOnClickListener(this);
        txtvwTaxDeductionDetails.setOnClickListener(this);
        btnUploadDocuments.setOnClickListener(this);

        // getLayoutTransition returns null unless main's layout gives it a LayoutTransition, for
        // example with animateLayoutChanges; in that case this line throws NullPointerException.
        // Enabling CHANGING animates the rows as their heights change, not only when children
        // appear or disappear.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    @Override
    public void onClick(View v) {
        // The rows take margins that step inward going up from the open section. Opening ll4 gives
        // ll3 20, ll2 30 and ll1 40; opening ll3 gives ll2 20 and ll1 30; opening ll2 gives ll1
        // 20; opening ll1 sets all margins to 0. The values are raw pixels, not dp.
        switch (v.getId()) {
            case R.id.txtvwEmployeeDetails:
                Log.i("Employee Details", "Clicked");

                // Opening the employee section first collapses the other three and sets every
                // margin to 0, because no row sits above ll1.
                linearTaxDeductionDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).rightMargin = 0;
                // The layout params are changed in place, so requestLayout is needed for the new
                // weight, height and margins to take effect.
                ll4.requestLayout();

                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).rightMargin = 0;

                linearIncomeDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll3.requestLayout();

                linearTaxDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll2.requestLayout();

                linearEmployeeDetails.setVisibility(View.VISIBLE);

                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).weight = 1;
                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).height = 0;
                ll1.requestLayout();

                break;

            // Opens the tax section: ll1, the only row above it, is inset by 20 on each side.
            case R.id.txtvwTaxDetails:
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).leftMargin = 20;
                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).rightMargin = 20;

                linearTaxDeductionDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll4.requestLayout();

                linearIncomeDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll3.requestLayout();

                linearTaxDetails.setVisibility(View.VISIBLE);

                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).weight = 1;
                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).height = 0;
                ll2.requestLayout();

                // ll1 is collapsed here as well, so only one section body is visible after any
                // tap.
                linearEmployeeDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll1.requestLayout();



                break;

            // Opens the income section: ll2 is inset 20 and ll1 30, so the rows above step inward.
            case R.id.txtvwIncomeDetails:
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).leftMargin = 20;
                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).rightMargin = 20;

                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).leftMargin = 30;
                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).rightMargin = 30;

                linearTaxDeductionDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll4.requestLayout();

                linearIncomeDetails.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).weight = 1;
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).height = 0;
                ll3.requestLayout();

                linearTaxDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll2.requestLayout();

                linearEmployeeDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll1.requestLayout();

                break;

            // Opens the tax-deduction section, the last row, so all three rows above it are inset:
            // ll3 by 20, ll2 by 30 and ll1 by 40.
            case R.id.txtvwTaxDeductionDetails:
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) ll4.getLayoutParams()).rightMargin = 0;

                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).leftMargin = 20;
                ((ViewGroup.MarginLayoutParams) ll3.getLayoutParams()).rightMargin = 20;

                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).leftMargin = 30;
                ((ViewGroup.MarginLayoutParams) ll2.getLayoutParams()).rightMargin = 30;

                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).leftMargin = 40;
                ((ViewGroup.MarginLayoutParams) ll1.getLayoutParams()).rightMargin = 40;

                linearTaxDeductionDetails.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).weight = 1;
                ((LinearLayout.LayoutParams)ll4.getLayoutParams()).height = 0;
                ll4.requestLayout();

                linearIncomeDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll3.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll3.requestLayout();

                linearTaxDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll2.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll2.requestLayout();

                linearEmployeeDetails.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams)ll1.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll1.requestLayout();

                break;
            // Starts the upload screen without extras and leaves the accordion state as it is.
            case R.id.btnUploadDocuments:

                Intent i = new Intent(getActivity(), ITInvestmentFormsUploadActivity.class);
                startActivity(i);
                break;

        }
    }
}
