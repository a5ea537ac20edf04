/*
 * Drives the leave screens end to end under Robolectric against the test server that JobTest
 * exposes as server. Each test seeds or edits rows in server.data(), opens a screen as the same
 * employee, acts on its views, and then checks what the screen shows, the toasts and alerts it
 * raises, and the rows and mails the server records. Before each test the seeded application with
 * ID 1 is moved to a holiday-free Monday and Tuesday at least a week ahead. New applications start
 * from freeMonday, which searches from three weeks ahead, so they normally fall clear of the
 * seeded one. Server answers arrive off the main thread, so steps wait with waitUntil and drain
 * the main looper before asserting.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.LeaveApplicationActivity;
import com.orange.payroll_vivowb.Activity.LeaveApprvlDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import fr.ganfra.materialspinner.MaterialSpinner;

/** Leave balance, applying, my applications, deleting a pending one. */
public class LeaveTest extends JobTest {

    /** The row view the adapter binds at the position. */
    static View row(RecyclerView list, int position) {
        // Creates and binds a fresh holder instead of reading the list's child views, so the row
        // exists even when the RecyclerView has not been laid out. It asks the adapter for the
        // position's own view type, so an adapter with several row layouts still binds the right
        // one.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // parent lacks it, which fails the test at the lookup.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private LeaveApplicationActivity openLeaveRequest() throws InterruptedException {
        // Defaults to spinner position 1, the casual leave that the seeded application also uses.
        return openLeaveRequest(1);
    }

    /** Opens the leave request screen from the leaves menu's add icon, as Anita, with the leave type at the position chosen (1 Casual Leave). */
    private LeaveApplicationActivity openLeaveRequest(int leaveType) throws InterruptedException {
        // Logs in and opens the leave menu entry. The add icon is a static field of MainActivity,
        // so it is asserted visible before it is clicked.
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Leave");
        assertEquals(View.VISIBLE, MainActivity.addTicketImgView.getVisibility());
        MainActivity.addTicketImgView.performClick();
        LeaveApplicationActivity request = started(main, LeaveApplicationActivity.class);
        MaterialSpinner leaves = request.findViewById(R.id.spinnerLeave);
        // Waits until the leave types have loaded (more than one entry) before selecting by
        // position; setting a position on an unfilled spinner would select nothing.
        waitUntil(() -> leaves.getAdapter() != null && leaves.getAdapter().getCount() > 1);
        leaves.setSelection(leaveType);
        // The enabled date field is taken as the sign that the chosen leave type has been handled,
        // so dates are only picked after it.
        waitUntil(() -> request.findViewById(R.id.input_dateTime).isEnabled());
        return request;
    }

