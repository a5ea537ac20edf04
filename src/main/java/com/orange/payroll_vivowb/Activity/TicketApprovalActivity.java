/*
 * Shows a manager's ticket list in three tabs (open, on hold, closed) and lets the user pick an
 * open or on-hold ticket to act on. Each resume rebuilds the views and adapter and then simulates
 * a tap on the open tab. A tap colours the tabs, records the chosen status code and posts it with
 * the user's company and employee ids. The JSON reply is parsed into TicketApprovalModel rows
 * inside the same list the adapter displays. A row tap passes that row's fields to
 * TicketCloseActivity.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.TicketApprovalAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.TicketApprovalModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own row-click callback for the adapter, so clickOnTicketList receives positions into
 * approvalModelArrayList.
 */
public class TicketApprovalActivity extends BaseActivity implements TicketApprovalAdapter.setOnClickLis {

    RadioButton openRadioBtn, onHoldRadioBtn;
    TextView closeTxtView, openTxtView, onholdTxtView, noRecordTxtView;
    CardView optionView;
    RecyclerView ticketApprovalRecycView;
    /**
     * This one list instance is handed to the adapter, so every clear or add here must be followed
     * by notifyDataSetChanged for the screen to match.
     */
    ArrayList<TicketApprovalModel> approvalModelArrayList = new ArrayList<TicketApprovalModel>();
    TicketApprovalAdapter ticketApprovalAdapter;
    ProgressBar ticketApproProgress;
    RequestQueue requestQueue;
    /**
     * Filled in initializeUI and read later by the request's getParams; it must be set before any
     * list request is sent.
     */
    LoginResp.DataBean loginRes;
    String optionEnable = "";
    /**
     * Status code of the selected tab: "1" open, "2" on hold, "3" closed. It controls which rows
     * clickOnTicketList will open.
     */
    String ticketStatus = "";
    GeneralFunctions generalFunc;
    String TicketStatus;


    /**
     * Only inflates the layout and sets the toolbar title; view lookup and the first load happen
     * in onResume through initializeUI.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_approval);
        setToolBar("Ticket Approval");
    }

    /**
     * Builds fresh listeners and a fresh adapter on each call. Because onResume calls it every
     * time, the list is reloaded whenever the screen comes back, for example after returning from
     * TicketCloseActivity.
     */
    private void initializeUI() {
        generalFunc = new GeneralFunctions(getActcontext());
        optionView = (CardView) findViewById(R.id.optionView);
        onHoldRadioBtn = (RadioButton) findViewById(R.id.onHoldRadioBtn);
        noRecordTxtView = (TextView) findViewById(R.id.noRecordTxtView);
        openRadioBtn = (RadioButton) findViewById(R.id.openRadioBtn);
        closeTxtView = (TextView) findViewById(R.id.closeTxtView);
        openTxtView = (TextView) findViewById(R.id.openTxtView);
        onholdTxtView = (TextView) findViewById(R.id.onholdTxtView);
        closeTxtView.setOnClickListener(new setOnClickLis());
        openTxtView.setOnClickListener(new setOnClickLis());
        onholdTxtView.setOnClickListener(new setOnClickLis());
        ticketApprovalRecycView = (RecyclerView) findViewById(R.id.ticketApprovalRecycView);

        // set adapter to RecyclerView & click listener
        ticketApprovalAdapter = new TicketApprovalAdapter(approvalModelArrayList, getActcontext());
        ticketApprovalRecycView.setAdapter(ticketApprovalAdapter);
        ticketApprovalRecycView.setLayoutManager(new LinearLayoutManager(getActcontext()));
        // Registers this activity as the row-click handler; without it clickOnTicketList would
        // never be reached.
        ticketApprovalAdapter.clickOnTicketList(this);
        // Must come before the performClick below, because that click sends a request whose
        // parameters read loginRes.
        loginRes = getUSerData();

        // Runs the open-tab branch of the click handler, so the screen always starts on status
        // "1", whichever tab was selected before.
        openTxtView.performClick();
    }

