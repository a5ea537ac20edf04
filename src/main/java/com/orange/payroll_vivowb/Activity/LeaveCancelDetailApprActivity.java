/*
 * Shows an approver one leave-cancellation request, loads its per-day rows from the server, and
 * posts the rows the approver checks as a cancellation approval. onCreate calls initView, which
 * copies the intent extras into fields and binds the header views; it then builds the list adapter
 * and calls getCancellationDetailList to fill the shared row list. The Confirm button leads to
 * onClick, then showResult, which turns the checked rows into a JSON array, then actionOfApproval,
 * which posts it. A successful approval triggers sendMailToManager and closes the screen. The
 * request fields CmpID, Leave_Approval_ID and Leave_ID are set in initView and read later inside
 * each request's getParams, so initView must run before any request is queued.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.LeaveCancelApproveDetailAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.LeaveCancelApproveDetailModel;
import com.orange.payroll_vivowb.ResponseModel.LeaveDetailsModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.ResponseModel.NonScrollListView;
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
 * Screen that lets an approver pick which days of a cancellation request to approve and how each
 * day is counted.
 */
public class LeaveCancelDetailApprActivity extends BaseActivity implements View.OnClickListener {


    ImageView imageViewApplicant;
    TextView applicatNameTxtView, designNameTxtView;

    ImageView imageViewUser, imageViewUser1;
    TextView textViewUserName, textAppliedOn,textViewLeaveApplyDate,toTxt, txtvwLeaveType;
    TextView textViewFromDate, textViewToDate;
    TextView textViewNote;
    TextView textViewLeaveAvailable, textViewLeaveUsed;
    Button buttonConfirm, buttonReject;
    TextView textViewStartTime, textViewEndTime;
    LinearLayout cancellationListLayout;
    TextView textViewDocumentName;

    ImageView imageleaveType;

    GeneralFunctions generalFunc;
    LeaveDetailsModel leaveDetailsModel;

    LoginResp.DataBean loDataBean;
    LeaveDetailsModel.Data data1Bean;
    LeaveDetailsModel.Data1 data2Bean;

    ProgressUtils progressUtils;
    CustomProgressDialog customProgressDialog;
    String dept_name, imagePath, Emp_name, Leave_Type;
    String Leave_Name, Image_Path, Leave_Period;
    /**
     * Filled from intent extras in initView and read by both server requests when they build their
     * POST parameters.
     */
    String CmpID, Leave_Approval_ID, Leave_ID, Leave_Application_ID, From_Date, To_date;
    String Comment;
    /**
     * Stay 0 unless initView finds the matching int extras; they are only passed on to
     * EditLeaveApprovalActivity from the edit menu item.
     */
    int LeaveAppId = 0, FinalApproval = 0, IsFWDRej = 0, rptLevel = 0;
    /**
     * Day-type choices shared by every row model; "Full Day" is the choice that showResult maps to
     * a period of 1.
     */
    List<String> categories = new ArrayList<String>();
    LoginResp.DataBean loginResponse;
    EditText cmtBox;
    String Status, AppComment;
    String type;
    /**
     * Backing list for cancellationDetailAdapter; rows are appended by getCancellationDetailList
     * and read back through the adapter's getBox in showResult.
     */
    ArrayList<LeaveCancelApproveDetailModel> cacellationDetailInfoArrayList = new ArrayList<>();
    LeaveCancelApproveDetailAdapter cancellationDetailAdapter;
    NonScrollListView cancellationDetailListView;
    String CompOffDate = "", EmpID;
    private static RequestQueue requestQueue;

