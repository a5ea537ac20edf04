/*
 * Records an employee's attendance check-ins and check-outs, online through SOAP calls or offline
 * into Realm. On start it opens Realm and checks connectivity, which also uploads any stored
 * offline rows in one batch. It then sets the In/Out button label from preferences, the last
 * offline row or the server's CheckINOUT reply. A single SmartLocation fix fills the shared
 * latitude, longitude and stringAddress fields that each submission sends or stores. Every path
 * keeps the preference keys INOUT, INOUTTIME, INOUTDATE and CHECKIN in step with the button label,
 * and the last action's time and date.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.DetectedActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Permission.MultiplePermissionCallback;
import com.orange.payroll_vivowb.Permission.Permission;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.RealmModel.AttendanceOfflineModel;
import com.orange.payroll_vivowb.Receiver.ConnectivityReceiver;
import com.orange.payroll_vivowb.ResponseModel.AttendanceInsert;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.LogM;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
import com.orange.payroll_vivowb.Utils.StringUtils;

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

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Only the location callback does any work; the activity-recognition and geofence callbacks are
 * left empty.
 */
public class NewAttendanceActivity extends BaseActivity implements View.OnClickListener, OnLocationUpdatedListener, OnActivityUpdatedListener, OnGeofencingTransitionListener {

    EditText input_dateTime, input_reason;
    TextInputLayout input_layout_dateTime, input_layout_reason;
    Button buttonInOut;
    CustomProgressDialog customProgressDialog;
    ProgressUtils progressUtils;
    LoginResp.DataBean loginResp;
    /**
     * Both coordinates stay 0.0 until a fix arrives, so a submission made before then sends or
     * stores "0.0".
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * Written by the reverse-geocoding callback and by the offline sync loop, and read when the
     * online insert request is built; it stays null until one of them assigns it.
     */
    String stringAddress;
    Realm realm;
    /**
     * Gate for the offline upload: showSnack sets it to 1 before launching
     * CheckInOutActionOffline, and nothing here resets it, so the batch is sent at most once per
     * activity instance.
     */
    int Sync = 0;
    private LocationGooglePlayServicesProvider provider;

