/*
 * Drives the app's claim screens through Robolectric against the server of JobTest, whose seeded
 * rows are read and changed through server.data(). An employee builds a claim line by line. Each
 * line is entered on AddClaimDetail, opened from the list screen's add icon, and is either
 * accepted, when that screen finishes, or refused, when an alert shows and the screen stays open.
 * Submitted claims are checked in the stored rows and in the mail sent. Claims are also reopened,
 * have a line deleted, or are approved by the manager from the approvals hub. Kiran's seeded claim
 * is redated to today and given whatever status each test needs.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.AddClaimDetail;
import com.orange.payroll_vivowb.Activity.ClaimApplicationDetailListActivity;
import com.orange.payroll_vivowb.Activity.ClaimApprovalActivity;
import com.orange.payroll_vivowb.Activity.ClaimApprovalListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import fr.ganfra.materialspinner.MaterialSpinner;

/** My claims by status, a new claim of draft lines, deleting a line, the manager's approval. */
@Config(qualifiers = "w400dp-h1600dp")
public class ClaimTest extends JobTest {
    /**
     * Day first, zero padded, four-digit year: the form in which claim and line dates are written
     * into the seeded rows below.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    /** Kiran's seeded claim (Travel 1200 and Meals 350), moved to today. */
    private JsonObject kiransClaim(String status) {
        // The row is the object held by server.data(), and the approval test later reads from it
        // the status the app wrote back, so changes made here are the data the app sees.
        JsonObject claim = server.data().find("claims", "Claim_App_ID", 1);
        claim.addProperty("Claim_App_Date", TODAY);
        claim.addProperty("Status", status);
        // Lines are redated as well, so every date on the claim falls on today.
        for (JsonElement line : claim.getAsJsonArray("Lines")) line.getAsJsonObject().addProperty("For_Date", TODAY);
        return claim;
    }

    /**
     * Returns an empty string when no dialog has been shown or the latest one has no message view,
     * so callers can compare with equals inside waitUntil without a null check.
     */
    private static String alertMessage() {
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = alert == null ? null : alert.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Presses a button of the screen's latest (AndroidX) alert. */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /**
     * Looks the id up under the given parent, so a row view gives that row's field and a decor
     * view gives the whole screen's.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * An approved claim leaves the first tab on its no-data view and is listed under the tab whose
     * view is onholdTxtView, with its line types joined by a comma.
     */
    @Test
    public void myApprovedClaimIsUnderItsTab() throws Exception {
        kiransClaim("Approved");
        MainActivity main = openMenu("kiran.patel", "Kiran@123", "Mobile Claim");
        RecyclerView list = main.findViewById(R.id.recycler_claim);
        waitUntil(() -> main.findViewById(R.id.textViewNoData).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.onholdTxtView).performClick();
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Travel, Meals", text(list.getChildAt(0), R.id.txtvwName));
        assertEquals("Approved", text(list.getChildAt(0), R.id.txtvwClaimStatus));

        // Tapping a row opens the claim by id with isApicall "true", both passed as strings, while
        // the add icon of MainActivity starts the same screen with "false".
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ClaimApplicationDetailListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("claimappid"));
        assertEquals("true", open.getStringExtra("isApicall"));
        MainActivity.addTicketImgView.performClick();
        assertEquals("false", shadowOf(main).getNextStartedActivity().getStringExtra("isApicall"));
    }

    /** Logs in with the employee's details and opens the screen of a new claim. */
    private ActivityController<ClaimApplicationDetailListActivity> newClaim(String user, String password) throws Exception {
        // The screen is built directly instead of being reached through the menu, with the same
        // isApicall "false" extra that the add icon sends.
        CompOffTest.loginWithEmployeeDetails(this, user, password);
        return Robolectric.buildActivity(ClaimApplicationDetailListActivity.class,
                new Intent(app, ClaimApplicationDetailListActivity.class).putExtra("isApicall", "false")).setup();
    }

    /** Opens AddClaimDetail from the list's add icon and fills a line of the type at that spinner position. */
    private AddClaimDetail addLine(ClaimApplicationDetailListActivity list, int type, String amount) throws Exception {
        // Fills the line and taps add; the caller learns the outcome from isFinishing or from the
        // alert.
        return add(openLine(list, type), amount);
    }