    private RequestQueue sharedRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_cancel_approve_detail);
        setToolBar("Leave Cancellation Approvals");
        // Asks the framework to rebuild the options menu, so onCreateOptionsMenu runs and shows
        // the edit item.
        invalidateOptionsMenu();
        // The logged-in user's data; setEmployeeInformation reads the full name from it and
        // actionOfApproval sends its login and employee ids.
        loginResponse = (LoginResp.DataBean) getIntent().getSerializableExtra("loginResponse");

        // Must come before setEmployeeInformation and the fetch, because it binds imageViewUser,
        // textViewUserName and cancellationListLayout and fills the id fields the request
        // parameters use.
        initView();
        generalFunc = new GeneralFunctions(getActContext());
        cmtBox = (EditText) findViewById(R.id.cmtBox);
        generalFunc.clearFocusView(cmtBox, this);
        // Only when type equals "Cancellation" (any case) does the Confirm button do anything in
        // onClick.
        type = getIntent().getStringExtra("type");

        setEmployeeInformation();
        // Filled before any row is created, because every row model keeps a reference to this same
        // list.
        categories.add("Full Day");
        categories.add("First Half");
        categories.add("Second Half");
        cancellationDetailListView = (NonScrollListView) findViewById(R.id.cancellationDetailList);
        // The adapter is attached before the fetch starts, so the response handler only has to
        // append rows and call notifyDataSetChanged.
        cancellationDetailAdapter = new LeaveCancelApproveDetailAdapter(cacellationDetailInfoArrayList, getActContext());
        cancellationDetailListView.setAdapter(cancellationDetailAdapter);
        generalFunc.scrollWithNotTouchOutSide(cancellationDetailListView);
        getCancellationDetailList();

    }

    /**
     * Posts the employee, company, approval and leave ids, and turns each element of the
     * response's data array into an unchecked row. The list section becomes visible only when at
     * least one row was added.
     */
    private void getCancellationDetailList() {
        // One shared Volley queue serves every request on this screen.
        RequestQueue queue = sharedRequestQueue();
        final String url1 = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/LeaveCancellationApplicationDetails";
        Log.d("webUrlcall", "" + url1);

        StringRequest strReq = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // An empty string from getStrObjectFromXML means there is nothing to
                        // parse, so the response is ignored and the list section keeps its layout
                        // state.
                        if (generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                        } else {

                            try {
                                JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                Log.d("mainObj", mainObj.toString() + "");

                                String status = generalFunc.getJsonValue(mainObj, "status");
                                String msg = generalFunc.getJsonValue(mainObj, "msg");

                                // Rows are built only when status reads "true" in any letter case;
                                // any other status ends the handler silently.
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    JSONArray data = generalFunc.getJsonArray("data", mainObj);
                                    if (data != null && data.length() > 0) {
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject mainObjDate = generalFunc.getJsonObject(data, i);
                                            String LeaveApprTrnID = generalFunc.getJsonValue(mainObjDate, "Tran_ID");
                                            String Leave_ID = generalFunc.getJsonValue(mainObjDate, "Leave_ID");
                                            String Emp_ID = generalFunc.getJsonValue(mainObjDate, "Emp_ID");
                                            String Leave_Application_ID = generalFunc.getJsonValue(mainObjDate, "Leave_Application_ID");
                                            String Comment = generalFunc.getJsonValue(mainObjDate, "Comment");
                                            String Day_Type = generalFunc.getJsonValue(mainObjDate, "Day_Type");
                                            String LeaveStatus = generalFunc.getJsonValue(mainObjDate, "Approval_Status");
                                            String forDate = generalFunc.getJsonValue(mainObjDate, "For_date");
                                            // For example, a value of "(1700000000000)" becomes
                                            // "1700000000000". That digit string is what
                                            // convertDate receives with the pattern dd-MM-yyyy on
                                            // the next step.
                                            forDate = forDate.replaceAll("[^0-9]", ""); /*keep digits only*/

                                            forDate = generalFunc.convertDate(forDate, "dd-MM-yyyy");
                                            String Leave_Approval_ID = generalFunc.getJsonValue(mainObjDate, "Leave_Approval_ID");
                                            // The last argument sets the row to unchecked, so the
                                            // approver must tick each day they want included in
                                            // the approval.
                                            cacellationDetailInfoArrayList.add(new LeaveCancelApproveDetailModel(Leave_Application_ID, LeaveApprTrnID, Comment, categories, Day_Type, LeaveStatus, forDate, Leave_Approval_ID, false));

                                        }
                                        // Layout and adapter are updated once after the loop
                                        // instead of once per row.
                                        if (cacellationDetailInfoArrayList.size() > 0) {
                                            cancellationListLayout.setVisibility(View.VISIBLE);
                                            cancellationDetailAdapter.notifyDataSetChanged();
                                        } else {
                                            cancellationListLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged; the list section stays as it was and the user
                // gets no message.
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when the request is sent, so the fields hold the values
                // initView set. EmpId comes straight from the "EmpID" extra, not from the EmpID
                // field.
                Map<String, String> params = new HashMap<String, String>();

                params.put("EmpId", getIntent().getStringExtra("EmpID"));
                params.put("CmpId", CmpID);
                params.put("LeaveApprID", Leave_Approval_ID);
                params.put("LeaveID", Leave_ID);

                Log.d("params", "" + params);
                return params;
            }

        };

        strReq.setShouldCache(true);
        // 60-second timeout, one retry, and a backoff multiplier of 1.0, so the retry gets the
        // same timeout.
        strReq.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        queue.add(strReq);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The edit item from the shared main menu is hidden by default and shown only on this
        // screen.
        menu.findItem(R.id.action_edit).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_edit:
                // Hands the reporting-level flags to the edit screen. The finish() call removes
                // this screen, so Back from the edit screen does not return here.
                Intent intent = new Intent(LeaveCancelDetailApprActivity.this, EditLeaveApprovalActivity.class);
                intent.putExtra("leaveId", LeaveAppId);
                intent.putExtra("FinalApproval", FinalApproval);
                intent.putExtra("IsFWDRej", IsFWDRej);
                intent.putExtra("rptLevel", rptLevel);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Copies the string extras into fields, binds the views, wires both buttons to onClick and
     * writes the leave summary. A missing Leave_Type extra leaves the field null, and the
     * equalsIgnoreCase call on it then throws.
     */
    public void initView() {
        Intent intent = getIntent();
        dept_name = getIntent().getStringExtra("dept_name");
        imagePath = getIntent().getStringExtra("imagePath");
        Emp_name = getIntent().getStringExtra("Emp_name");
        Leave_Type = getIntent().getStringExtra("Leave_Type");
        Leave_Name = getIntent().getStringExtra("Leave_Name");
        Image_Path = getIntent().getStringExtra("Image_Path");
        Leave_Period = getIntent().getStringExtra("Leave_Period");
        CmpID = getIntent().getStringExtra("CmpID");
        Leave_Approval_ID = getIntent().getStringExtra("Leave_Approval_ID");
        Leave_ID = getIntent().getStringExtra("Leave_ID");
        From_Date = getIntent().getStringExtra("From_Date");
        To_date = getIntent().getStringExtra("To_date");
        Leave_Application_ID = getIntent().getStringExtra("Leave_Application_ID");


        // Each int is read only when its extra exists, so an absent extra keeps the field's
        // default of 0.
        if (intent.hasExtra(Constant.LEAVEID))
            LeaveAppId = intent.getIntExtra(Constant.LEAVEID, LeaveAppId);
        if (intent.hasExtra("FinalApproval"))
            FinalApproval = intent.getIntExtra("FinalApproval", FinalApproval);
        if (intent.hasExtra("IsFWDRej"))
            IsFWDRej = intent.getIntExtra("IsFWDRej", IsFWDRej);
        if (intent.hasExtra("rptLevel"))
            rptLevel = intent.getIntExtra("rptLevel", rptLevel);


        loDataBean = getUSerData();
        progressUtils = new ProgressUtils(this);

        customProgressDialog = new CustomProgressDialog(this);
        imageViewApplicant = (ImageView) findViewById(R.id.imageViewApplicant);
        applicatNameTxtView = (TextView) findViewById(R.id.applicatNameTxtView);
        designNameTxtView = (TextView) findViewById(R.id.designNameTxtView);
        cancellationListLayout = (LinearLayout) findViewById(R.id.cancellationListLayout);
        applicatNameTxtView.setText(Emp_name);
        designNameTxtView.setText(dept_name);


        // Loads the applicant's picture from the imagePath extra with a circle crop, caching only
        // the transformed resource on disk.
        Glide.with(this)
                .load(imagePath)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(imageViewApplicant);

        imageViewUser = (ImageView) findViewById(R.id.imageViewUser);

        textViewUserName = (TextView) findViewById(R.id.textViewUserName);
        textAppliedOn = (TextView) findViewById(R.id.textAppliedOn);
        textViewLeaveApplyDate = (TextView) findViewById(R.id.textViewLeaveApplyDate);
        txtvwLeaveType = (TextView) findViewById(R.id.txtvwLeaveType);
        textViewFromDate = (TextView) findViewById(R.id.textViewFromDate);
        textViewToDate = (TextView) findViewById(R.id.textViewToDate);
        toTxt = (TextView) findViewById(R.id.toTxt);
        textViewNote = (TextView) findViewById(R.id.textViewNote);

        textViewLeaveAvailable = (TextView) findViewById(R.id.textViewLeaveAvailable);
        buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
        buttonReject = (Button) findViewById(R.id.buttonReject);
        buttonConfirm.setOnClickListener(this);
        buttonReject.setOnClickListener(this);

        // The unit label depends only on Leave_Type. For example, Leave_Name "CL" with
        // Leave_Period "2" gives "Leave Type : CL (2) Hours" for "HOUR(S)" and "Leave Type : CL
        // (2) Days" for anything else.
        if (Leave_Type.equalsIgnoreCase("HOUR(S)")) {
            txtvwLeaveType.setText("Leave Type : " + Leave_Name + " (" + getIntent().getStringExtra("Leave_Period") + ") Hours");
        } else {
            txtvwLeaveType.setText("Leave Type : " + Leave_Name + " (" + getIntent().getStringExtra("Leave_Period") + ") Days");
        }
        textViewFromDate.setText(From_Date);
        textViewToDate.setText(To_date);
    }

    @Override
    public void onClick(View v) {
        // Only the Confirm button is handled; a click on any other view, the Reject button
        // included, does nothing here.
        int id = v.getId();
        if (id == R.id.buttonConfirm) {

            if (type.equalsIgnoreCase("Cancellation")) {
                // Status and Comment are stored in fields, but the request sent by
                // actionOfApproval reads the comment box again directly.
                Status = "A";
                Comment = cmtBox.getText().toString();
                // Proceeds only when checkCurSDKWithStrickMode returns true, and then only with a
                // connection; otherwise it shows the internet alert.
                if (generalFunc.checkCurSDKWithStrickMode()) {
                    if (InternetUtils.isInternetIsConnected(activity)) {
                        showResult();
                    } else {
                        InternetUtils.showInternetAlert(activity, false);
                    }
                }
            }
        }
    }

    /**
     * Builds one JSON object for each checked row, with its date, comment, chosen day type, the
     * approver's comment, transaction id and period. The array string is then passed to
     * actionOfApproval. Nothing happens when the row list is empty.
     */
    public void showResult() {
        JSONArray arr = new JSONArray();
        if (cacellationDetailInfoArrayList != null && cacellationDetailInfoArrayList.size() > 0) {
            Log.d("entermode", "call");
            // Iterates the adapter's getBox() rather than the raw list, so the check states and
            // spinner choices come from the adapter.
            for (LeaveCancelApproveDetailModel obj : cancellationDetailAdapter.getBox()) {
                if (obj.isChecked) {
                    try {
                        JSONObject object = new JSONObject();
                        // Slashes in the row date become hyphens, so a date in dd/MM/yyyy form is
                        // sent as dd-MM-yyyy.
                        object.put("ForDate", obj.getForDate().replace("/", "-"));
                        object.put("Comment", obj.getComment());
                        object.put("AssignAs", obj.getSpinnerSelectedItem());
                        object.put("AppComment", cmtBox.getText().toString());
                        object.put("TranID", obj.getTran_ID());
                        // "Full Day" (any case) gives a period of "1"; "First Half", "Second Half"
                        // or anything else gives "0.5".
                        object.put("Period", (obj.getSpinnerSelectedItem().equalsIgnoreCase("Full Day") == true ? "1" : "0.5"));
                        arr.put(object);
                    } catch (Exception obj1) {

                    }

                }

            }
            // The request is sent whenever getBox() returns any rows; the toast appears only when
            // it returns none.
            if (cancellationDetailAdapter.getBox().size() > 0) {
                actionOfApproval(arr.toString());
                Log.d("resultget", "" + arr.toString());
            } else {
                Toast.makeText(getActContext(), "Please select at lease 1 in detail.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Posts the selected-day JSON as strDetails along with the request ids and the approver's ids.
     * On a "true" status it shows the server message and, once it is acknowledged, sends the
     * notification mail with the returned data value and closes the screen.
     */
    private void actionOfApproval(String selectedStr) {
        RequestQueue queue = sharedRequestQueue();
        final String url1 = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/LeaveCancellationApproval";
        Log.d("webUrlcall", "" + url1);

        StringRequest strReq = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseappr", response);
                        if (generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                        } else {
                            Log.d("responsegetappro", generalFunc.getStrObjectFromXML(response));

                            try {
                                JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                Log.d("mainObj", mainObj.toString() + "");
                                String status = generalFunc.getJsonValue(mainObj, "status");
                                String msg = generalFunc.getJsonValue(mainObj, "msg");
                                final String data = generalFunc.getJsonValue(mainObj, "data");

                                // Gson parses the same unwrapped text into CommonResponse, and its
                                // msg is what the alert shows on both success and failure.
                                CommonResponse model1 = new GsonBuilder().create().fromJson(generalFunc.getStrObjectFromXML(response), CommonResponse.class);

                                if (status != null && status.equalsIgnoreCase("true")) {
                                    AlertUtils.showSimpleAlert(getActContext(), getResources().getString(R.string.app_name), model1.getMsg(), getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The response's data value is passed on as the transaction id
                                            // for the email service.
                                            sendMailToManager(data);
                                            finish();
                                        }
                                    });

                                } else {
                                    AlertUtils.showSimpleAlert(getActContext(), getResources().getString(R.string.app_name), model1.getMsg());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                Toast.makeText(getActContext(), "some network issue", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("EmpId", getIntent().getStringExtra("EmpID"));
                params.put("CmpId", CmpID);
                params.put("LeaveApprID", Leave_Approval_ID);
                // Concatenating with "" sends the text "null" instead of dropping the parameter
                // when the extra was absent.
                params.put("LeaveAppID", "" + Leave_Application_ID);
                params.put("LeaveID", Leave_ID);
                params.put("strDetails", selectedStr);
                params.put("LoginID", "" + loginResponse.getLogin_ID());
                params.put("SEmpID", "" + loginResponse.getEmp_ID());
                // Always sent as an empty string.
                params.put("CompOffDate", "");
                // Sends the value from getDeviceNumber as IMEINo with each approval.
                params.put("IMEINo", generalFunc.getDeviceNumber());

                Log.d("params", "" + params);
                return params;
            }

        };
        strReq.setShouldCache(true);
        strReq.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        queue.add(strReq);
    }

    /* show logged-in employee's portrait and name */
    private void setEmployeeInformation() {

        /*set employee portrait*/
        Glide.with(this)
                .load(Image_Path)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(imageViewUser);

        // An empty full name shows the not_available string instead of a blank label.
        if (loginResponse.getEmp_Full_Name().equals("")) {
            textViewUserName.setText(getResources().getString(R.string.not_available));
        } else {
            textViewUserName.setText(loginResponse.getEmp_Full_Name());
        }

    }

    /**
     * Posts to the email web service under MAINURL, outside AppConstant.URL. The parameter shadows
     * the Leave_Approval_ID field, so the mail goes out for the id returned by the approval call.
     */
    private void sendMailToManager(String Leave_Approval_ID) {
        RequestQueue queue = sharedRequestQueue();

        // The URL uses the activity context, while the other two requests read MAINURL through
        // getBaseContext.
        final String url = Pref.getString(getActContext(), PrefKey.MAINURL) + "/Email_Webservice.asmx/SentEmail";
        Log.d("urlget", url);

        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseemail", response);
                        if (generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                        } else {
                            Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));

                            try {
                                JSONObject mainObj = new JSONObject(generalFunc.getStrObjectFromXML(response));


                                String status = generalFunc.getJsonValue(mainObj, "status");
                                String msg = generalFunc.getJsonValue(mainObj, "msg");

                                if (status != null && status.equalsIgnoreCase("true")) {
                                    // On success it shows the service's message and then calls
                                    // onBackPressed as well.
                                    Toast.makeText(getActContext(), "" + msg, Toast.LENGTH_SHORT).show();
                                    onBackPressed();
                                } else {
                                    // Any status other than "true" shows a fixed network-issue
                                    // toast instead of the service's msg.
                                    Toast.makeText(getActContext(), "some network issue", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Uses the method parameter, meaning the data value from the approval response,
                // not the intent extra.
                params.put("TranID", Leave_Approval_ID);
                params.put("EmailType", "Cancel Leave Approval");

                Log.d("paramsss", "" + params);
                return params;
            }

        };
        strReq.setShouldCache(true);
        strReq.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        queue.add(strReq);
    }

    /**
     * Returns the activity itself, which every toast, alert and adapter here uses as its context;
     * the shared Volley queue uses the application context.
     */
    public Context getActContext() {
        return this;
    }
}
