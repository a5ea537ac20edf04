/*
 * Bound service that sends location fixes to a clocking screen as a local broadcast and keeps
 * route tracking alive after that screen leaves. The screen binds and calls
 * requestLocationUpdates, which also starts this service and LocationUpdateService. When the last
 * client unbinds while Util's requesting flag is set, the service moves to the foreground with a
 * notification, and binding again takes it out. removeLocationUpdates undoes all of this.
 */
package com.orange.payroll_vivowb.Service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orange.payroll_vivowb.Utils.Util;

/**
 * Location updates for the clocking screen, which binds to it. Each fix is sent as a local
 * broadcast. While updates are on, LocationUpdateService records the route, and when no screen
 * is bound this service keeps running in the foreground with a notification.
 */
public class LocationUpdateService_oreo extends Service {

    public static final String ACTION_BROADCAST = "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast";
    public static final String EXTRA_LOCATION = "com.google.android.gms.location.sample.locationupdatesforegroundservice.location";
    private static final String CHANNEL_ID = "location_updates";
    private static final int NOTIFICATION_ID = 4711;
    private static final long UPDATE_INTERVAL_MS = 10000;

    /**
     * Returned from onBind; LocalBinder.getService gives clients in the same process this service
     * object to call directly.
     */
    private final IBinder mBinder = new LocalBinder();
    private LocationManager locationManager;
    private Location lastLocation;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Kept so that a notification built later shows the latest fix.
            lastLocation = location;
            Intent intent = new Intent(ACTION_BROADCAST);
            intent.putExtra(EXTRA_LOCATION, location);
            // LocalBroadcastManager delivers only inside this app's process, to receivers
            // registered for ACTION_BROADCAST.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            // The notification is reposted only while in the foreground, under the same id, so it
            // replaces the shown one with the new text.
            if (serviceIsRunningInForeground(LocationUpdateService_oreo.this)) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public class LocalBinder extends Binder {
        public LocationUpdateService_oreo getService() {
            return LocationUpdateService_oreo.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Channels exist only from Android 8.0, and one must be created before a notification on
        // it is shown; low importance shows it without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Location updates", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not recreated after being killed; a new instance would have no bound screen and no
        // registered listener.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bound screen is showing, so the foreground notification is removed.
        stopForeground(true);
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        stopForeground(true);
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding promotes the service to the foreground only while updates are still wanted, so
        // it keeps getting fixes with no screen attached.
        if (Util.requestingLocationUpdates(this)) {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        // Returning true makes later binds go through onRebind, which leaves the foreground again.
        return true;
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(listener);
        super.onDestroy();
    }

    /**
     * Starts the updates; the service is also started so that it outlives the binding.
     */
    public void requestLocationUpdates() {
        Util.setRequestingLocationUpdates(this, true);
        // A started service is not destroyed when its last client unbinds, which lets onUnbind
        // move it to the foreground instead.
        startService(new Intent(getApplicationContext(), LocationUpdateService_oreo.class));
        startService(new Intent(getApplicationContext(), LocationUpdateService.class));
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // With no permission or an unknown provider the flag is cleared, so a later unbind
            // does not go to the foreground.
            Util.setRequestingLocationUpdates(this, false);
        }
    }

    public void removeLocationUpdates() {
        // Clears the listener and the flag, stops route recording, then stops itself; while a
        // client is still bound, the service lives on until it unbinds.
        locationManager.removeUpdates(listener);
        Util.setRequestingLocationUpdates(this, false);
        stopService(new Intent(getApplicationContext(), LocationUpdateService.class));
        stopSelf();
    }

    public boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName()) && service.foreground) {
                return true;
            }
        }
        return false;
    }

    private android.app.Notification buildNotification() {
        // The builder ignores CHANNEL_ID before Android 8.0; an ongoing notification cannot be
        // swiped away by the user.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("Location updates")
                .setContentText(Util.getLocationText(lastLocation))
                .setOngoing(true)
                .build();
    }
}
