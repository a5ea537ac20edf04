/*
 * Loads and shows the comp-off approval records for the logged-in employee, and can post an email
 * notice for one transaction. On each resume it relaxes the main thread's StrictMode policy and,
 * when online, runs an AsyncTask. That task builds a SOAP request from the user's employee and
 * company ids on the UI thread, calls the service in the background, and parses the JSON reply
 * into the list behind a RecyclerView, or else shows the no-data label. sendMailToManager posts
 * form fields through a Volley queue that is created on first use, reused after that, and stopped
 * in onDestroy.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.CompOffApprovalAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CompoffApprovalListModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CompOffApprovalList extends BaseActivity {

    /**
     * Backing list handed to the adapter; it is cleared before each refill, so repeated loads
     * replace the rows instead of appending to them.
     */
    ArrayList<CompoffApprovalListModel.DataBean> compoffList = new ArrayList<CompoffApprovalListModel.DataBean>();
    RecyclerView recyclerViewRegularizationApproval;
    CompOffApprovalAdapter mAdapter;

    LoginResp.DataBean loDataBean;
    GeneralFunctions generalFunc;
    ProgressUtils progressUtils;
    private TextView txtvwNoData;
    CustomProgressDialog customProgressDialog;
    /**
     * Stays null until the first email is sent; after that it is reused for later sends and
     * released in onDestroy.
     */
    private RequestQueue mailRequestQueue;

    @Override
    protected void onDestroy() {
        // The queue exists only if sendMailToManager ran at least once, so the null check is
        // needed here.
        if (mailRequestQueue != null) {
            mailRequestQueue.stop();
            mailRequestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compoff_approval_list);
        setToolBar("CompOff Approvals");
        initView();
    }

    /**
     * Must run before the fetch task, because onPreExecute reads loDataBean and
     * customProgressDialog; onCreate calls this before onResume ever runs.
     */
    public void initView() {
        loDataBean = getUSerData();
        generalFunc = new GeneralFunctions(getActContext());
        progressUtils = new ProgressUtils(getActContext());
        txtvwNoData=findViewById(R.id.textViewNodata);
        customProgressDialog= new CustomProgressDialog(this);
        recyclerViewRegularizationApproval = (RecyclerView) findViewById(R.id.recycleViewRCompOffApproval);
        recyclerViewRegularizationApproval.setHasFixedSize(false);

        recyclerViewRegularizationApproval.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow behaves the same as the back button.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume, including a return from another screen, so the list is fetched again
     * each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        // On API level 8 or lower, neither the policy change nor the fetch happens. permitAll
        // lifts all StrictMode checks on the UI thread, including its network check.
        if (SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if (InternetUtils.isInternetIsConnected(this)) {
                new CompOffApplicationRecord().execute();
            } else {
                InternetUtils.showInternetAlert(this, false);
            }
        }
    }

    /**
     * The request and error fields pass state between phases: onPreExecute builds the request on
     * the UI thread, doInBackground sends it and records any exception, and onPostExecute reads
     * that exception.
     */
    public class CompOffApplicationRecord extends AsyncTask<String, String, String> {
        SoapObject request;
        Exception error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // The namespace plus this method name make up the SOAP action string used in
            // doInBackground.
            request = new SoapObject("http://tempuri.org/", "GetCompoffApplicationRecord");

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("EmpId");
            pi1.setValue(loDataBean.getEmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("CmpId");
            pi2.setValue(loDataBean.getCmp_ID());
            pi2.setType(String.class);
            request.addProperty(pi2);
            Log.i("CompOff approval list request", "*********" + request.toString());
        }

        @Override
        protected String doInBackground(String... params) {

            String lsresult = "";
            try {
                SoapRequest sr = new SoapRequest();
                // On any exception the empty string is returned and the exception is kept, so
                // onPostExecute shows its message in an alert box.
                lsresult = sr.remotereq(Pref.getString(getActContext(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetCompoffApplicationRecord");

            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }

            return lsresult;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            customProgressDialog.dismiss();

            // On failure the early return leaves the list exactly as it was before.
            if (error != null) {
                AlertUtils.messageBox(CompOffApprovalList.this, "", error.getMessage() != null ? error.getMessage() : error.toString());
                return;
            }

            Log.d("CompOff_approval list response", "*********" + aVoid.toString());

            try {
                // A reply that is not valid JSON, or that lacks a boolean "status", throws a
                // JSONException; the catch below shows its message. A status of false shows the
                // no-data label.
                JSONObject jobj = new JSONObject(aVoid);
                if (jobj.getBoolean("status")) {
                    Gson gson = new GsonBuilder().create();
                    CompoffApprovalListModel compOffApprovalModel = gson.fromJson(aVoid, CompoffApprovalListModel.class);

                    if (compOffApprovalModel.getStatus()) {
                        txtvwNoData.setVisibility(View.GONE);

                        compoffList.clear();

                        compoffList.addAll(compOffApprovalModel.getData());

                        // A new adapter over the same list is set on every successful load.
                        mAdapter = new CompOffApprovalAdapter(compoffList, CompOffApprovalList.this);
                        recyclerViewRegularizationApproval.setAdapter(mAdapter);
                    } else {
                        txtvwNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtvwNoData.setVisibility(View.VISIBLE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(CompOffApprovalList.this, "", e.getMessage());
            }

        }
    }
    /**
     * Parses a string of epoch milliseconds and formats it with Android's DateFormat pattern in
     * the device time zone; a non-numeric string throws NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds,String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    /**
     * Shows a toast first, then sends TranID to the email service. Both the error path and an
     * empty unwrapped reply close this screen; a JSON parse failure is only logged.
     */
    public  void sendMailToManager( final String  TranID) {
        Toast.makeText(this, "Sending email...", Toast.LENGTH_SHORT).show();
        if (mailRequestQueue == null) {
            mailRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // The local name points to the shared queue, so later calls reuse the same instance.
        RequestQueue requestQueue = mailRequestQueue;
        // The endpoint is built from the base URL saved in preferences plus a fixed service path.
        String url = Pref.getString(getActContext(), PrefKey.MAINURL) + "/Email_Webservice.asmx/SentEmail";

        Log.d("urlget",url);
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseemail",response);
                        // The XML reply is unwrapped to a JSON string; an empty result is treated
                        // as a network problem, and the screen closes.
                        if(!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responsegettt",generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject temp_obj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                String status = generalFunc.getJsonValue(temp_obj, "status");
                                String msg = generalFunc.getJsonValue(temp_obj, "msg");
                                // Inside this branch the status is already "true", so the ternary
                                // below always picks the success message.
                                if (status != null && status.equalsIgnoreCase("true")) {

                                    try {
                                        Toast.makeText(getActContext(), !status.equalsIgnoreCase("true")?"some server issue occure":"Email sent Successfully", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {

                                    }
                                } else {
                                    // A null status is treated the same as a non-true status.
                                    Toast.makeText(getActContext(), status == null || !status.equalsIgnoreCase("true")?"some server issue occure":"Email sent Successfully", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            Toast.makeText(CompOffApprovalList.this, "some network issue for sent email", Toast.LENGTH_SHORT).show();
                            finish();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error also ends the activity after the toast is shown.
                        Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();
                        Log.d("ERROR", "error => " + error.toString());
                        finish();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("TranID", TranID);
                params.put("EmailType","Cancel Leave Approval");

                Log.d("paramsss",""+params);
                return params;
            }
        };

        //making the request to be repeated in case of connection failure
        int socketTimeout = 60000;
        request.setShouldCache(true);
        // With a 60000 ms timeout, one retry and a backoff multiplier of 1.0, the second attempt
        // waits 60000 + 60000 × 1.0 = 120000 ms before it fails.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);

        //adding the request to RequestQueue
        requestQueue.add(request);
    }

    /**
     * Returns the activity itself as a Context for the helpers, preferences and toasts above.
     */
    public Context getActContext() {
        return CompOffApprovalList.this;
    }
}
