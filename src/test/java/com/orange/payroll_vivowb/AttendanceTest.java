/*
 * Robolectric tests of the attendance screens against the test's server field. Each test seeds
 * punch or regularization rows into server.data(), logs in with loginAs and builds a screen. It
 * then polls with waitUntil until the server response has filled a list or a dialog, and asserts
 * on the views and on what the server stored or mailed. Two helper chains set up the flows: punch
 * and openWithDetails lead through the home screen to the employee's request screen, and
 * pendingRequest with openPendingRequest lead to the manager's approval screen. All times are
 * built from LocalDate.now(), so the expectations hold on whichever day the tests run.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.AttandanceHistoryActivity;
import com.orange.payroll_vivowb.Activity.AttendanceRegularizationApprovalList;
import com.orange.payroll_vivowb.Activity.AttendanceRegularizeActivity;
import com.orange.payroll_vivowb.Activity.AttendanceRegularizeRequestActivity;
import com.orange.payroll_vivowb.Activity.MonthlyAttendanceActivitynew;
import com.orange.payroll_vivowb.Activity.RegularizationApprovalActivity;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import fr.ganfra.materialspinner.MaterialSpinner;
import standin.MailHandler;
import standin.PayrollData;

/** Team attendance today, attendance history, monthly attendance, regularization request and approval. */
public class AttendanceTest extends JobTest {

    /** Stores a punch as the clocking screens would have. */
    protected void punch(int empId, LocalDateTime at, String flag) {
        // The property names are the punch-table columns the screens read back; Cmp_ID is 1, like
        // every row seeded in this class.
        JsonObject p = new JsonObject();
        p.addProperty("Emp_ID", empId);
        p.addProperty("Cmp_ID", 1);
        p.addProperty("IO_Datetime", at.format(PayrollData.DATE_TIME));
        // "I" rows are expected as in-times and "O" rows as out-times; for example, the team test
        // expects 09:52 and 18:40 from one "I" and one "O" punch.
        p.addProperty("In_Out_Flag", flag);
        p.addProperty("Location", "12 Ashram Road, Ahmedabad");
        // Locked because the screens' requests can read the same data on another thread while the
        // test writes.
        synchronized (server.data()) {
            server.data().table("punches").add(p);
        }
    }

