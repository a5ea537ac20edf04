/*
 * Loads an employee's home-screen data in the background and hands each piece to a ResultReceiver
 * under its own result code: 126 for the dashboard, 129 for application counts, 125 for clocking,
 * SHOW_RESULT (123) for employee details and 124 for the store version. enqueueWork packs the
 * login fields into the work intent, and onHandleWork restores them. For each of the four
 * sections, onHandleWork then either sends a cached preference string or starts a Volley POST.
 * Last, it launches GetVersionCode, which reads a store web page. The Volley replies and the
 * version task arrive after onHandleWork returns, and they read the shared fields mResultReceiver,
 * generalFunc and the static mContext at that later time. The clocking, count and employee replies
 * set the "Refresh" preference that decides whether later runs may use the cache.
 */
package com.orange.payroll_vivowb.Service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * JobIntentService runs onHandleWork for queued intents one at a time on a background thread.
 */
public class InitializeUserDataService extends JobIntentService {


    /**
     * Static; set at enqueue time and replaced by the application context when work runs.
     */
    private static Context mContext;

    //for refreshing the screen
    public static final int SHOW_RESULT = 123;
    /**
     * Replaced by each job; the callbacks read this field when they fire, not when their request
     * was queued.
     */
    private ResultReceiver mResultReceiver;
    /**
     * Extra key under which the receiver travels as a Parcelable; onHandleWork reads it back as a
     * ResultReceiver.
     */
    public static final String RECEIVER = "receiver";
    private static final String TAG = "Worker";
/**
 * The static fields are written in enqueueWork and set again from the intent extras in onHandleWork,
 * so each job uses its own login's values.
 */
static boolean isLoad;
    LoginResp.DataBean loginResp;

    static String  getAlpha_Emp_Code;

    EmployeeDetailResponseModel employeeDetailResponseModel;

    /**
     * Computed afresh for each job in onHandleWork from the isLoad extra and the stored
     * preference.
     */
    private boolean Refresh;
    GeneralFunctions generalFunc;
    static String Emp_ID;
    static String Cmp_ID;

    /**
     * JobIntentService expects every enqueue for one service class to use the same job ID, so all
     * work here shares 1000.
     */
    static final int DOWNLOAD_JOB_ID = 1000;
    private static final String ACTION_DOWNLOAD = "action.DOWNLOAD_DATA";
    private static final String EXTRA_ALPHA_EMP_CODE = "alpha_emp_code";
    private static final String EXTRA_EMP_ID = "emp_id";
    private static final String EXTRA_CMP_ID = "cmp_id";
    private static final String EXTRA_IS_LOAD = "is_load";

