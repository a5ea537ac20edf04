/*
 * Lists the signed-in employee's claim applications for one status code and a date range, fetched
 * by a form POST to the ClaimApplicationRecords endpoint and shown in a RecyclerView. onCreateView
 * inflates the layout and calls initView, which wires the views and programmatically clicks the
 * Open label, so the first fetch starts during setup. The status labels, the change button and the
 * two date pickers all share the status, fromDate, toDate and isFirstTime fields. Every fetch goes
 * through getClaimList, which empties claimRecordModelList and refills it from the response.
 * Tapping a row, or the host activity's add icon, opens ClaimApplicationDetailListActivity.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Activity.ClaimApplicationDetailListActivity;
import com.orange.payroll_vivowb.Adapter.ClaimAdapter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimRecordModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentClaim#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentClaim extends BaseFragment implements ClaimAdapter.setOnClickLis, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    /**
     * Keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Today's date as dd/MM/yyyy, filled in onCreateView.
     */
    private String currentDate;

    MainActivity mainActivity;
    GeneralFunctions generalFunc;
    /**
     * Picks the label that the next onDateSet writes to: 1 means the From label. Any other value,
     * including the initial 0, writes the To label.
     */
    int flagDate = 0;
    ProgressBar eventProgress;
    LoginResp.DataBean loginRes;
    TextView textViewfromDate, textViewToDate;
    DateFormat ToDateFormat;
    private TextView txtvwNoData;
    private View rootView;

    /**
     * While true, getParams sends fromDate and toDate in dd/MM/yyyy. Every response path (success,
     * false status, bad JSON, empty body or network error) sets it to false, so later requests
     * send the labels' dd MMM yyyy text instead. onResume sets it back to true.
     */
    boolean isFirstTime = true;
    Button buttonChange;
    /**
     * Default range in dd/MM/yyyy, produced by getPreviousMonthDate.
     */
    String fromDate = "", toDate = "";
    /**
     * Status code of the selected label ("P", "A" or "R"), reused when the change button
     * refetches.
     */
    String status;
    TextView closeTxtView, openTxtView, onholdTxtView;
    RecyclerView recyclerView;
    ClaimAdapter adapter;
    /**
     * The same list instance is handed to ClaimAdapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<ClaimRecordModel> claimRecordModelList = new ArrayList<>();
    /**
     * Created lazily by the first connected getClaimList call and stopped in onDestroy.
     */
    private RequestQueue requestQueue;


    public FragmentClaim() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentClaim.
     */
    public static FragmentClaim newInstance(String param1, String param2) {
        // The arguments go into a Bundle so that they survive when the framework re-creates the
        // fragment. onCreate reads them back.
        FragmentClaim fragment = new FragmentClaim();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_claim, container, false);
        getParentActivity().setToolBar(getResources().getString(R.string.menu_claim));
        Date currentTime = null;
        // CurrentDateAndTime must return text in dd/MM/yyyy HH:mm:ss. The parsed Date is then
        // reformatted with only the day pattern, which drops the time.
        String strCurrentDate = CurrentDateAndTime();
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            currentTime = simpleDateFormat.parse(strCurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        sdf1.format(currentTime);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = sdf2.format(currentTime);

        // addTicketImgView is a static view on MainActivity. This fragment makes it visible and
        // replaces its click listener, which opens the detail activity with isApicall "false" and
        // no claim id.
        MainActivity.addTicketImgView.setVisibility(View.VISIBLE);
        MainActivity.addTicketImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ClaimApplicationDetailListActivity.class);
                intent.putExtra("isApicall", "false");
                startActivity(intent);
            }
        });
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag so that the next request sends the recomputed dd/MM/yyyy range. No
        // request is fired from here.
        isFirstTime = true;
        // The range runs from one month before today to one month after it. The labels show the
        // same two dates parsed back and reformatted as dd MMM yyyy, the format that FromDate and
        // ToDate later parse.
        String fromDate = getPreviousMonthDate(true);
        String toDate = getPreviousMonthDate(false);
        Log.d("getdate--", "" + fromDate);
        Log.d("getdate++", "" + toDate);
        this.fromDate = fromDate;
        this.toDate = toDate;

        try {

            SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
            final Date fromDateStr = input.parse(fromDate);
            Date toDateStr1 = input.parse(toDate);

            SimpleDateFormat outputLeaveTooltip = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            String dateFrom = outputLeaveTooltip.format(fromDateStr);
            String dateTo = outputLeaveTooltip.format(toDateStr1);
            textViewfromDate.setText("" + dateFrom);
            textViewToDate.setText("" + dateTo);

        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is null if no fetch ever ran while connected. stop() halts its dispatcher
        // threads.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    private void initView() {
        generalFunc = new GeneralFunctions(getContext());
        eventProgress = (ProgressBar) rootView.findViewById(R.id.eventProgress);

        loginRes = getUSerData();

        textViewfromDate = (TextView) rootView.findViewById(R.id.tv_FromDate);
        textViewToDate = (TextView) rootView.findViewById(R.id.tv_ToDate);

        recyclerView = rootView.findViewById(R.id.recycler_claim);
        txtvwNoData = (TextView) rootView.findViewById(R.id.textViewNoData);
        buttonChange = (Button) rootView.findViewById(R.id.buttonChange);
        closeTxtView = (TextView) rootView.findViewById(R.id.closeTxtView);
        openTxtView = (TextView) rootView.findViewById(R.id.openTxtView);
        onholdTxtView = (TextView) rootView.findViewById(R.id.onholdTxtView);

        textViewfromDate.setOnClickListener(this);
        textViewToDate.setOnClickListener(this);
        buttonChange.setOnClickListener(this);
        // Each status label gets its own setOnClickLis instance; the switch on the view id inside
        // it decides the tab.
        closeTxtView.setOnClickListener(new setOnClickLis());
        openTxtView.setOnClickListener(new setOnClickLis());
        onholdTxtView.setOnClickListener(new setOnClickLis());
        // Selects the Open tab and fires its request before status is set and the adapter is
        // created; fromDate/toDate are filled just above. The request is queued, and the response
        // is handled after this method has attached the adapter.
        fromDate = getPreviousMonthDate(true);
        toDate = getPreviousMonthDate(false);
        openTxtView.performClick();


        // performClick above has already set status to "P" synchronously, so this line repeats
        // that value rather than changing it.
        status = "P";
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        // The adapter shares claimRecordModelList. clickOnClaimtList registers this fragment to
        // receive row taps.
        adapter = new ClaimAdapter(getParentActivity(), claimRecordModelList);
        recyclerView.setAdapter(adapter);
        adapter.clickOnClaimtList(this);

    }

    /**
     * Starts one POST for the given status code. Without a connection it only shows the internet
     * alert and leaves the current list untouched.
     */
    private void getClaimList(String status) {

        if (InternetUtils.isInternetIsConnected(getParentActivity())) {
            // The RequestQueue is created on first use and shared by later calls.
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(getContext());
            // The list is emptied before sending, so a request that fails or is cancelled leaves
            // the screen empty. The adapter is null only during initView's first programmatic
            // click.
            claimRecordModelList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            String maiUrlDb = Pref.getString(getContext(), PrefKey.MAINURL);
            // The endpoint is built from the stored base URL, then AppConstant.URL, then the fixed
            // path.
            String webUrlcall = maiUrlDb + AppConstant.URL + "/ClaimApplicationRecords";
            Log.d("webUrlcall", webUrlcall);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, webUrlcall,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("claimresponse", response);
                            // The result is parsed as a JSON object. An empty string skips parsing
                            // and only shows the no-data label.
                            String obj = generalFunc.getStrObjectFromXML(response);
                            if (!obj.equalsIgnoreCase("")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                    String status = generalFunc.getJsonValue(jsonObject, "status");
                                    generalFunc.getJsonValue(jsonObject, "msg");

                                    // Only "true", in any letter case, counts as success. A null
                                    // or any other status clears the list and shows the no-data
                                    // label.
                                    if (status != null && status.equalsIgnoreCase("true")) {
                                        isFirstTime = false;
                                        // Each element of "data" becomes one ClaimRecordModel,
                                        // appended in array order. Claim_App_Status is stored as
                                        // the model's status, which clickOnClaimtList later
                                        // forwards.
                                        JSONArray dataArray = generalFunc.getJsonArray("data", jsonObject);
                                        if (dataArray != null && dataArray.length() > 0) {

                                            for (int i = 0; i < dataArray.length(); i++) {
                                                JSONObject itemObj = generalFunc.getJsonObject(dataArray, i);
                                                ClaimRecordModel claimRecordModel = new ClaimRecordModel();
                                                claimRecordModel.setCode(generalFunc.getJsonValue(itemObj, "Code"));
                                                claimRecordModel.setEmpFullName(generalFunc.getJsonValue(itemObj, "Emp_Full_Name"));
                                                claimRecordModel.setAlphaEmpCode(generalFunc.getJsonValue(itemObj, "Alpha_Emp_Code"));
                                                claimRecordModel.setClaimAppDate(generalFunc.getJsonValue(itemObj, "Claim_App_Date"));
                                                claimRecordModel.setImageName(generalFunc.getJsonValue(itemObj, "Image_Name"));
                                                claimRecordModel.setStatus(generalFunc.getJsonValue(itemObj, "Claim_App_Status"));
                                                claimRecordModel.setClaimAppDoc(generalFunc.getJsonValue(itemObj, "Claim_App_Doc"));
                                                claimRecordModel.setClaimName(generalFunc.getJsonValue(itemObj, "Claim_Name"));
                                                claimRecordModelList.add(claimRecordModel);
                                            }
                                            adapter.notifyDataSetChanged();
                                            txtvwNoData.setVisibility(View.GONE);

                                        } else {
                                            // A successful status with a missing or empty data
                                            // array still clears the list and shows the no-data
                                            // label.
                                            claimRecordModelList.clear();
                                            adapter.notifyDataSetChanged();
                                            txtvwNoData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        isFirstTime = false;
                                        claimRecordModelList.clear();
                                        adapter.notifyDataSetChanged();
                                        txtvwNoData.setVisibility(View.VISIBLE);
                                        Log.d("status", "false");
                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON logs the error, shows the no-data label and
                                    // puts the parser message in a dialog.
                                    e.printStackTrace();
                                    isFirstTime = false;
                                    txtvwNoData.setVisibility(View.VISIBLE);
                                    AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                                }

                            } else {
                                isFirstTime = false;
                                txtvwNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server failure only logs the error and shows the no-data label.
                    // The list was already emptied when the request started.
                    txtvwNoData.setVisibility(View.VISIBLE);
                    isFirstTime = false;
                    Log.d("ERROR", "error => " + error.toString());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("CmpID", "" + loginRes.getCmp_ID());
                    params.put("EmpID", "" + loginRes.getEmp_ID());
                    params.put("ClaimStatus", status);
                    // Both dates follow the same flag, so FromDate and ToDate always go out in
                    // matching formats.
                    if (isFirstTime)
                        params.put("FromDate", fromDate);
                    else
                        params.put("FromDate", "" + textViewfromDate.getText().toString());
                    if (isFirstTime)
                        params.put("ToDate", toDate);
                    else
                        params.put("ToDate", "" + textViewToDate.getText().toString());
                    Log.d("claimrecordparams", "" + params);
                    return params;
                }
            };
            stringRequest.setShouldCache(true);
            int socketTimeout = 60000;
            // 60 s first timeout, one retry and backoff 1.0. Volley adds the current timeout times
            // the multiplier after a timeout, so the retry waits 60000 + 60000 = 120000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            stringRequest.setRetryPolicy(policy);
            // Cancelling everything tagged with this fragment before adding the new request means
            // only the latest tab or range selection delivers. A cancelled request reaches neither
            // listener, so its rows never mix into the list.
            requestQueue.cancelAll(FragmentClaim.this);
            stringRequest.setTag(FragmentClaim.this);
            requestQueue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(getParentActivity(), false);
        }
    }

    @Override
    public void clickOnClaimtList(int position) {
        // position indexes claimRecordModelList directly, the list the adapter displays. The
        // tapped row's Code and status go to the detail activity with isApicall "true".
        Intent intent = new Intent(getContext(), ClaimApplicationDetailListActivity.class);
        intent.putExtra("claimappid", claimRecordModelList.get(position).getCode());
        intent.putExtra("ClaimStatus", claimRecordModelList.get(position).getStatus());
        intent.putExtra("isApicall", "true");
        startActivity(intent);
    }

    /**
     * isPrev true moves today back one month and false moves it forward one month; both results
     * come back as dd/MM/yyyy. Calendar clamps the day when the target month is shorter, so the
     * 31st becomes the 30th of a 30-day month.
     */
    public String getPreviousMonthDate(boolean isPrev) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        if (isPrev) {
            calendar.add(Calendar.MONTH, -1);
        } else {
            calendar.add(Calendar.MONTH, 1);
        }
        Log.d("getdate", dateFormat.format(calendar.getTime()));
        return dateFormat.format(calendar.getTime());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_FromDate) {
            flagDate = 1;
            FromDate();

        } else if (v.getId() == R.id.tv_ToDate) {
            flagDate = 2;
            ToDate();
        } else if (v.getId() == R.id.buttonChange) {
            // Both labels must hold text before the fetch runs. The fetch reuses the status of the
            // label that is currently selected.
            boolean fromDate = !textViewfromDate.getText().toString().isEmpty();
            boolean toDate = !textViewToDate.getText().toString().isEmpty();
            if (fromDate && toDate) {
                getClaimList(status);
            } else {
                Toast.makeText(getContext(), "Please select date", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Opens the picker preset to the From label's date, which must parse as English dd MMM yyyy.
     * If it does not parse, the ParseException is only logged and no dialog appears.
     */
    public void FromDate() {
        Calendar calendar = Calendar.getInstance();
        String date = textViewfromDate.getText().toString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date d = simpleDateFormat.parse(date);
            calendar.setTime(d);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            datePickerDialog.setTitle("From Date");
            Calendar now1 = Calendar.getInstance();
            Calendar tomorrow;
            Calendar yesterday;
            yesterday = Calendar.getInstance();
            // WEEK_OF_MONTH moves by whole weeks, so these two calendars are today minus seven
            // days and today plus seven days.
            yesterday.add(Calendar.WEEK_OF_MONTH, -1);
            tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.WEEK_OF_MONTH, +1); // add 1 week

            // highlight today and the same day one week before and after
            Calendar[] disableWeekends = {now1, yesterday, tomorrow};
            datePickerDialog.setHighlightedDays(disableWeekends);
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Mirrors FromDate but reads and presets from the To label. The label that receives the picked
     * date is chosen by flagDate, which onClick set before calling here.
     */
    public void ToDate() {
        Calendar calendar = Calendar.getInstance();
        String date = textViewToDate.getText().toString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date d = simpleDateFormat.parse(date);
            calendar.setTime(d);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            datePickerDialog.setTitle("To Date");
            Calendar now1 = Calendar.getInstance();
            Calendar tomorrow;
            Calendar yesterday;
            yesterday = Calendar.getInstance();
            yesterday.add(Calendar.WEEK_OF_MONTH, -1);
            tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.WEEK_OF_MONTH, +1); // add 1 week

            // highlight today and the same day one week before and after
            Calendar[] disableWeekends = {now1, yesterday, tomorrow};
            datePickerDialog.setHighlightedDays(disableWeekends);
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from now and overwrites the month, year and day; the time of day stays but the dd
        // MMM yyyy format drops it. monthOfYear has the same zero-based form that newInstance was
        // given from Calendar.MONTH. All three fields are set before getTime recomputes, so
        // today's 31st does not roll over when a shorter month is picked.
        Calendar newDate = Calendar.getInstance();
        newDate.set(Calendar.MONTH, monthOfYear);
        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String stringTime = dateFormatter.format(newDate.getTime());
        // flagDate 1 targets the From label; 2, and also the initial 0, fall to the To label.
        if (flagDate == 1) {
            textViewfromDate.setText(stringTime);
        } else {
            textViewToDate.setText(stringTime);
        }

    }

    /**
     * Handles the three status labels. The chosen label gets the accent background, and the other
     * two get grey backgrounds with white text; the chosen label's text color is left as it was.
     * It then stores the status code and fetches: openTxtView sends "P", onholdTxtView "A" and
     * closeTxtView "R". Views with other ids do nothing.
     */
    public class setOnClickLis implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.openTxtView:
                    openTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                    onholdTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    closeTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    status = "P";
                    onholdTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    closeTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    getClaimList("P");
                    break;
                case R.id.onholdTxtView:
                    onholdTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                    openTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    closeTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    status = "A";
                    openTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    closeTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    getClaimList("A");
                    break;
                case R.id.closeTxtView:
                    closeTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                    openTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    onholdTxtView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_700));
                    status = "R";
                    openTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    onholdTxtView.setTextColor(getContext().getResources().getColor(R.color.white));
                    getClaimList("R");
                    break;
            }

        }
    }
}