    /** Picks the from-date and types the days; waits for the server's answer. */
    private void enterDates(LeaveApplicationActivity request, LocalDate from, String days) throws InterruptedException {
        // DatePicker callbacks use zero-based months, hence getMonthValue() - 1; null is passed
        // for the picker view.
        request.onDateSet(null, from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        // Counts toasts before typing, so the wait below can tell a new refusal toast from earlier
        // ones.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) request.findViewById(R.id.input_days)).setText(days);
        // Runs the main-thread work that the days watcher posted.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialSpinner halfDates = request.findViewById(R.id.spinnerHalfDate);
        // Fractional days such as "1.5" need a half-day date, so the spinner must hold one before
        // the re-check below reads it.
        if (days.contains(".")) waitUntil(() -> halfDates.getSelectedItem() != null);
        // The days watcher posts the day-type selection and at once starts the check, whose
        // parameters read that selection on Volley's thread; with the looper paused here the
        // check can run first. Picking the same date again re-checks with the selection in place.
        request.onDateSet(null, from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        // Ends when the server has filled the to-date or refused with a toast. Either one ends the
        // wait, so callers assert which of the two happened.
        waitUntil(() -> !((EditText) request.findViewById(R.id.input_ToDate)).getText().toString().isEmpty()
                || ShadowToast.shownToastCount() > toasts);
    }

    /** The first Monday from daysAhead on, with no holiday on it or on the Tuesday after. */
    static LocalDate workingMonday(JobTest test, int daysAhead) {
        // nextOrSame keeps the day itself when it is already a Monday, so before any holiday skip
        // the result lies daysAhead to daysAhead + 6 days from today.
        LocalDate monday = LocalDate.now().plusDays(daysAhead).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        // Both days are checked because the tests book a Monday plus its Tuesday (two days, or one
        // and a half). A holiday on either day moves the search on a whole week.
        while (!test.server.data().holidayOn(monday).isEmpty() || !test.server.data().holidayOn(monday.plusDays(1)).isEmpty()) {
            monday = monday.plusWeeks(1);
        }
        return monday;
    }

    /**
     * Moves the seeded application (Anita's two pending days of casual leave) to a Monday and
     * Tuesday a week or two ahead, inside the lists' date windows; returns the Monday.
     */
    static LocalDate moveSeededLeaveAhead(JobTest test) {
        LocalDate monday = workingMonday(test, 7);
        // ID 1 is the seeded application; tests that apply expect their new row to get ID 2.
        JsonObject seeded = test.server.data().find("leaveApplications", "Leave_Application_ID", 1);
        // Both dates are written in the server's own DATE format, so they compare equal to the
        // strings the screens and rows produce.
        seeded.addProperty("From_Date", monday.format(standin.PayrollData.DATE));
        seeded.addProperty("To_Date", monday.plusDays(1).format(standin.PayrollData.DATE));
        return monday;
    }

    /**
     * The moved application's dates, already formatted, set before every test and compared with
     * list texts, toasts and stored rows.
     */
    private String seededMonday, seededTuesday;

    /**
     * Runs before each test, so every test starts with one pending application on these two days
     * and one row in leaveApplications.
     */
    @Before
    public void moveSeededLeave() {
        LocalDate monday = moveSeededLeaveAhead(this);
        seededMonday = monday.format(standin.PayrollData.DATE);
        seededTuesday = monday.plusDays(1).format(standin.PayrollData.DATE);
    }

    private LocalDate freeMonday() {
        // Searching from day 21 starts two weeks after the seeded search at day 7, so without
        // holiday skips a new application never shares a day with the seeded one.
        return workingMonday(this, 21);
    }

    @Test
    public void balanceShowsEachLeaveTypeForTheMonth() throws Exception {
        // Turns the seeded application into one approved day in the current month, so it counts
        // against the balance.
        JsonObject taken = server.data().find("leaveApplications", "Leave_Application_ID", 1);
        // The first Monday of the month may be earlier than today, but it always stays inside the
        // month the balance covers.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
        taken.addProperty("From_Date", monday.format(standin.PayrollData.DATE));
        taken.addProperty("Period", 1);
        taken.addProperty("Status", "Approved");

        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Leave");
        // The balance reuses the attendance list view, so its columns carry balance values under
        // ids named for times.
        RecyclerView list = main.findViewById(R.id.recycleViewAttendance);
        waitUntil(() -> list.getAdapter() != null);
        // One row per leave type, four in the seeded data.
        assertEquals(4, list.getAdapter().getItemCount());
        View casual = row(list, 0);
        assertEquals("CL", text(casual, R.id.textViewDate));
        // The columns read 8.0, 1.0 and 7.0: the one approved day set above is subtracted, 8.0 -
        // 1.0 = 7.0.
        assertEquals("8.0", text(casual, R.id.textViewInTime));
        assertEquals("1.0", text(casual, R.id.textViewOutTime));
        assertEquals("7.0", text(casual, R.id.textViewTotal));
    }

    @Test
    public void applyForTwoDaysStoresAPendingApplicationAndMailsIt() throws Exception {
        LeaveApplicationActivity request = openLeaveRequest();
        LocalDate monday = freeMonday();
        // Two days starting on a holiday-free Monday must end on the Tuesday.
        enterDates(request, monday, "2");
        // The field shows the date with its leading zeros removed, so a value that starts "07" is
        // expected as "7". The (?!$) lookahead keeps a string made only of zeros from becoming
        // empty.
        assertEquals(monday.plusDays(1).format(standin.PayrollData.DATE).replaceFirst("^0+(?!$)", ""),
                ((EditText) request.findViewById(R.id.input_ToDate)).getText().toString());
        ((EditText) request.findViewById(R.id.input_reason)).setText("Wedding");
        request.findViewById(R.id.buttonSave).performClick();
        // Saving answers with an alert; the mail is awaited only after its positive button is
        // clicked.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave Application Done", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !server.mails().isEmpty());

        assertEquals("Leave Application", server.mails().get(0).EmailType);
        // The application mail goes to the reporting manager's address held in the seeded data.
        assertEquals("ravi.mehta@orange-demo.test", server.mails().get(0).to);
        // The new row takes ID 2, after the seeded one.
        JsonObject stored = server.data().find("leaveApplications", "Leave_Application_ID", 2);
        assertEquals("Pending", stored.get("Status").getAsString());
        assertEquals(monday.format(standin.PayrollData.DATE), stored.get("From_Date").getAsString());
        assertEquals("Wedding", stored.get("Reason").getAsString());
        // Period stores the day count as a number, compared with a delta of 0, so it must be
        // exactly 2.0.
        assertEquals(2.0, stored.get("Period").getAsDouble(), 0);
    }

    @Test
    public void compOffLeaveOffersAnApprovedCompOffDateAndStoresAPendingLeave() throws Exception {
        // The comp-off is worked nine days before the leave Monday, so it is an earlier date that
        // the dialog can offer.
        LocalDate monday = freeMonday(), worked = monday.minusDays(9);
        // Adds an approved comp-off worth one credited day for employee 102, the id the login as
        // this user stores.
        JsonObject compOff = new JsonObject();
        compOff.addProperty("Compoff_App_ID", 1);
        compOff.addProperty("Cmp_ID", 1);
        compOff.addProperty("Emp_ID", 102);
        compOff.addProperty("Extra_Work_Date", worked.format(standin.PayrollData.DATE));
        compOff.addProperty("Status", "Approved");
        compOff.addProperty("Credited_Days", 1);
        server.data().table("compOffApplications").add(compOff);
        LeaveApplicationActivity request = openLeaveRequest();
        ((MaterialSpinner) request.findViewById(R.id.spinnerLeave)).setSelection(4);
        // Lets the spinner's selection listener run for position 4 before the date is picked.
        shadowOf(Looper.getMainLooper()).idle();
        // With this leave type, picking a date opens a dialog listing the approved comp-off dates,
        // taken below as the latest dialog.
        request.onDateSet(null, monday.getYear(), monday.getMonthValue() - 1, monday.getDayOfMonth());
        Dialog dates = ShadowDialog.getLatestDialog();
        ListView list = dates.findViewById(R.id.compOffLeaveRecycView);
        // Exactly the one inserted comp-off is expected in the list.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // The dialog shows the worked day as dd-MMM-yyyy, the same form later stored in
        // CompOff_Dates.
        String day = worked.format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy"));
        assertEquals(day, text(row, R.id.forDateTxtView));
        ((CheckBox) row.findViewById(R.id.chkBox)).setChecked(true);
        // Submitting the ticked date returns to the form, where the days still have to be typed.
        dates.findViewById(R.id.submitBtn).performClick();
        ((EditText) request.findViewById(R.id.input_days)).setText("1");
        waitUntil(() -> !((EditText) request.findViewById(R.id.input_ToDate)).getText().toString().isEmpty());
        ((EditText) request.findViewById(R.id.input_reason)).setText("Rest");
        request.findViewById(R.id.buttonSave).performClick();
        waitUntil(() -> server.data().rows("leaveApplications").size() == 2);

        JsonObject stored = server.data().find("leaveApplications", "Leave_Application_ID", 2);
        assertEquals("Pending", stored.get("Status").getAsString());
        assertEquals(5, stored.get("Leave_ID").getAsInt());
        // CompOff_Dates pairs the chosen day with its credited days, separated by ";", so one day
        // credited 1 gives day + ";1.0".
        assertEquals(day + ";1.0", stored.get("CompOff_Dates").getAsString());
    }

    @Test
    public void aHalfDayFallsOnTheChosenHalfDayDate() throws Exception {
        LeaveApplicationActivity request = openLeaveRequest();
        LocalDate monday = freeMonday();
        String tuesday = monday.plusDays(1).format(standin.PayrollData.DATE);
        // 1.5 days from Monday covers all of Monday and half of Tuesday, so the half-day spinner
        // should preselect the Tuesday.
        enterDates(request, monday, "1.5");
        MaterialSpinner halfDates = request.findViewById(R.id.spinnerHalfDate);
        assertEquals(tuesday, halfDates.getSelectedItem().toString());
        ((EditText) request.findViewById(R.id.input_reason)).setText("Doctor");
        request.findViewById(R.id.buttonSave).performClick();
        waitUntil(() -> server.data().rows("leaveApplications").size() == 2);

        JsonObject stored = server.data().find("leaveApplications", "Leave_Application_ID", 2);
        // The half day is stored as the first half on the Tuesday, which also becomes To_Date, and
        // Period keeps 1.5.
        assertEquals("First Half", stored.get("Assign_As").getAsString());
        assertEquals(tuesday, stored.get("Half_Leave_Date").getAsString());
        assertEquals(tuesday, stored.get("To_Date").getAsString());
        assertEquals(1.5, stored.get("Period").getAsDouble(), 0);
    }

    @Test
    public void applyingOverAnExistingApplicationIsRefused() throws Exception {
        LeaveApplicationActivity request = openLeaveRequest();
        // A one-day leave on the seeded Tuesday collides with the pending application.
        enterDates(request, LocalDate.parse(seededTuesday, standin.PayrollData.DATE), "1");
        assertEquals("Leave already applied for " + seededTuesday, ShadowToast.getTextOfLatestToast());
        // The refused application adds no row.
        assertEquals(1, server.data().rows("leaveApplications").size());
    }

    /** After the leave type is changed, one edit of the days is checked once. */
    @Test
    public void anotherLeaveTypeChecksTheDaysOnce() throws Exception {
        // Opens on position 2 and then switches to 1, so the form has gone through a change of
        // leave type before the days are typed.
        LeaveApplicationActivity request = openLeaveRequest(2);
        ((MaterialSpinner) request.findViewById(R.id.spinnerLeave)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate tuesday = LocalDate.parse(seededTuesday, standin.PayrollData.DATE);
        // The seeded Tuesday is used so the check answers with a refusal toast that can be
        // counted.
        request.onDateSet(null, tuesday.getYear(), tuesday.getMonthValue() - 1, tuesday.getDayOfMonth());
        int toasts = ShadowToast.shownToastCount();
        ((EditText) request.findViewById(R.id.input_days)).setText("1");
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // Gives a possible second check a second to reach the server and post its toast. A second
        // toast would mean the one edit of the days was checked twice.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Leave already applied for " + seededTuesday, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHourlyLeaveIsAPartDayEndingItsHoursAfterTheStart() throws Exception {
        // Position 3 is the hourly leave this test names.
        LeaveApplicationActivity request = openLeaveRequest(3);
        LocalDate monday = freeMonday();
        request.onDateSet(null, monday.getYear(), monday.getMonthValue() - 1, monday.getDayOfMonth());
        // Waits for the shift lookup started by the date to finish, which ends with its progress
        // view set to GONE.
        waitUntil(() -> request.findViewById(R.id.shiftProgress).getVisibility() == View.GONE);
        request.findViewById(R.id.input_time).performClick();
        // Clicking the time field opens a TimePickerDialog, taken as the latest dialog and set to
        // 10:00.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(10, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) request.findViewById(R.id.input_hours)).setText("2");
        // Typing 2 hours fills the to-date once the server answers.
        waitUntil(() -> !((EditText) request.findViewById(R.id.input_ToDate)).getText().toString().isEmpty());
        // The end time is the start plus the hours: 10:00 + 2 h = 12:00.
        assertEquals("12:00", ((EditText) request.findViewById(R.id.input_ToTime)).getText().toString());
        ((EditText) request.findViewById(R.id.input_reason)).setText("Bank visit");
        request.findViewById(R.id.buttonSave).performClick();
        waitUntil(() -> server.data().rows("leaveApplications").size() == 2);

        JsonObject stored = server.data().find("leaveApplications", "Leave_Application_ID", 2);
        assertEquals("Part Day", stored.get("Assign_As").getAsString());
        assertEquals(2.0, stored.get("Period").getAsDouble(), 0);
        // Out_Time joins the leave date and the computed end time with a space.
        assertEquals(monday.format(standin.PayrollData.DATE) + " 12:00", stored.get("Out_Time").getAsString());
    }

    @Test
    public void sickLeaveOfItsAttachmentDaysNeedsAFile() throws Exception {
        // Position 2 is the sick leave. At three days the screen demands an attachment, and none
        // is given.
        LeaveApplicationActivity request = openLeaveRequest(2);
        enterDates(request, freeMonday(), "3");
        ((EditText) request.findViewById(R.id.input_reason)).setText("Fever");
        request.findViewById(R.id.buttonSave).performClick();
        // The save stops with this toast, and the table stays at its one seeded row.
        assertEquals("Attachment is Mandatory", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data().rows("leaveApplications").size());
    }

    /** A lone "." typed as the days sets no end date and applies nothing. */
    @Test
    public void aLoneDotAsTheDaysAppliesNothing() throws Exception {
        LeaveApplicationActivity request = openLeaveRequest();
        LocalDate monday = freeMonday();
        // The date is set directly and only the looper is drained. enterDates would wait for a
        // to-date or a toast, and this test expects the to-date to stay empty.
        request.onDateSet(null, monday.getYear(), monday.getMonthValue() - 1, monday.getDayOfMonth());
        ((EditText) request.findViewById(R.id.input_days)).setText(".");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) request.findViewById(R.id.input_ToDate)).getText().toString());
        assertEquals(1, server.data().rows("leaveApplications").size());
    }