    /**
     * Stores the login fields statically and in the intent before enqueueing; the job itself reads
     * them from the intent.
     */
    public static void enqueueWork(Context context, WorkerResultReceiver receiver, LoginResp.DataBean loginResp, boolean isLoad) {
        // loginResp is dereferenced here, so a null login throws before anything is queued.
        Log.d("enqueueWork","call"+loginResp.getCmp_ID());
        getAlpha_Emp_Code = loginResp.getAlpha_Emp_Code();
        // String concatenation turns whatever the getter returns into text, for example 42 becomes
        // "42" and a null becomes "null".
        Emp_ID = ""+loginResp.getEmp_ID();
        Cmp_ID = ""+loginResp.getCmp_ID();
         mContext = context;
        InitializeUserDataService.isLoad = isLoad;
        Intent workIntent = new Intent(context, InitializeUserDataService.class);
        workIntent.putExtra(RECEIVER, receiver);
        workIntent.putExtra(EXTRA_ALPHA_EMP_CODE, getAlpha_Emp_Code);
        workIntent.putExtra(EXTRA_EMP_ID, Emp_ID);
        workIntent.putExtra(EXTRA_CMP_ID, Cmp_ID);
        workIntent.putExtra(EXTRA_IS_LOAD, isLoad);
        workIntent.setAction(ACTION_DOWNLOAD);
        enqueueWork(context, InitializeUserDataService.class, DOWNLOAD_JOB_ID, workIntent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Rebuilt per job; the response callbacks use it to turn each raw reply into the text they
        // send.
        generalFunc = new GeneralFunctions(getBaseContext());
        // Replaces the context stored by enqueueWork with the application context, which the
        // Volley queues and GetVersionCode then use.
        mContext = getApplicationContext();
        getAlpha_Emp_Code = intent.getStringExtra(EXTRA_ALPHA_EMP_CODE);
        Emp_ID = intent.getStringExtra(EXTRA_EMP_ID);
        Cmp_ID = intent.getStringExtra(EXTRA_CMP_ID);
        // A missing extra counts as false, which makes Refresh false and fetches all four sections
        // from the network.
        isLoad = intent.getBooleanExtra(EXTRA_IS_LOAD, false);
        // The "Refresh" preference is set true by any successful response below; a later run
        // enqueued with isLoad true prefers the cached preference values, and isLoad false fetches afresh.
        Refresh = isLoad && Pref.getBoolean(mContext,"Refresh");
        // Worked cases: isLoad true with the preference true gives true; isLoad true with the
        // preference missing or false gives false; isLoad false gives false whatever is stored.
        Log.e("mytag","Refresh::::"+Refresh);
        // Only ACTION_DOWNLOAD is handled; an intent with no action or another action does
        // nothing.
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_DOWNLOAD:

                    //getting the result receiver from the MainThread

                    mResultReceiver = intent.getParcelableExtra(RECEIVER);
                    // Only errors raised while the sections are dispatched are caught here;
                    // failures inside later Volley callbacks happen after this block has finished.
                    try {
                        // For each section, cached text is sent when Refresh is true and the cache
                        // is non-empty; otherwise the network call is made.
                        if (Refresh==true) {
                            // A cache entry counts as missing when it is null or empty, and a miss
                            // falls back to the network request.
                            if(Pref.getCustomObjectEmployee(getBaseContext(),"dashboardInfo")!=null &&!Pref.getCustomObjectEmployee(getBaseContext(),"dashboardInfo").equalsIgnoreCase("")){
                                String dashboardResponse = Pref.getCustomObjectEmployee(getBaseContext(),"dashboardInfo");
                                Log.d("dashboardResponse",""+dashboardResponse);

                                Bundle bundle = new Bundle();
                                bundle.putString("data", dashboardResponse);
                                // Uses the same code, 126, as the reply in getDashBoardInfo, so
                                // the receiver handles cached and fresh dashboard data alike.
                                mResultReceiver.send(126, bundle);
                            }
                            else {
                                Log.d("dataInfocall", "call");
                                getDashBoardInfo(getAlpha_Emp_Code, Emp_ID, Cmp_ID);
                            }
                        }
                        else{
                            Log.d("dataInfocall", "call");
                            if (Refresh == false) {
                                getDashBoardInfo(getAlpha_Emp_Code, Emp_ID, Cmp_ID);
                            }
                        }
                        if(Refresh==true){
                            if(Pref.getCustomObjectEmployee(getBaseContext(),"dashboardCountInfo")!=null &&!Pref.getCustomObjectEmployee(getBaseContext(),"dashboardCountInfo").equalsIgnoreCase("")){
                                String dashboardCountResponse = Pref.getCustomObjectEmployee(getBaseContext(),"dashboardCountInfo");
                                Log.d("dashboardCountInfo",""+dashboardCountResponse);

                                Bundle bundle = new Bundle();
                                bundle.putString("data", dashboardCountResponse);
                                // Code 129 matches the reply in GetDashboardApplicationsCount.
                                mResultReceiver.send(129, bundle);
                            }
                            else {
                                // Like the other sections, the count request runs on a cache
                                // miss whatever Refresh is.
                                GetDashboardApplicationsCount(Emp_ID, Cmp_ID);
                            }
                        }
                        else{
                            GetDashboardApplicationsCount(Emp_ID, Cmp_ID);
                        }
                      if(Refresh==true) {
                            if (Pref.getCustomObjectEmployee(getBaseContext(), "clockingInfo") != null && !Pref.getCustomObjectEmployee(getBaseContext(), "clockingInfo").equalsIgnoreCase("")) {
                                String clockingResponse = Pref.getCustomObjectEmployee(getBaseContext(), "clockingInfo");
                                Log.d("clockingInfo", "" + clockingResponse);
                                Bundle bundle = new Bundle();
                                bundle.putString("data", clockingResponse);
                                // Code 125 matches the reply in getCheckInOutDetails.
                                mResultReceiver.send(125, bundle);
                            } else {
                                getCheckInOutDetails(getAlpha_Emp_Code, Emp_ID, Cmp_ID);
                            }
                        }
                      else{
                          if (Refresh == false) {
                              getCheckInOutDetails(getAlpha_Emp_Code, Emp_ID, Cmp_ID);
                          }
                        }

                        if(Refresh==true){
                            if(Pref.getCustomObjectEmployee(getBaseContext(),PrefKey.EMPLOYEEDATA)!=null && !Pref.getCustomObjectEmployee(getBaseContext(),PrefKey.EMPLOYEEDATA).equalsIgnoreCase("")) {
                                String employeeJsonResp = Pref.getCustomObjectEmployee(getBaseContext(), PrefKey.EMPLOYEEDATA);
                                Log.d("empdataget",""+employeeJsonResp);

                                Bundle bundle = new Bundle();
                                bundle.putString("data", employeeJsonResp);
                                // SHOW_RESULT matches the reply in getEmplyeeInfo.
                                mResultReceiver.send(SHOW_RESULT, bundle);
                            }
                            else {
                                getEmplyeeInfo(getAlpha_Emp_Code, Emp_ID, Cmp_ID);
                            }

                        }
                        else{
                            if (Refresh == false) {
                                getEmplyeeInfo(getAlpha_Emp_Code, Emp_ID, Cmp_ID);
                            }
                        }

                        // Starts after the four sections are dispatched without waiting for their
                        // replies, and runs on every job whatever Refresh is.
                        new GetVersionCode().execute();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }


    /**
     * Posts EmpID and CmpID to the CheckINOUT endpoint and sends a non-empty result with code 125.
     * Its retry policy gives a 60 s timeout and one retry with backoff multiplier 1, so the retry
     * also waits 60 s, about 120 s at worst.
     */
    private void getCheckInOutDetails(final String alphaEmpCode, final String emp_iD, final String cmp_iD) {

        // Each call builds its own Volley queue from the static context, and stops it once its
        // reply or error arrives.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        // The parts are joined with no separator, so the MAINURL preference and AppConstant.URL
        // must carry their own slashes.
        String url =  Pref.getString(getBaseContext(), PrefKey.MAINURL)+AppConstant.URL+"/CheckINOUT";
        Log.d("webUrlcall",""+url);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This queue exists only for this one request, so it is stopped first; the
                        // reply string is already in hand and is handled below.
                        requestQueue.stop();
                        // Nothing is sent and Refresh stays unchanged when the text from
                        // getStrObjectFromXML is empty.
                        if (response != null && !generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                            String clockingResponse =  generalFunc.getStrObjectFromXML(response);
                            // Sets the flag that a later job with isLoad true reads; this method
                            // does not store clockingInfo itself.
                            Pref.setBoolean(mContext,"Refresh",true);
                            Bundle bundle = new Bundle();
                            bundle.putString("data", clockingResponse);
                            mResultReceiver.send(125, bundle);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // Errors are only logged, so the receiver gets nothing for this section on this
                // run.
                Log.d("ERROR", "error => " + error.toString());

            }
        }
        ) {
            // Volley calls this to build the form-encoded body of the POST.
            protected Map<String, String> getParams() {
                //Adding parameters
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("EmpID", emp_iD);
                params.put("CmpID", cmp_iD);

                return params;
            }

        };

        //addding some cache to the request
        stringRequest.setShouldCache(true);
        //adding retry policy to the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));


// Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Same request pattern as getCheckInOutDetails, against GetDashboardApplicationsCount, with
     * result code 129 and the same 60 s, one-retry policy.
     */
    private void GetDashboardApplicationsCount(final String emp_id, final String cmp_id) {
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        String url =  Pref.getString(getBaseContext(), PrefKey.MAINURL)+AppConstant.URL+"/GetDashboardApplicationsCount";
        Log.d("webUrlcall",""+url);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        if (response != null) {
                            Log.d("Responsee", response);

                            // Refresh is set only when the text from getStrObjectFromXML is
                            // non-empty.
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                Pref.setBoolean(mContext,"Refresh",true);
                                String dashboardResponse = generalFunc.getStrObjectFromXML(response);
                                Bundle bundle = new Bundle();
                                bundle.putString("data", dashboardResponse);
                                mResultReceiver.send(129, bundle);

                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Log.d("ERROR", "error => " + error.toString());

            }
        }
        ) {
            protected Map<String, String> getParams() {
                //Adding parameters
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("EmpID", emp_id);
                params.put("CmpID", cmp_id);

                return params;
            }

        };

