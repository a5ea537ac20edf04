/*
 * Shows the logged-in employee's help-desk requests as a list. On each resume with a connection,
 * the inner GrievanceStatusAPI task builds a SOAP GetNotification request from the employee and
 * company IDs, sends it off the main thread, and parses the JSON reply with Gson into
 * postRequestStatusModel. That model's data is copied into the list the adapter shows.
 * onCreateView must run before the task finishes, since it sets rootView and the views the result
 * handler switches between the list and a no-data message. Tapping a row opens
 * GrievanceDetailActivity with the whole parsed model and the tapped position.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.GrievanceDetailActivity;
import com.orange.payroll_vivowb.Adapter.PostRequestStatusRecyclerViewAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.PostRequestStatusModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class FragmentTicketStatus extends BaseFragment implements PostRequestStatusRecyclerViewAdapter.OnItemClickListener {
    private View rootView;
    RecyclerView mRecyclerView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button buttonChange;
    DateFormat ToDateFormat;
    int flagDate = 0;
    LoginResp.DataBean loDataBean;
    PostRequestStatusRecyclerViewAdapter mAdapter;
    /**
     * Last parsed reply; it is replaced on every parse whose JSON status is true and is passed
     * whole to the detail screen on a tap.
     */
    PostRequestStatusModel postRequestStatusModel;
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    /**
     * Shared with the adapter made in initView, so it is cleared and refilled in place rather than
     * reassigned; the adapter then keeps seeing the current rows.
     */
    ArrayList<PostRequestStatusModel.DataBean> postRequestStatusList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private TextView textViewNoData;
    LinearLayout linearLayoutTextRecycle;

    /**
     * Privilege rows for the user, filled in onCreateView; an empty list triggers the no-access
     * alert there.
     */
    ArrayList<LoginResp.Data1Bean> priviledgeData = new ArrayList<>();

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated; onCreate reads them
     * back under the same keys.
     */
    public static FragmentTicketStatus newInstance(String param1, String param2) {
        FragmentTicketStatus fragment = new FragmentTicketStatus();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs only on API levels above 8, and it runs on every resume, so returning
        // from the detail screen reloads the list.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.
                    Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(getActivity())) {
                // Fetched again only if onCreateView left it null; onPreExecute reads both IDs for
                // the request from it.
                if(employeeDetailResponseModel == null){
                    employeeDetailResponseModel = getParentActivity().getEmployeeData();
                }
                new GrievanceStatusAPI().execute();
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
        // The user data is kept only when the parent activity returns a non-null value; otherwise
        // loDataBean stays null.
        if (getParentActivity().getUSerData() != null) {
            loDataBean = getParentActivity().getUSerData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_grievance_status, container, false);
        employeeDetailResponseModel = getParentActivity().getEmployeeData();

        priviledgeData = getPriviledgeData();
        // An empty privilege list only shows a no-access alert; the view is still built and
        // onResume still runs the fetch.
        if (priviledgeData.size() > 0) {
            for (int i = 0; i <priviledgeData.size() ; i++) {

                // Each entry whose form name is exactly "Mobile Help Desk" sets the toolbar title;
                // both alias branches set the same title "HelpDesk".
                if (priviledgeData.get(i).getFORM_NAME().equals("Mobile Help Desk")) {
                    String string = priviledgeData.get(i).getAlias();
                    if (string.contains("Mobile")){
                        for (String retval: string.split("Mobile ")){
                            System.out.println(retval);
                        }
                        getParentActivity().setToolBar("HelpDesk");
                    }else {
                        getParentActivity().setToolBar("HelpDesk");
                    }
                }
            }
        }else {
            AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), "You have no access rights.");
        }
        initView();
        return rootView;
    }

    public void initView() {
        textViewNoData = rootView.findViewById(R.id.textViewNoData);
        linearLayoutTextRecycle = rootView.findViewById(R.id.linearLayoutTextRecycle);

        buttonChange = rootView.findViewById(R.id.buttonChange);
        mRecyclerView = rootView.findViewById(R.id.recycleViewAttendance);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        // The adapter wraps postRequestStatusList itself, which is why onPostExecute only has to
        // refill that list and call notifyDataSetChanged.
        mAdapter = new PostRequestStatusRecyclerViewAdapter(postRequestStatusList, getParentActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        DateFormat FromDateFormat = new SimpleDateFormat("MMM yyyy");
        Date date = new Date();
        String currentDateString = FromDateFormat.format(date);
        ToDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Date currentDate = new Date();
        Log.d("Month", currentDateString);
    }

    @Override
    public void onItemClicked(View view, int position) {
        Intent intent = new Intent(getParentActivity(), GrievanceDetailActivity.class);
        Bundle bundle = new Bundle();
        // Position indexes the adapter's list, which addAll filled from the model's data in the
        // same order, so it also indexes the model's data list.
        bundle.putSerializable("requestDetail", postRequestStatusModel);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Parses epoch milliseconds from a string and formats them with an Android date pattern in the
     * default time zone; e.g. "0" with "dd MMM yyyy" gives 01 Jan 1970 under UTC. A non-numeric
     * string throws NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return android.text.format.DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }


    /**
     * Runs in three steps: it builds the request on the main thread, sends it in the background,
     * and updates the list and views back on the main thread.
     */
    class GrievanceStatusAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until onPostExecute dismisses it, which it does first,
            // before any parsing can fail.
            showProgressDialog(getActivity(), "", "");
            try {
                //Setting Request of Soap
                request = new SoapObject("http://tempuri.org/", "GetNotification");
                PropertyInfo emp_id = new PropertyInfo();
                emp_id.setName("EmpID");
                emp_id.setValue(employeeDetailResponseModel.getEmp_ID());
                emp_id.setType(String.class);
                request.addProperty(emp_id);
                PropertyInfo strcmpId = new PropertyInfo();
                strcmpId.setName("CmpID");
                strcmpId.setValue(employeeDetailResponseModel.getCmp_ID());
                strcmpId.setType(String.class);
                request.addProperty(strcmpId);
                PropertyInfo deptId = new PropertyInfo();
                deptId.setName("DeptID");
                deptId.setValue(0);
                deptId.setType(String.class);
                request.addProperty(deptId);
                PropertyInfo galleryType = new PropertyInfo();
                galleryType.setName("GalleryType");
                galleryType.setValue(0);
                galleryType.setType(Integer.class);
                request.addProperty(galleryType);
                PropertyInfo strType = new PropertyInfo();
                strType.setName("strType");
                strType.setValue("R");
                strType.setType(String.class);
                request.addProperty(strType);
                Log.i("TAG", "post request status request: " + request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                SoapRequest request1 = new SoapRequest();
                // The endpoint is the base URL saved in preferences followed by AppConstant.URL.
                // Any exception returns an empty string, which makes the JSONObject constructor
                // throw, so the user gets the parse message in an alert.
                return request1.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetNotification");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dismissProgressDialog();
            Log.d("TAG", "post request status result: " + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing or non-boolean status also throws JSONException and ends in the same
                // alert.
                boolean statusBool = jsonObject.getBoolean("status");
                if (statusBool) {
                    Gson newgson = new GsonBuilder().create();
                    postRequestStatusModel = newgson.fromJson(result, PostRequestStatusModel.class);
                    // Only a true status replaces the rows and notifies the adapter; otherwise the
                    // earlier rows stay and only the visibility is worked out from them.
                    if (postRequestStatusModel.isStatus()) {
                        postRequestStatusList.clear();
                        postRequestStatusList.addAll(postRequestStatusModel.getData());
                        // Visibility rule, repeated in each branch: an empty list hides the list
                        // container and shows the no-data text; e.g. three rows show the list and
                        // hide the text.
                        if (postRequestStatusList.size() == 0) {
                            linearLayoutTextRecycle.setVisibility(View.GONE);
                            textViewNoData.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutTextRecycle.setVisibility(View.VISIBLE);
                            textViewNoData.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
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
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            }
        }
    }
}
