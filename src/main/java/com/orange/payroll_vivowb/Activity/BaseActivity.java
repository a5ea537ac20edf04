/*
 * Base class for the app's screens. onCreate sets up shared helpers and records the activity,
 * which the preference getters use as their context to read the stored user, privilege, message
 * and employee records. It also offers toolbar setup variants, date and device-ID helpers, and
 * keyboard and focus helpers. post sends form POSTs through one static Volley queue shared by
 * every subclass and shows the shared progress dialog until a response or error arrives.
 * postAndFinish builds on post to read a status-and-message reply and close the screen on success.
 * Subclasses must call super.onCreate before using activity or the getters.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Permission.PermissionActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.ImageProcessor;
import com.orange.payroll_vivowb.Utils.ImageSelectUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Set in onCreate and null before it. The preference getters pass it as their context.
     */
    protected AppCompatActivity activity;
    public ImageSelectUtils imageSelectUtils;
    public PermissionActivity permissionActivity;
    ImageView cmpLogo;
    /**
     * Created when first needed by showProgressDialog and set back to null after a dismiss, so the
     * next show builds a fresh dialog for the current context.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Static, so all screens share one queue. It is created on the first post with the application
     * context, so it is not tied to the activity that created it.
     */
    private static RequestQueue requestQueue;


    public String CurrentDate(){
        String currentDate;
        // Day, month and four-digit year with leading zeros, formatted in the default time zone.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        currentDate=sdf1.format(new Date());
        return  currentDate;
    }

    /**
     * A dialog is created only when none is held, so an earlier one still showing is reused.
     */
    public void showProgressDialog(Context context, String s, String s1) {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(context);
        }
        if (!progressDialog.isShowing()){
            // The dialog cannot be cancelled with back, so only dismissProgressDialog closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                // The reference is cleared only when a showing dialog was dismissed; a dialog that
                // is held but not showing is kept.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Counts whole years from first to last. For example, when last falls one day before the
     * anniversary five years on, the year difference of 5 drops to 4 because the month is equal
     * and first's day is larger.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }
    public boolean checkCurSDKWithStrickMode() {
        // Lifts every restriction in the current thread's policy and returns true above API level
        // 8; otherwise it changes nothing and returns false.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            return true;
        }
        return false;
    }
    public String getIMEINumber() {
        String android_id = UUID.randomUUID().toString();
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        String imei;
        // From Android 10 this reads Settings.Secure.ANDROID_ID. Below that it asks the telephony
        // service for the device ID, using slot 0 from Android 6, which needs the phone-state
        // permission. An empty or null ID falls back to ANDROID_ID as well.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }else {
            if (telephonyManager != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    imei = telephonyManager.getDeviceId(0);
                }else{
                    imei = telephonyManager.getDeviceId();
                }
            }else{
                imei=null;
            }
            if (imei == null || imei.length() == 0) {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            }
        }
        return imei;
    }

    public static Calendar getCalendar(Date date) {
        // Only the year, month and day-of-month fields are read from this calendar, so the locale
        // does not change getDiffYears' result.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Converts text between two patterns in the default locale, and returns an empty string when
     * parsing fails. Parsing stops at the end of the matched pattern, so trailing text after a
     * valid date is ignored.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {

        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
            Log.d("TAG", "ParseException - dateFormat");
        }

        return outputDate;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are built with this activity, so they exist only from onCreate onward.
        activity = BaseActivity.this;
        imageSelectUtils = new ImageSelectUtils(this);
        permissionActivity = new PermissionActivity(this);
    }

    public void setToolBar(String title) {
        // Must be called after setContentView with a layout that has a toolbar under this ID.
        // Otherwise getSupportActionBar returns null and setTitle throws.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            // The start margin is given in pixels.
            toolbar.setTitleMarginStart(50);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    public void setToolBar_newDesign(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // This variant writes the title into the toolbar's own TextView instead of the action bar
        // title.
        TextView ab_title=(TextView)toolbar.findViewById(R.id.toolbar_title);
        ab_title.setText(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    public void setToolBar(String title, String url) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        cmpLogo = toolbar.findViewById(R.id.cmpLogo);
        // Loads the logo from url into the toolbar's image view before the toolbar becomes the
        // action bar.
        ImageProcessor.loadLogoImage(cmpLogo, url);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void requestFocus(View view) {
        if (view.requestFocus()) {
            // The keyboard mode is changed only when the view actually took focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public LoginResp.DataBean getUSerData() {
        // Returns whatever was stored under UserData; BankEditActivity takes its employee and
        // company IDs from it.
        return Pref.getCustomObject(activity, PrefKey.UserData, LoginResp.DataBean.class);
    }
    public ArrayList<LoginResp.Data1Bean> getPriviledgeData() {
        return Pref.getPriviledges(activity, PrefKey.PRIVILEDGE_DATA);
    }
    public CommonResponse getMsgData() {
        return Pref.getCommonObject(activity, PrefKey.INOUT, CommonResponse.class);
    }

    public EmployeeDetailResponseModel.DataBean getEmployeeData() {
        return Pref.getCustomObjectEmployee(activity, PrefKey.EMPLOYEEDATA, EmployeeDetailResponseModel.DataBean.class);
    }

    public String getIMEI(Context context){
        // Ignores context and returns a new random UUID on each call, so two calls give different
        // values.
        String android_id = UUID.randomUUID().toString();
        Log.d("Android","Android ID : "+android_id);
        return android_id;
    }



    /**
     * true = first date is equal to or earlier than the second date,
     * false = first date is later than the second date or a date can't be parsed
     **/
    public boolean compareDates(String dateold, String datenew) {
        // dateold is parsed as a date alone, so it stands for midnight, while datenew carries a
        // time. For example, the same day at 09:30 in datenew against that day in dateold compares
        // as earlier and returns true.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        boolean isValid = false;
        try {
            Date date1 = formatter.parse(dateold);
            Date date2 = inputFormat.parse(datenew);
            long lg=(date1.compareTo(date2));
            // compareTo gives only -1, 0 or 1, so lgg is one of those three.
            int lgg= (int) Math.ceil(lg);
            Log.i("difference:",lgg +"");
            if (lgg<= 0) {
                isValid = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }
    public String CurrentDateAndTime(){
        String currentDate;
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        currentDate=sdf1.format(new Date());
        return currentDate;
    }

    /**
     * Same as CurrentDateAndTime but stops at minutes.
     */
    public String CurrentDateAndTime1(){
        String currentDate;
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        currentDate=sdf1.format(new Date());
        return currentDate;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager in = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Form POST to the payroll service method; network errors dismiss the progress dialog and
     * show a message.
     */
    protected void post(String method, final Map<String, String> params, final Response.Listener<String> listener) {
        // The dialog is shown before the request is queued. The two string arguments are not read
        // by showProgressDialog.
        showProgressDialog(this, "", "");
        // The URL is the stored main URL, then AppConstant.URL, then a slash and the method name.
        StringRequest request = new StringRequest(Request.Method.POST, Pref.getString(this, PrefKey.MAINURL) + AppConstant.URL + "/" + method,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgressDialog();
                        // The dialog is dismissed before the caller's listener runs, so the
                        // listener may show its own dialog or close the screen.
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                Log.d("ERROR", "error => " + error.toString());
                AlertUtils.showSimpleAlert(BaseActivity.this, getResources().getString(R.string.app_name), "Unable to connect to server. Please try again.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The caller's map is sent as the form-encoded body.
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    /**
     * Form POST whose answer is a status and message: on success the message shows and the screen
     * closes, otherwise the message shows in an alert.
     */
    protected void postAndFinish(String method, Map<String, String> params) {
        post(method, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response goes through GeneralFunctions.getStrObjectFromXML before Gson
                // reads it as a CommonResponse.
                CommonResponse result = new Gson().fromJson(new GeneralFunctions(BaseActivity.this).getStrObjectFromXML(response), CommonResponse.class);
                if (result != null && result.isStatus()) {
                    Toast.makeText(BaseActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // A null parse result shows an alert with an empty message, and the screen
                    // stays open.
                    AlertUtils.showSimpleAlert(BaseActivity.this, getResources().getString(R.string.app_name), result == null ? "" : result.getMsg());
                }
            }
        });
    }
}
