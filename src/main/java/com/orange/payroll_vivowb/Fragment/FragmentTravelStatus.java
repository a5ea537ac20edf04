/*
 * Builds the same status-list layout as the ticket status fragment and binds its views, with no
 * loading step: onResume only calls through, and this class attaches no adapter to the
 * RecyclerView. onCreate reads the arguments and user data, and onCreateView reads the employee
 * data and privilege list. Item clicks open GrievanceDetailActivity with postRequestStatusModel
 * and the tapped position.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.orange.payroll_vivowb.Activity.GrievanceDetailActivity;
import com.orange.payroll_vivowb.Adapter.PostRequestStatusRecyclerViewAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.PostRequestStatusModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FragmentTravelStatus extends BaseFragment implements PostRequestStatusRecyclerViewAdapter.OnItemClickListener {
    private View rootView;
    RecyclerView mRecyclerView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button buttonChange;
    DateFormat ToDateFormat;
    int flagDate = 0;
    LoginResp.DataBean loDataBean;
    PostRequestStatusRecyclerViewAdapter mAdapter;
    PostRequestStatusModel postRequestStatusModel;
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    ArrayList<PostRequestStatusModel.DataBean> postRequestStatusList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private TextView textViewNoData;
    LinearLayout linearLayoutTextRecycle;

    ArrayList<LoginResp.Data1Bean> priviledgeData = new ArrayList<>();

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated; onCreate reads them
     * back under the same keys.
     */
    public static FragmentTravelStatus newInstance(String param1, String param2) {
        FragmentTravelStatus fragment = new FragmentTravelStatus();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is fetched here, so the list keeps whatever postRequestStatusList holds.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The user data is kept only when the parent activity returns a non-null value.
        if (getParentActivity().getUSerData() != null) {
            loDataBean = getParentActivity().getUSerData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_grievance_status, container, false);
        employeeDetailResponseModel = getParentActivity().getEmployeeData();

        // The privilege list is stored without the no-access check that the ticket status screen
        // performs.
        priviledgeData = getPriviledgeData();
        initView();
        return rootView;
    }

    public void initView() {
        textViewNoData = rootView.findViewById(R.id.textViewNoData);
        linearLayoutTextRecycle = rootView.findViewById(R.id.linearLayoutTextRecycle);

        buttonChange = rootView.findViewById(R.id.buttonChange);
        mRecyclerView = rootView.findViewById(R.id.recycleViewAttendance);
        // Only a layout manager is set; the RecyclerView shows no rows until an adapter is
        // attached.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));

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
        // The detail screen gets the whole model plus the position, so the position has to index
        // the model's data list.
        bundle.putSerializable("requestDetail", postRequestStatusModel);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Parses epoch milliseconds from a string and formats them with an Android pattern in the
     * default time zone; e.g. "0" with "MMM yyyy" gives Jan 1970 under UTC. A non-numeric string
     * throws NumberFormatException.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return android.text.format.DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }
}
