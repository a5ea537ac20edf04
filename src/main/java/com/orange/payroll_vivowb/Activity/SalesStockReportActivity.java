/*
 * Collects per-category sales and stock counts for a chosen open date and remark, stages them,
 * lets the user review them, and submits them over SOAP. Startup chains three Volley loads:
 * getDates fills the date spinner, its reply starts getRemarkTypes, and that reply starts
 * getBrandModelList, which builds one card per category with inputs on child categories. Add runs
 * getStockDetails, which pairs allEds with brandModelArrayList by position and refreshes
 * removedDuplicateList; View shows that list in a dialog. Submit sends it through
 * SalesStockDetailSendApi with the selected date and remark, then getAllDates refreshes
 * Constant.dateFlag.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Extends BaseActivity, whose setToolBar, getUSerData, CurrentDate, activity field and
 * progress-dialog helpers are used throughout the request handlers below.
 */
public class SalesStockReportActivity extends BaseActivity {

    /**
     * Shared helper that every response handler uses to pull the JSON text out of the XML reply
     * and to read values, arrays and objects from it.
     */
    GeneralFunctions generalFunc;
    LinearLayout mainView;
    LinearLayout viewLayout;
    LinearLayout transview;
    /**
     * Categories from the latest list response, in display order. getStockDetails walks this list
     * in step with allEds, so both must be cleared and refilled together, as getBrandModelList
     * does.
     */
    ArrayList<SalesStockReportModel> brandModelArrayList = new ArrayList<>();
    private CustomProgressDialog customProgressDialog;
    MaterialSpinner spinnerDateSelection, spinnerRemarks;
    private ImageView imgvwSearch;
    private EditText edttxtSearchView;
    Button submitBtn;
    CalendarSpinnerAdapter mSpinnerDateInAdapter;
    String[] leaveType;
    /**
     * Every input that getBrandModelList creates, in creation order, two per child category: sales
     * at the even index, stock at the odd one. Header rows add none, so indexes 2k and 2k+1 belong
     * to the k-th child category, not to the k-th list entry.
     */
    List<EditText> allEds = new ArrayList<>();
    List<String> stockId = new ArrayList<>();
    private ImageView imgvwAdd, imgvwView;

    /**
     * Holds the input created most recently; each pass of the inner build loop reassigns it, so
     * after a rebuild it refers only to the last stock input.
     */
    EditText ed;
    /**
     * Set for each row during the build: false for top-level categories and true for child
     * categories. It decides whether that row gets inputs.
     */
    private boolean edittxtFlag = false;

    private Dialog dialog;
    /**
     * Remark options in the same order as the adapter of spinnerRemarks, so a spinner position
     * indexes this list directly. getRemarkTypes appends to it.
     */
    private ArrayList<RemarkTypeModel> remarkTypeList = new ArrayList<>();
    /**
     * Only the dates whose Stauts is "0", kept in the same order as the items of the date spinner,
     * so a spinner position indexes this list.
     */
    private ArrayList<SalesStockDateStatusModel> dateList = new ArrayList<>();
    /**
     * Every date row from the calendar status endpoint, open or not. getAllDates appends to it on
     * each call and reads only the row matching today.
     */
    private ArrayList<SalesStockDateStatusModel> dateListAll = new ArrayList<>();
    /**
     * remarkTypeID and date are kept in step with the two spinners by their listeners and stay
     * empty while nothing is selected. SalesStockDetailSendApi sends them as RemarkID and ForDate.
     */
    private String remarkTypeID = "", date = "", st_remark = "";

    /**
     * Scratch values for getStockDetails. Because they are fields, they still hold the values read
     * from one row when the next row begins.
     */
    private String st_Mobile_Cat_Sale, st_Mobile_Cat_Stock, stock_detail;
    LoginResp.DataBean loginResponse;
    /**
     * One request queue shared by every load on this screen, created on first use and stopped
     * when the activity is destroyed.
     */
    private RequestQueue requestQueue;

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
    /**
     * Staged entries built by getStockDetails. It is only ever appended to, so each Add press
     * appends the currently nonzero rows again on top of the earlier ones; removeDuplicates later
     * collapses them by category id.
     */
    JSONArray jsonArray = new JSONArray();
    /**
     * Rebuilt from jsonArray on every conversion: one model per staged JSON object, duplicates
     * included.
     */
    private ArrayList<SalesStockModel> dataFilledList = new ArrayList<>();
    /**
     * Staged entries with one row per category id. The View dialog shows this list and
     * finalSubmitList serializes it for submission.
     */
    private ArrayList<SalesStockModel> removedDuplicateList = new ArrayList<>();
    /**
     * The last string produced by finalSubmitList, which is sent as SaleStockDetails.
     */
    String finalStockDetailList;

