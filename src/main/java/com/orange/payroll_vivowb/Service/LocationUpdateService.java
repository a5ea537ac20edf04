/*
 * Started service that asks the LocationManager for periodic fixes and writes each one into Realm
 * as a pending route point for the logged-in user. onStartCommand registers the listener once per
 * service instance, guarded by the tracking flag, and onDestroy unregisters it.
 */
package com.orange.payroll_vivowb.Service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.orange.payroll_vivowb.RealmModel.LocationOfflineModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.realm.Realm;

/**
 * Route tracking while clocked in: every Constant.ROUTE_TIME minutes a location fix is stored as a
 * LocationOfflineModel row, which the clocking screens upload through AttendanceRoute.
 */
public class LocationUpdateService extends Service implements LocationListener {

    private LocationManager locationManager;
    private boolean tracking;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated starts, such as one from each call of
        // LocationUpdateService_oreo.requestLocationUpdates, also arrive here; the flag stops a
        // second listener from being registered.
        if (!tracking) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            try {
                // The interval is Constant.ROUTE_TIME minutes in milliseconds, so a ROUTE_TIME of
                // 5 asks for a fix every 300000 ms. A minimum distance of 0 means fixes are not
                // filtered by movement.
                locationManager.requestLocationUpdates(provider, Constant.ROUTE_TIME * 60000L, 0, this, Looper.getMainLooper());
                tracking = true;
            } catch (SecurityException | IllegalArgumentException e) {
                stopSelf();
            }
        }
        // START_STICKY lets the system recreate the service after killing it; the new instance
        // starts with tracking false and registers again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (tracking) locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onLocationChanged(final Location location) {
        // With no stored user, the fix is discarded.
        final LoginResp.DataBean user = Pref.getCustomObject(this, PrefKey.UserData, LoginResp.DataBean.class);
        if (user == null) return;
        final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        final String forDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
        // Realm must be initialised before getDefaultInstance. The transaction commits on this
        // thread before close releases the instance.
        Realm.init(this);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LocationOfflineModel point = realm.createObject(LocationOfflineModel.class);
                point.setEmpID(user.getEmp_ID());
                point.setCmpID(user.getCmp_ID());
                point.setForDate(forDate);
                point.setIMEINO(deviceId);
                // Every point is stored with flag "I" and an empty reason, address and image name.
                point.setIOFlage("I");
                point.setReason("");
                point.setLatitude(String.valueOf(location.getLatitude()));
                point.setLongitude(String.valueOf(location.getLongitude()));
                point.setAddress("");
                point.setImageName("");
            }
        });
        realm.close();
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
}