    @Test
    public void applyingWithNoReasonIsRefused() throws Exception {
        LeaveApplicationActivity request = openLeaveRequest();
        // A valid range is entered first, so only the missing reason can cause the refusal.
        enterDates(request, freeMonday(), "1");
        request.findViewById(R.id.buttonSave).performClick();
        assertEquals("Please fill missing Field", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data().rows("leaveApplications").size());
    }

    @Test
    public void myApplicationsListThePendingOneWhichCanBeDeleted() throws Exception {
        // Sets up Picasso's content provider, which supplies Picasso's context, before screens
        // that load images with it are opened.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Leave Status");
        RecyclerView list = main.findViewById(R.id.recycleViewAttendance);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Row 0 is the seeded pending application, listed by its From_Date.
        View pending = row(list, 0);
        assertEquals(seededMonday, text(pending, R.id.txtvwLeaveFrom));
        assertEquals("Casual Leave", text(pending, R.id.txtvwLeaveType));
        pending.findViewById(R.id.card_view).performClick();
        LeaveApprvlDetailActivity detail = started(main, LeaveApprvlDetailActivity.class);
        // The detail screen's text view is found from the window's decor view.
        assertEquals("Pending", text(detail.getWindow().getDecorView(), R.id.txtvwApplicationStatus));
        // For a pending application the action button deletes it, so the wait ends once the table
        // is empty.
        detail.findViewById(R.id.actionBtn).performClick();
        waitUntil(() -> server.data().rows("leaveApplications").isEmpty());
        assertNull(server.data().find("leaveApplications", "Leave_Application_ID", 1));
    }