    /**
     * Binds the views, loads the login data used in every request body, wires the buttons and
     * spinners, then starts the loading chain. loginResponse is assigned before getDates runs,
     * because each request's getParams reads it when Volley sends the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_model_sales_stock);
        generalFunc = new GeneralFunctions(SalesStockReportActivity.this);
        setToolBar("Sales Stock Report");
        mainView = (LinearLayout) findViewById(R.id.mainView);
        customProgressDialog = new CustomProgressDialog(this);
        spinnerDateSelection = (MaterialSpinner) findViewById(R.id.spinnerDateSelection);
        spinnerRemarks = (MaterialSpinner) findViewById(R.id.spinnerRemarks);
        edttxtSearchView = (EditText) findViewById(R.id.edttxtSearchView);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        imgvwSearch = (ImageView) findViewById(R.id.imgvwSearch);
        imgvwAdd = (ImageView) findViewById(R.id.imgvwAdd);
        imgvwView = (ImageView) findViewById(R.id.imgvwView);
        loginResponse = getUSerData();


        // Reloads the category rows for the trimmed search text. The rebuild clears allEds and
        // brandModelArrayList, so values typed but not yet added with the Add button are lost,
        // while entries already staged remain.
        imgvwSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strSearch = edttxtSearchView.getText().toString().trim();

                getBrandModelList(strSearch);

            }
        });

        // Stages the values currently typed in the rows. The JSON string it returns is not used
        // here; the result lives in removedDuplicateList.
        imgvwAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStockDetails();

            }
        });

        // Opens the review dialog only when something has been staged; otherwise a toast reports
        // that there is nothing to show.
        imgvwView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removedDuplicateList.size() > 0) {
                    viewListDialog();
                } else {
                    Toast.makeText(getActContext(), "No  records to view", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Position -1 is treated as no choice and clears the id. Any other position indexes
        // remarkTypeList, which works because getRemarkTypes builds the adapter from that list in
        // the same order.
        spinnerRemarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (position != -1) {
                    remarkTypeID = remarkTypeList.get(position).getMobile_Remark_ID();
                } else {
                    remarkTypeID = "";
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // Same pattern for dates: a real position indexes dateList, which holds only the open
        // dates used to build this spinner's adapter. Its For_Date string is the value that gets
        // submitted.
        spinnerDateSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (position != -1) {
                    date = dateList.get(position).getFor_Date();
                } else {
                    date = "";
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // Starts the chain. The success handler of getDates calls getRemarkTypes, and that handler
        // calls getBrandModelList, so the three requests run one after another rather than
        // together.
        getDates();

        // Validation compares each spinner's selected text with its hint string. The date is
        // checked first, then the remark, and the SOAP submit starts only when both differ from
        // their hints. Example: a date is chosen but the remark still shows its hint, so the user
        // gets the "Please Select Remark" toast and no request is sent.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isValid = false;
                if (spinnerDateSelection.getSelectedItem() == null || spinnerDateSelection.getSelectedItem().toString().equals(getResources().getString(R.string.Select_date))) {
                    Toast.makeText(activity, "Please Select Date", Toast.LENGTH_SHORT).show();
                } else if (spinnerRemarks.getSelectedItem() != null && !spinnerRemarks.getSelectedItem().toString().equals(getResources().getString(R.string.select_remarks))) {
                    isValid = true;
                } else {
                    Toast.makeText(activity, "Please Select Remark", Toast.LENGTH_SHORT).show();
                }
                if (isValid) {
                    new SalesStockDetailSendApi().execute();
                }

            }
        });


    }

    /**
     * Builds a new dialog on each call and lists removedDuplicateList through CustomAdapter.
     * Touches outside the dialog do not close it, so the OK button is the on-screen way out.
     */
    public void viewListDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sales_stock_view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        Log.i("removedDuplicate", "" + removedDuplicateList.size());
        ListView listView = (ListView) dialog.findViewById(R.id.dialogViewlist);
        // The adapter keeps a reference to the current list object. A later Add assigns a new list
        // to removedDuplicateList, so a dialog built earlier keeps showing the older list until it
        // is opened again.
        final CustomAdapter adapter = new CustomAdapter(removedDuplicateList, SalesStockReportActivity.this);
        listView.setAdapter(adapter);
        Button dialogOk = (Button) dialog.findViewById(R.id.btnViewOk);
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the system back button.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects the spinner's items to be Calendar objects, since the cast below accepts nothing
     * else. It formats with the default locale as an unpadded day, a short month name and a
     * four-digit year.
     */
    private String getSelectedDateAsString(Spinner spinnerDateIn) {
        Calendar selectedDate = (Calendar) spinnerDateIn.getSelectedItem();
        // convert to required format
        String myFormat = "d MMM yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        long date1 = selectedDate.getTimeInMillis();
        String dateInStr = sdf.format(date1);
        return dateInStr;
    }


