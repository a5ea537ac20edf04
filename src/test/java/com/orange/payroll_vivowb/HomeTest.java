/*
 * Checks the home dashboard that MainActivity shows after login: background loading, refresh, the
 * store-version prompt, news and geofence landmarks. Jobs are not run by the scheduler here, so
 * the EnqueuedWork shadow records every Intent a JobWorkItem is built with. runEnqueuedWork
 * replays each recorded intent through InitializeUserDataService's onHandleWork by reflection and
 * then clears the list. openHome logs in, builds MainActivity and replays that work, so the data
 * the service fetches is present before waitUntil checks the screen. freshProcess resets the
 * recorded work, Constant.isDBLoad and the landmark map, and sets the store URL before each test,
 * so state left by one test does not carry into the next.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobWorkItem;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.DashBoardDatesActivity;
import com.orange.payroll_vivowb.Activity.NewsFeedActivity;
import com.orange.payroll_vivowb.Fragment.FragmentLeaves;
import com.orange.payroll_vivowb.Service.InitializeUserDataService;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.PayrollData;

/** The home dashboard that MainActivity opens after login. */
@Config(shadows = HomeTest.EnqueuedWork.class)
public class HomeTest extends JobTest {

    /** Keeps the work the app hands to the job scheduler (which never runs it here), so that the test can run it. */
    @Implements(JobWorkItem.class)
    public static class EnqueuedWork {
        /**
         * The list is static because a shadow instance exists for each JobWorkItem while the test
         * reads the list from outside. It is shared by all tests and emptied in freshProcess and
         * runEnqueuedWork.
         */
        static final List<Intent> work = new ArrayList<>();
        /**
         * Robolectric injects the real JobWorkItem being built, so that its real constructor can
         * still be run.
         */
        @RealObject
        JobWorkItem item;

        /**
         * Shadowing __constructor__ intercepts each new JobWorkItem(intent) call.
         */
        @Implementation
        protected void __constructor__(Intent intent) {
            work.add(intent);
            // The real constructor still runs on the item, so the work item is built as it would
            // be without the shadow, and the intent is only recorded in addition.
            Shadow.invokeConstructor(JobWorkItem.class, item, ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        }
    }

    @Before
    public void freshProcess() {
        EnqueuedWork.work.clear();
        Constant.isDBLoad = false;
        MainActivity.BAY_AREA_LANDMARKS.clear();
        Pref.setString(app, PrefKey.STORE_URL, server.storeUrl());
    }

    /** Runs the work enqueued so far, as the job scheduler does. */
    static void runEnqueuedWork() throws Exception {
        // onHandleWork is protected in JobIntentService, so it is looked up there and made
        // accessible. invoke then calls InitializeUserDataService's override.
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // The loop runs over a copy, so work enqueued while handling (which the shadow adds to the
        // same list) causes no ConcurrentModificationException. The clear that follows also drops
        // any such new work.
        for (Intent intent : new ArrayList<>(EnqueuedWork.work)) {
            // A freshly set-up service instance handles each intent.
            onHandleWork.invoke(Robolectric.setupService(InitializeUserDataService.class), intent);
        }
        EnqueuedWork.work.clear();
    }

