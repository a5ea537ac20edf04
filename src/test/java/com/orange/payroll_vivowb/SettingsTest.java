/*
 * Exercises the settings menu and its side screens under Robolectric: pattern lock, password
 * change, feedback mail, support links and staff contacts. lockWith is the shared path for the
 * pattern tests. It switches the lock on, draws the pattern twice on the set screen, then starts a
 * fresh splash and expects the unlock screen. start checks which screen an activity launched and
 * builds that screen from the same intent, so each step continues from the app's real navigation.
 * cacheEmployeeData opens the profile first, so the password and feedback screens find the
 * employee details in preferences.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.orange.payroll_vivowb.Activity.ChangePasswordActivity;
import com.orange.payroll_vivowb.Activity.ConfirmPatternActivity;
import com.orange.payroll_vivowb.Activity.FeedbackFormActivity;
import com.orange.payroll_vivowb.Activity.LoginActivity;
import com.orange.payroll_vivowb.Activity.ProfileActivity;
import com.orange.payroll_vivowb.Activity.ResetPatternActivity;
import com.orange.payroll_vivowb.Activity.SetPatternActivity;
import com.orange.payroll_vivowb.Activity.SplashActivity;
import com.orange.payroll_vivowb.Rating.SmileRating;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.subethamail.smtp.helper.SimpleMessageListener;
import org.subethamail.smtp.server.SMTPServer;

import me.zhanghai.android.patternlock.PatternView;

import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


/** Settings, app lock pattern, change password, feedback, support, staff contacts. */
public class SettingsTest extends JobTest {
    /**
     * Cell ids count the 3x3 grid row by row; L runs down the left column and along the bottom, Z
     * takes the top row, the centre and the bottom row.
     */
    private static final List<PatternView.Cell> L = cells(0, 3, 6, 7, 8);
    private static final List<PatternView.Cell> Z = cells(0, 1, 2, 4, 6, 7, 8);

    private static List<PatternView.Cell> cells(int... ids) {
        List<PatternView.Cell> cells = new ArrayList<>();
        // id / 3 gives the row and id % 3 the column, e.g. 7 becomes row 2, column 1.
        for (int id : ids) cells.add(PatternView.Cell.of(id / 3, id % 3));
        return cells;
    }

    private <T extends Activity> T start(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes on any extras the app put on it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started, which makes a failed comparison show that no screen
        // opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Draws the pattern twice on the set-pattern screen, as its Continue and Confirm steps ask. */
    private void drawNewPattern(SetPatternActivity set, List<PatternView.Cell> pattern) {
        // The first drawing plus Continue records the pattern, and the second drawing plus Confirm
        // saves it.
        set.onPatternDetected(pattern);
        set.findViewById(R.id.pl_right_button).performClick();
        set.onPatternDetected(pattern);
        set.findViewById(R.id.pl_right_button).performClick();
    }

    /** Turns the lock on in Settings, sets the pattern, and starts the app again up to the unlock screen. */
    private ConfirmPatternActivity lockWith(List<PatternView.Cell> pattern) throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Settings");
        // The click turns the switch on, which sets IS_PATTERN and opens the set-pattern screen.
        main.findViewById(R.id.patternSwitch).performClick();
        assertTrue(Pref.getBoolean(app, PrefKey.IS_PATTERN));
        SetPatternActivity set = start(main, SetPatternActivity.class);
        drawNewPattern(set, pattern);
        assertTrue(set.isFinishing());
        // A new splash stands for the next app start, and the wait covers the splash choosing its
        // next screen after setup returns.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return start(splash, ConfirmPatternActivity.class);
    }

    /** The employee's details as the app caches them on opening the profile. */
    private void cacheEmployeeData() throws Exception {
        Robolectric.buildActivity(ProfileActivity.class).setup();
        // Waits until the profile has stored the employee data in preferences; the password and
        // feedback screens read it from there.
        waitUntil(() -> !Pref.getCustomObjectEmployee(app, PrefKey.EMPLOYEEDATA).isEmpty());
    }

    @Test
    public void settingsShowTheLoginsGeofenceAndCameraFlags() throws Exception {
        synchronized (server.data()) {
            // The flag is set on the login record before logging in, so Settings shows it on,
            // while the camera flag is absent and stays off.
            server.data().login("kiran.patel").addProperty("Is_Geofence_enable", 1);
        }
        MainActivity main = openMenu("kiran.patel", "Kiran@123", "Mobile Settings");
        assertTrue(((Switch) main.findViewById(R.id.geofenceSwitch)).isChecked());
        assertFalse(((Switch) main.findViewById(R.id.cameraSwitch)).isChecked());
    }