    /**
     * Posts CmpID and the search text to the model list endpoint and rebuilds mainView from the
     * reply. The body arrives as XML wrapping a JSON string; generalFunc unwraps it, and when the
     * unwrapped text is empty, only the progress dialog is closed.
     */
    private void getBrandModelList(final String strSearch) {


        if (InternetUtils.isInternetIsConnected(SalesStockReportActivity.this)) {

            RequestQueue MyRequestQueue = getRequestQueue();

            showProgressDialog(SalesStockReportActivity.this, "", "");

            String webUrlcall = Pref.getString(SalesStockReportActivity.this, PrefKey.MAINURL) + AppConstant.URL + "/GetMobileModelListSearch";
            Log.d("webUrlcall", webUrlcall);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, webUrlcall, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.d("BrandModelResponse", response);

                    if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                        Log.d("responseget", generalFunc.getStrObjectFromXML(response));
                        try {
                            JSONObject object = new JSONObject(generalFunc.getStrObjectFromXML(response));
                            Log.d("BrandModelResponse", object.toString());

                            String status = generalFunc.getJsonValue(object, "status");
                            String message = generalFunc.getJsonValue(object, "msg");

                            // Clearing happens before the status check. Any reply that parses,
                            // even one with status false, therefore empties the rows, the category
                            // list and the inputs together, which keeps them aligned.
                            mainView.removeAllViews();
                            brandModelArrayList.clear();
                            allEds.clear();
                            // The status is compared as text, case-insensitively, so both "true"
                            // and "True" count as success.
                            if (status != null && status.equalsIgnoreCase("true")) {
                                JSONArray jsonArray = generalFunc.getJsonArray("data", object);

                                if (jsonArray != null && jsonArray.length() > 0) {
                                    ArrayList<SalesStockReportModel> dataItemModes = new ArrayList<>();
                                    dismissProgressDialog();
                                    // Each array element becomes one model and one card. The loop
                                    // order fixes the order of both brandModelArrayList and
                                    // allEds.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = generalFunc.getJsonObject(jsonArray, i);
                                        SalesStockReportModel salesStockReportModel = new SalesStockReportModel();

                                        salesStockReportModel.setMobile_Cat_ID(generalFunc.getJsonValue(jsonObject, "Mobile_Cat_ID"));
                                        salesStockReportModel.setMobile_Cat_Name(generalFunc.getJsonValue(jsonObject, "Mobile_Cat_Name"));
                                        salesStockReportModel.setCmp_ID(generalFunc.getJsonValue(jsonObject, "Cmp_ID"));
                                        salesStockReportModel.setParentCategory_ID(generalFunc.getJsonValue(jsonObject, "ParentCategory_ID"));
                                        salesStockReportModel.setSystem_Date(generalFunc.getJsonValue(jsonObject, "System_Date"));
                                        salesStockReportModel.setLogin_ID(generalFunc.getJsonValue(jsonObject, "Login_ID"));
                                        salesStockReportModel.setSale_Active(generalFunc.getJsonValue(jsonObject, "Sale_Active"));
                                        salesStockReportModel.setStock_Active(generalFunc.getJsonValue(jsonObject, "Stock_Active"));

                                        brandModelArrayList.add(salesStockReportModel);

                                        CardView cardView2 = new CardView(getActContext());
                                        cardView2.setCardElevation(10);
                                        FrameLayout.LayoutParams frameParams2 = new FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT);
                                        cardView2.setLayoutParams(frameParams2);
                                        cardView2.setBackgroundColor(getActContext().getResources().getColor(R.color.grey_50));

                                        LinearLayout layout = new LinearLayout(getActContext());
                                        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layout.setLayoutParams(layoutParam);
                                        layout.setOrientation(LinearLayout.VERTICAL);

                                        LinearLayout linearLayout = new LinearLayout(getActContext());
                                        LinearLayout.LayoutParams linearLayoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        linearLayout.setLayoutParams(linearLayoutParam1);
                                        // The name and up to two inputs each take weight 1 out of
                                        // a weight sum of 3, so on a child row the three share the
                                        // width in equal thirds. On a header row the lone name
                                        // keeps the full width, because there is no excess to
                                        // share.
                                        linearLayout.setWeightSum(3);
                                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                                        TextView modelName = new TextView(getActContext());
                                        modelName.setTextColor(getActContext().getResources().getColor(R.color.black));
                                        modelName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                                        modelName.setLayoutParams(mParam);

                                        modelName.setPadding(10, 10, 10, 10);
                                        modelName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                        // Top-level categories are headers; child categories get sales/stock inputs
                                        if (salesStockReportModel.getParentCategory_ID().equalsIgnoreCase("0")) {
                                            modelName.setTextColor(getActContext().getResources().getColor(R.color.black));
                                            modelName.setText(salesStockReportModel.getMobile_Cat_Name());
                                            modelName.setTextSize(20);
                                            edittxtFlag = false;
                                        } else {
                                            modelName.setTextColor(getActContext().getResources().getColor(R.color.blue_500));
                                            modelName.setText(salesStockReportModel.getMobile_Cat_Name());
                                            modelName.setTextSize(16);
                                            edittxtFlag = true;
                                        }
                                        linearLayout.addView(modelName);

                                        // Each child category gets two inputs, sales first and
                                        // then stock. The order in which they enter allEds is what
                                        // getStockDetails uses to tell them apart.
                                        if (edittxtFlag) {
                                            for (int j = 0; j < 2; j++) {
                                                LinearLayout linearLayoutET = new LinearLayout(getActContext());
                                                linearLayoutET.setOrientation(LinearLayout.HORIZONTAL);
                                                linearLayoutET.setWeightSum(2);
                                                linearLayoutET.setBackground(getActContext().getResources().getDrawable(R.drawable.rounded_corner_border_black));

                                                ed = new EditText(SalesStockReportActivity.this);
                                                // Numeric keyboard input; together with the length
                                                // filter below, typed values stay at or under 99999.
                                                ed.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                ed.setTextSize(14);
                                                // This sets a maximum length of 5 characters
                                                ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                                                // The input is added before its enabled state is
                                                // decided, so disabled inputs still hold their slot
                                                // in allEds. They read as empty, which
                                                // getStockDetails turns into "0".
                                                allEds.add(ed);

                                                if (j == 0) {
                                                    ed.setHint("Enter Sales");
                                                    String sale_Active = salesStockReportModel.getSale_Active();
                                                    // Only the value "0" (compared case-insensitively)
                                                    // disables the sales input; any other value,
                                                    // including an empty one, leaves it enabled.
                                                    if (sale_Active.equalsIgnoreCase("0")) {
                                                        ed.setEnabled(false);
                                                    } else {
                                                        ed.setEnabled(true);
                                                    }
                                                }
                                                if (j == 1) {
                                                    ed.setHint("Enter Stock");
                                                    String stock_Active = salesStockReportModel.getStock_Active();
                                                    // Stock_Active controls the second input in the same
                                                    // way.
                                                    if (stock_Active.equalsIgnoreCase("0")) {
                                                        ed.setEnabled(false);
                                                    } else {
                                                        ed.setEnabled(true);
                                                    }

                                                }
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                                                ed.setLayoutParams(layoutParams);
                                                linearLayout.addView(ed);

                                            }
                                        }

                                        layout.addView(linearLayout);
                                        cardView2.addView(layout);

                                        // Each card wraps one vertical layout holding the row, and
                                        // cards are appended to mainView in response order.
                                        mainView.addView(cardView2);
                                    }
                                } else {
                                    dismissProgressDialog();
                                    Toast.makeText(SalesStockReportActivity.this, message, Toast.LENGTH_SHORT).show();
                                    Log.d("status", "false");
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                            AlertUtils.messageBox(SalesStockReportActivity.this, "", e.getMessage());
                        }
                    } else {
                        dismissProgressDialog();
                    }
                }
            }, new Response.ErrorListener() {
                // On a network failure only the progress dialog is closed. The previous rows stay,
                // because the clearing happens only on the success path.
                @Override
                public void onErrorResponse(VolleyError error) {
                    //This code is executed if there is an error.
                    dismissProgressDialog();
                    Log.d("ERROR", "error => " + error.toString());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Form fields for the POST body. Volley calls this when sending, so it reads
                    // loginResponse and the captured search text at that moment.
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("CmpID", "" + loginResponse.getCmp_ID());
                    MyData.put("StrSearch", "" + strSearch);

                    Log.d("Brand_model_params", "" + MyData);
                    return MyData;
                }
            };
            stringRequest.setShouldCache(true);
            // Volley's policy here is a 60000 ms timeout, one retry and a backoff multiplier of 1.
            // The retry's timeout grows by 60000 × 1 to 120000 ms, so an unresponsive server takes
            // about 180000 ms before the error listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            MyRequestQueue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(getActContext(), false);
        }
    }

    /**
     * Calls the same calendar status endpoint as getDates, but keeps every row and leaves the
     * spinner alone. Its only visible effect is setting Constant.dateFlag from the row for today.
     * It runs after a successful submit.
     */
    private void getAllDates() {

        if (InternetUtils.isInternetIsConnected(SalesStockReportActivity.this)) {
            showProgressDialog(SalesStockReportActivity.this, "", "");
            RequestQueue MyRequestQueue = getRequestQueue();

            String webUrlcallDates = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockCalenderStatus";
            Log.d("webUrlcallDates", webUrlcallDates);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, webUrlcallDates, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                        try {
                            String stringDateResponse = generalFunc.getStrObjectFromXML(response);
                            JSONObject object = new JSONObject(stringDateResponse);

                            String status = generalFunc.getJsonValue(object, "status");
                            String message = generalFunc.getJsonValue(object, "msg");
                            if (status != null && status.equalsIgnoreCase("true")) {
                                JSONArray jsonArray = generalFunc.getJsonArray("data", object);
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = generalFunc.getJsonObject(jsonArray, i);
                                        SalesStockDateStatusModel leaveRemarkModel = new SalesStockDateStatusModel();
                                        leaveRemarkModel.setID(generalFunc.getJsonValue(jsonObject, "ID"));
                                        leaveRemarkModel.setFor_Date(generalFunc.getJsonValue(jsonObject, "For_Date"));
                                        leaveRemarkModel.setCmp_ID(generalFunc.getJsonValue(jsonObject, "Cmp_ID"));
                                        leaveRemarkModel.setEmp_ID(generalFunc.getJsonValue(jsonObject, "Emp_ID"));
                                        leaveRemarkModel.setStore_ID(generalFunc.getJsonValue(jsonObject, "Store_ID"));
                                        leaveRemarkModel.setMobile_Remark_ID(generalFunc.getJsonValue(jsonObject, "Mobile_Remark_ID"));
                                        leaveRemarkModel.setStauts(generalFunc.getJsonValue(jsonObject, "Stauts"));
                                        leaveRemarkModel.setClockOut(generalFunc.getJsonValue(jsonObject, "ClockOut"));

                                        // Rows are appended on each call, so after several submits
                                        // the list holds the same dates more than once. The loop
                                        // below visits them in order, so the newest matching copy
                                        // decides the flag.
                                        dateListAll.add(leaveRemarkModel);
                                    }

                                    String[] remarkArray = new String[dateListAll.size()];

                                    for (int i = 0; i < dateListAll.size(); i++) {
                                        remarkArray[i] = dateListAll.get(i).getFor_Date();

                                        // CurrentDate comes from BaseActivity. The match is an
                                        // exact text comparison, so it succeeds only when both
                                        // sides use the same date format.
                                        String todayDate = CurrentDate();
                                        if (todayDate.equalsIgnoreCase(dateListAll.get(i).getFor_Date())) {
                                            Log.e("mytag", "date ClockOut::" + dateListAll.get(i).getClockOut());
                                            // ClockOut "0" sets dateFlag to false and any other
                                            // value sets it to true. When no row matches today,
                                            // the flag keeps whatever value it had before.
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
                                // When status is false, the server message is shown as a toast.
                                Toast.makeText(getActContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                            AlertUtils.messageBox(SalesStockReportActivity.this, "", e.getMessage());
                        }
                    } else {
                        dismissProgressDialog();
                    }
                }
            }, new Response.ErrorListener() {
                // Failures only close the progress dialog, and dateFlag keeps its old value.
                @Override
                public void onErrorResponse(VolleyError error) {
                    //This code is executed if there is an error.
                    dismissProgressDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<String, String>();
                    // The body carries the company and employee ids, read from loginResponse at
                    // the moment Volley sends the request.
                    MyData.put("CmpID", "" + loginResponse.getCmp_ID());
                    MyData.put("EmpID", "" + loginResponse.getEmp_ID());
                    Log.d("RemarkParams", "" + MyData);
                    return MyData;
                }
            };
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1f
            ));
            MyRequestQueue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(SalesStockReportActivity.this, false);
        }
    }


    /**
     * Loads the calendar status rows, keeps only those whose Stauts is "0", and shows their
     * For_Date strings in the date spinner. It then always moves on to the remark list, unless the
     * request itself fails.
     */
    private void getDates() {

        if (InternetUtils.isInternetIsConnected(SalesStockReportActivity.this)) {
            showProgressDialog(SalesStockReportActivity.this, "", "");
            RequestQueue MyRequestQueue = getRequestQueue();

            String webUrlcallDates = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockCalenderStatus";
            Log.d("webUrlcallDates", webUrlcallDates);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, webUrlcallDates, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                        try {
                            String stringDateResponse = generalFunc.getStrObjectFromXML(response);
                            JSONObject object = new JSONObject(stringDateResponse);

                            String status = generalFunc.getJsonValue(object, "status");
                            String message = generalFunc.getJsonValue(object, "msg");
                            if (status != null && status.equalsIgnoreCase("true")) {
                                JSONArray jsonArray = generalFunc.getJsonArray("data", object);
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = generalFunc.getJsonObject(jsonArray, i);
                                        String getStatus = generalFunc.getJsonValue(jsonObject, "Stauts");
                                        // Only dates that are still open for entry
                                        if (getStatus.equalsIgnoreCase("0")) {
                                            SalesStockDateStatusModel leaveRemarkModel = new SalesStockDateStatusModel();
                                            leaveRemarkModel.setID(generalFunc.getJsonValue(jsonObject, "ID"));
                                            leaveRemarkModel.setFor_Date(generalFunc.getJsonValue(jsonObject, "For_Date"));
                                            leaveRemarkModel.setCmp_ID(generalFunc.getJsonValue(jsonObject, "Cmp_ID"));
                                            leaveRemarkModel.setEmp_ID(generalFunc.getJsonValue(jsonObject, "Emp_ID"));
                                            leaveRemarkModel.setStore_ID(generalFunc.getJsonValue(jsonObject, "Store_ID"));
                                            leaveRemarkModel.setMobile_Remark_ID(generalFunc.getJsonValue(jsonObject, "Mobile_Remark_ID"));
                                            leaveRemarkModel.setStauts(generalFunc.getJsonValue(jsonObject, "Stauts"));
                                            leaveRemarkModel.setClockOut(generalFunc.getJsonValue(jsonObject, "ClockOut"));

                                            // dateList is appended to, not cleared, so a second
                                            // call would add the same dates again.
                                            dateList.add(leaveRemarkModel);
                                        }

                                    }

                                    // The adapter is built from this array in dateList order,
                                    // which lets the spinner listener map a position straight back
                                    // to dateList. Example: if only the first and third of three
                                    // returned dates are open, they become positions 0 and 1,
                                    // which map to dateList entries 0 and 1.
                                    String[] remarkArray = new String[dateList.size()];

                                    for (int i = 0; i < dateList.size(); i++) {
                                        remarkArray[i] = dateList.get(i).getFor_Date();
                                    }

                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(SalesStockReportActivity.this, R.layout.spinner_item_1, remarkArray);
                                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                                    spinnerDateSelection.setAdapter(spinnerArrayAdapter);
                                    dismissProgressDialog();
                                } else {
                                    dismissProgressDialog();
                                }
                            } else {
                                dismissProgressDialog();
                                Toast.makeText(getActContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                            AlertUtils.messageBox(SalesStockReportActivity.this, "", e.getMessage());
                        }
                    }
                    // Runs after every response that reaches this listener, whether or not dates
                    // were found or parsing failed, so remarks and categories still load. Only a
                    // network error stops the chain.
                    getRemarkTypes();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //This code is executed if there is an error.
                    dismissProgressDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("CmpID", "" + loginResponse.getCmp_ID());
                    MyData.put("EmpID", "" + loginResponse.getEmp_ID());
                    Log.d("RemarkParams", "" + MyData);
                    return MyData;
                }
            };
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1f
            ));
            MyRequestQueue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(SalesStockReportActivity.this, false);
        }
    }

    /**
     * Loads the company's remark names into remarkTypeList and the remark spinner, then continues
     * to the category list.
     */
    private void getRemarkTypes() {

        if (InternetUtils.isInternetIsConnected(SalesStockReportActivity.this)) {
            showProgressDialog(SalesStockReportActivity.this, "", "");
            RequestQueue MyRequestQueue = getRequestQueue();

            String webUrlcall = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetMobileSalesStockRemarkList";
            Log.d("webUrlcall", webUrlcall);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, webUrlcall, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                        try {
                            String s1 = generalFunc.getStrObjectFromXML(response);
                            JSONObject object = new JSONObject(s1);

                            String status = generalFunc.getJsonValue(object, "status");
                            String message = generalFunc.getJsonValue(object, "msg");
                            if (status != null && status.equalsIgnoreCase("true")) {
                                JSONArray jsonArray = generalFunc.getJsonArray("data", object);
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // Appends to remarkTypeList. The array built next follows the
                                    // same order, so spinner positions line up with the list.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = generalFunc.getJsonObject(jsonArray, i);
                                        RemarkTypeModel remarkTypeModel = new RemarkTypeModel();

                                        remarkTypeModel.setMobile_Remark_ID(generalFunc.getJsonValue(jsonObject, "Mobile_Remark_ID"));
                                        remarkTypeModel.setRemark_Name(generalFunc.getJsonValue(jsonObject, "Remark_Name"));

                                        remarkTypeList.add(remarkTypeModel);

                                    }

                                    String[] remarkTypeArray = new String[remarkTypeList.size()];

                                    for (int i = 0; i < remarkTypeList.size(); i++) {
                                        remarkTypeArray[i] = remarkTypeList.get(i).getRemark_Name();
                                    }

                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(SalesStockReportActivity.this, R.layout.spinner_item_1, remarkTypeArray);
                                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                                    spinnerRemarks.setAdapter(spinnerArrayAdapter);
                                    dismissProgressDialog();
                                } else {
                                    dismissProgressDialog();
                                }
                            } else {
                                dismissProgressDialog();
                                Toast.makeText(getActContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                            AlertUtils.messageBox(SalesStockReportActivity.this, "", e.getMessage());
                        }
                    }
                    // Uses whatever is in the search box, so at startup the first category load
                    // normally sends an empty StrSearch.
                    getBrandModelList(edttxtSearchView.getText().toString().trim());
                }
            }, new Response.ErrorListener() {
                // On a network error the progress dialog is closed and the chain still continues
                // to the category rows.
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissProgressDialog();
                    getBrandModelList(edttxtSearchView.getText().toString().trim());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("CmpID", "" + loginResponse.getCmp_ID());
                    Log.d("RemarkParams", "" + MyData);
                    return MyData;
                }
            };
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1f
            ));
            MyRequestQueue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(SalesStockReportActivity.this, false);
        }
    }

    /**
     * Submits the staged rows over SOAP. onPreExecute runs on the UI thread and builds the request
     * from fields, the login data and finalSubmitList; doInBackground makes the blocking call;
     * onPostExecute parses the JSON reply and shows the result. Each button press creates a new
     * instance, because an AsyncTask can run only once.
     */
    class SalesStockDetailSendApi extends AsyncTask<String, String, String> {
        SoapObject request;
        String errorMessage;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // The namespace and method name here must match the SOAP action string passed in
            // doInBackground, which is the namespace followed by the method name.
            request = new SoapObject("http://tempuri.org/", "MobileSalseStockResponse");

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("EmpID");
            // Every property is sent as a String, and the ids come straight from the cached login
            // data.
            pi1.setValue(loginResponse.getEmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("CmpID");
            pi2.setValue(loginResponse.getCmp_ID());
            pi2.setType(String.class);
            request.addProperty(pi2);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("StoreID");
            pi3.setValue(loginResponse.getStore_ID());
            pi3.setType(String.class);
            request.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("SaleStockDetails");
            // The payload is the deduplicated staged list, not what is currently typed in the
            // rows; rows never added with the Add button are not sent. When nothing is staged,
            // finalSubmitList yields "[]".
            pi4.setValue(finalSubmitList());
            pi4.setType(String.class);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("LoginID");
            pi5.setValue(loginResponse.getLogin_ID());
            pi5.setType(String.class);
            request.addProperty(pi5);

            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("RemarkID");
            // Taken from the fields that the spinner listeners keep in step with the current
            // selections.
            pi6.setValue(remarkTypeID);
            pi6.setType(String.class);
            request.addProperty(pi6);

            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("ForDate");
            pi7.setValue(date);
            pi7.setType(String.class);
            request.addProperty(pi7);

            PropertyInfo pi8 = new PropertyInfo();
            pi8.setName("strType");
            // Sent as the fixed value "I" on every submit.
            pi8.setValue("I");
            pi8.setType(String.class);
            request.addProperty(pi8);
            Log.i("loginrequestparams", "" + request.toString());
        }

        @Override
        protected String doInBackground(String... urls) {
            // Starts empty. A failed remote call returns "" or records its error, and
            // onPostExecute shows that failure in a message box instead of parsing the reply.
            String loginResult = "";
            try {
                Log.i("Mainurlvalue", "********" + Pref.getString(SalesStockReportActivity.this,PrefKey.MAINURL));
                SoapRequest soapRequest = new SoapRequest();
                // The endpoint is the stored base URL plus the service path, the same base the
                // Volley calls use.
                loginResult = soapRequest.remotereq(Pref.getString(SalesStockReportActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/MobileSalseStockResponse");
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = e.toString();
            }
            return loginResult;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "loginResult***********: " + result);
            if (errorMessage != null || result.isEmpty()) {
                AlertUtils.messageBox(SalesStockReportActivity.this, "", errorMessage != null ? errorMessage : getString(R.string.response_error));
                return;
            }
            try {
                JSONObject object = new JSONObject(result);
                // org.json accepts a boolean or the strings "true" and "false" here. Any other
                // status value throws and is reported through the catch below.
                final boolean status = object.getBoolean("status");
                String message = object.getString("msg");

                if (status) {
                    new GsonBuilder().create();
                    AlertUtils.showPositiveDialog(SalesStockReportActivity.this, message);
                    // After a success the calendar status is reloaded, so Constant.dateFlag
                    // reflects the server's current state for today.
                    getAllDates();
                } else {
                    // A false status shows the server's msg in a message box and leaves the staged
                    // list in place for another attempt.
                    AlertUtils.messageBox(SalesStockReportActivity.this, "", message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(SalesStockReportActivity.this, "", e.getMessage());
            }

        }//End of onPostExecute
    }

    /**
     * Reads the inputs into staged entries. It walks brandModelArrayList, skips top-level
     * categories, and for each child category consumes the next two inputs through edSet. Example:
     * categories A (header), B and C give allEds holding B sales, B stock, C sales and C stock; B
     * reads indexes 0 and 1, C reads 2 and 3. Blank inputs count as "0". It returns the whole
     * staged JSON text.
     */
    public String getStockDetails() {

        try {
            Log.i("brandmodellistsize", "////" + brandModelArrayList.size());
            Log.i("allEdsSize", "////" + allEds.size());
            // Each child category row owns two consecutive EditTexts: sales, then stock
            int edSet = 0;
            for (int i = 0; i < brandModelArrayList.size(); i++) {
                if (!brandModelArrayList.get(i).getParentCategory_ID().equalsIgnoreCase("0")) {
                    try {
                        JSONObject obj = new JSONObject();

                        // The bound on edSet stops reading when the inputs run out. Because edSet
                        // advances in the loop header, its position carries over from one row to
                        // the next.
                        for (int k = 0; k < 2 && edSet < allEds.size(); k++, edSet++) {
                            if (edSet == 0) {

                                if (allEds.get(edSet).getText().toString().equals("")) {
                                    st_Mobile_Cat_Sale = "0";
                                } else {
                                    st_Mobile_Cat_Sale = allEds.get(edSet).getText().toString();

                                }
                                obj.put("Mobile_Cat_Sale", st_Mobile_Cat_Sale);

                            }
                            // Even indexes are sales and odd indexes are stock, matching the order
                            // in which the inputs were created.
                            if (edSet % 2 == 0) {
                                if (allEds.get(edSet).getText().toString().equals("")) {
                                    st_Mobile_Cat_Sale = "0";
                                } else {
                                    st_Mobile_Cat_Sale = allEds.get(edSet).getText().toString();
                                }
                            } else {
                                if (allEds.get(edSet).getText().toString().equals("")) {
                                    st_Mobile_Cat_Stock = "0";
                                } else {
                                    st_Mobile_Cat_Stock = allEds.get(edSet).getText().toString();
                                }
                            }
                        }

                        // A row is staged only when at least one value differs from the text "0".
                        // Because this is a text check, "00" counts as nonzero, while a row with
                        // both inputs blank or "0" is skipped. Example: sales blank and stock "4"
                        // stages sales "0" and stock "4".
                        if (!st_Mobile_Cat_Sale.equalsIgnoreCase("0") || !st_Mobile_Cat_Stock.equalsIgnoreCase("0")) {
                            obj.put("Stock_Tran_ID", "0");
                            obj.put("Mobile_Cat_Sale", st_Mobile_Cat_Sale);
                            obj.put("Mobile_Cat_Stock", st_Mobile_Cat_Stock);
                            // The category id and name are what the later dedupe and the review
                            // dialog use; finalSubmitList sends only the id, sale and stock.
                            obj.put("Mobile_Cat_ID", brandModelArrayList.get(i).getMobile_Cat_ID());
                            obj.put("Mobile_Model_Name", brandModelArrayList.get(i).getMobile_Cat_Name());
                            obj.put("Mobile_Parent_Category_Id", brandModelArrayList.get(i).getMobile_Cat_Name());
                            obj.put("Mobile_Sales_Active", brandModelArrayList.get(i).getMobile_Cat_Name());
                            obj.put("Mobile_Stock_Active", brandModelArrayList.get(i).getMobile_Cat_Name());
                            // Appends to the field array shared across Add presses, not to a
                            // per-call array.
                            jsonArray.put(obj);
                        }
                        stock_detail = jsonArray.toString();
                        Log.i("stock_detail_added", "" + stock_detail);
                        // The staged list is rebuilt from the whole array after each child row, so
                        // removedDuplicateList always reflects everything appended so far.
                        convertJSONArraytoArrayList(jsonArray);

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
     * Serializes each staged row with four keys, with Stock_Tran_ID fixed at "0", into a new local
     * array that shadows the field of the same name. The accumulated staged array is left
     * untouched. An empty staged list yields "[]".
     */
    private String finalSubmitList() {
        JSONArray jsonArray = new JSONArray();
        try {
            Log.i("removedDuplicateList", "////" + removedDuplicateList.size());
            for (int i = 0; i < removedDuplicateList.size(); i++) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("Stock_Tran_ID", "0");
                    obj.put("Mobile_Cat_Sale", removedDuplicateList.get(i).getSales());
                    obj.put("Mobile_Cat_Stock", removedDuplicateList.get(i).getStock());
                    obj.put("Mobile_Cat_ID", removedDuplicateList.get(i).getCategoryId());
                    jsonArray.put(obj);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            finalStockDetailList = jsonArray.toString();
            Log.i("finalStockDetailList", "" + finalStockDetailList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return finalStockDetailList;
    }

    /**
     * Turns the accumulated JSON objects back into SalesStockModel entries, then replaces
     * removedDuplicateList with a deduplicated copy. getJsonValue reads each key by name, so the
     * keys must match those put in getStockDetails.
     */
    private void convertJSONArraytoArrayList(JSONArray jsonArray) {
        dataFilledList.clear();
        Log.i("JSONArray: ", "=====" + jsonArray.toString());

        for (int j = 0; j < jsonArray.length(); j++) {
            JSONObject jobject = generalFunc.getJsonObject(jsonArray, j);
            SalesStockModel serverCalltoListModel = new SalesStockModel();
            serverCalltoListModel.setCategoryId(generalFunc.getJsonValue(jobject, "Mobile_Cat_ID"));
            serverCalltoListModel.setName((generalFunc.getJsonValue(jobject, "Mobile_Model_Name")));
            serverCalltoListModel.setSales((generalFunc.getJsonValue(jobject, "Mobile_Cat_Sale")));
            serverCalltoListModel.setStock((generalFunc.getJsonValue(jobject, "Mobile_Cat_Stock")));
            serverCalltoListModel.setParentCategoryId((generalFunc.getJsonValue(jobject, "Mobile_Parent_Category_Id")));
            serverCalltoListModel.setSalesActive((generalFunc.getJsonValue(jobject, "Mobile_Sales_Active")));
            serverCalltoListModel.setStockActive((generalFunc.getJsonValue(jobject, "Mobile_Stock_Active")));
            dataFilledList.add(serverCalltoListModel);
        }
        removedDuplicateList = removeDuplicates(dataFilledList);

        Log.i("removedDuplicateList", "******" + removedDuplicateList.size());
        Toast.makeText(getActContext(), "Record Added Successfully", Toast.LENGTH_SHORT).show();
        Log.i("dataFilledList: ", "=====" + dataFilledList);
    }

    /**
     * Keeps one entry per category id, using a TreeSet ordered by a case-insensitive id
     * comparison. Each element replaces any earlier one with an equal id, so the last occurrence
     * wins, and the result is ordered by id text rather than by insertion.
     * Example: ids "12", "3" and "12" give two entries, "12" then "3", and the kept "12" carries
     * the values from its last Add.
     */
    public ArrayList<SalesStockModel> removeDuplicates(ArrayList<SalesStockModel> list) {

        // Store unique items (by category id) in result.
        Set<SalesStockModel> set = new TreeSet<>(new Comparator<SalesStockModel>() {
            @Override
            public int compare(SalesStockModel o1, SalesStockModel o2) {
                return o1.getCategoryId().compareToIgnoreCase(o2.getCategoryId());
            }
        });
        for (SalesStockModel item : list) {
            set.remove(item);
            set.add(item);
        }
        return new ArrayList<>(set);
    }

    /**
     * Returns the activity itself as the Context for toasts, views and resources.
     */
    public Context getActContext() {
        return this;
    }

    /**
     * Adapter for the review dialog: one row per staged entry, showing its name, sales and stock.
     */
    public class CustomAdapter extends ArrayAdapter<SalesStockModel> {
        private ArrayList<SalesStockModel> dataSet;
        Context mContext;

        // View lookup cache
        private class ViewHolder {
            TextView txtvwModelName, txtvwSalesValue, txtvwStockValue;

        }

        /**
         * The same list goes to the superclass and to dataSet, so getItem and dataSet.get return
         * the same entry for a given position.
         */
        public CustomAdapter(ArrayList<SalesStockModel> data, Context context) {
            super(context, R.layout.row_view_sales_stock_list, data);
            this.dataSet = data;
            this.mContext = context;
        }

        private int lastPosition = -1;

        /**
         * A new row view is inflated only when none is recycled. Its three text views are looked
         * up once and cached in the view's tag, and recycled views reuse them. The values are
         * rebound on every call, so a recycled row never shows stale data.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            SalesStockModel dataModel = getItem(position);
            final ViewHolder viewHolder; // view lookup cache stored in tag

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.row_view_sales_stock_list, parent, false);
                viewHolder.txtvwModelName = (TextView) convertView.findViewById(R.id.txtvwModelName);
                viewHolder.txtvwSalesValue = (TextView) convertView.findViewById(R.id.txtvwSalesValue);
                viewHolder.txtvwStockValue = (TextView) convertView.findViewById(R.id.txtvwStockValue);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Sales and stock are strings, so setText takes them as text rather than as resource
            // ids.
            viewHolder.txtvwModelName.setText(dataSet.get(position).getName());
            viewHolder.txtvwSalesValue.setText(dataSet.get(position).getSales());
            viewHolder.txtvwStockValue.setText(dataSet.get(position).getStock());

            viewHolder.txtvwModelName.setTag(position);
            viewHolder.txtvwSalesValue.setTag(position);
            viewHolder.txtvwStockValue.setTag(position);

            // Return the completed view to render on screen
            return convertView;
        }


    }

}
