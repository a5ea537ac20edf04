/*
 * Shows one employee's leave cancellation request to an approver, lists its per-day rows, and
 * sends the approver's decision to the server. onCreate reads the request's IDs and display text
 * from the launching Intent in initView and fills the header. It then posts to
 * LeaveCancellationApplicationDetails and adds each returned day to the list behind
 * LeaveCancelApproveDetailAdapter. Tapping confirm turns the adapter's checked rows into a JSON
 * array, which actionOfApproval posts to LeaveCancellationApproval with the same IDs. On success
 * the server's data value goes to sendMailToManager and the screen finishes; the details and
 * approval calls share one lazily made Volley queue that onDestroy stops, while the email call
 * uses its own.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.LeaveCancelApproveDetailAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveCancelApproveDetailModel;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.LeaveDetailsModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.NonScrollListView;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the activity itself can be the click handler for the two
 * buttons registered in initView.
 */
public class LeaveCancellationDetailsActivity extends BaseActivity implements View.OnClickListener {

    ImageView imageViewUser, imageViewApplicant,imageViewUser1;

    TextView textViewUserName, textAppliedOn, textViewFromDate, textViewToDate, textViewLeaveApplyDate, textViewNote, textViewLeaveAvailable, txtvwLeaveType;
    TextView textViewEndTime, textViewStartTime, applicatNameTxtView, designNameTxtView, toTxt;
    TextView textViewLeaveUsed, textViewDocumentName;
    ImageView imageleaveType;
    Button buttonConfirm, buttonReject;
    LinearLayout cancellationListLayout;

