/*
 * Checks which screen the splash starts from what preferences hold: login when nobody is stored,
 * main when a login flag is set. A launch carrying a notification extra goes to main, and a plain
 * launch after it still goes to login.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.orange.payroll_vivowb.Activity.LoginActivity;
import com.orange.payroll_vivowb.Activity.SplashActivity;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The start routes by the stored login. */
public class StartTest extends JobTest {

    private Intent nextScreenFromSplash() throws InterruptedException {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The splash picks its next screen after setup returns, so the test waits until an intent
        // has been started.
        waitUntil(() -> splash.peekNextStartedActivity() != null);
        // Taking the intent consumes it from the shadow's queue.
        return splash.getNextStartedActivity();
    }

    @Test
    public void nobodyLoggedInLandsOnLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), nextScreenFromSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInWithoutPatternOpensMain() throws Exception {
        // Only IsLogin is set; with no pattern preference the splash opens the main screen
        // directly.
        Pref.setBoolean(app, PrefKey.IsLogin, true);
        assertEquals(MainActivity.class.getName(), nextScreenFromSplash().getComponent().getClassName());
    }

    /** A plain launch after one from an events notification still lands on login. */
    @Test
    public void plainLaunchAfterEventsNotificationLandsOnLogin() throws Exception {
        // The Key extra with this value routes the splash to the main screen even without a stored
        // login.
        Intent events = new Intent(app, SplashActivity.class).putExtra("Key", "today events");
        ShadowActivity fromNotification = shadowOf(Robolectric.buildActivity(SplashActivity.class, events).setup().get());
        assertEquals(MainActivity.class.getName(), fromNotification.getNextStartedActivity().getComponent().getClassName());
        // A second launch without the extra goes to login, so the notification launch leaves
        // nothing behind that changes routing.
        assertEquals(LoginActivity.class.getName(), nextScreenFromSplash().getComponent().getClassName());
    }
}
