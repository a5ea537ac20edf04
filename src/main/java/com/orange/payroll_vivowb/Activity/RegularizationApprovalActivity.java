/*
 * Shows one attendance regularization request to an approver and sends the approve or reject
 * decision to a SOAP service. onCreate reads the request row from the intent, and
 * GetAttendanceRegularizeApplicationDetailsAPI fetches the full record by its IO_Tran_Id to fill
 * the name, date, reason, in and out times, day-half radio buttons and late-in and early-out
 * boxes. The approver can change either time through a picker, which also writes the new value
 * into regularizationDetail and sets isintime or isouttime. Approve or Reject sets
 * approveRejectValue and runs AttendanceRegularizeApprovalAPI, which builds its request from the
 * current screen state. A successful reply stores the returned transaction id in transaction_id,
 * and only then does EmailAPI run with that id.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;

import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRegularizationApprovalListModel;
import com.orange.payroll_vivowb.ResponseModel.CheckInOutReasonModel;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.RegularizeApprovalDetailModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Screen state is shared by the three AsyncTask inner classes: the widgets, the request row from
 * the intent, and flags set by user actions. The approval request reads all of these in its
 * onPreExecute, so whatever the screen shows at the moment of the button press is what gets sent.
 */
public class RegularizationApprovalActivity extends BaseActivity implements View.OnClickListener {

    private TextView txtvwEmpName, txtvwReason, txtvwAppliedForDate;

    private LinearLayout reasonLayout;

    private RadioButton rbtnFullDay, rbtnFirstHalf, rbtnSecondHalf;
    private CheckBox chkbxLateIn, chkbxEarlyOut;
    private Button btnReject, btnApprove;
    private EditText edttxtEmpComment, edttxtSuperiorComment, txtvwInTime, txtvwOutTime;