    EditText cmtBox;
    /**
     * Filled from the launching Intent in initView; CmpID, Leave_Approval_ID and Leave_ID become
     * request parameters, read when Volley builds the body rather than when the request is
     * created.
     */
    String CmpID, EmpID, Status, Leave_Approval_ID, AppComment, Leave_Application_ID, Leave_Period, From_Date, To_date;
    /**
     * Int extras that stay 0 when the Intent lacks them; here they are only forwarded to
     * EditLeaveApprovalActivity.
     */
    int LeaveAppId, FinalApproval, IsFWDRej, rptLevel;
    String Leave_ID;
    ProgressBar approveProgress;
    CustomProgressDialog customProgressDialog;
    LeaveDetailsModel leaveDetailsModel;
    LoginResp.DataBean loginResponse;
    GeneralFunctions generalFunc;
    ProgressUtils progressUtils;
    String Comment;
    String Image_Path;
    String imagePath;
    String Emp_name;
    String dept_name;
    LeaveDetailsModel.Data data1Bean;
    LeaveDetailsModel.Data1 data2Bean;
    String Leave_Name, Leave_Type;
    String type;
    LeaveCancelApproveDetailAdapter cancellationDetailAdapter;
    /**
     * The three day-type choices; the same list instance is handed to every row model built from
     * the details response.
     */
    List<String> categories = new ArrayList<>();
    NonScrollListView cancellationDetailListView;
    /**
     * Backing list of cancellationDetailAdapter; the adapter receives this same list, so rows
     * appended here appear after notifyDataSetChanged.
     */
    ArrayList<LeaveCancelApproveDetailModel> cacellationDetailInfoArrayList = new ArrayList<>();
    /**
     * Signed-in user's data from getUSerData, used for the header name and the LoginID and SEmpID
     * approval parameters.
     */
    LoginResp.DataBean loDataBean;
    String CompOffDate = "";
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue cancellationRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavedetails_new);
        setToolBar("Leave Cancellation Approvals");
        // Makes the platform rebuild the options menu, which runs onCreateOptionsMenu and hides
        // the edit item.
        invalidateOptionsMenu();

        loginResponse = (LoginResp.DataBean) getIntent().getSerializableExtra("loginResponse");

         Leave_Name = getIntent().getExtras().getString("Leave_Name");

        Log.e("mytag", "Data1::::::::;" + Leave_Name);
        // initView must run first: it reads the Intent IDs the details request sends, loads
        // loDataBean, and finds imageViewUser and textViewUserName, which setEmployeeInformation
        // then fills.
        initView();
        generalFunc = new GeneralFunctions(getActContext());
        cmtBox = findViewById(R.id.cmtBox);
        approveProgress = findViewById(R.id.approveProgress);
        generalFunc.clearFocusView(cmtBox, this);
        type = getIntent().getStringExtra("type");
        setEmployeeInformation();
        // Added before the adapter is built and before the details request, so every row model
        // receives all three options.
        categories.add("Full Day");
        categories.add("First Half");
        categories.add("Second Half");
        cancellationDetailListView = findViewById(R.id.cancellationDetailList);

        cancellationDetailAdapter = new LeaveCancelApproveDetailAdapter(cacellationDetailInfoArrayList, getActContext());
        cancellationDetailListView.setAdapter(cancellationDetailAdapter);
        // The details request is made only here, once per activity instance; its rows are appended
        // to the list without clearing it.
        getCancellationDetailList();


    }

    private void getCancellationDetailList() {

        // One RequestQueue is shared by the screen's requests and stopped when it is destroyed.
        RequestQueue queue = getRequestQueue();
        // The endpoint is the stored MAINURL preference followed by AppConstant.URL and the method
        // name.
        String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/LeaveCancellationApplicationDetails";
        Log.d("webUrlcall", "" + url);

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body is passed through getStrObjectFromXML; an empty result skips
                        // all handling and the list stays as it was.
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            JSONObject mainObj = null;
                            try {
                                mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                Log.d("mainObj", "" + mainObj.toString());
                                String status = generalFunc.getJsonValue(mainObj, "status");
                                String msg = generalFunc.getJsonValue(mainObj, "msg");
                                // A status other than true, or a missing or empty data array,
                                // leaves the list layout's visibility untouched.
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    JSONArray data = generalFunc.getJsonArray("data", mainObj);
                                    if (data != null && data.length() > 0) {
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject postdata = generalFunc.getJsonObject(data, i);
                                            String Tran_ID = generalFunc.getJsonValue(postdata, "Tran_ID");
                                            String Leave_ID = generalFunc.getJsonValue(postdata, "Leave_ID");
                                            String Emp_ID = generalFunc.getJsonValue(postdata, "Emp_ID");
                                            // For_date keeps only its digits before convertDate
                                            // formats it as dd-MM-yyyy, so a value such as
                                            // /Date(123)/ reaches convertDate as 123.
                                            cacellationDetailInfoArrayList.add(new LeaveCancelApproveDetailModel(generalFunc.getJsonValue(postdata, "Leave_Application_ID"), Tran_ID,
                                                    generalFunc.getJsonValue(postdata, "Comment"), categories, generalFunc.getJsonValue(postdata, "Day_Type"), generalFunc.getJsonValue(postdata, "Approval_Status"),
                                                    generalFunc.convertDate(generalFunc.getJsonValue(postdata, "For_date").replaceAll("[^0-9]", ""), "dd-MM-yyyy"), generalFunc.getJsonValue(postdata, "Leave_Approval_ID"), false));
                                        }
                                        if (cacellationDetailInfoArrayList.size() > 0) {
                                            cancellationListLayout.setVisibility(View.VISIBLE);
                                            // notifyDataSetChanged makes the adapter redraw from
                                            // the shared list; without it the appended rows would
                                            // not appear.
                                            cancellationDetailAdapter.notifyDataSetChanged();
                                        } else {
                                            cancellationListLayout.setVisibility(View.GONE);
                                        }
                                    }

                                }
                            } catch (JSONException e) {
                                // Malformed JSON is only printed with its stack trace; no message
                                // is shown to the user.
                                e.printStackTrace();
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are only logged, so the screen keeps whatever list it
                // had.
                Log.d("ERROR", "error => " + error.toString());
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpId", getIntent().getStringExtra("EmpID"));
                params.put("CmpId", CmpID);
                params.put("LeaveApprID", Leave_Approval_ID);
                params.put("LeaveID", Leave_ID);
                Log.d("params", "" + params);
                return params;
            }
        };


        stringRequest.setShouldCache(true);
        // Each attempt times out after 60000 ms, with Volley's default retry count and backoff
        // multiplier; the approval and email requests use the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue.
        queue.add(stringRequest);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu and hides its action_edit item on this screen.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_edit);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();

                return true;
            case R.id.action_edit:
                // Forwards the four int extras read in initView to EditLeaveApprovalActivity and
                // finishes this screen so back does not return to it.
                Intent intent = new Intent(getActContext(), EditLeaveApprovalActivity.class);
                intent.putExtra("leaveId", LeaveAppId);
                intent.putExtra("FinalApproval", FinalApproval);
                intent.putExtra("IsFWDRej", IsFWDRej);
                intent.putExtra("rptLevel", rptLevel);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Reads the cancellation request's data from the Intent, finds the views and fills the header;
     * it also loads loDataBean, which setEmployeeInformation and actionOfApproval read later.
     */
    public void initView() {

        Image_Path = getIntent().getStringExtra("Image_Path");
        Leave_Period = getIntent().getStringExtra("Leave_Period");
        CmpID = getIntent().getStringExtra("CmpID");
        Leave_Approval_ID = getIntent().getStringExtra("Leave_Approval_ID");
        Leave_ID = getIntent().getStringExtra("Leave_ID");
        From_Date = getIntent().getStringExtra("From_Date");
        To_date = getIntent().getStringExtra("To_date");
        Leave_Application_ID = getIntent().getStringExtra("Leave_Application_ID");
        Log.e("mytag", "LeaveAppID:" + Leave_Application_ID);
        if (getIntent().hasExtra(Constant.LEAVEID)) {
            // The hasExtra guard, with the current field as default, keeps the int at 0 when the
            // extra is absent; the next three blocks follow the same pattern.
            LeaveAppId = getIntent().getIntExtra(Constant.LEAVEID, LeaveAppId);

        }

        if (getIntent().hasExtra("FinalApproval")) {
            FinalApproval = getIntent().getIntExtra("FinalApproval", FinalApproval);

        }

        if (getIntent().hasExtra("IsFWDRej")) {
            IsFWDRej = getIntent().getIntExtra("IsFWDRej", IsFWDRej);
        }

        if (getIntent().hasExtra("rptLevel")) {
            rptLevel = getIntent().getIntExtra("rptLevel", rptLevel);
        }


        loDataBean = getUSerData();
        progressUtils = new ProgressUtils(LeaveCancellationDetailsActivity.this);
        customProgressDialog = new CustomProgressDialog(this);

        imageViewApplicant = findViewById(R.id.imageViewApplicant);
        applicatNameTxtView = findViewById(R.id.applicatNameTxtView);
        designNameTxtView = findViewById(R.id.designNameTxtView);

        cancellationListLayout = findViewById(R.id.cancellationListLayout);

        applicatNameTxtView.setText(getIntent().getStringExtra("Emp_name"));
        designNameTxtView.setText(getIntent().getStringExtra("dept_name"));

        // The applicant's photo from the imagePath extra is drawn circular;
        // DiskCacheStrategy.RESOURCE stores the transformed image on disk.
        Glide.with(getActContext())
                .load(getIntent().getStringExtra("imagePath"))
                .apply(new RequestOptions()
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(imageViewApplicant);

        imageViewUser = findViewById(R.id.imageViewUser);

        textViewUserName = findViewById(R.id.textViewUserName);
        textAppliedOn = findViewById(R.id.textAppliedOn);
        textViewLeaveApplyDate = findViewById(R.id.textViewLeaveApplyDate);
        txtvwLeaveType = findViewById(R.id.txtvwLeaveType);
        textViewFromDate = findViewById(R.id.textViewFromDate);
        textViewToDate = findViewById(R.id.textViewToDate);
        toTxt = findViewById(R.id.toTxt);
        textViewNote = findViewById(R.id.textViewNote);
        textViewLeaveAvailable = findViewById(R.id.textViewLeaveAvailable);
        buttonConfirm = findViewById(R.id.buttonConfirm);
        buttonReject = findViewById(R.id.buttonReject);

        // Both buttons report to onClick, which dispatches on the view ID.
        buttonConfirm.setOnClickListener(this);
        buttonReject.setOnClickListener(this);


        // When Leave_Type equals HOUR(S) ignoring case the period is labelled Hours, otherwise
        // Days; e.g. Leave_Name CL with Leave_Period 2 and any other type gives Leave Type : CL
        // (2) Days. Leave_Type must be present, since equalsIgnoreCase is called on it.
        txtvwLeaveType.setText("Leave Type : " + ((getIntent().getStringExtra("Leave_Type").equalsIgnoreCase("HOUR(S)") ? getIntent().getStringExtra("Leave_Name") + " (" + getIntent().getStringExtra("Leave_Period") + ") Hours" : Leave_Name + " (" + getIntent().getStringExtra("Leave_Period") + ") Days")));
        textViewFromDate.setText(From_Date);
        textViewToDate.setText(To_date);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.buttonConfirm:

                Log.e("mytag", "in btn" + cacellationDetailInfoArrayList.size());
                // Approval goes ahead only when at least one detail row has loaded and the type
                // extra equals Cancellation ignoring case; otherwise the tap does nothing. type
                // must be non-null here.
                if (cacellationDetailInfoArrayList.size() > 0 && type.equalsIgnoreCase("Cancellation")) {
                    // Status A is kept in the field, while the request itself carries the JSON
                    // details built from the checked rows.
                    Status = "A";
                    Comment = cmtBox.getText().toString();
                    Log.e("mytag", "in if");
                    // Without a connection an alert is shown and nothing is sent.
                    if (InternetUtils.isInternetIsConnected(activity)) {

                        showResult();

                    } else {
                        InternetUtils.showInternetAlert(activity, false);
                    }
                }

                break;
        }
    }

    /**
     * Builds the strDetails JSON array from the adapter's checked rows and passes it to
     * actionOfApproval, or shows a toast when getBox is empty.
     */
    public void showResult() {
        Log.d("mytag", "cacellationDetailInfoArrayList::" + cacellationDetailInfoArrayList.size());
        JSONArray jsonArray = new JSONArray();

        if (cacellationDetailInfoArrayList != null && cacellationDetailInfoArrayList.size() > 0) {
            JSONObject jsonObject;

            Log.d("mytag", "call");

            // Each row whose isChecked is true becomes one object; a row that throws while being
            // built is skipped without notice.
            for (LeaveCancelApproveDetailModel row : cancellationDetailAdapter.getBox()) {
                if (row.isChecked) {
                    try {
                        jsonObject = new JSONObject();
                        // Every / in the row date becomes -, so the server receives dash-separated
                        // dates.
                        jsonObject.put("ForDate", row.getForDate().replace("/", "-"));
                        jsonObject.put("Comment", row.getComment());
                        jsonObject.put("AssignAs", row.getSpinnerSelectedItem());
                        // Every object repeats the same approver comment taken from cmtBox.
                        jsonObject.put("AppComment", cmtBox.getText().toString());
                        jsonObject.put("TranID", row.getTran_ID());
                        // Period is 1 for Full Day and 0.5 for any other choice, so First Half or
                        // Second Half each count as half a day.
                        jsonObject.put("Period", row.getSpinnerSelectedItem().equalsIgnoreCase("Full Day") ? "1" : "0.5");

                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                    }
                }

            }

            // getBox() holds only the checked rows, so with none checked the warning is shown.
            if (cancellationDetailAdapter.getBox().size() > 0) {
                actionOfApproval(jsonArray.toString());
                Log.d("mytag", "result" + jsonArray.toString());
            } else {
                Toast.makeText(getActContext(), "Please select at least 1 in detail.", Toast.LENGTH_SHORT).show();
            }


        }

    }

    /**
     * Posts the approver's decision for the checked days and, on success, starts the email request
     * and closes the screen.
     */
    private void actionOfApproval(String selectedStr) {
        // The progress bar is hidden again in the success, non-true status, empty-body and
        // network-error branches.
        approveProgress.setVisibility(View.VISIBLE);
        RequestQueue queue = getRequestQueue();
        String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/LeaveCancellationApproval";
        Log.d("webUrlcall", "" + url);

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseappr", response);
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responsegetappro", generalFunc.getStrObjectFromXML(response));
                            JSONObject mainObj = null;
                            try {
                                mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                Log.d("mainObj", "" + mainObj.toString());

                                String status = generalFunc.getJsonValue(mainObj, "status");
                                String msg = generalFunc.getJsonValue(mainObj, "msg");
                                // The data value becomes the TranID sent to the email service.
                                String data = generalFunc.getJsonValue(mainObj, "data");

                                Gson gson = new GsonBuilder().create();
                                // The same body is also parsed with Gson so that commonResp.getMsg
                                // supplies the text for the toast or alert.
                                CommonResponse commonResp = gson.fromJson(generalFunc.getStrObjectFromXML(response), CommonResponse.class);

                                // On success, a confirmation toast is shown, the email request is
                                // started, and the activity is finished.
                                if (status != null && status.equalsIgnoreCase("true")) {

                                    approveProgress.setVisibility(View.GONE);
                                    Toast.makeText(getActContext(), "" + commonResp.getMsg(), Toast.LENGTH_LONG).show();

                                    sendMailToManager(data);
                                    // finish runs right after the email request is queued; that
                                    // request uses its own queue, which onDestroy does not stop,
                                    // so its callbacks can still fire afterwards.
                                    finish();

                                } else {
                                    approveProgress.setVisibility(View.GONE);
                                    // A non-true status keeps the screen open and shows the
                                    // server's msg in an alert, so the approver can try again.
                                    AlertUtils.showSimpleAlert(LeaveCancellationDetailsActivity.this, getResources().getString(R.string.app_name), commonResp.getMsg());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                AlertUtils.messageBox(LeaveCancellationDetailsActivity.this, "", e.getMessage());
                            }
                        } else {
                            approveProgress.setVisibility(View.GONE);

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error hides the progress bar and is only logged; the screen
                // stays open.
                approveProgress.setVisibility(View.GONE);

                Log.d("ERROR", "error => " + error.toString());
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpId", getIntent().getStringExtra("EmpID"));
                params.put("CmpId", CmpID);
                params.put("LeaveApprID", Leave_Approval_ID);
                // Concatenating with an empty string turns a null Leave_Application_ID into the
                // text null instead of dropping the parameter; LoginID and SEmpID use the same
                // concatenation to become strings.
                params.put("LeaveAppID", Leave_Application_ID + "");
                Log.e("mytag", "LeaveAppID:" + Leave_Application_ID);
                params.put("LeaveID", Leave_ID);
                // strDetails carries the JSON array built in showResult.
                params.put("strDetails", selectedStr);
                params.put("LoginID", loDataBean.getLogin_ID() + "");
                params.put("SEmpID", loDataBean.getEmp_ID() + "");
                // CompOffDate is always sent empty from this screen.
                params.put("CompOffDate", "");
                params.put("IMEINo", getIMEINumber());
                Log.d("params", "" + params);
                return params;
            }
        };


        stringRequest.setShouldCache(true);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue.
        queue.add(stringRequest);

    }

    /**
     * Shows the image from the Image_Path extra and the signed-in user's full name; it relies on
     * initView having set Image_Path, loDataBean and both views.
     */
    private void setEmployeeInformation() {
        Glide.with(getActContext())
                .load(Image_Path)
                .apply(new RequestOptions()
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(imageViewUser);

        // An empty name shows the not_available string; any other value, including null, is passed
        // straight to setText.
        if (loDataBean.getEmp_Full_Name() != null && loDataBean.getEmp_Full_Name().equals("")) {
            textViewUserName.setText(getResources().getString(R.string.not_available));
        } else {
            textViewUserName.setText(loDataBean.getEmp_Full_Name());
        }
    }

    /**
     * Asks the email service to send the Cancel Leave Approval mail; the parameter shadows the
     * field of the same name, so the ID returned by the approval call is sent, not the Intent's
     * approval ID.
     */
    private void sendMailToManager(String Leave_Approval_ID) {
        Toast.makeText(getActContext(), "Sending email...", Toast.LENGTH_SHORT).show();

        // A fresh queue serves this single request and is stopped in both the success and error
        // listeners, so it keeps running past this activity's onDestroy until a reply arrives.
        final RequestQueue queue = Volley.newRequestQueue(getActContext());
        // Unlike the details and approval calls, this URL omits AppConstant.URL and goes straight
        // under MAINURL.
        String urlgetappro = Pref.getString(getActContext(), PrefKey.MAINURL) + "/Email_Webservice.asmx/SentEmail";
        Log.d("urlget", urlgetappro);
        StringRequest CodeCheck = new StringRequest(Request.Method.POST, urlgetappro, new Response.Listener<String>() {
            @Override
            public void onResponse(String success) {
                Log.d("Responseemail", success);
                queue.stop();
                if (!generalFunc.getStrObjectFromXML(success).equalsIgnoreCase("")) {
                    Log.d("responsegettt", generalFunc.getStrObjectFromXML(success));
                    JSONObject mainObj = null;
                    try {
                        mainObj = new JSONObject(generalFunc.getStrObjectFromXML(success));
                        String status = generalFunc.getJsonValue(mainObj, "status");
                        String msg = generalFunc.getJsonValue(mainObj, "msg");

                        // A missing or non-true status shows no toast; the activity has already
                        // been finished by actionOfApproval.
                        if (status != null && status.equalsIgnoreCase("true")) {
                            try {
                                Toast.makeText(getActContext(), status.equalsIgnoreCase("true") ? "Email sent Successfully" : "some server issue occure", Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(LeaveCancellationDetailsActivity.this, "", e.getMessage());
                    }
                } else {
                    // An empty body shows a network toast and calls finish again.
                    Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // By the time this runs the retry policy has used its default retries; the queue
                // is stopped, finish is called and a toast is shown.
                queue.stop();
                finish();
                Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("TranID", Leave_Approval_ID);
                params.put("EmailType", "Cancel Leave Approval");
                Log.d("paramsss", "" + params);
                return params;
            }
        };
        CodeCheck.setShouldCache(true);
        CodeCheck.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(CodeCheck);

    }

    /**
     * Returns the activity itself as the Context for Glide, toasts, the adapter and the Volley
     * queues.
     */
    public Context getActContext() {
        return LeaveCancellationDetailsActivity.this;
    }

    /**
     * Creates the shared queue on the first call, so getCancellationDetailList and
     * actionOfApproval reuse the same one.
     */
    private RequestQueue getRequestQueue() {
        if (cancellationRequestQueue == null) {
            cancellationRequestQueue = Volley.newRequestQueue(getActContext());
        }
        return cancellationRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared queue halts its dispatcher threads so they do not keep running after
        // the screen closes; the null check covers a screen that never made a request.
        if (cancellationRequestQueue != null) {
            cancellationRequestQueue.stop();
        }
        super.onDestroy();
    }

}
