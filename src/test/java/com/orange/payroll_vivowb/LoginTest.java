/*
 * Exercises login under Robolectric against the test server that JobTest exposes. It covers the
 * server-connection dialog that sends the company code to the licence server, the login form with
 * its on-screen field checks and the server's refusals, and the menu built from the user's
 * privileges. It also covers the forgotten-password path, from the mailed OTP to the new password.
 * Each test builds its activity, acts on its views, and checks alerts, toasts, field errors,
 * started intents, stored preferences or mails. Steps that need a server answer wait for a new
 * alert or intent, while on-screen checks are asserted right after the click.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;

import com.orange.payroll_vivowb.Activity.ConfirmForgotPwdActivity;
import com.orange.payroll_vivowb.Activity.ForgetPasswordActivity;
import com.orange.payroll_vivowb.Activity.ForgotPasswordOtpActivity;
import com.orange.payroll_vivowb.Activity.LoginActivity;
import com.orange.payroll_vivowb.Utils.PasscodeView;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Server connection through the licence server; log in; forgot password. */
public class LoginTest extends JobTest {

    private Dialog openServerConnection(LoginActivity login, String code) {
        // Clicks the connection button, types the code into the dialog that click opened, and
        // connects. The caller waits for any server answer itself.
        login.findViewById(R.id.buttonServerConnection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.serverName)).setText(code);
        dialog.findViewById(R.id.btn_connect).performClick();
        return dialog;
    }

    private String latestAlertMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null until an alert has been shown, so waitUntil can poll it without failing.
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    @Test
    public void licenceServerRefusesTheCompanyCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The licence server does not know this code and answers with an alert.
        openServerConnection(login, "ACME");
        waitUntil(() -> latestAlertMessage() != null);
        assertEquals("Company code not registered.", latestAlertMessage());
    }

    @Test
    public void emptyCompanyCodeAsksForIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty code is rejected with a toast at once, so the assertion needs no wait.
        openServerConnection(login, "");
        assertEquals("Enter servername.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginBeforeServerConnectionIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no server connection made, the login button answers with this alert.
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Please Click First Server connection, then you can able to Login", latestAlertMessage());
    }

    /** Logs in with credentials the server refuses and returns the message it shows. */
    private String refusedLogin(String user, String password) throws InterruptedException {
        connectToPayrollServer();
        // Keeps the alert shown so far, so the wait below ends only when a different alert
        // appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // A refused login must not start another activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        return latestAlertMessage();
    }

    private static List<String> menuEntries(MainActivity main) {
        ListView menu = main.findViewById(R.id.menuListView);
        List<String> entries = new ArrayList<>();
        // Reads the menu's labels from its adapter. Items are cast to String, so an item of
        // another type would throw here.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) entries.add((String) menu.getAdapter().getItem(i));
        return entries;
    }

    @Test
    public void loginOpensTheMenuOfTheUsersPrivileges() throws Exception {
        // loginAs returns the intent that starts MainActivity.
        Intent main = loginAs("anita.sharma", "Anita@123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The logged-in user's id, 102, is stored in preferences.
        assertEquals(102, Pref.getInt(app, PrefKey.USERID, 0));
        List<String> menu = menuEntries(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        assertEquals("Home", menu.get(0));
        // The entries follow this user's privileges: the leave entry is present and approvals are
        // not.
        assertTrue(menu.contains("Mobile Leave"));
        assertFalse(menu.contains("Mobile Approvals"));
    }

    @Test
    public void reopenedWithoutExtrasMainUsesTheStoredPrivileges() throws Exception {
        List<String> afterLogin = menuEntries(Robolectric.buildActivity(MainActivity.class, loginAs("anita.sharma", "Anita@123")).setup().get());
        // Built without extras, MainActivity must rebuild the same menu from what the login
        // stored.
        assertEquals(afterLogin, menuEntries(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        assertEquals("Invalid user name or password", refusedLogin("ravi.mehta", "wrong"));
    }

    @Test
    public void emptyUserNameOrPasswordIsAskedFor() {
        connectToPayrollServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.input_email), password = login.findViewById(R.id.input_password);
        // With the password filled and the user empty, the error is set on the user field.
        password.setText("Ravi@123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Please Enter Username", user.getError().toString());
        user.setText("ravi.mehta");
        // The reverse case moves the error to the password field; neither click starts an
        // activity.
        password.setText("");
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Please Enter password", password.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static void typeCode(ForgotPasswordOtpActivity screen, String code) {
        // Child 1 of the PasscodeView is taken as its keypad grid.
        GridLayout keys = (GridLayout) ((PasscodeView) screen.findViewById(R.id.passcodeView)).getChildAt(1);
        // Each digit clicks every button whose label equals it, so a digit with no matching key is
        // skipped without failing.
        for (char digit : code.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                Button key = (Button) keys.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) key.performClick();
            }
        }
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailedOtp() throws Exception {
        connectToPayrollServer();
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.input_email)).setText("anita.sharma");
        forgot.findViewById(R.id.forgotpasswordBtn).performClick();
        // peek leaves the intent queued, so the next line can take it.
        waitUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        Intent otpScreen = shadowOf(forgot).getNextStartedActivity();
        // The OTP comes from the started intent's extra and must appear in the body of the first
        // mail.
        String otp = otpScreen.getStringExtra("otp");
        assertTrue(server.mails().get(0).body.contains(otp));

        ForgotPasswordOtpActivity otpActivity = Robolectric.buildActivity(ForgotPasswordOtpActivity.class, otpScreen).setup().get();
        // Typing the right code starts the confirmation screen.
        typeCode(otpActivity, otp);
        ConfirmForgotPwdActivity confirm = started(otpActivity, ConfirmForgotPwdActivity.class);
        ((EditText) confirm.findViewById(R.id.input_new_password)).setText("Anita@456");
        ((EditText) confirm.findViewById(R.id.input_confirm_password)).setText("Anita@456");
        confirm.findViewById(R.id.forgotpasswordBtn).performClick();
        // Waits for the second mail, sent after the reset, which goes to the user's own address.
        waitUntil(() -> server.mails().size() == 2);
        assertEquals(LoginActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals("anita.sharma@orange-demo.test", server.mails().get(1).to);

        // After the reset the old password is refused and the new one logs in.
        assertEquals("Invalid user name or password", refusedLogin("anita.sharma", "Anita@123"));
        assertEquals(MainActivity.class.getName(), loginAs("anita.sharma", "Anita@456").getComponent().getClassName());
    }

    @Test
    public void wrongOtpIsRefused() {
        // The OTP screen is built with a known code in its extra rather than one obtained from the
        // server.
        ForgotPasswordOtpActivity otpActivity = Robolectric.buildActivity(ForgotPasswordOtpActivity.class,
                new Intent(app, ForgotPasswordOtpActivity.class).putExtra("otp", "123456")).setup().get();
        typeCode(otpActivity, "654321");
        // A code that does not match starts nothing.
        assertNull(shadowOf(otpActivity).getNextStartedActivity());
    }
}