    /**
     * Runs on every return to the screen, and onStop stops location updates, so each visit asks
     * for a fresh fix. Summing the two permission results works because PERMISSION_GRANTED is 0
     * and PERMISSION_DENIED is -1: granted plus denied gives -1, which is not 0, so the request is
     * shown. If the user denies, nothing starts and the coordinates stay 0.0.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (ContextCompat.checkSelfPermission(this,
                ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(
                this,
                ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionActivity.requestPermissions(new Permission[]{Permission.FINE_LOCATION, Permission.COARSE_LOCATION}, new MultiplePermissionCallback() {

                @Override
                public void onPermissionGranted(boolean permissionGranted, List<Permission> grantedPermissions) {
                    //permission granted
                    LogM.v("Test");
                    startLocation();
                }

                @Override
                public void onPermissionDenied(List<Permission> grantedPermissions, List<Permission> deniedPersmissions) {
                }
            });
        } else {
            startLocation();
        }
    }

    // Attendance
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newattendance);
        setToolBar("Attendance Entry");
        realm = Realm.getDefaultInstance();
        checkConnection();
        initView();
    }

    /**
     * Decides the In/Out label in up to three steps: preferences, the latest offline Realm row,
     * then the server status when online. The server reply overrides the first two when it
     * succeeds.
     */
    public void initView() {

        loginResp = getUSerData();
        progressUtils = new ProgressUtils(this);
        customProgressDialog = new CustomProgressDialog(this);
        input_layout_dateTime = (TextInputLayout) findViewById(R.id.input_layout_dateTime);
        input_layout_reason = (TextInputLayout) findViewById(R.id.input_layout_reason);
        input_reason = (EditText) findViewById(R.id.input_reason);
        input_dateTime = (EditText) findViewById(R.id.input_dateTime);
        buttonInOut = (Button) findViewById(R.id.buttonInOut);
        // show current date and time
        DateFormat df = DateFormat.getDateTimeInstance();
        String currentdate = df.format(new Date());
        input_dateTime.setText(currentdate);
        buttonInOut.setOnClickListener(this);

        //currenttime
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String day = dateFormat.format(new Date());
        // Not the same day: the saved INOUT label is kept, written back unchanged, and the time
        // and date keys are reset to now with the Current_time text in CHECKIN.
        if (!Pref.getString(NewAttendanceActivity.this, PrefKey.LAST_LAUNCH_DATE).equals(day)) {
            buttonInOut.setText(Pref.getString(NewAttendanceActivity.this, PrefKey.INOUT));
            Date today = Calendar.getInstance().getTime();
            // A 12-hour clock with an AM/PM marker, so 14:05:09 becomes "02:05:09 PM".
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm:ss aa");
            Calendar c1 = Calendar.getInstance();
            SimpleDateFormat dateFormat11 = new SimpleDateFormat("dd MMM yyyy");
            String strDate1 = dateFormat11.format(c1.getTime());
            String html = dateFormat1.format(today);
            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUT, buttonInOut.getText().toString());
            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTTIME, html);
            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTDATE, strDate1);
            Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.Current_time));


        } else {
            // Same day as the last offline save: the last element of the Realm results is taken as
            // the latest punch. Its flag picks the next label.
            RealmResults<AttendanceOfflineModel> results = realm.where(AttendanceOfflineModel.class).findAll();

            if (results.size() > 0) {

                AttendanceOfflineModel attendanceOfflineModel = results.get(results.size() - 1);
                // A stored "I" (check-in) makes the next action Out; any other flag makes it In.
                if (attendanceOfflineModel.getIOFlage().equals("I")) {
                    buttonInOut.setText(getResources().getString(R.string.out));
                    Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.checkin));
                } else {
                    buttonInOut.setText(getResources().getString(R.string.in));
                    Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.check_out));
                }


                Date today = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm:ss aa");
                String html = dateFormat1.format(today);
                Calendar c1 = Calendar.getInstance();
                SimpleDateFormat dateFormat11 = new SimpleDateFormat("dd MMM yyyy");
                String strDate1 = dateFormat11.format(c1.getTime());

                // Only the label is saved here; the time and date keys keep their earlier values.
                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUT, buttonInOut.getText().toString());

            } else {
                // Same day but no rows remain (for example after a sync deleted them): the saved
                // label is reused, or In is the default when none is saved.
                if (!Pref.getString(NewAttendanceActivity.this, PrefKey.INOUT).equals(""))
                    buttonInOut.setText(Pref.getString(NewAttendanceActivity.this, PrefKey.INOUT));
                else
                    buttonInOut.setText(getResources().getString(R.string.in));

                // The time keys are seeded with the current time only when every one of them is
                // empty, so an earlier recorded time is never overwritten on this path.
                if (Pref.getString(NewAttendanceActivity.this, PrefKey.INOUTTIME).equals("") && Pref.getString(NewAttendanceActivity.this, PrefKey.INOUTDATE).equals("") && Pref.getString(NewAttendanceActivity.this, PrefKey.INOUTDATE).equals("") && Pref.getString(NewAttendanceActivity.this, PrefKey.CHECKIN).equals("")) {
                    Date today = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm:ss aa");
                    String html = dateFormat1.format(today);

                    Calendar c1 = Calendar.getInstance();
                    SimpleDateFormat dateFormat11 = new SimpleDateFormat("dd MMM yyyy");
                    String strDate1 = dateFormat11.format(c1.getTime());

                    Pref.setString(NewAttendanceActivity.this, PrefKey.INOUT, buttonInOut.getText().toString());
                    Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTTIME, html);
                    Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTDATE, strDate1);
                    Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.Current_time));

                }
            }
        }


        // Lifts StrictMode's thread checks for the main thread, then asks the server for the
        // current status when online. Offline, an alert is shown and the label worked out above
        // stays.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy;
            policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new CheckInOutStatus().execute();
            } else {
                InternetUtils.showInternetAlert(this, false);
            }


        }

    }


    /**
     * The In/Out button is the only view that registers this listener.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.buttonInOut:
                SubmitForm();
                break;

        }
    }


    /**
     * Both validators run before the early return, so an empty date and an empty reason each show
     * their error at once. Online, the entry goes straight to the server; offline, it becomes a
     * Realm row for a later batch upload.
     */
    public void SubmitForm() {

        Boolean result = true;
        if (!validateDate()) {
            result = false;
        }

        if (!validateReason()) {
            result = false;
        }

        if (!result) {
            return;
        }


        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy;
            policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new CheckInOutAction().execute();
            } else {
                // The Realm transaction runs on the calling thread. The view and preference
                // updates inside it happen there as well.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A row is stored only when compareDates accepts the stored login date
                        // against the current time. Otherwise an alert with the select_date_time
                        // text appears and nothing changes.
                        if (compareDates(loginResp.getLoginDate(), CurrentDateAndTime())) {

                            Calendar c = Calendar.getInstance();
                            System.out.println("Current time => " + c.getTime());

                            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
                            String formattedDate = df.format(c.getTime());

                            // Marks today as having offline data, so initView's same-day branch
                            // reads the Realm rows on the next launch.
                            Pref.setString(NewAttendanceActivity.this, PrefKey.LAST_LAUNCH_DATE, formattedDate);

                            // createObject must run inside the transaction; the row is saved when
                            // execute returns.
                            AttendanceOfflineModel attendanceOfflineModel = realm.createObject(AttendanceOfflineModel.class);
                            attendanceOfflineModel.setEmpID(loginResp.getEmp_ID());
                            attendanceOfflineModel.setCmpID(loginResp.getCmp_ID());
                            // The address is left empty here; the sync in showSnack geocodes the
                            // stored coordinates when the device is back online.
                            attendanceOfflineModel.setAddress("");
                            attendanceOfflineModel.setForDate(CurrentDateAndTime());
                            attendanceOfflineModel.setImageName("");
                            attendanceOfflineModel.setIMEINO(getIMEI(NewAttendanceActivity.this));

                            // The flag is the first letter of the button label: "In" gives "I" and
                            // "Out" gives "O". An empty label would throw here.
                            String IOFlage = String.valueOf(buttonInOut.getText().charAt(0));
                            // The offline row stores an empty reason, while the online request
                            // sends the typed text.
                            String Reason = "";

                            attendanceOfflineModel.setIOFlage(IOFlage);
                            attendanceOfflineModel.setLatitude(String.valueOf(latitude));
                            attendanceOfflineModel.setLongitude(String.valueOf(longitude));
                            attendanceOfflineModel.setReason(Reason);

                            String date = CurrentDateAndTime();
                            // The new login date is saved to preferences and read back, so the
                            // next offline submission compares against this entry's time.
                            loginResp.setLoginDate(date);

                            // store the updated login date
                            Pref.setCustomObject(activity, PrefKey.UserData, loginResp);
                            loginResp = getUSerData();
                            // The current timestamp is read with pattern dd/MM/yyyy HH:mm:ss and
                            // rewritten as a 12-hour time and an "MMM dd, yyyy" date. For example,
                            // 14:05:09 becomes "02:05:09 PM".
                            SimpleDateFormat readFormat1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                            Date taskDueDate = null;
                            String CheckINOUT = "";
                            try {
                                String inputDate = CurrentDateAndTime();
                                taskDueDate = readFormat1.parse(inputDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss aa");
                            String time = dateFormat.format(taskDueDate);
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM dd, yyyy");
                            String date1 = dateFormat1.format(taskDueDate);

                            // The label flips to the opposite action, and CHECKIN records which
                            // action was just stored.
                            if (IOFlage.equals("I")) {
                                buttonInOut.setText(getResources().getString(R.string.out));
                                CheckINOUT = getResources().getString(R.string.checkin);
                            } else {
                                buttonInOut.setText(getResources().getString(R.string.in));
                                CheckINOUT = getResources().getString(R.string.check_out);
                            }
                            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUT, buttonInOut.getText().toString());
                            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTTIME, time);
                            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTDATE, date1);
                            Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, CheckINOUT);
                            Toast.makeText(NewAttendanceActivity.this, "Inserted SuccessFully", Toast.LENGTH_LONG).show();
                            // Clearing the reason forces the user to type a new one before the
                            // next submission, because validateReason rejects empty text.
                            input_reason.setText("");


                        } else {
                            AlertUtils.showSimpleAlert(NewAttendanceActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.select_date_time));
                        }


                    }
                });


            }

        }

    }

    /**
     * Fails on text that is empty after trimming: it shows the error and moves focus to the field.
     * On success it turns off the error display.
     */
    private boolean validateDate() {
        if (StringUtils.isEmpty(input_dateTime.getText().toString().trim())) {
            input_layout_dateTime.setError("");
            input_layout_dateTime.setError(getString(R.string.err_datetime));
            requestFocus(input_dateTime);
            return false;
        } else {
            input_layout_dateTime.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Same rule as validateDate, applied to the reason field.
     */
    private boolean validateReason() {
        if (StringUtils.isEmpty(input_reason.getText().toString().trim())) {
            input_layout_reason.setError("");
            input_layout_reason.setError(getString(R.string.err_reason));
            requestFocus(input_reason);
            return false;
        } else {
            input_layout_reason.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * With oneFix set in startLocation, this normally runs once per startLocation call.
     */
    @Override
    public void onLocationUpdated(Location location) {
        showLocation(location);
    }

    @Override
    public void onActivityUpdated(DetectedActivity detectedActivity) {

    }

    @Override
    public void onGeofenceTransition(TransitionGeofence transitionGeofence) {

    }

    /**
     * The coordinates are stored right away, but the address arrives later through the geocoding
     * callback. A submission made in between sends the previous address, or null.
     */
    private void showLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            SmartLocation.with(this).geocoding()
                    .reverse(location, new OnReverseGeocodingListener() {
                        @Override
                        public void onAddressResolved(Location location, List<Address> list) {
                            // An empty result list leaves stringAddress unchanged.
                            if (list.size() > 0) {
                                Address obj = list.get(0);
                                StringBuilder stringBuilder = new StringBuilder();

                                List<String> mlist = new ArrayList<String>();
                                // The bound is inclusive: a maximum index of 1 joins two lines as
                                // "line0, line1". An Address with no lines reports -1, so the loop
                                // is skipped and the result is an empty string.
                                for (int i = 0; i <= obj.getMaxAddressLineIndex(); i++)
                                    mlist.add(obj.getAddressLine(i));
                                stringAddress = (stringBuilder.append(TextUtils.join(", ", mlist)).toString());

                            }

                        }
                    });

        } else {
            Toast.makeText(this, "Null location", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops both SmartLocation services when the screen is hidden; onResume starts location again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SmartLocation.with(this).location().stop();
        SmartLocation.with(this).geocoding().stop();
        Log.d("GalleryView", "Stopping the location service");
    }

    /**
     * Builds a Google Play Services provider and requests a single high-accuracy fix. The interval
     * works out to 5 * 1000 * 1000 = 5,000,000 and the distance to 10000, but with oneFix only the
     * first update is delivered.
     */
    private void startLocation() {

        provider = new LocationGooglePlayServicesProvider();
        // Asks the provider to check the device's location settings before requesting updates.
        provider.setCheckLocationSettings(true);

        LocationParams.Builder builder = new LocationParams.Builder()
                .setAccuracy(LocationAccuracy.HIGH)
                .setDistance(10000)
                .setInterval(5 * 1000 * 1000);

        SmartLocation.with(this)
                .location(provider)
                .oneFix()
                .config(builder.build())
                .start(this);
    }

    /**
     * Reads the connectivity state once when called; showSnack does both the UI message and, when
     * connected, the offline upload.
     */
    public void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing the status in Snackbar
    public void showSnack(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            message = "Good! Connected to Internet";
            color = Color.WHITE;
            // Sync offline data
            RealmResults<AttendanceOfflineModel> results = realm.where(AttendanceOfflineModel.class).findAll();

            Log.i("realm results size", "******" + results.size());
            ArrayList<AttendanceOfflineModel> attendanceOfflineModels = new ArrayList<>();
            if (results.size() > 0) {

                ArrayList<AttendanceOfflineModel> newattendanceOfflineModels = new ArrayList<>();
                // copyFromRealm returns detached copies, so later changes to them do not reach the
                // database and can be made outside a transaction.
                List<AttendanceOfflineModel> copiedModels = realm.copyFromRealm(results, 0);
                for (int i = 0; i < copiedModels.size(); i++) {
                    AttendanceOfflineModel attendanceOfflineModel = copiedModels.get(i);
                    // A new Geocoder is built for each row, and each lookup asks for at most one
                    // address.
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    try {
                        // Coordinates are stored as strings; a row saved before any fix parses as
                        // 0.0, 0.0.
                        List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(attendanceOfflineModel.getLatitude()), Double.parseDouble(attendanceOfflineModel.getLongitude()), 1);

                        // Only an IOException falls back to an empty address. An empty result list
                        // throws IndexOutOfBoundsException, which is not caught here; a null
                        // feature name is treated as empty.
                        final String street = addresses.get(0).getAddressLine(0);
                        final String city = addresses.get(0).getLocality();
                        final String state = addresses.get(0).getAdminArea();
                        final String country = addresses.get(0).getCountryName();
                        final String zipcode = addresses.get(0).getPostalCode();
                        final String knownName = addresses.get(0).getFeatureName();

                        // Without a feature name the address has an empty slot before the zip
                        // code. For example, street S, city C, state T, country K and zip Z give
                        // "S,C,T,K,,Z". With a name N the result is "N,S,C,T,K,Z".
                        if (knownName == null || knownName.equals(""))
                            stringAddress = street + "," + city + "," + state + "," + country + "," + "," + zipcode;
                        else
                            stringAddress = knownName + "," + street + "," + city + "," + state + "," + country + "," + zipcode;
                    } catch (IOException e) {
                        e.printStackTrace();
                        stringAddress = "";
                    }

                    // The row is a detached copy, so this sets the address only on the copy used
                    // for the JSON; the stored Realm row keeps its empty address.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            attendanceOfflineModel.setAddress(stringAddress);
                        }
                    });
                    attendanceOfflineModels.add(attendanceOfflineModel);
                }

                String json = "";

                try {

                    // Each row becomes one JSON object; the key names, including Logitude and
                    // IOFlage, are sent exactly as written.
                    JSONArray userArray = new JSONArray();

                    // Insert multiple row
                    for (int i = 0; i < attendanceOfflineModels.size(); i++) {

                        JSONObject userObject = new JSONObject();
                        try {
                            userObject.put("EmpID", attendanceOfflineModels.get(i).getEmpID());
                            userObject.put("CmpID", attendanceOfflineModels.get(i).getCmpID());
                            userObject.put("ForDate", attendanceOfflineModels.get(i).getForDate());
                            userObject.put("IOFlage", attendanceOfflineModels.get(i).getIOFlage());
                            userObject.put("IMEINo", attendanceOfflineModels.get(i).getIMEINO());
                            userObject.put("Latitude", attendanceOfflineModels.get(i).getLatitude());
                            userObject.put("Logitude", attendanceOfflineModels.get(i).getLongitude());
                            userObject.put("Address", attendanceOfflineModels.get(i).getAddress());
                            userObject.put("Reason", attendanceOfflineModels.get(i).getReason());
                            userObject.put("ImageName", attendanceOfflineModels.get(i).getImageName());
                            // Every row is sent with a constant Flag of 0.
                            userObject.put("Flag", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Add each userObject to userArray
                        userArray.put(userObject);

                    }

                    // Convert userArray to a string and assign it to json
                    json = userArray.toString();
                    Log.d("Jaon", json);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Launches only when no upload has started in this instance and the array text is
                // not empty. Because at least one row exists here, the text is at least "[{...}]"
                // unless building it threw.
                if (Sync == 0) if (!json.equals("")) {
                    Sync = 1;
                    CheckInOutActionOffline checkInOutActionOffline = new CheckInOutActionOffline(json);
                    checkInOutActionOffline.execute();
                }

            }

        } else {
            message = "Sorry! Not connected to internet";
            color = Color.RED;

        }
        // The Snackbar needs the nestedScorll view from the layout, so this runs only after
        // setContentView.
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.nestedScorll), message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        // snackbar_text is the Material library's id for the Snackbar's message view; its color
        // marks the connected state.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's home arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server for the employee's current In/Out state. The reply is JSON: status is
     * checked first, and msg becomes the next button label.
     */
    class CheckInOutStatus extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // The SOAP namespace plus the method name must match the action string passed in
            // doInBackground.
            request = new SoapObject("http://tempuri.org/", "CheckINOUT");
            PropertyInfo propReq = new PropertyInfo();

            propReq = new PropertyInfo();
            propReq.setName("EmpID");
            propReq.setValue(loginResp.getEmp_ID());
            propReq.setType(String.class);
            request.addProperty(propReq);

            propReq = new PropertyInfo();
            propReq.setName("CmpID");
            propReq.setValue(loginResp.getCmp_ID());
            propReq.setType(String.class);
            request.addProperty(propReq);

        }

        @Override
        protected String doInBackground(String... params) {
            String postReceiverResponse;
            String result;

            try {
                // The endpoint is the MAINURL preference followed by AppConstant.URL. Any
                // exception becomes an empty string, and new JSONObject("") then throws
                // JSONException, which the catch in onPostExecute reports in a message box.
                postReceiverResponse = new SoapRequest().remotereq(Pref.getString(NewAttendanceActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/CheckINOUT");
                result = postReceiverResponse;
            } catch (Exception e) {
                result = "";
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String loginResult) {
            super.onPostExecute(loginResult);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult: " + loginResult);
            try {
                JSONObject jsonObjectCheck = new JSONObject(loginResult);
                // getBoolean throws JSONException when status is missing, which also lands in the
                // catch below.
                if (jsonObjectCheck.getBoolean("status")) {

                    CommonResponse commonResponse = new GsonBuilder().create().fromJson(loginResult, CommonResponse.class);

                    if (commonResponse.isStatus()) {

                        if (commonResponse.isStatus()) {
                            // The server's msg, for example "In" or "Out", is used directly as the
                            // label and saved as INOUT.
                            buttonInOut.setText(commonResponse.getMsg());
                            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUT, commonResponse.getMsg());

                            // The field text is in the device's default format, so three patterns
                            // are tried in order and the first that parses wins. If none match,
                            // taskDueDate stays null.
                            SimpleDateFormat readFormat1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                            SimpleDateFormat readFormat2 = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
                            SimpleDateFormat readFormat3 = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
                            Date taskDueDate = null;
                            try {
                                String inputDate = input_dateTime.getText().toString();
                                taskDueDate = readFormat1.parse(inputDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                try {
                                    String inputDate = input_dateTime.getText().toString();
                                    taskDueDate = readFormat2.parse(inputDate);
                                } catch (ParseException e1) {
                                    e1.printStackTrace();
                                    try {
                                        String inputDate = input_dateTime.getText().toString();
                                        taskDueDate = readFormat3.parse(inputDate);
                                    } catch (ParseException e2) {
                                        e2.printStackTrace();
                                    }

                                }
                            }
                            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss aa");
                            String time = dateFormat.format(taskDueDate);

                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM dd, yyyy");
                            String date1 = dateFormat1.format(taskDueDate);

                            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTTIME, time);
                            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTDATE, date1);

                            // Only an exact "Out" stores the check_out text in CHECKIN; any other
                            // msg stores the checkin text.
                            if (commonResponse.getMsg().equals("Out")) {
                                Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.check_out));
                            } else {
                                Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.checkin));
                            }

                            customProgressDialog.dismiss();

                        } else {
                            AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), commonResponse.getMsg());
                        }


                    } else {
                        // Reached when the parsed CommonResponse disagrees with the raw status
                        // flag.
                        AlertUtils.messageBox(NewAttendanceActivity.this, "http://tempuri.org/CheckINOUT", jsonObjectCheck.getString("msg"));
                    }

                } else {
                    AlertUtils.messageBox(NewAttendanceActivity.this, "http://tempuri.org/CheckINOUT", jsonObjectCheck.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(NewAttendanceActivity.this, "", e.getMessage());
            }
        }
    }


    /**
     * Sends one live attendance entry as AttendanceInsert with nine string properties. On success
     * it updates the label and the time keys from the reply, then closes the screen when the user
     * taps OK.
     */
    public class CheckInOutAction extends AsyncTask<String, String, String> {
        SoapObject request;

        /**
         * onPreExecute runs on the UI thread, so all view fields are read here; doInBackground
         * only sends the finished request.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "AttendanceInsert");
            PropertyInfo propReq = new PropertyInfo();

            propReq = new PropertyInfo();
            propReq.setName("EmpID");
            propReq.setValue(loginResp.getEmp_ID());
            propReq.setType(String.class);
            request.addProperty(propReq);

            propReq = new PropertyInfo();
            propReq.setName("CmpID");
            propReq.setValue(loginResp.getCmp_ID());
            propReq.setType(String.class);
            request.addProperty(propReq);
            // IOFlage
            propReq = new PropertyInfo();
            propReq.setName("IOFlage");
            // Same first-letter rule as the offline path: "In" sends "I" and "Out" sends "O".
            propReq.setValue(String.valueOf(buttonInOut.getText().charAt(0)));
            propReq.setType(String.class);
            request.addProperty(propReq);
            // Reason
            propReq = new PropertyInfo();
            propReq.setName("Reason");
            propReq.setValue(input_reason.getText().toString());
            propReq.setType(String.class);
            request.addProperty(propReq);
            // IMEINO
            propReq = new PropertyInfo();
            propReq.setName("IMEINO");
            propReq.setValue(getIMEI(NewAttendanceActivity.this));
            propReq.setType(String.class);
            request.addProperty(propReq);

            // Latitude
            propReq = new PropertyInfo();
            propReq.setName("Latitude");
            propReq.setValue(String.valueOf(latitude));
            propReq.setType(String.class);
            request.addProperty(propReq);
            // Longitude
            propReq = new PropertyInfo();
            propReq.setName("Longitude");
            propReq.setValue(String.valueOf(longitude));
            propReq.setType(String.class);
            request.addProperty(propReq);
            // Address
            propReq = new PropertyInfo();
            propReq.setName("Address");
            // May still be null if reverse geocoding has not resolved yet.
            propReq.setValue(stringAddress);
            propReq.setType(String.class);
            request.addProperty(propReq);
            // ImageName
            propReq = new PropertyInfo();
            propReq.setName("ImageName");
            // No image is attached; ImageName is always sent empty.
            propReq.setValue("");
            propReq.setType(String.class);
            request.addProperty(propReq);

        }

        @Override
        protected String doInBackground(String... params) {
            String postReceiverResponse;
            String result;

            try {
                postReceiverResponse = new SoapRequest().remotereq(Pref.getString(NewAttendanceActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceInsert");
                result = postReceiverResponse;
            } catch (Exception e) {
                result = "";
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String loginResult) {
            super.onPostExecute(loginResult);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult: " + loginResult);
            try {
                JSONObject jsonObjectCheck = new JSONObject(loginResult);
                if (jsonObjectCheck.getBoolean("status")) {

                    AttendanceInsert attendanceInsert = new GsonBuilder().create().fromJson(loginResult, AttendanceInsert.class);

                    if (attendanceInsert.isStatus()) {

                        if (attendanceInsert.isStatus()) {
                            // The data value is split on "-". A value like "Out-02:05:09 PM" gives
                            // the label "Out" and the time "02:05:09 PM". A value without a hyphen
                            // yields one part, which only sets the label.
                            String[] parts = attendanceInsert.getData().split("-");
                            if (parts.length > 1) {
                                buttonInOut.setText(parts[0]);
                                // An "In" reply stores the checkin text in CHECKIN; any other
                                // first part stores check_out.
                                if (parts[0].equals("In"))
                                    Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.checkin));
                                else
                                    Pref.setString(NewAttendanceActivity.this, PrefKey.CHECKIN, getResources().getString(R.string.check_out));
                                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUT, parts[0]);
                                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTTIME, parts[1]);
                                SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM yyyy");
                                String strDate1 = dateFormat1.format(Calendar.getInstance().getTime());
                                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTDATE, strDate1);
                            } else {
                                buttonInOut.setText(parts[0]);
                            }
                            // Saves INOUT again so the one-part case also updates it.
                            Pref.setString(NewAttendanceActivity.this, PrefKey.INOUT, parts[0]);
                            // The time and date keys stored just above are overwritten here either
                            // way: by the entry field's time when it parses as "dd-MMM-yyyy
                            // hh:mm:ss aa", or by empty strings when it does not.
                            try {
                                SimpleDateFormat readFormat1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");

                                Date taskDueDate = null;
                                String inputDate = input_dateTime.getText().toString();
                                taskDueDate = readFormat1.parse(inputDate);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss aa");
                                String time = dateFormat.format(taskDueDate);

                                SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM dd, yyyy");
                                String date = dateFormat1.format(taskDueDate);
                                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTTIME, time);
                                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTDATE, date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTTIME, "");
                                Pref.setString(NewAttendanceActivity.this, PrefKey.INOUTDATE, "");
                            }

                            customProgressDialog.dismiss();

                            // Tapping OK closes the activity, so the updated label is not shown
                            // again until the next launch.
                            AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), attendanceInsert.getMsg(), "OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    finish();

                                    dialog.dismiss();
                                }
                            });


                        } else {
                            AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), attendanceInsert.getMsg());
                        }


                    } else {
                        AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), attendanceInsert.getMsg());
                    }

                } else {
                    AlertUtils.messageBox(NewAttendanceActivity.this, "http://tempuri.org/AttendanceInsert", jsonObjectCheck.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(NewAttendanceActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Uploads the batch of offline rows as one AttendanceInsertOffline call, with the JSON array
     * in strAttendance. It can run from onCreate before initView, hence the null checks below.
     */
    class CheckInOutActionOffline extends AsyncTask<String, String, String> {
        SoapObject request;
        String Json;

        /**
         * The JSON text is fixed at construction; rows stored after this are not part of this
         * upload.
         */
        public CheckInOutActionOffline(String json) {
            this.Json = json;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (customProgressDialog == null) {
                customProgressDialog = new CustomProgressDialog(NewAttendanceActivity.this);
            }

            if (loginResp == null) {
                loginResp = getUSerData();
            }

            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "AttendanceInsertOffline");
            PropertyInfo propReq = new PropertyInfo();

            propReq = new PropertyInfo();
            propReq.setName("EmpID");
            propReq.setValue(loginResp.getEmp_ID());
            propReq.setType(String.class);
            request.addProperty(propReq);

            propReq = new PropertyInfo();
            propReq.setName("CmpID");
            propReq.setValue(loginResp.getCmp_ID());
            propReq.setType(String.class);
            request.addProperty(propReq);

            // The regex "\\\\" matches one literal backslash, and every match is removed. org.json
            // escapes "/" as "\/", so a value like "a\/b" is sent as "a/b".
            Json = Json.replaceAll("\\\\", "");
            propReq = new PropertyInfo();
            propReq.setName("strAttendance");
            propReq.setValue(Json);
            propReq.setType(String.class);
            request.addProperty(propReq);

        }

        @Override
        protected String doInBackground(String... params) {
            String postReceiverResponse;
            String result;

            try {
                // Same endpoint and error handling as the other tasks: a failure becomes an empty
                // reply and ends in the JSON catch.
                postReceiverResponse = new SoapRequest().remotereq(Pref.getString(NewAttendanceActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceInsertOffline");
                result = postReceiverResponse;
            } catch (Exception e) {
                result = "";
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String loginResult) {
            super.onPostExecute(loginResult);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult: " + loginResult);
            try {
                JSONObject jsonObjectCheck = new JSONObject(loginResult);
                // The rows are deleted only after the user taps OK, and only when the parsed
                // status is true. Any other outcome keeps the rows, and because Sync stays 1 they
                // are not resent from this instance.
                if (jsonObjectCheck.getBoolean("status")) {
                    CommonResponse commonResponse = new GsonBuilder().create().fromJson(loginResult, CommonResponse.class);
                    AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), getResources().getString(R.string.syn_completed), getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (commonResponse.isStatus()) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // The delete removes every AttendanceOfflineModel row at
                                        // that moment, including any stored after the JSON for
                                        // this upload was built.
                                        RealmResults<AttendanceOfflineModel> results = realm.where(AttendanceOfflineModel.class).findAll();
                                        results.deleteAllFromRealm();
                                    }
                                });
                            } else {
                                AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), commonResponse.getMsg());
                            }

                        }
                    });
                } else {
                    AlertUtils.messageBox(NewAttendanceActivity.this, "http://tempuri.org/AttendanceInsertOffline", jsonObjectCheck.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(NewAttendanceActivity.this, "", e.getMessage());
            }
        }
    }


}
