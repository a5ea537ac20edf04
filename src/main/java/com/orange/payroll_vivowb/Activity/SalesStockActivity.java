/*
 * Builds a sales stock report screen from three POST requests that run one after another: open
 * calendar dates fill the date spinner, then the remark list fills the remark spinner, then the
 * model list fills the list view. Each request starts only after the previous response has been
 * parsed, so the date, remark and model lists fill in that order. Spinner selections are stored as
 * the date and remarkTypeID strings. The search box filters the loaded rows locally through the
 * list adapter. The submit button checks that both spinners have a real choice. A separate method
 * reads every calendar row and sets a shared flag from today's clock-out value.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.CalendarSpinnerAdapter;
import com.orange.payroll_vivowb.Adapter.SalesStockAdapter;
import com.orange.payroll_vivowb.Adapter.SalesStockListViewAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.RemarkTypeModel;
import com.orange.payroll_vivowb.ResponseModel.SalesStockDateStatusModel;
import com.orange.payroll_vivowb.ResponseModel.SalesStockReportModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesStockActivity extends BaseActivity {

    Button submitBtn;
    EditText  ed;
    LinearLayout transview,mainView;

    /**
     * Shows brandModelArrayList through adpter once getBrandModelList has parsed at least one
     * model row.
     */
    ListView salesStockListView;
    SalesStockAdapter salesStockAdapter;
    /**
     * Stays null until the first model row is parsed, which is why the search watcher checks it
     * before filtering.
     */
    private SalesStockListViewAdapter adpter;
    String[] leaveType;
    /**
     * Filled only by getBrandModelList, in server order, and passed to each
     * SalesStockListViewAdapter built there.
     */
    ArrayList<SalesStockReportModel> brandModelArrayList = new ArrayList<>();
    List<EditText> allEds = new ArrayList<EditText>();
    List<String> stockId = new ArrayList<String>();

    GeneralFunctions generalFunc;
    /**
     * Set from getUSerData in onCreate; every request's getParams reads its company and employee
     * IDs when Volley builds the body, so it must be assigned before the first request is queued.
     */
    LoginResp.DataBean loginResponse;

    private EditText edttxtSearchView;

    private ImageView imgvwSearch;
    private String st_Mobile_Cat_Stock, st_Mobile_Cat_Sale;

    private boolean edittxtFlag = false;
    private CustomProgressDialog customProgressDialog;
    private RequestQueue requestQueue;
    private String stock_detail;
    /**
     * Kept in the same order as the remark spinner's entries, so a spinner position indexes
     * straight into this list.
     */
    private ArrayList<RemarkTypeModel> remarkTypeList=new ArrayList<>();
    /**
     * Holds only calendar rows whose Stauts is "0", in the same order as the date spinner entries,
     * so a spinner position maps directly to a row here.
     */
    private ArrayList<SalesStockDateStatusModel> dateList=new ArrayList<>();
    /**
     * Holds every calendar row regardless of Stauts; only getAllDates fills it, and it is used to
     * find today's ClockOut value.
     */
    private ArrayList<SalesStockDateStatusModel> dateListAll=new ArrayList<>();

    MaterialSpinner spinnerDateSelection;
    MaterialSpinner spinnerRemarks;
    CalendarSpinnerAdapter mSpinnerDateInAdapter;
    /**
     * remarkTypeID and date hold the current spinner choices; an empty string means no real entry
     * is selected.
     */
    private String remarkTypeID="";
    private String date="";
    private String st_remark="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_sales_stock);

        generalFunc = new GeneralFunctions(this);

        setToolBar("Sales Stock Report");

        customProgressDialog = new CustomProgressDialog(this);

        spinnerDateSelection = findViewById(R.id.spinnerDateSelection);
        spinnerRemarks = findViewById(R.id.spinnerRemarks);
        edttxtSearchView = findViewById(R.id.edttxtSearchView);
        imgvwSearch = findViewById(R.id.imgvwSearch);
        submitBtn = findViewById(R.id.submitBtn);
        salesStockListView = findViewById(R.id.listview);
        // Lets focusable views inside list rows take focus instead of the row as a whole.
        salesStockListView.setItemsCanFocus(true);

        // Must run before getDates below, because each request's parameters read the company and
        // employee IDs from this object.
        loginResponse = getUSerData();


        // Typing narrows the rows already loaded in the adapter; the same text is also sent as
        // StrSearch, but only when getBrandModelList sends its request.
        edttxtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list adapter exists only after the model list has loaded
                if (adpter != null) {
                    adpter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        spinnerRemarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position of -1 means the spinner has no real entry selected, for example when
                // the hint is showing, so the stored ID is cleared instead of indexing the list.
                if(position!=-1)
                {

                    // Positions line up with remarkTypeList because the spinner array was built
                    // from it in the same order; choosing position 1 stores
                    // remarkTypeList.get(1)'s Mobile_Remark_ID.
                    remarkTypeID=remarkTypeList.get(position).getMobile_Remark_ID();
                }
                else {

                    remarkTypeID="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerDateSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the remark spinner: -1 clears the stored date, and any other
                // position indexes dateList.
                if(position!=-1)
                {

                    // For example, if dateList holds two open days, position 0 stores the first
                    // row's For_Date string exactly as the server sent it.
                    date=dateList.get(position).getFor_Date();
                }
                else {

                    date="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selected text is compared with the hint string resources. The date is
                // checked first, so when both spinners still show their hints only the date toast
                // appears.
                if (spinnerDateSelection.getSelectedItem() == null || spinnerDateSelection.getSelectedItem().toString().equals(getResources().getString(R.string.Select_date))){

                    Toast.makeText(activity, "Please Select Date",Toast.LENGTH_SHORT).show();
                }
                else if (spinnerRemarks.getSelectedItem() == null || spinnerRemarks.getSelectedItem().toString().equals(getResources().getString(R.string.select_remarks)))
                {
                    Toast.makeText(activity, "Please Select Remark",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts the request chain. getDates queues getRemarkTypes from its response listener, and
        // getRemarkTypes queues getBrandModelList in the same way.
        getDates();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches every calendar status row for this employee into dateListAll without filtering, then
     * sets Constant.dateFlag from the row whose For_Date equals CurrentDate(). It does not touch
     * any spinner.
     */
    private void getAllDates() {

        if (InternetUtils.isInternetIsConnected(SalesStockActivity.this)) {
            showProgressDialog(SalesStockActivity.this,"","");
            // All requests share the activity's Volley queue.
            final RequestQueue queue = getRequestQueue();
            // The endpoint is built from the stored base URL plus AppConstant.URL, and it is the
            // same endpoint getDates calls.
            String webUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockCalenderStatus";
            Log.d("webUrlcallDates", webUrl);
            StringRequest postRequest = new StringRequest(Request.Method.POST, webUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // getStrObjectFromXML pulls the JSON text out of the response body; an
                            // empty result skips parsing entirely.
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                try {

                                    JSONObject object = new JSONObject(generalFunc.getStrObjectFromXML(response));

                                    String status = generalFunc.getJsonValue(object, "status");
                                    String msg = generalFunc.getJsonValue(object, "msg");

                                    // The status is compared case-insensitively, so "True" also
                                    // passes, and a null status goes to the message branch instead
                                    // of throwing.
                                    if (status != null && status.equalsIgnoreCase("true")) {

                                        JSONArray jsonArray = generalFunc
                                                .getJsonArray("data", object);

                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {

                                                JSONObject object1 = generalFunc.getJsonObject(jsonArray, i);

                                                SalesStockDateStatusModel model = new SalesStockDateStatusModel();

                                                model.setID(generalFunc.getJsonValue(object1,"ID"));
                                                model.setFor_Date(generalFunc.getJsonValue(object1,"For_Date"));
                                                model.setCmp_ID(generalFunc.getJsonValue(object1,"Cmp_ID"));
                                                model.setEmp_ID(generalFunc.getJsonValue(object1,"Emp_ID"));
                                                model.setStore_ID(generalFunc.getJsonValue(object1,"Store_ID"));
                                                model.setMobile_Remark_ID(generalFunc.getJsonValue(object1,"Mobile_Remark_ID"));
                                                model.setStauts(generalFunc.getJsonValue(object1,"Stauts"));
                                                model.setClockOut(generalFunc.getJsonValue(object1,"ClockOut"));

                                                // Rows are appended without clearing the list first,
                                                // so each call adds to whatever the list already
                                                // holds.
                                                dateListAll.add(model);


                                            }

                                            //Creating array
                                            String[] allDate = new String[dateListAll.size()];

                                            for (int i = 0; i < dateListAll.size(); i++) {

                                                allDate[i] = dateListAll.get(i).getFor_Date();
                                                // Matches today's row by plain string comparison, so
                                                // For_Date and CurrentDate() must use the same text
                                                // format for any row to match.
                                                if(CurrentDate().equalsIgnoreCase(dateListAll.get(i).getFor_Date()))
                                                {

                                                    Log.e("mytag", "date ClockOut::"+dateListAll.get(i).getClockOut());
                                                    // A ClockOut of "0" sets the flag to false and any
                                                    // other value sets it to true; if several rows carry
                                                    // today's date, the last one decides.
                                                    if(dateListAll.get(i).getClockOut().equalsIgnoreCase("0"))
                                                    {
                                                        Constant.dateFlag=false;
                                                    }
                                                    else {

                                                        Constant.dateFlag=true;
                                                    }

                                                }
                                            }

                                            dismissProgressDialog();

                                        } else {
                                            dismissProgressDialog();
                                        }
                                    }
                                    else {

                                        // A non-true status closes the dialog and shows the
                                        // server's msg text as a toast.
                                        dismissProgressDialog();
                                        Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();

                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();


                                    // A malformed JSON body closes the dialog and shows the
                                    // parser's message in an alert.
                                    AlertUtils.messageBox(SalesStockActivity.this, "", e.getMessage());
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissProgressDialog();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // Prefixing with "" turns the IDs into strings for the form body.
                    params.put("CmpID", "" + loginResponse.getCmp_ID());
                    params.put("EmpID", "" + loginResponse.getEmp_ID());

                    Log.d("RemarkParams", "" + params);
                    return params;
                }
            };
            // Volley may store the response under its cache key.
            postRequest.setShouldCache(true);
            // Sets a 60000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry
            // also waits 60000 ms and one call can take about 120 seconds before the error
            // listener runs.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

            queue.add(postRequest);
        } else {
            // With no connection, nothing is queued and only the connectivity alert is shown.
            InternetUtils.showInternetAlert(SalesStockActivity.this, false);
        }
    }

    /**
     * First step of the chain. It fetches calendar status rows, keeps only the open ones for the
     * date spinner, and then calls getRemarkTypes.
     */
    private void getDates() {

        if (InternetUtils.isInternetIsConnected(SalesStockActivity.this)) {
            // The progress dialog is shown before queuing and closed on every parsed outcome and
            // on a network error.
            showProgressDialog(SalesStockActivity.this,"","");
            final RequestQueue queue = getRequestQueue();
            String webUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockCalenderStatus";
            Log.d("webUrlcallDates", webUrl);
            StringRequest postRequest = new StringRequest(Request.Method.POST, webUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                try {

                                    JSONObject object = new JSONObject(generalFunc.getStrObjectFromXML(response));

                                    String status = generalFunc.getJsonValue(object, "status");
                                    String msg = generalFunc.getJsonValue(object, "msg");

                                    if (status != null && status.equalsIgnoreCase("true")) {

                                        JSONArray jsonArray = generalFunc
                                                .getJsonArray("data", object);

                                        if (jsonArray != null && jsonArray.length() > 0) {

                                            for (int i = 0; i < jsonArray.length(); i++) {

                                                JSONObject object1 = generalFunc.getJsonObject(jsonArray, i);

                                                // Keeps a row only if its Stauts equals "0"
                                                // (case-insensitive); for three rows with Stauts
                                                // "0", "1" and "0", the spinner gets two dates.
                                                if (generalFunc.getJsonValue(object1,"Stauts").equalsIgnoreCase("0"))
                                                {
                                                    SalesStockDateStatusModel model = new SalesStockDateStatusModel();

                                                    model.setID(generalFunc.getJsonValue(object1,"ID"));
                                                    model.setFor_Date(generalFunc.getJsonValue(object1,"For_Date"));
                                                    model.setCmp_ID(generalFunc.getJsonValue(object1,"Cmp_ID"));
                                                    model.setEmp_ID(generalFunc.getJsonValue(object1,"Emp_ID"));
                                                    model.setStore_ID(generalFunc.getJsonValue(object1,"Store_ID"));
                                                    model.setMobile_Remark_ID(generalFunc.getJsonValue(object1,"Mobile_Remark_ID"));
                                                    model.setStauts(generalFunc.getJsonValue(object1,"Stauts"));
                                                    model.setClockOut(generalFunc.getJsonValue(object1,"ClockOut"));

                                                    dateList.add(model);
                                                }

                                            }

                                            //Creating array
                                            String[] allDate = new String[dateList.size()];

                                            for (int i = 0; i < dateList.size(); i++) {

                                                allDate[i] = dateList.get(i).getFor_Date();
                                            }

                                            // The closed spinner uses spinner_item_1 and the
                                            // drop-down uses spinner_item.
                                            ArrayAdapter<String> adapter = new ArrayAdapter<>(SalesStockActivity.this,
                                                    R.layout.spinner_item_1,allDate);
                                            adapter.setDropDownViewResource(R.layout.spinner_item);
                                            spinnerDateSelection.setAdapter(adapter);

                                            dismissProgressDialog();

                                        }
                                        else {

                                            // An empty or missing data array leaves the date
                                            // spinner unchanged and just closes the dialog.
                                            dismissProgressDialog();
                                        }
                                    }
                                    else {

                                        dismissProgressDialog();
                                        Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();

                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();


                                    AlertUtils.messageBox(SalesStockActivity.this, "", e.getMessage());
                                }
                            }
                            // Runs after every non-empty body whatever its status or parse result,
                            // so the remark list still loads even when no dates arrived; on a
                            // network error the chain stops, because the error listener does not
                            // call it.
                            getRemarkTypes();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissProgressDialog();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("CmpID", "" + loginResponse.getCmp_ID());
                    params.put("EmpID", "" + loginResponse.getEmp_ID());

                    Log.d("RemarkParams", "" + params);
                    return params;
                }
            };
            postRequest.setShouldCache(true);
            postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

            queue.add(postRequest);
        } else {
            InternetUtils.showInternetAlert(SalesStockActivity.this, false);
        }


    }

    /**
     * Second step of the chain. It loads the remark list for the company into remarkTypeList and
     * the remark spinner, then calls getBrandModelList.
     */
    private void getRemarkTypes() {

        if (InternetUtils.isInternetIsConnected(SalesStockActivity.this)) {
            showProgressDialog(SalesStockActivity.this,"","");
            final RequestQueue queue = getRequestQueue();
            String webUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockRemarkList";
            Log.d("webUrlcall", webUrl);
            StringRequest postRequest = new StringRequest(Request.Method.POST, webUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                try {

                                    JSONObject object = new JSONObject(generalFunc.getStrObjectFromXML(response));

                                    String status = generalFunc.getJsonValue(object, "status");
                                    String msg = generalFunc.getJsonValue(object, "msg");

                                    if (status != null && status.equalsIgnoreCase("true")) {

                                        JSONArray jsonArray = generalFunc
                                                .getJsonArray("data", object);

                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {

                                                JSONObject object1 = generalFunc.getJsonObject(jsonArray, i);

                                                RemarkTypeModel model = new RemarkTypeModel();

                                                // Only the remark ID and display name are kept; the
                                                // ID is what the spinner listener stores.
                                                model.setMobile_Remark_ID(generalFunc.getJsonValue(object1,"Mobile_Remark_ID"));
                                                model.setRemark_Name(generalFunc.getJsonValue(object1,"Remark_Name"));


                                                remarkTypeList.add(model);
                                            }

                                            //Creating array
                                            String[] allRemarkNames = new String[remarkTypeList.size()];

                                            for (int i = 0; i < remarkTypeList.size(); i++) {

                                                allRemarkNames[i] = remarkTypeList.get(i).getRemark_Name();
                                            }

                                            ArrayAdapter<String> adapter = new ArrayAdapter<>(SalesStockActivity.this,
                                                    R.layout.spinner_item_1,allRemarkNames);
                                            adapter.setDropDownViewResource(R.layout.spinner_item);

                                            spinnerRemarks.setAdapter(adapter);

                                            dismissProgressDialog();

                                        }
                                        else {

                                            dismissProgressDialog();
                                        }
                                    }
                                    else {

                                        dismissProgressDialog();
                                        Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();

                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();


                                    AlertUtils.messageBox(SalesStockActivity.this, "", e.getMessage());
                                }
                            }

                            // Like the date step, this runs after any non-empty body, so the model
                            // list loads even when the remark call failed to parse or returned no
                            // rows.
                            getBrandModelList();

                        }
                    },
                    new Response.ErrorListener() {
                        // A network error closes the dialog and still goes on to the model
                        // list.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissProgressDialog();
                            getBrandModelList();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // Only the company ID is sent; remarks are not per employee.
                    params.put("CmpID", "" + loginResponse.getCmp_ID());

                    Log.d("RemarkParams", "" + params);
                    return params;
                }
            };
            postRequest.setShouldCache(true);
            postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

            queue.add(postRequest);
        } else {
            InternetUtils.showInternetAlert(SalesStockActivity.this, false);
        }


    }

    /**
     * Last step of the chain. It loads the model list for the company, filtered on the server by
     * the current search text, and shows the rows through SalesStockListViewAdapter.
     */
    private void getBrandModelList() {

        if (InternetUtils.isInternetIsConnected(SalesStockActivity.this)) {
            final RequestQueue queue = getRequestQueue();
            showProgressDialog(SalesStockActivity.this,"","");
            String webUrl = Pref.getString(SalesStockActivity.this, PrefKey.MAINURL) + AppConstant.URL + "/GetMobileModelList";
            Log.d("webUrlcall", webUrl);
            StringRequest postRequest = new StringRequest(Request.Method.POST, webUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // The raw body is logged before extraction, so malformed responses can
                            // be seen in logcat.
                            Log.d("BrandModelResponse", response);
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                Log.d("responseget", generalFunc.getStrObjectFromXML(response));
                                try {

                                    JSONObject object = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                    Log.d("BrandModelResponse", object.toString());

                                    String status = generalFunc.getJsonValue(object, "status");
                                    String msg = generalFunc.getJsonValue(object, "msg");

                                    if (status != null && status.equalsIgnoreCase("true")) {

                                        JSONArray jsonArray = generalFunc
                                                .getJsonArray("data", object);

                                        if (jsonArray != null && jsonArray.length() > 0) {

                                            new ArrayList<>();
                                            // The dialog is closed before the rows are parsed,
                                            // since a non-empty data array means the load has
                                            // succeeded.
                                            dismissProgressDialog();


                                            for (int i = 0; i < jsonArray.length(); i++) {

                                                JSONObject object1 = generalFunc.getJsonObject(jsonArray, i);


                                                SalesStockReportModel model = new SalesStockReportModel();

                                                // Each field is read by name from the row object
                                                // through getJsonValue; Sale_Active and Stock_Active
                                                // are kept alongside the category fields.
                                                model.setMobile_Cat_ID(generalFunc.getJsonValue(object1, "Mobile_Cat_ID"));
                                                model.setMobile_Cat_Name(generalFunc.getJsonValue(object1, "Mobile_Cat_Name"));
                                                model.setCmp_ID(generalFunc.getJsonValue(object1, "Cmp_ID"));
                                                model.setParentCategory_ID(generalFunc.getJsonValue(object1, "ParentCategory_ID"));
                                                model.setSystem_Date(generalFunc.getJsonValue(object1, "System_Date"));
                                                model.setLogin_ID(generalFunc.getJsonValue(object1, "Login_ID"));
                                                model.setSale_Active(generalFunc.getJsonValue(object1,"Sale_Active"));
                                                model.setStock_Active(generalFunc.getJsonValue(object1,"Stock_Active"));


                                                brandModelArrayList.add(model);


                                                // A new adapter over the shared list is set on every
                                                // pass, so after the last row the adapter in place
                                                // covers all rows; with three rows, three adapters
                                                // are created and the third one stays.
                                                adpter = new SalesStockListViewAdapter(SalesStockActivity.this, brandModelArrayList);
                                                salesStockListView.setAdapter(adpter);
                                            }

                                        } else {
                                            // An empty or missing data array shows the server msg
                                            // as a toast, unlike the two earlier steps, which stay
                                            // silent in this case.
                                            dismissProgressDialog();
                                            Toast.makeText(SalesStockActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            Log.d("status", "false");

                                        }
                                    } else {
                                        // A non-true status only closes the dialog, with no toast.
                                        dismissProgressDialog();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissProgressDialog();

                                    AlertUtils.messageBox(SalesStockActivity.this, "", e.getMessage());
                                }


                            } else {
                                dismissProgressDialog();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissProgressDialog();
                            // The error text goes only to logcat; the user sees the dialog close
                            // and no list.
                            Log.d("ERROR", "error => " + error.toString());
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("CmpID", "" + loginResponse.getCmp_ID());
                    // Volley reads this when it builds the body, so it sends the trimmed search
                    // text typed at that moment, which is usually empty on first load.
                    params.put("StrSearch", "" + edttxtSearchView.getText().toString().trim());
                    Log.d("Brand_model_params", "" + params);

                    return params;
                }
            };
            postRequest.setShouldCache(true);
            postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

            queue.add(postRequest);

        } else {
            // The alert uses getActContext, which is the activity itself.
            InternetUtils.showInternetAlert(this.getActContext(), false);
        }
    }

    /**
     * Returns the activity as a Context for Volley queues, toasts and alerts in the callbacks,
     * where "this" would refer to the anonymous listener instead.
     */
    public Context getActContext() {
        return SalesStockActivity.this;
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActContext());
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
