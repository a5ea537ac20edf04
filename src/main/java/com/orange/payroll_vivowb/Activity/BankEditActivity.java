/*
 * Lets the employee edit their bank details. It fills the branch, account, IFSC and PAN fields
 * from the stored employee record. It then fetches the company's bank list over SOAP into the
 * spinner and selects the stored bank name. The update button checks the connection and the PAN
 * pattern, then runs a task that builds an UpdateBankDetails request from the current fields and
 * sends it in the background; a true status shows the reply and closes the screen. Both tasks
 * share one progress dialog, shown before the call and dismissed after it. Both read loginResp,
 * which initView loads before either task starts.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.BankresponseModel;
import com.orange.payroll_vivowb.ResponseModel.CommonResponse;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BankEditActivity extends BaseActivity {

    MaterialSpinner spinnerbankname;
    EditText bankbranchname, bankAcno, ifsccode,pan_no;
    Button btnUpdate, btnCancel;
    LoginResp.DataBean loginResp;
    ProgressUtils progressUtils;
    CustomProgressDialog customProgressDialog;
    /**
     * Each GetBankAPI run appends one parsed row per response entry, in response order. Their
     * names then go, in the same order, into the spinner adapter.
     */
    private ArrayList<BankresponseModel> bankDataBeanArrayList = new ArrayList<>();
    /**
     * The stored employee record. It seeds the four text fields and the bank name that the spinner
     * tries to select once the list arrives.
     */
    private EmployeeDetailResponseModel.DataBean employeeDetailDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_edit);
        setToolBar("Edit Bank Detail");
        // initView runs after setContentView because every findViewById in it needs the inflated
        // layout.
        initView();
    }

    private void initView() {
        // Supplies the company ID for the bank list request and the employee and company IDs for
        // the update request.
        loginResp = getUSerData();
        // Read from preferences. The setText calls below use it straight away, so the record must
        // already be stored when this screen opens.
        employeeDetailDataBean = getEmployeeData();
        progressUtils = new ProgressUtils(this);
        customProgressDialog = new CustomProgressDialog(this);
        spinnerbankname = findViewById(R.id.spinnerbankname);
        bankbranchname = findViewById(R.id.bankbranchname);
        bankAcno = findViewById(R.id.bankAcno);
        ifsccode = findViewById(R.id.ifsccode);
        pan_no = findViewById(R.id.pan_no);
        btnUpdate = findViewById(R.id.buttonSubmit);
        btnCancel = findViewById(R.id.btnCancel);

        // These fields start with the stored values, so an unchanged field is sent back as it was.
        bankbranchname.setText(employeeDetailDataBean.getBank_Branch_Name());
        bankAcno.setText(employeeDetailDataBean.getInc_Bank_AC_No());
        ifsccode.setText(employeeDetailDataBean.getIfsc_Code());
        pan_no.setText(employeeDetailDataBean.getPan_No());
        // Lifts every main-thread restriction before the connectivity check. On API level 8 or
        // lower this block is skipped, so no bank list is requested and the spinner stays empty.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(BankEditActivity.this)) {
                // The bank list is requested once each time the screen is created. The spinner is
                // empty until onPostExecute fills it.
                new BankEditActivity.GetBankAPI().execute();
            } else {
                AlertUtils.showSimpleAlert(BankEditActivity.this, getResources().getString(R.string.app_name)
                        , getResources().getString(R.string.e_no_internet));
            }
        }

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same API-level gate as on start: on level 8 or lower a tap does nothing.
                if (Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    if (InternetUtils.isInternetIsConnected(BankEditActivity.this)) {
                        // An empty PAN skips validation and is sent as an empty string. A
                        // non-empty PAN must match the pattern first.
                        if(!TextUtils.isEmpty(pan_no.getText())) {
                            if (!regex_matcher(pan_no.getText().toString())) {
                                // The inline error shows on the field, focus moves there, and no
                                // request is sent until a later tap passes the check.
                                pan_no.setError("Please Enter Valid Pancard Number.");
                                pan_no.requestFocus();
                            }else {
                                new EmployeeDetailUpdateAPI().execute();
                            }
                        }else {
                            new EmployeeDetailUpdateAPI().execute();
                        }
                    } else {
                        AlertUtils.showSimpleAlert(BankEditActivity.this, getResources().getString(R.string.app_name)
                                , getResources().getString(R.string.e_no_internet));
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks for five capital letters, four digits and one capital letter, for example
     * "ABCDE1234F". The whole trimmed text must match, so a longer string that contains such a run
     * fails. Lowercase input fails.
     */
    private boolean regex_matcher(String num) {
        Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        // Trimming first lets " ABCDE1234F " pass. The update request trims the PAN the same way,
        // so the value checked is the value sent.
        final Matcher matcher = pattern.matcher(num.trim());
        return  matcher.matches();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home closes the screen through the normal back path and sends nothing.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /******************************************************************************************************/
    /************************************ veridate IFSC CODE ***********************************************************/
    /******************************************************************************************************/
    public boolean isIfscCodeValid(String ifscCodeText) {
        // Empty text returns false without matching. Otherwise all eleven characters must fit:
        // four capitals, a literal zero, then six capitals or digits. For example "ABCD0123456"
        // passes, and "ABCD1123456" fails at the fifth character.
        boolean flag = false;
        if (ifscCodeText.length() > 0) {
            final String IFSC_PATTERN = "^[A-Z]{4}[0][A-Z0-9]{6}$";

            final Pattern pattern = Pattern.compile(IFSC_PATTERN);
            final Matcher matcher = pattern.matcher(ifscCodeText);
            // matches() is called once for the log and again for the result. Each call tests the
            // whole input again, so both give the same answer.
            Log.e("mytag", "validate::" + matcher.matches());
            flag = matcher.matches();
        }
        return flag;
    }
    /******************************************************************************************************/
    /********************************************* AUTOSELECT A SPINNER ITEM*********************************************/
    /******************************************************************************************************/
    private int getIndex(Spinner spinner, String myString){
        // Returns the matching position, which already counts the spinner's hint row, and 0 (the
        // hint) when nothing matches. The name is compared without regard to case.
        int index=0;
        for (int i=0;i<spinner.getCount();i++){
            // Each adapter item is compared through its toString, so the adapter must hold plain
            // bank-name strings, as the one built in GetBankAPI does.
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)){
                index=i;
                return index;
            }
        }
        return 0;
    }


    /*****************************************************************************************************/
    /****************************************** GET Bank LIST API *****************************************************/
    /******************************************************************************************************/
    class GetBankAPI extends AsyncTask<String, String, String> {
        /**
         * Built in onPreExecute on the UI thread and read in doInBackground. The task must run
         * through execute, so this field is set before the network call.
         */
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // GetBankList takes a single CmpID property, sent typed as a string.
            request = new SoapObject("http://tempuri.org/", "GetBankList");

            PropertyInfo unityID = new PropertyInfo();
            unityID.setName("CmpID");
            unityID.setValue(loginResp.getCmp_ID());
            unityID.setType(String.class);
            request.addProperty(unityID);
        }

        protected String doInBackground(String... args) {
            // If the remote call throws, the empty string is returned. onPostExecute then fails to
            // parse it and shows the JSONException message in an alert.
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                // The endpoint is the main URL stored in preferences followed by AppConstant.URL.
                // The third argument is the SOAP action for GetBankList.
                String url = Pref.getString(BankEditActivity.this, PrefKey.MAINURL) + AppConstant.URL;
                result = soapRequest.remotereq(url, request, "http://tempuri.org/GetBankList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;

        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before parsing, so the dialog closes on success, on a false status and on
            // a parse error alike.
            customProgressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing status or msg key throws JSONException, which the catch below turns
                // into an alert.
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");
                if (status) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        // Every key is required. A missing key, or a Bank_ID or Cmp_Id that is not
                        // an integer, throws and ends the loop. The rows already added stay in the
                        // list, but no adapter is set.
                        BankresponseModel response_model = new BankresponseModel(jsonObject1.getInt("Bank_ID"),
                                jsonObject1.getInt("Cmp_Id"),
                                jsonObject1.getString("Bank_Code"),
                                jsonObject1.getString("Bank_Name"),
                                jsonObject1.getString("Bank_Ac_No"),
                                jsonObject1.getString("Bank_Address"),
                                jsonObject1.getString("Bank_Branch_Name"),
                                jsonObject1.getString("Bank_City"),
                                jsonObject1.getString("Is_Default"),
                                jsonObject1.getString("Bank_BSR_Code"),
                                jsonObject1.getString("ClientCode"));
                        bankDataBeanArrayList.add(response_model);
                    }
                    // Only the names reach the spinner, in the same order as
                    // bankDataBeanArrayList.
                    ArrayList<String> bankLIst = new ArrayList<String>();
                    for (int k = 0; k < bankDataBeanArrayList.size(); k++) {
                        bankLIst.add(bankDataBeanArrayList.get(k).getBankName());
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(BankEditActivity.this, android.R.layout.simple_spinner_item, bankLIst);
                    // The open drop-down uses the app's row layout; the closed spinner uses the
                    // platform's simple item layout.
                    dataAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerbankname.setAdapter(dataAdapter);
                    // An empty stored name selects position 0. Otherwise getIndex looks for the
                    // name, and it also returns 0 when nothing matches.
                    if (employeeDetailDataBean.getBank_Name().equals("")) {
                        spinnerbankname.setSelection(0);
                    } else {
                        spinnerbankname.setSelection(getIndex(spinnerbankname, employeeDetailDataBean.getBank_Name()));
                    }


                } else {
                    // A false status shows the server's message and leaves the spinner without an
                    // adapter.
                    AlertUtils.messageBox(BankEditActivity.this, "Payroll", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(BankEditActivity.this, "", e.getMessage());
            }
        }
    }

    /*****************************************************************************************************/
    /****************************************** UPDATE EMPLOYEE DETAIL API *********************************************/
    /******************************************************************************************************/
    class EmployeeDetailUpdateAPI extends AsyncTask<String, String, String> {
        /**
         * Built in onPreExecute, so the field values are read on the UI thread at the moment of
         * the tap, before the background call.
         */
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // Seven properties are added in this order: EmpID, CmpID, BankName, BankBranchName,
            // BankAccountNo, IfscCode and PancardNo, each typed as a string.
            request = new SoapObject("http://tempuri.org/", "UpdateBankDetails");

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


            // When there is no selected item or the selection equals the placeholder
            // text, an empty bank name is sent instead.
            Object selectedItem = spinnerbankname.getSelectedItem();
            String selectedBank = selectedItem == null || selectedItem.toString().equals(getResources().getString(R.string.select_bankname)) ? "" : selectedItem.toString();
            PropertyInfo bankname = new PropertyInfo();
            bankname.setName("BankName");
            bankname.setValue(selectedBank);
            bankname.setType(String.class);
            request.addProperty(bankname);


            PropertyInfo bankbranchname1 = new PropertyInfo();
            bankbranchname1.setName("BankBranchName");
            // Branch, account, IFSC and PAN are trimmed before sending. An untouched field sends
            // back the value it was seeded with.
            bankbranchname1.setValue(bankbranchname.getText().toString().trim());
            bankbranchname1.setType(String.class);
            request.addProperty(bankbranchname1);


            PropertyInfo BankAccountNo = new PropertyInfo();
            BankAccountNo.setName("BankAccountNo");
            BankAccountNo.setValue(bankAcno.getText().toString().trim());
            BankAccountNo.setType(String.class);
            request.addProperty(BankAccountNo);

            PropertyInfo IfscCode = new PropertyInfo();
            IfscCode.setName("IfscCode");
            IfscCode.setValue(ifsccode.getText().toString().trim());
            IfscCode.setType(String.class);
            request.addProperty(IfscCode);

            PropertyInfo PancardNo = new PropertyInfo();
            PancardNo.setName("PancardNo");
            PancardNo.setValue(pan_no.getText().toString().trim());
            PancardNo.setType(String.class);
            request.addProperty(PancardNo);


            // Only the method name is logged; the entered field values are not.
            Log.i("address update request", "**********" + request.getName());
        }

        protected String doInBackground(String... args) {
            String result = "";
            try {
                SoapRequest soapRequest = new SoapRequest();
                String url = Pref.getString(BankEditActivity.this, PrefKey.MAINURL) + AppConstant.URL;
                // Same endpoint as the bank list; only the SOAP action differs.
                result = soapRequest.remotereq(url, request, "http://tempuri.org/UpdateBankDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;

        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            // Logs the whole raw response after the dialog closes.
            Log.i("address update request", "**********" + result.toString());
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");
                String msg = jsonObject.getString("msg");
                // Only the status read with JSONObject decides between this branch and the alert.
                // The same text is then parsed again with Gson into CommonResponse, whose status
                // chooses between a toast that closes the screen and a toast that keeps it open.
                if (status) {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    CommonResponse commonResponse = gson.fromJson(result, CommonResponse.class);
                    if (commonResponse.isStatus()) {
                        // For example {"status":true,"msg":"Updated"} shows "Updated" and finishes
                        // back to the previous screen. The empty-string prefix turns a null
                        // message into "null".
                        Toast.makeText(BankEditActivity.this, "" + commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(BankEditActivity.this, commonResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A false status keeps the screen open with the entered values, so the user
                    // can correct them and tap update again.
                    AlertUtils.messageBox(BankEditActivity.this, "Payroll", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(BankEditActivity.this, "", e.getMessage());

            }
        }
    }
}
