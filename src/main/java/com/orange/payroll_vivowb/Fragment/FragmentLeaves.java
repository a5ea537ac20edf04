/*
 * Shows an employee's leave balances for a chosen month and year, fetched from a SOAP LeaveBalance
 * service. initView fills the month and year spinners and preselects the current month and year.
 * An AttendanceApI task reads those selections on the UI thread and posts them with the employee
 * and company IDs from the parent activity's user data. It then parses the JSON reply into the
 * shared list that the RecyclerView shows. The fetch runs on every onResume and whenever the
 * change button is pressed, so the views set up in onCreateView must exist before it starts.
 */
package com.orange.payroll_vivowb.Fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.orange.payroll_vivowb.Activity.LeaveApplicationActivity;
import com.orange.payroll_vivowb.Adapter.LeaveRecycleViewAdpter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Fragment listing leave balances; it registers itself as the spinner-selection listener, but a
 * selection change alone does not start a reload.
 */
public class FragmentLeaves extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View rootView;
    Spinner spinMonth;
    TextView textViewDateRange;
    TextView textViewNoData;
    Spinner spinYear;
    Button buttonChange;
    LinearLayout linearLayoutTextRecycle;
    /**
     * User record taken from the parent activity in onCreate; AttendanceApI.onPreExecute reads
     * EmpID and CmpID from it, so it must be set before the first fetch in onResume.
     */
    LoginResp.DataBean loDataBean;
    MainActivity mainActivity;
    int flagDate = 0;
    RecyclerView mRecyclerView;
    LeaveRecycleViewAdpter mAdapter;
    /**
     * Backing list for the adapter; it is cleared and refilled only after a successful reply, so a
     * failed load leaves the previous rows in place.
     */
    ArrayList<LeaveResponseModel.DataBean> leaveResponseModelArrayList = new ArrayList<>();
    public FragmentLeaves() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentLeaves.
     */
    public static FragmentLeaves newInstance(String param1, String param2) {
        FragmentLeaves fragment = new FragmentLeaves();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The fetch happens only inside this SDK check; StrictMode is set to permit all operations
        // on the calling thread before the task starts.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(getActivity())) {
                // Runs on every resume, including the return from the leave application screen, so
                // the list reloads for whatever month and year the spinners hold.
                new FragmentLeaves.AttendanceApI().execute();
            } else {
                InternetUtils.showInternetAlert(getParentActivity(), false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Cached here because each request reads the employee and company IDs from this record
        // rather than asking the activity again.
        loDataBean=getParentActivity().getUSerData();
        mainActivity=(MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_leaves, container, false);
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.menu_leaves));
        initView();

        return rootView;
    }

    private void initView() {
        textViewDateRange = (TextView) rootView.findViewById(R.id.textViewDateRange);
        textViewNoData= (TextView) rootView.findViewById(R.id.textViewNoData);
        spinYear = (Spinner) rootView.findViewById(R.id.yearspin);
        spinMonth = (Spinner) rootView.findViewById(R.id.spinnerMonth);
        linearLayoutTextRecycle=(LinearLayout)rootView.findViewById(R.id.linearLayoutTextRecycle);
        buttonChange=(Button) rootView.findViewById(R.id.buttonChange);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycleViewAttendance);
        // The item count changes with each load, so the RecyclerView is not told its size is
        // fixed.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));

        Calendar calendar=Calendar.getInstance();
        int currentYear =calendar. get(Calendar.YEAR);
        // The spinners are filled here, before onResume starts the first fetch that reads their
        // selections; FromDate must run before the task reads spinMonth.
        FromDate();
        ToDate(String.valueOf(currentYear));
        buttonChange.setOnClickListener(this);
        // addTicketImgView is a static view on MainActivity; this replaces its click listener so
        // the shared button opens the leave application screen while this fragment is shown.
        MainActivity.addTicketImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActProcess startActProcess=new StartActProcess(getContext());
                startActProcess.startAct(LeaveApplicationActivity.class);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonChange:
                if (Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                            .permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    if (InternetUtils.isInternetIsConnected(getActivity())) {
                        // Reloads using the current spinner month and year; picking new spinner
                        // items has no effect until this button is pressed.
                        new FragmentLeaves.AttendanceApI().execute();
                    } else {
                        InternetUtils.showInternetAlert(getParentActivity(), false);
                    }
                }
                break;

        }
    }
    /**
     * Fills the year spinner with every year from 2010 up to the current year and selects the
     * entry equal to s. If s matches no entry, index 0 (2010) stays selected. With n years in the
     * list and the current year passed in from initView, index n-1 is chosen.
     */
    public void  ToDate(String s) {
        List<String> list = new ArrayList<String>();
        int selectedIndex = 0;
        int iToYear = 0;
        Calendar calendar=Calendar.getInstance();
        int iFromYear = 2010;
        int currentYear =calendar. get(Calendar.YEAR);
        iToYear = currentYear;
        for (int j = iFromYear; j <= iToYear; j++) {
            list.add(Integer.toString(j));
        }
        spinYear.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinYear.setAdapter(dataAdapter);
        for (int i = 0; i < list.size(); i++) {
            String score=list.get(i);
            if (s.equals(score)) {
                selectedIndex = i;
            }
        }


        spinYear.setSelection(selectedIndex);
    }
    /**
     * Fills the month spinner and preselects the current month. Calendar.MONTH is zero-based, so
     * March gives 2, which is also March's index in month_name.
     */
    public void FromDate() {
        Calendar c = Calendar.getInstance();
        String month_name[] = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        String name = month_name[c.get(Calendar.MONTH)];
        Log.i("MonthName*****", "" + name);
        int selectedIndex = 0;
        List<String> list = new ArrayList<String>();
        for (int j = 0; j < 12; j++) {

            if (name.equals(month_name[j])) {
                selectedIndex = j;
            }
            list.add(name);
        }
        spinMonth.setOnItemSelectedListener(this);
        // The adapter is built from month_name, not from list, so the spinner always shows these
        // twelve names in calendar order.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, month_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMonth.setAdapter(dataAdapter);
        Log.i("position", "" + selectedIndex);
        spinMonth.setSelection(selectedIndex);


    }
    /**
     * Selection changes are ignored here; the chosen values are read only when a request is built
     * in onPreExecute.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns the month name for a zero-based index from the default locale's date symbols; an
     * index outside the returned array throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }

    /**
     * Call the LeaveBalance web service
     */
    class AttendanceApI extends AsyncTask<String, String, String> {
        /**
         * Built in onPreExecute on the UI thread and read by doInBackground, so the spinner values
         * are captured before the background work begins.
         */
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until onPostExecute dismisses it.
            showProgressDialog(getActivity(), "", "");
            // The request targets the LeaveBalance operation in the tempuri namespace; its
            // properties are added in the order EmpID, CmpID, Month, Year.
            request = new SoapObject("http://tempuri.org/", "LeaveBalance");

            PropertyInfo EmpID = new PropertyInfo();
            EmpID.setName("EmpID");
            EmpID.setValue(loDataBean.getEmp_ID());
            EmpID.setType(String.class);
            request.addProperty(EmpID);

            PropertyInfo CmpIDp = new PropertyInfo();
            CmpIDp.setName("CmpID");
            CmpIDp.setValue(loDataBean.getCmp_ID());
            CmpIDp.setType(String.class);
            request.addProperty(CmpIDp);

            // Uses English month names to match the spinner text; if parsing fails, monthNumber
            // stays 0 and 0 is sent.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
            String Month = spinMonth.getSelectedItem().toString();
            int monthNumber = 0;
            Calendar c = Calendar.getInstance();
            try {
                Date date1 = simpledateformat.parse(Month);
                c.setTime(date1);
                // Calendar months are zero-based, so parsing "March" gives 2 and the request sends
                // 3.
                monthNumber = c.get(Calendar.MONTH) + 1;
            } catch (ParseException e) {
                e.printStackTrace();

            }
            PropertyInfo monthp = new PropertyInfo();
            monthp.setName("Month");
            monthp.setValue(monthNumber);
            monthp.setType(String.class);
            request.addProperty(monthp);

            PropertyInfo yearp = new PropertyInfo();
            yearp.setName("Year");
            // Sends the selected year string as shown in the spinner, which is the current year
            // unless the user picked another.
            yearp.setValue(spinYear.getSelectedItem());
            yearp.setType(String.class);
            request.addProperty(yearp);

            Log.i("leave balance", "******" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            try {
                SoapRequest sr = new SoapRequest();
                // The endpoint is the base URL stored under PrefKey.MAINURL joined with
                // AppConstant.URL; the third argument is the SOAP action for LeaveBalance.
                response = sr.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request,
                        "http://tempuri.org/LeaveBalance");
            } catch (Exception e) {
                // Any failure is printed and the empty initial response is returned, which
                // onPostExecute then cannot parse and routes to its JSONException handler.
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dismissProgressDialog();
            Log.d("TAG", "loginResult: " + result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                // A reply that is not JSON, or that has no boolean status, throws JSONException
                // and goes to the catch at the end.
                boolean isStatus = jsonObject.getBoolean("status");
                if (isStatus == true) {
                    Gson gson = new GsonBuilder()
                            .create();
                    // The same text is parsed a second time into the typed model so that its data
                    // list and message can be read.
                    LeaveResponseModel leaveResponseModel = gson.fromJson(result, LeaveResponseModel.class);
                    if (leaveResponseModel.isStatus() == true) {
                        // The shared list is cleared and refilled in place, and a new adapter is
                        // then set on the RecyclerView on each successful load.
                        leaveResponseModelArrayList.clear();
                        leaveResponseModelArrayList.addAll(leaveResponseModel.getData());
                        // An empty data array hides the list container and shows the no-data text;
                        // otherwise the reverse.
                        if (leaveResponseModelArrayList.size()==0){
                            linearLayoutTextRecycle.setVisibility(View.GONE);
                            textViewNoData.setVisibility(View.VISIBLE);
                        }
                        else {
                            linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                            textViewNoData.setVisibility(View.GONE);
                        }
                        mAdapter = new LeaveRecycleViewAdpter(leaveResponseModelArrayList, getParentActivity());
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        // The model reports failure: the list is not cleared, so rows from an
                        // earlier successful load stay visible, and the no-data text shows only if
                        // there were none.
                        if (leaveResponseModelArrayList.size()==0){
                            linearLayoutTextRecycle.setVisibility(View.GONE);
                            textViewNoData.setVisibility(View.VISIBLE);
                        }
                        else {
                            linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                            textViewNoData.setVisibility(View.GONE);
                        }
                        AlertUtils.showSimpleAlert(getParentActivity(), getResources().getString(R.string.app_name), leaveResponseModel.getMsg());
                    }

                } else {
                    // The raw JSON status is false: the same visibility rule is applied to the old
                    // list, and then the reply's msg field is shown in an alert.
                    if (leaveResponseModelArrayList.size()==0){
                        linearLayoutTextRecycle.setVisibility(View.GONE);
                        textViewNoData.setVisibility(View.VISIBLE);
                    }
                    else {
                        linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                        textViewNoData.setVisibility(View.GONE);
                    }
                    AlertUtils.showSimpleAlert(getParentActivity(), getResources().getString(R.string.app_name), jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures show the exception message in a message box with an empty title.
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }
}
