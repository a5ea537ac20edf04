package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.GrievanceActivity;
import com.orange.payroll_vivowb.Activity.GrievanceContactsList;
import com.orange.payroll_vivowb.Activity.GrievanceDetailActivity;
import com.orange.payroll_vivowb.Activity.QuestionAnswerWithListActivity;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PayrollData;

/** Help-desk requests; surveys. */
public class HelpDeskTest extends JobTest {

    /** Anita logged in, with her employee record cached the way the profile screen leaves it. */
    private Intent anita() throws Exception {
        Intent main = loginAs("anita.sharma", "Anita@123");
        // Gson fills only Emp_ID 102 and Cmp_ID 1 from this JSON and leaves the other DataBean
        // fields unset. Screens that read PrefKey.EMPLOYEEDATA therefore see just these two IDs.
        Pref.setCustomObject(app, PrefKey.EMPLOYEEDATA,
                new Gson().fromJson("{\"Emp_ID\":102,\"Cmp_ID\":1}", EmployeeDetailResponseModel.DataBean.class));
        return main;
    }

    private MainActivity open(Intent main, String entry) {
        // The login intent is copied, so each call adds its own menuFragment extra without
        // altering the caller's intent, which answerASurveyAndItIsNoLongerOpen reuses. setup()
        // creates, starts and resumes the activity before get() returns it.
        return Robolectric.buildActivity(MainActivity.class, new Intent(main).putExtra("menuFragment", entry)).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView makes no row views until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without them. The fixed 1000x2000 box
        // leaves room for the rows the tests reach, and the helper is called again after loading
        // so that new rows are laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private GrievanceActivity newRequest(MainActivity main) throws Exception {
        main.findViewById(R.id.addTicketImgView).performClick();
        GrievanceActivity request = started(main, GrievanceActivity.class);
        // The request-type spinner gets its adapter only after the types arrive from the server,
        // so choosing earlier would select nothing.
        waitUntil(() -> ((Spinner) request.findViewById(R.id.spinnerGrievanceType)).getAdapter() != null);
        // choose() adds one to skip the hint row. Here it picks the second person type and the
        // first request type, which the first test expects to be stored as "Salary query".
        choose(request, R.id.spinnerPersonType, 1);
        choose(request, R.id.spinnerGrievanceType, 0);
        return request;
    }

    @Test
    public void raiseARequestToTwoRecipientsAndSeeItListed() throws Exception {
        MainActivity main = open(anita(), "Mobile Help Desk");
        GrievanceActivity request = newRequest(main);
        ((EditText) request.findViewById(R.id.edttxtGrievanceDetail)).setText("Payslip for November is missing");
        request.findViewById(R.id.buttonSend).performClick();
        // Sending with the detail filled in opens the recipient picker rather than submitting at
        // once.
        GrievanceContactsList contacts = started(request, GrievanceContactsList.class);
        ListView people = contacts.findViewById(R.id.employeeListRecyclerView);
        // The picker's two contacts load in the background. Their rows are then taken from the
        // adapter with getView, not from laid-out children, and each row's checkbox is clicked.
        waitUntil(() -> people.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) people.getAdapter().getView(i, null, people).findViewById(R.id.myCheckBox).performClick();
        // The send menu item submits the request, and the picker finishing is the sign that the
        // reply has been handled.
        shadowOf(contacts).clickMenuItem(R.id.action_send);
        waitUntil(contacts::isFinishing);

        assertEquals("Request #1 sent to 2 recipients", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.data().rows("helpDeskRequests").get(0);
        // Recipients are stored as one string of the two checked contacts' IDs joined by '#'.
        assertEquals("11#13", PayrollData.str(stored, "Recipients"));
        assertEquals("Salary query", PayrollData.str(stored, "Request_Type"));
        // A new MainActivity loads the request list from the server again, so the listed row comes
        // from the stored request and not from the earlier screen.
        MainActivity again = open(anita(), "Mobile Help Desk");
        waitUntil(() -> list(again, R.id.recycleViewAttendance).getAdapter().getItemCount() == 1);
        // The click goes to the row's detailBodyLayout, which is the view that opens the detail
        // screen.
        list(again, R.id.recycleViewAttendance).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detailBodyLayout).performClick();
        GrievanceDetailActivity detail = started(again, GrievanceDetailActivity.class);
        // The detail text joins the request type and the body as "type :", a line break, then the
        // body.
        assertEquals("Salary query :\nPayslip for November is missing", ((TextView) detail.findViewById(R.id.txtvwPostedtxt)).getText().toString());
    }

