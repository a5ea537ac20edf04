/*
 * Builds an attendance home screen that wires a fragment layout, starts a background data job, and
 * fills text views, approval badges, a six-slice pie chart and six per-status date lists from the
 * JSON that job returns through onReceiveResult under numeric result codes. onCreate must cache
 * mainActivity before initView runs from onCreateView, because initView and the news callbacks
 * write to that activity's news area and read the logged-in user from it. A Volley POST loads news
 * items into newsFeedArrayList and shows or hides the activity's news count, while a SOAP geofence
 * task fills the activity's static landmark map. Tile and badge clicks open detail screens only
 * when the activity's view or approval right equals 1. compareVersionNames decides whether a
 * version result opens the update prompt, and three nested AsyncTask classes carry the same clock,
 * employee and dashboard parsing over direct SOAP calls.
 */
package com.orange.payroll_vivowb.Fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.AttandanceHistoryActivity;
import com.orange.payroll_vivowb.Activity.AttendanceRegularizationApprovalList;
import com.orange.payroll_vivowb.Activity.DashBoardDatesActivity;
import com.orange.payroll_vivowb.Activity.LeaveApprovalActivity;
import com.orange.payroll_vivowb.Activity.MonthlyAttendanceActivitynew;
import com.orange.payroll_vivowb.Activity.NewsFeedActivity;
import com.orange.payroll_vivowb.Activity.ProfileActivity;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.RealmModel.DashBoardModel;
import com.orange.payroll_vivowb.ResponseModel.CheckInOutStatusModel;
import com.orange.payroll_vivowb.ResponseModel.DashboardModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.GeoFenceLocationRecordsModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.NewsFeed;
import com.orange.payroll_vivowb.Service.InitializeUserDataService;
import com.orange.payroll_vivowb.Service.WorkerResultReceiver;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.ImageProcessor;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;
import com.orange.payroll_vivowb.VersionUpdate.WSCallerVersionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * One instance is the target of every callback that initView registers: it handles its own tile
 * clicks, chart selection, version responses and background results, so these methods all share
 * the same view fields and lists.
 */
public class FragmentHome extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener, WSCallerVersionListener, WorkerResultReceiver.Receiver {

    /**
     * Bundle keys shared by newInstance, which writes both values, and onCreate, which reads them
     * back only when arguments are present.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance of this fragment shares it; initView fills it from the package's
     * version name, and the 124 result branch compares it against the version string that comes
     * back.
     */
    public static String currentVersion;
    private View rootView;
    private int currentNotificationID = 0;
    private Bitmap icon;
    ImageView arrowImg;
    private LinearLayout weekOffLayout;
    private RelativeLayout myAttendanceLayout;
    ArrayList<DashBoardModel> YearlyList = new ArrayList<>();
    ArrayList<DashBoardModel> MonthlyList = new ArrayList<>();
    ArrayList<DashBoardModel> WeeklyList = new ArrayList<>();
    GeneralFunctions generalFunc;
    private ImageButton imgBtnAttendanceHistory;
    private Camera mCamera;
    NotificationCompat.Builder builder;
    private ViewPager viewPager;
    /**
     * Cleared at the start of each news request and filled only when the response has a true
     * status and a non-empty data array, so its size is 0 while a request is in flight; the
     * news-area click checks that size.
     */
    ArrayList<NewsFeed> newsFeedArrayList = new ArrayList<>();
    private TextView txtvwCurrentDate;

    Context mContext;
    private TextView txtvwCurrentTime;
    private TextView txtvwLastClockDate;
    private TextView txtvwLastClockTime;
    private TextView txtvwLastClockAddress;
    private TextView txtvwCurrentMonYear;
    /**
     * Each attendance status has an indicator image here and a count text in the next declaration;
     * both dashboard parsers hide the image whenever the count prints as "0.0" or is missing.
     */
    private ImageButton imgvwPresent, imgvwAbsent, imgvwLeave, imgvwOnDuty, imgvwHoliday, imgvwWeekOff;
    private TextView txtvwPresent, txtvwAbsent, txtvwLeave, txtvwOnDuty, txtvwHoliday, txtvwWeekOff, btnHomeProfile,
            txtvwLeaveApprovalBadge, txtvwRegularizationApprovalBadge, txtvwLeaveCancellationApprovalBadge;
    /**
     * Incremented once per news item whose Login_Notification equals "1" ignoring case;
     * checkDataAvailableInNews clears the news list but not this count, so it keeps adding across
     * refreshes within one fragment instance.
     */
    int notificationCounter = 0;
    private String mParam1;
    private String mParam2;
    private String notificationText;
    private String notificationTitle;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private int combinedNotificationCounter;

    /**
     * Written by the 123 branch and by EmployeeDetailAPI; both dashboard parsers read its message
     * when the dashboard model's own status is false, so that alert shows whatever employee
     * response was stored last.
     */
    EmployeeDetailResponseModel employeeDetailResponseModel;
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;

    ProgressBar dashBoardProgress;
    private CircleImageView empProfilePic;
    private LinearLayout presentLayout, leaveLayout, absentLayout, onDutyLayout, holidayLayout;
    private LinearLayout leaveApprovalBadgeLayout, regularizationApprovalBadgeLayout, leaveCancelApprovalBadgeLayout;
    private LinearLayout sideArrowLayout;
    int popupCounter = 0;
    /**
     * The six lists below are cleared and rebuilt on every successful dashboard parse, and each
     * tile click hands the matching list as a Serializable extra to the dates screen.
     */
    ArrayList<DashboardModel.DataBean> presentDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> leaveDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> absentDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> onDutyDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> holidayDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> weekOffDates = new ArrayList<>();
    /**
     * Cast from the host activity in onCreate and again in onResume; initView, the news callbacks
     * and the geofence task all reach shared views and static fields through it or through
     * MainActivity.
     */
    MainActivity mainActivity;
    LoginResp.DataBean loginResp;
    /**
     * Replaced in initView from getPriviledgeData(); the profile button scans it for the "Mobile
     * Employee Details" entry before opening the profile screen.
     */
    ArrayList<LoginResp.Data1Bean> priviledgeData = new ArrayList<>();

    /**
     * Label order matches the slot order of mAttendanceValue and of the chart colours: 0 Present,
     * 1 Leave, 2 Absent, 3 On Duty, 4 Holiday, 5 Week Off.
     */
    protected String[] mAttendanceData = {"Present", "Leave", "Absent", "On Duty", "Holiday", "Week Off"};

    private PieChart mChart;

    /**
     * Six slots that start as null; each dashboard parse assigns all six, Present to 0, Leave to
     * 1, Absent to 2, OD to 3, HO to 4 and WO to 5, before setData reads their float values.
     */
    protected Double[] mAttendanceValue = new Double[6];

    protected Typeface mTfRegular;
    protected Typeface mTfLight;

    private boolean homeViewFlag = false;
    /**
     * Not reassigned anywhere in this class, so pressing Cancel on the update dialog always sets
     * Constant.UPDATE_APPLICATION to false, and later 124 results skip the version check unless
     * that flag is set true again.
     */
    boolean isForceUpdate = true;

    ImageView refreshImgView;
    String LeaveAppCnt;
    String leaveCancelCount = "";
    String LateComer;
    JSONArray Empdata1Arr;
    /**
     * Created lazily on the first news request and reused by every later one; onDestroy stops it
     * and clears the reference so a new instance would build a fresh queue.
     */
    private RequestQueue newsQueue;
    /**
     * Replaced by a new receiver on each load and each refresh click, and each new receiver is
     * bound to this fragment, so results are handled by onReceiveResult whichever receiver carried
     * them.
     */
    WorkerResultReceiver workerResultReceiver;
    ArrayList<GeoFenceLocationRecordsModel.DataBean> geoFenceLocationsList = new ArrayList<>();

