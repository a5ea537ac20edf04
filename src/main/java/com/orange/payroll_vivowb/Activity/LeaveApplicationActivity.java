/*
 * Collects and submits an employee leave request. GetLeaveType fills the leave list, and choosing
 * a type runs CheckShemeAPI, whose success unlocks date entry. The choice also sets apply_hourly,
 * which picks day ("0") or whole-hour ("1") entry and the TextWatcher that checkHourlyFunction
 * attaches. Once a from-date and a valid period exist, each change posts LeaveApplication through
 * Volley with type "V"; the reply fills the to-date or leaves a warning in Stmessage. SubmitForm
 * posts type "I" unless that warning is pending. For Comp-Off Leave, the checked credit dates set
 * finalArr, totalBalance and the "#date;amount" text in stringBuilder.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.CompOffLeaveAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.RealmModel.AttendanceOfflineModel;
import com.orange.payroll_vivowb.Receiver.ConnectivityReceiver;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.CompOffLeaveModel;
import com.orange.payroll_vivowb.ResponseModel.GetHalfLeaveModel;
import com.orange.payroll_vivowb.ResponseModel.LeaveTypeResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.ShiftTimeModel;
import com.orange.payroll_vivowb.ResponseModel.ValidationModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
import com.orange.payroll_vivowb.Utils.SDCardUtils;
import com.orange.payroll_vivowb.Utils.StringUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.nlopez.smartlocation.OnReverseGeocodingListener;
import io.nlopez.smartlocation.SmartLocation;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Handles clicks on the Save and Browse buttons and receives the material date picker's date-set
 * callback. onCreate calls initView, which wires up everything else.
 */
public class LeaveApplicationActivity extends BaseActivity implements View.OnClickListener,
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    /**
     * Employee, company and login IDs of the current request. LeaveApplicationVolley and the
     * LeaveApplicationAPI constructor write them, and the request builders read them back.
     */
    int CmpID;
    int EmpID;
    /**
     * Leave_ID of the chosen leave type, copied from LeaveID at the spinner position. It is sent
     * as the LeaveID parameter of LeaveApplication and as the ID parameter of CheckScheme.
     */
    int LeaveId;
    /**
     * Leave_IDs in the same order as leaveTypeResponseModelArrayList and the spinner items, built
     * in GetLeaveType.onPostExecute. It stays null until that reply arrives with a true status.
     */
    int[] LeaveID;
    private EditText input_days;
    private Button buttonSave, buttonBrwose;
    private EditText input_dateTime, input_reason, input_hours;
    /**
     * The watchers that checkHourlyFunction last attached, kept so that a later leave selection
     * can remove them before adding new ones.
     */
    private TextWatcher hoursWatcher, daysWatcher;
    private EditText input_ToDate;

    /**
     * Copies of the arguments of the last leave request. LeaveApplicationVolley or the
     * LeaveApplicationAPI constructor sets them, and they are read when the request body is built.
     */
    public String FromDate;
    public String Period;
    public String Todate;
    public String AssignAs;
    public String Comment;
    public String HLeaveDate;
    public String Intime;
    public String OutTime;
    /**
     * Base64 text sent as the Attachement value: either the encoded image from onActivityResult or
     * the file conversion that callers pass to LeaveApplicationVolley.
     */
    public String ImageBase64;
    String leave_Id;
    public String fileName;
    /**
     * FlagLeave becomes true when CheckScheme succeeds. FlagFromDate follows whether the from-date
     * field has text, and FlagPeriod whether the days field holds an accepted period. A validation
     * request goes out from the watchers only when both FlagFromDate and FlagPeriod are true.
     */
    public boolean FlagLeave, FlagFromDate, FlagPeriod;
    int LoginID;
    public String strType;
    private EditText input_time, input_ToTime;
    /**
     * Comp-off allocation sent as CompoffLeaveDates: "ForDate;amount" entries joined by '#', with
     * the leading '#' removed. onDateSet empties it for comp-off leave, showResult appends to it,
     * and calculate and the hours watcher replace it. The days watcher also branches on whether it
     * is empty.
     */
    StringBuilder stringBuilder = new StringBuilder();
    private Uri mImageCaptureUri;
    /**
     * Media-store path of a gallery image, or "". When it is non-empty, each request path converts
     * the file with SDCardUtils and passes a timestamp as the file name.
     */
    String selectedPath = "";
    /**
     * Request codes for onActivityResult: imageChooser uses 0 for the gallery and 1 for the
     * camera.
     */
    private static final int PICK_IMAGE_GALLERY = 0;
    private static final int PICK_IMAGE_CAMERA = 1;
    RelativeLayout relativeLayoutBrowse;
    /**
     * Set together with the attachment row's visibility on each leave selection.
     */
    boolean isCompulsory = false;
    TextView textViewBrwose;
    ProgressUtils progressUtils;
    TimePickerDialog timePicker;
    ProgressBar leaveProgress, shiftProgress;
    LoginResp.DataBean loginResp;
    /**
     * Entry mode of the chosen leave type: "1" for hours, "0" for days, and "" before a valid
     * choice. It starts as "" and is only ever assigned non-null text, so the equalsIgnoreCase
     * calls on it do not throw.
     */
    String apply_hourly = "";
    /**
     * Attachment_DaysStr is the amount from which a document is needed, and
     * is_Document_RequiredStr must be "1" for the attachment row to show. Each becomes "" when the
     * server sends null or empty text.
     */
    public String Attachment_DaysStr, is_Document_RequiredStr;
    MaterialSpinner spinnerLeave, spinnerHalfDate, spinnerLeaveType;
    /**
     * Name of the chosen leave type. "" means no accepted choice and fails validateSelectLeave.
     * "Comp-Off Leave" makes onDateSet open the credit list and changes how Todate is sent.
     */
    String selected_leave_type = "";
    /**
     * Static, so the values outlive this activity instance. leaveDoneFlag becomes true when the
     * user confirms a completed application, and false when a warning is declined or dismissed.
     */
    public static boolean leaveDoneFlag, saveBtnFlag;
    /**
     * First date picked on this screen. A later pick of a different date clears the hours, or the
     * to-date and days, so a stale amount is not reused. The field is never changed after its
     * first assignment.
     */
    public String LastDate = "";
    CustomProgressDialog customProgressDialog;
    /**
     * Sum of the balances of the checked comp-off rows, set by showResult. In hourly comp-off
     * mode, any hours above it are refused.
     */
    float totalBalance = 0.0f;
    GeneralFunctions generalFunc;
    /**
     * Checked comp-off rows as JSON objects with ForDate and "Total Balance", in checked-box
     * order. calculate and the hours watcher spread the requested amount across them in this
     * order. It is null until showResult runs.
     */
    JSONArray finalArr;
    Realm realm;
    /**
     * True once an image is picked or captured. The attachment checks in SubmitForm and
     * validateDoc read it.
     */
    boolean isFileSelected = false;
    private TextInputLayout input_layout_days, input_layout_reason, input_layout_dateTime, input_layout_Hours, input_layout_toDate,
            input_layout_Time, input_layout_toTime;
    /**
     * Data of a validation reply that the user declined or dismissed. While isbool is false and
     * this text is non-empty, SubmitForm shows it for confirmation before sending anything.
     */
    String Stmessage = "";
    private String mText;
    /**
     * True when the hours text contains '.', because only whole hours are accepted. While it is
     * set, every hourly request path shows a toast instead of sending.
     */
    boolean isContainDots = false;
    /**
     * Transaction id taken from the success reply's data; EmailAPI sends it as TranID.
     */
    private int transaction_id;
    /**
     * Last address text produced by a reverse-geocoding callback in CheckInOutActionOffline.
     */
    String stringAddress;
    /**
     * Rows of the latest GetCompOffLeave reply. openListing clears it before each request.
     */
    ArrayList<CompOffLeaveModel> finalCompOffList = new ArrayList<>();
    SDCardUtils sdCardUtils;
    /**
     * Leave-type choices. A whole period offers only "Full Day"; a period ending in .5 offers the
     * two halves.
     */
    String[] arrAssign = {"Full Day"};
    String[] arrAssignhalf = {"First Half", "Second Half"};
    ArrayList<LeaveTypeResponseModel.DataBean> leaveTypeResponseModelArrayList = new ArrayList<>();
    ArrayList<GetHalfLeaveModel.DataBean> getHalfLeaveModelArrayList = new ArrayList<>();
    ArrayList<ShiftTimeModel> shiftTimeList = new ArrayList<>();
    /**
     * True while no declined server warning is pending. The reply dialogs set and clear it.
     */
    Boolean isbool = true;
    /**
     * One Volley queue, created on first use by any of the three Volley requests and shared by
     * them. onDestroy stops it.
     */
    RequestQueue leaveRequestQueue;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared queue halts its dispatchers, so queued requests are not sent after
        // the activity is destroyed.
        if (leaveRequestQueue != null) {
            leaveRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveapplication);
        generalFunc = new GeneralFunctions(getActContext());
        setToolBar("Leave Request");
        // All views and listeners are set up in initView, which ends by requesting the leave
        // types.
        initView();
    }

    /**
     * Binds the views, leaves the entry fields disabled, and attaches the spinner, watcher and
     * click listeners, then starts GetLeaveType. The from-date field is enabled later by a
     * successful CheckScheme; the days, time and reason fields are enabled by onDateSet.
     */
    public void initView() {
        loginResp = getUSerData();
        sdCardUtils = new SDCardUtils();
        FlagLeave = false;
        FlagFromDate = false;
        FlagPeriod = false;
        leaveProgress = findViewById(R.id.leaveProgress);
        shiftProgress = findViewById(R.id.shiftProgress);
        progressUtils = new ProgressUtils(this);
        customProgressDialog = new CustomProgressDialog(this);
        ((LinearLayout) activity.findViewById(R.id.my_layout)).requestFocus();
        input_layout_Time = (TextInputLayout) findViewById(R.id.input_layout_Time);
        input_layout_toTime = (TextInputLayout) findViewById(R.id.input_layout_toTime);
        input_layout_Hours = (TextInputLayout) findViewById(R.id.input_layout_Hours);
        input_layout_dateTime = (TextInputLayout) findViewById(R.id.input_layout_dateTime);
        input_layout_reason = (TextInputLayout) findViewById(R.id.input_layout_reason);
        input_layout_days = (TextInputLayout) findViewById(R.id.input_layout_days);

        input_layout_toDate = (TextInputLayout) findViewById(R.id.input_layout_toDate);

        input_hours = (EditText) findViewById(R.id.input_hours);
        input_reason = (EditText) findViewById(R.id.input_reason);
        input_dateTime = (EditText) findViewById(R.id.input_dateTime);
        input_days = (EditText) findViewById(R.id.input_days);
        input_ToDate = (EditText) findViewById(R.id.input_ToDate);

        input_time = (EditText) findViewById(R.id.input_time);
        input_ToTime = (EditText) findViewById(R.id.input_ToTime);
        // Entry stays locked until a leave type passes CheckScheme and a date is chosen, so no
        // request can start from an empty form.
        input_dateTime.setEnabled(false);
        input_days.setEnabled(false);
        input_ToDate.setEnabled(false);
        input_reason.setEnabled(false);
        input_time.setEnabled(false);
        this.getWindow().getDecorView().clearFocus();
        input_days.clearFocus();
        buttonSave = (Button) findViewById(R.id.buttonSave);
        buttonBrwose = (Button) findViewById(R.id.buttonBrowse);
        textViewBrwose = (TextView) findViewById(R.id.textViewFileName);
        relativeLayoutBrowse = (RelativeLayout) findViewById(R.id.relativeLayoutBrwose);
        // The attachment row stays hidden until a leave type with a positive Attachment_Days and
        // an Is_Document_Required of "1" is chosen.
        relativeLayoutBrowse.setVisibility(View.GONE);
        spinnerLeave = (MaterialSpinner) findViewById(R.id.spinnerLeave);
        spinnerHalfDate = (MaterialSpinner) findViewById(R.id.spinnerHalfDate);
        spinnerLeaveType = (MaterialSpinner) findViewById(R.id.spinnerLeaveType);
        buttonSave.setOnClickListener(this);
        buttonBrwose.setOnClickListener(this);
        // On each leave-type choice, the form is cleared and relocked. The type's rules are then
        // read from leaveTypeResponseModelArrayList at the same position, and CheckScheme runs for
        // its Leave_ID.
        spinnerLeave.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than -1 indexes leaveTypeResponseModelArrayList, which
                // GetLeaveType built with one entry per spinner item.
                if (position != -1) {
                    input_dateTime.setText("");
                    input_days.setText("");
                    input_reason.setText("");
                    textViewBrwose.setText("");
                    input_days.setEnabled(false);
                    input_dateTime.setEnabled(false);
                    input_reason.setEnabled(false);
                    input_days.clearFocus();
                    textViewBrwose.setEnabled(false);
                    // The leave-type choices reset to "Full Day" until a period is entered.
                    ArrayAdapter arrayadapter = new ArrayAdapter(LeaveApplicationActivity.this, R.layout.spinner_item, arrAssign);
                    arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerLeaveType.setAdapter(arrayadapter);
                    spinnerLeaveType.setSelection(1);


                    // An empty or null attachment threshold becomes "", and the attachment row then
                    // stays hidden.
                    Attachment_DaysStr = (leaveTypeResponseModelArrayList.get(position).getAttachment_Days() != null && !leaveTypeResponseModelArrayList.get(position).getAttachment_Days().equalsIgnoreCase("")) ? leaveTypeResponseModelArrayList.get(position).getAttachment_Days() : "";
                    // A type whose Apply_Hourly is null or empty is refused: the toast shows,
                    // selected_leave_type is emptied and the selection is cleared. Save then fails
                    // validateSelectLeave, and no scheme check runs.
                    if (leaveTypeResponseModelArrayList.get(position).getApply_Hourly() != null && !leaveTypeResponseModelArrayList.get(position).getApply_Hourly().equalsIgnoreCase("")) {

                    } else {
                        Toast.makeText(getActContext(), "Sorry! No information regarding hourly basis OR day basis.", Toast.LENGTH_SHORT).show();
                        selected_leave_type = "";
                        spinnerLeave.setSelection(-1);
                        return;
                    }
                    is_Document_RequiredStr = (leaveTypeResponseModelArrayList.get(position).getIs_Document_Required() != null && !leaveTypeResponseModelArrayList.get(position).getIs_Document_Required().equalsIgnoreCase("")) ? leaveTypeResponseModelArrayList.get(position).getIs_Document_Required() : "";
                    selected_leave_type = leaveTypeResponseModelArrayList.get(position).getLeave_Name();
                    apply_hourly = (leaveTypeResponseModelArrayList.get(position).getApply_Hourly() != null && !leaveTypeResponseModelArrayList.get(position).getApply_Hourly().equalsIgnoreCase("")) ? leaveTypeResponseModelArrayList.get(position).getApply_Hourly() : "";




                    try {
                        // String.valueOf never returns null, so only the empty check can apply.
                        // GetCompOffLeave sends leave_Id.
                        leave_Id = String.valueOf(leaveTypeResponseModelArrayList.get(position).getLeave_ID()) != null && !String.valueOf(leaveTypeResponseModelArrayList.get(position).getLeave_ID()).equalsIgnoreCase("") ? String.valueOf(leaveTypeResponseModelArrayList.get(position).getLeave_ID()) : "";
                    } catch (Exception e) {
                    }

                    try {
                        if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("")) {
                            Log.d("getapply", "" + apply_hourly + " " + spinnerLeave.getSelectedItem());
                            // Hourly mode shows the hours field; any other non-empty value shows
                            // the days field instead.
                            if (apply_hourly.equalsIgnoreCase("1")) {
                                input_layout_Hours.setVisibility(View.VISIBLE);
                                input_layout_days.setVisibility(View.GONE);
                            } else {
                                input_layout_Hours.setVisibility(View.GONE);
                                input_layout_days.setVisibility(View.VISIBLE);
                            }
                        }

                        // Example: Attachment_Days "3" with Is_Document_Required "1" shows the
                        // row, while "0" hides it. A threshold that is not a number throws here,
                        // and the catch below then skips both checkHourlyFunction and the scheme
                        // check.
                        if (!Attachment_DaysStr.equals("") && Float.parseFloat(Attachment_DaysStr) > 0 && is_Document_RequiredStr.equalsIgnoreCase("1")) {
                            relativeLayoutBrowse.setVisibility(View.VISIBLE);
                            isCompulsory = true;
                        } else {
                            relativeLayoutBrowse.setVisibility(View.GONE);
                            isCompulsory = false;
                        }

                        // Attaches the watcher for this mode and removes the one from any earlier
                        // choice.
                        if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("")) {
                            checkHourlyFunction(apply_hourly);
                        }

                        // LeaveID has the same order as the list, so the same position gives this
                        // type's id for CheckScheme.
                        if (LeaveID.length > 0) {
                            LeaveId = LeaveID[position];
                            // The thread policy is set to permit everything before the
                            // connectivity check. The check and CheckShemeAPI run only on API
                            // levels above 8.
                            if (Build.VERSION.SDK_INT > 8) {
                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                StrictMode.setThreadPolicy(policy);
                                if (InternetUtils.isInternetIsConnected(getActContext())) {
                                    // CheckShemeAPI enables the from-date field on success and
                                    // locks the form on failure.
                                    new CheckShemeAPI().execute();

                                } else {
                                    InternetUtils.showInternetAlert(getActContext(), false);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no selection, the fields are only cleared and relocked. apply_hourly,
                    // leave_Id and the attachment settings keep their previous values.
                    input_dateTime.setText("");
                    input_days.setText("");
                    input_reason.setText("");
                    textViewBrwose.setText("");
                    input_dateTime.setEnabled(false);
                    input_days.setEnabled(false);
                    input_reason.setEnabled(false);

                    textViewBrwose.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Picking any leave-type option unlocks the reason field.
        spinnerLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                input_reason.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        // Watches the from-date. When a period is already accepted, a change sends a validation
        // request so that the server can recompute the to-date.
        input_dateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // beforeTextChanged sees the old text, so the days field is cleared only when the
                // from-date was empty before this change. afterTextChanged then sets FlagFromDate
                // from the new text.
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
                    // Only the days watcher sets FlagPeriod, so a request goes out here only when
                    // a period was accepted before this date change.
                    if (FlagPeriod && FlagFromDate) {
                        String path = "", str = "";
                        // The attachment is converted only when a gallery path exists. The
                        // timestamp becomes the fileName argument.
                        if (!selectedPath.equals("")) {
                            path = SDCardUtils.convertFileToByteArray(new File(selectedPath));
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            str = timeStamp;
                        }
                        if (Build.VERSION.SDK_INT > 8) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                            if (InternetUtils.isInternetIsConnected(LeaveApplicationActivity.this)) {
                                // Hourly mode clears the hours and the to-date first. Clearing the
                                // hours runs the hours watcher with empty text, which does
                                // nothing. Hours containing '.' block the request through
                                // isContainDots.
                                if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("1")) {
                                    if (!isContainDots) {
                                        Log.d("isValidate", "14");
                                        input_hours.setText("");
                                        input_ToDate.setText("");
                                        checkValidation();
                                        // When the half-date spinner is visible, its selected date
                                        // is sent as HLeaveDate.
                                        if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                    "", "", "",
                                                    spinnerHalfDate.getSelectedItem() != null && !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                    loginResp.getLogin_ID(), "V", str, path);
                                        } else {
                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                    "", "", "",
                                                    "", "", "",
                                                    loginResp.getLogin_ID(), "V", str, path);
                                        }
                                    } else {
                                        Toast.makeText(getActContext(), "You can't apply leave contain with half.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.d("isValidate", "15");
                                    checkValidation();
                                    if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                "", "", "",
                                                spinnerHalfDate.getSelectedItem() != null && !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                loginResp.getLogin_ID(), "V", str, path);
                                    } else {
                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                "", "", "",
                                                "", "", "",
                                                loginResp.getLogin_ID(), "V", str, path);
                                    }
                                }
                            } else {
                                InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
                            }
                        }
                    }
                } else {
                    FlagFromDate = false;
                }
            }
        });

        input_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opening the picker clears the period in day mode or the hours in hourly
                    // mode, so a new date starts without a stale amount.
                    if (!(apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("1"))) {
                        input_days.setText("");
                    } else {
                        input_hours.setText("");
                    }
                    HideKeyboard(input_dateTime);
                    FromDate();
                } catch (Exception e) {
                }
            }
        });


        /*start from time*/

        input_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In hourly mode, the time picker checks the chosen time against the loaded shift
                // times.
                openTimeFragment(input_time);
            }
        });