    /** Opens AddClaimDetail from the list's add icon on a line of the type at that spinner position, dated today. */
    private AddClaimDetail openLine(ClaimApplicationDetailListActivity list, int type) throws Exception {
        // Robolectric does not launch started activities by itself, so the intent the add icon
        // started is taken from the list's shadow and built here, keeping whatever extras the list
        // put in.
        list.findViewById(R.id.addTicketImgView).performClick();
        AddClaimDetail add = Robolectric.buildActivity(AddClaimDetail.class, shadowOf(list).getNextStartedActivity()).setup().get();
        MaterialSpinner types = add.findViewById(R.id.spinnerclaimtype);
        // The claim types load after setup, so the spinner is used only once its adapter holds
        // more than two entries, the hint among them.
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() > 2);
        // Positions 0, 1 and 2 are the types the tests call travel, petrol (with kilometres) and
        // meals, so type 2 selects spinner item 3.
        types.setSelection(type + 1); // after the "Select Claim Type" hint
        // Runs the spinner's pending selection callback before the date is set, so the line's type
        // is in place first.
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate today = LocalDate.now();
        // The date picker is skipped by calling its listener directly; the month is zero based, so
        // March is passed as 2.
        add.onDateSet(null, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        return add;
    }

    /**
     * Purpose is always "Client visit" and only the amount varies. Returns the same screen, which
     * finishes when the line is accepted and stays open behind an alert when it is refused.
     */
    private static AddClaimDetail add(AddClaimDetail add, String amount) {
        ((EditText) add.findViewById(R.id.et_ammount)).setText(amount);
        ((EditText) add.findViewById(R.id.et_purpose)).setText("Client visit");
        add.findViewById(R.id.abb_btn).performClick();
        return add;
    }

    /**
     * Travel 800 is accepted. Meals 600 is refused at once, checked without waiting. A second
     * Meals screen with 300 is accepted, so the claim totals 800 + 300 = 1100.
     */
    @Test
    public void newClaimOfTwoLinesGoesToTheManager() throws Exception {
        ActivityController<ClaimApplicationDetailListActivity> controller = newClaim("anita.sharma", "Anita@123");
        ClaimApplicationDetailListActivity list = controller.get();
        AddClaimDetail travel = addLine(list, 0, "800");
        waitUntil(travel::isFinishing);
        AddClaimDetail meals = addLine(list, 2, "600");
        assertEquals("Amount is more than Claim Max Limit.", alertMessage());
        assertFalse(meals.isFinishing());
        meals = addLine(list, 2, "300");
        waitUntil(meals::isFinishing);
        // The lines were saved by AddClaimDetail, a separate activity, so the total is read only
        // after the list screen has gone through pause and resume.
        controller.pause().resume();
        assertEquals("Total Amount : 1100", text(list.getWindow().getDecorView(), R.id.totalamount));

        list.findViewById(R.id.abb_btn).performClick();
        // Submission is asynchronous, so the test waits for the success alert; pressing its
        // neutral button dismisses it, and only then does the screen finish.
        waitUntil(() -> alertMessage().equals("Claim Application Done Successfully"));
        press(DialogInterface.BUTTON_NEUTRAL);
        // Exactly one mail goes to the manager. Claim_App_ID 2 is the new claim, because the seed
        // holds claim 1. Emp_ID 102 is Anita, the same id the clocking tests use for her punches.
        waitUntil(() -> server.mails().size() == 1);
        assertEquals("ravi.mehta@orange-demo.test", server.mails().get(0).to);
        JsonObject stored = server.data().find("claims", "Claim_App_ID", 2);
        assertEquals(102, stored.get("Emp_ID").getAsInt());
        assertEquals("Pending", stored.get("Status").getAsString());
        assertEquals(2, stored.getAsJsonArray("Lines").size());
        waitUntil(list::isFinishing);
    }

    /** A line dated earlier is held to the total claimed on its own day. */
    @Test
    public void anEarlierDayKeepsItsOwnLimit() throws Exception {
        // Kiran's Travel 1200 and Meals 350 are moved to yesterday, so a new Meals 200 dated
        // yesterday makes Meals 550 on that day. The test expects an alert mentioning "Claim" and
        // the line screen still open.
        JsonObject claim = kiransClaim("Pending");
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        for (JsonElement line : claim.getAsJsonArray("Lines")) line.getAsJsonObject().addProperty("For_Date", yesterday);
        ClaimApplicationDetailListActivity list = newClaim("kiran.patel", "Kiran@123").get();
        // The line screen is first set to today, then onDateSet is called again to change it to
        // yesterday before the amount is entered.
        AddClaimDetail meals = openLine(list, 2);
        LocalDate day = LocalDate.now().minusDays(1);
        meals.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        add(meals, "200");
        waitUntil(() -> alertMessage().contains("Claim"));
        assertFalse(meals.isFinishing());
    }

