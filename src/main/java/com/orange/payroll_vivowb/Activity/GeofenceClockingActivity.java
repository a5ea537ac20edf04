package com.orange.payroll_vivowb.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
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
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.DistributorAdapter;
import com.orange.payroll_vivowb.Adapter.OutletAdapter;
import com.orange.payroll_vivowb.MagicalCamera.MagicalCamera;
import com.orange.payroll_vivowb.MagicalCamera.MagicalPermissions;
import com.orange.payroll_vivowb.MagicalCamera.Utilities.ConvertSimpleImage;
import com.orange.payroll_vivowb.MyApplication;
import com.orange.payroll_vivowb.Permission.MultiplePermissionCallback;
import com.orange.payroll_vivowb.Permission.Permission;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.RealmModel.AttendanceOfflineModel;
import com.orange.payroll_vivowb.RealmModel.LocationOfflineModel;
import com.orange.payroll_vivowb.Receiver.ConnectivityReceiver;
import com.orange.payroll_vivowb.ResponseModel.AttendanceInsert;
import com.orange.payroll_vivowb.ResponseModel.CheckInOutReasonModel;
import com.orange.payroll_vivowb.ResponseModel.CheckInOutStatusModel;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.DistributorListModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.OutletListModel;
import com.orange.payroll_vivowb.Service.LocationUpdateService;
import com.orange.payroll_vivowb.Service.SingleShotLocationProvider;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.LogM;
import com.orange.payroll_vivowb.Utils.PermissionUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.SearchableSpinner;
import com.orange.payroll_vivowb.Utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import io.nlopez.smartlocation.OnActivityUpdatedListener;
import io.nlopez.smartlocation.OnGeofencingTransitionListener;
import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.OnReverseGeocodingListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.geofencing.utils.TransitionGeofence;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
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
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GeofenceClockingActivity extends BaseActivity implements View.OnClickListener, OnLocationUpdatedListener, OnActivityUpdatedListener, OnGeofencingTransitionListener,
        ConnectivityReceiver.ConnectivityReceiverListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static String clockFlag = "";

    //region CameraFeature
    private final int REQUEST_PICK_GALLERY = 100;
    private final int REQUEST_TAKE_CAMERA = 200;
    /**
     * Held through a weak reference, so the garbage collector may drop the bytes once nothing else
     * refers to them. Being static, it is shared by every instance; setImage replaces it and a
     * null argument clears it.
     */
    private static WeakReference<byte[]> image = null;
    private static final int IMAGE_PICKER_SELECT = 999;
    private final int RC_EXTERNAL_STORAGE_PERMISSION = 1;
    private String imagePath;
    /**
     * Absolute path of the file most recently handed to the camera as EXTRA_OUTPUT, set as a side
     * effect of getOutputMediaFileUri.
     */
    private String newFilePath;
    /**
     * Uri for that same file, from FileProvider or, when the provider rejects the path, a plain
     * file Uri.
     */
    private Uri mImageCaptureUri;
    /**
     * Bitmap decoded from the CameraActivity buffer. onActivityResult recycles the previous one
     * before decoding a new photo, so only one decoded frame is held at a time.
     */
    private Bitmap mCameraBitmap;
    /**
     * Set to true once a photo has been decoded in onActivityResult.
     */
    private boolean updateFLag = false;
    private boolean cameraEnable = false;
    /**
     * Address sent with the latest online punch. CheckInOutAction writes it while building the
     * request and stores it under INOUTADDRESS only after the server confirms the punch.
     */
    String addressAPI = "";
    /**
     * Base64 text of the scaled punch photo, sent as ImageName. It is forced to null when the
     * login data has the camera disabled and cleared after a successful insert, so one photo is
     * not attached to a second punch.
     */
    private String imageFileBase;
    /**
     * Mirror of the last known state, "In" or "Out", set from the status response and from the
     * insert response.
     */
    private String InOutstr = "";
    GeneralFunctions generalFunc;
    //End region

    private SearchableSpinner spinner_distributorList;
    private SearchableSpinner spinner_outletList;
    private ArrayList<CheckInOutReasonModel.DataBean> checkInOutReasonList = new ArrayList<>();
    /**
     * Free text typed in edttxtReason, read just before each submit. CheckInOutAction sends it
     * after clockingValue as "clockingValue - reasonValue", for example "Others - late bus".
     */
    private String reasonValue = "";
    /**
     * Reason name picked in the clocking-type dialog. It stays empty until a row is tapped, in
     * which case the Reason field sent starts with " - ".
     */
    private String clockingValue = "";
    /**
     * Current clocking-type dialog. CustomAdapter rows dismiss it through this field, so
     * clockingTypeDialog reassigns it before each new adapter is attached.
     */
    private Dialog dialog;
    ListView dialog_ListView;
    private MagicalCamera magicalCamera;
    private MagicalPermissions magicalPermissions;
    Map<String, Boolean> mapPermissions = null;
    private Button buttonIn, buttonOut;
    TextView textViewChekinDate, textViewCheckinTime, textViewCheckIn;
    private TextView txtvwCheckAddress, txtvwCurrentAddress;
    private CircleImageView imageViewProfile;
    private LinearLayout clockingTypeLayout, reasonLayout, progressLoadingIndicator;
    private RelativeLayout principalLayout;
    private TextView txtvwClockingType;
    private View view1;
    private ImageView mapLocation;
    /**
     * Coordinates resolved by DataLongOperationAsynchTask from the geocoding service and passed to
     * LocationOnMap; both stay 0 until a lookup succeeds.
     */
    private double lat = 0, lng = 0;
    Intent locatorService = null;

    /**
     * Fused-location client. initView, connectGoogleApiclient and onStartLocation each build a new
     * one and replace the previous object; connecting happens only through onStart.
     */
    GoogleApiClient mGoogleApiClient;
    int color;
    EmployeeDetailResponseModel employeeDetailResponseModel;
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    Realm realm;
    LoginResp.DataBean loginResp;
    List<Address> addresses;
    Geocoder geocoder;
    AlertDialog alertDialog = null;
    //location
    LocationManager locationManager;
    /**
     * Last non-null fix from onLocationChanged. Offline punches and stored route points take their
     * coordinates from here, while online punches use Constant.CURRENT_LATITUDE and
     * CURRENT_LONGITUDE instead; when this is null, empty strings are stored.
     */
    Location mCurrentLocation;
    /**
     * Time of the last onLocationChanged call, formatted "dd-MM-yyyy HH:mm:ss".
     */
    String mLastUpdateTime;
    Calendar calendar;
    SimpleDateFormat simpledateformat;
    /**
     * Direction of the punch being submitted, set by InOutAction as a mutually exclusive pair.
     * CheckInOutAction and the offline path map InFLag to "I" and OutFlag to "O"; with both false
     * the flag sent is empty.
     */
    boolean InFLag = false, OutFlag = false;
    String inOutFlag = "In";
    String IOFlag;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Adapter for the reason dialog, rebuilt on each clockingTypeDialog call over the shared
     * checkInOutReasonList.
     */
    CustomAdapter adapter;
    LocationRequest mLocationRequest;
    private LocationGooglePlayServicesProvider provider;
    // Location updates intervals in sec
    private static final long INTERVAL = 1000 * 30; //30 sec
    private static final long FASTEST_INTERVAL = 1000 * 30; // 30 sec
    CustomProgressDialog customProgressDialog;
    private EditText edttxtReason;
    private RequestQueue requestQueue;

    /**
     * Distributor models and their spinner labels are filled together in the same order, so
     * spinner position i maps back to distributorList.get(i). The same rule ties outletList to
     * outletStrList.
     */
    private ArrayList<DistributorListModel.DataBean> distributorList = new ArrayList<>();
    private ArrayList<OutletListModel.DataBean> outletList = new ArrayList<>();

    private ArrayList<String> outletStrList = new ArrayList<>();
    private ArrayList<String> distributorStrList = new ArrayList<>();
    /**
     * IDs of the chosen distributor and outlet, both 0 until a spinner selection. CheckInOutAction
     * sends them as VerticalID and SubVerticalID even for users without verticals.
     */
    private int verticalId = 0, subVerticalId = 0;
    private LinearLayout outletLayout, distributor_outletLayout, outletReasonLayout;
    private EditText edttxtOutletReason;
    private TextInputLayout input_layout_outlet, input_layout_distributor;
    private DistributorAdapter distributor_adapter;
    /**
     * Tells getDistributorOutLets how to parse the shared GetVertical response: false reads a
     * distributor list, true an outlet list. Selecting a distributor sets it to true just before
     * the request, and selecting an outlet sets it back to false.
     */
    private boolean outletFlag = false;

    private View outletView;

    private OutletAdapter outletAdapter;
    /**
     * Free-text outlet name, filled only when the chosen outlet is named Other or Others;
     * otherwise it is sent empty.
     */
    private String subVerticalName = "";
    /**
     * Trimmed name of the selected outlet, compared case-insensitively with "Other" and "Others"
     * both on selection and again when the punch request is built.
     */
    String outletReason = "";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public GeofenceClockingActivity() {

    }

    /**
     * Setup order matters here: the camera helpers need the permission list first, the one-shot
     * location request starts early so CURRENT_LATITUDE may be set before a punch, and initView
     * must run before anything reads loginResp or the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_clocking);
        setToolBar("Clocking");

        // Opens the default Realm; initView opens it again after Realm.init and replaces this
        // instance.
        realm = Realm.getDefaultInstance();
        Log.i("Fragment Clocking", "******" + Build.VERSION.SDK_INT);
        generalFunc = new GeneralFunctions(GeofenceClockingActivity.this);
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // These five permissions are the ones MagicalPermissions checks and whose results
        // onRequestPermissionsResult later collects into mapPermissions.
        magicalPermissions = new MagicalPermissions(this, permissions);
        magicalCamera = new MagicalCamera(this, 5, magicalPermissions);
        setmCurrentLocation(this);


        Log.i("Pref InOut", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
        initView();
        // initView has just built mGoogleApiClient, but connect() is reached only through onStart,
        // which runs after onCreate. So on creation the first branch runs and
        // connectGoogleApiclient builds yet another client.
        if (!(mGoogleApiClient != null && mGoogleApiClient.isConnected())) {
            createLocationRequest();
            connectGoogleApiclient();
            // Both branches stop LocationUpdateService when route tracking is on and a latitude is
            // already known; the in-punch path starts it again.
            if (Constant.IS_ROUTE == 1 && Constant.CURRENT_LATITUDE != 0.0) {
                Intent startServiceIntent = new Intent(getApplicationContext(), LocationUpdateService.class);
                stopService(startServiceIntent);
            }
        } else {
            if (Constant.IS_ROUTE == 1 && Constant.CURRENT_LATITUDE != 0.0) {
                Intent startServiceIntent = new Intent(getApplicationContext(), LocationUpdateService.class);
                stopService(startServiceIntent);
            }
        }
    }

    /**
     * Despite the name, this only builds a new client, replacing the old one, and starts a
     * SmartLocation one-shot fix; connecting happens in onStart.
     */
    private void connectGoogleApiclient() {
        mGoogleApiClient = new GoogleApiClient.Builder(GeofenceClockingActivity.this)
                .addApi(LocationServices.API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals
        // PERMISSION_GRANTED only when both are granted. One denial gives -1 and two give -2, and
        // either triggers the request.
        if (ContextCompat.checkSelfPermission(GeofenceClockingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(GeofenceClockingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through permissionActivity from the base activity. startLocation
            // runs from the granted callback. The denied callback is empty, so after a denial no
            // fix is requested and the current-address label stays blank.
            permissionActivity.requestPermissions(new Permission[]{
                    Permission.FINE_LOCATION, Permission.COARSE_LOCATION
            }, new MultiplePermissionCallback() {
                @Override
                public void onPermissionGranted(boolean allPermissionsGranted, List<Permission> grantedPermissions) {
                    LogM.v("Test");
                    startLocation();
                }

                @Override
                public void onPermissionDenied(List<Permission> permissionsPermanentlyDenied, List<Permission> permissionsDenied) {

                }
            });
        } else {
            startLocation();
        }
    }

    /**
     * Asks SingleShotLocationProvider for one fix and writes it into the global Constant fields.
     * CheckInOutAction, onLocationUpdated and the LocationUpdateService start and stop checks read
     * those fields, and a toast shows the latitude.
     */
    public void setmCurrentLocation(final Activity activity) {
        // Use the SingleShotLocationProvider to request a single location update
        SingleShotLocationProvider.requestSingleUpdate(this,
                new SingleShotLocationProvider.LocationCallback() {
                    @Override
                    public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                        Constant.CURRENT_LATITUDE = location.latitude;
                        Constant.CURRENT_LONGITUDE = location.longitude;
                        Log.d("Location", "my location is **********" + location.longitude + "," + location.latitude);
                        Toast.makeText(GeofenceClockingActivity.this, "my location is " + location.latitude, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The bytes are wrapped in a new WeakReference; a null argument clears the shared field
     * instead.
     */
    public static void setImage(byte[] bytes) {
        image =
                bytes != null ? new WeakReference<byte[]>(bytes) : null;
    }

    /**
     * Each resume registers this activity as the connectivity listener, reapplies the photo resize
     * setting and requests a fresh one-shot location, so CURRENT_LATITUDE is refreshed whenever
     * the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
        magicalCamera.setResizePhoto(5);
        setmCurrentLocation(this);
    }

    /**
     * Binds the views, starts location, loads login and employee data, restores the last punch
     * from Pref, starts the status request chain and wires the distributor and outlet spinners.
     * loginResp must be non-null after getUSerData, because getIsVertical is read right away.
     */
    private void initView() {
        txtvwCurrentAddress = (TextView) findViewById(R.id.txtvwCurrentAddress);
        txtvwCheckAddress = (TextView) findViewById(R.id.txtvwCheckAddress);
        clockingTypeLayout = (LinearLayout) findViewById(R.id.clockingTypeLayout);
        buttonIn = (Button) findViewById(R.id.btnIn);
        buttonOut = (Button) findViewById(R.id.btnOut);
        imageViewProfile = (CircleImageView) findViewById(R.id.profilePic);
        textViewCheckinTime = (TextView) findViewById(R.id.txtvwCheckTime);
        textViewChekinDate = (TextView) findViewById(R.id.txtvwCheckDate);
        textViewCheckIn = (TextView) findViewById(R.id.txtvwCheckStatus);
        txtvwClockingType = (TextView) findViewById(R.id.txtvwClockingType);
        edttxtReason = (EditText) findViewById(R.id.edttxtReason);
        reasonLayout = (LinearLayout) findViewById(R.id.reasonLayout);
        view1 = findViewById(R.id.view1);
        mapLocation = (ImageView) findViewById(R.id.mapLocation);
        spinner_distributorList = (SearchableSpinner) findViewById(R.id.spinner_distributor);
        spinner_outletList = (SearchableSpinner) findViewById(R.id.spinner_outlet);
        outletLayout = (LinearLayout) findViewById(R.id.outletLayout);
        distributor_outletLayout = (LinearLayout) findViewById(R.id.distributor_outletLayout);
        input_layout_outlet = (TextInputLayout) findViewById(R.id.input_layout_outlet);
        input_layout_distributor = (TextInputLayout) findViewById(R.id.input_layout_distributor);
        outletReasonLayout = (LinearLayout) findViewById(R.id.outletReasonLayout);
        outletView = findViewById(R.id.outletView);
        edttxtOutletReason = (EditText) findViewById(R.id.edttxtOutletReason);
        //distributor and outlet
        spinner_distributorList.setTitle(getResources().getString(R.string.select_distributor));
        spinner_outletList.setTitle(getResources().getString(R.string.select_outlet));
        principalLayout = (RelativeLayout) findViewById(R.id.pricipal_layout);
        // In this method only the clocking-type row and the two punch buttons get this activity as
        // their click listener.
        clockingTypeLayout.setOnClickListener(this);
        buttonIn.setOnClickListener(this);
        buttonOut.setOnClickListener(this);
        // Same client build and permission check as connectGoogleApiclient. onCreate then calls
        // that method, so this client is replaced before onStart connects.
        mGoogleApiClient = new GoogleApiClient.Builder(GeofenceClockingActivity.this)
                .addApi(LocationServices.API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        if (ContextCompat.checkSelfPermission(GeofenceClockingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(GeofenceClockingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
            permissionActivity.requestPermissions(new Permission[]{
                    Permission.FINE_LOCATION, Permission.COARSE_LOCATION
            }, new MultiplePermissionCallback() {
                @Override
                public void onPermissionGranted(boolean allPermissionsGranted, List<Permission> grantedPermissions) {
                    LogM.v("Test");
                    startLocation();
                }

                @Override
                public void onPermissionDenied(List<Permission> permissionsPermanentlyDenied, List<Permission> permissionsDenied) {

                }
            });
        } else {
            startLocation();
        }

        // InOutAction writes "InPunch" after an in-punch and "OutPunch" after an out-punch, so a
        // user who is still clocked in gets the location request prepared again.
        String LOCATION_START_FLAG = Pref.getString(GeofenceClockingActivity.this, PrefKey.LOCATION_START_FLAG);

        if (LOCATION_START_FLAG.equals("InPunch")) {
            // finish() only schedules closing the activity; the rest of initView still runs after
            // it.
            if (!isGooglePlayServicesAvailable()) {
                finish();
            }
            createLocationRequest();
        }

        // Realm.init is repeated here, and the instance opened in onCreate is replaced by a fresh
        // default instance.
        Realm.init(this);
        this.realm = Realm.getDefaultInstance();
        this.loginResp = getUSerData();

        employeeDetailDataBean = getEmployeeData();

        customProgressDialog = new CustomProgressDialog(this);

        // For vertical users the distributor and outlet selectors are shown, and onClick then
        // requires a selection in both before any punch.
        if (loginResp.getIsVertical() == 1) {
            distributor_outletLayout.setVisibility(View.VISIBLE);
        } else {
            distributor_outletLayout.setVisibility(View.GONE);
        }

        // INOUT "Out" enables only In, and "In" enables only Out. Any other value, such as the
        // empty string before the first status response, leaves the buttons as the layout defines
        // them.
        if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("Out")) {
            buttonIn.setBackgroundResource(R.drawable.solid_button);
            buttonIn.setTextColor(Color.WHITE);
            buttonIn.setEnabled(true);
            buttonOut.setEnabled(false);
            buttonOut.setBackgroundResource(R.drawable.stroke_button);
            buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("In")) {
            buttonOut.setBackgroundResource(R.drawable.solid_button);
            buttonOut.setTextColor(Color.WHITE);
            buttonIn.setEnabled(false);
            buttonOut.setEnabled(true);
            buttonIn.setBackgroundResource(R.drawable.stroke_button);
            buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        //set from Shared Preferences
        textViewChekinDate.setText(Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUTDATE));
        // The stored time, status and address stay on screen until checkInOutStatusInfo replaces
        // them with values from the server.
        textViewCheckinTime.setText(Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUTTIME));
        textViewCheckIn.setText(Pref.getString(this, PrefKey.CHECKIN));
        txtvwCheckAddress.setText(Pref.getString(this, PrefKey.INOUTADDRESS));
        // LAST_LAUNCH_DATE is written with this same "dd MMM yyyy" pattern when an offline punch
        // is stored, so equality means an offline punch was saved today. The nested checks then
        // look for pending AttendanceOfflineModel rows or an empty punch history.
        if(!Pref.getString(this, PrefKey.LAST_LAUNCH_DATE).
                equals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()))){
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
            String timestatus = formate.format(date);

        }
        else{
            if(realm.where(AttendanceOfflineModel.class).findAll().size()>0){
                AttendanceOfflineModel attendanceOfflineModel =
                        realm.where(AttendanceOfflineModel.class).findFirst();
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                String timestatus = formate.format(date);

            }else{
                if((Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUTTIME).equals(""))
                        &&(Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUTDATE).equals(""))
                        &&  (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUTDATE).equals(""))
                        &&(Pref.getString(this, PrefKey.CHECKIN).equals(""))){
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                    String timestatus = formate.format(date);

                }
            }
        }
        // Both branches put today's date, formatted "dd MMM yyyy", in the date label, replacing
        // the INOUTDATE value shown above until the status response arrives.
        if (employeeDetailDataBean != null) {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            String todaystimedate = df.format(c.getTime());
            textViewChekinDate.setText(todaystimedate.toString());
            // Glide's disk cache has to be cleared off the main thread, hence the plain background
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(GeofenceClockingActivity.this).clearDiskCache();

                }

            }).start();
        } else {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            String todaystimedate = df.format(c.getTime());
            textViewChekinDate.setText(todaystimedate);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(GeofenceClockingActivity.this).clearDiskCache();

                }

            }).start();
        }

        // permitAll switches off StrictMode's thread checks for the main thread, so the Geocoder
        // and HTTP calls this activity makes there are not reported. The progress dialog shown
        // here is closed when the status or reason request finishes.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                showProgressDialog(this, "", "");
                checkInOutStatusInfo();
            } else {
                InternetUtils.showInternetAlert(this, false);
            }
        }

        // Choosing a distributor sets outletFlag before calling getDistributorOutLets, so the
        // reply is parsed as the outlets of that vertical. Position i maps to
        // distributorList.get(i) because both lists were built in one loop; -1 means nothing is
        // selected.
        spinner_distributorList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1) {
                    verticalId = distributorList.get(position).getVerticalID();
                    Log.i("VerticalId", "========" + verticalId);
                    outletFlag = true;
                    showProgressDialog(GeofenceClockingActivity.this, "", "");
                    getDistributorOutLets(verticalId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing an outlet resets outletFlag, so a later GetVertical reply is read as
        // distributors again. subVerticalName is read right after the text field is cleared, so it
        // is empty here; CheckInOutAction reads the typed text again when the punch is sent.
        spinner_outletList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1) {
                    outletFlag = false;
                    subVerticalId = 0;
                    subVerticalId = outletList.get(position).getSubVerticalID();
                    Log.i("subVerticalId", "========" + subVerticalId);
                    edttxtOutletReason.setText("");
                    outletReason = outletList.get(position).getSubVerticalName().trim();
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * First step of the startup chain. It posts EmpID and CmpID to CheckINOUT, copies the last
     * punch into the labels and Pref, sets the buttons and then calls checkInOutReasons. The
     * progress dialog shown by initView stays open on success and is closed by the reasons step.
     */
    private void checkInOutStatusInfo() {

        RequestQueue MyRequestQueue = getRequestQueue();

        String url = Pref.getString(getApplicationContext(), PrefKey.MAINURL) + AppConstant.URL + "/CheckINOUT";
        Log.d("webUrgetdata", "" + url);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //This code is executed if the server responds, whether or not the response contains data.
                        //The String 'response' contains the server's response.
                        String Response = response;
                        Log.d("Response", Response);

                        // The body is run through getStrObjectFromXML and the result is parsed as
                        // JSON, so a reply that does not yield JSON lands in the JSONException
                        // handler.
                        String Message = generalFunc.getStrObjectFromXML(Response);
                        Log.d("getstrres", "CheckInOutStatus result********: " + Message);
                        try {
                            JSONObject object = new JSONObject(Message);
                            boolean status = object.getBoolean("status");


                            if (status) {
                                Gson gson = new GsonBuilder().create();
                                CheckInOutStatusModel data = gson.fromJson(Message, CheckInOutStatusModel.class);
                                if (data.isStatus()) {
                                    if (data.isStatus()) {
                                        if (!(data.getData().getLocation() == null)) {
                                            if (!(data.getData().getLocation().equals("")) && data.getData().getLocation().length() > 0) {

                                                // The Location field is expected to read
                                                // "<In|Out>:<address>". Index 0 decides the stored
                                                // INOUT state and index 1 is shown and saved as the
                                                // last address, empty for a punch without one. A
                                                // value with no colon would make index 1 out of range.
                                                String[] retVal = data.getData().getLocation().split(":", -1);
                                                txtvwCheckAddress.setText(retVal[1]);
                                                if (retVal[0].toString().trim().equals("In")) {
                                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUT, "In");
                                                } else {
                                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUT, "Out");
                                                }
                                                // The address part is saved even when it is empty,
                                                // replacing the address stored by the last local
                                                // punch.
                                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTADDRESS, retVal[1]);

                                            }
                                        }
                                        if (!(data.getData().getIO_Datetime() == null)) {
                                            if (data.getData().getIO_Datetime().length() > 0) {

                                                // IO_Datetime holds a number between parentheses:
                                                // for input like "abc(12345)xyz" the substring is
                                                // "12345", which convertDate reads as epoch
                                                // milliseconds. Without both parentheses, substring
                                                // gets index -1 and throws
                                                // StringIndexOutOfBoundsException, which the
                                                // JSONException handler does not catch.
                                                String inputString = data.getData().getIO_Datetime();
                                                String subTime = inputString.substring(inputString.indexOf("(") + 1, inputString.indexOf(")"));
                                                String date = convertDate(subTime, "EEE, MMMM dd, yyyy");
                                                String time = convertDate(subTime, "hh:mm:ss aa");

                                                textViewCheckinTime.setText(time);
                                                textViewChekinDate.setText(date);

                                                Log.i("date extracted", "" + date);
                                                Log.i("time extracted", "" + time);

                                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTTIME, time);
                                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTDATE, date);

                                            }
                                        }

                                        // "I" means clocked in, and any other non-empty flag is
                                        // treated as clocked out. This block runs after the
                                        // Location block, so when both are present the flag
                                        // decides the stored INOUT value.
                                        if (!(data.getData().getIn_Out_Flag() == null)) {
                                            if (data.getData().getIn_Out_Flag().length() > 0) {

                                                if (data.getData().getIn_Out_Flag().toString().trim().equals("I")) {
                                                    InOutstr = "In";

                                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUT, "In");
                                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.CHECKIN, "CLOCKED-IN");
                                                    textViewCheckIn.setText("CLOCKED-IN");
                                                } else {
                                                    InOutstr = "Out";
                                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.CHECKIN, "CLOCKED-OUT");
                                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUT, "Out");
                                                    textViewCheckIn.setText("CLOCKED-OUT");
                                                }

                                            }
                                        }
                                        // The buttons follow the INOUT value just written, with
                                        // the same mapping as initView.
                                        if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("Out")) {
                                            buttonIn.setBackgroundResource(R.drawable.solid_button);
                                            buttonIn.setTextColor(Color.WHITE);
                                            buttonIn.setEnabled(true);
                                            buttonOut.setEnabled(false);
                                            buttonOut.setBackgroundResource(R.drawable.stroke_button);
                                            buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                        }
                                        if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("In")) {
                                            buttonOut.setBackgroundResource(R.drawable.solid_button);
                                            buttonOut.setTextColor(Color.WHITE);
                                            buttonOut.setEnabled(true);
                                            buttonIn.setEnabled(false);
                                            buttonIn.setBackgroundResource(R.drawable.stroke_button);
                                            buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                        }

                                        // Chained here so that reasons load only after a
                                        // successful status; the progress dialog stays open until
                                        // that response arrives.
                                        checkInOutReasons();
                                        Log.i("Pref InOut", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
                                    } else {
                                        AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, getResources().getString(R.string.app_name), data.getMsg());
                                    }

                                } else {

                                    AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, getResources().getString(R.string.app_name), data.getMsg());
                                }
                            } else {
                                // A false status is taken to mean not clocked in: INOUT becomes
                                // "Out", the buttons are not redrawn here, and no reasons are
                                // fetched.
                                dismissProgressDialog();
                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUT, "Out");

                            }
                        } catch (JSONException e) {
                            dismissProgressDialog();
                            e.printStackTrace();
                            AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //This code is executed if there is an error.
                        Log.d("ERROR", "error => " + error.toString());
                        // On a network error the dialog closes and the chain stops here, so
                        // neither reasons nor distributors are requested.
                        dismissProgressDialog();
                        Toast.makeText(GeofenceClockingActivity.this, "Unable to load clocking status. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Volley sends these as form fields of the POST body. Both IDs come from loginResp, so
            // it must be set before the request is queued.
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("EmpID", loginResp.getEmp_ID() + ""); //Add the data you'd like to send to the server.
                MyData.put("CmpID", loginResp.getCmp_ID() + "");
                Log.d("paramget", loginResp.getEmp_ID() + " " + loginResp.getCmp_ID());
                return MyData;
            }
        };
        // Caching is enabled on the POST. DefaultRetryPolicy(60000, 1, 1.0f) waits 60,000 ms, then
        // retries once with the timeout grown by 60,000 × 1.0 to 120,000 ms, so an unreachable
        // server reports an error after about three minutes.
        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Second step of the chain. It posts ReasonType and CmpID to GetReason and refills
     * checkInOutReasonList in place. Whatever the outcome, vertical users then get the distributor
     * request.
     */
    private void checkInOutReasons() {
        RequestQueue MyRequestQueue = getRequestQueue();

        String url = Pref.getString(this, PrefKey.MAINURL) + AppConstant.URL + "/GetReason";
        Log.d("webUrgetdata", "" + url);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //This code is executed if the server responds, whether or not the response contains data.
                        //The String 'response' contains the server's response.
                        String Response = response;
                        Log.d("Response", Response);

                        String strRes = generalFunc.getStrObjectFromXML(Response);
                        Log.d("Reasonresult", "Reasonresult********: " + strRes);
                        dismissProgressDialog();
                        JSONObject object = null;
                        try {
                            object = new JSONObject(strRes);
                            boolean status = object.getBoolean("status");
                            String msg = object.getString("msg");
                            if (status) {
                                Gson gson = new GsonBuilder().create();
                                CheckInOutReasonModel data = gson.fromJson(strRes, CheckInOutReasonModel.class);
                                if (data.isStatus()) {
                                    if (data.isStatus()) {
                                        // clear and addAll keep the same list object that
                                        // CustomAdapter wraps, rather than assigning a new list.
                                        checkInOutReasonList.clear();
                                        checkInOutReasonList.addAll(data.getData());
                                    } else {
                                        Date date = Calendar.getInstance().getTime();
                                        SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                                        String timestatus = formate.format(date);
                                        textViewCheckinTime.setText(timestatus);
                                        AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, "Reason", data.getMsg());
                                    }

                                } else {
                                    dismissProgressDialog();
                                    Date date = Calendar.getInstance().getTime();
                                    SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                                    String timestatus = formate.format(date);
                                    textViewCheckinTime.setText(timestatus);
                                    AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, "Reason", data.getMsg());
                                }
                            } else {
                                dismissProgressDialog();
                                // On failure the time label shows the current device time,
                                // formatted "hh:mm:ss aa", in place of the stored punch time.
                                Date date = Calendar.getInstance().getTime();
                                SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                                String timestatus = formate.format(date);
                                textViewCheckinTime.setText(timestatus);
                                AlertUtils.messageBox(GeofenceClockingActivity.this, "Reason", msg);
                            }
                        } catch (JSONException e) {
                            dismissProgressDialog();
                            e.printStackTrace();

                            Date date = Calendar.getInstance().getTime();
                            SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                            String timestatus = formate.format(date);
                            textViewCheckinTime.setText(timestatus);
                            AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());

                        }

                        // This runs after the try/catch, so distributors are requested even when
                        // the reasons reply failed to parse. verticalId is still 0 on first load,
                        // and outletFlag is false unless a distributor was already chosen, so the
                        // reply fills the distributor spinner.
                        if (loginResp.getIsVertical()==1){
                            showProgressDialog(GeofenceClockingActivity.this, "", "");
                            getDistributorOutLets(verticalId);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //This code is executed if there is an error.
                        Log.d("ERROR", "error => " + error.toString());
                        dismissProgressDialog();
                        Toast.makeText(GeofenceClockingActivity.this, "Unable to load reasons. Please try again.", Toast.LENGTH_SHORT).show();

                    }
                }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("ReasonType", "MA"); //Add the data you'd like to send to the server.
                MyData.put("CmpID", loginResp.getCmp_ID() + "");
                Log.d("paramget", loginResp.getEmp_ID() + " " + loginResp.getCmp_ID());
                return MyData;
            }
        };

        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * Posts to GetVertical for both lists. The same endpoint returns distributors or outlets
     * depending on VerticalID, and outletFlag decides which model parses the reply. The progress
     * dialog is dismissed before parsing, so it closes on every reply.
     */
    private void getDistributorOutLets(final int vertical_ID) {

        RequestQueue MyRequestQueue = getRequestQueue();

        String url = Pref.getString(this, PrefKey.MAINURL) + AppConstant.URL + "/GetVertical";
        Log.d("webUrgetdata", "" + url);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //This code is executed if the server responds, whether or not the response contains data.
                        //The String 'response' contains the server's response.
                        String Response = response;
                        Log.d("Response", Response);

                        String strRes = generalFunc.getStrObjectFromXML(Response);
                        Log.d("DistributorOutlet", "DistributorOutlet********: " + strRes);
                        dismissProgressDialog();
                        try {
                            JSONObject object = new JSONObject(strRes);
                            boolean status = object.getBoolean("status");

                            // A false status here changes nothing and shows no message.
                            if (status) {
                                Gson gson = new GsonBuilder().create();
                                // Lists are cleared before refilling, so repeated calls do not
                                // duplicate rows. Labels read "id - name", for example "12 -
                                // North".
                                if (!outletFlag) {
                                    DistributorListModel data = gson.fromJson(strRes, DistributorListModel.class);
                                    if (data.getStatus()) {
                                        distributorList.clear();
                                        distributorStrList.clear();
                                        distributorList.addAll(data.getData());
                                        for (int i = 0; i < distributorList.size(); i++) {
                                            distributorStrList.add(distributorList.get(i).getVerticalID() + " - " + distributorList.get(i).getVerticalName());
                                        }
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(GeofenceClockingActivity.this,
                                                android.R.layout.simple_spinner_item, distributorStrList);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        spinner_distributorList.setAdapter(dataAdapter);

                                    } else {
                                        AlertUtils.messageBox(GeofenceClockingActivity.this, "CheckINOUT", data.getMsg());
                                    }
                                } else {
                                    // An outlet reply makes the outlet selector visible; a false
                                    // status hides it again and shows the server message.
                                    OutletListModel data = gson.fromJson(strRes, OutletListModel.class);
                                    if (data.getStatus()) {
                                        outletLayout.setVisibility(View.VISIBLE);
                                        outletList.clear();
                                        outletStrList.clear();
                                        outletList.addAll(data.getData());
                                        for (int i = 0; i < outletList.size(); i++) {
                                            outletStrList.add(outletList.get(i).getSubVerticalID() + " - " + outletList.get(i).getSubVerticalName());
                                        }
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(GeofenceClockingActivity.this,
                                                android.R.layout.simple_spinner_item, outletStrList);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        spinner_outletList.setAdapter(dataAdapter);

                                    } else {
                                        outletLayout.setVisibility(View.GONE);
                                        AlertUtils.messageBox(GeofenceClockingActivity.this, "CheckINOUT", data.getMsg());
                                    }
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //This code is executed if there is an error.
                        Log.d("ERROR", "error => " + error.toString());
                        dismissProgressDialog();
                        Toast.makeText(GeofenceClockingActivity.this, "Unable to load distributors. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("EmpID", loginResp.getEmp_ID() + ""); //Add the data you'd like to send to the server.
                MyData.put("CmpID", loginResp.getCmp_ID() + "");
                MyData.put("VerticalID", String.valueOf(vertical_ID));
                Log.d("paramget", loginResp.getEmp_ID() + " " + loginResp.getCmp_ID() + " " + String.valueOf(vertical_ID));
                return MyData;
            }
        };
        MyStringRequest.setShouldCache(true);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * Uploads stored route points as one JSON array to the AttendanceRoute SOAP action. After the
     * user confirms the alert, it deletes the stored LocationOfflineModel rows. The request is
     * built in onPreExecute on the main thread, and only the SOAP call runs in the background.
     */
    class LocationUpdate extends AsyncTask<String, String, String> {

        SoapObject request;
        String Json = "";

        public LocationUpdate(String json) {
            this.Json = json;
        }

        /**
         * Any exception is printed and an empty string returned, which onPostExecute cannot parse
         * and reports through its JSONException branch.
         */
        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(GeofenceClockingActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/AttendanceRoute");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "loginResult: " + result);
            try {
                JSONObject object = new JSONObject(result);
                boolean status = object.getBoolean("status");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    final CommonResponse data = gson.fromJson(result, CommonResponse.class);
                    AlertUtils.showSimpleAlert(GeofenceClockingActivity.this,
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.syn_completed),
                            getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Rows are deleted only inside the OK handler and only when
                                    // the parsed status is true. The delete covers every
                                    // LocationOfflineModel row present at that moment.
                                    if (data.isStatus()) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                final RealmResults<LocationOfflineModel> rows =
                                                        realm.where(LocationOfflineModel.class).findAll();
                                                rows.deleteAllFromRealm();
                                            }
                                        });
                                    } else {
                                        AlertUtils.showSimpleAlert(GeofenceClockingActivity.this,
                                                getResources().getString(R.string.app_name),
                                                data.getMsg());
                                    }
                                }
                            });

                } else {
                    AlertUtils.messageBox(GeofenceClockingActivity.this, "AttendanceRoute", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reloads loginResp from the stored user data when it is null, since its IDs are
            // needed for the request.
            if (loginResp == null) {
                loginResp = getUSerData();
            }
            request = new SoapObject("http://tempuri.org/", "AttendanceRoute");

            PropertyInfo empId = new PropertyInfo();
            empId.setName("EmpID");
            empId.setValue(loginResp.getEmp_ID());
            empId.setType(String.class);
            request.addProperty(empId);

            PropertyInfo cmpId = new PropertyInfo();
            cmpId.setName("CmpID");
            cmpId.setValue(loginResp.getCmp_ID());
            cmpId.setType(String.class);
            request.addProperty(cmpId);

            Log.i("JsonData", "" + Json.toString());

            // The pattern matches a single backslash, so every backslash is removed.
            // JSONArray.toString escapes slashes, so "a\/b" reaches the server as "a/b"; a
            // backslash inside any value is dropped too.
            Json = Json.replaceAll("\\\\", "");

            PropertyInfo jsonData = new PropertyInfo();
            jsonData.setName("strAttendance");
            jsonData.setValue(Json);
            jsonData.setType(String.class);
            request.addProperty(jsonData);
            Log.i("JsonData", "" + Json.toString());
            Log.i("requestparams:----", "" + request.toString());
        }
    }

    /**
     * The toolbar home arrow behaves like Back; every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both punch buttons run the same checks. Which punch is sent is decided later by INOUT in
     * InOutAction, not by the button tapped. With the camera enabled, the punch waits for
     * CameraActivity, and onActivityResult turns its result into the photo before calling
     * InOutAction.
     */
    @Override
    public void onClick(View v) {
        Boolean check = true;
        switch (v.getId()) {
            case R.id.clockingTypeLayout:
                clockingTypeDialog();
                break;
            case R.id.btnIn:
                Log.i("In Punch", "In Punch clicked");
                Log.i("camera enable", "************" + loginResp.getIs_Camera_enable());
                Log.i("Pref InOut", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
                // && short-circuits, so when no distributor is chosen only the distributor error
                // is shown and the outlet is not checked.
                if (loginResp.getIsVertical() == 1) {
                    check = validateSelectDistributor() && validateSelectOutlet();
                }
                if (check) {
                    // Camera-enabled logins go through CameraActivity with request code 5; other
                    // logins submit straight away.
                    if (loginResp.getIs_Camera_enable() == 1) {
                        Intent intent2 = new Intent(this, CameraActivity.class);
                        startActivityForResult(intent2, 5);
                    } else {
                        InOutAction();
                    }
                }

                break;
            case R.id.btnOut:
                if (loginResp.getIsVertical() == 1) {
                    check = validateSelectDistributor() && validateSelectOutlet();
                }
                if (check) {
                    if (loginResp.getIs_Camera_enable() == 1) {
                        Intent intent2 = new Intent(this, CameraActivity.class);
                        startActivityForResult(intent2, 5);
                    } else {
                        InOutAction();
                    }
                }
                break;
            case R.id.mapLocation:
                Log.i("street add:", "**********" + employeeDetailResponseModel.getData().getStreet_1());
                // The address is percent-encoded, all but the commas, for the geocoding URL.
                String address = Uri.encode(txtvwCurrentAddress.getText().toString(), ",");
                // The geocoding lookup runs in DataLongOperationAsynchTask, which opens
                // LocationOnMap with the coordinates it finds.
                if (android.os.Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    if (InternetUtils.isInternetIsConnected(this)) {
                        new DataLongOperationAsynchTask(address).execute();
                    } else {
                        InternetUtils.showInternetAlert(this, false);
                    }
                }
                break;

            case R.id.profilePic:
                if (PermissionUtils.checkExternalStoragePermission(GeofenceClockingActivity.this)) {
                    // Below API 19 the camera is asked to return its picture in the result intent.
                    // From API 19 it writes a full-size file to mImageCaptureUri, built from a new
                    // timestamped file.
                    if (Build.VERSION.SDK_INT < 19) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("return-data", true);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        startActivityForResult(intent, REQUEST_TAKE_CAMERA);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        mImageCaptureUri = getOutputMediaFileUri(REQUEST_TAKE_CAMERA);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, REQUEST_TAKE_CAMERA);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PermissionUtils.requestExternalStoragePermission(GeofenceClockingActivity.this);
                }
                break;
        }
    }

    /**
     * From API 23 the answer comes from the last permission result map; before any result, or on
     * older versions, it returns true. A key missing from a non-empty map yields null, and
     * unboxing that null throws NullPointerException.
     */
    private boolean isActivePermission(String permissionName) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (mapPermissions != null && mapPermissions.size() > 0) {
                return mapPermissions.get(permissionName);
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // MagicalPermissions turns the raw arrays into a map from permission name to granted flag,
        // which is kept for isActivePermission.
        mapPermissions = magicalPermissions.permissionResult(requestCode, permissions, grantResults);
        for (String key : mapPermissions.keySet())
            Log.d("PERMISSIONS", key + " was: " + mapPermissions.get(key));
    }

    /**
     * Runs the punch chosen by INOUT: "Out" sends an in-punch, "In" sends an out-punch, and any
     * other value does nothing. The first branch never changes INOUT, so the second test is false
     * after it and one call sends at most one punch. The label and buttons change at once;
     * CheckInOutAction.onPostExecute later writes the confirmed state.
     */
    private void InOutAction() {
        Log.i("inout status", "***********" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
        Log.i("Pref InOut", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
        if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("Out")) {

            buttonIn.setBackgroundResource(R.drawable.solid_button);
            buttonIn.setEnabled(true);
            buttonOut.setEnabled(false);


            textViewCheckIn.setText("CLOCKED-IN");

            Log.i("Pref InOut", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
            Log.i("Pref CHECKIN", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.CHECKIN));

            buttonOut.setBackgroundResource(R.drawable.stroke_button);
            buttonIn.setTextColor(Color.WHITE);
            buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


            // finish() does not return from this method, so the steps below still run, including
            // the submit.
            if (!isGooglePlayServicesAvailable()) {
                finish();
            }
            createLocationRequest();
            onStartLocation();

            // Route tracking needs a known latitude: while CURRENT_LATITUDE is still 0.0 the
            // service is not started for this punch.
            if (Constant.IS_ROUTE == 1 && Constant.CURRENT_LATITUDE != 0.0) {
                Intent startServiceIntent = new Intent(getApplicationContext(), LocationUpdateService.class);
                startService(startServiceIntent);
            }

            // Recorded so the next initView prepares the location request again while the user is
            // clocked in.
            Pref.setString(GeofenceClockingActivity.this, PrefKey.LOCATION_START_FLAG, "InPunch");

            InFLag = true;
            OutFlag = false;
            reasonValue = edttxtReason.getText().toString().trim();

            SubmitInForm();

        }
        // Out-punch: location updates and the route service are stopped before the request is
        // sent, and the flags mark the punch as "O".
        if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("In")) {
            buttonOut.setEnabled(true);
            buttonIn.setEnabled(false);


            textViewCheckIn.setText("CLOCKED-OUT");

            buttonOut.setBackgroundResource(R.drawable.solid_button);
            Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUT, "In");
            Pref.setString(GeofenceClockingActivity.this, PrefKey.CHECKIN, "CLOCKED-IN");

            Log.i("Pref InOut", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
            Log.i("Pref CHECKIN", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.CHECKIN));

            buttonIn.setBackgroundResource(R.drawable.stroke_button);
            buttonOut.setTextColor(Color.WHITE);
            buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


            InFLag = false;
            OutFlag = true;
            Pref.setString(GeofenceClockingActivity.this, PrefKey.LOCATION_START_FLAG, "OutPunch");

            reasonValue = edttxtReason.getText().toString().trim();
            onStopLocation();
            SubmitInForm();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("a result", "Fragment side");
        Log.i("Pref.InOut ", "" + Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT));
        // The previous photo's bitmap is recycled first, so only the newest one is held.
        if (mCameraBitmap != null) {
            mCameraBitmap.recycle();
            mCameraBitmap = null;
        }
        // CameraActivity.mCameraData is a shared static buffer. Any activity result (not only
        // request code 5) uses it if it is non-null, and a null buffer is treated as "no photo
        // taken". It is cleared once it has been read.
        if (CameraActivity.mCameraData != null) {
            // The frame is scaled to 80 px wide, keeping its aspect ratio, then rotated by -90
            // degrees. For a 1920×1080 buffer, aspectRatio is 1080/1920 = 0.5625, targetHeight is
            // (int) 45.0 = 45, and the rotated result is 45×80.
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            mCameraBitmap = BitmapFactory.decodeByteArray(CameraActivity.mCameraData, 0,
                    CameraActivity.mCameraData.length);
            CameraActivity.mCameraData = null;
            double aspectRatio = mCameraBitmap.getHeight() /
                    (double) mCameraBitmap.getWidth();
            int targetHeight = (int) (80 * aspectRatio);
            Bitmap bitmapResized = Bitmap.createScaledBitmap(mCameraBitmap, 80, targetHeight, true);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapResized, 0, 0, bitmapResized.getWidth(),
                    bitmapResized.getHeight(), matrix,
                    true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 10 is ignored and the bytes hold the full
            // scaled image. The Base64 form of those bytes becomes imageFileBase.
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 10, stream);
            byte[] byteArray = stream.toByteArray();
            String imageStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            byte[] imageBytes = ConvertSimpleImage.bitmapToBytes(rotatedBitmap, Util.getFormat(GeofenceClockingActivity.this));
            imageFileBase = ConvertSimpleImage.bytesToStringBase64((byteArray));
            imageViewProfile.setImageBitmap(rotatedBitmap);
            updateFLag = true;
            reasonValue = edttxtReason.getText().toString().trim();

            // The punch is sent straight after a photo is decoded; with the camera enabled,
            // onClick never calls InOutAction itself, so this is the route the punch takes.
            InOutAction();
        } else {
            // A cancelled camera also lands here, since the buffer stays null, and no punch is
            // sent.
            Toast.makeText(GeofenceClockingActivity.this, "Please capture your image for your attendance!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh untitled dialog over the shared reason list. If the reasons request has not
     * succeeded, the list is empty and the dialog shows no rows. Tapping a row in CustomAdapter
     * records the choice and dismisses the dialog through the dialog field.
     */
    public void clockingTypeDialog() {
        dialog = new Dialog(GeofenceClockingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_clocking_type);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping outside does not close it; only Close or picking a row does.
        dialog.setCanceledOnTouchOutside(false);

        dialog_ListView = (ListView) dialog.findViewById(R.id.dialoglist);
        adapter = new CustomAdapter(checkInOutReasonList, GeofenceClockingActivity.this);
        dialog_ListView.setAdapter(adapter);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnClose);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Reason Adapter
     */

    public class CustomAdapter extends ArrayAdapter<CheckInOutReasonModel.DataBean> implements View.OnClickListener {

        /**
         * Shares the list object passed in, the activity's checkInOutReasonList, so refills of
         * that list change what the adapter shows once it is notified or rebuilt.
         */
        private ArrayList<CheckInOutReasonModel.DataBean> dataSet = null;
        Context mContext;

        private int lastPosition = -1;

        public CustomAdapter(ArrayList<CheckInOutReasonModel.DataBean> data, Context context) {
            super(context, R.layout.row_reason_item, data);
            this.dataSet = data;
            this.mContext = context;
        }

        /**
         * Would resolve the tapped row from the position stored as the view's tag. getView
         * replaces this listener with its own anonymous one right after attaching it, so taps
         * reach that one instead.
         */
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            CheckInOutReasonModel.DataBean dataModel = getItem(position);
            switch (v.getId()) {
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            final CheckInOutReasonModel.DataBean dataModel = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder; // view lookup cache stored in tag

            final View result;

            // A recycled row reuses the ViewHolder stored in its tag and skips another
            // findViewById; a new row inflates row_reason_item and stores a fresh holder.
            if (convertView == null) {

                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(GeofenceClockingActivity.this);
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
            viewHolder.txtName.setOnClickListener(this);
            viewHolder.txtName.setTag(position);

            viewHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is stored for the Reason field and shown in the clocking-type
                    // row. Here "Other" and "Others" match case-sensitively, unlike the outlet
                    // check, and reveal the free-text reason box.
                    clockingValue = dataModel.getReason_Name();
                    dialog.dismiss();
                    txtvwClockingType.setText(clockingValue);
                    if(clockingValue.equals("Others")
                            ||clockingValue.equals("Other")){
                        reasonLayout.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);

                    }else{
                        reasonLayout.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                    }
                    Log.i("reason item adapter", "*******" + dataModel.getReason_Name());

                }
            });
            return convertView;
        }

        private class ViewHolder {

            TextView txtName;

        }
    }

    /**
     * Returns true only for SUCCESS. Any other status shows the Play services error dialog with
     * request code 0 and returns false.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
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
     * Index 0 is Camera and any other index is Gallery. The camera path matches the profile
     * picture case in onClick, and the gallery pick returns under REQUEST_PICK_GALLERY (100).
     */
    private void imageChooser() {
        final String[] option = new String[]{"Camera", "Gallery"};
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, option);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select From");
        builder.setItems(option, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if ((Build.VERSION.SDK_INT) < 19) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("return-data", true);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        startActivityForResult(intent, REQUEST_TAKE_CAMERA);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        mImageCaptureUri = getOutputMediaFileUri(REQUEST_TAKE_CAMERA);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, REQUEST_TAKE_CAMERA);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Intent I = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(I, REQUEST_PICK_GALLERY);

                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sets newFilePath as a side effect. getOutputMediaFile returns null for any type other than
     * REQUEST_TAKE_CAMERA, and getAbsolutePath on that null would throw, so callers pass that
     * constant.
     */
    public Uri getOutputMediaFileUri(int type) {
        newFilePath = getOutputMediaFile(type).getAbsolutePath();
        return convertFileToURI(this, new File(newFilePath));
    }


    /**
     * FileProvider throws IllegalArgumentException when the file lies outside the paths configured
     * for this authority; the method then falls back to a plain file Uri.
     */
    public Uri convertFileToURI(Context mContext, File file) {
        Uri mUri = null;
        try {
            mUri = FileProvider.getUriForFile(mContext, "com.orange.payroll_vivowb.provider", file);
        } catch (IllegalArgumentException ex) {
            mUri = Uri.fromFile(file);
        }
        return mUri;
    }


    /**
     * Files go into a subfolder of the public Pictures directory, and mkdir creates only that last
     * level. Names follow IMG_yyyyMMdd_HHmmss.jpg, so two captures within the same second get the
     * same name.
     */
    private File getOutputMediaFile(final int type) {
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File mediaStorageDirectory = new File(mediaStorageDir + File.separator + "Orange Documents" + File.separator);

        if (!mediaStorageDirectory.exists()) {
            mediaStorageDirectory.mkdir();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile = null;
        if (type == REQUEST_TAKE_CAMERA)
            mediaFile = new File(mediaStorageDirectory.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        else return null;
        return mediaFile;
    }

    /**
     * JPEG at quality 20 keeps the Base64 text small. Base64.DEFAULT inserts a line break every 76
     * characters.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    /**
     * Same as the Bitmap overload, but it reads the image from a file and uses quality 60. If the
     * file cannot be opened, the stack trace is printed and decoding continues with a null stream.
     */
    private String encodeImage(String path) {
        File imagefile = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imagefile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bm = BitmapFactory.decodeStream(fis);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    //region validation
    private boolean validateSelectDistributor() {
        // A negative position means nothing is chosen in the spinner. The error is set on the
        // surrounding TextInputLayout and is not cleared when the check later passes.
        if (spinner_distributorList.getSelectedItemPosition() < 0) {
            input_layout_distributor.setError("");
            input_layout_distributor.setError(getString(R.string.err_select_distributor));
            spinner_distributorList.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Same rule for the outlet spinner, which stays empty until a distributor is chosen and its
     * outlets load.
     */
    private boolean validateSelectOutlet() {
        if (spinner_outletList.getSelectedItemPosition() < 0) {
            input_layout_outlet.setError("");
            input_layout_outlet.setError(getString(R.string.err_select_outlet));
            spinner_outletList.requestFocus();
            return false;
        }
        return true;
    }
    //endregion

    //region Api Parameter
    class CheckInOutAction extends AsyncTask<String, String, String> {

        /**
         * Online punch. onPreExecute builds the AttendanceInsert SOAP request on the main thread,
         * including a blocking reverse-geocode; doInBackground sends it; onPostExecute writes the
         * confirmed state to the labels, Pref and buttons.
         */
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "AttendanceInsert");

            PropertyInfo empId = new PropertyInfo();
            empId.setName("EmpID");
            empId.setValue(loginResp.getEmp_ID());
            empId.setType(String.class);
            request.addProperty(empId);

            PropertyInfo cmpId = new PropertyInfo();
            cmpId.setName("CmpID");
            cmpId.setValue(loginResp.getCmp_ID());
            cmpId.setType(String.class);
            request.addProperty(cmpId);

            // ForDate carries only the device clock time in 24-hour form, such as "14:05:09"; no
            // date part is sent.
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String forDate = sdf.format(currentTime);

            PropertyInfo currentForDate = new PropertyInfo();
            currentForDate.setName("ForDate");
            currentForDate.setValue(forDate);
            currentForDate.setType(String.class);
            request.addProperty(currentForDate);

            // OutFlag is tested last, so it would win if both flags were set. InOutAction sets
            // them as a pair, and with neither set an empty flag is sent.
            String ioflag = "";
            if (InFLag) {
                ioflag = "I";
            }

            if (OutFlag) {
                ioflag = "O";
            }
            PropertyInfo inOutFlage = new PropertyInfo();
            inOutFlage.setName("IOFlage");
            inOutFlage.setValue(ioflag);
            inOutFlage.setType(String.class);
            request.addProperty(inOutFlage);

            PropertyInfo reason = new PropertyInfo();
            reason.setName("Reason");
            // With no reason picked and nothing typed, the field is " - "; with "Others" picked
            // and "meeting" typed, it is "Others - meeting".
            reason.setValue(clockingValue+" - "+reasonValue);
            reason.setType(String.class);
            request.addProperty(reason);


            PropertyInfo imeiNo = new PropertyInfo();
            imeiNo.setName("IMEINO");
            imeiNo.setValue(getIMEI(GeofenceClockingActivity.this));
            imeiNo.setType(String.class);
            request.addProperty(imeiNo);

            PropertyInfo lat = new PropertyInfo();
            lat.setName("Latitude");
            // String.valueOf(double) never returns null or an empty string, so the coordinate is
            // always set, as "0.0" before any fix arrives. The same holds for the longitude below.
            if (String.valueOf(Constant.CURRENT_LATITUDE) != null) {
                if (String.valueOf(Constant.CURRENT_LATITUDE).length() > 0) {
                    lat.setValue(String.valueOf(Constant.CURRENT_LATITUDE));
                }
            } else {
                lat.setValue("");
            }
            lat.setType(String.class);
            request.addProperty(lat);

            PropertyInfo lon = new PropertyInfo();
            lon.setName("Longitude");
            if (String.valueOf(Constant.CURRENT_LONGITUDE) != null) {
                if (String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {
                    lon.setValue(String.valueOf(Constant.CURRENT_LONGITUDE));
                }
            }
            lon.setType(String.class);
            request.addProperty(lon);


                // address and stringAddress here are the activity fields, not locals, so when
                // geocoding fails or finds nothing the address from the previous lookup is sent
                // again. The Geocoder call blocks the main thread.
                Locale locale = Locale.getDefault();
                Geocoder geocoder = new Geocoder(GeofenceClockingActivity.this, locale);
                if(String.valueOf(Constant.CURRENT_LATITUDE).length() > 0 && String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {
                    try {
                        List<Address> addresses = geocoder.getFromLocation(Constant.CURRENT_LATITUDE, Constant.CURRENT_LONGITUDE, 1);
                        if (addresses != null && addresses.size() > 0) {
                            address = addresses.get(0).getAddressLine(0);
                            String cityname = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();
                            if (knownName == null || knownName.equals("")) {
                                stringAddress = address + "," + cityname + "," + state + "," + country + "," + "" + "," + postalCode;
                            } else {
                                stringAddress = knownName + "," + address + "," + cityname + "," + state + "," + country + "," + postalCode;
                            }
                        }
                    } catch (IOException e) {
                        stringAddress = "";
                    }

                }

            // Double quotes become spaces before sending, and a null or empty address sends an
            // empty string. The cleaned value is kept in addressAPI so it can be saved to Pref
            // once the insert succeeds.
            String newAddress = "";
            if (address!=null) {
                if (address.length() > 0) {
                newAddress = address.replace("\"", " ");
                } else {
                newAddress = "";
                }
            }else{
                newAddress = "";
            }
            addressAPI = newAddress;

            PropertyInfo addr = new PropertyInfo();
            addr.setName("Address");
            addr.setValue(newAddress);
            addr.setType(String.class);
            request.addProperty(addr);

            PropertyInfo verticalId = new PropertyInfo();
            verticalId.setName("VerticalID");
            verticalId.setValue(GeofenceClockingActivity.this.verticalId);
            verticalId.setType(String.class);
            request.addProperty(verticalId);

            PropertyInfo suVerticalId = new PropertyInfo();
            suVerticalId.setName("SubVerticalID");
            suVerticalId.setValue(subVerticalId);
            suVerticalId.setType(String.class);
            request.addProperty(suVerticalId);

            // The outlet's Other check runs again here, so the text typed after choosing that
            // outlet is what gets sent.
            if (outletReason.equalsIgnoreCase("Others") || outletReason.equalsIgnoreCase("Other")) {
                outletReasonLayout.setVisibility(View.VISIBLE);
                outletView.setVisibility(View.VISIBLE);
                subVerticalName = edttxtOutletReason.getText().toString().trim();
            } else {
                outletReasonLayout.setVisibility(View.GONE);
                outletView.setVisibility(View.GONE);
                subVerticalName = "";
            }
            PropertyInfo suVerticalName = new PropertyInfo();
            suVerticalName.setName("SubVerticalName");
            suVerticalName.setValue(subVerticalName);
            suVerticalName.setType(String.class);
            request.addProperty(suVerticalName);

            // When the login data has the camera disabled, ImageName is sent as null even if a
            // photo was taken earlier.
            if (loginResp.getIs_Camera_enable()==0){
                imageFileBase = null;
            }
            PropertyInfo imageFile = new PropertyInfo();
            imageFile.setName("ImageName");
            imageFile.setValue(imageFileBase);
            imageFile.setType(String.class);
            request.addProperty(imageFile);
            Log.i("InOut request:", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // Exceptions are printed and an empty string is returned, which onPostExecute reports
            // through its JSONException branch.
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(GeofenceClockingActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/AttendanceInsert");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog closes before parsing, so it is gone on every outcome.
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult: " + result);
            try {
                JSONObject object = new JSONObject(result);
                boolean status = object.getBoolean("status");
                String msg = object.getString("msg");
                if (status) {
                    Gson gson = new GsonBuilder().create();
                    AttendanceInsert data = gson.fromJson(result, AttendanceInsert.class);
                    if (data.isStatus()) {
                        imagePath = "";
                        imageFileBase = null;
                        if (data.isStatus()) {
                            // The data is read as hyphen-joined parts: index 0 is "In" or "Out",
                            // index 1 a 12-hour "hh:mm:ss" time and index 2 a "dd/MM/yyyy" date.
                            // The length check rules out only a single part; index 2 must also
                            // exist.
                            String[] retVal = data.getData().split("-");
                            if (retVal.length > 1) {
                                if (retVal[0].equals("In")) {
                                    textViewCheckIn.setText("CLOCKED-IN");
                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.CHECKIN, "CLOCKED-IN");
                                } else {
                                    textViewCheckIn.setText("CLOCKED-OUT");
                                    Pref.setString(GeofenceClockingActivity.this, PrefKey.CHECKIN, "CLOCKED-OUT");
                                }
                                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMMM dd, yyyy");
                                SimpleDateFormat inputTime = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat outputTime = new SimpleDateFormat("hh:mm:ss aa");

                                // The input has no AM/PM marker, so "09:15:00" is read as a
                                // morning time and shown as 09:15:00 with the locale's AM marker.
                                // The date is shown as "EEE, MMMM dd, yyyy".
                                textViewCheckinTime.setText(outputTime.format(inputTime.parse(retVal[1])));
                                textViewChekinDate.setText(outputFormat.format(inputFormat.parse(retVal[2])));
                                // INOUT takes index 0 exactly as sent, so the button block below
                                // reacts only to "In" or "Out".
                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUT, retVal[0]);
                                InOutstr = retVal[0];
                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTTIME, textViewCheckinTime.getText().toString());
                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTDATE, textViewChekinDate.getText().toString());
                                // The address saved is the one sent with this punch, computed in
                                // onPreExecute.
                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTADDRESS, addressAPI);

                                if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("Out")) {
                                    buttonIn.setBackgroundResource(R.drawable.solid_button);
                                    buttonIn.setTextColor(Color.WHITE);
                                    buttonIn.setEnabled(true);
                                    buttonOut.setEnabled(false);
                                    buttonOut.setBackgroundResource(R.drawable.stroke_button);
                                    buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                }
                                if (Pref.getString(GeofenceClockingActivity.this, PrefKey.INOUT).equals("In")) {
                                    buttonOut.setBackgroundResource(R.drawable.solid_button);
                                    buttonOut.setTextColor(Color.WHITE);
                                    buttonOut.setEnabled(true);
                                    buttonIn.setEnabled(false);
                                    buttonIn.setBackgroundResource(R.drawable.stroke_button);
                                    buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                }
                            }

                        } else {
                            AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, getResources().getString(R.string.app_name), data.getMsg());
                        }
                    } else {
                        AlertUtils.messageBox(GeofenceClockingActivity.this, "AttendanceInsert", data.getMsg());
                    }

                } else {
                    AlertUtils.messageBox(GeofenceClockingActivity.this, "AttendanceInsert", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());

            } catch (ParseException e) {
                e.printStackTrace();
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());

            }

        }
    }

    /**
     * Fetches employee details over SOAP with EmpID, CmpID and EmpCode and stores the data under
     * EMPLOYEEDATA. It then starts CheckInOutReason whatever the parse outcome, making it the head
     * of the SOAP version of the startup chain.
     */
    class EmployeeDetailAPI extends AsyncTask<String, String, String> {
        SoapObject request;
        long changePasswordtimeInMs;
        long currentTimeInMs;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "EmployeeDetails");

            PropertyInfo empId = new PropertyInfo();
            empId.setName("EmpID");
            empId.setValue(loginResp.getEmp_ID());
            empId.setType(String.class);
            request.addProperty(empId);

            PropertyInfo cmpId = new PropertyInfo();
            cmpId.setName("CmpID");
            cmpId.setValue(loginResp.getCmp_ID());
            cmpId.setType(String.class);
            request.addProperty(cmpId);

            PropertyInfo empCode = new PropertyInfo();
            empCode.setName("EmpCode");
            empCode.setValue(loginResp.getAlpha_Emp_Code());
            empCode.setType(String.class);
            request.addProperty(empCode);
            Log.i("empdetail request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(GeofenceClockingActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/EmployeeDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "EmployeeDetailAPI result: " + result);
            try {
                // Quotes around an embedded array are removed along with its brackets, so a body
                // like {"status":true,"data":"[{...}]"} becomes {"status":true,"data":{...}} and
                // data parses as one object.
                String JSONResult = result.replace("\"[", "").replace("]\"", "");
                System.out.println(JSONResult);
                JSONObject object = new JSONObject(JSONResult);
                boolean status = object.getBoolean("status");
                try {
                    if (status) {
                        Gson gson = new GsonBuilder().create();
                        employeeDetailResponseModel = gson.fromJson(JSONResult, EmployeeDetailResponseModel.class);
                        if (employeeDetailResponseModel.isStatus()) {
                            Pref.setCustomObject(GeofenceClockingActivity.this, PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());
                            if (String.valueOf(employeeDetailDataBean.getPasswordEnableValidation()) == null && employeeDetailDataBean.getPasswordEnableValidation() == 1) {
                                String expireDate = employeeDetailResponseModel.getData().getPassExpireDate();
                                String CurrentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                                Log.i("expire date", "" + expireDate);
                                Log.i("current date", "" + CurrentDate);
                                SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yyyy");
                                Date startDate;
                                try {
                                    startDate = formater.parse(expireDate);
                                    Date endDate = formater.parse(CurrentDate);
                                    changePasswordtimeInMs = startDate.getTime();
                                    currentTimeInMs = endDate.getTime();

                                    System.out.println("Expire Date in milli :: " + changePasswordtimeInMs);
                                    System.out.println("Current Date in milli :: " + currentTimeInMs);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                        }
                    } else {
                        AlertUtils.messageBox(GeofenceClockingActivity.this, "EmployeeDetails", "");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    AlertUtils.messageBox(GeofenceClockingActivity.this, "EmployeeDetails", e.getMessage());

                }
            } catch (JSONException e) {
                e.printStackTrace();
                customProgressDialog.dismiss();
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());

            }
            // This runs after both handlers, so the reasons request follows even a failed details
            // reply.
            new CheckInOutReason().execute();
        }
    }

    /**
     * SOAP twin of checkInOutReasons. It refills checkInOutReasonList in place, closes the
     * progress dialog only on success, and then starts GetDistributorOutlet for vertical users.
     */
    class CheckInOutReason extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            request = new SoapObject("http://tempuri.org/", "GetReason");
            PropertyInfo cmpId = new PropertyInfo();
            cmpId.setName("CmpID");
            cmpId.setValue(loginResp.getCmp_ID());
            cmpId.setType(String.class);
            request.addProperty(cmpId);

            PropertyInfo reasontype = new PropertyInfo();
            reasontype.setName("ReasonType");
            reasontype.setValue("MA");
            reasontype.setType(String.class);
            request.addProperty(reasontype);

            Log.i("Reason request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(GeofenceClockingActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/GetReason");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "Reason result********: " + result);
            try {
                JSONObject object = new JSONObject(result);
                boolean status = object.getBoolean("status");
                String msg = object.getString("msg");
                if (status) {
                    Gson gson = new GsonBuilder().create();
                    CheckInOutReasonModel data = gson.fromJson(result, CheckInOutReasonModel.class);
                    if (data.isStatus()) {
                        if (data.isStatus()) {
                            checkInOutReasonList.clear();
                            checkInOutReasonList.addAll(data.getData());
                            customProgressDialog.dismiss();
                        } else {
                            Date date = Calendar.getInstance().getTime();
                            SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                            String timestatus = formate.format(date);
                            textViewCheckinTime.setText(timestatus);
                            AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, "Reason", data.getMsg());
                        }

                    } else {
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                        String timestatus = formate.format(date);
                        textViewCheckinTime.setText(timestatus);
                        AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, "Reason", data.getMsg());
                    }
                } else {
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                    String timestatus = formate.format(date);
                    textViewCheckinTime.setText(timestatus);
                    AlertUtils.messageBox(GeofenceClockingActivity.this, "Reason", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();

                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat formate = new SimpleDateFormat("hh:mm:ss aa");
                String timestatus = formate.format(date);
                textViewCheckinTime.setText(timestatus);
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());

            }

            if (loginResp.getIsVertical() == 1) {
                new GetDistributorOutlet().execute();
            }
        }
    }

    /**
     * Uploads stored offline punches to AttendanceInsertOffline as one JSON array. After the user
     * taps OK on a true status, every AttendanceOfflineModel row present at that moment is
     * deleted.
     */
    class CheckInOutActionOffline extends AsyncTask<String, String, String> {

        SoapObject request;
        String Json = "";

        public CheckInOutActionOffline(String json) {
            this.Json = json;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loginResp == null) {
                loginResp = getUSerData();
            }
            request = new SoapObject("http://tempuri.org/", "AttendanceInsertOffline");

            PropertyInfo empId = new PropertyInfo();
            empId.setName("EmpID");
            empId.setValue(loginResp.getEmp_ID());
            empId.setType(String.class);
            request.addProperty(empId);

            PropertyInfo cmpId = new PropertyInfo();
            cmpId.setName("CmpID");
            cmpId.setValue(loginResp.getCmp_ID());
            cmpId.setType(String.class);
            request.addProperty(cmpId);


            // Every backslash is dropped, which undoes the escapes JSONArray adds to slashes in
            // ForDate.
            Json = Json.replaceAll("\\\\", "");

            PropertyInfo jsonData = new PropertyInfo();
            jsonData.setName("strAttendance");
            jsonData.setValue(Json);
            jsonData.setType(String.class);
            request.addProperty(jsonData);
            Log.d("TAG", "punch realm: " + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(GeofenceClockingActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/AttendanceInsertOffline");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "punch realm: " + result);
            try {
                JSONObject object = new JSONObject(result);
                boolean status = object.getBoolean("status");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    final CommonResponse data = gson.fromJson(result, CommonResponse.class);
                    AlertUtils.showSimpleAlert(GeofenceClockingActivity.this,
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.syn_completed),
                            getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (data.isStatus()) {

                                        // The delete runs in its own transaction on the activity's
                                        // Realm, after the server has confirmed the upload.
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                final RealmResults<AttendanceOfflineModel> rows =
                                                        realm.where(AttendanceOfflineModel.class).findAll();
                                                rows.deleteAllFromRealm();
                                            }
                                        });
                                    } else {
                                        AlertUtils.showSimpleAlert(GeofenceClockingActivity.this,
                                                getResources().getString(R.string.app_name),
                                                data.getMsg());
                                    }
                                }
                            });

                } else {
                    AlertUtils.messageBox(GeofenceClockingActivity.this, "AttendanceInsertOffline", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());

            }
        }
    }

    /**
     * SOAP twin of getDistributorOutLets for the startup chain. It always asks with VerticalID "0"
     * and fills only the distributor spinner.
     */
    class GetDistributorOutlet extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            request = new SoapObject("http://tempuri.org/", "GetVertical");

            PropertyInfo empId = new PropertyInfo();
            empId.setName("EmpID");
            empId.setValue(loginResp.getEmp_ID());
            empId.setType(String.class);
            request.addProperty(empId);

            PropertyInfo cmpId = new PropertyInfo();
            cmpId.setName("CmpID");
            cmpId.setValue(loginResp.getCmp_ID());
            cmpId.setType(String.class);
            request.addProperty(cmpId);

            PropertyInfo verticalId = new PropertyInfo();
            verticalId.setName("VerticalID");
            verticalId.setValue("0");
            verticalId.setType(String.class);
            request.addProperty(verticalId);

        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                result = soapRequest.remotereq(Pref.getString(GeofenceClockingActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/GetVertical");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "Distributor Outlet********: " + result);
            customProgressDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result);
                boolean status = object.getBoolean("status");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    DistributorListModel data = gson.fromJson(result, DistributorListModel.class);
                    if (data.getStatus()) {
                        distributorList.clear();
                        distributorList.addAll(data.getData());
                        for (int i = 0; i < distributorList.size(); i++) {
                            distributorStrList.add(distributorList.get(i).getVerticalID() + " - " + distributorList.get(i).getVerticalName());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(GeofenceClockingActivity.this,
                                android.R.layout.simple_spinner_item, distributorStrList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner_distributorList.setAdapter(dataAdapter);

                    } else {
                        AlertUtils.messageBox(GeofenceClockingActivity.this, "CheckINOUT", data.getMsg());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());
            }

        }
    }

    //endregion

    public void SubmitInForm() {

        // Online, the punch goes to CheckInOutAction. Offline, a Realm transaction stores an
        // AttendanceOfflineModel row for showSnack to upload later, provided compareDates accepts
        // the stored login date against the current time; otherwise the user is asked to check the
        // date and time.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
           if(InternetUtils.isInternetIsConnected(this)){
               new CheckInOutAction().execute();
           }
           else {
               realm.executeTransaction(new Realm.Transaction() {
                   @Override
                   public void execute(Realm realm) {
                       Log.i("loginresp login date :", "" + loginResp.getLoginDate());
                       Log.i("CurrentDateAndTime :", "========" + CurrentDateAndTime());
                       // When compareDates accepts, today is recorded as LAST_LAUNCH_DATE, the
                       // value initView compares on the next start.
                       if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {

                               Calendar c = Calendar.getInstance();
                               System.out.println("Current time => " + c.getTime());
                               SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
                               String todaystimedate = df.format(c.getTime());
                               Pref.setString(GeofenceClockingActivity.this, PrefKey.LAST_LAUNCH_DATE, todaystimedate);

                           // createObject adds the row inside this transaction. Any exception
                           // thrown later in execute rolls the whole transaction back, so the row
                           // is kept only if the display formatting below also succeeds.
                           AttendanceOfflineModel attendanceOfflineModel = realm.createObject(AttendanceOfflineModel.class);
                           attendanceOfflineModel.setEmpID(loginResp.getEmp_ID());
                           attendanceOfflineModel.setCmpID(loginResp.getCmp_ID());
                           // ForDate uses CurrentDateAndTime, which the parse below reads as
                           // "dd/MM/yyyy HH:mm:ss", so offline rows carry both date and time,
                           // unlike the online ForDate.
                           attendanceOfflineModel.setForDate(CurrentDateAndTime());
                           if (loginResp.getIs_Camera_enable()==0){
                               imageFileBase = null;
                           }
                           attendanceOfflineModel.setImageName(imageFileBase);
                           attendanceOfflineModel.setIMEINO(getIMEI(GeofenceClockingActivity.this));
                           String ioflag1 = "";
                           if (InFLag) {
                               ioflag1 = "I";
                           }
                           if (OutFlag) {
                               ioflag1 = "O";
                           }
                           attendanceOfflineModel.setIOFlage(ioflag1);

                           // Coordinates come from mCurrentLocation, the fused-location fix, and
                           // are stored as empty strings when there is none.
                           if (mCurrentLocation != null) {
                               if (String.valueOf(mCurrentLocation.getLatitude()).length() > 0) {
                                   attendanceOfflineModel.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                               } else {
                                   attendanceOfflineModel.setLatitude("");
                               }

                               if (String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {
                                   attendanceOfflineModel.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                               } else {
                                   attendanceOfflineModel.setLongitude("");
                               }

                           } else {
                               attendanceOfflineModel.setLatitude("");
                               attendanceOfflineModel.setLongitude("");
                           }

                           Geocoder geocoder = new Geocoder(GeofenceClockingActivity.this, Locale.getDefault());
                           Log.i("current Location offline", "" + mCurrentLocation);

                           // This address is a local, so a failed or empty lookup stores "";
                           // double quotes become spaces, as in the online path.
                           String address = "";
                           if ((mCurrentLocation != null) && (String.valueOf(mCurrentLocation.getLatitude()).length() > 0) &&
                                   String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {
                               try {
                                   List<Address> addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
                                   if (addresses != null && addresses.size() > 0) {
                                       address = addresses.get(0).getAddressLine(0);
                                       String cityname = addresses.get(0).getLocality();
                                       String state = addresses.get(0).getAdminArea();
                                       String country = addresses.get(0).getCountryName();
                                       String postalCode = addresses.get(0).getPostalCode();
                                       String knownName = addresses.get(0).getFeatureName();
                                       // getFeatureName can return null, which is treated as
                                       // empty.
                                       if (knownName == null || knownName.equals("")) {
                                           stringAddress = address + "," + cityname + "," + state + "," + country + "," + "" + "," + postalCode;
                                       } else {
                                           stringAddress = knownName + "," + address + "," + cityname + "," + state + "," + country + "," + postalCode;
                                       }

                                   }
                               } catch (IOException ioe) {
                                   ioe.printStackTrace();

                                   stringAddress = "";
                               }
                               if (stringAddress.length() < 0) {
                                   geocoder = new Geocoder(GeofenceClockingActivity.this, Locale.getDefault());
                                   try {
                                       List<Address> addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
                                       if (addresses != null && addresses.size() > 0) {
                                           address = addresses.get(0).getAddressLine(0);
                                           String cityname = addresses.get(0).getLocality();
                                           String state = addresses.get(0).getAdminArea();
                                           String country = addresses.get(0).getCountryName();
                                           String postalCode = addresses.get(0).getPostalCode();
                                           String knownName = addresses.get(0).getFeatureName();
                                           if (knownName == null || knownName.equals("")) {
                                               stringAddress = address + "," + cityname + "," + state + "," + country + "," + "" + "," + postalCode;

                                           } else {
                                               stringAddress = knownName + "," + address + "," + cityname + "," + state + "," + country + "," + postalCode;
                                           }

                                       }
                                   } catch (IOException ioe) {
                                       ioe.printStackTrace();

                                       stringAddress = "";
                                   }
                               }
                           }
                           if (address.length() > 0) {
                               attendanceOfflineModel.setAddress(address.replace("\"", " "));
                           } else {
                               attendanceOfflineModel.setAddress("");
                           }
                           // Offline rows keep an empty Reason; the picked clocking type and the
                           // typed text are not stored.
                           attendanceOfflineModel.setReason("");

                           Log.i("Offline Punch Data:", "" + attendanceOfflineModel.toString());
                           String currentDateandTime = CurrentDateAndTime();

                           //Set LoginPref Date
                           loginResp.setLoginDate(currentDateandTime);

                           // The updated login date is saved and read back, so later compareDates
                           // calls measure against this punch.
                           Pref.setCustomObject(GeofenceClockingActivity.this, PrefKey.UserData, loginResp);
                           loginResp = getUSerData();
                           String dateFromAPI = CurrentDateAndTime();
                           SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                           Date inputDate = null;
                           try {
                               inputDate = inputFormat.parse(dateFromAPI);
                           } catch (ParseException e) {
                               e.printStackTrace();
                           }
                           // The stored time is shown as "hh:mm:ss aa", and today's "dd MMM yyyy"
                           // date is saved under the same keys an online confirmation writes.
                           SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm:ss aa");
                           String time = sdfTime.format(inputDate);
                           SimpleDateFormat sdfDate = new SimpleDateFormat("MMM dd, yyyy");
                           String date = sdfDate.format(inputDate);

                           if (ioflag1.equals("I")) {
                               String checkInOut = "";
                               checkInOut = getResources().getString(R.string.checkin);
                           } else {
                               String checkInOut = "";
                               checkInOut = getResources().getString(R.string.check_out);
                           }
                               Calendar c1 = Calendar.getInstance();
                               System.out.println("Current time => " + c1.getTime());
                               SimpleDateFormat df1 = new SimpleDateFormat("dd MMM yyyy");
                               String todaystimedate1 = df1.format(c.getTime());
                               textViewChekinDate.setText(todaystimedate.toString());

                           textViewCheckinTime.setText(time);
                           textViewChekinDate.setText(todaystimedate1);

                           Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTTIME, time);
                           Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTDATE, todaystimedate1);
                       } else {
                           AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.select_date_time));
                       }
                   }
               });
           }
        }
    }

    /**
     * Required by the SmartLocation listener interfaces; activity-recognition and geofence events
     * are ignored.
     */
    @Override
    public void onActivityUpdated(DetectedActivity detectedActivity) {

    }

    /**
     * Called by SmartLocation when the one-shot fix from startLocation arrives. It
     * reverse-geocodes Constant.CURRENT_LATITUDE and CURRENT_LONGITUDE rather than the location
     * argument and shows only the first address line; a failed lookup shows an alert and blanks
     * the label.
     */
    @Override
    public void onLocationUpdated(Location location) {
        boolean internet = ConnectivityReceiver.isConnected();
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        String address = "";
        if (String.valueOf(Constant.CURRENT_LATITUDE).length() > 0 && String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {
            try {
                addresses = geocoder.getFromLocation(Constant.CURRENT_LATITUDE, Constant.CURRENT_LONGITUDE, 1);
                if (addresses != null && addresses.size() > 0) {
                    address = addresses.get(0).getAddressLine(0);
                    String cityname = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();
                    if (knownName == null || knownName.equals("")) {
                        stringAddress = address + "," + cityname + "," + state + "," + country + "," + "" + "," + postalCode;
                    } else {
                        stringAddress = knownName + "," + address + "," + cityname + "," + state + "," + country + "," + postalCode;
                    }
                }
            } catch (IOException ioe) {
                AlertUtils.messageBox(this, "No Location!!!", ioe.getMessage());
                stringAddress = "";
            }
        }
        if (address.length() > 0) {
            String add = address.replace("\"", " ");
            txtvwCurrentAddress.setText(add);
        } else {
            txtvwCurrentAddress.setText("");
        }
    }

    /**
     * Requests one high-accuracy fix through Google Play services with the location-settings check
     * turned on. oneFix ends the request after the first update, which goes to onLocationUpdated.
     * The distance is 10,000 m and the interval 5,000,000 ms, about 83 minutes.
     */
    private void startLocation() {

        provider = new LocationGooglePlayServicesProvider();
        provider.setCheckLocationSettings(true);

        LocationParams.Builder builder = new LocationParams.Builder()
                .setAccuracy(LocationAccuracy.HIGH)
                .setDistance(10000)
                .setInterval(5000000);

        SmartLocation.with(this).location(provider).oneFix().config(builder.build()).start(this);


    }

    /**
     * Stores the coordinates in latitude and longitude and resolves an address asynchronously. All
     * address lines are joined with ", ", so lines "A" and "B" give "A, B"; with no lines
     * getMaxAddressLineIndex is -1 and the result is empty.
     */
    private void showLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // getting the address
            SmartLocation.with(GeofenceClockingActivity.this).geocoding()
                    .reverse(location, new OnReverseGeocodingListener() {
                        @Override
                        public void onAddressResolved(Location original, List<Address> results) {
                            if (results.size() > 0) {
                                Address result = results.get(0);
                                StringBuilder builder = new StringBuilder();
                                List<String> addressElements = new ArrayList<>();
                                for (int i = 0; i <= result.getMaxAddressLineIndex(); i++) {
                                    addressElements.add(result.getAddressLine(i));
                                }
                                builder.append(TextUtils.join(", ", addressElements));
                                stringAddress = builder.toString();
                            }
                        }
                    });
        } else {
            Toast.makeText(GeofenceClockingActivity.this, "Null location", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the client and calls onStart directly to connect it. The route service starts only
     * when route tracking is on and a latitude is known, the same rule as InOutAction.
     */
    public void onStartLocation() {
        if (!isGooglePlayServicesAvailable()) {
            finish();
        }
        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        if (Constant.IS_ROUTE == 1 && Constant.CURRENT_LATITUDE != 0.0) {
            Intent startServiceIntent = new Intent(getApplicationContext(), LocationUpdateService.class);
            startService(startServiceIntent);
        }
        onStart();
    }

    /**
     * Removing updates needs a connected client, so it is skipped otherwise. The route service is
     * stopped whenever route tracking is on, without the latitude condition used when starting it.
     */
    public void onStopLocation() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        if (Constant.IS_ROUTE == 1) {
            Intent startServiceIntent = new Intent(getApplicationContext(), LocationUpdateService.class);
            stopService(startServiceIntent);
        }
    }

    /**
     * Connects whichever client the field holds at this moment; connection results go to
     * onConnected and onConnectionFailed, which do nothing here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("", "onStart fired ..............");

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * mGoogleApiClient is assigned during initView, so it is set by the time onStop can run.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("", "onStop fired ..............");

        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        Log.d("", "isConnected ...............: " + mGoogleApiClient.isConnected());
    }

    /**
     * One Volley queue per activity, created on first use and shared by the status, reason and
     * vertical requests.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(GeofenceClockingActivity.this);
        }
        return requestQueue;
    }

    /**
     * Stopping the queue halts its dispatchers, so responses still pending are not delivered to
     * this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onGeofenceTransition(TransitionGeofence transitionGeofence) {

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



    //check connectivity realm

    public void checkConnection() {
        // Uploads both offline stores while the device is online: showSnack handles punches first,
        // then syncOfflineLocations handles route points. Both check the shared Sync flag, so when
        // punches are pending the route points wait.
        boolean isConnected = ConnectivityReceiver.isConnected();

        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                showSnack(isConnected);
                syncOfflineLocations(isConnected);
            } else {
                AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }
    }

    /**
     * Shared guard for showSnack and syncOfflineLocations. The first upload started sets it to 1
     * and nothing here sets it back, so at most one upload starts per activity instance.
     */
    int Sync = 0;
    /**
     * Coordinates written by showLocation.
     */
    double latitude = 0.0, longitude = 0.0;
    /**
     * Scratch comma-joined address written by each geocoding block: feature name, first line,
     * city, state, country, postal code. With no feature name, the name slot is dropped and an
     * empty slot appears before the postal code, as in "line,city,state,country,,code".
     */
    String stringAddress = "";
    /**
     * Activity-level address used by CheckInOutAction; it keeps the last successful lookup until a
     * new one replaces it.
     */
    String address = null;

    /**
     * Online, each stored AttendanceOfflineModel row is copied out of Realm, given a freshly
     * geocoded address and serialised into one JSON array for CheckInOutActionOffline. Offline,
     * the method only refreshes the stored login date when compareDates accepts it.
     */
    public void showSnack(boolean isConnected) {
        if (isConnected) {
            color = Color.WHITE;
            // upload the punches stored while offline
            RealmResults<AttendanceOfflineModel> results = realm.where(AttendanceOfflineModel.class).findAll();
            Log.i("results realm:", "" + realm.toString());
            if (results.size() > 0) {
                List<AttendanceOfflineModel> attendanceOfflineModels = new ArrayList<>();
                // copyFromRealm returns detached copies, so setting the address inside the
                // transaction changes only the copy that goes into the JSON; the stored rows keep
                // the address they were saved with.
                ArrayList<AttendanceOfflineModel> persons = (ArrayList<AttendanceOfflineModel>) realm.copyFromRealm(results, 0);
                for (int i = 0; i < persons.size(); i++) {
                    final AttendanceOfflineModel attendanceOfflineModel = persons.get(i);
                    Geocoder geocoder = new Geocoder(GeofenceClockingActivity.this, Locale.getDefault());
                    String address = "";
                    try {
                        // Stored coordinates are strings. A record saved without a fix holds "",
                        // which Double.parseDouble rejects; it is then sent without an address.
                        List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(attendanceOfflineModel.getLatitude()), Double.parseDouble(attendanceOfflineModel.getLongitude()), 1);
                        if (addresses != null && addresses.size() > 0) {
                            address = addresses.get(0).getAddressLine(0);
                            String cityname = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();
                            if (knownName == null || knownName.equals("")) {
                                stringAddress = address + "," + cityname + "," + state + "," + country + "," + "" + "," + postalCode;
                            } else {
                                stringAddress = knownName + "," + address + "," + cityname + "," + state + "," + country + "," + postalCode;
                            }
                        }
                    } catch (IOException | NumberFormatException ioe) {
                        ioe.printStackTrace();

                        stringAddress = "";
                    }
                    final String addressAPI = address.replace("\"", " ");
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            attendanceOfflineModel.setAddress(addressAPI);
                        }
                    });
                    attendanceOfflineModels.add(attendanceOfflineModel);
                }

                String Json = "";
                try {
                    JSONArray jsonArray = new JSONArray();

                    for (int i = 0; i < attendanceOfflineModels.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("EmpID", attendanceOfflineModels.get(i).getEmpID());
                            jsonObject.put("CmpID", attendanceOfflineModels.get(i).getCmpID());
                            jsonObject.put("ForDate", attendanceOfflineModels.get(i).getForDate());
                            jsonObject.put("IOFlage", attendanceOfflineModels.get(i).getIOFlage());
                            jsonObject.put("IMEINo", attendanceOfflineModels.get(i).getIMEINO());
                            jsonObject.put("Latitude", attendanceOfflineModels.get(i).getLatitude());
                            jsonObject.put("Logitude", attendanceOfflineModels.get(i).getLongitude());
                            jsonObject.put("Address", attendanceOfflineModels.get(i).getAddress());
                            jsonObject.put("Reason", attendanceOfflineModels.get(i).getReason());
                            jsonObject.put("ImageName", attendanceOfflineModels.get(i).getImageName());
                            // Punch records carry Flag 1 and IsOffline 0; route records built in
                            // syncOfflineLocations carry Flag 0 and no IsOffline.
                            jsonObject.put("Flag", 1);
                            jsonObject.put("IsOffline", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(jsonObject);
                    }

                    Json = jsonArray.toString();

                    Log.d("Jaon", Json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty Json string means serialisation failed, so nothing is sent.
                if (Sync == 0 && !Json.equals("")) {
                    Sync = 1;
                    new CheckInOutActionOffline(Json).execute();
                }
            }
        } else {

            if (loginResp == null) {
                loginResp = getUSerData();
            }
            //Login Pref Date
            if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {

                String currentDateandTime = CurrentDateAndTime();

                //Set LoginPref Date
                loginResp.setLoginDate(currentDateandTime);

                Pref.setCustomObject(GeofenceClockingActivity.this, PrefKey.UserData, loginResp);
                loginResp = getUSerData();

            }
            color = Color.RED;

        }
    }

    /**
     * Connectivity changes reported after the onResume registration do nothing here; uploads start
     * through checkConnection.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    /**
     * A null location does not overwrite the last fix, but the update time is refreshed in either
     * case.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.i("onLocationChanged", "location Changed");
        if (location != null) {
            mCurrentLocation = location;
        }
        calendar = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        mLastUpdateTime = simpledateformat.format(calendar.getTime());
    }

    /**
     * Stores a route point only while offline. When the network is down and compareDates accepts
     * the login date, it saves a LocationOfflineModel with IOFlage "I" and the current fix for
     * syncOfflineLocations to upload; when online it does nothing.
     */
    public void SubmitForm(){

            Boolean check = true;

            if (check) {
                if (!InternetUtils.isNetworkConnected(this)) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {

                                Calendar c = Calendar.getInstance();
                                System.out.println("Current time => " + c.getTime());
                                SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
                                String todaystimedate = df.format(c.getTime());
                                Pref.setString(GeofenceClockingActivity.this, PrefKey.LAST_LAUNCH_DATE, todaystimedate);

                                LocationOfflineModel locationOfflineModel = realm.createObject(LocationOfflineModel.class);
                                locationOfflineModel.setEmpID(loginResp.getEmp_ID());
                                locationOfflineModel.setCmpID(loginResp.getCmp_ID());
                                locationOfflineModel.setForDate(CurrentDateAndTime());
                                locationOfflineModel.setIMEINO(getIMEI(GeofenceClockingActivity.this));

                                locationOfflineModel.setIOFlage("I");
                                if (mCurrentLocation != null) {
                                    if (String.valueOf(mCurrentLocation.getLatitude()).length() > 0) {
                                        locationOfflineModel.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                                    }
                                    if (String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {
                                        locationOfflineModel.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                                    }
                                    geocoder = new Geocoder(GeofenceClockingActivity.this, Locale.getDefault());
                                    if (String.valueOf(mCurrentLocation.getLongitude()).length() > 0 && String.valueOf(mCurrentLocation.getLatitude()).length() > 0) {
                                        try {
                                            // geocoder and addresses here are the activity fields,
                                            // so if the lookup throws, the previous lookup's list
                                            // is still in addresses and its first line is stored.
                                            addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
                                        } catch (IOException ioe) {
                                            ioe.printStackTrace();
                                        }
                                        String address = null, cityname = null, state = null, country = null, postalCode = null, knownName = null;
                                        if (addresses != null && addresses.size() > 0) {
                                            address = addresses.get(0).getAddressLine(0);
                                            cityname = addresses.get(0).getLocality();
                                            state = addresses.get(0).getAdminArea();
                                            country = addresses.get(0).getCountryName();
                                            postalCode = addresses.get(0).getPostalCode();
                                            knownName = addresses.get(0).getFeatureName();
                                        }
                                        if (address != null && address.length() > 0) {
                                            locationOfflineModel.setAddress(address.replace("\"", " "));
                                        }
                                    }
                                } else {
                                    locationOfflineModel.setLatitude("");
                                    locationOfflineModel.setLongitude("");
                                    locationOfflineModel.setAddress("");
                                }
                                locationOfflineModel.setReason("tester offline Tracking");
                                locationOfflineModel.setImageName("");

                                Log.i("realm results:", "" + locationOfflineModel.toString());

                                String currentDateandTime = CurrentDateAndTime();

                                //Set LoginPref Date
                                loginResp.setLoginDate(currentDateandTime);

                                Pref.setCustomObject(GeofenceClockingActivity.this, PrefKey.UserData, loginResp);
                                loginResp = getUSerData();
                                String dateFromAPI = CurrentDateAndTime();
                                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                                Date inputDate = null;
                                try {
                                    inputDate = inputFormat.parse(dateFromAPI);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm:ss aa");
                                String time = sdfTime.format(inputDate);
                                SimpleDateFormat sdfDate = new SimpleDateFormat("MMM dd, yyyy");
                                String date = sdfDate.format(inputDate);

                                if (IOFlag.equals("I")) {
                                    String checkInOut = "";
                                    checkInOut = getResources().getString(R.string.checkin);
                                } else {
                                    String checkInOut = "";
                                    checkInOut = getResources().getString(R.string.check_out);
                                }

                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTTIME, time);
                                Pref.setString(GeofenceClockingActivity.this, PrefKey.INOUTDATE, date);
                            } else {
                                AlertUtils.showSimpleAlert(GeofenceClockingActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.select_date_time));
                            }
                        }
                    });

                }
            }
    }

    /**
     * Gets one GPS fix on a background thread. doInBackground expects a LocationManager as its
     * first parameter, prepares a Looper so the listener is called back on that thread, and blocks
     * in Looper.loop() until onLocationChanged stores the fix and quits the loop. The progress
     * dialog stays up until the task finishes.
     */
    public class AsyncTaskGps extends AsyncTask implements android.location.LocationListener {

        ProgressDialog progDailog;
        private android.location.Location location;

        @Override
        protected void onPreExecute() {
            progDailog = new ProgressDialog(GeofenceClockingActivity.this);
            progDailog.setMessage("Fetching current location...");
            progDailog.setIndeterminate(true);

            progDailog.setCancelable(false);
            progDailog.show();
        }


        @Override
        protected Object doInBackground(Object... strings) {
            LocationManager locationManager = (LocationManager) strings[0];

            Looper.prepare();
            //noinspection MissingPermission
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
            Looper.loop();

            Toast.makeText(GeofenceClockingActivity.this, "LATITUDE :"+location.getLatitude()+" LONGITUDE :"+location.getLongitude(), Toast.LENGTH_LONG).show();
            return null;
        }

        @Override
        protected void onPostExecute(Object pObject) {
            progDailog.dismiss();
        }

        @Override
        public void onLocationChanged(Location location) {
            this.location = location;
            Toast.makeText(GeofenceClockingActivity.this, "LATITUDE :"+location.getLatitude()+" LONGITUDE :"+location.getLongitude(), Toast.LENGTH_LONG).show();

            // Quitting the looper lets doInBackground continue past Looper.loop() and return.
            Looper.myLooper().quit();
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }
    /**
     * Reads the string as epoch milliseconds and formats it in the device time zone with Android's
     * DateFormat; a non-numeric value throws NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds,String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    /**
     * Date.parse reads the date string into milliseconds, and format accepts the boxed Long
     * because Format works on any Number. Unparseable text throws IllegalArgumentException.
     */
    public static String dateFormatValue(String date) {
        SimpleDateFormat form = new SimpleDateFormat("EEE, MMMM dd, yyyy");
        Long checkDate = Date.parse(date);
        String checktimeStart = form.format(checkDate);
        return checktimeStart;
    }

    /**
     * Online twin of showSnack for route points. It copies each LocationOfflineModel row out of
     * its own Realm instance, geocodes each stored coordinate pair, builds one JSON array and
     * hands it to LocationUpdate under the Sync guard.
     */
    public void syncOfflineLocations(boolean isConnected) {
        if (isConnected) {
            // upload the locations stored while offline
            Realm realm = Realm.getDefaultInstance();
            RealmResults<LocationOfflineModel> results = realm.where(LocationOfflineModel.class).findAll();
            Log.i("realm results size", "******" + results.size());
            if (results.size() > 0) {
                List<LocationOfflineModel> attendanceOfflineModels = new ArrayList<>();
                // As in showSnack, these are detached copies, so the address set below goes only
                // into the JSON.
                ArrayList<LocationOfflineModel> persons = (ArrayList<LocationOfflineModel>) realm.copyFromRealm(results, 0);
                Log.i("attendanceOffline size:", "" + attendanceOfflineModels.size());

                for (int i = 0; i < persons.size(); i++) {
                    final LocationOfflineModel attendanceOfflineModel = persons.get(i);

                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    String address = "";
                    try {
                        List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(attendanceOfflineModel.getLatitude()), Double.parseDouble(attendanceOfflineModel.getLongitude()), 1);
                        if (addresses != null && addresses.size() > 0) {
                            address = addresses.get(0).getAddressLine(0);
                            String cityname = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();
                            if (knownName == null || knownName.equals("")) {
                                stringAddress = address + "," + cityname + "," + state + "," + country + "," + "" + "," + postalCode;
                            } else {
                                stringAddress = knownName + "," + address + "," + cityname + "," + state + "," + country + "," + postalCode;
                            }
                        }
                    } catch (IOException ioe) {
                        ioe.printStackTrace();

                        stringAddress = "";
                    }
                    // The address written into each route record comes from the geocoding just done.
                    final String addressAPI = address.replace("\"", " ");
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            attendanceOfflineModel.setAddress(addressAPI);
                        }
                    });
                    attendanceOfflineModels.add(attendanceOfflineModel);
                }

                String Json = "";
                try {
                    JSONArray jsonArray = new JSONArray();

                    for (int i = 0; i < attendanceOfflineModels.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("EmpID", attendanceOfflineModels.get(i).getEmpID());
                            jsonObject.put("CmpID", attendanceOfflineModels.get(i).getCmpID());
                            jsonObject.put("ForDate", attendanceOfflineModels.get(i).getForDate());
                            jsonObject.put("IOFlage", attendanceOfflineModels.get(i).getIOFlage());
                            jsonObject.put("IMEINo", attendanceOfflineModels.get(i).getIMEINO());
                            jsonObject.put("Latitude", attendanceOfflineModels.get(i).getLatitude());
                            jsonObject.put("Logitude", attendanceOfflineModels.get(i).getLongitude());
                            jsonObject.put("Address", attendanceOfflineModels.get(i).getAddress());
                            jsonObject.put("Reason", attendanceOfflineModels.get(i).getReason());
                            jsonObject.put("ImageName", attendanceOfflineModels.get(i).getImageName());
                            // Route records are marked Flag 0.
                            jsonObject.put("Flag", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(jsonObject);
                    }

                    Json = jsonArray.toString();

                    Log.d("Jaon", Json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Sync == 0 && !Json.equals("")) {
                    Sync = 1;
                    new LocationUpdate(Json).execute();
                }
            }
        }
    }


    /** Get Lat-lng from API */
    public class GetMethodDemo extends AsyncTask<String , Void ,String> {
        /**
         * Fetches the URL passed as the first parameter and keeps the body in server_response when
         * the status is 200. doInBackground returns null, so onPostExecute reads the field, not
         * its argument.
         */
        String server_response;

        @Override
        protected String doInBackground(String... strings) {

            URL url;
            HttpURLConnection urlConnection = null;

            try {
                url = new URL(strings[0]);

                urlConnection = (HttpURLConnection) url
                        .openConnection();

                int responseCode = urlConnection.getResponseCode();
                Log.e("mytag","responsecode::"+responseCode);
                if(responseCode == HttpURLConnection.HTTP_OK){
                    server_response = readStream(urlConnection.getInputStream());
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Walks Response.View[0].Result[0].Location.Address.Label. The map then opens with
                // the lat and lng fields, which this task does not change.
                String Object = new JSONObject(server_response).getJSONObject("Response").getString("View");
                String Object1 = new JSONArray(Object).get(0).toString();
                String Object2 = new JSONObject(Object1).getJSONArray("Result").get(0).toString();
                String label = new JSONObject(Object2).getJSONObject("Location").getJSONObject("Address").getString("Label");
                Intent mapIntent = new Intent(GeofenceClockingActivity.this, LocationOnMap.class);

                mapIntent.putExtra("Longitude",lng);
                mapIntent.putExtra("Latitude",lat);

                startActivity(mapIntent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Looks up the encoded address with the Google geocoding web service off the main thread. Back
     * on the main thread, it reads results[0].geometry.location into lat and lng and opens
     * LocationOnMap with them.
     */
    public class DataLongOperationAsynchTask extends AsyncTask<String, Void, String[]> {
        String address;

        public DataLongOperationAsynchTask(String address) {
            this.address =address;
        }

        // Before starting background thread
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String[] doInBackground(String... strings) {
            try {
                // getLatLongByURL catches its own exceptions and returns what it has, usually "",
                // so most failures arrive as an empty string; both that and the "error" marker
                // fail JSON parsing below.
                return new String[]{getLatLongByURL("https://maps.google.com/maps/api/geocode/json?address=" + address + "&key=YOUR_API_KEY&sensor=true")};
            } catch (Exception e) {
                return new String[]{"error"};
            }

        }

        // Do its stuff on main thread if process success
        @Override
        protected void onPostExecute(String... result) {
            try {
                // An empty results array makes getJSONObject(0) throw JSONException, which shows
                // the message instead of opening the map.
                JSONObject obj = new JSONObject(result[0]);
                lng = ((JSONArray) obj.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lng");
                lat = ((JSONArray) obj.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lat");
                Intent mapIntent = new Intent(GeofenceClockingActivity.this, LocationOnMap.class);

                mapIntent.putExtra("Longitude",lng);
                mapIntent.putExtra("Latitude",lat);

                startActivity(mapIntent);


            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());
            } catch (Exception e) {
                AlertUtils.messageBox(GeofenceClockingActivity.this, "", e.getMessage());
            }
        }

    }

    /**
     * GET with 15,000 ms connect and read timeouts. Lines are joined without separators. A non-200
     * status gives "", and an exception leaves whatever was read so far, usually "". The
     * connection is disconnected in finally once it has been opened.
     */
    public String getLatLongByURL(String requestURL) {
        String response = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(requestURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    response += line;
                }
                br.close();
            } else {
                response = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
    /**
     * This no-argument overload only clears locatorService and reports true; the calls that pass
     * an Intent go to Context.stopService, which controls LocationUpdateService.
     */
    public boolean stopService() {
        if (locatorService != null) {
            locatorService = null;

        }
        return true;
    }
    /**
     * Starts AsyncTaskGps with no parameters and reports whether execute() itself threw. Failures
     * inside the background work surface later and do not change the result.
     */
    public boolean startService() {
        try {
            new GeofenceClockingActivity.AsyncTaskGps().execute();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Joins lines without separators. An IOException mid-read returns what was read so far, and
     * the reader is closed in finally.
     */
    private String readStream(InputStream is) {
        StringBuffer responseJSON = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                responseJSON.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return responseJSON.toString();
    }

    /**
     * Gets a GPS fix by busy-waiting. onPreExecute registers VeggsterLocationListener for every
     * GPS update and shows a cancellable dialog, doInBackground spins until lati turns non-zero,
     * and onPostExecute shows the coordinates. Cancelling the dialog cancels the task, and
     * onCancelled removes the listener.
     */
    public class FetchCordinates extends AsyncTask<String, Integer, String> {

        public LocationManager mLocationManager;
        public VeggsterLocationListener mVeggsterLocationListener;
        public ProgressDialog progDailog = null;
        public double lati = 0, longi = 0;


        @Override
        protected void onPreExecute() {

            // Initialize my LocationListener
            mVeggsterLocationListener = new VeggsterLocationListener();

            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // Request for Location Manager
            if (ActivityCompat.checkSelfPermission(GeofenceClockingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(GeofenceClockingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without either location permission, the method returns before the listener or
                // the dialog exist.
                return;
            }
            //noinspection MissingPermission
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mVeggsterLocationListener);

            // Create a ProgressDialog
            progDailog = new ProgressDialog(GeofenceClockingActivity.this);


            // Set progress Dialog Text
            progDailog.setMessage("Fetching current location...");


            progDailog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });

            // Set progress dialog style to spinner
            progDailog.setIndeterminate(true);
            progDailog.setCancelable(true);
            // Display the progressbar
            progDailog.show();

        }

        /**
         * The loop has no sleep, so it keeps one background thread busy until a fix arrives; a fix
         * at latitude exactly 0 cannot be told apart from no fix.
         */
        @Override
        protected String doInBackground(String... params) {
            // Busy-wait until the listener reports a latitude
            do
            {
            } while( lati == 0 );

            return null;
        }

        @Override
        protected void onCancelled() {

            // The task was cancelled programmatically
            System.out.println("Cancelled by user!");
            progDailog.dismiss();
            mLocationManager.removeUpdates(mVeggsterLocationListener);

        }

        @Override
        protected void	onPostExecute(String result)
        {
            // Dismiss the Progress Bar
            progDailog.dismiss();
            // Display a Message
            Toast.makeText(GeofenceClockingActivity.this, "LATITUDE :"+lati+" LONGITUDE :"+longi, Toast.LENGTH_LONG).show();
        }

        /**
         * Copies each GPS fix into the enclosing task's lati and longi, which end the busy-wait in
         * doInBackground.
         */
        public class VeggsterLocationListener implements android.location.LocationListener {
            @Override
            public void onLocationChanged(Location loc) {
                String longitude = "Longitude: " + loc.getLongitude();
                String latitude = "Latitude: " + loc.getLatitude();

                String s = longitude + "\n" + latitude;

                try {
                    lati = loc.getLatitude();
                    longi =loc.getLongitude();
                } catch (Exception e) {
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.i("OnProviderDisabled",  "OnProviderDisabled");
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.i("onProviderEnabled", "onProviderEnabled");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.i("onStatusChanged", "onStatusChanged");
            }

        }
    }

}
