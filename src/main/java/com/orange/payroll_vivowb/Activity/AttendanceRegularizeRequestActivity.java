/*
 * Lets an employee raise an attendance regularization for one day, whose shift, punch and
 * late/early figures arrive as a serialized intent extra. On start it fills the screen from that
 * record and runs two SOAP calls as AsyncTasks. One loads the reason list into the reason spinner;
 * the other is a scheme check that closes the screen when the server reports a false status.
 * Submitting validates the reason, the optional free-text reason and the type, then posts the
 * request with the edited in/out times and the late-in/early-out flags. On success the returned
 * transaction id is handed to a follow-up email call. All tasks share one progress dialog and
 * build their endpoint from the base URL stored in preferences.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRegularizeDetailModel;
import com.orange.payroll_vivowb.ResponseModel.CheckInOutReasonModel;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own click listener for the two buttons and the two new-time fields, and as the time
 * picker callback, so user input arrives through onClick and onTimeSet below.
 */
public class AttendanceRegularizeRequestActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    MaterialSpinner spinnerRegReason, spinnerLeaveType;
    Button buttonCancel, buttonUpdate;
    CheckBox chkboxLateIn, chkboxEarlyOut;
    LoginResp.DataBean loginResp;
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    String selectedItemText;
    Intent intent;
    CustomProgressDialog customProgressDialog;
    /**
     * Sole entry of the leave-type spinner; its adapter reports position 0 as not selectable, and
     * both submitApproval and the insert request compare the selection against the select_type
     * string.
     */
    String[] leaveType = {"Full Day"};
    /**
     * Reasons from the last GetReason response, cleared and refilled on each load; the spinner is
     * built from their Reason_Name values.
     */
    private ArrayList<CheckInOutReasonModel.DataBean> getReasonList = new ArrayList<>();
    /**
     * The day being regularized, taken from the intent in initView and read by the display code,
     * CheckShemeAPI and the insert request for the employee and company ids.
     */
    AttendanceRegularizeDetailModel.DataBean regularizationDetail;
    private TextView txtvwShiftTimings, txtvwPresentDay, txtvwInTime, txtvwOutTime, txtvwLateIn, txtvwEarlyOut, txtvwInTimeNew, txtvwOutTimeNew;
    /**
     * Which field the open time picker edits: 0 writes the new in-time and 1 the new out-time;
     * FromTime sets it before the dialog shows.
     */
    int timePicker = 0;
    private EditText edttxtReason;
    private LinearLayout reasonLayout;
    private View view1;
    /**
     * Id returned by a successful insert and read by EmailAPI when it builds its request; stays 0
     * until a successful parse.
     */
    private int transaction_id;

    /**
     * Filled in initView only when the phone-state permission is granted; otherwise it is still
     * null when the insert request reads it.
     */
    String strIMEI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs first, so the reason request it starts is queued before the scheme check
        // below; both show the same progress dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_regularize_request);
        setToolBar("Regularize Request");
        initView();
        // Relaxes the thread policy to permit everything; the scheme check starts only when a
        // connection is reported, otherwise the internet alert is shown instead.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new CheckShemeAPI().execute();
            } else {
                InternetUtils.showInternetAlert(this, false);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads the stored user and employee data, binds the views and fills the read-only section
     * from the regularizationDetail extra, which is dereferenced without a null check and so must
     * be present.
     */
    public void initView() {
        loginResp = getUSerData();

        employeeDetailResponseModel = getEmployeeData();

        spinnerRegReason = (MaterialSpinner) findViewById(R.id.spinnerRegReason);
        spinnerLeaveType = (MaterialSpinner) findViewById(R.id.spinnerLeaveType);
        buttonCancel = (Button) findViewById(R.id.buttonCancel);
        buttonUpdate = (Button) findViewById(R.id.buttonSubmit);

        customProgressDialog = new CustomProgressDialog(this);

        chkboxEarlyOut = (CheckBox) findViewById(R.id.chkbxEarlyOut);
        chkboxLateIn = (CheckBox) findViewById(R.id.chkbxLateIn);

        txtvwShiftTimings = (TextView) findViewById(R.id.txtvwShiftTimings);
        txtvwPresentDay = (TextView) findViewById(R.id.txtvwPresentDay);
        txtvwInTime = (TextView) findViewById(R.id.txtvwInTime);
        txtvwOutTime = (TextView) findViewById(R.id.txtvwOutTime);
        txtvwLateIn = (TextView) findViewById(R.id.txtvwLateInTime);
        txtvwEarlyOut = (TextView) findViewById(R.id.txtvwEarlyOut);

        txtvwInTimeNew = (TextView) findViewById(R.id.txtvwInTimeNew);
        txtvwOutTimeNew = (TextView) findViewById(R.id.txtvwOutTimeNew);

        edttxtReason = (EditText) findViewById(R.id.edttxtReason);


        txtvwInTimeNew.setOnClickListener(this);
        txtvwOutTimeNew.setOnClickListener(this);


        reasonLayout = (LinearLayout) findViewById(R.id.reasonLayout);
        view1 = findViewById(R.id.view1);

        buttonUpdate.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);


        intent = getIntent();


        regularizationDetail = (AttendanceRegularizeDetailModel.DataBean) intent.getSerializableExtra("regularizationDetail");


        // Shift is shown as in-time " to " out-time; prefixing with an empty string turns the
        // numeric present-day value into text.
        txtvwShiftTimings.setText(regularizationDetail.getSh_in_time() + " to " + regularizationDetail.getSh_out_time());
        txtvwPresentDay.setText("" + regularizationDetail.getP_days());

        // getStatus and getStatus_2 fill the recorded in and out time views and also seed the
        // editable new times below.
        txtvwInTime.setText("" + regularizationDetail.getStatus());
        txtvwOutTime.setText("" + regularizationDetail.getStatus_2());

        // Late and early figures are minute counts rendered as H:MM, so 75 becomes 1:15.
        String lateInTime = formatHoursAndMinutes(regularizationDetail.getLate_minute());
        Log.e("mytag", "Minute:::" + lateInTime);
        txtvwLateIn.setText("" + lateInTime);

        String earlyOut = formatHoursAndMinutes(regularizationDetail.getEarly_minute());
        txtvwEarlyOut.setText(earlyOut);

        // The editable new times start from the recorded values and fall back to the shift times
        // when those are empty strings.
        if (regularizationDetail.getStatus().length() > 0) {
            txtvwInTimeNew.setText("" + regularizationDetail.getStatus());

        } else {
            txtvwInTimeNew.setText("" + regularizationDetail.getSh_in_time());

        }

        if (regularizationDetail.getStatus_2().length() > 0) {

            txtvwOutTimeNew.setText("" + regularizationDetail.getStatus_2());

        } else {
            txtvwOutTimeNew.setText("" + regularizationDetail.getSh_out_time());

        }

        // Late-in cancellation is offered and pre-ticked only when Late_minutes exceeds Late_time,
        // e.g. 20 against 15; equal values such as 15 and 15 leave it disabled and unticked.
        // Early-out below follows the same rule using Early_out and Early_time.
        if (regularizationDetail.getLate_minutes() > regularizationDetail.getLate_time()) {
            chkboxLateIn.setEnabled(true);
            chkboxLateIn.setChecked(true);
        } else {
            chkboxLateIn.setEnabled(false);
            chkboxLateIn.setChecked(false);
        }

        if (regularizationDetail.getEarly_out() > regularizationDetail.getEarly_time()) {
            chkboxEarlyOut.setEnabled(true);
            chkboxEarlyOut.setChecked(true);
        } else {
            chkboxEarlyOut.setEnabled(false);
            chkboxEarlyOut.setChecked(false);
        }

        // Without the phone-state permission strIMEI stays null; the leave-type adapter, both
        // spinner listeners and the reason request below are set up either way.
        TelephonyManager TelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            strIMEI = getIMEINumber();
        }


        // Anonymous adapter over leaveType that reports position 0 as not enabled in the
        // drop-down.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, leaveType) {
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };

        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerLeaveType.setAdapter(adapter);


        // Stores the chosen reason text in selectedItemText for submitApproval, shows the reason
        // input and hides view1, then selects position 1 of the type spinner.
        spinnerRegReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast to String matches the string arrays both spinner adapters are built
                // from.
                selectedItemText = (String) adapterView.getSelectedItem();
                if (i >= 0) {
                    if (selectedItemText.equalsIgnoreCase("Others") || selectedItemText.equalsIgnoreCase("Other")) {
                        reasonLayout.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.GONE);

                    } else {
                        reasonLayout.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.GONE);
                    }
                    spinnerLeaveType.setSelection(1);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Shows a toast naming the chosen type for any position above 0; position 0 is ignored.
        spinnerLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItemText = (String) adapterView.getSelectedItem();
                if (i > 0) {
                    Toast.makeText(getApplicationContext(), "Selected : " + selectedItemText, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The reason list is requested only after the views and listeners are in place, because
        // its result replaces the reason spinner's adapter.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new CheckInOutReason().execute();
            } else {
                AlertUtils.showInternetDialog(this);
            }
        }
    }


    /**
     * Splits a minute count into whole hours and zero-padded minutes: 125 gives 2 and 5, padded to
     * 2:05; 45 gives 0:45; 600 gives 10:00.
     */
    public String formatHoursAndMinutes(int totalMinutes) {
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? "0" + minutes : minutes;
        return (totalMinutes / 60) + ":" + minutes;
    }


    @Override
    public void onClick(View view) {
        // Cancel closes the screen without sending and submit goes through validation. The two
        // new-time fields open the picker, passing 0 for the in-time and 1 for the out-time.
        switch (view.getId()) {
            case R.id.buttonCancel:
                finish();
                break;

            case R.id.buttonSubmit:
                submitApproval();
                break;

            case R.id.txtvwInTimeNew:

                FromTime(0);

                break;

            case R.id.txtvwOutTimeNew:

                FromTime(1);

                break;

        }
    }


    /**
     * Opens the picker in 24-hour mode, preset from the calendar's HOUR_OF_DAY and MINUTE fields. Any
     * exception while building or showing it is printed and the picker is simply not shown.
     */
    public void FromTime(int tp) {

        final Calendar NewCalendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);

        try {

            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, NewCalendar.get(Calendar.HOUR_OF_DAY), NewCalendar.get(Calendar.MINUTE), true);
            timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            timePickerDialog.setTitle("Select Time");
            // Must be stored before show, since onTimeSet reads it to choose the target view.
            timePicker = tp;

            timePickerDialog.show(getSupportFragmentManager(), "Timepickerdialog");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The reason spinner check runs first. An Other/Others reason also needs free text, while any
     * other reason instead needs a type other than the select_type placeholder. The insert runs
     * only when every check passed and a connection is reported.
     */
    private void submitApproval() {
        boolean isValid = validateSpinnerReason();

        Log.i("selectedItem", "***************" + selectedItemText);
        // selectedItemText is set only by the reason spinner listener, so it holds whichever
        // reason was picked last.
        if ("Others".equalsIgnoreCase(selectedItemText) || "Other".equalsIgnoreCase(selectedItemText)) {
            if (!validateOtherReason()) {
                isValid = false;
            }
        } else if (spinnerLeaveType.getSelectedItem().toString().equals(getResources().getString(R.string.select_type))) {
            Toast.makeText(AttendanceRegularizeRequestActivity.this, "Please Select Type", Toast.LENGTH_SHORT).show();
            isValid = false;
        }

        if (isValid) {
            if (android.os.Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(this)) {
                    new AttendanceRegularizeInsertAPI().execute();
                } else {
                    AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                }
            }
        }
    }


    /**
     * Fetches the selectable reasons with a GetReason call and turns their names into the reason
     * spinner's adapter.
     */
    class CheckInOutReason extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // The request is built on the UI thread in onPreExecute, so doInBackground only
            // performs the network call.
            request = new SoapObject("http://tempuri.org/", "GetReason");

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("CmpID");
            propertyInfo.setValue(loginResp.getCmp_ID());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("ReasonType");
            // ReasonType "R" is sent as a fixed value alongside the company id from the login
            // data.
            propertyInfo.setValue("R");
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            Log.i("Reason request", "" + request.toString());

        }

        @Override
        protected String doInBackground(String... strings) {
            String res = "";
            try {
                SoapRequest sr = new SoapRequest();
                // The endpoint is the stored base URL plus AppConstant.URL. Any failure is printed
                // and leaves res empty, and onPostExecute then cannot parse it as JSON.
                res = sr.remotereq(Pref.getString(AttendanceRegularizeRequestActivity.this, PrefKey.MAINURL) +
                        AppConstant.URL, request, "http://tempuri.org/GetReason");
            } catch (Exception e) {
                e.printStackTrace();

            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "Reason result********: " + result);
            try {
                // Status and msg are read from the raw JSON before the Gson mapping, so a false
                // status shows msg without mapping the data list.
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    CheckInOutReasonModel checkInOutReasonModel = gson.fromJson(result, CheckInOutReasonModel.class);
                    if (checkInOutReasonModel.isStatus()) {
                        if (checkInOutReasonModel.isStatus()) {
                            getReasonList.clear();
                            getReasonList.addAll(checkInOutReasonModel.getData());

                            // Only Reason_Name is kept; the adapter holds plain strings, not the
                            // reason objects.
                            String[] roles = new String[getReasonList.size()];
                            for (int i = 0; i < getReasonList.size(); i++) {
                                roles[i] = getReasonList.get(i).getReason_Name();
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(AttendanceRegularizeRequestActivity.this, R.layout.spinner_item_1, roles);
                            adapter.setDropDownViewResource(R.layout.spinner_item);
                            spinnerRegReason.setAdapter(adapter);

                            // The shared progress dialog is dismissed here only on this success
                            // path.
                            customProgressDialog.dismiss();


                        } else {
                            Date date = Calendar.getInstance().getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                            String currentDateandTime = sdf.format(date);
                            AlertUtils.showSimpleAlert(AttendanceRegularizeRequestActivity.this, getResources().getString(R.string.app_name), checkInOutReasonModel.getMsg());
                        }
                    } else {
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                        String currentDateandTime = sdf.format(date);
                        AlertUtils.showSimpleAlert(AttendanceRegularizeRequestActivity.this, getResources().getString(R.string.app_name), checkInOutReasonModel.getMsg());

                    }
                } else {
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                    String currentDateandTime = sdf.format(date);
                    AlertUtils.messageBox(AttendanceRegularizeRequestActivity.this, getResources().getString(R.string.app_name), msg);
                }

            } catch (JSONException e) {
                // An empty or non-JSON result lands here, and the parser message is shown in a box
                // with an empty title.
                e.printStackTrace();
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                String currentDateandTime = sdf.format(date);
                AlertUtils.messageBox(AttendanceRegularizeRequestActivity.this, "", e.getMessage());

            }
        }
    }

    /**
     * Treats selected position 0 as no reason chosen: it shows the error on the spinner, moves
     * focus there and returns false.
     */
    private boolean validateSpinnerReason() {
        if (spinnerRegReason.getSelectedItemPosition() == 0) {
            spinnerRegReason.setError("");
            spinnerRegReason.setError("Please select anyone reason");
            requestFocus(spinnerRegReason);
            return false;
        }
        return true;


    }

    /**
     * An empty free-text reason fails with an error and focus. A non-empty one passes and the
     * field is disabled, so the text sent afterwards cannot change.
     */
    private boolean validateOtherReason() {
        if (edttxtReason.getText().toString().equals("")) {
            edttxtReason.setError("");
            edttxtReason.setError("Please enter some reason");
            requestFocus(edttxtReason);
            return false;
        } else {
            edttxtReason.setEnabled(false);
        }
        return true;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        if (timePicker == 0) {

            txtvwInTimeNew.setText(hourOfDay + ":" + minute);
        } else {

            txtvwOutTimeNew.setText(hourOfDay + ":" + minute);
        }
    }


    /**
     * Builds and posts the AttendanceRegularizeInsert request from the record, the stored
     * month/year/date preferences and the current form. On success it starts EmailAPI with the
     * returned id and shows the server message.
     */
    class AttendanceRegularizeInsertAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            request = new SoapObject("http://tempuri.org/", "AttendanceRegularizeInsert");

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("EmpID");
            propertyInfo.setValue(regularizationDetail.getEmp_Id());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("CmpID");
            propertyInfo.setValue(regularizationDetail.getCmp_ID());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("Month");
            // Month and Year come from preferences, defaulting to 0 when unset; Fordate is read as
            // a stored string.
            propertyInfo.setValue(Pref.getInt(AttendanceRegularizeRequestActivity.this, PrefKey.REGULARIZE_MONTH, 0));
            propertyInfo.setType(Integer.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("Year");
            propertyInfo.setValue(Pref.getInt(AttendanceRegularizeRequestActivity.this, PrefKey.REGULARIZE_YEAR, 0));
            propertyInfo.setType(Integer.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("Fordate");
            propertyInfo.setValue(Pref.getString(AttendanceRegularizeRequestActivity.this, PrefKey.REGULARIZE_FORDATE));
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            String reason = "";
            // A placeholder selection is sent as an empty string rather than its display text.
            if (spinnerRegReason.getSelectedItem().toString().equals(getResources().getString(R.string.select_reason))) {
                reason = "";
            } else {
                reason = spinnerRegReason.getSelectedItem().toString();
            }

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("Reason");
            propertyInfo.setValue(reason);
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            String type = "";
            if (spinnerLeaveType.getSelectedItem().toString().equals(getResources().getString(R.string.select_type))) {
                type = "";
            } else {
                type = spinnerLeaveType.getSelectedItem().toString();
            }

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("HalfFullDay");
            propertyInfo.setValue(type);
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            // Checkbox state is sent as 1 or 0; boxes disabled and unticked in initView cannot be
            // ticked by the user, so they send 0.
            int lateIn = chkboxLateIn.isChecked() ? 1 : 0;
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("CancelLateIn");
            propertyInfo.setValue(lateIn);
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            int earlyOut = chkboxEarlyOut.isChecked() ? 1 : 0;
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("CancelEarlyOut");
            propertyInfo.setValue(earlyOut);
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            // New times are sent exactly as displayed: either the recorded or shift value, or the
            // picker's unpadded H:M text.
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("Intime");
            propertyInfo.setValue(txtvwInTimeNew.getText().toString());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("OutTime");
            propertyInfo.setValue(txtvwOutTimeNew.getText().toString());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            // IsApprove is fixed at "0" for a request raised from this screen.
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("IsApprove");
            propertyInfo.setValue("0");
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            // OtherReason is sent trimmed, whether or not an Other reason was chosen.
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("OtherReason");
            propertyInfo.setValue(edttxtReason.getText().toString().trim());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);


            propertyInfo = new PropertyInfo();
            propertyInfo.setName("IMEINo");
            propertyInfo.setValue(strIMEI);
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);


            Log.i("regularize insert req", "**********" + request.toString());

        }

        @Override
        protected String doInBackground(String... strings) {
            String res = "";
            try {
                SoapRequest sr = new SoapRequest();
                res = sr.remotereq(Pref.getString(AttendanceRegularizeRequestActivity.this, PrefKey.MAINURL) +
                        AppConstant.URL, request, "http://tempuri.org/AttendanceRegularizeInsert");
            } catch (Exception e) {
                e.printStackTrace();

            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismisses the shared dialog before parsing, so it closes even when the result is not
            // JSON.
            customProgressDialog.dismiss();
            Log.i("regularize insert result", "**********" + result.toString());
            try {
                // A non-JSON result, such as the empty string left by a failed call, goes to the
                // catch below.
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    CommonResponse commonResponse = gson.fromJson(result, CommonResponse.class);

                    if (commonResponse.isStatus()) {
                        try {
                            // The data field is expected to hold the new transaction id as text;
                            // if it is missing, the JSONException is printed and transaction_id
                            // keeps its previous value.
                            transaction_id = Integer.parseInt(jsonObject.getString("data"));
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // EmailAPI reads transaction_id in onPreExecute, which runs during execute
                        // on this thread, so it sees the value just parsed.
                        new EmailAPI().execute();
                        AlertUtils.showPositiveDialog(AttendanceRegularizeRequestActivity.this, msg);
                    } else {
                        Toast.makeText(AttendanceRegularizeRequestActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A false top-level status shows msg under a fixed title, whereas a true
                    // status with a false mapped status shows a long toast instead.
                    AlertUtils.messageBox(AttendanceRegularizeRequestActivity.this, "Payroll", msg);
                }


            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(AttendanceRegularizeRequestActivity.this, "", e.getMessage());
            }
        }
    }


    /**
     * Fire-and-forget SentEmail call for the saved transaction; it shows no dialog and only parses
     * its result, never acting on it.
     */
    class EmailAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            request = new SoapObject("http://tempuri.org/", "SentEmail");

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("TranID");
            propertyInfo.setValue(transaction_id);
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("EmailType");
            propertyInfo.setValue("Attendance Regularization");
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            Log.i("SentEmail params", "" + request.toString());

        }

        @Override
        protected String doInBackground(String... strings) {
            Log.i("URL", Pref.getString(AttendanceRegularizeRequestActivity.this, PrefKey.MAINURL) + "/Email_Webservice.asmx");
            String res = "";
            try {
                Log.i("request", request.toString());
                Log.i("AppConstant.SOAP_ACTION", "http://tempuri.org/SentEmail");
                SoapRequest sr = new SoapRequest();
                // Unlike the other calls, the endpoint is the base URL plus a fixed email service
                // path rather than AppConstant.URL.
                res = sr.remotereq(Pref.getString(AttendanceRegularizeRequestActivity.this, PrefKey.MAINURL) +
                        "/Email_Webservice.asmx", request, "http://tempuri.org/SentEmail");
            } catch (Exception e) {
                e.printStackTrace();

            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "SentEmail Result: " + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonObject.getBoolean("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Asks the server about the Attendance Regularization scheme for this employee and company,
     * with ID 0. A false status shows a blocking dialog whose OK closes this screen.
     */
    public class CheckShemeAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "CheckScheme");

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("EmpID");
            propertyInfo.setValue(regularizationDetail.getEmp_Id());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("CmpID");
            propertyInfo.setValue(regularizationDetail.getCmp_ID());
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("SchemType");
            propertyInfo.setValue("Attendance Regularization");
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            propertyInfo = new PropertyInfo();
            propertyInfo.setName("ID");
            propertyInfo.setValue(0);
            propertyInfo.setType(String.class);
            request.addProperty(propertyInfo);

            Log.i("check schem params", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String res = "";
            try {
                SoapRequest sr = new SoapRequest();
                res = sr.remotereq(Pref.getString(AttendanceRegularizeRequestActivity.this, PrefKey.MAINURL)
                        + AppConstant.URL, request, "http://tempuri.org/CheckScheme");
                Log.e("tag", "the result"+res);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "Scheme type: " + result);
            // The literal anyType{} reply is treated as no answer: all handling is skipped and the
            // screen stays open.
            if (!(result.equals("anyType{}"))) {
                Log.d("TAG", "in ifScheme type");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    String msg = jsonObject.getString("msg");

                    Gson gson = new GsonBuilder().create();
                    CommonResponse commonResponse = gson.fromJson(result, CommonResponse.class);
                    if(!commonResponse.isStatus()){

                        // Not cancelable by back or by an outside touch, so OK and its finish call
                        // are the only way out.
                        final AlertDialog alertDialog = new AlertDialog.Builder(AttendanceRegularizeRequestActivity.this).create();
                        alertDialog.setTitle("");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage(msg);
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                alertDialog.dismiss();
                                finish();
                            }
                        });
                        alertDialog.show();


                    }

                } catch (JSONException e) {
                    // A non-JSON reply is swallowed here and the screen stays usable.
                    e.getStackTrace();
                }
            }
        }
    }

}