    /**
     * Type 1 takes kilometres as well as an amount; 120 km with 420 is expected to be accepted.
     */
    @Test
    public void kilometreLineWithinItsLimitIsAdded() throws Exception {
        ClaimApplicationDetailListActivity list = newClaim("anita.sharma", "Anita@123").get();
        AddClaimDetail petrol = openLine(list, 1);
        ((EditText) petrol.findViewById(R.id.et_kilometer)).setText("120");
        add(petrol, "420");
        waitUntil(petrol::isFinishing);
    }

    /** Picks a camera photo through the screen's browse button. */
    private static void attachPhoto(Activity screen, int browseButton) {
        // Item 0 of the browse chooser is the camera. Its answer is fed back as an OK result whose
        // "data" extra holds a 4 by 4 bitmap, the form in which a thumbnail capture returns.
        screen.findViewById(browseButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Reads the whole body at the URL; an unreachable URL or an HTTP error status raises an
     * exception, so a non-empty result shows the file is served.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Kiran's seeded claim is set Rejected here, while the approval test sets it Pending so that
     * it is the single row claimsToApprove waits for. Anita's new claim carries a bill on its line
     * (btn_browes) and one on the claim itself (buttonBrowse).
     */
    @Test
    public void billsOfTheClaimAndItsLineReachItsDetailAndTheApprover() throws Exception {
        kiransClaim("Rejected");
        ActivityController<ClaimApplicationDetailListActivity> controller = newClaim("anita.sharma", "Anita@123");
        AddClaimDetail travel = openLine(controller.get(), 0);
        attachPhoto(travel, R.id.btn_browes);
        add(travel, "800");
        waitUntil(travel::isFinishing);
        controller.pause().resume();
        attachPhoto(controller.get(), R.id.buttonBrowse);
        controller.get().findViewById(R.id.abb_btn).performClick();
        waitUntil(() -> alertMessage().equals("Claim Application Done Successfully"));

        // Claim 2 is reopened from the server as a pending claim ("P"), and its only line shows
        // the bill's URL in tv_attachment.
        RecyclerView lines = Robolectric.buildActivity(ClaimApplicationDetailListActivity.class, new Intent(app, ClaimApplicationDetailListActivity.class)
                .putExtra("claimappid", "2").putExtra("ClaimStatus", "P").putExtra("isApicall", "true")).setup().get().findViewById(R.id.recycler_claimdetail);
        waitUntil(() -> lines.getChildCount() == 1);
        assertTrue(fetch(text(lines.getChildAt(0), R.id.tv_attachment)).length > 0);

        // On the approver's screen for that claim, tapping the attachment opens the bill with
        // ACTION_VIEW on its URL, which is fetched as well.
        ClaimApprovalActivity approval = started(claimsToApprove().get(), ClaimApprovalActivity.class);
        approval.findViewById(R.id.tv_attachment).performClick();
        Intent bill = shadowOf(approval).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bill.getAction());
        assertTrue(fetch(bill.getDataString()).length > 0);
    }

    /**
     * Kiran's pending Travel 1200 already falls in this month, and a new Travel line of 4000 is
     * expected to be refused with this alert.
     */
    @Test
    public void lineBeyondWhatIsLeftOfTheMonthlyLimitIsRefused() throws Exception {
        kiransClaim("Pending");
        ClaimApplicationDetailListActivity list = newClaim("kiran.patel", "Kiran@123").get();
        AddClaimDetail travel = addLine(list, 0, "4000");
        waitUntil(() -> alertMessage().equals("Ammount is more than Claim Max Limit."));
        assertFalse(travel.isFinishing());
    }

    /**
     * Each Meals line of 300 passes on its own, but together they make 600 on one day, above the
     * limit of 500 the alert names. The submit is refused, and the claims rows still hold only the
     * seeded one.
     */
    @Test
    public void linesTogetherBeyondTheDailyLimitAreNotSubmitted() throws Exception {
        ActivityController<ClaimApplicationDetailListActivity> controller = newClaim("anita.sharma", "Anita@123");
        ClaimApplicationDetailListActivity list = controller.get();
        AddClaimDetail lunch = addLine(list, 2, "300");
        waitUntil(lunch::isFinishing);
        AddClaimDetail dinner = addLine(list, 2, "300");
        waitUntil(dinner::isFinishing);
        controller.pause().resume();
        list.findViewById(R.id.abb_btn).performClick();
        waitUntil(() -> alertMessage().equals("Meals claim is more than its limit of 500."));
        assertEquals(1, server.data().rows("claims").size());
    }

    /**
     * Logs Kiran in and opens his claim 1 straight from the server as a pending claim.
     */
    private ClaimApplicationDetailListActivity openKiransClaim() throws Exception {
        loginAs("kiran.patel", "Kiran@123");
        return Robolectric.buildActivity(ClaimApplicationDetailListActivity.class, new Intent(app, ClaimApplicationDetailListActivity.class)
                .putExtra("claimappid", "1").putExtra("ClaimStatus", "P").putExtra("isApicall", "true")).setup().get();
    }

    /**
     * Row 1 is the Meals line of 350; the positive button confirms the delete.
     */
    private void deleteSecondLine(ClaimApplicationDetailListActivity screen) throws Exception {
        RecyclerView lines = screen.findViewById(R.id.recycler_claimdetail);
        waitUntil(() -> lines.getChildCount() == 2);
        lines.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * 1200 + 350 shows as 1550. After the delete only Travel remains, so the total reads 1200 and
     * the stored claim keeps one line.
     */
    @Test
    public void deletingALineOfAPendingClaimUpdatesItsTotal() throws Exception {
        ClaimApplicationDetailListActivity screen = openKiransClaim();
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.totalamount).equals("Total Amount : 1550"));
        deleteSecondLine(screen);
        waitUntil(() -> alertMessage().equals("Claim detail deleted successfully."));
        press(DialogInterface.BUTTON_NEUTRAL);
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.totalamount).equals("Total Amount : 1200"));
        assertEquals(1, server.data().find("claims", "Claim_App_ID", 1).getAsJsonArray("Lines").size());
    }

    /**
     * For an approved claim the delete is refused, and both lines stay in the stored row.
     */
    @Test
    public void linesOfAnApprovedClaimStay() throws Exception {
        kiransClaim("Approved");
        deleteSecondLine(openKiransClaim());
        waitUntil(() -> alertMessage().equals("A claim that is approved can not be changed."));
        assertEquals(2, server.data().find("claims", "Claim_App_ID", 1).getAsJsonArray("Lines").size());
    }

    /** Ravi opens the claims waiting for him from the approvals hub and taps the one listed. */
    private ActivityController<ClaimApprovalListActivity> claimsToApprove() throws Exception {
        // Waits for exactly one row, so only one claim for Ravi may be waiting at that point. The
        // tap starts ClaimApprovalActivity, which callers pick up from the returned controller's
        // list activity.
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Approvals");
        main.findViewById(R.id.claimApproval).performClick();
        ActivityController<ClaimApprovalListActivity> controller = Robolectric.buildActivity(ClaimApprovalListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recycleViewClaimApproval);
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        return controller;
    }

    /**
     * The approval screen shows the total as "1550.0", not in the list screen's "Total Amount :
     * 1550" form. Approving with a comment finishes the screen with a toast and sets the seeded
     * row to Approved.
     */
    @Test
    public void managerApprovesAClaimFromTheApprovalsHub() throws Exception {
        JsonObject claim = kiransClaim("Pending");
        ActivityController<ClaimApprovalListActivity> controller = claimsToApprove();
        RecyclerView rows = controller.get().findViewById(R.id.recycleViewClaimApproval);
        ClaimApprovalActivity approval = started(controller.get(), ClaimApprovalActivity.class);
        waitUntil(() -> text(approval.getWindow().getDecorView(), R.id.totalamount).equals("1550.0"));
        ((EditText) approval.findViewById(R.id.input_approvalcomment)).setText("OK");
        approval.findViewById(R.id.buttonApprove).performClick();
        waitUntil(approval::isFinishing);
        assertEquals("Claim approved successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Approved", claim.get("Status").getAsString());

        // After resuming, the list activity's closeTxtView tab shows the claim as Approved, in the
        // same RecyclerView that was read before approving.
        controller.pause().resume();
        controller.get().findViewById(R.id.closeTxtView).performClick();
        waitUntil(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.txtvwClaimStatus).equals("Approved"));
    }
}
