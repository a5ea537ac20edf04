/*
 * Drives the app's clocking screens through Robolectric. The device's position is set by simulated
 * fixes, and addresses are looked up through StandInGeocoder, which answers from the server's
 * geocode JSON. openClocking prepares location, geocoding and the bound service, passes the splash
 * screen and opens the Clocking menu. Tests then punch in or out and read the punch rows the
 * server stored. Rows already seeded are counted before each test and skipped, so punches()
 * returns only the test's own. Offline punches and route points are kept in Realm and are expected
 * to be gone from it after a connectivity broadcast leads to a sync.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.CameraActivity;
import com.orange.payroll_vivowb.Activity.ClockingActivity;
import com.orange.payroll_vivowb.Activity.SplashActivity;
import com.orange.payroll_vivowb.RealmModel.AttendanceOfflineModel;
import com.orange.payroll_vivowb.RealmModel.LocationOfflineModel;
import com.orange.payroll_vivowb.Service.LocationUpdateService;
import com.orange.payroll_vivowb.Service.LocationUpdateService_oreo;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import io.realm.Realm;
import standin.PayrollData;

/** Clocking in and out, offline punches, route tracking. */
@Config(shadows = ClockingTest.StandInGeocoder.class)
public class ClockingTest extends JobTest {
    /**
     * Latitude, then longitude. The geocoder resolves the first to an address starting "12 Ashram
     * Road" and the second to one starting "Relief Road".
     */
    private static final double[] ASHRAM_ROAD = {23.0395, 72.5660}, RELIEF_ROAD = {23.0258, 72.5873};

    /** The device's geocoder, answering from the geocoder stand-in. */
    @Implements(Geocoder.class)
    public static class StandInGeocoder {
        /**
         * Static because Robolectric makes a shadow for each Geocoder the app creates;
         * openClocking sets it before any lookup. The coordinates are appended as the doubles' own
         * text, so the first place queries url + "23.0395,72.566".
         */
        static String url;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app can treat address lookups as available.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
            List<Address> found = new ArrayList<>();
            try (InputStream in = new URL(url + lat + "," + lng).openStream()) {
                JSONArray results = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("results");
                if (results.length() > 0) {
                    Address address = new Address(Locale.getDefault());
                    address.setAddressLine(0, results.getJSONObject(0).getString("formatted_address"));
                    address.setFeatureName("");
                    found.add(address);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            return found;
        }
    }

    private LocationManager locationManager;
    /**
     * Number of punch rows in the seed, taken before each test. punches() skips that many, which
     * relies on new rows being appended after the seeded ones.
     */
    private long seededPunches;

    @Before
    public void countSeededPunches() {
        seededPunches = server.data().rows("punches").size();
    }

    /** Starts the app where the device is, logs in and opens the Clocking menu entry. */
    private MainActivity openClocking(String user, String password, double[] place) throws InterruptedException {
        // The app's own geocode URL goes into its preferences, while the shadow gets the same path
        // with the query prefix, so both ways of looking up an address reach the test server.
        Pref.setString(app, PrefKey.GEOCODE_URL, server.baseUrl() + "/maps/api/geocode/json");
        StandInGeocoder.url = server.baseUrl() + "/maps/api/geocode/json?latlng=";
        // Robolectric does not bind real services; this hands bindService the binder of a
        // LocationUpdateService_oreo set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdateService_oreo.class),
                Robolectric.setupService(LocationUpdateService_oreo.class).onBind(null));
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The device's mock-location setting is off; a mock fix is marked by the flag moveTo sets
        // on it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        // The splash screen is started and given a fix before its next screen is awaited. That
        // started intent is then taken off the queue, so later reads of started activities do not
        // return it.
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        moveTo(place, false);
        waitUntil(() -> splash.peekNextStartedActivity() != null);
        splash.getNextStartedActivity();
        return openMenu(user, password, "Mobile Clocking");
    }

