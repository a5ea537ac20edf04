/*
 * Shows an employee's comp-off applications for a date range and lets the user start a new
 * application from the menu. Each onResume rebuilds the views through initView, sets the range
 * from one month before today to one month after, and posts to GetCompOffApplicationStatus with
 * Volley. Returned rows fill compOffStatusModels, the list the RecyclerView adapter reads. The two
 * date text views hold the range as "dd MMM yyyy": tapping one opens a picker, whose onDateSet
 * writes back through flagDate, and the change button reloads. isFirstTime decides whether a
 * request sends the computed dates or the text views' values. Two SOAP AsyncTasks, one for the
 * leave balance summary and one for application records, read fields set in onCreateView and
 * initView.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.CompOffApplicationActivity;
import com.orange.payroll_vivowb.Adapter.CompOffStatusListAdapter;
import com.orange.payroll_vivowb.CircularProgressBarGraph.CircularProgressBar;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CompOffStatusModel;
import com.orange.payroll_vivowb.ResponseModel.CompoffStatusListModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LeaveBalanceSummaryModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class FragmentCompOff extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    protected Double[] mAttendanceValue = {7.0, 10.0};
    ArrayList<LeaveBalanceSummaryModel.DataBean> leaveBalanceSummaryList = new ArrayList<>();
    private CircularProgressBar circularProgressBar;
    private Button btnStatus;

    /**
     * Filled only by CompOffApplicationRecord; it is a separate list from the one the adapter
     * displays.
     */
    ArrayList<CompoffStatusListModel.DataBean> compoffList = new ArrayList<>();
    private Button btnBalance;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LoginResp.DataBean loginResp;
    /**
     * Read from BaseFragment in onCreateView; the shown code never reads it afterwards.
     */
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    /**
     * Today's date as "dd/MM/yyyy", built in onCreateView and sent as ForDate by
     * LeaveBalanceSummaryAPI.
     */
    String currentDate;
    TextView nodataTxtV;
    RecyclerView recyclerViewRegularizationStatus;
    CompOffStatusListAdapter mAdapter;
    GeneralFunctions generalFunc;
    /**
     * Shared with mAdapter by reference, so it is cleared and refilled in place, followed by
     * notifyDataSetChanged, rather than replaced.
     */
    ArrayList<CompOffStatusModel> compOffStatusModels = new ArrayList<>();
    /**
     * Set in initView from the same getUSerData source as loginResp; CompOffApplicationRecord
     * reads this one, so it must run after initView.
     */
    LoginResp.DataBean loDataBean;
    Button buttonChange;
    /**
     * Created on the first onDateSet and reused for every later pick.
     */
    DateFormat ToDateFormat;
    ProgressUtils progressUtils;
    private RequestQueue requestQueue;

    private TextView txtvwNoData;
    private TextView textViewfromDate;
    private TextView textViewToDate;
    /**
     * 1 means the From field is being picked and 2 the To field; onDateSet treats any value other
     * than 1 as the To field.
     */
    int flagDate = 0;
    /**
     * True makes getParams send the method's date arguments; false makes it read the text views.
     * onResume sets it to true, and handling any response sets it back to false.
     */
    boolean isFirstTime=true;
    /**
     * Range bounds in "dd/MM/yyyy", set in onResume; they differ from the "dd MMM yyyy" text shown
     * in the date views.
     */
    String fromDate="";
    String toDate="";

    /**
     * Stores the two strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2; nothing in
     * the shown code reads them back.
     */
    public static FragmentCompOff newInstance(String param1, String param2) {
        FragmentCompOff fragment = new FragmentCompOff();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared main menu and then forces the add item visible, so this fragment
        // shows an add action.
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_add);
        item.setVisible(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // The add action opens the comp-off application screen. Any other item returns
                // false so the host can handle it.
                Intent localIntent=new Intent(getActivity(),CompOffApplicationActivity.class);
                getActivity().startActivity(localIntent);
                return true;
        }

        return false;
    }

    /**
     * Assigned in onCreateView and read by initView. onResume always follows onCreateView, so the
     * lookups find the inflated layout.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_compoff, container, false);
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
        generalFunc = new GeneralFunctions(getContext());
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.menu_compoff));
        circularProgressBar = (CircularProgressBar) rootView.findViewById(R.id.circularProgressbar);
        btnBalance = (Button) rootView.findViewById(R.id.btnBalance);

        btnStatus = (Button) rootView.findViewById(R.id.btnStatus);
        // loginResp supplies EmpID and CmpID to the Volley request and to LeaveBalanceSummaryAPI.
        loginResp = getUSerData();
        employeeDetailDataBean = getEmployeeData();
        nodataTxtV=(TextView) rootView.findViewById(R.id.nodataTxtV);

        btnStatus.setOnClickListener(this);

        String inputFormat = "dd/MM/yyyy HH:mm:ss";

        // The current date-time comes back as "dd/MM/yyyy HH:mm:ss". It is parsed and then
        // formatted with only the date part, e.g. "05/03/2024 14:20:00" becomes "05/03/2024".
        String input = CurrentDateAndTime();
        java.text.SimpleDateFormat inf = new java.text.SimpleDateFormat(inputFormat);
        java.util.Date idt = null;
        try {
            idt = inf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Desired output
        String oupf = "HH:mm:ss";
        String oupf1 = "dd/MM/yyyy";
        java.text.SimpleDateFormat outf = new java.text.SimpleDateFormat(oupf);
        outf.format(idt);

        java.text.SimpleDateFormat outf1 = new java.text.SimpleDateFormat(oupf1);
        // Kept in currentDate for LeaveBalanceSummaryAPI's ForDate.
        currentDate = outf1.format(idt);


        if (Build.VERSION.SDK_INT > 8) {
            // Lifts all StrictMode thread checks for the calling thread before the connectivity
            // check; the same block appears before each network call in this class.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Only warns here; the list request itself is sent from onResume, which checks
            // connectivity again.
            if (!InternetUtils.isInternetIsConnected(getActivity())) {

                AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name),
                        getResources().getString(R.string.e_no_internet));
            }
        }

        return rootView;
    }

    /**
     * Runs on every resume, so views, listeners and a new adapter are rebound each time. The
     * adapter wraps the existing compOffStatusModels list, which keeps rows already in it.
     */
    public void initView(){
        loDataBean = getUSerData();
        progressUtils=new ProgressUtils(getContext());

        txtvwNoData = (TextView) rootView.findViewById(R.id.textViewNodata);


        textViewfromDate = (TextView) rootView.findViewById(R.id.textviewFromDate);
        textViewToDate = (TextView) rootView.findViewById(R.id.textviewToDate);
        recyclerViewRegularizationStatus = (RecyclerView) rootView.findViewById(R.id.recycleViewRCompOffStatus);
        recyclerViewRegularizationStatus.setHasFixedSize(false);
        recyclerViewRegularizationStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        buttonChange = (Button) rootView.findViewById(R.id.buttonChange);


        textViewfromDate.setOnClickListener(this);
        textViewToDate.setOnClickListener(this);
        buttonChange.setOnClickListener(this);
        mAdapter = new CompOffStatusListAdapter(compOffStatusModels, getActContext());
        recyclerViewRegularizationStatus.setAdapter(mAdapter);


    }

    /**
     * Scales only the alpha channel and keeps red, green and blue. Example: an opaque color (alpha
     * 255) with factor 0.3 gives round(76.5) = 77.
     */
    private int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before the date text views are written below, since initView is what looks them
        // up.
        initView();
        // Reset so the first request after each resume sends the computed month range, not
        // whatever the text views held before.
        isFirstTime=true;

        // true moves one month back and false one month forward. For example, on 15/06/2024 this
        // gives fromDate 15/05/2024 and toDate 15/07/2024.
        String previousMonthDate = getPreviousMonthDate(true);
        String nextMonthDate = getPreviousMonthDate(false);
        Log.d("getdate--","" + previousMonthDate);
        Log.d("getdate++","" + nextMonthDate);
        fromDate = previousMonthDate;
        toDate = nextMonthDate;

        try {
            SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");

            // Converts the "dd/MM/yyyy" range into the "dd MMM yyyy" display form that FromDate,
            // ToDate and getParams later parse. A parse failure is swallowed and leaves the text
            // views unchanged.
            Date dateFrom = dateformat.parse(fromDate);
            Date dateTo = dateformat.parse(toDate);


            SimpleDateFormat dateformat1 = new SimpleDateFormat("dd MMM yyyy");
            String DateFrom = dateformat1.format(dateFrom);
            String DateTo = dateformat1.format(dateTo);
            textViewfromDate.setText("" + DateFrom);
            textViewToDate.setText("" + DateTo);

        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(getActivity())) {
                // Passes the field values, which getParams uses because isFirstTime was just set
                // to true.
                compOffApplicationListStatus(fromDate, toDate);
                new LeaveBalanceSummaryAPI().execute();
            } else {
                InternetUtils.showInternetAlert(getActivity(), false);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.textviewFromDate) {
            // flagDate must be set before the picker opens because onDateSet uses it to choose
            // which text view receives the date.
            flagDate = 1;
            FromDate();

        } else if (v.getId() == R.id.textviewToDate) {
            flagDate = 2;
            ToDate();
        } else if (v.getId() == R.id.buttonChange) {
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(getActivity())) {
                    // Empty strings are passed, so the request carries the picked dates only when
                    // isFirstTime is false and getParams reads the text views.
                    isFirstTime=false;
                    compOffApplicationListStatus("","");
                } else {
                    InternetUtils.showInternetAlert(getActContext(), false);
                }
            }

        }
    }

    public Context getActContext() {
        return getContext();
    }

    //LeaveBalanceSummaryAPI
    public class LeaveBalanceSummaryAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getActivity(), "", "");
            // Parameters are added in order: EmpId and CmpId from loginResp, then ForDate from
            // currentDate. All three are sent as strings.
            request = new SoapObject("http://tempuri.org/", "LeaveBalanceSummary");
            //Pass value for parameters to send
            PropertyInfo Emp_id = new PropertyInfo();
            Emp_id.setName("EmpId");
            Emp_id.setValue(loginResp.getEmp_ID());
            Emp_id.setType(String.class);
            request.addProperty(Emp_id);

            PropertyInfo Cmp_id = new PropertyInfo();
            Cmp_id.setName("CmpId");
            Cmp_id.setValue(loginResp.getCmp_ID());
            Cmp_id.setType(String.class);
            request.addProperty(Cmp_id);

            PropertyInfo Fordate = new PropertyInfo();
            Fordate.setName("ForDate");
            Fordate.setValue(currentDate);
            Fordate.setType(String.class);
            request.addProperty(Fordate);
            Log.d("OT_detail_request", "**********" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                // Any exception leaves the response as an empty string, which onPostExecute's
                // JSONObject constructor rejects, so the failure surfaces through the
                // JSONException branch.
                response = soapRequest.remotereq(Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/LeaveBalanceSummary");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dismissProgressDialog();
            Log.d("OT_detail response", "**********" + s.toString());
            JSONObject object = null;
            boolean status = false;
            String msg = "";
            try {
                object = new JSONObject(s);
                // Both "status" and "msg" must be present; a missing key throws JSONException and
                // shows that message instead.
                status = object.getBoolean("status");
                msg = object.getString("msg");
                if (status) {
                    LeaveBalanceSummaryModel LBM = new GsonBuilder().create().fromJson(s, LeaveBalanceSummaryModel.class);
                    if (LBM.getStatus()) {
                        leaveBalanceSummaryList.clear();
                        leaveBalanceSummaryList.addAll(LBM.getData());
                        for (int i = 0; i < leaveBalanceSummaryList.size(); i++) {
                            // Only entries whose leave code is COMP, in any case, drive the
                            // progress bar. Opening balance is the maximum and leave used is the
                            // progress, so opening 10 and used 7 fills 70 percent.
                            if (leaveBalanceSummaryList.get(i).getLeaveCode().equalsIgnoreCase("COMP")) {
                                Log.i("getLeaveUsed", "**********" + leaveBalanceSummaryList.get(i).getLeaveUsed());
                                // The values are concatenated into strings before parsing, so a
                                // non-numeric value throws NumberFormatException, which the
                                // JSONException catch below does not handle.
                                circularProgressBar.setProgressMax(Float.parseFloat("" + leaveBalanceSummaryList.get(i).getLeaveOpening()));
                                circularProgressBar.setProgressWithAnimation(65.0f);
                                circularProgressBar.setProgress(Float.parseFloat("" + leaveBalanceSummaryList.get(i).getLeaveUsed()));
                                circularProgressBar.setProgressBarWidth(30f);
                                circularProgressBar.setBackgroundProgressBarWidth(30f);
                                circularProgressBar.setColor(getResources().getColor(R.color.indigo_400));
                                circularProgressBar.setBackgroundColor(adjustAlpha(getResources().getColor(R.color.indigo_200), 0.3f));
                            }
                        }
                       } else {
                        // Reached when the outer JSON status is true but the Gson-mapped model
                        // reports false.
                        Toast.makeText(getActivity(), LBM.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertUtils.messageBox(getActivity(), "Payroll", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }


        }
    }
    //End Of LeaveBalanceSummaryAPI

    //compoff APPLICATION STATUS

    private void compOffApplicationListStatus(String fromDate, String toDate) {
        // Old rows are removed and the adapter notified before the request, so stale results are
        // not shown during loading or after a failure.
        if (compOffStatusModels.size() > 0) {
            compOffStatusModels.clear();
            mAdapter.notifyDataSetChanged();
        }

        showProgressDialog(getActivity(), "", "");
        // The request queue is created on the first call and shared by later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActContext());
        }
        String url = Pref.getString(getContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetCompOffApplicationStatus";
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                // The body is XML wrapping a JSON string. getStrObjectFromXML extracts it, and an
                // empty extraction is treated as no data.
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                    dismissProgressDialog();
                    Log.d("responsegetstatus", "" + generalFunc.getStrObjectFromXML(response));
                    JSONObject object = null;
                    try {
                        object = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        String status1 = generalFunc.getJsonValue(object, "status");

                        generalFunc.getJsonValue(object, "msg");
                        // The status is compared as text, so both a JSON boolean true and the
                        // string "true" are accepted.
                        if (status1 != null && status1.equalsIgnoreCase("true")) {
                            dismissProgressDialog();
                            // Once a successful status is seen, later requests take their dates
                            // from the text views.
                            isFirstTime=false;
                            JSONArray dataArray = generalFunc.getJsonArray("data", object);
                            if (dataArray != null && dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataObject = generalFunc.getJsonObject(dataArray, i);
                                    Long.parseLong(generalFunc.getJsonValue(dataObject, "Extra_Work_Date").replaceAll("[^0-9]", ""));
                                    // Non-digit characters are stripped from Extra_Work_Date,
                                    // leaving only its digits. These are read as epoch
                                    // milliseconds and shown as "dd-MM-yyyy".
                                    String dateServer = convertDate(generalFunc.getJsonValue(dataObject, "Extra_Work_Date").replaceAll("[^0-9]", ""), "dd-MM-yyyy");
                                    CompOffStatusModel compOffStatus = new CompOffStatusModel();

                                    compOffStatus.setCompoff_App_ID(generalFunc.getJsonValue(dataObject, "Compoff_App_ID"));
                                    compOffStatus.setEmp_ID(generalFunc.getJsonValue(dataObject, "Emp_ID"));
                                    compOffStatus.setEmp_Full_Name(generalFunc.getJsonValue(dataObject, "Emp_Full_Name"));
                                    compOffStatus.setExtra_Work_Date(dateServer);
                                    compOffStatus.setExtra_Work_Hours(generalFunc.getJsonValue(dataObject, "Extra_Work_Hours"));
                                    compOffStatus.setSenior_Employee(generalFunc.getJsonValue(dataObject, "Senior_Employee"));
                                    compOffStatus.setEmp_first_name(generalFunc.getJsonValue(dataObject, "Emp_first_name"));
                                    compOffStatus.setEmp_Code(generalFunc.getJsonValue(dataObject, "Emp_Code"));
                                    compOffStatus.setBranch_Name(generalFunc.getJsonValue(dataObject, "Branch_Name"));
                                    compOffStatus.setDesig_Name(generalFunc.getJsonValue(dataObject, "Desig_Name"));
                                    compOffStatus.setAlpha_Emp_code(generalFunc.getJsonValue(dataObject, "Alpha_Emp_code"));
                                    compOffStatus.setExtra_Work_Reason(generalFunc.getJsonValue(dataObject, "Extra_Work_Reason"));
                                    compOffStatus.setCompOff_Type(generalFunc.getJsonValue(dataObject, "CompOff_Type"));
                                    compOffStatus.setOT_Type(generalFunc.getJsonValue(dataObject, "OT_Type"));
                                    compOffStatus.setApplication_Status(generalFunc.getJsonValue(dataObject, "Application_Status"));
                                    // Each row is added to the list the adapter already holds, and
                                    // one notify after the loop redraws them all.
                                    compOffStatusModels.add(compOffStatus);
                                }

                                nodataTxtV.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                dismissProgressDialog();

                                recyclerViewRegularizationStatus.setVisibility(View.VISIBLE);
                                }else{


                                // A successful status with a missing or empty data array is shown
                                // the same way as a failure.
                                showNoDataView();

                            }
                        }else{

                            showNoDataView();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                        showNoDataView();
                    }

                }else{

                    showNoDataView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, including timeouts after the retry policy runs out, end in the
                // no-data view, which also closes the progress dialog.
                showNoDataView();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("EmpID", "" + loginResp.getEmp_ID());
                parameters.put("CmpID", "" + loginResp.getCmp_ID());
                Log.d("datesprint11",isFirstTime+" "+fromDate+" "+toDate);
                if(isFirstTime){
                    parameters.put("FromDate", "" + BaseFragment.formateDateFromstring("dd/MM/yyyy", "dd/MM/yyyy", fromDate));
                }else{
                    // Converts the displayed "dd MMM yyyy" text to the "dd/MM/yyyy" form the
                    // server receives, e.g. "05 Mar 2024" becomes "05/03/2024".
                    parameters.put("FromDate", "" + BaseFragment.formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewfromDate.getText().toString()));
                }
                if(isFirstTime){
                    parameters.put("Todate", "" + BaseFragment.formateDateFromstring("dd/MM/yyyy", "dd/MM/yyyy", toDate));
                }else{
                    parameters.put("Todate", "" + BaseFragment.formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewToDate.getText().toString()));
                }

                Log.d("params", "" + parameters);
                return parameters;
            }
        };
        sr.setShouldCache(true);
        // Each attempt waits up to 60000 ms, and the default retry count and backoff multiplier
        // come from DefaultRetryPolicy.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        sr.setRetryPolicy(policy);
        requestQueue.add(sr);
    }

    //compoff application List
    public class CompOffApplicationRecord extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getActivity(),"","");
            request = new SoapObject("http://tempuri.org/", "GetLeaveApplicationRecords");
            //Pass value for parameters to send
            PropertyInfo Emp_id = new PropertyInfo();
            Emp_id.setName("EmpID");
            Emp_id.setValue(loDataBean.getEmp_ID());
            Emp_id.setType(String.class);
            request.addProperty(Emp_id);

            PropertyInfo Cmp_id = new PropertyInfo();
            Cmp_id.setName("CmpID");
            Cmp_id.setValue(loDataBean.getCmp_ID());
            Cmp_id.setType(String.class);
            request.addProperty(Cmp_id);

            PropertyInfo fromDate = new PropertyInfo();
            fromDate.setName("FromDate");
            // The dates are taken from the text views at execute time and converted from "dd MMM
            // yyyy" to "dd/MM/yyyy".
            fromDate.setValue(BaseFragment.formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewfromDate.getText().toString()));
            fromDate.setType(String.class);
            request.addProperty(fromDate);

            PropertyInfo toDate = new PropertyInfo();
            toDate.setName("Todate");
            toDate.setValue(BaseFragment.formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewToDate.getText().toString()));
            toDate.setType(String.class);
            request.addProperty(toDate);
            Log.d("compparanm", "compoff status request: " + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                response = soapRequest.remotereq(Pref.getString(getContext(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetLeaveApplicationRecords");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dismissProgressDialog();
            Log.d("TAGcompoffresponse", "compoff status response: " + s);
            JSONObject object = null;
            boolean status = false;
            try {
                object = new JSONObject(s);
                status = object.getBoolean("status");
                if (status) {
                    CompoffStatusListModel compoffStatusListModel = new GsonBuilder().create().fromJson(s, CompoffStatusListModel.class);
                    if (compoffStatusListModel.getStatus()) {
                        // On success only compoffList is refreshed; the RecyclerView and mAdapter
                        // are not touched here.
                        txtvwNoData.setVisibility(View.GONE);
                        compoffList.clear();
                        compoffList.addAll(compoffStatusListModel.getData());

                    } else {
                        // Both the false-status paths hide the list and show txtvwNoData, which is
                        // a different view from the nodataTxtV used by the Volley path.
                        txtvwNoData.setVisibility(View.VISIBLE);
                        recyclerViewRegularizationStatus.setVisibility(View.GONE);
                    }
                } else {
                    txtvwNoData.setVisibility(View.VISIBLE);
                    recyclerViewRegularizationStatus.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }


        }
    }
    //End of CompOff ApplicationList Apis

    public void FromDate() {
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            Date date = dateFormat.parse(textViewfromDate.getText().toString());
            calendar.setTime(date);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            datePickerDialog.setTitle("From Date");

            // Today and the same weekday one week before and one week after are highlighted.
            Calendar c = Calendar.getInstance();
            Calendar c1 = Calendar.getInstance();
            c1.add(Calendar.WEEK_OF_MONTH, -1);
            Calendar c2 = Calendar.getInstance();
            c2.add(Calendar.WEEK_OF_MONTH, 1);

            Calendar[] highday = {c, c1, c2};
            datePickerDialog.setHighlightedDays(highday);

            datePickerDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as FromDate but preset from the To view. Its title is the only other difference; the
     * result is routed by flagDate, which onClick sets to 2.
     */
    public void ToDate() {
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            Date date = dateFormat.parse(textViewToDate.getText().toString());
            calendar.setTime(date);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            datePickerDialog.setTitle("To Date");

            Calendar c = Calendar.getInstance();
            Calendar c1 = Calendar.getInstance();
            c1.add(Calendar.WEEK_OF_MONTH, -1);
            Calendar c2 = Calendar.getInstance();
            c2.add(Calendar.WEEK_OF_MONTH, 1);
            Calendar[] highday = {c, c1, c2};
            datePickerDialog.setHighlightedDays(highday);
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from now and overwrites month, year and day. Calendar recomputes only on getTime,
        // so the order of the set calls does not matter. monthOfYear is zero-based: year 2024,
        // month 0, day 5 gives "05 Jan 2024".
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // same format the date text views are parsed with
        if (ToDateFormat == null) {
            ToDateFormat = new SimpleDateFormat("dd MMM yyyy");
        }
        final String formattedDate = ToDateFormat.format(cal.getTime());

        if (flagDate == 1) {
            // The picked date only updates the text. Nothing is fetched until the change button is
            // pressed.
            textViewfromDate.setText(formattedDate);
        } else {
            textViewToDate.setText(formattedDate);
        }
    }

    /**
     * The input must be all digits forming a long, or Long.parseLong throws. The result is
     * formatted in the device's time zone.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return android.text.format.DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }


    /**
     * Calendar clamps the day when the target month is shorter, so 31/03/2024 goes back to
     * 29/02/2024 and forward to 30/04/2024.
     */
    public String getPreviousMonthDate(boolean frommodelpop) {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        if (frommodelpop) {
            cal.add(Calendar.MONTH, -1);
        } else {
            cal.add(Calendar.MONTH, 1);
        }

        Log.d("getdate", "" + format.format(cal.getTime()));
        return  format.format(cal.getTime());

    }


    /**
     * Shared end state for every failed or empty load. It closes the dialog, switches later
     * requests to the text-view dates, and hides the list behind nodataTxtV.
     */
    public void showNoDataView(){
        dismissProgressDialog();
        isFirstTime=false;
                          nodataTxtV.setVisibility(View.VISIBLE);
                          recyclerViewRegularizationStatus.setVisibility(View.GONE);

                    }

}