    /**
     * Logs in and opens the menu entry with the employee's details cached as the home screen
     * leaves them (its background service does not run under Robolectric).
     */
    protected MainActivity openWithDetails(String user, String password, int empId, String menuEntry) throws InterruptedException {
        Intent main = loginAs(user, password).putExtra("menuFragment", menuEntry);
        // The cached employee details must be in place before the activity is built. setup() runs
        // the lifecycle at once, and the home screen's own caching service does not run here. The
        // JSON for employee empId in company 1 is converted into the model class the app stores.
        Pref.setCustomObject(app, PrefKey.EMPLOYEEDATA, new Gson().fromJson(server.data().employee(empId, 1), EmployeeDetailResponseModel.DataBean.class));
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    protected static String text(RecyclerView list, int position, int id) {
        // Only works for a row that is already laid out. Callers first wait for
        // findViewHolderForAdapterPosition to return non-null, because a null holder here throws a
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void teamAttendanceShowsTodaysPunchesAndOpensHistory() throws Exception {
        // Only today's punches are seeded. The logged-in employee 101 clocks in late at 09:45 with
        // no out, and employee 102 clocks both in and out. Together these cover filled times and
        // the "-" placeholder.
        LocalDate today = LocalDate.now();
        punch(101, today.atTime(9, 45), "I");
        punch(102, today.atTime(9, 52), "I");
        punch(102, today.atTime(18, 40), "O");
        MainActivity main = openWithDetails("ravi.mehta", "Ravi@123", 101, "Mobile Attendance");
        RecyclerView team = main.findViewById(R.id.recycleViewMyTeamAttendance);
        // The list is filled from a server response, so the test waits for the adapter and the
        // first laid-out row before reading anything.
        waitUntil(() -> team.getAdapter() != null && team.findViewHolderForAdapterPosition(0) != null);

        TextView ownIn = main.findViewById(R.id.txtvwEmpInTime);
        assertEquals("09:45", ownIn.getText().toString());
        // The 09:45 in-time is expected to be drawn in red_500, and the missing out-time as "-".
        assertEquals(main.getResources().getColor(R.color.red_500), ownIn.getCurrentTextColor());
        assertEquals("-", ((TextView) main.findViewById(R.id.txtvwEmpOutTime)).getText().toString());
        // Two team rows are expected: the first is employee 102 with both times, and the second
        // has no punch today, so its in-time shows "-".
        assertEquals(2, team.getAdapter().getItemCount());
        assertEquals("Anita Sharma", text(team, 0, R.id.txtvw_name));
        assertEquals("09:52", text(team, 0, R.id.txtvwTeamInTime));
        assertEquals("18:40", text(team, 0, R.id.txtvwTeamOutTime));
        assertEquals("-", text(team, 1, R.id.txtvwTeamInTime));

        // Tapping the view "two" in the first row must start the history screen, with 102 as the
        // Emp_ID extra.
        team.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.two).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(AttandanceHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(102, history.getIntExtra("Emp_ID", 0));
    }

    @Test
    public void historyGroupsPunchesByDayAndAnEmptyRangeShowsNoRows() throws Exception {
        LocalDate today = LocalDate.now();
        // Two punches yesterday and one today should give two day groups, with yesterday's group
        // at position 0.
        punch(103, today.minusDays(1).atTime(9, 5), "I");
        punch(103, today.minusDays(1).atTime(18, 35), "O");
        punch(103, today.atTime(9, 20), "I");
        Intent intent = loginAs("ravi.mehta", "Ravi@123").setClass(app, AttandanceHistoryActivity.class)
                .putExtra("Emp_ID", 103).putExtra("Cmp_ID", 1);
        AttandanceHistoryActivity history = Robolectric.buildActivity(AttandanceHistoryActivity.class, intent).setup().get();
        RecyclerView days = history.findViewById(R.id.RecycViewAttendanceHistory);
        waitUntil(() -> days.getAdapter() != null && days.findViewHolderForAdapterPosition(0) != null);

        // The same day pattern TimeLineConfig uses for its day grouping, with English month names,
        // so the header text can be rebuilt here.
        DateTimeFormatter label = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(today.minusDays(1).format(label), text(days, 0, R.id.dateTxtView));
        RecyclerView punches = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        assertEquals(2, punches.getAdapter().getItemCount());
        assertEquals("Clocked - In", text(punches, 0, R.id.In_Out_FlagTxtView));
        // The hour has no leading zero here ("9:05"), unlike the "09:45" style of the team list.
        assertEquals("9:05", text(punches, 0, R.id.timeTxtView));
        assertEquals("12 Ashram Road, Ahmedabad", text(punches, 0, R.id.locationTxtView));

        // Each date field is clicked before its onDateSet call, so the click picks which field the
        // callback fills. The range set here runs from 1 to 31 January 2020, since month 0 is
        // January, and contains no seeded punch.
        history.findViewById(R.id.textviewToDate).performClick();
        history.onDateSet(null, 2020, 0, 31);
        history.findViewById(R.id.textviewFromDate).performClick();
        history.onDateSet(null, 2020, 0, 1);
        history.findViewById(R.id.buttonChange).performClick();
        TextView noData = history.findViewById(R.id.nodataTxtView);
        // An empty answer for the new range must hide the day list and show the no-data text
        // rather than keep the earlier rows.
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No record found", noData.getText().toString());
        assertEquals(View.GONE, days.getVisibility());
    }

    /** Typing a search on a history with no punches keeps the no-data view. */
    @Test
    public void searchingAnEmptyHistoryKeepsTheNoDataView() throws Exception {
        // No punches are seeded, so the first load already ends in the no-data state.
        Intent intent = loginAs("ravi.mehta", "Ravi@123").setClass(app, AttandanceHistoryActivity.class)
                .putExtra("Emp_ID", 103).putExtra("Cmp_ID", 1);
        AttandanceHistoryActivity history = Robolectric.buildActivity(AttandanceHistoryActivity.class, intent).setup().get();
        TextView noData = history.findViewById(R.id.nodataTxtView);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        MenuItem search = ((Toolbar) history.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search action is expanded before the query is typed, as it would be when a user
        // opens search.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Ashram", false);
        // Runs the queued main-thread work, including publishing any filter result, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("No record found", noData.getText().toString());
    }

    @Test
    public void monthlyAttendanceListsEachDayOfTheMonth() throws Exception {
        LocalDate today = LocalDate.now();
        punch(101, today.atTime(9, 0), "I");
        punch(101, today.atTime(17, 30), "O");
        Intent intent = loginAs("ravi.mehta", "Ravi@123").setClass(app, MonthlyAttendanceActivitynew.class);
        MonthlyAttendanceActivitynew monthly = Robolectric.buildActivity(MonthlyAttendanceActivitynew.class, intent).setup().get();
        RecyclerView days = monthly.findViewById(R.id.recycleViewAttendance);
        waitUntil(() -> days.getAdapter() != null);

        // The monthly list has one row per day from the 1st up to today, so today's zero-based
        // position is day-of-month minus 1; for example, on the 15th there are 15 rows and today
        // is position 14.
        int last = today.getDayOfMonth() - 1;
        assertEquals(today.getDayOfMonth(), days.getAdapter().getItemCount());
        // Today's row can be off screen, so the test scrolls to it and waits until it is laid out.
        days.scrollToPosition(last);
        waitUntil(() -> days.findViewHolderForAdapterPosition(last) != null);
        assertEquals(today.format(PayrollData.DATE), text(days, last, R.id.txtvwDate));
        assertEquals("09:00", text(days, last, R.id.txtvwInTime));
        assertEquals("17:30", text(days, last, R.id.txtvwOutTime));
        // The duration is out-time minus in-time: 17:30 minus 09:00 gives 08:30.
        assertEquals("08:30", text(days, last, R.id.tv_duration));
    }

    private String latestAlertMessage() {
        // The most recent AlertDialog, or null before any has appeared; the waits below poll this
        // until the expected message shows.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    /** The employee, late today, opens the own row in team attendance and then today's regularize icon. */
    private AttendanceRegularizeRequestActivity openTodaysRequest(String user, String password, int empId) throws InterruptedException {
        LocalDate today = LocalDate.now();
        // The 09:52 clock-in makes today a late day, and today's row is then expected to show the
        // regularize icon.
        punch(empId, today.atTime(9, 52), "I");
        punch(empId, today.atTime(18, 40), "O");
        MainActivity main = openWithDetails(user, password, empId, "Mobile Attendance");
        TextView ownIn = main.findViewById(R.id.txtvwEmpInTime);
        // Waiting for the employee's own in-time makes sure the home screen has loaded today's
        // punches before the row is tapped.
        waitUntil(() -> ownIn.getText().toString().equals("09:52"));
        main.findViewById(R.id.myAttendanceLayoutSelf).performClick();
        AttendanceRegularizeActivity days = started(main, AttendanceRegularizeActivity.class);
        RecyclerView list = days.findViewById(R.id.recycleViewAttendance);
        int position = today.getDayOfMonth() - 1;
        // The list counts as complete when it holds one row per day of the month so far.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == today.getDayOfMonth());
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgvwDownArrow);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        AttendanceRegularizeRequestActivity screen = started(days, AttendanceRegularizeRequestActivity.class);
        MaterialSpinner reasons = screen.findViewById(R.id.spinnerRegReason);
        // More than one entry means the reasons have arrived from the server; a count of one is
        // treated as not yet loaded.
        waitUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 1);
        return screen;
    }

    @Test
    public void employeeRequestsRegularizationOfALateDay() throws Exception {
        AttendanceRegularizeRequestActivity screen = openTodaysRequest("anita.sharma", "Anita@123", 102);
        ((MaterialSpinner) screen.findViewById(R.id.spinnerRegReason)).setSelection(1);
        MaterialSpinner type = screen.findViewById(R.id.spinnerLeaveType);
        // Once a reason is chosen, the type spinner is expected to move to entry 1 by itself, so
        // the test waits for that before submitting.
        waitUntil(() -> type.getSelectedItemPosition() == 1);
        screen.findViewById(R.id.buttonSubmit).performClick();
        // Two waits follow: first the success dialog, then the mail the server sends about the
        // request.
        waitUntil(() -> "Regularization request submitted.".equals(latestAlertMessage()));
        waitUntil(() -> !server.mails().isEmpty());

        JsonObject stored = server.data().rows("regularizations").get(0);
        assertEquals("Pending", PayrollData.str(stored, "Status"));
        // The approver worked out from the stored row must be employee 101, the manager in the
        // other tests.
        assertEquals(101, server.data().approverOf(stored));
        assertEquals(LocalDate.now().format(PayrollData.DATE), PayrollData.str(stored, "For_Date"));
        assertEquals("09:52", PayrollData.str(stored, "In_Time"));
        assertEquals("Forgot to punch", PayrollData.str(stored, "Reason"));
        // The 09:52 in-time makes this request cancel a late clock-in.
        assertEquals(1, PayrollData.num(stored, "Is_Cancel_Late_In"));
        MailHandler.Mail mail = server.mails().get(0);
        assertEquals("Attendance Regularization", mail.EmailType);
        assertEquals("ravi.mehta@orange-demo.test", mail.to);
    }

    @Test
    public void requestWithoutReasonIsNotSent() throws Exception {
        AttendanceRegularizeRequestActivity screen = openTodaysRequest("anita.sharma", "Anita@123", 102);
        // Submitting without picking a reason must set the spinner's error and store nothing.
        screen.findViewById(R.id.buttonSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select anyone reason", ((MaterialSpinner) screen.findViewById(R.id.spinnerRegReason)).getError());
        assertTrue(server.data().rows("regularizations").isEmpty());
    }

    @Test
    public void anOthersReasonNeedsItsText() throws Exception {
        AttendanceRegularizeRequestActivity screen = openTodaysRequest("anita.sharma", "Anita@123", 102);
        ((MaterialSpinner) screen.findViewById(R.id.spinnerRegReason)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.buttonSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter some reason", ((EditText) screen.findViewById(R.id.edttxtReason)).getError());
        assertTrue(server.data().rows("regularizations").isEmpty());
    }

    @Test
    public void withoutSchemeTheRequestScreenCloses() throws Exception {
        // This account has no regularization scheme, so the screen reports that in a dialog and
        // finishes once OK is pressed.
        AttendanceRegularizeRequestActivity screen = openTodaysRequest("kiran.patel", "Kiran@123", 103);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Attendance Regularization scheme is not assigned to employee.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The constant comes from android.app.AlertDialog, whose button ids are the same as the
        // appcompat dialog's.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** A pending request of Anita for today, as the request screen stores it. */
    private void pendingRequest() {
        JsonObject r = new JsonObject();
        // The only regularization row, so position 0 of the approval list is this request.
        r.addProperty("IO_Tran_Id", 1);
        r.addProperty("Emp_ID", 102);
        r.addProperty("Cmp_ID", 1);
        r.addProperty("For_Date", LocalDate.now().format(PayrollData.DATE));
        // The requested 09:30 to 18:30 differs from the 11:00 punch seeded in openPendingRequest,
        // so approve and reject can be told apart by which punches remain.
        r.addProperty("In_Time", "09:30");
        r.addProperty("Out_Time", "18:30");
        r.addProperty("Reason", "Forgot to punch");
        r.addProperty("Half_Full_Day", "Full Day");
        r.addProperty("Status", "Pending");
        synchronized (server.data()) {
            server.data().table("regularizations").add(r);
        }
    }

    /** Anita, in late today, has asked for 09:30-18:30; the manager opens the request from the approval list. */
    private RegularizationApprovalActivity openPendingRequest(ActivityController<AttendanceRegularizationApprovalList>[] listScreen) throws InterruptedException {
        punch(102, LocalDate.now().atTime(11, 0), "I");
        pendingRequest();
        Intent intent = loginAs("ravi.mehta", "Ravi@123").setClass(app, AttendanceRegularizationApprovalList.class);
        // The array works as an out-parameter: it hands the list controller back so the caller can
        // pause and resume that screen later.
        listScreen[0] = Robolectric.buildActivity(AttendanceRegularizationApprovalList.class, intent).setup();
        RecyclerView list = listScreen[0].get().findViewById(R.id.recycleViewRegularizationApproval);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the tap only records the intent; the detail screen is built from that
        // intent by hand.
        Intent detail = shadowOf(listScreen[0].get()).getNextStartedActivity();
        assertEquals(RegularizationApprovalActivity.class.getName(), detail.getComponent().getClassName());

        RegularizationApprovalActivity approval = Robolectric.buildActivity(RegularizationApprovalActivity.class, detail).setup().get();
        TextView name = approval.findViewById(R.id.txtvwEmpName);
        // The name appears only after the request details have loaded.
        waitUntil(() -> name.getText().toString().equals("Anita Sharma"));
        return approval;
    }

    @Test
    public void managerApprovesAndTheDayTakesTheNewTimes() throws Exception {
        // Java cannot create an array of a generic type, so a raw ActivityController array is
        // used, which is an unchecked conversion.
        ActivityController<AttendanceRegularizationApprovalList>[] listScreen = new ActivityController[1];
        RegularizationApprovalActivity approval = openPendingRequest(listScreen);
        assertEquals("09:30", ((TextView) approval.findViewById(R.id.txtvwInTime)).getText().toString());
        ((EditText) approval.findViewById(R.id.edttxtSuperiorComment)).setText("Seen at the office");
        approval.findViewById(R.id.buttonApprove).performClick();
        waitUntil(() -> "Regularization approved.".equals(latestAlertMessage()));
        waitUntil(() -> !server.mails().isEmpty());

        JsonObject stored = server.data().rows("regularizations").get(0);
        assertEquals("Approved", PayrollData.str(stored, "Status"));
        assertEquals("Seen at the office", PayrollData.str(stored, "Comment"));
        assertEquals("anita.sharma@orange-demo.test", server.mails().get(0).to);
        String today = LocalDate.now().format(PayrollData.DATE);
        // Approval must leave exactly two punches for employee 102 today, one of them at the
        // requested 09:30:00, in place of the 11:00 clock-in.
        assertEquals(2, server.data().rows("punches").stream()
                .filter(p -> PayrollData.num(p, "Emp_ID") == 102 && PayrollData.str(p, "IO_Datetime").startsWith(today)).count());
        assertTrue(server.data().rows("punches").stream().anyMatch(p -> PayrollData.str(p, "IO_Datetime").equals(today + " 09:30:00")));

        // Pausing and resuming makes the list load again; with no pending request left, it must
        // show the no-data view.
        listScreen[0].pause().resume();
        waitUntil(() -> listScreen[0].get().findViewById(R.id.textViewNodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rejectedRequestLeavesThePunchesAsTheyWere() throws Exception {
        RegularizationApprovalActivity approval = openPendingRequest(new ActivityController[1]);
        approval.findViewById(R.id.buttonReject).performClick();
        waitUntil(() -> "Regularization rejected.".equals(latestAlertMessage()));

        assertEquals("Rejected", PayrollData.str(server.data().rows("regularizations").get(0), "Status"));
        String today = LocalDate.now().format(PayrollData.DATE);
        // After rejection the original 11:00 clock-in must still be stored.
        assertTrue(server.data().rows("punches").stream().anyMatch(p -> PayrollData.str(p, "IO_Datetime").equals(today + " 11:00:00")));
    }
}
