/*
 * Fetches attendance regularization application records for the signed-in employee's ID and
 * company ID through a SOAP call. It shows them in a RecyclerView, or shows a no-data label when
 * the reply reports failure. onCreate builds the views and reads the user once, and every onResume
 * then starts a fresh AttendanceRegularizeApplicationRecordAPI. That task builds the request on
 * the UI thread in onPreExecute, posts it in doInBackground, and in onPostExecute parses the JSON,
 * stores a flag in preferences and installs a new adapter. The backing list field is shared
 * between refreshes and cleared before each refill.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.format.DateFormat;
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
import com.orange.payroll_vivowb.Adapter.AttendanceRegApprAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRegularizationApprovalListModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AttendanceRegularizationApprovalList extends BaseActivity {
    RecyclerView recyclerViewRegularizationApproval;
    AttendanceRegApprAdapter mAdapter;

    private TextView txtvwNoData;

    ProgressUtils progressUtils;
    CustomProgressDialog customProgressDialog;

    /**
     * Backing list handed to each new adapter; it is cleared and refilled on every successful
     * reply, so rows from an earlier load never linger.
     */
    ArrayList<AttendanceRegularizationApprovalListModel.DataBean> regDataBeanArrayList = new ArrayList<>();

    /**
     * Read in initView; onPreExecute takes EmpID and CmpID from it, so initView must have run
     * before any request task starts.
     */
    LoginResp.DataBean loDataBean;

    @Override
    public void onResume() {
        super.onResume();
        // The thread policy is relaxed and the load started only when the SDK level is above 8.
        // Because this runs on every resume, coming back to the screen always reloads the list.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new AttendanceRegularizeApplicationRecordAPI().execute();
            } else {
                // Without a connection only the alert is shown, and the list keeps whatever it
                // showed before.
                InternetUtils.showInternetAlert(this, false);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_regularization_approval_list);
        setToolBar("Regularization Approvals");
        initView();

    }

    public void initView() {
        loDataBean = getUSerData();
        progressUtils = new ProgressUtils(this);

        txtvwNoData = findViewById(R.id.textViewNodata);

        customProgressDialog = new CustomProgressDialog(this);

        recyclerViewRegularizationApproval = findViewById(R.id.recycleViewRegularizationApproval);
        recyclerViewRegularizationApproval.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewRegularizationApproval.setLayoutManager(mLayoutManager);
    }

    /**
     * Long.parseLong reads timestamp as milliseconds since the epoch, which is what
     * DateFormat.format expects, as the sample value shows; a null or non-numeric string throws
     * NumberFormatException.
     */
    public static String convertDate(String timestamp, String format) {
        /*
        timestamp : unix timestamp you want to convert to date/time.
        ex : 1644214182000
        format : set the time/date format you want to display.
         */
        return DateFormat.format(format, Long.parseLong(timestamp)).toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow behaves like the Back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * AsyncTask instances can run only once, so each refresh constructs a new task; request is
     * built in onPreExecute and read in doInBackground, relying on AsyncTask calling them in that
     * order.
     */
    class AttendanceRegularizeApplicationRecordAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // The operation name here must match the SOAPAction passed in doInBackground.
            request = new SoapObject("http://tempuri.org/", "AttendanceRegularizeApplicationRecord");

            PropertyInfo EmpId = new PropertyInfo();
            EmpId.setName("EmpID");
            // Both IDs are sent as String-typed properties.
            EmpId.setValue(loDataBean.getEmp_ID());
            EmpId.setType(String.class);
            request.addProperty(EmpId);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            CmpID.setValue(loDataBean.getCmp_ID());
            CmpID.setType(String.class);
            request.addProperty(CmpID);

        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays empty when the call throws; onPostExecute then fails to parse it as JSON and
            // reports the error through the message box.
            String response = "";
            try {
                response = new SoapRequest().remotereq(Pref.getString(AttendanceRegularizationApprovalList.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceRegularizeApplicationRecord");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String strData) {
            super.onPostExecute(strData);
            // Dismissed before parsing, so the dialog closes on the success, failure and exception
            // paths alike.
            customProgressDialog.dismiss();
            try {

                JSONObject response = new JSONObject(strData);
                boolean status = response.getBoolean("status");
                if (status) {
                    Log.e("myatg", "reader:::" + response);
                    // Only the first record decides the IS_ACTUALINOUT flag; an empty data array
                    // makes get(0) throw JSONException, which lands in the catch below.
                    JSONObject obj = (JSONObject) response.getJSONArray("data").get(0);

                    // The flag is true when the first record carries an Actual_In_Time key and
                    // false otherwise; it is persisted, so it outlives this screen.
                    if (hasKey(obj, "Actual_In_Time")) {
                        Pref.setBoolean(AttendanceRegularizationApprovalList.this, PrefKey.IS_ACTUALINOUT, true);
                        Log.e("mytag", "in if IS_ACTUALINOUT::" + Pref.getBoolean(AttendanceRegularizationApprovalList.this, PrefKey.IS_ACTUALINOUT));
                    } else {
                        Pref.setBoolean(AttendanceRegularizationApprovalList.this, PrefKey.IS_ACTUALINOUT, false);
                        Log.e("mytag", "in else IS_ACTUALINOUT::" + Pref.getBoolean(AttendanceRegularizationApprovalList.this, PrefKey.IS_ACTUALINOUT));
                    }

                    Gson gson = new GsonBuilder().create();
                    // The same string is parsed a second time into the typed model, and the status
                    // is checked again from the model.
                    AttendanceRegularizationApprovalListModel regularizationApprovalListModel = gson.fromJson(strData, AttendanceRegularizationApprovalListModel.class);
                    if (regularizationApprovalListModel.isStatus()) {
                        txtvwNoData.setVisibility(View.GONE);
                        recyclerViewRegularizationApproval.setVisibility(View.VISIBLE);
                        regDataBeanArrayList.clear();
                        regDataBeanArrayList.addAll(regularizationApprovalListModel.getData());
                        // A new adapter is created on each load instead of notifying the old one.
                        mAdapter = new AttendanceRegApprAdapter(regDataBeanArrayList, AttendanceRegularizationApprovalList.this);
                        recyclerViewRegularizationApproval.setAdapter(mAdapter);
                    } else {
                        txtvwNoData.setVisibility(View.VISIBLE);
                        recyclerViewRegularizationApproval.setVisibility(View.GONE);
                    }
                } else {
                    txtvwNoData.setVisibility(View.VISIBLE);
                    recyclerViewRegularizationApproval.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSON error, including a missing status key, ends here with the exception
                // message and an empty title.
                AlertUtils.messageBox(AttendanceRegularizationApprovalList.this, "", e.getMessage());
            }
        }

    }

    /**
     * Returns false for a null object or an absent key; a key mapped to JSON null still counts as
     * present.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

}
