/*
 * Shows the logged-in employee's claim approval requests, filtered by status ("P" for the open
 * tab, "C" for the closed tab) and by a date range. Each onResume resets the range to one month
 * before through one month after today, shows it in the date views and fetches the selected tab.
 * getClaimList posts to the server through Volley and unwraps the XML-wrapped JSON reply into
 * claimRecordModelList, the same list the adapter renders. The isFirstTime flag decides whether a
 * request sends the range computed in onResume or the text in the date views. Tapping a row opens
 * ClaimApprovalActivity with that row's identifiers.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.ClaimApprovalListAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimApprovalRecordModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimApprovalListActivity extends BaseActivity implements ClaimApprovalListAdapter.setOnClickLis,
        View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Filled in initView; the adapter set on it reads claimRecordModelList directly, so list
     * changes need notifyDataSetChanged.
     */
    RecyclerView recyclerViewClaimApproval;
    TextView closeTxtView, openTxtView, textViewToDate, textViewfromDate;
    /**
     * Supplies CmpID and EmpID to every list request.
     */
    LoginResp.DataBean loginResp;
    private TextView txtvwNoData;
    /**
     * Shared with mAdapter and indexed by onItemClicked, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<ClaimApprovalRecordModel> claimRecordModelList = new ArrayList<>();
    private ClaimApprovalListAdapter mAdapter;
    ProgressUtils progressUtils;
    private RequestQueue queue;
    private GeneralFunctions generalFunc;
    /**
     * Set only by the open and closed tab clicks, and reused by buttonChange so a date change
     * refetches the currently selected tab.
     */
    private String Status;
    Button buttonChange;
    /**
     * 1 when the from-date view opened the picker and 2 for the to-date view; onDateSet writes to
     * the to-date view for any value other than 1.
     */
    int flagDate = 0;
    SimpleDateFormat ToDateFormat;
    /**
     * True from onResume until the first response or error arrives; while true, getParams sends
     * the fromDate and toDate fields instead of the date view text.
     */
    boolean isFirstTime = true;
    /**
     * Hold the onResume range in "dd/MM/yyyy" form, used only for requests sent while isFirstTime
     * is true.
     */
    String fromDate = "";
    String toDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimapproval_list);
        setToolBar("Claim Approval Requests");
        // Produces the "dd MMM yyyy" text that onDateSet writes into the date views, the same
        // pattern FromDate and ToDate parse back.
        ToDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so the next request uses the freshly computed default range rather
        // than older text in the views.
        isFirstTime = true;
        String prviousmonthdate = getPreviousMonthDate(true);
        String currentdate = getPreviousMonthDate(false);
        Log.d("getdate--", "" + prviousmonthdate);
        Log.d("getdate++", "" + currentdate);
        fromDate = prviousmonthdate;
        toDate = currentdate;
        try {
            Date formdate = null;
            Date todate = null;
            SimpleDateFormat dateFormatfrom = new SimpleDateFormat("dd/MM/yyyy");
            formdate = dateFormatfrom.parse(prviousmonthdate);
            todate = dateFormatfrom.parse(currentdate);
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            // These locals shadow the fields, so the fields keep the "dd/MM/yyyy" form for the
            // request while only the views get "dd MMM yyyy".
            String fromDate = postFormater.format(formdate);
            String toDate = postFormater.format(todate);
            textViewfromDate.setText("" + fromDate);
            textViewToDate.setText("" + toDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refetches the currently selected tab on resume; initView's performClick sets Status to
        // "P" before the first resume.
        getClaimList(Status);
    }

    public void initView() {
        loginResp = getUSerData();
        generalFunc = new GeneralFunctions(getActContext());
        closeTxtView = (TextView) findViewById(R.id.closeTxtView);
        openTxtView = (TextView) findViewById(R.id.openTxtView);
        progressUtils = new ProgressUtils(getActContext());
        txtvwNoData = (TextView) findViewById(R.id.textViewNodata);
        textViewfromDate = (TextView) findViewById(R.id.textviewFromDate);
        textViewToDate = (TextView) findViewById(R.id.textviewToDate);
        buttonChange = (Button) findViewById(R.id.buttonChange);
        closeTxtView.setOnClickListener(this);
        openTxtView.setOnClickListener(this);
        textViewfromDate.setOnClickListener(this);
        textViewToDate.setOnClickListener(this);
        buttonChange.setOnClickListener(this);

        recyclerViewClaimApproval = (RecyclerView) findViewById(R.id.recycleViewClaimApproval);
        recyclerViewClaimApproval.setHasFixedSize(false);
        recyclerViewClaimApproval.setLayoutManager(new LinearLayoutManager(getActContext()));
        openTxtView.performClick();
        mAdapter = new ClaimApprovalListAdapter(claimRecordModelList, ClaimApprovalListActivity.this);
        mAdapter.onItemClicked(ClaimApprovalListActivity.this);
        recyclerViewClaimApproval.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(int position) {         //while click on item of recycle view

        Intent intent = new Intent(ClaimApprovalListActivity.this, ClaimApprovalActivity.class);
        intent.putExtra("Claim_App_ID", claimRecordModelList.get(position).getClaimAppID());
        intent.putExtra("Claim_App_DATE", claimRecordModelList.get(position).getClaimAppDate());
        intent.putExtra("Rpt_Level", claimRecordModelList.get(position).getRptLevel());
        intent.putExtra("S_Emp_ID", claimRecordModelList.get(position).getSEmpID());
        intent.putExtra("FinalApproval", claimRecordModelList.get(position).getFinalApprover());
        intent.putExtra("MobileAttachment", claimRecordModelList.get(position).getMobileAttachment());
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Highlights the chosen tab, greys the other, records the status and refetches. Only the
        // other tab's text color is set here.
        if (id == R.id.openTxtView) {
            openTxtView.setBackgroundColor(getActContext().getResources().getColor(R.color.colorAccent));
            closeTxtView.setBackgroundColor(getActContext().getResources().getColor(R.color.grey_700));
            Status = "P";
            closeTxtView.setTextColor(getActContext().getResources().getColor(R.color.white));
            getClaimList("P");
        } else if (id == R.id.closeTxtView) {
            closeTxtView.setBackgroundColor(getActContext().getResources().getColor(R.color.colorAccent));
            openTxtView.setBackgroundColor(getActContext().getResources().getColor(R.color.grey_700));
            Status = "C";
            openTxtView.setTextColor(getActContext().getResources().getColor(R.color.white));
            getClaimList("C");
        } else if (id == R.id.textviewFromDate) {
            flagDate = 1;
            FromDate();
        } else if (id == R.id.textviewToDate) {
            flagDate = 2;
            ToDate();
        } else if (id == R.id.buttonChange) {
            // Fails only when a date view is empty. The text itself is not parsed here; it is sent
            // as-is once isFirstTime is false.
            boolean isvalid = !textViewfromDate.getText().toString().isEmpty() && !textViewToDate.getText().toString().isEmpty();
            if (isvalid) {
                // Sends Status, which stays null until a tab has been clicked; initView's
                // performClick sets it to "P".
                getClaimList(Status);
            } else {
                Toast.makeText(getActContext(), "Please select date", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Opens a picker on the date in the to-date view, with that same date as the latest
     * selectable day and seven years before today as the earliest. If the view text does not parse
     * as "dd MMM yyyy", the exception is caught and no dialog appears.
     */
    public void ToDate() {

        final Calendar daySelected = Calendar.getInstance();
        String nStr = textViewToDate.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            daySelected.setTime(sdf.parse(nStr));
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, daySelected.get(Calendar.YEAR), daySelected.get(Calendar.MONTH), daySelected.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            datePickerDialog.setTitle("To Date");
            //highlight today and the same day one week before and after
            Calendar[] weekEndArray = new Calendar[3];
            Calendar weekEndFirstDate = Calendar.getInstance();
            weekEndArray[0] = weekEndFirstDate;
            Calendar weekEndSecondDate = Calendar.getInstance();
            // WEEK_OF_MONTH arithmetic moves by exactly seven days, so these are today and the
            // same weekday one week earlier and one week later.
            weekEndSecondDate.add(Calendar.WEEK_OF_MONTH, -1);
            weekEndArray[1] = weekEndSecondDate;
            Calendar weekEndThirdDate = Calendar.getInstance();
            weekEndThirdDate.add(Calendar.WEEK_OF_MONTH, 1);
            weekEndArray[2] = weekEndThirdDate;
            datePickerDialog.setHighlightedDays(weekEndArray);

            //selectable range: from seven years ago up to the selected date
            Date todayDate = new Date();
            Calendar calLastRestrictDate = Calendar.getInstance();
            calLastRestrictDate.setTime(todayDate);
            calLastRestrictDate.add(Calendar.YEAR, -7);
            datePickerDialog.setMinDate(calLastRestrictDate);
            // The upper bound is the parsed view date, not today, so days after the to-date
            // shown cannot be picked.
            datePickerDialog.setMaxDate(daySelected);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from now and overwrites only the date fields; the time of day is left as is, and
        // ToDateFormat ignores it.
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(Calendar.MONTH, monthOfYear);
        newCalendar.set(Calendar.YEAR, year);
        newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String format = ToDateFormat.format(newCalendar.getTime());
        if (flagDate == 1) {
            textViewfromDate.setText(format);
        } else {
            textViewToDate.setText(format);
        }
    }

    /**
     * Same dialog setup as ToDate apart from the title: it opens on the current from-date and caps
     * selection at that date, so the from-date can only move earlier.
     */
    public void FromDate() {
        final Calendar daySelected = Calendar.getInstance();
        String nStr = textViewfromDate.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            daySelected.setTime(sdf.parse(nStr));
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, daySelected.get(Calendar.YEAR), daySelected.get(Calendar.MONTH), daySelected.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            datePickerDialog.setTitle("From Date");
            //highlight today and the same day one week before and after
            Calendar[] weekEndArray = new Calendar[3];
            Calendar weekEndFirstDate = Calendar.getInstance();
            weekEndArray[0] = weekEndFirstDate;
            Calendar weekEndSecondDate = Calendar.getInstance();
            weekEndSecondDate.add(Calendar.WEEK_OF_MONTH, -1);
            weekEndArray[1] = weekEndSecondDate;
            Calendar weekEndThirdDate = Calendar.getInstance();
            weekEndThirdDate.add(Calendar.WEEK_OF_MONTH, 1);
            weekEndArray[2] = weekEndThirdDate;
            datePickerDialog.setHighlightedDays(weekEndArray);

            //selectable range: from seven years ago up to the selected date
            Date todayDate = new Date();
            Calendar calLastRestrictDate = Calendar.getInstance();
            calLastRestrictDate.setTime(todayDate);
            calLastRestrictDate.add(Calendar.YEAR, -7);
            datePickerDialog.setMinDate(calLastRestrictDate);
            datePickerDialog.setMaxDate(daySelected);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing but show an alert when offline. Otherwise it clears the visible list at once,
     * then posts the company, employee, status and date range. Rows from a successful reply are
     * appended to the list, and every failure path shows the no-data view.
     */
    private void getClaimList(final String status) {
        if (InternetUtils.isInternetIsConnected(getActContext())) {
            // The queue is created on the first call and reused afterwards.
            if (queue == null) {
                queue = Volley.newRequestQueue(getActContext());
            }
            // The size check also keeps this from touching mAdapter during the first call from
            // initView, before the adapter exists.
            if (claimRecordModelList.size() > 0) {
                claimRecordModelList.clear();
                mAdapter.notifyDataSetChanged();
            }
            final String url = Pref.getString(getActContext(), PrefKey.MAINURL) +
                    AppConstant.URL + "/ClaimApprovalRecords";
            Log.d("webUrlcall", url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("claimresponse", response);
                            // The reply is unwrapped by getStrObjectFromXML. An empty result is
                            // treated as no data without attempting JSON parsing.
                            if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                    String status = generalFunc.getJsonValue(jsonObject, "status");
                                    generalFunc.getJsonValue(jsonObject, "msg");
                                    // Any status other than "true", including a missing one,
                                    // clears the list and shows the no-data view.
                                    if (status != null && status.equalsIgnoreCase("true")) {
                                        // Cleared on any reply, so later requests read their dates
                                        // from the views.
                                        isFirstTime = false;
                                        JSONArray dataJsonArry = generalFunc.getJsonArray("data", jsonObject);
                                        if (dataJsonArry != null && dataJsonArry.length() > 0) {
                                            claimRecordModelList.clear();
                                            for (int i = 0; i < dataJsonArry.length(); i++) {
                                                JSONObject object = generalFunc.getJsonObject(dataJsonArry, i);
                                                ClaimApprovalRecordModel claimModel = new ClaimApprovalRecordModel();
                                                claimModel.setEmpID(generalFunc.getJsonValue(object, "Emp_ID"));
                                                claimModel.setEmpFullName(generalFunc.getJsonValue(object, "Emp_Full_Name"));
                                                claimModel.setSupervisor(generalFunc.getJsonValue(object, "Supervisor"));
                                                claimModel.setSEmpID(generalFunc.getJsonValue(object, "S_Emp_ID"));
                                                claimModel.setClaimAppID(generalFunc.getJsonValue(object, "Claim_App_ID"));
                                                claimModel.setClaimAppCode(generalFunc.getJsonValue(object, "Claim_App_Code"));
                                                claimModel.setBranchName(generalFunc.getJsonValue(object, "Branch_Name"));
                                                claimModel.setDesigName(generalFunc.getJsonValue(object, "Desig_Name"));
                                                claimModel.setAlphaEmpCode(generalFunc.getJsonValue(object, "Alpha_Emp_code"));
                                                claimModel.setClaimAppDate(generalFunc.getJsonValue(object, "Claim_App_Date"));
                                                claimModel.setClaimAppStatus(generalFunc.getJsonValue(object, "Claim_App_Status"));
                                                claimModel.setClaimApprovalId(generalFunc.getJsonValue(object, "Claim_approval_id"));
                                                claimModel.setRptLevel(generalFunc.getJsonValue(object, "Rpt_Level"));
                                                claimModel.setSchemeID(generalFunc.getJsonValue(object, "Scheme_ID"));
                                                claimModel.setFinalApprover(generalFunc.getJsonValue(object, "Final_Approver"));
                                                claimModel.setIsFwdLeaveRej(generalFunc.getJsonValue(object, "Is_Fwd_Leave_Rej"));
                                                claimModel.setDesigID(generalFunc.getJsonValue(object, "Desig_ID"));
                                                claimModel.setTranID(generalFunc.getJsonValue(object, "Tran_ID"));
                                                claimModel.setSubmitFlag(generalFunc.getJsonValue(object, "Submit_Flag"));
                                                claimModel.setBranchID(generalFunc.getJsonValue(object, "Branch_ID"));
                                                claimModel.setGrdID(generalFunc.getJsonValue(object, "Grd_ID"));
                                                claimModel.setAttachment(generalFunc.getJsonValue(object, "Attachment"));
                                                claimModel.setApplicationStatus(generalFunc.getJsonValue(object, "Application_Status"));
                                                claimModel.setMobileAttachment(generalFunc.getJsonValue(object, "MobileAttachment"));
                                                claimRecordModelList.add(claimModel);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            txtvwNoData.setVisibility(View.GONE);
                                        } else {
                                            claimRecordModelList.clear();
                                            mAdapter.notifyDataSetChanged();
                                            txtvwNoData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        isFirstTime = false;
                                        claimRecordModelList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        txtvwNoData.setVisibility(View.VISIBLE);
                                        Log.d("status", "false");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    isFirstTime = false;
                                    txtvwNoData.setVisibility(View.VISIBLE);
                                    // Shows the parse error text to the user; the list keeps
                                    // whatever rows were added before the failing entry.
                                    AlertUtils.messageBox(getActContext(), "", e.getMessage());
                                }
                            } else {
                                isFirstTime = false;
                                txtvwNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network or server errors leave the list empty, since it was cleared
                            // when the request was issued, and show the no-data view.
                            txtvwNoData.setVisibility(View.VISIBLE);
                            isFirstTime = false;
                            Log.d("ERROR", "error => " + error.toString());
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("CmpID", loginResp.getCmp_ID() + "");
                    params.put("EmpID", loginResp.getEmp_ID() + "");
                    params.put("Claim_App_Status", status);
                    if (isFirstTime) {
                        // Date format differs between branches: "dd/MM/yyyy" from onResume, or the
                        // "dd MMM yyyy" view text after the first reply.
                        params.put("FromDate", fromDate);
                    } else {
                        params.put("FromDate", textViewfromDate.getText().toString() + "");
                    }
                    if (isFirstTime) {
                        params.put("ToDate", toDate);
                    } else {
                        params.put("ToDate", textViewToDate.getText().toString() + "");
                    }
                    Log.d("claimrecordparams", "" + params);
                    return params;
                }
            };
            stringRequest.setShouldCache(true);
            // Volley's backoff adds timeout times multiplier on a retry, so the first attempt
            // waits 60 s and the single retry waits 120 s, about 180 s in the worst case before
            // the error listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
            queue.cancelAll(ClaimApprovalListActivity.this);
            stringRequest.setTag(ClaimApprovalListActivity.this);
            queue.add(stringRequest);

        } else {
            InternetUtils.showInternetAlert(getActContext(), false);
        }

    }

    /**
     * true returns the date one month before today and false one month after, both as
     * "dd/MM/yyyy". Calendar.add clamps to the target month's length, so from the 31st of a month
     * the result is the last day of a shorter month.
     */
    public String getPreviousMonthDate(boolean isPreviousDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        if (isPreviousDate) {
            cal.add(Calendar.MONTH, -1);
        } else {
            cal.add(Calendar.MONTH, 1);
        }
        Log.d("getdate", dateFormat.format(cal.getTime()));
        return dateFormat.format(cal.getTime());
    }

    /**
     * Returns the activity itself, which serves as the Context for views, dialogs, preferences and
     * the request queue.
     */
    public Context getActContext() {
        return ClaimApprovalListActivity.this;
    }

    @Override
    public void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }


}
