/*
 * Acts as the app's entry screen. onCreate may wipe app data after an update and reads a
 * notification "Key" extra into static flags. onResume records one location fix and copies the
 * new-install flag into preferences. It then either jumps straight into MainActivity for a
 * notification, or checks permissions and, two seconds later, routes to login, pattern
 * confirmation or MainActivity. Routing goes ahead whether permissions are granted or denied.
 */
package com.orange.payroll_vivowb.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.MyApplication;
import com.orange.payroll_vivowb.Permission.MultiplePermissionCallback;
import com.orange.payroll_vivowb.Permission.Permission;
import com.orange.payroll_vivowb.Permission.PermissionActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.Service.SingleShotLocationProvider;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.LogM;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    /**
     * Wait in milliseconds between the permission step and MovetoNextView.
     */
    private final long DELAY = 2000; // in ms
    public static Activity fa;
    /**
     * These are static. onCreate clears them before reading the notification Key of the
     * launching intent.
     */
    public static boolean find = false,new_find=false;
    private Timer splashTimer;
    String singleWord = "today";
    String keyWord = "NewJoiningEmployee";

    @Override
    protected void onResume() {
        super.onResume();

        // The callback only stores the coordinates in Constant. It does not hold up the navigation
        // below.
        SingleShotLocationProvider.requestSingleUpdate(this,
                new SingleShotLocationProvider.LocationCallback() {
                    @Override
                    public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                        Constant.CURRENT_LATITUDE = location.latitude;
                        Constant.CURRENT_LONGITUDE = location.longitude;
                    }
                });

        // Together these two checks copy Constant.NEW_INSTALL_FLAG into PrefKey.NEW_INSTALL_FLAG,
        // true or false.
        if (Constant.NEW_INSTALL_FLAG) {

            Pref.setBoolean(activity, PrefKey.NEW_INSTALL_FLAG, true);

        }

        if (!Constant.NEW_INSTALL_FLAG) {

            Pref.setBoolean(activity, PrefKey.NEW_INSTALL_FLAG, false);

        }

        permissionActivity = new PermissionActivity(this);

        // A notification for today's events opens the "Events and Celebration" menu entry. A
        // new-joiner notification passes keyWord. Both skip the permission and login routing.
        if (find) {

            Intent intent=new Intent(this, MainActivity.class);
            intent.putExtra("menuFragment","Events and Celebration");
            startActivity(intent);
            finish();
        }else if (new_find){
            Intent intent=new Intent(this, MainActivity.class);
            intent.putExtra("menuFragment",keyWord);
            startActivity(intent);
            finish();

        }else {

            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // six permissions are granted. For example, camera and phone state denied gives -2,
            // which takes the request branch.
            int checkStorage = ContextCompat.checkSelfPermission(SplashActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            checkStorage = checkStorage + ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            checkStorage = checkStorage + ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.CAMERA);
            checkStorage = checkStorage + ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            checkStorage = checkStorage + ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            checkStorage = checkStorage + ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE);

            if (checkStorage != PackageManager.PERMISSION_GRANTED) {
                Permission[] permissions = new Permission[]{
                        Permission.CAMERA,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.FINE_LOCATION,
                        Permission.COARSE_LOCATION,
                        Permission.READ_PHONE_STATE
                };

                // Both callbacks start the timer, so a denial does not block the app.
                permissionActivity.requestPermissions(permissions, new MultiplePermissionCallback() {

                    @Override
                    public void onPermissionGranted(boolean all, List<Permission> granted) {
                        LogM.v("Test");
                        StartTimer();
                    }

                    @Override
                    public void onPermissionDenied(List<Permission> denied, List<Permission> permanentlyDenied) {
                        StartTimer();
                    }
                });
            } else {
                StartTimer();
            }
        }
    }

    /**
     * Returns true if context or the array is null, or if the array is empty. Otherwise it returns
     * false at the first permission not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splsh);
        fa = SplashActivity.this;
        Log.i("updateavailablestart",""+"*******"+Pref.getBoolean(this, PrefKey.IS_UPDATE_AVAILABLE));
     // A pending update flag makes MyApplication clear the app's data once. The flag is then reset
     // so later launches skip this.
     if (Pref.getBoolean(this, PrefKey.IS_UPDATE_AVAILABLE)) {
            MyApplication.getInstance().clearAppData();
            Pref.setBoolean(this, PrefKey.IS_UPDATE_AVAILABLE, false);
        }


     find = false;
     new_find = false;
     if (getIntent().getExtras() != null) {

         for (String key : getIntent().getExtras().keySet()) {
             Object value = getIntent().getExtras().getString(key);

         }
         String title = getIntent().getExtras().getString("title");


         try {

             // A missing Key gives null, and the resulting exception is caught, so neither flag is
             // set. The match ignores case and tests "today" before keyWord, so a Key containing
             // both sets only find.
             String key = getIntent().getExtras().getString("Key");
             if(key.toLowerCase().contains(singleWord.toLowerCase())){
                 find=true;
             }else if (key.toLowerCase().contains(keyWord.toLowerCase())){
                 new_find=true;
             }

         } catch(Exception e) {
             e.printStackTrace();

         }


     }
    }
    /**
     * The Timer runs MovetoNextView on its own background thread after DELAY. Each call creates a
     * new Timer.
     */
    void StartTimer() {
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        splashTimer = new Timer();
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                MovetoNextView();

            }
        }, DELAY);
    }

    @Override
    protected void onDestroy() {
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        super.onDestroy();
    }

    void MovetoNextView(){


        // The order matters. Logged-out users go to login first. Logged-in users with IS_PATTERN
        // set must confirm their pattern. Everyone else goes straight to MainActivity. Each branch
        // finishes the splash so Back does not return to it.
        if (!Pref.getBoolean(this,PrefKey.IsLogin)){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else if (Pref.getBoolean(this, PrefKey.IS_PATTERN)){
            startActivity(new Intent(this, ConfirmPatternActivity.class));
            finish();
        }else {

            try {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
