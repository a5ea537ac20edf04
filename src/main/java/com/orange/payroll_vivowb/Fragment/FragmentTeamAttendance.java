/*
 * Shows the signed-in employee's attendance for the day in a header row and the rest of the team
 * in a list, both loaded from a web service. onCreate copies the user and employee records from
 * the host activity. onCreateView then builds a GeneralFunctions helper and calls initView, which
 * binds the views and starts teamAttendanceProcess; the same process runs again whenever the
 * host's shared refresh image is tapped. The Volley request posts the user's EmpID and CmpID,
 * turns the XML reply into JSON, and sorts each record by its EmpId: the record matching the
 * employee fills the header, and every other record goes into myTeamAttendanceList behind a new
 * adapter. Taps on the header or on a list row open history or regularization screens, and
 * regularization is gated by a shared right flag held in MainActivity.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.AttandanceHistoryActivity;
import com.orange.payroll_vivowb.Activity.AttendanceRegularizeActivity;
import com.orange.payroll_vivowb.Adapter.MyTeamAttendanceAdapter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.AttendanceRegularizeDetailModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.MyTeamAttendanceModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.ImageProcessor;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Serves as the click listener both for its own header layout and, through the adapter's
 * setOnClickLis interface, for the rows of the team list.
 */
public class FragmentTeamAttendance extends BaseFragment implements  View.OnClickListener, MyTeamAttendanceAdapter.setOnClickLis
{
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Inflated in onCreateView; initView looks up every view inside it, so initView must not run
     * before the inflate.
     */
    private View rootView;

    MainActivity mainAc;
    RecyclerView mRecyclerView;
    MyTeamAttendanceAdapter mAdapter;

    private RelativeLayout myAttendanceLayout;
    private TextView txtvwEmpName, txtvwEmpInTime, txtvwEmpOutTime;
    private CircleImageView imgvwEmpProfilePic;

    LoginResp.DataBean loDataBean;
    GeneralFunctions generalFunc;
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    TextView myTeamTxtview;
    TextView textViewNodata;
    /**
     * Copied from the employee record only when the response holds the employee's own row, so both
     * stay 0 until such a response arrives, and the header tap forwards whatever values they hold
     * at that moment.
     */
    private int emp_id, cmp_id;
    /**
     * Created lazily by myTeamAttendance and shared by later refreshes; onDestroy stops it and
     * sets it to null.
     */
    private RequestQueue requestQueue;

    /**
     * Filled only by AttendanceApI from the regularization details of the current month.
     */
    ArrayList<AttendanceRegularizeDetailModel.DataBean> attendanceRegularizeDetailArraylist = new ArrayList<>();
    /**
     * Assigned only in AttendanceApI's onPostExecute, to the record dated today, and passed as
     * "teamDetail" when the header is tapped; it stays null until that task finds such a record.
     */
    AttendanceRegularizeDetailModel.DataBean selfDataBean;

    /**
     * Team rows with the employee's own row removed; it backs the adapter, so adapter positions
     * index this list directly in clickOnBtn.
     */
    ArrayList<MyTeamAttendanceModel.DataBean> myTeamAttendanceList = new ArrayList<>();

