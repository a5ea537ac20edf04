/*
 * Shows the current employee's help-desk requests, fetched from a SOAP service each time the
 * fragment resumes. onCreate caches the user data, onCreateView reads the employee record, sets
 * the toolbar title from the privilege list and calls initView, which binds the RecyclerView
 * adapter to the shared postRequestStatusList. onResume then starts GrievanceStatusAPI. That task
 * builds the request on the UI thread, posts it on a worker thread and parses the JSON reply back
 * on the UI thread. The reply refills the list and switches between the list and a no-data
 * message. Tapping a row opens the detail screen with the parsed model and the row position.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.GrievanceActivity;
import com.orange.payroll_vivowb.Activity.GrievanceDetailActivity;
import com.orange.payroll_vivowb.Adapter.PostRequestStatusRecyclerViewAdapter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.PostRequestStatusModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Implements the adapter's click listener so that row taps arrive in onItemClicked below.
 */
public class FragmentGrievanceStatus extends BaseFragment implements PostRequestStatusRecyclerViewAdapter.OnItemClickListener {

    LinearLayout linearLayoutTextRecycle;
    private TextView textViewNoData;
    /**
     * Set in initView with the pattern "dd MMM yyyy".
     */
    DateFormat ToDateFormat;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the arguments bundle in onCreate, when one exists.
     */
    private String mParam1, mParam2;
    /**
     * Employee record whose Emp_ID and Cmp_ID become the EmpID and CmpID request properties; it is
     * read in onCreateView and read again in onResume only if still null.
     */
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    RecyclerView mRecyclerView;
    PostRequestStatusRecyclerViewAdapter mAdapter;
    /**
     * Last response parsed by Gson in onPostExecute; onItemClicked sends this whole object to the
     * detail screen.
     */
    PostRequestStatusModel postRequestStatusModel;
    LoginResp.DataBean loDataBean;
    Button buttonChange;
    MainActivity mainActivity;
    int flagDate = 0;
    /**
     * The adapter is built from this list in initView, and onPostExecute clears and refills it in
     * place instead of reassigning the field, then calls notifyDataSetChanged.
     */
    ArrayList<PostRequestStatusModel.DataBean> postRequestStatusList = new ArrayList<>();
    /**
     * Privilege entries from getPriviledgeData, scanned in onCreateView for the help-desk form.
     */
    ArrayList<LoginResp.Data1Bean> priviledgeData = new ArrayList<>();

    private View rootView;

    /**
     * Stores both strings in the arguments bundle, so onCreate can read them back when the
     * fragment is recreated.
     */
    public static FragmentGrievanceStatus newInstance(String param1, String param2) {
        FragmentGrievanceStatus fragment = new FragmentGrievanceStatus();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;

    }

