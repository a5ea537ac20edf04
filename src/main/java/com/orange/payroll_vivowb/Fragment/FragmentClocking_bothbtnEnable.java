package com.orange.payroll_vivowb.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.CameraActivity;
import com.orange.payroll_vivowb.Adapter.DistributorAdapter;
import com.orange.payroll_vivowb.Adapter.OutletAdapter;
import com.orange.payroll_vivowb.MagicalCamera.MagicalCamera;
import com.orange.payroll_vivowb.MagicalCamera.MagicalPermissions;
import com.orange.payroll_vivowb.MagicalCamera.Utilities.ConvertSimpleImage;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.Permission.MultiplePermissionCallback;
import com.orange.payroll_vivowb.Permission.Permission;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.RealmModel.AttendanceOfflineModel;
import com.orange.payroll_vivowb.ResponseModel.AttendanceInsert;
import com.orange.payroll_vivowb.ResponseModel.CheckInOutReasonModel;
import com.orange.payroll_vivowb.ResponseModel.CheckInOutStatusModel;
import com.orange.payroll_vivowb.ResponseModel.DistributorListModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.OutletListModel;
import com.orange.payroll_vivowb.Service.LocationUpdateService_oreo;
import com.orange.payroll_vivowb.Service.SingleShotLocationProvider;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.LogM;
import com.orange.payroll_vivowb.Utils.PermissionUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.SearchableSpinner;
import com.orange.payroll_vivowb.Utils.StringUtils;
import com.orange.payroll_vivowb.Utils.Util;
import com.orange.payroll_vivowb.locationassistant.LocationAssistant;

import de.hdodenhof.circleimageview.CircleImageView;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;
import io.realm.Realm;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Serves as listener for the LocationAssistant, the GoogleApiClient connection callbacks, the Play
 * services LocationListener and SmartLocation's OnLocationUpdatedListener, and as the
 * View.OnClickListener for the clocking-type row. Among the location callbacks,
 * onMockLocationsDetected and onLocationChanged change fragment state. The punch itself reads the
 * static Constant coordinates, which are written by the single-shot fixes and by MyReceiver.
 */