    /**
     * Stores both strings in the arguments bundle so the framework can hand them back to onCreate
     * when it re-creates the fragment; either value may be null.
     */
    public static FragmentHome newInstance(String param1, String param2) {
        FragmentHome fragment = new FragmentHome();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework re-creates fragments through a public no-argument constructor, so values must
     * travel in arguments and not in constructor parameters.
     */
    public FragmentHome() {
    }

    /**
     * Reads the optional arguments and caches the host as MainActivity; the cast throws
     * ClassCastException if the fragment is attached to any other activity type, and initView,
     * which runs later, relies on this cached reference.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        mainActivity = (MainActivity) getActivity();
        generalFunc = new GeneralFunctions(getContext());
    }

    /**
     * Inflates the layout into rootView first, because initView looks up every widget through
     * rootView and would fail if it ran before inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_homenew, container, false);
        initView();
        return rootView;
    }

    /**
     * Hands the user data and receiver to the background job; the flag is false on the first load
     * of the process and on refresh clicks, and true when Constant.isDBLoad was already set by an
     * earlier load.
     */
    private void showDataFromBackground(Context context, WorkerResultReceiver receiver, LoginResp.DataBean data, boolean checkFlag) {
        InitializeUserDataService.enqueueWork(context, receiver, data, checkFlag);
    }

    /**
     * Looks up all widgets, starts the geofence, background data and news requests, registers
     * click listeners, configures the pie chart and fills the date, time and version fields; it
     * needs rootView, mainActivity and the parent's user data to be in place.
     */
    private void initView() {

        generalFunc = new GeneralFunctions(getContext());

        // The click opens the news screen only when the last news response produced at least one
        // item; while a request is pending the list is empty, so the tap does nothing.
        mainActivity.newsArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsFeedArrayList.size() > 0) {
                    Bundle bn = new Bundle();
                    new StartActProcess(getContext()).startActWithData(NewsFeedActivity.class, bn);
                }
            }
        });

        arrowImg = (ImageView) rootView.findViewById(R.id.arrowImg);
        sideArrowLayout = (LinearLayout) rootView.findViewById(R.id.sideArrowLayout);
        btnHomeProfile = (TextView) rootView.findViewById(R.id.btnHome_Profile);
        empProfilePic = (CircleImageView) rootView.findViewById(R.id.emp_profile_pic);
        txtvwCurrentDate = (TextView) rootView.findViewById(R.id.txtvwCurrentDate);
        txtvwCurrentTime = (TextView) rootView.findViewById(R.id.txtvwCurrentTime);
        myAttendanceLayout = (RelativeLayout) rootView.findViewById(R.id.myAttendanceLayout);
        txtvwLastClockTime = (TextView) rootView.findViewById(R.id.txtvwLastClockTime);
        txtvwLastClockDate = (TextView) rootView.findViewById(R.id.txtvwLastClockDate);
        txtvwLastClockAddress = (TextView) rootView.findViewById(R.id.txtvwLastClockAddress);
        // Lets a long last-clock address scroll inside its TextView instead of being cut off.
        txtvwLastClockAddress.setMovementMethod(new ScrollingMovementMethod());

        txtvwCurrentMonYear = (TextView) rootView.findViewById(R.id.txtvwCurrent_month_year);
        txtvwPresent = (TextView) rootView.findViewById(R.id.txtvwPresent);
        txtvwAbsent = (TextView) rootView.findViewById(R.id.txtvwAbsent);
        txtvwLeave = (TextView) rootView.findViewById(R.id.txtvwLeave);
        txtvwOnDuty = (TextView) rootView.findViewById(R.id.txtvwOnDuty);
        txtvwHoliday = (TextView) rootView.findViewById(R.id.txtvwHoliday);
        txtvwWeekOff = (TextView) rootView.findViewById(R.id.txtvwWeekOff);
        imgvwPresent = (ImageButton) rootView.findViewById(R.id.imgvwPresent);
        imgvwAbsent = (ImageButton) rootView.findViewById(R.id.imgvwAbsent);
        imgvwLeave = (ImageButton) rootView.findViewById(R.id.imgvwLeave);
        imgvwOnDuty = (ImageButton) rootView.findViewById(R.id.imgvwOnDuty);
        imgvwHoliday = (ImageButton) rootView.findViewById(R.id.imgvwHoliday);
        imgvwWeekOff = (ImageButton) rootView.findViewById(R.id.imgvwWeekOff);
        arrowImg = (ImageView) rootView.findViewById(R.id.arrowImg);

        presentLayout = (LinearLayout) rootView.findViewById(R.id.presentLayout);
        leaveLayout = (LinearLayout) rootView.findViewById(R.id.leaveLayout);
        absentLayout = (LinearLayout) rootView.findViewById(R.id.absentLayout);
        onDutyLayout = (LinearLayout) rootView.findViewById(R.id.onDutyLayout);
        holidayLayout = (LinearLayout) rootView.findViewById(R.id.holidayLayout);
        weekOffLayout = (LinearLayout) rootView.findViewById(R.id.weekOffLayout);
        leaveApprovalBadgeLayout = (LinearLayout) rootView.findViewById(R.id.leaveApprovalBadgeLayout);
        regularizationApprovalBadgeLayout = (LinearLayout) rootView.findViewById(R.id.regularizationApprovalBadgeLayout);
        leaveCancelApprovalBadgeLayout = (LinearLayout) rootView.findViewById(R.id.leaveCancelApprovalBadgeLayout);
        sideArrowLayout = (LinearLayout) rootView.findViewById(R.id.sideArrowLayout);
        txtvwLeaveApprovalBadge = (TextView) rootView.findViewById(R.id.leaveApprovalBadge);
        txtvwRegularizationApprovalBadge = (TextView) rootView.findViewById(R.id.regularizationApprovalBadge);
        txtvwLeaveCancellationApprovalBadge = (TextView) rootView.findViewById(R.id.leaveCancellationApprovalBadge);

        // Every request in this class reads the employee and company ids from loginResp, so it
        // must be filled here before any of them is sent.
        loginResp = getParentActivity().getUSerData();
        employeeDetailDataBean = getEmployeeData();
        // Shows the picture named in the login data at once; a later employee-detail result
        // replaces it with the image path from the server.
        ImageProcessor.loadImage(empProfilePic, loginResp.getImage_Name());
        // The geofence request runs only when a network connection is reported; otherwise a
        // no-internet dialog is shown and the landmark map stays as it was.
        if (InternetUtils.isNetworkConnected(getActContext())) {
            new GeofenceLocationAPI().execute();
        } else {
            InternetUtils.noInternetDialog(getActContext());
        }

        // Replacing the thread policy with permitAll stops StrictMode from rejecting disk or
        // network calls made on the main thread for the rest of the process.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isNetworkAvailable(getActContext())) {
                // Constant.isDBLoad is static, so only the first creation in a process loads with
                // the flag false and also fetches news; later creations load with the flag true
                // and skip the news request until the refresh button is pressed.
                if (!Constant.isDBLoad) {
                    workerResultReceiver = new WorkerResultReceiver(new Handler());
                    workerResultReceiver.setReceiver(this);
                    showDataFromBackground(getActContext(), workerResultReceiver, loginResp, false);

                    // Set right after the job is enqueued, before any result arrives, so a second
                    // fragment created quickly still takes the other branch.
                    Constant.isDBLoad = true;
                    checkDataAvailableInNews();
                } else {
                    workerResultReceiver = new WorkerResultReceiver(new Handler());
                    workerResultReceiver.setReceiver(this);
                    showDataFromBackground(getActContext(), workerResultReceiver, loginResp, true);
                }
            } else {
                AlertUtils.showSimpleAlert(getActContext(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }

        }
        // The refresh handler is registered only when the connectivity check passes at view
        // creation; each click builds a fresh receiver, reloads with the flag false and requests
        // the news again.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(getActContext())) {
                MainActivity.refreshImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workerResultReceiver = new WorkerResultReceiver(new Handler());
                        workerResultReceiver.setReceiver(FragmentHome.this);
                        showDataFromBackground(getActContext(), workerResultReceiver, loginResp, false);

                        checkDataAvailableInNews();
                    }
                });

            } else {
                AlertUtils.showSimpleAlert(getActContext(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }

        }

        Log.d("cmpLogo", "*********" + Constant.CMP_LOGO);
        // Sets the activity toolbar to the "Home" title with the company logo held in
        // Constant.CMP_LOGO.
        getParentActivity().setToolBar("Home", Constant.CMP_LOGO);

        // Every listener set here routes to onClick, which picks the action by view id.
        btnHomeProfile.setOnClickListener(this);
        myAttendanceLayout.setOnClickListener(this);
        presentLayout.setOnClickListener(this);
        leaveLayout.setOnClickListener(this);
        absentLayout.setOnClickListener(this);
        onDutyLayout.setOnClickListener(this);
        holidayLayout.setOnClickListener(this);
        weekOffLayout.setOnClickListener(this);
        sideArrowLayout.setOnClickListener(this);
        arrowImg.setOnClickListener(this);

        leaveApprovalBadgeLayout.setOnClickListener(this);
        leaveCancelApprovalBadgeLayout.setOnClickListener(this);
        regularizationApprovalBadgeLayout.setOnClickListener(this);

        // Loads two fonts from the app's assets; the light one styles the chart's centre text and
        // value text, the regular one its entry labels.
        mTfRegular = Typeface.createFromAsset(getParentActivity().getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(getParentActivity().getAssets(), "OpenSans-Light.ttf");
        mChart = (PieChart) rootView.findViewById(R.id.chart1);
        // Percent mode is off, so slices are sized from the raw counts, and the description label
        // is hidden.
        mChart.setUsePercentValues(false);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterTextTypeface(mTfLight);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole and transparent-circle radii are percentages of the chart radius, so the white hole
        // covers 40 percent and the faded ring reaches 61 percent.
        mChart.setHoleRadius(40f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // Taps on a slice highlight it and call onValueSelected, which only logs the selection.
        mChart.setOnChartValueSelectedListener(this);

        // Plays a 1400 ms grow-in animation along the Y axis with ease-in-out easing whenever the
        // chart first draws.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend is disabled, so the alignment, orientation and spacing settings that follow
        // only take effect if it is enabled again.
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTypeface(mTfRegular);
        mChart.setEntryLabelTextSize(12f);

        // Patterns format in the device's default locale and time zone: weekday short name, full
        // month name, two-digit day and four-digit year; the time uses a 12-hour clock with an
        // AM/PM marker.
        SimpleDateFormat formattedDate = new SimpleDateFormat("EEE, MMMM dd, yyyy");
        String currentDay = formattedDate.format(new Date());
        Log.i("current_day", "**********" + currentDay);
        // Date and time are captured once when the view is built; nothing here updates them while
        // the screen stays open.
        txtvwCurrentDate.setText("" + currentDay);

        SimpleDateFormat formattedTime = new SimpleDateFormat("hh:mm a");
        String currentTime = formattedTime.format(new Date());
        Log.i("current_time", "**********" + currentTime);
        txtvwCurrentTime.setText("" + currentTime);

        SimpleDateFormat currentMonYear = new SimpleDateFormat("MMMM yyyy");
        // Shows the full month name and four-digit year of the current month after the " - Since "
        // prefix.
        txtvwCurrentMonYear.setText(" - Since " + currentMonYear.format(new Date()));

        // Reloaded on each view creation so the profile button checks the rights held by the
        // parent at that time.
        priviledgeData = getPriviledgeData();
        try {
            // currentVersion is static and is filled in only here. A 124 result that arrives
            // before this line runs would pass null to compareVersionNames.
            currentVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.i("version Name", "********" + currentVersion);

    }

    /**
     * Version listener callback; it only logs the boolean it receives.
     */
    @Override
    public void onGetResponse(boolean response) {
        Log.e("ResultAPPMAIN", String.valueOf(response));
    }

    /**
     * Posts the company and employee ids to the GetNewsFeedDetail endpoint and, on the main
     * thread, rebuilds newsFeedArrayList and shows the news area with the item count, or hides the
     * area on an empty body, a false status, an empty array or a network error.
     */
    private void checkDataAvailableInNews() {

        // Cleared before the request is queued, so the list only ever holds items from the latest
        // response.
        newsFeedArrayList.clear();
        if (newsQueue == null) {
            newsQueue = Volley.newRequestQueue(getContext());
        }
        RequestQueue queue = newsQueue;
        // The endpoint is the base URL saved in preferences, then AppConstant.URL, then
        // "/GetNewsFeedDetail".
        String mainURL = Pref.getString(getContext(), PrefKey.MAINURL) + AppConstant.URL;
        String webUrl = mainURL + "/GetNewsFeedDetail";
        Log.d("webUrlcall", "" + webUrl);
        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, webUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        Log.d("Response", response);
                        // The response body is passed through getStrObjectFromXML to get the JSON
                        // text; an empty result hides the news area and count before any JSON is
                        // read.
                        if (generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            mainActivity.newsArea.setVisibility(View.GONE);
                            mainActivity.newsCountTxtView.setVisibility(View.GONE);
                        } else {
                            Log.d("responsegetnews", generalFunc.getStrObjectFromXML(response));
                            JSONObject responseObj = generalFunc.getJsonObject(generalFunc.getStrObjectFromXML(response));
                            String status = generalFunc.getJsonValue(responseObj, "status");
                            String responseString = generalFunc.getJsonValue(responseObj, "msg");

                            // Status must be the text "true", compared ignoring case; a missing
                            // status or any other value hides the news area.
                            if (status != null && status.equalsIgnoreCase("true")) {
                                JSONArray jsonArray = generalFunc.getJsonArray("data", responseObj);
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // Each array element becomes one NewsFeed with nine string
                                    // fields copied by name, so the list length equals the array
                                    // length.
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject obj_tmp = generalFunc.getJsonObject(jsonArray, j);
                                        NewsFeed newsFeed = new NewsFeed();
                                        newsFeed.setNews_Title(generalFunc.getJsonValue(obj_tmp, "News_Title"));
                                        newsFeed.setNews_Description(generalFunc.getJsonValue(obj_tmp, "News_Description"));
                                        newsFeed.setHours(generalFunc.getJsonValue(obj_tmp, "Hours"));
                                        newsFeed.setMinutes(generalFunc.getJsonValue(obj_tmp, "Minutes"));
                                        newsFeed.setIs_PopUp(generalFunc.getJsonValue(obj_tmp, "Is_PopUp"));
                                        newsFeed.setIs_Thought(generalFunc.getJsonValue(obj_tmp, "Is_Thought"));
                                        newsFeed.setLogin_Notification(generalFunc.getJsonValue(obj_tmp, "Login_Notification"));
                                        newsFeed.setElapsedTime(generalFunc.getJsonValue(obj_tmp, "ElapsedTime"));
                                        newsFeed.setIs_Member_Flag(generalFunc.getJsonValue(obj_tmp, "Is_Member_Flag"));
                                        newsFeedArrayList.add(newsFeed);

                                    }

                                    if (newsFeedArrayList.size() > 0) {

                                        mainActivity.newsArea.setVisibility(View.VISIBLE);
                                        mainActivity.newsCountTxtView.setVisibility(View.VISIBLE);
                                        Log.i("newsCount", "**************" + newsFeedArrayList.size());
                                        // The badge shows the array length, which equals the list
                                        // size here because every element was added.
                                        mainActivity.newsCountTxtView.setText("" + jsonArray.length());

                                        // Text longer than two characters gets the 5/6 padding;
                                        // text of exactly two characters gets the 5/3 padding.
                                        if (mainActivity.newsCountTxtView.getText().toString().trim().length() > 2) {
                                            mainActivity.newsCountTxtView.setPadding(5, 6, 5, 6);
                                        } else if (mainActivity.newsCountTxtView.getText().toString().trim().length() > 1) {
                                            mainActivity.newsCountTxtView.setPadding(5, 3, 5, 3);
                                        }
                                    } else {
                                        Log.i("newsfeedcount", "=======" + newsFeedArrayList.size());
                                        mainActivity.newsArea.setVisibility(View.GONE);
                                        mainActivity.newsCountTxtView.setVisibility(View.GONE);
                                    }

                                    // Counts items whose Login_Notification is "1" ignoring case;
                                    // an item list of three with flags "1", "0" and "1" adds 2 to
                                    // notificationCounter.
                                    for (int i = 0; i < newsFeedArrayList.size(); i++) {
                                        if (newsFeedArrayList.get(i).getLogin_Notification().equalsIgnoreCase("1")) {
                                            notificationCounter++;
                                        }
                                    }
                                } else {
                                    mainActivity.newsArea.setVisibility(View.GONE);
                                    mainActivity.newsCountTxtView.setVisibility(View.GONE);
                                }
                            } else {
                                mainActivity.newsArea.setVisibility(View.GONE);
                                mainActivity.newsCountTxtView.setVisibility(View.GONE);
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Any network failure or timeout hides the news area and count, so stale
                    // counts from an earlier response are not left visible.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        mainActivity.newsArea.setVisibility(View.GONE);
                        mainActivity.newsCountTxtView.setVisibility(View.GONE);
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }
        ) {
            // Volley sends these as form fields in the POST body; both ids are turned into strings
            // by concatenation with an empty string.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("CmpId", "" + loginResp.getCmp_ID());
                params.put("EmpId", "" + loginResp.getEmp_ID());
                Log.d("paramsappl", "" + params);
                return params;
            }


        };
        // The first attempt waits 60000 ms; with one retry and a multiplier of 1.0 the retry
        // timeout becomes 60000 + 60000 × 1.0 = 120000 ms, so the error listener can fire about
        // three minutes after queueing.
        postRequest.setShouldCache(true);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1, // Maximum number of retries
                1.0f));// Backoff multiplier
        queue.add(postRequest);
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside; Update stores
     * IS_UPDATE_AVAILABLE as true and opens the store page for this package through a market
     * scheme URI, and Cancel only closes it.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // set title
        alertDialogBuilder.setTitle(getActivity().getString(R.string.app_name));

        // set dialog message
        alertDialogBuilder
                .setMessage(getActivity().getString(R.string.update_app_msg))
                .setCancelable(false)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Pref.setBoolean(getActivity(), PrefKey.IS_UPDATE_AVAILABLE, true);
                        Log.d("updateavailable", "*******" + Pref.getBoolean(getActivity(), PrefKey.IS_UPDATE_AVAILABLE));
                        // The URI is built from this app's own package name, so the store shows
                        // this app's listing.
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clearing the static flag stops later 124 results from calling
                        // showUpdateDialog again in this process.
                        if (isForceUpdate) {
                            Constant.UPDATE_APPLICATION = false;
                        }
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.show();
    }

    /**
     * Re-reads the host activity on each resume so the news callbacks write to the activity that
     * currently hosts the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("methodss","resumecall");
        mainActivity=(MainActivity)getActivity();
    }

    /**
     * Stops the queue's dispatcher threads and drops the reference before the base class tears the
     * fragment down.
     */
    @Override
    public void onDestroy() {
        if (newsQueue != null) {
            newsQueue.stop();
            newsQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Clears any items the activity or other fragments added, then inflates the main menu, so the
     * options shown are only those of that menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.main, menu);
    }


    /**
     * Every status tile, the history arrow and the attendance area require MainActivity.viewRight
     * == 1, and the three approval badges require MainActivity.isApprovalView == 1; when the right
     * is missing the same "no rights" dialog appears, and ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrowImg:
            case R.id.sideArrowLayout:
                // Opens the attendance history screen with the company and employee ids as integer
                // extras under "Cmp_ID" and "Emp_ID".
                if (MainActivity.viewRight == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Cmp_ID", loginResp.getCmp_ID() );
                    bundle.putInt("Emp_ID", loginResp.getEmp_ID());
                    new StartActProcess(getActContext()).startActWithData(AttandanceHistoryActivity.class, bundle);
                } else {
                    // A dismiss-only dialog with an empty title; the same dialog is built in every
                    // branch below when the right check fails.
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            // Scans every privilege entry; each entry named exactly "Mobile Employee Details"
            // opens the profile if its Is_View is 1 or shows an alert otherwise, so two matching
            // entries act twice, and a non-empty list with no match does nothing.
            case R.id.btnHome_Profile:
                Bundle bn = new Bundle();
                Log.i("home", "----------" + priviledgeData.size());
                if (priviledgeData.size() > 0) {
                    for (int i = 0; i < priviledgeData.size(); i++) {
                        if (priviledgeData.get(i).getFORM_NAME().equals("Mobile Employee Details")) {
                            if (priviledgeData.get(i).getIs_View() == 1) {
                                homeViewFlag = true;
                                startActivity(new Intent(getParentActivity(), ProfileActivity.class));
                            } else {
                                AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), "You have no access rights.");
                            }
                            Log.i("dashboard position", "---------" + i);
                        }
                    }
                } else {
                    AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), "You have no access rights.");
                }
                break;


            // Each tile puts its date list under "Dates" inside a bundle stored as the
            // "Dashboard_Dates" extra, plus a "Title" string; the list holds the days of the last
            // dashboard parse.
            case R.id.presentLayout:
                if (MainActivity.viewRight == 1) {
                    Intent intent = new Intent(getParentActivity(), DashBoardDatesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Dates", presentDates);
                    intent.putExtra("Dashboard_Dates", bundle);
                    intent.putExtra("Title", "Present");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.leaveLayout:
                if (MainActivity.viewRight == 1) {
                    Intent intent = new Intent(getParentActivity(), DashBoardDatesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Dates", leaveDates);
                    intent.putExtra("Dashboard_Dates", bundle);
                    intent.putExtra("Title", "Leave");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.absentLayout:
                if (MainActivity.viewRight == 1) {
                    Intent intent = new Intent(getParentActivity(), DashBoardDatesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Dates", absentDates);
                    intent.putExtra("Dashboard_Dates", bundle);
                    intent.putExtra("Title", "Absent");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.onDutyLayout:
                if (MainActivity.viewRight == 1) {
                    Intent intent = new Intent(getParentActivity(), DashBoardDatesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Dates", onDutyDates);
                    intent.putExtra("Dashboard_Dates", bundle);
                    intent.putExtra("Title", "On Duty");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.holidayLayout:
                if (MainActivity.viewRight == 1) {

                    Intent intent = new Intent(getParentActivity(), DashBoardDatesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Dates", holidayDates);
                    intent.putExtra("Dashboard_Dates", bundle);
                    intent.putExtra("Title", "Holiday");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.weekOffLayout:
                if (MainActivity.viewRight == 1) {
                    Intent intent = new Intent(getParentActivity(), DashBoardDatesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Dates", weekOffDates);
                    intent.putExtra("Dashboard_Dates", bundle);
                    // The title passed here is "WeekOff", without the space used in
                    // mAttendanceData.
                    intent.putExtra("Title", "WeekOff");
                    startActivity(intent);

                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            // Opens the monthly attendance screen without extras once the view right is confirmed.
            case R.id.myAttendanceLayout:
                if (MainActivity.viewRight == 1) {
                    startActivity(new Intent(getParentActivity(), MonthlyAttendanceActivitynew.class));
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            // Both leave-approval badges open the same screen and differ only in extras: "strType"
            // is "Application" here and "Cancellation" for the cancellation badge, with matching
            // "title" strings.
            case R.id.leaveApprovalBadgeLayout:
                if (MainActivity.isApprovalView == 1) {
                    Bundle bundleLeave = new Bundle();
                    bundleLeave.putString("strType", "Application");
                    bundleLeave.putString("title", "Leave Approvals");
                    Intent i = new Intent(getParentActivity(), LeaveApprovalActivity.class);
                    i.putExtras(bundleLeave);
                    startActivity(i);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;


            case R.id.leaveCancelApprovalBadgeLayout:
                if (MainActivity.isApprovalView == 1) {
                    Bundle bundleLeaveCancel = new Bundle();
                    bundleLeaveCancel.putString("strType", "Cancellation");
                    bundleLeaveCancel.putString("title", "Leave Cancellation Approvals");
                    Intent i1 = new Intent(getParentActivity(), LeaveApprovalActivity.class);
                    i1.putExtras(bundleLeaveCancel);
                    startActivity(i1);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;
            // Opens the regularization approval list with no extras once the approval right is
            // confirmed.
            case R.id.regularizationApprovalBadgeLayout:
                if (MainActivity.isApprovalView == 1) {
                    Intent i2 = new Intent(getParentActivity(), AttendanceRegularizationApprovalList.class);
                    startActivity(i2);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

        }
    }

    /**
     * Returns the host activity, or null when the fragment is not attached, so callers must run
     * while attached.
     */
    public Context getActContext() {
        return (Context) getActivity();
    }

    /**
     * Builds one slice per value in array order and colours them in the same order, so slot 0
     * takes the first colour; with counts 20, 2, 1, 0, 4, 4 the total is 31 and Present fills
     * 20/31 of the circle, about 232 degrees, while a 0 slot takes no angle.
     */
    private void setData(int plotNumber, float range, Double[] values) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            entries.add(new PieEntry((values[i]).floatValue()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Six resource colours are added in slice order; if a lookup throws, a message box appears
        // and the list keeps only the colours added before the failure.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        try {
            colors.add( ResourcesCompat.getColor(getParentActivity().getResources(), R.color.light_green_600, null));
            colors.add( ResourcesCompat.getColor(getParentActivity().getResources(), R.color.blue_500, null));
            colors.add( ResourcesCompat.getColor(getParentActivity().getResources(), R.color.red_300, null));
            colors.add( ResourcesCompat.getColor(getParentActivity().getResources(), R.color.pink_200, null));
            colors.add( ResourcesCompat.getColor(getParentActivity().getResources(), R.color.deep_purple_300, null));
            colors.add( ResourcesCompat.getColor(getParentActivity().getResources(), R.color.lime_800, null));

        } catch(Exception e) {
            AlertUtils.messageBox(getParentActivity(), "Resources exception", "Error with colors");
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        // Value text size 0 with a transparent colour hides the numbers on the slices, so only the
        // slice sizes carry the counts.
        try {

            data.setValueFormatter(new PercentFormatter());

            data.setValueTextSize(0f);
            data.setValueTextColor(Color.TRANSPARENT);
            data.setValueTypeface(mTfLight);
            mChart.setData(data);

        } catch (ArithmeticException e) {

            e.printStackTrace();
        }

        // undo all highlights
        mChart.highlightValues(null);

        // Redraws the chart with the new data after clearing any highlighted slice left from the
        // previous data set.
        mChart.invalidate();
    }

    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * A null entry is ignored; otherwise the slice value, its x index and the data set index are
     * only logged.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        Log.i("VAL SELECTED",
            "Value: " + e.getY() + ", index: " + h.getX()
                + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    /**
     * Runs on the handler of the main thread that created the receiver, because it touches views
     * directly. Every result updates this fragment's views, so once the fragment is no longer
     * attached, the result is dropped.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (getActivity() == null) return;
        String result;

        // Each case handles one result code independently: 125 clock status, 126 attendance
        // summary, 123 employee details, 124 version check and 129 approval counts; any other code
        // is ignored.
        switch (resultCode) {
            // last clock in/out status
            case 125:
                result = resultData.getString("data");

                // The raw result is saved under "clockingInfo" before parsing, so it is stored
                // even when the JSON that follows fails to parse.
                Pref.storeData(getActContext(), "clockingInfo", result);

                try {

                    JSONObject reader = new JSONObject(result);
                    boolean status = reader.getBoolean("status");

                    if (status) {
                        Gson gson = new GsonBuilder().create();
                        CheckInOutStatusModel checkInOutStatusModel = gson.fromJson(result, CheckInOutStatusModel.class);

                        if (checkInOutStatusModel.isStatus()) {
                            if (checkInOutStatusModel.isStatus()) {

                                //Last Clock in
                                String date = checkInOutStatusModel.getData().getIO_Datetime();
                                // The text between the first "(" and the first ")" must be a whole
                                // number of milliseconds; for example "x(90000)y" gives "90000",
                                // which convertDate then formats twice for the date and time
                                // views.
                                String extracted = date.substring(date.indexOf("(") + 1, date.indexOf(")"));

                                String currentDay = convertDate(extracted, "EEE, MMMM dd, yyyy");
                                String currentTime = convertDate(extracted, "hh:mm a");

                                String lastPoint = checkInOutStatusModel.getData().getLocation();

                                // Takes the text after the last colon as the address; for
                                // "In:Office A" the address is "Office A" and the first part "In"
                                // gives "CLOCKED-IN Office A", while any other first part gives
                                // "CLOCKED-OUT".
                                String cmpAddress = lastPoint.substring(lastPoint.lastIndexOf(":") + 1);

                                txtvwLastClockTime.setText(currentTime);
                                txtvwLastClockDate.setText(currentDay);

                                String[] InOutSplit = lastPoint.split(":");
                                Log.i("InOutSplit[0]", "++++++++++" + InOutSplit[0]);

                                // A location without a colon splits into one part, so the address
                                // view keeps its old text even though time and date were already
                                // updated.
                                if(InOutSplit.length > 1) {
                                    Log.i("InOutSplit[00000]", "++++++++++" + InOutSplit[0]);
                                    if (InOutSplit[0].trim().equals("In")) {
                                        txtvwLastClockAddress.setText("CLOCKED-IN " + cmpAddress);
                                    } else {
                                        txtvwLastClockAddress.setText("CLOCKED-OUT " + cmpAddress);
                                    }
                                }
                                Log.i("date extracted", "" + currentDay);
                                Log.i("time extracted", "" + currentTime);

                            } else {

                                final Calendar c = Calendar.getInstance();
                                Date date = c.getTime();
                                SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                                String formattedDate = df.format(date);

                            }
                        } else {
                            final Calendar c = Calendar.getInstance();
                            Date date = c.getTime();
                            SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                            String formattedDate = df.format(date);
                        }
                    } else {

                        final Calendar c = Calendar.getInstance();
                        Date date = c.getTime();
                        SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                        String formattedDate = df.format(date);
                    }

                } catch (JSONException ex) {

                    ex.printStackTrace();
                    final Calendar c = Calendar.getInstance();
                    Date date = c.getTime();
                    SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                    String formattedDate = df.format(date);
                    AlertUtils.messageBox(getParentActivity(), "", ex.getMessage());
                }
                break;

            // attendance summary
            case 126:

                try {
                    // Removes every quote-bracket and bracket-quote pair so an array sent as a
                    // quoted string is read inline; for example "x":"[1]" becomes "x":1, and the
                    // stripped text is what gets stored under "dashboardInfo".
                    result = resultData.getString("data").replace("\"[", "").replace("]\"", "");
                    System.out.println(result);

                    Pref.storeData(getActContext(), "dashboardInfo", result);

                    if (result != null) {
                        Log.i("replacedResult", "" + result);

                        JSONObject reader = new JSONObject(String.valueOf(result));
                        Log.i("reader", "" + reader.toString());
                        boolean status = reader.getBoolean("status");

                        try {
                            if (status) {
                                Gson gson = new GsonBuilder().create();
                                DashboardModel dashboardModel = gson.fromJson(result, DashboardModel.class);

                                if (dashboardModel.isStatus()) {

                                    // A count of 0 prints as "0.0" and hides the indicator, while
                                    // 3.5 shows "3.5" with the indicator visible; the same pattern
                                    // repeats for the other five counts.
                                    if (String.valueOf(dashboardModel.getData1().getPresent()) != null && String.valueOf(dashboardModel.getData1().getPresent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getPresent()).equalsIgnoreCase("")) {
                                        txtvwPresent.setText(String.valueOf(dashboardModel.getData1().getPresent()));
                                        mAttendanceValue[0] = dashboardModel.getData1().getPresent();

                                        if (String.valueOf(dashboardModel.getData1().getPresent()).equalsIgnoreCase("0.0")) {
                                            imgvwPresent.setVisibility(View.INVISIBLE);
                                        } else {
                                            imgvwPresent.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        txtvwPresent.setText("0");
                                        mAttendanceValue[0] = Double.valueOf(0);
                                        imgvwPresent.setVisibility(View.INVISIBLE);
                                    }

                                    // Absent goes into slot 2 and Leave into slot 1, following the
                                    // label order of mAttendanceData rather than the order of
                                    // these blocks.
                                    if (String.valueOf(dashboardModel.getData1().getAbsent()) != null && String.valueOf(dashboardModel.getData1().getAbsent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getAbsent()).equalsIgnoreCase("")) {
                                        txtvwAbsent.setText(String.valueOf(dashboardModel.getData1().getAbsent()));
                                        mAttendanceValue[2] = dashboardModel.getData1().getAbsent();
                                        if (String.valueOf(dashboardModel.getData1().getAbsent()).equalsIgnoreCase("0.0")) {
                                            imgvwAbsent.setVisibility(View.INVISIBLE);
                                        } else {
                                            imgvwAbsent.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        txtvwAbsent.setText("0");
                                        mAttendanceValue[2] = Double.valueOf(0);
                                        imgvwAbsent.setVisibility(View.INVISIBLE);
                                    }

                                    if (String.valueOf(dashboardModel.getData1().getLeave()) != null && String.valueOf(dashboardModel.getData1().getLeave()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getLeave()).equalsIgnoreCase("")) {
                                        txtvwLeave.setText(String.valueOf(dashboardModel.getData1().getLeave()));
                                        mAttendanceValue[1] = dashboardModel.getData1().getLeave();
                                        if (String.valueOf(dashboardModel.getData1().getLeave()).equalsIgnoreCase("0.0")) {
                                            imgvwLeave.setVisibility(View.INVISIBLE);
                                        } else {
                                            imgvwLeave.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        txtvwLeave.setText("0");
                                        mAttendanceValue[1] = Double.valueOf(0);
                                        imgvwLeave.setVisibility(View.INVISIBLE);
                                    }

                                    if (String.valueOf(dashboardModel.getData1().getOD()) != null && String.valueOf(dashboardModel.getData1().getOD()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getOD()).equalsIgnoreCase("")) {
                                        txtvwOnDuty.setText(String.valueOf(dashboardModel.getData1().getOD()));
                                        mAttendanceValue[3] = dashboardModel.getData1().getOD();
                                        if (String.valueOf(dashboardModel.getData1().getOD()).equalsIgnoreCase("0.0")) {
                                            imgvwOnDuty.setVisibility(View.INVISIBLE);
                                        } else {
                                            imgvwOnDuty.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        txtvwOnDuty.setText("0");
                                        mAttendanceValue[3] = Double.valueOf(0);
                                        imgvwOnDuty.setVisibility(View.INVISIBLE);
                                    }

                                    if (String.valueOf(dashboardModel.getData1().getHO()) != null && String.valueOf(dashboardModel.getData1().getHO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getHO()).equalsIgnoreCase("")) {
                                        txtvwHoliday.setText(String.valueOf(dashboardModel.getData1().getHO()));
                                        mAttendanceValue[4] = dashboardModel.getData1().getHO();
                                        if (String.valueOf(dashboardModel.getData1().getHO()).equalsIgnoreCase("0.0")) {
                                            imgvwHoliday.setVisibility(View.INVISIBLE);
                                        } else {
                                            imgvwHoliday.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        txtvwHoliday.setText("0");
                                        mAttendanceValue[4] = Double.valueOf(0);
                                        imgvwHoliday.setVisibility(View.INVISIBLE);
                                    }

                                    if (String.valueOf(dashboardModel.getData1().getWO()) != null && String.valueOf(dashboardModel.getData1().getWO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getWO()).equalsIgnoreCase("")) {
                                        txtvwWeekOff.setText(String.valueOf(dashboardModel.getData1().getWO()));
                                        mAttendanceValue[5] = dashboardModel.getData1().getWO();
                                        if (String.valueOf(dashboardModel.getData1().getWO()).equalsIgnoreCase("0.0")) {
                                            imgvwWeekOff.setVisibility(View.INVISIBLE);
                                        } else {
                                            imgvwWeekOff.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        txtvwWeekOff.setText("0");
                                        mAttendanceValue[5] = Double.valueOf(0);
                                        imgvwWeekOff.setVisibility(View.INVISIBLE);
                                    }


                                    // Runs only after all six slots were assigned above, so
                                    // setData reads a value for every slice.
                                    setData(6, 100, mAttendanceValue);

                                    // Each day is filed by its Main_Status code ignoring case: P,
                                    // A, L, OD, W or HO; the codes are distinct, so a day lands in
                                    // at most one list, and statuses P, P, W and X give two
                                    // present days, one week off and one dropped day.
                                    presentDates.clear();
                                    absentDates.clear();
                                    leaveDates.clear();
                                    onDutyDates.clear();
                                    weekOffDates.clear();
                                    holidayDates.clear();

                                    for (int i = 0; i < dashboardModel.getData().size(); i++) {
                                        if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("P"))
                                            presentDates.add(dashboardModel.getData().get(i));
                                        if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("A"))
                                            absentDates.add(dashboardModel.getData().get(i));
                                        if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("L"))
                                            leaveDates.add(dashboardModel.getData().get(i));
                                        if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("OD"))
                                            onDutyDates.add(dashboardModel.getData().get(i));
                                        if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("W"))
                                            weekOffDates.add(dashboardModel.getData().get(i));
                                        if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("HO"))
                                            holidayDates.add(dashboardModel.getData().get(i));
                                    }

                                    Log.i("dashboardMode() dates", "======" + dashboardModel.getData().size());
                                    Log.i("present dates", "======" + presentDates.size());
                                    Log.i("absent dates", "======" + absentDates.size());
                                    Log.i("leave dates", "======" + leaveDates.size());
                                    Log.i("onDuty dates", "======" + onDutyDates.size());
                                    Log.i("weekOff dates", "======" + weekOffDates.size());
                                    Log.i("holiday dates", "======" + holidayDates.size());

                                    dismissProgressDialog();

                                } else {
                                    dismissProgressDialog();

                                    // The alert text comes from the last employee-detail response
                                    // held in employeeDetailResponseModel, not from the dashboard
                                    // model.
                                    AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                                }
                            } else {
                                dismissProgressDialog();

                                AlertUtils.messageBox(getActivity(), getResources().getString(R.string.app_name), reader.getString("msg"));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            dismissProgressDialog();

                            AlertUtils.messageBox(getActivity(), "http://tempuri.org/Dashboard", e.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();

                    AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                }
                break;

            // employee details
            case 123:
                // This branch guards against a missing result bundle before reading the "data"
                // string.
                if (resultData != null) {
                    result = resultData.getString("data");

                    try {

                        System.out.println(result);
                        JSONObject reader = new JSONObject(result);
                        // The "data1" array is saved as a string under EMPLOYEEDATA_ALLOWANCES
                        // next to the employee object, in both status branches below.
                        JSONArray data1 = generalFunc.getJsonArray("data1", reader);


                        Log.d("data1===", "" + data1);
                        String status = generalFunc.getJsonValue(reader, "status");
                        try {
                            if (status != null && status.equalsIgnoreCase("true"))  {
                                Gson gson = new GsonBuilder().create();
                                employeeDetailResponseModel = gson.fromJson(result, EmployeeDetailResponseModel.class);
                                if (employeeDetailResponseModel.isStatus()) {
                                    if (employeeDetailResponseModel.getData() != null) {
                                        Pref.setCustomObject(getActivity(), PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());

                                        Log.d("EmpdataArrif===", "" + employeeDetailResponseModel.getData());

                                        Pref.setString(getActivity(), PrefKey.EMPLOYEEDATA_ALLOWANCES, data1.toString());

                                        // getData() is dereferenced only inside the null check, so
                                        // a response with status true but no data keeps the
                                        // current picture.
                                        ImageProcessor.loadImage(empProfilePic, employeeDetailResponseModel.getData().getImage_Path());
                                    }
                                } else {
                                    AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                                }

                            } else {
                                // When status is not "true" but the reader has at least one key,
                                // the data is still parsed and stored, and the picture is loaded
                                // from the top-level Image_Path with the default drawable as
                                // placeholder and error image.
                                if (reader.length() > 0) {
                                    Log.d("empdataget===", "reader====" + reader);
                                    Gson gson = new GsonBuilder().create();
                                    employeeDetailResponseModel = gson.fromJson(result, EmployeeDetailResponseModel.class);
                                    if (employeeDetailResponseModel.getData() != null) {
                                        Pref.setCustomObject(getActivity(), PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());

                                        Log.d("EmpdataArr===", "" + employeeDetailResponseModel.getData());

                                        Pref.setString(getActivity(), PrefKey.EMPLOYEEDATA_ALLOWANCES, data1.toString());

                                    }
                                    Log.d("Image_path", "" + generalFunc.getJsonValue(reader, "Image_Path"));
                                    // Glide uses the default employee drawable while loading and
                                    // when the load fails, so the view never stays empty.
                                    Glide.with(getActContext()).applyDefaultRequestOptions(
                                            RequestOptions.placeholderOf(R.drawable.emp_default)
                                                    .error(R.drawable.emp_default)).load(generalFunc.getJsonValue(reader, "Image_Path")).into(empProfilePic);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();

                            AlertUtils.messageBox(getActivity(), "http://tempuri.org/EmployeeDetails", e.getMessage());
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        AlertUtils.messageBox(getParentActivity(), "", ex.getMessage());
                    }
                }

                break;

            // application update check
            case 124:
                // The check runs only while the static update flag is true; an empty or missing
                // version string skips the comparison.
                if (Constant.UPDATE_APPLICATION) {
                    result = resultData.getString("data");

                    if (result != null && !result.isEmpty()) {

                        // Versions are compared part by part as whole numbers, so "1.10" is newer
                        // than "1.9", and strings with several dots, such as "1.2.3", are accepted.
                        // currentVersion must already be set by initView.
                        if (compareVersionNames(currentVersion, result) < 0) {
                            showUpdateDialog();
                        }
                    }
                    Log.d("update", "Current version " + currentVersion + "playstore version " + result);
                }
                break;

            // pending approval counts
            case 129:
                // Saves the raw result under "dashboardCountInfo"; index 0 of the data array holds
                // LeaveAppCnt, index 1 LateComer and index 2 LEAVECANCEL, so counts "3", "0" and
                // "1" show badges "3" and "1" and hide the regularization badge.
                try {
                    result = resultData.getString("data");

                    Pref.storeData(getActContext(), "dashboardCountInfo", result);

                    JSONObject countInfo = generalFunc.getJsonObject(result);
                    String status = generalFunc.getJsonValue(countInfo, "status");
                    String msg = generalFunc.getJsonValue(countInfo, "msg");
                    // A missing status or a count that is not an integer throws inside the try and
                    // is swallowed, so badges updated before that point keep their new values and
                    // the rest stay as they were.
                    if (status.equalsIgnoreCase("true"))   {
                        JSONArray data = generalFunc.getJsonArray("data", countInfo);
                        if (!data.toString().equalsIgnoreCase("") && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject obj_tmp = generalFunc.getJsonObject(data, i);
                                if (i == 0) {
                                    LeaveAppCnt = generalFunc.getJsonValue(obj_tmp, "LeaveAppCnt");
                                    Log.i("leavecount", "" + LeaveAppCnt);
                                    if (Integer.parseInt(LeaveAppCnt) > 0) {
                                        txtvwLeaveApprovalBadge.setVisibility(View.VISIBLE);
                                        txtvwLeaveApprovalBadge.setText(LeaveAppCnt);
                                    } else {
                                        txtvwLeaveApprovalBadge.setVisibility(View.INVISIBLE);
                                    }
                                } if (i == 1) {
                                    LateComer = generalFunc.getJsonValue(obj_tmp, "LateComer");
                                    Log.i("LateComer", "" + LateComer);
                                    if (Integer.parseInt(LateComer) > 0) {
                                        txtvwRegularizationApprovalBadge.setVisibility(View.VISIBLE);
                                        txtvwRegularizationApprovalBadge.setText(LateComer);
                                    } else {
                                        txtvwRegularizationApprovalBadge.setVisibility(View.INVISIBLE);
                                    }
                                }
                                if (i == 2) {
                                    leaveCancelCount = generalFunc.getJsonValue(obj_tmp, "LEAVECANCEL");
                                    Log.i("leaveCancelCount", "" + leaveCancelCount);
                                    if (Integer.parseInt(leaveCancelCount) > 0) {
                                        txtvwLeaveCancellationApprovalBadge.setVisibility(View.VISIBLE);
                                        txtvwLeaveCancellationApprovalBadge.setText(leaveCancelCount);
                                    } else {
                                        txtvwLeaveCancellationApprovalBadge.setVisibility(View.INVISIBLE);
                                    }
                                }
                                Log.d("getcountInfo", LateComer + " " + LeaveAppCnt + " " + leaveCancelCount);
                            }
                        }
                    } else {
                        AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), msg);
                    }
                } catch (Exception e) {

                }

        }
    }

    /**
     * Sends EmpID and CmpID to the CheckINOUT SOAP action and shows the last clock time, date and
     * in/out address with the same rules as result code 125, dismissing the progress dialog only
     * after a successful parse.
     */
    class CheckInOutStatus extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The SOAP request is built on the main thread before doInBackground runs, so
            // loginResp is read there and not from the worker thread.
            request = new SoapObject("http://tempuri.org/", "CheckINOUT");

            PropertyInfo pi;

            pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);
        }

        @Override
        protected String doInBackground(String... arg0) {
            // If the call throws, the result stays an empty string; new JSONObject("") then throws
            // JSONException in onPostExecute and a message box shows its text.
            SoapRequest sr = new SoapRequest();
            String result = "";
            try {
                String url = Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL;
                result = sr.remotereq(url, request,
                    "http://tempuri.org/CheckINOUT");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.d("TAG", "CheckInOutStatus result//////----------**********: " + result);

            try {

                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    CheckInOutStatusModel checkInOutStatusModel = gson.fromJson(result, CheckInOutStatusModel.class);

                    if (checkInOutStatusModel.isStatus()) {
                        if (checkInOutStatusModel.isStatus()) {

                            //Last Clock in
                            String date = checkInOutStatusModel.getData().getIO_Datetime();
                            String extracted = date.substring(date.indexOf("(") + 1, date.indexOf(")"));

                            String currentDay = convertDate(extracted, "EEE, MMMM dd, yyyy");
                            String currentTime = convertDate(extracted, "hh:mm a");

                            String lastPoint = checkInOutStatusModel.getData().getLocation();

                            String cmpAddress = lastPoint.substring(lastPoint.lastIndexOf(":") + 1);

                            txtvwLastClockTime.setText(currentTime);
                            txtvwLastClockDate.setText(currentDay);

                            String[] InOutSplit = lastPoint.split(":");
                            Log.i("InOutSplit[0]", "++++++++++" + InOutSplit[0]);

                            if(InOutSplit.length > 1) {
                                Log.i("InOutSplit[00000]", "++++++++++" + InOutSplit[0]);
                                if (InOutSplit[0].trim().equals("In")) {
                                    txtvwLastClockAddress.setText("CLOCKED-IN " + cmpAddress);
                                } else {
                                    txtvwLastClockAddress.setText("CLOCKED-OUT " + cmpAddress);
                                }
                            }
                            Log.i("date extracted", "" + currentDay);
                            Log.i("time extracted", "" + currentTime);

                            dismissProgressDialog();

                        } else {

                            final Calendar c = Calendar.getInstance();
                            Date date = c.getTime();
                            SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                            String formattedDate = df.format(date);
                        }
                    } else {
                        final Calendar c = Calendar.getInstance();
                        Date date = c.getTime();
                        SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                        String formattedDate = df.format(date);
                    }
                } else {

                    final Calendar c = Calendar.getInstance();
                    Date date = c.getTime();
                    SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                    String formattedDate = df.format(date);
                }

            } catch (JSONException ex) {

                ex.printStackTrace();
                final Calendar c = Calendar.getInstance();
                Date date = c.getTime();
                SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                String formattedDate = df.format(date);
                AlertUtils.messageBox(getParentActivity(), "", ex.getMessage());
            }
        }
    }

    /**
     * Parses the text as a long count of milliseconds since the epoch and formats it with the
     * given pattern in the device's default time zone; text that is not a whole number, such as
     * "12.5" or an empty string, throws NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    /**
     * Compares dot-separated parts left to right and returns the first non-zero Long.compare
     * result; a part missing on one side counts as 0, so "2.0.1" against "2.0" compares 1 with 0
     * and returns 1, and "2.0" against "2.0.0" returns 0.
     */
    private static int compareVersionNames(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Long.compare(versionPart(a, i), versionPart(b, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits of a part, so "3b" is 3, "beta" is 0 and an index past the end
     * is 0.
     */
    private static long versionPart(String[] parts, int index) {
        long value = 0;
        if (index < parts.length) {
            String part = parts[index].trim();
            // The loop stops at the first character outside '0' to '9', building the number digit
            // by digit: "42x" gives 4, then 4 × 10 + 2 = 42.
            for (int i = 0; i < part.length() && part.charAt(i) >= '0' && part.charAt(i) <= '9'; i++) {
                value = value * 10 + (part.charAt(i) - '0');
            }
        }
        return value;
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so a fragment
     * and its title share one index, and getCount follows the fragment list.
     */
    class Adapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();


        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);

            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

    }

    /**
     * Sends EmpID, CmpID and EmpCode to the EmployeeDetails SOAP action behind a progress dialog,
     * strips quote-bracket pairs from the reply like the dashboard parser, then stores the
     * employee object and loads its picture.
     */
    class EmployeeDetailAPI extends AsyncTask<String, String, String> {

        SoapObject request;
        long currentTimeInMs;
        long changePasswordtimeInMs;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getActivity(), "", "");

            request = new SoapObject("http://tempuri.org/", "EmployeeDetails");
            PropertyInfo pi;

            pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("EmpCode");
            pi.setValue(loginResp.getAlpha_Emp_Code());
            pi.setType(String.class);
            request.addProperty(pi);

            Log.i("empdetail request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... arg0) {
            SoapRequest sr = new SoapRequest();
            String result = "";
            try {
                String url = Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL;
                result = sr.remotereq(url, request,
                    "http://tempuri.org/EmployeeDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing, so it closes even when the reply fails to
            // parse and the catch below dismisses it again.
            dismissProgressDialog();
            Log.d("TAG", "EmployeeDetailAPI result: " + result);

            try {
                // The same quote-bracket stripping as result code 126, so a quoted array in the
                // reply is read inline.
                result = result.replace("\"[", "").replace("]\"", "");
                System.out.println(result);

                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");

                try {
                    if (status) {
                        Gson gson = new GsonBuilder().create();
                        employeeDetailResponseModel = gson.fromJson(result, EmployeeDetailResponseModel.class);
                        if (employeeDetailResponseModel.isStatus()) {
                            if (employeeDetailResponseModel.getData() != null) {
                                Pref.setCustomObject(getActivity(), PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());
                                // Same as the 123 path: getData() is dereferenced only inside the
                                // null check that guards the stored copy.
                                ImageProcessor.loadImage(empProfilePic, employeeDetailResponseModel.getData().getImage_Path());
                            }
                        } else {
                            AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                        }
                    } else {
                        AlertUtils.messageBox(getActivity(), "http://tempuri.org/EmployeeDetails", reader.getString("msg"));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    AlertUtils.messageBox(getActivity(), "http://tempuri.org/Dashboard", e.getMessage());
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
                dismissProgressDialog();
                AlertUtils.messageBox(getParentActivity(), "", ex.getMessage());
            }
        }
    }

    /**
     * Sends EmpID and CmpID to the Dashboard SOAP action and applies the same count, chart and
     * date-list rules as result code 126, without saving the reply to preferences.
     */
    class DashBoardAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getActivity(), "", "");
            request = new SoapObject("http://tempuri.org/", "Dashboard");

            PropertyInfo pi;

            pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            Log.d("TAG", "Dashboard request: " + request.toString());
        }

        @Override
        protected String doInBackground(String... arg0) {
            SoapRequest sr = new SoapRequest();
            String result = "";
            try {
                String url = Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL;
                result = sr.remotereq(url, request,
                    "http://tempuri.org/Dashboard");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed as soon as the reply arrives, before the counts, chart and lists are
            // updated.
            dismissProgressDialog();
            Log.d("TAG", "Dashboard result: " + result);

            try {
                result = result.replace("\"[", "").replace("]\"", "");
                System.out.println(result);

                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");

                try {
                    if (status) {
                        Gson gson = new GsonBuilder().create();
                        DashboardModel dashboardModel = gson.fromJson(result, DashboardModel.class);

                        if (dashboardModel.isStatus()) {

                            if (String.valueOf(dashboardModel.getData1().getPresent()) != null && String.valueOf(dashboardModel.getData1().getPresent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getPresent()).equalsIgnoreCase("")) {
                                txtvwPresent.setText(String.valueOf(dashboardModel.getData1().getPresent()));
                                mAttendanceValue[0] = dashboardModel.getData1().getPresent();

                                if (String.valueOf(dashboardModel.getData1().getPresent()).equalsIgnoreCase("0.0")) {
                                    imgvwPresent.setVisibility(View.INVISIBLE);
                                } else {
                                    imgvwPresent.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtvwPresent.setText("0");
                                mAttendanceValue[0] = Double.valueOf(0);
                                imgvwPresent.setVisibility(View.INVISIBLE);
                            }

                            if (String.valueOf(dashboardModel.getData1().getAbsent()) != null && String.valueOf(dashboardModel.getData1().getAbsent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getAbsent()).equalsIgnoreCase("")) {
                                txtvwAbsent.setText(String.valueOf(dashboardModel.getData1().getAbsent()));
                                mAttendanceValue[2] = dashboardModel.getData1().getAbsent();
                                if (String.valueOf(dashboardModel.getData1().getAbsent()).equalsIgnoreCase("0.0")) {
                                    imgvwAbsent.setVisibility(View.INVISIBLE);
                                } else {
                                    imgvwAbsent.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtvwAbsent.setText("0");
                                mAttendanceValue[2] = Double.valueOf(0);
                                imgvwAbsent.setVisibility(View.INVISIBLE);
                            }

                            if (String.valueOf(dashboardModel.getData1().getLeave()) != null && String.valueOf(dashboardModel.getData1().getLeave()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getLeave()).equalsIgnoreCase("")) {
                                txtvwLeave.setText(String.valueOf(dashboardModel.getData1().getLeave()));
                                mAttendanceValue[1] = dashboardModel.getData1().getLeave();
                                if (String.valueOf(dashboardModel.getData1().getLeave()).equalsIgnoreCase("0.0")) {
                                    imgvwLeave.setVisibility(View.INVISIBLE);
                                } else {
                                    imgvwLeave.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtvwLeave.setText("0");
                                mAttendanceValue[1] = Double.valueOf(0);
                                imgvwLeave.setVisibility(View.INVISIBLE);
                            }

                            if (String.valueOf(dashboardModel.getData1().getOD()) != null && String.valueOf(dashboardModel.getData1().getOD()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getOD()).equalsIgnoreCase("")) {
                                txtvwOnDuty.setText(String.valueOf(dashboardModel.getData1().getOD()));
                                mAttendanceValue[3] = dashboardModel.getData1().getOD();
                                if (String.valueOf(dashboardModel.getData1().getOD()).equalsIgnoreCase("0.0")) {
                                    imgvwOnDuty.setVisibility(View.INVISIBLE);
                                } else {
                                    imgvwOnDuty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtvwOnDuty.setText("0");
                                mAttendanceValue[3] = Double.valueOf(0);
                                imgvwOnDuty.setVisibility(View.INVISIBLE);
                            }

                            if (String.valueOf(dashboardModel.getData1().getHO()) != null && String.valueOf(dashboardModel.getData1().getHO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getHO()).equalsIgnoreCase("")) {
                                txtvwHoliday.setText(String.valueOf(dashboardModel.getData1().getHO()));
                                mAttendanceValue[4] = dashboardModel.getData1().getHO();
                                if (String.valueOf(dashboardModel.getData1().getHO()).equalsIgnoreCase("0.0")) {
                                    imgvwHoliday.setVisibility(View.INVISIBLE);
                                } else {
                                    imgvwHoliday.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtvwHoliday.setText("0");
                                mAttendanceValue[4] = Double.valueOf(0);
                                imgvwHoliday.setVisibility(View.INVISIBLE);
                            }

                            if (String.valueOf(dashboardModel.getData1().getWO()) != null && String.valueOf(dashboardModel.getData1().getWO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getWO()).equalsIgnoreCase("")) {
                                txtvwWeekOff.setText(String.valueOf(dashboardModel.getData1().getWO()));
                                mAttendanceValue[5] = dashboardModel.getData1().getWO();
                                if (String.valueOf(dashboardModel.getData1().getWO()).equalsIgnoreCase("0.0")) {
                                    imgvwWeekOff.setVisibility(View.INVISIBLE);
                                } else {
                                    imgvwWeekOff.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtvwWeekOff.setText("0");
                                mAttendanceValue[5] = Double.valueOf(0);
                                imgvwWeekOff.setVisibility(View.INVISIBLE);
                            }

                            setData(6, 100, mAttendanceValue);

                            presentDates.clear();
                            absentDates.clear();
                            leaveDates.clear();
                            onDutyDates.clear();
                            weekOffDates.clear();
                            holidayDates.clear();

                            for (int i = 0; i < dashboardModel.getData().size(); i++) {
                                if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("P"))
                                    presentDates.add(dashboardModel.getData().get(i));
                                if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("A"))
                                    absentDates.add(dashboardModel.getData().get(i));
                                if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("L"))
                                    leaveDates.add(dashboardModel.getData().get(i));
                                if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("OD"))
                                    onDutyDates.add(dashboardModel.getData().get(i));
                                if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("W"))
                                    weekOffDates.add(dashboardModel.getData().get(i));
                                if (dashboardModel.getData().get(i).getMain_Status().equalsIgnoreCase("HO"))
                                    holidayDates.add(dashboardModel.getData().get(i));
                            }

                            Log.i("dashboardModel.getData() dates", "======" + dashboardModel.getData().size());
                            Log.i("present dates", "======" + presentDates.size());
                            Log.i("absent dates", "======" + absentDates.size());
                            Log.i("leave dates", "======" + leaveDates.size());
                            Log.i("onDuty dates", "======" + onDutyDates.size());
                            Log.i("weekOff dates", "======" + weekOffDates.size());
                            Log.i("holiday dates", "======" + holidayDates.size());

                        } else {
                            AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                        }
                    } else {
                        AlertUtils.messageBox(getActivity(), getResources().getString(R.string.app_name), reader.getString("msg"));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    AlertUtils.messageBox(getActivity(), "http://tempuri.org/Dashboard", e.getMessage());
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
                dismissProgressDialog();
                AlertUtils.messageBox(getParentActivity(), "", ex.getMessage());

            }
        }
    }

    /**
     * Sends EmpID and CmpID to the GeoLocationRecords SOAP action and, on a true status, copies
     * every record into geoFenceLocationsList and into MainActivity.BAY_AREA_LANDMARKS keyed by
     * location name.
     */
    class GeofenceLocationAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/", "GeoLocationRecords");
            PropertyInfo pi;

            pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            Log.d("TAG", "geofence request: " + request.toString());
        }

        @Override
        protected String doInBackground(String... arg0) {
            SoapRequest sr = new SoapRequest();
            String result = "";
            try {
                // On a failed call the result stays an empty string, so the JSONException path in
                // onPostExecute shows its message.
                String url = Pref.getString(getActContext(), PrefKey.MAINURL) + AppConstant.URL;
                result = sr.remotereq(url, request,
                    "http://tempuri.org/GeoLocationRecords");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "geofence Result: " + result);

            try {
                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");

                if (status) {

                    Gson gson = new GsonBuilder().create();
                    GeoFenceLocationRecordsModel geoFenceLocationRecordsModel = gson.fromJson(result, GeoFenceLocationRecordsModel.class);

                    if (geoFenceLocationRecordsModel.isStatus()) {
                        // The list is cleared first so it holds only this reply's records.
                        geoFenceLocationsList.clear();
                        geoFenceLocationsList.addAll(geoFenceLocationRecordsModel.getData());

                        Log.i("geofence List", "" + geoFenceLocationsList.size());

                        // Latitude and longitude strings are parsed as doubles; a record whose
                        // name is already in the map replaces the earlier coordinates, and names
                        // absent from this reply keep their old entries.
                        for(int i = 0; i < geoFenceLocationsList.size(); i++) {
                            MainActivity.BAY_AREA_LANDMARKS.put(geoFenceLocationsList.get(i).getGeo_Location(),
                                new LatLng(Double.parseDouble(geoFenceLocationsList.get(i).getLatitude()), Double.parseDouble(geoFenceLocationsList.get(i).getLongitude())));
                        }
                    }
                }

            } catch (JSONException ex) {

                ex.printStackTrace();
                AlertUtils.messageBox(getActContext(), "", ex.getMessage());
            }
        }
    }
}