    private MainActivity openHome(String user, String password) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, loginAs(user, password)).setup().get();
        runEnqueuedWork();
        return main;
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // Returns "" for a missing view, so waitUntil conditions can call it before the view
        // exists.
        return view == null ? "" : view.getText().toString();
    }

    /** The text of the first row of the screen's list, once the list has a row. */
    private String firstRow(Activity screen, int listId, int rowTextId) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        // The wait is for laid-out children, not just adapter items, because the text is read from
        // the first child view.
        waitUntil(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(rowTextId)).getText().toString();
    }

    private Dialog updateDialog() {
        // The update prompt is picked out of all shown dialogs by its message text, since other
        // dialogs may also be up. Returns null when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().equals(app.getString(R.string.update_app_msg))) return dialog;
        }
        return null;
    }

    @Test
    public void dashboardShowsTheLastPunchAndTheApprovalsWaiting() throws Exception {
        MainActivity main = openHome("ravi.mehta", "Ravi@123");
        // The badge and the last-punch text come from separate background replies, so both are
        // waited for together.
        waitUntil(() -> text(main, R.id.leaveApprovalBadge).equals("1") && !text(main, R.id.txtvwLastClockAddress).isEmpty());
        assertEquals("CLOCKED-OUT 12 Ashram Road, Ahmedabad", text(main, R.id.txtvwLastClockAddress));
        assertEquals("Thu, December 17, 2026", text(main, R.id.txtvwLastClockDate));
        // refreshImgView is a static field on MainActivity and is read without an instance.
        assertEquals(View.VISIBLE, MainActivity.refreshImgView.getVisibility());
    }

    /** A clock-in of the employee at 09:05 today. */
    private void punchInToday(int empId, String place) {
        JsonObject punch = new JsonObject();
        punch.addProperty("Emp_ID", empId);
        punch.addProperty("Cmp_ID", 1);
        punch.addProperty("IO_Datetime", LocalDate.now().format(PayrollData.DATE) + " 09:05:00");
        punch.addProperty("In_Out_Flag", "I");
        punch.addProperty("Location", place);
        // The row is appended while holding the data object's lock, so it does not interleave with
        // other code that locks the same object.
        synchronized (server.data()) {
            server.data().table("punches").add(punch);
        }
    }

    @Test
    public void refreshShowsAPunchAddedSinceLogin() throws Exception {
        MainActivity main = openHome("ravi.mehta", "Ravi@123");
        waitUntil(() -> !text(main, R.id.txtvwLastClockAddress).isEmpty());
        // The punch is added after the first load, so the new address can only appear if refresh
        // fetches again. Refresh enqueues service work, which runEnqueuedWork must then replay.
        punchInToday(101, "Relief Road, Ahmedabad");
        MainActivity.refreshImgView.performClick();
        runEnqueuedWork();
        waitUntil(() -> text(main, R.id.txtvwLastClockAddress).equals("CLOCKED-IN Relief Road, Ahmedabad"));
    }

    @Test
    public void repliesArrivingAfterTheHomeIsLeftAreDropped() throws Exception {
        MainActivity main = openHome("kiran.patel", "Kiran@123");
        // Refresh enqueues work, and the leave screen replaces home before that work runs, so the
        // replies arrive with home gone.
        MainActivity.refreshImgView.performClick();
        main.openMenu("Mobile Leave");
        shadowOf(main.getMainLooper()).idle();
        runEnqueuedWork();
        // A further second of idling lets any late reply be delivered. The test expects no failure
        // and the container still holding FragmentLeaves.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentLeaves);
    }

    @Test
    public void homeReopenedAfterItsRepliesWereDroppedLoadsThemAgain() throws Exception {
        // The activity is built without openHome so that the login's enqueued work runs only after
        // the menu has switched to the leave screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, loginAs("ravi.mehta", "Ravi@123")).setup().get();
        main.openMenu("Mobile Leave");
        shadowOf(main.getMainLooper()).idle();
        runEnqueuedWork();
        // After home's replies are dropped, the test expects the "Refresh" preference to be true.
        // Reopening Home then has to load the last punch again.
        waitUntil(() -> Pref.getBoolean(app, "Refresh"));
        main.openMenu("Home");
        shadowOf(main.getMainLooper()).idle();
        runEnqueuedWork();
        waitUntil(() -> text(main, R.id.txtvwLastClockAddress).equals("CLOCKED-OUT 12 Ashram Road, Ahmedabad"));
    }

    @Test
    public void presentTileListsTheDaysPresent() throws Exception {
        // The punch is seeded before login so the first dashboard load counts today as present.
        punchInToday(103, "Ring Road, Surat");

        MainActivity main = openHome("kiran.patel", "Kiran@123");
        // The present count is shown as a decimal, so one day reads "1.0".
        waitUntil(() -> text(main, R.id.txtvwPresent).equals("1.0") && !text(main, R.id.txtvwLastClockAddress).isEmpty());
        assertEquals("CLOCKED-IN Ring Road, Surat", text(main, R.id.txtvwLastClockAddress));
        main.findViewById(R.id.presentLayout).performClick();
        // The started intent carries the tile's title and is used to build the dates list
        // directly.
        Intent days = shadowOf(main).getNextStartedActivity();
        assertEquals("Present", days.getStringExtra("Title"));
        DashBoardDatesActivity list = Robolectric.buildActivity(DashBoardDatesActivity.class, days).setup().get();
        assertEquals(LocalDate.now().format(PayrollData.DATE), firstRow(list, R.id.recycler_view, R.id.txtvwDate));
        assertEquals("09:05", text(list, R.id.txtvwInTime));
    }

    @Test
    public void approvalBadgeNeedsTheApprovalRight() throws Exception {
        MainActivity main = openHome("anita.sharma", "Anita@123");
        main.findViewById(R.id.leaveApprovalBadgeLayout).performClick();
        // The employee user has no approval right, so clicking the badge starts nothing and the
        // refusal shows as the latest dialog's message instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("You have no rights to access this features.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void newerStoreVersionAsksToUpdate() throws Exception {
        // A store version of "1.1" is taken as newer than the installed one. Tapping the prompt's
        // positive button is expected to set IS_UPDATE_AVAILABLE.
        server.setStoreVersion("1.1");
        openHome("ravi.mehta", "Ravi@123");
        waitUntil(() -> updateDialog() != null);
        ((AlertDialog) updateDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> Pref.getBoolean(app, PrefKey.IS_UPDATE_AVAILABLE));
    }

    /** A newer store version with three parts also asks to update. */
    @Test
    public void newerThreePartStoreVersionAsksToUpdate() throws Exception {
        // A three-part version checks that the third part is compared too, not only major and
        // minor.
        server.setStoreVersion("1.0.1");
        openHome("ravi.mehta", "Ravi@123");
        waitUntil(() -> updateDialog() != null);
    }

    @Test
    public void sameStoreVersionDoesNotAsk() throws Exception {
        openHome("ravi.mehta", "Ravi@123");
        // The wait is for a log under the tag "update", so a missing dialog means no prompt was
        // raised, not that the reply had yet to arrive.
        waitUntil(() -> !ShadowLog.getLogsForTag("update").isEmpty());
        assertNull(updateDialog());
    }

    @Test
    public void newsBadgeOpensTheCompanysNews() throws Exception {
        MainActivity main = openHome("ravi.mehta", "Ravi@123");
        // newsArea and newsCountTxtView are fields read directly. The area becomes visible once
        // the news count arrives.
        waitUntil(() -> main.newsArea.getVisibility() == View.VISIBLE);
        assertEquals("1", main.newsCountTxtView.getText().toString());
        main.newsArea.performClick();
        // The intent the badge started is handed straight to a new NewsFeedActivity.
        NewsFeedActivity news = Robolectric.buildActivity(NewsFeedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Annual meet", firstRow(news, R.id.newsFeedRecycView, R.id.titleTxtView));
    }

    private static int background(Activity screen, int id) {
        // Assumes the option's background is a plain ColorDrawable; any other drawable would throw
        // ClassCastException.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void newsSwitchesBetweenSelfAndOrganization() throws Exception {
        loginAs("anita.sharma", "Anita@123");
        // Opened without an intent after login, the screen starts on organization news, marked by
        // the green_400 background.
        NewsFeedActivity news = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        assertEquals("Annual meet", firstRow(news, R.id.newsFeedRecycView, R.id.titleTxtView));
        assertEquals(app.getColor(R.color.green_400), background(news, R.id.organizationOption));
        news.findViewById(R.id.selfOption).performClick();
        // text() finds the first view with titleTxtView, which here is the first row's title. The
        // wait lasts until switching to self has reloaded the list.
        waitUntil(() -> text(news, R.id.titleTxtView).equals("Target met"));
        news.findViewById(R.id.organizationOption).performClick();
        waitUntil(() -> text(news, R.id.titleTxtView).equals("Annual meet"));
        assertEquals(app.getColor(R.color.green_400), background(news, R.id.organizationOption));
        assertEquals(app.getColor(R.color.white), background(news, R.id.selfOption));
    }

    @Test
    public void geofencesOfTheEmployeeBecomeLandmarks() throws Exception {
        openHome("kiran.patel", "Kiran@123");
        // Landmarks fill in the background after the employee's geofences load. Each landmark is
        // keyed by the geofence's name and holds its coordinates.
        waitUntil(() -> !MainActivity.BAY_AREA_LANDMARKS.isEmpty());
        assertEquals(new LatLng(21.1702, 72.8311), MainActivity.BAY_AREA_LANDMARKS.get("Surat Store"));
        // The size check means that no other geofence was added to the map.
        assertEquals(1, MainActivity.BAY_AREA_LANDMARKS.size());
    }
}
