/*
 * Shows the signed-in employee's tickets in a list and reloads it from the server whenever the
 * status tab or the date range changes. onResume must run after onCreateView, because initView
 * looks up views in rootView; it sets a default range from one month before to one month after
 * today and loads status "0". The open, on-hold and close labels load statuses "1", "2" and "3".
 * The date labels open pickers whose result lands in fromDate or toDate, chosen by flagDate, and
 * the change button reloads status "0". Each load clears the list the adapter shares, posts a form
 * request and fills that list from the JSON reply.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Activity.TicketCreateActivity;
import com.orange.payroll_vivowb.Adapter.TicketApprovalAdapter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.TicketApprovalModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's row-click listener and as the callback for both date pickers, so one
 * onDateSet serves the from and the to picker.
 */
public class FragmentTabTicket extends BaseFragment
        implements TicketApprovalAdapter.setOnClickLis, DatePickerDialog.OnDateSetListener {


    /**
     * Recreated by every initView call, but each new instance wraps the same
     * approvalModelArrayList, so rows added by a response always reach the adapter that is on
     * screen.
     */
    TicketApprovalAdapter ticketApprovalAdapter;
    RecyclerView onHoldTicketRecycView;
    TextView closeTxtView,openTxtView, onholdTxtView,
            noRecordTxtView,textViewfromDate,textViewToDate,textViewDateRange,textViewNoData;

    Button buttonChange;
    private View rootView;


    Context mContext;
    GeneralFunctions generalFunc;
    MainActivity mainActivity;

    LoginResp.DataBean   loginRes;
    /**
     * Shared with the adapter and changed in place; a new list must never be assigned here, or the
     * adapter would keep showing the old one.
     */
    ArrayList<TicketApprovalModel> approvalModelArrayList = new ArrayList<>();

    FragmentPagerAdapter fragmentPagerAdapter;
    private ViewPager viewPager;
    /**
     * Reset to true on every resume and set to false on every response path, success or failure;
     * getParams reads it when the request is built.
     */
    boolean isFirstTime=true;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both hold dd/MM/yyyy strings, from getPreviousMonthDate or onDateSet, and are sent as
     * FromDate and Todate; the on-screen labels use other formats.
     */
    String fromDate="",toDate="";
    /**
     * 1 means the next picked date goes to the from side; any other value, including the initial
     * 0, sends it to the to side.
     */
    int flagDate=0;

    private String mParam1;
    private String mParam2;
    /**
     * Created lazily by getTicketApprovalList and shut down in onDestroy; null means no queue
     * exists yet.
     */
    private RequestQueue requestQueue;

    public FragmentTabTicket() {
    }

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2 so that onCreate can read them back,
     * including after the system recreates the fragment.
     */
    public static FragmentTabTicket newInstance(String param1, String param2) {
        FragmentTabTicket fragment = new FragmentTabTicket();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // initView runs on every resume, so listeners and the adapter are rebound each time the
        // fragment comes back.
        initView();
        isFirstTime=true;
        // true gives one month back and false one month ahead, so the default range spans about
        // two months centred on today.
        String getdate=getPreviousMonthDate(true);
        String getdate1=getPreviousMonthDate(false);

        Log.d("getdate--",""+getdate);
        Log.d("getdate++",""+getdate1);

        fromDate=getdate;
        toDate=getdate1;

        // The dd/MM/yyyy strings are parsed back and shown as "dd MMM yyyy"; if parsing fails the
        // exception is swallowed, and the labels keep the today text set by initView.
        try {
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            Date fromDate=df.parse(getdate);
            Date toDate=df.parse(getdate1);

            String newFromDate=sdf.format(fromDate);
            String newToDate=sdf.format(toDate);

            textViewfromDate.setText(""+newFromDate);
            textViewToDate.setText(""+newToDate);
        }catch (Exception e){

        }

        // TicketStatus 0 asks for the tickets in every state.
        getTicketApprovalList("0");
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts pending requests so no response reaches this fragment's views
        // after destruction; nulling it makes a later fetch build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // loginRes must be set before any fetch, because getParams reads its company and employee
        // ids when the request is sent.
        loginRes = getUSerData();
        generalFunc = new GeneralFunctions(getContext());
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ticket_profile, container, false);
        // The toolbar title is set each time the view is created, so returning from the back stack
        // restores it.
        getParentActivity().setToolBar(getResources().getString(R.string.menu_ticketSystem));

        return rootView;
    }


    /**
     * Looks up the views, wires every clickable label to a new setOnClickLis, and attaches the
     * adapter to the shared list.
     */
    private void initView() {
        textViewfromDate = rootView.findViewById(R.id.textviewFromDate);
        textViewToDate = rootView.findViewById(R.id.textviewToDate);
        textViewDateRange = rootView.findViewById(R.id.textViewDateRange);
        textViewNoData = rootView.findViewById(R.id.textViewNoData);
        buttonChange = rootView.findViewById(R.id.buttonChange);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        DateFormat simple2DateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date todaydate = new Date();
        String presentDate = simple2DateFormat.format(todaydate);

        // Shows today as dd-MMM-yyyy; onResume overwrites this with the default from date unless
        // its parse fails.
        textViewfromDate.setText(presentDate);
        Log.d("getdatess", "call00");
        textViewfromDate.setOnClickListener(new setOnClickLis());
        textViewToDate.setOnClickListener(new setOnClickLis());
        buttonChange.setOnClickListener(new setOnClickLis());

        closeTxtView =rootView.findViewById(R.id.closeTxtView);
        openTxtView =rootView.findViewById(R.id.openTxtView);
        onholdTxtView =rootView.findViewById(R.id.onholdTxtView);
        noRecordTxtView =rootView.findViewById(R.id.noOnHoldRecordTxtView);

        closeTxtView.setOnClickListener(new setOnClickLis());
        openTxtView.setOnClickListener(new setOnClickLis());
        onholdTxtView.setOnClickListener(new setOnClickLis());

        onHoldTicketRecycView = rootView.findViewById(R.id.tickRecycView);
        ticketApprovalAdapter = new TicketApprovalAdapter(approvalModelArrayList,getContext());
        onHoldTicketRecycView.setAdapter(ticketApprovalAdapter);
        onHoldTicketRecycView.setLayoutManager(new LinearLayoutManager(getContext()));
        ticketApprovalAdapter.clickOnTicketList(this);

        // addTicketImgView is a static view on MainActivity; this fragment replaces its listener
        // on every resume so a tap opens TicketCreateActivity.
        MainActivity.addTicketImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartActProcess(getContext()).startAct(TicketCreateActivity.class);
            }
        });
    }


    /**
     * monthOfYear is zero-based, hence the +1 in both formats.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Zero-padded to match the dd/MM/yyyy of getPreviousMonthDate; e.g. day 5 and monthOfYear
        // 2 give "05/03/" plus the year for the request, while the label shows the unpadded "5-3-"
        // plus the year.
        String pickedDate = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year);
        // Only the variable is updated here; the list is not reloaded until the change button is
        // pressed.
        if (flagDate == 1) {
            textViewfromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            fromDate = pickedDate;
        } else {
            textViewToDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            toDate = pickedDate;
        }
        Log.d("getdatess", dayOfMonth + " " + (monthOfYear + 1) + " " + year);
    }


    @Override
    public void clickOnTicketList(int pos) {

    }

    /**
     * Serves pages straight from the given list: getItem(n) returns element n and the page count
     * is the list size, so an index outside the list throws.
     */
    public class MyPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    /**
     * month is a zero-based index into the default locale's month names, e.g. 0 gives "January" in
     * an English locale; values outside 0 to 11 throw.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }


    /**
     * status is sent as TicketStatus: "0" from resume and the change button, "1", "2" and "3" from
     * the open, on-hold and close tabs.
     */
    private void getTicketApprovalList(String status) {

        // Offline, no request is made and the list keeps its current rows while the alert is
        // shown.
        if (InternetUtils.isInternetIsConnected(getParentActivity())) {
            Log.d("passstatus",""+status);

            // The request queue is created on the first call and shared by later calls; a pending
            // request is dropped.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getContext());
            }
            RequestQueue rq = requestQueue;
            // Requests are tagged with this fragment at setTag below; because the response appends
            // into the shared list, a late reply for a previous status would otherwise mix its
            // rows with the new ones.
            rq.cancelAll(this);
            // Clearing before sending means the response handler can simply append; the rows
            // vanish at once, even if the request then fails.
            if (approvalModelArrayList.size() > 0) {
                approvalModelArrayList.clear();
                ticketApprovalAdapter.notifyDataSetChanged();
            }


            // The base URL comes from preferences at call time, so a changed MAINURL takes effect
            // on the next fetch.
            final String webUrl = Pref.getString(getContext(),PrefKey.MAINURL) + AppConstant.URL + "/TicketApplicationStatus";
            Log.d("webUrlcall",webUrl);

            StringRequest request = new StringRequest(Request.Method.POST, webUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("ticketcreateResponse", response);

                    // The string returned by getStrObjectFromXML is what gets parsed as JSON; an
                    // empty result skips parsing and shows the no-record label.
                    if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                        Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                        try {
                            JSONObject json = new JSONObject(generalFunc.getStrObjectFromXML(response));
                            Log.d("ticketcreateResponse", json.toString());
                            // This local status shadows the method parameter; inside onResponse it
                            // is the server's "status" field, not the requested ticket status.
                            String status = generalFunc.getJsonValue(json, "status");
                            String msg = generalFunc.getJsonValue(json, "msg");

                            // Only a "true" status, in any letter case, is read as success;
                            // anything else, including a missing field, goes to the else branch
                            // that empties the list.
                            if (status != null && status.equalsIgnoreCase("true")) {
                                isFirstTime=false;
                                JSONArray jsonArray = generalFunc.getJsonArray("data", json);
                                // A null or empty data array counts as no records.
                                if (jsonArray != null && jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = generalFunc.getJsonObject(jsonArray, i);

                                        TicketApprovalModel approvalModel = new TicketApprovalModel();

                                        approvalModel.setAppliedByName(generalFunc.getJsonValue(object, "AppliedByName"));
                                        approvalModel.setEmp_Full_Name(generalFunc.getJsonValue(object, "Emp_Full_Name"));
                                        approvalModel.setCmp_ID(generalFunc.getJsonValue(object, "Cmp_ID"));
                                        approvalModel.setEmp_ID(generalFunc.getJsonValue(object, "Emp_ID"));
                                        approvalModel.setTicket_App_ID(generalFunc.getJsonValue(object, "Ticket_App_ID"));
                                        approvalModel.setTicket_Description(generalFunc.getJsonValue(object, "Ticket_Description"));
                                        approvalModel.setTicket_Priority(generalFunc.getJsonValue(object, "Ticket_Priority"));
                                        approvalModel.setTicket_Type(generalFunc.getJsonValue(object, "Ticket_Type"));
                                        approvalModel.setTicket_Status(generalFunc.getJsonValue(object, "Ticket_Status"));
                                        approvalModel.setTicket_Dept_ID(generalFunc.getJsonValue(object, "Ticket_Dept_ID"));
                                        approvalModel.setTicket_Type_ID(generalFunc.getJsonValue(object, "Ticket_Type_ID"));
                                        approvalModel.setTicket_Priority_ID(generalFunc.getJsonValue(object, "Ticket_Priority_ID"));
                                        approvalModel.setImage_Path(generalFunc.getJsonValue(object, "Image_Path"));
                                        String getDate=generalFunc.getJsonValue(object, "Ticket_Gen_Date");
                                        Log.d("getDatecall",""+getDate);

                                        approvalModel.setTicket_Gen_Date(getDate);

                                        // Rows are appended in the server's order; the single
                                        // notify after the loop redraws the list once.
                                        approvalModelArrayList.add(approvalModel);
                                    }

                                    ticketApprovalAdapter.notifyDataSetChanged();
                                    noRecordTxtView.setVisibility(View.GONE);
                                }else {
                                    approvalModelArrayList.clear();
                                    ticketApprovalAdapter.notifyDataSetChanged();
                                    noRecordTxtView.setVisibility(View.VISIBLE);
                                }
                            }else {
                                isFirstTime=false;
                                approvalModelArrayList.clear();
                                ticketApprovalAdapter.notifyDataSetChanged();
                                noRecordTxtView.setVisibility(View.VISIBLE);
                                Log.d("status", "false");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isFirstTime=false;
                            noRecordTxtView.setVisibility(View.VISIBLE);
                            AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                        }
                    }else {
                        isFirstTime=false;
                        noRecordTxtView.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                // Network or HTTP failures only show the no-record label; the list is already
                // empty from the clear made before sending.
                @Override
                public void onErrorResponse(VolleyError error) {
                    noRecordTxtView.setVisibility(View.VISIBLE);
                    isFirstTime=false;
                    Log.d("ERROR", "error => " + error.toString());

                }
            }) {
                // Volley calls this when it builds the body, so fromDate and toDate are read at
                // send time, not when the request object is made.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // The "" + prefix turns whatever the getters return into text, and a null
                    // becomes "null".
                    params.put("CmpID", "" + loginRes.getCmp_ID());
                    params.put("EmpID", "" + loginRes.getEmp_ID());
                    params.put("TicketStatus", "" + status);
                    // The first load uses the default range; later loads use the picked dates
                    if (isFirstTime)
                    params.put("FromDate", fromDate);
                    else
                        params.put("FromDate", "" + fromDate);

                    // This follows the same rule as FromDate: the default range while isFirstTime
                    // is true, otherwise the picked to date in dd/MM/yyyy.
                    if (isFirstTime)
                        params.put("Todate", toDate);

                    else
                        params.put("Todate", "" + toDate);


                    Log.d("ticketcloseparams", "" + params);

                    return params;
                }
            };

            // The tag is what cancelAll(this) matches on the next fetch.
            request.setTag(this);
            request.setShouldCache(true);
            // 60000 ms timeout, one retry and backoff multiplier 1.0, so the retry also waits up
            // to 60 seconds, about two minutes worst case.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            rq.add(request);

        } else {
            InternetUtils.showInternetAlert(getParentActivity(), false);
        }
    }


    /**
     * Opens the picker for the from side; flagDate must already be 1 so that onDateSet stores the
     * result in fromDate.
     */
    public void FromDate() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);

        try {
        // The picker always opens on today, not on the currently chosen from date.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dpd.setTitle("From Date");
            /*  Highlight today and the same day one week before and after */
            Calendar[] days = new Calendar[3];
            for (int i = 0; i < days.length; i++) {
                Calendar day = Calendar.getInstance();
                switch (i) {
                    case 0:

                        break;
                    case 1:
                        day.add(Calendar.WEEK_OF_YEAR, -1);
                        break;
                    case 2:
                        day.add(Calendar.WEEK_OF_YEAR, 1);
                        break;
                }
                days[i] = day;
            }
            dpd.setHighlightedDays(days);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            // The earliest selectable day is seven years before today.
            calendar.add(Calendar.YEAR, -7);

            dpd.setMinDate(calendar);
            // now is also the latest selectable day, so future dates cannot be picked.
            dpd.setMaxDate(now);
            dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        } catch (Exception p) {
            p.printStackTrace();
        }
    }


    /**
     * Same picker as FromDate, titled for the to side; flagDate is 2 when this runs, so onDateSet
     * writes toDate.
     */
    public void ToDate() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        try {

            DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dpd.setTitle("To Date");
            /*  Highlight today and the same day one week before and after */
            Calendar[] days = new Calendar[3];
            for (int i = 0; i < days.length; i++) {
                Calendar day = Calendar.getInstance();
                switch (i) {
                    case 0:

                        break;
                    case 1:
                        day.add(Calendar.WEEK_OF_YEAR, -1);
                        break;
                    case 2:
                        day.add(Calendar.WEEK_OF_YEAR, 1);
                        break;
                }
                days[i] = day;
            }
            dpd.setHighlightedDays(days);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            calendar.add(Calendar.YEAR, -7);

            dpd.setMinDate(calendar);
            dpd.setMaxDate(now);
            // Both pickers use the same dialog tag; failures here are dropped without logging.
            dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        } catch (Exception p) {

        }
    }

    /**
     * One handler class serves all five clickable views and tells them apart by view id.
     */
    public class setOnClickLis implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                // Each tab click gives its own label the accent background, greys the other two
                // with white text, then reloads for that tab's status.
                case R.id.openTxtView:
                    openTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));

                    onholdTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    closeTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));


                    onholdTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    closeTxtView.setTextColor(getContext().getResources().getColor(R.color.white));

                    getTicketApprovalList("1");

                    break;

                case R.id.onholdTxtView:
                    onholdTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                    openTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    closeTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));

                    openTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    closeTxtView.setTextColor(getContext().getResources().getColor(R.color.white));

                    getTicketApprovalList("2");


                    break;

                case R.id.closeTxtView:

                    closeTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                    openTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    onholdTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));

                    openTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    onholdTxtView.setTextColor(getContext().getResources().getColor(R.color.white));

                    getTicketApprovalList("3");

                    break;

                case R.id.textviewFromDate:
                    flagDate = 1;
                    FromDate();
                    break;

                case R.id.textviewToDate:
                    flagDate = 2;
                    ToDate();
                    break;

                case R.id.buttonChange:

                    // The labels are filled by onResume or onDateSet, so this check only fails if
                    // a label was left blank; the request then uses the stored fromDate and
                    // toDate, not the label text.
                    boolean flagFrommDate=!textViewfromDate.getText().toString().isEmpty();
                    boolean flagToDate=!textViewToDate.getText().toString().isEmpty();
                    if (flagFrommDate && flagToDate)
                        getTicketApprovalList("0");
                    else
                        Toast.makeText(getContext(),"Please select date",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Returns today moved one month back (true) or forward (false) as dd/MM/yyyy; Calendar clamps
     * the day, so the 31st of a month followed by a 30-day month gives the 30th when moving
     * forward.
     */
    public String getPreviousMonthDate(boolean previous){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        Calendar cal1 = Calendar.getInstance();
        if (previous) {
            cal1.add(Calendar.MONTH, -1);
        }
        else{
            cal1.add(Calendar.MONTH, 1);
        }
        Log.d("getdate",dateFormat.format(cal1.getTime()));

        return dateFormat.format(cal1.getTime());
    }
}
