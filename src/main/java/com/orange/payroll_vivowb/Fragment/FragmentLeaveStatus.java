/*
 * Shows an employee's leave applications for a chosen date range as a list, and opens a detail
 * screen for a tapped entry. Each resume, and each tap on the change button, clears the two shared
 * lists, attaches a fresh adapter over them and runs LeaveStatusAPI. That task sends a SOAP
 * request with the employee, the company and two dates, fills the lists from the JSON reply, and
 * switches between the list and an empty-data message. Date pickers edit the two date labels, and
 * flagDate records which label a chosen date goes to. isFirstTime decides whether the request
 * sends the strings computed in onResume or the label text.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.LeaveApplicationActivity;
import com.orange.payroll_vivowb.Activity.LeaveApprvlDetailActivity;
import com.orange.payroll_vivowb.Adapter.LeaveStatusAdapter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LeaveStatusResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own listener for view clicks, for picker results and for the adapter's row callback,
 * so every user interaction comes back to one of its methods.
 */
public class FragmentLeaveStatus extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        LeaveStatusAdapter.setOnclickLis {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View rootView;
    TextView textViewfromDate, textViewToDate, textViewDateRange, textViewNoData;
    /**
     * Tells onDateSet which label to fill: 1 is set before the from-date picker opens and 2 before
     * the to-date picker, and 0 only until the first picker opens.
     */
    int flagDate = 0;
    RecyclerView mRecyclerView;
    LeaveStatusAdapter mAdapter;
    /**
     * The same list instance is handed to every adapter built here. Callers clear it before each
     * request, and onPostExecute fills it, so notifyDataSetChanged shows the new rows without a
     * new adapter.
     */
    ArrayList<LeaveStatusResponseModel.DataBean> attendanceRespnseModelArrayList = new ArrayList<>();
    /**
     * Holds approval-level entries, where one application can have several entries.
     * findApprovalLevel uses it for the image and transaction values, and clickOnLeaveInfo counts
     * entries per application to decide whether deleting is offered. onPostExecute empties it
     * before refilling.
     */
    ArrayList<LeaveStatusResponseModel.Data1Bean> leaveApprovalStatusLevelList = new ArrayList<>();
    ArrayList<String> approvalList = new ArrayList<>();
    /**
     * Holds the matching-entry count from the last row tap, and is reset to zero before each count
     * and after each reply.
     */
    private int duplicateCount = 0;
    /**
     * Comes from the parent activity in onCreate, and supplies the employee and company IDs for
     * the request and the IDs passed to the detail screen.
     */
    LoginResp.DataBean loDataBean;
    Button buttonChange;
    /**
     * Created in initView, so onResume's first-time block and onDateSet need the view to be
     * created first. It formats every label as "dd MMM yyyy".
     */
    DateFormat ToDateFormat;
    LinearLayout linearLayoutTextRecycle;
    MainActivity mainActivity;
    /**
     * Stays true until a reply is parsed that has a status field. While it is true, the request
     * sends fromDate and toDate as computed in onResume, not the label text.
     */
    boolean isFirstTime = true;
    /**
     * Hold "dd/MM/yyyy" strings for the first request, one month before and one month after the
     * current day.
     */
    String fromDate = "";
    String toDate = "";

    public FragmentLeaveStatus() {
        // Required empty public constructor
    }

