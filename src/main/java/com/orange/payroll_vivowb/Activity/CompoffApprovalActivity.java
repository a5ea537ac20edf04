/*
 * Shows one comp-off application to an approver and sends back the decision. initView reads the
 * application id, designation, senior employee name and employee id from the launching intent.
 * Each onResume fetches the application details over SOAP in CompOffApplicationRecordDetail, which
 * fills the screen and caches the records in compoffDetailData. The approve and reject buttons set
 * app_Status and start CompOffApproval, which builds its request from that cached first record
 * plus the edited hours and comment. When the server confirms and the user presses OK, the screen
 * closes and sendMailToManager posts the returned data value through Volley.
 */
package com.orange.payroll_vivowb.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.CompOffRecordDetailModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * CompOffApproval reads index 0 of compoffDetailData, so a detail load must have succeeded before
 * either button is pressed.
 */
public class CompoffApprovalActivity extends BaseActivity implements View.OnClickListener {

    Intent intent;
    GeneralFunctions generalFunc;
    /**
     * Holds only the records from the last successful detail response; it is cleared before each
     * refill, so repeated resumes never stack duplicate records.
     */
    ArrayList<CompOffRecordDetailModel.DataBean> compoffDetailData = new ArrayList<>();
    private ImageView imgvwApplicantImage, imgvwApproverImage;
    private TextView txtvwApplicantName, txtvwApplicantDept, txtvwApproverName, txtvwLeaveType,
            txtvwCompoffDateTime, txtxvwRequestedDate, txtvwCompoffReason, btnCompoffApprove, btnCompoffReject;

