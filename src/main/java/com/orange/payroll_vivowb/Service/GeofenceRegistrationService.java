/*
 * Receives location-service geofence events on the IntentService worker thread and relays a shared
 * status, Constant.GEOFENCE_STATUS, to the app as broadcasts with action BROADCAST_ACTION. Two
 * paths send the same broadcast through DisplayLoggingInfo. One is a Handler loop that onStart
 * schedules 1 second later, which then repeats every 5 seconds until onDestroy removes it. The
 * other is onHandleIntent, which sends once after each event that has no error. Both reuse the
 * single Intent built in onCreate, so onCreate must run before either path.
 */
package com.orange.payroll_vivowb.Service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.Utils.Constant;

import java.util.List;

public class GeofenceRegistrationService extends IntentService {
    private static final String TAG = "GeoIntentService";
    /**
     * Created with the looper of the thread that constructs the service, so the status loop runs
     * there rather than on the onHandleIntent worker thread.
     */
    private final Handler handler = new Handler();
    private int GEOFENCE_NOTIFICATION_ID = 0;
    private int LAST_GEOFENCE_NOTIFICATION_ID;
    EditText mEditText;
    /**
     * Receivers must register a filter on this exact action string to get the status broadcasts.
     */
    public static final String BROADCAST_ACTION = "com.orange.payroll_vivowb.updateui";
    Intent intent;
    public GeofenceRegistrationService() {
        super("GeoIntentService");
    }

    /**
     * Creating the service and preparing the broadcast intent
     */
    public void onCreate() {
        super.onCreate();
      // One Intent serves every broadcast; each send overwrites its geoFenceStatus extra before
      // sending.
      intent = new Intent(BROADCAST_ACTION);

    }

    /**
     * Method OnStart
     *
     * @param intent
     * @param startId
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Each startService call reaches onStart, so the pending runnable is removed first;
        // without this, two starts would leave two loops and double the broadcasts.
        handler.removeCallbacks(sendUpdatesToUI);
        handler.postDelayed(sendUpdatesToUI, 1000);// start sending the status to the UI after 1 second
    }

    /**
     * Method to displayLoggingInfo
     */
    private void DisplayLoggingInfo() {
        Log.d(TAG, "entered DisplayLoggingInfo");
        // The shared status is read at send time, so each broadcast carries whatever value it
        // holds at that moment.
        intent.putExtra("geoFenceStatus", Constant.GEOFENCE_STATUS);
        Log.d("geoFenceStatus Service",""+Constant.GEOFENCE_STATUS);
        sendBroadcast(intent);
    }

    /**
     * Destroying the service
     **/
    public void onDestroy() {
        // Stops the loop before teardown; otherwise the runnable would keep reposting itself after
        // the service is gone.
        handler.removeCallbacks(sendUpdatesToUI);
        super.onDestroy();
    }

    private Runnable sendUpdatesToUI = new Runnable() {
        public void run() {
            DisplayLoggingInfo();
            // Reposts itself 5000 ms after each run, so after a start the broadcasts go out at
            // about 1 s, 6 s, 11 s and so on.
            handler.postDelayed(this, 5000); // 5 seconds
        }
    };

    @Override
    protected void onHandleIntent(Intent intent) {
        // Rebuilds the geofence event that location services packed into the delivered intent.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);


        if (geofencingEvent.hasError()) {
            Log.d(TAG, "GeofencingEvent error " + geofencingEvent.getErrorCode());
        } else {
            // The transition type, for example enter, applies to every geofence in the triggering
            // list.
            int transitionType = geofencingEvent.getGeofenceTransition();

            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            Geofence geofence = triggeringGeofences.get(0);
            // Test that the reported transition was of interest.

            if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
                if (geofence.getRequestId().equals(Constant.LOCATION_ID)) {
                }
            }

            // Sends the status at once after each error-free event, separately from the periodic
            // loop.
            DisplayLoggingInfo();
        }

    }

    /**
     * Posting a notification in the notification bar
     * when a transition is detected
     */
    private void sendNotification(String msg) {
        Constant.GEOFENCE_FLAG = true;
        Intent notificationIntent = new Intent();
        notificationIntent =  new Intent(this,MainActivity.class);
        notificationIntent.putExtra("menuFragment","GeoFence");
        notificationIntent.putExtra("geoFenceStatus", Constant.GEOFENCE_STATUS);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        //Define sound URI
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(notificationPendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(LAST_GEOFENCE_NOTIFICATION_ID = GEOFENCE_NOTIFICATION_ID);
        GEOFENCE_NOTIFICATION_ID = LAST_GEOFENCE_NOTIFICATION_ID + 1;
        Log.i("Cancel id", "" + LAST_GEOFENCE_NOTIFICATION_ID);
        notificationManager.cancel(LAST_GEOFENCE_NOTIFICATION_ID);
        Log.i("notify id", "" + GEOFENCE_NOTIFICATION_ID);
        notificationManager.notify(GEOFENCE_NOTIFICATION_ID, builder.build());

    }

}