    @Test
    public void aRequestWithoutDetailsIsNotSent() throws Exception {
        GrievanceActivity request = newRequest(open(anita(), "Mobile Help Desk"));
        request.findViewById(R.id.buttonSend).performClick();
        assertEquals("Enter request detail", ((TextInputLayout) request.findViewById(R.id.input_layout_GrievanceDetail)).getError());
        // An empty detail must put the error on the input layout and start no activity;
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(request).getNextStartedActivity());
    }

    @Test
    public void answerASurveyAndItIsNoLongerOpen() throws Exception {
        // The login intent is kept so the second open reuses the same session without logging in
        // again.
        Intent login = anita();
        MainActivity main = open(login, "Mobile Survey");
        waitUntil(() -> list(main, R.id.surveyNewRecycView).getAdapter().getItemCount() == 1);
        list(main, R.id.surveyNewRecycView).findViewHolderForAdapterPosition(0).itemView.performClick();
        QuestionAnswerWithListActivity survey = started(main, QuestionAnswerWithListActivity.class);
        LinearLayout questions = survey.findViewById(R.id.questionContainer);
        // The child indexes used next depend on the views built from the seeded survey: 1 is a
        // spinner, 4 and 5 are check boxes of a multi-choice question, and 7 is a text field.
        waitUntil(() -> questions.getChildCount() > 0);
        ((Spinner) questions.getChildAt(1)).setSelection(2);
        ((CheckBox) questions.getChildAt(4)).setChecked(true);
        ((CheckBox) questions.getChildAt(5)).setChecked(true);
        ((EditText) questions.getChildAt(7)).setText("More salads");
        // Idling lets the listeners fired by the selection and the text change run before submit
        // reads the answers.
        shadowOf(survey.getMainLooper()).idle();
        survey.findViewById(R.id.buttonSubmit).performClick();
        waitUntil(survey::isFinishing);

        assertEquals("Thank you, your answers are saved.", ShadowToast.getTextOfLatestToast());
        StringBuilder answers = new StringBuilder();
        // The answers are joined with '|' in stored row order. The multi-choice answer is a single
        // row that joins both picks with '#'.
        for (JsonObject a : server.data().rows("surveyResponses")) answers.append(PayrollData.str(a, "Answer")).append('|');
        assertEquals("Poor|Lunch#Snacks|More salads|", answers.toString());
        MainActivity again = open(login, "Mobile Survey");
        // With its one survey answered, reopening the screen shows the empty-list text instead of
        // the list.
        waitUntil(() -> again.findViewById(R.id.noDataTxtView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSurveyPublishedAfterAnEmptyListShowsOnReturn() throws Exception {
        JsonArray surveys = server.data().table("surveys");
        // The surveys table is changed in place. Removing its entry before MainActivity opens
        // makes the first load come back empty.
        JsonElement canteen = surveys.remove(0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(anita()).putExtra("menuFragment", "Mobile Survey")).setup();
        waitUntil(() -> main.get().findViewById(R.id.noDataTxtView).getVisibility() == View.VISIBLE);
        surveys.add(canteen);
        // After the survey is put back, a pause and resume must load the list again, show it, and
        // hide the empty text.
        main.pause().resume();
        waitUntil(() -> list(main.get(), R.id.surveyNewRecycView).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.surveyNewRecycView).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.noDataTxtView).getVisibility());
    }

    @Test
    public void aSurveyWithAnUnansweredQuestionIsRefused() throws Exception {
        anita();
        // Only the login's side effects are needed. The survey screen is launched directly, with
        // the survey ID passed as the string "1".
        Intent open = new Intent(app, QuestionAnswerWithListActivity.class).putExtra("selectedSurveyId", "1");
        QuestionAnswerWithListActivity survey = Robolectric.buildActivity(QuestionAnswerWithListActivity.class, open).setup().get();
        waitUntil(() -> ((LinearLayout) survey.findViewById(R.id.questionContainer)).getChildCount() > 0);
        // Submitting with no answers must raise an alert that names an unanswered question, and
        // the server must keep zero response rows.
        survey.findViewById(R.id.buttonSubmit).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Please answer: What do you eat there?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, server.data().rows("surveyResponses").size());
    }
}