    @Test
    public void supportIconsStartMailAndDial() throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Settings");
        main.findViewById(R.id.imgvwMail).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the scheme and address are checked, not the query that follows.
        assertTrue(mail.getData().toString().startsWith("mailto:support@payroll.example?"));
        main.findViewById(R.id.imgvwPhone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:00000000000"), dial.getData());
    }

    @Test
    public void patternSetInSettingsUnlocksTheNextStart() throws Exception {
        ConfirmPatternActivity confirm = lockWith(L);
        // The same pattern that was set opens the main screen.
        confirm.onPatternDetected(L);
        assertEquals(MainActivity.class.getName(), nextScreen(confirm));
    }

    @Test
    public void wrongPatternDoesNotUnlock() throws Exception {
        ConfirmPatternActivity confirm = lockWith(L);
        confirm.onPatternDetected(Z);
        // A wrong pattern starts the unlock screen again instead of the main screen.
        assertEquals(ConfirmPatternActivity.class.getName(), nextScreen(confirm));
    }

    @Test
    public void patternSwitchedOffNoLongerLocks() throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Settings");
        main.findViewById(R.id.patternSwitch).performClick();
        // Two clicks turn the lock on and then off, so the preference ends up false.
        main.findViewById(R.id.patternSwitch).performClick();
        assertFalse(Pref.getBoolean(app, PrefKey.IS_PATTERN));
    }

    @Test
    public void forgottenPatternIsResetAfterThePasswordCheck() throws Exception {
        ConfirmPatternActivity confirm = lockWith(L);
        // The right button on the unlock screen is the forgotten-pattern path, which leads to the
        // reset screen.
        confirm.findViewById(R.id.pl_right_button).performClick();
        ResetPatternActivity reset = start(confirm, ResetPatternActivity.class);
        ((EditText) reset.findViewById(R.id.et_username)).setText("ravi.mehta");
        ((EditText) reset.findViewById(R.id.et_password)).setText("wrong");
        // A wrong password first shows the error alert and keeps the reset screen open; the
        // correct one then finishes it.
        reset.findViewById(R.id.ok_button).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid user name or password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) reset.findViewById(R.id.et_password)).setText("Ravi@123");
        reset.findViewById(R.id.ok_button).performClick();
        waitUntil(reset::isFinishing);
        // After the check the reset screen starts the set-pattern screen, and confirming the new
        // pattern goes straight to the main screen.
        SetPatternActivity set = start(reset, SetPatternActivity.class);
        drawNewPattern(set, Z);
        assertEquals(MainActivity.class.getName(), nextScreen(set));
        // A fresh unlock screen built without an intent shows that Z replaced L in storage.
        ConfirmPatternActivity again = Robolectric.buildActivity(ConfirmPatternActivity.class).setup().get();
        again.onPatternDetected(Z);
        assertEquals(MainActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void passwordChangedUnderThePolicyLogsInAnew() throws Exception {
        synchronized (server.data()) {
            // The company policy turns validation on, asks for at least 8 characters and requires
            // a special character; the new password meets all three.
            server.data().company().addProperty("PasswordEnableValidation", 1);
            server.data().company().addProperty("MinChar", 8);
            server.data().company().addProperty("SpecialChar", 1);
        }
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Settings");
        cacheEmployeeData();
        main.findViewById(R.id.changePasswordLayout).performClick();
        ChangePasswordActivity change = start(main, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.input_current_password)).setText("Ravi@123");
        ((EditText) change.findViewById(R.id.input_changePassword)).setText("Mehta#2027");
        ((EditText) change.findViewById(R.id.input_confirmPassword)).setText("Mehta#2027");
        change.findViewById(R.id.btnUpdate).performClick();
        waitUntil(change::isFinishing);
        // After a change the app logs out: it goes to the login screen and clears IsLogin, and
        // logging in with the new password reaches the main screen, which shows the server stored
        // it.
        assertEquals(LoginActivity.class.getName(), nextScreen(change));
        assertFalse(Pref.getBoolean(app, PrefKey.IsLogin));
        assertEquals(MainActivity.class.getName(), loginAs("ravi.mehta", "Mehta#2027").getComponent().getClassName());
    }

    @Test
    public void passwordAgainstThePolicyIsRefused() throws Exception {
        synchronized (server.data()) {
            server.data().company().addProperty("PasswordEnableValidation", 1);
            server.data().company().addProperty("MinChar", 8);
        }
        loginAs("ravi.mehta", "Ravi@123");
        cacheEmployeeData();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.input_current_password)).setText("Ravi@123");
        ((EditText) change.findViewById(R.id.input_changePassword)).setText("Ab@1");
        ((EditText) change.findViewById(R.id.input_confirmPassword)).setText("Ab@1");
        change.findViewById(R.id.btnUpdate).performClick();
        TextInputLayout layout = change.findViewById(R.id.input_layout_changePassword);
        // Ab@1 has 4 characters, fewer than the 8 required, so the error appears on the field, the
        // screen stays open and the server keeps the old password.
        assertEquals("Password should contain atleast 8 characters", layout.getError().toString());
        assertFalse(change.isFinishing());
        synchronized (server.data()) {
            assertEquals("Ravi@123", server.data().login("ravi.mehta").get("Password").getAsString());
        }
    }

    @Test
    public void feedbackArrivesAtTheCompanysMailServer() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        // Port 0 takes any free port on the loopback address; the listener accepts every recipient
        // and records the recipient followed by the raw message.
        SMTPServer smtp = SMTPServer.port(0).bindAddress(InetAddress.getLoopbackAddress())
                .simpleMessageListener(new SimpleMessageListener() {
                    public boolean accept(String from, String to) {
                        return true;
                    }

                    public void deliver(String from, String to, InputStream data) throws java.io.IOException {
                        // Stored as recipient, newline, message text, which the startsWith check
                        // below relies on.
                        received.add(to + "\n" + new String(data.readAllBytes(), StandardCharsets.UTF_8));
                    }
                }).build();
        smtp.start();
        try {
            synchronized (server.data()) {
                // The company record points mail at the local server, using the port it was
                // actually given.
                server.data().company().addProperty("MAILSERVER", "127.0.0.1");
                server.data().company().addProperty("MAILSERVER_PORT", smtp.getPortAllocated());
                server.data().company().addProperty("RECIPIENT", "feedback@orange-demo.test");
            }
            MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Settings");
            cacheEmployeeData();
            main.findViewById(R.id.feedbackFormLayout).performClick();
            FeedbackFormActivity feedback = start(main, FeedbackFormActivity.class);
            SmileRating rating = feedback.findViewById(R.id.ratingView);
            // The fourth child of the rating view is the choice that the mail reports as Good.
            rating.getChildAt(3).performClick();
            feedback.findViewById(R.id.btnSuggestion).performClick();
            ((EditText) feedback.findViewById(R.id.edttxtFeedbackDetail)).setText("Please add a dark theme.");
            feedback.findViewById(R.id.btnSubmit).performClick();
            waitUntil(feedback::isFinishing);
            assertEquals("Email send", ShadowToast.getTextOfLatestToast());
            // Exactly one message arrived, so submitting sent no duplicates.
            assertEquals(1, received.size());
            String mail = received.get(0);
            assertTrue(mail.startsWith("feedback@orange-demo.test\n"));
            assertTrue(mail.contains("Employee Details: Ravi Mehta"));
            assertTrue(mail.contains("Rating: Good"));
            assertTrue(mail.contains("FeedBack Category: Suggestion"));
            assertTrue(mail.contains("Please add a dark theme."));
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            smtp.stop();
        }
    }

    @Test
    public void feedbackWithoutRatingIsNotSent() throws Exception {
        loginAs("ravi.mehta", "Ravi@123");
        cacheEmployeeData();
        FeedbackFormActivity feedback = Robolectric.buildActivity(FeedbackFormActivity.class).setup().get();
        // A category is chosen but no rating is given, so the form stops with a toast and stays
        // open.
        feedback.findViewById(R.id.btnComplaint).performClick();
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please provide rate to this app!", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void colleagueFoundByNameShowsTheirDetails() throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Staff Contact");
        RecyclerView grid = main.findViewById(R.id.staffListRecycView);
        // Three contacts are listed before any filtering.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("kiran", false);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // Measuring and laying out make the RecyclerView create its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.staffInfoView).performClick();
        // Tapping the info view opens a dialog with the contact's details, the latest one shown.
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Kiran Patel", ((TextView) details.findViewById(R.id.empNameTxtView)).getText().toString());
        assertEquals("kiran.patel", ((TextView) details.findViewById(R.id.loginNameTxtView)).getText().toString());
    }

    /** A name submitted in the search leaves only that colleague in the list. */
    @Test
    public void submittedSearchListsOnlyThatColleague() throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Staff Contact");
        RecyclerView grid = main.findViewById(R.id.staffListRecycView);
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("Anita Sharma", true);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        TextView name = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.staffMemeberNameTxtView);
        assertEquals("Anita Sharma", name.getText().toString());
    }
}