/*end from time*/


        input_days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap enables the days field and asks the window to keep the keyboard visible.
                input_days.setFocusable(true);
                input_days.setEnabled(true);
                displayKeyboard(input_days);
            }
        });

        // Leave types are requested once, here. Until they arrive, the leave spinner has no items
        // to choose.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(LeaveApplicationActivity.this)) {
                new GetLeaveType().execute();
            } else {
                InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
            }
        }
    }

    private void checkValidation() {
        boolean chitherman;
        boolean chitherman2;
        boolean chitherman3;
        boolean chitherman4 = false;

        if (apply_hourly.equalsIgnoreCase("1")) {
            chitherman = !input_hours.getText().toString().equalsIgnoreCase("");
        } else {
            chitherman = !input_days.getText().toString().equalsIgnoreCase("");
        }
        chitherman2 = !input_dateTime.getText().toString().equalsIgnoreCase("");
        chitherman3 = !input_ToDate.getText().toString().equalsIgnoreCase("");
        chitherman4 = !input_reason.getText().toString().equalsIgnoreCase("");
        if (apply_hourly != null && apply_hourly.equalsIgnoreCase("1")) {
            chitherman4 = !input_time.getText().toString().equalsIgnoreCase("");
            boolean chitherman5 = !input_ToTime.getText().toString().equalsIgnoreCase("");
            if (chitherman4 == true && chitherman5 == true) {
            }
        }
    }

    /**
     * Attaches the TextWatcher for the chosen mode and shows or hides the time fields. The hours
     * watcher sets the end time and, for comp-off leave, the allocation. The days watcher checks
     * the period format, offers full or half choices and sends validation requests.
     */
    private void checkHourlyFunction(String apply_hourly) {
        Log.d("getapplyyy", "" + apply_hourly + " " + spinnerLeave.getSelectedItem());
        // The watchers of an earlier leave selection are removed first, so one edit runs one.
        input_hours.removeTextChangedListener(hoursWatcher);
        input_days.removeTextChangedListener(daysWatcher);
        if (apply_hourly.equalsIgnoreCase("1")) {
            // Hourly leave needs start and end times, so both time fields are shown.
            input_layout_Time.setVisibility(View.VISIBLE);
            input_layout_toTime.setVisibility(View.VISIBLE);

            input_hours.addTextChangedListener(hoursWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty or zero value does nothing. Text that does not parse, such as ".",
                    // also does nothing.
                    if (s.length() > 0 && isNumber(s.toString()) && Float.valueOf(s.toString()) != 0) {
                        // Only whole hours are accepted. Example: "2" continues; "1.5" shows the
                        // toast, clears the end time and sets isContainDots until a whole number
                        // is typed.
                        if (!input_hours.getText().toString().contains(".")) {
                            isContainDots = false;
                            // In hourly mode, comp-off leave is capped by the total balance of the
                            // checked credit dates.
                            if (spinnerLeave.getSelectedItem() != null && spinnerLeave.getSelectedItem().toString().equalsIgnoreCase("Comp-Off Leave")) {
                                try {
                                    if (apply_hourly != null && apply_hourly.equalsIgnoreCase("1")) {
                                        // Example: a totalBalance of 5 allows "5" and refuses "6".
                                        // A refused value clears the hours and the start time, so
                                        // both must be entered again.
                                        if (totalBalance >= Float.valueOf(s.toString())) {
                                            // The end time is computed only once a start time
                                            // exists; addHours writes it to input_ToTime.
                                            if (!input_time.getText().toString().isEmpty()) {
                                                addHours(input_time.getText().toString(), Float.valueOf(input_hours.getText().toString()), input_ToTime);
                                            }
                                            StringBuilder stringBuilder = new StringBuilder();
                                            double your_days = Float.valueOf(input_hours.getText().toString());
                                            // Spreads the hours over the checked rows in order,
                                            // taking at most its balance from each row. Example:
                                            // balances 2 and 3 with 4 hours give "#d1;2.0", then
                                            // "#d2;2.0", after which nothing remains.
                                            for (int i = 0; i < finalArr.length(); i++) {
                                                JSONObject obj = generalFunc.getJsonObject(finalArr, i);
                                                double total_balances = Double.parseDouble(generalFunc.getJsonValue(obj, "Total Balance"));
                                                if (your_days > 0 && total_balances > 0) {
                                                    double your_dayscall = (your_days - total_balances);
                                                    // A row whose balance is below the remaining amount
                                                    // gives its whole balance; otherwise the remaining
                                                    // amount is taken. An exact match gives +0.0, which
                                                    // isNegative treats as not negative, so that case
                                                    // takes the remaining amount.
                                                    if (isNegative(total_balances - your_days)) {
                                                        try {
                                                            stringBuilder.append("#" + generalFunc.getJsonValue(obj, "ForDate") + ";" + total_balances);
                                                        } catch (Exception e) {
                                                        }

                                                    } else {
                                                        Log.d("your_dayscall", "" + your_dayscall + " " + your_days);
                                                        try {
                                                            stringBuilder.append("#" + generalFunc.getJsonValue(obj, "ForDate") + ";" + your_days);
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                    // The remainder never goes below 0, so rows after
                                                    // the amount is used up fail the check above and add
                                                    // nothing.
                                                    your_days = isNegative(your_dayscall) ? 0 : your_dayscall;
                                                }

                                            }
                                            Log.d("stringBuilderNew", "" + stringBuilder);
                                            // The field points at the new builder before the '#'
                                            // is dropped. With no entry appended, deleteCharAt(0)
                                            // throws and the surrounding catch ignores it, leaving
                                            // the field on the empty builder.
                                            LeaveApplicationActivity.this.stringBuilder = stringBuilder;
                                            LeaveApplicationActivity.this.stringBuilder = LeaveApplicationActivity.this.stringBuilder.deleteCharAt(0);
                                        } else {
                                            Log.d("apply_hourlyget", "" + apply_hourly);
                                            Toast.makeText(getActContext(), "You can Enter till " + totalBalance + " hours", Toast.LENGTH_SHORT).show();
                                            input_hours.setText("");
                                            input_time.setText("");
                                        }
                                    } else {
                                        if (!input_time.getText().toString().isEmpty()) {
                                            addHours(input_time.getText().toString(), Float.valueOf(input_hours.getText().toString()), input_ToTime);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                // Leave types other than comp-off have no balance cap; only the
                                // end time is computed.
                                if (!input_time.getText().toString().isEmpty()) {
                                    addHours(input_time.getText().toString(), Float.valueOf(input_hours.getText().toString()), input_ToTime);
                                }
                            }
                        } else {
                            Toast.makeText(getActContext(), "You can't apply leave contain with half.", Toast.LENGTH_SHORT).show();
                            input_ToTime.setText("");
                            isContainDots = true;
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            // Day mode hides the time fields; in this mode getParams sends the Intime and OutTime
            // arguments instead of these views.
            input_layout_Time.setVisibility(View.GONE);
            input_layout_toTime.setVisibility(View.GONE);
            Log.d("apply_hourlycall", "" + apply_hourly);

            // Checks the period format on each edit. The two halves below differ in three ways.
            // The first runs once a comp-off allocation exists: it recomputes the allocation with
            // calculate before a day-mode request and always fetches half-day dates for a half
            // period. The second ignores text that is not a number and marks a ".55" period
            // invalid.
            input_days.addTextChangedListener(daysWatcher = new TextWatcher() {
                private String mText;
                // Accepts an optional sign and digits, optionally followed by '.', one or more 5s
                // and an optional 0. Examples: "2", "2.5", "2.50" and "2.55" match; "2.3" and "2."
                // do not.
                private final Pattern sPattern
                        = Pattern.compile("^(?=.)([+-]?([0-9]*)(\\.([5]+([0])?))?)$");
                // Matches a number that ends in one or more 5s after an optional '.', such as
                // "2.5", ".5" or "2.55". Whole numbers are tested first with the integer pattern,
                // so "5" goes there instead.
                private final Pattern sPatternFlot
                        = Pattern.compile("^[+-]?([0-9]*[.])?[5]+$");
                // Matches an optional sign followed by digits only, such as "12" or "-3".
                private final Pattern sPatternFlot1
                        = Pattern.compile("[+-]?[0-9]+");

                private boolean isValid(CharSequence s) {
                    return sPattern.matcher(s).matches();
                }

                private boolean isValidFloat(CharSequence s) {
                    return sPatternFlot.matcher(s).matches();
                }


                private boolean isValidInteger(CharSequence s) {
                    return sPatternFlot1.matcher(s).matches();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (stringBuilder != null && stringBuilder.toString().length() > 0) {
                        try {
                            // An empty or zero period takes the reset branch below. Text that does
                            // not parse throws, and the catch leaves the form as it is.
                            if (s.toString().trim().length() > 0 && (Float.parseFloat(s.toString()) != 0)) {
                                // Text that fails the pattern drops FlagPeriod and hides the
                                // choices. Short text such as "2." only waits for more input; from
                                // three characters on, such as "2.3", the field shows "Invalid
                                // Period" and the to-date is cleared.
                                if (!isValid(s)) {

                                    FlagPeriod = false;
                                    spinnerLeaveType.setVisibility(View.GONE);
                                    if (s.toString().trim().length() >= 3) {
                                        Log.e("mytag", "sssss::" + s);
                                        input_days.setError("Invalid Period");
                                        input_ToDate.setText("");

                                        return;
                                    }

                                } else {
                                    mText = s.toString().trim();
                                    FlagPeriod = true;
                                    spinnerLeaveType.setVisibility(View.VISIBLE);
                                    if (isValidInteger(s)) {
                                        // Whole numbers of at most two characters are accepted,
                                        // such as "12". "100" raises the alert and clears the
                                        // to-date.
                                        if (s.toString().length() > 2) {
                                            spinnerLeaveType.setVisibility(View.GONE);
                                            input_ToDate.setText("");
                                            AlertUtils.showSimpleAlert(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), "Sorry! You can't enter more than two digits!");
                                            return;
                                        } else {
                                            spinnerHalfDate.setVisibility(View.GONE);
                                            ArrayAdapter arrayadapter = new ArrayAdapter(LeaveApplicationActivity.this, R.layout.spinner_item, arrAssign);
                                            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spinnerLeaveType.setAdapter(arrayadapter);
                                            spinnerLeaveType.setSelection(1);
                                        }

                                    } else if (isValidFloat(s)) {
                                        // A half period of at most four characters is accepted,
                                        // such as "12.5"; "12.55" has five and raises the alert.
                                        // Accepted values offer First or Second Half and request
                                        // the half-day dates from GetHalfLeaveAPI.
                                        if (s.toString().length() > 4) {
                                            spinnerHalfDate.setVisibility(View.GONE);
                                            spinnerLeaveType.setVisibility(View.GONE);
                                            input_ToDate.setText("");
                                            AlertUtils.showSimpleAlert(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), "Sorry! You cant enter more than two digits after decimal point!.");
                                        } else {
                                            Log.e("mytag", "eld::" + s);
                                            ArrayAdapter arrayadapter = new ArrayAdapter(LeaveApplicationActivity.this, R.layout.spinner_item, arrAssignhalf);

                                            if (Build.VERSION.SDK_INT > 8) {
                                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                                StrictMode.setThreadPolicy(policy);
                                                if (InternetUtils.isInternetIsConnected(LeaveApplicationActivity.this)) {
                                                    new GetHalfLeaveAPI().execute();

                                                } else {
                                                    InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
                                                }
                                            }
                                            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spinnerLeaveType.setAdapter(arrayadapter);

                                            spinnerLeaveType.setSelection(1);
                                        }
                                    }

                                    // A period ending in ".55" stops here, so it never leads to a
                                    // request.
                                    if (mText.endsWith(".") || mText.endsWith(".55")) {
                                        return;
                                    } else {
                                        // Both flags must be true, which means the from-date must
                                        // be chosen before the period.
                                        if (FlagPeriod && FlagFromDate) {
                                            String path = "", str = "";
                                            if (!selectedPath.equals("")) {
                                                path = SDCardUtils.convertFileToByteArray(new File(selectedPath));
                                                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                                str = timeStamp;
                                            }
                                            if (Build.VERSION.SDK_INT > 8) {
                                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                                StrictMode.setThreadPolicy(policy);

                                                if (InternetUtils.isInternetIsConnected(LeaveApplicationActivity.this)) {
                                                    if (apply_hourly.equalsIgnoreCase("1")) {
                                                        if (!isContainDots) {
                                                            Log.d("isValidate", "16");
                                                            checkValidation();
                                                            if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                                                LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                        "", "", "",
                                                                        spinnerHalfDate.getSelectedItem() != null && !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                                        loginResp.getLogin_ID(), "V", str, path);
                                                            } else {
                                                                LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                        "", "", "",
                                                                        "", "", "",
                                                                        loginResp.getLogin_ID(), "V", str, path);
                                                            }
                                                        } else {
                                                            Toast.makeText(getActContext(), "You can't apply leave contain with half.", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Log.d("isValidate", "17");

                                                        // calculate rebuilds the comp-off allocation from
                                                        // the new day count before the request reads
                                                        // stringBuilder.
                                                        calculate();
                                                        checkValidation();
                                                        if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                    "", "", "",
                                                                    spinnerHalfDate.getSelectedItem() != null && !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                                    loginResp.getLogin_ID(), "V", str, path);
                                                        } else {
                                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                    "", "", "",
                                                                    "", "", "",
                                                                    loginResp.getLogin_ID(), "V", str, path);
                                                        }
                                                    }
                                                } else {
                                                    InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
                                                }
                                            }
                                        } else {
                                            // Without a from-date, the alert asks for one and
                                            // nothing is sent.
                                            AlertUtils.showSimpleAlert(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), "Please Select From Date");
                                        }
                                    }
                                }
                            } else {
                                // An empty or zero period clears the to-date and the reason, hides
                                // the half-date spinner and resets the leave-type choice.
                                FlagPeriod = false;
                                input_ToDate.setText("");
                                input_reason.setText("");
                                spinnerHalfDate.setVisibility(View.GONE);

                                spinnerLeaveType.setSelection(0);
                            }
                        } catch (NumberFormatException e) {
                        }
                    } else {
                        // Partial input such as "-" or "." does not parse, so it is ignored until
                        // it becomes a number.
                        if (s.toString().trim().length() > 0 && !isNumber(s.toString())) {
                            return;
                        }
                        if (s.toString().trim().length() > 0 && (Float.parseFloat(s.toString()) != 0)) {
                            if (!isValid(s)) {

                                FlagPeriod = false;
                                spinnerLeaveType.setVisibility(View.GONE);
                                if (s.toString().trim().length() >= 3) {
                                    Log.e("mytag", "sss::" + s);
                                    input_days.setError("Invalid Period");
                                    input_ToDate.setText("");
                                    return;
                                }

                            } else {

                                // mText holds the accepted text for the ".55" check below.
                                mText = s.toString().trim();
                                FlagPeriod = true;
                                spinnerLeaveType.setVisibility(View.VISIBLE);
                                if (isValidInteger(s)) {
                                    if (s.toString().length() > 2) {
                                        spinnerLeaveType.setVisibility(View.GONE);
                                        input_ToDate.setText("");
                                        AlertUtils.showSimpleAlert(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), "Sorry! You can't enter more than two digits!");
                                        return;
                                    } else {
                                        spinnerHalfDate.setVisibility(View.GONE);
                                        ArrayAdapter arrayadapter = new ArrayAdapter(LeaveApplicationActivity.this, R.layout.spinner_item, arrAssign);
                                        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerLeaveType.setAdapter(arrayadapter);
                                        spinnerLeaveType.setSelection(1);
                                    }

                                } else if (isValidFloat(s)) {
                                    if (s.toString().length() > 4) {
                                        spinnerHalfDate.setVisibility(View.GONE);
                                        spinnerLeaveType.setVisibility(View.GONE);
                                        input_ToDate.setText("");
                                        AlertUtils.showSimpleAlert(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), "Sorry! You cant enter more than two digits after decimal point!.");
                                    } else {
                                        Log.e("mytag", "sss::" + s);
                                        String edstr = s.toString();
                                        ArrayAdapter arrayadapter = new ArrayAdapter(LeaveApplicationActivity.this, R.layout.spinner_item, arrAssignhalf);

                                        if (Build.VERSION.SDK_INT > 8) {
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);

                                            if (InternetUtils.isInternetIsConnected(LeaveApplicationActivity.this)) {
                                                // In this half, a ".55" period is marked invalid and
                                                // no half-day lookup runs.
                                                if (edstr.endsWith(".55")) {
                                                    input_days.setError("Invalid Period");
                                                } else {
                                                    new GetHalfLeaveAPI().execute();

                                                }
                                            } else {
                                                InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
                                            }
                                        }
                                        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerLeaveType.setAdapter(arrayadapter);

                                        spinnerLeaveType.setSelection(1);
                                    }
                                }

                                if (mText.endsWith(".") || mText.endsWith(".55")) {
                                    return;
                                } else {
                                    // Without a from-date, the alert asks for one and nothing is
                                    // sent.
                                    if (FlagPeriod && FlagFromDate) {
                                        String path = "", str = "";
                                        if (!selectedPath.equals("")) {
                                            path = SDCardUtils.convertFileToByteArray(new File(selectedPath));
                                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                            str = timeStamp;
                                        }
                                        if (Build.VERSION.SDK_INT > 8) {
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);

                                            if (InternetUtils.isInternetIsConnected(LeaveApplicationActivity.this)) {
                                                if (apply_hourly.equalsIgnoreCase("1")) {
                                                    if (!isContainDots) {
                                                        Log.d("isValidate", "18");
                                                        checkValidation();
                                                        if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                    "", "", "",
                                                                    spinnerHalfDate.getSelectedItem() != null && !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                                    loginResp.getLogin_ID(), "V", str, path);
                                                        } else {
                                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                    "", "", "",
                                                                    "", "", "",
                                                                    loginResp.getLogin_ID(), "V", str, path);
                                                        }
                                                    } else {
                                                        Toast.makeText(getActContext(), "You can't apply leave contain with half.", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    // Day mode sends the current period without
                                                    // recomputing any allocation, since this half runs
                                                    // only when stringBuilder is empty.
                                                    Log.d("isValidate", "19");
                                                    checkValidation();
                                                    if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                "", "", "",
                                                                spinnerHalfDate.getSelectedItem() != null && !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                                loginResp.getLogin_ID(), "V", str, path);
                                                    } else {
                                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                "", "", "",
                                                                "", "", "",
                                                                loginResp.getLogin_ID(), "V", str, path);
                                                    }
                                                }
                                            } else {
                                                InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
                                            }
                                        }
                                    } else {
                                        AlertUtils.showSimpleAlert(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), "Please Select From Date");
                                    }
                                }
                            }
                        } else {
                            FlagPeriod = false;
                            input_ToDate.setText("");
                            input_reason.setText("");
                            spinnerHalfDate.setVisibility(View.GONE);

                            spinnerLeaveType.setSelection(0);
                        }
                    }

                    // mText is cleared after every edit; it only carries the trimmed text within
                    // one call.
                    mText = null;

                }

            });
        }
    }


    /**
     * Stores the arguments in fields, shows the progress dialog and posts the form to the MAINURL
     * preference plus AppConstant.URL and "/LeaveApplication". The body is built later in
     * getParams, which reads these fields and several views at that time. Callers pass "V" when a
     * date or period changes and "I" from the normal Save path.
     */
    private void LeaveApplicationVolley(int empID, int cmpID, String fromDate, String period, String toDate, String assignAs, String comment, String hLeaveDate, String intime, String outTime, int loginID, String type, String fileName, String s1) {
        EmpID = empID;
        CmpID = cmpID;
        FromDate = fromDate;
        Period = period;
        Todate = toDate;
        AssignAs = assignAs;
        Comment = comment;
        HLeaveDate = hLeaveDate;
        Intime = intime;
        OutTime = outTime;
        LoginID = loginID;
        strType = type;
        this.fileName = fileName;
        // The last argument is sent as the Attachement value. Callers pass the SDCardUtils
        // conversion of the selected path; an empty conversion keeps any Base64 image set in
        // onActivityResult.
        if (!"".equals(s1) || ImageBase64 == null) {
            ImageBase64 = s1;
        }
        customProgressDialog.show();
        // The queue is created on first use and shared with the shift and comp-off requests.
        if (leaveRequestQueue == null) {
            leaveRequestQueue = Volley.newRequestQueue(getActContext());
        }
        RequestQueue que = leaveRequestQueue;
        String str = Pref.getString(getActContext(), PrefKey.MAINURL);
        str = str + AppConstant.URL + "/LeaveApplication";
        Log.d("webUrlcall", "" + str);
        StringRequest sr = new StringRequest(Request.Method.POST, str,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        // A response with no extractable payload only closes the progress dialog.
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responseget", generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject reader = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                // getBoolean throws JSONException when status is missing, which
                                // takes the catch below.
                                boolean status = reader.getBoolean("status");
                                Gson gson = new GsonBuilder().create();
                                final ValidationModel commonResponse = gson.fromJson(generalFunc.getStrObjectFromXML(response), ValidationModel.class);
                                if (commonResponse.isStatus() == true) {
                                    // A msg of "Todate" carries the computed to-date in data.
                                    if (commonResponse.getMsg().equals("Todate")) {
                                        input_ToDate.setText(commonResponse.getData());
                                    }
                                    customProgressDialog.dismiss();
                                    Log.d("getmsg", "" + commonResponse.getMsg());
                                    // A completed application asks for confirmation. Confirming
                                    // sets the to-date, clears the warning, sets leaveDoneFlag,
                                    // reads the transaction id, sends the email request and closes
                                    // the screen. Declining keeps data as Stmessage with isbool
                                    // false, so the next Save shows that text first.
                                    if (!commonResponse.getMsg().equals("") && !commonResponse.getData().equals("") && commonResponse.getMsg().equalsIgnoreCase("Leave Application Done")) {
                                        Log.d("callalert", "call0");
                                        AlertUtils.showConfirmAlertNew(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), (commonResponse.getMsg().equalsIgnoreCase("")) ? "Leave Apply Successfully" : commonResponse.getMsg(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Log.i("OK", "OK message");
                                                // The pattern strips leading zeros but keeps a lone
                                                // zero: "007" becomes "7", and "000" becomes "0".
                                                input_ToDate.setText(commonResponse.getData().replaceFirst("^0+(?!$)", ""));
                                                isbool = true;
                                                Stmessage = "";
                                                leaveDoneFlag = true;
                                                try {
                                                    // The transaction id used by EmailAPI comes from the
                                                    // top-level "data" string. If it does not parse as
                                                    // an int, transaction_id keeps its previous value.
                                                    transaction_id = Integer.parseInt(reader.getString("data"));
                                                } catch (JSONException | NumberFormatException e1) {
                                                    e1.printStackTrace();
                                                }
                                                customProgressDialog.dismiss();
                                                new EmailAPI().execute();
                                                finish();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Log.i("OK not", "OK message");
                                                input_ToDate.setText(commonResponse.getData().replaceFirst("^0+(?!$)", ""));
                                                Log.d("callalert", "call1");
                                                Stmessage = commonResponse.getData();
                                                leaveDoneFlag = false;
                                                isbool = false;
                                            }
                                        }, false);
                                    } else if (!commonResponse.getMsg().equalsIgnoreCase("") && !commonResponse.getMsg().equalsIgnoreCase("ok")) {
                                        Log.d("callalert", "call2");
                                        if (!commonResponse.getMsg().equalsIgnoreCase("ok")) {
                                            AlertUtils.showSimpleAlert(getActContext(), "", commonResponse.getMsg(), "Ok", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    dialog.dismiss();
                                                    Stmessage = commonResponse.getData();
                                                    leaveDoneFlag = false;
                                                    isbool = false;
                                                }
                                            });
                                        }
                                    }
                                    // Only a reply with an empty msg and non-empty data keeps the
                                    // form: data becomes the to-date and any warning is cleared.
                                    // Every other successful reply resets the form, relocks the
                                    // layouts and toasts msg.
                                    if (commonResponse.getMsg().equals("") && !commonResponse.getData().equals("")) {
                                        input_ToDate.setText(commonResponse.getData().replaceFirst("^0+(?!$)", ""));
                                        isbool = true;
                                        Stmessage = "";
                                    } else {
                                        // Clearing the from-date and days here runs their watchers
                                        // with empty text, which also clears dependent fields.
                                        input_ToDate.setText("");
                                        spinnerHalfDate.setSelection(-1);
                                        spinnerLeaveType.setSelection(-1);
                                        spinnerLeaveType.setSelection(-1);
                                        input_dateTime.setText("");
                                        input_days.setText("");
                                        input_reason.setText("");
                                        textViewBrwose.setText("");
                                        // The layouts become unclickable; the next successful
                                        // CheckScheme makes the days, date and reason layouts
                                        // clickable again.
                                        input_layout_toDate.setEnabled(false);
                                        input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                                        input_layout_days.setClickable(false);
                                        input_layout_dateTime.setClickable(false);
                                        input_layout_reason.setClickable(false);
                                        spinnerHalfDate.setVisibility(View.GONE);
                                        spinnerLeaveType.setVisibility(View.GONE);
                                        Toast.makeText(LeaveApplicationActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();

                                    }
                                } else {
                                    // The fraction refusal clears the period, to-date, reason and
                                    // half-date choice.
                                    if (commonResponse.getMsg().equals("You Cannot Enter Fraction Value")) {
                                        input_ToDate.setText("");
                                        input_days.setText("");
                                        spinnerLeaveType.setSelection(0);
                                        input_reason.setText("");
                                        spinnerHalfDate.setSelection(0);
                                        spinnerHalfDate.setVisibility(View.GONE);
                                        customProgressDialog.dismiss();
                                        Toast.makeText(LeaveApplicationActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                                    } else {
                                        if (commonResponse.getMsg().equalsIgnoreCase("")) {
                                            Toast.makeText(LeaveApplicationActivity.this, "Try again!!! No any Response from Server", Toast.LENGTH_LONG).show();
                                            customProgressDialog.dismiss();
                                        } else {
                                            Toast.makeText(LeaveApplicationActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                                            customProgressDialog.dismiss();

                                        }
                                    }
                                    // After any refusal, the amount field of the current mode is
                                    // emptied. This runs its watcher with empty text, which in day
                                    // mode resets the dependent fields.
                                    if (apply_hourly.equalsIgnoreCase("0")) {
                                        input_days.setText("");
                                    } else if (apply_hourly.equalsIgnoreCase("1")) {
                                        input_hours.setText("");
                                    }
                                }
                            } catch (JSONException e) {
                                // A reply that is not valid JSON clears FlagLeave and makes the
                                // layouts unclickable; the entered values stay.
                                FlagLeave = false;
                                e.printStackTrace();
                                input_layout_toDate.setEnabled(false);
                                input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                                input_layout_days.setClickable(false);
                                input_layout_dateTime.setClickable(false);
                                input_layout_reason.setClickable(false);
                                customProgressDialog.dismiss();
                            }
                        } else {
                            customProgressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ERROR", "error => " + error.toString());
                        customProgressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("LeavAppID", "0");
                params.put("EmpID", "" + EmpID);
                params.put("CmpID", "" + CmpID);
                params.put("LeaveID", "" + LeaveId);
                params.put("FromDate", "" + FromDate);
                // Hourly mode sends the hours field as Period; day mode sends the period argument.
                if (apply_hourly.equalsIgnoreCase("1")) {
                    params.put("Period", input_hours.getText().toString());
                } else {
                    params.put("Period", Period);
                }

                // Hourly comp-off leave sends the from-date as Todate; every other case sends the
                // to-date field.
                if (spinnerLeave.getSelectedItem().toString().equalsIgnoreCase("Comp-Off Leave")) {
                    if (apply_hourly.equalsIgnoreCase("1")) {
                        params.put("Todate", FromDate);
                    } else {
                        params.put("Todate", "" + input_ToDate.getText().toString());
                    }
                } else {
                    params.put("Todate", "" + input_ToDate.getText().toString());
                }
                // Hourly mode always sends "Part Day". Day mode sends the shown leave-type choice,
                // or "" when the spinner is hidden or has nothing selected.
                params.put("AssignAs", apply_hourly.equalsIgnoreCase("1") ? "Part Day" : ((spinnerLeaveType.getVisibility() == View.VISIBLE && spinnerLeaveType.getSelectedItemPosition() != -1) ? spinnerLeaveType.getSelectedItem().toString() : ""));

                params.put("Comment", input_reason.getText().toString());
                params.put("HLeaveDate", HLeaveDate);
                Log.d("apply_hourlycall", "" + apply_hourly);

                // Hourly mode joins the date and time with a space, giving a value such as
                // "5/03/<year> 09:30". Day mode sends the Intime and OutTime arguments.
                if (apply_hourly.equalsIgnoreCase("1")) {
                    params.put("Intime", FromDate + " " + input_time.getText().toString());
                    params.put("OutTime", FromDate + " " + input_ToTime.getText().toString());
                } else {
                    params.put("Intime", Intime);
                    params.put("OutTime", OutTime);
                }
                params.put("LoginID", "" + LoginID);
                params.put("strType", strType);
                if (textViewBrwose.getText().toString().length() > 0) {
                    String fileName = textViewBrwose.getText().toString();
                    fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                }
                // DocName is the name as shown, extension included.
                params.put("DocName", textViewBrwose.getText().toString());
                params.put("Attachement", ImageBase64);
                // An empty builder is sent as "".
                params.put("CompoffLeaveDates", "" + stringBuilder);
                Log.d("paramsleaveapplication", "" + params);

                return params;
            }
        };

        // Adding request to volley request queue
        sr.setShouldCache(true);

        // Each attempt waits up to 60000 ms, with one retry. With a backoff multiplier of 1.0,
        // Volley doubles the timeout, so the retry waits up to 120000 ms.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        que.add(sr);
    }


    /**
     * Shows a dialog that lists the comp-off credits for the date and starts GetCompOffLeave to
     * fill it. The dialog cannot be cancelled, so only its two buttons close it.
     */
    private void openListing(String date) {

        if (finalCompOffList.size() > 0) {
            finalCompOffList.clear();
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.design_comp_off_leave_list);
        ArrayList<CompOffLeaveModel> compOffLeaveModelArrayListStatic = new ArrayList<>();
        ListView compOffLeaveRecycView = (ListView) dialog.findViewById(R.id.compOffLeaveRecycView);
        Button submitBtn = (Button) dialog.findViewById(R.id.submitBtn);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);
        ProgressBar compOffProgress = (ProgressBar) dialog.findViewById(R.id.compOffProgress);
        compOffProgress.setVisibility(View.VISIBLE);
        // The adapter starts empty; the reply replaces it with one built on the filled list.
        CompOffLeaveAdapter compOffLeaveAdapter = new CompOffLeaveAdapter(compOffLeaveModelArrayListStatic, this);
        compOffLeaveRecycView.setAdapter(compOffLeaveAdapter);

        // The returned list is the same object that was passed in, and the Volley reply fills it
        // later. Its size is normally 0 at this point and is checked again when Submit is tapped.
        final ArrayList<CompOffLeaveModel> finalCompOffLeaveModelArrayList = getCompOffLeaveRecords(compOffLeaveAdapter, compOffLeaveModelArrayListStatic, compOffProgress, dialog, submitBtn, compOffLeaveRecycView, date);
        Log.d("gettotalsize", "" + finalCompOffLeaveModelArrayList.size());
        // if button is clicked, close the custom dialog
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("getsizee", "" + finalCompOffLeaveModelArrayList.size());
                // With rows loaded, at least one row must be checked; showResult then builds the
                // allocation. With no rows, Submit only closes the dialog and the allocation stays
                // empty.
                if (finalCompOffLeaveModelArrayList != null && finalCompOffLeaveModelArrayList.size() > 0) {
                    if (compOffLeaveAdapter.getCheckedBox().size() > 0) {
                        dialog.cancel();
                        dialog.dismiss();
                        showResult(finalCompOffLeaveModelArrayList, compOffLeaveAdapter);
                    } else {
                        Toast.makeText(getActContext(), "Please select at least 1 in detail", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the date and the start time, so comp-off leave cannot keep a
                // date for which no credits were chosen.
                dialog.cancel();
                dialog.dismiss();
                input_dateTime.setText("");
                input_time.setText("");
            }
        });
        dialog.show();
    }

    /**
     * Adds three rows with fixed values to the list, shows them through a new adapter and hides
     * the progress bar. The same list is returned to the caller.
     */
    private ArrayList<CompOffLeaveModel> getCompOffLeaveRecords_static(ListView compOffLeaveRecycView, ArrayList<CompOffLeaveModel> compOffLeaveModelArrayList, ProgressBar compOffProgress, Dialog dialog, Button submitBtn) {

        for (int i = 0; i <= 2; i++) {
            Log.d("passtsatus", "" + i);
            if (i == 0) {
                CompOffLeaveModel model = new CompOffLeaveModel();
                model.setLeave_Tran_ID("1");
                model.setCmp_ID("1");
                model.setEmp_ID("1");
                model.setFor_Date(getDate("1220227200"));
                model.setCompOff_Credit("2.0");
                model.setCompOff_Debit("0.0");
                model.setBranch_ID("1");
                model.setTotal_Balance("2.0");
                model.setCompOff_Days_Limit("");
                model.setIs_CompOff("");
                model.setCompOff_Type("");
                compOffLeaveModelArrayList.add(model);
            } else if (i == 1) {
                CompOffLeaveModel model = new CompOffLeaveModel();
                model.setLeave_Tran_ID("1");
                model.setCmp_ID("1");
                model.setEmp_ID("1");
                model.setFor_Date(getDate("1220832000"));
                model.setCompOff_Credit("3.0");
                model.setCompOff_Debit("0.0");
                model.setBranch_ID("1");
                model.setTotal_Balance("3.0");
                model.setCompOff_Days_Limit("");
                model.setIs_CompOff("");
                model.setCompOff_Type("");
                compOffLeaveModelArrayList.add(model);
            } else if (i == 2) {
                CompOffLeaveModel model = new CompOffLeaveModel();
                model.setLeave_Tran_ID("1");
                model.setCmp_ID("1");
                model.setEmp_ID("1");
                model.setFor_Date(getDate("1221436800"));
                model.setCompOff_Credit("4.0");
                model.setCompOff_Debit("0.0");
                model.setBranch_ID("1");
                model.setTotal_Balance("4.0");
                model.setCompOff_Days_Limit("");
                model.setIs_CompOff("");
                model.setCompOff_Type("");
                compOffLeaveModelArrayList.add(model);
            }
        }
        if (compOffLeaveModelArrayList.size() == 0) {
            dialog.dismiss();
        }
        CompOffLeaveAdapter compOffLeaveAdapter = new CompOffLeaveAdapter(compOffLeaveModelArrayList, this);
        compOffLeaveRecycView.setAdapter(compOffLeaveAdapter);
        compOffProgress.setVisibility(View.GONE);
        return compOffLeaveModelArrayList;
    }

    /**
     * Rebuilds totalBalance, finalArr and the allocation text from the rows checked in the
     * adapter. Example: checked balances "2.0" and "3.0" give a totalBalance of 5.0 and a
     * stringBuilder of "d1;2.0#d2;3.0". It appends to stringBuilder, which onDateSet emptied
     * before the dialog opened.
     */
    public void showResult(ArrayList<CompOffLeaveModel> finalListings, CompOffLeaveAdapter compOffLeaveAdapter) {
        JSONArray arr = new JSONArray();
        totalBalance = 0;
        finalArr = new JSONArray();
        if (finalListings != null && finalListings.size() > 0) {
            for (CompOffLeaveModel model : compOffLeaveAdapter.getCheckedBox()) {
                if (model.isChecked == true) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("ForDate", model.getFor_Date());
                        obj.put("Total Balance", model.getTotal_Balance());
                        obj.put("compOff Debit", model.getCompOff_Debit());
                        obj.put("compOff Credit", model.getCompOff_Credit());
                        finalArr.put(obj);
                        try {
                            // A balance that does not parse is left out of totalBalance but is
                            // still added to finalArr and to the text.
                            totalBalance += Float.parseFloat(model.getTotal_Balance());
                        } catch (Exception e) {
                        }
                        stringBuilder.append("#" + model.getFor_Date() + ";" + model.getTotal_Balance());
                    } catch (Exception e) {
                    }
                }
            }

            // deleteCharAt(0) drops the leading '#'; it needs at least one appended entry.
            if (compOffLeaveAdapter.getCheckedBox().size() > 0) {
                Log.d("resultgetstr", "" + totalBalance);
                stringBuilder = stringBuilder.deleteCharAt(0);
                Log.d("resultgetstr00", "" + stringBuilder);
            } else {
                Toast.makeText(getActContext(), "Please select at least 1 in detail.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts EmpID, CmpID, leave_Id and the date to GetCompOffLeave on the shared queue and returns
     * the list at once. The reply appends one CompOffLeaveModel per data row to that list and
     * shows the rows through a new adapter. An empty or failed reply closes the dialog and clears
     * the date and time.
     */
    private ArrayList<CompOffLeaveModel> getCompOffLeaveRecords(CompOffLeaveAdapter compOffLeaveAdapter, ArrayList<CompOffLeaveModel> compOffLeaveModelArrayList, ProgressBar compOffProgress, Dialog dialog, Button submitBtn, ListView compOffLeaveRecycView, String date) {
        if (leaveRequestQueue == null) {
            leaveRequestQueue = Volley.newRequestQueue(getActContext());
        }
        RequestQueue que = leaveRequestQueue;
        String str = Pref.getString(getBaseContext(), PrefKey.MAINURL);
        str = str + AppConstant.URL + "/GetCompOffLeave";
        Log.d("webUrlget", "" + str);
        StringRequest sr = new StringRequest(Request.Method.POST, str,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responsegetrecords", generalFunc.getStrObjectFromXML(response));
                            try {

                                JSONObject obj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                String status = generalFunc.getJsonValue(obj, "status");
                                String msg = generalFunc.getJsonValue(obj, "msg");
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    JSONArray jsonArrayNested = generalFunc.getJsonArray("data", obj);
                                    if (jsonArrayNested != null && jsonArrayNested.length() > 0) {
                                        for (int i = 0; i < jsonArrayNested.length(); i++) {
                                            JSONObject singleObject = generalFunc.getJsonObject(jsonArrayNested, i);
                                            CompOffLeaveModel model = new CompOffLeaveModel();
                                            model.setLeave_Tran_ID(generalFunc.getJsonValue(singleObject, "Leave_Tran_ID"));
                                            model.setCmp_ID(generalFunc.getJsonValue(singleObject, "Cmp_ID"));
                                            model.setEmp_ID(generalFunc.getJsonValue(singleObject, "Emp_ID"));
                                            String date = generalFunc.getJsonValue(singleObject, "For_Date");
                                            // Only the digits are kept, so any text around the
                                            // number is dropped, and getDate reads them as
                                            // milliseconds. A value with no digits becomes "", and
                                            // Long.parseLong then throws.
                                            date = date.replaceAll("[^0-9]+", "");
                                            model.setFor_Date(getDate(date));
                                            model.setCompOff_Credit(generalFunc.getJsonValue(singleObject, "CompOff_Credit"));
                                            model.setCompOff_Debit(generalFunc.getJsonValue(singleObject, "CompOff_Debit"));
                                            model.setBranch_ID(generalFunc.getJsonValue(singleObject, "Branch_ID"));
                                            // The balance is read from the CompOff_balance key.
                                            model.setTotal_Balance(generalFunc.getJsonValue(singleObject, "CompOff_balance"));
                                            model.setCompOff_Days_Limit(generalFunc.getJsonValue(singleObject, "CompOff_Days_Limit"));
                                            model.setIs_CompOff(generalFunc.getJsonValue(singleObject, "Is_CompOff"));
                                            model.setCompOff_Type(generalFunc.getJsonValue(singleObject, "CompOff_Type"));

                                            compOffLeaveModelArrayList.add(model);
                                        }
                                        if (compOffLeaveModelArrayList.size() == 0) {
                                            dialog.dismiss();
                                        }
                                        finalCompOffList = compOffLeaveModelArrayList;
                                        Log.d("finalCompOffListcall", "" + finalCompOffList.size());
                                        CompOffLeaveAdapter compOffLeaveAdapter = new CompOffLeaveAdapter(compOffLeaveModelArrayList, LeaveApplicationActivity.this);
                                        compOffLeaveRecycView.setAdapter(compOffLeaveAdapter);
                                        compOffProgress.setVisibility(View.GONE);
                                    } else {
                                        compOffProgress.setVisibility(View.GONE);
                                        // With no rows, the toast explains why, the dialog closes,
                                        // and the date and start time are cleared.
                                        if (compOffLeaveModelArrayList.size() == 0) {
                                            Toast.makeText(getActContext(), "You can't Apply Comp-Off Leave without Records", Toast.LENGTH_SHORT).show();
                                            dialog.cancel();
                                            dialog.dismiss();
                                            input_dateTime.setText("");
                                            input_time.setText("");
                                        }
                                    }
                                } else {
                                    compOffProgress.setVisibility(View.GONE);
                                    if (compOffLeaveModelArrayList.size() == 0) {
                                        Toast.makeText(getActContext(), "You can't Apply Comp-Off Leave without Records", Toast.LENGTH_SHORT).show();
                                        dialog.cancel();
                                        dialog.dismiss();
                                        input_dateTime.setText("");
                                        input_time.setText("");
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                AlertUtils.messageBox(getActContext(), "http://tempuri.org/LoginCheck", e.getMessage());

                            }

                        } else {
                            // A reply with no payload only hides the progress bar and leaves the
                            // dialog open.
                            compOffProgress.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ERROR", "error => " + error.toString());
                        compOffProgress.setVisibility(View.GONE);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpID", "" + loginResp.getEmp_ID());
                params.put("CmpID", "" + loginResp.getCmp_ID());
                params.put("LeaveID", leave_Id);
                params.put("ForDate", "" + date);
                Log.d("paramsget", "" + params);
                return params;
            }
        };

        // Adding request to volley request queue
        sr.setShouldCache(true);

        sr.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        que.add(sr);
        return compOffLeaveModelArrayList;
    }


    /**
     * Formats a count of milliseconds as "dd-MMM-yyyy" in the default time zone and locale. The
     * text must be a decimal long; anything else throws NumberFormatException.
     */
    public String getDate(String getEpoach) {
        long val = Long.parseLong(getEpoach);
        System.out.println(getEpoach + "\n" + val);
        Date date = new java.util.Date(val);
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        System.out.println(sdf.format(date));
        return sdf.format(date);
    }

    /**
     * Both keyboard helpers only change the window's soft-input mode; the EditText only decides
     * whether the call happens.
     */
    private void HideKeyboard(EditText editText) {
        if (editText != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    private void displayKeyboard(EditText editText) {
        if (editText != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Save runs SubmitForm; Browse opens the image source chooser.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonSave) {
            SubmitForm();
        } else if (v.getId() == R.id.buttonBrowse) {
            imageChooser();
        }
    }

    /**
     * Offers Camera or Gallery. Item 0 starts camera capture with PICK_IMAGE_CAMERA and any other
     * item opens the gallery picker with PICK_IMAGE_GALLERY; onActivityResult handles both.
     */
    private void imageChooser() {
        final String items[] = {"Camera", "Gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select From");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(camera_intent, PICK_IMAGE_CAMERA);

                        break;
                    default:
                        Intent iGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(iGallery, PICK_IMAGE_GALLERY);
                        break;
                }
            }
        });

        builder.create().show();
    }

    /**
     * Runs each field validator in turn so that all errors show. The leave-type, attachment and
     * half-date checks later overwrite isValidate with true, so the field checks' result is kept
     * separately and also stops submission.
     */
    public void SubmitForm() {
        boolean isValidate = true;
        if (apply_hourly.equalsIgnoreCase("1")) {
        }
        if (!validateSelectLeave()) {
            Log.d("method1", "" + isValidate);
            isValidate = false;
        }
        if (!validateDate()) {
            Log.d("method2", "" + isValidate);
            isValidate = false;

        }
        // The days field is checked only in day mode. In hourly mode, the hours field is covered
        // later by the filled-field test.
        if (apply_hourly.equalsIgnoreCase("0")) {
            if (!validatePeriod()) {
                Log.d("method3", "" + isValidate);
                isValidate = false;

            }
        }
        if (!validateReason()) {
            Log.d("method4", "" + isValidate);
            isValidate = false;
        }
        // The to-date comes from a validation reply, or from onDateSet in hourly mode, so one of
        // them must have run before Save succeeds.
        if (!validateToDate()) {
            Log.d("method5", "" + isValidate);
            isValidate = false;
        }
        // fieldsValid keeps the result of the field checks, because later steps set isValidate
        // back to true.
        boolean fieldsValid = isValidate;
        try {
            // The "Select Leave Type" item stops submission at once with a toast.
            if (spinnerLeaveType.getSelectedItem() != null
                    && spinnerLeaveType.getSelectedItem().equals("Select Leave Type")) {
                Log.d("leavetypes", "" + spinnerLeaveType.getSelectedItem());
                Toast.makeText(LeaveApplicationActivity.this, "Please select leave Type", Toast.LENGTH_SHORT).show();
                Log.d("method5", "" + isValidate);
                isValidate = false;
                return;
            }
            Log.d("method6", "" + isValidate);
            isValidate = true;
        } catch (Exception e) {
        }
        // While the attachment row is shown, an amount at or above Attachment_DaysStr needs a
        // selected file. Example: a threshold of "3" requires a file for "3" days but not for
        // "2.5".
        if (relativeLayoutBrowse.getVisibility() == View.VISIBLE) {
            Log.d("conditions", "11" + input_days.getText().toString());
            if (apply_hourly.equalsIgnoreCase("1")) {
                if (isNumber(input_hours.getText().toString())) {
                    if (relativeLayoutBrowse.getVisibility() == View.VISIBLE
                            && Float.parseFloat(input_hours.getText().toString()) >= Float.parseFloat(Attachment_DaysStr)) {
                        Log.d("conditions", "111 " + textViewBrwose.getText().toString());
                        if (!isFileSelected) {
                            Log.d("conditions", "" + textViewBrwose.getText());
                            Toast.makeText(LeaveApplicationActivity.this, "Attachment is Mandatory", Toast.LENGTH_SHORT).show();
                            isValidate = false;
                            return;
                        } else {
                            Log.d("method7", "" + isValidate);
                            isValidate = true;

                        }
                    }
                }
            } else {
                if (isNumber(input_days.getText().toString())) {
                    if (relativeLayoutBrowse.getVisibility() == View.VISIBLE
                            && Float.parseFloat(input_days.getText().toString()) >= Float.parseFloat(Attachment_DaysStr)) {
                        Log.d("conditions", "111 " + textViewBrwose.getText().toString());
                        if (!isFileSelected) {
                            Log.d("conditions", "" + textViewBrwose.getText());
                            Toast.makeText(LeaveApplicationActivity.this, "Attachment is Mandatory", Toast.LENGTH_SHORT).show();
                            isValidate = false;
                            return;
                        } else {
                            Log.d("method8", "" + isValidate);
                            isValidate = true;
                        }
                    }
                }
            }
        }
        // validateDoc repeats this rule and also fails when the amount is not a number; it can
        // only lower isValidate.
        if (!validateDoc()) {
            Log.d("method9", "" + validateDoc());
            isValidate = false;

        }

        if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
            // The placeholder "Select Half Day Date" still being shown, or no selection, stops submission.
            if (spinnerHalfDate.getSelectedItem() == null || spinnerHalfDate.getSelectedItem().toString().equalsIgnoreCase("Select Half Day Date")) {
                Log.d("leavetypes", "==> " + spinnerHalfDate.getSelectedItem());
                Toast.makeText(LeaveApplicationActivity.this, "Please select half date", Toast.LENGTH_SHORT).show();
                isValidate = false;
                return;
            } else {
                Log.d("method10", "" + isValidate);
                isValidate = true;
            }
        }
        // Both the amount for the current mode and the reason must be non-empty; otherwise the
        // missing-field toast shows.
        boolean validate = false;
        boolean validate1 = false;
        if (apply_hourly.equalsIgnoreCase("1")) {
            if (input_hours.getText().toString().length() > 0) {
                validate = true;
            } else {
                validate = false;

            }

        } else {
            if (input_days.getText().toString().length() > 0) {
                validate = true;
            } else {
                validate = false;

            }

        }
        if (input_reason.getText().toString().length() > 0) {
            validate1 = true;
        } else {
            validate1 = false;
        }

        if (validate == true && validate1 == true) {
            Log.d("isValidate", "" + isValidate);
            if (isValidate == true && fieldsValid) {
                Log.d("isValidate", "0--" + isbool);
                // A declined warning must be confirmed before anything is sent. With isbool false
                // and Stmessage empty, Save sends nothing.
                if (isbool == false) {
                    if (!Stmessage.equals("")) {
                        AlertUtils.showConfirmAlert(getActContext(), LeaveApplicationActivity.this.getResources().getString(R.string.app_name), Stmessage, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming sends the request again with type "V", not "I".
                                if (InternetUtils.isNetworkConnected(getActContext())) {
                                    String path = "", str = "";
                                    if (!selectedPath.equals("")) {
                                        path = SDCardUtils.convertFileToByteArray(new File(selectedPath));
                                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                        str = timeStamp;
                                    }

                                    if (Build.VERSION.SDK_INT > 8) {
                                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                        StrictMode.setThreadPolicy(policy);
                                        if (InternetUtils.isInternetIsConnected(LeaveApplicationActivity.this)) {
                                            if (apply_hourly.equalsIgnoreCase("1")) {
                                                if (!isContainDots) {
                                                    Log.d("isValidate", "12");
                                                    checkValidation();
                                                    if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                                        // The half-date selection is non-null here, because
                                                        // the check above returned when it was null.
                                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                "", "", "",
                                                                !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                                loginResp.getLogin_ID(), "V", str, path);
                                                    } else {
                                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                                "", "", "",
                                                                "", "", "",
                                                                loginResp.getLogin_ID(), "V", str, path);
                                                    }
                                                } else {
                                                    Toast.makeText(getActContext(), "You can't apply leave contain with half.", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Log.d("isValidate", "13");

                                                checkValidation();
                                                if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                                    LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                            "", "", "",
                                                            !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                            loginResp.getLogin_ID(), "V", str, path);
                                                } else {
                                                    LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                            "", "", "",
                                                            "", "", "",
                                                            loginResp.getLogin_ID(), "V", str, path);
                                                }
                                            }


                                        } else {
                                            InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
                                        }
                                    }
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Stmessage = Stmessage;
                                isbool = false;
                            }
                        });
                    }
                } else {
                    // The normal path sends type "I" with the current fields.
                    if (InternetUtils.isNetworkConnected(this)) {
                        String path = "", str = "";
                        if (!selectedPath.equals("")) {
                            path = SDCardUtils.convertFileToByteArray(new File(selectedPath));
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            str = timeStamp;
                        }

                        if (Build.VERSION.SDK_INT > 8) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                            Log.d("isValidate", "call");
                            if (InternetUtils.isInternetIsConnected(getActContext())) {
                                Log.d("isValidate", "11");
                                if (apply_hourly.equalsIgnoreCase("1")) {
                                    if (!isContainDots) {
                                        Log.d("isValidate", "20");
                                        checkValidation();
                                        if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                    "", "", "",
                                                    !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                    loginResp.getLogin_ID(), "I", str, path);
                                        } else {
                                            LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                    "", "", "",
                                                    "", "", "",
                                                    loginResp.getLogin_ID(), "I", str, path);
                                        }
                                    } else {
                                        Toast.makeText(getActContext(), "You can't apply leave contain with half.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.d("isValidate", "21");

                                    checkValidation();
                                    if (spinnerHalfDate.getVisibility() == View.VISIBLE) {
                                        Log.d("isValidate", "1111");
                                        // The assignAs argument is the shown leave-type choice,
                                        // but getParams still works out AssignAs from the spinner
                                        // itself.
                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                "", spinnerLeaveType.getVisibility() == View.VISIBLE ? spinnerLeaveType.getSelectedItem().toString() : "", "",
                                                !spinnerHalfDate.getSelectedItem().toString().isEmpty() ? spinnerHalfDate.getSelectedItem().toString() : "", "", "",
                                                loginResp.getLogin_ID(), "I", str, path);
                                    } else {
                                        Log.d("isValidate", "00");
                                        LeaveApplicationVolley(loginResp.getEmp_ID(), loginResp.getCmp_ID(), input_dateTime.getText().toString(), input_days.getText().toString(),
                                                "", "", "",
                                                "", "", "",
                                                loginResp.getLogin_ID(), "I", str, path);
                                    }
                                }


                            } else {
                                InternetUtils.showInternetAlert(LeaveApplicationActivity.this, false);
                            }
                        }
                    }
                }

            }
        } else {
            Log.d("leavetypes", "" + validate + " " + validate1);
            Toast.makeText(getActContext(), "Please fill missing Field", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Fails when no leave type was accepted, which includes a type refused for a missing
     * Apply_Hourly.
     */
    private boolean validateSelectLeave() {
        if (selected_leave_type.equalsIgnoreCase("")) {
            spinnerLeave.setSelection(-1);
            Toast.makeText(getActContext(), "Please Select Leave", Toast.LENGTH_SHORT).show();
            requestFocus(spinnerLeave);
            return false;
        }
        return true;
    }


    /**
     * When the attachment row is visible, an empty or non-numeric period or a mode other than "0"
     * or "1" fails validation. Outside that row, no document is needed.
     */
    private boolean validateDoc() {
        if (relativeLayoutBrowse.getVisibility() == View.VISIBLE) {
            if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("1")) {
                if (isNumber(input_hours.getText().toString())) {
                    if (Float.parseFloat(input_hours.getText().toString()) >= Float.parseFloat(Attachment_DaysStr)) {
                        if (!(isFileSelected == true)) {
                            Toast.makeText(getActContext(), "Attachment is Mandatory", Toast.LENGTH_SHORT).show();
                            return false;
                        } else {
                            return true;

                        }
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            } else if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("0")) {
                if (isNumber(input_days.getText().toString())) {
                    if (Float.parseFloat(input_days.getText().toString()) >= Float.parseFloat(Attachment_DaysStr)) {
                        if (!(isFileSelected == true)) {
                            Toast.makeText(getActContext(), "Attachment is Mandatory", Toast.LENGTH_SHORT).show();
                            return false;
                        } else {
                            return true;

                        }
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                // While the row is shown, a mode other than "0" or "1" fails this check.
                return false;
            }
        } else {
            return true;
        }


    }

    /**
     * Each validate method shows its error on the layout and moves focus when its field is empty,
     * and disables the error otherwise.
     */
    private boolean validateDate() {
        if (StringUtils.isEmpty(input_dateTime.getText().toString().trim())) {
            input_layout_dateTime.setError("");
            input_layout_dateTime.setError(getString(R.string.err_fromdate));
            requestFocus(input_dateTime);
            return false;
        } else {
            input_layout_dateTime.setErrorEnabled(false);
        }
        return true;
    }


    private boolean validateReason() {
        if (StringUtils.isEmpty(input_reason.getText().toString().trim())) {
            input_layout_reason.setError(getString(R.string.err_reason));
            requestFocus(input_reason);
            return false;
        } else {
            input_layout_reason.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validatePeriod() {
        if (StringUtils.isEmpty(input_days.getText().toString().trim())) {
            input_layout_days.setError("");
            input_layout_days.setError("Please Enter Period");
            requestFocus(input_reason);
            return false;
        } else {
            input_layout_days.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateToDate() {
        if (StringUtils.isEmpty(input_ToDate.getText().toString().trim())) {
            input_layout_toDate.setError("");
            input_layout_toDate.setError("Please Enter To Date");
            requestFocus(input_ToDate);
            return false;
        } else {
            input_layout_toDate.setErrorEnabled(false);
        }

        return true;
    }


    /**
     * Opens the date picker on today's date with no minimum or maximum, so past and future dates
     * can be chosen. The choice arrives in onDateSet.
     */
    public void FromDate() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            datePickerDialog.setTitle("From Date");
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the date as day/month/year from the picker and fills the fields for the current mode.
     * monthOfYear counts from 0, so months below 9 are padded: 2 gives "03". The day is not
     * padded, so day 5 gives "5/03/<year>".
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month;
        if (monthOfYear < 9) {
            month = ("0" + (monthOfYear + 1));
        } else {
            month = String.valueOf(monthOfYear + 1);
        }

        input_days.setEnabled(true);
        input_days.setFocusable(true);
        String datecall = dayOfMonth + "/" + month + "/" + year;
        // Hourly leave ends on its start day, so both date fields get the same date. In day mode
        // the to-date comes from the validation reply. Setting the from-date runs its watcher.
        if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("1")) {
            Log.d("Datesett", "" + datecall);
            input_dateTime.setText("" + datecall);
            input_ToDate.setText("" + datecall);
            input_reason.setEnabled(true);
        } else if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("0")) {
            Log.d("Datesett111", "" + datecall);
            input_dateTime.setText("" + datecall);
        }
        input_time.setEnabled(true);
        input_reason.setEnabled(true);
        if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("1")) {
            // Hourly mode loads the shift times that openTimeFragment and addHours compare
            // against.
            getShiftTime(datecall);
        }
        // Example: picking day A, then day B, clears the amount; picking A again later does not,
        // because LastDate stays A.
        if (LastDate.equalsIgnoreCase("")) {
            LastDate = datecall;
        } else if (!LastDate.equalsIgnoreCase(datecall)) {
            if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("1")) {
                input_hours.setText("");
            } else if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("0")) {
                input_ToDate.setText("");
                input_days.setText("");
            }
        }
        // Comp-off leave starts a fresh allocation for the date and opens the credit list.
        if (selected_leave_type.equalsIgnoreCase("Comp-Off Leave")) {
            stringBuilder.setLength(0);
            openListing(datecall);
        }

    }


    /**
     * Stops SmartLocation's location and geocoding when the screen leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SmartLocation.with(this).location().stop();
        SmartLocation.with(this).geocoding().stop();
        Log.d("GalleryView", "Stopping the location service");
    }

    /**
     * Reads the connectivity state and reports it in a Snackbar.
     */
    public void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }


    public void showSnack(boolean isConnected) {
        String message;
        int color;
        // When connected and offline attendance rows exist in Realm, CheckInOutActionOffline
        // uploads them.
        if (isConnected) {
            message = "Good! Connected to Internet";
            color = Color.WHITE;
            if (realm.where(AttendanceOfflineModel.class).findAll().size() > 0) {
                new CheckInOutActionOffline().execute();
            }
        } else {
            message = "Sorry! Not connected to internet";
            color = Color.RED;
        }

        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.nestedScorll), message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();
    }

    /**
     * The toolbar's home button acts like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Only RESULT_OK results are handled. A gallery pick stores the media-store path in
     * selectedPath, shows the file name and encodes the decoded bitmap. A camera result encodes
     * the bitmap from the "data" extra and shows the name "abc.jpg". Both set isFileSelected and
     * unlock the reason field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE_GALLERY:
                    // data.getData() is the content URI of the picked image.
                    mImageCaptureUri = data.getData();
                    String[] filePath = {
                            MediaStore.Images.Media.DATA
                    };
                    Cursor c = getContentResolver().query(mImageCaptureUri,
                            filePath, null, null, null);
                    // A null cursor, an empty result or a null path leaves selectedPath empty, and
                    // the shown name is then taken from the URI.
                    String picturePath = null;
                    if (c != null) {
                        if (c.moveToFirst()) {
                            picturePath = c.getString(c.getColumnIndex(filePath[0]));
                        }
                        c.close();
                    }
                    selectedPath = picturePath != null ? picturePath : "";
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(mImageCaptureUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The shown name is the part after the last '/', or the URI's last segment
                    // when no path was found.
                    String fileNme = picturePath != null ? picturePath.substring(picturePath.lastIndexOf("/") + 1) : mImageCaptureUri.getLastPathSegment();
                    textViewBrwose.setText(fileNme);
                    Bitmap bitmapImg = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // ImageBase64 now holds the encoded image; LeaveApplicationVolley keeps it
                    // when the path conversion passed to it is empty.
                    ImageBase64 = encodeImage(bitmapImg);
                    isFileSelected = true;
                    input_reason.setEnabled(true);

                    Log.e("mytag", "in galary imagefilebase::" + ImageBase64);
                    break;
                case PICK_IMAGE_CAMERA:
                    // A camera result without a "data" bitmap changes nothing.
                    if (data.getExtras().get("data") != null) {
                        Bitmap getBitmap = (Bitmap) data.getExtras().get("data");
                        Log.e("mytag", "new flepath::" + getBitmap);
                        textViewBrwose.setText("abc" + ".jpg");
                        isFileSelected = true;
                        input_reason.setEnabled(true);
                        ImageBase64 = encodeImage(getBitmap);
                        Log.e("mytag", "in camera imagefilebase::" + ImageBase64);
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 60 and returns it as Base64. The DEFAULT flag
     * breaks the output into lines.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }

    /**
     * Adds the whole part of hoursToAdd to an "HH:mm" time and writes the result to the given
     * field. Example: "09:30" plus 2.9 adds 2 and gives "11:30". In hourly mode, an end time after
     * the first shift's end time clears the field and shows a toast.
     */
    public void addHours(String time, float hoursToAdd, final EditText input_ToTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date d = null;
        try {
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        // A start time that does not parse leaves d null, and setTime then throws.
        cal.setTime(d);
        cal.add(Calendar.HOUR, (int) hoursToAdd);
        String newTime = sdf.format(cal.getTime());
        SimpleDateFormat one = new SimpleDateFormat("HH:mm");
        Date outTimeDate = null;
        try {
            outTimeDate = one.parse(newTime);
        } catch (Exception e) {
        }
        // Parsing with "HH:mm" compares only the time of day. With no shift loaded, get(0) throws
        // and the catch leaves the field as it was.
        if (apply_hourly.equalsIgnoreCase("1")) {
            try {
                Log.d("getendtime", "" + sdf.format(cal.getTime()) + " " + shiftTimeList.get(0).getShift_End_Time());
                if (one.parse(one.format(outTimeDate)).after(one.parse(((shiftTimeList.get(0).getShift_End_Time()))))) {
                    input_ToTime.setText("");
                    Toast.makeText(getActContext(), "You can't choose time greater than your shift Out Time.", Toast.LENGTH_SHORT).show();
                } else {
                    input_ToTime.setText("" + newTime);
                }
            } catch (Exception e) {
            }
        } else {
            input_ToTime.setText("" + newTime);
        }
    }

    /**
     * Opens a 24-hour picker preset to the current time. The parameter shadows the field of the
     * same name and is the field the picker writes, input_time in the shown caller. In hourly
     * mode, the time must be after the shift start and not after the shift end, both taken from
     * shiftTimeList.get(0).
     */
    public void openTimeFragment(final EditText input_dateTime) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int second = mcurrentTime.get(Calendar.SECOND);
        TimePickerDialog timePicker = new TimePickerDialog(getActContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                // The text is not padded, for example "9:5"; parsing and formatting it with
                // "HH:mm" turn it into "09:05".
                String time = hourOfDay + ":" + minuteOfHour;
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date d = null;
                try {
                    d = sdf.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat one = new SimpleDateFormat("HH:mm");
                String formattedTime = one.format(d);
                if (apply_hourly.equalsIgnoreCase("1")) {
                    try {
                        Log.d("gettime", "" + new SimpleDateFormat("HH:mm").format(d));
                        Log.d("gettime", "" + shiftTimeList.get(0).getShift_End_Time());
                        Log.d("gettime", "" + formattedTime);
                        // after is strict, so a time equal to the shift start is refused while a
                        // time equal to the end is accepted. With no shift loaded, get(0) throws
                        // before the field is written, and the catch ignores it.
                        if (one.parse(one.format(d)).after(one.parse(("" + shiftTimeList.get(0).getShift_St_Time())))) {
                            input_dateTime.setText(formattedTime);
                            if (one.parse(one.format(d)).after(one.parse((shiftTimeList.get(0).getShift_End_Time())))) {
                                Log.d("gettimeal", "alert");
                                input_dateTime.setText("");
                                input_hours.setText("");
                                Toast.makeText(getActContext(), "You can't choose greater Time from your Out Time", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActContext(), "You can't choose time less than your shift In Time.", Toast.LENGTH_SHORT).show();
                            input_dateTime.setText("");
                            input_hours.setText("");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    input_dateTime.setText(formattedTime);
                }
            }
        }, hour, minute, true);//Yes 24 hour time
        timePicker.setTitle("Select Time");
        timePicker.show();
    }

    /**
     * Sends the SentEmail SOAP call, with the transaction id and the type "Leave Application", to
     * the Email_Webservice.asmx path under MAINURL. It is started just before finish(), so the
     * toast for a true status appears while the screen closes.
     */
    public class EmailAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @SuppressWarnings("rawtypes")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/",
                    "SentEmail");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("TranID");
            // transaction_id is the value parsed from the success reply, or its earlier value when
            // parsing failed.
            pi.setValue(transaction_id);
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("EmailType");
            pi.setValue("Leave Application");
            pi.setType(String.class);
            request.addProperty(pi);
            Log.i("SentEmail params", request + "");
        }

        /**
         * A failed call leaves the result empty, and onPostExecute then logs a JSON error.
         */
        @Override
        protected String doInBackground(String... param) {
            String responseString = "";

            Log.i("URL", Pref.getString(LeaveApplicationActivity.this, PrefKey.MAINURL)
                    + "/Email_Webservice.asmx");
            Log.i("request", "" + request.toString());
            Log.i("AppConstant.SOAP_ACTION", "http://tempuri.org/SentEmail");

            try {
                responseString = new SoapRequest().remotereq(Pref.getString(LeaveApplicationActivity.this, PrefKey.MAINURL)
                        + "/Email_Webservice.asmx", request, "http://tempuri.org/SentEmail");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "SentEmail Result: " + result);

            Log.d("theResultcall", "" + result);
            // An empty or non-JSON result is logged and otherwise ignored.
            try {
                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");

                if (status == true) {
                    Toast.makeText(getActContext(), "Email sent Successfully", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*call save data*/
    public class CheckInOutActionOffline extends AsyncTask<String, String, String> {

        SoapObject request;
        RealmResults<AttendanceOfflineModel> results;

        @SuppressWarnings("rawtypes")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressUtils == null) {
                progressUtils = new ProgressUtils(LeaveApplicationActivity.this);
            }
            customProgressDialog.show();
            Log.d("getloader", "getloader");
        }

        @Override
        protected String doInBackground(String... param) {
            String responseString = "";
            request = new SoapObject("http://tempuri.org/",
                    "AttendanceInsert");
            Realm realm = null;
            try {
                // The Realm instance is opened on the worker thread and closed in finally, because
                // a Realm instance belongs to the thread that opened it.
                realm = Realm.getDefaultInstance();
                results = realm.where(AttendanceOfflineModel.class).findAll();

                for (int i = 0; i < results.size(); i++) {
                    request = new SoapObject("http://tempuri.org/",
                            "AttendanceInsert");
                    PropertyInfo pi = new PropertyInfo();
                    pi.setName("EmpID");
                    pi.setValue(results.get(i).getEmpID());
                    pi.setType(String.class);
                    request.addProperty(pi);
                    pi = new PropertyInfo();
                    pi.setName("CmpID");
                    pi.setValue(results.get(i).getCmpID());
                    pi.setType(String.class);
                    request.addProperty(pi);
                    pi = new PropertyInfo();
                    pi.setName("IOFlage");
                    pi.setValue(String.valueOf(results.get(i).getIOFlage()));
                    pi.setType(String.class);
                    request.addProperty(pi);
                    pi = new PropertyInfo();
                    pi.setName("Reason");
                    pi.setValue(results.get(i).getReason());
                    pi.setType(String.class);
                    request.addProperty(pi);
                    pi = new PropertyInfo();
                    pi.setName("IMEINO");
                    pi.setValue(results.get(i).getIMEINO());
                    pi.setType(String.class);
                    request.addProperty(pi);
                    pi = new PropertyInfo();
                    pi.setName("Latitude");
                    pi.setValue(results.get(i).getLatitude());
                    pi.setType(String.class);
                    request.addProperty(pi);
                    pi = new PropertyInfo();
                    pi.setName("Longitude");
                    pi.setValue(results.get(i).getLongitude());
                    pi.setType(String.class);
                    request.addProperty(pi);
                    Location location = new Location(LocationManager.GPS_PROVIDER);
                    location.setLatitude(Double.parseDouble(results.get(i).getLatitude()));
                    location.setLongitude(Double.parseDouble(results.get(i).getLongitude()));
                    // The listener writes stringAddress when a lookup resolves. The Address
                    // property takes whatever value the field holds when it is added just below.
                    OnReverseGeocodingListener geocodingListener = new OnReverseGeocodingListener() {
                        @Override
                        public void onAddressResolved(Location location, List<Address> list) {

                            if (list.size() > 0) {
                                Address obj = list.get(0);
                                ArrayList<String> addressFragments = new ArrayList<String>();
                                for (int n = 0; n <= obj.getMaxAddressLineIndex(); n++) {
                                    addressFragments.add(obj.getAddressLine(n));
                                }
                                stringAddress = (TextUtils.join(", ", addressFragments));
                            }
                        }
                    };
                    SmartLocation.with(LeaveApplicationActivity.this).geocoding().reverse(location, geocodingListener);
                    pi = new PropertyInfo();
                    pi.setName("Address");
                    pi.setValue(stringAddress);
                    pi.setType(String.class);
                    request.addProperty(pi);
                    pi = new PropertyInfo();
                    pi.setName("ImageName");
                    pi.setValue("");
                    pi.setType(String.class);
                    request.addProperty(pi);
                    try {
                        // A row stays in Realm when its reply cannot be parsed or its status is
                        // false.
                        responseString = new SoapRequest().remotereq(Pref.getString(LeaveApplicationActivity.this, PrefKey.MAINURL)
                                + AppConstant.URL, request, "http://tempuri.org/AttendanceInsert");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject reader = null;
                    try {
                        reader = new JSONObject(responseString);
                        if (reader.getBoolean("status") == true) {
                            final int finalI = i;
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    results.deleteFromRealm(finalI);
                                }
                            });
                            // After a deletion, i is stepped back so that the same index is read
                            // again on the next pass.
                            i--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult: " + result);
            try {
                JSONObject reader = new JSONObject(result);
                // Only the last response decides which message shows; an empty result shows the
                // JSON error message.
                if (reader.getBoolean("status") == true) {
                    customProgressDialog.dismiss();
                    AlertUtils.showSimpleAlert(activity, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), LeaveApplicationActivity.this.getResources().getString(R.string.syn_completed));
                } else {
                    AlertUtils.messageBox(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), reader.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(LeaveApplicationActivity.this, "http://tempuri.org/AttendanceInsert", e.getMessage());
            }
        }
    }

    public class LeaveApplicationAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        /**
         * SOAP form of the leave application. The constructor copies its arguments into the
         * activity's fields, so the values the Volley request reads change too. onPreExecute
         * builds the LeaveApplication request from these fields and the views, and onPostExecute
         * handles the reply much as the Volley listener does.
         */
        public LeaveApplicationAPI(int empID, int cmpID2, String fromDate, String period, String todate, String assignAs, String comment, String HLeaveDate, String Intime, String OutTime, int loginID, String strType, String fileName, String str) {
            EmpID = empID;
            CmpID = cmpID2;
            FromDate = fromDate;
            Period = period;
            Todate = todate;
            AssignAs = assignAs;
            Comment = comment;
            LeaveApplicationActivity.this.HLeaveDate = HLeaveDate;
            LeaveApplicationActivity.this.Intime = Intime;
            LeaveApplicationActivity.this.OutTime = OutTime;
            LoginID = loginID;
            LeaveApplicationActivity.this.strType = strType;
            LeaveApplicationActivity.this.fileName = fileName;
            ImageBase64 = str;
        }

        @SuppressWarnings("rawtypes")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The request is built in onPreExecute, on the main thread, where the views are read;
            // doInBackground only sends it.
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/",
                    "LeaveApplication");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(EmpID);
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(CmpID);
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("LeaveID");
            pi.setValue(LeaveId);
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("FromDate");
            pi.setValue(FromDate);
            pi.setType(String.class);
            request.addProperty(pi);
            // Hourly mode sends the hours field as Period.
            if (apply_hourly.equalsIgnoreCase("1")) {
                pi = new PropertyInfo();
                pi.setName("Period");
                pi.setValue(input_hours.getText().toString());
                pi.setType(String.class);
                request.addProperty(pi);
            } else {
                pi = new PropertyInfo();
                pi.setName("Period");
                pi.setValue(Period);
                pi.setType(String.class);
                request.addProperty(pi);
            }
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
            // Hourly mode pairs the from-date with the start time and the Todate field with the
            // end time. Day mode sends the Intime and OutTime fields.
            if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("1")) {
                pi = new PropertyInfo();
                pi.setName("Intime");
                pi.setValue(FromDate + " " + input_time.getText().toString());
                pi.setType(String.class);
                request.addProperty(pi);
                pi = new PropertyInfo();
                pi.setName("OutTime");
                pi.setValue(Todate + " " + input_ToTime.getText().toString());
                pi.setType(String.class);
                request.addProperty(pi);
            } else if (apply_hourly != null && !apply_hourly.equalsIgnoreCase("") && apply_hourly.equalsIgnoreCase("0")) {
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
            }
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
            if (textViewBrwose.getText().toString().length() > 0) {
                String fileName = textViewBrwose.getText().toString();
                fileName = fileName.substring(0, fileName.lastIndexOf('.'));
            }
            pi = new PropertyInfo();
            pi.setName("DocName");
            pi.setValue(textViewBrwose.getText().toString());
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("Attachement");
            pi.setValue(ImageBase64);
            pi.setType(String.class);


            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("CompoffLeaveDates");
            // The StringBuilder object itself is the property value.
            pi.setValue(stringBuilder);
            pi.setType(String.class);
            request.addProperty(pi);
            Log.d("leaveapplicationTag", "Leave Application API request params: " + request.toString());
            if (apply_hourly.equalsIgnoreCase("1")) {
                pi = new PropertyInfo();
                pi.setName("Intime");
                pi.setValue(input_dateTime.getText().toString() + " " + input_time.getText().toString());
                pi.setType(String.class);
                request.addProperty(pi);
                pi = new PropertyInfo();
                pi.setName("OutTime");
                pi.setValue(input_ToDate.getText().toString() + " " + input_ToTime.getText().toString());
                pi.setType(String.class);
                request.addProperty(pi);
            } else {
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

            }


            Log.d("leaveapplicationTag", "Leave Application API request params: " + request.toString());
        }

        @Override
        protected String doInBackground(String... param) {
            String responseString = "";

            try {
                // An exception leaves responseString empty. onPostExecute then fails to parse it
                // and shows the parser message.
                responseString = new SoapRequest().remotereq(Pref.getString(LeaveApplicationActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/LeaveApplication");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAGleaveapp", "LeaveApplicationAPI: " + result);
            try {
                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");
                Gson gson = new GsonBuilder().create();
                final ValidationModel commonResponse = gson.fromJson(result, ValidationModel.class);
                // A "Todate" msg only sets the to-date. Other replies with both msg and data ask
                // for confirmation, and the rest follow the same keep-or-reset rule as the Volley
                // listener.
                if (commonResponse.isStatus() == true) {
                    if (commonResponse.getMsg().equals("Todate")) {
                        input_ToDate.setText(commonResponse.getData());
                    } else {
                        if (!commonResponse.getMsg().equals("") && !commonResponse.getData().equals("")) {
                            AlertUtils.showConfirmAlert(LeaveApplicationActivity.this, LeaveApplicationActivity.this.getResources().getString(R.string.app_name), commonResponse.getMsg(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.d("OK", "OK message");
                                    input_ToDate.setText(commonResponse.getData().replaceFirst("^0+(?!$)", ""));
                                    isbool = true;
                                    Stmessage = "";
                                    leaveDoneFlag = true;
                                    try {
                                        transaction_id = Integer.parseInt(reader.getString("data"));
                                    } catch (JSONException | NumberFormatException e1) {
                                        e1.printStackTrace();
                                    }

                                    new EmailAPI().execute();
                                    finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.d("OK_not", "OK message");
                                    input_ToDate.setText(commonResponse.getData().replaceFirst("^0+(?!$)", ""));

                                    Stmessage = commonResponse.getData();
                                    leaveDoneFlag = false;
                                    isbool = false;
                                }
                            });
                        } else {
                            if (commonResponse.getMsg().equals("") && !commonResponse.getData().equals("")) {
                                input_ToDate.setText(commonResponse.getData().replaceFirst("^0+(?!$)", ""));
                                isbool = true;
                                Stmessage = "";
                            } else {
                                input_ToDate.setText("");
                                spinnerHalfDate.setSelection(-1);
                                spinnerLeaveType.setSelection(-1);
                                spinnerLeaveType.setSelection(-1);
                                input_dateTime.setText("");
                                input_days.setText("");
                                input_reason.setText("");
                                textViewBrwose.setText("");
                                input_layout_toDate.setEnabled(false);
                                input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                                input_layout_days.setClickable(false);
                                input_layout_dateTime.setClickable(false);
                                input_layout_reason.setClickable(false);
                                spinnerHalfDate.setVisibility(View.GONE);
                                spinnerLeaveType.setVisibility(View.GONE);
                                Toast.makeText(LeaveApplicationActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();

                            }
                        }
                    }
                } else {
                    // Refusals clear the same fields as in the Volley listener, and then the
                    // amount field of the current mode.
                    if (commonResponse.getMsg().equals("You Cannot Enter Fraction Value")) {
                        input_ToDate.setText("");
                        input_days.setText("");
                        spinnerLeaveType.setSelection(0);
                        input_reason.setText("");
                        spinnerHalfDate.setSelection(0);
                        spinnerHalfDate.setVisibility(View.GONE);
                        Toast.makeText(LeaveApplicationActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        if (commonResponse.getMsg().equalsIgnoreCase("")) {
                            Toast.makeText(LeaveApplicationActivity.this, "Try again!!! No any Response from Server", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LeaveApplicationActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();

                        }
                    }
                    if (apply_hourly.equalsIgnoreCase("1")) {
                        input_hours.setText("");
                    } else if (apply_hourly.equalsIgnoreCase("0")) {
                        input_days.setText("");
                    }
                }
            } catch (JSONException e) {
                // A non-JSON reply clears FlagLeave, relocks the layouts and shows the parser
                // message.
                FlagLeave = false;
                e.printStackTrace();
                input_layout_toDate.setEnabled(false);
                input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                input_layout_days.setClickable(false);
                input_layout_dateTime.setClickable(false);
                input_layout_reason.setClickable(false);
                AlertUtils.messageBox(LeaveApplicationActivity.this, "http://tempuri.org/LeaveApplication", e.getMessage());
            }
        }
    }

    /**
     * Requests the employee's leave types with GetLeaveRecords. A true status replaces the list,
     * rebuilds LeaveID in the same order and fills spinnerLeave with the names; any other status
     * shows the response error.
     */
    public class GetLeaveType extends AsyncTask<String, String, String> {

        SoapObject request;

        @SuppressWarnings("rawtypes")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog opens before the call, and onPostExecute closes it on every
            // outcome.
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "GetLeaveRecords");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            Log.i("Leave type params", request + "");
        }

        @Override
        protected String doInBackground(String... param) {
            String responseString = "";

            try {
                responseString = new SoapRequest().remotereq(Pref.getString(LeaveApplicationActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/GetLeaveRecords");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "Leave Type: " + result);
            try {
                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");
                if (status == true) {
                    Gson gson = new GsonBuilder().create();
                    LeaveTypeResponseModel leaveTypeResponseModel = gson.fromJson(result, LeaveTypeResponseModel.class);
                    // The list is cleared before adding, so positions in the list, in LeaveID and
                    // in the spinner stay aligned.
                    leaveTypeResponseModelArrayList.clear();
                    leaveTypeResponseModelArrayList.addAll(leaveTypeResponseModel.getData());
                    String[] arrSpinner = new String[leaveTypeResponseModelArrayList.size()];
                    LeaveID = new int[leaveTypeResponseModelArrayList.size()];
                    String[] one_day_before = new String[leaveTypeResponseModelArrayList.size()];
                    for (int j = 0; j < leaveTypeResponseModelArrayList.size(); j++) {
                        arrSpinner[j] = leaveTypeResponseModelArrayList.get(j).getLeave_Name();
                        LeaveID[j] = leaveTypeResponseModelArrayList.get(j).getLeave_ID();
                        one_day_before[j] = leaveTypeResponseModelArrayList.get(j).getAttachment_Days();
                    }
                    ArrayAdapter arrayadapter = new ArrayAdapter(LeaveApplicationActivity.this, R.layout.spinner_item, arrSpinner);
                    arrayadapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerLeave.setAdapter(arrayadapter);
                } else {


                    AlertUtils.showSimpleAlert(activity, LeaveApplicationActivity.this.getResources().getString(R.string.error), LeaveApplicationActivity.this.getResources().getString(R.string.response_error));

                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(LeaveApplicationActivity.this, "http://tempuri.org/GetLeaveRecords", e.getMessage());
            }

        }
    }

    /**
     * Checks with CheckScheme whether a leave scheme covers LeaveId. A true status unlocks the
     * from-date. A false status locks every entry field, both spinners included, and shows msg.
     * The reply text "anyType{}" shows the no-scheme message instead.
     */
    public class CheckShemeAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @SuppressWarnings("rawtypes")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/",
                    "CheckScheme");

            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("SchemType");
            pi.setValue("Leave");
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("ID");
            pi.setValue(LeaveId);
            pi.setType(String.class);
            request.addProperty(pi);
            Log.i("loginrequestparams", request + "");
        }

        @Override
        protected String doInBackground(String... param) {
            String responseString = "";
            try {
                responseString = new SoapRequest().remotereq(Pref.getString(LeaveApplicationActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/CheckScheme");
                Log.e("tag", "the result" + responseString);
            } catch (Exception e) {
                e.printStackTrace();
            }


            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "Scheme type: " + result);
            // An empty result is not "anyType{}", so it reaches JSON parsing below, fails and
            // relocks the layouts.
            if (!result.equals("anyType{}")) {
                Log.d("TAG", "in ifScheme type");
                try {
                    JSONObject reader = new JSONObject(result);
                    boolean status = reader.getBoolean("status");
                    Gson gson = new GsonBuilder().create();
                    CommonResponse commonResponse = gson.fromJson(result, CommonResponse.class);
                    if (commonResponse.isStatus() == true) {
                        // Success unlocks only the from-date field; onDateSet unlocks the other
                        // fields later.
                        FlagLeave = true;
                        input_dateTime.setEnabled(true);
                        input_layout_days.setClickable(true);
                        input_layout_dateTime.setClickable(true);
                        input_layout_reason.setClickable(true);
                    } else {
                        FlagLeave = false;
                        input_layout_days.setClickable(false);
                        input_layout_dateTime.setClickable(false);
                        input_layout_reason.setClickable(false);
                        input_dateTime.setEnabled(false);
                        input_reason.setEnabled(false);
                        input_days.setEnabled(false);
                        spinnerLeaveType.setEnabled(false);
                        spinnerHalfDate.setEnabled(false);
                        AlertUtils.messageBox(LeaveApplicationActivity.this, "http://tempuri.org/CheckScheme", commonResponse.getMsg());
                    }
                } catch (JSONException e) {
                    FlagLeave = false;
                    e.printStackTrace();
                    input_layout_toDate.setEnabled(false);
                    input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                    input_layout_days.setClickable(false);
                    input_layout_dateTime.setClickable(false);
                    input_layout_reason.setClickable(false);
                }
            } else {
                AlertUtils.messageBox(LeaveApplicationActivity.this, "http://tempuri.org/CheckScheme", "Leave scheme is not assigned to employee.");
            }
        }
    }

    /**
     * Fetches the applieddates values for the from-date and period with GetHalfLeaveRecords and
     * lists them in spinnerHalfDate. The spinner is shown on every outcome, so SubmitForm then
     * requires a half-date choice.
     */
    public class GetHalfLeaveAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @SuppressWarnings("rawtypes")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/",
                    "GetHalfLeaveRecords");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);
            pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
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
            Log.e("mytag", "gethalleavereacord param:::" + request);
        }

        @Override
        protected String doInBackground(String... param) {
            String responseString = "";
            try {
                responseString = new SoapRequest().remotereq(Pref.getString(LeaveApplicationActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetHalfLeaveRecords");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "Half day leave: " + result);
            try {
                JSONObject reader = new JSONObject(result);
                boolean status = reader.getBoolean("status");
                Gson gson = new GsonBuilder().create();
                GetHalfLeaveModel commonResponse = gson.fromJson(result, GetHalfLeaveModel.class);
                // The reply replaces getHalfLeaveModelArrayList before the spinner items are
                // built.
                if (commonResponse.isStatus() == true) {
                    getHalfLeaveModelArrayList.clear();
                    getHalfLeaveModelArrayList.addAll(commonResponse.getData());
                    String[] arrSpinnerhaf = new String[getHalfLeaveModelArrayList.size()];
                    int length = getHalfLeaveModelArrayList.size();
                    // One spinner item per applieddates value, in the order of the reply.
                    for (int j = 0; j < getHalfLeaveModelArrayList.size(); j++) {
                        arrSpinnerhaf[j] = getHalfLeaveModelArrayList.get(j).getApplieddates();
                    }
                    spinnerHalfDate.setVisibility(View.VISIBLE);
                    ArrayAdapter arrayadapter = new ArrayAdapter(getActContext(), R.layout.spinner_item, arrSpinnerhaf);
                    arrayadapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerHalfDate.setAdapter(arrayadapter);
                    spinnerHalfDate.setSelection(length);
                    Log.d("halfdate", "" + spinnerHalfDate.getSelectedItem());
                } else {
                    spinnerHalfDate.setVisibility(View.VISIBLE);
                    AlertUtils.messageBox(LeaveApplicationActivity.this, "http://tempuri.org/GetHalfLeaveRecords", reader.getString("msg"));
                }
            } catch (JSONException e) {
                // A non-JSON reply still shows the half-date spinner, clears FlagLeave and relocks
                // the layouts.
                FlagLeave = false;
                e.printStackTrace();
                spinnerHalfDate.setVisibility(View.VISIBLE);
                input_layout_toDate.setEnabled(false);
                input_layout_toDate.setHintTextAppearance(R.style.CustomHintEnabled);
                input_layout_days.setClickable(false);
                input_layout_dateTime.setClickable(false);
                input_layout_reason.setClickable(false);
                AlertUtils.messageBox(LeaveApplicationActivity.this, "http://tempuri.org/GetHalfLeaveRecords", e.getMessage());
            }
        }
    }

    /**
     * Tests the sign bit, so -1.5 and -0.0 count as negative while 0.0 does not.
     */
    public static boolean isNegative(final double d) {
        return Double.doubleToRawLongBits(d) < 0;
    }

    /**
     * True when Float.parseFloat accepts the text, which includes forms such as " 2 ", "1e3" and
     * "NaN"; "" and "." give false.
     */
    private static boolean isNumber(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Loads the shift start and end times for the date into shiftTimeList. The list is cleared
     * before the rows are added, so get(0) is the chosen date's shift. An empty or failed reply
     * shows an alert that closes the screen.
     */
    public void getShiftTime(String date) {
        // The progress bar stays visible until a reply or an error arrives.
        shiftProgress.setVisibility(View.VISIBLE);
        if (leaveRequestQueue == null) {
            leaveRequestQueue = Volley.newRequestQueue(getActContext());
        }
        RequestQueue que = leaveRequestQueue;
        // The endpoint is MAINURL plus AppConstant.URL and "/GetShiftDeatails", called with EmpID,
        // CmpID and the chosen date.
        String str = Pref.getString(getBaseContext(), PrefKey.MAINURL);
        str = str + AppConstant.URL + "/GetShiftDeatails";
        StringRequest sr = new StringRequest(Request.Method.POST, str,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responseget", generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject reader = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                String status = generalFunc.getJsonValue(reader, "status");
                                String msg = generalFunc.getJsonValue(reader, "msg");
                                // status is compared as the text "true".
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    JSONArray jsonArrayNested = generalFunc.getJsonArray("data", reader);
                                    shiftProgress.setVisibility(View.GONE);

                                    if (jsonArrayNested != null && jsonArrayNested.length() > 0) {
                                        // The list is cleared only when rows arrive. An empty
                                        // reply keeps the old rows and shows the closing alert
                                        // instead.
                                        shiftTimeList.clear();
                                        for (int i = 0; i < jsonArrayNested.length(); i++) {
                                            JSONObject singleobj = generalFunc.getJsonObject(jsonArrayNested, i);
                                            ShiftTimeModel model = new ShiftTimeModel();
                                            model.setShift_St_Time(generalFunc.getJsonValue(singleobj, "Shift_St_Time"));
                                            model.setShift_End_Time(generalFunc.getJsonValue(singleobj, "Shift_End_Time"));
                                            model.setShift_Dur(generalFunc.getJsonValue(singleobj, "Shift_Dur"));
                                            model.setShift_ID(generalFunc.getJsonValue(singleobj, "Shift_ID"));
                                            shiftTimeList.add(model);
                                        }
                                    } else {
                                        shiftProgress.setVisibility(View.GONE);
                                        goBackWithoutShift();
                                    }
                                } else {
                                    shiftProgress.setVisibility(View.GONE);
                                    goBackWithoutShift();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                shiftProgress.setVisibility(View.GONE);
                                AlertUtils.messageBox(getActContext(), "http://tempuri.org/LoginCheck", e.getMessage());

                            }

                        } else {
                            shiftProgress.setVisibility(View.GONE);
                            goBackWithoutShift();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        shiftProgress.setVisibility(View.GONE);
                        // A network error also closes the screen through the alert.
                        goBackWithoutShift();
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpID", "" + loginResp.getEmp_ID());
                params.put("CmpID", "" + loginResp.getCmp_ID());
                params.put("ForDate", date + "");
                return params;
            }
        };

        // Adding request to volley request queue
        sr.setShouldCache(true);
        sr.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        que.add(sr);
    }

    /**
     * Returns this activity, which serves as the context for dialogs, toasts and Volley.
     */
    public Context getActContext() {
        return LeaveApplicationActivity.this;
    }

    /**
     * Shows an alert whose Ok button goes back. The button is added after create(), so the dialog
     * on screen is the one that builder.show() makes; any exception while building it is ignored.
     */
    void goBackWithoutShift() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActContext());
            builder.setTitle("");
            builder.setMessage("Sorry,You can't apply leave without shiftTime");
            AlertDialog alert = builder.create();

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    alert.cancel();
                    alert.dismiss();
                    onBackPressed();
                }
            });
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Day-mode version of the hours allocation. It spreads the period over the finalArr rows in
     * order and stores the result in the stringBuilder field. Example: 2.5 days over balances 2
     * and 3 give "d1;2.0#d2;0.5". finalArr must be set, and at least one row must receive an
     * amount, because deleteCharAt(0) on an empty builder throws.
     */
    public StringBuilder calculate() {
        StringBuilder stringBuilder = new StringBuilder();
        double your_days = Float.valueOf(input_days.getText().toString());
        for (int i = 0; i < finalArr.length(); i++) {
            JSONObject obj = generalFunc.getJsonObject(finalArr, i);
            double total_balances = Double.parseDouble(generalFunc.getJsonValue(obj, "Total Balance"));
            if (your_days > 0 && total_balances > 0) {
                double your_dayscall = (your_days - total_balances);
                // An exact match gives +0.0, which is not negative, so the else branch takes the
                // remaining amount, which then equals the balance.
                if (isNegative(total_balances - your_days)) {
                    try {
                        stringBuilder.append("#" + generalFunc.getJsonValue(obj, "ForDate") + ";" + total_balances);
                    } catch (Exception e) {
                    }

                } else {
                    Log.d("your_dayscall", "" + your_dayscall + " " + your_days);
                    try {
                        stringBuilder.append("#" + generalFunc.getJsonValue(obj, "ForDate") + ";" + your_days);
                    } catch (Exception e) {
                    }
                }
                your_days = isNegative(your_dayscall) ? 0 : your_dayscall;
            }

        }
        Log.d("stringBuilderNew", "" + stringBuilder);
        return LeaveApplicationActivity.this.stringBuilder = stringBuilder.deleteCharAt(0);
    }
}
