/*
 * Shows a screen where a store employee enters daily sales and stock counts per mobile model for a
 * chosen date and remark, then sends them to a SOAP service. Loading is one chain of Volley POST
 * calls started from onCreate: getDates fills the date spinner and then calls getRemarkTypes,
 * which fills the remark spinner and then calls getBrandModelList, which builds one row per model.
 * The spinner listeners keep the picked date and remark id in fields. The submit button builds a
 * JSON array of the non-zero sale and stock values and sends it, with the login ids, through
 * SalesStockDetailSendApi. A successful send then reloads the full date status list through
 * getAllDates.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.orange.payroll_vivowb.Adapter.CalendarSpinnerAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.RemarkTypeModel;
import com.orange.payroll_vivowb.ResponseModel.SalesStockDateStatusModel;
import com.orange.payroll_vivowb.ResponseModel.SalesStockModel;
import com.orange.payroll_vivowb.ResponseModel.SalesStockReportModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Every request callback here runs on the main thread and writes straight into the fields below,
 * so the spinners, the row views and the lists stay in step only when each loading step follows
 * the previous one.
 */
public class SalesStockReportActivity_new extends BaseActivity {
    private CustomProgressDialog customProgressDialog;
    private RequestQueue requestQueue;

    /**
     * Each spinner's adapter is built from dateList or remarkTypeList in list order, so a selected
     * position indexes straight into the matching list.
     */
    MaterialSpinner spinnerDateSelection, spinnerRemarks;
    /**
     * Supplies the company, employee, store and login ids that go into every request; read once in
     * onCreate.
     */
    LoginResp.DataBean loginResponse;
    GeneralFunctions generalFunc;
    CalendarSpinnerAdapter mSpinnerDateInAdapter;
    Button submitBtn;
    LinearLayout transview, mainView;
    /**
     * Reassigned for every row that getBrandModelList inflates, so after a load these hold the
     * sale and stock inputs of the last row built.
     */
    EditText edttxtSales, edttxtStock;
    private String strSales, strStock;
    private EditText edttxtSearchView;
    private ImageView imgvwSearch;
    TextView txtvwModelName;
    /**
     * Cleared and refilled on each successful model load, in server order; entries whose
     * ParentCategory_ID is "0" are group headers and the rest are models that take values.
     */
    ArrayList<SalesStockReportModel> brandModelArrayList = new ArrayList<>();
    EditText ed;
    String[] leaveType;
    /**
     * Read by getStockDetails two at a time: sale at even indexes and stock at odd ones, one pair
     * per non-header entry of brandModelArrayList, in the same order.
     */
    List<EditText> allEds = new ArrayList<EditText>();
    /**
     * Scratch values for the current pair in getStockDetails; they keep their last value from one
     * child row to the next.
     */
    private String st_Mobile_Cat_Stock;
    private String st_Mobile_Cat_Sale;


