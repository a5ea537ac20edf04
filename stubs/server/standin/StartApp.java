// Start example: launches SplashActivity in Robolectric (the host) against the local stand-ins and reports the screen it reached.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.orange.payroll_vivowb.Activity.SplashActivity;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PayrollServer server = PayrollServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Pref.setString(app, PrefKey.LICENCE_URL, server.licenceUrl());
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The host starts each screen the current one asks for, until none is asked for.
            for (Intent next; (next = waitForNext(screen)) != null; ) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("Reached: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        } finally {
            server.stop();
        }
    }

    private static Intent waitForNext(Activity screen) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
