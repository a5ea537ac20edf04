/*
 * Drives a sign-in screen in two stages. First the user enters a server code in a dialog, and it
 * is posted to a licence service whose JSON reply supplies the base web-service address saved
 * under MAINURL. Only after that does the login button submit anything. Login is a SOAP call on an
 * AsyncTask that reads the credential fields filled by submitForm. A successful reply is spread
 * across preferences, static Constant fields and the privilege list handed to MainActivity.
 * Preferences hold the state shared between the two stages and across launches, including the
 * remember-me values restored in initView.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.ServerConnectionModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
import com.orange.payroll_vivowb.Utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Only the login button, the server-connection button and the forgot-password link are registered
 * with this listener, so onClick dispatches on those three view ids.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Button buttonLogin;
    private EditText editTextEmail,editTextPass;
    private CheckBox cbRemember;
    /**
     * strUsername and strPassword are written by submitForm just before LoginAPI is started and
     * read in its onPreExecute, so they must be set before execute(). fcm_id is not read here; the
     * token travels through Constant.FCM_TOKEN instead.
     */
    private String strUsername, strPassword, fcm_id;
    private TextInputLayout textInputLayoutEmail, textInputLayoutPass;
    private  Context mContext;
    private Button buttonServerConnection;
    /**
     * Kept as a field so the asynchronous server-connection callbacks can close the dialog they
     * did not create.
     */
    private Dialog dialog;
    private ProgressUtils progressUtils;
    private CustomProgressDialog customProgressDialog;
    /**
     * Written by the dialog's Connect handler right before apiCallServerConnection, whose
     * getParams reads it when Volley builds the request body.
     */
    private String ServerName ;
    private TextView txtvwForgotPwd;
    private GeneralFunctions generalFunc;
    /**
     * Created lazily on the first server-connection attempt and stopped in onDestroy.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // getActContext returns the activity itself, not the application context, which Dialog and
        // alert windows need in order to attach to a window.
        generalFunc = new GeneralFunctions(getActContext());
        mContext = getApplicationContext();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView()
    {
        // Firebase is initialised before the token is read so that getInstance has an app to
        // resolve. The token may still be null at this point, and whatever is held here is what
        // LoginAPI later sends as DeviceID.
        FirebaseApp.initializeApp(this);

        Constant.FCM_TOKEN = FirebaseInstanceId.getInstance().getToken();
        Log.i("FCMTOKEN:", "" + Constant.FCM_TOKEN);
        buttonServerConnection =(Button)findViewById(R.id.buttonServerConnection);
        buttonLogin = (Button)findViewById(R.id.buttonLogin);
        txtvwForgotPwd = (TextView)findViewById(R.id.forgotpassword);
        txtvwForgotPwd.setOnClickListener(this);
        progressUtils = new ProgressUtils(this);
        textInputLayoutEmail = (TextInputLayout)findViewById(R.id.input_layout_email);
        textInputLayoutPass = (TextInputLayout)findViewById(R.id.input_layout_password);
        editTextEmail = (EditText)findViewById(R.id.input_email);
        editTextPass = (EditText)findViewById(R.id.input_password);
        cbRemember = (CheckBox)findViewById(R.id.checkBoxRememberMe);
        buttonLogin.setOnClickListener(this);
        buttonLogin.setEnabled(true);
        buttonServerConnection.setOnClickListener(this);
        customProgressDialog = new CustomProgressDialog(this);

        // Restoring is decided by the IS_REMEMBER flag, not by whether stored credentials exist. A
        // successful login always writes USER_NAME and PASSWORD, but they reappear in the form
        // only when the flag was true at the last submit.
        if(Pref.getBoolean(this,PrefKey.IS_REMEMBER))
        {
            cbRemember.setChecked(true);
            editTextEmail.setText(Pref.getString(this,PrefKey.USER_NAME));
            editTextPass.setText(Pref.getString(this,PrefKey.PASSWORD));
        }
        else
        {
            cbRemember.setChecked(false);
            editTextEmail.setText("");
            editTextPass.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.forgotpassword:
                startActivity(new Intent(getActContext(), ForgetPasswordActivity.class));
                break;
            case R.id.buttonLogin:
                // MAINURL is empty until a server connection has succeeded, so login is blocked
                // until the user has gone through the server dialog once.
                if (Pref.getString(getActContext(),PrefKey.MAINURL).equals(""))
                {
                    AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), "Please Click First Server connection, then you can able to Login");
                }
                else
                {
                    // Only emptiness is tested here, and the untrimmed text is used. A username of
                    // three spaces passes this check and is trimmed to an empty string in
                    // submitForm.
                    boolean isUserId = !editTextEmail.getText().toString().isEmpty();
                    boolean isPassword = !editTextPass.getText().toString().isEmpty();
                    // The username is checked first, so only one field error shows at a time. With
                    // both fields empty, only the username error appears.
                    if(isUserId == false)
                    {
                        editTextEmail.setError("Please Enter Username");
                    }
                    else if(isPassword == false)
                    {
                        editTextPass.setError("Please Enter password");
                    }
                    else
                        submitForm();
                }
                break;
            case R.id.buttonServerConnection:
                serverConnectionDialog();
                break;
        }
    }

    /**
     * Validating form
     */
    private void submitForm() {

        Boolean isUserId = true;
        Boolean isPassword = true;

        // Saving User-Id in Pref If Remember checkbox is checked
        if(cbRemember.isChecked())
        {
            Pref.setBoolean(this,PrefKey.IS_REMEMBER,true);
            Pref.setString(this,PrefKey.USER_NAME,editTextEmail.getText().toString());
            Pref.setString(this,PrefKey.PASSWORD,editTextPass.getText().toString());
        }
        else
        {
            Pref.setBoolean(this,PrefKey.IS_REMEMBER,false);

            if(!PrefKey.USER_NAME.equalsIgnoreCase("") && PrefKey.USER_NAME != null)
            {
                Pref.removePref(this,PrefKey.USER_NAME);
            }
            if(!PrefKey.PASSWORD.equalsIgnoreCase("") && PrefKey.PASSWORD != null)
            {
                Pref.removePref(this,PrefKey.PASSWORD);
            }
        }

        // The request starts only when the strict-mode helper returns true and the device reports
        // a connection. Without a connection an internet alert is shown instead. A false result
        // from the helper does nothing visible.
        if(isUserId == true && isPassword == true) {
            if (generalFunc.checkCurSDKWithStrickMode()) {
                if (InternetUtils.isInternetIsConnected(getActContext())) {
                    // Trimming happens only now, so a password with leading or trailing spaces is
                    // sent without them.
                    strUsername = editTextEmail.getText().toString().trim();
                    strPassword = editTextPass.getText().toString().trim();
                    new LoginAPI().execute();
                } else {
                    InternetUtils.showInternetAlert(getActContext(), false);
                }
            }
        }
    }
    /**
     * Validating user-name
     */
    private boolean validateEmail() {
        if (StringUtils.isEmpty(editTextEmail.getText().toString().trim())) {
            textInputLayoutEmail.setError(getString(R.string.e_empty_email));
            requestFocus(textInputLayoutEmail);
            return false;
        }
        else if (StringUtils.isEmailInValid(editTextEmail.getText().toString())) {
            textInputLayoutEmail.setError(getString(R.string.e_valid_email));
            requestFocus(editTextEmail);
            return false;
        }
        else {
            textInputLayoutEmail.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Validating password
     */
    private boolean validatePassword() {
        if (StringUtils.isEmpty(editTextPass.getText().toString().trim())) {
            textInputLayoutPass.setError("");
            textInputLayoutPass.setError(getString(R.string.e_empty_pass));
            requestFocus(editTextPass);
            return false;
        } else if (StringUtils.isPasswordInValid(editTextPass.getText().toString().trim())) {
            textInputLayoutPass.setError("");
            textInputLayoutPass.setError(getString(R.string.e_valid_pass));
            requestFocus(editTextPass);
            return false;
        } else if (StringUtils.isContentSpace(editTextPass)) {
            textInputLayoutPass.setError(getString(R.string.e_msg_password_cont_space));
            return false;
        }
        else {
            textInputLayoutPass.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. It closes only through Cancel or a
     * successful connection, so a failed attempt leaves it open for another try.
     */
    public void serverConnectionDialog()
    {
        dialog = new Dialog(getActContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.server_connection_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        EditText edtTxtServerName = (EditText) dialog.findViewById(R.id.serverName);
        // It is prefilled with the last code that was accepted for sending, because Connect stores
        // the code in OTLCODE before the request goes out.
        edtTxtServerName.setText(Pref.getString(getActContext(),PrefKey.OTLCODE));
        Button btnConnect = (Button)dialog.findViewById(R.id.btn_connect);
        Button btnCancel = (Button)dialog.findViewById(R.id.btn_cancel);

        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so that the result alert is not covered by the soft
                // input.
                if(v!=null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // An empty code shows a toast, but a code of only spaces passes and is sent as
                // typed.
                if (!edtTxtServerName.getText().toString().equalsIgnoreCase(""))
                {
                    if (generalFunc.checkCurSDKWithStrickMode()) {
                        if (InternetUtils.isInternetIsConnected(getActContext())) {
                            // The code is saved before the request, so it persists even if the
                            // server rejects it.
                            Pref.setString(getActContext(), PrefKey.OTLCODE,edtTxtServerName.getText().toString());
                            ServerName = edtTxtServerName.getText().toString();
                            apiCallServerConnection();
                        } else {
                            InternetUtils.showInternetAlert(getActContext(), false);
                        }
                    }
                }
                else
                {
                    Toast.makeText(getBaseContext(),"Enter servername.",Toast.LENGTH_LONG).show();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This is a SOAP variant of the server-connection call. It builds the envelope with strCode
     * set to the given code and strType set to the literal "W", sends it from a background thread,
     * and on a true status saves the returned web-service link under MAINURL.
     */
    class ServerConnectionAPI extends AsyncTask<String, String, String> {
        String serverConnection = "";
        SoapObject request;
        public ServerConnectionAPI(String serverConn)
        {
            this.serverConnection = serverConn;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The envelope is built here on the UI thread, so doInBackground only performs the
            // network exchange.
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/","ServerConnection");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("strCode");
            pi.setValue(serverConnection);
            pi.setType(String.class);
            request.addProperty(pi);
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("strType");
            pi1.setValue("W");
            pi1.setType(String.class);
            request.addProperty(pi1);
            Log.i("server request","********"+ request.toString());

        }

        @Override
        protected String doInBackground(String... strings) {
            // If the call throws, the empty string is returned. onPostExecute then fails to parse
            // "" as JSON and shows the exception message through messageBox.
            String loginResponse = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                loginResponse = soapRequest.remotereq("http://203.0.113.10/Mobile_License/MobileLicence.asmx",request,"http://tempuri.org/ServerConnection");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return loginResponse;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAG", "server connection result: "+s);
            try {
                JSONObject mainJson = new JSONObject(s);

                // The status is read twice, first from the raw JSON and then from the Gson model.
                // A reply without a status key throws JSONException here and ends in the catch
                // block.
                if (mainJson.getBoolean("status")) {
                    ServerConnectionModel serverConnectionModel = new GsonBuilder().create().fromJson(s, ServerConnectionModel.class);

                    if (serverConnectionModel.isStatus()) {

                        Pref.setString(activity, PrefKey.MAINURL,serverConnectionModel.getData().getWebService_Link());

                        customProgressDialog.dismiss();
                        buttonLogin.setEnabled(true);
                        if(dialog!=null && dialog.isShowing())
                            dialog.dismiss();
                        AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), "Connect to Server Successfully, Now you can Login");

                    } else {
                        AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), serverConnectionModel.getMsg());
                    }
                } else {
                    AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.error), mainJson.getString("msg"));
                }

            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
                AlertUtils.messageBox(LoginActivity.this, "", ex.getMessage());
            }
        }
    }
    /**
     * Login request. onPreExecute builds the LoginCheck envelope from the credential fields, the
     * value returned by getIMEINumber and the FCM token. doInBackground posts it to MAINURL plus
     * AppConstant.URL. onPostExecute either stores the session and opens MainActivity or reports
     * the failure.
     */
    class LoginAPI extends AsyncTask<String, String, String> {

        SoapObject request;
        /**
         * Set only when doInBackground throws. onPostExecute checks it before any parsing, so
         * network failures get a fixed message instead of a JSON error.
         */
        Exception loginError;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown only when no login is already recorded. onPostExecute
            // uses the same test to decide whether to dismiss it.
            if(Pref.getBoolean(LoginActivity.this,PrefKey.IsLogin)==false)
            {
                customProgressDialog.show();
            }

            request = new SoapObject("http://tempuri.org/", "LoginCheck");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("UserName");
            pi.setValue(strUsername);
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("Password");
            pi1.setValue(strPassword);
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("IMEINo");
            pi2.setValue(getIMEINumber());
            pi2.setType(String.class);
            request.addProperty(pi2);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("DeviceID");
            pi3.setValue(Constant.FCM_TOKEN);
            pi3.setType(String.class);
            request.addProperty(pi3);

            // The request holds the password, so only the user name is logged
            Log.i("loginrequestparams","UserName="+strUsername);
        }

        @Override
        protected String doInBackground(String... strings) {
            String loginResponse = "";
            try {

                    Log.i("Mainurlvalue","********"+Pref.getString(LoginActivity.this,PrefKey.MAINURL));
                    SoapRequest soapRequest = new SoapRequest();
                    loginResponse = soapRequest.remotereq(Pref.getString(LoginActivity.this,PrefKey.MAINURL)+ AppConstant.URL, request, "http://tempuri.org/LoginCheck");

                    return loginResponse;



            } catch (Exception e) {
                e.printStackTrace();
                loginError = e;
            }
            return loginResponse;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(Pref.getBoolean(LoginActivity.this,PrefKey.IsLogin)==false)
            {
                customProgressDialog.dismiss();
            }
            Log.d("TAG", "loginResult***********: "+s);
            if (loginError != null) {
                AlertUtils.messageBox(LoginActivity.this, "", "Unable to connect to server. Please try again.");
                return;
            }
            try {
                JSONObject mainJson = new JSONObject(s);


                // When the raw status is false, the alert below has an OK action that clears
                // IsLogin and restarts this activity. Only the false-status branch of the Gson
                // model shows a plain alert without restarting.
                if (mainJson.getBoolean("status")) {
                    LoginResp loginResp = new GsonBuilder().create().fromJson(s, LoginResp.class);

                    if (loginResp.isStatus()) {

                        // The user object is stored before IsLogin is set to true, so any screen
                        // that sees the flag also finds the data.
                        Pref.setCustomObject(activity, PrefKey.UserData, loginResp.getData());

                        Log.i("Priviledge Data",""+loginResp.getData1());
                        Pref.setBoolean(activity, PrefKey.IsLogin, true);

                        Pref.setString(activity, PrefKey.USER_NAME, strUsername);
                        Pref.setString(activity, PrefKey.PASSWORD, strPassword);
                        Pref.setInt(activity, PrefKey.USERID, loginResp.getData().getEmp_ID());
                        Pref.setInt(activity, PrefKey.CMPID, loginResp.getData().getCmp_ID());

                        // These static fields last only as long as the process. Unlike the
                        // preference entries written above, they are gone after a restart.
                        Constant.CMP_LOGO = loginResp.getData().getCmpLogo();
                        Constant.IS_ROUTE = loginResp.getData().getIsRoute();
                        Constant.ROUTE_TIME = loginResp.getData().getRoute_Time();

                        // Privileges are copied into a plain ArrayList so the same list can be
                        // written to preferences and attached as the serializable Navigation_Items
                        // extra. An empty data1 list gives an empty list, not a skipped step.
                        ArrayList arr_priviledges = new ArrayList();
                        for (int i=0;i<loginResp.getData1().size();i++) {
                            arr_priviledges.add(loginResp.getData1().get(i));
                            Log.i("Priviledg",""+loginResp.getData1().get(i).getFORM_NAME());
                        }
                        Pref.savePriviledges(getApplicationContext(),PrefKey.PRIVILEDGE_DATA, arr_priviledges);
                        // IsLogin was set to true a few lines above, so this test is false at this
                        // point and the dialog is left to the dismissal at the start of
                        // onPostExecute.
                        if(Pref.getBoolean(LoginActivity.this,PrefKey.IsLogin)==false)
                        {
                            customProgressDialog.dismiss();
                        }
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("Navigation_Items", arr_priviledges);
                        // NEW_TASK together with CLEAR_TOP, followed by finish, leaves
                        // MainActivity without this screen underneath it in the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    } else {
                        AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), loginResp.getMsg());
                    }
                } else {
                    AlertUtils.showSimpleAlert(activity, getResources().getString(R.string.app_name), mainJson.getString("msg"), getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                            Pref.setBoolean(LoginActivity.this, PrefKey.IsLogin, false);

                            // Starting a fresh copy of this activity and finishing the current one
                            // resets the form. initView then refills it only if remember-me was
                            // stored.
                            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }

            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
                AlertUtils.messageBox(LoginActivity.this, "", ex.getMessage());
            }
        }
    }

    /**
     * This is the Volley path used by the Connect button. It posts the form fields strCode and
     * strType to the licence URL taken from preferences, or to the built-in address when none is
     * stored. The reply is XML that wraps a JSON string.
     */
    private void apiCallServerConnection() {

        // The queue is created once and reused, so repeated Connect taps share one set of
        // dispatcher threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActContext());
        }

        showProgressDialog(this, "", "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Pref.getString(getActContext(), PrefKey.LICENCE_URL, "http://203.0.113.10/Mobile_License/MobileLicence.asmx/ServerConnection"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgressDialog();
                        // An empty or null body only dismisses the progress dialog. No alert is
                        // shown and the server dialog stays open.
                        if (response != null && response.length() > 0) {
                            Log.d("Response", response);
                            String result = "";
                            Log.d("TAG", "server connection result: "+response);
                            try {
                                // The JSON is taken out of the XML by the helper. If the helper
                                // yields "", result stays empty, new JSONObject("") throws, and
                                // the catch block shows the parser message.
                                if(!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase(""))
                                    result= generalFunc.getStrObjectFromXML(response);
                                final JSONObject mainJson = new JSONObject(result);

                                if (mainJson.getBoolean("status"))
                                {
                                    dismissProgressDialog();

                                   ServerConnectionModel serverConnectionModel = new GsonBuilder().create().fromJson(result, ServerConnectionModel.class);

                                        if (serverConnectionModel.isStatus()) {

                                            dismissProgressDialog();

                                            // This is the link that onClick checks and LoginAPI
                                            // uses as its base URL, so storing it is what unlocks
                                            // login.
                                            Pref.setString(activity, PrefKey.MAINURL,serverConnectionModel.getData().getWebService_Link());

                                            buttonLogin.setEnabled(true);
                                            if(dialog!=null && dialog.isShowing())
                                                dialog.dismiss();
                                            AlertUtils.showSimpleAlert(activity, "", "Successfully Connected. Enter your Credential to Login");

                                        } else {
                                            dismissProgressDialog();

                                            AlertUtils.showSimpleAlert(activity, "", serverConnectionModel.getMsg());
                                        }
                                    }
                                else
                                {
                                    dismissProgressDialog();

                                    AlertUtils.showSimpleAlert(activity, "", mainJson.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissProgressDialog();
                                AlertUtils.messageBox(LoginActivity.this, "", e.getMessage());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                Log.d("ERROR","error => "+error.toString());
                AlertUtils.showSimpleAlert(activity, "", "Unable to connect to server. Please try again.");
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // String concatenation turns a null ServerName into the text "null" instead of
                // throwing, although the Connect handler always assigns the field before calling
                // this method.
                params.put("strCode", ""+ServerName);
                params.put("strType", "W");
                Log.i("serverConnParams",""+ params);
                return params;
            }
        };
        // The POST is marked cacheable on the request itself, so the effect depends on Volley's
        // cache handling for the response headers the server returns.
        stringRequest.setShouldCache(true);
        int socketTimeout = 60000; // 60 seconds
        // The initial timeout is 60000 ms. With Volley's default of one retry and a multiplier of
        // 1, the retry waits 60000 + 60000 × 1 = 120000 ms before the error listener runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Serialises one privilege bean with Gson and writes it synchronously with commit under the
     * key "Priviledge" in the private "Payroll" preferences file. This is a separate file from
     * whatever Pref uses unless Pref happens to use the same name.
     */
    private void setDataFromSharedPreferences(LoginResp.Data1Bean objClass) {
        Gson gson = new Gson();
        String json = gson.toJson(objClass);
        SharedPreferences sharedPrefForLogin= getApplicationContext().getSharedPreferences("Payroll", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPrefForLogin.edit();
        prefsEditor.putString("Priviledge", json);
        prefsEditor.commit();
    }

    @Override
    protected void onDestroy() {
        // The queue exists only after a server connection has been attempted. Stopping it halts
        // its dispatcher threads, but requests already queued are not cancelled here.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen. The default handling is not used, so no extra
        // back-stack behaviour applies.
        finish();
    }

    /**
     * It returns the activity rather than mContext, because dialogs and alerts need a window token
     * that the application context does not have.
     */
    public Context getActContext() {
        return this;
    }

}
