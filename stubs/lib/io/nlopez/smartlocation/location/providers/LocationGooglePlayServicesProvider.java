// Stand-in for smartlocation's Play services location provider: the fixes come from Android's LocationManager (GPS provider).
package io.nlopez.smartlocation.location.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.location.config.LocationParams;

public class LocationGooglePlayServicesProvider {

    private LocationManager manager;
    private LocationListener listener;

    /** Without Play services there is no settings dialog to offer, so nothing is checked. */
    public void setCheckLocationSettings(boolean checkLocationSettings) {
    }

    public void start(Context context, LocationParams params, final boolean oneFix,
                      final OnLocationUpdatedListener updatedListener) {
        stop();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (oneFix) {
                    stop();
                }
                updatedListener.onLocationUpdated(location);
            }
        };
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, params.getInterval(),
                params.getDistance(), listener, Looper.getMainLooper());
    }

    public void stop() {
        if (listener != null) {
            manager.removeUpdates(listener);
            listener = null;
        }
    }
}
