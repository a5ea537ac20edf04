/*
 * Records attendance punches for the logged-in employee. Pressing In or Out, optionally after a
 * photo from CameraActivity, updates the Pref key INOUT, which decides which button is enabled.
 * The punch then goes out as an AttendanceInsert SOAP call, or, with no internet, is stored as an
 * AttendanceOfflineModel row in Realm. On start, initView restores the last punch from Pref and
 * starts three AsyncTasks in a chain: CheckInOutStatus, then EmployeeDetailAPI, then
 * CheckInOutReason, each launched from the previous one's onPostExecute. When connectivity is
 * reported, queued punch rows and queued location rows are geocoded, turned into a JSON array and
 * uploaded, and the shared Sync field lets only the first such upload start per activity instance.
 */
package com.orange.payroll_vivowb.Activity;

import android.Manifest;
import android.app.Dialog;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.MagicalCamera.MagicalCamera;
import com.orange.payroll_vivowb.MagicalCamera.MagicalPermissions;
import com.orange.payroll_vivowb.MagicalCamera.Utilities.ConvertSimpleImage;
import com.orange.payroll_vivowb.MainActivity;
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
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModelDummy;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Service.LocationUpdateService;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.LogM;
import com.orange.payroll_vivowb.Utils.PermissionUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The activity is its own listener for SmartLocation fixes (onLocationUpdated), fused-location
 * updates (onLocationChanged), GoogleApiClient callbacks and ConnectivityReceiver changes. The
 * geofence, activity-recognition and GoogleApiClient connection callbacks have empty bodies, so
 * only the location and network callbacks carry behaviour.
 */
