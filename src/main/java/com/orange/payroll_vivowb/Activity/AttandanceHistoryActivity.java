/*
 * Shows an employee's attendance punches for a chosen date range as a timeline grouped by day. On
 * create, the from and to labels are set to today minus 30 days and today plus 30 days. The range,
 * together with the employee and company ids from the launching intent, is posted to the
 * AttendanceHistory endpoint through Volley. The reply is unwrapped from XML into JSON, and each
 * record becomes an AttendanceHistoryModel. The list goes to the static TimeLineConfig, whose
 * headerList then backs the adapter built in setUpRecyclerView. Tapping a date label opens a
 * picker that rewrites that label; the change button resends the request, and the toolbar search
 * filters the loaded adapter.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceHistoryModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.swipetimeline.ImageLoadingEngine;
import com.orange.payroll_vivowb.swipetimeline.TimeLineConfig;
import com.orange.payroll_vivowb.swipetimeline.TimelineGroupType;
import com.orange.payroll_vivowb.swipetimeline.TimelineObject;
import com.orange.payroll_vivowb.swipetimeline.TimelineObjectClickListener;
import com.orange.payroll_vivowb.swipetimeline.VerticalRecyclerViewAdapter;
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
import org.json.JSONObject;

/**
 * Acts as the listener for its own views, the date picker and the timeline; the item and timeline
 * click callbacks have empty bodies, so taps on rows trigger nothing here.
 */