    /**
     * One handler shared by the three tab labels, told apart by view id. Each branch gives its own
     * label the accent background, greys the other two, sets their text to white, then requests
     * that status.
     */
    public class setOnClickLis implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.closeTxtView:
                    closeTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.colorAccent));
                    openTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.grey_700));
                    onholdTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.grey_700));

                    openTxtView.setTextColor(getActcontext().getResources().getColor(R.color.white));
                    onholdTxtView.setTextColor(getActcontext().getResources().getColor(R.color.white));

                    // ticketStatus is assigned right after the request is queued, but the reply
                    // arrives later on the main thread, so clickOnTicketList already sees the new
                    // code when rows appear.
                    getTicketApprovalList("3");
                    ticketStatus = "3";
                    break;
                case R.id.openTxtView:
                    openTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.colorAccent));
                    onholdTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.grey_700));
                    closeTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.grey_700));

                    onholdTxtView.setTextColor(getActcontext().getResources().getColor(R.color.white));
                    closeTxtView.setTextColor(getActcontext().getResources().getColor(R.color.white));
                    getTicketApprovalList("1");
                    ticketStatus = "1";
                    break;
                case R.id.onholdTxtView:
                    onholdTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.colorAccent));
                    openTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.grey_700));
                    closeTxtView.setBackgroundColor(getActcontext().getResources().getColor(R.color.grey_700));

                    openTxtView.setTextColor(getActcontext().getResources().getColor(R.color.white));
                    closeTxtView.setTextColor(getActcontext().getResources().getColor(R.color.white));
                    getTicketApprovalList("2");
                    ticketStatus = "2";
                    break;
            }
        }
    }

    /*
     * Ticket Approval
     * */

    private void getTicketApprovalList(final String TicketStatus) {

        // With no connection, no request is made and the list keeps its current rows; only the
        // internet alert is shown.
        if (InternetUtils.isInternetIsConnected(TicketApprovalActivity.this)) {

            // Instantiate the RequestQueue.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            RequestQueue queue = requestQueue;
            queue.cancelAll(this);

            // Clears the previous tab's rows right away, because the reply appends to this list
            // rather than replacing it; without this, switching tabs would mix old and new
            // tickets.
            if (approvalModelArrayList.size() > 0) {
                approvalModelArrayList.clear();
                ticketApprovalAdapter.notifyDataSetChanged();
            }

            // The base URL comes from preferences at request time, joined with the AppConstant.URL
            // path and the endpoint name.
            String urlFor = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/TicketApplicationRecords";
            StringRequest ticketApprovalRequest = new StringRequest(Request.Method.POST,
                    urlFor, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // The raw reply goes through getStrObjectFromXML, and the result is parsed as
                    // JSON. If that result is empty, nothing is parsed and only the no-record
                    // label is shown.
                    if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                        try {
                            JSONObject responseObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        String staus = generalFunc.getJsonValue(responseObj, "status");
                        String msg = generalFunc.getJsonValue(responseObj, "msg");

                        // Rows are built only when "status" equals "true" in any letter case; a
                        // missing or other status empties the list and shows the no-record label.
                        if (staus != null && staus.equalsIgnoreCase("true")) {

                            JSONArray dataReportArray = generalFunc.getJsonArray("data", responseObj);
                            // A missing or empty "data" array is handled like a failed status: the
                            // list is cleared and the no-record label appears.
                            if (dataReportArray != null && dataReportArray.length() > 0) {

                                for (int i = 0; i < dataReportArray.length(); i++) {

                                    JSONObject object = generalFunc.getJsonObject(dataReportArray, i);

                                    String appliedByName = generalFunc.getJsonValue(object, "AppliedByName");
                                    String EmpFullName = generalFunc.getJsonValue(object, "Emp_Full_Name");
                                    String CmpID = generalFunc.getJsonValue(object, "Cmp_ID");
                                    String EmpID = generalFunc.getJsonValue(object, "Emp_ID");
                                    String TicketAppID = generalFunc.getJsonValue(object, "Ticket_App_ID");
                                    String Ticket_Description = generalFunc.getJsonValue(object, "Ticket_Description");
                                    String Ticket_Priority = generalFunc.getJsonValue(object, "Ticket_Priority");
                                    String Ticket_Type = generalFunc.getJsonValue(object, "Ticket_Type");
                                    String Ticket_Status = generalFunc.getJsonValue(object, "Ticket_Status");
                                    String Ticket_Dept_ID = generalFunc.getJsonValue(object, "Ticket_Dept_ID");
                                    String Ticket_Type_Id = generalFunc.getJsonValue(object, "Ticket_Type_ID");
                                    String Ticket_Priority_Id = generalFunc.getJsonValue(object, "Ticket_Priority_ID");
                                    String Image_Path = generalFunc.getJsonValue(object, "Image_Path");
                                    String Alpha_Emp_Code = generalFunc.getJsonValue(object, "Alpha_Emp_Code");
                                    String Ticket_Attachment_Path = generalFunc.getJsonValue(object, "Ticket_Attachment_Path");
                                    String Ticket_Apr_ID = generalFunc.getJsonValue(object, "Ticket_Apr_ID");
                                    String Ticket_Dept_Name = generalFunc.getJsonValue(object, "Ticket_Dept_Name");
                                    // Every non-digit run is removed before conversion, so for
                                    // example "AB12-34" becomes "1234". convertDate then gets only
                                    // digits together with the output pattern "dd-MM-yyyy HH:mm".
                                    String Ticket_Gen_Date = generalFunc.getJsonValue(object, "Ticket_Gen_Date").replaceAll("[^0-9]+", "");
                                    Ticket_Gen_Date = generalFunc.convertDate(Ticket_Gen_Date, "dd-MM-yyyy HH:mm");
                                           TicketApprovalModel approvalModel = new TicketApprovalModel();

                                    approvalModel.setAppliedByName(appliedByName);
                                    approvalModel.setEmp_Full_Name(EmpFullName);
                                    approvalModel.setCmp_ID(CmpID);
                                    approvalModel.setEmp_ID(EmpID);
                                    approvalModel.setTicket_App_ID(TicketAppID);
                                    approvalModel.setTicket_Description(Ticket_Description);
                                    approvalModel.setTicket_Priority(Ticket_Priority);
                                    approvalModel.setTicket_Type(Ticket_Type);
                                    approvalModel.setTicket_Status(Ticket_Status);
                                    approvalModel.setTicket_Dept_ID(Ticket_Dept_ID);
                                    approvalModel.setTicket_Type_ID(Ticket_Type_Id);
                                    approvalModel.setTicket_Priority_ID(Ticket_Priority_Id);
                                    approvalModel.setImage_Path(Image_Path);
                                    approvalModel.setAlpha_Emp_Code(Alpha_Emp_Code);
                                    approvalModel.setTicket_Attachment(Ticket_Attachment_Path);
                                    approvalModel.setTicketAprID(Ticket_Apr_ID);
                                    approvalModel.setTicket_Dept_Name(Ticket_Dept_Name);
                                    approvalModel.setTicket_Gen_Date(Ticket_Gen_Date);

                                    // Rows are appended in the order the server sends them, and
                                    // the adapter is notified once after the loop instead of once
                                    // per row.
                                    approvalModelArrayList.add(approvalModel);

                                }
                                ticketApprovalAdapter.notifyDataSetChanged();
                                noRecordTxtView.setVisibility(View.GONE);
                            } else {
                                approvalModelArrayList.clear();
                                ticketApprovalAdapter.notifyDataSetChanged();
                                noRecordTxtView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            approvalModelArrayList.clear();
                            ticketApprovalAdapter.notifyDataSetChanged();
                            noRecordTxtView.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                            e.printStackTrace();
                            noRecordTxtView.setVisibility(View.VISIBLE);
                            AlertUtils.messageBox(TicketApprovalActivity.this, "", e.getMessage());
                        }
                    }else {
                        noRecordTxtView.setVisibility(View.VISIBLE);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    noRecordTxtView.setVisibility(View.VISIBLE);
                    AlertUtils.messageBox(TicketApprovalActivity.this, "", error.getMessage() != null ? error.getMessage() : error.toString());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("CmpID", loginRes.getCmp_ID() + "");
                    params.put("EmpID", loginRes.getEmp_ID() + "");
                    params.put("TicketStatus", TicketStatus);
                    Log.d("ticketcloseparams", "" + params);
                    return params;
                }
            };
            // The response may be kept in Volley's cache for this request.
            ticketApprovalRequest.setShouldCache(true);
            // Waits 60 s and allows one retry. With backoff multiplier 1.0 the retry's timeout
            // doubles to 120 s, so a silent server can take about three minutes before the error
            // listener runs.
            ticketApprovalRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            ticketApprovalRequest.setTag(this);
            // Add the request to the RequestQueue.
            queue.add(ticketApprovalRequest);
        } else {
            InternetUtils.showInternetAlert(TicketApprovalActivity.this, false);
        }
    }

    @Override
    public void clickOnTicketList(int position) {
        if (getIntent().getStringExtra("clickable") != null && getIntent().getStringExtra("clickable").equalsIgnoreCase("true")) {
            if (ticketStatus.equalsIgnoreCase("1") || ticketStatus.equalsIgnoreCase("2")) {
                Log.d("positionget", "" + approvalModelArrayList.get(position).getEmp_Full_Name());
                Bundle data = new Bundle();
                // Each value is prefixed with "", so a null field reaches the next screen as the
                // text "null", not as a missing extra.
                data.putString("Ticket_Apr_ID", "" + approvalModelArrayList.get(position).getTicketAprID());
                data.putString("TicketAppID", "" + approvalModelArrayList.get(position).getTicket_App_ID());
                data.putString("CmpID", "" + approvalModelArrayList.get(position).getCmp_ID());
                data.putString("EmpID", "" + approvalModelArrayList.get(position).getEmp_ID());
                data.putString("TypeID", "" + approvalModelArrayList.get(position).getTicket_Type_ID());
                data.putString("DeptID", "" + approvalModelArrayList.get(position).getTicket_Dept_ID());
                data.putString("PriorityID", "" + approvalModelArrayList.get(position).getTicket_Priority_ID());
                data.putString("TicketStatus", "" + approvalModelArrayList.get(position).getTicket_Status());
                data.putString("Emp_Full_Name", "" + approvalModelArrayList.get(position).getEmp_Full_Name());
                data.putString("Ticket_Priority", "" + approvalModelArrayList.get(position).getTicket_Priority());
                data.putString("Ticket_Gen_Date", "" + approvalModelArrayList.get(position).getTicket_Gen_Date());
                data.putString("Ticket_Type", "" + approvalModelArrayList.get(position).getTicket_Type());
                data.putString("Ticket_Description", "" + approvalModelArrayList.get(position).getTicket_Description());
                data.putString("Alpha_Emp_Code", "" + approvalModelArrayList.get(position).getAlpha_Emp_Code());
                data.putString("Ticket_Attachment", "" + approvalModelArrayList.get(position).getTicket_Attachment());
                data.putString("Ticket_Dept_Name", "" + approvalModelArrayList.get(position).getTicket_Dept_Name());
                // The date passed on is the already converted Ticket_Gen_Date, not the raw server
                // value.
                new StartActProcess(getActcontext()).startActWithData(TicketCloseActivity.class, data);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        // Re-initialises the whole UI on each resume, which also triggers a fresh open-tab
        // request.
        super.onResume();
        initializeUI();
        // optionView ends up hidden whichever value the "optionEnable" extra has.
        if (getIntent().getStringExtra("optionEnable") != null && getIntent().getStringExtra("optionEnable").equalsIgnoreCase("true")) {
            optionView.setVisibility(View.GONE);
        } else {
            optionView.setVisibility(View.GONE);
        }
        // The TicketStatus field is overwritten only by a non-null, non-empty extra; otherwise it
        // keeps its previous value.
        if (getIntent().getStringExtra("TicketStatus") != null && !getIntent().getStringExtra("TicketStatus").equalsIgnoreCase("")) {
            TicketStatus = getIntent().getStringExtra("TicketStatus");
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the activity itself, used for resources, the adapter, the layout manager and
     * starting the next activity.
     */
    public Context getActcontext() {
        return TicketApprovalActivity.this;
    }
}
