/*
 * Shows the detail screen for one leave application, filled from Intent extras, and lets the user
 * delete a pending application or cancel days of an approved one. The status extras choose the
 * layout. A pending application may get a delete button. Any other application fetches its per-day
 * rows from LeaveApprovalDetails into a list adapter, and the cancel button is disabled when no
 * row has enough remaining period; an AppStatus of Rejected shows a disabled button. A click
 * dispatches on the button's label: delete posts to LeaveApplication, while cancel turns the
 * checked rows into JSON, posts them to LeaveCancellationApplication and then uses the returned
 * transaction id for an email request. All requests are POST forms built from the same extras and
 * go through one static Volley queue.
 */
package com.orange.payroll_vivowb.Activity;

import android.annotation.SuppressLint;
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
import com.orange.payroll_vivowb.Adapter.SetDynamicViewAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.NonScrollListView;
import com.orange.payroll_vivowb.ResponseModel.ViewDetailModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class LeaveApprvlDetailActivity extends BaseActivity {

    /**
     * Only showResult writes this field. The local variable of the same name in loadInfo and the
     * parameter in sendMailToManager shadow it, so they never change it.
     */
    public String Leave_Approval_ID = "";
    /**
     * These labels are both shown on actionBtn and compared in actionOnStatus, so the click
     * behaviour follows the button's text. Only delete_application is compared; any other
     * non-empty label leads to showResult.
     */
    public static final String cancel_application = "Cancel Application";
    public static final String delete_application = "Delete Application";
    public static final String rejected_application = "Rejected Application";
    TextView txtvwApplicationStatus, txtvwLeaveType, txtvwLeaveDateTimeDay, txtvwLeaveReason, txtvwApplicantName;
    Button actionBtn;
    ProgressBar leaveProgress, actionProgress;

    SetDynamicViewAdapter setDynamicViewAdapter;

    Spinner selectDatesSpinner;
    ArrayList<String> approvalList = new ArrayList<>();
    GeneralFunctions generalFunc;
    boolean isActionBtnDisable = false;
    String leaveApprovalStatusLevelList = "";
    ArrayList<HashMap<String, String>> datesList = new ArrayList<>();

    ArrayList<ViewDetailModel> viewDetailModelArrayList = new ArrayList<>();
    NonScrollListView setViewsListView;
    ImageView applicantImage;

    /**
     * Day-type choices for full-day rows. loadInfo hands this same list instance to every row that
     * is not a half day.
     */
    List<String> categories = new ArrayList<>();
    /**
     * Choices for half-day rows, led by an empty entry. showResult maps every choice other than
     * Full Day, the empty one included, to a period of 0.5.
     */
    List<String> categories_for_half = new ArrayList<>();

    /**
     * Set to "D" only when a pending application may be deleted, and read when
     * deleteLeaveApplication builds its strType field; otherwise it stays empty.
     */
    String strType = "";
    String isDeleteApplication = "";

    TextView noDataTxtView;
    LinearLayout listLayout;
    /**
     * A value of "Rejected", in any case, overrides the layout chosen from Application_Status and
     * keeps loadInfo from re-enabling the button.
     */
    String AppStatus = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apprvl_detail);

        setToolBar("Application");

        generalFunc = new GeneralFunctions(getActContext());

        leaveProgress = findViewById(R.id.leaveProgress);
        actionProgress = findViewById(R.id.actionProgress);
        listLayout = findViewById(R.id.listLayout);
        noDataTxtView = findViewById(R.id.noDataTxtView);
        actionBtn = findViewById(R.id.actionBtn);

        selectDatesSpinner = findViewById(R.id.selectDatesSpinner);

        // getStringExtra returns null for a missing extra, so without this check the later
        // equalsIgnoreCase calls on AppStatus would throw; the field keeps "" instead.
        if (getIntent().getStringExtra("AppStatus") != null) {
            AppStatus = getIntent().getStringExtra("AppStatus");
        }
        setViewsListView = findViewById(R.id.setViewsListView);
        // The adapter is built over the list while it is still empty; loadInfo later appends rows
        // to it and calls notifyDataSetChanged.
        setDynamicViewAdapter = new SetDynamicViewAdapter(viewDetailModelArrayList, getActContext());
        setViewsListView.setAdapter(setDynamicViewAdapter);

        txtvwApplicationStatus = findViewById(R.id.txtvwApplicationStatus);
        txtvwLeaveType = findViewById(R.id.txtvwLeaveType);
        txtvwLeaveDateTimeDay = findViewById(R.id.txtvwLeaveDateTimeDay);
        txtvwLeaveReason = findViewById(R.id.txtvwLeaveReason);
        txtvwApplicantName = findViewById(R.id.txtvwApplicantName);

        txtvwApplicantName.setText(getIntent().getStringExtra("Emp_Full_Name"));
        // A missing extra is concatenated as the text "null" after the label prefix.
        txtvwLeaveType.setText("Leave Type : " + getIntent().getStringExtra("Leave_type"));
        txtvwLeaveDateTimeDay.setText("Leave FromDate : " + getIntent().getStringExtra("From_Date"));
        txtvwLeaveReason.setText("Leave Reason : " + getIntent().getStringExtra("Leave_Reason"));

        // Both actions, delete and cancel, start from this one listener.
        actionBtn.setOnClickListener(new setOnClickLis());
        applicantImage = findViewById(R.id.applicantImage);

        Log.d("getdateslist", "" + datesList);


        // Loads the applicant photo from the Image_Path extra and falls back to the emp_default
        // drawable if loading fails.
        Glide.with(getActContext())
                .load(getIntent().getStringExtra("Image_Path"))
                .apply(RequestOptions.errorOf(R.drawable.emp_default)
                        .error(R.drawable.emp_default)).into(applicantImage);

        // Both choice lists are filled here, before setViewWithLoadDetailList starts the request
        // whose rows receive them.
        categories.add("Full Day");
        categories.add("First Half");
        categories.add("Second Half");


        categories_for_half.add("");
        categories_for_half.add("First Half");
        categories_for_half.add("Second Half");


        // Picks the layout and, for a non-pending application, starts the detail request.
        setViewWithLoadDetailList();
    }

    /**
     * Works in two passes. Application_Status first decides between pending and approved, and then
     * a Rejected AppStatus overwrites the label and disables the button. Example:
     * Application_Status "A" with AppStatus "Rejected" first shows Approved and starts loadInfo,
     * then shows Rejected with a disabled button while the rows still load.
     */
    private void setViewWithLoadDetailList() {

        Log.d("AppStatus00", "" + AppStatus);

        // Only "P", in any case, counts as pending; every other value takes the approved branch.
        // The extra must be present, because equalsIgnoreCase is called on it directly.
        boolean isPending = getIntent().getStringExtra("Application_Status").equalsIgnoreCase("P");
        // Calling equalsIgnoreCase on the literal gives false rather than an exception when the
        // extra is missing.
        boolean isDeleteYes = "Yes".equalsIgnoreCase(getIntent().getStringExtra("isDeleteApplication"));

        if (isPending) {

            Log.d("isDeleteApplication", "****" + isDeleteYes);

            // Deletable pending application: the row list is hidden, the button is labelled for
            // deletion, and strType is set to "D" for the LeaveApplication request.
            if (getIntent().getStringExtra("isDeleteApplication") != null && isDeleteYes) {
                txtvwApplicationStatus.setText("Pending");

                actionBtn.setText(delete_application);

                setViewsListView.setVisibility(View.GONE);
                actionBtn.setVisibility(View.VISIBLE);

                txtvwApplicationStatus.setBackgroundColor(getActContext().getResources().getColor(R.color.colorAccent));

                strType = "D";

            } else {
                // INVISIBLE hides the button but keeps its space in the layout.
                actionBtn.setVisibility(View.INVISIBLE);
                txtvwApplicationStatus.setText("Pending");
            }

            // No day rows are loaded for a pending application, so the list area is hidden in both
            // pending cases.
            listLayout.setVisibility(View.GONE);

        } else {

            // This test is always true in the else branch, so every non-pending application is
            // shown as Approved and loads its rows.
            if (!isPending) {

                actionBtn.setText(cancel_application);
                setViewsListView.setVisibility(View.VISIBLE);

                txtvwApplicationStatus.setBackgroundColor(getActContext().getResources().getColor(R.color.green));
                txtvwApplicationStatus.setText("Approved");

                listLayout.setVisibility(View.VISIBLE);

                // The button is enabled here; loadInfo may disable it again once the rows are
                // known.
                actionBtn.setEnabled(true);
                actionBtn.setClickable(true);

                loadInfo();

            }
        }


        // This runs after both branches, so for a Rejected AppStatus it overrides their label,
        // colour and button state.
        if (AppStatus.equalsIgnoreCase("Rejected")) {

            Log.d("AppStatus0110", "" + AppStatus);

            actionBtn.setText(rejected_application);
            setViewsListView.setVisibility(View.GONE);

            actionBtn.setVisibility(View.VISIBLE);

            txtvwApplicationStatus.setText("Rejected");

            txtvwApplicationStatus.setBackgroundColor(getActContext().getResources().getColor(R.color.colorAccent));

            // The button stays disabled after the rows arrive, because loadInfo's enable branch
            // skips Rejected.
            actionBtn.setEnabled(false);
            actionBtn.setClickable(false);

        }

    }

    /**
     * Posts the application's ids to LeaveApprovalDetails and turns each element of the response's
     * data array into a ViewDetailModel row. Rows are appended and never cleared, so a second call
     * would add a second copy of each row. An HTTP error, a status other than "true", a missing or
     * empty data array, or invalid JSON shows noDataTxtView and hides the list.
     */
    private void loadInfo() {

        RequestQueue MyRequestQueue = getRequestQueue();

        String sUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL);

        String Url = sUrl + AppConstant.URL + "/LeaveApprovalDetails";

        Log.d("webUrlcall", "" + Url);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            public void onResponse(String response) {

                Log.d("Response", response);

                // Only a non-empty string from getStrObjectFromXML is parsed as JSON. An empty
                // result leaves the screen unchanged and shows no message.
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {

                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("mainObj", "" + mainObj.toString());

                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String message = generalFunc.getJsonValue(mainObj, "msg");

                        if (status != null && status.equalsIgnoreCase("true")) {

                            JSONArray dataJsonArray = generalFunc.getJsonArray("data", mainObj);

                            if (dataJsonArray!=null && dataJsonArray.length() > 0) {
                                for (int i = 0; i < dataJsonArray.length(); i++) {

                                    JSONObject objDatas = generalFunc.getJsonObject(dataJsonArray, i);

                                    String Leave_ID = generalFunc.getJsonValue(objDatas, "Leave_ID");


                                    String Leave_Application_ID = generalFunc.getJsonValue(objDatas, "Leave_Application_ID");
                                    String Approval_Comments = generalFunc.getJsonValue(objDatas, "Approval_Comments");

                                    String Emp_ID = generalFunc.getJsonValue(objDatas, "Emp_ID");
                                    // This local shadows the field of the same name and is only
                                    // passed into the row model.
                                    String Leave_Approval_ID = generalFunc.getJsonValue(objDatas, "Leave_Approval_ID");
                                    // Day_Type picks the choice list. "First Half" or "Second
                                    // Half" rows get categories_for_half, and every other value,
                                    // such as "Part Day", gets categories. listInner refers to one
                                    // of the two shared field lists rather than a new one.
                                    boolean isFirstHalf = generalFunc.getJsonValue(objDatas, "Day_Type").equalsIgnoreCase("First Half");
                                    boolean isSecondHalf = generalFunc.getJsonValue(objDatas, "Day_Type").equalsIgnoreCase("Second Half");

                                    Log.d("statusdaytype", "" + isFirstHalf + " " + isSecondHalf);

                                    List<String> listInner = new ArrayList<>();

                                    if (isFirstHalf || isSecondHalf) {
                                        listInner = categories_for_half;
                                    } else {
                                        listInner = categories;
                                    }

                                    String Day_Type = generalFunc.getJsonValue(objDatas, "Day_Type");
                                    String APPSTATUS = generalFunc.getJsonValue(objDatas, "APPSTATUS");
                                    String For_Date = generalFunc.getJsonValue(objDatas, "For_Date");
                                    // Every row starts unchecked; the adapter holds the user's
                                    // ticks.
                                    boolean isChecked = false;

                                    String LEAVE_CANCEL_PERIOD = generalFunc.getJsonValue(objDatas, "LEAVE_CANCEL_PERIOD");
                                    String REMAIN_LEAVE_PERIOD = generalFunc.getJsonValue(objDatas, "REMAIN_LEAVE_PERIOD");
                                    String REMAIN_DAY = generalFunc.getJsonValue(objDatas, "REMAIN_DAY");
                                    String Is_Approve = generalFunc.getJsonValue(objDatas, "Is_Approve");
                                    String Tran_ID = generalFunc.getJsonValue(objDatas, "Tran_ID");

                                    String Actual_Leave_Day = generalFunc.getJsonValue(objDatas, "Actual_Leave_Day");
                                    String LEAVE_MASTER_DAY_TYPE_INNER = generalFunc.getJsonValue(objDatas, "Day_Type");

                                    ViewDetailModel viewDetailModel = new ViewDetailModel(Leave_Application_ID, Approval_Comments, listInner, Day_Type, APPSTATUS, For_Date, Leave_Approval_ID, isChecked,
                                            LEAVE_CANCEL_PERIOD, REMAIN_LEAVE_PERIOD, REMAIN_DAY, Is_Approve, Tran_ID, Actual_Leave_Day, LEAVE_MASTER_DAY_TYPE_INNER);
                                    viewDetailModelArrayList.add(viewDetailModel);
                                }

                                // The adapter is refreshed once, after all rows have been
                                // appended.
                                setDynamicViewAdapter.notifyDataSetChanged();

                                //Set enable or disable action button

                                ArrayList<ViewDetailModel> arrayList = new ArrayList<>();

                                // Collects the rows that count as exhausted: Part Day rows whose
                                // REMAIN_LEAVE_PERIOD is below 0, and any other day type below
                                // 0.5. Example: a Full Day row with 0 counts (0 < 0.5), but a
                                // First Half row with 0.5 does not (0.5 is not below 0.5), so 1 of
                                // 2 rows count and the button stays enabled.
                                for (int i = 0; i < viewDetailModelArrayList.size(); i++) {

                                    try {
                                        // parseFloat throws on null or non-numeric text. Such a
                                        // row falls into the empty catch and is never counted, so
                                        // on its own it keeps the button enabled.
                                        float num1 = Float.parseFloat(viewDetailModelArrayList.get(i).getREMAIN_LEAVE_PERIOD());

                                        if (viewDetailModelArrayList.get(i).getDay_Type().equalsIgnoreCase("Part Day")) {

                                            if (num1 < 0) {
                                                arrayList.add(viewDetailModelArrayList.get(i));
                                            }

                                        } else {

                                            if (num1 < 0.5) {

                                                arrayList.add(viewDetailModelArrayList.get(i));

                                                Log.d("statusbtn", "==>>" + arrayList.size());

                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                }


                                // The button is disabled only when every row is exhausted.
                                // Otherwise it is enabled unless AppStatus is Rejected, in which
                                // case the state set earlier stays. An empty list never reaches
                                // this point, because of the length check above.
                                if (arrayList.size() == viewDetailModelArrayList.size()) {

                                    Log.d("statusbtn", "disable");

                                    actionBtn.setEnabled(false);
                                    actionBtn.setClickable(false);

                                } else if (!AppStatus.equalsIgnoreCase("Rejected")) {

                                    Log.d("statusbtn", "enable");

                                    actionBtn.setEnabled(true);
                                    actionBtn.setClickable(true);
                                }

                            }else {
                                // The status was "true" but data was missing or empty.
                                noDataTxtView.setVisibility(View.VISIBLE);
                                setViewsListView.setVisibility(View.GONE);
                            }
                        } else {
                            noDataTxtView.setVisibility(View.VISIBLE);
                            setViewsListView.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        noDataTxtView.setVisibility(View.VISIBLE);
                        setViewsListView.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // A network or server error shows the same empty-state view as a failed status.
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());

                noDataTxtView.setVisibility(View.VISIBLE);
                setViewsListView.setVisibility(View.GONE);
            }
        }) {
            // Volley calls this when it builds the request body, so the extras are read at send
            // time. The keys differ from the extra names, for example EmpId comes from "EmpID" and
            // LeaveAppId from "LeavAppID".
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("EmpId", getIntent().getStringExtra("EmpID"));
                MyData.put("CmpId", getIntent().getStringExtra("CmpID"));
                MyData.put("LeaveId", getIntent().getStringExtra("LeaveID"));
                MyData.put("LeaveAppId", getIntent().getStringExtra("LeavAppID"));
                MyData.put("LeaveApprId", getIntent().getStringExtra("LeavApprID"));
                MyData.put("LoginId", getIntent().getStringExtra("LoginID"));

                Log.d("params", "" + MyData);

                return MyData;
            }
        };
        // Sets a 60000 ms timeout per attempt with Volley's default retry count and backoff
        // multiplier; each retry raises the timeout by the multiplier times the current timeout.
        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * The button label is compared case-insensitively. Only the delete label deletes; every other
     * label, in practice "Cancel Application", runs showResult.
     */
    private void actionOnStatus(String actionName) {

        if (actionName.equalsIgnoreCase(delete_application)) {

            deleteLeaveApplication();

        } else {
            showResult();

        }
    }

    /**
     * Posts the whole application to LeaveApplication with strType as set in
     * setViewWithLoadDetailList and blank period, comment, time and attachment fields. On success
     * it shows the server's msg and goes back. A non-true status shows msg and keeps the screen.
     * Every response path, and the error path, hides actionProgress.
     */
    private void deleteLeaveApplication() {

        actionProgress.setVisibility(View.VISIBLE);

        RequestQueue MyRequestQueue = getRequestQueue();

        String sUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL);

        String Url = sUrl + AppConstant.URL + "/LeaveApplication";

        Log.d("webUrlcall", "" + Url);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            public void onResponse(String response) {

                Log.d("Response", response);

                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {

                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("mainObj", "" + mainObj.toString());

                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String message = generalFunc.getJsonValue(mainObj, "msg");

                        if (status != null && status.equalsIgnoreCase("true")) {
                            actionProgress.setVisibility(View.GONE);
                            Toast.makeText(getActContext(), message, Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        } else {
                            actionProgress.setVisibility(View.GONE);
                            Toast.makeText(getActContext(), message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        actionProgress.setVisibility(View.GONE);
                        // A JSON failure shows the exception text in a message box instead of a
                        // toast.
                        AlertUtils.messageBox(LeaveApprvlDetailActivity.this, "", e.getMessage());
                    }

                } else {
                    actionProgress.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());

                // The error path also shows noDataTxtView and hides the row list.
                noDataTxtView.setVisibility(View.VISIBLE);
                setViewsListView.setVisibility(View.GONE);
                actionProgress.setVisibility(View.GONE);

            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                // Unlike loadInfo, this key keeps the extra's own spelling, "LeavAppID".
                MyData.put("LeavAppID", getIntent().getStringExtra("LeavAppID"));
                MyData.put("EmpId", getIntent().getStringExtra("EmpID"));
                MyData.put("CmpId", getIntent().getStringExtra("CmpID"));
                MyData.put("LeaveId", getIntent().getStringExtra("LeaveID"));
                MyData.put("FromDate", getIntent().getStringExtra("From_Date"));
                MyData.put("Period", "");
                MyData.put("Todate", getIntent().getStringExtra("to_Date"));
                MyData.put("AssignAs", getIntent().getStringExtra("AssignAs"));
                MyData.put("Comment", "");
                MyData.put("HLeaveDate", getIntent().getStringExtra("HLeaveDate"));
                MyData.put("Intime", "");
                MyData.put("OutTime", "");
                MyData.put("LoginID", getIntent().getStringExtra("LoginID"));
                MyData.put("Attachement", "");
                MyData.put("DocName", "");

                // The "" prefix sends a missing extra as the text "null"; actionInProcess builds
                // CompOffDate the same way.
                MyData.put("CompoffLeaveDates", "" + getIntent().getStringExtra("CompoffLeaveDates"));
                // strType is read when Volley builds the body, so it carries the value set by
                // setViewWithLoadDetailList.
                MyData.put("strType", strType);

                Log.d("params", "" + MyData);

                return MyData;
            }
        };
        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                this.onBackPressed();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the cancellation payload from the rows the adapter reports as checked and sends it;
     * nothing is sent when the list is empty, and the progress bar is then hidden again.
     */
    public void showResult() {

        // The progress bar is shown first; each branch that sends nothing hides it again, and
        // actionInProcess hides it when its response or error arrives.
        leaveProgress.setVisibility(View.VISIBLE);

        JSONArray array = new JSONArray();

        if (viewDetailModelArrayList != null && viewDetailModelArrayList.size() > 0) {

            Log.d("entermode", "call");

            // The loop walks the adapter's getCheckedBox() list and still tests isChecked, so a
            // returned row whose flag is false is left out of the payload.
            for (ViewDetailModel viewDetailModel : setDynamicViewAdapter.getCheckedBox()) {

                if (viewDetailModel.isChecked) {

                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Slashes in the row date become dashes, so text in the form dd/MM/yyyy is
                        // sent as dd-MM-yyyy.
                        jsonObject.put("ForDate", viewDetailModel.getFor_date().replace("/", "-"));
                        jsonObject.put("Comment", viewDetailModel.getComment());
                        jsonObject.put("AssignAs", viewDetailModel.SpinnerSelectedItem);
                        jsonObject.put("ActualLeaveDay", viewDetailModel.getActual_Leave_Day());
                        // This is overwritten for every included row, so after the loop it holds
                        // the id of the last included row, and that single id goes to
                        // actionInProcess.
                        Leave_Approval_ID = viewDetailModel.getLeave_Approval_ID();

                        String strPeriod;
                        // "Full Day", in any case, gives "1", while "First Half", "Second Half" or
                        // the empty choice gives "0.5". A null SpinnerSelectedItem throws here,
                        // lands in the empty catch, and the row is dropped.
                        strPeriod = viewDetailModel.SpinnerSelectedItem.equalsIgnoreCase("Full Day") ? "1" : "0.5";

                        jsonObject.put("Period", strPeriod);

                        array.put(jsonObject);
                    } catch (Exception e) {

                    }
                }
            }

            // The test uses the size of getCheckedBox(), not of the array, so if every row was
            // dropped above, "[]" is still sent.
            if (setDynamicViewAdapter.getCheckedBox().size() > 0) {

                actionInProcess(array.toString(), Leave_Approval_ID);

                Log.d("resultget", "" + array.toString());
            } else {
                leaveProgress.setVisibility(View.GONE);
                Toast.makeText(getActContext(), "Please select at least 1 in detail.", Toast.LENGTH_SHORT).show();
            }
        } else {
            leaveProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the cancellation, with strDetails as the JSON array text from showResult. On a "true"
     * status it hides the progress bar, shows msg, queues the email request with the returned data
     * value, and closes the screen.
     */
    private void actionInProcess(String strDetails, String leaveApprovalId) {
        RequestQueue MyRequestQueue = getRequestQueue();

        Log.d("strDetails", "" + strDetails);

        String sUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL);

        String Url = sUrl + AppConstant.URL + "/LeaveCancellationApplication";
        Log.d("urlget", Url);

// Request a string response from the provided URL.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            public void onResponse(String response) {

                Log.d("Response", response);

                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));

                    try {

                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));


                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String message = generalFunc.getJsonValue(mainObj, "msg");

                        // The data field is read as a plain value and passed on as the transaction
                        // id for the email request.
                        String tranId = generalFunc.getJsonValue(mainObj, "data");

                        if (status != null && status.equalsIgnoreCase("true")) {

                            leaveProgress.setVisibility(View.GONE);

                            Toast.makeText(getActContext(), "" + message, Toast.LENGTH_LONG).show();

                            // This only queues the request, and finish runs at once. The email
                            // result therefore arrives after the screen has closed, and its toasts
                            // still use this activity as their context.
                            sendMailToManager(tranId);

                            finish();
                        } else {
                            leaveProgress.setVisibility(View.GONE);
                            Toast.makeText(getActContext(), "" + message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        leaveProgress.setVisibility(View.GONE);
                        AlertUtils.messageBox(LeaveApprvlDetailActivity.this, "", e.getMessage());
                    }

                } else {
                    leaveProgress.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                leaveProgress.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected HashMap<String, String> getParams() {
                HashMap<String, String> MyData = new HashMap<String, String>();

                MyData.put("EmpID", getIntent().getStringExtra("EmpID"));
                MyData.put("CmpID", getIntent().getStringExtra("CmpID"));
                MyData.put("LeaveID", getIntent().getStringExtra("LeaveID"));
                MyData.put("LeaveAppID", getIntent().getStringExtra("LeavAppID"));
                MyData.put("LeaveApprID", getIntent().getStringExtra("LeavApprID"));

                MyData.put("strDetails", strDetails);

                MyData.put("CompOffDate", "" + getIntent().getStringExtra("CompoffLeaveDates"));

                MyData.put("LoginID", getIntent().getStringExtra("LoginID"));
                // IMEINo is always sent as the fixed text "Android".
                MyData.put("IMEINo", "Android");

                Log.d("paramsss", "" + MyData);

                return MyData;
            }
        };

        // Add the request to the RequestQueue.
        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);


    }


    /**
     * Posts TranID and a fixed EmailType to the email service. The path is built on MAINURL alone,
     * without AppConstant.URL. Results appear only as toasts, and JSON errors are only logged. An
     * empty extracted response calls finish, which on this path repeats the finish already done in
     * actionInProcess.
     */
    private void sendMailToManager(String Leave_Approval_ID) {

        Toast.makeText(getActContext(), "sending email...", Toast.LENGTH_SHORT).show();

        RequestQueue MyRequestQueue = getRequestQueue();

        String sUrl = Pref.getString(getActContext(), PrefKey.MAINURL);

        String Url = sUrl + "/Email_Webservice.asmx/SentEmail";
        Log.d("urlget", Url);

// Request a string response from the provided URL.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            public void onResponse(String response) {

                Log.d("Responseemail", response);

                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                    Log.d("responsegetttEmail", generalFunc.getStrObjectFromXML(response));

                    try {

                        JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));


                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String message = generalFunc.getJsonValue(mainObj, "msg");

                        if (status != null && status.equalsIgnoreCase("true")) {

                            Toast.makeText(getActContext(), "Email sent successfully", Toast.LENGTH_SHORT).show();


                        } else {

                            Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {

                    finish();

                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("TranID", Leave_Approval_ID);

                MyData.put("EmailType", "Cancel Leave Application");

                Log.d("paramsss", "" + MyData);

                return MyData;
            }
        };

        // Add the request to the RequestQueue.
        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);


    }

    @Override
    public String CurrentDateAndTime() {
        String formattedDate = null;
        // HH is the 24-hour clock, so 3:05:09 in the afternoon prints as 15:05:09; the default
        // locale and time zone apply.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date = new Date();
        formattedDate = dateFormat.format(date);

        return formattedDate;
    }

    /**
     * Returns the activity itself, which serves as the context for Glide, toasts, resources,
     * dialogs and the adapter.
     */
    public Context getActContext() {

        return LeaveApprvlDetailActivity.this;
    }

    /**
     * Created lazily by getRequestQueue from the application context, so one queue serves every
     * instance of this activity and outlives any single screen; all four requests go through it.
     */
    private static RequestQueue sharedRequestQueue;

    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Reacts only to actionBtn, and only when its label is non-empty. A disabled button never
     * delivers clicks here, which is how the Rejected and exhausted states block both actions.
     */
    public class setOnClickLis implements View.OnClickListener {
        @Override
        public void onClick(View view) {


            switch (view.getId()) {


                case R.id.actionBtn:

                    boolean isBtnClicked = actionBtn.getText().length() > 0;

                    if (isBtnClicked) {

                        actionOnStatus(actionBtn.getText().toString());
                    }

                    break;

            }
        }
    }


    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms. This is computed in int, well below Integer.MAX_VALUE,
     * and then widened to long.
     */
    static final long ONE_DAY = 1000 * 60 * 60 * 24;

}