    /**
     * Sends the same position from both the network and the GPS provider, stamped with the current
     * time, so a fix reaches the app from either provider. Idling the main looper delivers it to
     * listeners before returning.
     */
    private void moveTo(double[] place, boolean mock) {
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(place[0]);
            fix.setLongitude(place[1]);
            fix.setTime(System.currentTimeMillis());
            fix.setMock(mock);
            shadowOf(locationManager).simulateLocation(fix);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The employee's punches this test added (the seed's stay out). */
    private List<JsonObject> punches(int empId) {
        // Copies the rows under the data object's monitor, as routePointsReachTheServer also does,
        // then filters them by employee: 102 is Anita and 103 is Kiran in these tests.
        synchronized (server.data()) {
            return server.data().rows("punches").stream().skip(seededPunches).filter(p -> PayrollData.num(p, "Emp_ID") == empId).collect(Collectors.toList());
        }
    }

    private static Dialog dialogSaying(String message) {
        // Searches every shown dialog, not only the latest, since another dialog may open after
        // the one sought; returns null when none shows that message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            if (text != null && text.getText().toString().equals(message)) return dialog;
        }
        return null;
    }

    private void chooseClockingType(MainActivity main, int position) throws InterruptedException {
        main.findViewById(R.id.clockingTypeLayout).performClick();
        // The list sits in the dialog that the layout click opens. The test waits until its
        // adapter reaches the position, then populateItems makes the ListView create its rows so
        // one can be clicked.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
        waitUntil(() -> list.getAdapter().getCount() > position);
        shadowOf(list).populateItems();
        list.getChildAt(position).findViewById(R.id.txtvwReason).performClick();
    }

    /**
     * Type 0 with no reason text stores "Field Visit - ", type and text joined by " - ". The out
     * punch comes after the move, so its address is Relief Road, which the reopened screen shows
     * as the last action.
     */
    @Test
    public void clockInAtOnePlaceAndOutAtAnother() throws Exception {
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        waitUntil(() -> text(main, R.id.txtvwCurrentAddress).startsWith("12 Ashram Road"));
        chooseClockingType(main, 0);
        main.findViewById(R.id.btnIn).performClick();
        waitUntil(() -> punches(102).size() == 1 && !text(main, R.id.txtvwCheckTime).isEmpty());
        JsonObject in = punches(102).get(0);
        assertEquals("I", PayrollData.str(in, "In_Out_Flag"));
        assertEquals("12 Ashram Road, Navrangpura, Ahmedabad, Gujarat 380009, India", PayrollData.str(in, "Location"));
        assertEquals("Field Visit - ", PayrollData.str(in, "Reason"));
        assertEquals("CLOCKED-IN", text(main, R.id.txtvwCheckStatus));

        moveTo(RELIEF_ROAD, false);
        main.findViewById(R.id.btnOut).performClick();
        waitUntil(() -> punches(102).size() == 2 && text(main, R.id.txtvwCheckStatus).equals("CLOCKED-OUT"));
        assertEquals("Relief Road, Kalupur, Ahmedabad, Gujarat 380001, India", PayrollData.str(punches(102).get(1), "Location"));

        main.openMenu("Mobile Clocking");
        waitUntil(() -> text(main, R.id.txtvwCheckAddress).startsWith("Relief Road"));
        assertEquals("CLOCKED-OUT", text(main, R.id.txtvwCheckStatus));
    }

    /** The out punch carries the reason as changed after clocking in. */
    @Test
    public void clockOutSendsTheReasonAsChangedAfterClockIn() throws Exception {
        // Type 1 stores "Other". The reason box is read at each punch, so "A" goes with the in
        // punch and "B", typed afterwards, with the out punch.
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        waitUntil(() -> text(main, R.id.txtvwCurrentAddress).startsWith("12 Ashram Road"));
        chooseClockingType(main, 1);
        EditText reason = main.findViewById(R.id.edttxtReason);
        reason.setText("A");
        main.findViewById(R.id.btnIn).performClick();
        waitUntil(() -> punches(102).size() == 1 && !text(main, R.id.txtvwCheckTime).isEmpty());
        assertEquals("Other - A", PayrollData.str(punches(102).get(0), "Reason"));
        reason.setText("B");
        main.findViewById(R.id.btnOut).performClick();
        waitUntil(() -> punches(102).size() == 2);
        assertEquals("Other - B", PayrollData.str(punches(102).get(1), "Reason"));
    }

    /**
     * A second In right after an in punch asks for confirmation first; answering with the negative
     * button leaves just the one punch.
     */
    @Test
    public void aSecondClockInAsksFirst() throws Exception {
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        waitUntil(() -> text(main, R.id.txtvwCurrentAddress).startsWith("12 Ashram Road"));
        main.findViewById(R.id.btnIn).performClick();
        waitUntil(() -> punches(102).size() == 1 && !text(main, R.id.txtvwCheckTime).isEmpty());
        main.findViewById(R.id.btnIn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your last action was ClockIn. Are you sure, you want to proceed with ClockIN?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, punches(102).size());
    }

    /**
     * A fix flagged as mock blocks the In tap with an alert, shown at once, and no punch is sent.
     */
    @Test
    public void mockLocationBlocksClocking() throws Exception {
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        moveTo(RELIEF_ROAD, true);
        main.findViewById(R.id.btnIn).performClick();
        assertEquals("There are apps using fake locations. You must be disable Mock Location otherwise you can't CheckIn/CheckOut",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, punches(102).size());
    }

    /** Back online: MainActivity opens the clocking screen, which uploads what was kept and says so. */
    private void syncBackOnline(MainActivity main) throws InterruptedException {
        // MainActivity answers the connectivity broadcast by starting ClockingActivity, which
        // started() brings up here. Its "Sync completed" alert is a framework AlertDialog rather
        // than the AndroidX one, hence the full class name in the cast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        started(main, ClockingActivity.class);
        waitUntil(() -> dialogSaying("Sync completed") != null);
        ((android.app.AlertDialog) dialogSaying("Sync completed")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlinePunchIsUploadedWhenBackOnline() throws Exception {
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        // The fix moves to Relief Road before the network is cut, so the kept punch carries that
        // place; the original network info is saved so it can be restored later.
        moveTo(RELIEF_ROAD, false);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // With no network, the In tap stores one AttendanceOfflineModel in Realm and sends
        // nothing, checked without waiting.
        main.findViewById(R.id.btnIn).performClick();
        assertEquals(1, Realm.getDefaultInstance().where(AttendanceOfflineModel.class).findAll().size());
        assertEquals(0, punches(102).size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        syncBackOnline(main);
        // After the sync the Realm copy is gone, and the server holds an in punch with the address
        // of the kept coordinates.
        assertEquals(0, Realm.getDefaultInstance().where(AttendanceOfflineModel.class).findAll().size());
        JsonObject punch = punches(102).get(0);
        assertEquals("I", PayrollData.str(punch, "In_Out_Flag"));
        assertEquals("Relief Road, Kalupur, Ahmedabad, Gujarat 380001, India", PayrollData.str(punch, "Location"));
    }

    /** A punch kept offline without a location fix still reaches the server, without an address. */
    @Test
    public void offlinePunchWithoutAFixIsUploadedWithoutAnAddress() throws Exception {
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        main.findViewById(R.id.btnIn).performClick();
        AttendanceOfflineModel kept = Realm.getDefaultInstance().where(AttendanceOfflineModel.class).findAll().get(0);
        // Realm objects can be changed only inside a write transaction, so the kept coordinates
        // are blanked within one; the uploaded punch then has an empty Location.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            kept.setLatitude("");
            kept.setLongitude("");
        });

        shadowOf(connectivity).setActiveNetworkInfo(online);
        syncBackOnline(main);
        assertEquals("I", PayrollData.str(punches(102).get(0), "In_Out_Flag"));
        assertEquals("", PayrollData.str(punches(102).get(0), "Location"));
    }

    @Test
    public void routePointsReachTheServer() throws Exception {
        // Is_Route 1 on Anita's login row turns route tracking on. After the in punch, started
        // services are read off until LocationUpdateService, which Robolectric does not run by
        // itself, so it is built here and given start id 1.
        server.data().login("anita.sharma").addProperty("Is_Route", 1);
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        waitUntil(() -> text(main, R.id.txtvwCurrentAddress).startsWith("12 Ashram Road"));
        main.findViewById(R.id.btnIn).performClick();
        waitUntil(() -> punches(102).size() == 1);
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(LocationUpdateService.class.getName()));
        Robolectric.buildService(LocationUpdateService.class, started).create().startCommand(0, 1);
        // The move to Relief Road becomes a route point that the sync uploads, so the first
        // routePoints row holds Anita's id and the latitude as the text "23.0258".
        moveTo(RELIEF_ROAD, false);

        syncBackOnline(main);
        assertEquals(0, Realm.getDefaultInstance().where(LocationOfflineModel.class).findAll().size());
        synchronized (server.data()) {
            JsonObject point = server.data().rows("routePoints").get(0);
            assertEquals(102, PayrollData.num(point, "Emp_ID"));
            assertEquals("23.0258", PayrollData.str(point, "Latitude"));
        }
    }

    @Test
    public void verticalUserClocksInAtAnOtherOutlet() throws Exception {
        // IsVertical 1 on Kiran's login row brings up the outlet and distributor spinners; the
        // outlet list has two entries and the distributor comes preselected.
        server.data().login("kiran.patel").addProperty("IsVertical", 1);
        MainActivity main = openClocking("kiran.patel", "Kiran@123", ASHRAM_ROAD);
        Spinner outlets = main.findViewById(R.id.spinner_outlet);
        waitUntil(() -> outlets.getAdapter() != null && outlets.getAdapter().getCount() == 2);
        assertEquals("4 - Shree Distributors", ((Spinner) main.findViewById(R.id.spinner_distributor)).getSelectedItem());
        // Item 1 is another outlet, which shows the reason box. The punch then carries Vertical_ID
        // 4 (the number that starts the distributor's label), SubVertical_ID 18, and the typed
        // name as SubVertical_Name.
        outlets.setSelection(1);
        waitUntil(() -> main.findViewById(R.id.outletReasonLayout).getVisibility() == View.VISIBLE);
        ((EditText) main.findViewById(R.id.edttxtOutletReason)).setText("Sabarmati kiosk");
        main.findViewById(R.id.btnIn).performClick();
        waitUntil(() -> punches(103).size() == 1);
        JsonObject punch = punches(103).get(0);
        assertEquals(4, PayrollData.num(punch, "Vertical_ID"));
        assertEquals(18, PayrollData.num(punch, "SubVertical_ID"));
        assertEquals("Sabarmati kiosk", PayrollData.str(punch, "SubVertical_Name"));
    }

    @Test
    public void withTheCameraOnTheSelfieGoesWithThePunch() throws Exception {
        // Is_Camera_enable 1 makes the In tap start CameraActivity first. That screen asks for
        // ACTION_IMAGE_CAPTURE and gets a 120 by 160 bitmap in "data". Its result code and intent
        // are passed back to MainActivity as the answer to its request, after which the punch goes
        // out with an image name.
        server.data().login("anita.sharma").addProperty("Is_Camera_enable", 1);
        MainActivity main = openClocking("anita.sharma", "Anita@123", ASHRAM_ROAD);
        waitUntil(() -> text(main, R.id.txtvwCurrentAddress).startsWith("12 Ashram Road"));
        main.findViewById(R.id.btnIn).performClick();
        Intent toCamera = shadowOf(main).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)));
        shadowOf(main).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitUntil(() -> punches(102).size() == 1);
        assertTrue(PayrollData.str(punches(102).get(0), "Image_Name").length() > 0);
    }
}
