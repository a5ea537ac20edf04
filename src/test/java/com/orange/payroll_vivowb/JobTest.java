package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.orange.payroll_vivowb.Activity.LoginActivity;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.PayrollServer;

/** Starts the server stand-ins for each test and points the app's settings at them. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected PayrollServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = PayrollServer.start();
        app = RuntimeEnvironment.getApplication();
        Pref.setString(app, PrefKey.LICENCE_URL, server.licenceUrl());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Behind the licence check: the web-service address the licence server would have handed out. */
    protected void connectToPayrollServer() {
        Pref.setString(app, PrefKey.MAINURL, server.baseUrl());
    }

    /**
     * Logs in through the login screen, as a user does, and returns the MainActivity launch it
     * asks for (with the privilege rows as "Navigation_Items").
     */
    protected Intent loginAs(String user, String password) throws InterruptedException {
        connectToPayrollServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in and opens MainActivity on the given menu entry (a privilege's FORM_NAME). */
    protected MainActivity openMenu(String user, String password, String menuEntry) throws InterruptedException {
        Intent main = loginAs(user, password).putExtra("menuFragment", menuEntry);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Builds the activity the given one started last, after checking its type. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks the spinner's item (0 = the first after its hint row) and lets its listener run. */
    protected static void choose(Activity activity, int spinnerId, int item) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(item + 1);
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background answers arrive. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
