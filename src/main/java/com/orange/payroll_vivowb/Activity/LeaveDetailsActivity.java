/*
 * Shows one leave application to an approver and sends the approver's decision to a SOAP web
 * service. onCreate reads the leave id and the approval flags from the launching Intent and binds
 * the views. Each onResume runs LeaveDetailAPI, which fetches the application, fills the screen
 * and keeps the first record in data. The Confirm button, or the Reject dialog, sets Status and
 * Comment and then runs LeaveApprovalAPI, which builds its request from data, the Intent flags and
 * the logged-in user. On success it stores the returned transaction id, starts EmailAPI with that
 * id and closes the screen.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.LeaveDetailsModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Its fields are shared state between the UI callbacks and the three AsyncTasks, which all run
 * their onPreExecute and onPostExecute on the main thread.
 */
public class LeaveDetailsActivity extends BaseActivity implements View.OnClickListener {
    CustomProgressDialog customProgressDialog;
    LoginResp.DataBean loDataBean;
    ProgressUtils progressUtils;
    /**
     * Taken from the Constant.LEAVEID extra; it is sent as the only parameter of the detail
     * request and again as LeaveAppID in the approval request.
     */
    String LeaveAppId;
    /**
     * Holds "A" or "R", written by the click or dialog handler just before LeaveApprovalAPI reads
     * it as AppStatus.
     */
    String Status;
    /**
     * Approver's remark sent as AppComment; it is the fixed text "Approved" from the Confirm
     * button, or whatever was typed in the dialog, possibly empty.
     */
    String Comment;
    /**
     * FinalApproval, IsFWDRej and rptLevel are passed through unchanged from the Intent to the
     * approval request and the edit screen; each stays null when its extra is absent.
     */
    String FinalApproval;
    String IsFWDRej;
    String rptLevel;
    /**
     * First Data record of the detail response; it stays null until a load succeeds, and onClick
     * refuses to act while it is null because the approval request reads most of its values from
     * it.
     */
    LeaveDetailsModel.Data data;
    LeaveDetailsModel.Data1 data1;
    LeaveDetailsModel.Data2 data2;
    /**
     * Kept after loading because the approval request reads CompoffLeaveDates from it directly.
     */
    LeaveDetailsModel leaveDetailsModel;
    TextView textViewUserName;
    TextView textViewLeaveApplyDate;
    TextView textViewLeaveType;
    TextView textViewLeaveUsed;
    TextView textViewLeaveAvailable;
    TextView textViewStartTime;
    TextView textViewEndTime;
    TextView textViewFromDate;
    TextView textViewToDate;
    TextView textViewNote;
    TextView textViewDocumentName;
    TextView textAppliedOn;
    ImageView imageViewUser;
    Button buttonConfirm;
    Button buttonReject;
    ImageView imageleaveType;
    GeneralFunctions generalFunc;
    /**
     * Set from the "data" field of a successful approval response and sent by EmailAPI as TranID;
     * it keeps its default of 0 when that field is empty or not a whole number.
     */
    private int transaction_id;

