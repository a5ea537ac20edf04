/*
 * Tests the comp-off screens against the test server: the employee's list and balance, the
 * application screen built from her extra-work dates, and the manager's approval path from the
 * approvals hub. Tests seed rows into the server's compOffApplications table through
 * storedApplication, drive the activities through Robolectric, and then read back the stored rows
 * and the captured mails to check what the app sent. loginWithEmployeeDetails is static and takes
 * the test as a parameter, so any JobTest can use it. It must run before the application screen is
 * built, because it fills the employee-details cache.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.CompOffApplicationActivity;
import com.orange.payroll_vivowb.Activity.CompOffApprovalList;
import com.orange.payroll_vivowb.Activity.CompoffApprovalActivity;
import com.orange.payroll_vivowb.CircularProgressBarGraph.CircularProgressBar;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import standin.PayrollServer;

/** My comp-off applications and balance, applying for extra work, the manager's approval. */
public class CompOffTest extends JobTest {

    /**
     * Logs in and caches the employee's details as the home screen does after login (its
     * EmployeeDetails call runs in a JobIntentService, which Robolectric does not start).
     */
    static void loginWithEmployeeDetails(JobTest test, String user, String password) throws Exception {
        // The login comes first: the UserData object read on the next line supplies the employee
        // and company IDs for the EmployeeDetails request.
        test.loginAs(user, password);
        LoginResp.DataBean login = Pref.getCustomObject(test.app, PrefKey.UserData, LoginResp.DataBean.class);
        HttpURLConnection http = (HttpURLConnection) new URL(test.server.baseUrl() + PayrollServer.SERVICE_PATH + "/EmployeeDetails").openConnection();
        // setDoOutput turns the connection into a POST, and the body is form-encoded, with the IDs
        // taken from the logged-in user.
        http.setDoOutput(true);
        http.getOutputStream().write(("EmpID=" + login.getEmp_ID() + "&CmpID=" + login.getCmp_ID()).getBytes(StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply goes through the app's own getStrObjectFromXML before Gson parses it, so Gson
        // gets whatever that helper extracts from the raw answer.
        EmployeeDetailResponseModel details = new Gson().fromJson(new GeneralFunctions(test.app).getStrObjectFromXML(answer), EmployeeDetailResponseModel.class);
        // Only the data part of the response is cached under EMPLOYEEDATA, the same shape
        // EventsTest stores under that key.
        Pref.setCustomObject(test.app, PrefKey.EMPLOYEEDATA, details.getData());
    }

    /**
     * WORKED is computed once, when the class loads, so every test in a run sees the same day.
     * Three days back keeps it in the past.
     */
    private static final LocalDate WORKED = LocalDate.now().minusDays(3);

    /** A comp-off application of Anita for extra work three days ago, as CompOffApplication stores it. */
    private JsonObject storedApplication(String status) {
        return storedApplication(status, WORKED);
    }

    /**
     * Both dates are written as two-digit day, two-digit month and four-digit year, separated by
     * slashes. This differs from the dashed form the list screen shows.
     */
    private JsonObject storedApplication(String status, LocalDate worked) {
        JsonObject a = new JsonObject();
        a.addProperty("Compoff_App_ID", 1);
        a.addProperty("Cmp_ID", 1);
        a.addProperty("Emp_ID", 102);
        a.addProperty("Extra_Work_Date", worked.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        a.addProperty("Extra_Work_Hours", "06:30");
        a.addProperty("Extra_Work_Reason", "Stock count");
        a.addProperty("CompOff_Type", "O");
        a.addProperty("CompOff_Days", 1.0);
        a.addProperty("Application_Date", worked.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        a.addProperty("Status", status);
        a.addProperty("Approver_ID", 0);
        // Only an Approved row carries a credited day (1.0); any other status stores 0, which the
        // approval test later expects to turn into 1.0.
        a.addProperty("Credited_Days", status.equals("Approved") ? 1.0 : 0);
        // The row is added under the lock on the server's data object, the same lock the other
        // tests hold when they read tables, so it does not interleave with that access.
        synchronized (server.data()) {
            server.data().table("compOffApplications").add(a);
        }
        return a;
    }

    /**
     * Reads a float field by reflection. getDeclaredField sees only fields declared on the
     * object's own class, not inherited ones, and any reflection failure becomes an AssertionError
     * that fails the test.
     */
    private static float field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getFloat(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myCompOffsAreListedWithTheBalance() throws Exception {
        // The single Approved row is seeded before the menu opens, so the first load returns it.
        storedApplication("Approved");
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile CompOff");
        RecyclerView list = main.findViewById(R.id.recycleViewRCompOffStatus);
        CircularProgressBar balance = main.findViewById(R.id.circularProgressbar);
        // The wait checks the adapter count first and then the laid-out children, because a
        // RecyclerView has child views only after a layout pass.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Anita Sharma", ((TextView) row.findViewById(R.id.txtvwEmpName)).getText().toString());
        // The row shows the work date with dashes rather than the stored slashes, followed by the
        // hours.
        assertTrue(((TextView) row.findViewById(R.id.txtvwDaysRange)).getText().toString().startsWith(WORKED.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 06:30"));
        // An Approved row is expected to carry the green_700 background on its user image.
        assertEquals(main.getResources().getColor(R.color.green_700), ((ColorDrawable) row.findViewById(R.id.imageViewUser).getBackground()).getColor());
        // The balance ring's maximum reaches 1 once the one credited day is loaded.
        waitUntil(() -> field(balance, "progressMax") == 1f);

        // Only the started intent is checked here; the application screen itself is not built.
        shadowOf(main).clickMenuItem(R.id.action_add);
        assertEquals(CompOffApplicationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Anita's comp-off application screen with her days of extra work listed. */
    private CompOffApplicationActivity applyAsAnita() throws Exception {
        loginWithEmployeeDetails(this, "anita.sharma", "Anita@123");
        CompOffApplicationActivity apply = Robolectric.buildActivity(CompOffApplicationActivity.class).setup().get();
        LinearLayout dates = apply.findViewById(R.id.datesContainer);
        // The work-date area is clicked on every poll, not just once, because the dates may still
        // be loading when the first click comes. The loop stops as soon as at least one date row
        // is in the container.
        waitUntil(() -> {
            apply.findViewById(R.id.workDateArea).performClick();
            return dates.getChildCount() > 0;
        });
        return apply;
    }

    @Test
    public void applyingForADayOfExtraWorkGoesToTheManager() throws Exception {
        CompOffApplicationActivity apply = applyAsAnita();
        LinearLayout dates = apply.findViewById(R.id.datesContainer);
        // Her Sunday of 6:30 h earns a day, the weekday 3:15 h beyond the shift half a day.
        assertEquals(2, dates.getChildCount());
        // Each date row is a RelativeLayout whose first child holds the date and whose second
        // holds the hours.
        RelativeLayout first = (RelativeLayout) dates.getChildAt(0);
        assertEquals("15/11/2026", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("06:30", ((TextView) first.getChildAt(1)).getText().toString());
        // Picking the date fills the days field: 06:30 of extra work on that date gives 1.0.
        first.performClick();
        assertEquals("1.0", ((EditText) apply.findViewById(R.id.input_compoffDays)).getText().toString());
        ((EditText) apply.findViewById(R.id.input_extraWorkReason)).setText("Stock count");
        // Sending needs a picked work date and a reason, and both are set above.
        shadowOf(apply).clickMenuItem(R.id.action_send);

        // The manager gets one mail. The stored row keeps the picked date, starts as Pending and
        // names employee 101 as its approver.
        waitUntil(() -> server.mails().size() == 1);
        assertEquals("ravi.mehta@orange-demo.test", server.mails().get(0).to);
        assertEquals("Compoff Application", server.mails().get(0).EmailType);
        JsonObject stored = server.data().rows("compOffApplications").get(0);
        assertEquals("15/11/2026", stored.get("Extra_Work_Date").getAsString());
        assertEquals("Pending", stored.get("Status").getAsString());
        assertEquals(101, server.data().approverOf(stored));
        // The screen finishes itself after a successful send.
        assertTrue(apply.isFinishing());
    }

    @Test
    public void aDayAlreadyAppliedForIsNoLongerOffered() throws Exception {
        // A Pending row already on the first offered date removes that date from the list, leaving
        // only the other one.
        storedApplication("Pending", LocalDate.of(2026, 11, 15));
        CompOffApplicationActivity apply = applyAsAnita();
        LinearLayout dates = apply.findViewById(R.id.datesContainer);
        assertEquals(1, dates.getChildCount());
        assertEquals("18/11/2026", ((TextView) ((RelativeLayout) dates.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void sendingWithoutAWorkDateAsksToFillEveryField() throws Exception {
        loginWithEmployeeDetails(this, "anita.sharma", "Anita@123");
        // No work date is picked here; only the reason is typed.
        CompOffApplicationActivity apply = Robolectric.buildActivity(CompOffApplicationActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.input_extraWorkReason)).setText("Stock count");
        shadowOf(apply).clickMenuItem(R.id.action_send);
        assertEquals("please fill all field", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server table stays empty.
        assertEquals(0, server.data().rows("compOffApplications").size());
    }

    @Test
    public void managerApprovesFromTheApprovalsHub() throws Exception {
        // The test keeps the very object placed in the server table, so the status and credited
        // days read at the end reflect the changes the server makes to that row.
        JsonObject application = storedApplication("Pending");
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Approvals");
        main.findViewById(R.id.compoffApproval).performClick();
        // Each step builds the next activity from the intent the previous one started, since
        // Robolectric records started activities instead of launching them.
        CompOffApprovalList list = Robolectric.buildActivity(CompOffApprovalList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleViewRCompOffApproval);
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        CompoffApprovalActivity approval = Robolectric.buildActivity(CompoffApprovalActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView applicant = approval.findViewById(R.id.txtvwApplicantName);
        waitUntil(() -> applicant.getText().toString().equals("Anita Sharma"));
        // The sanctioned hours start out as the applied hours.
        assertEquals("06:30", ((EditText) approval.findViewById(R.id.edttxtCompoffSanctionedHours)).getText().toString());

        approval.findViewById(R.id.btnCompoffApprove).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Successfully Approved!", shadowOf(confirm).getMessage().toString());
        // The success dialog is confirmed before the mail is checked, following the order in which
        // the screen shows them.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server.mails().size() == 1);
        assertEquals("anita.sharma@orange-demo.test", server.mails().get(0).to);
        // After approval the seeded row reads Approved with one credited day.
        assertEquals("Approved", application.get("Status").getAsString());
        assertEquals(1.0, application.get("Credited_Days").getAsDouble(), 0);
    }

    /** With no record loaded (the server knows no such application) a decision is not sent. */
    @Test
    public void aDecisionOnARecordThatDidNotLoadIsRefused() throws Exception {
        // This is a plain login with no employee-details cache, since only the approval screen is
        // opened.
        loginAs("ravi.mehta", "Ravi@123");
        CompoffApprovalActivity approval = Robolectric.buildActivity(CompoffApprovalActivity.class,
                new android.content.Intent(app, CompoffApprovalActivity.class).putExtra("ApplicationID", 99)).setup().get();
        // The latest dialog right after setup is the loading one. Waiting for it to close ensures
        // the failed load is over before the reject button is pressed.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        // Rejecting with nothing loaded must show the generic error message.
        approval.findViewById(R.id.btnCompoffReject).performClick();
        assertEquals("Something went wrong, please try again", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
