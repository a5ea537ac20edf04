/*
 * Shows the employee home dashboard: this month's attendance counts, the last clock-in or
 * clock-out, approval badges and the profile picture. initView draws cached counts from
 * preferences first, starts the geofence fetch and enqueues InitializeUserDataService work. That
 * work reports back through onReceiveResult, where each result code (123 to 129) carries one JSON
 * payload that is parsed, shown and partly cached. Tile taps check the static rights on
 * MainActivity, then open detail screens and pass along the date lists built from the dashboard
 * payload. The inner AsyncTask classes each send a SOAP request with the employee and company IDs
 * and parse the reply on the UI thread.
 */
package com.orange.payroll_vivowb.Fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class FragmentHome1 extends BaseFragment implements View.OnClickListener,OnChartValueSelectedListener, WSCallerVersionListener, WorkerResultReceiver.Receiver {

    /**
     * Set in onCreate and set again in onResume. onCreateView dereferences it for newsArea, so the
     * fragment must be attached to a MainActivity before its view is built, or the cast or the
     * dereference fails.
     */
    MainActivity mainActivity;
    private View rootView;
    private ImageButton imgvwPresent, imgvwLeave, imgvwAbsent, imgvwOnDuty, imgvwHoliday, imgvwWeekOff, imgBtnAttendanceHistory;
    private int combinedNotificationCounter;
    private NotificationManager notificationManager;
    private int currentNotificationID = 0;
    private LinearLayout presentLayout, leaveLayout, absentLayout, onDutyLayout, holidayLayout, weekOffLayout, sideArrowLayout,
                         leaveApprovalBadgeLayout, regularizationApprovalBadgeLayout, leaveCancelApprovalBadgeLayout;
    private RelativeLayout myAttendanceLayout;
    private TextView txtvwPresent, txtvwLeave, txtvwAbsent, txtvwOnDuty, txtvwHoliday, txtvwWeekOff, txtvwLastClockDate,
            txtvwLastClockTime, txtvwCurrentDate, txtvwCurrentTime, txtvwCurrentMonYear, txtvwLastClockAddress;
    private TextView txtvwLeaveApprovalBadge, txtvwRegularizationApprovalBadge, txtvwLeaveCancellationApprovalBadge;
    private PieChart mChart;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    JSONArray Empdata1Arr;
    String LateComer;
    String LeaveAppCnt;
    ProgressBar dashBoardProgress;

    ArrayList<DashBoardModel> YearlyList = new ArrayList<>();
    ArrayList<DashBoardModel> MonthlyList = new ArrayList<>();
    ArrayList<DashBoardModel> WeeklyList = new ArrayList<>();

    LoginResp.DataBean loginResp;
    int SDK_INT;
    NotificationCompat.Builder builder;
    Button btn_moreinfo;
    private TextView btnHomeProfile;

    private String notificationText;
    private String notificationTitle;
    EmployeeDetailResponseModel employeeDetailResponseModel;
    private NotificationCompat.Builder notificationBuilder;
    private CircleImageView empProfilePic;
    private Bitmap icon;

    ArrayList<NewsFeed> newsFeedArrayList = new ArrayList<>();

    int notificationCounter = 0;
    int popupCounter = 0;

    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    private TextView tv_lastupdate;
    ImageView arrowImg;
    Context mContext;

    /**
     * Per-status day records, rebuilt from each dashboard payload (result code 126 or
     * DashBoardAPI). Each tile tap sends one of these lists to DashBoardDatesActivity as a
     * Serializable. They stay empty until a payload arrives, so an early tap opens the screen with
     * no dates.
     */
    ArrayList<DashboardModel.DataBean> presentDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> leaveDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> absentDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> onDutyDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> holidayDates = new ArrayList<>();
    ArrayList<DashboardModel.DataBean> weekOffDates = new ArrayList<>();
    /**
     * Filled in initView from getPriviledgeData. The profile button scans it for the "Mobile
     * Employee Details" form, and an empty list means no access.
     */
    ArrayList<LoginResp.Data1Bean> priviledgeData = new ArrayList<>();

    GeneralFunctions generalFunc;
    /**
     * These six strings hold the counts read back from preferences in initView. They are written
     * under the same keys that the dashboard handlers use when they store fresh counts.
     */
    protected String Present = "";

    protected String Leave = "";

    protected String Absent = "";

    protected String On_Duty = "";

    protected String Holiday = "";

    protected String Week_Off =  "";

    /**
     * Last LeaveCancel count read from the third entry of the result-code-129 array. Together with
     * LeaveAppCnt and LateComer it is only logged after each badge update.
     */
    String leaveCancelCount = "";
    /**
     * Text of the last-refresh label. Written to the "LastUpdate" preference when the refresh icon
     * is tapped and read back in initView, where an empty value falls back to the current date.
     */
    String LastUpdate = "";

    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    String date = "";
    /**
     * Six chart values, by index: 0 present, 1 leave, 2 absent, 3 on duty, 4 holiday, 5 week off.
     * The slots are boxed Doubles that stay null until a dashboard payload assigns them.
     */
    protected Double[] mAttendanceValue = new Double[6];
    private ViewPager viewPager;
    /**
     * Set to true just before ProfileActivity is opened from the profile button. This class never
     * reads it.
     */
    private boolean homeViewFlag = false;
    ImageView refreshImgView;



    private Camera mCamera;
    /**
     * Rebuilt on each enqueue, so only the newest receiver is registered with this fragment as its
     * callback target.
     */
    WorkerResultReceiver workerResultReceiver;

    public FragmentHome1() {
        // Required empty public constructor
    }


    /**
     * Packs the two strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2. onCreate
     * reads them back, so the values survive the fragment being recreated by the system.
     */
    public static FragmentHome1 newInstance(String param1, String param2) {
        FragmentHome1 fragment = new FragmentHome1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the optional arguments, keeps the host activity cast to MainActivity, and builds
     * the JSON helper that the result handlers use. initView builds that helper again before any
     * handler runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        mainActivity = (MainActivity) getActivity();
        generalFunc=new GeneralFunctions(getContext());
    }


    /**
     * Inflates the layout and runs initView, which needs rootView in place because every
     * findViewById call goes through it. Then it shows the host's news area, which initView has
     * already made clickable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.demofragmenthomr, container, false);
        initView();

        mainActivity.newsArea.setVisibility(View.VISIBLE);

        Pref.getString(getActivity(), PrefKey.INOUTTIME);
        Pref.getString(getActivity(), PrefKey.INOUTDATE);
        Pref.getString(getActivity(), PrefKey.INOUT);
        Pref.getString(getActivity(), PrefKey.CHECKIN);
        Pref.getString(getActivity(), PrefKey.INOUTADDRESS);


        return rootView;
    }
    /**
     * Hands the login data and the refresh flag to InitializeUserDataService as queued work.
     * Results come back through resultReceiver to onReceiveResult, keyed by result code.
     */
    private void showDataFromBackground(Context activity, final WorkerResultReceiver resultReceiver, LoginResp.DataBean loginResp, boolean isRefresh) {

        InitializeUserDataService.enqueueWork(activity, resultReceiver,loginResp,isRefresh);
    }


    /**
     * Sets up the whole screen in one pass. It binds views, loads the login and employee data,
     * starts the geofence and background fetches, wires the click handlers, fills the date and
     * time labels, reads the app version and draws the cached counts. The order matters: loginResp
     * has to be set before Glide, the geofence task or the service enqueue use it.
     */
    private void initView() {
        generalFunc=new GeneralFunctions(getContext());
        // refreshImgView is a static view on MainActivity. It is made visible here, and its click
        // listener is set further down only when the internet check passes.
        MainActivity.refreshImgView.setVisibility(View.VISIBLE);


        // Tapping the shared news strip opens NewsFeedActivity. The Bundle built in the handler is
        // never attached to that start call.
        mainActivity.newsArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bndlanimation = new Bundle();
                new StartActProcess(getContext()).startAct(NewsFeedActivity.class);
            }
        });

        arrowImg = (ImageView) rootView.findViewById(R.id.arrowImg);
        sideArrowLayout = rootView.findViewById(R.id.sideArrowLayout);
        btnHomeProfile = (TextView) rootView.findViewById(R.id.btnHome_Profile);
        empProfilePic = (CircleImageView) rootView.findViewById(R.id.emp_profile_pic);
        txtvwCurrentDate = (TextView) rootView.findViewById(R.id.txtvwCurrentDate);
        txtvwCurrentTime = (TextView) rootView.findViewById(R.id.txtvwCurrentTime);
        myAttendanceLayout = (RelativeLayout) rootView.findViewById(R.id.myAttendanceLayout);
        txtvwLastClockTime = (TextView) rootView.findViewById(R.id.txtvwLastClockTime);
        txtvwLastClockDate = (TextView) rootView.findViewById(R.id.txtvwLastClockDate);
        txtvwLastClockAddress = (TextView) rootView.findViewById(R.id.txtvwLastClockAddress);
        // Lets the last-clock address label scroll inside its bounds when the location text is
        // longer than the lines the view shows.
        txtvwLastClockAddress.setMovementMethod(new ScrollingMovementMethod());
        txtvwCurrentMonYear = rootView.findViewById(R.id.txtvwCurrent_month_year);
        txtvwPresent = (TextView) rootView.findViewById(R.id.txtvwPresent);
        txtvwAbsent = (TextView) rootView.findViewById(R.id.txtvwAbsent);
        txtvwLeave = (TextView) rootView.findViewById(R.id.txtvwLeave);
        txtvwOnDuty = (TextView) rootView.findViewById(R.id.txtvwOnDuty);
        txtvwHoliday = (TextView) rootView.findViewById(R.id.txtvwHoliday);
        txtvwWeekOff = (TextView) rootView.findViewById(R.id.txtvwWeekOff);
        tv_lastupdate = (TextView) rootView.findViewById(R.id.tv_lastupdate);
        arrowImg = (ImageView) rootView.findViewById(R.id.arrowImg);
        btn_moreinfo = (Button) rootView.findViewById(R.id.btn_moreinfo);
        presentLayout = (LinearLayout) rootView.findViewById(R.id.presentLayout);
        leaveLayout = (LinearLayout) rootView.findViewById(R.id.leaveLayout);
        absentLayout = (LinearLayout) rootView.findViewById(R.id.absentLayout);
        onDutyLayout = (LinearLayout) rootView.findViewById(R.id.onDutyLayout);
        holidayLayout = (LinearLayout) rootView.findViewById(R.id.holidayLayout);
        weekOffLayout = (LinearLayout) rootView.findViewById(R.id.weekOffLayout);
        leaveApprovalBadgeLayout = (LinearLayout) rootView.findViewById(R.id.leaveApprovalBadgeLayout);
        regularizationApprovalBadgeLayout = (LinearLayout) rootView.findViewById(R.id.regularizationApprovalBadgeLayout);
        leaveCancelApprovalBadgeLayout = (LinearLayout) rootView.findViewById(R.id.leaveCancelApprovalBadgeLayout);
        sideArrowLayout =  rootView.findViewById(R.id.sideArrowLayout);
        txtvwLeaveApprovalBadge = (TextView) rootView.findViewById(R.id.leaveApprovalBadge);
        txtvwRegularizationApprovalBadge = (TextView) rootView.findViewById(R.id.regularizationApprovalBadge);
        txtvwLeaveCancellationApprovalBadge = (TextView) rootView.findViewById(R.id.leaveCancellationApprovalBadge);


        // The login record comes from the parent activity and feeds every request in this class:
        // the SOAP tasks read Emp_ID, Cmp_ID and Alpha_Emp_Code from it, and the service enqueue
        // receives it whole.
        loginResp = getParentActivity().getUSerData();
        employeeDetailDataBean = getEmployeeData();
        Log.e("mytag","imagname:"+loginResp.getImage_Name());
        // Loads the login image into the round avatar at half-size thumbnail first, with the
        // default employee drawable shown until the image arrives.
        Glide.with(this).load(loginResp.getImage_Name()).thumbnail(0.5f).apply(RequestOptions.placeholderOf(R.drawable.emp_default)).into(empProfilePic);

        // Geofence locations are fetched only when a network connection is reported. Otherwise the
        // no-internet dialog is shown, and the static landmark map is not updated on this pass.
        if (InternetUtils.isNetworkConnected(getActContext())) {
            new GeofenceLocationAPI().execute();
        } else {
            InternetUtils.noInternetDialog(getActContext());
        }



        // Build.VERSION.SDK_INT is above 8 on any device this code can run on, so this block
        // always runs. permitAll clears the StrictMode thread policy for the current (main)
        // thread, so disk or network calls on it are not flagged.
        SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if (InternetUtils.isNetworkAvailable(getActContext())) {
                // Constant.isDBLoad is a static, process-wide flag. The first home screen created
                // in a process enqueues with isRefresh false and then sets the flag. Every later
                // creation enqueues with isRefresh true. The flag resets only when the process
                // restarts or other code clears it.
                if (!Constant.isDBLoad) {
                    workerResultReceiver = new WorkerResultReceiver(new Handler());
                    workerResultReceiver.setReceiver(this);
                    showDataFromBackground(getActContext(), workerResultReceiver, loginResp, false);
                    Constant.isDBLoad = true;

                } else {
                    // The receiver is built with a Handler made on this main thread, and the
                    // fragment is registered as its callback before the work is enqueued.
                    workerResultReceiver = new WorkerResultReceiver(new Handler());
                    workerResultReceiver.setReceiver(this);
                    showDataFromBackground(getActContext(), workerResultReceiver, loginResp, true);
                }
            } else {
                AlertUtils.showSimpleAlert(getActContext(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }


        // The same permissive policy is applied again before the refresh listener is wired.
        // Whether refresh works at all is decided once, by the connection state when the view is
        // built.
        SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if (InternetUtils.isInternetIsConnected(getActContext())) {

                // Each tap on the refresh icon stamps the current date as LastUpdate, shows it in
                // the label and re-enqueues the background work through getReceiver. Repeated taps
                // each enqueue another job.
                MainActivity.refreshImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The value is written to preferences and read straight back, so the label
                        // shows exactly what initView will find next time it builds the view.
                        Pref.setString(getActContext(), "LastUpdate", CurrentDate());
                        LastUpdate = Pref.getString(getActContext(), "LastUpdate");
                        tv_lastupdate.setText("Last Updated :" + LastUpdate + " ");
                        Log.e("mytag", "Last Update::" + LastUpdate);

                        getReceiver();

                    }
                });

            } else {
                AlertUtils.showSimpleAlert(getActContext(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }




        Log.d("cmpLogo", "*********" + Constant.CMP_LOGO);
        // Sets the host toolbar title to "Home" with the company logo held in Constant.CMP_LOGO.
        getParentActivity().setToolBar("Home",Constant.CMP_LOGO);
        // One shared handler, onClick, dispatches all of these views by id. A view that is bound
        // but not listed here, such as btn_moreinfo, does not respond to taps.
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

        // Both fonts are loaded from the app's assets folder. createFromAsset throws if a file is
        // missing, so these names must match the bundled files.
        mTfRegular = Typeface.createFromAsset(getParentActivity().getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(getParentActivity().getAssets(), "OpenSans-Light.ttf");
        // Formats now in the device's default locale as abbreviated weekday, full month name,
        // two-digit day and four-digit year.
        SimpleDateFormat currentDate = new SimpleDateFormat("EEE, MMMM dd, yyyy");
        String currentDateandTime = currentDate.format(new Date());
        txtvwCurrentDate.setText("" + currentDateandTime);

        // Twelve-hour clock with a marker, for example "09:05 PM". The label is set once here and
        // is not updated while the screen stays open.
        SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        String cTime = currentTime.format(new Date());
        Log.i("current_time", "**********" + cTime);
        txtvwCurrentTime.setText("" + cTime);

        // Prefixes the full month name and year with " - Since " to label the period the
        // attendance counts cover.
        SimpleDateFormat currentMonthYr = new SimpleDateFormat("MMMM yyyy");
        String cMonthYr = currentMonthYr.format(new Date());
        txtvwCurrentMonYear.setText(" - Since " + cMonthYr);

        // The privilege list is read once per view creation. Changes to the user's rights show up
        // only after the view is built again.
        priviledgeData = getPriviledgeData();


        // The installed versionName is stored in the static currentVersion, which the
        // result-code-124 handler compares against the store version. If the lookup fails, the
        // previous value is kept.
        try {
            currentVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        }
        catch ( PackageManager.NameNotFoundException ex ) {
            ex.printStackTrace();
        }


        // Cached counts are shown at once so the tiles are not blank while the background work
        // runs. The preference keys here (Present, absent, leave, onDuty, holiday, weekOff) must
        // match those written by the dashboard handlers.
        Present = Pref.getString(getActContext(), "Present");
        txtvwPresent.setText(Present);

        Absent = Pref.getString(getActContext(), "absent");
        txtvwAbsent.setText(Absent);

        Leave = Pref.getString(getActContext(), "leave");
        txtvwLeave.setText(Leave);

        On_Duty = Pref.getString(getActContext(), "onDuty");
        txtvwOnDuty.setText(On_Duty);

        Holiday = Pref.getString(getActContext(), "holiday");
        txtvwHoliday.setText(Holiday);

        Week_Off = Pref.getString(getActContext(), "weekOff");
        txtvwWeekOff.setText(Week_Off);

        // An empty stored value means refresh has never been tapped. The label then shows the
        // current date, but nothing is saved, so the preference stays empty.
        LastUpdate = Pref.getString(getActContext(), "LastUpdate");
        if (LastUpdate.equals("")) {
            tv_lastupdate.setText("Last Updated :" + CurrentDate() + " ");
        } else {
            tv_lastupdate.setText("Last Updated :" + LastUpdate + " ");
        }



    }

    /**
     * Sets the "Refresh" preference to false, then enqueues the background work again with
     * isRefresh false on a new receiver bound to this fragment.
     */
    private void getReceiver() {

        Pref.setBoolean(getActContext(), "Refresh", false);
        workerResultReceiver = new WorkerResultReceiver(new Handler());
        workerResultReceiver.setReceiver(this);
        showDataFromBackground(getActContext(), workerResultReceiver, loginResp, false);
    }

    /**
     * Callback from the version-check listener interface. It only logs the result, and any update
     * prompt comes from result code 124 instead.
     */
    @Override
    public void onGetResponse(boolean result) {

        Log.e("ResultAPPMAIN", String.valueOf(result));

    }

     /**
      * Because this is always true, pressing Cancel on the update dialog always clears
      * Constant.UPDATE_APPLICATION. The result-code-124 handler then skips the prompt until that
      * static is set true again.
      */
     boolean isForceUpdate = true;

    /**
     * Builds and shows the update prompt. Its two buttons either send the user to the store
     * listing or turn off further prompts.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getString(R.string.app_name));
        builder.setMessage(getActivity().getString(R.string.update_app_msg));

        // The dialog cannot be dismissed by the back button or an outside touch, so the user has
        // to pick one of the two buttons.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Pref.setBoolean(getActivity(), PrefKey.IS_UPDATE_AVAILABLE, true);
                Log.d("updateavailable", "*******" + Pref.getBoolean(getActivity(), PrefKey.IS_UPDATE_AVAILABLE));
                // Opens the store listing through a market: URI built from this package name,
                // after recording in preferences that an update is available.
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                dialog.cancel();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Clearing this static makes later version results skip the compare, so the dialog
                // does not appear again in this process.
                if (isForceUpdate) {
                    Constant.UPDATE_APPLICATION = false;
                }
                dialog.dismiss();
            }
        });

        builder.show();
    }
    /**
     * Static and shared by all instances of this fragment. It is set in initView and read in
     * result code 124, so a version result arriving before any initView has run would find it
     * unset.
     */
    public static String currentVersion;
    /**
     * Refreshes the activity reference on each resume. It is the same cast as in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainActivity = (MainActivity) getActivity();
    }

    /**
     * Clears any items the host or earlier fragments added, then inflates the main menu so only
     * its entries appear.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.main, menu);

    }
    /**
     * Routes every tap by view id. Attendance tiles and history need MainActivity.viewRight == 1,
     * and the three approval badges need MainActivity.isApprovalView == 1. Any other value shows a
     * one-button "no rights" dialog.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnHome_Profile:
                Bundle bndlanimation = new Bundle();
                Log.i("home", "----------" + priviledgeData.size());
                // An empty privilege list means no rights at all. With a non-empty list, only the
                // entries whose FORM_NAME is "Mobile Employee Details" are acted on.
                if (priviledgeData.size() > 0) {
                    for (int i = 0; i < priviledgeData.size(); i++) {
                        // Every entry in the list is checked, so two matching entries would open
                        // the profile twice, or show the alert twice. If no entry matches, the tap
                        // does nothing at all.
                        if (priviledgeData.get(i).getFORM_NAME().equals("Mobile Employee Details")) {

                            // Is_View == 1 grants the profile screen. Any other value shows the
                            // no-access alert for that entry.
                            if (priviledgeData.get(i).getIs_View() == 1) {
                                homeViewFlag = true;
                                Intent intent=new Intent(getParentActivity(),ProfileActivity.class);
                                startActivity(intent);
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
            // The arrow image and the side arrow layout lead to the same place: both open
            // AttandanceHistoryActivity with Cmp_ID and Emp_ID taken from the login record.
            case R.id.arrowImg:
                if (MainActivity.viewRight == 1) {
                    Bundle bndl = new Bundle();
                    bndl.putInt("Cmp_ID", loginResp.getCmp_ID());
                    bndl.putInt("Emp_ID", loginResp.getEmp_ID());
                    new StartActProcess(getActContext()).startActWithData(AttandanceHistoryActivity.class, bndl);
                } else {
                    // The dialog is captured in a final local so its own OK button can dismiss it.
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            // The attendance card opens the monthly attendance screen with no extras, so that
            // screen has to load its own data.
            case R.id.myAttendanceLayout:
                if (MainActivity.viewRight == 1) {
                    Intent i = new Intent(getParentActivity(), MonthlyAttendanceActivitynew.class);
                    startActivity(i);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.sideArrowLayout:
                if (MainActivity.viewRight == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Cmp_ID", loginResp.getCmp_ID());
                    bundle.putInt("Emp_ID", loginResp.getEmp_ID());
                    new StartActProcess(getActContext()).startActWithData(AttandanceHistoryActivity.class, bundle);

                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;

            // Each status tile sends its list under "Dates", wrapped in a Bundle stored as the
            // "Dashboard_Dates" extra, plus a "Title" string. DashBoardDatesActivity has to unwrap
            // both levels.
            case R.id.presentLayout:
                if (MainActivity.viewRight == 1) {
                    Intent intent = new Intent(getParentActivity(), DashBoardDatesActivity.class);
                    Bundle bndl = new Bundle();
                    // The list is serialized when the intent is built. Changes made to
                    // presentDates later do not reach an activity already started.
                    bndl.putSerializable("Dates", presentDates);
                    intent.putExtra("Dashboard_Dates", bndl);
                    intent.putExtra("Title", "Present");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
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
                    Bundle bndl = new Bundle();
                    bndl.putSerializable("Dates", leaveDates);
                    intent.putExtra("Dashboard_Dates", bndl);
                    intent.putExtra("Title", "Leave");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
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
                    Bundle bndl = new Bundle();
                    bndl.putSerializable("Dates", absentDates);
                    intent.putExtra("Dashboard_Dates", bndl);
                    intent.putExtra("Title", "Absent");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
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
                    Bundle bndl = new Bundle();
                    bndl.putSerializable("Dates", onDutyDates);
                    intent.putExtra("Dashboard_Dates", bndl);
                    intent.putExtra("Title", "On Duty");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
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
                    Bundle bndl = new Bundle();
                    bndl.putSerializable("Dates", holidayDates);
                    intent.putExtra("Dashboard_Dates", bndl);
                    intent.putExtra("Title", "Holiday");

                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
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
                    Bundle bndl = new Bundle();
                    bndl.putSerializable("Dates", weekOffDates);
                    intent.putExtra("Dashboard_Dates", bndl);
                    intent.putExtra("Title", "WeekOff");
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;
            // The leave approval badge and the cancellation badge open the same
            // LeaveApprovalActivity. Only the "strType" value ("Application" or "Cancellation")
            // and the title differ.
            case R.id.leaveApprovalBadgeLayout:
                if (MainActivity.isApprovalView == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("strType", "Application");
                    bundle.putString("title", "Leave Approvals");
                    Intent intent = new Intent(getParentActivity(), LeaveApprovalActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.leaveCancelApprovalBadgeLayout:
                if (MainActivity.isApprovalView == 1) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("strType", "Cancellation");
                    bundle1.putString("title", "Leave Cancellation Approvals");
                    Intent intent = new Intent(getParentActivity(), LeaveApprovalActivity.class);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;
            // The regularization badge opens its approval list with no extras.
            case R.id.regularizationApprovalBadgeLayout:
                if (MainActivity.isApprovalView == 1) {
                    Intent intent2 = new Intent(getParentActivity(), AttendanceRegularizationApprovalList.class);
                    startActivity(intent2);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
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
     * Returns the host activity as the context. It is null while the fragment is detached, which
     * matters for the AsyncTask callbacks that use it after a network wait.
     */
    public Context getActContext(){
       return getActivity();
    }

    /**
     * Chart selection callback. It returns early when no entry is given and otherwise logs the
     * value and its data-set position.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    /**
     * Chart callback for a cleared selection. It only logs.
     */
    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    /**
     * Handles results sent back by InitializeUserDataService. Each result code carries a JSON
     * string under "data": 123 employee details, 124 store version, 125 last clock-in/out, 126
     * dashboard counts and dates, 129 approval counts. Any other code is ignored.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            // Employee details. A null Bundle is skipped. When "status" is "true" the model is
            // stored only if its own status flag agrees. Otherwise any non-empty object is stored.
            // In both cases the raw "data1" array is saved beside it as a string.
            case 123:
                if (resultData != null) {
                    String response = resultData.getString("data");
                    try {
                        System.out.println(response);
                        JSONObject reader = new JSONObject(response);

                        // The "data1" array is read before the status check because both branches
                        // below store it under EMPLOYEEDATA_ALLOWANCES.
                        JSONArray data1Arr = generalFunc.getJsonArray("data1", reader);
                        Log.d("data1===", "" + data1Arr);

                        String status = generalFunc.getJsonValue(reader, "status");
                        try {
                            // status is compared as text, so a boolean true or the string "TRUE"
                            // both pass, while a missing key goes to the else branch.
                            if (status != null && status.equalsIgnoreCase("true")) {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                Gson gson = gsonBuilder.create();
                                employeeDetailResponseModel = gson.fromJson(response, EmployeeDetailResponseModel.class);
                                if (employeeDetailResponseModel.isStatus()) {
                                    if (employeeDetailResponseModel.getData() != null) {
                                        // The data object is stored under EMPLOYEEDATA as a custom
                                        // object, where getEmployeeData in initView can read it on
                                        // the next view creation.
                                        Pref.setCustomObject(getActivity(), PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());
                                        Log.d("EmpdataArrif===", "" + employeeDetailResponseModel.getData());
                                        Pref.setString(getActivity(), PrefKey.EMPLOYEEDATA_ALLOWANCES, data1Arr.toString());
                                    }
                                    // Reloads the avatar from the login image name after a
                                    // successful parse, even when the payload's data object was
                                    // null.
                                    ImageProcessor.loadImage(empProfilePic, loginResp.getImage_Name());
                                } else {
                                    AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                                }


                            } else {
                                // The else path takes any non-empty object. It stores its data and
                                // reloads the avatar through Glide with the default drawable as
                                // both placeholder and error image.
                                if (reader.length() > 0) {
                                    Log.d("empdataget===", "reader====" + reader);

                                    GsonBuilder gsonBuilder = new GsonBuilder();
                                    Gson gson = gsonBuilder.create();
                                    employeeDetailResponseModel = gson.fromJson(response, EmployeeDetailResponseModel.class);
                                    if (employeeDetailResponseModel.getData() != null) {
                                        Pref.setCustomObject(getActivity(), PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());
                                        Log.d("EmpdataArr===", "" + employeeDetailResponseModel.getData());
                                        Pref.setString(getActivity(), PrefKey.EMPLOYEEDATA_ALLOWANCES, data1Arr.toString());
                                    }

                                    String image_path = generalFunc.getJsonValue(reader, "Image_Path");
                                    Log.d("Image_path", "" + image_path);
                                    Glide.with(getActContext()).applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.emp_default)
                                            .error(R.drawable.emp_default)).load(loginResp.getImage_Name()).into(empProfilePic);

                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // A payload that is valid JSON but does not fit the Gson model lands
                            // here, and the parser message is shown under the EmployeeDetails
                            // action name.
                            e.printStackTrace();
                            AlertUtils.messageBox(getActivity(), "http://tempuri.org/EmployeeDetails", e.getMessage());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                    }

                }
                break;

            // Store version check. It runs only while Constant.UPDATE_APPLICATION is true, and the
            // prompt opens only for a non-empty version newer than currentVersion.
            case 124:
                if (Constant.UPDATE_APPLICATION) {
                    String applicationVersion = resultData.getString("data");
                    // Versions are compared part by part, e.g. "2.3" against "2.4" gives 2.3 < 2.4,
                    // so the dialog shows. Non-digit characters inside a part are ignored.
                    if (applicationVersion != null && !applicationVersion.isEmpty() && compareVersions(currentVersion, applicationVersion) < 0) {
                        showUpdateDialog();
                    }
                    Log.d("update", "Current version " + currentVersion + "playstore version " + applicationVersion);
                }
                break;
            // Last clock-in/out. The raw payload is cached under "clockingInfo" before parsing, so
            // it is stored even when parsing later fails.
            case 125:
                String response = resultData.getString("data");
                Pref.storeData(getActContext(), "clockingInfo", response);
                try {
                    JSONObject reader = new JSONObject(response);
                    boolean status = reader.getBoolean("status");
                    if (status) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        CheckInOutStatusModel checkInOutStatusModel = gson.fromJson(response, CheckInOutStatusModel.class);
                        if (checkInOutStatusModel.isStatus()) {
                            if (checkInOutStatusModel.isStatus()) {
                                String io_Datetime = checkInOutStatusModel.getData().getIO_Datetime();
                                // IO_Datetime has to contain parentheses around an
                                // epoch-millisecond number. For "x(12345)y" the text between them
                                // is "12345", which convertDate turns into separate date and time
                                // strings.
                                String str_date = io_Datetime.substring(io_Datetime.indexOf("(") + 1, io_Datetime.indexOf(")"));
                                String date = convertDate(str_date, "EEE, MMMM dd, yyyy");
                                String time = convertDate(str_date, "hh:mm a");
                                String addressStr = checkInOutStatusModel.getData().getLocation();
                                // The address is everything after the last colon. For "Out:Block
                                // 4: Road" that gives " Road", leading space included.
                                String str_addres = addressStr.substring(addressStr.lastIndexOf(":") + 1);
                                txtvwLastClockTime.setText(time);
                                txtvwLastClockDate.setText(date);
                                // Location is split on colons, and the first part picks the
                                // wording. "In:Main St" splits into ["In","Main St"] and gives
                                // "CLOCKED-IN Main St". Any first part other than "In" gives
                                // CLOCKED-OUT. With no colon the array has one element and the
                                // address label is left unchanged.
                                String InOutSplit[] = addressStr.split(":");
                                Log.i("InOutSplit[0]", "++++++++++" + InOutSplit[0]);
                                if (InOutSplit.length > 1) {
                                    Log.i("InOutSplit[00000]", "++++++++++" + InOutSplit[0]);
                                    if (InOutSplit[0].trim().equals("In"))
                                        txtvwLastClockAddress.setText("CLOCKED-IN " + str_addres);
                                    else
                                        txtvwLastClockAddress.setText("CLOCKED-OUT " + str_addres);
                                }
                                Log.i("date extracted", "" + date);
                                Log.i("time extracted", "" + time);

                            } else {
                                Date currentTime = Calendar.getInstance().getTime();
                                SimpleDateFormat currentTime_SimpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                                String str_now_time = currentTime_SimpleDateFormat.format(currentTime);
                            }
                        } else {
                            Date currentTime = Calendar.getInstance().getTime();
                            SimpleDateFormat currentTime_SimpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                            String str_now_time = currentTime_SimpleDateFormat.format(currentTime);
                        }
                    } else {
                        Date currentTime = Calendar.getInstance().getTime();
                        SimpleDateFormat currentTime_SimpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                        String str_now_time = currentTime_SimpleDateFormat.format(currentTime);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat currentTime_SimpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                    String str_now_time = currentTime_SimpleDateFormat.format(currentTime);
                    AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                }
                break;
            // Dashboard payload. It strips the quote-bracket wrappers, caches the result under
            // "dashboardInfo", fills the six count tiles and chart slots, and rebuilds the
            // per-status date lists.
            case 126:


                try {

                    // The cached "CurrentDate" set by DashBoardAPI is read here and only logged.
                    date = Pref.getString(getActContext(), "CurrentDate");
                    Log.e("mytag", "in datecalling" + date);
                    String response1 = resultData.getString("data");
                    // The service returns nested arrays as quoted strings. Removing every "[ and
                    // ]" sequence turns "data1":"[{"Present":3}]" into "data1":{"Present":3}, so
                    // data1 parses as an object. Any array that is not wrapped in quotes keeps its
                    // brackets.
                    response1 = response1.replace("\"[", "").replace("]\"", "");
                    System.out.println(response1);
                    // The stripped form is what gets cached, so a reader of "dashboardInfo" gets
                    // JSON that is already unwrapped.
                    Pref.storeData(getActContext(), "dashboardInfo", response1);
                    if (response1 != null) {
                        Log.i("replacedResult", "" + response1);
                        // A JSONException here, or any other exception including a null "data", is
                        // caught by the outer handler and shown in a message box.
                        JSONObject reader = new JSONObject(String.valueOf(response1));
                        Log.i("reader", "" + reader.toString());
                        boolean status = reader.getBoolean("status");
                        try {
                            if (status) {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                Gson gson = gsonBuilder.create();
                                // Gson maps the whole unwrapped payload. data1 holds the counts
                                // and data holds one record per day with Main_Status and P_days.
                                DashboardModel dashboardModel = gson.fromJson(response1, DashboardModel.class);
                                if (dashboardModel.isStatus()) {

                                    // String.valueOf on the numeric count gives text such as
                                    // "3.0", so the tile and the cached preference show the
                                    // decimal form. Slot 0 of mAttendanceValue gets the same
                                    // number for the chart.
                                    if (String.valueOf(dashboardModel.getData1().getPresent()) != null && String.valueOf(dashboardModel.getData1().getPresent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getPresent()).equalsIgnoreCase("")) {
                                        txtvwPresent.setText(String.valueOf(dashboardModel.getData1().getPresent()));
                                        mAttendanceValue[0] = dashboardModel.getData1().getPresent();
                                        Pref.setString(getActContext(), "Present", String.valueOf(dashboardModel.getData1().getPresent()));
                                    } else {
                                        txtvwPresent.setText("0");
                                        mAttendanceValue[0] = 0.0;

                                    }
                                    if (String.valueOf(dashboardModel.getData1().getAbsent()) != null && String.valueOf(dashboardModel.getData1().getAbsent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getAbsent()).equalsIgnoreCase("")) {
                                        txtvwAbsent.setText(String.valueOf(dashboardModel.getData1().getAbsent()));
                                        mAttendanceValue[2] = dashboardModel.getData1().getAbsent();
                                        Pref.setString(getActContext(), "absent", String.valueOf(dashboardModel.getData1().getAbsent()));

                                    } else {
                                        txtvwAbsent.setText("0");
                                        mAttendanceValue[2] = 0.0;

                                    }

                                    if (String.valueOf(dashboardModel.getData1().getLeave()) != null && String.valueOf(dashboardModel.getData1().getLeave()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getLeave()).equalsIgnoreCase("")) {
                                        txtvwLeave.setText(String.valueOf(dashboardModel.getData1().getLeave()));
                                        Pref.setString(getActContext(), "leave", String.valueOf(dashboardModel.getData1().getLeave()));

                                        mAttendanceValue[1] = dashboardModel.getData1().getLeave();
                                    } else {
                                        txtvwLeave.setText("0");
                                        mAttendanceValue[1] = 0.0;

                                    }

                                    if (String.valueOf(dashboardModel.getData1().getOD()) != null && String.valueOf(dashboardModel.getData1().getOD()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getOD()).equalsIgnoreCase("")) {
                                        txtvwOnDuty.setText(String.valueOf(dashboardModel.getData1().getOD()));
                                        Pref.setString(getActContext(), "onDuty", String.valueOf(dashboardModel.getData1().getOD()));
                                        mAttendanceValue[3] = dashboardModel.getData1().getOD();
                                    } else {
                                        txtvwOnDuty.setText("0");
                                        mAttendanceValue[3] = 0.0;

                                    }

                                    if (String.valueOf(dashboardModel.getData1().getHO()) != null && String.valueOf(dashboardModel.getData1().getHO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getHO()).equalsIgnoreCase("")) {
                                        txtvwHoliday.setText(String.valueOf(dashboardModel.getData1().getHO()));
                                        Pref.setString(getActContext(), "holiday", String.valueOf(dashboardModel.getData1().getHO()));

                                        mAttendanceValue[4] = dashboardModel.getData1().getHO();
                                    } else {
                                        txtvwHoliday.setText("0");
                                        mAttendanceValue[4] = 0.0;

                                    }

                                    if (String.valueOf(dashboardModel.getData1().getWO()) != null && String.valueOf(dashboardModel.getData1().getWO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getWO()).equalsIgnoreCase("")) {
                                        txtvwWeekOff.setText(String.valueOf(dashboardModel.getData1().getWO()));
                                        Pref.setString(getActContext(), "weekOff", String.valueOf(dashboardModel.getData1().getWO()));

                                        mAttendanceValue[5] = dashboardModel.getData1().getWO();
                                    } else {
                                        txtvwWeekOff.setText("0");
                                        mAttendanceValue[5] = 0.0;

                                    }

                                    // All six lists are cleared first so a repeated result
                                    // replaces the earlier dates rather than adding duplicates.
                                    presentDates.clear();
                                    absentDates.clear();
                                    leaveDates.clear();
                                    onDutyDates.clear();
                                    weekOffDates.clear();
                                    holidayDates.clear();

                                    // Each day goes into the list for its Main_Status (P, A, L,
                                    // OD, W or HO, compared ignoring case), and other statuses are
                                    // skipped. An "A" day with P_days 0.5 lands in both the
                                    // present and absent lists. An "A" day with P_days 1.0 lands
                                    // only in absent.
                                    for (int j = 0; j < dashboardModel.getData().size(); j++) {
                                        if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("P")) {
                                            presentDates.add(dashboardModel.getData().get(j));
                                        }
                                        // half days with status A or L also count as present; P records are added above
                                        if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("A") || dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("L")) {
                                            if (dashboardModel.getData().get(j).getP_days() == 0.5) {
                                                presentDates.add(dashboardModel.getData().get(j));
                                            }
                                        }
                                        if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("A")) {
                                            absentDates.add(dashboardModel.getData().get(j));
                                        }
                                        if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("L")) {
                                            leaveDates.add(dashboardModel.getData().get(j));
                                        }
                                        if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("OD")) {
                                            onDutyDates.add(dashboardModel.getData().get(j));
                                        }
                                        if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("W")) {
                                            weekOffDates.add(dashboardModel.getData().get(j));
                                        }
                                        if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("HO")) {
                                            holidayDates.add(dashboardModel.getData().get(j));
                                        }
                                    }


                                    Log.i("dashboardMode() dates", "======" + dashboardModel.getData().size());
                                    Log.i("present dates", "======" + presentDates.size());
                                    Log.i("absent dates", "======" + absentDates.size());
                                    Log.i("leave dates", "======" + leaveDates.size());
                                    Log.i("onDuty dates", "======" + onDutyDates.size());
                                    Log.i("weekOff dates", "======" + weekOffDates.size());
                                    Log.i("holiday dates", "======" + holidayDates.size());

                                } else {
                                    AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());                                }
                            } else {

                                // A false status shows the server's "msg" text under the app name.
                                // A missing "msg" key throws into the outer catch instead.
                                AlertUtils.messageBox(getActivity(), getResources().getString(R.string.app_name), reader.getString("msg"));

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            AlertUtils.messageBox(getActivity(), "http://tempuri.org/Dashboard", e.getMessage());
                        }

                    }
                } catch (Exception e) {
                    // The broad catch covers parse errors, null payloads and null model fields
                    // alike, and each is reported through a message box with the exception text.
                    e.printStackTrace();

                    AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                }

                break;

            // Approval counts. The "data" array is positional: entry 0 holds LeaveAppCnt, entry 1
            // LateComer and entry 2 LeaveCancel. Each count fills one badge.
            case 129:
                try {

                    String response2 = resultData.getString("data");
                    // The raw payload is cached under "dashboardCountInfo" before any parsing.
                    Pref.storeData(getActContext(),"dashboardCountInfo",response2);
                    JSONObject   rootObject = generalFunc.getJsonObject(response2);

                    String status =generalFunc.getJsonValue(rootObject,"status");
                    String msg =generalFunc.getJsonValue(rootObject,"msg");

                    // The comparison ignores case, so "true" and "TRUE" both go on to the badges.
                    // Anything else shows the server's msg text in an alert.
                    if (status.equalsIgnoreCase("true")){

                        JSONArray data =generalFunc.getJsonArray("data",rootObject);
                        if(!data.toString().equalsIgnoreCase("")) {
                            if (data.length() > 0) {
                                for (int pos = 0; pos < data.length(); pos++) {
                                    JSONObject jObject = generalFunc.getJsonObject(data, pos);
                                    // Only the first three positions are read. A fourth or later
                                    // entry still runs the log line but changes no badge.
                                    if (pos == 0) {
                                        LeaveAppCnt = generalFunc.getJsonValue(jObject, "LeaveAppCnt");
                                        Log.i("leavecount",""+LeaveAppCnt);
                                        // The count has to be an integer string. A value such as
                                        // "2.0" or an empty string throws NumberFormatException,
                                        // and the empty catch below ends the loop silently, so the
                                        // badges not yet reached keep their old state.
                                        if (Integer.parseInt(LeaveAppCnt) > 0) {
                                            txtvwLeaveApprovalBadge.setVisibility(View.VISIBLE);
                                            txtvwLeaveApprovalBadge.setText(LeaveAppCnt);
                                        } else {
                                            // INVISIBLE rather than GONE keeps the badge's space,
                                            // so the layout does not shift when a count drops to
                                            // zero.
                                            txtvwLeaveApprovalBadge.setVisibility(View.INVISIBLE);

                                        }
                                    }
                                    if (pos == 1) {
                                        LateComer = generalFunc.getJsonValue(jObject, "LateComer");
                                        Log.i("LateComer",""+LateComer);
                                        if (Integer.parseInt(LateComer) > 0) {
                                            txtvwRegularizationApprovalBadge.setVisibility(View.VISIBLE);
                                            txtvwRegularizationApprovalBadge.setText(LateComer);
                                        } else {
                                            txtvwRegularizationApprovalBadge.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                    if (pos == 2) {
                                        leaveCancelCount = generalFunc.getJsonValue(jObject, "LeaveCancel");
                                        Log.i("leaveCancelCount",""+leaveCancelCount);
                                        if (Integer.parseInt(leaveCancelCount) > 0) {
                                            txtvwLeaveCancellationApprovalBadge.setVisibility(View.VISIBLE);
                                            txtvwLeaveCancellationApprovalBadge.setText(leaveCancelCount);
                                        } else {
                                            txtvwLeaveCancellationApprovalBadge.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    Log.d("getcountInfo", LateComer + " " +
                                            LeaveAppCnt + " " + leaveCancelCount);
                                }
                            }
                        }
                    }else {
                        // Server-side failure: the msg value from the payload is shown in a simple
                        // alert.
                        AlertUtils.showSimpleAlert(getActivity(),getResources().getString(R.string.app_name),msg);

                    }



                } catch (Exception e) {
                }

                break;
        }
    }



    /**
     * Parses the text as epoch milliseconds and formats it with Android's DateFormat in the
     * device's time zone. Text that is not a whole number makes Long.parseLong throw
     * NumberFormatException.
     */
    public static String convertDate(String mills, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(mills)).toString();
    }

    /**
     * Returns a negative value, zero or a positive value, in the same way as Comparable. It
     * compares dot-separated parts as numbers, so "1.10" is newer than "1.9" because 10 > 9. first
     * must not be null.
     */
    private static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        // The loop runs to the longer part count, and a missing part counts as 0, so "2.0" and "2"
        // compare equal.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Stripping non-digits lets "3-beta" compare as 3. A part with no digits at all
            // becomes empty and counts as 0.
            String x = i < a.length ? a[i].replaceAll("\\D", "") : "";
            String y = i < b.length ? b[i].replaceAll("\\D", "") : "";
            // A part longer than a long can hold, meaning more than 19 digits, makes
            // Long.parseLong throw.
            long vx = x.isEmpty() ? 0 : Long.parseLong(x);
            long vy = y.isEmpty() ? 0 : Long.parseLong(y);
            if (vx != vy) {
                return Long.compare(vx, vy);
            }
        }
        return 0;
    }

    /**
     * Fetches the dashboard directly over SOAP and renders it like result code 126. On success it
     * also stamps "CurrentDate" in preferences.
     */
    class DashBoardAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Builds the Dashboard SOAP call in the service's namespace on the UI thread, before
            // the background step reads this request field.
            request = new SoapObject("http://tempuri.org/", "Dashboard");

            PropertyInfo EmpIdpi = new PropertyInfo();
            EmpIdpi.setName("EmpID");
            EmpIdpi.setValue(loginResp.getEmp_ID());
            // The IDs are declared as String in the PropertyInfo while their values come from the
            // login record's getters.
            EmpIdpi.setType(String.class);
            request.addProperty(EmpIdpi);

            PropertyInfo CmpIdpi = new PropertyInfo();
            CmpIdpi.setName("CmpID");
            CmpIdpi.setValue(loginResp.getCmp_ID());
            CmpIdpi.setType(String.class);
            request.addProperty(CmpIdpi);

            Log.d("TAG", "Dashboard request: " + request.toString());
        }

        /**
         * Posts to the base URL from preferences plus AppConstant.URL. Any failure becomes an
         * empty string, and onPostExecute then fails to parse it and shows the JSON error in a
         * message box.
         */
        @Override
        protected String doInBackground(String... strings) {
            String result;
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/Dashboard");
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }

            return result;
        }

        /**
         * Runs on the UI thread. It does the same bracket stripping and tile updates as result
         * code 126, but without caching the payload.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("TAG", "Dashboard result: " + s);

            try {
                s = s.replace("\"[", "").replace("]\"", "");
                System.out.println(s);
                JSONObject reader = new JSONObject(s);
                boolean status = reader.getBoolean("status");
                try {
                    if (status) {
                        // The date is stamped only when status is true, and result code 126 later
                        // reads it back under this key.
                        Pref.setString(getActContext(), "CurrentDate", CurrentDate());
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        DashboardModel dashboardModel = gson.fromJson(s, DashboardModel.class);
                        if (dashboardModel.isStatus()) {

                            if (String.valueOf(dashboardModel.getData1().getPresent()) != null && String.valueOf(dashboardModel.getData1().getPresent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getPresent()).equalsIgnoreCase("")) {
                                txtvwPresent.setText(String.valueOf(dashboardModel.getData1().getPresent()));
                                mAttendanceValue[0] = dashboardModel.getData1().getPresent();
                                Pref.setString(getActContext(), "Present", String.valueOf(dashboardModel.getData1().getPresent()));
                            } else {
                                txtvwPresent.setText("0");
                                mAttendanceValue[0] = 0.0;

                            }
                            if (String.valueOf(dashboardModel.getData1().getAbsent()) != null && String.valueOf(dashboardModel.getData1().getAbsent()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getAbsent()).equalsIgnoreCase("")) {
                                txtvwAbsent.setText(String.valueOf(dashboardModel.getData1().getAbsent()));
                                mAttendanceValue[2] = dashboardModel.getData1().getAbsent();
                                Pref.setString(getActContext(), "absent", String.valueOf(dashboardModel.getData1().getAbsent()));

                            } else {
                                txtvwAbsent.setText("0");
                                mAttendanceValue[2] = 0.0;

                            }

                            if (String.valueOf(dashboardModel.getData1().getLeave()) != null && String.valueOf(dashboardModel.getData1().getLeave()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getLeave()).equalsIgnoreCase("")) {
                                txtvwLeave.setText(String.valueOf(dashboardModel.getData1().getLeave()));
                                mAttendanceValue[1] = dashboardModel.getData1().getLeave();
                                Pref.setString(getActContext(), "leave", String.valueOf(dashboardModel.getData1().getLeave()));


                            } else {
                                txtvwLeave.setText("0");
                                mAttendanceValue[1] = 0.0;

                            }

                            if (String.valueOf(dashboardModel.getData1().getOD()) != null && String.valueOf(dashboardModel.getData1().getOD()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getOD()).equalsIgnoreCase("")) {
                                txtvwOnDuty.setText(String.valueOf(dashboardModel.getData1().getOD()));
                                mAttendanceValue[3] = dashboardModel.getData1().getOD();
                                Pref.setString(getActContext(), "onDuty", String.valueOf(dashboardModel.getData1().getOD()));

                            } else {
                                txtvwOnDuty.setText("0");
                                mAttendanceValue[3] = 0.0;

                            }

                            if (String.valueOf(dashboardModel.getData1().getHO()) != null && String.valueOf(dashboardModel.getData1().getHO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getHO()).equalsIgnoreCase("")) {
                                txtvwHoliday.setText(String.valueOf(dashboardModel.getData1().getHO()));
                                mAttendanceValue[4] = dashboardModel.getData1().getHO();
                                Pref.setString(getActContext(), "holiday", String.valueOf(dashboardModel.getData1().getHO()));

                            } else {
                                txtvwHoliday.setText("0");
                                mAttendanceValue[4] = 0.0;

                            }

                            if (String.valueOf(dashboardModel.getData1().getWO()) != null && String.valueOf(dashboardModel.getData1().getWO()).trim().length() > 0 && !String.valueOf(dashboardModel.getData1().getWO()).equalsIgnoreCase("")) {
                                txtvwWeekOff.setText(String.valueOf(dashboardModel.getData1().getWO()));

                                mAttendanceValue[5] = dashboardModel.getData1().getWO();
                                Pref.setString(getActContext(), "weekOff", String.valueOf(dashboardModel.getData1().getWO()));

                            } else {
                                txtvwWeekOff.setText("0");
                                mAttendanceValue[5] = 0.0;

                                imgvwWeekOff.setVisibility(View.INVISIBLE);

                            }


                            // Unlike result code 126, this rebuild adds no half-day A or L records
                            // to presentDates. Only P days count as present here.
                            presentDates.clear();
                            absentDates.clear();
                            leaveDates.clear();
                            onDutyDates.clear();
                            weekOffDates.clear();
                            holidayDates.clear();

                            for (int j = 0; j < dashboardModel.getData().size(); j++) {
                                if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("P")) {
                                    presentDates.add(dashboardModel.getData().get(j));
                                }
                                if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("A")) {
                                    absentDates.add(dashboardModel.getData().get(j));
                                }
                                if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("L")) {
                                    leaveDates.add(dashboardModel.getData().get(j));
                                }
                                if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("OD")) {
                                    onDutyDates.add(dashboardModel.getData().get(j));
                                }
                                if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("W")) {
                                    weekOffDates.add(dashboardModel.getData().get(j));
                                }
                                if (dashboardModel.getData().get(j).getMain_Status().equalsIgnoreCase("HO")) {
                                    holidayDates.add(dashboardModel.getData().get(j));
                                }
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

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }

    /**
     * Same parsing and labels as result code 125, sent to the CheckINOUT action. Its payload is
     * not cached in preferences.
     */
    class CheckInOutStatus extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/", "CheckINOUT");

            PropertyInfo EmpIdpi = new PropertyInfo();
            EmpIdpi.setName("EmpID");
            EmpIdpi.setValue(loginResp.getEmp_ID());
            EmpIdpi.setType(String.class);
            request.addProperty(EmpIdpi);

            PropertyInfo CmpIdpi = new PropertyInfo();
            CmpIdpi.setName("CmpID");
            CmpIdpi.setValue(loginResp.getCmp_ID());
            CmpIdpi.setType(String.class);
            request.addProperty(CmpIdpi);
        }

        @Override
        protected String doInBackground(String... strings) {
            String result;
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/CheckINOUT");
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }

            return result;
        }

        /**
         * On success it sets the last clock time, date and IN/OUT address. When a status is false
         * or parsing fails, only the current time is formatted, and a JSONException also shows a
         * message box.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("TAG", "CheckInOutStatus result//////----------**********: " + s);
            try {
                JSONObject reader = new JSONObject(s);
                boolean status = reader.getBoolean("status");
                if (status) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    CheckInOutStatusModel checkInOutStatusModel = gson.fromJson(s, CheckInOutStatusModel.class);
                    if (checkInOutStatusModel.isStatus()) {
                        String io_Datetime = checkInOutStatusModel.getData().getIO_Datetime();
                        String str_date = io_Datetime.substring(io_Datetime.indexOf("(") + 1, io_Datetime.indexOf(")"));
                        String date = convertDate(str_date, "EEE, MMMM dd, yyyy");
                        String time = convertDate(str_date, "hh:mm a");
                        String addressStr = checkInOutStatusModel.getData().getLocation();
                        String str_addres = addressStr.substring(addressStr.lastIndexOf(":") + 1);
                        txtvwLastClockTime.setText(time);
                        txtvwLastClockDate.setText(date);


                        String InOutSplit[] = addressStr.split(":");
                        Log.i("InOutSplit[0]", "++++++++++" + InOutSplit[0]);
                        if (InOutSplit.length > 1) {
                            Log.i("InOutSplit[00000]", "++++++++++" + InOutSplit[0]);
                            if (InOutSplit[0].trim().equals("In"))
                                txtvwLastClockAddress.setText("CLOCKED-IN " + str_addres);
                            else
                                txtvwLastClockAddress.setText("CLOCKED-OUT " + str_addres);
                        }
                        Log.i("date extracted", "" + date);
                        Log.i("time extracted", "" + time);

                    } else {
                        Date currentTime = Calendar.getInstance().getTime();
                        SimpleDateFormat currentTime_SimpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                        String str_now_time = currentTime_SimpleDateFormat.format(currentTime);

                    }
                } else {
                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat currentTime_SimpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                    String str_now_time = currentTime_SimpleDateFormat.format(currentTime);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat currentTime_SimpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                String str_now_time = currentTime_SimpleDateFormat.format(currentTime);
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }

    /**
     * Pager adapter backed by two parallel lists. FragmentStatePagerAdapter saves and drops the
     * state of pages that are off screen.
     */
    class Adapter extends FragmentStatePagerAdapter {

        /**
         * mFragments and mFragmentTitles must stay the same length. addFragment keeps them in
         * step, and a position indexes both lists.
         */
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Adds the page and its title together. Pages are shown in the order they were added.
         */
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
     * Requests employee details over SOAP with EmpID, CmpID and EmpCode. On success it stores the
     * data object under EMPLOYEEDATA and loads the avatar.
     */
    class EmployeeDetailAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/", "EmployeeDetails");

            PropertyInfo EmpIdpi = new PropertyInfo();
            EmpIdpi.setName("EmpID");
            EmpIdpi.setValue(loginResp.getEmp_ID());
            EmpIdpi.setType(String.class);
            request.addProperty(EmpIdpi);

            PropertyInfo CmpIdpi = new PropertyInfo();
            CmpIdpi.setName("CmpID");
            CmpIdpi.setValue(loginResp.getCmp_ID());
            CmpIdpi.setType(String.class);
            request.addProperty(CmpIdpi);

            // The alphanumeric employee code goes along as a third property. The other SOAP tasks
            // in this class send only the two numeric IDs.
            PropertyInfo EmpCodepi = new PropertyInfo();
            EmpCodepi.setName("EmpCode");
            EmpCodepi.setValue(loginResp.getAlpha_Emp_Code());
            EmpCodepi.setType(String.class);
            request.addProperty(EmpCodepi);

            Log.i("empdetail request", "" + request.toString());


        }

        /**
         * Uses getActivity() for the preference lookup while the other tasks use
         * getParentActivity() or getActContext(). Each returns null if the fragment detaches
         * during the call.
         */
        @Override
        protected String doInBackground(String... strings) {
            String result;
            try {

                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/EmployeeDetails");
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }

            return result;
        }

        /**
         * A false status shows msg under the EmployeeDetails action name, and a Gson mapping error
         * is reported under the Dashboard action name.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("TAG", "EmployeeDetailAPI result: " + s);
            try {
                JSONObject reader = new JSONObject(s);
                Log.e("mytag", "reader::::" + reader);
                boolean status = reader.getBoolean("status");
                try {
                    if (status) {
                        Gson gson = new GsonBuilder().create();
                        employeeDetailResponseModel = gson.fromJson(s, EmployeeDetailResponseModel.class);
                        if (employeeDetailResponseModel.isStatus()) {
                            if (employeeDetailResponseModel.getData() != null) {
                                Pref.setCustomObject(getActivity(), PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());
                                // The image path is read from the response data, unlike result code
                                // 123, which uses the login image name.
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

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }


    /**
     * Holds the geofence records from the last successful GeofenceLocationAPI call. It is cleared
     * and refilled each time, and its entries are copied into MainActivity.BAY_AREA_LANDMARKS.
     */
    ArrayList<GeoFenceLocationRecordsModel.DataBean> geoFenceLocationsList = new ArrayList<>();

    /**
     * Fetches geofence locations over SOAP. It is started from initView only when a network
     * connection is reported.
     */
    class GeofenceLocationAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/", "GeoLocationRecords");

            PropertyInfo EmpIdpi = new PropertyInfo();
            EmpIdpi.setName("EmpID");
            EmpIdpi.setValue(loginResp.getEmp_ID());
            EmpIdpi.setType(String.class);
            request.addProperty(EmpIdpi);

            PropertyInfo CmpIdpi = new PropertyInfo();
            CmpIdpi.setName("CmpID");
            CmpIdpi.setValue(loginResp.getCmp_ID());
            CmpIdpi.setType(String.class);
            request.addProperty(CmpIdpi);

            Log.d("TAG", "geofence request: " + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String result;
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(getActContext(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GeoLocationRecords");
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }

            return result;
        }

        /**
         * Errors stay quiet here: an empty or malformed reply only prints the JSONException, so no
         * dialog appears and the landmark map keeps its earlier contents.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("TAG", "geofence Result: " + s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                boolean statusFlag = jsonObject.getBoolean("status");
                if (statusFlag) {
                    Gson gson = new GsonBuilder().create();
                    GeoFenceLocationRecordsModel geoFenceLocationRecordsModel = gson.fromJson(s, GeoFenceLocationRecordsModel.class);
                    if (geoFenceLocationRecordsModel.isStatus()) {
                        // The local list is replaced rather than appended, so repeated calls do
                        // not duplicate records.
                        geoFenceLocationsList.clear();
                        geoFenceLocationsList.addAll(geoFenceLocationRecordsModel.getData());
                        Log.i("geofence List", "" + geoFenceLocationsList.size());
                        for (int i = 0; i < geoFenceLocationsList.size(); i++) {
                            // Each record is put into the static landmark map under its
                            // Geo_Location name, with a LatLng parsed from its latitude and
                            // longitude strings. This method never clears the map, so names from
                            // earlier calls remain. Coordinate text that is not a number throws
                            // NumberFormatException, which the JSONException catch does not
                            // handle.
                            MainActivity.BAY_AREA_LANDMARKS.put(geoFenceLocationsList.get(i).getGeo_Location(), new LatLng(Double.parseDouble(geoFenceLocationsList.get(i).getLatitude()), Double.parseDouble(geoFenceLocationsList.get(i).getLongitude())));
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse failure leaves geoFenceLocationsList and the landmark map as they were
                // before the call.
                e.printStackTrace();

            }
        }


    }
}
