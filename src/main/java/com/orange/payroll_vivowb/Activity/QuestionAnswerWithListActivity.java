/*
 * Builds the form at runtime: each question becomes a numbered TextView plus one input widget in
 * questionContainer, and the widget is registered by question ID in one of three maps. answerOf
 * reads the current answer by looking the ID up in those maps in turn. submitAnswers builds one
 * {SurveyQuestion_Id, Answer} object per loaded question and sends them as a JSON array in the
 * Answers field. The open-window check in onCreate decides once whether the submit button is wired
 * or hidden. Questions are loaded and shown in either case, with earlier answers pre-filled.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ChkBoxModel;
import com.orange.payroll_vivowb.ResponseModel.DynamicSpinnerModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.QuestionAnswerModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers one survey: loads its questions (POST GetSurveyQuestion) and shows each with a text
 * box, a drop-down of its "#"-separated options, or check boxes when its Survey_Type is
 * "Multiple"; the answers are sent (POST SurveyResponse) only while the survey is open, between
 * "startdate" and "opentill" ("dd/MM/yyyy HH:mm").
 */
public class QuestionAnswerWithListActivity extends BaseActivity {

    private LoginResp.DataBean loginResp;
    private GeneralFunctions generalFunc;
    private String surveyId;
    private LinearLayout questionContainer;
    /**
     * Kept in load order, so submitAnswers sends answers in the order the questions appear on
     * screen.
     */
    private List<QuestionAnswerModel> questions = new ArrayList<>();
    /**
     * addQuestion puts each question's ID into exactly one of these three maps, according to the
     * widget it built.
     */
    private Map<String, EditText> textAnswers = new HashMap<>();
    private Map<String, DynamicSpinnerModel> spinnerAnswers = new HashMap<>();
    private Map<String, List<ChkBoxModel>> checkBoxAnswers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        setToolBar("Survey");
        generalFunc = new GeneralFunctions(this);
        loginResp = getUSerData();
        Bundle extras = getIntent().getExtras();
        surveyId = extras.getString("selectedSurveyId");
        questionContainer = findViewById(R.id.questionContainer);
        Button submit = findViewById(R.id.buttonSubmit);
        // Evaluated once here; the button's state is not re-checked later while the screen stays
        // open.
        if (isOpen(extras.getString("startdate"), extras.getString("opentill"))) {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitAnswers();
                }
            });
        } else {
            submit.setVisibility(View.GONE);
            AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), "This survey is not open now.");
        }
        if (InternetUtils.isInternetIsConnected(this)) {
            loadQuestions();
        } else {
            InternetUtils.showInternetAlert(this, false);
        }
    }

    /**
     * A survey without a known start or end ("null" when the list had no times) counts as open.
     */
    private boolean isOpen(String start, String end) {
        // Parsing uses the device's default time zone, so start and end are read as local times.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date now = new Date();
        try {
            // The window is inclusive at both ends: a current time equal to start or end counts as
            // open.
            return !now.before(format.parse(start)) && !now.after(format.parse(end));
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    private void loadQuestions() {
        Map<String, String> params = new HashMap<>();
        params.put("EmpID", "" + loginResp.getEmp_ID());
        params.put("CmpID", "" + loginResp.getCmp_ID());
        params.put("SurveyID", surveyId);
        post("GetSurveyQuestion", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(generalFunc.getStrObjectFromXML(response));
                    // A false status shows the empty-state view and adds no questions, so a later
                    // submit sends an empty Answers array "[]".
                    if (!object.getBoolean("status")) {
                        findViewById(R.id.noDataTxtView).setVisibility(View.VISIBLE);
                        return;
                    }
                    // TypeToken carries the element type, since a plain List class literal cannot
                    // tell Gson to build QuestionAnswerModel items.
                    questions = new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<List<QuestionAnswerModel>>() {
                    }.getType());
                    for (QuestionAnswerModel question : questions) {
                        addQuestion(question);
                    }
                } catch (JSONException e) {
                    // A non-JSON body or a missing "status" or "data" key ends here: the parser
                    // message is shown and no questions are added.
                    AlertUtils.messageBox(QuestionAnswerWithListActivity.this, "", e.getMessage());
                }
            }
        });
    }

    private void addQuestion(QuestionAnswerModel question) {
        String id = question.getSurveyQuestion_Id();
        // A null answer becomes "" so the split and setText below work; "".split("#") gives [""],
        // which matches no option.
        String answer = question.getAnswer() == null ? "" : question.getAnswer();
        TextView title = new TextView(this);
        title.setText(question.getSorting_No() + ". " + question.getSurvey_Question());
        questionContainer.addView(title);
        // An empty or null Question_Option means a free-text question; "Yes#No#Maybe" gives three
        // options, and trailing empty parts such as in "A#B#" are dropped by split.
        List<String> options = TextUtils.isEmpty(question.getQuestion_Option()) ? new ArrayList<String>() : Arrays.asList(question.getQuestion_Option().split("#"));
        // The earlier answer is split the same way, so a stored "A#C" pre-checks options A and C.
        List<String> given = Arrays.asList(answer.split("#"));
        if (options.isEmpty()) {
            EditText text = new EditText(this);
            text.setText(answer);
            questionContainer.addView(text);
            textAnswers.put(id, text);
        } else if ("Multiple".equalsIgnoreCase(question.getSurvey_Type())) {
            List<ChkBoxModel> boxes = new ArrayList<>();
            for (String option : options) {
                // The model mirrors the box through the listener below, so answerOf reads models
                // and not views.
                final ChkBoxModel box = new ChkBoxModel(option, given.contains(option));
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(option);
                checkBox.setChecked(box.isChecked());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        box.setChecked(isChecked);
                    }
                });
                questionContainer.addView(checkBox);
                boxes.add(box);
            }
            checkBoxAnswers.put(id, boxes);
        } else {
            final DynamicSpinnerModel selection = new DynamicSpinnerModel();
            selection.setqID(id);
            Spinner spinner = new Spinner(this);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // indexOf gives -1 for an empty or unknown earlier answer; Math.max turns that into
            // the first option.
            spinner.setSelection(Math.max(0, options.indexOf(answer)));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                    selection.setSelectedItemName(parent.getItemAtPosition(position).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Seeded here so the model holds the shown option even before the spinner's listener
            // has run.
            selection.setSelectedItemName(options.get(spinner.getSelectedItemPosition()));
            questionContainer.addView(spinner);
            spinnerAnswers.put(id, selection);
        }
    }

    /**
     * Answer of one question; the checked options of a multiple-choice question are joined by "#".
     */
    private String answerOf(String id) {
        // Lookup order is text, then drop-down, then check boxes; an ID in neither of the first
        // two maps falls through to the check-box map.
        if (textAnswers.containsKey(id)) {
            return textAnswers.get(id).getText().toString().trim();
        }
        if (spinnerAnswers.containsKey(id)) {
            return spinnerAnswers.get(id).getSelectedItemName();
        }
        List<String> checked = new ArrayList<>();
        for (ChkBoxModel box : checkBoxAnswers.get(id)) {
            if (box.isChecked()) {
                checked.add(box.getTextname());
            }
        }
        // Checked "A" and "C" give "A#C"; nothing checked gives an empty string.
        return TextUtils.join("#", checked);
    }

    private void submitAnswers() {
        JSONArray answers = new JSONArray();
        try {
            for (QuestionAnswerModel question : questions) {
                // Each entry has the form {"SurveyQuestion_Id": id, "Answer": text}, in question
                // order.
                answers.put(new JSONObject().put("SurveyQuestion_Id", question.getSurveyQuestion_Id()).put("Answer", answerOf(question.getSurveyQuestion_Id())));
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, so the array keeps only the entries built before it.
            Log.d("ERROR", e.toString());
        }
        Map<String, String> params = new HashMap<>();
        params.put("EmpID", "" + loginResp.getEmp_ID());
        params.put("CmpID", "" + loginResp.getCmp_ID());
        params.put("SurveyID", surveyId);
        // The whole array travels as one JSON-text form field.
        params.put("Answers", answers.toString());
        postAndFinish("SurveyResponse", params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
