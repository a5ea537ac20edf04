/*
 * Collects a request from the user in three parts: a department from a fixed list, a reason loaded
 * from the server, and free-text details limited by a 0 to 200 character watcher. onCreate builds
 * the view and wires the listeners, then starts RequestReasonAPI, whose onPostExecute fills the
 * reason spinner. Pressing send runs all three validators and maps the department label to an
 * integer code. It passes that code, the grievanceType field and the details text to
 * GrievanceContactsList as intent extras. It then finishes this screen, so the recipient list
 * returns to whatever screen came before.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.PostRequestReasonAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.ReasonModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CharacterCountErrorWatcher;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StringUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GrievanceActivity extends BaseActivity {
    private EditText edttxtGrievanceDetails;
    LoginResp.DataBean loginResp;
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    MaterialSpinner spinnerGrievanceTypes, spinnerPersonType;
    /**
     * Holds the label of the last checked radio button and stays empty until one is checked;
     * selectDepartment treats the empty string as no department chosen.
     */
    private String radioButtonStr = "";
    private RadioGroup radioGroup;
    private Button btnSendTo;
    /**
     * deparmentType is assigned only by the department spinner listener; the send handler reads it
     * after the validators have passed.
     */
    private String grievanceType, deparmentType;
    private TextInputLayout grievanceDetail;
    private PostRequestReasonAdapter postRequestReasonAdapter;
    /**
     * Backing list for the reason spinner; each successful GetReason reply clears it and refills
     * it in place.
     */
    private ArrayList<ReasonModel.DataBean> reasonList = new ArrayList<>();
    CustomProgressDialog customProgressDialog;
    /**
     * Order matters: the spinner listener indexes this array by position, and the send handler
     * maps each label back to a code by its text.
     */
    String[] departmentTypes = {"Account","HR","Travel HelpDesk","IT","Other"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grievance_activity);
        setToolBar("Request Application");
        initView();
    }

    private void initView() {
        grievanceDetail = findViewById(R.id.input_layout_GrievanceDetail);
        spinnerGrievanceTypes = (MaterialSpinner) findViewById(R.id.spinnerGrievanceType);
        spinnerPersonType = (MaterialSpinner) findViewById(R.id.spinnerPersonType);
        btnSendTo = findViewById(R.id.buttonSend);
        edttxtGrievanceDetails = findViewById(R.id.edttxtGrievanceDetail);
        customProgressDialog = new CustomProgressDialog(GrievanceActivity.this);
        radioGroup = findViewById(R.id.radioGroup);
        // Starts with nothing checked, so radioButtonStr stays empty until the user picks a
        // button.
        radioGroup.clearCheck();
        // The cached login data supplies the company id for the GetReason request, so it must be
        // set before RequestReasonAPI runs.
        loginResp = getUSerData();
        employeeDetailResponseModel = getEmployeeData();

        grievanceDetail.getEditText().addTextChangedListener(new CharacterCountErrorWatcher(grievanceDetail, 0, 200));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When the group is cleared, checkedId is -1 and the lookup finds no view, so both
                // conditions are tested before the label is read.
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null && checkedId > -1) {
                    radioButtonStr = checkedRadioButton.getText().toString();
                }
            }
        });

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, departmentTypes);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPersonType.setAdapter(aa);

        spinnerPersonType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only -1 is filtered out; any other position is used directly as an index into
                // departmentTypes.
                if (position != -1) {
                    deparmentType = departmentTypes[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // The reason list is fetched only when the strict-mode check passes and a connection is
        // present. Otherwise the reason spinner never gets an adapter, its selected position stays
        // at -1, and validateSelectRequestType fails on every send.
        if (checkCurSDKWithStrickMode()) {
            if (InternetUtils.isInternetIsConnected(GrievanceActivity.this)) {
                new RequestReasonAPI().execute();
            } else {
                AlertUtils.showSimpleAlert(GrievanceActivity.this, getResources().getString(R.string.app_name),
                        getResources().getString(R.string.e_no_internet));
            }
        }

        btnSendTo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // every validator runs so that all field errors are shown at once
                Boolean isValid = true;
                // isValid becomes false on the first failing check, and each later check can only
                // keep it false. For example, department set, reason missing and details filled
                // gives true, then false, then false.
                isValid = validateSelectDepartmentType() ? true : false;
                isValid = validateSelectRequestType() ? isValid : false;
                isValid = validateRequestDetails() ? isValid : false;


                if (isValid) {

                    // Maps the label to the code sent later as Request_Type, ignoring case:
                    // Account 0, HR 1, Travel HelpDesk 2, IT 3, Other 4. Any other text falls back
                    // to 0.
                    int personType = -1;
                    Intent intent = new Intent(GrievanceActivity.this, GrievanceContactsList.class);
                    if (deparmentType.equalsIgnoreCase("Account")){
                        personType = 0;
                        intent.putExtra("request_Type", personType);
                    }else if (deparmentType.equalsIgnoreCase("HR")){
                        personType = 1;
                        intent.putExtra("request_Type", personType);
                    }else if (deparmentType.equalsIgnoreCase("Travel HelpDesk")){
                        personType = 2;
                        intent.putExtra("request_Type", personType);
                    }else if (deparmentType.equalsIgnoreCase("IT")){
                        personType = 3;
                        intent.putExtra("request_Type", personType);
                    }else if (deparmentType.equalsIgnoreCase("Other")){
                        personType = 4;
                        intent.putExtra("request_Type", personType);
                    }else {
                        personType = 0;
                        intent.putExtra("request_Type", personType);
                    }
                    grievanceType = reasonList.get(spinnerGrievanceTypes.getSelectedItemPosition() - 1).getReason_Name();
                    intent.putExtra("grievance_Type", ""+grievanceType);
                    intent.putExtra("request_Details", "" + edttxtGrievanceDetails.getText().toString());
                    startActivity(intent);
                    // Finishing here drops this screen from the back stack, so leaving the
                    // recipient list does not return to the form.
                    GrievanceActivity.this.finish();
                }

            }

        });
    }

    /**
     * Any selected position of 0 or less counts as not chosen; a spinner without an adapter
     * reports -1 and also fails.
     */
    private boolean validateSelectRequestType() {
        if (spinnerGrievanceTypes.getSelectedItemPosition() <= 0) {
            spinnerGrievanceTypes.setError("");
            spinnerGrievanceTypes.setError(getString(R.string.err_select_requesttype));
            requestFocus(spinnerGrievanceTypes);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same position rule as the reason check, applied to the department spinner.
     */
    private boolean validateSelectDepartmentType() {
        if (spinnerPersonType.getSelectedItemPosition() <= 0) {
            spinnerPersonType.setError("");
            spinnerPersonType.setError(getString(R.string.err_select_depttype));
            requestFocus(spinnerPersonType);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateRequestDetails() {
        // The text is trimmed before the empty test, so whitespace-only details fail. On success
        // the error display is switched off, which the two spinner validators do not do.
        if (StringUtils.isEmpty(edttxtGrievanceDetails.getText().toString().trim())) {
            grievanceDetail.setError("");
            grievanceDetail.setError(getString(R.string.err_requestDetail));
            requestFocus(edttxtGrievanceDetails);
            return false;
        } else {
            grievanceDetail.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Reports whether a radio button has been checked by testing radioButtonStr, and shows a short
     * toast when none has.
     */
    private boolean selectDepartment() {
        if (radioButtonStr.equalsIgnoreCase("")) {
            Toast.makeText(GrievanceActivity.this, "Please select Department", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fetches the request reasons. onPreExecute builds the SOAP body on the UI thread, and
     * doInBackground posts it through the request field. onPostExecute parses the JSON reply and
     * installs a new adapter on the reason spinner.
     */
    class RequestReasonAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // GetReason takes two string properties: the company id from the login data and the
            // fixed reason type HD.
            request = new SoapObject("http://tempuri.org/", "GetReason");

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            CmpID.setValue(loginResp.getCmp_ID());
            CmpID.setType(String.class);
            request.addProperty(CmpID);

            PropertyInfo ReasonTypeID = new PropertyInfo();
            ReasonTypeID.setName("ReasonType");
            ReasonTypeID.setValue("HD");
            ReasonTypeID.setType(String.class);
            request.addProperty(ReasonTypeID);
            Log.i("Reason request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... arg0) {
            String str = "";
            try {
                // The endpoint is the stored main URL joined with AppConstant.URL. Any exception
                // is printed and leaves str empty, which then makes the JSONObject parse in
                // onPostExecute throw and show the exception text.
                str = new SoapRequest().remotereq(Pref.getString(GrievanceActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetReason");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "Reason result********: " + result);


            try {
                // The reply is read with org.json first, so a false status can show the server msg
                // without mapping the full model. getBoolean and getString throw JSONException
                // when a key is missing, which sends control to the catch.
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");

                if (status) {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    // The reply is mapped to ReasonModel with Gson only after the raw status is
                    // true.
                    ReasonModel reasonModel = gson.fromJson(result, ReasonModel.class);

                    if (reasonModel.isStatus()) {


                        if (reasonModel.isStatus()) {
                            // Clearing before addAll means a repeated load replaces the reasons
                            // instead of appending duplicates; a fresh adapter is then set on the
                            // spinner.
                            reasonList.clear();
                            reasonList.addAll(reasonModel.getData());

                            postRequestReasonAdapter = new PostRequestReasonAdapter
                                    (GrievanceActivity.this, android.R.layout.simple_spinner_item, reasonList);
                            postRequestReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerGrievanceTypes.setAdapter(postRequestReasonAdapter);
                            customProgressDialog.dismiss();
                        } else {
                            AlertUtils.showSimpleAlert(GrievanceActivity.this, getResources().getString(R.string.app_name),
                                    reasonModel.getMsg());

                        }
                    } else {

                        AlertUtils.showSimpleAlert(GrievanceActivity.this, getResources().getString(R.string.app_name),
                                reasonModel.getMsg());
                    }

                } else {
                    AlertUtils.messageBox(GrievanceActivity.this, getResources().getString(R.string.app_name), msg);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures, including an empty reply, show the exception message in a box
                // with an empty title.
                AlertUtils.messageBox(GrievanceActivity.this, "", e.getMessage());
            }


        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
