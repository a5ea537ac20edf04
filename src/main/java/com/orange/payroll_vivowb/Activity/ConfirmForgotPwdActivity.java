/*
 * Lets a user enter and confirm a new password, then sends it to the SOAP ChangePassword operation
 * for the user whose IDs come from stored login data. A click on the button runs validation and
 * then an AsyncTask. The task builds the SOAP envelope on the UI thread in onPreExecute, makes the
 * call in doInBackground and parses the JSON reply in onPostExecute. On success it clears the
 * login flag and asks a separate web service to send an email for the returned data value. It then
 * returns to the login screen and finishes this activity. Both services take their base URL from
 * the MAINURL preference.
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
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Relies on BaseActivity for getUSerData, requestFocus and the activity reference used when
 * leaving for the login screen.
 */
public class ConfirmForgotPwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText edttxtNewPassword, edttxtConfirmPassword;
    Button resetPwdButton;
    CustomProgressDialog customProgressDialog;

    /**
     * Holds the login, employee and company IDs read once in onCreate; onPreExecute reads them
     * when it builds the request.
     */
    LoginResp.DataBean loginResp;
    /**
     * Used here only to unwrap the email service's XML reply into the JSON text inside it.
     */
    GeneralFunctions generalFunc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.confirm_forgotpwd_activity);
        generalFunc = new GeneralFunctions(ConfirmForgotPwdActivity.this);

        edttxtNewPassword = (EditText) findViewById(R.id.input_new_password);
        edttxtConfirmPassword = (EditText) findViewById(R.id.input_confirm_password);
        resetPwdButton = (Button) findViewById(R.id.forgotpasswordBtn);
        customProgressDialog = new CustomProgressDialog(this);

        // Assigned before the click listener is attached, so a click always finds this field
        // already set.
        loginResp = getUSerData();
        resetPwdButton.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.forgotpasswordBtn:
                submitpassword();
                break;
        }


    }

    /**
     * Returns at the first failed check, so the network call starts only when both fields pass and
     * a connection is reported.
     */
    private void submitpassword() {
        if (!validateBothPassword()) {
            return;
        }

        // On API level 8 or lower, neither the call nor the no-internet alert happens.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            // permitAll lifts the StrictMode thread checks for this thread; the SOAP call itself
            // still runs in doInBackground.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new ConfirmForgetPasswordAPI().execute();
            } else {
                AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }
    }

    /**
     * Compares the two fields exactly with no trimming, so a trailing space makes them differ. An
     * empty new password is refused.
     */
    private boolean validateBothPassword() {
        if (edttxtNewPassword.getText().toString().isEmpty()) {
            edttxtNewPassword.setError("New password must not be empty");
            requestFocus(edttxtNewPassword);
            return false;
        }
        if (!edttxtNewPassword.getText().toString().equals(edttxtConfirmPassword.getText().toString())) {
            edttxtConfirmPassword.setError("");

            edttxtConfirmPassword.setError("Confirm password must be same as new password");
            requestFocus(edttxtConfirmPassword);
            return false;

        }
        return true;
    }

    /**
     * A new instance is created on each valid submit, because an AsyncTask instance can be
     * executed only once.
     */
    class ConfirmForgetPasswordAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // The request is built here on the UI thread because it reads the EditText;
            // doInBackground only sends it.
            request = new SoapObject("http://tempuri.org/", "ChangePassword");
            PropertyInfo LoginIDprop =new PropertyInfo();
            LoginIDprop.setName("LoginID");
            LoginIDprop.setValue(loginResp.getLogin_ID());
            LoginIDprop.setType(String.class);
            request.addProperty(LoginIDprop);

            PropertyInfo EmpID =new PropertyInfo();
            EmpID.setName("EmpID");
            EmpID.setValue(loginResp.getEmp_ID());
            EmpID.setType(String.class);
            request.addProperty(EmpID);

            PropertyInfo cmpIDprop =new PropertyInfo();
            cmpIDprop.setName("CmpID");
            cmpIDprop.setValue(loginResp.getCmp_ID());
            cmpIDprop.setType(String.class);
            request.addProperty(cmpIDprop);

            PropertyInfo OldPasswordprop =new PropertyInfo();
            OldPasswordprop.setName("OldPassword");
            // OldPassword goes out as an empty string, since this screen collects only the new
            // value.
            OldPasswordprop.setValue("");
            OldPasswordprop.setType(String.class);
            request.addProperty(OldPasswordprop);

            PropertyInfo NewPasswordprop =new PropertyInfo();
            NewPasswordprop.setName("NewPassword");
            // Sends the confirm field, which validation has already checked is equal to the
            // new-password field character for character.
            NewPasswordprop.setValue(edttxtConfirmPassword.getText().toString());
            NewPasswordprop.setType(String.class);
            request.addProperty(NewPasswordprop);
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays empty if the call throws; new JSONObject("") in onPostExecute then throws
            // JSONException, and that message is shown.
            String result = "";
            try {

                SoapRequest soapRequest = new SoapRequest();
                String request_url = Pref.getString(ConfirmForgotPwdActivity.this, PrefKey.MAINURL) + AppConstant.URL;
                result = soapRequest.remotereq(request_url, request, "http://tempuri.org/ChangePassword");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing, so every outcome below leaves no spinner on
            // screen.
            customProgressDialog.dismiss();

            Log.d("TAG", "ConfirmForgotPwdActivity Result***********: " + result);
            try {
                // getBoolean and getString throw JSONException if status, msg or data is missing,
                // so a reply without data goes to the catch even when status is true.
                JSONObject responseObj = new JSONObject(result);
                boolean status = responseObj.getBoolean("status");
                String msg = responseObj.getString("msg");
                String data = responseObj.getString("data");
                if (status) {
                    // The same JSON text is parsed a second time into CommonResponse, which
                    // supplies the message shown on success.
                    final CommonResponse commonResponse = new GsonBuilder().create().fromJson(result, CommonResponse.class);
                    if (commonResponse.isStatus()) {

                        // OTLCODE and MAINURL are read and then written back after IsLogin is set
                        // to false, so both keep their values across the logout.
                        String otlCode = Pref.getString(ConfirmForgotPwdActivity.this, PrefKey.OTLCODE);
                        String mainUrl = Pref.getString(ConfirmForgotPwdActivity.this, PrefKey.MAINURL);
                        Pref.setBoolean(ConfirmForgotPwdActivity.this, PrefKey.IsLogin, false);
                        Pref.setString(ConfirmForgotPwdActivity.this, PrefKey.OTLCODE, otlCode);
                        Pref.setString(ConfirmForgotPwdActivity.this, PrefKey.MAINURL, mainUrl);
                        // The reply's data value becomes the TranID. The email request runs on a
                        // Volley queue, so this call returns before the email is sent.
                        sendMailToManager(data);

                        Toast.makeText(ConfirmForgotPwdActivity.this, "" + commonResponse.getMsg(), Toast.LENGTH_LONG).show();

                        Intent i = new Intent(activity, LoginActivity.class);
                        // NEW_TASK with CLEAR_TOP starts the login screen and removes any
                        // activities above an existing login instance in the task; finish then
                        // closes this screen.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(i);
                        activity.finish();

                        customProgressDialog.dismiss();
                    } else {
                        AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), commonResponse.getMsg());
                    }
                } else {
                    AlertUtils.messageBox(ConfirmForgotPwdActivity.this, getResources().getString(R.string.app_name), msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ConfirmForgotPwdActivity.this, "", e.getMessage());
            }
        }
    }


   /**
    * Posts the form fields TranID and EmailType to the email web service under MAINURL. Success
    * and failure only show toasts. A network error, or an empty unwrapped reply, also finishes
    * this activity.
    */
   public void sendMailToManager(final String TranID) {

       Toast.makeText(ConfirmForgotPwdActivity.this, "Sending email...", Toast.LENGTH_SHORT).show();


       // A new queue is made for each call. Both callbacks stop it, so its threads do not outlive
       // this one request.
       final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
       String url = Pref.getString(this, PrefKey.MAINURL) + "/Email_Webservice.asmx/SentEmail";
       Log.d("urlget", url);

       StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
           @Override
           public void onResponse(String response) {
               Log.d("Responseemail", response);
               requestQueue.stop();
               // An empty unwrapped reply is treated as a network problem.
               if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                   Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));
                   try {
                       JSONObject responseObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                       String status = generalFunc.getJsonValue(responseObj, "status");
                       String msg = generalFunc.getJsonValue(responseObj, "msg");
                       // Only a status of true, in any letter case, shows a toast; a null or other
                       // status is passed over without a message.
                       if (status != null && status.equalsIgnoreCase("true")) {
                           try {
                               Toast.makeText(ConfirmForgotPwdActivity.this, status.equalsIgnoreCase("true") ? "Email sent Successfully" : "some server issue occure", Toast.LENGTH_SHORT).show();

                           } catch (Exception e) {

                           }
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
               } else {
                   Toast.makeText(ConfirmForgotPwdActivity.this, "some network issue for sent email", Toast.LENGTH_SHORT).show();
                   finish();
               }
           }
       }, new Response.ErrorListener() {
           @Override
           public void onErrorResponse(VolleyError error) {
               finish();
               Toast.makeText(ConfirmForgotPwdActivity.this, "some network issue for sent email", Toast.LENGTH_SHORT).show();
               Log.d("ERROR", "error => " + error.toString());
               requestQueue.stop();
           }
       }) {
           @Override
           protected Map<String, String> getParams() {
               Map<String, String> params = new HashMap<String, String>();
               params.put("TranID", TranID);
               params.put("EmailType","Compoff Application");
               Log.d("paramsss", params + "");
               return params;
           }
       };

       request.setShouldCache(true);
       // The first attempt waits 60000 ms. With one retry and a multiplier of 1.0, the second
       // attempt waits 60000 + 60000 × 1.0 = 120000 ms. That gives up to about 180 s before
       // onErrorResponse runs.
       request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

       requestQueue.add(request);

   }


}