public class AttandanceHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, TimelineObjectClickListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private LinearLayoutManager verticalLinearLayoutManager;
    VerticalRecyclerViewAdapter verticalRecyclerViewAdapter;
    ArrayList<String> items = new ArrayList<String>();
    RecyclerView RecycViewAttendanceHistory;
    /**
     * Reused across loads: a response with status true clears it before refilling, so a reload
     * does not append to the previous range's records.
     */
    ArrayList<TimelineObject> attandanceArrList = new ArrayList<>();
    private LinearLayoutManager recyclerViewLayoutManager;
    EmployeeDetailResponseModel employeeDetailResponseModel;
    GeneralFunctions generalFunc;
    /**
     * Filled inside getParams from the intent extras "Emp_ID" and "Cmp_ID", defaulting to 0 when
     * an extra is absent.
     */
    int empId, cmpId;
    TextView nodataTxtView, textViewfromDate, textViewToDate,textViewDateRange;
    ProgressBar attandanceProgress;
    FrameLayout container;
    DateFormat ToDateFormat;
    Button buttonChange;
    SearchView searchView;
    LoginResp.DataBean loginResp;
    SearchView search;
    /**
     * Static, so it holds the value from the login data of the most recently created instance and
     * can be read through the class.
     */
    public static int is_vertical;
    /**
     * 0 until a label is tapped, then 1 for the from label and 2 for the to label; onDateSet
     * writes the from label only when this is 1, and any other value writes the to label.
     */
    int flagDate = 0;
    /**
     * Created lazily by the first request and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attandance_list);
        setToolBar(getResources().getString(R.string.attendance_history));
        generalFunc = new GeneralFunctions(getActContext());
        nodataTxtView = (TextView) findViewById(R.id.nodataTxtView);
        attandanceProgress = (ProgressBar) findViewById(R.id.attandanceProgress);
        container = (FrameLayout) findViewById(R.id.container);
        textViewfromDate = findViewById(R.id.textviewFromDate);
        textViewToDate = findViewById(R.id.textviewToDate);
        buttonChange = (Button) findViewById(R.id.buttonChange);


        // from date
        Calendar newCal = Calendar.getInstance();
        // The pattern "dd MMM yyyy" is what FromDate, ToDate and getParams parse the labels with,
        // so the labels must keep exactly this form.
        DateFormat fdate = new SimpleDateFormat("dd MMM yyyy");
        // For example, if today is 15 Jul the from label shows 15 Jun, and the to label below
        // shows 14 Aug.
        newCal.add(Calendar.DATE, -30);
        Date dates = newCal.getTime();
        textViewfromDate.setText(fdate.format(dates));
        //to date
        Calendar newCal2 = Calendar.getInstance();
        newCal2.add(Calendar.DATE, 30);
        Date dates2 = newCal2.getTime();
        // Kept as a field because onDateSet formats the picked date for either label with it.
        ToDateFormat = new SimpleDateFormat("dd MMM yyyy");
        textViewToDate.setText(ToDateFormat.format(dates2));


        textViewfromDate.setOnClickListener(this);
        textViewToDate.setOnClickListener(this);
        buttonChange.setOnClickListener(this);


        employeeDetailResponseModel = (EmployeeDetailResponseModel) getIntent().getSerializableExtra("EmployeeDetails");
        loginResp = getUSerData();
        // Read once here from the stored login data.
        is_vertical = loginResp.getIsVertical();

        RecycViewAttendanceHistory = (RecyclerView) findViewById(R.id.RecycViewAttendanceHistory);
        RecycViewAttendanceHistory.setHasFixedSize(false);
        // This layout manager only covers the empty list; setUpRecyclerView replaces it when data
        // arrives.
        RecycViewAttendanceHistory.setLayoutManager(new LinearLayoutManager(this));

        // Without a connection only the alert is shown, and the list stays empty until the change
        // button succeeds.
        if (InternetUtils.isInternetIsConnected(this)) {
            AttendanceVolleyRequest();
        } else {
            InternetUtils.showInternetAlert(this, false);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textviewFromDate) {
            flagDate = 1;
            FromDate();
        } else if (view.getId() == R.id.textviewToDate) {
            flagDate = 2;
            ToDate();

        } else if (view.getId() == R.id.buttonChange) {
            // Relaxes the current thread's StrictMode policy to permit everything before
            // reloading; the request itself is still queued through Volley like the first load.
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(this)) {
                    AttendanceVolleyRequest();
                } else {
                    InternetUtils.showInternetAlert(this, false);
                }
            }
        }
    }

    /**
     * Parses the label text back into a date so the picker opens on the date shown; if the text
     * does not parse, the exception is printed and no dialog opens.
     */
    public void FromDate() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd MMM yyyy");
        try {
            now.setTime(simpleDate.parse(textViewfromDate.getText().toString()));
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR),  // Initial year selection
                    now.get(Calendar.MONTH), // Initial month selection
                    now.get(Calendar.DAY_OF_MONTH) // Inital day selection
            );
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dpd.setTitle("From Date");

            // Highlight today and the same day one week before and after
            Calendar week1 = Calendar.getInstance();
            Calendar week2 = Calendar.getInstance();
            week2.add(Calendar.WEEK_OF_YEAR, -1);
            Calendar week3 = Calendar.getInstance();
            week3.add(Calendar.WEEK_OF_YEAR, 1);
            dpd.setHighlightedDays(new Calendar[]{week1, week2, week3});
            dpd.show(getSupportFragmentManager(), "Datepickerdialog");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as FromDate, starting from the to label.
     */
    public void ToDate() {
        Calendar now = Calendar.getInstance();

        SimpleDateFormat simpleDate = new SimpleDateFormat("dd MMM yyyy");
        try {

            now.setTime(simpleDate.parse(textViewToDate.getText().toString()));

            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR),  // Initial year selection
                    now.get(Calendar.MONTH), // Initial month selection
                    now.get(Calendar.DAY_OF_MONTH) // Inital day selection
            );
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dpd.setTitle("To Date");
            Calendar week1 = Calendar.getInstance();
            Calendar week2 = Calendar.getInstance();
            week2.add(Calendar.WEEK_OF_YEAR, -1);
            Calendar week3 = Calendar.getInstance();
            week3.add(Calendar.WEEK_OF_YEAR, 1);
            dpd.setHighlightedDays(new Calendar[]{week1, week2, week3});
            dpd.show(getSupportFragmentManager(), "Datepickerdialog");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged; day 5 with month 7
     * formats as "05 Aug" followed by the year. Picking a date only rewrites the label; the list
     * reloads when the change button is pressed.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String formatteddate = ToDateFormat.format(c.getTime());
        if (flagDate == 1) {
            textViewfromDate.setText(formatteddate);
        } else {
            textViewToDate.setText(formatteddate);
        }
    }

    /**
     * Treats the text as epoch milliseconds and formats it with Android's DateFormat pattern
     * syntax; text that is not a plain number throws NumberFormatException.
     */
    public static String convertDate(String timeStamp, String format) {
        long timestampTime = Long.parseLong(timeStamp);
        return android.text.format.DateFormat.format(format, timestampTime).toString();
    }

    /**
     * Shows the progress dialog first; the success, empty, failure, exception and network error
     * branches each dismiss it.
     */
    private void AttendanceVolleyRequest() {
        showProgressDialog(this, "", "");
        // The request queue is created on the first load and reused afterwards.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActContext());
        }
        RequestQueue queue = requestQueue;
        // The endpoint is the base URL saved in preferences, then AppConstant.URL, then
        // "/AttendanceHistory".
        String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/AttendanceHistory";
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String strResponse = generalFunc.getStrObjectFromXML(response);
                    // An empty unwrapped reply becomes null, which makes the JSONObject
                    // constructor throw, so the catch below handles it.
                    if (strResponse.equalsIgnoreCase("")) {
                        strResponse = null;
                    } else {
                        strResponse = generalFunc.getStrObjectFromXML(response);
                    }
                    JSONObject jobj = new JSONObject(strResponse);

                    String status = generalFunc.getJsonValue(jobj, "status");
                    String msg = generalFunc.getJsonValue(jobj, "msg");

                    // status is compared as text, case-insensitively, so only a "true" string
                    // counts as success.
                    if (status != null && status.equalsIgnoreCase("true")) {
                        JSONArray jarray = generalFunc.getJsonArray("data", jobj);

                        if (attandanceArrList != null && attandanceArrList.size() > 0) {
                            attandanceArrList.clear();
                        }

                        if (jarray != null && jarray.length() > 0) {
                            nodataTxtView.setVisibility(View.GONE);
                            attandanceProgress.setVisibility(View.GONE);
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject obj = generalFunc.getJsonObject(jarray, i);
                                // IO_Datetime carries epoch milliseconds inside text; keep only the digits
                                long timesmat = Long.parseLong(generalFunc.getJsonValue(obj, "IO_Datetime").replaceAll("[^0-9]", ""));
                                Date date = new Date(timesmat);
                                String dtStart = generalFunc.getJsonValue(obj, "IO_Datetime");
                                dtStart.substring(dtStart.indexOf("(") + 1, dtStart.indexOf(")"));
                                // The time shown is built from getHours and getMinutes in the
                                // device's default time zone without zero padding, so 09:05
                                // appears as "9:5".
                                attandanceArrList.add(new AttendanceHistoryModel(Long.parseLong(generalFunc.getJsonValue(obj, "IO_Datetime").replaceAll("[^0-9]", "")), generalFunc.getJsonValue(obj, "In_Out_Flag"), "http://www.pics4learning.com/images/categories/cat-biome-360.jpg", generalFunc.getJsonValue(obj, "Location"), date.getHours() + ":" + date.getMinutes(), generalFunc.getJsonValue(obj, "Vertical_Name"), generalFunc.getJsonValue(obj, "SubVertical_Name")));
                            }
                            // Must run before setUpRecyclerView, because the adapter built there
                            // reads TimeLineConfig.headerList, which this call fills grouped by
                            // day.
                            setData(attandanceArrList, TimelineGroupType.DAY);
                            // Registers this activity with the shared TimeLineConfig as the
                            // timeline click listener.
                            addOnClickListener(AttandanceHistoryActivity.this);
                            setUpRecyclerView();
                            dismissProgressDialog();
                        } else {
                            // With an empty data array the server message is shown in place of the
                            // list, and the list view is hidden.
                            dismissProgressDialog();
                            nodataTxtView.setVisibility(View.VISIBLE);
                            nodataTxtView.setText(msg);
                            RecycViewAttendanceHistory.setVisibility(View.GONE);
                        }
                    } else {
                        dismissProgressDialog();
                        nodataTxtView.setVisibility(View.VISIBLE);
                        nodataTxtView.setText(msg);
                        RecycViewAttendanceHistory.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Parse failures only close the dialog and print the trace; the screen keeps
                    // whatever it showed before.
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures only close the dialog; no message is shown.
                dismissProgressDialog();
            }
        }) {
            // Runs when Volley builds the request body, so it sends the label dates as they are at
            // that point.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                empId = getIntent().getIntExtra("Emp_ID", 0);
                cmpId = getIntent().getIntExtra("Cmp_ID", 0);
                params.put("EmpID", empId + "");
                params.put("CmpID", cmpId + "");
                // Converts the label from "dd MMM yyyy" to "dd/MM/yyyy" with the two patterns
                // passed, so "15 Jul" followed by a year is sent as "15/07/" followed by that
                // year.
                params.put("FromDate", formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewfromDate.getText().toString()));
                params.put("Todate", formateDateFromstring("dd MMM yyyy", "dd/MM/yyyy", textViewToDate.getText().toString()));
                Log.i("attendanceHistoryparams", params + "");
                return params;
            }
        };
        // Allows a 60 second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        sr.setShouldCache(true);
        sr.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);
    }

    /**
     * This and the accessors below only delegate to the static TimeLineConfig, so any setting made
     * through them applies wherever TimeLineConfig is read, not just to this screen.
     */
    public void addOnClickListener(TimelineObjectClickListener timelineObjectClickedListener) {
        TimeLineConfig.addOnClickListener(timelineObjectClickedListener);
    }

    public void setImageLoadEngine(ImageLoadingEngine imageLoadEngine) {
        TimeLineConfig.setImageLoadEngine(imageLoadEngine);
    }

    /**
     * Replaces the data held in TimeLineConfig and groups it by the given type; this screen always
     * passes DAY.
     */
    public void setData(ArrayList<TimelineObject> timelineResponse, TimelineGroupType timeLineType) {
        TimeLineConfig.setData(timelineResponse, timeLineType);
    }

    public void clearData() {
        TimeLineConfig.clearData();
    }

    public void setTimelineHeaderSize(int timelineHeaderSize) {
        TimeLineConfig.setTimelineHeaderSize(timelineHeaderSize);
    }

    public int getTimelineHeaderSize() {
        return TimeLineConfig.getTimelineHeaderSize();
    }

    public void setTimelineHeaderTextColour(String timelineHeaderTextColour) {
        TimeLineConfig.setTimelineHeaderTextColour(timelineHeaderTextColour);
    }

    public String getTimelineHeaderTextColour() {
        return TimeLineConfig.getTimelineHeaderTextColour();
    }

    public void setTimelineHeaderBackgroundColour(String timelineHeaderBackgroundColour) {
        TimeLineConfig.setTimelineHeaderBackgroundColour(timelineHeaderBackgroundColour);
    }

    public String getTimelineHeaderBackgroundColour() {
        return TimeLineConfig.getTimelineHeaderBackgroundColour();
    }

    public void setTimelineIndicatorBackgroundColour(String timelineIndicatorBackgroundColour) {
        TimeLineConfig.setTimelineIndicatorBackgroundColour(timelineIndicatorBackgroundColour);
    }

    public String getTimelineIndicatorBackgroundColour() {
        return TimeLineConfig.getTimelineIndicatorBackgroundColour();
    }

    public void setTimelineIndicatorLineColour(String timelineIndicatorLineColour) {
        TimeLineConfig.setTimelineIndicatorLineColour(timelineIndicatorLineColour);
    }

    public String getTimelineIndicatorLineColour() {
        return TimeLineConfig.getTimelineIndicatorLineColour();
    }

    public void setTimelineCardTextSize(int timelineCardTextSize) {
        TimeLineConfig.setTimelineCardTextSize(timelineCardTextSize);
    }

    public int getTimelineCardTextSize() {
        return TimeLineConfig.getTimelineCardTextSize();
    }

    public void setTimelineCardTextColour(String timelineCardTextColour) {
        TimeLineConfig.setTimelineCardTextColour(timelineCardTextColour);
    }

    public String getTimelineCardTextColour() {
        return TimeLineConfig.getTimelineCardTextColour();
    }

    public void setTimelineCardTextBackgroundColour(String timelineCardTextBackgroundColour) {
        TimeLineConfig.setTimelineCardTextBackgroundColour(timelineCardTextBackgroundColour);
    }

    public String getTimelineCardTextBackgroundColour() {
        return TimeLineConfig.getTimelineCardTextBackgroundColour();
    }

    /**
     * Builds a new adapter over TimeLineConfig.headerList on every successful load. The layout
     * manager is set twice, and the vertical one set last is the one the list uses.
     */
    private void setUpRecyclerView() {
        RecycViewAttendanceHistory.setVisibility(View.VISIBLE);
        nodataTxtView.setVisibility(View.GONE);
        recyclerViewLayoutManager = new LinearLayoutManager(getActContext());
        RecycViewAttendanceHistory.setLayoutManager(recyclerViewLayoutManager);
        verticalRecyclerViewAdapter = new VerticalRecyclerViewAdapter(getActContext(), TimeLineConfig.headerList);
        verticalLinearLayoutManager = new LinearLayoutManager(getActContext(), LinearLayoutManager.VERTICAL, false);
        (RecycViewAttendanceHistory).setLayoutManager(verticalLinearLayoutManager);
        RecycViewAttendanceHistory.setAdapter(verticalRecyclerViewAdapter);
    }

    /**
     * The search box filters whichever adapter the last successful load built.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.
                setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Before any data has loaded there is no adapter, so the query is ignored.
                if (verticalRecyclerViewAdapter == null) {
                    return false;
                }
                // The filter result comes back through the listener, and setResult then switches
                // between the list and the no-data text.
                verticalRecyclerViewAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        setResult();
                    }
                });
                // Returning false leaves the default handling of the submit action in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Same null guard as on submit, since typing can start before the first load
                // finishes.
                if (verticalRecyclerViewAdapter == null) {
                    return false;
                }
                verticalRecyclerViewAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        setResult();
                    }
                });
                // Also returns false, so the SearchView applies its default handling of text
                // changes.
                return false;
            }
        });
        return true;
    }

    /**
     * When the filter matches nothing, the no-data text is shown with whatever text it last held,
     * such as an earlier server message.
     */
    public void setResult() {
        if (verticalRecyclerViewAdapter.contactListFiltered.size() == 0) {
            nodataTxtView.setVisibility(View.VISIBLE);
            RecycViewAttendanceHistory.setVisibility(View.GONE);
        } else {
            nodataTxtView.setVisibility(View.GONE);
            RecycViewAttendanceHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        // searchView is assigned in onCreateOptionsMenu. While the search box is expanded, back
        // collapses it instead of leaving the screen.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Choosing the search item is consumed here without further action; the home arrow goes
     * through onBackPressed so an expanded search collapses first.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_search: {

            }
            break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onTimelineObjectClicked(TimelineObject timelineObject) {

    }

    @Override
    public void onTimelineObjectLongClicked(TimelineObject timelineObject) {

    }

    /**
     * Returns the activity itself; GeneralFunctions, the request queue and the adapter all receive
     * this context.
     */
    public Context getActContext() {
        return AttandanceHistoryActivity.this;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not processed after the
        // screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