    @Test
    public void approvedDaysCanBeCancelledFromMyApplications() throws Exception {
        // Approving the seeded row makes the detail screen list its days for cancelling.
        server.data().find("leaveApplications", "Leave_Application_ID", 1).addProperty("Status", "Approved");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Leave Status");
        RecyclerView list = main.findViewById(R.id.recycleViewAttendance);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.card_view).performClick();
        // The detail activity is built from the intent that the card click started.
        LeaveApprvlDetailActivity detail = Robolectric.buildActivity(LeaveApprvlDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView days = detail.findViewById(R.id.setViewsListView);
        // One row per day of the two-day application; index 1 is the Tuesday, as the last
        // assertion shows.
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() == 2);
        ((CheckBox) days.getAdapter().getView(1, null, days).findViewById(R.id.chkBox)).setChecked(true);
        // With one day ticked, the action sends a cancellation for that day and a mail.
        detail.findViewById(R.id.actionBtn).performClick();
        waitUntil(() -> !server.mails().isEmpty());

        assertEquals("Cancel Leave Application", server.mails().get(0).EmailType);
        JsonObject cancel = server.data().rows("leaveCancellations").get(0);
        assertEquals("Pending", cancel.get("Status").getAsString());
        // The cancellation keeps the ticked days in a Days array whose first For_Date is the
        // Tuesday ticked at index 1.
        assertEquals(seededTuesday, cancel.getAsJsonArray("Days").get(0).getAsJsonObject().get("For_Date").getAsString());
    }
}
