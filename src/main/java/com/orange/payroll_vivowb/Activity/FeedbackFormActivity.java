/*
 * Collects an app rating from a smiley widget, a feedback category from three toggle buttons and
 * some free text, then emails them from a background task. initView builds the mail sender from
 * the logged-in employee's server settings. The selection callbacks fill ratingValue and
 * feedbackCategoryValue, and onClick checks both when the user submits. MyAsyncClass reads those
 * fields and the text box while sending and shows pDialog in the meantime. It closes the screen
 * only when the send succeeded, and the lifecycle methods dismiss pDialog if the screen pauses or
 * is destroyed first.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.orange.payroll_vivowb.MailSender.GMailSender;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.Rating.SmileRating;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;

public class FeedbackFormActivity extends BaseActivity implements View.OnClickListener, SmileRating.OnSmileySelectionListener, SmileRating.OnRatingSelectedListener {

    private static final String TAG = "FeedbackFromActivity";

    private SmileRating mSmileRating;

    private Button btnSuggestion, btnComplaint, btnCompliment, btnSubmit;
    /**
     * Set only by onSmileySelected, so it stays empty until a smiley is picked, and an empty value
     * blocks submit.
     */
    private String ratingValue = "";
    /**
     * Holds "Suggestion", "Complaint" or "Compliment" once a category button is tapped and stays
     * empty until then, which blocks submit.
     */
    private String feedbackCategoryValue = "";
    private EditText edttxtFeedbackDetail;
    /**
     * Employee record from getEmployeeData. It supplies the mail server settings, the from and
     * recipient addresses, and the name written into the mail body.
     */
    EmployeeDetailResponseModel.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_form);
        setToolBar("Feedback");
        initView();
    }

    private void initView() {

        btnSuggestion = findViewById(R.id.btnSuggestion);
        btnComplaint = findViewById(R.id.btnComplaint);
        btnCompliment = findViewById(R.id.btnCompliment);
        btnSubmit = findViewById(R.id.btnSubmit);

        edttxtFeedbackDetail = findViewById(R.id.edttxtFeedbackDetail);

        btnSuggestion.setOnClickListener(this);
        btnComplaint.setOnClickListener(this);
        btnCompliment.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        mSmileRating = findViewById(R.id.ratingView);
        mSmileRating.setOnSmileySelectionListener(this);
        mSmileRating.setOnRatingSelectedListener(this);

        dataBean = getEmployeeData();

        // The sender is built once here from the employee's mail server user, password, host and
        // port, and every submit reuses it.
        sender = new GMailSender(dataBean.getMAILSERVER_USERNAME(), dataBean.getMAILSERVER_PASSWORD(), dataBean.getMAILSERVER(), dataBean.getMAILSERVER_PORT());
        // permitAll turns off StrictMode thread checks for the main thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {

            // Each category button stores its label and gives only itself the selected background,
            // so exactly one button looks selected after any tap.
            case R.id.btnSuggestion:
                feedbackCategoryValue = "Suggestion";
                btnSuggestion.setBackgroundResource(R.drawable.button_grey_border_selected);
                btnComplaint.setBackgroundResource(R.drawable.button_grey_border_unselected);
                btnCompliment.setBackgroundResource(R.drawable.button_grey_border_unselected);
                break;

            case R.id.btnComplaint:
                feedbackCategoryValue = "Complaint";
                btnSuggestion.setBackgroundResource(R.drawable.button_grey_border_unselected);
                btnComplaint.setBackgroundResource(R.drawable.button_grey_border_selected);
                btnCompliment.setBackgroundResource(R.drawable.button_grey_border_unselected);
                break;

            case R.id.btnCompliment:
                feedbackCategoryValue = "Compliment";
                btnSuggestion.setBackgroundResource(R.drawable.button_grey_border_unselected);
                btnComplaint.setBackgroundResource(R.drawable.button_grey_border_unselected);
                btnCompliment.setBackgroundResource(R.drawable.button_grey_border_selected);
                break;

            case R.id.btnSubmit:
                boolean valid = true;

                // Both checks run before the result is used, so a submit with neither a rating nor
                // a category shows both toasts.
                if (ratingValue.equalsIgnoreCase("") || ratingValue.length() == 0) {
                    Toast.makeText(this, "Please provide rate to this app!", Toast.LENGTH_SHORT).show();
                    valid = false;
                }

                if (feedbackCategoryValue.equalsIgnoreCase("") || feedbackCategoryValue.length() == 0) {
                    Toast.makeText(this, "Please select the feedback category!", Toast.LENGTH_SHORT).show();
                    valid = false;
                }

                if (valid) {
                    // On API level 8 or lower, a valid submit does nothing.
                    if (Build.VERSION.SDK_INT > 8) {

                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                                .permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                        if (InternetUtils.isInternetIsConnected(this)) {
                            // A new task is created for each submit because an AsyncTask instance
                            // can be executed only once.
                            new MyAsyncClass().execute();
                        } else {
                            AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                        }
                    }
                }
                break;

        }
    }

    /**
     * Shared with MyAsyncClass. initView sets sender; onPreExecute creates pDialog, and either the
     * task or the lifecycle methods dismiss it.
     */
    GMailSender sender;
    ProgressDialog pDialog;

    @Override
    public void onSmileySelected(int smiley, boolean reselected) {
        // Maps smiley indexes 0 to 4 onto Terrible, Bad, Okay, Good and Great. The value -1 maps
        // to "None", which is non-empty and so passes the submit check; any other value leaves
        // ratingValue unchanged.
        switch (smiley) {
            case 1: // bad
                Log.i(TAG, "Bad");
                ratingValue = "Bad";
                break;
            case 3: // good
                Log.i(TAG, "Good");
                ratingValue = "Good";
                break;
            case 4: // great
                Log.i(TAG, "Great");
                ratingValue = "Great";
                break;
            case 2: // okay
                Log.i(TAG, "Okay");
                ratingValue = "Okay";
                break;
            case 0: // terrible
                Log.i(TAG, "Terrible");
                ratingValue = "Terrible";
                break;
            case -1:
                Log.i(TAG, "None");
                ratingValue = "None";
                break;
        }
    }

    @Override
    public void onRatingSelected(int level, boolean reselected) {
        // Only logs the level; the rating sent in the mail comes from onSmileySelected.
        Log.i(TAG, "Rated as: " + level + " - " + reselected);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The null check is needed because pDialog exists only after a submit has started a task.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    class MyAsyncClass extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute, and AsyncTask makes the background
         * write visible on the main thread.
         */
        private boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(FeedbackFormActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The body lines are separated by blank lines: employee name, rating, category,
                // then the typed detail text, which is read here on the background thread.
                sender.sendMail("Orange Payroll Feedback",
                        "Employee Details: " + dataBean.getEmp_Full_Name_new() + "\n\n" +
                                "Rating: " + ratingValue + "\n\n" +
                                "FeedBack Category: " + feedbackCategoryValue + "\n\n" + edttxtFeedbackDetail.getText().toString(),
                        dataBean.getFROM_EMAIL(),
                        dataBean.getRECIPIENT());

            } catch (Exception ex) {
                // Any exception from sendMail is caught here, so onPostExecute still runs and
                // reports the failure.
                failed = true;
                Log.e(TAG, "Feedback mail could not be sent", ex);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The check is there because onPause may already have dismissed pDialog.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // On failure the screen stays open with its inputs so the user can submit again; only
            // a successful send finishes the activity.
            if (failed) {
                Toast.makeText(getApplicationContext(), "Feedback could not be sent, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Email send", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
