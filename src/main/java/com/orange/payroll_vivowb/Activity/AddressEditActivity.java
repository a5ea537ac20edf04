/*
 * Lets the user edit their address. The activity fills the fields from stored employee data, loads
 * the state list from a SOAP service into a spinner, and sends the edited address back on submit.
 * initView reads the login and employee beans, wires the views, then starts GetStateAPI; the
 * submit button starts EmployeeDetailUpdateAPI. Both tasks build their SoapObject in onPreExecute
 * on the UI thread, call SoapRequest in doInBackground, and parse the JSON reply in onPostExecute.
 * Both share the progress dialog and the two beans.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.StateListModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AddressEditActivity extends BaseActivity implements View.OnClickListener {

    EditText input_pincode, input_Address, input_city;
    TextInputLayout input_layout_pincode, input_layout_Address, input_layout_city;
    MaterialSpinner spinnerState;
    Button buttonCancel, buttonUpdate;
    /**
     * Filled by GetStateAPI. addAll appends, so every run adds its states after any already held.
     */
    ArrayList<StateListModel.DataBean> stateDataBeanArrayList = new ArrayList<>();
    LoginResp.DataBean loginResp;
    /**
     * Supplies the initial field values, and also the phone, mobile and email values that the
     * update request sends back unchanged.
     */
    private EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    ProgressUtils progressUtils;

    CustomProgressDialog customProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressedit);

        setToolBar("Edit Profile");
        initView();
    }

    public void initView() {
        // Both beans must be loaded before the fields are filled, because the lines below and both
        // tasks read them directly.
        loginResp = getUSerData();
        employeeDetailDataBean = getEmployeeData();

        progressUtils = new ProgressUtils(this);
        customProgressDialog = new CustomProgressDialog(this);

        input_pincode = (EditText) findViewById(R.id.input_pincode);
        input_layout_pincode = (TextInputLayout) findViewById(R.id.input_layout_pincode);
        input_Address = (EditText) findViewById(R.id.input_Address);
        input_layout_Address = (TextInputLayout) findViewById(R.id.input_layout_Address);
        input_city = (EditText) findViewById(R.id.input_city);
        input_layout_city = (TextInputLayout) findViewById(R.id.input_layout_city);
        spinnerState = (MaterialSpinner) findViewById(R.id.spinnerstate);
        buttonCancel = (Button) findViewById(R.id.buttonCancel);
        buttonUpdate = (Button) findViewById(R.id.buttonSubmit);

        input_Address.setText(employeeDetailDataBean.getStreet_1());
        input_city.setText(employeeDetailDataBean.getCity());
        input_pincode.setText(employeeDetailDataBean.getZip_code());

        buttonUpdate.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        // The policy is relaxed and the state list requested only on API 9 and later, where
        // StrictMode exists. On older devices nothing is requested and the spinner stays empty.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // With no connection only an alert is shown, and the spinner keeps just its hint.
            if (InternetUtils.isInternetIsConnected(this)) {
                new GetStateAPI().execute();
            } else {
                AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Uses the same version and connection checks as initView. The fields are sent as
            // typed, with no validation before the request.
            case R.id.buttonSubmit:
                if (android.os.Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                            .permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    if (InternetUtils.isInternetIsConnected(this)) {
                        new EmployeeDetailUpdateAPI().execute();
                    } else {
                        AlertUtils.showSimpleAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                    }
                }
                break;
            // Closes the screen without sending anything.
            case R.id.buttonCancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Makes the toolbar's home arrow act like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the states for the user's company and fills the spinner, preselecting the employee's
     * current state when its name matches.
     */
    class GetStateAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // The namespace, method name and property names must match the service's GetState
            // operation.
            request = new SoapObject("http://tempuri.org/", "GetState");

            PropertyInfo EmpID = new PropertyInfo();
            EmpID.setName("CmpID");
            EmpID.setValue(loginResp.getCmp_ID());
            EmpID.setType(String.class);
            request.addProperty(EmpID);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CountryID");
            // CountryID is always sent as 0.
            CmpID.setValue(0);
            CmpID.setType(String.class);
            request.addProperty(CmpID);
        }

        @Override
        protected String doInBackground(String... strings) {

            String rawJSONreq = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                // The endpoint is the base URL saved in preferences followed by AppConstant.URL.
                // The action string must match the service's GetState action.
                rawJSONreq = soapRequest.remotereq(Pref.getString(AddressEditActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetState");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rawJSONreq;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();

            try {
                // When the request fails, remotereq returns an empty string. JSONObject then
                // throws, and the catch below shows the exception message instead of filling the
                // spinner.
                JSONObject jsonObject = new JSONObject(s);
                // getBoolean and getString throw JSONException if either key is missing, which
                // also leads to the catch.
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");
                if (status) {
                    // The same reply text is parsed a second time, with Gson into StateListModel,
                    // to get the typed state list.
                    StateListModel response = new GsonBuilder().create().fromJson(s, StateListModel.class);
                    stateDataBeanArrayList.addAll(response.getData());

                    // Index i in this array matches index i in stateDataBeanArrayList.
                    String[] spinnerArray = new String[stateDataBeanArrayList.size()];
                    // Stays -1 when no name matches, so the hint is selected by default.
                    int selectedIndex=-1;

                    for (int i = 0; i < stateDataBeanArrayList.size(); i++) {
                        spinnerArray[i] = stateDataBeanArrayList.get(i).getState_Name();
                        // Exact, case-sensitive match; a null state on the employee bean matches
                        // nothing.
                        if(employeeDetailDataBean.getState() != null && employeeDetailDataBean.getState().equals(spinnerArray[i])){
                            // If several names match, the last matching index wins.
                            selectedIndex=i;
                        }
                    }

                    // spinner_item_1 lays out the closed spinner and spinner_item the dropdown
                    // rows.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddressEditActivity.this, R.layout.spinner_item_1, spinnerArray);
                    adapter.setDropDownViewResource(R.layout.spinner_item);
                    // Worked example: with states A, B and C and an employee state of B,
                    // selectedIndex is 1 and setSelection receives 2. With no match, selectedIndex
                    // is -1 and setSelection(0) shows the hint.
                    spinnerState.setAdapter(adapter);
                    // offset by one for the spinner's hint row
                    spinnerState.setSelection(selectedIndex+1);

                } else {
                    AlertUtils.messageBox(AddressEditActivity.this, "Payroll", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(AddressEditActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Sends the edited address, together with the unchanged contact fields, to
     * UpdateEmployeeDetails, and closes the screen when the server reports success.
     */
    class EmployeeDetailUpdateAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // The parameters are added in the order EmpID, CmpID, Address, City, Pincode, State,
            // PhoneNo, MobileNo, Email, and their names must match the service's.
            request = new SoapObject("http://tempuri.org/", "UpdateEmployeeDetails");

            PropertyInfo EmpID = new PropertyInfo();
            EmpID.setName("EmpID");
            EmpID.setValue(loginResp.getEmp_ID());
            EmpID.setType(String.class);
            request.addProperty(EmpID);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            CmpID.setValue(loginResp.getCmp_ID());
            CmpID.setType(String.class);
            request.addProperty(CmpID);

            PropertyInfo Address = new PropertyInfo();
            Address.setName("Address");
            // The text fields are trimmed, so a field holding only spaces is sent as an empty
            // string.
            Address.setValue(input_Address.getText().toString().trim());
            Address.setType(String.class);
            request.addProperty(Address);

            PropertyInfo City = new PropertyInfo();
            City.setName("City");
            City.setValue(input_city.getText().toString().trim());
            City.setType(String.class);
            request.addProperty(City);

            PropertyInfo Pincode = new PropertyInfo();
            Pincode.setName("Pincode");
            Pincode.setValue(input_pincode.getText().toString().trim());
            Pincode.setType(String.class);
            request.addProperty(Pincode);

            String State = "";
            // The hint text means no state was chosen, so an empty string is sent. With no adapter
            // set, getSelectedItem() may return null, which is treated the same way.
            Object selectedState = spinnerState.getSelectedItem();
            if (selectedState == null || selectedState.toString().equals(getResources().getString(R.string.select_state))) {
                State = "";
            } else {
                State = selectedState.toString();
            }

            PropertyInfo statep = new PropertyInfo();
            statep.setName("State");
            statep.setValue(State);
            statep.setType(String.class);
            request.addProperty(statep);

            PropertyInfo PhoneNo = new PropertyInfo();
            PhoneNo.setName("PhoneNo");
            // PhoneNo, MobileNo and Email come from the stored employee bean, not from this
            // screen, so the server receives their current values again.
            PhoneNo.setValue(employeeDetailDataBean.getHome_Tel_no());
            PhoneNo.setType(String.class);
            request.addProperty(PhoneNo);

            PropertyInfo MobileNo = new PropertyInfo();
            MobileNo.setName("MobileNo");
            MobileNo.setValue(employeeDetailDataBean.getMobile_No());
            MobileNo.setType(String.class);
            request.addProperty(MobileNo);

            PropertyInfo Email = new PropertyInfo();
            Email.setName("Email");
            Email.setValue(employeeDetailDataBean.getOther_Email());
            Email.setType(String.class);
            request.addProperty(Email);

            // Logs the whole request, including the employee and company IDs.
            Log.i("address update request","**********"+request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {

            String rawJSONreq = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                // Uses the same endpoint construction as GetStateAPI, with the
                // UpdateEmployeeDetails action.
                rawJSONreq = soapRequest.remotereq(Pref.getString(AddressEditActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/UpdateEmployeeDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rawJSONreq;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.i("address update request","**********"+s.toString());
            try {
                // An empty reply from a failed call makes JSONObject throw, so the catch shows the
                // exception message and the screen stays open.
                JSONObject jsonObject = new JSONObject(s);
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");
                // When status is true, the server message appears as a toast and the activity
                // finishes. When status is false, the message appears in a dialog and the user can
                // edit and submit again.
                if (status) {
                    CommonResponse response = new GsonBuilder().create().fromJson(s, CommonResponse.class);
                    if (response.isStatus()) {
                        Toast.makeText(AddressEditActivity.this, "" + response.getMsg(), Toast.LENGTH_LONG).show();
                        // Returns to the previous screen without setting a result.
                        finish();
                    } else {
                        Toast.makeText(AddressEditActivity.this, response.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertUtils.messageBox(AddressEditActivity.this, "Payroll", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(AddressEditActivity.this, "", e.getMessage());
            }
        }
    }
}
