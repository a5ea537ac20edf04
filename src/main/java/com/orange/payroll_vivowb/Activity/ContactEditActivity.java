/*
 * Lets the user edit mobile number, landline and personal email, then sends them to the SOAP
 * UpdateEmployeeDetails operation. The request also carries the user's employee and company IDs
 * and the stored address fields. initView fills the form from cached employee data. Submit checks
 * connectivity and the email, then runs an AsyncTask that builds the request on the UI thread,
 * calls the service off it and shows the JSON reply's message. On success the screen closes. The
 * file also holds a file-pick result handler and a static deflate helper.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
import com.orange.payroll_vivowb.Utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.Deflater;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ContactEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These three fields are trimmed before sending; the address values come from
     * employeeDetailDataBean, not from the form.
     */
    EditText input_MobileNo, input_LandLine, input_email;
    TextInputLayout input_layout_MobileNo, input_layout_LandLine, input_layout_email;
    Button buttonUpdate,buttonCancel;
    CustomProgressDialog customProgressDialog;
    /**
     * Cached employee record from BaseActivity, read in initView; it supplies the starting field
     * text and the address, city, pincode and state sent with the update.
     */
    private EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    LoginResp.DataBean loginResp;
    private Button btnBrowse;
    private TextView txtvwFilename;
    String selectedPath = "";
    ProgressUtils progressUtils;

    //code for file select
    int PICKFILE_RESULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactedit);
        setToolBar("Edit Profile");
        initView();
    }

    public void initView() {
        // Both records must be loaded before the setText calls below, which read from
        // employeeDetailDataBean.
        loginResp = getUSerData();
        employeeDetailDataBean = getEmployeeData();

        progressUtils = new ProgressUtils(this);
        customProgressDialog = new CustomProgressDialog(this);
        txtvwFilename = (TextView) findViewById(R.id.txtvwFileName);
        btnBrowse = (Button) findViewById(R.id.btnBrowse);
        input_MobileNo = (EditText) findViewById(R.id.input_mobileno);
        input_layout_MobileNo = (TextInputLayout) findViewById(R.id.input_layout_mobileno);
        input_LandLine = (EditText) findViewById(R.id.input_landline);
        input_layout_LandLine = (TextInputLayout) findViewById(R.id.input_layout_landline);
        input_email = (EditText) findViewById(R.id.input_perEmail);
        input_layout_email = (TextInputLayout) findViewById(R.id.input_layout_perEmail);
        buttonCancel=(Button)findViewById(R.id.buttonCancel);
        buttonUpdate = (Button) findViewById(R.id.buttonSubmit);

        // The form starts with the stored values, so an untouched field is sent back as it was,
        // only trimmed.
        input_MobileNo.setText(employeeDetailDataBean.getMobile_No());
        input_LandLine.setText(employeeDetailDataBean.getHome_Tel_no());
        input_email.setText(employeeDetailDataBean.getOther_Email());


        buttonUpdate.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        btnBrowse.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                finish();
                break;
            case R.id.buttonSubmit:
                // On API level 8 or lower, Submit does nothing. Connectivity is checked before the
                // email, so with no connection the alert appears even when the email is invalid.
                if (android.os.Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    if (InternetUtils.isInternetIsConnected(this)) {
                        if (validateEmail()) {
                            // A fresh task is created on each submit, since an AsyncTask can run
                            // only once.
                            new EmployeeDetailUpdateAPI().execute();
                        }
                    } else {
                        AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICKFILE_RESULT_CODE) {
            Uri uri = data.getData();
            BufferedReader br = null;
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                br = new BufferedReader(new InputStreamReader(inputStream));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // br stays null if openInputStream throws FileNotFoundException, so the close is
                // skipped in that case.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Deflates data with the default zlib level and returns the compressed bytes. finish() is
     * called before the loop so that deflate drains all output, each pass writing up to 1024 bytes
     * until finished() is true. Sizes are logged in whole kilobytes by integer division: 1500
     * input bytes logs 1 Kb, and anything under 1024 bytes logs 0 Kb.
     */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater();
        deflater.setInput(data);

        // This is a capacity hint only; the stream grows when output is larger than input, as it
        // can be for tiny or incompressible data.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

        deflater.finish();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            outputStream.write(buffer, 0, count);
        }
        outputStream.close();
        byte[] output = outputStream.toByteArray();

        Log.d("Original: ", data.length / 1024 + " Kb");
        Log.d("Compressed: ", output.length / 1024 + " Kb");
        return output;
    }

    /**
     * The empty check uses trimmed text, while the format check gets the raw text; the request
     * later sends the trimmed value. On an empty field focus goes to the layout, on a bad format
     * to the EditText, and a pass clears the layout's error.
     */
    private boolean validateEmail() {
        if (StringUtils.isEmpty(input_email.getText().toString().trim())) {
            input_layout_email.setError(getString(R.string.e_empty_email));
            requestFocus(input_layout_email);
            return false;
        } else {
            if (StringUtils.isEmailInValid(input_email.getText().toString())) {
                input_layout_email.setError(getString(R.string.e_valid_email));
                requestFocus(input_email);
                return false;
            } else {
                input_layout_email.setErrorEnabled(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves the same as Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * error holds any exception thrown by doInBackground, so onPostExecute can show it instead of
     * parsing the empty result.
     */
    class EmployeeDetailUpdateAPI extends AsyncTask<String, String, String> {

        SoapObject request;
        Exception error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "UpdateEmployeeDetails");
            PropertyInfo prop = new PropertyInfo();
            prop.setName("EmpID");
            prop.setValue(loginResp.getEmp_ID());
            prop.setType(String.class);
            request.addProperty(prop);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            CmpID.setValue(loginResp.getCmp_ID());
            CmpID.setType(String.class);
            request.addProperty(CmpID);

            // Address, city, pincode and state cannot be edited here; they are taken unchanged
            // from the cached record.
            PropertyInfo AddressProp = new PropertyInfo();
            AddressProp.setName("Address");
            AddressProp.setValue(employeeDetailDataBean.getStreet_1());
            AddressProp.setType(String.class);
            request.addProperty(AddressProp);

            PropertyInfo City = new PropertyInfo();
            City.setName("City");
            City.setValue(employeeDetailDataBean.getCity());
            City.setType(String.class);
            request.addProperty(City);

            PropertyInfo Pincode = new PropertyInfo();
            Pincode.setName("Pincode");
            Pincode.setValue(employeeDetailDataBean.getZip_code());
            Pincode.setType(String.class);
            request.addProperty(Pincode);

            PropertyInfo State = new PropertyInfo();
            State.setName("State");
            State.setValue(employeeDetailDataBean.getState());
            State.setType(String.class);
            request.addProperty(State);

            PropertyInfo PhoneNo = new PropertyInfo();
            PhoneNo.setName("PhoneNo");
            // Field text is read on the UI thread when the task starts, so edits made while the
            // call runs are not sent.
            PhoneNo.setValue(input_LandLine.getText().toString().trim());
            PhoneNo.setType(String.class);
            request.addProperty(PhoneNo);

            PropertyInfo MobileNo = new PropertyInfo();
            MobileNo.setName("MobileNo");
            MobileNo.setValue(input_MobileNo.getText().toString().trim());
            MobileNo.setType(String.class);
            request.addProperty(MobileNo);

            PropertyInfo email = new PropertyInfo();
            email.setName("Email");
            email.setValue(input_email.getText().toString().trim());
            email.setType(String.class);
            request.addProperty(email);

        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {

                SoapRequest soapRequest = new SoapRequest();
                // Uses the same endpoint form as the other SOAP calls: the MAINURL preference plus
                // AppConstant.URL, with the operation chosen by the SOAP action.
                String request_url = Pref.getString(ContactEditActivity.this, PrefKey.MAINURL) + AppConstant.URL;
                result = soapRequest.remotereq(request_url, request, "http://tempuri.org/UpdateEmployeeDetails");
            } catch (Exception ex) {
                ex.printStackTrace();
                error = ex;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            // On a failed call, shows the exception's message, or its toString when the message is
            // null, and skips parsing.
            if (error != null) {
                AlertUtils.messageBox(ContactEditActivity.this, getResources().getString(R.string.app_name), error.getMessage() != null ? error.getMessage() : error.toString());
                return;
            }
            try {
                // A reply missing status or msg throws JSONException, and that message is shown
                // with an empty title.
                JSONObject responseObj = new JSONObject(result);
                boolean status = responseObj.getBoolean("status");
                String msg = responseObj.getString("msg");

                if (status) {
                    final CommonResponse commonResponse = new GsonBuilder().create().fromJson(result, CommonResponse.class);
                    // On success, a toast is shown and the screen closes; otherwise the same toast
                    // appears and the form stays open for another try.
                    if (commonResponse.isStatus()) {
                        Toast.makeText(ContactEditActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(ContactEditActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // When status is false, the server's msg appears in a dialog and the form
                    // stays open.
                    AlertUtils.messageBox(ContactEditActivity.this, getResources().getString(R.string.app_name), msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ContactEditActivity.this, "", e.getMessage());
            }
        }
    }


}
