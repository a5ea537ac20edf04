/*
 * Shows one employee's attendance regularization details for a chosen month and year. initView
 * reads employee and company IDs and an optional team-member record from the launching Intent. It
 * sets the month and year spinners to the current month and year, fills the header from the team
 * member or the signed-in user, and starts AttendanceApI. Each AttendanceApI run reads the current
 * spinner selections in onPreExecute, saves that month and year to preferences, and posts the SOAP
 * request in doInBackground. In onPostExecute it either fills the RecyclerView or shows the
 * no-data label. The Change button and every onResume start a new run.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.AsyncTask;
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.FragmentAttendanceRegularizeAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRegularizeDetailModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.MyTeamAttendanceModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AttendanceRegularizeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    CustomProgressDialog customProgressDialog;
    FragmentAttendanceRegularizeAdapter mAdapter;
    Button buttonChange;
    private String mParam1;
    private String mParam2;
    LinearLayout linearLayoutAttendance;
    /**
     * Taken from the Intent with getIntExtra, so each is 0 when the extra is missing or was not
     * put as an int; they are sent to the service as they are.
     */
    int empId, cmpId;
    LoginResp.DataBean loDataBean;
    EmployeeDetailResponseModel.DataBean empDataBean;
    /**
     * Non-null only when the launching Intent carries a teamDetail extra; it decides whose photo,
     * name and department the header shows.
     */
    MyTeamAttendanceModel.DataBean teamListDetail;
    Intent intent;
    Spinner spinYear,
            spinMonth;
    TextView txtvwEmpName,
            txtvwDeptName,
            textViewDateRange,
            textViewNodata;
    private CircleImageView imgvwProfilePic;
    DateFormat ToDateFormat;
    /**
     * Shared backing list for each new adapter; it is cleared before every refill.
     */
    ArrayList<AttendanceRegularizeDetailModel.DataBean> attendanceRegularizeDetailArraylist = new ArrayList<>();
    RecyclerView mRecyclerView;
    int flagDate = 0;
    private View rootView;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads data for the spinners' current
        // month and year.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new AttendanceApI().execute();
            } else {
                // Without a connection only the alert appears, and the views keep their previous
                // state.
                InternetUtils.showInternetAlert(this, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_attendance);
        setToolBar(getResources().getString(R.string.menu_attendance));
        initView();
    }


    public void initView() {
        loDataBean = getUSerData();
        empDataBean = getEmployeeData();
        empId = getIntent().getIntExtra("Emp_ID", 0);
        cmpId = getIntent().getIntExtra("Cmp_ID", 0);
        Log.e("mytag", "empid:" + empId + "\ncmpid:" + cmpId);
        intent = getIntent();
        // getExtras() is dereferenced directly, so this screen expects to be started with extras;
        // a missing teamDetail key simply yields null.
        teamListDetail = (MyTeamAttendanceModel.DataBean) intent.getExtras().getSerializable("teamDetail");
        customProgressDialog = new CustomProgressDialog(this);

        spinYear = findViewById(R.id.yearspin);
        spinMonth = findViewById(R.id.spinnerMonth);
        textViewNodata = findViewById(R.id.textViewNodata);
        imgvwProfilePic = findViewById(R.id.profilePic);
        txtvwEmpName = findViewById(R.id.txtvwEmpName);
        txtvwDeptName = findViewById(R.id.txtvwDeptName);
        buttonChange = findViewById(R.id.buttonChange);
        linearLayoutAttendance = findViewById(R.id.linearLayoutAttendance);

        mRecyclerView = findViewById(R.id.recycleViewAttendance);
        mRecyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The current year is passed to ToDate so the year spinner opens on it.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        Date date = new Date();


        // Both spinners must be filled before any AttendanceApI runs, because onPreExecute reads
        // their selected items.
        FromDate();
        ToDate(String.valueOf(year));

        buttonChange.setOnClickListener(this);
        //check for team Profile Detail

        if (teamListDetail != null) {
            ImageProcessor.loadImage(imgvwProfilePic, teamListDetail.getImagePath());
            txtvwEmpName.setText(teamListDetail.getEmpFullName());
            txtvwDeptName.setText(teamListDetail.getDeptName());
        } else {
            ImageProcessor.loadImage(imgvwProfilePic, loDataBean.getImage_Name());
            txtvwEmpName.setText(loDataBean.getEmp_Full_Name());
            txtvwDeptName.setText(loDataBean.getDept_Name());
        }

        // Starts a load as soon as the views are ready, under the same SDK and connectivity checks
        // as onResume.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new AttendanceApI().execute();
            } else {
                InternetUtils.showInternetAlert(this, false);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Re-requests with whatever month and year are selected at the moment of the click.
            case R.id.buttonChange:
                new AttendanceApI().execute();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Fills the year spinner with every year from 2010 through the current year, inclusive, then
     * selects the entry equal to year. An argument not in the list leaves value at 0, which
     * selects 2010. Passing the current year selects the last entry, at index currentYear - 2010.
     */
    public void ToDate(String year) {
        ArrayList<String> arrayList = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 2010; i <= thisYear; i++) {
            arrayList.add(Integer.toString(i));
        }
        spinYear.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinYear.setAdapter(dataAdapter);
        int value = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (year.equals(arrayList.get(i))) {
                value = i;
            }
        }
        spinYear.setSelection(value);
    }

    /**
     * month_name is indexed by Calendar.MONTH, where 0 is January, so value ends up equal to that
     * index and the spinner opens on the current month. For example, MONTH 2 gives "March" and
     * selects position 2.
     */
    public void FromDate() {
        Calendar cal = Calendar.getInstance();
        String[] month_name = {"January", "February", "March",
                "April", "May", "June", "July", "August", "September",
                "October", "November", "December"};
        String month_1 = month_name[cal.get(Calendar.MONTH)];
        Log.i("MonthName*****", month_1 + "");
        ArrayList<String> arrayList = new ArrayList<>();
        int value = 0;
        for (int i = 0; i < 12; i++) {
            if (month_1.equals(month_name[i])) {
                value = i;
            }
            arrayList.add(month_1);
        }
        spinMonth.setOnItemSelectedListener(this);
        // The adapter is built from month_name itself, so the spinner items are always the twelve
        // English month names in calendar order.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, month_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinMonth.setAdapter(dataAdapter);
        Log.i("position", value + "");
        spinMonth.setSelection(value);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Each run sends the IDs from the Intent plus the month and year currently selected, and
     * persists that month and year before the call is made.
     */
    class AttendanceApI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "AttendanceRegularizeDetails");

            PropertyInfo EmpId = new PropertyInfo();
            EmpId.setName("EmpID");
            // The int IDs from the Intent are declared as String-typed properties.
            EmpId.setValue(empId);
            EmpId.setType(String.class);
            request.addProperty(EmpId);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            CmpID.setValue(cmpId);
            CmpID.setType(String.class);
            request.addProperty(CmpID);

            //convert month string to integer
            SimpleDateFormat sdfInput = new SimpleDateFormat("MMMM", Locale.ENGLISH);
            // The selected month name is parsed with the pattern MMMM in the English locale. For
            // example, "March" gives Calendar.MONTH 2, so month becomes 3. If parsing throws
            // ParseException, month stays 0, and 0 is both sent and stored.
            int month = 0;

            Calendar c = Calendar.getInstance();
            try {
                c.setTime(sdfInput.parse(spinMonth.getSelectedItem().toString()));
                month = c.get(Calendar.MONTH) + 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            PropertyInfo Month = new PropertyInfo();
            Month.setName("Month");
            Month.setValue(month);
            Month.setType(String.class);
            request.addProperty(Month);
            // Written on every run before the network call, so the preference holds the last
            // requested month even when the call fails.
            Pref.setInt(AttendanceRegularizeActivity.this, PrefKey.REGULARIZE_MONTH, month);

            PropertyInfo Year = new PropertyInfo();
            Year.setName("Year");
            // The request carries the spinner's String item, while the preference below stores it
            // parsed as an int.
            Year.setValue(spinYear.getSelectedItem());
            Year.setType(String.class);
            request.addProperty(Year);
            // parseInt succeeds because ToDate fills the spinner only with digit strings.
            Pref.setInt(AttendanceRegularizeActivity.this, PrefKey.REGULARIZE_YEAR, Integer.parseInt(spinYear.getSelectedItem().toString()));
            Log.i("attendance request", "********" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            Log.i("remote request", Pref.getString(AttendanceRegularizeActivity.this, PrefKey.MAINURL) + " " + AppConstant.URL + " " + request + " http://tempuri.org/AttendanceRegularizeDetails");
            try {
                // The endpoint is the stored MAINURL followed by AppConstant.URL; the SOAPAction
                // must match the operation named in onPreExecute.
                response = new SoapRequest().remotereq(Pref.getString(AttendanceRegularizeActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceRegularizeDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Empty when the call throws; that value is not equal to the literal checked below, so
            // it goes on to JSON parsing and the error alert.
            return response;
        }

        @Override
        protected void onPostExecute(String strData) {
            super.onPostExecute(strData);
            customProgressDialog.dismiss();

            // A reply equal to this literal is skipped entirely: the dialog closes but the list
            // and the no-data label keep their previous state.
            if (!strData.equals("anyType{}")) {
                try {

                    JSONObject response = new JSONObject(strData);
                    boolean status = response.getBoolean("status");
                    if (status) {
                        Gson gson = new GsonBuilder().create();
                        AttendanceRegularizeDetailModel attendanceRegularizeDetailModel = gson.fromJson(strData, AttendanceRegularizeDetailModel.class);
                        // The typed model's status is checked again after Gson parses the same
                        // string.
                        if (attendanceRegularizeDetailModel.isStatus()) {
                            attendanceRegularizeDetailArraylist.clear();
                            attendanceRegularizeDetailArraylist.addAll(attendanceRegularizeDetailModel.getData());
                            textViewNodata.setVisibility(View.GONE);
                            // The whole attendance layout is toggled, not just the RecyclerView,
                            // so the header area hides together with the list when there is no
                            // data.
                            linearLayoutAttendance.setVisibility(View.VISIBLE);
                            // A new adapter is built over the refilled shared list on every
                            // successful load.
                            mAdapter = new FragmentAttendanceRegularizeAdapter(attendanceRegularizeDetailArraylist, AttendanceRegularizeActivity.this);
                            mRecyclerView.setAdapter(mAdapter);

                        } else {
                            textViewNodata.setVisibility(View.VISIBLE);
                            linearLayoutAttendance.setVisibility(View.GONE);
                        }

                    } else {
                        textViewNodata.setVisibility(View.VISIBLE);
                        linearLayoutAttendance.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON error, such as a missing status key or a non-JSON body, is shown
                    // with an empty title.
                    AlertUtils.messageBox(AttendanceRegularizeActivity.this, "", e.getMessage());
                }
            }
        }
    }
}
