/*
 * Lets an employee apply for compensatory off against recorded overtime. On creation it reads the
 * logged-in user and employee details, then fetches the employee's overtime rows through a SOAP
 * call and keeps only rows whose application status is "-" in a filtered list. Tapping the date
 * field or its area toggles a list built from that filtered list. Picking a row fills the date,
 * hours and comp-off days and stores the row's index in position. The send menu item validates the
 * fields and posts a second SOAP call carrying that row's day flag. On success it starts an email
 * request with the returned data and closes the screen.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeOTDetailsModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CompOffApplicationActivity extends BaseActivity implements View.OnClickListener {
    CustomProgressDialog customProgressDialog;
    GeneralFunctions generalFunc;
    private EditText edttxt_extraWorkDate;
    private EditText edttxt_extraWorkHours;
    private EditText edttxt_compoffDays;
    private EditText edttxt_extraWorkReason;
    EditText input_extraWorkDate, input_extraWorkHours, input_compoffDays, input_extraWorkReason;
    ProgressBar compOffProgress;
    ImageView arrowImg;
    LinearLayout workDateArea;
    private TextInputLayout input_layout_applicationDate;
    private LinearLayout datesContainer;
    /**
     * True while the overtime list is open. performDatesVisibilities flips it, and a row tap
     * clears it.
     */
    private Boolean datesContainerFlag = false;

    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    LoginResp.DataBean loginResp;
    /**
     * Holds every overtime row from the last fetch. The filtered list below holds only the rows
     * still open to apply for, and row tags and position index into that filtered list.
     */
    ArrayList<EmployeeOTDetailsModel.DataBean> employeeOTDetailsModelList = new ArrayList<>();
    ArrayList<EmployeeOTDetailsModel.DataBean> employeeOTDetailsModelListFiltered = new ArrayList<>();

    /**
     * Every TextView made by createATextView is appended here, two per row each time the list is
     * rebuilt.
     */
    private List<TextView> textViewList = new ArrayList<>();
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compoff_application);
        setToolBar("Comp-Off Application");
        generalFunc = new GeneralFunctions(getActContext());
        invalidateOptionsMenu();
        arrowImg = findViewById(R.id.arrowImg);
        workDateArea = findViewById(R.id.workDateArea);
        datesContainer = findViewById(R.id.datesContainer);
        input_layout_applicationDate = (TextInputLayout) findViewById(R.id.input_layout_extraWorkDate);
        edttxt_extraWorkDate = findViewById(R.id.input_extraWorkDate);
        edttxt_extraWorkHours = findViewById(R.id.input_extraWorkHours);
        edttxt_compoffDays = findViewById(R.id.input_compoffDays);
        edttxt_extraWorkReason = findViewById(R.id.input_extraWorkReason);
        customProgressDialog = new CustomProgressDialog(this);

        edttxt_extraWorkDate.setOnClickListener(this);
        workDateArea.setOnClickListener(this);

        loginResp = getUSerData();
        employeeDetailDataBean = getEmployeeData();
        Log.d("getempdetails", employeeDetailDataBean.getEmp_Full_Name_Superior() + " " +
                employeeDetailDataBean.getEmp_Full_Name_new());

        // The overtime fetch runs only on API levels above 8 and only when a connection is
        // present. Otherwise the lists stay empty and no row can be picked.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(this)) {
                new EmployeeOverTimeDetail().execute();
            } else {
                AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString
                        (R.string.e_no_internet));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Shows the send action, whose click in onOptionsItemSelected runs checkValidation.
        MenuItem action_send = menu.findItem(R.id.action_send);
        action_send.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (id) {
            case R.id.action_send:
                checkValidation();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only emptiness is checked, not format. For example, with all four fields filled but an empty
     * filtered list, position 0 is not below size 0, so the toast is shown instead of calling
     * CompOffApplication, which would otherwise fail on get(position).
     */
    private void checkValidation() {
        boolean isApplicationDate = !edttxt_extraWorkDate.getText().toString().isEmpty();
        boolean isHoursValid = !edttxt_extraWorkHours.getText().toString().isEmpty();
        boolean isDaysValid = !edttxt_compoffDays.getText().toString().isEmpty();
        boolean isReasonValid = !edttxt_extraWorkReason.getText().toString().isEmpty();

        // The request is sent only when all four fields are filled, a listed day is available and
        // a connection is present.
        if (isApplicationDate && isHoursValid && isDaysValid && isReasonValid
                && position < employeeOTDetailsModelListFiltered.size()) {
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(this)) {
                    new CompOffApplication().execute();
                } else {
                    AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString
                            (R.string.e_no_internet));
                }
            }
        } else {
            Toast.makeText(this, "please fill all field", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the employee's overtime rows. onPreExecute runs on the UI thread and builds the
     * request from EmpId and CmpId. doInBackground sends it. onPostExecute parses the result and
     * refills both lists.
     */
    class EmployeeOverTimeDetail extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // The namespace and method name here must match the SOAP action string passed in
            // doInBackground, which is this namespace followed by the method name.
            request = new SoapObject("http://tempuri.org/", "GetEmployeeOTDetails");

            PropertyInfo sp1 = new PropertyInfo();
            sp1.setName("EmpId");
            sp1.setValue(loginResp.getEmp_ID());
            sp1.setType(String.class);
            request.addProperty(sp1);

            PropertyInfo sp2 = new PropertyInfo();
            sp2.setName("CmpId");
            sp2.setValue(loginResp.getCmp_ID());
            sp2.setType(String.class);
            request.addProperty(sp2);


            Log.d("OT_detail_request", "**********" + request.toString());
        }

        @Override
        protected String doInBackground(String... params) {
            // If the call throws, the empty string is returned. new JSONObject("") in
            // onPostExecute then throws JSONException, whose message is shown in a message box.
            String response = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                // The endpoint is the base URL saved under PrefKey.MAINURL with AppConstant.URL
                // appended.
                response = soapRequest.remotereq(Pref.getString(CompOffApplicationActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetEmployeeOTDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            customProgressDialog.dismiss();
            Log.d("OT_detailresponse", "**********" + response.toString());
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean and getString throw JSONException when "status" or "msg" is missing,
                // which sends control to the catch block.
                boolean isStatus = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");

                if (isStatus) {
                    Gson gson = new GsonBuilder().create();
                    // The same JSON is parsed again by Gson into the typed model, and its status
                    // is checked once more before the lists are touched.
                    EmployeeOTDetailsModel response1 = gson.fromJson(response, EmployeeOTDetailsModel.class);
                    if (response1.getStatus()) {
                        // Both lists are cleared before being refilled, so a repeated fetch
                        // replaces rows instead of adding duplicates.
                        employeeOTDetailsModelList.clear();
                        employeeOTDetailsModelList.addAll(response1.getData());

                        employeeOTDetailsModelListFiltered.clear();
                        for (int i = 0; i < employeeOTDetailsModelList.size(); i++) {
                            // A row is kept only when its status equals "-", ignoring case. A row
                            // with any other status is left out of the pickable list.
                            if (employeeOTDetailsModelList.get(i).getApplicationStatus().equalsIgnoreCase("-")) {
                                employeeOTDetailsModelListFiltered.add(employeeOTDetailsModelList.get(i));
                            }
                        }
                        Log.i("Filtered array size", "" + employeeOTDetailsModelListFiltered.size());
                    } else
                        Toast.makeText(CompOffApplicationActivity.this, response1.getMsg(), Toast.LENGTH_LONG).show();
                } else
                    AlertUtils.messageBox(CompOffApplicationActivity.this, "Payroll", msg);
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(CompOffApplicationActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Submits the application. The request carries ten properties in this order: ids, superior,
     * the form fields, the chosen row's day flag, two fixed values and the login id. The response
     * then decides whether the email step runs.
     */
    class CompOffApplication extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            request = new SoapObject("http://tempuri.org/", "CompOffApplication");

            PropertyInfo sp1 = new PropertyInfo();
            sp1.setName("EmpID");
            sp1.setValue(loginResp.getEmp_ID());
            sp1.setType(String.class);
            request.addProperty(sp1);

            PropertyInfo sp2 = new PropertyInfo();
            sp2.setName("CmpID");
            sp2.setValue(loginResp.getCmp_ID());
            sp2.setType(String.class);
            request.addProperty(sp2);

            PropertyInfo sp3 = new PropertyInfo();
            sp3.setName("SEmpID");
            // The superior's id comes from the employee details read in onCreate, not from the
            // login data.
            sp3.setValue(employeeDetailDataBean.getEmp_Superior());
            sp3.setType(String.class);
            request.addProperty(sp3);

            PropertyInfo sp4 = new PropertyInfo();
            sp4.setName("EWorkDate");
            // The date is sent exactly as shown in the field. When set by a row tap, it is in
            // dd/MM/yyyy form.
            sp4.setValue(edttxt_extraWorkDate.getText().toString());
            sp4.setType(String.class);
            request.addProperty(sp4);

            PropertyInfo sp5 = new PropertyInfo();
            sp5.setName("EWorkHours");
            sp5.setValue(edttxt_extraWorkHours.getText().toString());
            sp5.setType(String.class);
            request.addProperty(sp5);

            PropertyInfo sp6 = new PropertyInfo();
            sp6.setName("EWorkReason");
            sp6.setValue(edttxt_extraWorkReason.getText().toString());
            sp6.setType(String.class);
            request.addProperty(sp6);


            PropertyInfo sp7 = new PropertyInfo();
            sp7.setName("CompoffType");
            // position must be a valid index into employeeOTDetailsModelListFiltered. It comes
            // from a tapped row. If no row was tapped, it keeps its default value of 0.
            sp7.setValue(employeeOTDetailsModelListFiltered.get(position).getDayFlag());
            sp7.setType(String.class);
            request.addProperty(sp7);

            PropertyInfo sp8 = new PropertyInfo();
            sp8.setName("IMEINo");
            sp8.setValue("");
            sp8.setType(String.class);
            request.addProperty(sp8);

            PropertyInfo sp9 = new PropertyInfo();
            sp9.setName("OTType");
            sp9.setValue("0");
            sp9.setType(String.class);
            request.addProperty(sp9);

            PropertyInfo sp10 = new PropertyInfo();
            sp10.setName("LoginID");
            sp10.setValue(loginResp.getLogin_ID());
            sp10.setType(String.class);
            request.addProperty(sp10);

            Log.i("compoff apply request", "**********" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // As in EmployeeOverTimeDetail, a failed call leaves the response empty, so parsing in
            // onPostExecute lands in the JSONException branch.
            String response = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                response = soapRequest.remotereq(Pref.getString(CompOffApplicationActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/CompOffApplication");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The dismiss is guarded by isShowing, so it runs only while the dialog is visible.
            if (customProgressDialog.isShowing())
                customProgressDialog.dismiss();

            Log.d("compoff_apply_response", "**********" + response.toString());
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean isStatus = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");

                // On success the "data" value from the response is passed as the transaction id
                // for the email. finish() runs right after the email request is queued, before its
                // callbacks fire.
                if (isStatus) {
                    AlertUtils.showPositiveDialog(CompOffApplicationActivity.this, "Comp-Off Application Done Successfully");
                    String jsondata = generalFunc.getJsonValue(jsonObject, "data");
                    sendMailToManager(jsondata);
                    finish();
                } else
                    Toast.makeText(CompOffApplicationActivity.this, msg, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(CompOffApplicationActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Builds one cell of a list row. Width, height and the alignment rule go into RelativeLayout
     * params. Margin and padding are pixels applied on all four sides, and text size is in sp. The
     * callers pass 15 sp, a 10 px margin and 20 px padding.
     */
    private TextView createATextView(int width, int height, int alignment, String dateString,
                                     int textSize, int marginSetting, int paddingSetting) {
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(marginSetting, marginSetting, marginSetting, marginSetting);
        params.addRule(alignment);
        textView.setLayoutParams(params);
        textView.setText(dateString);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setPadding(paddingSetting, paddingSetting, paddingSetting, paddingSetting);
        textView.setOnClickListener(submitListener);
        // setOnClickListener makes the view clickable, so this line turns it back off. Taps on the
        // text then fall through to the parent row, whose listener picks the row.
        textView.setClickable(false);
        textViewList.add(textView);
        return textView;
    }

    String[] datesArray = {"01/01/2018", "02/01/2018", "03/01/2018", "04/01/2018", "05/01/2018"};
    String[] hoursArray = {"01:00", "02:00", "03:00", "04:00", "05:00"};

    /**
     * The date field and the area around it share one handler, so tapping either toggles the list.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.workDateArea:
                performDatesVisibilities();
                break;

            case R.id.input_extraWorkDate:
                performDatesVisibilities();
                break;
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer set in performDatesVisibilities, which equals the row's index
            // in the filtered list.
            int viewID = (int) view.getTag();
            // Remember the chosen row so the application sends its day flag
            position = viewID;

            String forDate = employeeOTDetailsModelListFiltered.get(viewID).getForDate();
            // Takes the text between the first "(" and the first ")"; for example, "abc(12345)def"
            // gives "12345". If forDate has no "(" or ")", substring throws
            // StringIndexOutOfBoundsException.
            String dateTimeString = forDate.substring(forDate.indexOf("(") + 1, forDate.indexOf(")"));

            edttxt_extraWorkDate.setText(convertDate(String.valueOf(dateTimeString), "dd/MM/yyyy"));
            // Concatenating with "" turns each value into text, so a null String value would
            // appear as the word null.
            edttxt_extraWorkHours.setText(employeeOTDetailsModelListFiltered.get(viewID).getOTHour() + "");
            edttxt_compoffDays.setText(employeeOTDetailsModelListFiltered.get(viewID).getCompOffDays() + "");

            // Picking a row hides the list and resets the arrow and datesContainerFlag, so the
            // next click on the date area opens it again.
            datesContainer.setVisibility(View.GONE);
            arrowImg.setRotation(0);
            datesContainerFlag = false;
        }
    };

    /**
     * Toggles the overtime list. When opening, it rebuilds every row from the filtered list, each
     * a grey RelativeLayout with the formatted date on the left and the hours on the right. When
     * closing, it only hides the container and resets the arrow.
     */
    private void performDatesVisibilities() {
        if (!datesContainerFlag) {
            datesContainer.setVisibility(View.VISIBLE);
            arrowImg.setRotation(180);

            // Removing old rows first keeps the container's child indexes starting at 0, which the
            // tag assignment below relies on.
            datesContainer.removeAllViews();
            for (int i = 0; i < employeeOTDetailsModelListFiltered.size(); i++) {
                RelativeLayout relativeLayout = new RelativeLayout(this);
                relativeLayout.removeAllViews();

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.
                        LayoutParams
                        .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.grey_200));

                String forDate = employeeOTDetailsModelListFiltered.get(i).getForDate();
                String dateTimeString = forDate.substring(forDate.indexOf("(") + 1, forDate.indexOf(")"));
                Log.i("Filtered - dates", "" + convertDate(String.valueOf(dateTimeString), "dd/MM/yyyy"));

                relativeLayout.addView(createATextView(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                        .LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_LEFT, convertDate(String.valueOf(dateTimeString), "dd/MM/yyyy")
                        , 15, 10, 20));

                relativeLayout.addView(createATextView(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                        .LayoutParams.WRAP_CONTENT, RelativeLayout.
                        ALIGN_PARENT_RIGHT, employeeOTDetailsModelListFiltered.get(i).getOTHour(), 15, 10, 20));

                datesContainer.addView(relativeLayout);
                // The flag is set inside the loop. With an empty filtered list it stays false, so
                // the container opens empty and the next click takes this branch again instead of
                // hiding it.
                datesContainerFlag = true;
                // The container was emptied just before this loop, so the index of the row just
                // added always equals i. Each row's tag is therefore its index in
                // employeeOTDetailsModelListFiltered. position changes only when the user taps a
                // row.
                relativeLayout.setTag(datesContainer.indexOfChild(relativeLayout));
                relativeLayout.setOnClickListener(onClickListener);
            }
        } else {
            datesContainer.setVisibility(View.GONE);
            arrowImg.setRotation(0);
            datesContainerFlag = false;
        }
    }


    /**
     * Parses the string as epoch milliseconds and formats it with Android's DateFormat in the
     * device's default time zone. With "dd/MM/yyyy" the result is a two-digit day, a two-digit
     * month and a four-digit year. A non-numeric string throws NumberFormatException.
     */
    public String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            StringBuilder stringBuilder = new StringBuilder();
            for (TextView textView : textViewList) {
                stringBuilder.append(textView.getText().toString());
            }
        }
    };

    /**
     * Posts a form request with the transaction id and email type to the email service under the
     * saved base URL. A new queue is created per call and stopped in whichever callback runs, so
     * it serves this one request.
     */
    public void sendMailToManager(String TranID) {
        Toast.makeText(getActContext(), "Sending email...", Toast.LENGTH_SHORT).show();
        RequestQueue requestQueue = Volley.newRequestQueue(getActContext());

        String url = Pref.getString(getActContext(), PrefKey.MAINURL) + "/Email_Webservice.asmx/SentEmail";
        Log.d("urlget", url);

        StringRequest stringrequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                Log.d("Responseemail", response);
                // The text that getStrObjectFromXML returns from the response must be non-empty.
                // It is parsed as JSON, and a parse failure is only printed.
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                    Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));
                    try {
                        JSONObject jsonObject1 = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        String vStatus1 = generalFunc.getJsonValue(jsonObject1, "status");
                        String msg = generalFunc.getJsonValue(jsonObject1, "msg");
                        if (vStatus1 != null) {
                            // A toast appears only when status is "true". Any other value, or a
                            // missing status, ends the callback silently.
                            if (vStatus1.equalsIgnoreCase("true")) {
                                try {
                                    Toast.makeText(getActContext(), vStatus1.equalsIgnoreCase("true") ?
                                                    "Email sent Successfully" :
                                                    "some server issue occure", Toast.LENGTH_SHORT).
                                            show();
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty extracted result is treated as a network problem and closes the
                    // activity.
                    Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).
                            show();
                    finish();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // finish() runs before the toast. The toast still shows because it uses the
                // activity context that is already in hand.
                finish();
                Toast.makeText(getActContext(), "some network issue for sent email", Toast.LENGTH_SHORT).show();
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("TranID", TranID);
                params.put("EmailType", "Compoff Application");
                Log.d("paramsss", "" + params);
                return params;
            }
        };
        // Sets a 60000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringrequest.setShouldCache(true);
        stringrequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringrequest);
    }

    /**
     * Returns the activity itself. Inner listeners use it where this would refer to the anonymous
     * class.
     */
    public Context getActContext() {
        return CompOffApplicationActivity.this;
    }
}
