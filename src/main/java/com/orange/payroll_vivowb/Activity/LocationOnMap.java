/*
 * Shows a map with a rose-coloured marker at the coordinate passed in the "Latitude" and
 * "Longitude" intent extras, each defaulting to 0.0. onCreate sets up the MapView and asks for the
 * map asynchronously, and onMapReady places the marker and animates the camera. Each onResume
 * checks Google Play services and, once fine-location permission is held, starts SmartLocation
 * updates through startLocation; onStop issues the matching stop calls. The location callbacks
 * move the marker to a LatLng rebuilt from the stored lat and lng fields. The activity-recognition
 * and geofence callbacks are empty.
 */
package com.orange.payroll_vivowb.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orange.payroll_vivowb.Permission.Permission;
import com.orange.payroll_vivowb.Permission.SinglePermissionCallback;
import com.orange.payroll_vivowb.R;

import io.nlopez.smartlocation.OnActivityUpdatedListener;
import io.nlopez.smartlocation.OnGeofencingTransitionListener;
import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.geofencing.utils.TransitionGeofence;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

public class LocationOnMap extends BaseActivity implements OnMapReadyCallback, OnLocationUpdatedListener, OnActivityUpdatedListener, OnGeofencingTransitionListener {
    GoogleMap googleMap;
    MapView mMapView;
    private LocationGooglePlayServicesProvider provider;

    /**
     * Without the extras these stay 0.0, placing the marker at latitude 0, longitude 0.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    Marker currentLocationMarker;
    LatLng currentLatLng;
    /**
     * This request code is handed to the Play services error dialog.
     */
    private static int REQUEST_CODE_RECOVER_PLAY_SERVICES = 200;
    @Override
    public void onResume() {
        super.onResume();
        checkGooglePlayServices();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Tracking starts only if the user grants the permission. A refusal leaves the map
            // showing the intent coordinate with no updates.
            permissionActivity.requestPermission(Permission.FINE_LOCATION, new SinglePermissionCallback() {
                @Override
                public void onPermissionResult(boolean isGranted, boolean neverAskPermission) {
                    if (isGranted) {
                        startLocation();
                    }
                }
            });

        } else {
            startLocation();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        SmartLocation.with(this).location().stop();
        SmartLocation.with(this).geocoding().stop();
        SmartLocation.with(this).activity().stop();

    }

    @Override
    protected void onDestroy() {
        // Forwards the destroy event to the MapView before the base class tears down the activity.
        mMapView.onDestroy();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addressonmap);
        setToolBar("Your Location");
        initView(savedInstanceState);
    }
    /**
     * Reads the coordinate, then runs the MapView lifecycle. onCreate must receive the saved state
     * before the map is requested. onResume is called here directly so the map renders without
     * waiting for the activity's own resume.
     */
    public void initView(Bundle savedInstanceState){

        Intent intent = getIntent();
        if (intent.hasExtra("Latitude")) {
            lat = intent.getDoubleExtra("Latitude",lat);
        }
        if (intent.hasExtra("Longitude")) {
            lng = intent.getDoubleExtra("Longitude",lng);
        }
        Log.i("latitude","======="+lat);
        Log.i("longitude","======="+lng);



        currentLatLng = new LatLng(lat, lng);
        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.onCreate(savedInstanceState);

        mMapView.onResume();

        try {
            // A failed initialization is only printed, and getMapAsync still runs afterwards.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // set up map

        mMapView.getMapAsync(this);


    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (currentLatLng != null && currentLocationMarker == null) {
            currentLocationMarker = googleMap.addMarker(new MarkerOptions().position(currentLatLng));
            currentLocationMarker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
            CameraPosition cameraPosition = new CameraPosition.Builder().
                    target(currentLatLng).zoom(17).bearing(90)
                    .tilt(40).build();
            this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Uses the Play services provider, with location-settings checking turned on, and starts both
     * location and activity recognition with this activity as the listener. It then registers a
     * second, continuous listener through startLocationListener.
     */
    private void startLocation() {
        provider = new LocationGooglePlayServicesProvider();
        provider.setCheckLocationSettings(true);
        SmartLocation smartLocation = new SmartLocation.Builder(this).logging(true).build();
        smartLocation.location(provider).start(this);
        smartLocation.activity().start(this); // activity recognition about walking/bicycling/car state
        startLocationListener();
    }
    @Override
    public void onLocationUpdated(Location location) {

        if (currentLocationMarker == null) {
            return;
        }

        if (location != null) {

            currentLatLng = new LatLng(lat,lng);
            currentLocationMarker.setPosition(currentLatLng);

        }
        else{
            currentLatLng = new LatLng(lat,lng);
            currentLocationMarker.setPosition(currentLatLng);


        }
    }




    /**
     * Returns true only on SUCCESS. Any other code shows the library's error dialog and returns
     * false. onResume ignores the result, so the permission check and location start go ahead
     * either way.
     */
    private boolean checkGooglePlayServices() {


        int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {

        /*
         * google play services is missing or update is required
         *  return code could be
         * SUCCESS,
         * SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED,
         * SERVICE_DISABLED, SERVICE_INVALID.
         */

            GooglePlayServicesUtil.getErrorDialog(checkGooglePlayServices, this,
                    REQUEST_CODE_RECOVER_PLAY_SERVICES).show();




            return false;
        }
        return true;
    }

    private void startLocationListener() {
        // A distance of 0 means updates are not filtered by how far the device has moved, and HIGH
        // asks for the most precise fix.
        LocationParams.Builder builder = new LocationParams.Builder()
                .setAccuracy(LocationAccuracy.HIGH)
                .setDistance(0)
                .setInterval(5000); // 5 seconds, in milliseconds


        OnLocationUpdatedListener locationListener = new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                currentLatLng = new LatLng(lat,lng);

                // If this runs before onMapReady, googleMap is still null, so the update is
                // skipped and onMapReady places the marker.
                if (googleMap == null) {
                    return;
                }
                // The first update after the map is ready creates the marker with the same icon
                // and camera as onMapReady. Later updates only change its position.
                if (currentLocationMarker == null) {
                    MarkerOptions makerOpt = new MarkerOptions().position(currentLatLng);
                    currentLocationMarker = googleMap.addMarker(makerOpt);
                    currentLocationMarker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                    CameraPosition cameraPosition = new CameraPosition.Builder().
                            target(currentLatLng).zoom(17).bearing(90)
                            .tilt(40).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } else {
                    currentLocationMarker.setPosition(currentLatLng);
                }
            }
        };

        // continuous() keeps delivering fixes instead of a single one. The control object is not
        // kept, and stopping relies on the location().stop() call in onStop.
        SmartLocation.LocationControl ctrl = SmartLocation.with(this)
                .location()
                .continuous()
                .config(builder.build());
        ctrl.start(locationListener);    // Starts listening for continuous location updates.
    }










    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onActivityUpdated(DetectedActivity detectedActivity) {

    }

    @Override
    public void onGeofenceTransition(TransitionGeofence transitionGeofence) {

    }
}
