/*
 * Shows the signed-in employee's attendance for the current month. initView fills the header from
 * the stored login data, builds month and year lists, and, when online, calls AttendanceApI, which
 * posts the employee and company IDs with today's month and year. The reply string is unwrapped by
 * GeneralFunctions, checked for a true status and parsed with Gson. Its rows then replace the
 * contents of the shared list, and a new FragmentAttendanceAdapter is built over that list. A
 * false status swaps the attendance layout for the no-data label. The spinner and click callbacks
 * are empty, so the request always uses the current month and year.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.orange.payroll_vivowb.Adapter.FragmentAttendanceAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRespnseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.ImageProcessor;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyAttendanceActivitynew extends BaseActivity implements View.OnClickListener , AdapterView.OnItemSelectedListener {
    /**
     * Login data from getUSerData. It supplies the header text and the EmpID and CmpID request
     * parameters, so it must be set before AttendanceApI runs.
     */
    LoginResp.DataBean loDataBean;

    TextView txtvwEmpName,txtvwDeptName,textViewNodata,textViewDateRange;

    CircleImageView imgvwProfilePic;

    LinearLayout linearLayoutAttendance;
    RecyclerView mRecyclerView;
    CustomProgressDialog customProgressDialog;

    FragmentAttendanceAdapter mAdapter;
    /**
     * Backing list for the adapter. Each successful reply clears and refills it rather than
     * replacing it, and a new adapter is built over it each time.
     */
    ArrayList<AttendanceRespnseModel.DataBean> attendanceRespnseModelArrayList = new ArrayList<>();

    Spinner spinMonth,spinYear;

    Button buttonChange;

    GeneralFunctions generalFunc;
    int flagDate = 0;
    DateFormat ToDateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthly_attendance);
        setToolBar("Attendance");
        // initView also starts the first network request, so the layout and toolbar must be set up
        // before it.
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item acts as the back button; every other item goes to the base
        // class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initView(){
        generalFunc = new GeneralFunctions(MonthlyAttendanceActivitynew.this);
        textViewNodata = findViewById(R.id.textViewNodata);
        textViewNodata = findViewById(R.id.textViewNodata);
        imgvwProfilePic = findViewById(R.id.profilePic);
        txtvwEmpName = findViewById(R.id.txtvwEmpName);
        txtvwDeptName = findViewById(R.id.txtvwDeptName);
        linearLayoutAttendance = findViewById(R.id.linearLayoutAttendance);

        mRecyclerView = findViewById(R.id.recycleViewAttendance);
        mRecyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        customProgressDialog = new CustomProgressDialog(MonthlyAttendanceActivitynew.this);

        // getUSerData must return non-null here, because its fields are read just below and again
        // when the request parameters are built.
        loDataBean = getUSerData();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // Passes the current month's full name in the default locale, such as "March", as
        // FromDate's ToYear argument.
        FromDate(new SimpleDateFormat("MMMM").format(new Date()));
        // Passes the current year as text to ToDate's fromMonth argument.
        ToDate(String.valueOf(year));

        ImageProcessor.loadImage(imgvwProfilePic,loDataBean.getImage_Name());
        txtvwEmpName.setText(loDataBean.getEmp_Full_Name());
        txtvwDeptName.setText(loDataBean.getDept_Name());

        // The request is issued only inside this check, so on API level 8 and below no data is
        // fetched. permitAll lifts StrictMode's thread restrictions for the main thread from here
        // on.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // When offline, showInternetAlert is shown instead and no request is made.
            if(InternetUtils.isInternetIsConnected(MonthlyAttendanceActivitynew.this)) {
                AttendanceApI();
            }else{
                InternetUtils.showInternetAlert(MonthlyAttendanceActivitynew.this,false);
            }
        }
    }

    /**
     * Builds the twelve month names by setting each Calendar month on the first of this month and
     * formatting it with "MMMM" in the default locale. It then wraps them in an ArrayAdapter with
     * the spinner_item and standard dropdown layouts. The list comes out the same whatever ToYear
     * holds.
     */
    public void FromDate(String ToYear) {
        int m[] = {Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH,
                Calendar.APRIL, Calendar.MAY, Calendar.JUNE, Calendar.JULY,
                Calendar.AUGUST, Calendar.SEPTEMBER, Calendar.OCTOBER,
                Calendar.NOVEMBER, Calendar.DECEMBER};
        List<String> spinnerArrayMonth;
        spinnerArrayMonth = new ArrayList<>();
        for (int i = 0; i < m.length; ++i) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, m[i]);
            String month_name = new SimpleDateFormat("MMMM")
                    .format(cal.getTime());
            Log.i("month name", "************" + month_name);
            if (ToYear.equals(month_name)) {
                spinnerArrayMonth.add(month_name);
            } else {
                spinnerArrayMonth.add(month_name);
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                MonthlyAttendanceActivitynew.this, R.layout.spinner_item,
                spinnerArrayMonth);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }


    /**
     * Builds year strings from 2010 up to and including the current year, so the list holds
     * (current year minus 2009) entries, and wraps them in a dropdown adapter. The loop that
     * compares fromMonth with each year has an empty body, so nothing depends on a match.
     */
    public void ToDate(String fromMonth) {
        List<String> spinnerArrayYear = new ArrayList<>();
        for (int i = 2010; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            spinnerArrayYear.add(Integer.toString(i));
        }

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(
                MonthlyAttendanceActivitynew.this, R.layout.spinner_item,
                spinnerArrayYear);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < spinnerArrayYear.size(); i++) {
            if (fromMonth.equals(spinnerArrayYear.get(i))) {
            }
        }
    }

    /**
     * Returns true when fromDate parses to the same instant as toDate or an earlier one, and false
     * when it is later. If either string fails to parse, the stack trace is printed and false is
     * returned. For example, a from date one day before the to date takes the first branch and
     * yields true.
     */
    public boolean CheckDates(String fromDate, String toDate) {

        boolean b = false;
        try {
            if (ToDateFormat.parse(fromDate).before(ToDateFormat.parse(toDate))) {
                b = true; // If start date is before end date
            } else if (ToDateFormat.parse(fromDate).equals(ToDateFormat.parse(toDate))) {
                b = true; // If two dates are equal
            } else {
                b = false; // If start date is after the end date
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return b;
    }


    @Override
    public void onClick(View v) {

    }



    /**
     * Posts the attendance query and fills the list from the reply. A progress dialog is shown
     * first and dismissed at the start of onResponse, and every call creates a new Volley queue.
     */
    private void AttendanceApI(){


        showProgressDialog(MonthlyAttendanceActivitynew.this,"","");

        RequestQueue requestQueue;
        requestQueue = Volley.newRequestQueue(MonthlyAttendanceActivitynew.this);

        // The endpoint is the base URL saved under PrefKey.MAINURL, followed by AppConstant.URL
        // and the AttendanceDetails path.
        String URL = Pref.getString(getBaseContext(), PrefKey.MAINURL)+ AppConstant.URL+"/AttendanceDetails";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Response", response);
                        dismissProgressDialog();
                        requestQueue.stop();
                        // An empty payload fails JSON parsing and is reported through the catch below
                        String msg_str = "";
                        JSONObject GeneralMemberDetailsObj = null;
                        try {
                            // Only a non-empty unwrapped result replaces the empty msg_str.
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                msg_str = generalFunc.getStrObjectFromXML(response);
                            }
                            GeneralMemberDetailsObj = new JSONObject(msg_str);
                            // getBoolean throws JSONException when status is missing or not a
                            // boolean; that exception lands in the catch and its message is shown
                            // in a dialog.
                            boolean status = GeneralMemberDetailsObj.getBoolean("status");
                            if (status) {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                Gson gson = gsonBuilder.create();

                                // Gson maps the same text to AttendanceRespnseModel, and the
                                // model's own status is checked again before the rows are used.
                                AttendanceRespnseModel attendanceRespnseModel = gson.fromJson(msg_str,AttendanceRespnseModel.class);

                                if (attendanceRespnseModel.isStatus()) {

                                    attendanceRespnseModelArrayList.clear();
                                    // addAll copies the parsed rows into the shared list, so
                                    // getData must be non-null here.
                                    attendanceRespnseModelArrayList.addAll(attendanceRespnseModel.getData());
                                    textViewNodata.setVisibility(View.GONE);
                                    linearLayoutAttendance.setVisibility(View.VISIBLE);


                                    // A fresh adapter is set instead of notifying the old one, so
                                    // each reply rebinds the RecyclerView from its first row.
                                    mAdapter = new FragmentAttendanceAdapter(attendanceRespnseModelArrayList, MonthlyAttendanceActivitynew.this);
                                    mRecyclerView.setAdapter(mAdapter);

                                } else {
                                    // Model status is false: show the no-data label and hide the
                                    // attendance layout.
                                    textViewNodata.setVisibility(View.VISIBLE);
                                    linearLayoutAttendance.setVisibility(View.GONE);
                                }
                            } else {

                                textViewNodata.setVisibility(View.VISIBLE);
                                linearLayoutAttendance.setVisibility(View.GONE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            // The dialog shows the JSONException message under an empty title.
                            AlertUtils.messageBox(MonthlyAttendanceActivitynew.this, "",e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Failures are logged, the progress dialog is closed and the error is shown.
                        Log.d("ERROR","error => "+error.toString());
                        requestQueue.stop();
                        dismissProgressDialog();
                        AlertUtils.messageBox(MonthlyAttendanceActivitynew.this, "", error.toString());

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("EmpID", ""+loDataBean.getEmp_ID());
                params.put("CmpID",""+loDataBean.getCmp_ID());
                Calendar cal = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("MM");
                Date todayMonth = new Date();
                String newDateMonth = dateFormat.format(todayMonth);

                Log.d("Month",dateFormat.format(todayMonth));

                DateFormat dateFormat1 = new SimpleDateFormat("yyyy");
                Date todayYear = new Date();
                String newDateYear = dateFormat1.format(todayYear);

                params.put("Month",""+newDateMonth);
                params.put("Year",""+newDateYear);
                Log.i("attendanceListparams", "" + params);

                return params;
            }
        };

        // Marks the reply as eligible for Volley's cache.
        stringRequest.setShouldCache(true);

        // Initial timeout is 60,000 ms with one retry. Volley adds timeout times the multiplier of
        // 1 before retrying, so the retry waits up to 120,000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1));

        requestQueue.add(stringRequest);
    }


    /**
     * Spinner selections trigger nothing, so the request always carries today's month and year.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
