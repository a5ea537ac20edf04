/*
 * Tests the ticket screens under Robolectric against the test server, whose tables the tests fill
 * and then read back. storeTicket writes ticket rows straight into the server's tickets table, so
 * each test sets the status, attachment and approver before any screen opens. The list helpers
 * force a layout so RecyclerView rows exist to be inspected. Each test logs in, opens a menu or
 * builds an activity with the extras the app would pass, and clicks through. It waits with
 * waitUntil for the asynchronous server replies, then checks the views, the stored rows and the
 * mails sent.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.DocumentViewActivity;
import com.orange.payroll_vivowb.Activity.TicketApprovalActivity;
import com.orange.payroll_vivowb.Activity.TicketCloseActivity;
import com.orange.payroll_vivowb.Activity.TicketCreateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import standin.PayrollData;

/** Approvals overview, my tickets, raising a ticket, the approver closing it. */
public class TicketTest extends JobTest {

    /** An open ticket of Anita's for Ravi, the IT approver, as TicketApplication stores it. */
    private JsonObject storeTicket(String status, String docName) {
        JsonObject t = new JsonObject();
        // Ids come from the server's counter for the table; later tests expect the first stored
        // ticket to get id 1, as in the TicketAppID extra "1" and the document name 1_screen.jpg.
        t.addProperty("Ticket_App_ID", server.data().nextId("tickets", "Ticket_App_ID"));
        t.addProperty("Cmp_ID", 1);
        t.addProperty("Emp_ID", 102);
        t.addProperty("Ticket_Type_ID", 1);
        t.addProperty("Ticket_Dept_ID", 1);
        t.addProperty("Ticket_Priority_ID", 1);
        t.addProperty("Ticket_Description", "Laptop does not start");
        t.addProperty("DocName", docName);
        // Written in PayrollData.DATE_TIME, the same pattern the server data uses for its
        // timestamps.
        t.addProperty("Generated", LocalDateTime.now().format(PayrollData.DATE_TIME));
        t.addProperty("Status", status);
        // 101 is the user the approval tests log in as; 102 above is the employee who raised the
        // ticket.
        t.addProperty("Approver_ID", 101);
        // Tests keep the returned object and later change it (Approver_ID) or read it (Status),
        // expecting the server to act on this same row.
        server.data().table("tickets").add(t);
        return t;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Robolectric does not lay views out by itself, and findViewHolderForAdapterPosition gives
        // null until the RecyclerView has laid out, so measure and lay out into a 1000x2000 box
        // first.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String rowStatus(RecyclerView list, int row) {
        // Throws NullPointerException if the row was not laid out, for example when the list has
        // fewer rows than asked for.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.textViewVStatus)).getText().toString();
    }

