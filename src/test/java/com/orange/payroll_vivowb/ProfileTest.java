/*
 * Tests the profile opened from the home screen, under Robolectric with the test server.
 * openProfile logs in, runs the home screen's enqueued work until the employee's allowances are
 * stored in preferences, taps the profile button, and builds the profile from the intent that tap
 * started. Edit tests open the contact, address or bank screen from an icon and submit. They then
 * check copies of the employee row on the server and, through backTo, that the resumed profile
 * shows the new values. Refusal tests check that the edit screen stays open and the stored row is
 * unchanged. Reads and edits of server data in the tests hold the data object's monitor.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.AddressEditActivity;
import com.orange.payroll_vivowb.Activity.BankEditActivity;
import com.orange.payroll_vivowb.Activity.ContactEditActivity;
import com.orange.payroll_vivowb.Activity.LocationOnMap;
import com.orange.payroll_vivowb.Activity.ProfileActivity;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile from the home screen's button, its contact, address and bank edits, and its map. */
@Config(shadows = HomeTest.EnqueuedWork.class)
public class ProfileTest extends JobTest {

    /** Logs in, lets the home screen load the employee's data, taps its profile button and opens the profile it starts. */
    private ActivityController<ProfileActivity> openProfile(String user, String password) throws Exception {
        // Points the store URL preference at the test server before the home screen loads.
        Pref.setString(app, PrefKey.STORE_URL, server.storeUrl());
        MainActivity main = openMenu(user, password, "Home");
        // Runs the work the home screen enqueued, under the shadow the class is configured with.
        HomeTest.runEnqueuedWork();
        // Stored allowances mark the employee data as loaded, and the profile button is tapped
        // only after that.
        waitUntil(() -> !Pref.getString(app, PrefKey.EMPLOYEEDATA_ALLOWANCES).isEmpty());
        main.findViewById(R.id.btnHome_Profile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails early if the button started anything other than the profile.
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // The controller is returned rather than the activity, so backTo can pause and resume it.
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, next).setup();
        // A non-empty employee name shows that the profile has loaded.
        waitUntil(() -> !text(profile.get(), R.id.tvEmpName).isEmpty());
        return profile;
    }

    /** Taps the profile's icon and starts the edit screen it asks for. */
    private <T extends Activity> T openEdit(ProfileActivity profile, int icon, Class<T> screen) {
        profile.findViewById(icon).performClick();
        return started(profile, screen);
    }

    /** Back on the profile after an edit: it reloads the employee from the server. */
    private void backTo(ActivityController<ProfileActivity> profile, String expected, int view) throws Exception {
        // A pause followed by a resume is what makes the profile reload; the wait covers the
        // server round trip.
        profile.pause().resume();
        waitUntil(() -> text(profile.get(), view).equals(expected));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject employee(int id) {
        synchronized (server.data()) {
            // Copies the row while holding the data's monitor, so assertions read a snapshot
            // rather than a row that code locking the same object may be changing.
            return server.data().employee(id, 1).deepCopy();
        }
    }

    private String latestAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Null until an alert has been shown, so it can be polled.
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    @Test
    public void profileShowsTheEmployeeWithEditIcons() throws Exception {
        ProfileActivity profile = openProfile("anita.sharma", "Anita@123").get();
        assertEquals("Anita Sharma", text(profile, R.id.tvEmpName));
        assertEquals("Reporting Manager - Ravi Mehta", text(profile, R.id.tvReportingManager));
        assertEquals("9824000102", text(profile, R.id.txtvwMobileNo));
        // For a user with edit rights, the contact and bank edit icons are visible.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.imgvwEditContact).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ImgButtonEditBankDetails).getVisibility());
    }

    @Test
    public void viewOnlyRightHidesTheEditIcons() throws Exception {
        synchronized (server.data()) {
            // Sets privilege 2's employee-details right to "V" under the data's monitor before
            // logging in.
            server.data().find("privileges", "Privilage_ID", 2).getAsJsonObject("Rights").addProperty("Mobile Employee Details", "V");
        }
        ProfileActivity profile = openProfile("anita.sharma", "Anita@123").get();
        // With that right, both edit icons are GONE rather than just invisible.
        assertEquals(View.GONE, profile.findViewById(R.id.imgvwEditContact).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.ImgButtonEditBankDetails).getVisibility());
    }

