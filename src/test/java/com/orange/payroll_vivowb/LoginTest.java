package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.orange.payroll_vivowb.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2: server connection through the licence server, and login before it. */
public class LoginTest extends JobTest {

    private Dialog openServerConnection(LoginActivity login, String code) {
        login.findViewById(R.id.buttonServerConnection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.serverName)).setText(code);
        dialog.findViewById(R.id.btn_connect).performClick();
        return dialog;
    }

    private String latestAlertMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    @Test
    public void licenceServerRefusesTheCompanyCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        openServerConnection(login, "ACME");
        waitUntil(() -> latestAlertMessage() != null);
        assertEquals("Company code not registered.", latestAlertMessage());
    }

    @Test
    public void emptyCompanyCodeAsksForIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        openServerConnection(login, "");
        assertEquals("Enter servername.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginBeforeServerConnectionIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Please Click First Server connection, then you can able to Login", latestAlertMessage());
    }
}
