/*
 * Shows the signed-in employee's comp-off applications for a date range, fetched from a web
 * service and listed in a RecyclerView. onResume rebuilds the views through initView, fills the
 * From and To labels with dates one month before and one month after today, and posts a Volley
 * request whose response is parsed into compOffStatusModels for CompOffStatusListAdapter. The date
 * labels open picker dialogs, and onDateSet writes the chosen date back to whichever label
 * flagDate names. The change button clears isFirstTime and re-sends the request, which then reads
 * the labels. Two SOAP AsyncTasks, one feeding the comp-off balance
 * chart and one loading application records, share the same progress dialog and login data.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.CompOffStatusListAdapter;
import com.orange.payroll_vivowb.CircularProgressBarGraph.CircularProgressBar;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CompOffStatusModel;
import com.orange.payroll_vivowb.ResponseModel.CompoffStatusListModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LeaveBalanceSummaryModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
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

/**
 * Acts as both the click listener for the date labels and the change button and the date picker's
 * callback, so the shared flagDate field is what tells onDateSet which label to update.
 */
public class CompOffApplicationRecordsActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * One dialog shared by every request in this screen; it is shown before each call and
     * dismissed on every response path, including the error paths.
     */
    CustomProgressDialog customProgressDialog;
    protected Double[] mAttendanceValue = new Double[]{7.0, 10.0,};
    /**
     * Replaced in full on each successful leave balance response; only the entry whose leave code
     * is COMP drives the chart.
     */
    ArrayList<LeaveBalanceSummaryModel.DataBean> leaveBalanceSummaryList = new ArrayList<>();
    /**
     * Today's date as "dd/MM/yyyy", set once in onCreate and sent as ForDate by
     * LeaveBalanceSummaryAPI.
     */
    String currentDate;
    private TextView textViewfromDate, textViewToDate;
    private TextView txtvwNoData;
    private Button btnBalance, btnStatus;
    private CircularProgressBar circularProgressBar;
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;

    /**
     * 1 means the From label opened the picker and 2 means the To label did; it is set just before
     * the dialog is shown and read later in onDateSet.
     */
    int flagDate = 0;
    /**
     * Receives the Gson-parsed rows from CompOffApplicationRecord.
     */
    ArrayList<CompoffStatusListModel.DataBean> compoffList = new ArrayList<>();

    /**
     * loDataBean is loaded in initView and read by CompOffApplicationRecord, while loginResp is
     * loaded in onCreate and read by the Volley parameters and LeaveBalanceSummaryAPI.
     */
    LoginResp.DataBean loDataBean;
    LoginResp.DataBean loginResp;

    RecyclerView recyclerViewRegularizationStatus;
    Button buttonChange;
    ProgressUtils progressUtils;
    GeneralFunctions generalFunc;
    TextView nodataTxtV;
    DateFormat ToDateFormat;
    /**
     * The list the adapter holds. It is cleared and refilled in place, so the adapter created in
     * initView keeps seeing the current rows.
     */
    ArrayList<CompOffStatusModel> compOffStatusModels = new ArrayList<>();
    CompOffStatusListAdapter mAdapter;
    private RequestQueue requestQueue;
    /**
     * While true, getParams sends the dd/MM/yyyy strings passed to compOffApplicationListStatus.
     * Once any response has arrived it is false, and the labels' text is sent instead.
     */
    boolean isFirstTime = true;
    /**
     * The default range in "dd/MM/yyyy", assigned on each resume.
     */
    String fromDate = "";
    String toDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_compoff);

        generalFunc = new GeneralFunctions(CompOffApplicationRecordsActivity.this);
        setToolBar(getResources().getString(R.string.menu_compoff));
        invalidateOptionsMenu();

        circularProgressBar = (CircularProgressBar) findViewById(R.id.circularProgressbar);
        btnBalance = (Button) findViewById(R.id.btnBalance);
        btnStatus = (Button) findViewById(R.id.btnStatus);
        customProgressDialog = new CustomProgressDialog(CompOffApplicationRecordsActivity.this);
        // The login and employee data are read once here. Views that depend on the resume cycle
        // are looked up later in initView.
        loginResp = getUSerData();
        employeeDetailDataBean = getEmployeeData();
        nodataTxtV = (TextView) findViewById(R.id.nodataTxtV);


        btnStatus.setOnClickListener(this);
        // CurrentDateAndTime must match "dd/MM/yyyy HH:mm:ss". If parsing fails, date stays null
        // and the format calls below throw NullPointerException.
        String dateTime = CurrentDateAndTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
        String formattedTime = simpleDateFormat2.format(date);

        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd/MM/yyyy");
        // Only the date part is kept; it becomes the ForDate of the leave balance request.
        currentDate = simpleDateFormat3.format(date);


        // This only lifts StrictMode thread checks and warns when offline. The list itself is
        // fetched in onResume, which always follows onCreate.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (!InternetUtils.isInternetIsConnected(CompOffApplicationRecordsActivity.this)) {
                AlertUtils.showSimpleAlert(CompOffApplicationRecordsActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));

            }
        }

    }


    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem addItem = menu.findItem(R.id.action_add);

        // The add item is hidden in the shared main menu resource by default, so it is made
        // visible for this screen.
        addItem.setVisible(true);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_add:
                // Opening the application form depends on the static permission flag in Constant;
                // without it the user only gets a toast.
                if (Constant.LEAVE_COMPOFF_FLAG_SAVE == true) {
                    startActivity(new Intent(CompOffApplicationRecordsActivity.this, CompOffApplicationActivity.class));
                } else {
                    Toast.makeText(CompOffApplicationRecordsActivity.this, "You have no rights to apply compoff", Toast.LENGTH_SHORT).show();
                }
                return true;

        }
        return false;
    }


    /**
     * Runs on every onResume, so views are looked up again and a new adapter is bound to the same
     * compOffStatusModels list each time. It must run before any request, because the response
     * handler uses mAdapter and the recycler view.
     */
    public void initView() {
        loDataBean = getUSerData();
        progressUtils = new ProgressUtils(CompOffApplicationRecordsActivity.this);
        txtvwNoData = (TextView) findViewById(R.id.textViewNodata);
        textViewfromDate = (TextView) findViewById(R.id.textviewFromDate);

        textViewToDate = (TextView) findViewById(R.id.textviewToDate);

        recyclerViewRegularizationStatus = (RecyclerView) findViewById(R.id.recycleViewRCompOffStatus);
        recyclerViewRegularizationStatus.setHasFixedSize(false);
        recyclerViewRegularizationStatus.setLayoutManager(new LinearLayoutManager(CompOffApplicationRecordsActivity.this));
        buttonChange = (Button) findViewById(R.id.buttonChange);


        textViewfromDate.setOnClickListener(this);
        textViewToDate.setOnClickListener(this);
        buttonChange.setOnClickListener(this);

        mAdapter = new CompOffStatusListAdapter(compOffStatusModels, CompOffApplicationRecordsActivity.this);
        recyclerViewRegularizationStatus.setAdapter(mAdapter);

    }

    /**
     * Scales only the alpha channel and keeps the RGB values. For example, an opaque colour (alpha
     * 255) with factor 0.3 gets alpha round(76.5) = 77.
     */
    private int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Each time the screen returns, the range is reset to one month either side of today and the
     * list is fetched again, so a date range the user picked earlier is not kept.
     */
    public void onResume() {
        super.onResume();
        initView();
        // Reset so this fetch sends the computed dd/MM/yyyy strings rather than whatever the
        // labels held before.
        isFirstTime = true;
        // Despite the variable names, true gives the date one month back and false gives the date
        // one month ahead.
        String currentDateandTime = getPreviousMonthDate(true);
        String nextMonthDate = getPreviousMonthDate(false);
        Log.d("getdate--", currentDateandTime + "");
        Log.d("getdate++", nextMonthDate + "");
        fromDate = currentDateandTime;
        toDate=nextMonthDate;
        // Both strings are re-parsed only to show them as "dd MMM yyyy" in the labels. A parse
        // failure is swallowed and leaves the label text unchanged.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date date = formatter.parse(currentDateandTime);
            Date date2 = formatter.parse(nextMonthDate);
            SimpleDateFormat realDateformatter = new SimpleDateFormat("dd MMM yyyy");
            String str1 = realDateformatter.format(date);
            String str2 = realDateformatter.format(date2);
            textViewfromDate.setText("" + str1);
            textViewToDate.setText("" + str2);
        } catch (Exception e) {
        }


        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // When offline, no request is made and the list keeps whatever initView left, which is
            // the cleared or previous contents.
            if (InternetUtils.isInternetIsConnected(CompOffApplicationRecordsActivity.this)) {
                compOffApplicationListStatus(currentDateandTime, nextMonthDate);

            } else {
                InternetUtils.showInternetAlert(CompOffApplicationRecordsActivity.this, false);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // The flag is set before the picker opens because onDateSet has no other way to know which
        // label started it.
        if (view.getId() == R.id.textviewFromDate) {
            flagDate = 1;
            FromDate();
        } else if (view.getId() == R.id.textviewToDate) {
            flagDate = 2;
            ToDate();

        } else if (view.getId() == R.id.buttonChange) {
            if (android.os.Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(CompOffApplicationRecordsActivity.this)) {
                    // Empty dates are passed on purpose. isFirstTime is cleared first, so
                    // getParams reads the From and To labels instead of these arguments.
                    isFirstTime = false;
                    compOffApplicationListStatus("", "");
                } else {
                    InternetUtils.showInternetAlert(CompOffApplicationRecordsActivity.this, false);
                }
            }
        }
    }


    /**
     * Posts the employee and company IDs and a date range to GetCompOffApplicationStatus, then
     * rebuilds compOffStatusModels from the "data" array of the reply. Every failure path (empty
     * body, status other than "true", empty array, JSON error, network error) ends in
     * showNoDataView. The fromDate and toDate parameters hide the fields of the same names and are
     * used only while isFirstTime is true.
     */
    private void compOffApplicationListStatus(final String fromDate, final String toDate) {

        // The old rows are cleared before the request, so stale results never stay on screen while
        // the new range loads.
        if (compOffStatusModels.size() > 0) {
            compOffStatusModels.clear();
            mAdapter.notifyDataSetChanged();
        }
        customProgressDialog.show();

        // One Volley queue is created on the first call and reused until the screen is destroyed.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        RequestQueue MyRequestQueue = requestQueue;

        // The endpoint is built from the server base stored in preferences plus the shared service
        // path and the method name.
        String url = Pref.getString(CompOffApplicationRecordsActivity.this, PrefKey.MAINURL) + AppConstant.URL + "/GetCompOffApplicationStatus";

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);

                // The reply is XML-wrapped; generalFunc.getStrObjectFromXML pulls out the JSON
                // text, and an empty result counts as no data.
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                    customProgressDialog.dismiss();

                    Log.d("responsegetstatus", generalFunc.getStrObjectFromXML(response));

                    try {
                        JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        String statusResponse = generalFunc.getJsonValue(jsonObject, "status");
                        String msgResponse = generalFunc.getJsonValue(jsonObject, "msg");
                        // The status is compared as a string, so only the text "true" in any
                        // letter case counts as success.
                        if(statusResponse != null && statusResponse.equalsIgnoreCase("true")) {
                            customProgressDialog.dismiss();
                            // Cleared here so that later requests, such as the change button's,
                            // take their dates from the labels.
                            isFirstTime = false;


                    // A missing or empty "data" array is treated the same as a failed status and
                    // shows the no-data view.
                    JSONArray jsonArray = generalFunc.getJsonArray("data", jsonObject);


                            if(jsonArray!=null && jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = generalFunc.getJsonObject(jsonArray, i);

                                    // Every non-digit is stripped and the remaining digits are
                                    // read as epoch milliseconds. A value with no digits leaves an
                                    // empty string, and Long.parseLong then throws
                                    // NumberFormatException, which the JSONException handler below
                                    // does not catch.
                                    long millisSecond = Long.parseLong(generalFunc.getJsonValue(jsonObject1, "Extra_Work_Date").replaceAll("[^0-9]", ""));
                                    // The same digit string is formatted as "dd-MM-yyyy" for
                                    // display; only this formatted string is stored on the model.
                                    String dateString = CompOffApplicationRecordsActivity.convertDate(generalFunc.getJsonValue(jsonObject1, "Extra_Work_Date").replaceAll("[^0-9]", ""), "dd-MM-yyyy");

                                    CompOffStatusModel data = new CompOffStatusModel();
                                    data.setCompoff_App_ID(generalFunc.getJsonValue(jsonObject1, "Compoff_App_ID"));
                                    data.setEmp_ID(generalFunc.getJsonValue(jsonObject1, "Emp_ID"));
                                    data.setEmp_Full_Name(generalFunc.getJsonValue(jsonObject1, "Emp_Full_Name"));
                                    data.setExtra_Work_Date(dateString);
                                    data.setExtra_Work_Hours(generalFunc.getJsonValue(jsonObject1, "Extra_Work_Hours"));
                                    data.setSenior_Employee(generalFunc.getJsonValue(jsonObject1, "Senior_Employee"));
                                    data.setEmp_first_name(generalFunc.getJsonValue(jsonObject1, "Emp_first_name"));
                                    data.setEmp_Code(generalFunc.getJsonValue(jsonObject1, "Emp_Code"));
                                    data.setBranch_Name(generalFunc.getJsonValue(jsonObject1, "Branch_Name"));
                                    data.setDesig_Name(generalFunc.getJsonValue(jsonObject1, "Desig_Name"));
                                    data.setAlpha_Emp_code(generalFunc.getJsonValue(jsonObject1, "Alpha_Emp_code"));
                                    data.setExtra_Work_Reason(generalFunc.getJsonValue(jsonObject1, "Extra_Work_Reason"));
                                    data.setCompOff_Type(generalFunc.getJsonValue(jsonObject1, "CompOff_Type"));
                                    data.setOT_Type(generalFunc.getJsonValue(jsonObject1, "OT_Type"));
                                    data.setApplication_Status(generalFunc.getJsonValue(jsonObject1, "Application_Status"));
                                    compOffStatusModels.add(data);

                                }
                                // The list is refreshed once after all rows are added, and the
                                // no-data text is hidden before the recycler view is shown.
                                nodataTxtV.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                customProgressDialog.dismiss();
                                recyclerViewRegularizationStatus.setVisibility(View.VISIBLE);

                            }else{
                                showNoDataView();

                            }
                        }else{
                            showNoDataView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoDataView();
                    }
                }else{
                    showNoDataView();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Network errors and timeouts show the empty state and also clear isFirstTime.
                showNoDataView();

            }

        })

        {
            // Volley calls this when it builds the POST body, so isFirstTime and the label text
            // are read at that moment, not when the request was created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> childDetailsData = new HashMap<String, String>();
                childDetailsData.put("EmpID", loginResp.getEmp_ID() + "");
                childDetailsData.put("CmpID", loginResp.getCmp_ID() + "");
                Log.d("datesprint11",isFirstTime+" "+fromDate+" "+toDate+"");
                // In the first case the input and output patterns are the same, so the call only
                // re-checks and re-formats the dd/MM/yyyy string. The "" + concatenation turns a
                // null result into the text "null".
                if(isFirstTime){
                    childDetailsData.put("FromDate", formateDateFromstring("dd/MM/yyyy", "dd/MM/yyyy", fromDate) + "");

                }else{
                    // The labels hold "dd MMM yyyy", for example "05 Jan 2024", which is converted
                    // to "05/01/2024" for the service.
                    childDetailsData.put("FromDate", formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewfromDate.getText().toString()) + "");

                }

                if(isFirstTime){
                    childDetailsData.put("Todate", formateDateFromstring("dd/MM/yyyy", "dd/MM/yyyy", toDate) + "");
                }else{
                    childDetailsData.put("Todate", formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewToDate.getText().toString()) + "");
                }


                Log.d("params", "" + childDetailsData);

                return childDetailsData;
            }
        };

        MyStringRequest.setShouldCache(true);

        // The timeout is 60,000 ms per attempt; the retry count and backoff multiplier keep
        // Volley's defaults.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        MyStringRequest.setRetryPolicy(policy);

        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Opens the picker at the date currently shown in the From label. If the label text cannot be
     * parsed as "dd MMM yyyy" in the device locale, the ParseException is caught and no dialog
     * appears.
     */
    public void FromDate() {
        Calendar now = Calendar.getInstance();
        Date d = null;
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        try {
            d = format.parse(textViewfromDate.getText().toString());
            now.setTime(d);
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    CompOffApplicationRecordsActivity.this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));

            dpd.setTitle("From Date");

            // Today, one week back and one week ahead are highlighted as reference points; this
            // does not limit which dates can be picked.
            Calendar todayCal = Calendar.getInstance();
            Calendar weekAgoCal = Calendar.getInstance();
            weekAgoCal.add(Calendar.WEEK_OF_YEAR, -1);
            Calendar weekLaterCal = Calendar.getInstance();
            weekLaterCal.add(Calendar.WEEK_OF_YEAR, 1);
            Calendar[] days = {todayCal, weekAgoCal, weekLaterCal};
            dpd.setHighlightedDays(days);

            // The picker comes from the material date-time picker library and is shown through the
            // platform fragment manager.
            dpd.show(getSupportFragmentManager(), "Datepickerdialog");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors FromDate, but seeds the picker from the To label and titles it "To Date".
     */
    public void ToDate() {


        Calendar now = Calendar.getInstance();
        Date d = null;
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        try {
            d = format.parse(textViewToDate.getText().toString());
            now.setTime(d);

            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    CompOffApplicationRecordsActivity.this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));

            dpd.setTitle("To Date");

            Calendar todayCal = Calendar.getInstance();
            Calendar weekAgoCal = Calendar.getInstance();
            weekAgoCal.add(Calendar.WEEK_OF_YEAR, -1);
            Calendar weekLaterCal = Calendar.getInstance();
            weekLaterCal.add(Calendar.WEEK_OF_YEAR, 1);
            Calendar[] days = {todayCal, weekAgoCal, weekLaterCal};
            dpd.setHighlightedDays(days);

            dpd.show(getSupportFragmentManager(), "Datepickerdialog");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports months from zero, so one is added before building the d/M/yyyy
        // string.
        monthOfYear = monthOfYear + 1;


        // Single-digit parts are fine: for example, day 5 and month 1 give "5/1/<year>". The
        // dd/MM/yyyy parser accepts this, and the value is re-shown as "05 Jan <year>".
        String date = dayOfMonth + "/" + monthOfYear + "/" + year;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date date2 = formatter.parse(date);
            SimpleDateFormat realDateformatter = new SimpleDateFormat("dd MMM yyyy");

            String str1 = realDateformatter.format(date2);

            // Any flag other than 1 updates the To label. Picking a date only changes the label;
            // the list is fetched again only when the change button is pressed.
            if (flagDate == 1) {
                textViewfromDate.setText(str1);

            } else {
                textViewToDate.setText(str1);
            }
        } catch (Exception e) {
        }
        Log.d("getdatess", dayOfMonth + " " + monthOfYear + " " + year);
    }

    /**
     * Formats epoch milliseconds with an android.text.format.DateFormat pattern. A non-numeric
     * timeStamp makes Long.parseLong throw NumberFormatException.
     */
    public static String convertDate(String timeStamp, String dateFormat) {
        return android.text.format.DateFormat.format(dateFormat, Long.parseLong(timeStamp)).toString();

    }

    /**
     * Moves the current date one month back (true) or one month forward (false) and formats it as
     * "dd/MM/yyyy". Calendar clamps the day at month ends, so going back one month from 31/03
     * gives 28/02, or 29/02 in a leap year.
     */
    public String getPreviousMonthDate(boolean present) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();

        if(present){
            cal.add(Calendar.MONTH, -1);
        }else{
            cal.add(Calendar.MONTH, 1);

        }

        Log.d("getdate", dateFormat.format(cal.getTime()));
        return dateFormat.format(cal.getTime());
    }

    /**
     * The shared end state for every failed or empty fetch. It also clears isFirstTime, so the
     * next request reads the date labels.
     */
    public void showNoDataView() {
        customProgressDialog.dismiss();

        isFirstTime=false;
        nodataTxtV.setVisibility(View.VISIBLE);
        recyclerViewRegularizationStatus.setVisibility(View.GONE);

    }


    /**
     * Fetches the leave balance summary over SOAP for today's date and fills the circular chart
     * from the COMP entry. The request is built on the UI thread in onPreExecute, sent in
     * doInBackground, and the reply is handled back on the UI thread.
     */
    public class LeaveBalanceSummaryAPI extends AsyncTask<String, String, String> {

        SoapObject request;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressDialog.show();
            // The namespace and method name must match the SOAP action passed to remotereq below.
            request = new SoapObject("http://tempuri.org/", "LeaveBalanceSummary");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpId");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpId");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("ForDate");
            // currentDate is set in onCreate, so the task must run after onCreate has finished.
            pi.setValue(currentDate);
            pi.setType(String.class);
            request.addProperty(pi);

            Log.d("OT_detail_request", "**********" + request.toString());

        }

        @Override
        protected String doInBackground(String... strings) {
            String responseBody = "";
            try {

                SoapRequest soapRequest = new SoapRequest();
                // Any exception leaves responseBody as an empty string. new JSONObject("") then
                // throws JSONException, which is shown to the user as a message box.
                responseBody = soapRequest.remotereq(Pref.getString(CompOffApplicationRecordsActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/LeaveBalanceSummary");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseBody;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("OT_detail response", "**********" + s.toString());

            try {

                // Status and msg are read from the raw JSON first; the whole body is parsed with
                // Gson only when status is true.
                JSONObject jsonobject = new JSONObject(s);
                boolean status = jsonobject.getBoolean("status");
                String msg = jsonobject.getString("msg");

                if (status) {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    LeaveBalanceSummaryModel leaveBalanceSummaryModel = gson.fromJson(s, LeaveBalanceSummaryModel.class);
                    if (leaveBalanceSummaryModel.getStatus()) {
                        leaveBalanceSummaryList.clear();
                        leaveBalanceSummaryList.addAll(leaveBalanceSummaryModel.getData());
                        for (int i = 0; i < leaveBalanceSummaryList.size(); i++) {
                            // Leave codes are compared without regard to letter case. If several
                            // entries match, the last one sets the chart.
                            if (leaveBalanceSummaryList.get(i).getLeaveCode().equalsIgnoreCase("COMP")) {

                                Log.i("getLeaveUsed","**********"+leaveBalanceSummaryList.get(i).getLeaveUsed());

                                // The chart maximum is the opening balance and the progress is the
                                // leave used, both read through string concatenation, so a null
                                // value becomes "null" and Float.parseFloat throws
                                // NumberFormatException. The fixed 65f animation is followed
                                // straight away by setProgress with the real value.
                                circularProgressBar.setProgressMax(Float.parseFloat("" + leaveBalanceSummaryList.get(i).getLeaveOpening()));
                                circularProgressBar.setProgressWithAnimation(65f);
                                circularProgressBar.setProgress(Float.parseFloat("" + leaveBalanceSummaryList.get(i).getLeaveUsed()));

                                // Set Progress Length
                                circularProgressBar.setProgressBarWidth(30f);
                                circularProgressBar.setBackgroundProgressBarWidth(30f);

                                circularProgressBar.setColor(getResources().getColor(R.color.indigo_400));
                                circularProgressBar.setBackgroundColor(adjustAlpha(getResources().getColor(R.color.indigo_200), 0.3f));

                            }
                        }
                    } else {
                        Toast.makeText(CompOffApplicationRecordsActivity.this, leaveBalanceSummaryModel.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertUtils.messageBox(CompOffApplicationRecordsActivity.this, "Payroll", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(CompOffApplicationRecordsActivity.this, "", e.getMessage());
            }
        }
    }


    /**
     * Loads leave application records over SOAP for the range shown in the labels and stores the
     * parsed rows in compoffList, toggling txtvwNoData, which is a different view from the
     * nodataTxtV used by the Volley path.
     */
    public class CompOffApplicationRecord extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            request = new SoapObject("http://tempuri.org/", "GetLeaveApplicationRecords");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loDataBean.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loDataBean.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("FromDate");
            // The labels' "dd MMM yyyy" text is converted to the "dd/MM/yyyy" form the service
            // expects, the same as in the Volley parameters.
            pi.setValue(BaseActivity.formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewfromDate.getText().toString()));
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Todate");
            pi.setValue(BaseActivity.formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewToDate.getText().toString()));
            pi.setType(String.class);
            request.addProperty(pi);

            Log.d("compparanm", "compoff status request: " + request.toString());

        }

        @Override
        protected String doInBackground(String... strings) {
            String responseBody = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                responseBody = soapRequest.remotereq(Pref.getString(CompOffApplicationRecordsActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetLeaveApplicationRecords");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return responseBody;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAGcompoffresponse", "compoff status response: " + s);

            try {
                JSONObject jsonObject = new JSONObject(s);
                // getBoolean throws JSONException when status is missing or not a boolean, which
                // ends in the message box rather than the no-data view.
                if (jsonObject.getBoolean("status")) {
                    Gson gson;
                    GsonBuilder builder = new GsonBuilder();
                    gson = builder.create();
                    // Gson maps the whole reply onto CompoffStatusListModel, and its own status is
                    // checked again before the data list is copied.
                    CompoffStatusListModel compoffStatusListModel = gson.fromJson(s, CompoffStatusListModel.class);
                    if (compoffStatusListModel.getStatus()) {
                        txtvwNoData.setVisibility(View.GONE);
                        compoffList.clear();
                        compoffList.addAll(compoffStatusListModel.getData());
                    } else {
                        txtvwNoData.setVisibility(View.VISIBLE);
                        recyclerViewRegularizationStatus.setVisibility(View.GONE);
                    }
                } else {
                    txtvwNoData.setVisibility(View.VISIBLE);
                    recyclerViewRegularizationStatus.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(CompOffApplicationRecordsActivity.this, "", e.getMessage());
            }
        }
    }


}