    @Test
    public void changedMobileNumberShowsOnTheProfile() throws Exception {
        ActivityController<ProfileActivity> profile = openProfile("ravi.mehta", "Ravi@123");
        ContactEditActivity edit = openEdit(profile.get(), R.id.imgvwEditContact, ContactEditActivity.class);
        ((EditText) edit.findViewById(R.id.input_mobileno)).setText("9900011122");
        edit.findViewById(R.id.buttonSubmit).performClick();
        // The edit screen finishes after a successful save.
        waitUntil(edit::isFinishing);
        assertEquals("Employee details updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("9900011122", employee(101).get("Mobile_No").getAsString());
        // The city, which was not edited, keeps its stored value.
        assertEquals("Ahmedabad", employee(101).get("City").getAsString());
        backTo(profile, "9900011122", R.id.txtvwMobileNo);
        // After the reload the allowance view still holds two entries.
        assertEquals(2, ((ViewGroup) profile.get().findViewById(R.id.allowanceView)).getChildCount());
    }

    @Test
    public void malformedContactEmailIsNotSent() throws Exception {
        ContactEditActivity edit = openEdit(openProfile("ravi.mehta", "Ravi@123").get(), R.id.imgvwEditContact, ContactEditActivity.class);
        ((EditText) edit.findViewById(R.id.input_perEmail)).setText("ravi.example");
        edit.findViewById(R.id.buttonSubmit).performClick();
        // The malformed address keeps the screen open, and the stored email is unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("ravi.m@example.test", employee(101).get("Other_Email").getAsString());
    }

    @Test
    public void newAddressWithChosenStateShowsOnTheProfile() throws Exception {
        ActivityController<ProfileActivity> profile = openProfile("ravi.mehta", "Ravi@123");
        AddressEditActivity edit = openEdit(profile.get(), R.id.imgvwEditAddress, AddressEditActivity.class);
        Spinner states = edit.findViewById(R.id.spinnerstate);
        // Waits for the state list and its preselection, which comes from the stored State.
        waitUntil(() -> states.getAdapter() != null && states.getSelectedItem() != null);
        assertEquals("Gujarat", states.getSelectedItem().toString());
        ((EditText) edit.findViewById(R.id.input_Address)).setText("4 Marine Drive");
        ((EditText) edit.findViewById(R.id.input_city)).setText("Mumbai");
        ((EditText) edit.findViewById(R.id.input_pincode)).setText("400020");
        // The state at position 2 is the one the stored row then shows.
        states.setSelection(2);
        // Drains the looper so the selection listener runs before submit.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.buttonSubmit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Maharashtra", employee(101).get("State").getAsString());
        // The profile joins address, city, state and pincode with single spaces.
        backTo(profile, "4 Marine Drive Mumbai Maharashtra 400020", R.id.txtvwPermanantAddress);
    }

    @Test
    public void addressWithoutCityIsRefused() throws Exception {
        AddressEditActivity edit = openEdit(openProfile("ravi.mehta", "Ravi@123").get(), R.id.imgvwEditAddress, AddressEditActivity.class);
        Spinner states = edit.findViewById(R.id.spinnerstate);
        waitUntil(() -> states.getAdapter() != null);
        ((EditText) edit.findViewById(R.id.input_city)).setText("");
        edit.findViewById(R.id.buttonSubmit).performClick();
        // The refusal comes as an alert rather than a field error, so it is polled.
        waitUntil(() -> "Address and city are required".equals(latestAlert()));
        assertFalse(edit.isFinishing());
        // The stored city is unchanged.
        assertEquals("Ahmedabad", employee(101).get("City").getAsString());
    }

    /** An address stored without a State opens its edit on the state hint. */
    @Test
    public void addressWithoutStateOpensOnTheHint() throws Exception {
        synchronized (server.data()) {
            // Removes State under the monitor, so the edit screen has no state to preselect.
            server.data().employee(101, 1).remove("State");
        }
        AddressEditActivity edit = openEdit(openProfile("ravi.mehta", "Ravi@123").get(), R.id.imgvwEditAddress, AddressEditActivity.class);
        Spinner states = edit.findViewById(R.id.spinnerstate);
        waitUntil(() -> states.getAdapter() != null);
        // With no stored state, the selected item is the select_state hint string.
        assertEquals(edit.getString(R.string.select_state), states.getSelectedItem().toString());
    }

    @Test
    public void newBankDetailsShowOnTheProfile() throws Exception {
        ActivityController<ProfileActivity> profile = openProfile("ravi.mehta", "Ravi@123");
        BankEditActivity edit = openEdit(profile.get(), R.id.ImgButtonEditBankDetails, BankEditActivity.class);
        Spinner banks = edit.findViewById(R.id.spinnerbankname);
        waitUntil(() -> banks.getAdapter() != null);
        // Once the list loads, the stored bank is preselected.
        assertEquals("HDFC Bank", banks.getSelectedItem().toString());
        // Position 2 is saved as the new bank name.
        banks.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.bankAcno)).setText("30001234567");
        ((EditText) edit.findViewById(R.id.pan_no)).setText("ABCPM9876Q");
        edit.findViewById(R.id.buttonSubmit).performClick();
        waitUntil(edit::isFinishing);
        JsonObject emp = employee(101);
        assertEquals("State Bank of India", emp.get("Bank_Name").getAsString());
        assertEquals("30001234567", emp.get("Inc_Bank_AC_No").getAsString());
        backTo(profile, "State Bank of India", R.id.textViewBankName);
        // The PAN is shown masked except for its last four characters: the ten characters become
        // six asterisks followed by 876Q.
        assertEquals("******876Q", text(profile.get(), R.id.textViewPan));
    }

    @Test
    public void malformedPanIsRefusedOnScreen() throws Exception {
        BankEditActivity edit = openEdit(openProfile("ravi.mehta", "Ravi@123").get(), R.id.ImgButtonEditBankDetails, BankEditActivity.class);
        EditText pan = edit.findViewById(R.id.pan_no);
        pan.setText("ABC123");
        edit.findViewById(R.id.buttonSubmit).performClick();
        // The field check refuses the value on screen and sets an error on the PAN field.
        assertEquals("Please Enter Valid Pancard Number.", pan.getError().toString());
        // The stored PAN is unchanged.
        assertEquals("ABCPM1234K", employee(101).get("Pan_No").getAsString());
    }

    @Test
    public void addressOpensOnTheMapAtTheGeocodedPlace() throws Exception {
        // Routes geocoding to the test server's endpoint.
        Pref.setString(app, PrefKey.GEOCODE_URL, server.baseUrl() + "/maps/api/geocode/json");
        ProfileActivity profile = openProfile("ravi.mehta", "Ravi@123").get();
        profile.findViewById(R.id.imgvwMap).performClick();
        // The map intent starts only after the geocoding answer arrives.
        waitUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent map = shadowOf(profile).getNextStartedActivity();
        assertEquals(LocationOnMap.class.getName(), map.getComponent().getClassName());
        // The geocoded coordinates travel as double extras. A missing extra reads as the default 0
        // and fails the 1e-9 tolerance.
        assertEquals(23.0225, map.getDoubleExtra("Latitude", 0), 1e-9);
        assertEquals(72.5714, map.getDoubleExtra("Longitude", 0), 1e-9);
    }
}
