/*
 * Drives an approver's screen for one leave application: it loads the application's details, lets
 * the approver change the from-date and period, and then submits an approval. onResume starts
 * LeaveDetailAPI, which fills the form and stores the first record in `data`. Changing the
 * from-date (through the picker) or the period re-runs the server check in LeaveApplicationAPI
 * with type "V", and that check returns the computed to-date. A half-day period also starts
 * GetHalfLeaveAPI to list candidate half-leave dates. The approve button runs LeaveApprovalAPI,
 * which combines `data`, the edited field text and the intent extras. All tasks share the progress
 * dialog and the activity's fields, and most of them read `data`, so the details must load first.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.GetHalfLeaveModel;
import com.orange.payroll_vivowb.ResponseModel.LeaveDetailsModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.ValidationModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.SDCardUtils;
import com.orange.payroll_vivowb.Utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Implements the click and date-set listeners, so the approve button and the date picker both
 * report back to this activity.
 */
public class EditLeaveApprovalActivity extends BaseActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener {

    private Button btnApproval;
    CustomProgressDialog customProgressDialog;
    TextInputLayout input_layout_dateTime, input_layout_days, input_layout_reason,input_layout_toDate;
    private EditText input_approvalcomment;
    TextView input_leavetype;
    private EditText input_dateTime,input_ToDate,input_days;
    /**
     * Logged-in user from getUSerData(). Its employee, company and login IDs feed the validation
     * and half-leave requests, and its login ID also goes into the approval.
     */
    LoginResp.DataBean loDataBean;
    /**
     * FlagPeriod is true only while input_days matches the whole-or-half-day pattern. FlagFromDate
     * is true while the from-date text is non-empty. Both must be true before a validation request
     * is sent. FlagLeave is only ever set false, in the JSON error handlers.
     */
    boolean FlagPeriod, FlagLeave,FlagFromDate;
    int LoginID;
    /**
     * Filled by the LeaveApplicationAPI constructor and read back in its onPreExecute. AssignAs is
     * also recomputed by onClick just before an approval.
     */
    String Period, FromDate, Todate, AssignAs, strType, Comment, OutTime, Intime;
    int CmpID, EmpID;
    /**
     * Application key taken from the "leaveId" extra. It stays 0 when the extra is absent and is
     * sent with both the details request and the approval request.
     */
    private int LeaveAppId;
    ImageView imageViewUser;
    TextView textViewUserName,textAppliedOn,textViewLeaveApplyDate,textViewLeaveType;
    ImageView imageleaveType;
    LeaveDetailsModel leaveDetailsModel;
    /**
     * First record of the details response. It is null until LeaveDetailAPI succeeds, yet both the
     * approval and the validation requests read fields from it.
     */
    LeaveDetailsModel.Data data;
    MaterialSpinner spinnerleave,spinnerHalfDate,spinnerLeaveType;
    /**
     * Only choice offered when the period is a whole number of days.
     */
    String[] arrAssign = {"Full Day"};
    /**
     * Choices offered when the period ends in a half day.
     */
    String[] arrAssignhalf = {"First Half","Second Half"};
    String HalfDate;
    /**
     * Reused buffer. GetHalfLeaveAPI clears it and refills it on every successful response.
     */
    ArrayList<GetHalfLeaveModel.DataBean> getHalfLeaveModelArrayList = new ArrayList<>();

    int LeaveId;