    @Test
    public void approvalsCountTheOpenTicketsAndOpenTicketApproval() throws Exception {
        // One open and one closed ticket, so the approvals count must show 1, not 2.
        storeTicket("Open", "");
        storeTicket("Closed", "");
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Approvals");
        TextView count = main.findViewById(R.id.tv_ticket_approval);
        // The count is filled in asynchronously from the server, so it is polled rather than read
        // at once.
        waitUntil(() -> count.getText().toString().equals("1"));

        main.findViewById(R.id.ticketApproval).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TicketApprovalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("clickable"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ticketApproval).getVisibility());
    }

    @Test
    public void withoutTheTicketEditRightTheApprovalsHideTicketApproval() throws Exception {
        // With this rights value on the first privileges row, the approvals menu must leave the
        // ticket approval entry GONE.
        server.data().rows("privileges").get(0).getAsJsonObject("Rights").addProperty("Mobile Ticket", "VS");
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Approvals");
        assertEquals(View.GONE, main.findViewById(R.id.ticketApproval).getVisibility());
    }

    @Test
    public void raiseATicketWithAnAttachment() throws Exception {
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Ticket");
        main.findViewById(R.id.addTicketImgView).performClick();
        TicketCreateActivity create = started(main, TicketCreateActivity.class);
        // The spinners are filled from server replies; choosing before the priority adapter exists
        // would find no items.
        waitUntil(() -> ((Spinner) create.findViewById(R.id.spinnerTicketPriority)).getAdapter() != null);
        choose(create, R.id.spinnerTicketDepartment, 0);
        // Position 1 in the type spinner is stored as Ticket_Type_ID 2, as the assertion further
        // down checks.
        choose(create, R.id.spinnerTicketType, 1);
        choose(create, R.id.spinnerTicketPriority, 0);
        ((EditText) create.findViewById(R.id.edttxtTicketDesc)).setText("No mail since morning");
        create.findViewById(R.id.buttonBrowse).performClick();
        AlertDialog from = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice of the source dialog starts an activity. Its result is then supplied as
        // a 4x4 bitmap in the "data" extra, the way a camera thumbnail comes back.
        from.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(create).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        create.findViewById(R.id.buttonSend).performClick();
        // Waits for any dialog other than the source chooser, which is the reply shown after
        // sending.
        waitUntil(() -> ShadowDialog.getLatestDialog() != from);

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The mail to the approver goes out only after the reply dialog is confirmed.
        waitUntil(() -> server.mails().size() == 1);
        JsonObject t = server.data().rows("tickets").get(0);
        assertEquals("Open", PayrollData.str(t, "Status"));
        assertEquals(2, PayrollData.num(t, "Ticket_Type_ID"));
        assertEquals(101, server.data().approverOf(t));
        // The attachment is stored as abc.jpg whatever bitmap was returned.
        assertEquals("abc.jpg", PayrollData.str(t, "DocName"));
        assertEquals("ravi.mehta@orange-demo.test", server.mails().get(0).to);
        assertEquals("Ticket Application", server.mails().get(0).EmailType);
    }

    @Test
    public void sendWithoutTypesIsRefused() throws Exception {
        loginAs("anita.sharma", "Anita@123");
        TicketCreateActivity create = Robolectric.buildActivity(TicketCreateActivity.class).setup().get();
        waitUntil(() -> ((Spinner) create.findViewById(R.id.spinnerTicketPriority)).getAdapter() != null);
        create.findViewById(R.id.buttonSend).performClick();
        // With no types chosen, the screen shows a toast and stores no row.
        assertEquals("Please select types", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().rows("tickets").size());
    }

    @Test
    public void myTicketTabsShowTicketsInThatState() throws Exception {
        storeTicket("Open", "");
        storeTicket("Closed", "");
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Ticket");
        // The first tab lists both tickets; closeTxtView narrows the list to the single closed
        // one.
        waitUntil(() -> list(main, R.id.tickRecycView).getAdapter().getItemCount() == 2);

        main.findViewById(R.id.closeTxtView).performClick();
        waitUntil(() -> list(main, R.id.tickRecycView).getAdapter().getItemCount() == 1);
        assertEquals("Closed", rowStatus(list(main, R.id.tickRecycView), 0));
    }

    @Test
    public void approverClosesTheTicketAndTheEmployeeSeesItClosed() throws Exception {
        JsonObject ticket = storeTicket("Open", "screen.jpg");
        loginAs("ravi.mehta", "Ravi@123");
        // Extras are built by hand as the approvals menu would pass them, so the menu is skipped.
        Intent open = new Intent(app, TicketApprovalActivity.class).putExtra("optionEnable", "true").putExtra("clickable", "true");
        TicketApprovalActivity approvals = Robolectric.buildActivity(TicketApprovalActivity.class, open).setup().get();
        waitUntil(() -> list(approvals, R.id.ticketApprovalRecycView).getAdapter().getItemCount() == 1);
        list(approvals, R.id.ticketApprovalRecycView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ticketListView).performClick();
        TicketCloseActivity close = started(approvals, TicketCloseActivity.class);

        close.findViewById(R.id.docImg).performClick();
        Intent doc = shadowOf(close).getNextStartedActivity();
        assertEquals(DocumentViewActivity.class.getName(), doc.getComponent().getClassName());
        // The document URL is the base URL, /App_File/Ticket/, the ticket id, an underscore and
        // DocName: ticket 1 with screen.jpg gives 1_screen.jpg.
        assertEquals(server.baseUrl() + "/App_File/Ticket/1_screen.jpg", doc.getStringExtra("docUrl"));
        ((EditText) close.findViewById(R.id.edttxtResolutionDesc)).setText("Replaced the battery");
        close.findViewById(R.id.buttonApply).performClick();
        // Apply answers through a server call, so the confirmation AlertDialog appears only later.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server.mails().size() == 1);
        assertEquals("Closed", PayrollData.str(ticket, "Status"));
        assertEquals("anita.sharma@orange-demo.test", server.mails().get(0).to);
        assertEquals("Ticket Approval", server.mails().get(0).EmailType);

        // Logging in again as the employee shows the closed status in the employee's own list.
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Ticket");
        waitUntil(() -> list(main, R.id.tickRecycView).getAdapter().getItemCount() == 1);
        assertEquals("Closed", rowStatus(list(main, R.id.tickRecycView), 0));
    }

    @Test
    public void onlyTheTicketsApproverMayHandleIt() throws Exception {
        JsonObject ticket = storeTicket("Open", "");
        // Moving the approver to 103 after storing means the logged-in user 101 is no longer this
        // ticket's approver.
        ticket.addProperty("Approver_ID", 103);
        loginAs("ravi.mehta", "Ravi@123");
        Intent open = new Intent(app, TicketCloseActivity.class).putExtra("TicketAppID", "1").putExtra("CmpID", "1").putExtra("Ticket_Apr_ID", "0");
        TicketCloseActivity close = Robolectric.buildActivity(TicketCloseActivity.class, open).setup().get();
        ((EditText) close.findViewById(R.id.edttxtResolutionDesc)).setText("Done");
        close.findViewById(R.id.buttonApply).performClick();
        // The refusal arrives as a toast after the server check, and the ticket keeps its Open
        // status.
        waitUntil(() -> "You are not the approver of this ticket".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Open", PayrollData.str(ticket, "Status"));
    }
}