    /**
     * Stores both strings in the argument bundle so they survive fragment re-creation, then
     * onCreate reads them back.
     */
    public static FragmentTeamAttendance newInstance(String param1, String param2) {
        FragmentTeamAttendance fragment = new FragmentTeamAttendance();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    LinearLayout linearLayoutAttendance;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, and clearing the field makes the next
        // myTeamAttendance call build a fresh queue instead of reusing a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Shared entry point for the first load and for the refresh image. It checks connectivity
     * first and shows the internet alert instead of sending a request when the device is offline.
     */
    public void teamAttendanceProcess() {
        if (android.os.Build.VERSION.SDK_INT > 8) {
            // A permit-all thread policy stops StrictMode from flagging network or disk access on
            // the calling thread, which here is the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Nothing in this method runs on API level 8 or lower, because the whole body sits
            // inside the version check.
            if (InternetUtils.isInternetIsConnected(getActivity())) {
                myTeamAttendance();
            } else {
                InternetUtils.showInternetAlert(getParentActivity(), false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        mainAc = (MainActivity) getActivity();
        // Each record is copied only when the parent returns non-null, so loDataBean or
        // employeeDetailResponseModel can stay null; getParams and the response handler read them
        // later.
        if (getParentActivity().getUSerData() != null) {
            loDataBean = getParentActivity().getUSerData();
        }

        if (getParentActivity().getEmployeeData() != null) {
            employeeDetailResponseModel = getParentActivity().getEmployeeData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar title is set on every view creation because the host's toolbar is shared
        // across fragments.
        rootView = inflater.inflate(R.layout.fragment_myteam_attendance, container, false);
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.menu_attendance));
        // The helper must exist before any response arrives, because the response listener uses it
        // to turn the XML reply into JSON.
        generalFunc = new GeneralFunctions(getContext());
        initView();

        return rootView;
    }

    public Context getActContext() {
        return getContext();
    }

    public void initView() {

        // refreshImgView is a static view on MainActivity, so this listener replaces whatever
        // listener was set before, and the refresh image reloads this fragment's data until
        // another screen sets its own.
        MainActivity.refreshImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                teamAttendanceProcess();
            }
        });

        myTeamTxtview = rootView.findViewById(R.id.myTeamTxtview);
        textViewNodata = rootView.findViewById(R.id.textViewNodata);
        imgvwEmpProfilePic = (CircleImageView) rootView.findViewById(R.id.emp_profilePic);
        txtvwEmpName = (TextView) rootView.findViewById(R.id.txtvwEmpName);
        txtvwEmpInTime = (TextView) rootView.findViewById(R.id.txtvwEmpInTime);
        txtvwEmpOutTime = (TextView) rootView.findViewById(R.id.txtvwEmpOutTime);
        myAttendanceLayout = (RelativeLayout) rootView.findViewById(R.id.myAttendanceLayoutSelf);
        linearLayoutAttendance = (LinearLayout) rootView.findViewById(R.id.linearLayoutAttendance);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycleViewMyTeamAttendance);
        // The list's size changes with each response, so the RecyclerView must not assume a fixed
        // size.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        SimpleDateFormat sdfcmonth = new SimpleDateFormat("MMMM");
        Date date = new Date();

        // Only the header layout is wired to this fragment's onClick; list rows reach clickOnBtn
        // through the adapter instead.
        myAttendanceLayout.setOnClickListener(this);