        //addding some cache to the request
        stringRequest.setShouldCache(true);
        //adding retry policy to the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));


// Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Posts EmpID, CmpID and EmpCode to EmployeeDetails, rewrites the reply text, and sends a
     * non-empty result with code SHOW_RESULT.
     */
    private void getEmplyeeInfo(final String emp_code, final String emp_id, final String cmp_id) {
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        String url =  Pref.getString(getBaseContext(), PrefKey.MAINURL)+AppConstant.URL+"/EmployeeDetails";
        Log.d("webUrlcallempinfo",""+url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        if (response != null) {
                            Log.d("Responsee", response);
                            // Unquotes embedded JSON. For example,
                            // "data":"[{"x":1}]","data1":"[{"y":2}]"} becomes
                            // "data":{"x":1},"data1":[{"y":2}]}. The first two replacements turn
                            // the one-element data array into an object, and the last two turn
                            // data1 into a real array. The order matters, because the second
                            // pattern needs the brace already left by the first.
                            String employeeJsonResp = response.replace("\"data\":\"[{", "\"data\":{").replace("}]\",", "},").replace("]\"}", "]}").replace("\"data1\":\"[", "\"data1\":[");

                            Log.d("replacedResultt",""+employeeJsonResp);
                            // Unlike the count and clocking replies, any non-null reply sets
                            // Refresh here, even when the extracted text is empty.
                            Pref.setBoolean(mContext,"Refresh",true);
                            Log.d("replacedResultemp",""+employeeJsonResp);
                            if (!generalFunc.getStrObjectFromXML(employeeJsonResp).equalsIgnoreCase("")) {
                                String employeeResponse = generalFunc.getStrObjectFromXML(employeeJsonResp);
                                Log.d("responsegt",employeeResponse);
                                Bundle bundle = new Bundle();
                                bundle.putString("data", employeeResponse);
                                mResultReceiver.send(SHOW_RESULT, bundle);

                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Log.d("ERROR", "error => " + error.toString());

            }
        }
        ) {
            protected Map<String, String> getParams() {
                //Adding parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpID", emp_id);
                params.put("CmpID", cmp_id);
                params.put("EmpCode", emp_code);
                 Log.e("mytag","parameter:"+params);
                return params;
            }

        };
        //addding some cache to the request
        stringRequest.setShouldCache(true);
        //adding retry policy to the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Keeps JobIntentService's default answer when the system stops the current work.
     */
    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }



    /**
     * Same request pattern, against Dashboard, with result code 126. This reply never sets
     * Refresh, so the dashboard alone does not make later runs use the cache.
     */
    private void getDashBoardInfo(final String alphaEmpCode, final String emp_iD, final String cmp_iD) {

        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        String url =  Pref.getString(getBaseContext(), PrefKey.MAINURL)+AppConstant.URL+"/Dashboard";
        Log.d("webUrlcall",""+url);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        if (response != null) {
                            Log.d("responseget",response);
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                String dashboadInfoResponse =  generalFunc.getStrObjectFromXML(response);
                                Log.d("responsegetobj",dashboadInfoResponse.toString());
                                Bundle bundle = new Bundle();
                                bundle.putString("data", dashboadInfoResponse.toString());
                                mResultReceiver.send(126, bundle);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Log.d("ERROR", "error => " + error.toString());

            }
        }
        ) {
            protected Map<String, String> getParams() {
                //Adding parameters
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("EmpID", emp_iD);
                params.put("CmpID", cmp_iD);

                return params;
            }

        };

        //addding some cache to the request
        stringRequest.setShouldCache(true);
        //adding retry policy to the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));


// Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * An inner, non-static class, so onPostExecute reaches the service's current mResultReceiver.
     */
    public class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                // The page address comes from the STORE_URL preference, with the built-in address
                // as the default; the fetch times out after 30 s.
                Document document = Jsoup.connect(Pref.getString(mContext, PrefKey.STORE_URL, "https://play.google.com/store/apps/details?id=com.orange.payroll_vivowb&hl=en"))
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    // Matches elements whose own text contains "Current Version". For each match,
                    // every sibling's text overwrites newVersion, so the last sibling of the last
                    // match wins: siblings "A" and "B" give "B".
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // An IOException, timeouts included, leaves newVersion null; other exceptions are
                // not caught here.
                e.printStackTrace();
            }
            // Null when the page could not be read or had no matching element.
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // update the UI (this is executed in UI thread)
            Log.i("onlineversion", "**********" + onlineVersion);
            Bundle bundle = new Bundle();
            bundle.putString("data", onlineVersion);
            // Sent with code 124 even when onlineVersion is null, so the receiver must handle a
            // missing value.
            mResultReceiver.send(124, bundle);
        }
    }

}
