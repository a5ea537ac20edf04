/*
 * Lists leave records for approval, fetched from a SOAP service whose record kind is chosen by the
 * "strType" extra. onCreate reads the extras and builds the views. Each onResume runs
 * LeaveStatusAPI, which builds the request on the UI thread, sends it in the background, then
 * fills the RecyclerView or shows the no-data text. Tapping a row calls clickOn, which opens the
 * cancellation screen for the "Cancellation" type and the application detail screen otherwise,
 * passing fields of the tapped record.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.LeaveApprovalRecycleViewAdpter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveapprovalRecordsModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LeaveApprovalActivity extends BaseActivity implements LeaveApprovalRecycleViewAdpter.setOnClickLis {

    RecyclerView recyclerViewLeaveApproval;
    private TextView txtvwNoData;
    private LeaveApprovalRecycleViewAdpter mAdapter;
    ProgressUtils progressUtils;
    /**
     * Replaced in onCreate by the "strType" extra, which is null when that extra is absent.
     */
    private String strTypes="";
    private String  title;
    private CustomProgressDialog customProgressDialog;
    LoginResp.DataBean loginResp;
    /**
     * Owned by this activity and handed to each new adapter. It is cleared and refilled on every
     * successful fetch, and clickOn indexes it with the adapter's row position.
     */
    private ArrayList<LeaveapprovalRecordsModel.DataBean> leDataBeanArrayList = new ArrayList<>();
    private GeneralFunctions generalFunc;

    /**
     * onPreExecute reads loginResp, strTypes and customProgressDialog, so initView must have run
     * before execute() is called.
     */
    public class LeaveStatusAPI extends AsyncTask<String, String, String> {
        SoapObject request;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request is built and dismissed at the start of onPostExecute,
            // whatever the outcome.
            customProgressDialog.show();
            String METHOD_NAME = "LeaveApplicationRecords";
            // The namespace and method name here must match the SOAPAction string passed to
            // remotereq in doInBackground.
            request = new SoapObject("http://tempuri.org/", METHOD_NAME);

            PropertyInfo empidname = new PropertyInfo();

            empidname.setName("EmpID");
            empidname.setValue(loginResp.getEmp_ID());
            empidname.setType(String.class);
            request.addProperty(empidname);

            PropertyInfo companynameid = new PropertyInfo();
            companynameid.setName("CmpID");
            companynameid.setValue(loginResp.getCmp_ID());
            companynameid.setType(String.class);
            request.addProperty(companynameid);

            PropertyInfo strTypeInfo = new PropertyInfo();
            strTypeInfo.setName("strType");
            // The strType value is sent as is and selects which set of records the server returns.
            strTypeInfo.setValue(strTypes);
            strTypeInfo.setType(String.class);
            request.addProperty(strTypeInfo);
            Log.d("requestparam", "" + request);
            Log.d("requestparam", "" + loginResp.getCmp_ID() + " " + loginResp.getEmp_ID());

        }

        @Override
        protected String doInBackground(String... strings) {


            SoapRequest soapRequest = new SoapRequest();
            String result = "";
            try {
                // The endpoint is the base URL stored in preferences plus AppConstant.URL. Any
                // exception is only printed, so result stays "" and onPostExecute receives an
                // empty string.
                result = soapRequest.remotereq(Pref.getString(LeaveApprovalActivity.this, PrefKey.MAINURL) + AppConstant.URL, request,
                        "http://tempuri.org/LeaveApplicationRecords");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult: " + result);
            try {
                // An empty or non-JSON result makes the constructor throw JSONException. That path
                // shows the message box and the no-data text, so a network failure ends there.
                JSONObject object = new JSONObject(result);
                // getBoolean also throws JSONException when "status" is missing or not a boolean,
                // which leads to the same error path.
                if (object.getBoolean("status")) {
                    Gson gson = new GsonBuilder().create();
                    LeaveapprovalRecordsModel leaveapprovalRecordsModel = gson.fromJson(result, LeaveapprovalRecordsModel.class);
                    // The status is checked again after Gson parsing; the raw JSON check above
                    // only guards the parse.
                    if (leaveapprovalRecordsModel.isStatus()) {
                        txtvwNoData.setVisibility(View.GONE);
                        recyclerViewLeaveApproval.setVisibility(View.VISIBLE);
                        leDataBeanArrayList.clear();
                        leDataBeanArrayList.addAll(leaveapprovalRecordsModel.getData());
                        // A new adapter is created on each fetch. It receives strTypes so that
                        // rows can report the type back through clickOn.
                        mAdapter = new LeaveApprovalRecycleViewAdpter(leDataBeanArrayList, LeaveApprovalActivity.this,strTypes);
                        recyclerViewLeaveApproval.setAdapter(mAdapter);
                        // The activity registers as the row click listener on each new adapter,
                        // after the adapter is attached.
                        mAdapter.clickOn(LeaveApprovalActivity.this);
                    } else {
                        txtvwNoData.setVisibility(View.VISIBLE);
                        recyclerViewLeaveApproval.setVisibility(View.GONE);
                    }

                } else {
                    txtvwNoData.setVisibility(View.VISIBLE);
                    recyclerViewLeaveApproval.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(LeaveApprovalActivity.this,"",e.getMessage());
                txtvwNoData.setVisibility(View.VISIBLE);
                recyclerViewLeaveApproval.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onResume() {
        // Running the fetch here means returning from a detail screen reloads the list.
        super.onResume();
        generalFunc = new GeneralFunctions(getActContext());
        // The request is sent only when checkCurSDKWithStrickMode returns true; otherwise neither
        // the fetch nor the offline alert happens.
        if (generalFunc.checkCurSDKWithStrickMode()) {
            if (InternetUtils.isInternetIsConnected(getActContext())) {
                new LeaveStatusAPI().execute();
            } else {
                InternetUtils.showInternetAlert(getActContext(), false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveapproval);
        // A null type is sent in the request unchanged, and it sends every tap in clickOn down the
        // application branch.
        strTypes = getIntent().getStringExtra("strType");
        title = getIntent().getStringExtra("title");
        setToolBar(title);
        initView();
    }

    public void initView(){
        // Set here during onCreate, which runs before the first onResume, so loginResp is in place
        // when LeaveStatusAPI dereferences it.
        loginResp = getUSerData();
        progressUtils = new ProgressUtils(getActContext());
        txtvwNoData = findViewById(R.id.textViewNodata);
        customProgressDialog = new CustomProgressDialog(this);
        recyclerViewLeaveApproval = findViewById(R.id.recycleViewLeaveApproval);
        recyclerViewLeaveApproval.setHasFixedSize(false);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActContext());
        recyclerViewLeaveApproval.setLayoutManager(lm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void clickOn(int pos, String types) {
        // Only "Cancellation" (case ignored) opens LeaveCancellationDetailsActivity. Null or any
        // other value opens LeaveDetailsActivity.
        if(types!=null && types.equalsIgnoreCase("Cancellation")){
            Intent i = new Intent(this,LeaveCancellationDetailsActivity.class);
            i.putExtra("type","Cancellation");
            i.putExtra("imagePath",leDataBeanArrayList.get(pos).getImage_Path());
            i.putExtra("Emp_name",leDataBeanArrayList.get(pos).getEmp_Full_Name());
            // Numeric IDs are turned into strings with "" +, so the receiving screen must read
            // these extras as strings.
            i.putExtra("EmpID",""+leDataBeanArrayList.get(pos).getEmp_ID());
            i.putExtra("CmpID",""+leDataBeanArrayList.get(pos).getCmp_ID());
            i.putExtra("dept_name",leDataBeanArrayList.get(pos).getDept_Name());
            i.putExtra("Leave_Application_ID",""+leDataBeanArrayList.get(pos).getLeave_Application_ID());
            i.putExtra("FinalApproval",leDataBeanArrayList.get(pos).getFinal_Approver());
            i.putExtra("IsFWDRej",leDataBeanArrayList.get(pos).getIs_Fwd_Leave_Rej());
            i.putExtra("rptLevel",leDataBeanArrayList.get(pos).getRpt_Level());
            i.putExtra("Leave_ID",""+leDataBeanArrayList.get(pos).getLeave_ID());
            i.putExtra("Leave_Approval_ID",""+leDataBeanArrayList.get(pos).getLeave_Approval_ID());
            i.putExtra("Leave_Period",""+leDataBeanArrayList.get(pos).getLeave_Period());
            i.putExtra("Leave_Type",leDataBeanArrayList.get(pos).getLeave_Type());
            i.putExtra("Leave_Name",leDataBeanArrayList.get(pos).getLeave_Name());
            i.putExtra("From_Date",leDataBeanArrayList.get(pos).getFrom_Date());
            i.putExtra("To_date",leDataBeanArrayList.get(pos).getTo_date());
            i.putExtra("Image_Path",leDataBeanArrayList.get(pos).getImage_Path());
            // The login data is attached as an extra, which compiles only because DataBean is
            // Serializable or Parcelable.
            i.putExtra("loginResponse", loginResp);
            startActivity(i);
        }else {
            Intent i = new Intent(this,LeaveDetailsActivity.class);
            i.putExtra("type","Application");
            // The application branch passes only the application ID, under Constant.LEAVEID, and
            // the approval flags, not the full record.
            i.putExtra(Constant.LEAVEID,leDataBeanArrayList.get(pos).getLeave_Application_ID());
            i.putExtra("FinalApproval",leDataBeanArrayList.get(pos).getFinal_Approver());
            i.putExtra("IsFWDRej",leDataBeanArrayList.get(pos).getIs_Fwd_Leave_Rej());
            i.putExtra("rptLevel",leDataBeanArrayList.get(pos).getRpt_Level());
            Log.d("deptNamer",""+leDataBeanArrayList.get(pos).getDept_Name());
            startActivity(i);
        }

    }

    /**
     * Returns the activity itself, used as the Context for dialogs, adapters and internet checks.
     */
    public Context getActContext() {
        return LeaveApprovalActivity.this;
    }
}