        // The first load starts as soon as the views are bound, so a response can arrive only
        // after every view field is assigned.
        teamAttendanceProcess();
    }

    @Override
    public void onClick(View view) {
        // The switch handles only the header layout's id; clicks from any other view fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.myAttendanceLayoutSelf:
                // A value of 1 grants the right. Any other value shows a dialog instead of opening
                // the screen.
                if (MainActivity.viewAttandenceRight == 1) {
                    Bundle bundle = new Bundle();
                    Intent attendanceIntent = new Intent(getActivity(), AttendanceRegularizeActivity.class);

                    // Cmp_ID, Emp_ID and teamDetail are the keys AttendanceRegularizeActivity
                    // receives, and the same keys are used for team rows in clickOnBtn.
                    bundle.putInt("Cmp_ID", cmp_id);
                    bundle.putInt("Emp_ID", emp_id);
                    Log.e("mytag", "in fragment empid:" + emp_id + "\ncmpid:" + cmp_id);
                    // selfDataBean is an AttendanceRegularizeDetailModel record, while team rows
                    // pass a MyTeamAttendanceModel record under the same key.
                    bundle.putSerializable("teamDetail", selfDataBean);
                    attendanceIntent.putExtras(bundle);
                    getActivity().startActivity(attendanceIntent);
                } else {
                    // The dialog captures itself through the final local, so the Ok button can
                    // dismiss it.
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage("You have no rights to access this features.");

                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                break;
        }

    }

    @Override
    public void clickOnBtn(int pos, String action) {
        // pos comes from the adapter and indexes myTeamAttendanceList directly. This holds because
        // the adapter is rebuilt from this same list on every response.
        Log.d("getclick", "" + myTeamAttendanceList.get(pos).getEmpFullName());

        // The full row travels with the intent, so the DataBean must stay Serializable for
        // putSerializable to accept it.
        MyTeamAttendanceModel.DataBean teamData = myTeamAttendanceList.get(pos);
        Bundle bundl = new Bundle();
        bundl.putInt("Cmp_ID", myTeamAttendanceList.get(pos).getCmpID());
        bundl.putInt("Emp_ID", myTeamAttendanceList.get(pos).getEmpId());
        bundl.putSerializable("teamDetail", teamData);
        Log.d("getidss", myTeamAttendanceList.get(pos).getCmpID() + " " + myTeamAttendanceList.get(pos).getEmpId());
        // The action string is compared without regard to case, so both "History" and "history"
        // open the history screen; any other action string is treated as a regularization request.
        if (action.equalsIgnoreCase("History")) {
            new StartActProcess(getActContext()).startActWithData(AttandanceHistoryActivity.class, bundl);
        } else {
            // History needs no right, but regularizing a team member's attendance is gated by the
            // same flag as the header tap.
            if (MainActivity.viewAttandenceRight == 1) {
                new StartActProcess(getActContext()).startActWithData(AttendanceRegularizeActivity.class, bundl);
            } else {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("");
                alertDialog.setMessage("You have no rights to access this features.");

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        }
    }

    /**
     * Posts the signed-in user's ids to the MyTeamAttendance endpoint and fills the header and the
     * team list from the reply. All callbacks run on the main thread, as Volley delivers them
     * there, so they can touch the views directly.
     */
    private void myTeamAttendance() {

        // The request queue is created on the first call and shared by later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActContext());
        }
        // The local alias lets the request be added below to the queue that was just created or
        // reused.
        final RequestQueue queue = requestQueue;
        // The base address comes from saved preferences, so it must already be stored before this
        // runs, or Pref's default for the key becomes the URL prefix.
        String url = Pref.getString(getActContext(), PrefKey.MAINURL) + AppConstant.URL + "/MyTeamAttendance";

        // The dialog is shown before the request is queued, so it stays up until one of the two
        // listeners runs.
        showProgressDialog(getActivity(), "", "");
        Log.d("webUrlcall", "" + url);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is dismissed here when a non-null body arrives, and
                        // in the error listener.
                        if (response != null) {
                            Log.d("responseget", "" + response);
                            dismissProgressDialog();
                            try {
                                // The service replies in XML. The helper turns it into a JSON
                                // object, and its string form feeds both the org.json checks and
                                // Gson below.
                                String response2 = generalFunc.getJsonObjectFromXML(response).toString();
                                Log.e("mytag", "my team attendance result: " + response2);
                                JSONObject responseObject = new JSONObject(response2);
                                // getBoolean throws JSONException when "status" is missing, and
                                // the catch below shows that message in a box.
                                if (responseObject.getBoolean("status")) {
                                    GsonBuilder gsonBuilder = new GsonBuilder();
                                    Gson gson = gsonBuilder.create();
                                    if (response2.length() > 0) {
                                        try {
                                            MyTeamAttendanceModel attendanceResponse = gson.fromJson(response2, MyTeamAttendanceModel.class);
                                            // The status is read a second time from the Gson
                                            // model; the list and header are updated only when
                                            // this one is also true.
                                            if (attendanceResponse.getStatus()) {

                                                // Clearing first makes a refresh replace the team
                                                // rows instead of appending to them.
                                                myTeamAttendanceList.clear();
                                                for (int j = 0; j < attendanceResponse.getData().size(); j++) {
                                                    // Without the employee record there is no id to
                                                    // match against, so no record reaches the header or
                                                    // the list in this case.
                                                    if (employeeDetailResponseModel != null) {
                                                        // the logged-in employee is shown in the header, the rest go to the team list
                                                        if (attendanceResponse.getData().get(j).getEmpId() == employeeDetailResponseModel.getEmp_ID()) {
                                                            if (employeeDetailResponseModel != null) {
                                                                emp_id = employeeDetailResponseModel.getEmp_ID();
                                                                cmp_id = employeeDetailResponseModel.getCmp_ID();
                                                                // The image is loaded only when a path is present,
                                                                // so the header keeps its layout default otherwise.
                                                                if (employeeDetailResponseModel.getImage_Path() != null) {
                                                                    ImageProcessor.loadImage(imgvwEmpProfilePic, employeeDetailResponseModel.getImage_Path());
                                                                }
                                                                // The name is replaced only when it is non-empty, so
                                                                // a blank name leaves the previous text in place.
                                                                if (employeeDetailResponseModel.getEmp_Full_Name_new() != null && employeeDetailResponseModel.getEmp_Full_Name_new().length() > 0 && !employeeDetailResponseModel.getEmp_Full_Name_new().equalsIgnoreCase("")) {
                                                                    txtvwEmpName.setText(employeeDetailResponseModel.getEmp_Full_Name_new());
                                                                }
                                                            }

                                                            if (attendanceResponse.getData().get(j).getStatus() != null && attendanceResponse.getData().get(j).getStatus().length() > 0 && !attendanceResponse.getData().get(j).getStatus().equals("")) {
                                                                // Red marks lateness past the allowance: late
                                                                // minutes 15 against a late time of 10 turns red,
                                                                // while 10 against 10 stays grey because the test is
                                                                // strict.
                                                                if (attendanceResponse.getData().get(j).getLateMinutes() > attendanceResponse.getData().get(j).getLateTime()) {
                                                                    txtvwEmpInTime.setTextColor(getResources().getColor(R.color.red_500));
                                                                } else {
                                                                    txtvwEmpInTime.setTextColor(getResources().getColor(R.color.grey_600));
                                                                }
                                                                txtvwEmpInTime.setText(attendanceResponse.getData().get(j).getStatus());
                                                            } else {

                                                                // A dash is the placeholder when the record has no
                                                                // in-time status.
                                                                txtvwEmpInTime.setText("-");
                                                            }

                                                            if (attendanceResponse.getData().get(j).getStatus2() != null && attendanceResponse.getData().get(j).getStatus2().length() > 0 && !attendanceResponse.getData().get(j).getStatus2().equals("")) {

                                                                // Same rule for leaving: early out 20 against an
                                                                // early time of 15 turns red, and 15 against 15
                                                                // stays grey.
                                                                if (attendanceResponse.getData().get(j).getEarlyOut() > attendanceResponse.getData().get(j).getEarlyTime()) {
                                                                    txtvwEmpOutTime.setTextColor(getResources().getColor(R.color.red_500));
                                                                } else {
                                                                    txtvwEmpOutTime.setTextColor(getResources().getColor(R.color.grey_600));
                                                                }
                                                                txtvwEmpOutTime.setText(attendanceResponse.getData().get(j).getStatus2());
                                                            } else {

                                                                txtvwEmpOutTime.setText("-");
                                                            }
                                                        } else {
                                                            myTeamAttendanceList.add(attendanceResponse.getData().get(j));
                                                        }
                                                    } else {
                                                        // The toast sits inside the loop, so it is raised
                                                        // once per record; three records queue three toasts.
                                                        Toast.makeText(getActContext(), "Some issue of getting Employee Information. Please check Employee Information.", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                // The section becomes visible after any true status,
                                                // even when the list ends up empty.
                                                linearLayoutAttendance.setVisibility(View.VISIBLE);
                                                // A new adapter is built on every load from the
                                                // shared list, which keeps row positions aligned
                                                // with myTeamAttendanceList for clickOnBtn.
                                                mAdapter = new MyTeamAttendanceAdapter(myTeamAttendanceList, getParentActivity());
                                                mRecyclerView.setAdapter(mAdapter);
                                                // Registers this fragment with the adapter so that
                                                // row actions arrive in clickOnBtn; it must follow
                                                // the adapter's creation because each load creates a
                                                // new adapter.
                                                mAdapter.clickOnBtn(FragmentTeamAttendance.this);
                                                // The team heading shows only when at least one
                                                // record other than the employee's own remains; a
                                                // reply holding just the employee's row gives size
                                                // 0, and the heading is hidden.
                                                if (myTeamAttendanceList.size() >= 1) {
                                                    myTeamTxtview.setVisibility(View.VISIBLE);
                                                }else{
                                                    myTeamTxtview.setVisibility(View.GONE);
                                                }
                                            }
                                        } catch (Exception ex) {
                                            // Gson or view errors are only logged, so the user
                                            // sees the dismissed dialog and unchanged views.
                                            Log.e("mytag", "error::" + ex.getLocalizedMessage());
                                        }
                                    }
                                } else if (isAdded()) {
                                    // A false status shows the server's "msg" text while the
                                    // fragment is attached, so the response must carry that key
                                    // or a JSONException follows.
                                    AlertUtils.showSimpleAlert(getParentActivity(), getResources().getString(R.string.app_name), responseObject.getString("msg"));
                                }
                            } catch (NullPointerException e) {

                            } catch (JSONException e) {
                                // Covers a reply whose JSON lacks "status", or lacks "msg" on a
                                // false status; the exception text is shown to the user.
                                e.printStackTrace();
                                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Timeouts, connection failures and HTTP error codes all arrive here after
                        // the retry below is used up.
                        Log.d("ERROR", "error => " + error.toString());
                        dismissProgressDialog();
                        Toast.makeText(getActContext(), "Unable to load team attendance. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Read when Volley builds the request body, so loDataBean must be set by then, or
                // this line throws NullPointerException.
                params.put("EmpID", "" + loDataBean.getEmp_ID());
                params.put("CmpID", "" + loDataBean.getCmp_ID());


                Log.i("params", "" + params);
                return params;
            }
        };

        // Lets Volley's response cache be used for this request.
        stringRequest.setShouldCache(true);
        // The first attempt waits 60000 ms. With one retry and a multiplier of 1.0, Volley adds
        // the current timeout times 1.0, so the retry waits 120000 ms before the error listener
        // runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        queue.add(stringRequest);
    }

    /**
     * Fetches the current month's regularization details over SOAP and fills the header from the
     * record dated today. It also sets selfDataBean, which the header tap forwards.
     */
    class AttendanceApI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The namespace and method name here, together with the SOAP action passed in
            // doInBackground, select the AttendanceRegularizeDetails operation.
            request = new SoapObject("http://tempuri.org/", "AttendanceRegularizeDetails");

            PropertyInfo EmpID = new PropertyInfo();
            EmpID.setName("EmpID");
            EmpID.setValue(loDataBean.getEmp_ID());
            EmpID.setType(String.class);
            request.addProperty(EmpID);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            CmpID.setValue(loDataBean.getCmp_ID());
            CmpID.setType(String.class);
            request.addProperty(CmpID);

            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);

            PropertyInfo Month = new PropertyInfo();
            Month.setName("Month");
            // Calendar months count from zero, so the value is shifted by one: the third month
            // reads 2 and is sent as 3.
            Month.setValue(calendar.get(Calendar.MONTH) + 1);
            Month.setType(String.class);
            request.addProperty(Month);

            PropertyInfo Year = new PropertyInfo();
            Year.setName("Year");
            Year.setValue(calendar.get(Calendar.YEAR));
            Year.setType(String.class);
            request.addProperty(Year);

            Log.i("attendance request", "********" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // Any exception during the call leaves the result as an empty string; onPostExecute
            // then fails to parse it and shows the JSONException message.
            String response = "";
            Log.i("remote request", "" + Pref.getString(getActivity(), PrefKey.MAINURL) + " " + AppConstant.URL + " " + request + " http://tempuri.org/AttendanceRegularizeDetails");
            try {
                SoapRequest ss = new SoapRequest();
                // The SOAP call runs on the background thread, which keeps it off the main thread
                // that onPostExecute later uses for the views.
                response = ss.remotereq(Pref.getString(getActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/AttendanceRegularizeDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "attendanceapi result: " + result);
            try {
                // The result is parsed before the activity check, so a bad reply reaches the
                // message box even when the fragment is detached.
                JSONObject response = new JSONObject(result);
                boolean status = response.getBoolean("status");
                // Views are touched only while the fragment has an activity, because a detached
                // fragment's resources and parent are not available.
                if (getActivity() != null) {
                    if (status) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        AttendanceRegularizeDetailModel responseModel = gson.fromJson(result, AttendanceRegularizeDetailModel.class);
                        if (responseModel.isStatus()) {
                            attendanceRegularizeDetailArraylist.clear();
                            // The list is replaced, not appended to, so a repeated run holds only
                            // the latest month's data.
                            attendanceRegularizeDetailArraylist.addAll(responseModel.getData());

                            // Today is formatted as two-digit day, two-digit month and four-digit
                            // year, and this text must match For_Date exactly for a record to
                            // count as today's.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            String current_day = sdf1.format(new Date());
                            Log.i("current_day Attendance", "**********" + current_day);
                            Log.i("employeeDetailResponseModel", "**********" + employeeDetailResponseModel);
                            if (employeeDetailResponseModel != null) {
                                if (employeeDetailResponseModel.getImage_Path() != null) {
                                    ImageProcessor.loadImage(imgvwEmpProfilePic, employeeDetailResponseModel.getImage_Path());
                                }
                                if (employeeDetailResponseModel.getEmp_Full_Name_new() != null && employeeDetailResponseModel.getEmp_Full_Name_new().length() > 0 && !employeeDetailResponseModel.getEmp_Full_Name_new().equalsIgnoreCase("")) {
                                    txtvwEmpName.setText(employeeDetailResponseModel.getEmp_Full_Name_new());
                                }
                            }
                            for (int i = 0; i < attendanceRegularizeDetailArraylist.size(); i++) {
                                // When several records share today's date, the last one wins,
                                // since each match overwrites selfDataBean and the time views.
                                if (current_day.trim().equals(attendanceRegularizeDetailArraylist.get(i).getFor_Date())) {
                                    // Without a match, selfDataBean keeps its earlier value and
                                    // the time views keep their earlier text.
                                    selfDataBean = attendanceRegularizeDetailArraylist.get(i);
                                    if (attendanceRegularizeDetailArraylist.get(i).getStatus() != null && attendanceRegularizeDetailArraylist.get(i).getStatus().length() > 0 && !attendanceRegularizeDetailArraylist.get(i).getStatus().equals("")) {
                                        if (attendanceRegularizeDetailArraylist.get(i).getLate_minutes() > attendanceRegularizeDetailArraylist.get(i).getLate_time()) {
                                            txtvwEmpInTime.setTextColor(getResources().getColor(R.color.red_500));
                                        } else {
                                            txtvwEmpInTime.setTextColor(getResources().getColor(R.color.grey_600));
                                        }
                                        txtvwEmpInTime.setText(attendanceRegularizeDetailArraylist.get(i).getStatus());
                                    } else {

                                        txtvwEmpInTime.setText("-");
                                    }

                                    if (attendanceRegularizeDetailArraylist.get(i).getStatus_2() != null && attendanceRegularizeDetailArraylist.get(i).getStatus_2().length() > 0 && !attendanceRegularizeDetailArraylist.get(i).getStatus_2().equals("")) {


                                        // Same strict comparison as for lateness: early out 20
                                        // against an early time of 15 is red, and equal values
                                        // stay grey.
                                        if (attendanceRegularizeDetailArraylist.get(i).getEarly_out() > attendanceRegularizeDetailArraylist.get(i).getEarly_time()) {
                                            txtvwEmpOutTime.setTextColor(getResources().getColor(R.color.red_500));
                                        } else {
                                            txtvwEmpOutTime.setTextColor(getResources().getColor(R.color.grey_600));
                                        }
                                        txtvwEmpOutTime.setText(attendanceRegularizeDetailArraylist.get(i).getStatus_2());
                                    } else {

                                        txtvwEmpOutTime.setText("-");
                                    }
                                }
                            }

                            // The header is shown for any true status, even when no record matches
                            // today.
                            myAttendanceLayout.setVisibility(View.VISIBLE);

                        } else {

                            // A false status, whether from the model or the raw JSON, shows the
                            // no-data text and leaves the header hidden.
                            textViewNodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        textViewNodata.setVisibility(View.VISIBLE);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }

    /**
     * SOAP version of the team load. It splits records the same way myTeamAttendance does, but
     * without the progress dialog, the team heading toggle or the row click registration.
     */
    public class MyTeamAttendanceApI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The namespace and method name, with the SOAP action in doInBackground, select the
            // MyTeamAttendance operation.
            request = new SoapObject("http://tempuri.org/", "MyTeamAttendance");

            PropertyInfo EmpID = new PropertyInfo();
            EmpID.setName("EmpID");
            EmpID.setValue(loDataBean.getEmp_ID());
            EmpID.setType(String.class);
            request.addProperty(EmpID);

            PropertyInfo CmpID = new PropertyInfo();
            CmpID.setName("CmpID");
            CmpID.setValue(loDataBean.getCmp_ID());
            CmpID.setType(String.class);
            request.addProperty(CmpID);

            Log.i("attendance request", "********" + request.toString());
        }

        @Override
        protected String doInBackground(String... strings) {
            // An exception during the call returns the empty string, and parsing it in
            // onPostExecute raises the JSONException that is shown in a message box.
            String response = "";
            Log.i("remote request", "" + Pref.getString(getParentActivity(), PrefKey.MAINURL) + " " + AppConstant.URL + " " + request + " http://tempuri.org/MyTeamAttendance");
            try {
                SoapRequest ss = new SoapRequest();
                response = ss.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/MyTeamAttendance");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("TAG", "my team attendance result: " + result);
            try {
                // Unlike the Volley path, the result is parsed as JSON directly, with no XML
                // conversion step first.
                JSONObject response = new JSONObject(result);
                boolean status = response.getBoolean("status");
                if (status) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    MyTeamAttendanceModel attendanceResponse = gson.fromJson(result, MyTeamAttendanceModel.class);
                    if (attendanceResponse.getStatus()) {

                        // Clearing first keeps a repeated run from appending duplicates to the
                        // list shared with the Volley path.
                        myTeamAttendanceList.clear();
                        for (int j = 0; j < attendanceResponse.getData().size(); j++) {

                            if (attendanceResponse.getData().get(j).getEmpId() == employeeDetailResponseModel.getEmp_ID()) {
                                if (employeeDetailResponseModel != null) {
                                    emp_id = employeeDetailResponseModel.getEmp_ID();
                                    cmp_id = employeeDetailResponseModel.getCmp_ID();
                                    if (employeeDetailResponseModel.getImage_Path() != null) {
                                        ImageProcessor.loadImage(imgvwEmpProfilePic, employeeDetailResponseModel.getImage_Path());
                                    }
                                    if (employeeDetailResponseModel.getEmp_Full_Name_new() != null && employeeDetailResponseModel.getEmp_Full_Name_new().length() > 0 && !employeeDetailResponseModel.getEmp_Full_Name_new().equalsIgnoreCase("")) {
                                        txtvwEmpName.setText(employeeDetailResponseModel.getEmp_Full_Name_new());
                                    }
                                }

                                if (attendanceResponse.getData().get(j).getStatus() != null && attendanceResponse.getData().get(j).getStatus().length() > 0 && !attendanceResponse.getData().get(j).getStatus().equals("")) {
                                    if (attendanceResponse.getData().get(j).getLateMinutes() > attendanceResponse.getData().get(j).getLateTime()) {
                                        txtvwEmpInTime.setTextColor(getResources().getColor(R.color.red_500));
                                    } else {
                                        txtvwEmpInTime.setTextColor(getResources().getColor(R.color.grey_600));
                                    }
                                    txtvwEmpInTime.setText(attendanceResponse.getData().get(j).getStatus());
                                } else {

                                    txtvwEmpInTime.setText("-");
                                }

                                if (attendanceResponse.getData().get(j).getStatus2() != null && attendanceResponse.getData().get(j).getStatus2().length() > 0 && !attendanceResponse.getData().get(j).getStatus2().equals("")) {

                                    if (attendanceResponse.getData().get(j).getEarlyOut() > attendanceResponse.getData().get(j).getEarlyTime()) {
                                        txtvwEmpOutTime.setTextColor(getResources().getColor(R.color.red_500));
                                    } else {
                                        txtvwEmpOutTime.setTextColor(getResources().getColor(R.color.grey_600));
                                    }
                                    txtvwEmpOutTime.setText(attendanceResponse.getData().get(j).getStatus2());
                                } else {

                                    txtvwEmpOutTime.setText("-");
                                }
                            } else {
                                myTeamAttendanceList.add(attendanceResponse.getData().get(j));
                            }
                        }
                        // The section is shown and a new adapter is bound for any true status.
                        // This adapter gets no click registration, so its row actions do not reach
                        // clickOnBtn.
                        linearLayoutAttendance.setVisibility(View.VISIBLE);
                        mAdapter = new MyTeamAttendanceAdapter(myTeamAttendanceList, getParentActivity());
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }

}