public class ClockingActivity extends BaseActivity implements View.OnClickListener, OnLocationUpdatedListener, OnActivityUpdatedListener,
        OnGeofencingTransitionListener,ConnectivityReceiver.ConnectivityReceiverListener,LocationListener,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {

    public static String clockFlag = "";
    /**
     * Held through a WeakReference so the bytes passed to setImage can still be reclaimed by the
     * garbage collector; a null argument leaves the field null rather than wrapping null.
     */
    private static WeakReference<byte[]> image;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * 1000 * 30 = 30000 ms, that is 30 seconds. createLocationRequest uses this and
     * FASTEST_INTERVAL as both the normal and the fastest update rate of mLocationRequest.
     */
    private static final long INTERVAL = 1000 * 30;
    private static final long FASTEST_INTERVAL = 1000 * 30;
    /**
     * Upload gate shared by showSnack and syncOfflineLocations. 0 means no offline upload has
     * started yet in this instance, and the first method to start one sets it to 1, after which
     * both skip their uploads. Example: checkConnection calls showSnack first, so when punches are
     * queued, the queued location rows are not sent during the same activity instance.
     */
    int Sync = 0;
    private String mParam1;
    private String mParam2;
    private TextView txtvwCheckAddress;
    private TextView txtvwCurrentAddress;
    private Button buttonIn;
    private Button buttonOut;
    private RelativeLayout principalLayout;
    private CircleImageView imageViewProfile;
    private String newFilePath;
    private String imagePath;
    private String imageFileBase;
    private LinearLayout clockingTypeLayout;
    private MagicalCamera magicalCamera;
    private MagicalPermissions magicalPermissions;
    private final int REQUEST_PICK_GALLERY = 100;
    /**
     * Request code for the profile-photo camera intents; it is also the only type for which
     * getOutputMediaFile creates a file.
     */
    private final int REQUEST_TAKE_CAMERA = 200;
    private final int RC_EXTERNAL_STORAGE_PERMISSION = 1;
    private Bitmap mCameraBitmap;
    private Uri mImageCaptureUri;
    private TextView txtvwClockingType;
    private EditText edttxtReason;
    private LinearLayout reasonLayout;
    private View view1;
    private Dialog dialog;
    ListView dialog_ListView;
    /**
     * Name of the reason picked in the clocking-type dialog, sent as the first half of the Reason
     * property of an online punch; null until a row is tapped.
     */
    private String clockingValue;
    CustomAdapter adapter;
    private boolean updateFLag = false;
    /**
     * Text of edttxtReason captured in onActivityResult after a photo; sent as the second half of
     * the Reason property.
     */
    private String reasonValue;
    /**
     * Session data from getUSerData(). onClick and most request builders dereference it without a
     * null check, so it has to be loaded before the user can punch.
     */
    LoginResp.DataBean loginResp;
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    EmployeeDetailResponseModelDummy employeeDetailResponseModel;
    CustomProgressDialog customProgressDialog;
    TextView textViewCheckIn, textViewCheckinTime, textViewChekinDate;
    String strIMEI;
    Calendar calendar;
    SimpleDateFormat simpledateformat;
    String mLastUpdateTime;
    private LocationGooglePlayServicesProvider provider;
    Geocoder geocoder;
    List<Address> addresses;
    /**
     * Permission set handed to MagicalPermissions in initView: camera, storage read and write, and
     * both location levels.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Written only by showLocation, and only from a non-null fix.
     */
    double latitude = 0, longitude = 0;
    GoogleApiClient mGoogleApiClient;
    String stringAddress = "";
    /**
     * Last known position, set by onLocationUpdated and onLocationChanged. The offline punch path
     * reads its coordinates and stores empty strings while it is still null.
     */
    Location mCurrentLocation;
    /**
     * Kept across punches. CheckInOutAction writes the first address line here and does not reset
     * it when a lookup fails or finds nothing, so such a punch sends the address from the previous
     * successful lookup, or an empty string if there was none.
     */
    String address = null;
    /**
     * Direction of the pending punch; InOutAction sets exactly one of InFLag and OutFlag to true
     * before SubmitInForm runs. Both request builders map them to "I" or "O", checking OutFlag
     * last so it wins if both are true, and send an empty flag when neither is.
     */
    boolean InFLag = false;
    boolean OutFlag = false;
    String inOutFlag = "In";
    /**
     * Default Realm instance used on the main thread for the punch queue. showSnack reads it
     * during onCreate, so it has to be opened before checkConnection.
     */
    Realm realm;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    int color;
    /**
     * Address text sent with the last online punch; CheckInOutAction sets it while it builds the
     * request.
     */
    String addressAPI = "";
    LocationRequest mLocationRequest;
    ProgressUtils progressUtils;

    String IOFlag;

    /**
     * One list instance shared with every CustomAdapter that clockingTypeDialog creates.
     * CheckInOutReason refills it in place, so a dialog opened after that call completes shows the
     * current reasons, and a dialog opened before it shows an empty list.
     */
    private ArrayList<CheckInOutReasonModel.DataBean> checkInOutReasonList = new ArrayList<>();

    public ClockingActivity() {
        // Required empty public constructor
    }

    /**
     * Opens Realm and runs the connectivity-driven sync before initView, so queued uploads can
     * start before the views are wired; initView then builds the screen state and starts the
     * status call chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clocking);
        setToolBar("Clocking");

        // Has to come before checkConnection, because showSnack and the offline upload code query
        // this field.
        realm = Realm.getDefaultInstance();
        checkConnection();
        initView();
    }

    /**
     * Stores the image bytes weakly; passing null clears the field.
     */
    public static void setImage(byte[] value) {
        image = value != null ? new WeakReference<>(value) : null;

    }

    /**
     * Re-registers this activity as the application's connectivity listener on every resume. It
     * then asks for a single location fix, and first requests location permissions when the two
     * are not both granted.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MyApplication.getInstance().setConnectivityListener(this);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
        // checks pass. Example: fine granted (0) plus coarse denied (-1) gives -1, which is not
        // PERMISSION_GRANTED, so the permission request runs.
        if (ContextCompat.checkSelfPermission(ClockingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) + ContextCompat.checkSelfPermission(
                ClockingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            Permission[] permissions = new Permission[]{Permission.FINE_LOCATION, Permission.COARSE_LOCATION};

            // permissionActivity comes from BaseActivity. The grant callback starts location
            // without checking allPermissionsGranted. The denial callback does nothing, so without
            // permission no fix arrives and the current-address label keeps its layout value.
            permissionActivity.requestPermissions(permissions, new MultiplePermissionCallback() {
                @Override
                public void onPermissionGranted(boolean allPermissionsGranted, List<Permission> permissionsGranted) {
                    LogM.v("Test");
                    startLocation();
                }

                @Override
                public void onPermissionDenied(List<Permission> permissionsDenied, List<Permission> permissionsDeniedForever) {
                }
            });
        } else {
            // Both permissions are already held, so the one-shot fix starts at once; it is
            // delivered to onLocationUpdated.
            startLocation();
        }

    }




    /**
     * Finds the views, sets listeners and builds the GoogleApiClient and helpers. It then takes
     * the screen state from Pref: button enablement from INOUT, and the last-punch labels from
     * INOUTDATE, INOUTTIME, CHECKIN and INOUTADDRESS. It ends by starting CheckInOutStatus when
     * online, and that call may overwrite all of this from the server.
     */
    private void initView(){
        txtvwCurrentAddress = (TextView)findViewById(R.id.txtvwCurrentAddress);
        txtvwCheckAddress = (TextView)findViewById(R.id.txtvwCheckAddress);
        clockingTypeLayout = (LinearLayout)findViewById(R.id.clockingTypeLayout);
        buttonIn = (Button)findViewById(R.id.btnIn);
        buttonOut = (Button)findViewById(R.id.btnOut);
        imageViewProfile = (CircleImageView) findViewById(R.id.profilePic);


        textViewCheckinTime = (TextView) findViewById(R.id.txtvwCheckTime);
        textViewChekinDate = (TextView) findViewById(R.id.txtvwCheckDate);
        textViewCheckIn = (TextView) findViewById(R.id.txtvwCheckStatus);
        txtvwClockingType = (TextView) findViewById(R.id.txtvwClockingType);
        edttxtReason = (EditText) findViewById(R.id.edttxtReason);
        reasonLayout = (LinearLayout) findViewById(R.id.reasonLayout);
        view1 = findViewById(R.id.view1);

        principalLayout = (RelativeLayout) findViewById(R.id.pricipal_layout);

        magicalPermissions = new MagicalPermissions(this, permissions);
        magicalCamera = new MagicalCamera(this, 5, magicalPermissions);

        // Only these three views get this activity as click listener, so onClick receives taps
        // from btnIn, btnOut and clockingTypeLayout.
        clockingTypeLayout.setOnClickListener(this);
        buttonIn.setOnClickListener(this);
        buttonOut.setOnClickListener(this);
        progressUtils = new ProgressUtils(ClockingActivity.this);


        // Built here but connected only in onStart; onStartLocation later replaces this client
        // with a newly built one.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // InOutAction writes "InPunch" on an In punch and "OutPunch" on an Out punch, so this
        // restarts route tracking for a session that is still clocked in. finish() does not return
        // early, so the rest of initView still runs when Play services are missing.
        if (Pref.getString(ClockingActivity.this, PrefKey.LOCATION_START_FLAG).equals("InPunch")) {
            if (!isGooglePlayServicesAvailable()) {
                finish();
            }
            createLocationRequest();
            if (Constant.IS_ROUTE==1){
                startService(new Intent(ClockingActivity.this, LocationUpdateService.class));

            }

        }

        // Initialises Realm with this context and reassigns the field; later Realm work on the
        // main thread in this class uses this instance.
        Realm.init(ClockingActivity.this);
        realm = Realm.getDefaultInstance();


        // Both come from BaseActivity. employeeDetailDataBean may be null, which only chooses the
        // branch for the date label below; EmployeeDetailAPI reads it again.
        loginResp = getUSerData();
        employeeDetailDataBean = getEmployeeData();


        customProgressDialog = new CustomProgressDialog(ClockingActivity.this);

        // INOUT holds the direction of the last punch: "Out" enables only In, "In" enables only
        // Out, and "Both" enables both. The three checks compare against distinct values, so at
        // most one applies, and an empty or other value leaves the buttons as laid out. The same
        // three blocks are repeated after the status and punch replies.
        if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("Out")){
            buttonIn.setBackgroundResource(R.drawable.solid_button);
            buttonIn.setTextColor(Color.WHITE);
            buttonIn.setEnabled(true);
            buttonOut.setEnabled(false);
            buttonOut.setBackgroundResource(R.drawable.stroke_button);
            buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("Both")){
            buttonIn.setBackgroundResource(R.drawable.solid_button);
            buttonIn.setTextColor(Color.WHITE);
            buttonIn.setEnabled(true);
            buttonOut.setEnabled(true);
            buttonOut.setBackgroundResource(R.drawable.solid_button);
            buttonOut.setTextColor(Color.WHITE);
        }

        if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("In")){
            buttonOut.setBackgroundResource(R.drawable.solid_button);
            buttonOut.setTextColor(Color.WHITE);
            buttonOut.setEnabled(true);
            buttonIn.setEnabled(false);
            buttonIn.setBackgroundResource(R.drawable.stroke_button);
            buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Shows the last punch stored in Pref. The date label is overwritten with today's date a
        // few lines below, and CheckInOutStatus may replace all four.
        textViewChekinDate.setText(Pref.getString(ClockingActivity.this, PrefKey.INOUTDATE));
        textViewCheckinTime.setText(Pref.getString(ClockingActivity.this, PrefKey.INOUTTIME));
        textViewCheckIn.setText(Pref.getString(ClockingActivity.this, PrefKey.CHECKIN));
        txtvwCheckAddress.setText(Pref.getString(ClockingActivity.this, PrefKey.INOUTADDRESS));

        if (!Pref.getString(ClockingActivity.this, PrefKey.LAST_LAUNCH_DATE).equals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()))) {

            Date myDate = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
            String formattedDate = df.format(myDate);


        }else {


            if (realm.where(AttendanceOfflineModel.class).findAll().size() > 0) {
                AttendanceOfflineModel attendance = realm.where(AttendanceOfflineModel.class).findFirst();


                Date myDate = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                String formattedDate = df.format(myDate);

            }else {

                if ((Pref.getString(ClockingActivity.this, PrefKey.INOUTTIME).equals("") && Pref.getString(ClockingActivity.this, PrefKey.INOUTDATE).equals("")
                        && Pref.getString(ClockingActivity.this, PrefKey.INOUTDATE).equals("") && Pref.getString(ClockingActivity.this, PrefKey.CHECKIN).equals(""))){



                    Date myDate = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                    String formattedDate = df.format(myDate);

                }
            }

        }

        // Both branches do the same work. They set the date label to today as a two-digit day,
        // short month name and four-digit year, and clear Glide's disk cache on a new thread,
        // because Glide's clearDiskCache must not run on the main thread.
        if (employeeDetailDataBean != null) {

            Calendar currentDateTime = Calendar.getInstance();
            System.out.println("Current time => " + currentDateTime.getTime());
            SimpleDateFormat month_date = new SimpleDateFormat("dd MMM yyyy");
            String newDate = month_date.format(currentDateTime.getTime());

            textViewChekinDate.setText(newDate.toString());


            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(ClockingActivity.this).clearDiskCache();
                }
            }).start();

        }else  {

            Calendar currentDateTime = Calendar.getInstance();
            System.out.println("Current time => " + currentDateTime.getTime());

            SimpleDateFormat month_date = new SimpleDateFormat("dd MMM yyyy");
            String newDate = month_date.format(currentDateTime.getTime());

            textViewChekinDate.setText(newDate);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(ClockingActivity.this).clearDiskCache();
                }
            }).start();
        }


        // The permit-all policy lets this thread do disk and network work without StrictMode
        // penalties. It stays in force after this method, and the Geocoder calls that this class
        // makes from main-thread callbacks run under it.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(ClockingActivity.this)) {

                // Starts the load chain CheckInOutStatus, EmployeeDetailAPI, CheckInOutReason.
                // Without internet none of them runs, so the reason list stays empty.
                CheckInOutStatus obj = new CheckInOutStatus();
                obj.execute();
            } else {

                InternetUtils.showInternetAlert(ClockingActivity.this, false);

            }
        }


    }

    /**
     * Routes taps. btnIn and btnOut share the same flow: the direction of the punch is taken from
     * the INOUT preference in InOutAction, not from which button was pressed.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnIn:
                Log.i("In Punch", "In Punch clicked");
                Log.i("camera enable", "************" + loginResp.getIs_Camera_enable());

                // Only a MainActivity.editRight of 1 may punch. Any other value shows the rights
                // alert, and the break leaves the switch before any punch work.
                if (MainActivity.editRight != 1) {
                    AlertDialog alertDialog = new AlertDialog.Builder(ClockingActivity.this).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    break;
                }

                // With Is_Camera_enable equal to 1 the punch waits for the photo: CameraActivity
                // is started with request code 5, and onActivityResult runs InOutAction once photo
                // bytes are there. Any other value punches at once without an image.
                if (loginResp.getIs_Camera_enable() == 1) {
                    startActivityForResult(new Intent(ClockingActivity.this, CameraActivity.class), 5);
                }else {
                    InOutAction();
                }

                break;
            case R.id.btnOut:
                if (MainActivity.editRight != 1) {
                    AlertDialog alertDialog = new AlertDialog.Builder(ClockingActivity.this).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    break;
                }

                if (loginResp.getIs_Camera_enable() == 1) {
                    startActivityForResult(new Intent(ClockingActivity.this, CameraActivity.class), 5);
                }else {
                    InOutAction();
                }

                break;
            // Opens the reason picker; the chosen name becomes clockingValue.
            case R.id.clockingTypeLayout:

                clockingTypeDialog();

                break;

            // Camera capture for the profile picture. Up to API 19 it asks for return-data in the
            // result; above that it asks the camera to write a full image to a file in a subfolder
            // of Pictures, passed as a FileProvider Uri. The result reaches onActivityResult,
            // which reacts only to CameraActivity.mCameraData.
            case R.id.profilePic:
                if (PermissionUtils.checkExternalStoragePermission(this)) {
                    if (Build.VERSION.SDK_INT <= 19) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra("return-data", true);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        startActivityForResult(intent, REQUEST_TAKE_CAMERA);


                    } else {

                        Intent chooseImageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        mImageCaptureUri = getOutputMediaFileUri(REQUEST_TAKE_CAMERA);
                        chooseImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                        chooseImageIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        try {

                            chooseImageIntent.putExtra("return-data", true);
                            startActivityForResult(chooseImageIntent, REQUEST_TAKE_CAMERA);

                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }


                    }
                } else {
                    PermissionUtils.requestExternalStoragePermission(this);

                }

                break;


        }

    }

    /**
     * Below API 23, or before onRequestPermissionsResult has stored a non-empty map, every
     * permission counts as active; otherwise the stored grant result decides.
     */
    private boolean isActivePermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mapPermissions != null && mapPermissions.size() > 0) {
                return mapPermissions.get(permission);
            }
        }
        return true;
    }

    /**
     * Holds the last permission result; null until the first one arrives.
     */
    Map<String, Boolean> mapPermissions = null;
    /**
     * Hands every permission result to MagicalPermissions, which returns a name-to-granted map,
     * and logs each entry. The map is kept for isActivePermission, and this override does not call
     * super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        mapPermissions = magicalPermissions.permissionResult(requestCode, permissions, grantResults);
        for (String permission : mapPermissions.keySet()) {

            Log.d("PERMISSIONS", permission + " was: " + mapPermissions.get(permission));
        }
    }

    /*IN OUT Action*/
    private void InOutAction() {

        // INOUT selects the branch: "Out" (last punch was out) runs the In punch, and "In" runs
        // the Out punch. Both callers run on the main thread, so runOnUiThread executes each block
        // at once and the flags and Pref are set before SubmitInForm. The first block leaves INOUT
        // at "Out", so the second check fails and only one punch is submitted. "Both" or an empty
        // value matches neither branch, and nothing is sent.
        Log.i("inout status", "***********" + Pref.getString(ClockingActivity.this, PrefKey.INOUT));
        Log.i("Pref InOut", ""+Pref.getString(ClockingActivity.this, PrefKey.INOUT));

        /**************IN PUNCH***********************/
        if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("Out")) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Keeps In enabled and disables Out. INOUT keeps "Out" until an online reply
                    // in CheckInOutAction writes the direction it returns.
                    buttonIn.setBackgroundResource(R.drawable.solid_button);
                    buttonIn.setEnabled(true);
                    buttonOut.setEnabled(false);
                    textViewCheckIn.setText("CLOCKED-IN");

                    Pref.setString(ClockingActivity.this, PrefKey.INOUT, "Out");
                    Pref.setString(ClockingActivity.this, PrefKey.CHECKIN,"CLOCKED-OUT");
                    Log.i("Pref InOut", ""+Pref.getString(ClockingActivity.this, PrefKey.INOUT));
                    Log.i("Pref CHECKIN", ""+Pref.getString(ClockingActivity.this, PrefKey.CHECKIN));

                    buttonOut.setBackgroundResource(R.drawable.stroke_button);
                    buttonIn.setTextColor(Color.WHITE);
                    buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                    if (!isGooglePlayServicesAvailable()) {
                        finish();
                    }
                    // Builds the location request. onStartLocation then replaces and connects the
                    // GoogleApiClient and starts the route service when IS_ROUTE is 1, which the
                    // block below repeats.
                    createLocationRequest();

                    onStartLocation();

                    if (Constant.IS_ROUTE==1){
                        startService(new Intent(ClockingActivity.this, LocationUpdateService.class));
                    }
                    // Lets initView resume tracking on the next launch while clocked in.
                    Pref.setString(ClockingActivity.this, PrefKey.LOCATION_START_FLAG, "InPunch");
                    // CheckInOutAction and the offline path read this to send IOFlage "I".
                    InFLag = true;
                    OutFlag = false;


                }
            });

            // Runs after the block above has set InFLag, because the request builder reads the
            // flags.
            SubmitInForm();

        }

        /***************OUT PUNCH*************************/
        if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("In")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Out punch: Out stays enabled and In is disabled. INOUT keeps "In" until an
                    // online reply replaces it.
                    buttonOut.setEnabled(true);
                    buttonIn.setEnabled(false);
                    textViewCheckIn.setText("CLOCKED-OUT");
                    buttonOut.setBackgroundResource(R.drawable.solid_button);

                    Pref.setString(ClockingActivity.this, PrefKey.INOUT, "In");
                    Pref.setString(ClockingActivity.this, PrefKey.CHECKIN,"CLOCKED-IN");
                    Log.i("Pref InOut", ""+Pref.getString(ClockingActivity.this, PrefKey.INOUT));
                    Log.i("Pref CHECKIN", ""+Pref.getString(ClockingActivity.this, PrefKey.CHECKIN));

                    buttonIn.setBackgroundResource(R.drawable.stroke_button);
                    buttonOut.setTextColor(Color.WHITE);
                    buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


                    if (OutFlag) {
                        InFLag = false;
                        OutFlag = true;
                        Pref.setString(ClockingActivity.this, PrefKey.LOCATION_START_FLAG, "OutPunch");
                    }
                    else {
                        InFLag = false;
                        OutFlag = true;
                        Pref.setString(ClockingActivity.this, PrefKey.LOCATION_START_FLAG, "OutPunch");
                    }

                    // Removes fused-location updates if the client is connected, and stops the
                    // route service when IS_ROUTE is 1. LOCATION_START_FLAG "OutPunch" keeps
                    // initView from starting it again.
                    onStopLocation();
                }
            });

            // Same submission as the In punch, now with OutFlag true, so IOFlage is "O".
            SubmitInForm();


        }


    }

    /**
     * Returns from CameraActivity and from the profile-photo camera intents all take the same
     * path; the request code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.i("resultCode", "**********" + resultCode);

        // Frees the native pixels of the previous photo before a new one is decoded; the field is
        // nulled so no recycled bitmap is drawn.
        if (mCameraBitmap != null) {
            mCameraBitmap.recycle();
            mCameraBitmap = null;
        }

        Log.i("returnValue","*************"+CameraActivity.mCameraData);


        // The result code is ignored. The static CameraActivity.mCameraData alone decides whether
        // a punch follows; it is cleared once it has been read.
        if (CameraActivity.mCameraData!=null) {

            Matrix matrix = new Matrix();
            // A -90 degree rotation turns the image a quarter turn counter-clockwise and swaps its
            // sides, so a 1280x720 capture becomes 720x1280 in the uploaded copy.
            matrix.postRotate(-90);

            mCameraBitmap = BitmapFactory.decodeByteArray(CameraActivity.mCameraData, 0,
                    CameraActivity.mCameraData.length);
            // Clearing the static buffer right after decoding keeps a later return to this
            // activity from submitting the same photo twice.
            CameraActivity.mCameraData = null;

            // The uploaded image is rotated; the preview shows the decoded one
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(mCameraBitmap, mCameraBitmap.getWidth(), mCameraBitmap.getHeight(), true);
            // Scaling to the same width and height only copies the bitmap; createBitmap then
            // applies the rotation matrix with filtering.
            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            // Encodes in the format chosen by Util.getFormat, then as Base64. imageFileBase
            // becomes the ImageName property of the next online punch and is cleared after a
            // successful insert.
            byte[] bitmapByteArray = ConvertSimpleImage.bitmapToBytes(rotatedBitmap, Util.getFormat(ClockingActivity.this));
            imageFileBase = ConvertSimpleImage.bytesToStringBase64(bitmapByteArray);

            imageViewProfile.setImageBitmap(mCameraBitmap);

            updateFLag = true;
            // The reason text is captured only on this photo path; on the direct punch path
            // reasonValue keeps its earlier value.
            reasonValue = edttxtReason.getText().toString().trim();

            // The punch is submitted only after imageFileBase and reasonValue are set, because
            // CheckInOutAction reads both while building the request.
            InOutAction();

        }

    }

    /**
     * The toolbar home arrow behaves like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem itemToast) {
        if (itemToast.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(itemToast);
    }


    /**
     * Builds a new untitled dialog on each call and keeps it in the dialog field, which the
     * adapter's row listener dismisses after a pick. Touching outside does not close it; only a
     * row or the close button does.
     */
    public void clockingTypeDialog() {
        dialog = new Dialog(ClockingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_clocking_type);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog_ListView = (ListView) dialog.findViewById(R.id.dialoglist);

        // A new adapter over the shared reason list. It uses the application context for row
        // inflation, while the dialog itself uses the activity.
        adapter = new CustomAdapter(checkInOutReasonList, getApplicationContext());
        dialog_ListView.setAdapter(adapter);

        Button btnclose = (Button) dialog.findViewById(R.id.btnClose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Shows one reason name per row. A tap copies the name into clockingValue and the type label,
     * closes the dialog, and shows the free-text reason field only for "Others" or "Other".
     */
    public class CustomAdapter extends ArrayAdapter<CheckInOutReasonModel.DataBean> implements View.OnClickListener {

        private ArrayList<CheckInOutReasonModel.DataBean> dataSet;
        Context mContext;

        private class ViewHolder {
            TextView txtName;

        }
        private int lastPosition = -1;



        /**
         * The list goes to ArrayAdapter as it is, so getItem reads the same list that
         * CheckInOutReason refills.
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

            }
        }

        /**
         * Standard view-holder pattern: one TextView lookup per inflated row, cached in the row's
         * tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
             final CheckInOutReasonModel.DataBean dataModel = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            final ViewHolder viewHolder; // view lookup cache stored in tag

            // Inflates and caches the TextView only for new rows; recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {

                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.row_reason_item, parent, false);
                viewHolder.txtName = (TextView) convertView.findViewById(R.id.txtvwReason);

                viewHolder.txtName.setTextColor(Color.BLACK);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.txtName.setText(dataModel.getReason_Name());

            // The listener set on this line is replaced by the one set below; of these two lines,
            // only the position tag remains in effect.
            viewHolder.txtName.setOnClickListener(this);
            viewHolder.txtName.setTag(position);

            // Bound to this call's dataModel, so a recycled row gets a listener for the item it
            // now shows.
            viewHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clockingValue = dataModel.getReason_Name();
                    dialog.dismiss();
                    txtvwClockingType.setText(clockingValue);
                    // Exact, case-sensitive match: "Others" and "Other" show the reason field and
                    // its divider, while "other" or any other name hides them.
                    if (clockingValue.equals("Others")||clockingValue.equals("Other")){
                        reasonLayout.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                    }else {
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
     * Returns true only for ConnectionResult.SUCCESS. Any other status shows the Play services
     * error dialog with request code 0 and returns false, and callers then call finish().
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (ConnectionResult.SUCCESS == status) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            return false;
        }
    }

    /**
     * High accuracy, with both interval and fastest interval at 30 seconds, so updates are neither
     * requested nor accepted more often than every 30 s.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Offers camera or gallery. Item 0 launches the camera, with return-data below API 19 and a
     * FileProvider output Uri from API 19 on. Any other item opens the gallery picker with
     * REQUEST_PICK_GALLERY.
     */
    private void imageChooser() {
        final String[] items = new String[]{"Camera", "Gallery"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select From");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                if (item == 0) {
                    if (Build.VERSION.SDK_INT < 19) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra("return-data", true);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        startActivityForResult(intent, REQUEST_TAKE_CAMERA);
                    } else {
                        Intent chooseImageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        mImageCaptureUri = getOutputMediaFileUri(REQUEST_TAKE_CAMERA);
                        chooseImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                        chooseImageIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        try {
                            chooseImageIntent.putExtra("return-data", true);
                            startActivityForResult(chooseImageIntent, REQUEST_TAKE_CAMERA);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_PICK_GALLERY);
                }
            }
        });
        builder.create().show();
    }

    /**
     * Records the chosen path in newFilePath and wraps it as a Uri; only REQUEST_TAKE_CAMERA
     * produces a file.
     */
    public Uri getOutputMediaFileUri(int type) {
        newFilePath = getOutputMediaFile(type).getAbsolutePath();
        return convertFileToURI(this, new File(newFilePath));
    }

    /**
     * FileProvider throws IllegalArgumentException when the file lies outside the provider's
     * configured paths; the catch then falls back to a plain file Uri.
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
     * Builds a path in a subfolder of the public Pictures directory named IMG_ plus a
     * yyyyMMdd_HHmmss timestamp plus .jpg. mkdir creates only the last directory level. Two
     * captures in the same second get the same name, and any type other than REQUEST_TAKE_CAMERA
     * yields null.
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
     * Compresses to JPEG at quality 60, then Base64 with DEFAULT flags, which wraps the text with
     * a line break every 76 characters.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Decodes the file at path and encodes it like the Bitmap overload; when the file is missing,
     * the stream stays null after the stack trace is printed.
     */
    private String encodeImage(String path) {
        File imagefile = new File(path);
        FileInputStream fis;
        try {
            fis = new FileInputStream(imagefile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fis = null;
        }
        Bitmap bm = BitmapFactory.decodeStream(fis);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Asks the CheckINOUT SOAP action for the employee's latest punch, then updates Pref, labels
     * and buttons from the reply. onPreExecute builds the request on the main thread from
     * loginResp, doInBackground sends it, and onPostExecute parses it.
     */
    class CheckInOutStatus extends AsyncTask<String, String, String> {

        String result = "";
        SoapObject request;

        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/", "CheckINOUT");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("CmpID");
            pi1.setValue(loginResp.getCmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);


        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                SoapRequest req = new SoapRequest();
                // The endpoint is the MAINURL preference followed by AppConstant.URL. Any
                // exception leaves result as the empty string, which makes the JSONObject
                // constructor below throw JSONException.
                result = req.remotereq(Pref.getString(ClockingActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/CheckINOUT");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * A JSONException is shown in a message box, and EmployeeDetailAPI is started after the
         * catch in either case.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.d("TAG", "CheckInOutStatus result********: " + result);

            try {

                JSONObject jsonObj = new JSONObject(result);
                boolean status = jsonObj.getBoolean("status");
                String msg = jsonObj.getString("msg");
                // The raw status is read before Gson maps the full payload; a false status only
                // sets INOUT to "Out".
                if (status == true) {

                    Gson userDataGson = new GsonBuilder().create();
                    CheckInOutStatusModel checkInOutStatusModel = userDataGson.fromJson(result, CheckInOutStatusModel.class);
                    if (checkInOutStatusModel.isStatus()) {

                        if (!(checkInOutStatusModel.isStatus())) {

                            Date index = Calendar.getInstance().getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                            final String formattedDate = sdf.format(index);

                            AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                    checkInOutStatusModel.getMsg());

                        } else {

                            // The location text has to be non-null and non-empty before the split
                            // below.
                            if (checkInOutStatusModel.getData().getLocation() != null && !checkInOutStatusModel.getData().getLocation().equals("")) {
                                if (checkInOutStatusModel.getData().getLocation().length() > 0) {
                                    // Location arrives as "<In|Out>:<address>", so part 1 is the
                                    // shown address, empty for a punch without one. A value
                                    // without ':' makes index 1 throw.
                                    String locationParts[] = checkInOutStatusModel.getData().getLocation().split(":", -1);
                                    txtvwCheckAddress.setText(locationParts[1]);
                                    if (locationParts[0].trim().equals("In")) {
                                        Pref.setString(ClockingActivity.this, PrefKey.INOUT, "In");
                                    } else
                                        Pref.setString(ClockingActivity.this, PrefKey.INOUT, "Out");

                                    // The INOUT written just above is then replaced by "Both". A
                                    // reply that carries a location therefore enables both
                                    // buttons, unless In_Out_Flag below sets a direction.
                                    Pref.setString(ClockingActivity.this, PrefKey.INOUTADDRESS, locationParts[1]);

                                    Pref.setString(ClockingActivity.this, PrefKey.INOUT, "Both");

                                }
                            }

                            if(checkInOutStatusModel.getData().getIO_Datetime()!=null) {
                                if (checkInOutStatusModel.getData().getIO_Datetime().length() > 0) {


                                    String dateTime = checkInOutStatusModel.getData().getIO_Datetime();
                                    String start = "(";
                                    String end = ")";

                                    // Takes the text between the first "(" and the first ")", so
                                    // "/Date(123)/" yields "123", which convertDate reads as
                                    // milliseconds since the epoch. A value with no ")" makes
                                    // substring throw.
                                    String convertedvalue = dateTime.substring(dateTime.indexOf(start) + 1, dateTime.indexOf(end));

                                    String convertedDate = convertDate(convertedvalue, "EEE, MMMM dd, yyyy");
                                    // Uses android.text.format.DateFormat in the device time zone.
                                    // "HH" is the 24-hour field, so 14:05 shows as "14:05 PM" and
                                    // 09:30 as "09:30 AM".
                                    String convertedTime = convertDate(convertedvalue, "HH:mm a");
                                    textViewCheckinTime.setText(convertedTime);
                                    textViewChekinDate.setText(convertedDate);

                                    Log.i("date extracted", "" + convertedDate);
                                    Log.i("time extracted", "" + convertedTime);


                                    // Saved so initView can show this punch on the next launch
                                    // before any network reply.
                                    Pref.setString(ClockingActivity.this, PrefKey.INOUTTIME, convertedTime);
                                    Pref.setString(ClockingActivity.this, PrefKey.INOUTDATE, convertedDate);

                                }
                            }
                            // Applied after the location block, so when present it decides the
                            // final INOUT. "I" means the last punch was In, and any other
                            // non-empty value counts as Out.
                            if(checkInOutStatusModel.getData().getIn_Out_Flag()!=null) {
                                if (checkInOutStatusModel.getData().getIn_Out_Flag().length() > 0) {
                                    if (checkInOutStatusModel.getData().getIn_Out_Flag().equals("I")) {
                                        Pref.setString(ClockingActivity.this, PrefKey.INOUT, "In");
                                        Pref.setString(ClockingActivity.this, PrefKey.CHECKIN, "CLOCKED-IN");
                                        textViewCheckIn.setText("CLOCKED-IN");

                                    } else {
                                        Pref.setString(ClockingActivity.this, PrefKey.INOUT, "Out");
                                        Pref.setString(ClockingActivity.this, PrefKey.CHECKIN, "CLOCKED-OUT");
                                        textViewCheckIn.setText("CLOCKED-OUT");
                                    }
                                }
                            }

                            // Same mapping from INOUT to button state as in initView, now using
                            // the value this reply left in Pref.
                            if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("Out")){
                                buttonIn.setBackgroundResource(R.drawable.solid_button);
                                buttonIn.setTextColor(Color.WHITE);
                                buttonIn.setEnabled(true);
                                buttonOut.setEnabled(false);
                                buttonOut.setBackgroundResource(R.drawable.stroke_button);
                                buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            }

                            if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("Both")){
                                buttonIn.setBackgroundResource(R.drawable.solid_button);
                                buttonIn.setTextColor(Color.WHITE);
                                buttonIn.setEnabled(true);
                                buttonOut.setEnabled(true);
                                buttonOut.setBackgroundResource(R.drawable.solid_button);
                                buttonOut.setTextColor(Color.WHITE);
                            }

                            if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("In")){
                                buttonOut.setBackgroundResource(R.drawable.solid_button);
                                buttonOut.setTextColor(Color.WHITE);
                                buttonOut.setEnabled(true);
                                buttonIn.setEnabled(false);
                                buttonIn.setBackgroundResource(R.drawable.stroke_button);
                                buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            }

                            // The progress dialog is dismissed only on this success path.
                            customProgressDialog.dismiss();

                        }

                    } else {

                        Date index = Calendar.getInstance().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                        final String formattedDate = sdf.format(index);

                        AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                checkInOutStatusModel.getMsg());
                    }

                } else {

                    Date index = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                    final String formattedDate = sdf.format(index);

                    // A false status only sets the preference; the buttons keep the state initView
                    // gave them until the screen is built again.
                    Pref.setString(ClockingActivity.this, PrefKey.INOUT, "Out");

                }
            } catch (JSONException e) {
                e.printStackTrace();

                Date index = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                final String formattedDate = sdf.format(index);
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            }


            // Second link of the load chain.
            EmployeeDetailAPI obj = new EmployeeDetailAPI();
            obj.execute();
        }

    }

    /**
     * Calls the EmployeeDetails SOAP action and caches the returned employee data in Pref under
     * EMPLOYEEDATA. When password validation is on, it converts the password expiry day and today
     * to milliseconds, then starts CheckInOutReason.
     */
    class EmployeeDetailAPI extends AsyncTask<String, String, String> {

        String result = "";
        SoapObject request;

        protected void fonPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "EmployeeDetails");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("CmpID");
            pi1.setValue(loginResp.getCmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("EmpCode");
            pi2.setValue(loginResp.getAlpha_Emp_Code());
            pi2.setType(String.class);
            request.addProperty(pi2);

            Log.i("empdetail request", "" + request.toString());

        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                SoapRequest req = new SoapRequest();
                result = req.remotereq(Pref.getString(ClockingActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/EmployeeDetails");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Set by the expiry check: today and the password expiry day, both at midnight, in
         * milliseconds.
         */
        long currentTimeInMs;
        long changePasswordtimeInMs;

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();

            Log.d("TAG", "EmployeeDetailAPI result: " + result);

            try {

                // Unquotes an array that the service returns as a string: "data":"[{...}]" becomes
                // "data":{...}, because removing "[ and ]" drops both the quotes and the brackets.
                // Every such pair in the whole payload is removed, not only the one around data.
                String result1 = result.replace("\"[", "");
                String result2 = result1.replace("]\"", "");
                System.out.println(result2);

                JSONObject jsonObj = new JSONObject(result2);
                boolean status = jsonObj.getBoolean("status");
                String msg = jsonObj.getString("msg");
                if (status == true) {

                    Gson userDataGson = new GsonBuilder().create();
                    employeeDetailResponseModel = userDataGson.fromJson(result2, EmployeeDetailResponseModelDummy.class);
                    if (employeeDetailResponseModel.isStatus()) {

                        // Stores the fresh employee data under EMPLOYEEDATA;
                        // employeeDetailDataBean itself is not reassigned here.
                        Pref.setCustomObject(ClockingActivity.this,PrefKey.EMPLOYEEDATA, employeeDetailResponseModel.getData());



                        // The validation flag is read from the bean loaded in initView, while the
                        // expiry date comes from this reply.
                        if (employeeDetailDataBean.getPasswordEnableValidation() == 1) {

                            String chaneddate = employeeDetailResponseModel.getData().getPassExpireDate();
                            SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                            // Formatting today and parsing it back with the same dd/MM/yyyy
                            // pattern cuts the time to midnight. Both millisecond values therefore
                            // compare whole days, so an expiry on the current day gives two equal
                            // values.
                            String currentdate =  dateformat.format(new Date());

                            Log.i("expire date",""+chaneddate);
                            Log.i("current date",""+currentdate);

                            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                            try {

                                Date changedate = f.parse(chaneddate);
                                Date cureentDate = f.parse(currentdate);
                                changePasswordtimeInMs = changedate.getTime();
                                currentTimeInMs = cureentDate.getTime();

                                System.out.println("Expire Date in milli :: " + changePasswordtimeInMs);
                                System.out.println("Current Date in milli :: " + currentTimeInMs);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }

                    } else {

                        AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                employeeDetailResponseModel.getMsg());
                    }

                } else {
                    AlertUtils.messageBox(ClockingActivity.this, getResources().getString(R.string.app_name), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                customProgressDialog.dismiss();
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            }

            // Third link of the chain, started after the catch.
            CheckInOutReason obj = new CheckInOutReason();
            obj.execute();
        }
    }

    /**
     * Loads the company's reasons from GetReason into checkInOutReasonList; this is the last link
     * of the chain started in initView.
     */
    class CheckInOutReason extends AsyncTask<String, String, String> {

        String result = "";
        SoapObject request;

        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/", "GetReason");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("ReasonType");
            pi1.setValue("MA");
            pi1.setType(String.class);
            request.addProperty(pi1);

            Log.i("Reason request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                SoapRequest req = new SoapRequest();
                result = req.remotereq(Pref.getString(ClockingActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetReason");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.d("TAG", "Reason result********: " + result);

            try {

                JSONObject jsonObj = new JSONObject(result);
                // The reply is checked twice, first the raw status flag and then the mapped
                // model's status. Each failure shows the service message, and a reply without
                // status or msg lands in the JSONException handler.
                boolean status = jsonObj.getBoolean("status");
                String msg = jsonObj.getString("msg");
                if (status == true) {

                    Gson userDataGson = new GsonBuilder().create();
                    CheckInOutReasonModel userdata = userDataGson.fromJson(result, CheckInOutReasonModel.class);
                    if (userdata.isStatus()) {

                        if (userdata.isStatus()) {

                            // Clear followed by addAll keeps the same list object, so adapters
                            // built from it see the new entries.
                            checkInOutReasonList.clear();
                            checkInOutReasonList.addAll(userdata.getData());

                            customProgressDialog.dismiss();

                        } else {

                            Date index = Calendar.getInstance().getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                            final String formattedDate = sdf.format(index);

                            AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                    userdata.getMsg());

                        }

                    } else {

                        Date index = Calendar.getInstance().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                        final String formattedDate = sdf.format(index);

                        AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                userdata.getMsg());
                    }

                } else {

                    Date index = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                    final String formattedDate = sdf.format(index);

                    AlertUtils.messageBox(ClockingActivity.this, getResources().getString(R.string.app_name), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();

                Date index = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                final String formattedDate = sdf.format(index);
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            }

        }

    }

    /**
     * Sends one online punch to AttendanceInsert. onPreExecute builds the request on the main
     * thread, including a Geocoder lookup of Constant.CURRENT_LATITUDE and CURRENT_LONGITUDE.
     * onPostExecute turns the "direction-time-date" reply into labels, Pref values and button
     * state.
     */
    class CheckInOutAction extends AsyncTask<String, String, String> {

        String result = "";
        SoapObject request;

        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute already runs on the main thread, so runOnUiThread shows the dialog at
            // once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    customProgressDialog.show();
                }
            });
            request = new SoapObject("http://tempuri.org/", "AttendanceInsert");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("CmpID");
            pi1.setValue(loginResp.getCmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            Date myDate = Calendar.getInstance().getTime();
            // ForDate carries only the device time of day in 24-hour form, such as 14:05:09; no
            // date part is sent.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            String formattedDate = df.format(myDate);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("ForDate");
            pi2.setValue(formattedDate);
            pi2.setType(String.class);
            request.addProperty(pi2);

            String ioFlag = "";

            if (InFLag) {
                ioFlag = "I";

            }
            if (OutFlag) {
                ioFlag = "O";
            }
            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("IOFlage");
            pi3.setValue(ioFlag);
            pi3.setType(String.class);
            request.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("Reason");
            // Sent as "<type> - <reason>", for example "Others - Traffic". A value never set is
            // joined as the text null, giving "null - null" when neither was chosen.
            pi4.setValue(clockingValue + " - " + reasonValue);
            pi4.setType(String.class);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("IMEINO");
            // getIMEI is provided by BaseActivity.
            pi5.setValue(getIMEI(ClockingActivity.this));
            pi5.setType(String.class);
            request.addProperty(pi5);

            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("Latitude");
            // String.valueOf never returns null, and a number always renders to at least one
            // character, so both checks pass and the coordinate is always sent as its decimal
            // text.
            if (String.valueOf(Constant.CURRENT_LATITUDE) != null) {
                if (String.valueOf(Constant.CURRENT_LATITUDE).length() > 0) {

                    pi6.setValue(String.valueOf(Constant.CURRENT_LATITUDE));
                }
            } else {
                pi6.setValue("");
            }
            pi6.setType(String.class);
            request.addProperty(pi6);

            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("Longitude");
            if (String.valueOf(Constant.CURRENT_LONGITUDE) != null) {
                if (String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {

                    pi7.setValue(String.valueOf(Constant.CURRENT_LONGITUDE));
                }
            }
            pi7.setType(String.class);
            request.addProperty(pi7);

            Geocoder geocoder;
            Locale addressLocale = Locale.getDefault();
            geocoder = new Geocoder(ClockingActivity.this, addressLocale);

            if (String.valueOf(Constant.CURRENT_LATITUDE).length() > 0) {
                if (String.valueOf(Constant.CURRENT_LONGITUDE).length() > 0) {
                    try {
                        // One result is requested. Only its first address line goes into the
                        // request, while stringAddress keeps the comma-joined form. Without a
                        // feature name the result reads
                        // "<line>,<city>,<state>,<country>,,<postal>", with an empty slot before
                        // the postal code.
                        List<Address> addressList = geocoder.getFromLocation(Constant.CURRENT_LATITUDE, Constant.CURRENT_LONGITUDE, 1);
                        if (addressList != null && addressList.size() > 0) {
                            address = addressList.get(0).getAddressLine(0);
                            String city = addressList.get(0).getLocality();
                            String state = addressList.get(0).getAdminArea();
                            String country = addressList.get(0).getCountryName();
                            String postalCode = addressList.get(0).getPostalCode();
                            String knownName = addressList.get(0).getFeatureName();
                            if (knownName == null || knownName.equals("")) {
                                stringAddress = address + "," + city + "," + state + "," + country + ",," + postalCode;

                            } else {
                                stringAddress = knownName + "," + address + "," + city + "," + state + "," + country + "," + postalCode;

                            }
                        }
                    } catch (IOException e) {
                        // The alert is raised from onPreExecute, so it shows while the request
                        // still goes out, and address keeps its previous value.
                        AlertUtils.messageBox(ClockingActivity.this, "No Location!!!", e.getMessage());
                        stringAddress = "";
                    }


                }
            }


            String add = address;
            if (add != null && add.length() > 0) {
                // Double quotes become spaces, so Block "B" is sent as Block  B  with the quote
                // marks turned into blanks.
                String userAddress = address.replace("\"", " ");
                add = userAddress;
            } else {
                add = "";
            }
            addressAPI = add;


            PropertyInfo pi8 = new PropertyInfo();
            pi8.setName("Address");
            pi8.setValue(add);
            pi8.setType(String.class);
            request.addProperty(pi8);

            // With the camera disabled, ImageName is sent as null even if a photo is still held.
            if (loginResp.getIs_Camera_enable() == 0) {
                imageFileBase = null;
            }
            PropertyInfo pi9 = new PropertyInfo();
            pi9.setName("ImageName");
            pi9.setValue(imageFileBase);
            pi9.setType(String.class);
            request.addProperty(pi9);


            Log.i("InOut request params:", "" + request.toString());

        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                SoapRequest req = new SoapRequest();
                result = req.remotereq(Pref.getString(ClockingActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceInsert");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    customProgressDialog.dismiss();
                }
            });

            Log.d("TAG", "loginResult: " + result);

            try {

                // An empty or malformed reply throws JSONException here and is reported in a
                // message box; labels and Pref stay unchanged.
                JSONObject jsonObj = new JSONObject(result);
                boolean status = jsonObj.getBoolean("status");
                String msg = jsonObj.getString("msg");
                if (status == true) {

                    Gson userDataGson = new GsonBuilder().create();
                    AttendanceInsert attendanceInsert = userDataGson.fromJson(result, AttendanceInsert.class);
                    if (attendanceInsert.isStatus()) {

                        // Photo data is cleared only after a successful insert, so a failed punch
                        // keeps the image for the next attempt.
                        imagePath = "";
                        imageFileBase = null;

                        if (attendanceInsert.isStatus()) {
                            // The data field is split on "-" into direction, time and date, so
                            // "In-18:30:00-<dd/MM/yyyy>" gives "In", "18:30:00" and the date. Any
                            // extra "-" in the text adds more parts.
                            String result2[] = attendanceInsert.getData().split("-");
                            if (result2.length > 1) {

                                if (result2[0].equals("In")) {
                                    textViewCheckIn.setText("CLOCKED-IN");

                                    Pref.setString(ClockingActivity.this, PrefKey.CHECKIN,"CLOCKED-IN");
                                } else {
                                    textViewCheckIn.setText("CLOCKED-OUT");

                                    Pref.setString(ClockingActivity.this, PrefKey.CHECKIN,"CLOCKED-OUT");
                                }


                                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMMM dd, yyyy");


                                // The time is read with the 12-hour pattern hh and written with
                                // 24-hour HH plus the marker. SimpleDateFormat is lenient by
                                // default, so "18:30:00" parses as 18:30 and is shown as "18:30
                                // PM".
                                SimpleDateFormat inputFormatTime = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat outputFormatTime = new SimpleDateFormat("HH:mm a");


                                String monthTime = null;
                                Date d = inputFormatTime.parse(result2[1]);
                                monthTime = outputFormatTime.format(d);

                                textViewCheckinTime.setText(monthTime);

                                String monthNum = null;
                                Date d1 = inputFormat.parse(result2[2]);
                                monthNum = outputFormat.format(d1);


                                textViewChekinDate.setText(monthNum);

                                // INOUT takes the first part exactly as returned, so only "In" and
                                // "Out" match the button blocks below.
                                Pref.setString(ClockingActivity.this, PrefKey.INOUT, result2[0]);
                                Pref.setString(ClockingActivity.this, PrefKey.INOUTTIME, textViewCheckinTime.getText().toString());
                                Pref.setString(ClockingActivity.this, PrefKey.INOUTDATE, textViewChekinDate.getText().toString());
                                // addressAPI holds the address that was sent with this punch.
                                Pref.setString(ClockingActivity.this, PrefKey.INOUTADDRESS, addressAPI);

                                // Same INOUT-to-button mapping as initView, applied to the
                                // direction just returned.
                                if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("Out")) {
                                    buttonIn.setBackgroundResource(R.drawable.solid_button);
                                    buttonIn.setTextColor(Color.WHITE);
                                    buttonIn.setEnabled(true);
                                    buttonOut.setEnabled(false);
                                    buttonOut.setBackgroundResource(R.drawable.stroke_button);
                                    buttonOut.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                }

                                if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("Both")) {
                                    buttonIn.setBackgroundResource(R.drawable.solid_button);
                                    buttonIn.setTextColor(Color.WHITE);
                                    buttonIn.setEnabled(true);
                                    buttonOut.setEnabled(true);
                                    buttonOut.setBackgroundResource(R.drawable.solid_button);
                                    buttonOut.setTextColor(Color.WHITE);
                                }

                                if (Pref.getString(ClockingActivity.this, PrefKey.INOUT).equals("In")) {
                                    buttonOut.setBackgroundResource(R.drawable.solid_button);
                                    buttonOut.setTextColor(Color.WHITE);
                                    buttonOut.setEnabled(true);
                                    buttonIn.setEnabled(false);
                                    buttonIn.setBackgroundResource(R.drawable.stroke_button);
                                    buttonIn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                }
                            }
                        } else {

                            AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                    attendanceInsert.getMsg());

                        }

                    } else {

                        AlertUtils.messageBox(ClockingActivity.this, getResources().getString(R.string.app_name), msg);
                    }

                } else {

                    AlertUtils.messageBox(ClockingActivity.this, getResources().getString(R.string.app_name), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            } catch (ParseException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            }

        }

    }

    /*Offline Action*/
    class CheckInOutActionOffline extends AsyncTask<String, String, String> {

        String result = "";
        SoapObject request;
        String Json = "";

        /**
         * Carries the JSON array of queued punches that showSnack builds to the
         * AttendanceInsertOffline action; a confirmed success deletes every queued
         * AttendanceOfflineModel row.
         */
        public CheckInOutActionOffline(String s) {
            Json = s;
        }


        protected void onPreExecute() {
            super.onPreExecute();

            // loginResp can still be null here, because checkConnection runs in onCreate before
            // initView loads it.
            if (loginResp == null) {
                loginResp = getUSerData();

            }

            request = new SoapObject("http://tempuri.org/", "AttendanceInsertOffline");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("CmpID");
            pi1.setValue(loginResp.getCmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            // The regex "\\\\" matches one backslash, so every backslash is removed. org.json
            // writes "/" as "\/", and "a\/b" becomes "a/b"; backslashes that escape quotes inside
            // values are removed as well.
            Json = Json.replaceAll("\\\\", "");


            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("strAttendance");
            pi2.setValue(Json);
            pi2.setType(String.class);
            request.addProperty(pi2);


            Log.d("TAG", "punch realm: " + request.toString());

        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                SoapRequest req = new SoapRequest();
                result = req.remotereq(Pref.getString(ClockingActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceInsertOffline");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.d("TAG", "punch realm: " + result);

            try {

                // An empty reply, as left by a failed request, throws JSONException here, and the
                // rows stay queued.
                JSONObject jsonObj = new JSONObject(result);
                boolean status = jsonObj.getBoolean("status");
                String msg = jsonObj.getString("msg");
                if (status == true) {

                    Gson userDataGson = new GsonBuilder().create();
                    CommonResponse userData = userDataGson.fromJson(result, CommonResponse.class);

                    // Rows are deleted inside the alert's button callback, so they stay in Realm
                    // until that button is pressed and only if the mapped status is true.
                    AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.syn_completed), getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    if (userData.isStatus()) {

                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {

                                                // Deletes every queued punch row, including any
                                                // stored after the JSON was built.
                                                RealmResults<AttendanceOfflineModel> results = realm.where(AttendanceOfflineModel.class).findAll();

                                                // Delete all
                                                results.deleteAllFromRealm();

                                            }
                                        });
                                    } else {

                                        AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                                userData.getMsg());
                                    }

                                }
                            });

                } else {

                    AlertUtils.messageBox(ClockingActivity.this, getResources().getString(R.string.app_name), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            }
        }

    }

    /**
     * Sends UpdateEmployeeDetails with only EmpID, CmpID and the current imageFileBase as strImage
     * filled in; every contact field goes out as an empty string, and the reply message is shown
     * as a toast.
     */
    class EmployeeDetailUpdateAPI extends AsyncTask<String, String, String> {

        String result = "";
        SoapObject request;

        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "UpdateEmployeeDetails");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("CmpID");
            pi1.setValue(loginResp.getCmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("Address");
            pi2.setValue("");
            pi2.setType(String.class);
            request.addProperty(pi2);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("City");
            pi3.setValue("");
            pi3.setType(String.class);
            request.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("Pincode");
            pi4.setValue("");
            pi4.setType(String.class);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("State");
            pi5.setValue("");
            pi5.setType(String.class);
            request.addProperty(pi5);

            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("PhoneNo");
            pi6.setValue("");
            pi6.setType(String.class);
            request.addProperty(pi6);

            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("MobileNo");
            pi7.setValue("");
            pi7.setType(String.class);
            request.addProperty(pi7);

            PropertyInfo pi8 = new PropertyInfo();
            pi8.setName("Email");
            pi8.setValue("");
            pi8.setType(String.class);
            request.addProperty(pi8);

            PropertyInfo pi9 = new PropertyInfo();
            pi9.setName("strImage");
            pi9.setValue(imageFileBase);
            pi9.setType(String.class);
            request.addProperty(pi9);

            Log.i("request updateEmp", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                SoapRequest req = new SoapRequest();
                result = req.remotereq(Pref.getString(ClockingActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/UpdateEmployeeDetails");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();

            Log.d("TAG", "update employee result: " + result);

            try {

                JSONObject jsonObj = new JSONObject(result);
                boolean status = jsonObj.getBoolean("status");
                String msg = jsonObj.getString("msg");
                if (status == true) {

                    Gson userDataGson = new GsonBuilder().create();
                    CommonResponse userData = userDataGson.fromJson(result, CommonResponse.class);
                    if (userData.isStatus()) {
                        Toast.makeText(ClockingActivity.this, "" + userData.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ClockingActivity.this, userData.getMsg(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    AlertUtils.messageBox(ClockingActivity.this, getResources().getString(R.string.app_name), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Receives the one-shot SmartLocation fix, stores it as mCurrentLocation and shows its first
     * address line. A failed lookup shows an alert and leaves the label empty.
     */
    @Override
    public void onLocationUpdated(final Location location) {
        ConnectivityReceiver.isConnected();

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(ClockingActivity.this, Locale.getDefault());
        String address = "";
        if (location != null) {
            mCurrentLocation = location;

            // String.valueOf of a double is never empty, so for a non-null fix these checks always
            // pass.
            if (mCurrentLocation != null)
                if (String.valueOf(mCurrentLocation.getLatitude()).length() > 0) {
                    if (String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {
                        try {
                            // Runs on the main thread; once initView has run, the permit-all
                            // StrictMode policy covers this network lookup.
                            addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
                            address = addresses.get(0).getAddressLine(0);
                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();

                            // stringAddress keeps the comma-joined form for the other paths; only
                            // the first line is displayed here.
                            if (knownName == null || knownName.equals("")) {
                                stringAddress = address + "," + city + "," + state + "," + country + ",," + postalCode;
                            } else {
                                stringAddress = knownName + "," + address + "," + city + "," + state + "," + country + "," + postalCode;
                            }

                        } catch (IOException e) {
                            AlertUtils.messageBox(ClockingActivity.this, "GSPC failed", e.getMessage());
                            stringAddress = "";
                        }


                    } else {
                        address = "";
                    }
                } else {
                    address = "";
                }
        } else {
            address = "";
        }


        // Quotes become spaces before display, as in the request address.
        if (address.length() > 0) {
            String add = address.replace("\"", " ");
            txtvwCurrentAddress.setText(add);

        } else {

            txtvwCurrentAddress.setText("");
        }
    }


    @Override
    public void onGeofenceTransition(TransitionGeofence geofence) {
    }

    @Override
    public void onActivityUpdated(DetectedActivity detectedActivity) {
    }

    /**
     * Each connectivity change runs showSnack again: the punch-queue upload when connected, or the
     * login-date refresh when not.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        showSnack(isConnected);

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

    /**
     * Requests one high-accuracy fix from Play services with a settings check, so the user may be
     * asked to turn location on; the fix is delivered to onLocationUpdated. The parameters give a
     * 10000 m distance and a 5000000 ms (about 83 minute) interval, and oneFix asks for a single
     * update.
     */
    private void startLocation() {

        provider = new LocationGooglePlayServicesProvider();
        provider.setCheckLocationSettings(true);

        LocationAccuracy accuracy = LocationAccuracy.HIGH;
        LocationParams.Builder builder = new LocationParams.Builder().setAccuracy(accuracy)
                .setDistance(10000)
                .setInterval(5000000);

        SmartLocation smartLocation = SmartLocation.with(ClockingActivity.this);

        smartLocation
                .location(provider)
                .oneFix()
                .config(builder.build())
                .start(ClockingActivity.this);

    }

    /**
     * Stores the coordinates and reverse-geocodes through SmartLocation. All address lines of the
     * first result are joined with ", " into stringAddress, so lines "<street>" and "<city>" give
     * "<street>, <city>". A null location shows a toast instead.
     */
    private void showLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            SmartLocation.with(ClockingActivity.this).geocoding()
                    .reverse(location, new OnReverseGeocodingListener() {
                        @Override
                        public void onAddressResolved(Location location, List<Address> results) {
                            if (results.size() > 0) {
                                Address result = results.get(0);
                                StringBuilder sb = new StringBuilder();
                                List<String> addressElements = new ArrayList<>();
                                // getMaxAddressLineIndex is inclusive, hence <=; it is -1 when
                                // there are no lines, which leaves the joined text empty.
                                for (int i = 0; i <= result.getMaxAddressLineIndex(); i++) {
                                    addressElements.add(result.getAddressLine(i));
                                }
                                sb.append(TextUtils.join(", ", addressElements));
                                stringAddress = (sb.toString());
                            }
                        }
                    });
        } else {
            Toast.makeText(ClockingActivity.this, "Null location", Toast.LENGTH_LONG).show();
        }
    }

    class LocationUpdate extends AsyncTask<String, String, String> {

        String result = "";
        SoapObject request;
        String Json = "";

        /**
         * Carries the JSON array of queued location rows that syncOfflineLocations builds to the
         * AttendanceRoute action; a confirmed success deletes every LocationOfflineModel row.
         */
        public LocationUpdate(String s) {
            Json = s;
        }


        protected void onPreExecute() {
            super.onPreExecute();

            if (loginResp == null) {
                loginResp = getUSerData();

            }

            request = new SoapObject("http://tempuri.org/", "AttendanceRoute");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("CmpID");
            pi1.setValue(loginResp.getCmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            Log.i("JsonData", "" + Json.toString());
            // Same backslash removal as in the offline punch upload.
            Json = Json.replaceAll("\\\\", "");

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("strAttendance");
            pi5.setValue(Json);
            pi5.setType(String.class);
            request.addProperty(pi5);
            Log.i("JsonData", "" + Json.toString());
            Log.i("request params:", "" + request.toString());

        }

        @Override
        protected String doInBackground(String... arg0) {

            try {

                SoapRequest req = new SoapRequest();
                result = req.remotereq(Pref.getString(ClockingActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceRoute");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.d("TAG", "loginResult: " + result);

            try {

                JSONObject jsonObj = new JSONObject(result);
                boolean status = jsonObj.getBoolean("status");
                String msg = jsonObj.getString("msg");
                if (status == true) {

                    Gson userDataGson = new GsonBuilder().create();
                    CommonResponse userData = userDataGson.fromJson(result, CommonResponse.class);

                    AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.syn_completed), getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    if (userData.isStatus()) {

                                        // The same confirmation-gated deletion as the punch
                                        // upload, here for the queued location rows.
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {

                                                RealmResults<LocationOfflineModel> results = realm.where(LocationOfflineModel.class).findAll();

                                                // Delete all
                                                results.deleteAllFromRealm();

                                            }
                                        });
                                    } else {

                                        AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                                userData.getMsg());
                                    }

                                }
                            });

                } else {

                    AlertUtils.messageBox(ClockingActivity.this, getResources().getString(R.string.app_name), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ClockingActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Builds a new GoogleApiClient in place of the one from initView and calls onStart() directly,
     * which runs super.onStart() and connects the new client. The route service is started when
     * IS_ROUTE is 1.
     */
    public void onStartLocation() {
        if (!isGooglePlayServicesAvailable()) {
            finish();
        }
        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        if (Constant.IS_ROUTE==1){
            startService(new Intent(ClockingActivity.this, LocationUpdateService.class));

        }
        onStart();
    }

    public void onStopLocation() {

        // removeLocationUpdates needs a connected client, hence the check.
        if(mGoogleApiClient.isConnected()) LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        if (Constant.IS_ROUTE==1){
            stopService(new Intent(ClockingActivity.this, LocationUpdateService.class));

        }
    }

    /**
     * Fused-location callback: keeps the newest non-null fix for offline punches and records its
     * arrival time as "dd-MM-yyyy HH:mm:ss" text in mLastUpdateTime.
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
     * Connects whatever client mGoogleApiClient holds at this moment; onStartLocation relies on
     * this to connect the client it has just built.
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
     * Disconnects only a connected client; the log line shows the state after the call.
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

    /*
         check the network connection is available on user starting any Activity
         */
    public void checkConnection() {
        // Called once from onCreate, before initView; both steps use the same connectivity result.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);

        syncOfflineLocations(isConnected);
    }

    /*
     sync offline punches when connected, otherwise refresh the stored login date
      */
    public void showSnack(boolean isConnected) {

        // When connected, queued punches are geocoded, turned into a JSON array and uploaded once.
        // When not connected, the stored login date is refreshed if compareDates allows it. color
        // is set to white or red in the two branches.
        if (isConnected) {
            color = Color.WHITE;

            RealmResults<AttendanceOfflineModel> results = realm.where(AttendanceOfflineModel.class).findAll();
            Log.i("results realm:", "" + realm.toString());

            // Nothing queued means no upload, and Sync stays 0, which leaves the gate open for
            // syncOfflineLocations.
            if (results.size() > 0) {

                List<AttendanceOfflineModel> attendanceOffline1 = new ArrayList<>();

                // copyFromRealm with depth 0 returns detached copies without linked objects, so
                // the addresses set below change only the copies that go into the JSON, not the
                // stored rows.
                List<AttendanceOfflineModel> list1 = realm.copyFromRealm(results, 0);

                for (int i = 0; i < list1.size(); i++) {

                    final AttendanceOfflineModel attendanceOfflineModel = list1.get(i);

                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(ClockingActivity.this, Locale.getDefault());
                    String address = "";


                    try {
                        // Coordinates are stored as text. An empty or non-numeric value makes
                        // parseDouble throw NumberFormatException, and the punch is then sent
                        // without an address.
                        addresses = geocoder.getFromLocation(Double.parseDouble(attendanceOfflineModel.getLatitude()),
                                Double.parseDouble(attendanceOfflineModel.getLongitude()), 1);
                        if(addresses!=null && addresses.size()>0) {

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

                    } catch (IOException | NumberFormatException e) {
                        e.printStackTrace();
                        stringAddress = "";
                    }

                    // address stays "" when geocoding fails or finds nothing, so that row is sent
                    // with an empty address.
                    String finalAddress = address.replace("\"", " ");

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            attendanceOfflineModel.setAddress(finalAddress);

                        }
                    });

                    attendanceOffline1.add(attendanceOfflineModel);
                }


                // Persist your data in a JSON string
                String json = "";
                try {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < attendanceOffline1.size(); i++) {

                        JSONObject object = new JSONObject();

                        try {
                            // One object per queued row. Punch rows carry Flag 1 and IsOffline 1,
                            // while syncOfflineLocations sends location rows with Flag 0; key
                            // names are sent exactly as written here, Logitude included.
                            object.put("EmpID", attendanceOffline1.get(i).getEmpID());
                            object.put("CmpID", attendanceOffline1.get(i).getCmpID());
                            object.put("ForDate", attendanceOffline1.get(i).getForDate());
                            object.put("IOFlage", attendanceOffline1.get(i).getIOFlage());
                            object.put("IMEINo", attendanceOffline1.get(i).getIMEINO());
                            object.put("Latitude", attendanceOffline1.get(i).getLatitude());
                            object.put("Logitude", attendanceOffline1.get(i).getLongitude());
                            object.put("Address", attendanceOffline1.get(i).getAddress());
                            object.put("Reason", attendanceOffline1.get(i).getReason());
                            object.put("ImageName", attendanceOffline1.get(i).getImageName());
                            object.put("Flag", 1);
                            object.put("IsOffline",1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        array.put(object);
                    }

                    json = array.toString();

                    Log.d("Jaon", json);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Starts the upload only if neither upload has started in this instance and the
                // array text was built.
                if (Sync == 0 && !json.equals("")) {
                    Sync = 1;
                    CheckInOutActionOffline checkInOutAction = new CheckInOutActionOffline(json);
                    checkInOutAction.execute();
                }

            }
        } else {
            if (loginResp == null) {
                loginResp = getUSerData();

            }

            // Offline, the stored login date moves to now only when compareDates on the stored and
            // the current value returns true. The object is saved and read back, so loginResp
            // matches Pref.
            if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {


                String currentDateTime = CurrentDateAndTime();

                loginResp.setLoginDate(currentDateTime);
                Pref.setCustomObject(ClockingActivity.this, PrefKey.UserData, loginResp);

                loginResp = getUSerData();


            }

            color = Color.RED;
        }


    }

    /**
     * Sends the punch online through CheckInOutAction, or, without internet, stores an
     * AttendanceOfflineModel row in a Realm transaction for showSnack to upload later. The offline
     * row is written only when compareDates on the stored login date and now returns true;
     * otherwise the select_date_time message is shown.
     */
    public void SubmitInForm() {

        Boolean validFlag = true;


        if (validFlag) {

            if (android.os.Build.VERSION.SDK_INT > 8) {

                // Permits main-thread network and disk work, which the offline branch needs for
                // its Geocoder lookup inside the transaction.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                boolean onLine = InternetUtils.isInternetIsConnected(ClockingActivity.this);

                if (onLine) {

                    CheckInOutAction obj = new CheckInOutAction();
                    obj.execute();

                } else {


                    // The whole offline record, including geocoding and label updates, runs inside
                    // one synchronous transaction on the main thread; createObject is allowed only
                    // inside a transaction.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            Log.i("loginresp login date :", "" + loginResp.getLoginDate());
                            Log.i("CurrentDateAndTime :", "========" + CurrentDateAndTime());

                            if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {

                                Calendar currentDateTime = Calendar.getInstance();
                                System.out.println("Current time => " + currentDateTime.getTime());

                                SimpleDateFormat month_date = new SimpleDateFormat("dd MMM yyyy");
                                String newDate = month_date.format(currentDateTime.getTime());

                                Pref.setString(ClockingActivity.this, PrefKey.LAST_LAUNCH_DATE, newDate);

                                AttendanceOfflineModel attendance = realm.createObject(AttendanceOfflineModel.class);

                                attendance.setEmpID(loginResp.getEmp_ID());
                                attendance.setCmpID(loginResp.getCmp_ID());
                                // ForDate is the full date-time text from CurrentDateAndTime; the
                                // parse further down expects it in dd/MM/yyyy HH:mm:ss form.
                                attendance.setForDate(CurrentDateAndTime());
                                // Offline punches carry no photo.
                                attendance.setImageName("");
                                attendance.setIMEINO(getIMEI(ClockingActivity.this));
                                String ioFlag = "";

                                if (InFLag) {
                                    ioFlag = "I";

                                }
                                if (OutFlag) {
                                    ioFlag = "O";
                                }
                                attendance.setIOFlage(ioFlag);

                                // Without a fix both coordinates are stored as empty strings; at
                                // upload time they cannot be parsed, and the row goes out without
                                // an address.
                                if (mCurrentLocation != null) {
                                    if (String.valueOf(mCurrentLocation.getLatitude()).length() > 0) {
                                        attendance.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                                    } else {
                                        attendance.setLatitude("");
                                    }
                                    if (String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {
                                        attendance.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));
                                    } else {
                                        attendance.setLongitude("");
                                    }
                                } else {
                                    attendance.setLatitude("");
                                    attendance.setLongitude("");
                                }


                                Geocoder geocoder;
                                List<Address> addresses;
                                geocoder = new Geocoder(ClockingActivity.this, Locale.getDefault());
                                String address = "";
                                if (mCurrentLocation != null) {

                                    if (String.valueOf(mCurrentLocation.getLatitude()).length() > 0) {
                                        if (String.valueOf(mCurrentLocation.getLongitude()).length() > 0) {
                                            try {
                                                // Only the first address line is stored in the row.
                                                // The upload in showSnack geocodes again from the
                                                // stored coordinates and replaces the address in the
                                                // copy it sends.
                                                addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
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

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                stringAddress = "";
                                            }

                                        }
                                    } else {
                                        address = "";
                                    }
                                } else {
                                    address = "";
                                }
                                if (stringAddress.length() < 0) {

                                    Geocoder geocoder1;
                                    List<Address> addresses1;
                                    geocoder1 = new Geocoder(ClockingActivity.this, Locale.getDefault());

                                    try {
                                        addresses1 = geocoder1.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);
                                        address = addresses1.get(0).getAddressLine(0);
                                        String city = addresses1.get(0).getLocality();
                                        String state = addresses1.get(0).getAdminArea();
                                        String country = addresses1.get(0).getCountryName();
                                        String postalCode = addresses1.get(0).getPostalCode();
                                        String knownName = addresses1.get(0).getFeatureName();

                                        if (knownName == null || knownName.equals("")) {
                                            stringAddress = address + "," + city + "," + state + "," + country + ",," + postalCode;

                                        } else {
                                            stringAddress = knownName + "," + address + "," + city + "," + state + "," + country + "," + postalCode;
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        stringAddress = "";
                                    }

                                }
                                if (address.length() > 0) {
                                    attendance.setAddress(address.replace("\"", " "));

                                } else {
                                    attendance.setAddress("");
                                }

                                // Offline punches carry no reason text.
                                attendance.setReason("");

                                Log.i("Offline Punch Data:", "" + attendance.toString());


                                String currentDateTime1 = CurrentDateAndTime();

                                // Each offline punch moves the stored login date to now, so the
                                // next compareDates call starts from this time.
                                loginResp.setLoginDate(currentDateTime1);
                                Pref.setCustomObject(ClockingActivity.this, PrefKey.UserData, loginResp);

                                loginResp = getUSerData();

                                String time = CurrentDateAndTime();
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                                Date dd2 = null;

                                try {
                                    dd2 = sdf2.parse(time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // The time label uses 24-hour time with seconds, such as 14:05:09,
                                // while online replies show the "14:05 PM" style.
                                String curTime = new SimpleDateFormat("HH:mm:ss").format(dd2);
                                String curDate = new SimpleDateFormat("MMM dd, yyyy").format(dd2);

                                if (ioFlag.equals("I")) {
                                    getResources().getString(R.string.checkin);

                                } else {

                                    getResources().getString(R.string.check_out);
                                }

                                Calendar currentDateTime2 = Calendar.getInstance();
                                System.out.println("Current time => " + currentDateTime2.getTime());

                                SimpleDateFormat month_date2 = new SimpleDateFormat("dd MMM yyyy");
                                String newDate2 = month_date2.format(currentDateTime.getTime());

                                // The date label is set twice; the second value, today's "dd MMM
                                // yyyy" text, is the one shown and stored.
                                textViewChekinDate.setText(newDate.toString());
                                textViewCheckinTime.setText(curTime);
                                textViewChekinDate.setText(newDate2);

                                Pref.setString(ClockingActivity.this, PrefKey.INOUTTIME, curTime);
                                Pref.setString(ClockingActivity.this, PrefKey.INOUTDATE, newDate2);

                            } else {
                                AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                        getResources().getString(R.string.select_date_time));
                            }

                        }


                    });


                }

            }

        }
    }

    /**
     * Offline only: stores a LocationOfflineModel row with IOFlage "I", the current fix and its
     * first address line, for syncOfflineLocations to upload later. It reads mCurrentLocation
     * without a null check, so a fix has to exist before it runs.
     */
    public void SubmitForm() {

        Boolean validFlag = true;


        if (validFlag) {

            // Uses isNetworkConnected, a different check from the isInternetIsConnected in
            // SubmitInForm; with a network present nothing is recorded.
            boolean onLine = InternetUtils.isNetworkConnected(ClockingActivity.this);

            if (!onLine) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {

                            Calendar currentDateTime = Calendar.getInstance();
                            System.out.println("Current time => " + currentDateTime.getTime());

                            SimpleDateFormat month_date = new SimpleDateFormat("dd MMM yyyy");
                            String newDate = month_date.format(currentDateTime.getTime());

                            Pref.setString(ClockingActivity.this, PrefKey.LAST_LAUNCH_DATE, newDate);

                            LocationOfflineModel location = realm.createObject(LocationOfflineModel.class);


                            location.setEmpID(loginResp.getEmp_ID());
                            location.setCmpID(loginResp.getCmp_ID());
                            location.setForDate(CurrentDateAndTime());
                            location.setIMEINO(getIMEI(ClockingActivity.this));
                            location.setIOFlage("I");
                            location.setLatitude(String.valueOf(mCurrentLocation.getLatitude()));
                            location.setLongitude(String.valueOf(mCurrentLocation.getLongitude()));


                            geocoder = new Geocoder(ClockingActivity.this, Locale.getDefault());
                            try {
                                addresses = geocoder.getFromLocation(
                                        mCurrentLocation.getLatitude(),
                                        mCurrentLocation.getLongitude(),
                                        1);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            String address = null;
                            String city = null;
                            String state = null;
                            String country = null;
                            String postalCode = null;
                            String knownName = null;


                            // addresses here is the field, so a failed lookup leaves the list from
                            // an earlier lookup in place, and its first entry supplies the
                            // address.
                            if (addresses != null) {
                                address = addresses.get(0).getAddressLine(0);
                                city = addresses.get(0).getLocality();
                                state = addresses.get(0).getAdminArea();
                                country = addresses.get(0).getCountryName();
                                postalCode = addresses.get(0).getPostalCode();
                                knownName = addresses.get(0).getFeatureName();
                            }

                            location.setAddress(address.replace("\"", " "));
                            location.setReason("jsmith offline Tracking");
                            location.setImageName("");

                            Log.i("realm results:", "" + location.toString());

                            String currentDateTime1 = CurrentDateAndTime();

                            loginResp.setLoginDate(currentDateTime1);
                            Pref.setCustomObject(ClockingActivity.this, PrefKey.UserData, loginResp);

                            loginResp = getUSerData();

                            String time = CurrentDateAndTime();
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                            Date dd2 = null;

                            try {
                                dd2 = sdf2.parse(time);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Here the saved time uses the 12-hour pattern with marker and the
                            // date uses "MMM dd, yyyy", unlike the punch path.
                            String curTime = new SimpleDateFormat("hh:mm:ss aa").format(dd2);
                            String curDate = new SimpleDateFormat("MMM dd, yyyy").format(dd2);

                            if (IOFlag.equals("I")) {
                                getResources().getString(R.string.checkin);

                            } else {

                                getResources().getString(R.string.check_out);
                            }

                            Pref.setString(ClockingActivity.this, PrefKey.INOUTTIME, curTime);
                            Pref.setString(ClockingActivity.this, PrefKey.INOUTDATE, curDate);

                        } else {
                            AlertUtils.showSimpleAlert(ClockingActivity.this, getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.select_date_time));
                        }

                    }
                });

            }
        }
    }

    /**
     * Formats a millisecond count in the device time zone. The text has to be a plain decimal
     * integer, such as "3600000" for one hour after the epoch; anything else throws
     * NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    /**
     * Parses with the deprecated Date.parse, which throws IllegalArgumentException for text it
     * cannot read, then formats as weekday, full month name, day and year.
     */
    public static String dateFormatValue(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMMM dd, yyyy");
        long milis = Date.parse(date);
        return sdf.format(milis);
    }

    /**
     * When connected, uploads queued LocationOfflineModel rows: each row is geocoded from its
     * stored text coordinates, serialized with Flag 0 and sent through LocationUpdate. It opens
     * its own default Realm instance, realm1, for the query and the copies.
     */
    public void syncOfflineLocations(boolean isConnected) {

        if (isConnected) {

            Realm realm1;
            realm1 = Realm.getDefaultInstance();
            RealmResults<LocationOfflineModel> results = realm1.where(LocationOfflineModel.class)
                    .findAll();
            Log.i("realm results size", "******" + results.size());
            if (results.size() > 0) {

                List<LocationOfflineModel> attendanceOffline1 = new ArrayList<>();

                // Detached copies again, so the setAddress below changes only the copies sent in
                // the JSON.
                List<LocationOfflineModel> list1 = realm1.copyFromRealm(results, 0);
                Log.i("attendanceOffline size:", "" + attendanceOffline1.size());

                for (int i = 0; i < list1.size(); i++) {

                    final LocationOfflineModel attendanceOfflineModel = list1.get(i);

                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(ClockingActivity.this, Locale.getDefault());
                    String address = "";


                    try {
                        // The coordinates are stored as text and parsed back here; only
                        // IOException is caught in this loop.
                        addresses = geocoder.getFromLocation(Double.parseDouble(attendanceOfflineModel.getLatitude()),
                                Double.parseDouble(attendanceOfflineModel.getLongitude()), 1);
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


                    } catch (IOException e) {
                        e.printStackTrace();
                        stringAddress = "";
                    }

                    String finalAddress = address.replace("\"", " ");

                    realm1.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            attendanceOfflineModel.setAddress(finalAddress);

                        }
                    });

                    attendanceOffline1.add(attendanceOfflineModel);
                }

                // Persist your data in a JSON string
                String json = "";
                try {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < attendanceOffline1.size(); i++) {

                        JSONObject object = new JSONObject();

                        try {
                            object.put("EmpID", attendanceOffline1.get(i).getEmpID());
                            object.put("CmpID", attendanceOffline1.get(i).getCmpID());
                            object.put("ForDate", attendanceOffline1.get(i).getForDate());
                            object.put("IOFlage", attendanceOffline1.get(i).getIOFlage());
                            object.put("IMEINo", attendanceOffline1.get(i).getIMEINO());
                            object.put("Latitude", attendanceOffline1.get(i).getLatitude());
                            object.put("Logitude", attendanceOffline1.get(i).getLongitude());
                            object.put("Address", attendanceOffline1.get(i).getAddress());
                            object.put("Reason", attendanceOffline1.get(i).getReason());
                            object.put("ImageName", attendanceOffline1.get(i).getImageName());
                            object.put("Flag", 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        array.put(object);
                    }

                    json = array.toString();

                    Log.d("Jaon", json);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shares the Sync gate with showSnack, which runs first from checkConnection.
                if (Sync == 0 && !json.equals("")) {
                    Sync = 1;
                    LocationUpdate locationUpdate = new LocationUpdate(json);
                    locationUpdate.execute();

                }

            }
        }
    }
}
//End ClockingActivity.java
