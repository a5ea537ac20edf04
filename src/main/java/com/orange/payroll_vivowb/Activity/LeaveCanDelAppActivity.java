/*
 * Shows one leave application whose details arrive as intent extras, and lets the user either
 * delete it while it is still pending or cancel chosen days once it is approved. onCreate fills
 * the header and calls setViewWithLoadDetailList, which picks the mode from the status extra;
 * approved mode calls loadInfo, which fills viewDetailModelArrayList, the list the adapter also
 * renders. The action button is routed by its own label: delete goes to deleteLeaveApplication,
 * cancel goes through showResult and actionInProcess and then sendMailToManager, and the screen
 * closes after a success. Every request uses one lazily built Volley queue that onDestroy stops.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.LeaveCancelApplicationAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveCancelApplicationListModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.ResponseModel.NonScrollListView;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveCanDelAppActivity extends BaseActivity {

    /**
     * 24 * 60 * 60 * 1000 gives 86,400,000 milliseconds, one day.
     */
    static final long ONE_DAY = 24 * 60 * 60 * 1000;
    GeneralFunctions generalFunc;
    TextView txtvwApplicationStatus, txtvwLeaveType, txtvwLeaveDateTimeDay, txtvwLeaveReason, txtvwApplicantName,noDataTxtView;
    Button actionBtn;
    ImageView applicantImage;
    Spinner selectDatesSpinner;
    /**
     * Built over viewDetailModelArrayList itself, so the rows shown are whatever that field holds
     * when notifyDataSetChanged is called.
     */
    LeaveCancelApplicationAdapter setDynamicViewAdapter;

    NonScrollListView setViewsListView;
    ProgressBar leaveProgress;
    LinearLayout listLayout;
    /**
     * The two labels double as action keys, because actionOnStatus compares the button text with
     * delete_application. Renaming either one changes how a click is routed.
     */
    public static final String cancel_application = "Cancel Application";
    public static final String delete_application = "Delete Application";
    ArrayList<HashMap<String, String>> datesList = new ArrayList<>();

    /**
     * Overwritten by each checked row in showResult, so the value from the last checked row is the
     * one passed to actionInProcess.
     */
    public String Leave_Approval_ID = "";
    ArrayList<LeaveCancelApplicationListModel> viewDetailModelArrayList = new ArrayList<>();
    /**
     * Day-type choices for rows whose Day_Type is not a half day. For half-day rows
     * categories_for_half is used instead, and its first entry is blank in place of Full Day.
     */
    List<String> categories = new ArrayList<String>();
    List<String> categories_for_half = new ArrayList<String>();
    /**
     * Set to "D" only in the pending delete branch. Otherwise it stays empty and is still sent as
     * the strType parameter.
     */
    String strType = "";
    String isDeleteApplication = "";
    /**
     * Null until sharedRequestQueue first builds it, and reset to null in onDestroy.
     */
    private RequestQueue sharedQueue;

    /**
     * Binds the views, fills the header from extras and then sets up the mode. An extra that is
     * missing shows as the text "null" where "" + is prepended, while the applicant name is simply
     * left empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_cancel_delete_application);
        setToolBar("Application");

        generalFunc = new GeneralFunctions(getActContext());

        leaveProgress = findViewById(R.id.leaveProgress);
        listLayout = findViewById(R.id.listLayout);
        noDataTxtView = findViewById(R.id.noDataTxtView);
        actionBtn = (Button) findViewById(R.id.actionBtn);
        selectDatesSpinner = (Spinner) findViewById(R.id.selectDatesSpinner);
        setViewsListView = (NonScrollListView) findViewById(R.id.setViewsListView);
        // The adapter is attached before any data arrives. It starts empty and is refreshed later
        // by the loadInfo response.
        setDynamicViewAdapter = new LeaveCancelApplicationAdapter(viewDetailModelArrayList, getActContext());
        setViewsListView.setAdapter(setDynamicViewAdapter);

        txtvwApplicationStatus = (TextView) findViewById(R.id.txtvwApplicationStatus);
        txtvwLeaveType = (TextView) findViewById(R.id.txtvwLeaveType);
        txtvwLeaveDateTimeDay = (TextView) findViewById(R.id.txtvwLeaveDateTimeDay);
        txtvwLeaveReason = (TextView) findViewById(R.id.txtvwLeaveReason);
        txtvwApplicantName = (TextView) findViewById(R.id.txtvwApplicantName);

        txtvwApplicantName.setText(getIntent().getStringExtra("Emp_Full_Name"));
        txtvwLeaveType.setText("" + getIntent().getStringExtra("Leave_type"));
        txtvwLeaveDateTimeDay.setText("" + getIntent().getStringExtra("From_Date"));
        txtvwLeaveReason.setText("" + getIntent().getStringExtra("Leave_Reason"));

        // One listener object for the button. It acts on the button's current text, so the mode
        // chosen later decides what a click does.
        actionBtn.setOnClickListener(new setOnClickLis());
        // Runs again at the end of onCreate. In approved mode each call sends its own
        // LeaveApprovalDetails request, and each response clears and rebuilds the list.
        setViewWithLoadDetailList();

        applicantImage = (ImageView) findViewById(R.id.applicantImage);

        Log.d("getdateslist", "" + datesList);
        // Loads the applicant photo from the Image_Path extra and shows the emp_default drawable
        // when the load fails.
        Glide.with(getActContext()).load(getIntent().getStringExtra("Image_Path"))
                .apply(RequestOptions.errorOf(R.drawable.emp_default)
                        .error(R.drawable.emp_default)).into(applicantImage);

        // Both choice lists are filled before the second setup call. Every row later receives a
        // reference to one of these two list objects.
        categories.add("Full Day");
        categories.add("First Half");
        categories.add("Second Half");

        categories_for_half.add("");
        categories_for_half.add("First Half");
        categories_for_half.add("Second Half");

        // At this point both day-type lists are populated.
        setViewWithLoadDetailList();

    }

    /**
     * Picks the screen mode from the Application_Status extra, which must be present because
     * equalsIgnoreCase is called on it. "P" with isDeleteApplication "Yes" gives delete mode. Any
     * other "P" hides the button, and every other status gives approved/cancel mode and loads the
     * day list.
     */
    private void setViewWithLoadDetailList() {

        boolean là_pending = getIntent().getStringExtra("Application_Status").equalsIgnoreCase("P");
        // Written as "Yes".equalsIgnoreCase(extra), so a missing extra yields false here instead
        // of throwing.
        boolean is_active = "Yes".equalsIgnoreCase(getIntent().getStringExtra("isDeleteApplication"));

        if (là_pending) {
            if (getIntent().getStringExtra("isDeleteApplication") != null && is_active) {
                txtvwApplicationStatus.setText("Pending");
                actionBtn.setText(delete_application);
                setViewsListView.setVisibility(View.GONE);
                actionBtn.setVisibility(View.VISIBLE);

                txtvwApplicationStatus.setBackgroundColor(getActContext().getResources().getColor(R.color.colorAccent));
                // Marks the request as a delete; deleteLeaveApplication sends this value.
                strType = "D";
            } else {
                // INVISIBLE keeps the button's layout space while hiding it, and no action is
                // offered for this pending case.
                actionBtn.setVisibility(View.INVISIBLE);
            }
            listLayout.setVisibility(View.GONE);
        } else if (!là_pending) {
            actionBtn.setText(cancel_application);
            setViewsListView.setVisibility(View.VISIBLE);
            txtvwApplicationStatus.setBackgroundColor(getActContext().getResources().getColor(R.color.green));
            txtvwApplicationStatus.setText("Approved");
            listLayout.setVisibility(View.VISIBLE);
            loadInfo();
        }
    }


    /**
     * Posts the application identifiers to LeaveApprovalDetails and turns each element of the
     * returned "data" array into one row model. It then sets the button's enabled state from the
     * remaining leave on every row. Failures, an empty array or a non-true status show the no-data
     * text in place of the list.
     */
    private void loadInfo() {

        // All requests share one RequestQueue, which is stopped when the screen is destroyed.
        RequestQueue requestQueue = sharedRequestQueue();

        // Endpoint = base URL stored in preferences + AppConstant.URL + "/LeaveApprovalDetails".
        String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/LeaveApprovalDetails";

        Log.d("webUrlcall", "" + url);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("Response", response);
                // Cleared on every response, including one whose payload turns out empty, so a
                // repeated load replaces the rows instead of appending to them.
                viewDetailModelArrayList.clear();

                // The JSON text is taken out of the response by getStrObjectFromXML. When that
                // gives an empty string, nothing further happens and the view stays as it was.
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {
                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("mainObj", mainObj + "");

                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String msg = generalFunc.getJsonValue(mainObj, "msg");
                        if (status != null && status.equalsIgnoreCase("true")) {
                            JSONArray dataArray = generalFunc.getJsonArray("data", mainObj);
                            if (dataArray != null && dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject object = generalFunc.getJsonObject(dataArray, i);

                                    String Leave_ID = generalFunc.getJsonValue(object, "Leave_ID");
                                    String Emp_ID = generalFunc.getJsonValue(object, "Emp_ID");

                                    // Both flags compare Day_Type case-insensitively; for example
                                    // "first half" sets is_day_type_half. Any other value, such as
                                    // "Full Day", leaves both flags false.
                                    boolean is_day_type_half = generalFunc.getJsonValue(object, "Day_Type").equalsIgnoreCase("First Half");
                                    boolean is_day_type_half_two = generalFunc.getJsonValue(object, "Day_Type").equalsIgnoreCase("Second Half");

                                    Log.d("statusdaytype", is_day_type_half + " " + is_day_type_half_two);

                                    ArrayList<String> map = new ArrayList<>();
                                    // Half-day rows get categories_for_half and all other rows get
                                    // categories. The same list object is shared by every row of
                                    // that kind.
                                    List<String> is_day_type = (is_day_type_half || is_day_type_half_two) ? categories_for_half : categories;

                                    viewDetailModelArrayList.add(new LeaveCancelApplicationListModel(generalFunc.getJsonValue(object, "Leave_Application_ID"), generalFunc.getJsonValue(object, "Approval_Comments"), is_day_type, generalFunc.getJsonValue(object, "Day_Type"), generalFunc.getJsonValue(object, "APPSTATUS"), generalFunc.getJsonValue(object, "For_Date"), generalFunc.getJsonValue(object, "Leave_Approval_ID"), false, generalFunc.getJsonValue(object, "LEAVE_CANCEL_PERIOD"), generalFunc.getJsonValue(object, "REMAIN_LEAVE_PERIOD"), generalFunc.getJsonValue(object, "REMAIN_DAY"), generalFunc.getJsonValue(object, "Is_Approve"), generalFunc.getJsonValue(object, "Tran_ID"), generalFunc.getJsonValue(object, "Actual_Leave_Day")));

                                }

                                // Rows are shown before the button state is worked out below.
                                setDynamicViewAdapter.notifyDataSetChanged();

                                // the action stays enabled only if some day still has at least half a day left
                                ArrayList<LeaveCancelApplicationListModel> enableBtnRemainLeave = new ArrayList<>();
                                for (int i = 0; i < viewDetailModelArrayList.size(); i++) {
                                    // Each REMAIN_LEAVE_PERIOD must parse as a float. Rows below
                                    // 0.5 are counted, for example "0" or "0.25", while "0.5" and
                                    // "1" are not.
                                    if (Float.parseFloat(viewDetailModelArrayList.get(i).getREMAIN_LEAVE_PERIOD()) < 0.5) {
                                        enableBtnRemainLeave.add(viewDetailModelArrayList.get(i));
                                        Log.d("statusbtn", "==>>" + enableBtnRemainLeave.size());
                                    }

                                }

                                // Disables only when every row was counted. With three rows whose
                                // remaining values are 0, 0 and 1, two of three are counted, so
                                // the button stays enabled. With 0, 0 and 0 it is disabled.
                                if (enableBtnRemainLeave.size() == viewDetailModelArrayList.size()) {
                                    Log.d("statusbtn", "disable");
                                    actionBtn.setEnabled(false);
                                    actionBtn.setClickable(false);
                                } else {
                                    Log.d("statusbtn", "enable");
                                    actionBtn.setEnabled(true);
                                    actionBtn.setClickable(true);
                                }

                            } else {
                                // Status true but an empty or missing data array is treated the
                                // same as a failed lookup.
                                noDataTxtView.setVisibility(View.VISIBLE);
                                setViewsListView.setVisibility(View.GONE);
                            }
                        } else {
                            noDataTxtView.setVisibility(View.VISIBLE);
                            setViewsListView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(LeaveCanDelAppActivity.this, "", e.getMessage());
                        noDataTxtView.setVisibility(View.VISIBLE);
                        setViewsListView.setVisibility(View.GONE);
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                noDataTxtView.setVisibility(View.VISIBLE);
                setViewsListView.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("EmpId", getIntent().getStringExtra("EmpID"));
                params.put("CmpId", getIntent().getStringExtra("CmpID"));
                // Only the first character of the LeaveID extra is sent, for example "12" becomes
                // "1", so that extra must be non-empty.
                params.put("LeaveId", getIntent().getStringExtra("LeaveID").substring(0, 1));
                params.put("LeaveAppId", getIntent().getStringExtra("LeavAppID"));
                params.put("LeaveApprId", getIntent().getStringExtra("LeavApprID"));
                params.put("LoginId", getIntent().getStringExtra("LoginID"));
                Log.d("params", "" + params);
                return params;
            }
        };


        // The request uses a 60,000 ms timeout with Volley's default retry count and backoff
        // multiplier. The other requests use the same settings.
        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(MyStringRequest);

    }

    /**
     * Only the exact delete label, ignoring letter case, deletes. Any other text, including
     * "Cancel Application", goes to showResult.
     */
    private void actionOnStatus(String action) {

        if (action.equalsIgnoreCase(delete_application)) {
            deleteLeaveApplication();
        } else {
            showResult();
        }

    }

    /**
     * Posts the whole application to LeaveApplication together with strType. A true status shows
     * the server message and leaves the screen, and any other status only shows the message.
     */
    private void deleteLeaveApplication() {

        RequestQueue requestQueue = sharedRequestQueue();

        String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/LeaveApplication";

        Log.d("webUrlcall", "" + url);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);

                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {
                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("mainObj", mainObj + "");

                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String msg = generalFunc.getJsonValue(mainObj, "msg");

                        if (status != null && status.equalsIgnoreCase("true")) {


                            Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();
                            onBackPressed();

                        } else {
                            Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(LeaveCanDelAppActivity.this, "", e.getMessage());
                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure here switches to the no-data view, the same as a failed load.
                Log.d("ERROR", "error => " + error.toString());
                noDataTxtView.setVisibility(View.VISIBLE);
                setViewsListView.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("LeavAppID", getIntent().getStringExtra("LeavAppID"));
                params.put("EmpId", getIntent().getStringExtra("EmpID"));
                params.put("CmpId", getIntent().getStringExtra("CmpID"));
                params.put("LeaveId", getIntent().getStringExtra("LeaveID").substring(0, 1));
                params.put("FromDate", getIntent().getStringExtra("From_Date"));
                // Fields this delete does not use are sent as empty strings, not left out.
                params.put("Period", "");
                params.put("Todate", getIntent().getStringExtra("to_Date"));
                params.put("AssignAs", getIntent().getStringExtra("AssignAs"));
                params.put("Comment", "");
                params.put("HLeaveDate", getIntent().getStringExtra("HLeaveDate"));
                params.put("Intime", "");
                params.put("OutTime", "");
                params.put("LoginID", getIntent().getStringExtra("LoginID"));
                params.put("Attachement", "");
                params.put("DocName", "");
                params.put("CompoffLeaveDates", "");
                // "D" when setViewWithLoadDetailList chose delete mode.
                params.put("strType", strType);

                Log.d("params", "" + params);
                return params;
            }
        };


        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(MyStringRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ignores clicks from other views and clicks while the button has no text.
     */
    public class setOnClickLis implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.actionBtn && actionBtn.getText().length() > 0) {
                actionOnStatus(actionBtn.getText().toString());
            }
        }
    }

    /**
     * Collects the checked day rows into a JSON array and sends them through actionInProcess. The
     * progress bar is shown at once and hidden again on every path that sends nothing. If no row
     * is selected, the user is asked to pick at least one.
     */
    public void showResult() {
        leaveProgress.setVisibility(View.VISIBLE);
        JSONArray mJsonArray = new JSONArray();

        if (viewDetailModelArrayList != null && viewDetailModelArrayList.size() > 0) {
            Log.d("entermode", "call");
            // Rows come from the adapter's getCheckedBox list, and each one is still tested for
            // isChecked before it is added.
            ArrayList<LeaveCancelApplicationListModel> list = setDynamicViewAdapter.getCheckedBox();
            for (LeaveCancelApplicationListModel model : list) {

                if (model.isChecked) {
                    try {
                        JSONObject mJsonStringRequest = new JSONObject();
                        // Slashes in the date become dashes, so a dd/MM/yyyy value is sent as
                        // dd-MM-yyyy.
                        mJsonStringRequest.put("ForDate", model.getFor_date().replace("/", "-"));
                        mJsonStringRequest.put("Comment", model.getComment());
                        mJsonStringRequest.put("AssignAs", model.SpinnerSelectedItem);
                        mJsonStringRequest.put("ActualLeaveDay", model.getActual_Leave_Day());
                        Leave_Approval_ID = model.getLeave_Approval_ID();
                        // "Full Day" maps to Period "1". Any other choice, such as "First Half",
                        // maps to "0.5".
                        mJsonStringRequest.put("Period", model.SpinnerSelectedItem.equalsIgnoreCase("Full Day") ? "1" : "0.5");
                        mJsonArray.put(mJsonStringRequest);
                    } catch (Exception e) {
                    }
                }
            }
            // The decision uses the size of the getCheckedBox list, not the number of entries
            // actually added to mJsonArray.
            if (setDynamicViewAdapter.getCheckedBox().size()> 0) {
                actionInProcess(mJsonArray.toString(), Leave_Approval_ID);
                Log.d("resultget", "" + mJsonArray.toString());
            } else {
                leaveProgress.setVisibility(View.GONE);
                Toast.makeText(getActContext(), "Please select atleast 1 in detail.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no rows loaded, the click only hides the progress bar again.
            leaveProgress.setVisibility(View.GONE);
        }

    }

    /**
     * Posts the selected days as the strDetails JSON to LeaveCancellationApplication. On a true
     * status it shows the message and passes the response's "data" value to sendMailToManager.
     * Each outcome hides the progress bar, and the screen stays open until the mail call succeeds.
     */
    private void actionInProcess(String strDetails, String leave_Approval_ID) {
        RequestQueue requestQueue = sharedRequestQueue();
        Log.d("strDetails", "" + strDetails);
        String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/LeaveCancellationApplication";

        Log.d("urlget", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);


                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));
                    try {
                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));

                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String msg = generalFunc.getJsonValue(mainObj, "msg");
                        // Read as a string and passed on as the TranID of the mail request.
                        String data = generalFunc.getJsonValue(mainObj, "data");

                        if (status != null && status.equalsIgnoreCase("true")) {
                            leaveProgress.setVisibility(View.GONE);
                            Toast.makeText(getActContext(), "" + msg, Toast.LENGTH_LONG).show();
                            sendMailToManager(data);
                        } else {
                            leaveProgress.setVisibility(View.GONE);
                            Toast.makeText(getActContext(), "" + msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        leaveProgress.setVisibility(View.GONE);
                        AlertUtils.messageBox(LeaveCanDelAppActivity.this, "", e.getMessage());
                    }
                } else {
                    leaveProgress.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                leaveProgress.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("EmpID", getIntent().getStringExtra("EmpID"));
                params.put("CmpID", getIntent().getStringExtra("CmpID"));
                // Same rule as in loadInfo: only the first character of LeaveID is sent.
                params.put("LeaveID", getIntent().getStringExtra("LeaveID").substring(0, 1));
                params.put("LeaveAppID", getIntent().getStringExtra("LeavAppID"));
                params.put("LeaveApprID", getIntent().getStringExtra("LeavApprID"));
                params.put("strDetails", strDetails);
                params.put("CompOffDate", "");
                params.put("LoginID", getIntent().getStringExtra("LoginID"));
                params.put("IMEINo", getIMEI(getActContext()));

                Log.d("paramsss", "" + params);
                return params;

            }
        };

        stringRequest.setShouldCache(true);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Posts TranID and a fixed EmailType to the email service. The URL is the stored base URL with
     * the email path and does not include AppConstant.URL. The parameter shadows the
     * Leave_Approval_ID field, so the value sent is the one passed in.
     */
    private void sendMailToManager(String Leave_Approval_ID) {

        RequestQueue requestQueue = sharedRequestQueue();

        String url = Pref.getString(getActContext(), PrefKey.MAINURL) + "/Email_Webservice.asmx" + "/SentEmail";

        Log.d("urlget", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Responseemail", response);


                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responsegetttEmail", generalFunc.getStrObjectFromXML(response));
                    try {
                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));

                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String msg = generalFunc.getJsonValue(mainObj, "msg");
                        if (status != null && status.equalsIgnoreCase("true")) {

                            // The screen closes only here, after both the cancellation and the
                            // mail have succeeded.
                            onBackPressed();

                        } else {

                            // A non-true mail status shows a generic message and leaves the screen
                            // open.
                            Toast.makeText(getActContext(), "some network issue", Toast.LENGTH_SHORT).show();

                        }

                    } catch (JSONException e) {
                        // Parse failures here are only printed, and the user sees nothing.
                        e.printStackTrace();

                    }

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors on the mail call are only logged.
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("TranID", Leave_Approval_ID);
                params.put("EmailType", "Cancel Leave Application");

                Log.d("paramsss", "" + params);
                return params;

            }
        };

        stringRequest.setShouldCache(true);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }


    /**
     * Creates the queue on first use from the application context and returns the same instance
     * until onDestroy clears it.
     */
    private RequestQueue sharedRequestQueue() {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * Stops the shared queue and drops the reference before the activity is torn down. A later
     * call to sharedRequestQueue would then build a new queue.
     */
    @Override
    protected void onDestroy() {
        if (sharedQueue != null) {
            sharedQueue.stop();
            sharedQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the activity itself, which is used for toasts, resources, Glide and preferences.
     */
    public Context getActContext() {
        return this;
    }

    /**
     * Formats the current moment as "dd/MM/yyyy HH:mm:ss", using the device's default locale and
     * time zone.
     */
    @Override
    public String CurrentDateAndTime() {

        String pattern = "dd/MM/yyyy HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        String CurrentDateString = simpleDateFormat.format(new Date());
        return CurrentDateString;
    }


}