public class FragmentClocking_bothbtnEnable extends BaseFragment implements com.orange.payroll_vivowb.locationassistant.LocationAssistant.Listener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener,
        OnLocationUpdatedListener {
    /**
     * Request code for the developer-settings screen that openAlert opens. onActivityResult
     * matches it to clear mockFlag, refetch the fix and set isMockLocationPermission from the
     * result code.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    MainActivity mainActivity;
    /**
     * Both intervals are 30000 ms (30 s). createLocationRequest applies them to mLocationRequest,
     * so the normal rate and the fastest rate are the same.
     */
    private static final long INTERVAL = 30000;
    private static final long FASTEST_INTERVAL = 30000;
    private static final int IMAGE_PICKER_SELECT = 999;
    /**
     * Request code passed by requestPermissions. onRequestPermissionsResult acts only on results
     * that carry it.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    Geocoder geocoder;
    List<Address> addresses;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    double latitude = 0.0, longitude = 0.0;
    /**
     * Comma-joined form of the last reverse-geocoded address. Every geocoding block in this class
     * sets it, and it is reset to empty when the Geocoder throws IOException. The screen shows
     * only the first address line, never this string.
     */
    String stringAddress = "";
    private static final String TAG = MainActivity.class.getSimpleName();
    public static final int REQUEST_IMAGE = 100;
    /**
     * Realm handle for this view. onCreateView opens it, initView closes and reopens it,
     * SubmitInForm's offline transaction writes through it, and onDestroyView closes it.
     */
    Realm realm;
    int Sync = 0;
    String address = null;
    /**
     * InOutAction sets one of these to true and the other to false before SubmitInForm.
     * CheckInOutAction and the offline path map them to the IOFlage value "I" or "O". OutFlag is
     * tested second, so it would win if both were true.
     */
    boolean InFLag = false, OutFlag = false;
    private static WeakReference<byte[]> image;
    TextView textViewCheckIn, textViewCheckinTime, textViewChekinDate;
    String inOutFlag = "In";
    String IOFlag;
    CustomAdapter adapter;
    private Dialog dialog;
    GeneralFunctions generalFunc;
    String strIMEI;
    ListView dialog_ListView;
    Calendar calendar;
    public static String clockFlag = "";
    private LocationAssistant assistant;
    private final int REQUEST_PICK_GALLERY = 100, REQUEST_TAKE_CAMERA = 200, RC_EXTERNAL_STORAGE_PERMISSION = 1;
    private String mParam1, mParam2, newFilePath;
    /**
     * lastClockingStatus holds "IN" or "OUT" from the server's last punch, taken from the status
     * call or the insert reply, and starts empty. Until the status call returns, no press asks for
     * confirmation. currentClockingStatus is set by the button just pressed and steers
     * InOutAction.
     */
    private String lastClockingStatus = "", currentClockingStatus = "";
    int color;
    private CircleImageView imageViewProfile;
    private TextView txtvwCurrentAddress, txtvwCheckAddress, txtvwClockingType;
    private ImageView mapLocation;
    private Button buttonIn, buttonOut;
    private Button mRequestLocationUpdatesButton;
    private LinearLayout clockingTypeLayout, reasonLayout, outletLayout, distributor_outletLayout, outletReasonLayout;
    private EditText edttxtReason, edttxtOutletReason;
    private View rootView;
    private View view1, outletView;
    String addressAPI = "";
    Location mCurrentLocation;
    private Location currentLocation;
    private String InOutstr = "";
    /**
     * Uri the camera writes to on API 19 and up, made from a new file by getOutputMediaFileUri.
     */
    private Uri mImageCaptureUri;
    private Bitmap mCameraBitmap;
    /**
     * Read from edttxtReason just before InOutAction runs, both in the button handlers and after a
     * camera capture.
     */
    private String reasonValue = "";
    private TextInputLayout input_layout_clockingType;
    /**
     * Backing list of the clocking-type dialog. GetReason replies clear and refill this same list
     * object, which CustomAdapter also holds, so a dialog built later shows the latest reasons.
     */
    private ArrayList<CheckInOutReasonModel.DataBean> checkInOutReasonList = new ArrayList<CheckInOutReasonModel.DataBean>();
    private LinearLayout progressLoadingIndicator;
    private boolean updateFLag = false;
    /**
     * Name of the reason tapped in the clocking-type dialog. CheckInOutAction sends it with
     * reasonValue as one Reason string joined by " - ". With nothing picked and "late" typed, the
     * result is " - late"; with "Other" picked and "late" typed, it is "Other - late".
     */
    private String clockingValue = "";
    /**
     * Stored login data, loaded by initView from getUSerData. The button handlers, the request
     * builders and every getParams dereference it, so none of them may run before initView.
     */
    LoginResp.DataBean loginResp;
    EmployeeDetailResponseModel employeeDetailResponseModel;
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    Map<String, Boolean> mapPermissions = null;
    /**
     * Coordinates of the first geocoding result, written by
     * DataLongOperationAsynchTask.onPostExecute.
     */
    private double lat = 0.0, lng = 0.0;
    private SearchableSpinner spinner_distributorList, spinner_outletList;
    /**
     * Distributor rows in the same order as the spinner labels in distributorStrList, so spinner
     * position i is distributorList.get(i).
     */
    private ArrayList<DistributorListModel.DataBean> distributorList = new ArrayList<DistributorListModel.DataBean>();
    private DistributorAdapter distributor_adapter;
    private OutletAdapter outletAdapter;
    private TextInputLayout input_layout_distributor, input_layout_outlet;
    /**
     * Outlet rows for the chosen distributor, in the same order as outletStrList and the outlet
     * spinner.
     */
    private ArrayList<OutletListModel.DataBean> outletList = new ArrayList<OutletListModel.DataBean>();
    private ArrayList<String> outletStrList = new ArrayList<String>();
    private ArrayList<String> distributorStrList = new ArrayList<String>();
    /**
     * VerticalID of the chosen distributor and SubVerticalID of the chosen outlet. Both start at
     * 0, which is the value the first GetVertical call sends, and the value a punch sends when
     * nothing was chosen.
     */
    private int verticalId = 0, subVerticalId = 0;
    /**
     * Tells the shared GetVertical reply handler which model to parse: false parses a distributor
     * list and true an outlet list. The distributor spinner sets it to true before asking for
     * outlets, and the outlet spinner sets it back to false.
     */
    private boolean outletFlag = false;
    private String subVerticalName = "";
    /**
     * Base64 text of the last captured photo. It is sent as ImageName online and stored as the
     * image name offline. A successful insert sets it to null, and both send paths force it to
     * null when the user's camera flag is 0.
     */
    private String imageFileBase;
    private String imagePath;
    private MagicalCamera magicalCamera;
    private MagicalPermissions magicalPermissions;
    Boolean isValidate = true;
    String jsonaddress = "";
    /**
     * Set to true in onResume when mock locations are allowed or some installed app requests the
     * mock-location permission. The settings result in onActivityResult sets it to false on
     * RESULT_OK and to true on RESULT_CANCELED.
     */
    boolean isMockLocationPermission = false;
    public FragmentClocking_bothbtnEnable() {
        // Required empty public constructor
    }

    /**
     * Bound location service, set by mServiceConnection when the bind completes and cleared when
     * the binding drops. Because it is static, every instance of this fragment shares it. Callers
     * check it for null because bindService delivers the binder later.
     */
    public static LocationUpdateService_oreo mService;
    private MyReceiver myReceiver;
    /**
     * True from onServiceConnected until onStop unbinds; onStop calls unbindService only when this
     * is set.
     */
    private boolean mBound = false;
    private RelativeLayout principalLayout;
    GoogleApiClient mGoogleApiClient;



    /**
     * Creates the fragment with the two strings in its arguments bundle under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static FragmentClocking_bothbtnEnable newInstance(String param1, String param2) {

        FragmentClocking_bothbtnEnable fragment = new FragmentClocking_bothbtnEnable();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * High-accuracy request rebuilt by each createLocationRequest call, at INTERVAL and
     * FASTEST_INTERVAL.
     */
    LocationRequest mLocationRequest;
    /**
     * Local time of the last onLocationChanged call, as dd-MM-yyyy HH:mm:ss. It is updated even
     * when that call brought a null location.
     */
    String mLastUpdateTime;

    SimpleDateFormat simpledateformat;
    private Button stopService;
    /**
     * Play-services provider for SmartLocation, created anew with settings checking turned on by
     * every startLocation call.
     */
    private LocationGooglePlayServicesProvider provider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the assistant, inflates the clocking layout, opens Realm, asks for location
     * permission when needed, requests a first fix and runs initView. It then makes sure a
     * location request and a Google API client exist. The order matters: initView needs rootView,
     * and the client check after it sees the unconnected client that initView built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the view so that onResume can start it and onPause can stop it. Its
        // mock-location callback is what sets mockFlag.
        assistant = new LocationAssistant(getActivity(), this, LocationAssistant.Accuracy.HIGH,
                5000, false);
        assistant.setVerbose(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.clocking, container, false);
        getParentActivity().setToolBar("Clocking");

        // First Realm instance of this view; initView closes it right away and opens another after
        // Realm.init.
        realm = Realm.getDefaultInstance();
        Log.i("Fragment Clocking", "******" + Build.VERSION.SDK_INT);

        generalFunc = new GeneralFunctions(getContext());
        mainActivity = (MainActivity) getActivity();



        // When Util.requestingLocationUpdates returns true and fine location is not granted, the
        // permission is requested; the answer is routed through onRequestPermissionsResult.
        if (Util.requestingLocationUpdates(getActivity())) {
            Log.d("servicecall","call00");
            if (!checkPermissions()) {
                Log.d("servicecall","call1111");
                requestPermissions();
            }


        }
        Log.i("Pref InOut", "" + Pref.getString(getActivity(), PrefKey.INOUT));
        // Created here but registered only between onResume and onPause, so service broadcasts
        // reach it only while the fragment is resumed.
        myReceiver = new MyReceiver();
        // Asks for one fix that fills mCurrentLocation, the static Constant coordinates and the
        // current-address text.
        setmCurrentLocation(getActivity());

        // initView looks up every widget in rootView, so it has to follow the inflate. It also
        // sets loginResp, which the button handlers installed in onStart rely on.
        initView();
        // initView has just built mGoogleApiClient without connecting it, so this condition holds
        // here and a second client replaces that one. onStart connects whichever client is
        // current.
        if( mGoogleApiClient == null || !mGoogleApiClient.isConnected() ){
            createLocationRequest();
            connectGoogleApiclient();
        }

        return rootView;
    }

    @Override
    public void onMockLocationsDetected(View.OnClickListener onPositiveButtonClickedListener, DialogInterface.OnClickListener onNegativeButtonClickedListener) {
        // Once set, every press of the In or Out button shows the mock-location alert instead of
        // clocking until the user returns from the settings screen.
        mockFlag = true;
    }

    /**
     * Shown in place of clocking while mockFlag is set. Its single button opens developer settings
     * for a result, and that result, handled in onActivityResult, is what clears the flag.
     */
    public void openAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                getActivity()).create();

        // Setting Dialog Title
        alertDialog.setTitle("");

        // Setting Dialog Message
        alertDialog.setMessage("There are apps using fake locations. You must be disable Mock Location otherwise you can't CheckIn/CheckOut");


        // On pressing Settings button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openSettings();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Uses REQUEST_CHECK_SETTINGS so that the return lands in the branch of onActivityResult that
     * resets mockFlag and refetches the location.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        startActivityForResult(intent, REQUEST_CHECK_SETTINGS);
    }




    /**
     * Reads the ALLOW_MOCK_LOCATION secure setting; any value other than "0" counts as mock
     * locations being on.
     */
    public static boolean isMockLocationOn(Context context) {
        String mockLocation = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        return !mockLocation.equals("0");
    }


    /**
     * Scans every installed package with GET_PERMISSIONS and counts how many request
     * ACCESS_MOCK_LOCATION; the result is true when at least one does. A package that disappears
     * between the listing and the lookup is logged and skipped, so the scan still finishes.
     */
    public static boolean areThereMockPermissionApps(Context context) {
        int count = 0;

        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages =
                pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : packages) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);

                // Get Permissions

                String[] requestedPermissions = packageInfo.requestedPermissions;

                // Packages that request no permissions report null here, so they are skipped
                // rather than looped over.
                if(requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (requestedPermissions[i]
                                .equals("android.permission.ACCESS_MOCK_LOCATION")) {
                            count++;
                        }
                    }
                    Log.i("fakegpscount", "**********" + count);
                }

            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Got exception " , e.getMessage());
            }
        }

        if (count > 0)
            return true;
        return false;
    }

    /**
     * Collects package names from running processes, from up to 1000 running tasks and from up to
     * 1000 running services. Duplicates are removed through a HashSet, and system packages are
     * dropped unless includeSystemApps is true. The HashSet decides the order of the result.
     */
    public static List<String> getRunningApps(Context context, boolean includeSystemApps) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<String> packageNames = new ArrayList<String>();
        for (ActivityManager.RunningAppProcessInfo pid : manager.getRunningAppProcesses()) {
            for (String pkg : pid.pkgList) {
                packageNames.add(pkg);
            }
        }
        // A failure in the task lookup is printed, and the process and service names still make up
        // the result.
        try {
            List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1000);
            for (ActivityManager.RunningTaskInfo task : taskList) {
                packageNames.add(task.topActivity.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ActivityManager.RunningServiceInfo> runningServiceInfos;
        runningServiceInfos = manager.getRunningServices(1000);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfos) {
            packageNames.add(runningServiceInfo.service.getPackageName());
        }
        Set<String> packs = new HashSet<>(packageNames);
        List<String> list = new ArrayList<>(packs);
        if (!includeSystemApps) {
            // Walking from the end means removing index i never shifts an index still to be
            // checked; with 3 entries, for example, it visits 2, then 1, then 0.
            for (int i = list.size() - 1; i >= 0; --i) {
                if (isSystemPackage(context, list.get(i))) {
                    list.remove(i);
                }
            }
        }

        return list;
    }
    /**
     * True when the FLAG_SYSTEM bit is set on the package's ApplicationInfo. A package the
     * PackageManager cannot find counts as non-system, so getRunningApps keeps it.
     */
    public static boolean isSystemPackage(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true at the first requested permission equal to the given name. An unknown package,
     * or one with no requested permissions, gives false.
     */
    public static boolean hasAppPermission(Context context, String appPackage, String permission) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(appPackage,
                    PackageManager.GET_PERMISSIONS);
            if(info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (p.equals(permission)) return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Builds a new GoogleApiClient with this fragment as its callbacks but does not connect it;
     * onStart does the connect. It then requests a single fix now when both location permissions
     * are held, or after permissionActivity reports a grant. A denial is only logged.
     */
    private void connectGoogleApiclient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
               .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        int hasFineLocationPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoearseLocationPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. Fine granted with coarse denied gives -1, and both denied give -2; either asks
        // again.
        if (hasFineLocationPermission + hasCoearseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            Permission[] permissions = {Permission.FINE_LOCATION, Permission.COARSE_LOCATION};
            // permissionActivity belongs to the base fragment; its callback decides whether a
            // single-shot fix follows.
            permissionActivity.requestPermissions(permissions, new MultiplePermissionCallback() {
                @Override
                public void onPermissionGranted(boolean isGranted, List<Permission> perms) {
                    LogM.v("Test");
                    Log.i("permissiongranted","granted");
                    setmCurrentLocation(getActivity());
                }

                @Override
                public void onPermissionDenied(List<Permission> manuallyDeniedPermission, List<Permission> autoDeniedPermission) {
                    Log.i("permissiondenied","denied");
                }
            });
        } else {
            setmCurrentLocation(getActivity());
        }

    }
    /**
     * Keeps the newest non-null location in mCurrentLocation and records the time in
     * mLastUpdateTime.
     */
    @Override
    public void onLocationChanged(Location location) {

        Log.i("onLocationChanged", "location Changed");
        if(location!=null){
            mCurrentLocation = location;
        }
        calendar = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        mLastUpdateTime = simpledateformat.format(calendar.getTime());

    }
    /**
     * Connects the Google API client, installs the In and Out handlers and binds
     * LocationUpdateService_oreo; onStop undoes the connect and the bind. Because the handlers are
     * installed here, they run after initView has set loginResp and found the widgets.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("", "onStart fired ..............");
        if(mGoogleApiClient!=null){
            mGoogleApiClient.connect();
        }
        // This listener replaces the one initView set with setOnClickListener(this), so In presses
        // run here and do not reach onClick.
        buttonIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ismockLocon",""+isMockLocationOn(getContext()));

                // While mockFlag is set, the press only shows the alert; no location request,
                // validation or submit happens.
                if(mockFlag){
                    openAlert();
                }else{
                    // Starts a fresh fix before the punch is prepared. The fix updates
                    // mCurrentLocation, the Constant coordinates and the address text.
                    setmCurrentLocation(getActivity());
                        currentClockingStatus = "IN";
                        Log.i("LastClocking", "" + lastClockingStatus);
                        Log.i("currentClocking", "" + currentClockingStatus);
                        // A repeat of the server's last status, compared without regard to case,
                        // goes through a Yes/No dialog; otherwise the same steps run at once. For
                        // example, lastClockingStatus "IN" with this press gives the dialog, while
                        // "OUT" or the empty starting value skips it.
                        if (currentClockingStatus.equalsIgnoreCase(lastClockingStatus)) {
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Vertical users must have chosen a distributor and an
                                            // outlet. The outlet is checked only when the
                                            // distributor passes, so one press shows at most one
                                            // error.
                                            isValidate = true;
                                            if (loginResp.getIsVertical() == 1) {

                                                if (!validateSelectDistributor()) {
                                                    isValidate = false;

                                                } else if (!validateSelectOutlet()) {
                                                    isValidate = false;

                                                }
                                            }
                                            Log.i("CURRENT_LATITUDE", "***********" + Constant.CURRENT_LATITUDE);
                                            // With route tracking on (Constant.IS_ROUTE == 1),
                                            // clocking in starts the bound service's updates, or
                                            // first asks for fine location. This step does not
                                            // depend on the isValidate check, so tracking can
                                            // start even when the punch is then held back.
                                            if (Constant.IS_ROUTE == 1) {
                                                if (!checkPermissions()) {
                                                    requestPermissions();
                                                    Log.d("servicecall","call");
                                                } else {

                                                    if (mService != null) mService.requestLocationUpdates();
                                                    Log.d("servicecall","call22");
                                                }

                                            }

                                            if (isValidate) {
                                                // With the camera enabled, the punch waits for
                                                // CameraActivity (request code 5); onActivityResult
                                                // turns its photo into imageFileBase and calls
                                                // InOutAction. Without the camera, the label shows
                                                // CLOCKED-IN at once, and the reply later sets the
                                                // label again.
                                                if (loginResp.getIs_Camera_enable() == 1) {

                                                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                                                    startActivityForResult(intent, 5);
                                                } else {

                                                    textViewCheckIn.setText("CLOCKED-IN");
                                                    reasonValue = edttxtReason.getText().toString().trim();
                                                    InOutAction();
                                                }

                                            }


                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("Your last action was ClockIn. Are you sure, you want to proceed with ClockIN?").setPositiveButton("Yes", dialogClickListener)
                                    .setNegativeButton("No", dialogClickListener).show();
                        } else {
                            // Runs the same validation, tracking and submit steps as the confirmed
                            // branch, without asking.
                            isValidate = true;
                            if (loginResp.getIsVertical() == 1) {

                                if (!validateSelectDistributor()) {
                                    isValidate = false;

                                } else if (!validateSelectOutlet()) {
                                    isValidate = false;

                                }
                            }
                            Log.i("CURRENT_LATITUDE", "***********" + Constant.CURRENT_LATITUDE);
                            if (Constant.IS_ROUTE == 1) {
                                if (!checkPermissions()) {
                                    requestPermissions();
                                    Log.d("servicecall","call");
                                } else {

                                    if (mService != null) mService.requestLocationUpdates();
                                    Log.d("servicecall","call22");
                                }

                            }
                            if (isValidate) {
                                if (loginResp.getIs_Camera_enable() == 1) {

                                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                                    startActivityForResult(intent, 5);
                                } else {

                                    textViewCheckIn.setText("CLOCKED-IN");
                                    reasonValue = edttxtReason.getText().toString().trim();

                                    InOutAction();
                                }
                            }



                        }

                }

            }


        });


        // Mirrors the In handler with the status "OUT". Route tracking is stopped instead of
        // started, and the status label is left for the server reply to change.
        buttonOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mockFlag){
                    openAlert();
                }else {

                    currentClockingStatus = "OUT";
                    setmCurrentLocation(getActivity());
                    Log.i("LastClocking", "" + lastClockingStatus);
                    Log.i("currentClocking", "" + currentClockingStatus);
                    if (currentClockingStatus.equalsIgnoreCase(lastClockingStatus)) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        isValidate = true;
                                        if (loginResp.getIsVertical() == 1) {

                                            if (!validateSelectDistributor()) {
                                                isValidate = false;

                                            } else if (!validateSelectOutlet()) {
                                                isValidate = false;

                                            }
                                        }

                                        // Route users stop the bound service's updates as soon as
                                        // Out goes ahead, before validation and before the server
                                        // answers.
                                        if (Constant.IS_ROUTE == 1) {

                                            if (mService != null) mService.removeLocationUpdates();
                                        }

                                        if (isValidate) {
                                            if (loginResp.getIs_Camera_enable() == 1) {

                                                Intent intent = new Intent(getActivity(), CameraActivity.class);
                                                startActivityForResult(intent, 5);
                                            } else {
                                                reasonValue = edttxtReason.getText().toString().trim();
                                                InOutAction();
                                            }

                                        }


                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Your last action was ClockOut. Are you sure, you want to proceed with ClockOut?").setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener).show();
                    } else {
                        isValidate = true;
                        if (loginResp.getIsVertical() == 1) {

                            if (!validateSelectDistributor()) {
                                isValidate = false;

                            } else if (!validateSelectOutlet()) {
                                isValidate = false;

                            }
                        }

                        if (Constant.IS_ROUTE == 1) {

                            if (mService != null) mService.removeLocationUpdates();
                        }

                        if (isValidate) {
                            if (loginResp.getIs_Camera_enable() == 1) {

                                Intent intent = new Intent(getActivity(), CameraActivity.class);
                                startActivityForResult(intent, 5);
                            } else {
                                reasonValue = edttxtReason.getText().toString().trim();
                                InOutAction();
                            }

                        }


                    }
                }

            }
        });

        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives in
        // mServiceConnection, and onStop unbinds.
        getActivity().bindService(new Intent(getActivity(), LocationUpdateService_oreo.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }
    /**
     * Set by onMockLocationsDetected and cleared only when the developer-settings screen returns
     * through onActivityResult. While it is true, both buttons show openAlert.
     */
    private boolean mockFlag;
    /**
     * Keeps mService and mBound in step with the binding. The cast to
     * LocationUpdateService_oreo.LocalBinder ties this connection to that service.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdateService_oreo.LocalBinder binder = (LocationUpdateService_oreo.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            Log.d("servicecall","serviceconnected//"+mBound + "//"+mService.serviceIsRunningInForeground(getActivity()));
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
            Log.d("servicecall","serviceconnected121");
        }
    };
    /**
     * Parses the string as epoch milliseconds and formats it with android.text.format.DateFormat
     * in the device's time zone. A non-numeric string throws NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds,String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    /**
     * Requests one fix from SingleShotLocationProvider and handles it in the callback. The fix
     * becomes mCurrentLocation and the Constant coordinates, and the Geocoder then turns it into
     * at most one address. The first address line goes to txtvwCurrentAddress and the comma-joined
     * form to stringAddress; when no address comes back, the text view is cleared.
     */
    public void setmCurrentLocation(Activity ctx){
        SingleShotLocationProvider.requestSingleUpdate(getActivity(),
                new SingleShotLocationProvider.LocationCallback() {
                    @Override
                    public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                        // The offline path reads its coordinates from mCurrentLocation, so the raw
                        // fix is wrapped in a Location with the provider name "gps".
                        final Location location1 = new Location("gps");
                        location1.setLatitude(location.latitude);
                        location1.setLongitude(location.longitude);
                        mCurrentLocation = location1;

                        Constant.CURRENT_LATITUDE = location.latitude;
                        Constant.CURRENT_LONGITUDE = location.longitude;


                        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                        String addressText="";
                        if (Geocoder.isPresent() && String.valueOf(Constant.CURRENT_LATITUDE).length() > 0 && String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {

                            try {
                                // A maximum of 1 asks for a single address. A null or empty list
                                // leaves addressText empty, which clears the current-address text
                                // below.
                                List<Address> addresses = geocoder.getFromLocation(
                                        Constant.CURRENT_LATITUDE,
                                        Constant.CURRENT_LONGITUDE,
                                        // In this sample, get just a single address.
                                        1);
                                if (addresses != null && addresses.size() > 0) {


                                    String address = addresses.get(0).getAddressLine(0);
                                    String city = addresses.get(0).getLocality();
                                    String state = addresses.get(0).getAdminArea();
                                    String country = addresses.get(0).getCountryName();
                                    String postalCode = addresses.get(0).getPostalCode();
                                    String knownName = addresses.get(0).getFeatureName();

                                    addressText = address;
                                    // getFeatureName can be null. A null or empty name gives a
                                    // double comma before the postal code, e.g.
                                    // "Street,City,State,Country,,12345".
                                    if (knownName == null || knownName.equals("")) {
                                        stringAddress = address + "," + city + "," + state + "," + country + ",," + postalCode;
                                    } else {
                                        stringAddress = knownName + "," + address + "," + city + "," + state + "," + country + "," + postalCode;
                                    }
                                }
                            } catch (IOException e) {
                                Toast.makeText(getActivity(), "No Location!!! Geocoder is not present", Toast.LENGTH_SHORT).show();
                                stringAddress = "";
                            }

                        }
                        // Double quotes are swapped for spaces before the line is shown, the same
                        // cleanup the punch request applies to its Address value.
                        if (addressText.length() > 0) {
                            addressText = addressText.replace("\"", " ");
                            txtvwCurrentAddress.setText(addressText);

                        } else {
                            txtvwCurrentAddress.setText("");
                        }
                        Log.d("Location", "my location is **********" + location.longitude + "," + location.latitude);

                    }
                });
    }



    /**
     * Registers MyReceiver for the service's broadcast action, starts the assistant and recomputes
     * isMockLocationPermission. Both mock checks run on every resume, so the installed-package
     * scan repeats each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The action string has to match the one LocationUpdateService_oreo broadcasts with;
        // onPause unregisters the receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myReceiver,
                new IntentFilter("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast"));
        assistant.start();
        if (isMockLocationOn(getContext())) {
            isMockLocationPermission = true;
        }

        if(areThereMockPermissionApps(getContext())){
            isMockLocationPermission = true;
        }
        Log.i("onResume","**********onResume");

    }

    /**
     * Finds the widgets and wires the reason row, the refresh icon and the spinners. It builds a
     * location client, reloads Realm and the stored user, and restores the last punch from Pref.
     * When online, it starts the geocode-then-status load.
     */
    private void initView() {
        txtvwCurrentAddress = (TextView) rootView.findViewById(R.id.txtvwCurrentAddress);
        txtvwCheckAddress = (TextView) rootView.findViewById(R.id.txtvwCheckAddress);
        clockingTypeLayout = (LinearLayout) rootView.findViewById(R.id.clockingTypeLayout);
        buttonIn = (Button) rootView.findViewById(R.id.btnIn);
        buttonOut = (Button) rootView.findViewById(R.id.btnOut);
        imageViewProfile = (CircleImageView) rootView.findViewById(R.id.profilePic);
        textViewCheckinTime = (TextView) rootView.findViewById(R.id.txtvwCheckTime);
        textViewChekinDate = (TextView) rootView.findViewById(R.id.txtvwCheckDate);
        textViewCheckIn = (TextView) rootView.findViewById(R.id.txtvwCheckStatus);
        txtvwClockingType = (TextView) rootView.findViewById(R.id.txtvwClockingType);
        edttxtReason = (EditText) rootView.findViewById(R.id.edttxtReason);
        reasonLayout = (LinearLayout) rootView.findViewById(R.id.reasonLayout);
        view1 = rootView.findViewById(R.id.view1);
        mapLocation = (ImageView) rootView.findViewById(R.id.mapLocation);
        spinner_distributorList = (SearchableSpinner) rootView.findViewById(R.id.spinner_distributor);
        spinner_outletList = (SearchableSpinner) rootView.findViewById(R.id.spinner_outlet);
        outletLayout = (LinearLayout) rootView.findViewById(R.id.outletLayout);
        distributor_outletLayout = (LinearLayout) rootView.findViewById(R.id.distributor_outletLayout);
        input_layout_outlet = (TextInputLayout) rootView.findViewById(R.id.input_layout_outlet);
        input_layout_distributor = (TextInputLayout) rootView.findViewById(R.id.input_layout_distributor);
        input_layout_clockingType = (TextInputLayout) rootView.findViewById(R.id.input_layout_clockingType);
        outletReasonLayout = (LinearLayout) rootView.findViewById(R.id.outletReasonLayout);
        outletView  = rootView.findViewById(R.id.outletView);
        edttxtOutletReason = (EditText) rootView.findViewById(R.id.edttxtOutletReason);
        spinner_distributorList.setTitle(getActivity().getResources().getString(R.string.select_distributor));
        spinner_outletList.setTitle(getActivity().getResources().getString(R.string.select_outlet));
        principalLayout = (RelativeLayout) rootView.findViewById(R.id.pricipal_layout);


        // Taps on clockingTypeLayout reach onClick, which opens the clocking-type dialog.
        clockingTypeLayout.setOnClickListener(this);
        buttonIn.setOnClickListener(this);
        buttonOut.setOnClickListener(this);
        // refreshImgView is a static view on MainActivity, and each run of initView gives it a
        // listener tied to this fragment. A tap refetches the fix, and rebuilds the client and the
        // request when the client is missing or disconnected.
        MainActivity.refreshImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("refreshview", "refreshViewcalled");
                setmCurrentLocation(getActivity());

                // connectGoogleApiclient only builds the client, so after a tap the client stays
                // unconnected until the next onStart.
                if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                    createLocationRequest();
                    connectGoogleApiclient();
                }

            }


        });

        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Uses the same permission test as connectGoogleApiclient, but a grant starts a
        // SmartLocation one-shot fix through startLocation instead of a single-shot request.
        int hasFineLocationPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoearseLocationPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (hasFineLocationPermission + hasCoearseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            Permission[] permissions = {Permission.FINE_LOCATION, Permission.COARSE_LOCATION};
            permissionActivity.requestPermissions(permissions, new MultiplePermissionCallback() {
                @Override
                public void onPermissionGranted(boolean isGranted, List<Permission> perms) {
                    LogM.v("Test");
                    startLocation();
                }

                @Override
                public void onPermissionDenied(List<Permission> manuallyDeniedPermission, List<Permission> autoDeniedPermission) {

                }
            });
        } else {
            startLocation();
        }

        // After an In punch, LOCATION_START_FLAG is "InPunch". Reopening the screen then checks
        // Play services, finishes the activity if that check fails, and rebuilds the location
        // request.
        if (Pref.getString(getActivity(), PrefKey.LOCATION_START_FLAG).equals("InPunch")) {
            if (!isGooglePlayServicesAvailable()) {
                getActivity().finish();
            }
            createLocationRequest();
        }

        // Realm.init runs before the close and reopen, so from here on realm is a new default
        // instance, not the one from onCreateView.
        Realm.init(getActivity());
        realm.close();
        realm = Realm.getDefaultInstance();
        // loginResp is dereferenced right away, so getUSerData must return a user at this point.
        loginResp = getUSerData();
        employeeDetailDataBean = getEmployeeData();
        // Vertical users get the distributor and outlet pickers. Everyone else has them hidden and
        // punches with ids of 0.
        if (loginResp.getIsVertical() == 1) {
            distributor_outletLayout.setVisibility(View.VISIBLE);

        } else {
            distributor_outletLayout.setVisibility(View.GONE);
        }
        // Shows the last punch saved in Pref until the status call answers and overwrites both the
        // views and these keys.
        textViewChekinDate.setText(Pref.getString(getActivity(), PrefKey.INOUTDATE));
        textViewCheckinTime.setText(Pref.getString(getActivity(), PrefKey.INOUTTIME));
        textViewCheckIn.setText(Pref.getString(getActivity(), PrefKey.CHECKIN));
        txtvwCheckAddress.setText(Pref.getString(getActivity(), PrefKey.INOUTADDRESS));

        String currentDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
        String lastLaunchDate = Pref.getString(getActivity(), PrefKey.LAST_LAUNCH_DATE);

        if (!lastLaunchDate.equals(currentDateFormat)) {

            Date currentTime = Calendar.getInstance().getTime();
            String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);
        } else {
            if (realm.where(AttendanceOfflineModel.class).findAll().size() > 0) {
                AttendanceOfflineModel offlineModel = realm.where(AttendanceOfflineModel.class).findFirst();

                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeformat = new SimpleDateFormat("hh:mm:ss aa");

            } else {
                if (Pref.getString(getActivity(), PrefKey.INOUTTIME).equals("") &&
                        Pref.getString(getActivity(), PrefKey.INOUTDATE).equals("") &&
                        Pref.getString(getActivity(), PrefKey.INOUTDATE).equals("")
                        && Pref.getString(getActivity(), PrefKey.CHECKIN).equals("")

                ) {
                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat timeformat = new SimpleDateFormat("hh:mm:ss aa");

                }
            }
        }

        // Both branches show today's date as dd MMM yyyy, replacing the saved date set above. Both
        // clear Glide's disk cache on a new thread, because Glide rejects clearDiskCache on the
        // main thread.
        if (employeeDetailDataBean != null) {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            String formattedDate = df.format(c.getTime());

            textViewChekinDate.setText(formattedDate.toString());
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Glide.get(getActivity()).clearDiskCache();
                }
            }).start();

        } else {

            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            String formattedDate = df.format(c.getTime());

            textViewChekinDate.setText(formattedDate);
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Glide.get(getActivity()).clearDiskCache();
                }
            }).start();

        }


        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Online, the geocode lookup starts, and its onPostExecute calls checkInOutStatusInfo,
            // which leads on to the reasons and distributor calls. Offline, only the connectivity
            // alert appears, and none of those calls run.
            if (InternetUtils.isInternetIsConnected(getActivity())) {

                new DataLongOperationAsynchTask().execute();


            } else {
                InternetUtils.showInternetAlert(getActivity(), false);
            }


        }


        // Picking a distributor stores its VerticalID and sets outletFlag, so the next GetVertical
        // reply is read as outlets. It then asks for that distributor's outlets.
        spinner_distributorList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // -1 is skipped because it is not a list index. Any real position reads the same
                // index of distributorList that the labels were built from.
                if (i != -1) {

                    verticalId = 0;
                    Log.i("position", "========" + i);
                    Log.i("VerticalId", "========" + distributorList.get(i).getVerticalID());
                    verticalId = distributorList.get(i).getVerticalID();
                    Log.i("VerticalId", "========" + verticalId);
                    outletFlag = true;
                    getDistributorOutLets(verticalId);


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Picking an outlet stores its SubVerticalID and clears outletFlag, so a later GetVertical
        // reply is read as distributors again.
        spinner_outletList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != -1) {
                    outletFlag = false;
                    subVerticalId = 0;

                    subVerticalId = outletList.get(i).getSubVerticalID();
                    Log.i("subVerticalId", "========" + subVerticalId);
                    edttxtOutletReason.setText("");
                    // Other and Others, matched without regard to case, open the outlet free-text
                    // field. The field was just cleared, so subVerticalName is empty at this
                    // point; CheckInOutAction reads the field again when it builds the request.
                    outletReason = outletList.get(i).getSubVerticalName().trim();
                    if (outletReason.equalsIgnoreCase("Others") || outletReason.equalsIgnoreCase("Other")) {
                        outletReasonLayout.setVisibility(View.VISIBLE);
                        outletView.setVisibility(View.VISIBLE);
                        subVerticalName = edttxtOutletReason.getText().toString().trim();
                    } else {
                        outletReasonLayout.setVisibility(View.GONE);
                        outletView.setVisibility(View.GONE);
                        subVerticalName = "";
                    }


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Asks SmartLocation for one high-accuracy fix through the Play-services provider; the result
     * is delivered to onLocationUpdated.
     */
    private void startLocation() {
        provider = new LocationGooglePlayServicesProvider();
        provider.setCheckLocationSettings(true);
        LocationParams.Builder builder = new LocationParams.Builder()
                .setAccuracy(LocationAccuracy.HIGH)
                .setDistance(10000)
                .setInterval(5000000);

        SmartLocation.with(getActivity()).location(provider)
                .oneFix()
                .config(builder.build())
                .start(FragmentClocking_bothbtnEnable.this);
    }


    /**
     * POSTs EmpID and CmpID to CheckINOUT and rebuilds the last-punch display from the reply. The
     * address comes from Location, the time and date from IO_Datetime, and the status from
     * In_Out_Flag, each mirrored into Pref. The handler goes on to checkInOutReasons whether the
     * status is true or false, or the JSON fails to parse. A network error ends the load chain
     * here.
     */
    private void checkInOutStatusInfo() {

        RequestQueue MyRequestQueue = getRequestQueue();

        String url = Pref.getString(getContext(), PrefKey.MAINURL) + AppConstant.URL + "/CheckINOUT";

        Log.d("webUrgetdata", "" + url);

        //this is the Volley library
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("Response", response);
                // The raw reply is passed through getStrObjectFromXML, and the string that comes
                // back is what gets parsed as JSON.
                String strResponse = generalFunc.getStrObjectFromXML(response);
                Log.d("getstrres", "CheckInOutStatus result********: " + strResponse);


               try{
                 JSONObject jsonObject = new JSONObject(strResponse);
                 // getBoolean throws JSONException when status is missing or not a boolean.
                 // Control then goes to the catch, where reasons are still loaded and the message
                 // is shown.
                 boolean success = jsonObject.getBoolean("status");
                 if (success) {

                     CheckInOutStatusModel checkInOutStatusModel = new GsonBuilder().create().fromJson(strResponse, CheckInOutStatusModel.class);
                     if (checkInOutStatusModel.isStatus()) {
                         if (checkInOutStatusModel.isStatus()) {
                             if (checkInOutStatusModel.getData().getLocation() != null && !checkInOutStatusModel.getData().getLocation().equals("") && checkInOutStatusModel.getData().getLocation().length() > 0) {
                                 // The location is "<In|Out>:<address>". Only location[1] is kept
                                 // as the address, so an address containing a colon is cut at its
                                 // first colon, and an empty address stays empty. A value without a
                                 // colon throws ArrayIndexOutOfBoundsException.
                                 String[] location = checkInOutStatusModel.getData().getLocation().split(":", -1);

                                 txtvwCheckAddress.setText(location[1]);

                                 if (location[0].toString().trim().equals("In")) {

                                     Pref.setString(getActivity(), PrefKey.INOUT, "In");

                                 } else {
                                     Pref.setString(getActivity(), PrefKey.INOUT, "Out");
                                 }
                                 Pref.setString(getActivity(), PrefKey.INOUTADDRESS, location[1]);
                             }


                             // Expects epoch milliseconds between parentheses: a value "x(123)y"
                             // gives the input "123". convertDate formats that input once as a
                             // long date and once as hh:mm:ss aa.
                             if (checkInOutStatusModel.getData().getIO_Datetime() != null && checkInOutStatusModel.getData().getIO_Datetime().length() > 0) {

                                 String jsonDo = checkInOutStatusModel.getData().getIO_Datetime();

                                 String input = jsonDo.substring(jsonDo.indexOf("(") + 1, jsonDo.indexOf(")"));

                                 String dateStr = convertDate(input, "EEE, MMMM dd, yyyy");
                                 String timeStr = convertDate(input, "hh:mm:ss aa");
                                 textViewCheckinTime.setText(timeStr);
                                 textViewChekinDate.setText(dateStr);
                                 Log.i("date extracted", "" + dateStr);
                                 Log.i("time extracted", "" + timeStr);
                                 Pref.setString(getActivity(), PrefKey.INOUTTIME, timeStr);
                                 Pref.setString(getActivity(), PrefKey.INOUTDATE, dateStr);

                             }
                             if (checkInOutStatusModel.getData().getIn_Out_Flag() != null && checkInOutStatusModel.getData().getIn_Out_Flag().length() > 0) {

                                 // Only "I" counts as clocked in; any other non-empty flag is
                                 // treated as out.
                                 if (checkInOutStatusModel.getData().getIn_Out_Flag().toString().trim().equals("I")) {
                                     InOutstr = "In";
                                     Pref.setString(getActivity(), PrefKey.INOUT, "In");
                                     Pref.setString(getActivity(), PrefKey.CHECKIN, "CLOCKED-IN");
                                     textViewCheckIn.setText("CLOCKED-IN");

                                     // The buttons compare against this value, so after an In
                                     // status, a second In press asks for confirmation.
                                     lastClockingStatus = "IN";

                                 } else {
                                     InOutstr = "Out";
                                     Pref.setString(getActivity(), PrefKey.CHECKIN, "CLOCKED-OUT");
                                     Pref.setString(getActivity(), PrefKey.INOUT, "Out");
                                     textViewCheckIn.setText("CLOCKED-OUT");

                                     lastClockingStatus = "OUT";
                                 }
                             }

                             checkInOutReasons();
                             Log.i("Pref InOut", "" + Pref.getString(getActivity(), PrefKey.INOUT));
                         } else {
                             AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), checkInOutStatusModel.getMsg());
                         }
                     } else {
                         checkInOutReasons();
                         AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), checkInOutStatusModel.getMsg());

                     }
                 }else{
                     checkInOutReasons();
                 }
             }catch (JSONException e1){
                 checkInOutReasons();
                 e1.printStackTrace();
                   AlertUtils.messageBox(getParentActivity(), "", e1.getMessage());
              }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                //creating a map to store parameters nd its values
                Map<String, String> params = new HashMap<>();

                params.put("EmpID", ""+loginResp.getEmp_ID() );
                params.put("CmpID", ""+loginResp.getCmp_ID());
                Log.d("paramget", ""+loginResp.getEmp_ID() + " " + loginResp.getCmp_ID());
                return params;
            }

        };

        MyStringRequest.setShouldCache(true);
        // A first timeout of 60000 ms, one retry and a multiplier of 1.0. Volley grows the timeout
        // by 60000 × 1.0 before the retry, so the second try waits 120 s, and a silent server
        // takes up to about three minutes to reach the error listener. The other two Volley calls
        // use the same policy.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));

        //adding our request the our request queue
        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * POSTs ReasonType "MA" and CmpID to GetReason and refills checkInOutReasonList for the
     * clocking-type dialog. A failure shows its message and puts the current time in the time
     * field. After handling a reply, it asks GetVertical for the distributor list when the user is
     * vertical.
     */
    private void checkInOutReasons() {
        showProgressDialog(getActivity(),"","");

                // One RequestQueue is shared by the calls on this screen and stopped when the view
                // is destroyed.
                RequestQueue MyRequestQueue = getRequestQueue();

                String url = Pref.getString(getContext(), PrefKey.MAINURL) +AppConstant.URL + "/GetReason";

                Log.d("webUrgetdataclocking","" + url);

                //this is the Volley library
                StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.d("Response" , response);
                        String strResponse = generalFunc.getStrObjectFromXML(response);

                        Log.d("Reasonresult", "Reasonresult********: " + strResponse);


                        try {
                                JSONObject object = new JSONObject(strResponse);
                        boolean success = object.getBoolean("status");
                        String message = object.getString("msg");

                        if (success) {
                            dismissProgressDialog();
                            CheckInOutReasonModel checkInOutReasonModel = new GsonBuilder().create().fromJson(strResponse, CheckInOutReasonModel.class);
                            if (checkInOutReasonModel.isStatus()) {
                                if (checkInOutReasonModel.isStatus()) {
                                    // Cleared before addAll, so a second load replaces the reasons
                                    // instead of repeating them.
                                    checkInOutReasonList.clear();

                                    checkInOutReasonList.addAll(checkInOutReasonModel.getData());

                                } else {
                                    Date currentTime = Calendar.getInstance().getTime();
                                    String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                                    textViewCheckinTime.setText(timeformat);
                                    AlertUtils.showSimpleAlert(getActivity(), "Reason", checkInOutReasonModel.getMsg());
                                }
                            } else {
                                Date currentTime = Calendar.getInstance().getTime();
                                String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                                textViewCheckinTime.setText(timeformat);
                                AlertUtils.showSimpleAlert(getActivity(), "Reason", checkInOutReasonModel.getMsg());
                            }

                        } else {
                            dismissProgressDialog();
                            Date currentTime = Calendar.getInstance().getTime();
                            String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                            textViewCheckinTime.setText(timeformat);
                            AlertUtils.messageBox(getActivity(), "Reason", message);
                        }
                    } catch (JSONException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                        Date currentTime = Calendar.getInstance().getTime();
                        String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                        textViewCheckinTime.setText(timeformat);
                        AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                    }
                        // Runs after the try whatever its outcome, but not on a network error. On
                        // the first load, verticalId is 0 and outletFlag is false, so the reply
                        // fills the distributor spinner.
                        if (loginResp.getIsVertical() == 1) {
                            getDistributorOutLets(verticalId);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgressDialog();
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() {

                        //creating a map to store parameters nd its values
                        Map<String, String> params = new HashMap<>();

                        params.put("ReasonType", "MA");
                        params.put("CmpID", ""+loginResp.getCmp_ID());
                        Log.d("paramget", ""+loginResp.getEmp_ID() + " " + loginResp.getCmp_ID());
                        return params;
                    }

                };

                MyStringRequest.setShouldCache(true);
                MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        60000,
                        1,
                        1.0f));

                //adding our request the our request queue
                MyRequestQueue.add(MyStringRequest);

        dismissProgressDialog();
    }

    /**
     * One GetVertical request serves both pickers, and outletFlag decides whether the reply fills
     * distributors or outlets. Labels are built in list order as "ID - name", so a spinner
     * position maps straight to a list entry. A false top-level status or a JSON failure changes
     * nothing on screen.
     */
    private void getDistributorOutLets(int vertical_ID) {

        RequestQueue MyRequestQueue = getRequestQueue();

        String url = Pref.getString(getContext(), PrefKey.MAINURL) +AppConstant.URL + "/GetVertical";

        Log.d("webUrgetdata","" + url);

        //this is the Volley library
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("Response" , response);
                String strResponse = generalFunc.getStrObjectFromXML(response);
                Log.d("DistributorOutlet", "DistributorOutlet********: " + strResponse);

                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    boolean success = jsonObject.getBoolean("status");
                    if (success) {
                        DistributorListModel distributorListModel;
                        OutletListModel outletListModel;
                         Gson gson = new GsonBuilder().create();
                        // outletFlag is read when the reply arrives, not when the request was
                        // sent, so the flag needs to stay unchanged while a request is in flight.
                        if (!outletFlag) {
                            distributorListModel = gson.fromJson(strResponse, DistributorListModel.class);
                            if (distributorListModel.getStatus()) {
                                distributorList.clear();
                                distributorStrList.clear();
                                distributorList.addAll(distributorListModel.getData());

                                for (int i=0;i<distributorList.size();i++){
                                    // For example, VerticalID 7 with the name North gives the
                                    // label "7 - North".
                                    distributorStrList.add(""+distributorList.get(i).getVerticalID()+" - "+distributorList.get(i).getVerticalName());


                                }

                                ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, distributorStrList);

                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_distributorList.setAdapter(adapter);

                            } else {
                                AlertUtils.messageBox(getActivity(), "CheckINOUT", distributorListModel.getMsg());
                            }

                        } else {
                            outletListModel = gson.fromJson(strResponse, OutletListModel.class);
                            if (outletListModel.getStatus()) {
                                // A successful outlet reply reveals the outlet row, and a false
                                // model status hides it again.
                                outletLayout.setVisibility(View.VISIBLE);
                                outletList.clear();
                                outletStrList.clear();
                                outletList.addAll(outletListModel.getData());

                                for (int i=0;i<outletList.size();i++){
                                    outletStrList.add(""+outletList.get(i).getSubVerticalID()+" - "+outletList.get(i).getSubVerticalName());

                                }

                                ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, outletStrList);

                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_outletList.setAdapter(adapter);

                            } else {
                                outletLayout.setVisibility(View.GONE);
                                AlertUtils.messageBox(getActivity(), "CheckINOUT", outletListModel.getMsg());

                            }

                        }

                    }
                } catch (JSONException e) {


                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                //creating a map to store parameters nd its values
                Map<String, String> params = new HashMap<>();

                params.put("EmpID", ""+loginResp.getEmp_ID() );
                params.put("CmpID", ""+loginResp.getCmp_ID());
                params.put("VerticalID", String.valueOf(vertical_ID));
                Log.d("paramget", ""+loginResp.getEmp_ID() + " " + loginResp.getCmp_ID() + " " + String.valueOf(vertical_ID));
                return params;
            }

        };

        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));

        //adding our request the our request queue
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Handles the clocking-type row, the profile picture and the map icon. The In and Out buttons
     * are handled by the listeners from onStart.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clockingTypeLayout:


                clockingTypeDialog();

                break;
            case R.id.profilePic:

                // Without storage permission, the first tap only asks for it; the camera opens on
                // a later tap once the permission is granted.
                if (!PermissionUtils.checkExternalStoragePermission(getActivity())) {
                    PermissionUtils.requestExternalStoragePermission(getActivity());
                } else {
                    // Below API 19 no output Uri is passed. From API 19 on, EXTRA_OUTPUT points
                    // the camera at a new timestamped JPEG, and a missing camera app is caught and
                    // printed.
                    if (Build.VERSION.SDK_INT < 19) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra("return-data", true);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        startActivityForResult(intent, REQUEST_TAKE_CAMERA);
                    } else {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        mImageCaptureUri = getOutputMediaFileUri(REQUEST_TAKE_CAMERA);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,mImageCaptureUri);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, REQUEST_TAKE_CAMERA);
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;

            // Re-runs the geocode lookup and, after it, the status chain, as initView does when
            // online.
            case R.id.mapLocation:

                Log.i("street add:", "**********" + employeeDetailResponseModel.getData().getStreet_1());
                String address = txtvwCurrentAddress.getText().toString();
                address = address.replace(" ", "%20");

                if (Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                            .permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    if (InternetUtils.isInternetIsConnected(getActivity())) {

                        new DataLongOperationAsynchTask().execute();


                    } else {
                        InternetUtils.showInternetAlert(getActivity(), false);
                    }


                }

                break;

        }
    }

    private String imageFilePath="";
    /**
     * Creates an empty JPEG in the app's external Pictures folder, named IMG_ plus
     * yyyyMMdd_HHmmss, an underscore and random digits from createTempFile, and keeps its path in
     * imageFilePath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imageFilePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Turns currentClockingStatus into the flags the request reads. "IN" sets InFLag and
     * LOCATION_START_FLAG "InPunch"; "OUT" sets OutFlag and "OutPunch"; each then calls
     * SubmitInForm. The match ignores case, and any other value sends nothing.
     */
    private void InOutAction() {
        if (currentClockingStatus.equalsIgnoreCase("IN")) {
            if (!isGooglePlayServicesAvailable()) {
                getActivity().finish();
            }
            createLocationRequest();
            Pref.setString(getActivity(), PrefKey.LOCATION_START_FLAG, "InPunch");

            InFLag = true;
            OutFlag = false;

            SubmitInForm();
        }

        if (currentClockingStatus.equalsIgnoreCase("OUT")) {
            InFLag = false;
            OutFlag = true;
            Pref.setString(getActivity(), PrefKey.LOCATION_START_FLAG, "OutPunch");
            SubmitInForm();
        }
    }


    /**
     * Runs for every activity result. Camera data from CameraActivity becomes a small rotated PNG
     * in imageFileBase and is submitted at once. A return from developer settings also resets
     * mockFlag and refetches the location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("a result", "Fragment side");
        Log.i("Pref.InOut ", "" + Pref.getString(getActivity(), PrefKey.INOUT));
        // The previous photo bitmap is recycled first, so only one decoded capture is kept.
        if(mCameraBitmap != null) {
            mCameraBitmap.recycle();
            mCameraBitmap = null;
        }

        // Any activity result submits attendance when camera data is present, whatever the request
        // code. CameraActivity.mCameraData is static and is cleared once it has been read.
        if(CameraActivity.mCameraData != null) {
            // -90 turns the image a quarter turn counterclockwise; the rotation is applied after
            // scaling.
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);

            // Create bitmap out of byte array
            mCameraBitmap = BitmapFactory.decodeByteArray(CameraActivity.mCameraData, 0, CameraActivity.mCameraData.length);
            CameraActivity.mCameraData = null;

            // scale down to a width of 80 px, keeping the aspect ratio
            final int bitmapNewWidth = 80;
            double numerate = mCameraBitmap.getHeight();
            double denominate = mCameraBitmap.getWidth();
            // A 1000×777 capture gives 777 × 80/1000 = 62.16, which the int cast cuts to 62, so
            // the scaled bitmap is 80×62.
            double bitmapNewHeight = numerate * (80.0 / denominate);

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(mCameraBitmap, bitmapNewWidth, (int) bitmapNewHeight, true);

            // The rotation swaps the sides, so the 80×62 bitmap comes out 62×80.
            Bitmap new_bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

            // Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            new_bitmap.compress(Bitmap.CompressFormat.PNG, 10 /*ignored for PNG*/, bos);
            byte bitmapdata[] = bos.toByteArray();

            // This Base64 text is what CheckInOutAction sends as ImageName, and the preview shows
            // the same rotated bitmap.
            String imgBase = ConvertSimpleImage.bytesToStringBase64(bitmapdata);
            imageFileBase = imgBase;
            imageViewProfile.setImageBitmap(new_bitmap);

            updateFLag = true;
            reasonValue = edttxtReason.getText().toString().trim();
            InOutAction();
        } else {
            // Any result without camera data shows this toast, including a cancelled capture and
            // the settings return.
            Toast.makeText(getActivity(), "Please capture your image for your attendance!", Toast.LENGTH_SHORT).show();
        }

        switch (requestCode) {

             // mockFlag is reset whatever the result code, so after the return the buttons clock
             // again. Only isMockLocationPermission follows RESULT_OK or RESULT_CANCELED.
             case REQUEST_CHECK_SETTINGS:
                 setmCurrentLocation(getActivity());
                 mockFlag = false;
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        isMockLocationPermission = false;
                        Log.d("mocksettings", "User agreed mock location.");

                        setmCurrentLocation(getActivity());
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.d("mocksettings", "canceled");
                        isMockLocationPermission = true;
                        break;
                    default:
                        break;
                }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a new untitled dialog over checkInOutReasonList each time; outside taps do not close
     * it. A row tap stores the reason and closes the dialog through the shared dialog field, as
     * does the close button. The list is empty until GetReason has answered.
     */
    public void clockingTypeDialog() {



        dialog = new Dialog(getActivity());
        // Hide the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflate the layout for this dialog
        dialog.setContentView(R.layout.popup_clocking_type);


        // Set the width and height of the dialog
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);

        dialog_ListView = (ListView) dialog.findViewById(R.id.dialoglist);
        // The adapter wraps the same list that the GetReason replies refill.
        adapter = new CustomAdapter(checkInOutReasonList, getActivity());
        dialog_ListView.setAdapter(adapter);
        Button dialogButton = (Button) dialog.findViewById(R.id.btnClose);
        // if decline button is clicked, close the custom dialog


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Unregisters both local receivers and stops the assistant, matching what onResume started.
     */
    @Override
    public void onPause() {
       LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegistrationBroadcastReceiver);

        assistant.stop();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Closes the Realm instance that initView reopened.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private RequestQueue requestQueue;

    /**
     * Made on first use from the activity's base context. After onDestroyView nulls the field, the
     * next call builds a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getBaseContext());
        }
        return requestQueue;
    }

    /**
     * Any status other than SUCCESS shows Play services' own error dialog and returns false.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, getActivity(), 0).show();
            return false;
        }
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Creates the target file through getOutputMediaFile, remembers its path in newFilePath and
     * returns a shareable Uri for it.
     */
    public Uri getOutputMediaFileUri(int type) {
        newFilePath = getOutputMediaFile(type).getAbsolutePath();
        return convertFileToURI(getActivity(), new File(newFilePath));
    }

    /**
     * FileProvider throws IllegalArgumentException when the file lies outside its configured
     * paths, and the method then falls back to a plain file Uri.
     */
    public Uri convertFileToURI(Context context, File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, "com.orange.payroll_vivowb.provider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Builds IMG_<yyyyMMdd_HHmmss>.jpg in a subfolder of the shared Pictures directory, creating
     * the folder when it is absent. Only REQUEST_TAKE_CAMERA yields a file; other types give null.
     * Two captures in the same second get the same name.
     */
    private File getOutputMediaFile(int type) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File mediaStorageDir = new File(picturesDir + File.separator + "Orange Documents" + File.separator);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        if (type == REQUEST_TAKE_CAMERA) {
            return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        return null;
    }


    /**
     * Entry point of the load chain. In the background it fetches the geocoding service's JSON for
     * the Constant coordinates. On the main thread it shows the first result's formatted address
     * and stores that result's coordinates in lat and lng before calling checkInOutStatusInfo.
     */
    public class DataLongOperationAsynchTask extends AsyncTask<String, Void, String[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... strings) {
            try {

                String response;
                // GEOCODE_URL in Pref can override the default base URL. The coordinates go in as
                // latlng=lat,lng, so 12.5 and 77.25 give latlng=12.5,77.25.
                response = getLatLongByURL(Pref.getString(getActivity(), PrefKey.GEOCODE_URL, "https://maps.googleapis.com/maps/api/geocode/json") + "?latlng=" + Constant.CURRENT_LATITUDE + "," + Constant.CURRENT_LONGITUDE + "&key=YOUR_GOOGLE_MAPS_API_KEY&sensor=true");
                Log.d("response", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + Constant.CURRENT_LATITUDE + "," + Constant.CURRENT_LONGITUDE + "&sensor=true");

                return new String[]{response};
            } catch (Exception e) {
                // "error" is not valid JSON, so onPostExecute fails to parse it and starts the
                // status chain from its catch block.
                return new String[]{"error"};
            }

        }

        @Override
        protected void onPostExecute(String... result) {
            try {
                JSONObject jsonObject = new JSONObject(result[0]);


               // Only the first result is used. An empty results array throws JSONException, which
               // is caught, and checkInOutStatusInfo still runs.
               jsonaddress = ((JSONArray) jsonObject.get("results")).getJSONObject(0).get("formatted_address").toString();
                txtvwCurrentAddress.setText(jsonaddress);
                // getDouble plus "" followed by parseDouble round-trips the number unchanged, so
                // lng and lat take the first result's geometry location.
                double y = Double.parseDouble(((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location").getDouble("lng") + "");
                lng=y;
                double x = Double.parseDouble(((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location").getDouble("lat") + "");
                lat=x;

                // The status call is made here, or in the catch block if the reply does not parse.
                checkInOutStatusInfo();

            } catch (JSONException e) {
                e.printStackTrace();
                checkInOutStatusInfo();
            }

        }

    }

    //Fetch Lat Lng By Url Address
    public String getLatLongByURL(String requestURL) {
        // Sends a GET with 15 s connect and read timeouts and returns the body, or "" for a
        // non-200 status or any exception. The connection is closed in finally either way.
        URL url = null;
        String strReturn = "";
        HttpURLConnection conn = null;
        try {
            url = new URL(requestURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            int responseCode = conn.getResponseCode();

            // readLine drops line breaks, so the body comes back as one line, which does not
            // affect JSON parsing.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                while ((line = br.readLine()) != null) {
                    strReturn += line;
                }
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return strReturn;
    }

    /**
     * SOAP form of the GetReason call, started by EmployeeDetailAPI. onPreExecute builds the
     * request with CmpID and ReasonType, and doInBackground sends it through SoapRequest.
     * onPostExecute refills checkInOutReasonList the way checkInOutReasons does, then runs
     * GetDistributorOutlet for vertical users.
     */
    class CheckInOutReason extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            request = new SoapObject("http://tempuri.org/", "GetReason");

            PropertyInfo cmpid = new PropertyInfo();
            cmpid.setName("CmpID");
            cmpid.setValue(loginResp.getCmp_ID());
            cmpid.setType(String.class);
            request.addProperty(cmpid);

            PropertyInfo reasonType = new PropertyInfo();
            reasonType.setName("ReasonType");
            reasonType.setValue("MA");
            reasonType.setType(String.class);
            request.addProperty(reasonType);
            Log.i("Reason request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String res = "";
            try {
                SoapRequest res_class = new SoapRequest();
                // Any exception becomes an empty reply, which fails JSON parsing in onPostExecute
                // and shows the parser's message.
                res = res_class.remotereq(Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetReason");
            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            Log.d("TAG", "Reason result********: " + res);
            try {
                JSONObject object = new JSONObject(res);
                boolean success = object.getBoolean("status");
                String message = object.getString("msg");

                if (success) {
                    CheckInOutReasonModel checkInOutReasonModel = new GsonBuilder().create().fromJson(res, CheckInOutReasonModel.class);
                    if (checkInOutReasonModel.isStatus()) {
                        if (checkInOutReasonModel.isStatus()) {
                            checkInOutReasonList.clear();
                            checkInOutReasonList.addAll(checkInOutReasonModel.getData());
                            dismissProgressDialog();
                        } else {
                            Date currentTime = Calendar.getInstance().getTime();
                            String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                            textViewCheckinTime.setText(timeformat);
                            AlertUtils.showSimpleAlert(getActivity(), "Reason", checkInOutReasonModel.getMsg());
                        }
                    } else {
                        Date currentTime = Calendar.getInstance().getTime();
                        String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                        textViewCheckinTime.setText(timeformat);
                        AlertUtils.showSimpleAlert(getActivity(), "Reason", checkInOutReasonModel.getMsg());
                    }
                } else {
                    Date currentTime = Calendar.getInstance().getTime();
                    String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                    textViewCheckinTime.setText(timeformat);
                    AlertUtils.messageBox(getActivity(), "Reason", message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Date currentTime = Calendar.getInstance().getTime();
                String timeformat = new SimpleDateFormat("hh:mm:ss aa").format(currentTime);

                textViewCheckinTime.setText(timeformat);
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
            // The distributor lookup runs after the reason reply whatever its outcome, as in the
            // Volley path.
            if (loginResp.getIsVertical() == 1) {
                new GetDistributorOutlet().execute();
            }
        }
    }

    /**
     * Sends EmpID, CmpID and EmpCode to EmployeeDetails, saves the returned data under
     * EMPLOYEEDATA, and then starts CheckInOutReason. The progress dialog opened in onPreExecute
     * is closed when the reply arrives.
     */
    class EmployeeDetailAPI extends AsyncTask<String, String, String> {
        long changePasswordtimeInMs;
        long currentTimeInMs;
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getActivity(), "", "");

            request = new SoapObject("http://tempuri.org/", "EmployeeDetails");

            PropertyInfo empid = new PropertyInfo();
            empid.setName("EmpID");
            empid.setValue(loginResp.getEmp_ID());
            empid.setType(String.class);
            request.addProperty(empid);

            PropertyInfo cmpid = new PropertyInfo();
            cmpid.setName("CmpID");
            cmpid.setValue(loginResp.getCmp_ID());
            cmpid.setType(String.class);
            request.addProperty(cmpid);

            PropertyInfo empCode = new PropertyInfo();
            empCode.setName("EmpCode");
            empCode.setValue(loginResp.getAlpha_Emp_Code());
            empCode.setType(String.class);
            request.addProperty(empCode);
            Log.i("empdetail request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String res = "";
            try {
                SoapRequest res_class = new SoapRequest();
                res = res_class.remotereq(Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/EmployeeDetails");
            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            dismissProgressDialog();
            Log.d("TAG", "EmployeeDetailAPI result: " + res);
            try {
                // Removes the quote-bracket pairs around an embedded array string, so the payload
                // parses as one object: {"data":"[{..}]"} becomes {"data":{..}}.
                String strResponse = res.replace("\"[", "").replace("]\"", "");
                System.out.println(strResponse);
                boolean success = new JSONObject(strResponse).getBoolean("status");
                try {
                    if (success) {
                        Gson gson = new GsonBuilder().create();
                        employeeDetailResponseModel = gson.fromJson(strResponse, EmployeeDetailResponseModel.class);
                        if (employeeDetailResponseModel.isStatus()) {
                            Pref.setCustomObject(getActivity(), PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());
                            if (String.valueOf(employeeDetailDataBean.getPasswordEnableValidation()) == null
                                    && employeeDetailDataBean.getPasswordEnableValidation() == 1) {
                                String passExpireDate = employeeDetailResponseModel.getData().getPassExpireDate();
                                String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                                Log.i("expire date", "" + passExpireDate);
                                Log.i("current date", "" + currentDate);
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                try {
                                    Date expireDate = sdf.parse(passExpireDate);
                                    Date today = sdf.parse(currentDate);
                                    changePasswordtimeInMs = expireDate.getTime();
                                    currentTimeInMs = today.getTime();
                                    System.out.println("Expire Date in milli :: " + changePasswordtimeInMs);
                                    System.out.println("Current Date in milli :: " + currentTimeInMs);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                        }
                    } else {
                        AlertUtils.messageBox(getActivity(), "EmployeeDetails", "");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    AlertUtils.messageBox(getActivity(), "EmployeeDetails", e.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dismissProgressDialog();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
            new CheckInOutReason().execute();
        }
    }

    /**
     * Builds the AttendanceInsert request in onPreExecute on the main thread, including a Geocoder
     * lookup for the address, and sends it in doInBackground. On success, it updates the status
     * label, time, date and address in the views, in Pref and in lastClockingStatus.
     */
    class CheckInOutAction extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            showProgressDialog(getActivity(), "", "");
            Log.d("getloader", "loader show");

            request = new SoapObject("http://tempuri.org/", "AttendanceInsert");

            PropertyInfo empid = new PropertyInfo();
            empid.setName("EmpID");
            empid.setValue(loginResp.getEmp_ID());
            empid.setType(String.class);
            request.addProperty(empid);

            PropertyInfo cmpid = new PropertyInfo();
            cmpid.setName("CmpID");
            cmpid.setValue(loginResp.getCmp_ID());
            cmpid.setType(String.class);
            request.addProperty(cmpid);

            Date currentTime = Calendar.getInstance().getTime();
            // ForDate carries only the device's local time of day in 24-hour form, such as
            // 14:05:09.
            String formatedate = new SimpleDateFormat("HH:mm:ss").format(currentTime);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("ForDate");
            pi5.setValue(formatedate);
            pi5.setType(String.class);
            request.addProperty(pi5);
            // InOutAction sets exactly one flag before this runs, so the value is "I" or "O".
            String Io_flage = "";
            if (InFLag) {
                Io_flage = "I";
            }
            if (OutFlag) {
                Io_flage = "O";
            }
            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("IOFlage");
            pi6.setValue(Io_flage);
            pi6.setType(String.class);
            request.addProperty(pi6);


            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("Reason");
            pi7.setValue(clockingValue + " - " + reasonValue);
            pi7.setType(String.class);
            request.addProperty(pi7);

            PropertyInfo imei = new PropertyInfo();
            imei.setName("IMEINO");
            imei.setValue(getIMEI(getActivity()));
            imei.setType(String.class);
            request.addProperty(imei);


            PropertyInfo pi9 = new PropertyInfo();
            pi9.setName("Latitude");
            if (String.valueOf(Constant.CURRENT_LATITUDE) != null) {
                if (String.valueOf(Constant.CURRENT_LATITUDE).length() > 0) {
                    pi9.setValue(String.valueOf(Constant.CURRENT_LATITUDE));
                }
            } else {
                pi9.setValue("");
            }

            pi9.setType(String.class);
            request.addProperty(pi9);

            PropertyInfo pi10 = new PropertyInfo();
            pi10.setName("Longitude");
            if (String.valueOf(Constant.CURRENT_LONGITUDE) != null) {
                if (String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {
                    pi10.setValue(String.valueOf(Constant.CURRENT_LONGITUDE));
                }
            }
            pi10.setType(String.class);
            request.addProperty(pi10);

            // Reverse-geocodes the Constant coordinates into the field address. When no address
            // comes back, the field keeps whatever an earlier lookup stored, and that is what the
            // request sends.
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

            if (String.valueOf(Constant.CURRENT_LATITUDE).length() > 0 && String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {
                try {

                    List<Address> addresses = geocoder.getFromLocation(
                            Constant.CURRENT_LATITUDE,
                            Constant.CURRENT_LONGITUDE,
                            // In this sample, get just a single address.
                            1);
                    if (addresses != null && addresses.size() > 0) {


                        address = addresses.get(0).getAddressLine(0);
                        String city = addresses.get(0).getLocality();
                        String state = addresses.get(0).getAdminArea();
                        String country = addresses.get(0).getCountryName();
                        String postalCode = addresses.get(0).getPostalCode();
                        String knownName = addresses.get(0).getFeatureName();


                        if (knownName == null || knownName.equals("")) {
                            stringAddress = address + "," + city + "," + state + "," + country + ",," + postalCode;
                        } else {
                            stringAddress = knownName + "," + address + "," + city + "," + state + "," + country + "," + postalCode;
                        }
                    }
                } catch (IOException e) {

                    stringAddress = "";
                }
            }

            // Quotes become spaces. The result is sent as Address and also kept in addressAPI.
            String addressText = "";
            if (address != null && address.length() > 0) {
                addressText = address.replace("\"", " ");
            }
            addressAPI = addressText;

            PropertyInfo pi12 = new PropertyInfo();
            pi12.setName("Address");
            pi12.setValue(addressText);
            pi12.setType(String.class);
            request.addProperty(pi12);

            // Both ids are 0 when no distributor or outlet was chosen, as for users without the
            // pickers.
            PropertyInfo pi13 = new PropertyInfo();
            pi13.setName("VerticalID");
            pi13.setValue(verticalId);
            pi13.setType(String.class);
            request.addProperty(pi13);

            PropertyInfo pi14 = new PropertyInfo();
            pi14.setName("SubVerticalID");
            pi14.setValue(subVerticalId);
            pi14.setType(String.class);
            request.addProperty(pi14);

            // The outlet free text is re-read at submit time, so what was typed after choosing
            // Other goes out as SubVerticalName. Any other outlet, or none, sends an empty name.
            if (outletReason.equalsIgnoreCase("Others") || outletReason.equalsIgnoreCase("Other")) {
                outletReasonLayout.setVisibility(View.VISIBLE);
                outletView.setVisibility(View.VISIBLE);
                subVerticalName = edttxtOutletReason.getText().toString().trim();
            } else {
                outletReasonLayout.setVisibility(View.GONE);
                outletView.setVisibility(View.GONE);
                subVerticalName = "";
            }

            PropertyInfo pi15 = new PropertyInfo();
            pi15.setName("SubVerticalName");
            pi15.setValue(subVerticalName);
            pi15.setType(String.class);
            request.addProperty(pi15);

            // A user without the camera sends no photo, not even one left over from an earlier
            // capture.
            if(loginResp.getIs_Camera_enable() == 0){
                imageFileBase = null;
            }

            PropertyInfo pi16 = new PropertyInfo();
            pi16.setName("ImageName");
            pi16.setValue(imageFileBase);
            pi16.setType(String.class);
            request.addProperty(pi16);
            Log.d("inOutrequest:",""+request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String res = "";
            try {
                SoapRequest res_class = new SoapRequest();
                res = res_class.remotereq(Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceInsert");
            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }
            return res;

        }

        @Override

        protected void onPostExecute(String res) {

            super.onPostExecute(res);
            dismissProgressDialog();
            Log.d("inoutTAG", "==  : " + res);

           try{
                JSONObject object = new JSONObject(res);
                boolean success = object.getBoolean("status");
                String message = object.getString("msg");

                if (success) {

                    AttendanceInsert attendanceInsert = new GsonBuilder().create().fromJson(res, AttendanceInsert.class);
                    if (attendanceInsert.isStatus()) {
                        // The photo is dropped once the server accepts it, so the next punch
                        // cannot reuse it.
                        imagePath = "";
                        imageFileBase = null;
                            if (attendanceInsert.isStatus()) {
                                // Data is expected as the word In or Out, a time and a date joined
                                // by "-", such as "In-hh:mm:ss-dd/MM/yyyy". Split on "-", that
                                // gives the flag, the time and the date. Index 2 is read below, so
                                // the reply needs all three parts.
                                String[] inOutStatus = attendanceInsert.getData().split("-");
                                if (inOutStatus.length > 1) {
                                    if (inOutStatus[0].equals("In")) {
                                        textViewCheckIn.setText("CLOCKED-IN");
                                        Pref.setString(getActivity(), PrefKey.CHECKIN, "CLOCKED-IN");

                                    } else {
                                        textViewCheckIn.setText("CLOCKED-OUT");
                                        Pref.setString(getActivity(), PrefKey.CHECKIN, "CLOCKED-OUT");
                                    }

                                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
                                    SimpleDateFormat targetFormat = new SimpleDateFormat("EEE, MMMM dd, yyyy");

                                    SimpleDateFormat originalTimeFormat = new SimpleDateFormat("hh:mm:ss");
                                    SimpleDateFormat originalTimeFormat1 = new SimpleDateFormat("hh:mm:ss aa");


                                    String date = null;
                                    // With no AM/PM marker, "02:05:09" parses as morning and shows
                                    // as "02:05:09 AM". The date goes from dd/MM/yyyy to EEE, MMMM
                                    // dd, yyyy.
                                    date = originalTimeFormat1.format(originalTimeFormat.parse(inOutStatus[1]));
                                    textViewCheckinTime.setText(date);
                                    date = targetFormat.format(originalFormat.parse(inOutStatus[2]));
                                    textViewChekinDate.setText(date);
                                    // The In/Out word is stored as received in Pref, such as "In",
                                    // but upper-cased in lastClockingStatus to match the buttons'
                                    // "IN" and "OUT".
                                    Pref.setString(getActivity(), PrefKey.INOUT, inOutStatus[0]);
                                    InOutstr = inOutStatus[0];
                                    lastClockingStatus = inOutStatus[0].toUpperCase();
                                    Pref.setString(getActivity(), PrefKey.INOUTTIME, textViewCheckinTime.getText().toString());
                                    Pref.setString(getActivity(), PrefKey.INOUTDATE, textViewChekinDate.getText().toString());
                                    // addressAPI holds the address that was sent with this punch.
                                    Pref.setString(getActivity(), PrefKey.INOUTADDRESS, addressAPI);
                                }

                            } else {
                                AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), attendanceInsert.getMsg());

                            }

                    } else {

                        // Showing Alert Message

                        AlertUtils.messageBox(getActivity(), "AttendanceInsert", attendanceInsert.getMsg());

                    }
                }else {
                    AlertUtils.messageBox(getActivity(), "AttendanceInsert", message);
                }
            } catch (JSONException e) {
                e.printStackTrace();

                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            } catch (ParseException e) {
               e.printStackTrace();

                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }

    }

    /**
     * SOAP form of the distributor lookup, started by CheckInOutReason for vertical users. It
     * sends VerticalID "0", and its reply fills distributorList and the distributor spinner. The
     * reply is read as distributors whatever outletFlag holds.
     */
    class GetDistributorOutlet extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            request = new SoapObject("http://tempuri.org/", "GetVertical");

            PropertyInfo empid = new PropertyInfo();
            empid.setName("EmpID");
            empid.setValue(loginResp.getEmp_ID());
            empid.setType(String.class);
            request.addProperty(empid);

            PropertyInfo cmpid = new PropertyInfo();
            cmpid.setName("CmpID");
            cmpid.setValue(loginResp.getCmp_ID());
            cmpid.setType(String.class);
            request.addProperty(cmpid);

            PropertyInfo verticalIdInfo = new PropertyInfo();
            verticalIdInfo.setName("VerticalID");
            verticalIdInfo.setValue("0");
            verticalIdInfo.setType(String.class);
            request.addProperty(verticalIdInfo);
        }

        @Override
        protected String doInBackground(String... strings) {
            String res = "";
            try {
                SoapRequest res_class = new SoapRequest();
                res = res_class.remotereq(Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetVertical");
            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            Log.d("TAG", "Distributor Outlet********: " + res);
            dismissProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject(res);
                boolean success = jsonObject.getBoolean("status");
                if (success) {
                    DistributorListModel distributorListModel = new GsonBuilder().create().fromJson(res, DistributorListModel.class);
                    if (distributorListModel.getStatus()) {
                        distributorList.clear();
                        distributorList.addAll(distributorListModel.getData());

                        for (int i=0;i<distributorList.size();i++){
                            distributorStrList.add(""+distributorList.get(i).getVerticalID()+" - "+distributorList.get(i).getVerticalName());
                        }

                        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, distributorStrList);

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_distributorList.setAdapter(adapter);

                    } else {
                        AlertUtils.messageBox(getActivity(), "CheckINOUT", distributorListModel.getMsg());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }

    /**
     * Adapter for the clocking-type dialog over the same list object the fragment refills. Each
     * row's text view gets a click listener that stores the reason in clockingValue, shows it,
     * dismisses the dialog, and reveals the free-text reason row for "Other" or "Others".
     */
    public class CustomAdapter extends ArrayAdapter<CheckInOutReasonModel.DataBean> implements View.OnClickListener {

        private ArrayList<CheckInOutReasonModel.DataBean> dataSet;
        Context mContext;

        // View lookup cache
        private class ViewHolder {
            /**
             * The holder's single view. The holder lives in the row's tag, so a recycled row skips
             * findViewById.
             */
            TextView txtName;


        }

        /**
         * The list is passed to ArrayAdapter and also kept in dataSet, so both refer to the
         * fragment's own checkInOutReasonList.
         */
        public CustomAdapter(ArrayList<CheckInOutReasonModel.DataBean> data, Context context) {
            super(context, R.layout.row_reason_item, data);
            this.dataSet = data;
            this.mContext = context;

        }

        @Override
        public void onClick(View v) {

            int position = (Integer) v.getTag();
            Object object = getItem(position);
            CheckInOutReasonModel.DataBean dataModel = (CheckInOutReasonModel.DataBean) object;

            switch (v.getId()) {
                case R.id.txtvwReason:


                    break;
            }
        }

        private int lastPosition = -1;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            final CheckInOutReasonModel.DataBean dataModel = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder; // view lookup cache stored in tag

            final View result;

            // A null convertView means there is no row to recycle, so one is inflated and its
            // holder stored; otherwise the holder is read back from the tag.
            if (convertView == null) {

                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.row_reason_item, parent, false);
                viewHolder.txtName = (TextView) convertView.findViewById(R.id.txtvwReason);
                viewHolder.txtName.setTextColor(Color.BLACK);


                result = convertView;

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                result = convertView;
            }

            viewHolder.txtName.setText(dataModel.getReason_Name());

            // The adapter itself is set as listener here and then replaced a few lines down. The
            // later call wins, so taps run the anonymous listener.
            viewHolder.txtName.setOnClickListener(this);
            viewHolder.txtName.setTag(position);

            viewHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    clockingValue = dataModel.getReason_Name();
                    dialog.dismiss();

                    txtvwClockingType.setText(clockingValue);
                    // Here the match is case-sensitive: "Other" and "Others" show the free-text
                    // reason, but "other" does not.
                    if (clockingValue.equals("Others") || clockingValue.equals("Other")) {
                        reasonLayout.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);

                    } else {
                        reasonLayout.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                    }
                    Log.i("reason item adapter", "*******" + dataModel.getReason_Name());
                }
            });

            // Return the completed view to render on screen
            return convertView;
        }


    }

    /**
     * Online, it requests a fresh fix and starts CheckInOutAction. Offline, inside a Realm
     * transaction, it saves one AttendanceOfflineModel built from mCurrentLocation, moves the
     * stored login date to now, and shows the punch time. When compareDates rejects the stored
     * login date, it saves nothing and shows a date/time alert.
     */
    public void SubmitInForm() {

        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Online punches go to the server, and offline ones are stored in Realm.
            if (InternetUtils.isInternetIsConnected(getActivity())) {

                SingleShotLocationProvider.requestSingleUpdate(getActivity(),
                        new SingleShotLocationProvider.LocationCallback() {
                            @Override
                            public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {

                                Constant.CURRENT_LATITUDE = location.latitude;
                                Constant.CURRENT_LONGITUDE = location.longitude;

                                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                                String addressText="";
                                if (Geocoder.isPresent() && String.valueOf(Constant.CURRENT_LATITUDE).length() > 0 && String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {

                                    try {
                                        List<Address> addresses = geocoder.getFromLocation(
                                                Constant.CURRENT_LATITUDE,
                                                Constant.CURRENT_LONGITUDE,
                                                // In this sample, get just a single address.
                                                1);
                                        if (addresses != null && addresses.size() > 0) {


                                            String address = addresses.get(0).getAddressLine(0);
                                            String city = addresses.get(0).getLocality();
                                            String state = addresses.get(0).getAdminArea();
                                            String country = addresses.get(0).getCountryName();
                                            String postalCode = addresses.get(0).getPostalCode();
                                            String knownName = addresses.get(0).getFeatureName();

                                            addressText = address;
                                            if (knownName == null || knownName.equals("")) {
                                                stringAddress = address + "," + city + "," + state + "," + country + ",," + postalCode;
                                            } else {
                                                stringAddress = knownName + "," + address + "," + city + "," + state + "," + country + "," + postalCode;
                                            }
                                        }
                                    } catch (IOException e) {
                                        Toast.makeText(getActivity(), "No Location!!! Geocoder is not present", Toast.LENGTH_SHORT).show();
                                        stringAddress = "";
                                    }

                                }
                                if (addressText.length() > 0) {
                                    addressText = addressText.replace("\"", " ");
                                    txtvwCurrentAddress.setText(addressText);

                                } else {
                                    txtvwCurrentAddress.setText("");
                                }
                                Log.d("Location", "my location is **********" + location.longitude + "," + location.latitude);


                            }
                        });

                // Started right after the fix request, not from its callback, so the request is
                // built from the Constant coordinates held at that moment.
                new CheckInOutAction().execute();


            }else{
                // executeTransaction runs the block on this thread and commits it, or cancels the
                // whole write if the block throws.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        Log.i("loginresp login date :", "" + loginResp.getLoginDate());
                        Log.i("CurrentDateAndTime :", "========" + CurrentDateAndTime());

                        // An offline punch is saved only when compareDates accepts the stored
                        // login date against the current time. Otherwise the user sees the
                        // select_date_time alert and nothing is stored.
                        if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {

                            Calendar c = Calendar.getInstance();
                            System.out.println("Current time => " + c.getTime());
                            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
                            String formattedDate = df.format(c.getTime());
                            // LAST_LAUNCH_DATE gets today's date in the dd MMM yyyy form that
                            // initView compares it with.
                            Pref.setString(getActivity(), PrefKey.LAST_LAUNCH_DATE, formattedDate);

                            // The object is created inside the transaction, so its fields are
                            // saved on commit.
                            AttendanceOfflineModel attendanceOfflineModel = realm.createObject(AttendanceOfflineModel.class);
                            attendanceOfflineModel.setEmpID(loginResp.getEmp_ID());
                            attendanceOfflineModel.setCmpID(loginResp.getCmp_ID());
                            attendanceOfflineModel.setForDate(CurrentDateAndTime());
                            // Applies the camera flag the same way as the online request, so users
                            // without the camera store no image.
                            if(loginResp.getIs_Camera_enable()==0){
                                imageFileBase = null;
                            }
                            attendanceOfflineModel.setImageName(imageFileBase);
                            attendanceOfflineModel.setIMEINO(getIMEI(getActivity()));

                            String Io_flage = "";
                            if (InFLag) {
                                Io_flage = "I";
                            }
                            if (OutFlag) {
                                Io_flage = "O";
                            }

                            attendanceOfflineModel.setIOFlage(Io_flage);
                            // Offline coordinates come from mCurrentLocation, not from the
                            // Constant fields the online path uses. With no fix yet, both are
                            // stored as empty strings.
                            if (mCurrentLocation != null) {
                            if (String.valueOf(mCurrentLocation.getLatitude()) != null) {
                                if (String.valueOf(mCurrentLocation.getLatitude()).length() > 0) {
                                    attendanceOfflineModel.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                                } else {

                                    attendanceOfflineModel.setLatitude("");
                                }
                            } else {
                                attendanceOfflineModel.setLatitude("");
                            }
                            if (String.valueOf(mCurrentLocation.getLongitude()) != null) {
                                if (String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {
                                    attendanceOfflineModel.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                                } else {
                                    attendanceOfflineModel.setLongitude("");
                                }
                            }else {
                                attendanceOfflineModel.setLongitude("");
                            }
                            }else {
                                attendanceOfflineModel.setLatitude("");
                                attendanceOfflineModel.setLongitude("");
                            }


                            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                            String address = null;
                            Log.i("current Location offline",""+mCurrentLocation);
                            String addressText = "";
                            // The address lookup is skipped when there is no fix, and the stored
                            // address is then empty.
                            if (mCurrentLocation != null&&String.valueOf(mCurrentLocation.getLatitude()).length() > 0 && String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {

                                try {

                                    List<Address> addresses = geocoder.getFromLocation(
                                            mCurrentLocation.getLatitude(),
                                            mCurrentLocation.getLongitude(),
                                            // In this sample, get just a single address.
                                            1);
                                    if (addresses != null && addresses.size() > 0) {


                                        address = addresses.get(0).getAddressLine(0);
                                        String city = addresses.get(0).getLocality();
                                        String state = addresses.get(0).getAdminArea();
                                        String country = addresses.get(0).getCountryName();
                                        String postalCode = addresses.get(0).getPostalCode();
                                        String knownName = addresses.get(0).getFeatureName();

                                        addressText = address;
                                        if (knownName == null || knownName.equals("")) {
                                            stringAddress = address + "," + city + "," + state + "," + country + ",," + postalCode;
                                        } else {
                                            stringAddress = knownName + "," + address + "," + city + "," + state + "," + country + "," + postalCode;
                                        }
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    stringAddress = "";

                                }
                                if (stringAddress.length() < 0) {

                                    Geocoder geocoderSecond = new Geocoder(getActivity(), Locale.getDefault());
                                    try {

                                        List<Address> addresses = geocoderSecond.getFromLocation(
                                                mCurrentLocation.getLatitude(),
                                                mCurrentLocation.getLongitude(),
                                                // In this sample, get just a single address.
                                                1);
                                        if (addresses != null && addresses.size() > 0) {


                                            addressText = addresses.get(0).getAddressLine(0);
                                            String city = addresses.get(0).getLocality();
                                            String state = addresses.get(0).getAdminArea();
                                            String country = addresses.get(0).getCountryName();
                                            String postalCode = addresses.get(0).getPostalCode();
                                            String knownName = addresses.get(0).getFeatureName();

                                            if (knownName == null || knownName.equals("")) {
                                                stringAddress = addressText + "," + city + "," + state + "," + country + ",," + postalCode;

                                            } else {
                                                stringAddress = knownName + "," + addressText + "," + city + "," + state + "," + country + "," + postalCode;
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        stringAddress = "";

                                    }
                                }

                            }

                            if (addressText.length() > 0) {
                                addressText = addressText.replace("\"", " ");
                                attendanceOfflineModel.setAddress(addressText);
                            } else {
                                attendanceOfflineModel.setAddress("");
                            }


                            // Offline punches store an empty reason, so the chosen type and the
                            // typed text are not kept.
                            attendanceOfflineModel.setReason("");

                            Log.i("Offline Punch Data:", "" + attendanceOfflineModel.toString());

                            // The login date becomes now and is saved back, then loginResp is
                            // reloaded, so the next offline punch is compared against this one.
                            String loginDate= CurrentDateAndTime();
                            loginResp.setLoginDate(loginDate);
                            Pref.setCustomObject(getActivity(),PrefKey.UserData,loginResp);
                            loginResp = getUSerData();

                            String oldDateString = CurrentDateAndTime();
                            String newDateString;

                            // CurrentDateAndTime is parsed as dd/MM/yyyy HH:mm:ss, and the time is
                            // shown as hh:mm:ss aa: 14:05:09 becomes 02:05:09 PM.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                            Date d = null;
                            try {
                                d = sdf.parse(oldDateString);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            sdf = new SimpleDateFormat("hh:mm:ss aa");
                            newDateString = sdf.format(d);
                            sdf = new SimpleDateFormat("MMM dd, yyyy");
                            sdf.format(d);

                            if(Io_flage.equals("I")){
                                getResources().getString(R.string.checkin);
                            }else {
                                getResources().getString(R.string.check_out);
                            }
                            Calendar c2 = Calendar.getInstance();
                            System.out.println("Current time => " + c2.getTime());
                            SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy");
                            String formattedDate2 = df2.format(c.getTime());

                            textViewChekinDate.setText(formattedDate.toString());
                            textViewCheckinTime.setText(newDateString);
                            textViewChekinDate.setText(formattedDate2);
                            Pref.setString(getActivity(), PrefKey.INOUTTIME, newDateString);
                            Pref.setString(getActivity(), PrefKey.INOUTDATE, formattedDate2);

                        }else{
                            AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.select_date_time));

                        }

                    }
                });
            }
        }

    }

    /**
     * Fails when the spinner has no selection (position below 0), putting the error on the field
     * and moving focus to the spinner.
     */
    private boolean validateSelectDistributor() {
        if (spinner_distributorList.getSelectedItemPosition()<0) {
            input_layout_distributor.setError(""); // for red color
            input_layout_distributor.setError(getString(R.string.err_select_distributor));
            spinner_distributorList.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Same rule as the distributor check, applied to the outlet spinner and its input layout.
     */
    private boolean validateSelectOutlet() {
        if (spinner_outletList.getSelectedItemPosition()<0) {
            input_layout_outlet.setError(""); // for red color
            input_layout_outlet.setError(getString(R.string.err_select_outlet));
            spinner_outletList.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Fails on empty or whitespace-only text; a pass turns the field's error display off.
     */
    private boolean validateClockingType() {
        if (StringUtils.isEmpty(txtvwClockingType.getText().toString().trim())) {
            input_layout_clockingType.setError(""); // for red color
            input_layout_clockingType.setError(getString(R.string.err_select_clockingtype));
            txtvwClockingType.requestFocus();
            return false;
        } else {
            input_layout_clockingType.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Trimmed name of the chosen outlet. It is empty until an outlet is chosen, and
     * CheckInOutAction handles that like any outlet other than Other.
     */
    String outletReason = "";
    /**
     * Undoes onStart: unbinds the service when bound and disconnects the Google API client.
     * initView created that client, so it is non-null once the view exists.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("", "onStop fired ..............");
        if (mBound) {
            // Unbind from the service.
            getActivity().unbindService(mServiceConnection);
            mBound = false;

        }
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        Log.d("", "isConnected ...............: " + mGoogleApiClient.isConnected());
    }

    /**
     * Checks only fine location; coarse location alone does not count.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Both branches ask for fine location with REQUEST_PERMISSIONS_REQUEST_CODE; they differ only
     * in which activity reference they pass.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION);

        if (shouldProvideRationale) {
            Log.d("service121","Displaying permission rationale to provide additional context.");
            ActivityCompat.requestPermissions(getParentActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        } else {
            Log.d("service34343","Requesting permission");
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Acts only on this screen's request code with a non-empty result. A grant starts the bound
     * service's updates if it is connected. A denial sends the user to this app's details page in
     * system settings, started as a new task.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                if (mService != null) mService.requestLocationUpdates();
            } else {
                // Permission denied: open the App settings screen.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package",
                        "com.orange.payroll_vivowb", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }


    /**
     * Receiver for broadcasts sent by {@link LocationUpdateService_oreo}.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra key has to match the one the service puts in its broadcast. A fix replaces
            // the static Constant coordinates that the next online punch sends, and is also shown
            // in a toast.
            Location location = intent.getParcelableExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location");
            if (location != null) {
                Constant.CURRENT_LATITUDE = location.getLatitude();
                Constant.CURRENT_LONGITUDE = location.getLongitude();
                Toast.makeText(getActivity(), Util.getLocationText(location),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private BroadcastReceiver mRegistrationBroadcastReceiver;


    @Override
    public void onLocationUpdated(Location location) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onNeedLocationPermission() {

    }

    @Override
    public void onExplainLocationPermission() {

    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {

    }

    @Override
    public void onNeedLocationSettingsChange() {

    }

    @Override
    public void onFallBackToSystemSettings(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {

    }

    @Override
    public void onNewLocationAvailable(Location location) {

    }

    @Override
    public void onError(LocationAssistant.ErrorType type, String message) {

    }
}
