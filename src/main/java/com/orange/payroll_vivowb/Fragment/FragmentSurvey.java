/*
 * Shows the surveys fetched from the server and opens the question screen for the one tapped. When
 * the view is built, initView reads the stored login data and connects a RecyclerView adapter to
 * the shared stringArrayList. Each onResume clears that list and posts the employee and company
 * IDs to the GetSurveyList endpoint through a Volley queue kept for the fragment's life. The reply
 * is unwrapped, parsed as JSON and turned into SurveyModel rows with 24-hour times and combined
 * date-time strings, then the adapter redraws. A tap comes back through clickOnSurvey, which
 * forwards that row's values to the next activity.
 */
package com.orange.payroll_vivowb.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.orange.payroll_vivowb.Activity.QuestionAnswerWithListActivity;
import com.orange.payroll_vivowb.Adapter.SurveyNewAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.SurveyModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, registered in initView, so a tap on a survey row arrives
 * in clickOnSurvey with that row's position.
 */
public class FragmentSurvey extends BaseFragment implements SurveyNewAdapter.setOnClickLis {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View rootView;
    RecyclerView surveyNewRecycView;
    SurveyNewAdapter surveyNewAdapter;
    GeneralFunctions generalFunc;
    LoginResp.DataBean loginReponse;
    LoginResp.DataBean loginResp;
    /**
     * The same list object is handed to SurveyNewAdapter, filled in onResponse and indexed by
     * clickOnSurvey, so a tapped row's position is an index into this list.
     */
    ArrayList<SurveyModel> stringArrayList = new ArrayList<>();
    TextView noDataTxtView;
    String start_time;
    /**
     * Held across fetches and stopped in onDestroy; null means no queue exists yet or it has been
     * torn down.
     */
    private RequestQueue requestQueue;
    public FragmentSurvey() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the fragment's argument bundle under the param1 and param2 keys.
     */
    public static FragmentSurvey newInstance(String param1, String param2) {
        FragmentSurvey fragment = new FragmentSurvey();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, and Android calls onResume after onCreateView, so
        // the adapter and views built by initView exist when the fetch starts.
        getSurveyTitleList();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before any fetch made a queue; nulling it
        // lets a later getSurveyTitleList build a fresh one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_survey, container, false);
        // Sets the host activity's toolbar title to the survey menu label each time the view is
        // built.
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.menu_survey));
        initView();

        return rootView;
    }

    private void initView() {
        // getParams reads the employee and company IDs from this object, so it must be set before
        // getSurveyTitleList runs.
        loginReponse = getUSerData();
        generalFunc = new GeneralFunctions(getContext());
        surveyNewRecycView = rootView.findViewById(R.id.surveyNewRecycView);
        noDataTxtView = rootView.findViewById(R.id.noDataTxtView);

        // The adapter gets stringArrayList itself, so the rows change through edits to that list
        // followed by notifyDataSetChanged.
        surveyNewAdapter = new SurveyNewAdapter(getContext(), stringArrayList);
        surveyNewRecycView.setAdapter(surveyNewAdapter);
        surveyNewRecycView.setLayoutManager(new LinearLayoutManager(getContext()));
        surveyNewAdapter.clickOnSurvey(this);

    }

    private void getSurveyTitleList() {
       // Emptying the list and notifying first drops rows from an earlier visit, so they are not
       // shown again or duplicated when the new response is appended.
       stringArrayList.clear();
        surveyNewAdapter.notifyDataSetChanged();
        // The request queue is created on the first fetch and shared by later fetches.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        RequestQueue queue = requestQueue;
        Log.d("apisCalll", "likeunlikecall");
        // The endpoint is the base URL saved in preferences under MAINURL, then AppConstant.URL,
        // then /GetSurveyList.
        String webUrl = Pref.getString(getContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetSurveyList";
        Log.d("webUrlcall", "" + webUrl);
        StringRequest postRequest = new StringRequest(Request.Method.POST, webUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);

                        // The reply body goes through getStrObjectFromXML to get the JSON text; an
                        // empty result shows the no-data text instead of the list.
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responseget", "" + generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject jsonResponse = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                Log.d("responsegelike", "" + jsonResponse.toString());
                                String status = generalFunc.getJsonValue(jsonResponse, "status");
                                String msg = generalFunc.getJsonValue(jsonResponse, "msg");
                                // The status is compared without regard to case, so "True" also
                                // passes; a null or any other status shows the no-data text.
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    JSONArray jsonArrayCourtesy = generalFunc.getJsonArray("data", jsonResponse);

                                    if (jsonArrayCourtesy != null && jsonArrayCourtesy.length() > 0) {
                                        for (int i = 0; i < jsonArrayCourtesy.length(); i++) {
                                            // Each field is read by key with getJsonValue; the raw
                                            // Start_Time and End_Time go on the model first and
                                            // are replaced below only when the start time is
                                            // non-empty.
                                            JSONObject jsonObject = generalFunc.getJsonObject(jsonArrayCourtesy, i);
                                            SurveyModel surveyModel = new SurveyModel();
                                            surveyModel.setSurvey_ID(generalFunc.getJsonValue(jsonObject, "Survey_ID"));
                                            surveyModel.setSurvey_Title(generalFunc.getJsonValue(jsonObject, "Survey_Title"));
                                            surveyModel.setSurvey_Count(generalFunc.getJsonValue(jsonObject, "Survey_Count"));
                                            surveyModel.setStart_Time(generalFunc.getJsonValue(jsonObject, "Start_Time"));
                                            surveyModel.setEnd_Time(generalFunc.getJsonValue(jsonObject, "End_Time"));
                                            surveyModel.setMy_Survey(generalFunc.getJsonValue(jsonObject, "My_Survey"));
                                            surveyModel.setSurvey_Instruction(generalFunc.getJsonValue(jsonObject, "Survey_Instruction"));
                                            surveyModel.setSurvey_Purpose(generalFunc.getJsonValue(jsonObject, "Survey_Purpose"));
                                            String endDate=  generalFunc.getJsonValue(jsonObject, "SurveyEnd_Date");
                                            String  endTime=generalFunc.getJsonValue(jsonObject, "End_Time");
                                            String endDateReceived = endDate.replaceAll("[^0-9]+", "");
                                            String converted = generalFunc.convertDate(endDateReceived, "yyyy-MM-dd");
                                            // replaceAll removes every run of non-digit
                                            // characters, so only the digits reach convertDate;
                                            // for example "ab12-34" becomes "1234".
                                            String startDate =  generalFunc.getJsonValue(jsonObject, "SurveyStart_Date").replaceAll("[^0-9]+", "");
                                            // start_time is a field, so after the loop it holds
                                            // the value from the last survey in the response.
                                            // Each survey's own start time is kept on its model.
                                            start_time=generalFunc.getJsonValue(jsonObject, "Start_Time");
                                            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
                                            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
                                            // Convert 12-hour times to 24-hour form
                                            try {
                                                // Both parses finish before either variable is
                                                // reassigned, so if one fails both keep the received
                                                // text; "02:30 PM" becomes "14:30", while "14:30"
                                                // has no AM/PM marker, throws, and stays as is.
                                                Date date1 = displayFormat.parse(start_time);
                                                Date date2 = displayFormat.parse(endTime);
                                                start_time = parseFormat.format(date1);
                                                endTime = parseFormat.format(date2);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // The combined date strings are built only when the
                                            // start time is non-empty; otherwise the model keeps
                                            // just the JSON fields set above.
                                            if(!start_time.equals("")) {

                                                // The start value is the converted start date, a
                                                // space, then the 24-hour start time.
                                                String dateFull=generalFunc.convertDate(startDate, "dd/MM/yyyy");
                                                dateFull=dateFull.concat( " "+start_time);
                                                String opentill =  generalFunc.getJsonValue(jsonObject, "Survey_OpenTill").replaceAll("[^0-9]+", "");
                                                opentill = generalFunc.convertDate(opentill, "dd/MM/yyyy");
                                                // The end value is built from Survey_OpenTill rather
                                                // than SurveyEnd_Date, joined to the converted
                                                // End_Time; clickOnSurvey later sends it under the
                                                // opentill key.
                                                String dateFullEnd=opentill.concat( " "+endTime);
                                                Log.e("mytag","end date::"+dateFullEnd);
                                                // This replaces the Start_Time and End_Time set
                                                // earlier from the JSON with the 24-hour form.
                                                surveyModel.setEnd_Time(endTime);
                                                surveyModel.setStart_Time(start_time);
                                                surveyModel.setSurveyEnd_Date(dateFullEnd);
                                                surveyModel.setSurveyStart_Date(dateFull);
                                                surveyModel.setSurvey_OpenTill(opentill);
                                            }
                                            stringArrayList.add(surveyModel);
                                        }
                                        if (stringArrayList.size()==0){
                                            noDataTxtView.setVisibility(View.VISIBLE);
                                            surveyNewRecycView.setVisibility(View.GONE);
                                        } else {
                                            noDataTxtView.setVisibility(View.GONE);
                                            surveyNewRecycView.setVisibility(View.VISIBLE);
                                        }
                                        // The rows are redrawn once, after the whole array has
                                        // been read.
                                        surveyNewAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    noDataTxtView.setVisibility(View.VISIBLE);
                                    surveyNewRecycView.setVisibility(View.GONE);
                                }

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                // A JSON failure shows a message box with the exception text, then
                                // falls back to the no-data view.
                                AlertUtils.messageBox(getContext(), "http://tempuri.org/LoginCheck", e1.getMessage());
                                noDataTxtView.setVisibility(View.VISIBLE);
                                surveyNewRecycView.setVisibility(View.GONE);
                            }
                        } else {
                            noDataTxtView.setVisibility(View.VISIBLE);
                            surveyNewRecycView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts show the no-data text; the list was already emptied
                // before the request, so no stale rows remain behind it.
                noDataTxtView.setVisibility(View.VISIBLE);
                surveyNewRecycView.setVisibility(View.GONE);
                Log.d("ERROR", "error => " + error.toString());
            }
        }
        ) {
            // Volley sends this map as the POST form body; the "" + prefix turns each ID into a
            // string, so a null ID would be sent as the text "null".
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("EmpID", "" + loginReponse.getEmp_ID());
                params.put("CmpID", "" + loginReponse.getCmp_ID());
                Log.d("paramsSurvey", "" + params);
                return params;
            }
        };
        // Marks the request's response as cacheable by Volley.
        postRequest.setShouldCache(true);
        // DefaultRetryPolicy takes a timeout in milliseconds, a retry count and a backoff
        // multiplier: 10 * 6000 gives 60,000 ms, one retry is allowed, and a multiplier of 1.0
        // adds the timeout to itself, so the retry waits 120,000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                10 * 6000,
                1,
                1.0f));
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, which is why they change views directly.
        queue.add(postRequest);
    }

    /**
     * The position comes from the adapter and indexes stringArrayList; each value gets a ""
     * prefix, so a null getter result is passed as the text "null".
     */
    @Override
    public void clickOnSurvey(int postion) {

        Bundle bundle = new Bundle();
        bundle.putString("selectedSurveyId", "" + stringArrayList.get(postion).getSurvey_ID());
        bundle.putString("startdate", "" + stringArrayList.get(postion).getSurveyStart_Date());
        // SurveyEnd_Date holds the open-till date joined to the 24-hour end time, as built in
        // onResponse.
        bundle.putString("opentill", "" + stringArrayList.get(postion).getSurveyEnd_Date());
        // This passes the start time of the tapped survey.
        bundle.putString("starttime", "" + stringArrayList.get(postion).getStart_Time());
        Log.d("mytag", "data" +stringArrayList.get(postion).getSurveyStart_Date()+"\n"+stringArrayList.get(postion).getSurveyEnd_Date());

        // StartActProcess launches QuestionAnswerWithListActivity with these four extras.
        new StartActProcess(getContext()).startActWithData(QuestionAnswerWithListActivity.class, bundle);

    }

    /**
     * The toolbar home item is consumed by returning true with no further action here; every other
     * item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    public class setOnClickLis implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

            }
        }
    }
}
