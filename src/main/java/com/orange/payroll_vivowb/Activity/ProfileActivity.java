/*
 * Shows the signed-in employee's profile. Each onResume builds a SOAP EmployeeDetails request from
 * the stored login data, rewrites the reply into parseable JSON, caches its data object in
 * preferences and fills the screen. Rows whose value is null or empty are hidden. Allowance rows
 * come from a JSON array read from preferences once in initView, not from this reply. Edit icons
 * open separate edit screens and are shown or hidden by static flags in Constant. The map icon
 * geocodes the address from the last loaded reply and passes the coordinates to LocationOnMap, so
 * it needs EmployeeDetailAPI to have finished at least once.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.Receiver.ConnectivityReceiver;
import com.orange.payroll_vivowb.Receiver.NetworkChangeReceiver;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.ImageProcessor;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.NetworkUtil;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as the click listener for the four icons registered at the end of initView, and as the
 * connectivity listener whose callback shows a no-internet dialog.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {
    private View photoHeader;
    private CircleImageView profilePic;
    private TextView txtvwEmpName, txtvwEmpDesignation, txtvwEmpManager, txtvwEmpDepartment, txtvwPermanentAddress, txtvwGuardian, txtvwDob, txtvwDoj, txtvwIfscCode, txtvwPanNumber, txtvwAccountNo;
    private TextView txtvwEmpMobileNo, txtvwEmpOfficeEmail, txtvwEmpLandlineNo, txtxvwEmpOfficeEmailAddress, txtvwBankName, txtvwEmpCode,textViewBankbranchName;
    private LinearLayout mobileNoLayout, landlineNoLayout, emailAddressLayout, empCodeLayout, guardianLayout, dobLayout, dojLayout, ifscLayout, bankNameLayout, accountNoLayout, panLayout,branchlayout;
    private ImageView imgvwEditContact, imgvwEditPermanentAdd, imgvwMap,ImgButtonEditBankDetails;
    /**
     * Written only by DataLongOperationAsynchTask.onPostExecute just before they go into the map
     * intent, so they stay 0.0 until the first geocode succeeds.
     */
    private double lat = 0.0, lng = 0.0;
    /**
     * Assigned in EmployeeDetailAPI.onPostExecute and null until the first reply has been mapped;
     * the map click reads the address from it.
     */
    EmployeeDetailResponseModel employeeDetailResponseModel;
    CustomProgressDialog customProgressDialog;
    private RelativeLayout bankDetailsHeader;
    NetworkUtil utils;
    GeneralFunctions generalFunc;
    private TextView textViewBlood,textViewUAN_No,textViewAadhar_Card_No,txtvwOther_Email;
    /**
     * Parsed allowance list from preferences; it stays null if parsing in initView throws, and the
     * allowance loop then adds no rows.
     */
    JSONArray data1;
    String JsonArrayData1;
    LinearLayout allowanceView;
    LinearLayout alternateAllowanceLayout;
    AlertDialog alertDialog;
    NetworkChangeReceiver networkChangeReceiver;
    /**
     * Set from getUSerData in initView; supplies EmpID, CmpID and EmpCode to every request, so
     * initView must run before onResume starts EmployeeDetailAPI.
     */
    LoginResp.DataBean loginResp;
    ArrayList<LoginResp.Data1Bean> priviledgeData=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because every findViewById in initView needs
        // the inflated layout; generalFunc must exist before EmployeeDetailAPI.onPostExecute reads
        // the allowance JSON.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        generalFunc=new GeneralFunctions(this);
        setToolBar("Profile");
        initView();
    }

    /**
     * Binds all views, creates the progress dialog that EmployeeDetailAPI shows and dismisses,
     * loads login data and allowances, and applies the edit-privilege flags.
     */
    public void initView() {
        utils=new NetworkUtil();
        photoHeader = findViewById(R.id.photoHeader);
        profilePic=(CircleImageView)findViewById(R.id.civProfilePic);
        txtvwEmpName = findViewById(R.id.tvEmpName);
        txtvwEmpDesignation = findViewById(R.id.tvEmpDesignation);
        txtvwEmpDepartment = findViewById(R.id.tvEmpDepartment);
        txtvwEmpManager = findViewById(R.id.tvReportingManager);
        txtvwEmpOfficeEmail = (TextView) findViewById(R.id.tvOfficeEmail);
        txtvwEmpMobileNo = (TextView) findViewById(R.id.txtvwMobileNo);
        txtvwEmpLandlineNo = (TextView) findViewById(R.id.txtvwLandlineNo);
        textViewBankbranchName = findViewById(R.id.textViewBankbranchName);
        txtxvwEmpOfficeEmailAddress = (TextView) findViewById(R.id.txtvwEmail);
        mobileNoLayout = findViewById(R.id.mobileNoLayout);
        landlineNoLayout = findViewById(R.id.landlineNoLayout);
        emailAddressLayout = findViewById(R.id.emailAddLayout);
        empCodeLayout = findViewById(R.id.empCodeLayout);
        guardianLayout = findViewById(R.id.guardianNameLayout);
        dobLayout = findViewById(R.id.dobLayout);
        dojLayout = findViewById(R.id.dojLayout);
        txtvwEmpCode = findViewById(R.id.textViewEmpCode);
        txtvwGuardian = findViewById(R.id.textViewGuardianName);
        txtvwDob = findViewById(R.id.textViewDob);
        txtvwDoj = findViewById(R.id.textViewDoj);
        bankNameLayout = findViewById(R.id.bankNameLayout);
        branchlayout = findViewById(R.id.branchlayout);
        bankDetailsHeader = findViewById(R.id.bankDetailsHeader);
        accountNoLayout = findViewById(R.id.accountNoLayout);
        ifscLayout = findViewById(R.id.ifscLayout);
        panLayout = findViewById(R.id.panLayout);
        txtvwBankName = findViewById(R.id.textViewBankName);
        txtvwAccountNo = findViewById(R.id.textViewAccountNo);
        txtvwIfscCode = findViewById(R.id.textViewIfscCode);
        txtvwPanNumber = findViewById(R.id.textViewPan);
        txtvwPermanentAddress = findViewById(R.id.txtvwPermanantAddress);
        imgvwEditContact = findViewById(R.id.imgvwEditContact);
        imgvwEditPermanentAdd = findViewById(R.id.imgvwEditAddress);
        imgvwMap = findViewById(R.id.imgvwMap);
        textViewBlood=findViewById(R.id.textViewBlood);
        textViewUAN_No=findViewById(R.id.textViewUAN_No);
        textViewAadhar_Card_No=findViewById(R.id.textViewAadhar_Card_No);
        txtvwOther_Email=findViewById(R.id.txtvwOther_Email);
        ImgButtonEditBankDetails=findViewById(R.id.ImgButtonEditBankDetails);
        allowanceView=findViewById(R.id.allowanceView);
        customProgressDialog =new CustomProgressDialog(this);
        // setTranslationZ exists only from API 21, so older devices skip it and the header gets no
        // raised shadow over the scrolling content.
        if (Build.VERSION.SDK_INT >= 21) {
            photoHeader.setTranslationZ(6);
            photoHeader.invalidate();
        }
        loginResp = getUSerData();
        // The allowance array is read once here, so changes saved to this preference while the
        // screen is open are not picked up on resume.
        JsonArrayData1= Pref.getString(this, PrefKey.EMPLOYEEDATA_ALLOWANCES);
        try {
            data1=new JSONArray(JsonArrayData1);
            Log.d("data1===", "" + data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The static flags are read once per creation; a change to them appears only after the
        // activity is created again.
        if (Constant.EMP_PROFILE_EDIT_PRIVILEDGE){
            imgvwEditContact.setVisibility(View.VISIBLE);
            imgvwEditPermanentAdd.setVisibility(View.VISIBLE);
        }else {
            imgvwEditContact.setVisibility(View.GONE);
            imgvwEditPermanentAdd.setVisibility(View.GONE);
        }
        if (Constant.BANK_DETAIL){
            ImgButtonEditBankDetails.setVisibility(View.VISIBLE);
        }else {
            ImgButtonEditBankDetails.setVisibility(View.GONE);
        }
        // All four icons are registered even when hidden; a GONE view receives no clicks, so the
        // hidden ones never reach onClick.
        imgvwMap.setOnClickListener(this);
        imgvwEditPermanentAdd.setOnClickListener(this);
        imgvwEditContact.setOnClickListener(this);
        ImgButtonEditBankDetails.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check on SDK_INT > 8 holds on every current device, so the body always runs. Running
        // here rather than in onCreate reloads details each time the user returns from an edit
        // screen, so saved edits show.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(ProfileActivity.this)) {
                // A new task is created per call because an AsyncTask instance can execute only
                // once.
                new EmployeeDetailAPI().execute();
            } else {
                InternetUtils.showInternetAlert(ProfileActivity.this, false);
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow is treated exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only the four icons registered in initView reach
        // here.
        switch (view.getId()) {
            case R.id.imgvwEditContact:
                startActivity(new Intent(ProfileActivity.this, ContactEditActivity.class));
                break;
            case R.id.imgvwEditAddress:
                startActivity(new Intent(ProfileActivity.this, AddressEditActivity.class));
                break;
            case R.id.imgvwMap:
                // Joins street, city, state and zip with commas and percent-encodes all but the
                // commas, e.g. "12
                // Park Rd","Pune","MH","411001" gives "12%20Park%20Rd,Pune,MH,411001". A null part
                // is concatenated as the text "null". It reads employeeDetailResponseModel, which
                // is assigned only after the details reply is parsed.
                if (employeeDetailResponseModel == null) {
                    break;
                }
                String fullAddress=Uri.encode(employeeDetailResponseModel.getData().getStreet_1()+","+employeeDetailResponseModel.getData().getCity()+","+employeeDetailResponseModel.getData().getState()+","+employeeDetailResponseModel.getData().getZip_code(), ",");
                    if (Build.VERSION.SDK_INT > 8) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                        if (InternetUtils.isInternetIsConnected(ProfileActivity.this)) {
                            // The address is passed through the constructor; the HTTP lookup runs
                            // in doInBackground and the map opens from onPostExecute.
                            new DataLongOperationAsynchTask(fullAddress).execute();
                        } else {
                            InternetUtils.showInternetAlert(ProfileActivity.this, false);
                        }
                    }
                    break;
            case R.id.ImgButtonEditBankDetails:
                startActivity(new Intent(ProfileActivity.this, BankEditActivity.class));
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The isConnected argument is not read: every callback logs and shows the no-internet dialog.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.i("No Internet", "No Internet Connection");
        InternetUtils.noInternetDialog(ProfileActivity.this);
    }
    /**
     * onPreExecute shows the progress dialog and builds the request on the main thread,
     * doInBackground makes the blocking SOAP call, and onPostExecute parses the reply and fills
     * the views back on the main thread.
     */
    class EmployeeDetailAPI extends AsyncTask<String, String, String> {

        long changePasswordtimeInMs;
        long currentTimeInMs;
        /**
         * Built in onPreExecute and read in doInBackground; AsyncTask runs onPreExecute to
         * completion first, so it is never null there.
         */
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // The namespace and method name here must match the SOAP action passed in
            // doInBackground, which is the same namespace followed by the method name.
            request = new SoapObject("http://tempuri.org/", "EmployeeDetails");
            // Three string properties are added in the order EmpID, CmpID, EmpCode, all taken from
            // loginResp.
            PropertyInfo getEmpId = new PropertyInfo();
            getEmpId.setName("EmpID");
            getEmpId.setValue(loginResp.getEmp_ID());
            getEmpId.setType(String.class);
            request.addProperty(getEmpId);
            PropertyInfo getCmpId = new PropertyInfo();
            getCmpId.setName("CmpID");
            getCmpId.setValue(loginResp.getCmp_ID());
            getCmpId.setType(String.class);
            request.addProperty(getCmpId);
            PropertyInfo getAlphaEmpCode = new PropertyInfo();
            getAlphaEmpCode.setName("EmpCode");
            getAlphaEmpCode.setValue(loginResp.getAlpha_Emp_Code());
            getAlphaEmpCode.setType(String.class);
            request.addProperty(getAlphaEmpCode);
            Log.i("empdetail request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // Any exception becomes an empty string. JSONObject then rejects it, and the catch in
            // onPostExecute compares that message with R.string.end_input_character to offer a
            // retry.
            String resp;
            try {
                final SoapRequest soapReq = new SoapRequest();
                // The endpoint is the base URL saved under PrefKey.MAINURL followed by
                // AppConstant.URL.
                resp = soapReq.remotereq(Pref.getString(ProfileActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/EmployeeDetails");
            } catch (Exception e) {
                e.printStackTrace();
                resp = "";
            }
            return resp;
        }
        @Override
        protected void onPostExecute(String resultOfApi) {
            super.onPostExecute(resultOfApi);
            // The dialog is dismissed before parsing, so every later path, including the alerts,
            // runs without it.
            customProgressDialog.dismiss();
            Log.d("TAG", "EmployeeDetailAPI result: " + resultOfApi);
            try {
                // The service returns "data" and "data1" as JSON strings; unwrap them into real JSON values
                String replacedResult = resultOfApi.replace("\"data\":\"[{", "\"data\":{");
                // Together with the other replacements this turns "data":"[{...}]", into
                // "data":{...}, and "data1":"[...]"} into "data1":[...]}, so data becomes one
                // object and data1 a real array. This replacement acts on every "}]\"," in the
                // reply, not only the one after data.
                replacedResult = replacedResult.replace("}]\",", "},");
                replacedResult = replacedResult.replace("]\"}", "]}");
                replacedResult = replacedResult.replace("\"data1\":\"[", "\"data1\":[");
                Log.d("replacedResultt", "" + replacedResult);
                System.out.println(replacedResult);
                JSONObject jsonObject = new JSONObject(replacedResult);
                // status is read from the raw object before mapping, so a failed reply takes the
                // else branch using its msg without going through Gson.
                if (jsonObject.getBoolean("status")) {
                    Gson gson = new GsonBuilder().create();
                    employeeDetailResponseModel = gson.fromJson(replacedResult, EmployeeDetailResponseModel.class);
                    if (employeeDetailResponseModel.isStatus()) {
                        // On each successful load the data object is stored under
                        // PrefKey.EMPLOYEEDATA before any view is filled.
                        Pref.setCustomObject(ProfileActivity.this, PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());
                        if (employeeDetailResponseModel != null) {

                            // Each block below follows one rule: a non-null, non-empty value is
                            // set and shown, otherwise the view is hidden. Contact and personal
                            // rows toggle both the text and its row layout.
                            if (employeeDetailResponseModel.getData().getEmp_Full_Name_new() !=null && !employeeDetailResponseModel.getData().getEmp_Full_Name_new().equals("")){
                                txtvwEmpName.setText(employeeDetailResponseModel.getData().getEmp_Full_Name_new());
                                txtvwEmpName.setVisibility(View.VISIBLE);
                            }else{
                                txtvwEmpName.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getDesig_Name() !=null && !employeeDetailResponseModel.getData().getDesig_Name().equals("")){
                                txtvwEmpDesignation.setText(employeeDetailResponseModel.getData().getDesig_Name());
                                txtvwEmpDesignation.setVisibility(View.VISIBLE);
                            }else{
                                txtvwEmpDesignation.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getDept_Name() !=null && !employeeDetailResponseModel.getData().getDept_Name().equals("") ){
                                txtvwEmpDepartment.setText(employeeDetailResponseModel.getData().getDept_Name());
                                txtvwEmpDepartment.setVisibility(View.VISIBLE);
                            }else{
                                txtvwEmpDepartment.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getEmp_Full_Name_Superior() !=null && !employeeDetailResponseModel.getData().getEmp_Full_Name_Superior().equals("")){
                                // The label prefix is added in code, so the manager row reads e.g.
                                // "Reporting Manager - " followed by the name.
                                txtvwEmpManager.setText("Reporting Manager - " + employeeDetailResponseModel.getData().getEmp_Full_Name_Superior());
                                txtvwEmpManager.setVisibility(View.VISIBLE);
                            }else{
                                txtvwEmpManager.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getWork_Email() !=null && !employeeDetailResponseModel.getData().getWork_Email().equals("") ){
                                txtvwEmpOfficeEmail.setText(employeeDetailResponseModel.getData().getWork_Email());
                                txtvwEmpOfficeEmail.setVisibility(View.VISIBLE);
                            }else{
                                txtvwEmpOfficeEmail.setVisibility(View.GONE);
                            }

                            // With no image path the picture is left unchanged rather than
                            // cleared.
                            if (employeeDetailResponseModel.getData().getImage_Path() !=null && !employeeDetailResponseModel.getData().getImage_Path().equals("") ){
                                ImageProcessor.loadImage(profilePic, employeeDetailResponseModel.getData().getImage_Path());
                            }

                            if (employeeDetailResponseModel.getData().getMobile_No() !=null && !employeeDetailResponseModel.getData().getMobile_No().equals("")){
                                txtvwEmpMobileNo.setText(employeeDetailResponseModel.getData().getMobile_No());
                                txtvwEmpMobileNo.setVisibility(View.VISIBLE);
                                mobileNoLayout.setVisibility(View.VISIBLE);
                            }else{
                                mobileNoLayout.setVisibility(View.GONE);
                                txtvwEmpMobileNo.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getHome_Tel_no()!=null && !employeeDetailResponseModel.getData().getHome_Tel_no().equals("")){
                                txtvwEmpLandlineNo.setText(employeeDetailResponseModel.getData().getHome_Tel_no());
                                txtvwEmpLandlineNo.setVisibility(View.VISIBLE);
                                landlineNoLayout.setVisibility(View.VISIBLE);
                            }else{
                                landlineNoLayout.setVisibility(View.GONE);
                                txtvwEmpLandlineNo.setVisibility(View.GONE);


                            }

                            if (employeeDetailResponseModel.getData().getOther_Email() !=null && !employeeDetailResponseModel.getData().getOther_Email().equals("")){
                                txtxvwEmpOfficeEmailAddress.setText(employeeDetailResponseModel.getData().getOther_Email());
                                txtxvwEmpOfficeEmailAddress.setVisibility(View.VISIBLE);
                                emailAddressLayout.setVisibility(View.VISIBLE);
                            }else{
                                emailAddressLayout.setVisibility(View.GONE);
                                txtxvwEmpOfficeEmailAddress.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getEmp_code() != null && !employeeDetailResponseModel.getData().getEmp_code().equals("")){
                                txtvwEmpCode.setText(employeeDetailResponseModel.getData().getEmp_code());
                                txtvwEmpCode.setVisibility(View.VISIBLE);
                                empCodeLayout.setVisibility(View.VISIBLE);
                            }else{
                                empCodeLayout.setVisibility(View.GONE);
                                txtvwEmpCode.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getFather_name() != null && !employeeDetailResponseModel.getData().getFather_name().equals("")){

                                txtvwGuardian.setText(employeeDetailResponseModel.getData().getFather_name());
                                txtvwGuardian.setVisibility(View.VISIBLE);
                                guardianLayout.setVisibility(View.VISIBLE);
                            }else{
                                guardianLayout.setVisibility(View.GONE);
                                txtvwGuardian.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getDOB() != null && !employeeDetailResponseModel.getData().getDOB().equals("")){
                                txtvwDob.setText(employeeDetailResponseModel.getData().getDOB());
                                txtvwDob.setVisibility(View.VISIBLE);
                                dobLayout.setVisibility(View.VISIBLE);
                            }else{
                                dobLayout.setVisibility(View.GONE);
                                txtvwDob.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getDate_Of_Join() != null && !employeeDetailResponseModel.getData().getDate_Of_Join().equals("")){
                                txtvwDoj.setText(employeeDetailResponseModel.getData().getDate_Of_Join());
                                txtvwDoj.setVisibility(View.VISIBLE);
                                dojLayout.setVisibility(View.VISIBLE);
                            }else{
                                dojLayout.setVisibility(View.GONE);
                                txtvwDoj.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getBank_Name() != null && !employeeDetailResponseModel.getData().getBank_Name().equals("")){
                                txtvwBankName.setText(employeeDetailResponseModel.getData().getBank_Name());
                                txtvwBankName.setVisibility(View.VISIBLE);
                                bankNameLayout.setVisibility(View.VISIBLE);
                                // The bank header is made visible by any of the bank, branch,
                                // account, IFSC or PAN fields, and is never hidden here, so with
                                // none present it keeps its layout default.
                                bankDetailsHeader.setVisibility(View.VISIBLE);
                            }else{
                                bankNameLayout.setVisibility(View.GONE);
                                txtvwBankName.setVisibility(View.GONE);
                            }


                            if (employeeDetailResponseModel.getData().getBank_Branch_Name() != null && !employeeDetailResponseModel.getData().getBank_Branch_Name().equals("")){
                                textViewBankbranchName.setText(employeeDetailResponseModel.getData().getBank_Branch_Name());
                                textViewBankbranchName.setVisibility(View.VISIBLE);
                                branchlayout.setVisibility(View.VISIBLE);
                                bankDetailsHeader.setVisibility(View.VISIBLE);
                            }else{
                                branchlayout.setVisibility(View.GONE);
                                textViewBankbranchName.setVisibility(View.GONE);
                            }


                            if (employeeDetailResponseModel.getData().getInc_Bank_AC_No() != null && !employeeDetailResponseModel.getData().getInc_Bank_AC_No().equals("")){
                                // Only the last four digits of the account number are shown
                                String acno= employeeDetailResponseModel.getData().getInc_Bank_AC_No().substring(employeeDetailResponseModel.getData().getInc_Bank_AC_No().length()-4);
                                // Twelve asterisks are used whatever the real length, e.g.
                                // "123456789012" gives last four "9012" and shows
                                // "************9012".
                                txtvwAccountNo.setText("************"+acno);
                                txtvwAccountNo.setVisibility(View.VISIBLE);
                                accountNoLayout.setVisibility(View.VISIBLE);
                                bankDetailsHeader.setVisibility(View.VISIBLE);
                            }else{
                                accountNoLayout.setVisibility(View.GONE);
                                txtvwAccountNo.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getIfsc_Code() != null && !employeeDetailResponseModel.getData().getIfsc_Code().equals("")){
                                txtvwIfscCode.setText(employeeDetailResponseModel.getData().getIfsc_Code());
                                txtvwIfscCode.setVisibility(View.VISIBLE);
                                ifscLayout.setVisibility(View.VISIBLE);
                                bankDetailsHeader.setVisibility(View.VISIBLE);
                            }else{
                                ifscLayout.setVisibility(View.GONE);
                                txtvwIfscCode.setVisibility(View.GONE);
                            }

                            if (employeeDetailResponseModel.getData().getPan_No() != null && !employeeDetailResponseModel.getData().getPan_No().equals("")){
                                // The PAN is masked the same way with six asterisks, e.g.
                                // "ABCDE1234F" shows "******234F".
                                String panno= employeeDetailResponseModel.getData().getPan_No().substring(employeeDetailResponseModel.getData().getPan_No().length()-4);
                                txtvwPanNumber.setText("******"+panno);
                                txtvwPanNumber.setVisibility(View.VISIBLE);
                                panLayout.setVisibility(View.VISIBLE);
                                 bankDetailsHeader.setVisibility(View.VISIBLE);
                            }else{
                                panLayout.setVisibility(View.GONE);
                                txtvwPanNumber.setVisibility(View.GONE);
                            }

                            // The address parts are joined with spaces without null checks, so a
                            // missing part appears as "null".
                            txtvwPermanentAddress.setText(employeeDetailResponseModel.getData().getStreet_1() + " " + employeeDetailResponseModel.getData().getCity() + " " + employeeDetailResponseModel.getData().getState() + " " + employeeDetailResponseModel.getData().getZip_code());

                            // Blood group and UAN are only set when present; they are never
                            // hidden, so an empty value leaves the layout's default text.
                            if (employeeDetailResponseModel.getData().getBlood_Group() !=null && !employeeDetailResponseModel.getData().getBlood_Group().equalsIgnoreCase("")){
                                textViewBlood.setText(""+employeeDetailResponseModel.getData().getBlood_Group());
                            }
                            if (employeeDetailResponseModel.getData().getUAN_No() !=null&& !employeeDetailResponseModel.getData().getUAN_No().equalsIgnoreCase("")){
                                textViewUAN_No.setText(""+employeeDetailResponseModel.getData().getUAN_No());
                            }
                            if (employeeDetailResponseModel.getData().getAadhar_Card_No() != null && !employeeDetailResponseModel.getData().getAadhar_Card_No().equals("")){
                                // The Aadhar number keeps its last four characters after eight
                                // asterisks, e.g. "123412341234" shows "********1234".
                                String panno= employeeDetailResponseModel.getData().getAadhar_Card_No().substring(employeeDetailResponseModel.getData().getAadhar_Card_No().length()-4);
                                textViewAadhar_Card_No.setText("********"+panno);
                            }

                            // One row_allowance_design row is inflated per array element, showing
                            // its AD_NAME and E_AD_AMOUNT values read through generalFunc; the rows
                            // of an earlier load are removed first.
                            allowanceView.removeAllViews();
                            if (data1 != null && data1.length() > 0) {
                                for (int i = 0; i < data1.length(); i++) {
                                    View view= LayoutInflater.from(ProfileActivity.this).inflate(R.layout.row_allowance_design,null);
                                    TextView txtAllowance=view.findViewById(R.id.txtnameAllownce);
                                    TextView txtAmount=view.findViewById(R.id.txtAmout);
                                    final JSONObject obj_temp = generalFunc.getJsonObject(data1, i);
                                    txtAllowance.setText(""+generalFunc.getJsonValue(obj_temp,"AD_NAME"));
                                    txtAmount.setText(""+generalFunc.getJsonValue(obj_temp,"E_AD_AMOUNT"));
                                    allowanceView.addView(view);

                                }
                            }



                        }

                    }
                    else {
                        // Reached when the raw status was true but the mapped model reports false;
                        // its msg is shown.
                        AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                    }
                }else {
                    // For a false status the message comes from the raw object, since the reply is
                    // not mapped to the model on this path.
                    if(!jsonObject.getString("msg").equalsIgnoreCase(getResources().getString(R.string.end_input_character))){
                        AlertUtils.messageBox(ProfileActivity.this,"Payroll",jsonObject.getString("msg"));
                    } else {
                        AlertUtils.messageBox(ProfileActivity.this, getResources().getString(R.string.app_name),jsonObject.getString("msg"));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                customProgressDialog.dismiss();
                // Only a message equal to R.string.end_input_character offers the retry dialog;
                // any other parse error is shown as a plain message box.
                if (e.getMessage().equalsIgnoreCase(getResources().getString(R.string.end_input_character))){

                    AlertUtils.showValidDialog(ProfileActivity.this, "EmployeeDetails", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (InternetUtils.isInternetIsConnected(ProfileActivity.this)){
                                // A fresh task instance is required for the retry, since the one
                                // that failed has already executed.
                                new EmployeeDetailAPI().execute();
                            }else{
                                InternetUtils.showInternetAlert(ProfileActivity.this, false);
                            }
                        }
                    });
                }else {
                    AlertUtils.messageBox(ProfileActivity.this, "", e.getMessage());
                }

            }
        }


    }


    /**
     * Blocking GET with 15-second connect and read timeouts, so it must run off the main thread;
     * it is called only from DataLongOperationAsynchTask.doInBackground. It returns an empty
     * string on a non-200 status or any exception.
     */
    public String getLatLongByURL(String requestURL){
        URL url;
        String response = "";
        HttpURLConnection conn = null;
        try {
            url = new URL(requestURL);

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            // getResponseCode is what actually connects and sends the request; the body is read
            // only for HTTP 200.
            int responseCode=conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Lines are appended without separators, which leaves JSON content parseable.
                while ((line=br.readLine()) != null) {
                    response+=line;
                }
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return  response;
    }

    /**
     * The address comes through the constructor and is kept in a field; the params passed to
     * execute are not read.
     */
    public class DataLongOperationAsynchTask extends AsyncTask<String, Void, String[]> {  String address;
        public DataLongOperationAsynchTask(String address) {
            this.address=address;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... params) {

            try {
                // The address is spliced into the query as given; it was already percent-encoded,
                // in onClick.
                final String data = getLatLongByURL(Pref.getString(ProfileActivity.this, PrefKey.GEOCODE_URL, "https://maps.google.com/maps/api/geocode/json")+"?address="+address+"&key=YOUR_GOOGLE_API_KEY&sensor=true");
                return new String[]{data};
            } catch (Exception e) {
                // This path returns "error", which fails JSON parsing in onPostExecute and ends in
                // a message box.
                return new String[]{"error"};
            }

        }

        @Override
        protected void onPostExecute(String... result) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result[0]);

                // lng and lat are stored in the activity fields and then sent to LocationOnMap as
                // double extras named "Longitude" and "Latitude".
                lng = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry")
                        .getJSONObject("location")
                        .getDouble("lng");

                lat = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry")
                        .getJSONObject("location")
                        .getDouble("lat");

                Intent intent=new Intent(ProfileActivity.this,LocationOnMap.class);
                intent.putExtra("Longitude",lng);
                intent.putExtra("Latitude",lat);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ProfileActivity.this,"",e.getMessage());
            }catch (Exception e){
                AlertUtils.messageBox(ProfileActivity.this,"",e.getMessage());
            }

        }
    }
}