    /**
     * Set from the data field of a successful approval reply and read by EmailAPI when it builds
     * its request. It stays 0 on a fresh screen if that field is absent.
     */
    private int transaction_id;
    private ArrayList<CheckInOutReasonModel.DataBean> getReasonList = new ArrayList<>();
    CustomProgressDialog customProgressDialog;
    /**
     * Request row passed in under the RegularizationApprovalDetail extra. It supplies the
     * application id and routing fields for both SOAP calls and also receives the times the
     * approver picks. Nearly every later step dereferences it, so the caller has to pass this
     * extra.
     */
    AttendanceRegularizationApprovalListModel.DataBean regularizationDetail;
    LoginResp.DataBean loginResp;
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    private JSONArray jsonarr;
    private JSONObject jsonObj;
    Intent intent;
    /**
     * Cleared and refilled from the data array each time a detail reply arrives, and then walked
     * to fill the views.
     */
    private ArrayList<RegularizeApprovalDetailModel.DataBean> regularizeApprovalDetailListData = new ArrayList<>();
    /**
     * Cleared and refilled from the data1 array of the same detail reply.
     */
    private ArrayList<RegularizeApprovalDetailModel.Data1Bean> regularizeApprovalDetailListData1 = new ArrayList<>();
    String strIMEI;
    private int mHour;
    private int mMinute;
    int SDK_INT;
    private View view1;
    /**
     * Text sent as HalfFullDay: Full Day, First Half, Second Half, or empty when no radio button
     * is checked. These are the same labels the detail reply is matched against when the buttons
     * are set.
     */
    String halfFullDay = "";
    /**
     * A for approve or R for reject. onClick sets it just before the approval task runs, and the
     * task sends it as AppStatus.
     */
    private String approveRejectValue = "";
    /**
     * These become true once the approver confirms a time in a picker. From then on the approval
     * request sends the picked time held in regularizationDetail instead of the field's text.
     */
    private boolean isintime = false, isouttime = false;
    String selectedItemText;
    /**
     * Each is 1 when its check box is ticked and 0 otherwise, and is sent as CancelLateIn or
     * CancelEarlyOut.
     */
    int checkboxLateIn, checkboxEarlyOut;
    String compareValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regularization_approval_activity);
        setToolBar("Regularization Approvals");
        loginResp = getUSerData();
        employeeDetailResponseModel = getEmployeeData();
        // The cast assumes the caller put a serializable
        // AttendanceRegularizationApprovalListModel.DataBean under this key.
        regularizationDetail = (AttendanceRegularizationApprovalListModel.DataBean) getIntent().getSerializableExtra("RegularizationApprovalDetail");
        customProgressDialog = new CustomProgressDialog(RegularizationApprovalActivity.this);
        txtvwEmpName = findViewById(R.id.txtvwEmpName);
        txtvwReason = findViewById(R.id.txtvwReason);
        txtvwAppliedForDate = findViewById(R.id.txtvwAppliedForDate);
        txtvwInTime = findViewById(R.id.txtvwInTime);
        txtvwOutTime = findViewById(R.id.txtvwOutTime);
        edttxtEmpComment = findViewById(R.id.edttxtEmpComment);
        edttxtSuperiorComment = findViewById(R.id.edttxtSuperiorComment);
        rbtnFullDay = (RadioButton) findViewById(R.id.rbtnFullDay);
        rbtnFirstHalf = (RadioButton) findViewById(R.id.rbtnFirstHalf);
        rbtnSecondHalf = (RadioButton) findViewById(R.id.rbtnSecondHalf);
        chkbxLateIn = findViewById(R.id.chkbxLateIn);
        chkbxEarlyOut = findViewById(R.id.chkbxEarlyOut);
        reasonLayout = (LinearLayout) findViewById(R.id.reasonLayout);
        view1 = findViewById(R.id.view1);
        btnReject = findViewById(R.id.buttonReject);
        btnApprove = findViewById(R.id.buttonApprove);
        btnApprove.setOnClickListener(this);
        btnReject.setOnClickListener(this);

        //IMEI NUMBER LOGIC

        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            strIMEI = getIMEINumber();
        }
        if (android.os.Build.VERSION.SDK_INT > 8) {
            android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            android.os.StrictMode.setThreadPolicy(policy);
            // The detail is loaded only when a connection is present. Otherwise a dialog is shown
            // and the fields keep their layout defaults.
            if (InternetUtils.isInternetIsConnected(RegularizationApprovalActivity.this)) {
                new GetAttendanceRegularizeApplicationDetailsAPI().execute();
            } else {
                AlertUtils.showInternetDialog(RegularizationApprovalActivity.this);
            }
        }
        txtvwInTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens at the current device time, not at the time already shown in
                // the field.
                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(RegularizationApprovalActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                txtvwInTime.setText(hourOfDay + ":" + minute);
                                // Zero-padded HH:mm, so hour 9 and minute 5 become 09:05. This
                                // text is copied into regularizationDetail, which is the value the
                                // approval request sends once isintime is true.
                                txtvwInTime.setText(String.format("%02d:%02d", hourOfDay, minute));
                                regularizationDetail.setIn_Time(txtvwInTime.getText().toString());
                                isintime = true;
                            }
                        }, mHour, mMinute, false);

                timePickerDialog.show();


            }
        });
        txtvwOutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(RegularizationApprovalActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                isouttime = true;
                                txtvwOutTime.setText(hourOfDay + ":" + minute);
                                // Same padding as the in time, for example 17:30. The value is
                                // stored as the row's out time and sent once isouttime is true.
                                txtvwOutTime.setText(String.format("%02d:%02d", hourOfDay, minute));
                                regularizationDetail.setOut_Time(txtvwOutTime.getText().toString());
                            }
                        }, mHour, mMinute, false);

                timePickerDialog.show();

            }
        });

    }

    /**
     * Parses the string as epoch milliseconds and formats it with an Android DateFormat pattern in
     * the device time zone. For example, 3600000 with HH:mm gives 01:00 on a UTC device. A
     * non-numeric string throws NumberFormatException, and the detail loop catches it.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonApprove:
                approveRejectValue = "A";
                SDK_INT = android.os.Build.VERSION.SDK_INT;
                if (SDK_INT > 8) {
                    android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder()
                            .permitAll().build();
                    android.os.StrictMode.setThreadPolicy(policy);

                    if (InternetUtils.isInternetIsConnected(RegularizationApprovalActivity.this)) {
                        new AttendanceRegularizeApprovalAPI().execute();
                    } else {
                        AlertUtils.showInternetDialog(RegularizationApprovalActivity.this);
                    }
                }
                break;
            case R.id.buttonReject:
                approveRejectValue = "R";
                SDK_INT = android.os.Build.VERSION.SDK_INT;
                if (SDK_INT > 8) {
                    android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder()
                            .permitAll().build();
                    android.os.StrictMode.setThreadPolicy(policy);

                    if (InternetUtils.isInternetIsConnected(RegularizationApprovalActivity.this)) {
                        new AttendanceRegularizeApprovalAPI().execute();
                    } else {
                        AlertUtils.showInternetDialog(RegularizationApprovalActivity.this);
                    }
                }
                break;
        }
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


    /**
     * Fetches the full application by its id and fills the screen. onPreExecute builds the request
     * on the main thread, doInBackground only sends it, and onPostExecute parses the JSON reply
     * and updates the views.
     */
    class GetAttendanceRegularizeApplicationDetailsAPI extends AsyncTask<String, String, String> {
        SoapObject request;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "GetAttendanceRegularizeApplicationDetails");
            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("ApplicationID");
            // ApplicationID comes from the request row that was passed in the intent.
            pi4.setValue(regularizationDetail.getIO_Tran_Id());
            pi4.setType(Integer.class);
            request.addProperty(pi4);
            Log.e("mytag", "GET_ATTENDANCE_REGULARIZE_APPLICATION_DETAIL:::" + request);
        }

        @Override
        protected String doInBackground(String... strings) {
            String loginResult = "";
            try {
                // The endpoint is the stored base URL plus AppConstant.URL. Any failure leaves an
                // empty string, which makes the JSONObject constructor in onPostExecute throw, so
                // the error ends up in the message box.
                String url = Pref.getString(RegularizationApprovalActivity.this, PrefKey.MAINURL) + AppConstant.URL;
                loginResult = new SoapRequest().remotereq(url, request, "http://tempuri.org/GetAttendanceRegularizeApplicationDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return loginResult;
        }

        @Override
        protected void onPostExecute(String loginResult) {
            super.onPostExecute(loginResult);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult: " + loginResult);
            try {
                JSONObject reader = new JSONObject(loginResult);

                // getBoolean throws if status is missing, which sends control to the catch. When
                // status is false, nothing on the screen changes.
                boolean status = reader.getBoolean("status");


                if (status) {

                    jsonarr = reader.getJSONArray("data");
                    // Only the first element is checked for keys. An empty data array throws
                    // JSONException here.
                    jsonObj = (JSONObject) jsonarr.get(0);
                    // The presence of Actual_In_Time, not its value, decides which pair of time
                    // fields fills the views. The choice is stored in Pref, and the loop below
                    // reads it back.
                    if (hasKey(jsonObj, "Actual_In_Time")) {
                        Pref.setBoolean(RegularizationApprovalActivity.this, PrefKey.IS_ACTUALINOUT, true);
                    } else {
                        Pref.setBoolean(RegularizationApprovalActivity.this, PrefKey.IS_ACTUALINOUT, false);
                    }
                    // The presence of this key turns on the per-row editable check below. Without
                    // it, both time fields stay enabled.
                    if (hasKey(jsonObj, "Attendance_Reg_Editable")) {
                        Pref.setBoolean(RegularizationApprovalActivity.this, PrefKey.ATTENDANCE_REG_EDITABLE, true);
                    } else {
                        Pref.setBoolean(RegularizationApprovalActivity.this, PrefKey.ATTENDANCE_REG_EDITABLE, false);
                    }
                    Log.e("myatg", "reader:++++++++++++++++" + jsonObj);

                    // The same reply text is parsed a second time, into the Gson model whose rows
                    // the loop reads.
                    RegularizeApprovalDetailModel regularizeApprovalDetailModel = new GsonBuilder().create().fromJson(loginResult, RegularizeApprovalDetailModel.class);
                    if (regularizeApprovalDetailModel.isStatus()) {
                        regularizeApprovalDetailListData.clear();
                        regularizeApprovalDetailListData1.clear();

                        regularizeApprovalDetailListData.addAll(regularizeApprovalDetailModel.getData());
                        regularizeApprovalDetailListData1.addAll(regularizeApprovalDetailModel.getData1());

                        // Every row writes to the same views, so when there are several rows the
                        // last one decides what is shown.
                        for (int i = 0; i < regularizeApprovalDetailListData.size(); i++) {

                            if (Pref.getBoolean(RegularizationApprovalActivity.this, PrefKey.ATTENDANCE_REG_EDITABLE)) {
                                // A value of 0 locks both time fields so the approver cannot open
                                // the pickers, and any other value unlocks them.
                                if (regularizeApprovalDetailListData.get(i).getAttendance_Reg_Editable() == 0) {
                                    txtvwInTime.setEnabled(false);
                                    txtvwOutTime.setEnabled(false);
                                } else {
                                    txtvwInTime.setEnabled(true);
                                    txtvwOutTime.setEnabled(true);
                                }
                            } else {
                                txtvwInTime.setEnabled(true);
                                txtvwOutTime.setEnabled(true);
                            }

                            if (regularizeApprovalDetailListData.get(i).getEMP_FULL_NAME() != null && regularizeApprovalDetailListData.get(i).getEMP_FULL_NAME().length() > 0 && !regularizeApprovalDetailListData.get(i).getEMP_FULL_NAME().equalsIgnoreCase("")) {

                                txtvwEmpName.setText(regularizeApprovalDetailListData.get(i).getEMP_FULL_NAME());

                            }

                            if (regularizeApprovalDetailListData.get(i).getFOR_DATE() != null && regularizeApprovalDetailListData.get(i).getFOR_DATE().length() > 0 && !regularizeApprovalDetailListData.get(i).getFOR_DATE().equalsIgnoreCase("")) {
                                String fordate = regularizeApprovalDetailListData.get(i).getFOR_DATE();


                                // FOR_DATE is reformatted through formateDateFromstring with the
                                // patterns dd-MM-yyyy and dd/MM/yyyy. The displayed result is what
                                // the approval request later sends as Fordate.
                                txtvwAppliedForDate.setText(
                                        formateDateFromstring("dd-MM-yyyy", "dd/MM/yyyy", fordate));

                            }
                            try {
                                // Times arrive as milliseconds inside parentheses
                                if (!Pref.getBoolean(RegularizationApprovalActivity.this, PrefKey.IS_ACTUALINOUT)) {
                                    if (regularizeApprovalDetailListData.get(i).getIN_TIME() != null && regularizeApprovalDetailListData.get(i).getIN_TIME().length() > 0 && !regularizeApprovalDetailListData.get(i).getIN_TIME().equalsIgnoreCase("")) {

                                        String InTime = regularizeApprovalDetailListData.get(i).getIN_TIME();

                                        // Takes the characters between the first ( and the first
                                        // ). For example, 3600000 inside the parentheses becomes
                                        // 3600000 and then 01:00 on a UTC device. If the
                                        // parentheses are missing, substring throws and the catch
                                        // skips the remaining time fields for this row.
                                        String logoutTime_temp1 = InTime.substring(InTime.indexOf("(") + 1, InTime.indexOf(")"));
                                        String strOutAttnTime;

                                        strOutAttnTime = convertDate(String.valueOf(logoutTime_temp1), "HH:mm");

                                        txtvwInTime.setText(strOutAttnTime);

                                    } else {
                                        // Missing Punch is both the display text and a marker: the
                                        // approval request sends 0 for any time field that still
                                        // shows it.
                                        txtvwInTime.setText("Missing Punch");
                                    }
                                }
                                // When IS_ACTUALINOUT is false, IN_TIME and OUT_TIME fill the two
                                // fields. Otherwise the Actual_In_Time and Actual_Out_Time pair
                                // fills them.
                                if (!Pref.getBoolean(RegularizationApprovalActivity.this, PrefKey.IS_ACTUALINOUT)) {
                                    if (regularizeApprovalDetailListData.get(i).getOUT_TIME() != null && regularizeApprovalDetailListData.get(i).getOUT_TIME().length() > 0 && !regularizeApprovalDetailListData.get(i).getOUT_TIME().equalsIgnoreCase("")) {
                                        String OutTime = regularizeApprovalDetailListData.get(i).getOUT_TIME();
                                        String logoutTime_temp1 = OutTime.substring(OutTime.indexOf("(") + 1, OutTime.indexOf(")"));
                                        String strOutAttnTime;

                                        strOutAttnTime = convertDate(String.valueOf(logoutTime_temp1), "HH:mm");

                                        txtvwOutTime.setText(strOutAttnTime);
                                    } else {
                                        txtvwOutTime.setText("Missing Punch");
                                    }
                                } else {
                                    // Same parenthesis extraction and HH:mm formatting, applied to
                                    // the actual punch times.
                                    if (regularizeApprovalDetailListData.get(i).getActual_In_Time() != null && regularizeApprovalDetailListData.get(i).getActual_In_Time().length() > 0 && !regularizeApprovalDetailListData.get(i).getActual_In_Time().equalsIgnoreCase("")) {

                                        String InTime = regularizeApprovalDetailListData.get(i).getActual_In_Time();

                                        String logoutTime_temp1 = InTime.substring(InTime.indexOf("(") + 1, InTime.indexOf(")"));
                                        String strOutAttnTime = convertDate(String.valueOf(logoutTime_temp1), "HH:mm");
                                        txtvwInTime.setText(strOutAttnTime);
                                    } else {
                                        txtvwInTime.setText("Missing Punch");
                                    }
                                    if (regularizeApprovalDetailListData.get(i).getActual_Out_Time() != null && regularizeApprovalDetailListData.get(i).getActual_Out_Time().length() > 0) {
                                        String OutTime = regularizeApprovalDetailListData.get(i).getActual_Out_Time();

                                        String logoutTime_temp1 = OutTime.substring(OutTime.indexOf("(") + 1, OutTime.indexOf(")"));
                                        String strOutAttnTime = convertDate(String.valueOf(logoutTime_temp1), "HH:mm");
                                        txtvwOutTime.setText(strOutAttnTime);
                                    } else {
                                        txtvwOutTime.setText("Missing Punch");
                                    }
                                }

                            } catch (Exception e) {
                                // A parse failure stops only the time display. The reason,
                                // day-half buttons and check boxes below are still filled for this
                                // row.
                                e.getLocalizedMessage();
                            }
                            if (regularizeApprovalDetailListData.get(i).getREASON() != null && regularizeApprovalDetailListData.get(i).getREASON().length() > 0 && !regularizeApprovalDetailListData.get(i).getREASON().equalsIgnoreCase("")) {

                                // REASON and OTHER_REASON are joined with a space. This shown text
                                // is what the approval request sends back as Reason.
                                txtvwReason.setText(regularizeApprovalDetailListData.get(i).getREASON() + (regularizeApprovalDetailListData.get(i).getOTHER_REASON() != null ? " " + regularizeApprovalDetailListData.get(i).getOTHER_REASON() : ""));

                            }

                            // Matching ignores case, and each button is set on its own. A value
                            // other than the three labels therefore clears all three, for example
                            // Half Day.
                            if (regularizeApprovalDetailListData.get(i).getHALF_FULL_DAY() != null && regularizeApprovalDetailListData.get(i).getHALF_FULL_DAY().length() > 0) {
                                if (regularizeApprovalDetailListData.get(i).getHALF_FULL_DAY().equalsIgnoreCase("Full Day")) {
                                    rbtnFullDay.setChecked(true);
                                } else {
                                    rbtnFullDay.setChecked(false);
                                }
                                if (regularizeApprovalDetailListData.get(i).getHALF_FULL_DAY().equalsIgnoreCase("First Half")) {
                                    rbtnFirstHalf.setChecked(true);
                                } else {
                                    rbtnFirstHalf.setChecked(false);
                                }
                                if (regularizeApprovalDetailListData.get(i).getHALF_FULL_DAY().equalsIgnoreCase("Second Half")) {
                                    rbtnSecondHalf.setChecked(true);
                                } else {
                                    rbtnSecondHalf.setChecked(false);
                                }
                            } else {
                                rbtnFullDay.setChecked(false);
                                rbtnFirstHalf.setChecked(false);
                                rbtnSecondHalf.setChecked(false);
                            }
                            // Only the value 1 ticks the box, and any other number clears it. The
                            // same rule applies to early out below.
                            if (regularizeApprovalDetailListData.get(i).getIS_CANCEL_LATE_IN() == 1) {
                                chkbxLateIn.setChecked(true);
                            } else {
                                chkbxLateIn.setChecked(false);
                            }
                            if (regularizeApprovalDetailListData.get(i).getIS_CANCEL_EARLY_OUT() == 1) {
                                chkbxEarlyOut.setChecked(true);
                            } else {
                                chkbxEarlyOut.setChecked(false);
                            }
                        }
                    }
                }


            } catch (JSONException e) {
                // Parse errors show the exception message in a message box with an empty title.
                e.printStackTrace();
                AlertUtils.messageBox(RegularizationApprovalActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Wraps JSONObject.has so that a null object returns false instead of being dereferenced.
     */
    private boolean hasKey(JSONObject obj, String key) {
        if (obj == null)
            return false;
        else return obj.has(key);
    }

    /**
     * Sends the decision. Every field is read from the views and flags during onPreExecute, so
     * edits made after the button press are not included in the request.
     */
    class AttendanceRegularizeApprovalAPI extends AsyncTask<String, String, String> {
        SoapObject request;


        @Override
        protected void onPreExecute() {
            // An exception while the request is being built is only logged. doInBackground still
            // sends the request with whatever properties were added up to that point.
            try {
                super.onPreExecute();
                customProgressDialog.show();
                request = new SoapObject("http://tempuri.org/", "AttendanceRegularizeApproval");
                PropertyInfo pi = new PropertyInfo();

                pi.setName("ApplicationID");
                // ApplicationID and EmpID identify the applicant's request and come from the
                // passed row. CmpID comes from the logged-in user.
                pi.setValue(regularizationDetail.getIO_Tran_Id());
                pi.setType(String.class);
                request.addProperty(pi);

                PropertyInfo pi2 = new PropertyInfo();
                pi2.setName("EmpID");
                pi2.setValue(regularizationDetail.getEmp_ID());
                pi2.setType(String.class);
                request.addProperty(pi2);

                PropertyInfo pi5 = new PropertyInfo();
                pi5.setName("CmpID");
                pi5.setValue(loginResp.getCmp_ID());
                pi5.setType(String.class);
                request.addProperty(pi5);


                PropertyInfo pi13 = new PropertyInfo();
                pi13.setName("Fordate");
                // Sends the displayed, reformatted date rather than the raw FOR_DATE from the
                // reply.
                pi13.setValue(txtvwAppliedForDate.getText().toString());
                pi13.setType(Integer.class);
                request.addProperty(pi13);


                PropertyInfo pi7 = new PropertyInfo();
                pi7.setName("Reason");
                pi7.setValue(txtvwReason.getText().toString());
                pi7.setType(String.class);
                request.addProperty(pi7);

                // If several buttons were somehow checked, the first checked one wins, in the
                // order Full Day, First Half, Second Half.
                if (rbtnFullDay.isChecked()) {
                    halfFullDay = "Full Day";
                } else if (rbtnFirstHalf.isChecked()) {
                    halfFullDay = "First Half";
                } else if (rbtnSecondHalf.isChecked()) {
                    halfFullDay = "Second Half";
                } else {
                    halfFullDay = "";
                }
                PropertyInfo pi8 = new PropertyInfo();
                pi8.setName("HalfFullDay");
                pi8.setValue(halfFullDay);
                pi8.setType(String.class);
                request.addProperty(pi8);

                if (chkbxLateIn.isChecked()) {
                    checkboxLateIn = 1;
                } else {
                    checkboxLateIn = 0;
                }
                PropertyInfo pi9 = new PropertyInfo();
                pi9.setName("CancelLateIn");
                pi9.setValue(checkboxLateIn);
                pi9.setType(Integer.class);
                request.addProperty(pi9);

                if (chkbxEarlyOut.isChecked()) {
                    checkboxEarlyOut = 1;
                } else {
                    checkboxEarlyOut = 0;
                }
                PropertyInfo pi10 = new PropertyInfo();
                pi10.setName("CancelEarlyOut");
                pi10.setValue(checkboxEarlyOut);
                pi10.setType(Integer.class);
                request.addProperty(pi10);

                // A picked time takes priority over the field's text. Otherwise a field showing
                // Missing Punch sends 0, and any other shown text, such as a loaded 08:45, is sent
                // as it is.
                if (isintime == true) {
                    Log.e("mytag", "in if::" + isintime);
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("Intime");
                    pi6.setValue(regularizationDetail.getIn_Time());
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                } else if (isintime == true && regularizationDetail.getIn_Time().equalsIgnoreCase("")) {
                    Log.e("mytag", "in else if::" + isintime);
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("Intime");
                    pi6.setValue("0");
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                } else if (txtvwInTime.getText().toString().equalsIgnoreCase("Missing Punch")) {
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("Intime");
                    pi6.setValue("0");
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                } else {
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("Intime");
                    pi6.setValue(txtvwInTime.getText().toString());
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                }

                // Same precedence for the out time, based on isouttime, with Missing Punch again
                // becoming 0.
                if (isouttime == true) {
                    Log.e("mytag", "in if out time::" + isouttime);
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("OutTime");
                    pi6.setValue(regularizationDetail.getOut_Time());
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                } else if (isouttime == true && regularizationDetail.getOut_Time().equalsIgnoreCase("")) {
                    Log.e("mytag", "in else if out time::" + isouttime);
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("OutTime");
                    pi6.setValue("0");
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                } else if (txtvwOutTime.getText().toString().equalsIgnoreCase("Missing Punch")) {
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("OutTime");
                    pi6.setValue("0");
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                } else {
                    PropertyInfo pi6 = new PropertyInfo();
                    pi6.setName("OutTime");
                    pi6.setValue(txtvwOutTime.getText().toString());
                    pi6.setType(String.class);
                    request.addProperty(pi6);
                }

                PropertyInfo pi6 = new PropertyInfo();
                pi6.setName("Comment");
                // The superior's comment box supplies Comment.
                pi6.setValue(edttxtSuperiorComment.getText().toString());
                pi6.setType(String.class);
                request.addProperty(pi6);

                PropertyInfo pi3 = new PropertyInfo();
                pi3.setName("SEmpID");
                // SEmpID is the logged-in approver's id, while EmpID above is the applicant's id
                // from the request row.
                pi3.setValue(loginResp.getEmp_ID());
                pi3.setType(String.class);
                request.addProperty(pi3);

                pi9 = new PropertyInfo();
                pi9.setName("RptLevel");
                // RptLevel, FinalApproval and IsFWDRej are passed through unchanged from the
                // request row.
                pi9.setValue(regularizationDetail.getRpt_Level());
                pi9.setType(String.class);
                request.addProperty(pi9);

                pi10 = new PropertyInfo();
                pi10.setName("FinalApproval");
                pi10.setValue(regularizationDetail.getFinal_Approver());
                pi10.setType(String.class);
                request.addProperty(pi10);

                PropertyInfo pi11 = new PropertyInfo();
                pi11.setName("IsFWDRej");
                pi11.setValue(regularizationDetail.getIs_Fwd_Leave_Rej());
                pi11.setType(String.class);
                request.addProperty(pi11);

                PropertyInfo pi12 = new PropertyInfo();
                pi12.setName("AppStatus");
                // A or R, depending on which button started this task.
                pi12.setValue(approveRejectValue);
                pi12.setType(String.class);
                request.addProperty(pi12);

                Log.i("regularize approval req", "**********" + request.toString());
            } catch (Exception e) {
                e.getLocalizedMessage();
                Log.e("mytag", "exception::" + e.getLocalizedMessage());
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            String loginResult = "";
            try {

                // Uses the same endpoint as the detail fetch. A failure returns an empty string,
                // and onPostExecute then reports it through the JSON catch.
                String url = Pref.getString(RegularizationApprovalActivity.this, PrefKey.MAINURL) + AppConstant.URL;
                loginResult = new SoapRequest().remotereq(url, request, "http://tempuri.org/AttendanceRegularizeApproval");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return loginResult;
        }

        @Override
        protected void onPostExecute(String loginResult) {
            super.onPostExecute(loginResult);
            Log.d("TAG", "Reason result********: " + loginResult);
            try {
                JSONObject reader = new JSONObject(loginResult);

                // status and msg are read before the dialog is dismissed. A reply without them
                // reaches the catch, which also dismisses the dialog.
                boolean status = reader.getBoolean("status");
                String msg = reader.getString("msg");
                customProgressDialog.dismiss();

                if (status) {
                    CommonResponse regularizeApprovalModel = new GsonBuilder().create().fromJson(loginResult, CommonResponse.class);

                    if (regularizeApprovalModel.isStatus()) {
                        if (regularizeApprovalModel.isStatus()) {

                            try {
                                // The data field holds the transaction id that EmailAPI needs. If
                                // the field is missing, transaction_id keeps its previous value,
                                // which is 0 on a fresh screen.
                                transaction_id = Integer.parseInt(reader.getString("data"));
                            } catch (JSONException | NumberFormatException e) {
                                e.printStackTrace();
                            }


                            // The email task starts without being waited on, and its result does
                            // not change the success dialog shown next.
                            new EmailAPI().execute();

                            // The server's msg is shown in a positive dialog once the decision is
                            // accepted.
                            AlertUtils.showPositiveDialog(RegularizationApprovalActivity.this, msg);

                        } else {


                            Date currentTime = Calendar.getInstance().getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                            String current_time = sdf.format(currentTime);
                            AlertUtils.showSimpleAlert(RegularizationApprovalActivity.this, getResources().getString(R.string.app_name), regularizeApprovalModel.getMsg());
                        }
                    } else {
                        Date currentTime = Calendar.getInstance().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                        String current_time = sdf.format(currentTime);
                        AlertUtils.showSimpleAlert(RegularizationApprovalActivity.this, getResources().getString(R.string.app_name), regularizeApprovalModel.getMsg());
                    }
                } else {
                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                    String current_time = sdf.format(currentTime);
                    // A false status shows the server's msg with the app name as the title.
                    AlertUtils.messageBox(RegularizationApprovalActivity.this, getResources().getString(R.string.app_name), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                customProgressDialog.dismiss();
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                String current_time = sdf.format(currentTime);
                // Any JSON failure, including the empty string returned after a network error,
                // shows the exception message with an empty title.
                AlertUtils.messageBox(RegularizationApprovalActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Asks the email web service to send the notification for transaction_id. The reply is only
     * logged and parsed, and nothing is shown to the user.
     */
    class EmailAPI extends AsyncTask<String, String, String> {
        SoapObject request;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            request = new SoapObject("http://tempuri.org/", "SentEmail");
            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("TranID");
            // transaction_id is read here, on the main thread, after the approval reply has set
            // it.
            pi4.setValue(transaction_id);
            pi4.setType(String.class);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("EmailType");
            // The same EmailType is sent whether the approver chose approve or reject.
            pi5.setValue("Attendance Regularization Approve");
            pi5.setType(String.class);
            request.addProperty(pi5);
            Log.i("SentEmail params", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String schedulerResult = "";
            try {
                Log.i("URL", Pref.getString(RegularizationApprovalActivity.this, PrefKey.MAINURL) + "/Email_Webservice.asmx");
                Log.i("request", request.toString());
                Log.i("AppConstant.SOAP_ACTION", "http://tempuri.org/SentEmail");
                // Uses a separate service path on the same base URL instead of AppConstant.URL.
                String url = Pref.getString(RegularizationApprovalActivity.this, PrefKey.MAINURL) + "/Email_Webservice.asmx";
                schedulerResult = new SoapRequest().remotereq(url, request, "http://tempuri.org/SentEmail");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return schedulerResult;
        }

        @Override
        protected void onPostExecute(String schedulerResult) {
            super.onPostExecute(schedulerResult);
            Log.d("TAG", "SentEmail Result: " + schedulerResult);
            try {
                JSONObject reader = new JSONObject(schedulerResult);
                // The outcome of the email call does not change the screen. A malformed reply only
                // prints a stack trace.
                boolean status = reader.getBoolean("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
