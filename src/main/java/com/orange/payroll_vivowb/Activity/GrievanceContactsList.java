/*
 * Lets the user pick recipients for the request built in GrievanceActivity and then submits it.
 * onCreate reads the department code, the grievance type and the details from the intent, and
 * starts GetPostRequestEmployeeAPI. That task loads the employees for the department into
 * employeeList, which ContactsAdapterNew displays. The send menu item collects the ids the adapter
 * reports as selected, joins them with "#" and starts SendPostRequestAPI. That task posts the
 * request with those ids and closes the screen on success. Both tasks share the progress dialog
 * and the cached login data.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.ContactsAdapterNew;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.PostRequestEmployeeListModel;
import com.orange.payroll_vivowb.ResponseModel.PostRequestModel;
import com.orange.payroll_vivowb.ResponseModel.Team;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GrievanceContactsList extends BaseActivity {
    /**
     * These static fields are reassigned in every onCreate, so they point at the views of the most
     * recently created instance.
     */
    public static ViewGroup hiddenPanel;
    public static TextView selContactsName;
    public ContactsAdapterNew myAdapterNew;
    public ListView myListView;
    ProgressUtils progressUtils;
    LoginResp.DataBean loginResp;
    CustomProgressDialog customProgressDialog;
    ArrayList<Team> myTeams;
    PostRequestEmployeeListModel postRequestEmployeeListModel;
    /**
     * The adapter holds this list by reference. The employee task refills it in place and then
     * notifies the adapter, so the field must never be pointed at a new list.
     */
    ArrayList<PostRequestEmployeeListModel.DataBean> employeeList = new ArrayList<>();
    private Intent intent;
    private int request_type;
    private TextView textViewNodata;
    private String grievance_type = "", request_details = "";
    /**
     * Replaced by the adapter's current selection each time send is pressed.
     */
    private LinkedList<Integer> selectedEmp = new LinkedList<Integer>();
    private ImageView btnSend;
    StringBuilder strSelectedEmp;
    /**
     * prefix is the separator placed between ids. loginIdList is rebuilt only when at least one id
     * is selected, and SendPostRequestAPI reads it.
     */
    String prefix = "#",loginIdList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_list);
        setToolBar("Recipients");
        // Asks for the options menu to be rebuilt, so onCreateOptionsMenu runs and the send action
        // is shown.
        invalidateOptionsMenu();
        loginResp = getUSerData();

        progressUtils = new ProgressUtils(this);
        customProgressDialog = new CustomProgressDialog(this);

        myTeams = new ArrayList<>();
        myTeams.add(new Team("http://203.0.113.10/WebPayroll/App_File/Emp_Gallery/Images/Test_28122017181836$Logo1.jpg", "Mr. Alex Carter", "CEO"));
        myTeams.add(new Team("http://203.0.113.10/WebPayroll/App_File/Emp_Gallery/Images/Test_28122017181836$1.png", "Mr. Ben Miller", "Project Manager"));
        myTeams.add(new Team("http://203.0.113.10/WebPayroll/App_File/Emp_Gallery/Images/Test_28122017181836$2.png", "Ms. Clara Young", "HR"));
        myTeams.add(new Team("http://203.0.113.10/WebPayroll/App_File/Emp_Gallery/Images/Test_28122017181836$Emp_Dash.png", "Mr. David Hill", "Project Manager"));
        myTeams.add(new Team("http://203.0.113.10/WebPayroll/App_File/Emp_Gallery/Images/Test_28122017181836$Logo2.jpg", "Mr. Evan Clark", "Sr. Analyst"));
        myTeams.add(new Team("http://203.0.113.10/WebPayroll/App_File/Emp_Gallery/Images/Test_28122017181836$Logo3.jpg", "Mr. Frank Miller", "HR"));


        myListView = (ListView) findViewById(R.id.employeeListRecyclerView);
        textViewNodata = findViewById(R.id.textViewNodata);
        hiddenPanel = (ViewGroup) findViewById(R.id.hidden_panel);
        selContactsName = (TextView) findViewById(R.id.selectedContactsName);
        btnSend = findViewById(R.id.btnSend);
        selContactsName.setMovementMethod(new ScrollingMovementMethod());

        // The adapter is bound to the still-empty list before the fetch starts; rows appear only
        // after the task calls notifyDataSetChanged.
        myAdapterNew = new ContactsAdapterNew(this, employeeList);
        myListView.setAdapter(myAdapterNew);
        myListView.setFocusable(true);

        intent = getIntent();
        // The request type falls back to 0 when the extra is missing. The two string extras come
        // back null when absent, and both are later sent as SOAP values.
        request_type = intent.getIntExtra("request_Type", 0);
        grievance_type = intent.getStringExtra("grievance_Type");
        request_details = intent.getStringExtra("request_Details");


        // StrictMode is set to permit everything on this thread before the fetch. On SDK 8 and
        // below, neither the policy change nor the fetch happens, and the list stays empty.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if (InternetUtils.isInternetIsConnected(GrievanceContactsList.this)) {
                new GetPostRequestEmployeeAPI().execute();
            } else {
                InternetUtils.showInternetAlert(GrievanceContactsList.this, false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Inflates the main menu and makes its send item visible; this item is the only trigger
        // for posting the request.
        menu.findItem(R.id.action_send).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_send:

                // The selection is read from the adapter at the moment send is pressed, not
                // tracked by this activity.
                selectedEmp = myAdapterNew.getSelectedEmp();
                strSelectedEmp = new StringBuilder();
                if(selectedEmp.size()!=0) {
                    // join the selected ids with "#" and drop the trailing separator
                    for (Integer dt : selectedEmp) {
                        strSelectedEmp.append(dt.toString());
                        strSelectedEmp.append(prefix);
                    }
                    loginIdList = strSelectedEmp.toString();
                    // With selected ids 12 and 7 the builder holds 12#7#, and the end-anchored
                    // pattern strips only the final separator, giving 12#7.
                    loginIdList = loginIdList.replaceAll("#$", "");
                }

                // With nothing selected, only a toast appears and no request is sent. loginIdList
                // keeps any earlier value but is not used.
                if (selectedEmp.size() <= 0) {
                    Toast.makeText(GrievanceContactsList.this, "Please select atleast one recepient", Toast.LENGTH_SHORT).show();
                } else {

                    // The same relaxed thread policy and connection check as in onCreate are
                    // applied before posting.
                    if (android.os.Build.VERSION.SDK_INT > 8) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);

                        if (InternetUtils.isInternetIsConnected(GrievanceContactsList.this)) {
                            new SendPostRequestAPI().execute();
                        } else {
                            InternetUtils.showInternetAlert(GrievanceContactsList.this, false);
                        }
                    }

                }

                return true;

        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads candidate recipients: the department code, company id and login id are sent as strings
     * to GetPostRequestEmployee, and the JSON reply fills employeeList.
     */
    class GetPostRequestEmployeeAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            request = new SoapObject("http://tempuri.org/", "GetPostRequestEmployee");

            PropertyInfo employeeCode = new PropertyInfo();
            employeeCode.setName("Request_Type");
            // Carries the department code from the intent, 0 to 4 when launched from
            // GrievanceActivity, or 0 by default.
            employeeCode.setValue(request_type);
            employeeCode.setType(String.class);
            request.addProperty(employeeCode);

            PropertyInfo CompanyCode = new PropertyInfo();
            CompanyCode.setName("CmpID");
            CompanyCode.setValue(loginResp.getCmp_ID());
            CompanyCode.setType(String.class);
            request.addProperty(CompanyCode);

            PropertyInfo Date = new PropertyInfo();
            // Despite the variable's name, this property carries the user's login id.
            Date.setName("LoginID");
            Date.setValue(loginResp.getLogin_ID());
            Date.setType(String.class);
            request.addProperty(Date);

            Log.i("postemplist request", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String str = "";
            try {
                // Any exception leaves str empty. The JSONObject constructor then throws on the
                // empty text, and the catch shows the exception message.
                str = new SoapRequest().remotereq(Pref.getString(GrievanceContactsList.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetPostRequestEmployee");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "getPostEmployeeList result: " + result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");

                // A false status at either level shows the no-data text instead of the list.
                // employeeList is cleared only on success, so a failed load keeps any rows from an
                // earlier one.
                if (status) {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    postRequestEmployeeListModel = gson.fromJson(result, PostRequestEmployeeListModel.class);

                    if (postRequestEmployeeListModel.isStatus()) {
                        // The list is refilled in place and then the adapter is notified, so it
                        // redraws from the same list object it was built with.
                        employeeList.clear();
                        employeeList.addAll(postRequestEmployeeListModel.getData());
                        textViewNodata.setVisibility(View.GONE);
                        myListView.setVisibility(View.VISIBLE);
                        myAdapterNew.notifyDataSetChanged();
                    } else {
                        textViewNodata.setVisibility(View.VISIBLE);
                        myListView.setVisibility(View.GONE);
                    }


                } else {
                    textViewNodata.setVisibility(View.VISIBLE);
                    myListView.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(GrievanceContactsList.this, "", e.getMessage());
            }

        }
    }

    /**
     * Submits the request. Request_Type here carries the grievance type string from the intent,
     * not the department code used by the employee lookup.
     */
    class SendPostRequestAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            request = new SoapObject("http://tempuri.org/", "PostRequest");

            PropertyInfo CompanyCode = new PropertyInfo();
            CompanyCode.setName("CmpID");
            CompanyCode.setValue(loginResp.getCmp_ID());
            CompanyCode.setType(String.class);
            request.addProperty(CompanyCode);

            PropertyInfo LoginId = new PropertyInfo();
            LoginId.setName("EmpID_LoginID");
            LoginId.setValue(loginResp.getLogin_ID());
            LoginId.setType(String.class);
            request.addProperty(LoginId);

            PropertyInfo RequestId = new PropertyInfo();
            RequestId.setName("RequestID");
            RequestId.setValue(0);
            RequestId.setType(String.class);
            request.addProperty(RequestId);

            PropertyInfo Request_Type = new PropertyInfo();
            Request_Type.setName("Request_Type");
            Request_Type.setValue(grievance_type);
            Request_Type.setType(String.class);
            request.addProperty(Request_Type);

            PropertyInfo Request_Details = new PropertyInfo();
            Request_Details.setName("Request_Details");
            Request_Details.setValue(request_details);
            Request_Details.setType(String.class);
            request.addProperty(Request_Details);

            PropertyInfo Feedback_Details = new PropertyInfo();
            Feedback_Details.setName("Feedback_Details");
            Feedback_Details.setValue("");
            Feedback_Details.setType(String.class);
            request.addProperty(Feedback_Details);

            PropertyInfo Request_Status = new PropertyInfo();
            Request_Status.setName("Request_Status");
            Request_Status.setValue(0);
            Request_Status.setType(String.class);
            request.addProperty(Request_Status);

            Log.i("selected emp", "" + selectedEmp.toString());

            PropertyInfo Request_LoginId = new PropertyInfo();
            Request_LoginId.setName("LoginID");
            // loginIdList is built in onOptionsItemSelected just before this task is started, so
            // the task must be launched only from there.
            Request_LoginId.setValue(loginIdList);
            Request_LoginId.setType(String.class);
            request.addProperty(Request_LoginId);

            PropertyInfo Request_Type_CU = new PropertyInfo();
            Request_Type_CU.setName("strType");
            Request_Type_CU.setValue("I");
            Request_Type_CU.setType(String.class);
            request.addProperty(Request_Type_CU);

            Log.i("TAG", "postrequest request: " + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            String str = "";
            try {
                // Errors are handled as in the employee task: an empty result leads to a
                // JSONException and a message box in onPostExecute.
                str = new SoapRequest().remotereq(Pref.getString(GrievanceContactsList.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/PostRequest");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "postrequest result: " + result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");

                // Only a true status at both levels gives feedback: the server message is toasted
                // and the screen finishes, returning past the already finished form. A false
                // status shows nothing and leaves the screen open with the selection intact.
                if (status) {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    PostRequestModel postRequestModel = gson.fromJson(result, PostRequestModel.class);

                    if (postRequestModel.isStatus()) {
                        Toast.makeText(GrievanceContactsList.this, "" + postRequestModel.getMsg(), Toast.LENGTH_LONG).show();
                        GrievanceContactsList.this.finish();

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures show the exception message in a box with an empty title, and the
                // screen stays open.
                AlertUtils.messageBox(GrievanceContactsList.this, "", e.getMessage());
            }

        }
    }
}
