/*
 * Drives the sales and stock screens under Robolectric against the test server's data and checks
 * what a submission stores. openReportForToday goes through the menu, builds the report screen
 * from the intent the menu started, waits for the model rows, and selects today and the first
 * remark. The tests then type into inputs(), press Add and Submit, wait for the alert, and read
 * the stored row from server.data() while holding its lock. inputs and collect walk the view tree
 * depth first, so the list follows layout order: sale then stock for each model row.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.SalesStockActivity;
import com.orange.payroll_vivowb.Activity.SalesStockReportActivity;
import com.orange.payroll_vivowb.ResponseModel.SalesStockReportModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** A store employee's daily sales and stock per model. */
public class SalesTest extends JobTest {
    /**
     * Formatted like the date spinner's items and the saved For_Date, so both can be compared with
     * it as text.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    /** Kiran (a store login) opens the menu's sales stock entry; returns the report screen once its lists are in, today and the first remark chosen. */
    private SalesStockReportActivity openReportForToday() throws InterruptedException {
        MainActivity main = openMenu("kiran.patel", "Kiran@123", "Sales Stock Report");
        SalesStockReportActivity report = Robolectric.buildActivity(SalesStockReportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Six inputs means three model rows, each with a sale and a stock field.
        waitUntil(() -> inputs(report).size() == 6);
        Spinner dates = report.findViewById(R.id.spinnerDateSelection), remarks = report.findViewById(R.id.spinnerRemarks);
        // MaterialSpinner positions count its hint as 0: the last date is today, the first remark is 1.
        dates.setSelection(openDates(report));
        remarks.setSelection(1);
        // Idling the main looper lets the selection listeners run before the selected items are
        // asserted.
        shadowOf(report.getMainLooper()).idle();
        assertEquals(TODAY, dates.getSelectedItem().toString());
        assertEquals("Normal sale", remarks.getSelectedItem().toString());
        return report;
    }

    private static int openDates(SalesStockReportActivity report) {
        Spinner dates = report.findViewById(R.id.spinnerDateSelection);
        // For example, a hint plus three dates gives a count of 4 and returns 3, the last and
        // newest date.
        return dates.getAdapter().getCount() - 1; // the adapter counts the hint row too
    }

    /** The sale and stock inputs of the model rows, in their order. */
    private static List<EditText> inputs(SalesStockReportActivity report) {
        List<EditText> found = new ArrayList<>();
        // The search starts at mainView, so inputs outside it are not counted.
        collect(report.findViewById(R.id.mainView), found);
        return found;
    }

    private static void collect(View v, List<EditText> found) {
        if (v instanceof EditText) found.add((EditText) v);
        // The instanceof check is part of the loop condition, so a leaf view ends the walk at
        // once; children are visited in index order, which keeps each row's sale before its stock.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }

    private String latestAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Returns an empty string when no dialog has appeared, so the waitUntil conditions can
        // call equals without a null check.
        return alert == null ? "" : shadowOf(alert).getMessage().toString();
    }

    @Test
    public void saleAndStockOfTwoModelsAreSubmittedAndTheDateIsDone() throws Exception {
        SalesStockReportActivity report = openReportForToday();
        // Counted before submitting, so the reopened screen can be checked for one date fewer.
        int open = openDates(report);
        List<EditText> in = inputs(report);
        // Row one gets sale 3 and stock 10, row two only stock 4, and row three stays blank;
        // Details shows that an empty sale is sent as 0 and an untouched row is left out.
        in.get(0).setText("3");
        in.get(1).setText("10");
        in.get(3).setText("4");
        // Add records the typed values and confirms with a toast; Submit sends only what was
        // added.
        report.findViewById(R.id.imgvwAdd).performClick();
        assertEquals("Record Added Successfully", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> latestAlert().equals("Sales and stock report saved for " + TODAY));

        JsonObject saved;
        // The server data is read while holding its monitor, as every access in these tests does.
        synchronized (server.data()) {
            saved = server.data().rows("salesStockReports").get(0);
        }
        // Date and remark id are joined so that one assert checks both; id 1 belongs to the first
        // remark chosen above.
        assertEquals(TODAY + "/1", saved.get("For_Date").getAsString() + "/" + saved.get("Mobile_Remark_ID").getAsString());
        assertEquals("[{\"Mobile_Cat_ID\":2,\"Mobile_Cat_Sale\":3,\"Mobile_Cat_Stock\":10},{\"Mobile_Cat_ID\":3,\"Mobile_Cat_Sale\":0,\"Mobile_Cat_Stock\":4}]",
                saved.get("Details").toString());

        // A new instance built from the same intent loads the dates again; one open date fewer
        // shows that today is no longer offered.
        SalesStockReportActivity again = Robolectric.buildActivity(SalesStockReportActivity.class, report.getIntent()).setup().get();
        waitUntil(() -> inputs(again).size() == 6);
        assertEquals(open - 1, openDates(again));
    }

    @Test
    public void laterModelAloneIsSubmitted() throws Exception {
        SalesStockReportActivity report = openReportForToday();
        // Only the second row's stock is filled, so Details holds that single model with sale 0.
        inputs(report).get(3).setText("4");
        report.findViewById(R.id.imgvwAdd).performClick();
        report.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> latestAlert().equals("Sales and stock report saved for " + TODAY));
        synchronized (server.data()) {
            assertEquals("[{\"Mobile_Cat_ID\":3,\"Mobile_Cat_Sale\":0,\"Mobile_Cat_Stock\":4}]",
                    server.data().rows("salesStockReports").get(0).get("Details").toString());
        }
    }

    @Test
    public void submitWithNoModelIsRefused() throws Exception {
        SalesStockReportActivity report = openReportForToday();
        // Submit without any Add, so nothing has been recorded.
        report.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> latestAlert().equals("Please add sale or stock of at least one model"));
        synchronized (server.data()) {
            // The refusal happens before any request stores a row.
            assertTrue(server.data().rows("salesStockReports").isEmpty());
        }
    }

    /** On the list screen a typed sale stays on its model row, which binds again. */
    @Test
    public void aTypedSaleStaysOnItsModelRow() throws Exception {
        loginAs("kiran.patel", "Kiran@123");
        SalesStockActivity screen = Robolectric.buildActivity(SalesStockActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // More than one item is needed because position 1 is read below.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        SalesStockReportModel model = (SalesStockReportModel) list.getAdapter().getItem(1);
        List<EditText> saleAndStock = new ArrayList<>();
        // A null convertView makes the adapter inflate a fresh row for position 1, and its first
        // EditText is the sale field.
        collect(list.getAdapter().getView(1, null, list), saleAndStock);
        saleAndStock.get(0).setText("5");
        // Binding the same position again must not reset the model's sale, and the adapter must
        // still hand back the same model object.
        list.getAdapter().getView(1, null, list);
        assertEquals("5", model.getSale());
        assertEquals(model, list.getAdapter().getItem(1));
    }
}