    List<String> stockId = new ArrayList<>();
    private boolean edittxtFlag = false;
    private String stock_detail;
    private String editTextDetail;
    private ArrayList<RemarkTypeModel> remarkTypeList = new ArrayList<>();
    /**
     * Only dates whose Stauts is "0"; backs the date spinner. getDates appends without clearing,
     * so a second call would add the same dates again.
     */
    private ArrayList<SalesStockDateStatusModel> dateList = new ArrayList<>();
    /**
     * Every date getAllDates receives, whatever its status; also appended to without clearing.
     */
    private ArrayList<SalesStockDateStatusModel> dateListAll = new ArrayList<>();
    /**
     * Empty until a remark is picked; sent as RemarkID.
     */
    private String remarkTypeID = "";
    /**
     * For_Date text of the picked date entry, sent unchanged as ForDate.
     */
    private String date = "";
    private String st_remark = "";
    private ArrayList<SalesStockModel> valueList = new ArrayList<>();
    HashMap<Integer, String> hmSales = new HashMap<>();
    HashMap<Integer, String> hmStock = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_model_sales_stock);
        generalFunc = new GeneralFunctions(this);
        setToolBar("Sales Stock Report");
        mainView = findViewById(R.id.mainView);
        customProgressDialog = new CustomProgressDialog(this);
        spinnerDateSelection = findViewById(R.id.spinnerDateSelection);
        spinnerRemarks = findViewById(R.id.spinnerRemarks);
        edttxtSearchView = findViewById(R.id.edttxtSearchView);
        submitBtn = findViewById(R.id.submitBtn);
        imgvwSearch = findViewById(R.id.imgvwSearch);
        // Must be set before any request is queued, because every getParams and the SOAP task read
        // its ids.
        loginResponse = getUSerData();
        imgvwSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search text is trimmed and sent as StrSearch, so an empty box loads the
                // unfiltered list.
                String s = edttxtSearchView.getText().toString().trim();
                getBrandModelList(s);
                // Runs at once, before the model reply arrives, so it builds its JSON from the
                // rows already on screen; its return value is not kept.
                getSalesStockDetails();

            }
        });


        spinnerRemarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A position of -1 is taken as no selection and clears the id, so a stale remark
                // is not sent after the spinner returns to that state.
                if (position != -1) {
                    remarkTypeID = remarkTypeList.get(position).getMobile_Remark_ID();
                } else {
                    remarkTypeID = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerDateSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same rule as the remark spinner: -1 clears the date, and any other position
                // reads For_Date from dateList at that index.
                if (position != -1) {
                    date = dateList.get(position).getFor_Date();
                } else {
                    date = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Loads dates, then remark types, then the model list
        getDates();

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite its name, errorOccured ends true only when a date is chosen and the
                // remark is not the hint text; that is the only case that starts the send.
                boolean errorOccured = false;

                // Selections are checked by comparing the shown text with the hint strings, so a
                // real entry that matched a hint text would count as no selection.
                if (spinnerDateSelection.getSelectedItem() == null || spinnerDateSelection.getSelectedItem().toString().equals(getResources().getString(R.string.Select_date))) {
                    errorOccured = false;
                    Toast.makeText(activity, "Please Select Date", Toast.LENGTH_SHORT).show();
                } else if (spinnerRemarks.getSelectedItem() != null && !spinnerRemarks.getSelectedItem().toString().equals(getResources().getString(R.string.select_remarks))) {
                    errorOccured = true;
                } else {
                    errorOccured = false;
                    Toast.makeText(activity, "Please Select Remark", Toast.LENGTH_SHORT).show();
                }

                if (errorOccured) {
                    // A fresh task is built per click because an AsyncTask instance can be
                    // executed only once.
                    new SalesStockDetailSendApi().execute();
                }

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts like the back key; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method is used to get the selected date item from Calendar Adapter Spinner
     *
     * @param spinner Instance of the Spinner to be processed.
     *
     * @return Selected date string.
     */
    private String getSelectedDateAsString(Spinner spinner) {
        // The selected item must be a Calendar; its time is formatted as day without a leading
        // zero, short month name and four-digit year, separated by spaces.
        Calendar calendar = (Calendar) spinner.getSelectedItem();
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
        return sdf.format(calendar.getTimeInMillis());
    }

    /**
     * Posts CmpID and the search text, then replaces brandModelArrayList and the row views in
     * mainView with the reply; an empty or failed reply leaves the old list and rows in place.
     */
    private void getBrandModelList(String strSearch) {
        if (InternetUtils.isInternetIsConnected(this)) {
            // All requests share the activity's request queue.
            RequestQueue queue = sharedQueue();
            // Request a string response from the provided URL.
            showProgressDialog(this, "", "");
            // Every endpoint here is the saved base URL plus AppConstant.URL plus the method name
            // after a slash.
            String url = Pref.getString(this, PrefKey.MAINURL) + AppConstant.URL + "/GetMobileModelList";
            Log.d("webUrlcall", url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            //  get response
                            Log.d("BrandModelResponse", response);
                            // The reply is wrapped, and getStrObjectFromXML unwraps the JSON text
                            // inside; an empty result skips all parsing.
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                Log.d("responseget", generalFunc.getStrObjectFromXML(response));
                                try {
                                    JSONObject obj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                    Log.d("BrandModelResponse", obj.toString());
                                    String status = generalFunc.getJsonValue(obj, "status");
                                    String msg = generalFunc.getJsonValue(obj, "msg");
                                    // status is a string compared without case, so "true" and
                                    // "TRUE" both count as success.
                                    if (status != null && status.equalsIgnoreCase("true")) {

                                        JSONArray data = generalFunc.getJsonArray("data", obj);
                                        if (data != null && data.length() > 0) {
                                            ArrayList<String> arrayList = new ArrayList<>();
                                            // Clearing before the loop keeps models from an
                                            // earlier search out of the new rows.
                                            brandModelArrayList.clear();
                                            dismissProgressDialog();

                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject dataobj = generalFunc.getJsonObject(data, i);
                                                SalesStockReportModel salesStockReportModel = new SalesStockReportModel();
                                                salesStockReportModel.setMobile_Cat_ID(generalFunc.getJsonValue(dataobj, "Mobile_Cat_ID"));
                                                salesStockReportModel.setMobile_Cat_Name(generalFunc.getJsonValue(dataobj, "Mobile_Cat_Name"));
                                                salesStockReportModel.setCmp_ID(generalFunc.getJsonValue(dataobj, "Cmp_ID"));
                                                salesStockReportModel.setParentCategory_ID(generalFunc.getJsonValue(dataobj, "ParentCategory_ID"));
                                                salesStockReportModel.setSystem_Date(generalFunc.getJsonValue(dataobj, "System_Date"));
                                                salesStockReportModel.setLogin_ID(generalFunc.getJsonValue(dataobj, "Login_ID"));
                                                salesStockReportModel.setSale_Active(generalFunc.getJsonValue(dataobj, "Sale_Active"));
                                                salesStockReportModel.setStock_Active(generalFunc.getJsonValue(dataobj, "Stock_Active"));

                                                brandModelArrayList.add(salesStockReportModel);


                                                final LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                                // The rows are rebuilt inside the parse loop: with
                                                // three models, mainView is cleared and refilled
                                                // with one, then two, then three rows, so only the
                                                // last pass is what stays on screen.
                                                mainView.removeAllViews();
                                                allEds.clear();

                                                for (int j = 0; j < brandModelArrayList.size(); j++) {
                                                    View rowView = inflater.inflate(R.layout.row_sales_stock_dynamic, mainView, false);

                                                    txtvwModelName = rowView.findViewById(R.id.txtvwName);
                                                    edttxtSales = rowView.findViewById(R.id.edttxtSales);
                                                    edttxtStock = rowView.findViewById(R.id.edttxtStock);
                                                    // A header row shows the name larger in black with
                                                    // both inputs hidden; model rows use smaller blue
                                                    // text and keep their inputs.
                                                    if (brandModelArrayList.get(j).getParentCategory_ID().equalsIgnoreCase("0")) {
                                                        // Parent category: header row without inputs
                                                        txtvwModelName.setTextColor(getResources().getColor(R.color.black));
                                                        txtvwModelName.setText(brandModelArrayList.get(j).getMobile_Cat_Name());
                                                        txtvwModelName.setTextSize(20);
                                                        edttxtSales.setVisibility(View.GONE);
                                                        edttxtStock.setVisibility(View.GONE);
                                                    } else {
                                                        txtvwModelName.setTextColor(getResources().getColor(R.color.blue_500));
                                                        txtvwModelName.setText(brandModelArrayList.get(j).getMobile_Cat_Name());
                                                        txtvwModelName.setTextSize(16);
                                                        allEds.add(edttxtSales);
                                                        allEds.add(edttxtStock);

                                                        // Sale_Active and Stock_Active must be exactly "1",
                                                        // ignoring case, to enable the input; any other
                                                        // value, such as "0", shows it disabled.
                                                        if (brandModelArrayList.get(j).getSale_Active().equalsIgnoreCase("1")) {
                                                            edttxtSales.setEnabled(true);
                                                        } else {
                                                            edttxtSales.setEnabled(false);
                                                        }
                                                        if (brandModelArrayList.get(j).getStock_Active().equalsIgnoreCase("1")) {
                                                            edttxtStock.setEnabled(true);
                                                        } else {
                                                            edttxtStock.setEnabled(false);
                                                        }
                                                    }

                                                    // Rows are added in list order, which is the order
                                                    // getStockDetails relies on when pairing inputs with
                                                    // models.
                                                    mainView.addView(rowView);
                                                    SalesStockModel salesStockModel = new SalesStockModel();
                                                }


                                            }

                                        } else {
                                            // A success status with no data shows the server's msg
                                            // and leaves the previous rows.
                                            dismissProgressDialog();
                                            Toast.makeText(SalesStockReportActivity_new.this, msg, Toast.LENGTH_SHORT).show();
                                            Log.d("status", "false");
                                        }
                                    } else {
                                        // A non-true status only closes the dialog, without any
                                        // message.
                                        dismissProgressDialog();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();
                                    AlertUtils.messageBox(SalesStockReportActivity_new.this, "", e.getMessage());
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure or timeout only closes the dialog and logs the error; the
                    // list and rows stay as they were.
                    dismissProgressDialog();
                    Log.d("ERROR", "error => " + error.toString());
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // String concatenation turns a null id or search into the text "null" rather
                    // than leaving the key out.
                    Map<String, String> params = new HashMap();
                    params.put("CmpID", "" + loginResponse.getCmp_ID());
                    params.put("StrSearch", "" + strSearch);
                    Log.d("Brand_model_params", "" + params);
                    return params;
                }

            };
            stringRequest.setShouldCache(true);
            // 60-second timeout, one retry and a backoff multiplier of 1.0, so the retry also
            // waits 60 seconds and a dead server takes about 120 seconds before the error listener
            // runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            // Add the request to the RequestQueue.
            queue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(getActContext(), false);
        }

    }


    /**
     * Same call as getDates, but keeps every date in dateListAll and only sets Constant.dateFlag;
     * it changes neither spinner and starts no further request.
     */
    private void getAllDates() {
        if (InternetUtils.isInternetIsConnected(this)) {
            showProgressDialog(this, "", "");
            RequestQueue queue = sharedQueue();
            // Request a string response from the provided URL.
            String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockCalenderStatus";
            Log.d("webUrlcallDates", url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                try {
                                    JSONObject obj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                    String status = generalFunc.getJsonValue(obj, "status");
                                    String msg = generalFunc.getJsonValue(obj, "msg");
                                    if (status != null && status.equalsIgnoreCase("true")) {

                                        JSONArray data = generalFunc.getJsonArray("data", obj);
                                        if (data != null && data.length() > 0) {

                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject dataobj = generalFunc.getJsonObject(data, i);

                                                SalesStockDateStatusModel salesStockDateStatusModel = new SalesStockDateStatusModel();
                                                salesStockDateStatusModel.setID(generalFunc.getJsonValue(dataobj, "ID"));
                                                salesStockDateStatusModel.setFor_Date(generalFunc.getJsonValue(dataobj, "For_Date"));
                                                salesStockDateStatusModel.setCmp_ID(generalFunc.getJsonValue(dataobj, "Cmp_ID"));
                                                salesStockDateStatusModel.setEmp_ID(generalFunc.getJsonValue(dataobj, "Emp_ID"));
                                                salesStockDateStatusModel.setStore_ID(generalFunc.getJsonValue(dataobj, "Store_ID"));
                                                salesStockDateStatusModel.setMobile_Remark_ID(generalFunc.getJsonValue(dataobj, "Mobile_Remark_ID"));
                                                salesStockDateStatusModel.setStauts(generalFunc.getJsonValue(dataobj, "Stauts"));
                                                salesStockDateStatusModel.setClockOut(generalFunc.getJsonValue(dataobj, "ClockOut"));

                                                // Appended, not replaced, so each successful submit
                                                // adds another copy of the dates.
                                                dateListAll.add(salesStockDateStatusModel);
                                            }
                                            String[] leaveType = new String[dateListAll.size()];

                                            for (int i = 0; i < dateListAll.size(); i++) {
                                                leaveType[i] = dateListAll.get(i).getFor_Date();

                                                // Only the entry whose For_Date equals CurrentDate()
                                                // sets the flag: ClockOut "0" gives false, any other
                                                // value gives true; with no matching entry the flag
                                                // keeps its previous value.
                                                if (CurrentDate().equalsIgnoreCase(dateListAll.get(i).getFor_Date())) {
                                                    Log.e("mytag", "date ClockOut::" + dateListAll.get(i).getClockOut());
                                                    if (dateListAll.get(i).getClockOut().equalsIgnoreCase("0")) {
                                                        Constant.dateFlag = false;
                                                    } else {
                                                        Constant.dateFlag = true;
                                                    }

                                                }
                                            }
                                            dismissProgressDialog();

                                        } else {
                                            dismissProgressDialog();
                                        }
                                    } else {
                                        dismissProgressDialog();
                                        // A non-true status shows the server's msg.
                                        Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();
                                    AlertUtils.messageBox(SalesStockReportActivity_new.this, "", e.getMessage());
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    dismissProgressDialog();
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap();
                    params.put("CmpID", "" + loginResponse.getCmp_ID());
                    params.put("EmpID", "" + loginResponse.getEmp_ID());
                    Log.d("RemarkParams", "" + params);
                    return params;
                }
            };
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            // Add the request to the RequestQueue.
            queue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(this, false);
        }
    }

    /**
     * First link of the load chain: posts CmpID and EmpID, keeps only open dates, fills the date
     * spinner and then asks for remark types.
     */
    private void getDates() {
        if (InternetUtils.isInternetIsConnected(this)) {
            showProgressDialog(this, "", "");
            RequestQueue queue = sharedQueue();
            // Request a string response from the provided URL.
            String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockCalenderStatus";
            Log.d("webUrlcallDates", url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                try {
                                    JSONObject obj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                    String status = generalFunc.getJsonValue(obj, "status");
                                    String msg = generalFunc.getJsonValue(obj, "msg");
                                    if (status != null && status.equalsIgnoreCase("true")) {

                                        JSONArray data = generalFunc.getJsonArray("data", obj);
                                        if (data != null && data.length() > 0) {

                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject dataobj = generalFunc.getJsonObject(data, i);
                                                // Only dates with Stauts "0" are kept: if five dates
                                                // arrive and two have "0", the spinner lists those
                                                // two in server order.
                                                if (generalFunc.getJsonValue(dataobj, "Stauts").equalsIgnoreCase("0")) {
                                                    SalesStockDateStatusModel salesStockDateStatusModel = new SalesStockDateStatusModel();
                                                    salesStockDateStatusModel.setID(generalFunc.getJsonValue(dataobj, "ID"));
                                                    salesStockDateStatusModel.setFor_Date(generalFunc.getJsonValue(dataobj, "For_Date"));
                                                    salesStockDateStatusModel.setCmp_ID(generalFunc.getJsonValue(dataobj, "Cmp_ID"));
                                                    salesStockDateStatusModel.setEmp_ID(generalFunc.getJsonValue(dataobj, "Emp_ID"));
                                                    salesStockDateStatusModel.setStore_ID(generalFunc.getJsonValue(dataobj, "Store_ID"));
                                                    salesStockDateStatusModel.setMobile_Remark_ID(generalFunc.getJsonValue(dataobj, "Mobile_Remark_ID"));
                                                    salesStockDateStatusModel.setStauts(generalFunc.getJsonValue(dataobj, "Stauts"));
                                                    salesStockDateStatusModel.setClockOut(generalFunc.getJsonValue(dataobj, "ClockOut"));

                                                    dateList.add(salesStockDateStatusModel);
                                                }


                                            }
                                            String[] leaveType = new String[dateList.size()];

                                            for (int i = 0; i < dateList.size(); i++) {
                                                leaveType[i] = dateList.get(i).getFor_Date();
                                            }
                                            // The array follows dateList order, which keeps the
                                            // spinner listener's position aligned with dateList.
                                            ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(SalesStockReportActivity_new.this,
                                                    R.layout.spinner_item_1, leaveType);
                                            mAdapter.setDropDownViewResource(R.layout.spinner_item);
                                            spinnerDateSelection.setAdapter(mAdapter);
                                            dismissProgressDialog();

                                        } else {
                                            dismissProgressDialog();
                                        }
                                    } else {
                                        dismissProgressDialog();
                                        Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();
                                    AlertUtils.messageBox(SalesStockReportActivity_new.this, "", e.getMessage());
                                }
                            }
                            // Called after every parsed reply, whatever its status, so remark
                            // types load even when no open dates came back.
                            getRemarkTypes();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // On a network error the chain stops here, so neither remark types nor models
                    // are requested.
                    dismissProgressDialog();
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap();
                    params.put("CmpID", "" + loginResponse.getCmp_ID());
                    params.put("EmpID", "" + loginResponse.getEmp_ID());
                    Log.d("RemarkParams", "" + params);
                    return params;
                }
            };
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            // Add the request to the RequestQueue.
            queue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(this, false);
        }
    }


    /**
     * Second link of the chain: posts CmpID, fills remarkTypeList and the remark spinner, then
     * loads the model list.
     */
    private void getRemarkTypes() {
        if (InternetUtils.isInternetIsConnected(this)) {
            showProgressDialog(this, "", "");
            RequestQueue queue = sharedQueue();
            // Request a string response from the provided URL.
            String url = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockRemarkList";
            Log.d("webUrlcall", url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                try {

                                    final String data = generalFunc.getStrObjectFromXML(response);
                                    JSONObject obj = new JSONObject(data);

                                    String status = generalFunc.getJsonValue(obj, "status");
                                    String msg = generalFunc.getJsonValue(obj, "msg");
                                    if (status != null && status.equalsIgnoreCase("true")) {
                                        JSONArray datas = generalFunc.getJsonArray("data", obj);
                                        if (datas != null && datas.length() > 0) {
                                            for (int i = 0; i < datas.length(); i++) {
                                                JSONObject dataobj = generalFunc.getJsonObject(datas, i);
                                                RemarkTypeModel remarkTypeModel = new RemarkTypeModel();
                                                remarkTypeModel.setMobile_Remark_ID(generalFunc.getJsonValue(dataobj, "Mobile_Remark_ID"));
                                                remarkTypeModel.setRemark_Name(generalFunc.getJsonValue(dataobj, "Remark_Name"));
                                                // Appended without clearing, in the same order used
                                                // to build the spinner array below.
                                                remarkTypeList.add(remarkTypeModel);
                                            }
                                            String[] leaveType = new String[remarkTypeList.size()];

                                            for (int i = 0; i < remarkTypeList.size(); i++) {
                                                leaveType[i] = remarkTypeList.get(i).getRemark_Name();
                                            }
                                            ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(SalesStockReportActivity_new.this,
                                                    R.layout.spinner_item_1, leaveType);
                                            mAdapter.setDropDownViewResource(R.layout.spinner_item);
                                            spinnerRemarks.setAdapter(mAdapter);

                                            dismissProgressDialog();

                                        } else {
                                            dismissProgressDialog();
                                        }
                                    } else {
                                        dismissProgressDialog();
                                        Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();
                                    AlertUtils.messageBox(SalesStockReportActivity_new.this, "", e.getMessage());
                                }
                            }
                            // Runs after any parsed reply, so models load even if the remark list
                            // was empty or marked failed; the current search text is reused.
                            getBrandModelList(edttxtSearchView.getText().toString().trim());
                        }
                    }, new Response.ErrorListener() {
                // A network error here closes the dialog and still goes on to the model list.
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissProgressDialog();
                    getBrandModelList(edttxtSearchView.getText().toString().trim());
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap();
                    // Only the company id is sent; remark types do not depend on the employee.
                    params.put("CmpID", "" + loginResponse.getCmp_ID());
                    Log.d("RemarkParams", "" + params);
                    return params;
                }
            };
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            // Add the request to the RequestQueue.
            queue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(this, false);
        }
    }


    /**
     * Builds one entry per item of brandModelArrayList, headers included, all carrying the same
     * two passed-in values; the last string built is also kept in editTextDetail.
     */
    public String editTextDetails(String st_Mobile_Cat_Sale, String st_Mobile_Cat_Stock) {
        try {
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < brandModelArrayList.size(); i++) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    // Stock_Tran_ID "0" is written the same way in every entry builder in this
                    // class.
                    jsonObject.put("Stock_Tran_ID", "0");
                    jsonObject.put("Mobile_Cat_Sale", st_Mobile_Cat_Sale);
                    jsonObject.put("Mobile_Cat_Stock", st_Mobile_Cat_Stock);
                    jsonObject.put("Mobile_Cat_ID", brandModelArrayList.get(i).getMobile_Cat_ID());

                    jsonArray.put(jsonObject);


                    editTextDetail = jsonArray.toString();
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return editTextDetail;
    }


    /**
     * Builds one entry per non-header model, but every entry reads the two field inputs, which
     * belong to the last row built, so all entries carry the same sale and stock text.
     */
    public String getSalesStockDetails() {
        try {
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < brandModelArrayList.size(); i++) {
                if (!brandModelArrayList.get(i).getParentCategory_ID().equalsIgnoreCase("0")) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Stock_Tran_ID", "0");
                        jsonObject.put("Mobile_Cat_Sale", edttxtSales.getText().toString());
                        jsonObject.put("Mobile_Cat_Stock", edttxtStock.getText().toString());
                        jsonObject.put("Mobile_Cat_ID", brandModelArrayList.get(i).getMobile_Cat_ID());

                        jsonArray.put(jsonObject);


                        // Kept in the stock_detail field, so with no non-header model the method
                        // returns whatever an earlier call left there.
                        stock_detail = jsonArray.toString();
                        Log.i("SalesStockDetails_new", "*****************" + stock_detail);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return stock_detail;
    }

    /**
     * Builds the SaleStockDetails JSON sent on submit, pairing each non-header model with the next
     * two inputs in allEds and leaving out models where both values are zero.
     */
    public String getStockDetails() {
        try {
            JSONArray jsonArray = new JSONArray();
            // j is declared outside the model loop, so it keeps moving through allEds: the first
            // child model reads indexes 0 and 1, the second reads 2 and 3, and so on.
            int j = 0;

            for (int i = 0; i < brandModelArrayList.size(); i++) {
                if (!brandModelArrayList.get(i).getParentCategory_ID().equalsIgnoreCase("0")) {
                    try {
                        JSONObject jsonObject = new JSONObject();

                        // Each child row takes two consecutive edit texts: sale (even index), stock (odd index)
                        int counter = 0;
                        while (j < allEds.size()) {
                            // For the very first input this writes the sale into the object early;
                            // the same key is written again below when the entry is kept.
                            if (j == 0) {
                                if (allEds.get(j).getText().toString().equals("")) {
                                    st_Mobile_Cat_Sale = "0";
                                } else {
                                    st_Mobile_Cat_Sale = allEds.get(j).getText().toString();
                                }
                                jsonObject.put("Mobile_Cat_Sale", st_Mobile_Cat_Sale);
                            }
                            if (j % 2 == 0) {
                                // Empty input is sent as "0", so a blank box and a typed zero are
                                // treated the same.
                                if (allEds.get(j).getText().toString().equals("")) {
                                    st_Mobile_Cat_Sale = "0";
                                } else {
                                    st_Mobile_Cat_Sale = allEds.get(j).getText().toString();
                                }
                            } else {
                                if (allEds.get(j).getText().toString().equals("")) {
                                    st_Mobile_Cat_Stock = "0";
                                } else {
                                    st_Mobile_Cat_Stock = allEds.get(j).getText().toString();
                                }
                            }
                            counter++;
                            j++;
                            // Stops after two inputs so each model takes exactly one sale and one
                            // stock value.
                            if (counter == 2) {
                                break;
                            }
                        }

                        // Kept only when either value is non-zero: sale "" and stock "" both
                        // become "0" and the model is skipped, while sale "3" and stock "" sends
                        // sale 3 with stock "0".
                        if ((!st_Mobile_Cat_Sale.equalsIgnoreCase("0")) || (!st_Mobile_Cat_Stock.equalsIgnoreCase("0"))) {
                            jsonObject.put("Stock_Tran_ID", "0");
                            jsonObject.put("Mobile_Cat_Sale", st_Mobile_Cat_Sale);
                            jsonObject.put("Mobile_Cat_Stock", st_Mobile_Cat_Stock);
                            jsonObject.put("Mobile_Cat_ID", brandModelArrayList.get(i).getMobile_Cat_ID());
                            jsonArray.put(jsonObject);
                        }


                        // Updated on every child model, so the result is the full array after the
                        // last one; if none is processed, the field's earlier value is returned.
                        stock_detail = jsonArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return stock_detail;
    }


    /**
     * Sends the collected values to the MobileSalseStockResponse SOAP method: the request is built
     * on the main thread, the call runs in the background, and the reply is shown as a dialog.
     */
    class SalesStockDetailSendApi extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // Built in onPreExecute because getStockDetails reads text from views, which must
            // happen on the main thread; doInBackground only sends the finished request.
            request = new SoapObject("http://tempuri.org/", "MobileSalseStockResponse");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("EmpID");
            propertyInfo.setValue(loginResponse.getEmp_ID());
            propertyInfo.setType(String.class);
            // Properties are added in a fixed order: EmpID, CmpID, StoreID, SaleStockDetails,
            // LoginID, RemarkID, ForDate and strType, and all of them are typed as String.
            request.addProperty(propertyInfo);
            PropertyInfo propertyInfo1 = new PropertyInfo();
            propertyInfo1.setName("CmpID");
            propertyInfo1.setValue(loginResponse.getCmp_ID());
            propertyInfo1.setType(String.class);
            request.addProperty(propertyInfo1);
            PropertyInfo propertyInfo2 = new PropertyInfo();
            propertyInfo2.setName("StoreID");
            propertyInfo2.setValue(loginResponse.getStore_ID());
            propertyInfo2.setType(String.class);
            request.addProperty(propertyInfo2);
            PropertyInfo propertyInfo3 = new PropertyInfo();
            propertyInfo3.setName("SaleStockDetails");
            propertyInfo3.setValue(getStockDetails());
            propertyInfo3.setType(String.class);
            request.addProperty(propertyInfo3);
            PropertyInfo propertyInfo5 = new PropertyInfo();
            propertyInfo5.setName("LoginID");
            propertyInfo5.setValue(loginResponse.getLogin_ID());
            propertyInfo5.setType(String.class);
            request.addProperty(propertyInfo5);
            PropertyInfo propertyInfo7 = new PropertyInfo();
            propertyInfo7.setName("RemarkID");
            // remarkTypeID and date are whatever the spinner listeners last stored, and may be
            // empty.
            propertyInfo7.setValue(remarkTypeID);
            propertyInfo7.setType(String.class);
            request.addProperty(propertyInfo7);
            PropertyInfo propertyInfo8 = new PropertyInfo();
            propertyInfo8.setName("ForDate");
            propertyInfo8.setValue(date);
            propertyInfo8.setType(String.class);
            request.addProperty(propertyInfo8);
            PropertyInfo propertyInfo10 = new PropertyInfo();
            propertyInfo10.setName("strType");
            propertyInfo10.setValue("I");
            propertyInfo10.setType(String.class);
            request.addProperty(propertyInfo10);
            Log.i("loginrequestparams", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... params) {
            // Any failure in the call leaves an empty string, which onPostExecute reports as a
            // failed request.
            String res = "";
            try {
                Log.i("Mainurlvalue", "********" + Pref.getString(SalesStockReportActivity_new.this, PrefKey.MAINURL));
                SoapRequest request1 = new SoapRequest();
                // The endpoint is the same base plus AppConstant.URL used by the Volley calls,
                // with the SOAP action passed separately.
                res = request1.remotereq(Pref.getString(SalesStockReportActivity_new.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/MobileSalseStockResponse");
            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }
            return res;
        }

        @Override
        protected void onPostExecute(String loginResult) {
            super.onPostExecute(loginResult);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult***********: " + loginResult);
            if (loginResult.isEmpty()) {
                AlertUtils.messageBox(SalesStockReportActivity_new.this, "", getString(R.string.response_error));
                return;
            }

            try {
                // The reply is read as JSON with a status flag and a msg; both keys must be
                // present or a JSONException is shown to the user.
                JSONObject obj = new JSONObject(loginResult);

                // getBoolean accepts a JSON boolean or the strings "true" and "false".
                boolean status = obj.getBoolean("status");
                String msg = obj.getString("msg");

                if (status) {
                    new GsonBuilder().create();

                    // The server's message is shown as a positive dialog on success and in a
                    // message box on failure.
                    AlertUtils.showPositiveDialog(SalesStockReportActivity_new.this, msg);

                    // Refreshes the full date status list and Constant.dateFlag after a send; the
                    // date spinner, remark spinner and rows stay as they are.
                    getAllDates();
                } else {
                    AlertUtils.messageBox(SalesStockReportActivity_new.this, "", msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(SalesStockReportActivity_new.this, "", e.getMessage());
            }
        }
    }

    /**
     * Returns the activity itself, used wherever a request, toast or alert needs a Context inside
     * the anonymous callbacks.
     */
    public Context getActContext() {
        return SalesStockReportActivity_new.this;
    }

    private RequestQueue sharedQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
