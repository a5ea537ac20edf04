/*
 * Runs the manager's side of leave: approving, rejecting with a comment, shortening days before
 * approval, choosing a half-day date, refusing an application that failed to load, the approvals
 * badge, and approving a cancellation. The @Before step moves the seeded leave through
 * LeaveTest.moveSeededLeaveAhead. It keeps the returned Monday and the following day as strings in
 * PayrollData.DATE format, and the assertions compare screen text and stored fields against these.
 * Each test logs the manager in and opens the screen under test, either directly or through
 * openFirstPending. It then checks the seeded application row (ID 1) and the mails the server
 * recorded; a recorded mail is the sign that an action has been completed.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orange.payroll_vivowb.Activity.EditLeaveApprovalActivity;
import com.orange.payroll_vivowb.Activity.LeaveApprovalActivity;
import com.orange.payroll_vivowb.Activity.LeaveCancellationDetailsActivity;
import com.orange.payroll_vivowb.Activity.LeaveDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The manager's leave approvals and cancellations. */
public class LeaveApprovalTest extends JobTest {

    /**
     * The first two days of the moved seeded leave. The edit tests wait for the Monday on screen,
     * and the cancellation targets the Tuesday.
     */
    private String seededMonday, seededTuesday;

    @Before
    public void moveSeededLeave() {
        java.time.LocalDate monday = LeaveTest.moveSeededLeaveAhead(this);
        seededMonday = monday.format(standin.PayrollData.DATE);
        seededTuesday = monday.plusDays(1).format(standin.PayrollData.DATE);
    }

    private JsonObject seededApplication() {
        // The row is looked up again on every call, so assertions read its state after the action.
        return server.data().find("leaveApplications", "Leave_Application_ID", 1);
    }

    /** Logs the manager in and opens the approvals list of the type; clicks its first row and returns the screen it starts. */
    private Intent openFirstPending(String type) throws InterruptedException {
        loginAs("ravi.mehta", "Ravi@123");
        // strType selects the queue the list shows; this class uses "Application" and
        // "Cancellation".
        Intent open = new Intent(app, LeaveApprovalActivity.class).putExtra("strType", type).putExtra("title", "Leave Approvals");
        LeaveApprovalActivity approvals = Robolectric.buildActivity(LeaveApprovalActivity.class, open).setup().get();
        RecyclerView list = approvals.findViewById(R.id.recycleViewLeaveApproval);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exactly one pending item is expected, so the row clicked is the seeded one.
        assertEquals(1, list.getAdapter().getItemCount());
        LeaveTest.row(list, 0).performClick();
        return shadowOf(approvals).getNextStartedActivity();
    }

    private LeaveDetailsActivity openDetails() throws InterruptedException {
        Intent next = openFirstPending("Application");
        assertEquals(LeaveDetailsActivity.class.getName(), next.getComponent().getClassName());
        LeaveDetailsActivity details = Robolectric.buildActivity(LeaveDetailsActivity.class, next).setup().get();
        // The details screen fills in the applicant's name once its reply arrives. Waiting for it
        // ensures the buttons act on loaded data.
        waitUntil(() -> LeaveTest.text(details.getWindow().getDecorView(), R.id.textViewUserName).contains("Anita"));
        return details;
    }

    @Test
    public void managerApprovesAPendingApplication() throws Exception {
        LeaveDetailsActivity details = openDetails();
        details.findViewById(R.id.buttonConfirm).performClick();
        waitUntil(() -> !server.mails().isEmpty());

        assertEquals("Leave Approval", server.mails().get(0).EmailType);
        assertEquals("anita.sharma@orange-demo.test", server.mails().get(0).to);
        assertEquals("Approved", seededApplication().get("Status").getAsString());
        // No comment was entered, so the stored approval comment is the word "Approved".
        assertEquals("Approved", seededApplication().get("Approval_Comment").getAsString());
    }