    String HLeaveDate;
    String ImageBase64;
    /**
     * Empty means no attachment. When it holds a path, the file is converted by SDCardUtils and
     * sent as the validation request's Attachement.
     */
    String selectedPath = "";
    /**
     * Static, so it outlives this activity instance. It is set true when the user confirms the
     * validation message and false when they decline.
     */
    public static boolean leaveDoneFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_edit_approve_leave);
        setToolBar("Edit Approval");
        initView();
    }

    /**
     * Written by the validation result handlers: cleared and set true on acceptance, and set to
     * the returned data and false when the user declines.
     */
    String Stmessage = "";
    Boolean isbool = true;

    public void initView() {
        // Created first because every AsyncTask below shows and dismisses this same dialog.
        customProgressDialog = new CustomProgressDialog(this);


        loDataBean = getUSerData();

        imageViewUser = (ImageView) findViewById(R.id.imageViewUser);
        imageleaveType = (ImageView) findViewById(R.id.imageleaveType);
        textViewUserName = (TextView) findViewById(R.id.textViewUserName);
        textAppliedOn = (TextView) findViewById(R.id.textAppliedOn);
        textViewLeaveApplyDate = (TextView) findViewById(R.id.textViewLeaveApplyDate);
        textViewLeaveType = (TextView) findViewById(R.id.textViewLeaveType);
        btnApproval = (Button) findViewById(R.id.buttonApproval);
        btnApproval.setOnClickListener(this);
            input_layout_dateTime = (TextInputLayout) findViewById(R.id.input_layout_dateTime);
        input_layout_reason = findViewById(R.id.input_layout_reason);
        input_layout_days = (TextInputLayout) findViewById(R.id.input_layout_days);
        input_layout_toDate = findViewById(R.id.input_layout_toDate);
        input_approvalcomment = (EditText) findViewById(R.id.input_approvalcomment);
        input_leavetype = (TextView) findViewById(R.id.input_leavetype);
        input_dateTime = (EditText) findViewById(R.id.input_dateTime);
        input_ToDate = (EditText) findViewById(R.id.input_ToDate);
        input_days = (EditText) findViewById(R.id.input_days);
        spinnerHalfDate = (MaterialSpinner) findViewById(R.id.spinnerHalfDate);
        spinnerLeaveType = (MaterialSpinner) findViewById(R.id.spinnerLeaveType);
        input_days.clearFocus();

        Intent intent = getIntent();
        // The callers put these extras as Strings.
        if (intent.hasExtra("leaveId")) {
            LeaveAppId = Integer.parseInt(intent.getStringExtra("leaveId"));
        }

        // FinalApproval, IsFWDRej and rptLevel are only passed through unchanged into the approval
        // request.
        if (intent.hasExtra("FinalApproval")) {
            FinalApproval = Integer.parseInt(intent.getStringExtra("FinalApproval"));
        }
        if (intent.hasExtra("IsFWDRej")) {
            IsFWDRej = Integer.parseInt(intent.getStringExtra("IsFWDRej"));

        }

        if (intent.hasExtra("rptLevel")) {
            rptLevel = Integer.parseInt(intent.getStringExtra("rptLevel"));

        }



        input_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field opens a date picker instead of taking typed text, so the soft keyboard
                // is hidden first.
                HideKeyboard(input_dateTime);
                FromDate();
            }
        });

        input_dateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // In beforeTextChanged, s is the old text. When the old text is empty, the period
                // is cleared. So the first date written, including the one from the details load,
                // wipes input_days, and the details handler fills input_days again afterwards.
                if (s.length() > 0) {
                    FlagFromDate = true;
                } else {
                    FlagFromDate = false;
                    input_days.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    FlagFromDate = true;

                    // The period must already be valid. Picking a date before typing a period
                    // therefore sends nothing, and the check runs later from the period watcher.
                    if (FlagPeriod && FlagFromDate) {
                        String cSelectedImage = "";
                        // Only a non-empty path is read, so without an attachment an empty string
                        // is sent.
                        if (!selectedPath.equals("")) {
                            File file = new File(selectedPath);
                            cSelectedImage = SDCardUtils.convertFileToByteArray(file);
                        }

                        // The request is sent only inside this SDK check, so on SDK 8 or lower a
                        // date change never triggers validation. It needs the loaded application.
                        if (Build.VERSION.SDK_INT > 8 && data != null) {
                            StrictMode.ThreadPolicy policy = new
                                    StrictMode.ThreadPolicy
                                    .Builder().permitAll()
                                    .build();
                            StrictMode.setThreadPolicy(policy);
                            if (InternetUtils.isInternetIsConnected(EditLeaveApprovalActivity.this)) {
                                // The arguments are, in order: employee, company, from-date,
                                // period, then blank to-date, assign-as, comment, half-leave date,
                                // in-time and out-time, then login ID, type "V" and the
                                // attachment.
                                new LeaveApplicationAPI(loDataBean.getEmp_ID(),
                                        loDataBean.getCmp_ID(),
                                        input_dateTime.getText().toString(),
                                        input_days.getText().toString(), "",
                                        "", "", "", "", "",
                                        loDataBean.getLogin_ID(), "V",
                                        cSelectedImage).execute();
                            } else {
                                AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                            }
                        }
                    }

                } else {
                    FlagFromDate = false;
                }
            }
        });


        input_days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The period field is made editable again here. onDateSet does the same after a
                // date is picked.
                input_days.setFocusable(true);
                input_days.setEnabled(true);
                displayKeyboard(input_days);
            }
        });

        input_days.addTextChangedListener(new TextWatcher() {

            // Whole days, or days ending in ".5" for half days
            private final Pattern sPattern = Pattern.compile("^(?=.)([+-]?([0-9]*)(\\.([5-5]+))?)$");
            // Matches values whose fractional part is only 5s, such as "2.5" or ".5". A bare "5"
            // also matches, but the integer check runs first, so "5" is handled as whole days.
            private final Pattern sPatternFlot = Pattern.compile("^[+-]?([0-9]*[.])?[5-5]+$");
            // Whole numbers with an optional sign, such as "3" or "+12".
            private final Pattern sPatternFlot1 = Pattern.compile("[+-]?[0-9]+");
            // Any plain decimal, such as "2.3" or "3.". It is used only to decide whether an
            // invalid value gets an error.
            private final Pattern sPatternInteger =
                    Pattern.compile("\\d+\\.?\\d*|\\d*\\.?\\d+");
            // Trimmed text of the current pass. It is set only in the valid branch and reset to
            // null at the end of afterTextChanged.
            private String mText;

            private boolean isValid(CharSequence s) {
                return sPattern.matcher(s).matches();
            }

            private boolean isValidFloat(CharSequence s) {
                return sPatternFlot.matcher(s).matches();
            }

            private boolean isValidInteger(CharSequence s) {
                return sPatternFlot1.matcher(s).matches();
            }

            private boolean isValidDecimalInteger(CharSequence s) {
                return sPatternInteger.matcher(s).matches();
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty and takes the reset branch at the bottom.
                if (s.toString().trim().length() > 0) {
                    // The invalid path hides the leave-type spinner. "2.3" fails isValid but
                    // passes the decimal check, so it is hidden quietly. "abc" fails both, and at
                    // three or more characters it shows "Invalid Period" and clears the to-date.
                    // Shorter bad input like "x" only hides the spinner.
                    if (!isValid(s)) {
                        FlagPeriod = false;
                        spinnerLeaveType.setVisibility(View.GONE);
                        if (s.toString().trim().length() >= 3 &&
                                !isValidDecimalInteger(s)) {
                            input_days.setError("Invalid Period");
                            input_ToDate.setText("");
                        }
                    } else {
                        mText = s.toString().trim();
                        FlagPeriod = true;

                        spinnerLeaveType.setVisibility(View.VISIBLE);

                        // Whole days: "12" is accepted. "100" is more than two characters, so it
                        // clears the to-date and alerts. A sign counts toward the length, so "+12"
                        // is also refused.
                        if (isValidInteger(s)) {

                            if (s.toString().length() > 2) {
                                spinnerLeaveType.setVisibility(View.GONE);
                                input_ToDate.setText("");
                                AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), "Sorry! You cant enter more than two digits!");

                            } else {
                                spinnerHalfDate.setVisibility(View.GONE);
                                ArrayAdapter<String> spinnerAssignAsNew = new ArrayAdapter<>(EditLeaveApprovalActivity.this, R.layout.spinner_item, arrAssign);
                                spinnerAssignAsNew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerLeaveType.setAdapter(spinnerAssignAsNew);
                                // onClick treats position 0 as "nothing chosen" and reads position
                                // 1 or higher as a real choice, so 1 selects the only entry here.
                                spinnerLeaveType.setSelection(1);

                            }
                        } else if (isValidFloat(s)) {

                            // The limit counts the whole string, not just the digits after the
                            // point. "12.5" is 4 characters and accepted, while "12.55" and
                            // "2.555" are 5 and refused.
                            if (s.toString().length() > 4) {
                                spinnerHalfDate.setVisibility(View.GONE);
                                spinnerLeaveType.setVisibility(View.GONE);
                                input_ToDate.setText("");

                                AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), "Sorry! You cant enter more than two digits after decimal point!.");

                            } else {

                                // The half-day adapter is installed right away. GetHalfLeaveAPI
                                // runs asynchronously and fills spinnerHalfDate later in its
                                // onPostExecute.
                                ArrayAdapter<String> spinnerAssignAsHalfNew = new ArrayAdapter<>(EditLeaveApprovalActivity.this, R.layout.spinner_item, arrAssignhalf);
                                if (Build.VERSION.SDK_INT > 8) {
                                    StrictMode.ThreadPolicy policy = new
                                            StrictMode.ThreadPolicy
                                                    .Builder().permitAll()
                                            .build();
                                    StrictMode.setThreadPolicy(policy);
                                    if (InternetUtils.isInternetIsConnected(EditLeaveApprovalActivity.this)) {
                                        new GetHalfLeaveAPI().execute();
                                    } else {
                                        AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                                    }
                                }
                                spinnerAssignAsHalfNew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerLeaveType.setAdapter(spinnerAssignAsHalfNew);
                                spinnerLeaveType.setSelection(1);
                            }
                        }

                        // A period of exactly "0" is never validated.
                        if (!mText.endsWith(".") && !(mText.equals("0"))) {

                            // Both flags must hold. For example, a valid "1.5" typed before any
                            // date is chosen gives the "Please Select From Date" alert and no
                            // request.
                            if (FlagPeriod && FlagFromDate) {

                                String cSelectedImage = "";
                                if (!selectedPath.equals("")) {
                                    File file = new File(selectedPath);
                                    cSelectedImage = SDCardUtils.convertFileToByteArray(file);
                                }

                                // The check needs the loaded application's leave id.
                                if (Build.VERSION.SDK_INT > 8 && data != null) {
                                    StrictMode.ThreadPolicy policy = new
                                            StrictMode.ThreadPolicy
                                            .Builder().permitAll()
                                            .build();
                                    StrictMode.setThreadPolicy(policy);
                                    if (InternetUtils.isInternetIsConnected(EditLeaveApprovalActivity.this)) {
                                        new LeaveApplicationAPI(loDataBean.getEmp_ID(),
                                                loDataBean.getCmp_ID(),
                                                input_dateTime.getText().toString(),
                                                input_days.getText().toString(), "",
                                                "", "", "", "", "",
                                                loDataBean.getLogin_ID(), "V",
                                                cSelectedImage).execute();
                                    } else {
                                        AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                                    }
                                }

                            } else {
                                AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), "Please Select From Date");

                            }
                        }
                    }
                } else {
                    // Clearing the period also clears the to-date, hides the half-date spinner and
                    // puts the leave-type spinner back to position 0.
                    FlagPeriod = false;
                    input_ToDate.setText("");
                    spinnerHalfDate.setVisibility(View.GONE);
                    spinnerLeaveType.setSelection(0);
                }
                mText = null;
            }
        });
    }

    /**
     * Opens the picker on today's date. The chosen date comes back through onDateSet, because this
     * activity is the listener.
     */
    public void FromDate() {
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            DatePickerDialog fromdatepickerDialog = DatePickerDialog.newInstance(EditLeaveApprovalActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            fromdatepickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            fromdatepickerDialog.setTitle("From Date");
            fromdatepickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month;
        // monthOfYear is zero-based. Values below 9 become two digits with a leading zero, so 2
        // becomes "03" and 9 becomes "10". The day is not padded.
        if (monthOfYear < 9) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = String.valueOf(monthOfYear + 1);
        }

        // Picking a date re-enables the period field.
        input_days.setEnabled(true);
        input_days.setFocusable(true);

        // For example, dayOfMonth 5 and monthOfYear 2 give text that starts with "5/03/", followed
        // by the year.
        String displayDate = dayOfMonth + "/" + month + "/" + year;

        // Writing the text fires the from-date watcher, which may start a validation request.
        input_dateTime.setText(displayDate);
    }

    /**
     * Only changes the window's soft-input mode. The EditText is used only for the null check.
     */
    private void HideKeyboard(EditText editText) {
        if (editText != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * Same as HideKeyboard, but the mode asks for the keyboard to stay visible.
     */
    private void displayKeyboard(EditText editText) {
        if (editText != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Details are fetched on every resume, so coming back to this screen reloads the server
        // values into the form and `data`.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy
                    .Builder().permitAll()
                    .build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(EditLeaveApprovalActivity.this)) {
                new LeaveDetailAPI().execute();
            } else {
                AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    int[] LeaveID;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonApproval:
                // Without a loaded application there is nothing to approve.
                if (data == null) {
                    AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.response_error));
                    break;
                }
                // Position -1 or below sends "Full Day" and position 0 sends an empty string. Any
                // other position sends the chosen text. This must run before the approval, because
                // every LeaveApplicationAPI construction sets AssignAs to an empty string.
                if (spinnerLeaveType.getSelectedItemPosition() <= -1) {
                    AssignAs = "Full Day";
                } else if (spinnerLeaveType.getSelectedItemPosition() == 0) {
                    AssignAs = "";
                } else {
                    AssignAs = spinnerLeaveType.getSelectedItem().toString();
                }

                // The half-date text falls back to an empty string when nothing is selected.
                if (spinnerHalfDate.getSelectedItemPosition() <= -1) {
                    HalfDate = "";
                } else {
                    HalfDate = spinnerHalfDate.getSelectedItem().toString();
                }

                if (Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new
                            StrictMode.ThreadPolicy
                            .Builder().permitAll()
                            .build();
                    StrictMode.setThreadPolicy(policy);
                    if (InternetUtils.isInternetIsConnected(EditLeaveApprovalActivity.this)) {
                        new LeaveApprovalAPI().execute();
                    } else {
                        AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                    }
                }
                break;
        }
    }

    /**
     * Builds its request in onPreExecute, on the UI thread, because it reads the edit fields.
     * `data` must already hold the loaded record, or the property reads fail.
     */
    class LeaveApprovalAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "LeaveApproval");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            // Employee, company and leave IDs come from the loaded application record, not from
            // the logged-in user.
            pi.setValue(data.getEmpID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(data.getCmpID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("LeaveID");
            pi.setValue(data.getLeaveID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("LeaveAppID");
            pi.setValue(LeaveAppId);
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("FromDate");
            // From-date, period and to-date are sent as they currently appear in the form,
            // including any edits or "not available" text.
            pi.setValue(input_dateTime.getText().toString());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Period");
            pi.setValue(String.valueOf(input_days.getText().toString()));
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Todate");
            pi.setValue(input_ToDate.getText().toString());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("AssignAs");
            pi.setValue(AssignAs);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Comment");
            // The applicant's original comment is passed back unchanged. The approver's own remark
            // goes in AppComment.
            pi.setValue(data.getApplicationComments());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("HLeaveDate");
            pi.setValue(HalfDate);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("AppStatus");
            // Status is fixed to "A". This screen has no reject path.
            pi.setValue("A");
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("AppComment");
            pi.setValue(input_approvalcomment.getText().toString());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("FinalApproval");
            // These three values come straight from the intent extras and are 0 when absent.
            pi.setValue(FinalApproval);
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("IsFWDRej");
            pi.setValue(IsFWDRej);
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("rptLevel");
            pi.setValue(rptLevel);
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("SEmpID");
            pi.setValue(data.getSEmpID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Intime");
            pi.setValue("");
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("OutTime");
            pi.setValue("");
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("LoginID");
            // The login ID belongs to the approver's session, while the employee ID above belongs
            // to the applicant.
            pi.setValue(loDataBean.getLogin_ID());
            pi.setType(Integer.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Attachement");
            pi.setValue("");
            pi.setType(String.class);
            request.addProperty(pi);

            Log.i("Leave approval request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // Any exception leaves resp as an empty string. onPostExecute then fails on new
            // JSONObject("") and shows the JSONException message.
            String resp = "";
            try {
                resp = new SoapRequest().remotereq(Pref.getString(EditLeaveApprovalActivity.this, PrefKey.MAINURL) +
                        AppConstant.URL, request, "http://tempuri.org/LeaveApproval");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.i("Leave approval result", "" + s.toString());
            customProgressDialog.dismiss();
            CommonResponse commonResponse;
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The status key is checked on the raw JSON first. Only after that is the full
                // body mapped with Gson.
                if (jsonObject.getBoolean("status")) {
                    Gson gson = new GsonBuilder().create();
                    commonResponse = gson.fromJson(s, CommonResponse.class);
                    if (commonResponse.isStatus()) {
                        // On success, dismissing the dialog opens LeaveApprovalActivity and
                        // finishes this screen.
                        Util.showValidDialog(EditLeaveApprovalActivity.this, commonResponse.getMsg(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(EditLeaveApprovalActivity.this, LeaveApprovalActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), commonResponse.getMsg());
                    }
                } else {
                    // A false status shows the server's msg field.
                    AlertUtils.messageBox(EditLeaveApprovalActivity.this, "http://tempuri.org/LeaveApproval", jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(EditLeaveApprovalActivity.this, "", e.getMessage());
            }
        }
    }

    private int FinalApproval, IsFWDRej, rptLevel;

    /**
     * Loads the application for LeaveAppId. It fills the header, the form fields and `data`.
     */
    class LeaveDetailAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "ApplicationDetails");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("LeaveAppId");
            pi.setValue(LeaveAppId);
            // LeaveAppId is an int but is declared to the request as String.
            pi.setType(String.class);
            request.addProperty(pi);

            Log.i("Leave detail request", "*******" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String resp = "";
            try {
                resp = new SoapRequest().remotereq(Pref.getString(EditLeaveApprovalActivity.this, PrefKey.MAINURL) +
                        AppConstant.URL, request, "http://tempuri.org/ApplicationDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.i("Leave detail result", "*******" + s.toString());
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getBoolean("status")) {
                    Gson gson = new GsonBuilder().create();
                    leaveDetailsModel = gson.fromJson(s, LeaveDetailsModel.class);
                    if (leaveDetailsModel.getStatus()) {
                        // Only the first record is used. The list is expected to hold at least one
                        // entry.
                        data = leaveDetailsModel.getData().get(0);

                        // An empty name or application date is replaced by the "not available"
                        // string.
                        if (data.getEmployeeFullName().equals("")) {
                            textViewUserName.setText(getResources().getString(R.string.not_available));
                        } else {
                            textViewUserName.setText(data.getEmployeeFullName());
                        }
                        if (data.getApplicationDate().equals("")) {

                            textViewLeaveApplyDate.setText(getResources().getString(R.string.not_available));
                        } else {

                            textViewLeaveApplyDate.setText(data.getApplicationDate());

                        }

                        // The applicant's image is loaded into imageViewUser and cropped to a
                        // circle.
                        Glide.with(EditLeaveApprovalActivity.this)
                                .load(data.getImagePath())
                                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                                .apply(RequestOptions.circleCropTransform())
                                .into(imageViewUser);
                        // This text is replaced further down by the leave name whenever that name
                        // is non-empty. The assign-as value therefore stays visible only when the
                        // leave name is empty.
                        if (data.getLeaveAssignAs().equals("")) {

                            textViewLeaveType.setText(getResources().getString(R.string.not_available));
                        } else {

                            textViewLeaveType.setText(data.getLeaveAssignAs());
                        }
                        // Setting the from-date fires its watcher. Since the old text was empty,
                        // this clears input_days before the period is written below.
                        if (data.getFromDate().equals("")) {
                            input_dateTime.setText(getResources().getString(R.string.not_available));
                        } else {
                            input_dateTime.setText(data.getFromDate());

                        }
                        // Only the to-date is checked for null. The other string fields are
                        // compared directly with an empty string.
                        if (data.getToDate() != null) {
                            if (data.getToDate().equals("")) {
                                input_ToDate.setText(getResources().getString(R.string.not_available));
                            } else {
                                input_ToDate.setText(data.getToDate());
                            }
                        }
                        // String.valueOf on the double period gives "2.0" for 2.0, which fails the
                        // half-day pattern, so loading does not trigger validation. A stored 1.5
                        // gives "1.5", which matches, and with the date already set it starts both
                        // the half-leave and validation requests.
                        if ((data.getLeavePeriod() == 0.0)) {
                            input_days.setText(getResources().getString(R.string.not_available));

                        } else {
                            input_days.setText(String.valueOf(data.getLeavePeriod()));

                        }


                        if (!data.getLeaveName().equals("")) {

                            textViewLeaveType.setText(data.getLeaveName());
                            // The leave name chooses the icon and text colour. Any name not listed
                            // gets the generic icon.
                            if ((data.getLeaveName().equals("Casual Leave"))) {
                                imageleaveType.setBackgroundResource(R.drawable.icons8_cafe_100);
                                textViewLeaveType.setTextColor(Color.parseColor("#fb8c00"));
                            } else if ((data.getLeaveName().equals("Sick Leave"))) {
                                imageleaveType.setBackgroundResource(R.drawable.icons8_medical_bag_100);
                                textViewLeaveType.setTextColor(Color.parseColor("#cec581"));
                            } else if ((data.getLeaveName().equals("Paid Leave"))) {
                                imageleaveType.setBackgroundResource(R.drawable.icons8_beach_100);
                                textViewLeaveType.setTextColor(Color.parseColor("#2ecc71"));

                            } else {
                                imageleaveType.setBackgroundResource(R.drawable.icons8_leave);
                                textViewLeaveType.setTextColor(Color.parseColor("#FD1C03"));
                            }

                            input_leavetype.setText(data.getLeaveName());

                        }
                    } else {
                        AlertUtils.showSimpleAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), leaveDetailsModel.getMsg());
                    }
                } else {
                    AlertUtils.messageBox(EditLeaveApprovalActivity.this, "http://tempuri.org/ApplicationDetails", jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(EditLeaveApprovalActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Checks a from-date and period against the server with type "V". The server returns the
     * to-date, and possibly a message to confirm.
     */
    class LeaveApplicationAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        public LeaveApplicationAPI(int EmpID, int CmpID, String FromDate, String Period, String Todate, String AssignAs,
                                   String Comment, String HLeaveDate, String Intime, String OutTime, int LoginID, String strType,
                                   String ImageBase64) {
            // The constructor writes into the activity's fields, not into the task, and
            // onPreExecute reads them back. A newer task overwrites the values of an older one,
            // and AssignAs is left as the caller passed it.
            EditLeaveApprovalActivity.this.EmpID = EmpID;
            EditLeaveApprovalActivity.this.CmpID = CmpID;
            EditLeaveApprovalActivity.this.FromDate = FromDate;
            EditLeaveApprovalActivity.this.Period = Period;
            EditLeaveApprovalActivity.this.Todate = Todate;
            EditLeaveApprovalActivity.this.AssignAs = AssignAs;
            EditLeaveApprovalActivity.this.Comment = Comment;
            EditLeaveApprovalActivity.this.HLeaveDate = HLeaveDate;
            EditLeaveApprovalActivity.this.Intime = Intime;
            EditLeaveApprovalActivity.this.OutTime = OutTime;
            EditLeaveApprovalActivity.this.LoginID = LoginID;
            EditLeaveApprovalActivity.this.strType = strType;
            EditLeaveApprovalActivity.this.ImageBase64 = ImageBase64;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "LeaveApplication");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(EmpID);
            // The numeric IDs are declared as String here, unlike in the approval request.
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(CmpID);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("LeaveID");
            // The leave type comes from the loaded record, so `data` must be set before this runs.
            pi.setValue(data.getLeaveID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("FromDate");
            pi.setValue(FromDate);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Period");
            pi.setValue(Period);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Todate");
            pi.setValue(Todate);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("AssignAs");
            pi.setValue(AssignAs);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Comment");
            pi.setValue(Comment);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("HLeaveDate");
            pi.setValue(HLeaveDate);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Intime");
            pi.setValue(Intime);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("OutTime");
            pi.setValue(OutTime);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("LoginID");
            pi.setValue(LoginID);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("strType");
            pi.setValue(strType);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Attachement");
            pi.setValue(ImageBase64);
            pi.setType(String.class);
            request.addProperty(pi);

            Log.d("TAG", "Leave Application API request params: " + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String resp = "";
            try {
                resp = new SoapRequest().remotereq(Pref.getString(EditLeaveApprovalActivity.this, PrefKey.MAINURL) +
                        AppConstant.URL, request, "http://tempuri.org/LeaveApplication");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAG", "Leave Application API: " + s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The result is discarded. The call only forces a JSONException when "status" is
                // missing or not a boolean, which sends control to the catch block.
                jsonObject.getBoolean("status");
                ValidationModel commonResponse;

                Gson gson = new GsonBuilder().create();
                commonResponse = gson.fromJson(s, ValidationModel.class);
                if (commonResponse.isStatus()) {


                    // When both msg and data are non-empty, the user must confirm. Both buttons
                    // write the returned to-date and stay on the screen for the approval. Accepting
                    // also sets leaveDoneFlag, while declining keeps the returned data in
                    // Stmessage.
                    if (!commonResponse.getMsg().equals("") && !commonResponse.getData().equals("")) {

                        AlertUtils.showConfirmAlert(EditLeaveApprovalActivity.this, getResources().getString(R.string.app_name), commonResponse.getMsg(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.i("OK", "OK message");
                                        input_ToDate.setText(commonResponse.getData());
                                        isbool = true;
                                        Stmessage = "";
                                        leaveDoneFlag = true;

                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.i("OK not", "OK message");
                                        input_ToDate.setText(commonResponse.getData());
                                        Stmessage = commonResponse.getData();
                                        leaveDoneFlag = false;
                                        isbool = false;


                                    }
                                });
                    } else if (commonResponse.getMsg().equals("") && !commonResponse.getData().equals("")) {
                        input_ToDate.setText(commonResponse.getData());
                        isbool = true;
                        Stmessage = "";
                    } else {
                        input_ToDate.setText("");
                        spinnerHalfDate.setSelection(-1);
                        spinnerLeaveType.setSelection(-1);
                        spinnerLeaveType.setSelection(-1);
                        input_dateTime.setText("");
                        input_days.setText("");

                        // The to-date, period and date layouts are disabled or made non-clickable,
                        // and the message is shown as a toast.
                        input_layout_toDate.setEnabled(false);
                        input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                        input_layout_days.setClickable(false);
                        input_layout_dateTime.setClickable(false);

                        spinnerHalfDate.setVisibility(View.GONE);
                        spinnerLeaveType.setVisibility(View.GONE);

                        Toast.makeText(EditLeaveApprovalActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {

                    // This one server message clears only the period-related fields. Every other
                    // failure message is just shown as a toast.
                    if (commonResponse.getMsg().equals("You Cannot Enter Fraction Value")) {
                        input_ToDate.setText("");
                        input_days.setText("");
                        spinnerLeaveType.setSelection(0);
                        spinnerHalfDate.setSelection(0);
                        spinnerHalfDate.setVisibility(View.GONE);
                        Toast.makeText(EditLeaveApprovalActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(EditLeaveApprovalActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (JSONException e) {
                // A response that cannot be parsed as JSON disables the date, period, to-date and
                // reason layouts and shows the parser's message.
                FlagLeave = false;
                e.printStackTrace();

                input_layout_toDate.setEnabled(false);
                input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                input_layout_days.setClickable(false);
                input_layout_dateTime.setClickable(false);
                input_layout_reason.setClickable(false);
                AlertUtils.messageBox(EditLeaveApprovalActivity.this, "", e.getMessage());
            }
        }

    }


    /**
     * Asks for the half-leave dates available for the current from-date and period text, using the
     * logged-in user's IDs.
     */
    class GetHalfLeaveAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "GetHalfLeaveRecords");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loDataBean.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loDataBean.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("FromDate");
            pi.setValue(input_dateTime.getText().toString());
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("Period");
            pi.setValue(input_days.getText().toString());
            pi.setType(String.class);
            request.addProperty(pi);
        }

        @Override
        protected String doInBackground(String... strings) {
            String resp = "";
            try {
                resp = new SoapRequest().remotereq(Pref.getString(EditLeaveApprovalActivity.this, PrefKey.MAINURL) +
                        AppConstant.URL, request, "http://tempuri.org/GetHalfLeaveRecords");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAG", "Half day leave: " + s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The result is discarded. The call only makes a missing or non-boolean "status"
                // go to the catch block.
                jsonObject.getBoolean("status");

                GetHalfLeaveModel getHalfLeaveModel;
                Gson gson = new GsonBuilder().create();
                getHalfLeaveModel = gson.fromJson(s, GetHalfLeaveModel.class);
                if (getHalfLeaveModel.isStatus()) {
                    // The previous list is cleared so that only this response's dates are shown.
                    getHalfLeaveModelArrayList.clear();
                    getHalfLeaveModelArrayList.addAll(getHalfLeaveModel.getData());
                    // Applied dates are copied into an array in response order, for use by the
                    // spinner adapter.
                    String[] datearray = new String[getHalfLeaveModelArrayList.size()];
                    for (int i = 0; i < getHalfLeaveModelArrayList.size(); i++) {
                        GetHalfLeaveModel.DataBean dataBean = getHalfLeaveModelArrayList.get(i);
                        datearray[i] = dataBean.getApplieddates();
                    }

                    spinnerHalfDate.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> lnewHalfdateAdapter = new ArrayAdapter<String>(EditLeaveApprovalActivity.this, R.layout.spinner_item, datearray);
                    lnewHalfdateAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerHalfDate.setAdapter(lnewHalfdateAdapter);
                    // Selects position 1, the same convention used for the leave-type spinner.
                    spinnerHalfDate.setSelection(1);
                } else {
                    // On a false status the spinner is still shown with whatever adapter it
                    // already had, and the server message appears as a toast.
                    spinnerHalfDate.setVisibility(View.VISIBLE);
                    Toast.makeText(EditLeaveApprovalActivity.this, getHalfLeaveModel.getMsg(), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // As in the validation task, a parse failure shows the spinner, disables the input
                // layouts and reports the exception message.
                FlagLeave = false;
                e.printStackTrace();
                spinnerHalfDate.setVisibility(View.VISIBLE);
                input_layout_toDate.setEnabled(false);
                input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                input_layout_days.setClickable(false);
                input_layout_dateTime.setClickable(false);
                input_layout_reason.setClickable(false);
                AlertUtils.messageBox(EditLeaveApprovalActivity.this, "", e.getMessage());
            }
        }
    }
}
