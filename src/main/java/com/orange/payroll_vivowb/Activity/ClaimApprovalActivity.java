/*
 * Reads the claim's identifiers from the launching Intent and fetches the claim lines through
 * BaseActivity's post. Each line becomes a three-line text row in a ListView, with the amounts
 * summed below. The approver's company, employee and login IDs from getUSerData go with both
 * requests. Approve and Reject both call sendDecision, differing only in AppStatus "A" or "R", and
 * the reporting level and final-approval flag from the Intent are passed through unchanged.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimApprovalDetailModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Manager's view of one claim application: loads its lines (POST ClaimApprovalDetails), shows
 * them with the total and the attachment, and approves or rejects the claim with a comment (POST
 * ClaimApproval) at the approver's reporting level.
 */
public class ClaimApprovalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All six are string extras from the caller and are forwarded as-is to ClaimApproval, so a
     * missing extra stays null; mobileAttachment is parsed as a URI when tapped.
     */
    private String claimAppId, claimAppDate, rptLevel, sEmpId, finalApproval, mobileAttachment;
    private LoginResp.DataBean loginResp;
    private GeneralFunctions generalFunc;
    /**
     * Backing list of linesAdapter; it is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private ArrayList<String> lines = new ArrayList<>();
    private ArrayAdapter<String> linesAdapter;
    private TextView totalAmount;
    private EditText approvalComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_approval);
        setToolBar("Claim Approval");
        generalFunc = new GeneralFunctions(this);
        loginResp = getUSerData();

        Intent intent = getIntent();
        claimAppId = intent.getStringExtra("Claim_App_ID");
        claimAppDate = intent.getStringExtra("Claim_App_DATE");
        rptLevel = intent.getStringExtra("Rpt_Level");
        sEmpId = intent.getStringExtra("S_Emp_ID");
        finalApproval = intent.getStringExtra("FinalApproval");
        mobileAttachment = intent.getStringExtra("MobileAttachment");

        ListView listView = findViewById(R.id.listview);
        linesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(linesAdapter);
        totalAmount = findViewById(R.id.totalamount);
        approvalComment = findViewById(R.id.input_approvalcomment);
        TextView attachment = findViewById(R.id.tv_attachment);
        // Hidden when the extra is null or only whitespace, so the attachment tap in onClick can
        // only be reached with a non-blank value.
        attachment.setVisibility(mobileAttachment == null || mobileAttachment.trim().isEmpty() ? View.GONE : View.VISIBLE);
        attachment.setOnClickListener(this);
        findViewById(R.id.buttonApprove).setOnClickListener(this);
        findViewById(R.id.buttonReject).setOnClickListener(this);

        // Without a connection nothing is loaded: the list stays empty and the total keeps the
        // layout's text.
        if (InternetUtils.isInternetIsConnected(this)) {
            loadClaimLines();
        } else {
            InternetUtils.showInternetAlert(this, false);
        }
    }

    private void loadClaimLines() {
        Map<String, String> params = new HashMap<>();
        params.put("CmpID", "" + loginResp.getCmp_ID());
        params.put("ClaimAppID", claimAppId);
        post("ClaimApprovalDetails", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response goes through getStrObjectFromXML, and the resulting string is
                // parsed as JSON into ClaimApprovalDetailModel.
                ClaimApprovalDetailModel detail = new Gson().fromJson(generalFunc.getStrObjectFromXML(response), ClaimApprovalDetailModel.class);
                // Boolean.TRUE.equals treats a null status as failure; when the model itself is
                // null, the alert shows an empty message.
                if (detail == null || !Boolean.TRUE.equals(detail.getStatus()) || detail.getData() == null) {
                    AlertUtils.showSimpleAlert(ClaimApprovalActivity.this, getResources().getString(R.string.app_name), detail == null ? "" : detail.getMsg());
                    return;
                }
                // Float sum of APPLICATIONAMOUNT over all lines, shown without a currency; for
                // example, lines of 120.5 and 80 display "200.5".
                float total = 0;
                lines.clear();
                for (ClaimApprovalDetailModel.DataBean line : detail.getData()) {
                    // Row layout: "name (date)", then "amount currency", then the description,
                    // each on its own line of one list item.
                    lines.add(line.getCLAIMNAME() + " (" + line.getFORDATE() + ")\n" + line.getAPPLICATIONAMOUNT() + " " + line.getCURRENCY() + "\n" + line.getDESCRIPTION());
                    total += line.getAPPLICATIONAMOUNT();
                }
                linesAdapter.notifyDataSetChanged();
                totalAmount.setText(String.valueOf(total));
            }
        });
    }

    /**
     * appStatus is "A" or "R" from onClick; the comment is trimmed and may be empty.
     */
    private void sendDecision(String appStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("CmpID", "" + loginResp.getCmp_ID());
        params.put("EmpID", "" + loginResp.getEmp_ID());
        params.put("LoginID", "" + loginResp.getLogin_ID());
        params.put("ClaimAppID", claimAppId);
        params.put("ClaimAppDate", claimAppDate);
        params.put("SEmpID", sEmpId);
        params.put("RptLevel", rptLevel);
        params.put("FinalApproval", finalApproval);
        params.put("AppStatus", appStatus);
        params.put("AppComment", approvalComment.getText().toString().trim());
        postAndFinish("ClaimApproval", params);
    }

    @Override
    public void onClick(View v) {
        // Opening the attachment needs no connection check; only Approve and Reject are gated on
        // connectivity.
        int id = v.getId();
        if (id == R.id.tv_attachment) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mobileAttachment)));
        } else if (!InternetUtils.isInternetIsConnected(this)) {
            InternetUtils.showInternetAlert(this, false);
        } else {
            // Every id other than buttonApprove is sent as "R"; only the Reject button reaches
            // this branch besides Approve.
            sendDecision(id == R.id.buttonApprove ? "A" : "R");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
