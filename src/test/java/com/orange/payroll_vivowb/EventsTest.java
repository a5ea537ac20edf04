/*
 * Tests the events-and-celebrations list and its detail screen against the test server: a like on
 * a birthday row, comments added and deleted, an empty comment refused, and the list of who liked.
 * openEvents gives employee 102 a birthday on today's day and month, logs in employee 101 and
 * opens the home activity on the events menu. openDetail goes one step further, to the detail
 * screen of that birthday. Likes and comments are read back from the server's eventLikes and
 * eventComments tables under the data lock. row is static and is also used by FilesTest to find
 * list entries by their text.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.EventDetailActivity;
import com.orange.payroll_vivowb.Activity.LikeDetailsActivity;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Events and celebrations, likes and comments. */
public class EventsTest extends JobTest {

    /** Anita's birthday is today; Ravi, logged in with his employee data cached as the home screen leaves it, opens the events. */
    private ActivityController<MainActivity> openEvents() throws InterruptedException {
        // The date of birth becomes today's day and month with a fixed year, so the birthday falls
        // on today whenever the test runs. The pattern already ends in a slash before the year is
        // appended.
        server.data().employee(102, 1).addProperty("DOB", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/")) + "1994");
        Intent main = loginAs("ravi.mehta", "Ravi@123").putExtra("menuFragment", "Events and Celebration");
        // Gson maps the server's employee row directly onto the app's DataBean, so only keys whose
        // names match its fields are carried over.
        Pref.setCustomObject(app, PrefKey.EMPLOYEEDATA,
                new Gson().fromJson(server.data().employee(101, 1), EmployeeDetailResponseModel.DataBean.class));
        // setup runs create, start and resume, so the events screen begins loading.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** The shown row (or list item) whose text view holds the text, or null. */
    static View row(ViewGroup list, int textId, String text) {
        // Only the children present are searched; in a RecyclerView these are the rows already
        // laid out, so callers poll until a result appears. Children without the text view are
        // skipped, and the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && t.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    private View anitasBirthday(MainActivity main) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.recycler_view_events);
        // The row is looked up again after the wait, because the wait only reports that it exists.
        waitUntil(() -> row(list, R.id.textViewUserName, "Anita Sharma") != null);
        return row(list, R.id.textViewUserName, "Anita Sharma");
    }

    private EventDetailActivity openDetail() throws InterruptedException {
        MainActivity main = openEvents().get();
        // Clicking the main area of the birthday row starts the detail screen, and its groupBy
        // extra names the event group.
        anitasBirthday(main).findViewById(R.id.mainLikeUnlikeview).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("Todays Birthday", detail.getStringExtra("groupBy"));
        return Robolectric.buildActivity(EventDetailActivity.class, detail).setup().get();
    }

    private List<JsonObject> stored(String table) {
        // The read is made under the same lock the tests take when changing server data.
        synchronized (server.data()) {
            return server.data().rows(table);
        }
    }

    @Test
    public void likeIsSentWhenTheScreenStopsAndTheCountFollows() throws Exception {
        ActivityController<MainActivity> events = openEvents();
        View anita = anitasBirthday(events.get());
        // No likes are seeded, so the count starts at 0.
        assertEquals("0", ((TextView) anita.findViewById(R.id.likeCountTxt)).getText().toString());
        anita.findViewById(R.id.likeUnlikeview).performClick();
        // The like reaches the server only when the screen stops, so the test pauses and stops the
        // activity and waits for the confirmation toast before reading the table.
        events.pause().stop();
        waitUntil(() -> "Updated your reactions.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject like = stored("eventLikes").get(0);
        // Emp_ID is the liker (101), NEmp_ID the birthday employee (102) and ReminderType the
        // event group, joined as 101/102/Todays Birthday.
        assertEquals("101/102/Todays Birthday", like.get("Emp_ID").getAsString() + "/" + like.get("NEmp_ID").getAsString()
                + "/" + like.get("ReminderType").getAsString());

        // A fresh MainActivity built from the same intent reloads the list, which must now show
        // one like and the liked icon.
        View again = anitasBirthday(Robolectric.buildActivity(MainActivity.class, events.getIntent()).setup().get());
        assertEquals("1", ((TextView) again.findViewById(R.id.likeCountTxt)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.imageViewLike).getVisibility());
    }

    @Test
    public void commentIsAddedShownAndDeleted() throws Exception {
        EventDetailActivity detail = openDetail();
        // The no-comments label must show before typing, which means the first load has finished.
        waitUntil(() -> detail.findViewById(R.id.noComtTxtView).getVisibility() == View.VISIBLE);
        ((EditText) detail.findViewById(R.id.commentBox)).setText("Happy birthday, Anita!");
        detail.findViewById(R.id.sendCommentImg).performClick();
        RecyclerView comments = detail.findViewById(R.id.commentsRecycView);
        waitUntil(() -> row(comments, R.id.commentTxtView, "Happy birthday, Anita!") != null);
        View mine = row(comments, R.id.commentTxtView, "Happy birthday, Anita!");
        assertEquals("Ravi Mehta", ((TextView) mine.findViewById(R.id.userNameTxtView)).getText().toString());
        // The stored comment is tied to the birthday employee, 102.
        assertEquals("102", stored("eventComments").get(0).get("NEmp_ID").getAsString());

        mine.findViewById(R.id.deleteImg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server table and the list must empty, which brings the no-comments label back.
        waitUntil(() -> stored("eventComments").isEmpty() && detail.findViewById(R.id.noComtTxtView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        EventDetailActivity detail = openDetail();
        detail.findViewById(R.id.sendCommentImg).performClick();
        assertEquals("Please First add comment", ShadowToast.getTextOfLatestToast());
        // Waiting for the label lets any load finish before the test checks that no comment was
        // stored.
        waitUntil(() -> detail.findViewById(R.id.noComtTxtView).getVisibility() == View.VISIBLE);
        assertTrue(stored("eventComments").isEmpty());
    }

    @Test
    public void likeDetailsListWhoLiked() throws Exception {
        // A like by employee 103 on today's birthday is seeded before the detail screen loads.
        JsonObject like = new JsonObject();
        like.addProperty("Emp_ID", 103);
        like.addProperty("NEmp_ID", "102");
        like.addProperty("ReminderType", "Todays Birthday");
        like.addProperty("For_Date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/")) + "1994");
        server.data().table("eventLikes").add(like);
        EventDetailActivity detail = openDetail();
        TextView summary = detail.findViewById(R.id.likeInformationTxt);
        // One liker who is not the viewer gives the summary "1 other".
        waitUntil(() -> summary.getText().toString().equals("1 other"));
        detail.findViewById(R.id.likeArea).performClick();
        LikeDetailsActivity likes = Robolectric.buildActivity(LikeDetailsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("1", ((TextView) likes.findViewById(R.id.likesCountTxt)).getText().toString());
        RecyclerView list = likes.findViewById(R.id.likeRecycView);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Kiran Patel", ((TextView) list.getChildAt(0).findViewById(R.id.likenameTxtView)).getText().toString());
    }
}