    private EditText edttxtCompoffReason, edttxtCompoffSanctionedHours;
    CustomProgressDialog customProgressDialog;
    private String approvalFlag = "";
    /**
     * app_Status is written by onClick and read by CompOffApproval both to build the request and
     * to pick the fallback success message.
     */
    String designation, seniorEmp, app_Status;
    /**
     * Both ids fall back to 0 when the intent lacks the extra, and that 0 is then sent to the
     * server as is.
     */
    int empID, compOffAppID;
    /**
     * Supplies the company id and login id that CompOffApproval adds to its request.
     */
    LoginResp.DataBean loDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compoff_approval_detail);
        String title = "Approval";
        setToolBar(title);
        initView();
    }

    private void initView() {
        // Used later to pull single values out of JSON objects and to unwrap the XML text of the
        // mail service response.
        generalFunc = new GeneralFunctions(getBaseContext());

        imgvwApplicantImage = (ImageView) findViewById(R.id.applicantImage);
        imgvwApproverImage = (ImageView) findViewById(R.id.ApproverImage);
        txtvwApplicantName = (TextView) findViewById(R.id.txtvwApplicantName);
        txtvwApplicantDept = (TextView) findViewById(R.id.txtvwApplicantDept);
        txtvwApproverName = (TextView) findViewById(R.id.txtvwApproverName);
        txtvwLeaveType = (TextView) findViewById(R.id.txtvwLeaveType);
        txtvwCompoffDateTime = (TextView) findViewById(R.id.txtvwLeaveDateTimeDay);
        txtvwCompoffReason = (TextView) findViewById(R.id.txtvwLeaveReason);
        txtxvwRequestedDate = (TextView) findViewById(R.id.txtxvwRequestedDate);
        edttxtCompoffReason = (EditText) findViewById(R.id.edttxtCompoffReason);
        edttxtCompoffSanctionedHours = (EditText) findViewById(R.id.edttxtCompoffSanctionedHours);

        customProgressDialog = new CustomProgressDialog(this);
        btnCompoffApprove = (TextView) findViewById(R.id.btnCompoffApprove);
        btnCompoffReject = (TextView) findViewById(R.id.btnCompoffReject);
        btnCompoffApprove.setOnClickListener(this);
        btnCompoffReject.setOnClickListener(this);

        // Read once here and kept for the life of the screen; CompOffApproval does not reload it.
        loDataBean = getUSerData();

        // The detail call and the approval call both depend on these extras, so they must be read
        // before onResume runs.
        intent = getIntent();
        compOffAppID = intent.getIntExtra("ApplicationID", 0);
        designation = intent.getStringExtra("Designation");
        seniorEmp = intent.getStringExtra("SeniorEmp");
        empID = intent.getIntExtra("EmpId", 0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The StrictMode block runs only above API level 8; permitAll lifts the thread-policy
        // checks before the network task starts.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if (InternetUtils.isInternetIsConnected(CompoffApprovalActivity.this)) {
                // This runs on every resume, so coming back to the screen reloads the record and
                // overwrites any sanctioned hours the approver had typed.
                new CompOffApplicationRecordDetail().execute();
            } else {
                InternetUtils.showInternetAlert(CompoffApprovalActivity.this, false);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Without a loaded record there is nothing to approve or reject.
        if (compoffDetailData.isEmpty()) {
            AlertUtils.showSimpleAlert(CompoffApprovalActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.response_error));
            return;
        }
        // The two cases differ only in the status letter they store before starting the same task.
        switch (v.getId()) {

            case R.id.btnCompoffApprove:
                // "A" is sent as AppStatus and also selects the "Successfully Approved!" fallback
                // text.
                app_Status = "A";
                if (android.os.Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    if (InternetUtils.isInternetIsConnected(CompoffApprovalActivity.this)) {
                        new CompOffApproval().execute();
                    } else {
                        InternetUtils.showInternetAlert(CompoffApprovalActivity.this, false);
                    }
                }
                break;

            case R.id.btnCompoffReject:
                // Any status other than "A" makes the fallback text "Successfully Rejected!".
                app_Status = "R";
                if (android.os.Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    if (InternetUtils.isInternetIsConnected(CompoffApprovalActivity.this)) {
                        new CompOffApproval().execute();
                    } else {
                        InternetUtils.showInternetAlert(CompoffApprovalActivity.this, false);
                    }
                }
                break;
        }
    }

    /**
     * Loads the application record: onPreExecute builds the SOAP request on the main thread,
     * doInBackground sends it, and onPostExecute parses the JSON text and fills the views.
     */
    public class CompOffApplicationRecordDetail extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "GetCompOffApplicationDetails");
            PropertyInfo AppID = new PropertyInfo();
            AppID.setName("ApplicationID");
            // Only the application id is sent; everything else on the screen comes from the reply
            // or from the intent.
            AppID.setValue(compOffAppID);
            AppID.setType(String.class);
            request.addProperty(AppID);

            Log.d("CompOff_approval_detail_request", "*********" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // If the call throws, the empty string is returned, new JSONObject("") then throws
            // JSONException, and the catch below shows that message in a box.
            String result = "";
            try {
                SoapRequest sr = new SoapRequest();
                result = sr.remotereq(Pref.getString(CompoffApprovalActivity.this, PrefKey.MAINURL) +
                        AppConstant.URL, request, "http://tempuri.org/GetCompOffApplicationDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.i("CompOff approval detail response", "*********" + s.toString());

            try {
                JSONObject jsonObject = new JSONObject(s);
                // getBoolean throws JSONException when "status" is missing or not a boolean, which
                // lands in the same catch.
                boolean status = jsonObject.getBoolean("status");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    // The status is checked twice: once in the raw JSON to decide whether to
                    // parse, then again on the Gson model.
                    CompOffRecordDetailModel requestDetailModel = gson.fromJson(s, CompOffRecordDetailModel.class);

                    if (requestDetailModel.getStatus()) {
                        compoffDetailData.clear();
                        compoffDetailData.addAll(requestDetailModel.getData());
                        // Only the first record is displayed; an empty data list makes get(0)
                        // throw IndexOutOfBoundsException, which the JSONException handler does
                        // not catch.
                        txtvwApplicantName.setText(requestDetailModel.getData().get(0).getEmpFullName());
                        // Designation and approver name come from the intent, not from the reply.
                        txtvwApplicantDept.setText(designation);
                        txtvwApproverName.setText(seniorEmp);
                        String PTLeave_Month_Datetime = requestDetailModel.getData().get(0).getExtraWorkDate();
                        // the milliseconds value sits between the parentheses of the date string
                        String date = PTLeave_Month_Datetime.substring(PTLeave_Month_Datetime.indexOf("(") + 1, PTLeave_Month_Datetime.indexOf(")"));
                        // The text between the parentheses must be all digits for Long.parseLong;
                        // with ExtraWorkHours of 4 the label ends in " (4 hrs)".
                        txtvwCompoffDateTime.setText(convertDate(String.valueOf(date), "dd/MM/yyyy EEE")
                                + " (" +requestDetailModel.getData().get(0).getExtraWorkHours() + " hrs" + ")");
                        // Sanctioned hours start out equal to the requested hours; the approver
                        // may edit them, and that text is sent as SHours.
                        edttxtCompoffSanctionedHours.setText(requestDetailModel.getData().get(0).getExtraWorkHours());
                        txtvwCompoffReason.setText(requestDetailModel.getData().get(0).getExtraWorkReason());
                        // With a COMPOFFTYPE of X the label reads "CompOff Leave (X)".
                        txtvwLeaveType.setText("CompOff Leave"  + " (" + requestDetailModel.getData().get(0).getCOMPOFFTYPE() + ")");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(CompoffApprovalActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Sends the approve or reject decision, built from the cached record, the user's data, the two
     * edit fields and app_Status, then confirms the result in a dialog.
     */
    public class CompOffApproval extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "CompOffApproval");

            PropertyInfo appID = new PropertyInfo();
            appID.setName("AppID");
            appID.setValue(compOffAppID);
            appID.setType(String.class);
            request.addProperty(appID);

            PropertyInfo EmpID = new PropertyInfo();
            EmpID.setName("EmpID");
            EmpID.setValue(empID);
            EmpID.setType(String.class);
            request.addProperty(EmpID);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            // The company id comes from the logged-in user, not from the application record.
            CmpID.setValue(loDataBean.getCmp_ID());
            CmpID.setType(String.class);
            request.addProperty(CmpID);

            PropertyInfo SEmpID = new PropertyInfo();
            SEmpID.setName("SEmpID");
            // This and every later record field comes from the first cached record, the same one
            // the screen shows.
            SEmpID.setValue(compoffDetailData.get(0).getSEmpID());
            SEmpID.setType(String.class);
            request.addProperty(SEmpID);

            PropertyInfo EWorkDate = new PropertyInfo();
            EWorkDate.setName("EWorkDate");
            String PTLeave_Month_Datetime= compoffDetailData.get(0).getExtraWorkDate();
            // Uses the same parenthesis extraction as the detail screen, but formats without the
            // weekday, as plain dd/MM/yyyy.
            String date = PTLeave_Month_Datetime.substring(PTLeave_Month_Datetime.indexOf("(")+1,PTLeave_Month_Datetime.indexOf(")"));
            EWorkDate.setValue(convertDate(String.valueOf(date),"dd/MM/yyyy"));
            EWorkDate.setType(String.class);
            request.addProperty(EWorkDate);

            PropertyInfo EWorkHours = new PropertyInfo();
            EWorkHours.setName("EWorkHours");
            EWorkHours.setValue(compoffDetailData.get(0).getExtraWorkHours());
            EWorkHours.setType(String.class);
            request.addProperty(EWorkHours);

            PropertyInfo EWorkReason = new PropertyInfo();
            EWorkReason.setName("EWorkReason");
            EWorkReason.setValue(compoffDetailData.get(0).getExtraWorkReason());
            EWorkReason.setType(String.class);
            request.addProperty(EWorkReason);

            PropertyInfo SHours = new PropertyInfo();
            SHours.setName("SHours");
            // The raw edited text is sent with no numeric check here, so an empty field sends an
            // empty string.
            SHours.setValue(edttxtCompoffSanctionedHours.getText().toString());
            SHours.setType(String.class);
            request.addProperty(SHours);

            PropertyInfo CompoffType = new PropertyInfo();
            CompoffType.setName("CompoffType");
            CompoffType.setValue(compoffDetailData.get(0).getCOMPOFFTYPE());
            CompoffType.setType(String.class);
            request.addProperty(CompoffType);

            PropertyInfo IMEINo = new PropertyInfo();
            IMEINo.setName("IMEINo");
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // without the phone state permission IMEINo has no value; the rest are still added
            if (ActivityCompat.checkSelfPermission(CompoffApprovalActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                IMEINo.setValue(getIMEINumber());
            }
            IMEINo.setType(String.class);
            request.addProperty(IMEINo);

            PropertyInfo OTType = new PropertyInfo();
            OTType.setName("OTType");
            // OTType is always "0" from this screen.
            OTType.setValue("0");
            OTType.setType(String.class);
            request.addProperty(OTType);

            PropertyInfo LoginID = new PropertyInfo();
            LoginID.setName("LoginID");
            LoginID.setValue(loDataBean.getLogin_ID());
            LoginID.setType(String.class);
            request.addProperty(LoginID);

            PropertyInfo Email = new PropertyInfo();
            Email.setName("Email");
            Email.setValue(compoffDetailData.get(0).getWorkEmail());
            Email.setType(String.class);
            request.addProperty(Email);

            PropertyInfo ContactNo = new PropertyInfo();
            ContactNo.setName("ContactNo");
            ContactNo.setValue(compoffDetailData.get(0).getMobileNo());
            ContactNo.setType(String.class);
            request.addProperty(ContactNo);

            PropertyInfo AppStatus = new PropertyInfo();
            AppStatus.setName("AppStatus");
            // Holds "A" or "R", whichever button was pressed last.
            AppStatus.setValue(app_Status);
            AppStatus.setType(String.class);
            request.addProperty(AppStatus);

            PropertyInfo AppComment = new PropertyInfo();
            AppComment.setName("AppComment");
            // The approver's comment is sent as typed and may be empty.
            AppComment.setValue(edttxtCompoffReason.getText().toString());
            AppComment.setType(String.class);
            request.addProperty(AppComment);

            Log.d("CompOff_approval_detail_request" , "*********" + request.toString());

        }

        @Override
        protected String doInBackground(String... strings) {
            // As in the detail task, a failed call yields an empty string, which the JSON parse
            // below turns into an error box.
            String result = "";
            try {
                SoapRequest sr = new SoapRequest();
                result = sr.remotereq(Pref.getString(CompoffApprovalActivity.this,
                        PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/CompOffApproval");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("CompOff_approval_detail response", "*********" + s.toString());

            try {
                JSONObject jsonObject = new JSONObject(s);
                boolean status = jsonObject.getBoolean("status");

                if (status) {
                    Gson gson = new GsonBuilder()
                            .create();
                    // The "data" value is read before the dialog opens and is captured by the OK
                    // listener, which passes it to the mail call as TranID.
                    String data = generalFunc.getJsonValue(jsonObject, "data");
                    CommonResponse commonResponse = gson.fromJson(s, CommonResponse.class);
                    if (commonResponse.isStatus()) {
                        // The fallback texts are used only when the server message is an empty
                        // string; otherwise the server message is shown.
                        String msg = "Successfully Rejected!";
                        if (app_Status.equalsIgnoreCase("A")) {
                            msg = "Successfully Approved!";
                        }

                        AlertUtils.showConfirmAlertNew(CompoffApprovalActivity.this, getResources().getString(R.string.app_name),
                                !(commonResponse.getMsg().equalsIgnoreCase("")) ? commonResponse.getMsg() : msg,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Log.i("OK", "OK message");
                                        // finish only schedules the screen to close, so
                                        // sendMailToManager still runs on the next line.
                                        finish();
                                        sendMailToManager(data);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    // The negative choice only logs, so the screen stays open and
                                    // the decision can be sent again.
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        Log.i("OK not", "OK message");
                                    }
                                }, false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(CompoffApprovalActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Parses a decimal millisecond count and formats it with Android DateFormat in the device's
     * time zone; text that is not a plain long throws NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds,String dateFormart) {
        return DateFormat.format(dateFormart, Long.parseLong(dateInMilliseconds)).toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The toolbar up arrow behaves exactly like the back button.
            case android.R.id.home:

                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives the anonymous listeners below a handle to the activity for toasts and the Volley
     * queue.
     */
    public Context getActContext() {
        return CompoffApprovalActivity.this;
    }

    /**
     * Posts TranID and a fixed email type as form fields to the mail service, then reports the
     * outcome with a toast; several outcomes also close the screen.
     */
    public void sendMailToManager(String TranID) {
        Toast.makeText(getActContext(), "Sending email...", Toast.LENGTH_SHORT).show();
        // A new request queue is made on each call and stopped once its reply or error arrives.
        RequestQueue queue = Volley.newRequestQueue(getActContext());
        // The URL is the stored MAINURL preference followed by the mail service path.
        final String url = Pref.getString(getActContext(), PrefKey.MAINURL) + "/Email_Webservice.asmx/SentEmail";
        Log.d("urlget", url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseemail", response);
                        queue.stop();
                        // The reply is unwrapped by getStrObjectFromXML and the result parsed as
                        // JSON; an empty unwrapped result is treated as a network problem and
                        // closes the screen.
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject response_tmp = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                String status = generalFunc.getJsonValue(response_tmp, "status");
                                generalFunc.getJsonValue(response_tmp, "msg");
                                String msg1 = "Email sent Successfully";

                                // The status is compared as text, so only a case-insensitive
                                // "true" counts as success.
                                if (status != null && status.equalsIgnoreCase("true")) {

                                    try {
                                        // Inside this branch status is "true", so the toast always
                                        // shows msg1.
                                        Toast.makeText(getActContext(), !status.equalsIgnoreCase("true") ? "some server issue occure" : msg1, Toast.LENGTH_SHORT).show();
                                    }catch (Exception e){

                                    }
                                }
                                else {
                                    // Here a non-null status is not "true", so the toast shows the
                                    // server-issue text.
                                    Toast.makeText(getActContext(), !status.equalsIgnoreCase("true") ? "some server issue occure for email" : msg1, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A JSON parse failure shows its message in a box with that fixed
                                // string as the title.
                                AlertUtils.messageBox(CompoffApprovalActivity.this, "http://tempuri.org/LoginCheck", e.getMessage());
                            }
                        }
                        else
                        {
                            Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport error or timeout closes the screen before the toast is
                        // shown.
                        queue.stop();
                        finish();
                        Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();
                        Log.d("ERROR","error => "+error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley sends these pairs form-encoded in the POST body.
                Map<String, String>  params = new HashMap<String, String>();
                params.put("TranID", TranID);
                params.put("EmailType", "Compoff Approval");
                Log.d("paramsss",params+"");



                return params;
            }

        };
        postRequest.setShouldCache(true);
        // A 60 s timeout with one retry and multiplier 1.0: the retry waits 60000 + 60000 × 1.0 =
        // 120000 ms, so a silent server can hold the request about 180 s.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                1,
                1.0f));
        queue.add(postRequest);
    }
}
