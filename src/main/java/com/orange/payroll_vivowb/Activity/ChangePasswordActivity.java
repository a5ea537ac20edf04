/*
 * Lets a logged-in employee change their password. The screen takes the current password, a new
 * password and a confirmation, and checks them in two stages. The first stage covers blank fields,
 * spaces and a mismatch. The second applies the employee's password policy, but only when that
 * policy is switched on. Once both stages pass, a SOAP "ChangePassword" call runs in an AsyncTask.
 * On success the stored login flag is cleared and the user is sent back to LoginActivity. Both the
 * employee policy data and the login data are read in onCreate, and the Update button handler and
 * the request builder depend on them being there.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
import com.orange.payroll_vivowb.Utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Screen controller: it handles the button click itself and owns the nested task that performs the
 * network call.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    EditText edttxtCurrentPassword;
    EditText edttxtChangePassword;
    EditText edttxtConfirmPassword;
    ProgressUtils progressUtils;
    /**
     * Login session data read once in onCreate; the SOAP request takes its LoginID and CmpID
     * values from here.
     */
    LoginResp.DataBean loginResp;
    TextInputLayout txtInputLayoutCurrentPwd, txtInputLayoutChangePwd, txtInputLayoutConfirmPwd;
    /**
     * Employee record whose fields drive the policy checks. getPasswordEnableValidation turns the
     * policy on, getMinChar gives the minimum length, and the upper, lower, digit and special
     * getters require a character class only when they equal 1.
     */
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    Button btnUpdate;

    /**
     * Binds the views before the click listener is attached. It then reads the employee and login
     * records; both must be non-null by the time the user presses Update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        setToolBar("Change Password");
        progressUtils = new ProgressUtils(this);
        employeeDetailDataBean = getEmployeeData();
        txtInputLayoutCurrentPwd = (TextInputLayout) findViewById(R.id.input_layout_current_password);
        txtInputLayoutChangePwd = (TextInputLayout) findViewById(R.id.input_layout_changePassword);
        txtInputLayoutConfirmPwd = (TextInputLayout) findViewById(R.id.input_layout_confirmPassword);
        edttxtCurrentPassword = (EditText) findViewById(R.id.input_current_password);
        edttxtChangePassword = (EditText) findViewById(R.id.input_changePassword);
        edttxtConfirmPassword = (EditText) findViewById(R.id.input_confirmPassword);
        btnUpdate = (Button) findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(this);

        loginResp = getUSerData();
    }

    /**
     * Treats the toolbar's home arrow as a back press; every other menu item is passed to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Only the Update button is routed here; a click from any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpdate:
                submitChangePassword();
                break;
        }
    }

    private boolean validateCurrentPassword() {
        if (StringUtils.isEmpty(edttxtCurrentPassword.getText().toString().trim())) {
            txtInputLayoutCurrentPwd.setError("");
            String error = getString(R.string.e_empty_pass);
            txtInputLayoutCurrentPwd.setError(error);
            requestFocus(edttxtCurrentPassword);
            return false;
        } else if (StringUtils.isPasswordInValid(edttxtCurrentPassword.getText().toString().trim())) {
            txtInputLayoutCurrentPwd.setError("");
            String error = getString(R.string.e_valid_pass);
            txtInputLayoutCurrentPwd.setError(error);
            requestFocus(edttxtCurrentPassword);
            return false;
        } else {
            if (StringUtils.isContentSpace(edttxtCurrentPassword)) {
                txtInputLayoutCurrentPwd.setError(getString(R.string.e_msg_password_cont_space));
                return false;
            }
            txtInputLayoutCurrentPwd.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Checks the new-password field against the employee policy. The checks run in a fixed order,
     * length first and then uppercase, lowercase, digit and special character, and the first one
     * that fails wins. Only one message is therefore shown at a time. Example: with getMinChar() =
     * 8 and getUpperChar() = 1, "abc" fails the length rule and shows "at least 8 characters";
     * "abcdefgh" passes that rule and then fails on uppercase.
     */
    private boolean validateChangePassword1() {

        // The text is not trimmed here, so leading or trailing characters count toward the minimum
        // length.
        if (!StringUtils.isAtleastNumChars(edttxtChangePassword.getText().toString(), employeeDetailDataBean.getMinChar())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast " + employeeDetailDataBean.getMinChar() + " characters");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getUpperChar() == 1 && !StringUtils.isUpperCase(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one Uppercase character");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getLowerChar() == 1 && !StringUtils.isLowerCase(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one Lowercase character");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getISDigit() == 1 && !StringUtils.isDigit(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one digit");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getSpecialChar() == 1 && !StringUtils.hasSpecialChars(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one special character");
            requestFocus(edttxtChangePassword);
            return false;
        } else
            txtInputLayoutChangePwd.setErrorEnabled(false);
        return true;
    }

    private boolean validateChangePassword() {
        if (!StringUtils.isAtleastNumChars(edttxtChangePassword.getText().toString(), employeeDetailDataBean.getMinChar())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast " + employeeDetailDataBean.getMinChar() + " characters");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (!StringUtils.isUpperCase(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one Uppercase character");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (!StringUtils.isLowerCase(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one Lowercase character");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (!StringUtils.isDigit(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one digit");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (!StringUtils.hasSpecialChars(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one special character");
            requestFocus(edttxtChangePassword);
            return false;
        } else
            txtInputLayoutChangePwd.setErrorEnabled(false);
        return true;
    }

    /**
     * Compares the confirmation with the new password exactly: case-sensitive and untrimmed.
     * "Abc1" and "abc1" do not match.
     */
    private boolean validateBothPassword() {
        if(!edttxtConfirmPassword.getText().toString().equals(edttxtChangePassword.getText().toString())) {
            txtInputLayoutConfirmPwd.setError("");
            txtInputLayoutConfirmPwd.setError("Change password and confirmation password do not match.");
            requestFocus(edttxtConfirmPassword);
            return false;
        } else
            txtInputLayoutConfirmPwd.setErrorEnabled(false);
        return true;
    }

    private boolean validateConfirmPassword1() {

        if (!StringUtils.isAtleastNumChars(edttxtChangePassword.getText().toString(), employeeDetailDataBean.getMinChar())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast " + employeeDetailDataBean.getMinChar() + " characters");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getUpperChar() == 1 && !StringUtils.isUpperCase(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one Uppercase character");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getLowerChar() == 1 && !StringUtils.isLowerCase(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one Lowercase character");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getISDigit() == 1 && !StringUtils.isDigit(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one digit");
            requestFocus(edttxtChangePassword);
            return false;
        } else if (employeeDetailDataBean.getSpecialChar() == 1 && !StringUtils.hasSpecialChars(edttxtChangePassword.getText().toString())) {
            txtInputLayoutChangePwd.setError("");
            txtInputLayoutChangePwd.setError("Password should contain atleast one special character");
            requestFocus(edttxtChangePassword);
            return false;
        } else
            txtInputLayoutChangePwd.setErrorEnabled(false);
        return true;
    }

    private boolean validateConfirmPassword() {
        if (!StringUtils.isAtleastNumChars(edttxtConfirmPassword.getText().toString(), employeeDetailDataBean.getMinChar())) {
            txtInputLayoutConfirmPwd.setError("");
            txtInputLayoutConfirmPwd.setError("Password should contain atleast " + employeeDetailDataBean.getMinChar() + " characters");
            requestFocus(edttxtConfirmPassword);
            return false;
        } else if (!StringUtils.isUpperCase(edttxtConfirmPassword.getText().toString())) {
            txtInputLayoutConfirmPwd.setError("");
            txtInputLayoutConfirmPwd.setError("Password should contain atleast one Uppercase character");
            requestFocus(edttxtConfirmPassword);
            return false;
        } else if (!StringUtils.isLowerCase(edttxtConfirmPassword.getText().toString())) {
            txtInputLayoutConfirmPwd.setError("");
            txtInputLayoutConfirmPwd.setError("Password should contain atleast one Lowercase character");
            requestFocus(edttxtConfirmPassword);
            return false;
        } else if (!StringUtils.isDigit(edttxtConfirmPassword.getText().toString())) {
            txtInputLayoutConfirmPwd.setError("");
            txtInputLayoutConfirmPwd.setError("Password should contain atleast one digit");
            requestFocus(edttxtConfirmPassword);
            return false;
        } else if (!StringUtils.hasSpecialChars(edttxtConfirmPassword.getText().toString())) {
            txtInputLayoutConfirmPwd.setError("");
            txtInputLayoutConfirmPwd.setError("Password should contain atleast one special character");
            requestFocus(edttxtConfirmPassword);
            return false;
        } else
            txtInputLayoutConfirmPwd.setErrorEnabled(false);
        return true;
    }

    /**
     * Drives validation and the call. All three basic checks run without short-circuiting so each
     * field shows its own error at once. The policy or match stage runs only if all three pass,
     * and the network task starts only if that stage passes too.
     */
    private void submitChangePassword() {
        boolean isError = false;

        // The result is stored in a flag instead of returning early. A blank current password
        // therefore does not hide errors on the other two fields.
        boolean validate = validateCurrentPasswordNew();
        if (!validate) isError = true;

        validate = validateChangePasswordNew();
        if (!validate) isError = true;

        validate = validateConfirmPasswordNew();
        if (!validate) isError = true;

        if(!isError) {
            // When the policy is on, the new password is held to the employee's rules; otherwise
            // only the match check below is applied.
            if (employeeDetailDataBean.getPasswordEnableValidation() == 1) {
                // The policy rules are checked when a minimum length or any character-class rule
                // is set.
                if (employeeDetailDataBean.getMinChar() != 0 || employeeDetailDataBean.getUpperChar() == 1
                        || employeeDetailDataBean.getLowerChar() == 1 || employeeDetailDataBean.getISDigit() == 1
                        || employeeDetailDataBean.getSpecialChar() == 1) {
                    validate = validateChangePassword1();
                    if (!validate) isError = true;

                    validate = validateConfirmPassword1();
                    if (!validate) isError = true;
                }
            } else {
                // This branch repeats the match check already made by validateConfirmPasswordNew.
                // Since that check passed, this one passes as well.
                validate = validateBothPassword();
                if (!validate) isError = true;
            }

            if (!isError) {
                // The task is only started when the API level is above 8; on lower levels pressing
                // Update does nothing after validation.
                if (Build.VERSION.SDK_INT > 8) {
                    // Replaces the current thread's StrictMode policy with one that permits every
                    // operation before the connectivity check and the task launch.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    // Without a connection no task is created, and a simple alert titled with the
                    // app name shows the no-internet message.
                    if (InternetUtils.isInternetIsConnected(this)) {
                        new ChangePasswordAPI().execute();
                    } else
                        AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                }
            }
        }
    }

    /**
     * Current-password check for the first stage. A blank value, including one made only of spaces
     * since it is trimmed first, gets the empty-password message and takes focus. A value
     * containing a space gets the space message but does not move focus. Unlike the policy checks,
     * no length or character rules apply here.
     */
    private boolean validateCurrentPasswordNew(){
        if (StringUtils.isEmpty(edttxtCurrentPassword.getText().toString().trim())) {
            txtInputLayoutCurrentPwd.setError("");
            String error = getString(R.string.e_empty_pass);
            txtInputLayoutCurrentPwd.setError(error);
            requestFocus(edttxtCurrentPassword);
            return false;
        } else {
            if (StringUtils.isContentSpace(edttxtCurrentPassword)) {
                txtInputLayoutCurrentPwd.setError(getString(R.string.e_msg_password_cont_space));
                return false;
            }
            txtInputLayoutCurrentPwd.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Same two checks as for the current password, applied to the new-password field and reported
     * on its layout.
     */
    private boolean validateChangePasswordNew() {
        if (StringUtils.isEmpty(edttxtChangePassword.getText().toString().trim())) {
            txtInputLayoutChangePwd.setError("");
            String error = getString(R.string.e_empty_pass);
            txtInputLayoutChangePwd.setError(error);
            requestFocus(edttxtChangePassword);
            return false;
        } else {
            if (StringUtils.isContentSpace(edttxtChangePassword)) {
                txtInputLayoutChangePwd.setError(getString(R.string.e_msg_password_cont_space));
                return false;
            }
            txtInputLayoutChangePwd.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Confirmation check for the first stage: empty first, then spaces, then an exact match with
     * the new-password field. Because of the order, a mismatch is reported only when the
     * confirmation itself is non-blank and has no space.
     */
    private boolean validateConfirmPasswordNew() {
        if (StringUtils.isEmpty(edttxtConfirmPassword.getText().toString().trim())) {
            txtInputLayoutConfirmPwd.setError("");
            String error = getString(R.string.e_empty_pass);
            txtInputLayoutConfirmPwd.setError(error);
            requestFocus(edttxtConfirmPassword);
            return false;
        } else {
            if (StringUtils.isContentSpace(edttxtConfirmPassword)) {
                txtInputLayoutConfirmPwd.setError(getString(R.string.e_msg_password_cont_space));
                return false;
            }

            // Untrimmed, case-sensitive comparison. Both fields have already been checked for
            // spaces, so padding cannot cause a false mismatch here.
            if(!edttxtConfirmPassword.getText().toString().equals(edttxtChangePassword.getText().toString())) {
                txtInputLayoutConfirmPwd.setError("");
                txtInputLayoutConfirmPwd.setError("Change password and confirm password do not match.");
                requestFocus(edttxtConfirmPassword);
                return false;
            }
            txtInputLayoutConfirmPwd.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * The task's phases split the work by thread. onPreExecute runs on the UI thread, reading the
     * text fields and building the request. doInBackground only sends it. onPostExecute parses the
     * reply and either navigates away or shows a message.
     */
    class ChangePasswordAPI extends AsyncTask<String, String, String> {
        /**
         * Request built in onPreExecute and then read in doInBackground; it is set before use
         * because the task framework always runs onPreExecute first.
         */
        SoapObject request;
        /**
         * Failure raised by the SOAP call, if any; onPostExecute shows its message.
         */
        Exception error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress dialog is shown before the request is built and dismissed first thing
            // in onPostExecute, whatever the outcome.
            progressUtils.showProgressDialog("Please Wait...");

            // Namespace and operation name of the SOAP call; the SOAPAction passed in
            // doInBackground is these two joined, and the two must stay in step.
            request = new SoapObject("http://tempuri.org/", "ChangePassword");
            PropertyInfo loginID = new PropertyInfo();
            loginID.setName("LoginID");
            loginID.setValue(loginResp.getLogin_ID());
            loginID.setType(String.class);
            request.addProperty(loginID);

            PropertyInfo cmpID = new PropertyInfo();
            cmpID.setName("CmpID");
            cmpID.setValue(loginResp.getCmp_ID());
            cmpID.setType(String.class);
            request.addProperty(cmpID);

            PropertyInfo currentPassword = new PropertyInfo();
            currentPassword.setName("OldPassword");
            // The old password is sent untrimmed, exactly as typed, even though the emptiness
            // check trimmed it.
            currentPassword.setValue(edttxtCurrentPassword.getText().toString());
            currentPassword.setType(String.class);
            request.addProperty(currentPassword);

            PropertyInfo changePassword = new PropertyInfo();
            changePassword.setName("NewPassword");
            // NewPassword is read from the confirmation field. Validation has already required it
            // to equal the new-password field, so either field gives the same value.
            changePassword.setValue(edttxtConfirmPassword.getText().toString());
            changePassword.setType(String.class);
            request.addProperty(changePassword);
            // Only the method name is logged; the request carries both passwords
            Log.i("ChangePassword request", "" + request.getName());
        }

        @Override
        protected String doInBackground(String... strings) {
            // Any exception leaves the result as an empty string and is kept so that
            // onPostExecute can show its message in a message box.
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                // The endpoint is the stored main URL followed by the fixed path from AppConstant;
                // the SOAPAction is the namespace plus "ChangePassword".
                result = soapRequest.remotereq(Pref.getString(ChangePasswordActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/ChangePassword");
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressUtils.dismissProgressDialog();
            Log.d("TAG", "ChangePasswordActivity Result***********: " + s);
            if (error != null) {
                AlertUtils.messageBox(ChangePasswordActivity.this, "", error.getMessage() != null ? error.getMessage() : error.toString());
                return;
            }
            try {
                // The reply is read twice. A JSONObject first pulls status and msg; both are
                // required, and a missing key throws into the catch below. Gson then maps the same
                // text to CommonResponse when status is true.
                JSONObject jsonObject = new JSONObject(s);
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");
                if (status) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    CommonResponse commonResponse = gson.fromJson(s, CommonResponse.class);
                    // Gson's status is checked again. It comes from the same JSON, so it normally
                    // agrees with the value read above.
                    if (commonResponse.isStatus()) {
                        // The saved outlet code and main URL are read and written back unchanged,
                        // while IsLogin is set to false. This marks the session as logged out and
                        // forces a fresh login with the new password.
                        String OTLCODE = Pref.getString(ChangePasswordActivity.this, PrefKey.OTLCODE);
                        String MAINURL = Pref.getString(ChangePasswordActivity.this, PrefKey.MAINURL);
                        Pref.setBoolean(ChangePasswordActivity.this, PrefKey.IsLogin, false);
                        Pref.setString(ChangePasswordActivity.this, PrefKey.OTLCODE, OTLCODE);
                        Pref.setString(ChangePasswordActivity.this, PrefKey.MAINURL, MAINURL);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // CLEAR_TOP with NEW_TASK starts the login screen and removes activities
                        // above an existing instance of it; finishing this activity keeps the user
                        // from coming back to it with Back.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        progressUtils.dismissProgressDialog();
                    } else {
                        // A reply whose status is true but maps to a false status in
                        // CommonResponse shows the server message in a simple alert titled with
                        // the app name.
                        AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), commonResponse.getMsg());
                    }
                } else {
                    // A false status from the server shows the server's msg in a message box
                    // titled "Payroll".
                    AlertUtils.messageBox(ChangePasswordActivity.this, "Payroll", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ChangePasswordActivity.this, "", e.getMessage());
            }
        }
    }
}
