/*
 * Wraps Android's LocationManager for GPS fixes. start first checks the fine-location permission
 * and, if it is missing, only reports that to the Listener. Otherwise it warns when GPS is off but
 * still registers this object for updates at updateInterval with no minimum distance. Each fix
 * goes through onLocationChanged, which logs it when verbose and forwards it. For a mock fix when
 * mocks are not allowed, it instead hands the Listener handlers that open developer settings. stop
 * unregisters, and a provider switched off while running is reported as a settings change.
 */
package com.orange.payroll_vivowb.locationassistant;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Delivers location fixes to its Listener between start() and stop(), at the given interval,
 * through Android's LocationManager. It reports a missing permission or a switched-off provider
 * instead of fixes, and withholds fixes from mock providers unless they are allowed.
 */
public class LocationAssistant implements LocationListener {

    private static final String TAG = "LocationAssistant";

    /**
     * HIGH uses the GPS provider.
     */
    public enum Accuracy {
        HIGH
    }

    public enum ErrorType {
        RETRIEVAL
    }

    public interface Listener {
        void onNeedLocationPermission();

        void onExplainLocationPermission();

        void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onNeedLocationSettingsChange();

        void onFallBackToSystemSettings(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onNewLocationAvailable(Location location);

        void onMockLocationsDetected(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onError(ErrorType type, String message);
    }

    private final Context context;
    private final Listener listener;
    private final long updateInterval;
    private final boolean allowMockLocations;
    private final LocationManager locationManager;
    private boolean verbose;

    public LocationAssistant(Context context, Listener listener, Accuracy accuracy, long updateInterval, boolean allowMockLocations) {
        this.context = context;
        this.listener = listener;
        this.updateInterval = updateInterval;
        this.allowMockLocations = allowMockLocations;
        // Fetched once here; start, stop and the provider check all use this same manager.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void start() {
        // Without ACCESS_FINE_LOCATION no request is registered and start returns after telling
        // the listener, so start has to be called again once the permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onNeedLocationPermission();
            return;
        }
        // There is no return here: the request below is still registered while GPS is off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener.onNeedLocationSettingsChange();
        }
        try {
            // A minimum distance of 0 leaves time as the only limit; for example, updateInterval
            // 5000 asks for a fix about every 5000 ms.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, 0, this);
        } catch (SecurityException | IllegalArgumentException e) {
            // A refused permission or an unknown provider becomes a RETRIEVAL error for the
            // listener instead of an exception for the caller.
            listener.onError(ErrorType.RETRIEVAL, e.getMessage());
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (verbose) {
            Log.i(TAG, "New location: " + location.getLatitude() + ", " + location.getLongitude());
        }
        // The fix is dropped. Both handlers do the same thing, so the UI can attach either one to
        // a view or to a dialog button.
        if (!allowMockLocations && location.isFromMockProvider()) {
            listener.onMockLocationsDetected(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDeveloperSettings();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openDeveloperSettings();
                }
            });
            return;
        }
        listener.onNewLocationAvailable(location);
    }

    private void openDeveloperSettings() {
        // NEW_TASK is added because the stored context need not be an Activity.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Uses the same callback as start does when GPS is off, so the UI handles both cases
        // alike.
        listener.onNeedLocationSettingsChange();
    }
}
