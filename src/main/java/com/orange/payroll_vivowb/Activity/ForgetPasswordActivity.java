/*
 * Asks the server for a password-reset code for the entered login ID and, on success, opens the
 * code-entry screen. submitForm validates the field, checks connectivity and starts
 * ForgotPasswordAPI. That task builds a LoginCheck SOAP request from strUsername in onPreExecute,
 * posts it to the stored main URL in doInBackground, and parses the JSON reply in onPostExecute. A
 * true status stores the returned user data in preferences and passes the reply message to
 * ForgotPasswordOtpActivity as the "otp" extra; otherwise the server's msg appears in a dialog.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener{
    TextView TxtViewBack;
    Button btnForgotPassword;
    EditText editTextEmail;
    TextInputLayout textInputLayoutEmail;
    CustomProgressDialog customProgressDialog;
    /**
     * Trimmed login ID, captured just before the task starts and read by the task in onPreExecute.
     */
    String strUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        customProgressDialog=new CustomProgressDialog(this);
        editTextEmail=(EditText)findViewById(R.id.input_email);
        btnForgotPassword=(Button)findViewById(R.id.forgotpasswordBtn);
        TxtViewBack=(TextView)findViewById(R.id.TxtViewBack);

        TxtViewBack.setOnClickListener(this);
        btnForgotPassword.setOnClickListener(this);
    }

    /*
    validating form inputs
    */

    private boolean validateEmail() {
        // Whitespace-only input counts as empty because the text is trimmed before the check.
        if (StringUtils.isEmpty(editTextEmail.getText().toString().trim())) {
            editTextEmail.setError(getString(R.string.e_empty_login_id));
            requestFocus(editTextEmail);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.forgotpasswordBtn:
                submitForm();
                break;
            case R.id.TxtViewBack:
                // Starts a new LoginActivity without finishing this one.
                startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
                break;
        }
    }

    private void submitForm() {
        boolean valid = true;

        if (!validateEmail())
            valid = false;

        if (valid) {
            // On API level 8 or lower, a valid form does nothing.
            if (Build.VERSION.SDK_INT > 8) {

                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                // Lifts StrictMode thread checks for the main thread.
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(this)) {
                    strUsername = editTextEmail.getText().toString().trim();
                    new ForgotPasswordAPI().execute();
                } else {
                    AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                }


            }
        }

    }

    class ForgotPasswordAPI extends AsyncTask<String, String, String>{
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // Uses the same LoginCheck operation as a login, sent with the user name and empty
            // Password, IMEINo and DeviceID values.
            request = new SoapObject("http://tempuri.org/", "LoginCheck");
            PropertyInfo propertyUserNAme = new PropertyInfo();
            propertyUserNAme.setName("UserName");
            propertyUserNAme.setValue(strUsername);
            propertyUserNAme.setType(String.class);
            request.addProperty(propertyUserNAme);

            PropertyInfo propertyPwd = new PropertyInfo();
            propertyPwd.setName("Password");
            propertyPwd.setValue("");
            propertyPwd.setType(String.class);
            request.addProperty(propertyPwd);

            PropertyInfo propertyImeiNo = new PropertyInfo();
            propertyImeiNo.setName("IMEINo");
            propertyImeiNo.setValue("");
            propertyImeiNo.setType(String.class);
            request.addProperty(propertyImeiNo);

            PropertyInfo propertyDeviceID = new PropertyInfo();
            propertyDeviceID.setName("DeviceID");
            propertyDeviceID.setValue("");
            propertyDeviceID.setType(String.class);
            request.addProperty(propertyDeviceID);

            Log.i("forgotPwd request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays empty if the call throws. The empty string then fails JSON parsing in
            // onPostExecute, which shows the exception message instead.
            String strResponse="";
            try{
                String url = Pref.getString(ForgetPasswordActivity.this, PrefKey.MAINURL);
                // The endpoint is the main URL from preferences with AppConstant.URL appended, and
                // the last argument is the SOAP action.
                strResponse = new SoapRequest().remotereq(url + AppConstant.URL, request, "http://tempuri.org/LoginCheck");
                Log.d("TAG", "Main URl "+url + AppConstant.URL);

            }catch (Exception e){
                e.printStackTrace();
            }
            return strResponse;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAG", "forgotPwd result***********: " + s);

            try {
                // status is read from the raw JSON first, so a reply without that key throws
                // JSONException and ends in the error dialog.
                JSONObject json = new JSONObject(s);
                if(json.getBoolean("status"))
                {
                    Gson gson = new GsonBuilder().create();
                    LoginResp loginResp=gson.fromJson(s, LoginResp.class);
                    if (loginResp.isStatus()) {
                        // The returned data object is saved under PrefKey.UserData before the
                        // screen moves on.
                        Pref.setCustomObject(activity, PrefKey.UserData,loginResp.getData());
                        Intent i = new Intent(ForgetPasswordActivity.this, ForgotPasswordOtpActivity.class);
                        // The reply's msg is passed on as the expected code, and
                        // ForgotPasswordOtpActivity reads it from the "otp" extra.
                        i.putExtra("otp", "" + loginResp.getMsg());
                        startActivity(i);
                        customProgressDialog.dismiss();

                    }
                }
                else
                {
                    AlertUtils.messageBox(ForgetPasswordActivity.this, getResources().getString(R.string.app_name), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The title is empty here, unlike the dialog for a server-side failure.
                AlertUtils.messageBox(ForgetPasswordActivity.this, "", e.getMessage());
            }
        }
    }
}
