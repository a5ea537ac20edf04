/*
 * Shows the approvals menu: six rows that each open an approval screen, with number badges filled
 * from a POST to the dashboard-count endpoint. onCreate loads the helper and the logged-in user's
 * data. onCreateView inflates the layout and calls initView, which binds the views, wires the
 * clicks and fetches the counts. onResume fetches them again, so the badges refresh after the user
 * returns from an approval screen. apiCalling uses one lazily built RequestQueue, which onDestroy
 * stops and clears. The response handler writes into TextView fields that initView binds, so
 * counts must not be fetched before initView has run.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Activity.AttendanceRegularizationApprovalList;
import com.orange.payroll_vivowb.Activity.ClaimApprovalListActivity;
import com.orange.payroll_vivowb.Activity.CompOffApprovalList;
import com.orange.payroll_vivowb.Activity.LeaveApprovalActivity;
import com.orange.payroll_vivowb.Activity.TicketApprovalActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Service.WorkerResultReceiver;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentApprovals#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentApprovals extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    LinearLayout llLeaveApproval;
    LinearLayout llLeaveCancellationApproval;
    LinearLayout regularizationApproval;
    LinearLayout compoffApproval;
    LinearLayout ticketApproval;
    LinearLayout claimApproval;

    /**
     * Badge views for the counts; each is filled from one position of the response's data array,
     * and the claim row has no badge.
     */
    TextView tv_leave_approval;
    TextView tv_attendanceregularization;
    TextView tv_leave_cancleapproval;
    TextView tv_compoff_approval;
    TextView tv_ticket_approval;

    private WorkerResultReceiver mResultReceiver;

    private String mParam1;
    private String mParam2;
    /**
     * Last count strings read from a response, kept between refreshes; a position missing from a
     * later response leaves its field and badge at the earlier value.
     */
    String LeaveAppCnt,LateComer;
    String leaveCancelCount="",TicketApprovals="",CompOffApprovals="";
    private View rootView;
    /**
     * Logged-in user's record from getUSerData, supplying EmpID and CmpID for every count request.
     */
    LoginResp.DataBean loginResp;
    private GeneralFunctions generalFunc;
    private RequestQueue requestQueue;
    public FragmentApprovals() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentApprovals.
     */
    public static FragmentApprovals newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than the constructor because the framework recreates
        // fragments through the empty constructor and restores only the arguments.
        FragmentApprovals fragment = new FragmentApprovals();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Both are set here, before any view exists, because apiCalling reads them from
        // onCreateView and onResume onward.
        generalFunc = new GeneralFunctions(getContext());
        loginResp = getUSerData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_approvals, container, false);
        // The toolbar title is set on the hosting activity each time the view is created, so
        // returning to this fragment restores the approvals title.
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.menu_approvals));
        initView();
        return rootView;
    }


    private void apiCalling() {
        // The RequestQueue is built on the first call and shared by later refreshes.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        RequestQueue MyRequestQueue = requestQueue;
        // The endpoint is the base URL saved in preferences, then AppConstant.URL, then the method
        // name.
        String url = Pref.getString(getContext(), PrefKey.MAINURL)+AppConstant.URL + "/GetDashboardApplicationsCount";
        Log.d("webUrlcall", "" + url);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d("Responsee", response);
                    // Nothing happens, not even an alert, when the extracted text is empty.
                    if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {

                        generalFunc.getStrObjectFromXML(response);
                        JSONObject responseObj = generalFunc.getJsonObject(generalFunc.getStrObjectFromXML(response));
                        String status = generalFunc.getJsonValue(responseObj, "status");
                        String msg = generalFunc.getJsonValue(responseObj, "msg");
                        if (status.equalsIgnoreCase("true")) {
                            JSONArray data= generalFunc.getJsonArray("data", responseObj);
                            // An empty array skips the loop, so every badge keeps its previous
                            // text.
                            if ((!data.toString().equalsIgnoreCase("")) && data.length() > 0) {
                                // The position in the array, not a key, decides which count is
                                // read: 0 leave, 1 late comer (shown on the regularization row), 2
                                // leave cancellation, 3 comp-off, 4 ticket. With a three-element
                                // array, only the first three badges change; elements past index 4
                                // are only logged.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject DataArry = generalFunc.getJsonObject(data, i);
                                    if (i==0) {
                                        LeaveAppCnt = generalFunc.getJsonValue(DataArry, "LeaveAppCnt");
                                        Log.i("leavecount", "" + LeaveAppCnt);
                                        // Each count must be integer text for Integer.parseInt. A
                                        // badge shows its count when above zero and is cleared at
                                        // zero.
                                        tv_leave_approval.setText(Integer.parseInt(LeaveAppCnt) > 0 ? LeaveAppCnt : "");
                                    }
                                    if (i==1){
                                   LateComer = generalFunc.getJsonValue(DataArry, "LateComer");
                                    Log.i("LateComer", "" + LateComer);
                                    tv_attendanceregularization.setText(Integer.parseInt(LateComer) > 0 ? LateComer : "");
                        }
                                    if (i==2){
                                    leaveCancelCount=generalFunc.getJsonValue(DataArry, "LeaveCancel");
                                    Log.i("leaveCancelCount", "" + leaveCancelCount);
                                    tv_leave_cancleapproval.setText(Integer.parseInt(leaveCancelCount) > 0 ? leaveCancelCount : "");
                                }
                                    if (i==3){
                                        CompOffApprovals=generalFunc.getJsonValue(DataArry, "CompOffApprovals");
                                        Log.i("CompOffApprovals", "" + CompOffApprovals);
                                        tv_compoff_approval.setText(Integer.parseInt(CompOffApprovals) > 0 ? CompOffApprovals : "");
                                    }
                                    if (i==4){
                                        TicketApprovals=generalFunc.getJsonValue(DataArry, "TicketApprovals");
                                        Log.i("TicketApprovals", "" + TicketApprovals);
                                        tv_ticket_approval.setText(Integer.parseInt(TicketApprovals) > 0 ? TicketApprovals : "");
                                    }
                                    Log.d("getcountInfo", "" + LateComer + " " + LeaveAppCnt+ " " + leaveCancelCount);
                                }
                            }
                        } else {
                            // The server's own msg text is shown when status is anything other
                            // than "true", while the fragment is still attached.
                            if (isAdded()) {
                                AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), msg);
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are only logged; the badges keep whatever they showed
                // before.
                Log.d("ERROR", "error => " + error.toString());
            }
        }) {
            // Volley calls this when it builds the POST body and sends the pairs form-encoded; the
            // empty-string prefix turns each ID into text.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpID", "" + loginResp.getEmp_ID());
                params.put("CmpID", "" + loginResp.getCmp_ID());

                return params;
            }
        };
        // Marks the response as cacheable in Volley's disk cache.
        MyStringRequest.setShouldCache(true);
        // Each attempt waits up to 60000 ms, and Volley's default retry count applies. The 1.0
        // multiplier keeps the timeout at 60000 ms on each retry instead of letting it grow.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        MyRequestQueue.add(MyStringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here updates the badges after the user returns from an approval screen where
        // items may have been approved.
        apiCalling();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads; nulling it lets apiCalling build a
        // fresh queue if it runs again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    public void initView() {
        llLeaveApproval = (LinearLayout) rootView.findViewById(R.id.llLeaveApproval);
        llLeaveCancellationApproval = (LinearLayout) rootView.findViewById(R.id.llLeaveCancellationApproval);
        regularizationApproval = (LinearLayout) rootView.findViewById(R.id.regularizationApproval);
        compoffApproval = (LinearLayout) rootView.findViewById(R.id.compoffApproval);
        ticketApproval = (LinearLayout) rootView.findViewById(R.id.ticketApproval);
        claimApproval = (LinearLayout) rootView.findViewById(R.id.claimApproval);

        tv_leave_approval=(TextView)rootView.findViewById(R.id.tv_leave_approval);
        tv_attendanceregularization=(TextView)rootView.findViewById(R.id.tv_attendanceregularization);
        tv_leave_cancleapproval=(TextView)rootView.findViewById(R.id.tv_leave_cancleapproval);
        tv_compoff_approval=(TextView)rootView.findViewById(R.id.tv_compoff_approval);
        tv_ticket_approval=(TextView)rootView.findViewById(R.id.tv_ticket_approval);


        // The Constant.TICKET_APPROVAL flag shows or hides the ticket row; its badge is still
        // filled from the response either way.
        if(Constant.TICKET_APPROVAL)
        {
            ticketApproval.setVisibility(View.VISIBLE);
        }else {
            ticketApproval.setVisibility(View.GONE);
        }
        // The fragment itself is the listener for all six rows; onClick picks the action by view
        // id.
        llLeaveApproval.setOnClickListener(this);
        llLeaveCancellationApproval.setOnClickListener(this);
        regularizationApproval.setOnClickListener(this);
        compoffApproval.setOnClickListener(this);
        ticketApproval.setOnClickListener(this);
        claimApproval.setOnClickListener(this);
        // Counts are fetched as soon as the views are bound, and onResume fetches them again.
        apiCalling();
    }


    @Override
    public void onClick(View view) {
        // A new Bundle is made on every click; only the two leave branches and the ticket branch
        // put extras in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llLeaveApproval:
                // Both leave rows open the same LeaveApprovalActivity; the strType value,
                // Application or Cancellation, and the title are the only difference between the
                // two launches.
                bundle.putString("strType","Application");
                bundle.putString("title","Leave Approvals");
                Intent intent = new Intent(getParentActivity(), LeaveApprovalActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.llLeaveCancellationApproval:
                bundle.putString("strType","Cancellation");
                bundle.putString("title","Leave Cancellation Approvals");
                Intent intentt = new Intent(getParentActivity(), LeaveApprovalActivity.class);
                intentt.putExtras(bundle);
                startActivity(intentt);
                break;
            case R.id.regularizationApproval:
                startActivity(new Intent(getParentActivity(), AttendanceRegularizationApprovalList.class));
                break;
            case R.id.compoffApproval:
                startActivity(new Intent(getParentActivity(), CompOffApprovalList.class));
                break;
            case R.id.ticketApproval:
                    // Ticket approvals start through StartActProcess instead of startActivity, and
                    // both flags are passed as the text "true", not as booleans.
                    bundle.putString("optionEnable","true");
                    bundle.putString("clickable","true");
                    new StartActProcess(getContext()).startActWithData(TicketApprovalActivity.class,bundle);
                break;
            case R.id.claimApproval:
                startActivity(new Intent(getParentActivity(), ClaimApprovalListActivity.class));
                break;

            // Clicks from any other view do nothing.
            default:
                break;
        }
    }
}