    public FragmentGrievanceStatus() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread policy is replaced with permitAll before the request starts, so StrictMode
        // flags nothing on this thread.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            {
                // Runs on every resume, so coming back from the new-ticket or detail screens
                // reloads the list; without a connection only the alert is shown and the list
                // keeps its old rows.
                if (InternetUtils.isInternetIsConnected(getActivity())) {
                    if (employeeDetailResponseModel == null) {
                        employeeDetailResponseModel = getParentActivity().getEmployeeData();
                    }
                    new GrievanceStatusAPI().execute();
                } else {
                    InternetUtils.showInternetAlert(getParentActivity(), false);
                }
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
        // loDataBean is assigned only when the activity has user data; otherwise it stays null.
        if (getParentActivity().getUSerData() != null) {
            loDataBean = getParentActivity().getUSerData();
        }
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_grievance_status, container, false);
        employeeDetailResponseModel = getParentActivity().getEmployeeData();

        // Example: an entry with FORM_NAME "Mobile Help Desk" and alias "Mobile Help Desk" splits
        // into "" and "Help Desk", both printed, and the toolbar becomes "HelpDesk". An alias
        // without "Mobile" sets the same title.
        priviledgeData = getPriviledgeData();
        if (priviledgeData.size() > 0) {
            for (int i = 0; i<priviledgeData.size();i++){
                if (priviledgeData.get(i).getFORM_NAME().equals("Mobile Help Desk")){
                    String  alis = priviledgeData.get(i).getAlias();
                    if (alis.contains("Mobile")){
                        String [] out = alis.split("Mobile ");
                        for(String o : out) {
                            System.out.println(o);
                        }
                        getParentActivity().setToolBar("HelpDesk");
                    }else {
                        getParentActivity().setToolBar("HelpDesk");
                    }
                }
            }

        }else {
            // With no privileges only an alert is shown; initView still runs and the list is still
            // requested on resume.
            AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), "You have no access rights.");
        }

        initView();
        return rootView;
    }

    public void initView() {
        textViewNoData = (TextView) rootView.findViewById(R.id.textViewNoData);
        linearLayoutTextRecycle = (LinearLayout) rootView.findViewById(R.id.linearLayoutTextRecycle);
        buttonChange = (Button) rootView.findViewById(R.id.buttonChange);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycleViewAttendance);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        mAdapter = new PostRequestStatusRecyclerViewAdapter(postRequestStatusList, getParentActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The add-ticket image is a static view on MainActivity, so every call to initView
        // replaces its listener with one that opens GrievanceActivity.
        MainActivity.addTicketImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartActProcess(getContext()).startAct(GrievanceActivity.class);
            }
        });

        // Only month_name is used, and only for logging, e.g. "Mar 2024" style output from the
        // "MMM yyyy" pattern.
        SimpleDateFormat month_date = new SimpleDateFormat("MMM yyyy");
        Date cal = new Date();
        ToDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Date cal1 = new Date();

        String month_name = month_date.format(cal1);
        Log.d("Month", month_name);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The position indexes the adapter's list, which holds getData() in the same order because
        // onPostExecute copies it with addAll.
        Intent in = new Intent(getParentActivity(), GrievanceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestDetail", postRequestStatusModel);
        bundle.putInt("position", position);
        in.putExtras(bundle);
        startActivity(in);
    }

    /**
     * dtStart must be epoch milliseconds as decimal text; anything else makes Long.parseLong throw
     * NumberFormatException. The number is then formatted with Android's DateFormat pattern
     * letters, such as "dd MMM yyyy".
     */
    public static String convertDate(String dtStart, String format) {
        long dateStart = Long.parseLong(dtStart);
        String dateFormat = android.text.format.DateFormat.format(format, dateStart).toString();
        return dateFormat;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread. result starts as "" and keeps that value if the call fails.
     */
    class GrievanceStatusAPI extends AsyncTask<String, String, String> {
        String result = "";
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown here and dismissed first thing in onPostExecute, whatever the outcome.
            showProgressDialog(getActivity(), "", "");
            try {
                // Any exception while building the request is only printed, and the task still
                // goes on to doInBackground.
                request = new SoapObject("http://tempuri.org/", "GetNotification");

                PropertyInfo property2 = new PropertyInfo();
                //Set Name
                property2.setName("EmpID");
                //Set Value
                property2.setValue(employeeDetailResponseModel.getEmp_ID());
                //Set dataType
                property2.setType(String.class);
                //Add the property to request object
                request.addProperty(property2);

                PropertyInfo property3 = new PropertyInfo();
                //Set Name
                property3.setName("CmpID");
                //Set Value
                property3.setValue(employeeDetailResponseModel.getCmp_ID());
                //Set dataType
                property3.setType(String.class);
                //Add the property to request object
                request.addProperty(property3);

                // DeptID and GalleryType are always sent as 0.
                PropertyInfo property4 = new PropertyInfo();
                //Set Name
                property4.setName("DeptID");
                //Set Value
                property4.setValue(0);
                //Set dataType
                property4.setType(String.class);
                //Add the property to request object
                request.addProperty(property4);

                PropertyInfo property5 = new PropertyInfo();
                //Set Name
                property5.setName("GalleryType");
                //Set Value
                property5.setValue(0);
                //Set dataType
                property5.setType(Integer.class);
                //Add the property to request object
                request.addProperty(property5);

                // strType is always sent as "R".
                PropertyInfo property6 = new PropertyInfo();
                //Set Name
                property6.setName("strType");
                //Set Value
                property6.setValue("R");
                //Set dataType
                property6.setType(String.class);
                //Add the property to request object
                request.addProperty(property6);

                Log.e("mytag", "post request status request: " + request);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Endpoint is the base URL saved in preferences under MAINURL plus
                // AppConstant.URL; the SOAP action is the namespace joined to the method name.
                result = new SoapRequest().remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/" + "GetNotification");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dismissProgressDialog();
            Log.d("TAG", "post request status result: " + result);
            try {
                // If the call failed, result is "" and this constructor throws JSONException. The
                // catch below then shows that message in a box, and the old rows stay on screen.
                JSONObject object = new JSONObject(result);
                // getBoolean throws JSONException when the reply has no "status" key, which takes
                // the same catch path.
                if (object.getBoolean("status")) {
                    Gson gson = new GsonBuilder().create();
                    postRequestStatusModel = gson.fromJson(result, PostRequestStatusModel.class);
                    if (postRequestStatusModel.isStatus()) {
                        // Clearing before addAll replaces the rows instead of appending duplicates
                        // on each resume.
                        postRequestStatusList.clear();

                        postRequestStatusList.addAll(postRequestStatusModel.getData());

                        // Example: a successful reply with an empty data array hides the list
                        // container and shows the no-data text.
                        if (postRequestStatusList.size() == 0) {
                            linearLayoutTextRecycle.setVisibility(View.GONE);
                            textViewNoData.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                            textViewNoData.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        // When either status is false, the list is not cleared, so rows from an
                        // earlier successful load stay visible.
                        if (postRequestStatusList.size() == 0) {
                            linearLayoutTextRecycle.setVisibility(View.GONE);
                            textViewNoData.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                            textViewNoData.setVisibility(View.GONE);
                        }
                    }

                } else {
                    if (postRequestStatusList.size() == 0) {
                        linearLayoutTextRecycle.setVisibility(View.GONE);
                        textViewNoData.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                        textViewNoData.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The alert shows the JSON parser's message with an empty title.
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }

        }
    }
}
