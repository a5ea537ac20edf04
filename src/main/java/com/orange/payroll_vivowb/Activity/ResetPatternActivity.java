/*
 * Verifies the user's username and password with the server and, if the server accepts them,
 * erases the saved unlock pattern and sends the user to draw a new one. The OK button checks that
 * both fields are filled, then calls PatternCheckApi, which sends a form POST through Volley. The
 * response arrives on the main thread and either clears the pattern or shows the server's message.
 * A successful reset sets PrefKey.IS_PATTERN1, which SetPatternActivity.onConfirmed reads after
 * the new pattern is confirmed. LoginAPI is a second, SOAP-based form of the same check, run
 * through an AsyncTask.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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
import com.orange.payroll_vivowb.PatternDesignUtil.PatternLockUtils;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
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

public class ResetPatternActivity extends ThemedAppCompatActivity {
    EditText et_username, et_password;
    Button ok_button, cancel_button;
    private CustomProgressDialog customProgressDialog;
    private GeneralFunctions generalFunc;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pattern_activity);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        ok_button = (Button) findViewById(R.id.ok_button);
        cancel_button = (Button) findViewById(R.id.cancel_button);
        customProgressDialog = new CustomProgressDialog(this);
        generalFunc = new GeneralFunctions(this);

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is checked before the password, so at most one field shows an error
                // and gets focus. The request only goes out when both fields hold text.
                if (TextUtils.isEmpty(et_username.getText())) {
                    et_username.setError("Please Enter Username");
                    et_username.requestFocus();
                } else if (TextUtils.isEmpty(et_password.getText())) {
                    et_password.setError("Please Enter Password");
                    et_password.requestFocus();
                } else {
                    PatternCheckApi();
                }
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * The progress dialog is shown before the request is queued. Every branch of the success and
     * error listeners dismisses it again. Without a network connection, only an alert is shown and
     * nothing is sent.
     */
    private void PatternCheckApi() {
        if (InternetUtils.isInternetIsConnected(this)) {
            customProgressDialog.show();
            // One Volley queue is built on first use and reused. The endpoint URL is the stored base
            // URL, then AppConstant.URL, then the method name.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getApplicationContext());
            }
            RequestQueue queue = requestQueue;
            String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/PatternLoginCheck";
            Log.d("webUrlcall", url);
            StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The server wraps its JSON in XML; generalFunc pulls out the inner string. If
                    // that string is empty, the progress dialog is simply dismissed and the user
                    // gets no message.
                    String responseStr = generalFunc.getStrObjectFromXML(response);

                    if (!responseStr.equalsIgnoreCase("")) {
                        try {
                            JSONObject object = new JSONObject(generalFunc.getStrObjectFromXML(response));
                            String status = generalFunc.getJsonValue(object, "status");
                            String msg = generalFunc.getJsonValue(object, "msg");
                            // status is read as a string and compared to "true" ignoring case. A
                            // null or any other value goes to the failure branch, which shows the
                            // server's msg.
                            if (status != null && status.equalsIgnoreCase("true")) {
                                customProgressDialog.dismiss();
                                // The old pattern is cleared and IS_PATTERN1 is set before
                                // SetPatternActivity starts. SetPatternActivity then finishes by
                                // opening MainActivity instead of taking its default path. This
                                // activity is finished so Back does not return to the credential
                                // form.
                                PatternLockUtils.clearPattern(ResetPatternActivity.this);
                                Pref.setBoolean(ResetPatternActivity.this, PrefKey.IS_PATTERN1, true);
                                Toast.makeText(ResetPatternActivity.this, "Unlock pattern has been reset", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ResetPatternActivity.this, SetPatternActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                customProgressDialog.dismiss();
                                AlertUtils.showSimpleAlert(ResetPatternActivity.this, getResources().getString(R.string.app_name), msg);
                            }
                        } catch (JSONException e) {
                            customProgressDialog.dismiss();
                            e.printStackTrace();
                            // Malformed JSON inside the XML lands here; the exception text is
                            // shown in a message box.
                            AlertUtils.messageBox(ResetPatternActivity.this, "", e.getMessage());
                        }
                    } else {
                        customProgressDialog.dismiss();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and server errors, including a timeout after all retries,
                            // hide the progress dialog and show an alert.
                            customProgressDialog.dismiss();
                            AlertUtils.showSimpleAlert(ResetPatternActivity.this, getResources().getString(R.string.app_name), "Unable to reset pattern. Please try again.");
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Username", et_username.getText().toString());
                    params.put("Password", et_password.getText().toString());
                    Log.d("patternprm:", "" + params.keySet());
                    return params;
                }
            };
            sr.setShouldCache(true);
            // The timeout for each try is 60000 ms. Volley's default retry count and backoff
            // multiplier decide the later tries.
            sr.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(sr);


        } else {

            InternetUtils.showInternetAlert(this, false);

        }
    }

    /**
     * Runs the same credential check over SOAP. onPreExecute builds the request on the UI thread.
     * doInBackground sends it. onPostExecute parses the JSON reply on the UI thread.
     */
    class LoginAPI extends AsyncTask<String,String,String>{
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressDialog.show();
            // Request parameters are named UserName and Password, with a capital N, unlike the
            // Username key in the Volley form.
            request = new SoapObject("http://tempuri.org/", "PatternLoginCheck");

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("UserName");
            pi1.setValue(et_username.getText().toString());
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("Password");
            pi2.setValue(et_password.getText().toString());
            pi2.setType(String.class);
            request.addProperty(pi2);

            Log.i("Patternparams",""+request.getName());
        }

        @Override
        protected String doInBackground(String... strings) {

            String response = "";
            try {
                SoapRequest req = new SoapRequest();
                // The SOAP action is the namespace plus the method name. Any exception leaves
                // response as "". onPostExecute then fails to parse that as JSON and shows the
                // parse error.
                response = req.remotereq(Pref.getString(ResetPatternActivity.this, PrefKey.MAINURL)+ AppConstant.URL,request,"http://tempuri.org/PatternLoginCheck");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String loginResult) {
            super.onPostExecute(loginResult);

            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult***********: "+loginResult);


            try {
                JSONObject tabSingupMainObj = new JSONObject(loginResult);
                CommonResponse response = new GsonBuilder().create().fromJson(loginResult,CommonResponse.class);
                // getBoolean and getString throw JSONException if status or msg is missing. The
                // catch below handles that.
                boolean status = tabSingupMainObj.getBoolean("status");
                String msg = tabSingupMainObj.getString("msg");

                if(status){
                    // On success, the server's msg is shown, and SetPatternActivity only opens
                    // once the user taps OK. Unlike the Volley path, this branch does not clear
                    // the stored pattern or set IS_PATTERN1.
                    final AlertDialog alertDialog = new AlertDialog.Builder(ResetPatternActivity.this).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage(msg);

                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();

                            Intent intent = new Intent(ResetPatternActivity.this, SetPatternActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    alertDialog.show();
                }else {
                    AlertUtils.showSimpleAlert(ResetPatternActivity.this, getResources().getString(R.string.app_name), msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(ResetPatternActivity.this,"",e.getMessage());
            }
        }
    }
}