    /**
     * Stores both arguments in a Bundle that onCreate reads back into mParam1 and mParam2.
     */
    public static FragmentLeaveStatus newInstance(String param1, String param2) {
        FragmentLeaveStatus fragment = new FragmentLeaveStatus();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("methods", "resume");
        Log.d("methodcall", "resume");
        // The thread policy is relaxed to permit all operations on the calling thread, and the
        // fetch runs only inside this branch, so on API level 8 or lower nothing is loaded on
        // resume.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(getActivity())) {
                attendanceRespnseModelArrayList.clear();
                leaveApprovalStatusLevelList.clear();
                // Builds a new adapter over the emptied lists, so the old rows disappear at once
                // while the request runs.
                mAdapter = new LeaveStatusAdapter(attendanceRespnseModelArrayList, leaveApprovalStatusLevelList, getParentActivity());
                mRecyclerView.setAdapter(mAdapter);
                // Only before the first parsed reply are the labels reset to one month back and
                // one month ahead. Later resumes keep whatever range the user picked.
                if (isFirstTime) {
                    String getlastDate = getPreviousMonthDate(true);
                    String getlastDate2 = getPreviousMonthDate(false);
                    Log.d("getdate--", "" + getlastDate);
                    Log.d("getdate++", "" + getlastDate2);
                    fromDate = getlastDate;
                    toDate = getlastDate2;
                    // The computed strings are in "dd/MM/yyyy" and must be parsed and reformatted
                    // into the labels' "dd MMM yyyy" form. Any parse failure is swallowed, and the
                    // labels keep the values set in initView.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date currentDate = null;
                    Date currentDate2 = null;
                    try {
                        currentDate = simpleDateFormat.parse(fromDate);
                        currentDate2 = simpleDateFormat.parse(toDate);
                        textViewfromDate.setText(ToDateFormat.format(currentDate));
                        textViewToDate.setText(ToDateFormat.format(currentDate2));
                        textViewDateRange.setText(textViewfromDate.getText().toString() + " to " + textViewToDate.getText().toString());

                    } catch (Exception e) {
                    }
                }
                Log.d("getdate++", "" + isFirstTime);
                // The task reads isFirstTime when it starts, so the flag as it stands here picks
                // which dates are sent.
                new LeaveStatusAPI().execute();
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
        // Both the user data and the MainActivity cast come from the hosting activity, so this
        // fragment assumes it is hosted by MainActivity.
        loDataBean = getParentActivity().getUSerData();
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_leavestatus, container, false);
        initView();
        Log.d("methodcall", "oncreate");
        return rootView;
    }

    public void initView() {
        textViewfromDate = (TextView) rootView.findViewById(R.id.textviewFromDate);
        textViewToDate = (TextView) rootView.findViewById(R.id.textviewToDate);
        textViewDateRange = (TextView) rootView.findViewById(R.id.textViewDateRange);
        textViewNoData = (TextView) rootView.findViewById(R.id.textViewNoData);
        linearLayoutTextRecycle = (LinearLayout) rootView.findViewById(R.id.linearLayoutTextRecycle);
        buttonChange = (Button) rootView.findViewById(R.id.buttonChange);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycleViewAttendance);
        // Rows can change in size as replies arrive, so fixed size is turned off, and a vertical
        // linear layout lists one application per row.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        DateFormat dateformat = new SimpleDateFormat("dd MMM yyyy");
        // Sets the initial from-date label to 30 days before today. onResume replaces it on the
        // first load.
        Date date = subtractDays(new Date(), 30);
        textViewfromDate.setText(dateformat.format(date));
        // Sets the initial to-date label to 30 days after today. ToDateFormat is created here as
        // well, because later code reuses it.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 30);
        Date date1 = calendar.getTime();
        ToDateFormat = new SimpleDateFormat("dd MMM yyyy");
        textViewToDate.setText(ToDateFormat.format(date1));
        Log.d("Month", "" + dateformat.format(date));

        textViewDateRange.setText(textViewfromDate.getText().toString() + " to " + textViewToDate.getText().toString());
        textViewfromDate.setOnClickListener(this);
        textViewToDate.setOnClickListener(this);
        buttonChange.setOnClickListener(this);

        // The add button is a static view on MainActivity, so each call to initView replaces its
        // listener with one that opens the leave application screen from this fragment's context.
        MainActivity.addTicketImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartActProcess(getContext()).startAct(LeaveApplicationActivity.class);
            }
        });

    }

    /**
     * Works on a copy in a new calendar and moves it back by the given number of days. A negative
     * count moves it forward; for example, -5 gives five days later.
     */
    public Date subtractDays(Date date, int days) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.DATE, -days);
        return cal.getTime();
    }

    @Override
    public void onClick(View v) {
        // The two labels open their pickers after setting flagDate. The change button refreshes
        // the range caption from the labels and reloads the list.
        if (v.getId() == R.id.textviewFromDate) {
            flagDate = 1;
            FromDate();
        } else if (v.getId() == R.id.textviewToDate) {
            flagDate = 2;
            ToDate();
        } else if (v.getId() == R.id.buttonChange) {
            textViewDateRange.setText(textViewfromDate.getText().toString() + " to " + textViewToDate.getText().toString());
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(getActivity())) {
                    // Both lists are cleared and a new adapter is attached before the request,
                    // because onPostExecute only adds to the data list.
                    attendanceRespnseModelArrayList.clear();
                    leaveApprovalStatusLevelList.clear();
                    mAdapter = new LeaveStatusAdapter(attendanceRespnseModelArrayList, leaveApprovalStatusLevelList, getParentActivity());
                    mRecyclerView.setAdapter(mAdapter);
                    new LeaveStatusAPI().execute();
                } else {
                    InternetUtils.showInternetAlert(getParentActivity(), false);
                }

            }

        }
    }

    /**
     * Opens the picker at the date currently shown in the from label.
     */
    public void FromDate() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdfsource = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        try {
            // If the text cannot be parsed as "dd MMM yyyy" in the default locale, a ParseException is thrown
            // and no picker is shown.
            now.setTime(sdfsource.parse(textViewfromDate.getText().toString()));
            // Passing this fragment as the listener routes the chosen date to onDateSet, which
            // writes it to the label chosen by flagDate.
            DatePickerDialog dpd = DatePickerDialog.newInstance(FragmentLeaveStatus.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dpd.setTitle("From Date");

            // Highlight today and the same day one week before and after
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.WEEK_OF_MONTH, -1);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.add(Calendar.WEEK_OF_MONTH, +1);
            Calendar[] disabledCol = {calendar1, calendar2, calendar3};
            dpd.setHighlightedDays(disabledCol);
            // The same tag is used for both pickers, so the two dialogs are told apart only by
            // flagDate.
            dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors FromDate for the to label. An unparseable label is only logged, and no dialog opens.
     */
    public void ToDate() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdfsource = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        try {
            now.setTime(sdfsource.parse(textViewToDate.getText().toString()));
            DatePickerDialog dpd = DatePickerDialog.newInstance(FragmentLeaveStatus.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dpd.setTitle("To Date");

            // Highlight today and the same day one week before and after
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.WEEK_OF_MONTH, -1);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.add(Calendar.WEEK_OF_MONTH, +1);
            Calendar[] disabledCol = {calendar1, calendar2, calendar3};
            dpd.setHighlightedDays(disabledCol);
            dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The calendar starts at the current instant, so the time of day is kept. monthOfYear is
     * zero-based, as Calendar.MONTH expects. Picking a date only changes a label; the list reloads
     * when the change button is tapped.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DATE, dayOfMonth);
        String formsttoDate = ToDateFormat.format(c.getTime());
            // Any value other than 1 writes to the to-date label.
            if (flagDate == 1) {
                textViewfromDate.setText(formsttoDate);
            } else {
                textViewToDate.setText(formsttoDate);
            }

    }

    /**
     * Packs the tapped application's fields and the logged-in user's IDs into a Bundle and starts
     * the approval detail activity with it.
     */
    @Override
    public void clickOnLeaveInfo(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("EmpID", "" + loDataBean.getEmp_ID());
        bundle.putString("CmpID", "" + loDataBean.getCmp_ID());
        // The position indexes the data list, and the approval-level entry is looked up by the
        // application ID.
        bundle.putString("LeavAppID", "" + attendanceRespnseModelArrayList.get(position).getLeave_Application_ID());
        bundle.putString("LeavApprID", "" + attendanceRespnseModelArrayList.get(position).getLeave_Approval_ID());
        bundle.putString("LeaveID", "" + attendanceRespnseModelArrayList.get(position).getLeave_ID());
        bundle.putString("Emp_Full_Name", "" + attendanceRespnseModelArrayList.get(position).getEmp_Full_Name());
        bundle.putString("Application_Status", "" + attendanceRespnseModelArrayList.get(position).getApplication_Status());
        bundle.putString("From_Date", "" + attendanceRespnseModelArrayList.get(position).getFrom_Date());
        Log.d("getperiod", "" + attendanceRespnseModelArrayList.get(position).getLeave_Period());
        bundle.putString("Period", "" + attendanceRespnseModelArrayList.get(position).getLeave_Period());
        bundle.putString("to_Date", "" + attendanceRespnseModelArrayList.get(position).getTo_Date());
        Log.d("getperiod", "" + attendanceRespnseModelArrayList.get(position).getLeave_Assign_As());
        // Any case of "part day" is passed on as "Part Day". Every other value is copied as it is.
        if (attendanceRespnseModelArrayList.get(position).getLeave_Assign_As().equalsIgnoreCase("part day")) {
            bundle.putString("AssignAs", "Part Day");
        } else {
            bundle.putString("AssignAs", "" + attendanceRespnseModelArrayList.get(position).getLeave_Assign_As());
        }
        bundle.putString("Comment", "" + attendanceRespnseModelArrayList.get(position).getComment());
        bundle.putString("HLeaveDate", "" + attendanceRespnseModelArrayList.get(position).getHalf_Leave_Date());
        bundle.putString("Leave_Reason", "" + attendanceRespnseModelArrayList.get(position).getLeave_Reason());
        bundle.putString("Leave_type", "" + attendanceRespnseModelArrayList.get(position).getLeave_Name());
        bundle.putString("AppStatus", "" + attendanceRespnseModelArrayList.get(position).getAppStatus());
        int applicationID = attendanceRespnseModelArrayList.get(position).getLeave_Application_ID();
        bundle.putString("LoginID", "" + loDataBean.getLogin_ID());
        LeaveStatusResponseModel.Data1Bean approvalLevel = findApprovalLevel(applicationID);
        // When no approval entry matches, the string "null" is stored, because concatenating a
        // null reference gives that text.
        bundle.putString("Image_Path", "" + (approvalLevel != null ? approvalLevel.getImage_Path() : null));
        bundle.putString("Tran_ID", "" + (approvalLevel != null ? approvalLevel.getTran_ID() : null));
        // An application can only be deleted while it has at most one approval level entry
        duplicateCount = 0;
        // For example, if two entries carry application ID 42, the count is 2 and "No" is stored.
        // One entry, or none, gives "Yes".
        for (int i = 0; i < leaveApprovalStatusLevelList.size(); i++) {
            int getAppID = leaveApprovalStatusLevelList.get(i).getLeave_Application_ID();
            if (applicationID == getAppID) {
                duplicateCount++;
            }
        }
        if (duplicateCount > 1) {
            bundle.putString("isDeleteApplication", "No");
        } else {
            bundle.putString("isDeleteApplication", "Yes");
        }
        bundle.putString("CompoffLeaveDates", "" + attendanceRespnseModelArrayList.get(position).getLeave_CompOff_Dates());
        new StartActProcess(getContext()).startActWithData(LeaveApprvlDetailActivity.class, bundle);

    }


    /**
     * Returns the first entry in list order whose application ID matches, so with several entries
     * for one application only the earliest one supplies the image and transaction values.
     */
    private LeaveStatusResponseModel.Data1Bean findApprovalLevel(int applicationID) {
        for (LeaveStatusResponseModel.Data1Bean level : leaveApprovalStatusLevelList) {
            if (level.getLeave_Application_ID() == applicationID) {
                return level;
            }
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("methodcall", "start");
}


        /**
         * Returns today's day moved one month back when the flag is true, and one month forward
         * when it is false, as "dd/MM/yyyy". Calendar clamps the day: the 31st moved into a 30-day
         * month becomes the 30th.
         */
        public String getPreviousMonthDate(boolean visible) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
            if (visible){
                calendar.add(Calendar.MONTH, -1);
            }else{
                calendar.add(Calendar.MONTH, 1);
            }
        Log.d("getdate", "" + dateFormat.format(calendar.getTime()));
        return dateFormat.format(calendar.getTime());

    }
    private static String getPreviousMonthDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        //Setting the date to the given date
        calendar.setTime(date);

        // Last day of the previous month
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DATE, -1);
        return dateFormat.format(calendar.getTime());

    }

    /**
     * Runs one leave-record fetch. The request is built on the UI thread, sent in the background,
     * and the reply is applied to the shared lists and views on the UI thread.
     */
    public class LeaveStatusAPI extends AsyncTask<String, String, String> {
        SoapObject request;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog shown here is dismissed first thing in onPostExecute, on success and on
            // failure alike.
            showProgressDialog(getActivity(), "", "");
            // Creates the SOAP call for the GetLeaveApplicationRecords operation. The soap action
            // in doInBackground must name the same operation.
            request = new SoapObject("http://tempuri.org/", "GetLeaveApplicationRecords");
            PropertyInfo approvalPI = new PropertyInfo();
            approvalPI.setName("EmpID");
            approvalPI.setValue(loDataBean.getEmp_ID());
            approvalPI.setType(String.class);
            request.addProperty(approvalPI);

            PropertyInfo companyPI = new PropertyInfo();
            companyPI.setName("CmpID");
            companyPI.setValue(loDataBean.getCmp_ID());
            companyPI.setType(String.class);
            request.addProperty(companyPI);

            PropertyInfo fromDatePI = new PropertyInfo();
            fromDatePI.setName("FromDate");
            // On the first load the stored "dd/MM/yyyy" string is sent. Afterwards the label text
            // goes through formateDateFromstring with the label's pattern and "dd/MM/yyyy".
            if (isFirstTime){
                Log.d("getdates00",""+fromDate);
                fromDatePI.setValue(fromDate);
            }else{
                Log.d("getdates","00");
                fromDatePI.setValue(formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewfromDate.getText().toString()));
            }
            fromDatePI.setType(String.class);
            request.addProperty(fromDatePI);

            PropertyInfo toDatePI = new PropertyInfo();
            // The parameter is named "Todate", with a lowercase d, unlike "FromDate".
            toDatePI.setName("Todate");
            if (isFirstTime){
                Log.d("getdates11",""+toDate);
                toDatePI.setValue(toDate);
            }else{
                Log.d("getdates","111");
                toDatePI.setValue(formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy",textViewToDate.getText().toString()));
            }
            toDatePI.setType(String.class);
            request.addProperty(toDatePI);
            Log.d("requestparam",""+request);
        }

        @Override
        protected String doInBackground(String... params) {
            String resp = "";
            try {
                // The endpoint is the stored main URL joined with AppConstant.URL. Any exception
                // is only logged, and resp stays empty.
                resp = new SoapRequest().remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetLeaveApplicationRecords");
                Log.d("requestparam",""+ Pref.getString(getParentActivity(), PrefKey.MAINURL) + " "+ AppConstant.URL+" http://tempuri.org/GetLeaveApplicationRecords");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty string goes on to onPostExecute, where it fails JSON parsing.
            return resp;
        }

        @Override
        protected void onPostExecute(String resp) {
            super.onPostExecute(resp);
            dismissProgressDialog();
            Log.d("TAG", "Leave Status result: " + resp);
            // The approval list is emptied here, but the data list is not, because callers clear
            // it before starting the task.
            duplicateCount = 0;
            if (leaveApprovalStatusLevelList!=null&& leaveApprovalStatusLevelList.size()>0){
                leaveApprovalStatusLevelList.clear();
            }
            try {
                // An unparseable response, including the empty string, goes to the JSONException
                // handler. In that case isFirstTime stays true and the empty message is shown in
                // place of the list.
                JSONObject mainObj = new JSONObject(resp);
                Log.d("mainObjget",""+mainObj);
                // The status flag is read from the raw JSON first. A missing "status" key throws
                // JSONException and shows the empty message.
                boolean status = mainObj.getBoolean("status");
                if (status == true) {
                    isFirstTime = false;
                    Gson gson = new GsonBuilder().create();
                    // Gson maps the whole reply, and its own status is checked again. The "data"
                    // array feeds the rows and the "data1" array feeds the approval entries.
                    LeaveStatusResponseModel attendanceMainModel = gson.fromJson(resp, LeaveStatusResponseModel.class);
                    if (attendanceMainModel.isStatus()) {
                        isFirstTime = false;
                        // Rows are appended to the list the adapter already holds, so no new
                        // adapter is needed.
                        attendanceRespnseModelArrayList.addAll(attendanceMainModel.getData());
                        leaveApprovalStatusLevelList.addAll(attendanceMainModel.getData1());
                        if (attendanceRespnseModelArrayList.size()==0){
                            linearLayoutTextRecycle.setVisibility(View.GONE);
                            textViewNoData.setVisibility(View.VISIBLE);
                        }else {
                            linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                            textViewNoData.setVisibility(View.GONE);
                        }
                        // Registers this fragment for row taps after the data is in place, so
                        // clickOnLeaveInfo indexes the filled list.
                        mAdapter.notifyDataSetChanged();
                        mAdapter.clickOnLeaveInfo(FragmentLeaveStatus.this);

                    } else if (attendanceRespnseModelArrayList.size()==0){
                        linearLayoutTextRecycle.setVisibility(View.GONE);
                        textViewNoData.setVisibility(View.VISIBLE);
                    }else {
                        linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                        textViewNoData.setVisibility(View.GONE);
                    }

                } else {
                    // A reply with status false still ends the first-time mode, so later requests
                    // send the label dates.
                    isFirstTime = false;
                    if (attendanceRespnseModelArrayList.size()==0){
                        linearLayoutTextRecycle.setVisibility(View.GONE);
                        textViewNoData.setVisibility(View.VISIBLE);
                    }else {
                        linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                        textViewNoData.setVisibility(View.GONE);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure always hides the list and shows the empty message, whatever the
                // list holds.
                linearLayoutTextRecycle.setVisibility(View.GONE);
                textViewNoData.setVisibility(View.VISIBLE);
            }


        }
    }

}