    /**
     * The details are fetched here rather than in onCreate, so they are loaded again every time
     * the screen comes back to the foreground. The fetch only happens when SDK_INT is above 8.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT > 8) {
            // Relaxes the main-thread policy; the request itself still runs in the task's
            // doInBackground.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new LeaveDetailAPI().execute();
            } else {
                InternetUtils.showInternetAlert(this, false);
            }

        }
    }

    /**
     * Views are bound here through initView, and Android always calls onCreate before onResume, so
     * they exist by the time the detail task writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavedetails);
        generalFunc = new GeneralFunctions(getActContext());
        setToolBar("Leave Approvals");
        invalidateOptionsMenu();
        initView();
    }

    /**
     * The edit item from the shared menu is hidden, so this screen shows no edit action unless the
     * visibility is changed elsewhere.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.action_edit).setVisible(false);
        return true;
    }

    /**
     * The edit branch reads data, so it needs a completed detail load. It joins each date and time
     * with a single space: FromDate D and LeaveInTime T give "D T". finish() removes this screen,
     * so going back from the edit screen does not return here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_edit:
                Intent intent = new Intent(this, EditLeaveApprovalActivity.class);
                intent.putExtra("leaveId", LeaveAppId);
                intent.putExtra("FinalApproval", FinalApproval);
                intent.putExtra("IsFWDRej", IsFWDRej);
                intent.putExtra("rptLevel", rptLevel);
                // The assign-as extra is added only when it has text, so the edit screen sees it
                // as absent rather than as an empty string.
                if (data.getLeaveAssignAs() != null && !data.getLeaveAssignAs().equalsIgnoreCase("")) {
                    intent.putExtra("Leave_Assign_As", "" + data.getLeaveAssignAs());
                }
                intent.putExtra("Leave_In_time", data.getFromDate() + " " + data.getLeaveInTime());
                intent.putExtra("Leave_Out_time", data.getToDate() + " " + data.getLeaveOutTime());
                Log.d("inouttime", data.getLeaveInTime() + " " + data.getLeaveOutTime());
                startActivity(intent);
                finish();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each extra is copied only if present; otherwise the field keeps its null default, and that
     * null is what later goes into the SOAP properties.
     */
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constant.LEAVEID)) {
            LeaveAppId = intent.getStringExtra(Constant.LEAVEID);
        }
        if (intent.hasExtra("FinalApproval")) {
            FinalApproval = intent.getStringExtra("FinalApproval");
        }
        if (intent.hasExtra("IsFWDRej")) {
            IsFWDRej = intent.getStringExtra("IsFWDRej");
        }
        if (intent.hasExtra("rptLevel")) {
            rptLevel = intent.getStringExtra("rptLevel");
        }

        // Logged-in user record from the base class; the approval request takes the approver's
        // SEmpID and LoginID from it.
        loDataBean = getUSerData();
        progressUtils = new ProgressUtils(LeaveDetailsActivity.this);
        customProgressDialog = new CustomProgressDialog(LeaveDetailsActivity.this);
        imageViewUser = (ImageView) findViewById(R.id.imageViewUser);
        imageleaveType = (ImageView) findViewById(R.id.imageleaveType);
        textViewUserName = (TextView) findViewById(R.id.textViewUserName);
        textAppliedOn = (TextView) findViewById(R.id.textAppliedOn);
        textViewLeaveApplyDate = (TextView) findViewById(R.id.textViewLeaveApplyDate);
        textViewLeaveType = (TextView) findViewById(R.id.textViewLeaveType);
        textViewStartTime = (TextView) findViewById(R.id.textViewStartTime);
        textViewEndTime = (TextView) findViewById(R.id.textViewEndTime);
        textViewFromDate = (TextView) findViewById(R.id.textViewFromDate);
        textViewToDate = (TextView) findViewById(R.id.textViewToDate);
        textViewNote = (TextView) findViewById(R.id.textViewNote);
        textViewLeaveUsed = (TextView) findViewById(R.id.textViewLeaveUsed);
        textViewLeaveAvailable = (TextView) findViewById(R.id.textViewLeaveAvailable);
        textViewDocumentName = (TextView) findViewById(R.id.textViewDocumentName);
        buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
        buttonReject = (Button) findViewById(R.id.buttonReject);

        buttonConfirm.setOnClickListener(this);
        buttonReject.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Ignores both buttons until the detail load has set data, since LeaveApprovalAPI
        // dereferences it in onPreExecute.
        if (data == null)
            return;
        // Approval goes straight to the service with a fixed comment and no dialog.
        if (v.getId() == R.id.buttonConfirm) {
            Status = "A";
            Comment = "Approved";
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(this)) {
                    new LeaveApprovalAPI().execute();
                } else {
                    InternetUtils.showInternetAlert(this, false);
                }

            }

        } else if (v.getId() == R.id.buttonReject) {
            // Rejection first asks for a comment; the request is sent from the dialog's done
            // button.
            showDialog(this, "Reject");

        }
    }

    /**
     * Any text other than "Confirm" gives the reject title and status "R". The dialog is not
     * cancelable, so only its two buttons close it. An empty comment is still submitted.
     */
    public void showDialog(Activity activity, final String text) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText editTextComment = (EditText) dialog.findViewById(R.id.dialogEditText);
        TextView textViewTitle = (TextView) dialog.findViewById(R.id.textViewTitle);
        if (text.equals("Confirm")) {
            textViewTitle.setText("Approve Request?");

        } else {
            textViewTitle.setText("Reject Request?");
        }
        // The layout's buttonReject id acts as Cancel here, and its buttonConfirm id is the submit
        // button labelled with text.
        Button buttonCancel = (Button) dialog.findViewById(R.id.buttonReject);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button buttonDone = (Button) dialog.findViewById(R.id.buttonConfirm);
        buttonDone.setText(text);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the request starts, so the progress dialog shown in
                // onPreExecute is the only one on screen.
                dialog.cancel();

                if (text.equals("Confirm")) {
                    Status = "A";
                    Comment = editTextComment.getText().toString();

                } else {
                    Status = "R";
                    Comment = editTextComment.getText().toString();
                }
                if (Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    if (InternetUtils.isInternetIsConnected(LeaveDetailsActivity.this)) {
                        new LeaveApprovalAPI().execute();
                    } else {
                        InternetUtils.showInternetAlert(LeaveDetailsActivity.this, false);
                    }

                }


            }

        });

        dialog.show();

    }

    /**
     * Loads one leave application by LeaveAppId. onPreExecute builds the request on the main
     * thread, doInBackground posts it, and onPostExecute parses the JSON reply and fills the
     * views.
     */
    public class LeaveDetailAPI extends AsyncTask<String, String, String> {

        public SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // Namespace and method name must match the service's SOAP operation, and the action
            // string in doInBackground must name the same method.
            request = new SoapObject("http://tempuri.org/", "LeaveApplicationDetails");
            PropertyInfo pi;
            pi = new PropertyInfo();
            pi.setName("LeaveAppId");
            pi.setValue(LeaveAppId);
            pi.setType(String.class);
            request.addProperty(pi);

            Log.i("Leave detail request", "*******" + request.toString());
        }

        /**
         * Any exception is only printed and an empty string is returned. new JSONObject("") then
         * throws JSONException, so onPostExecute shows that exception's message instead of
         * details.
         */
        @Override
        protected String doInBackground(String... params) {
            String response = "";
            try {
                // Endpoint is the base URL stored in preferences under MAINURL followed by
                // AppConstant.URL.
                response = new SoapRequest().remotereq(Pref.getString(LeaveDetailsActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/LeaveApplicationDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.i("Leave_detail result", "*******" + result.toString());
            try {
                // The status is checked twice: the raw JSON "status" decides whether to parse at
                // all, and the Gson model's status decides between filling the views and showing
                // its msg.
                JSONObject obj = new JSONObject(result);
                if (obj.getBoolean("status")) {
                    Gson gson = new GsonBuilder().create();
                    leaveDetailsModel = gson.fromJson(result, LeaveDetailsModel.class);

                    if (leaveDetailsModel.getStatus()) {
                        // Only the first Data1 entry is used; its comment fills the note field,
                        // and an empty comment shows the not_available string.
                        if (leaveDetailsModel.getData1().size() > 0 && leaveDetailsModel.getData1().get(0) != null && !leaveDetailsModel.getData1().get(0).equals("")) {
                            data1 = leaveDetailsModel.getData1().get(0);
                            if (data1.getComment().equals(""))
                                textViewNote.setText(getResources().getString(R.string.not_available));
                            else
                                textViewNote.setText(data1.getComment());
                        }
                        // Data2 is used only to show "--" for leave available when LEAVECLOSING is
                        // null; this task does not set that field otherwise.
                        if (leaveDetailsModel.getData2().size() > 0 && leaveDetailsModel.getData2().get(0) != null && !leaveDetailsModel.getData2().get(0).equals("")) {
                            data2 = leaveDetailsModel.getData2().get(0);
                            if (data2.getLEAVECLOSING() == null)
                                textViewLeaveAvailable.setText("--");
                        }
                        if (leaveDetailsModel.getData().size() > 0) {

                            // data is replaced only when the first element is non-null, so a null
                            // first element keeps the record from an earlier load, or null on the
                            // first load.
                            if (leaveDetailsModel.getData().get(0) != null && !leaveDetailsModel.getData().get(0).equals("")) {
                                data = leaveDetailsModel.getData().get(0);
                            }
                            if (data == null || data.getEmployeeFullName().equals("")) {
                                textViewUserName.setText(getResources().getString(R.string.not_available));
                            } else {
                                Log.d("getfullname", "" + data.getEmployeeFullName());
                                textViewUserName.setText(data.getEmployeeFullName());
                            }

                            if (data == null || data.getApplicationDate().equals(""))
                                textViewLeaveApplyDate.setText(getResources().getString(R.string.not_available));
                            else


                                textViewLeaveApplyDate.setText(data.getApplicationDate());

                            // Returning here leaves the photo and all the fields below untouched.
                            if (data == null)
                                return;


                            // Loads the applicant's photo from the returned path into
                            // imageViewUser with a circular crop.
                            Glide.with(LeaveDetailsActivity.this).load(data.getImagePath())
                                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .centerCrop())
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(imageViewUser);


                            if (data.getLeaveAssignAs().equals(""))
                                textViewLeaveType.setText(getResources().getString(R.string.not_available));
                            else
                                textViewLeaveType.setText(data.getLeaveAssignAs());

                            if (data.getLeaveOutTime().equals(""))
                                textViewStartTime.setText(getResources().getString(R.string.not_available));
                            else
                                textViewStartTime.setText(data.getLeaveOutTime());

                            if (data.getLeaveInTime().equals(""))
                                textViewEndTime.setText(getResources().getString(R.string.not_available));
                            else
                                textViewEndTime.setText(data.getLeaveInTime());
                            if (data.getFromDate().equals(""))
                                textViewFromDate.setText(getResources().getString(R.string.not_available));
                            else
                                textViewFromDate.setText(data.getFromDate());
                            // ToDate is the only date checked for null; when it is null the field
                            // keeps its layout text.
                            if (data.getToDate() != null) {
                                if (data.getToDate().equals(""))
                                    textViewToDate.setText(getResources().getString(R.string.not_available));
                                else
                                    textViewToDate.setText(data.getToDate());
                            }
                            // A period of 0 is shown as not available; any other value is shown as
                            // String.valueOf gives it.
                            if (data.getLeavePeriod() == 0)
                                textViewLeaveUsed.setText(getResources().getString(R.string.not_available));
                            else
                                textViewLeaveUsed.setText(String.valueOf(data.getLeavePeriod()));

                            // A non-empty leave name replaces the assign-as text shown above.
                            // Exact, case-sensitive matches on three names pick a fixed icon and
                            // text colour, and any other name gets the fallback icon and colour.
                            // An empty name keeps the assign-as text and the layout's default
                            // icon.
                            if (!data.getLeaveName().equals("")) {
                                textViewLeaveType.setText(data.getLeaveName());
                                if (data.getLeaveName().equals("Casual Leave")) {

                                    imageleaveType.setBackgroundResource(R.drawable.icons8_cafe_100);
                                    textViewLeaveType.setTextColor(Color.parseColor("#fb8c00"));
                                } else if (data.getLeaveName().equals("Sick Leave")) {

                                    imageleaveType.setBackgroundResource(R.drawable.icons8_medical_bag_100);
                                    textViewLeaveType.setTextColor(Color.parseColor("#cec581"));
                                } else if (data.getLeaveName().equals("Paid Leave")) {

                                    imageleaveType.setBackgroundResource(R.drawable.icons8_beach_100);
                                    textViewLeaveType.setTextColor(Color.parseColor("#2ecc71"));
                                } else {
                                    imageleaveType.setBackgroundResource(R.drawable.icons8_leave);
                                    textViewLeaveType.setTextColor(Color.parseColor("#FD1C03"));
                                }
                            }

                            // A null image name leaves the document field as laid out; an empty
                            // one shows not_available.
                            if (data.getImageName() != null) {
                                if (data.getImageName().equals(""))
                                    textViewDocumentName.setText(getResources().getString(R.string.not_available));
                                else

                                    textViewDocumentName.setText(data.getImageName());
                            }

                        }


                    } else {
                        // Raw status was true but the parsed model says false; the model's own
                        // message is shown.
                        AlertUtils.showSimpleAlert(LeaveDetailsActivity.this, getResources().getString(R.string.app_name),
                                leaveDetailsModel.getMsg());
                    }
                } else {
                    // Raw status false: the server's "msg" is shown and no field is filled.
                    AlertUtils.messageBox(LeaveDetailsActivity.this, getResources().getString(R.string.app_name), obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Covers malformed or empty replies, including the empty string returned when the
                // call threw.
                AlertUtils.messageBox(LeaveDetailsActivity.this, "", e.getMessage());
            }

        }
    }


    /**
     * Sends the approve or reject decision. onPreExecute reads data, so it relies on the null
     * check in onClick. On success the task saves the transaction id, starts EmailAPI and closes
     * the activity.
     */
    public class LeaveApprovalAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "LeaveApproval");
            PropertyInfo pi;

            // Properties are added in a fixed order, and each setType declares the SOAP type that
            // goes with the value.
            pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(data.getEmpID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(data.getCmpID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            // LeaveID is the leave type from the record; LeaveAppID below is the application being
            // decided.
            pi = new PropertyInfo();
            pi.setName("LeaveID");

            pi.setValue(data.getLeaveID());
            pi.setType(Integer.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("LeaveAppID");
            pi.setValue(LeaveAppId);
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("FromDate");
            pi.setValue(data.getFromDate());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Period");
            pi.setValue(String.valueOf(data.getLeavePeriod()));
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Todate");
            pi.setValue(data.getToDate());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("AssignAs");
            pi.setValue(data.getLeaveAssignAs());
            pi.setType(String.class);
            request.addProperty(pi);

            // This Comment is the applicant's original application comment; the approver's remark
            // travels separately as AppComment.
            pi = new PropertyInfo();
            pi.setName("Comment");
            pi.setValue(data.getApplicationComments());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("HLeaveDate");
            pi.setValue(data.getHalfLeaveDate());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("AppStatus");
            pi.setValue(Status);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("AppComment");
            pi.setValue(Comment);
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("FinalApproval");
            pi.setValue(FinalApproval);
            pi.setType(Integer.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("IsFWDRej");
            pi.setValue(IsFWDRej);
            pi.setType(Integer.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("rptLevel");
            pi.setValue(rptLevel);
            pi.setType(Integer.class);
            request.addProperty(pi);

            // SEmpID and LoginID come from the logged-in user, while EmpID above is the
            // applicant's, so the service gets both sides of the decision.
            pi = new PropertyInfo();
            pi.setName("SEmpID");
            pi.setValue(loDataBean.getEmp_ID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Intime");
            // Sends "date time" only when a time is present, otherwise an empty string: FromDate D
            // with LeaveInTime T gives "D T". OutTime below pairs ToDate with LeaveOutTime the
            // same way.
            pi.setValue(data.getLeaveInTime().isEmpty() ? "" : data.getFromDate() + " " + data.getLeaveInTime());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("OutTime");
            pi.setValue(data.getLeaveOutTime().isEmpty() ? "" : data.getToDate() + " " + data.getLeaveOutTime());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("LoginID");
            pi.setValue(loDataBean.getLogin_ID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            // No attachment is sent from this screen; the value is always empty.
            pi = new PropertyInfo();
            pi.setName("Attachement");
            pi.setValue("");
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CompoffLeaveDates");
            // String concatenation turns the value into text, so a null comp-off value is sent as
            // the word null. It is read from the first Data entry of the stored model.
            pi.setValue("" + leaveDetailsModel.getData().get(0).getLeaveCompOffDates());
            pi.setType(String.class);
            request.addProperty(pi);

            Log.i("Approval request:", "***********" + request.toString());
            Log.d("approvalparamssss", "AA___" + request.toString());
        }

        @Override
        protected String doInBackground(String... params) {
            String response = "";
            try {
                // Same endpoint as the detail call, with the LeaveApproval action; on an exception
                // the empty result falls through to the JSONException handler in onPostExecute.
                response = new SoapRequest().remotereq(Pref.getString(LeaveDetailsActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/LeaveApproval");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();


            try {
                JSONObject obj = new JSONObject(result);
                if (obj.getBoolean("status")) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    CommonResponse commonResponse = gson.fromJson(result, CommonResponse.class);
                    // As in the detail task, the raw status and the Gson status must both be true
                    // before the decision counts as saved.
                    if (commonResponse.isStatus()) {
                        try {
                            // "data" carries the transaction id: "123" becomes 123. An empty value
                            // leaves transaction_id as it was, and a missing or non-numeric one is
                            // caught and printed.
                            if (!(obj.getString("data")).equals(""))
                                transaction_id = Integer.parseInt(obj.getString("data"));
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(LeaveDetailsActivity.this, "" + commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                        // The email task is started before finish(), so it still runs, and its
                        // toast appears after this screen has closed.
                        new EmailAPI().execute();

                        finish();

                    } else {
                        // The server answered but refused the decision; the activity stays open so
                        // the approver can retry.
                        AlertUtils.showSimpleAlert(LeaveDetailsActivity.this, getResources().getString(R.string.app_name), commonResponse.getMsg());
                    }
                } else {
                    AlertUtils.messageBox(LeaveDetailsActivity.this, getResources().getString(R.string.app_name), obj.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(LeaveDetailsActivity.this, "", e.getMessage());
            }

        }


    }

    private void sendMailToManager(String Leave_Approval_ID) {
        RequestQueue requestQueue = Volley.newRequestQueue(getActContext());
        String sendurl = Pref.getString(this, PrefKey.MAINURL) + "/Email_Webservice.asmx" + "/SentEmail";
        Log.d("urlget", sendurl);
        StringRequest strRequest = new StringRequest(Request.Method.POST, sendurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseemail", response);
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject obj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                String status = generalFunc.getJsonValue(obj, "status");
                                String msg = generalFunc.getJsonValue(obj, "msg");
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    Toast.makeText(getActContext(), "" + msg, Toast.LENGTH_SHORT).show();
                                    onBackPressed();

                                } else {
                                    Toast.makeText(getActContext(), "some network issue", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("TranID", Leave_Approval_ID);
                params.put("EmailType", "Cancel Leave Approval");

                Log.d("paramsss", "" + params);
                return params;
            }
        };
        strRequest.setShouldCache(true);
        strRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, (float) 1));
        requestQueue.add(strRequest);
    }

    /**
     * Asks the email service, at a fixed path appended to the base URL, to send mail for the saved
     * transaction. It shows no progress dialog, and its outcome is reported only as a toast.
     */
    class EmailAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            request = new SoapObject("http://tempuri.org/", "SentEmail");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("TranID");
            // The int transaction_id is passed as the value, with String as its declared type.
            pi.setValue(transaction_id);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("EmailType");
            // Fixed email type for this screen.
            pi.setValue("Leave Approval");
            pi.setType(String.class);
            request.addProperty(pi);

            Log.i("SentEmail params", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... params) {
            String response = "";
            try {
                Log.i("URL", Pref.getString(LeaveDetailsActivity.this, PrefKey.MAINURL) + "/Email_Webservice.asmx");
                Log.i("request", request.toString());
                Log.i("AppConstant.SOAP_ACTION", "http://tempuri.org/SentEmail");

                // Uses its own endpoint and the SentEmail action, not AppConstant.URL; exceptions
                // leave the result empty.
                response = new SoapRequest().remotereq(Pref.getString(LeaveDetailsActivity.this, PrefKey.MAINURL) + "/Email_Webservice.asmx", request, "http://tempuri.org/SentEmail");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "SentEmail Result: " + result);
            try {

                // An empty or non-JSON reply throws here and is only printed, so the user sees no
                // toast.
                JSONObject resultObj = new JSONObject(result);
                boolean status = resultObj.getBoolean("status");
                if (status)
                    Toast.makeText(getActContext(), "Email sent successfully", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the activity itself, so toasts and the Volley queue use this activity's context even
     * from inner classes.
     */
    public Context getActContext() {

        return LeaveDetailsActivity.this;
    }
}