    @Test
    public void rejectingNeedsAComment() throws Exception {
        LeaveDetailsActivity details = openDetails();
        details.findViewById(R.id.buttonReject).performClick();
        // The reject button opens a dialog with a comment box. Confirming it empty must raise an
        // alert and leave the status Pending.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonConfirm).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Enter the reason for the rejection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Pending", seededApplication().get("Status").getAsString());

        details.findViewById(R.id.buttonReject).performClick();
        // The second reject opens a new dialog, so the latest dialog is fetched again before its
        // comment is typed.
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogEditText)).setText("Quarter end");
        dialog.findViewById(R.id.buttonConfirm).performClick();
        waitUntil(() -> !server.mails().isEmpty());
        assertEquals("Rejected", seededApplication().get("Status").getAsString());
        assertEquals("Quarter end", seededApplication().get("Approval_Comment").getAsString());
    }

    @Test
    public void managerShortensTheLeaveAndApprovesIt() throws Exception {
        loginAs("ravi.mehta", "Ravi@123");
        Intent edit = new Intent(app, EditLeaveApprovalActivity.class).putExtra("leaveId", "1")
                .putExtra("FinalApproval", "1").putExtra("IsFWDRej", "0").putExtra("rptLevel", "1");
        EditLeaveApprovalActivity screen = Robolectric.buildActivity(EditLeaveApprovalActivity.class, edit).setup().get();
        EditText days = screen.findViewById(R.id.input_days);
        EditText to = screen.findViewById(R.id.input_ToDate);
        // The from-date field showing the seeded Monday is the sign that the application has
        // loaded.
        waitUntil(() -> seededMonday.equals(((EditText) screen.findViewById(R.id.input_dateTime)).getText().toString()));
        days.setText("1");
        // One day from Monday ends on Monday itself, so the screen must recompute the to-date to
        // equal the from-date.
        waitUntil(() -> seededMonday.equals(to.getText().toString()));
        screen.findViewById(R.id.buttonApproval).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The confirmation alert must be accepted before the approval is sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After approving, the screen starts the approvals list. The stored period becomes 1.0 and
        // the to-date becomes the Monday.
        assertEquals(LeaveApprovalActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Approved", seededApplication().get("Status").getAsString());
        assertEquals(1.0, seededApplication().get("Period").getAsDouble(), 0);
        assertEquals(seededMonday, seededApplication().get("To_Date").getAsString());
    }

    @Test
    public void managerPicksTheHalfDayDateOfAnEditedLeave() throws Exception {
        loginAs("ravi.mehta", "Ravi@123");
        Intent edit = new Intent(app, EditLeaveApprovalActivity.class).putExtra("leaveId", "1")
                .putExtra("FinalApproval", "1").putExtra("IsFWDRej", "0").putExtra("rptLevel", "1");
        EditLeaveApprovalActivity screen = Robolectric.buildActivity(EditLeaveApprovalActivity.class, edit).setup().get();
        waitUntil(() -> seededMonday.equals(((EditText) screen.findViewById(R.id.input_dateTime)).getText().toString()));
        ((EditText) screen.findViewById(R.id.input_days)).setText("1.5");
        Spinner halfDates = screen.findViewById(R.id.spinnerHalfDate);
        // Entering 1.5 days fills the half-day spinner with dates. The loop selects the entry
        // whose text equals the seeded Monday and makes no selection if none matches.
        waitUntil(() -> halfDates.getAdapter() != null && halfDates.getAdapter().getCount() > 2);
        for (int i = 0; i < halfDates.getAdapter().getCount(); i++) {
            if (seededMonday.equals(String.valueOf(halfDates.getAdapter().getItem(i)))) halfDates.setSelection(i);
        }
        screen.findViewById(R.id.buttonApproval).performClick();
        waitUntil(() -> seededApplication().get("Status").getAsString().equals("Approved"));
        // The chosen date is stored as Half_Leave_Date.
        assertEquals(seededMonday, seededApplication().get("Half_Leave_Date").getAsString());
    }

    /** When the application did not load, neither the period check nor the approval is sent. */
    @Test
    public void anApplicationThatDidNotLoadIsNotApproved() throws Exception {
        loginAs("ravi.mehta", "Ravi@123");
        // ID 99 has no application, so loading fails and an alert appears.
        Intent edit = new Intent(app, EditLeaveApprovalActivity.class).putExtra("leaveId", "99");
        EditLeaveApprovalActivity screen = Robolectric.buildActivity(EditLeaveApprovalActivity.class, edit).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // onDateSet is called directly with a null picker to fill the from-date as if it had been
        // picked. The month argument is zero-based, as in DatePickerDialog, so 0 is the first
        // month.
        screen.onDateSet(null, 2030, 0, 7);
        ((EditText) screen.findViewById(R.id.input_days)).setText("1");
        screen.findViewById(R.id.buttonApproval).performClick();
        // After the click the latest alert carries the failure message, and the seeded row is
        // still Pending, so no approval was sent.
        assertEquals("Something went wrong, please try again", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Pending", seededApplication().get("Status").getAsString());
    }

    /** The approvals badge follows the count down to none waiting. */
    @Test
    public void theLeaveBadgeClearsOnceNothingWaits() throws Exception {
        // The controller is kept so the activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                loginAs("ravi.mehta", "Ravi@123").putExtra("menuFragment", "Mobile Approvals")).setup();
        TextView badge = main.get().findViewById(R.id.tv_leave_approval);
        waitUntil(() -> badge.getText().toString().equals("1"));
        // Marking the seeded application approved in the server data leaves nothing waiting. The
        // resume must then fetch the count again.
        seededApplication().addProperty("Status", "Approved");
        main.pause().resume();
        // With nothing waiting, the badge shows empty text, not "0".
        waitUntil(() -> badge.getText().toString().isEmpty());
    }

    @Test
    public void managerApprovesACancellationAndTheDayReturnsToTheBalance() throws Exception {
        // Sets a fixed ANDROID_ID, so any read of the device ID during this flow returns a known
        // value.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5d3c1e0a9b7f2468");
        seededApplication().addProperty("Status", "Approved");
        // The seeded application is marked approved, then a pending cancellation of its second day
        // (seededTuesday, Line_ID 100, one full day) is added.
        server.data().table("leaveCancellations").add(JsonParser.parseString("{\"Leave_Cancellation_ID\":1,\"Emp_ID\":102,"
                + "\"Leave_Application_ID\":1,\"Status\":\"Pending\",\"Approver_ID\":0,\"Days\":[{\"Line_ID\":100,"
                + "\"For_Date\":\"" + seededTuesday + "\",\"Day_Type\":\"Full Day\",\"Period\":1,\"Comment\":\"Plans changed\",\"Status\":\"P\"}]}"));
        Intent next = openFirstPending("Cancellation");
        assertEquals(LeaveCancellationDetailsActivity.class.getName(), next.getComponent().getClassName());
        LeaveCancellationDetailsActivity screen = Robolectric.buildActivity(LeaveCancellationDetailsActivity.class, next).setup().get();
        ListView lines = screen.findViewById(R.id.cancellationDetailList);
        waitUntil(() -> lines.getAdapter().getCount() == 1);
        ((CheckBox) lines.getAdapter().getView(0, null, lines).findViewById(R.id.chkBox)).setChecked(true);
        screen.findViewById(R.id.buttonConfirm).performClick();
        waitUntil(() -> !server.mails().isEmpty());

        assertEquals("Cancel Leave Approval", server.mails().get(0).EmailType);
        assertEquals("Approved", server.data().rows("leaveCancellations").get(0).get("Status").getAsString());
        // Day index 1 of the application is the Tuesday. Its Cancelled value of 1.0 shows that the
        // full day was taken off the leave.
        JsonObject cancelledDay = seededApplication().getAsJsonArray("Days").get(1).getAsJsonObject();
        assertEquals(seededTuesday, cancelledDay.get("For_Date").getAsString());
        assertEquals(1.0, cancelledDay.get("Cancelled").getAsDouble(), 0);
    }
}
