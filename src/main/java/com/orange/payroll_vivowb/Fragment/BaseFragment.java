/*
 * Feature fragments hosted by MainActivity extend this class. It creates a progress helper and a
 * permission helper when attached. Its other instance methods cast the host to MainActivity and
 * pass the call on to it, so they work only while the fragment is attached to a MainActivity. The
 * date-format helper is static and goes straight to BaseActivity.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.orange.payroll_vivowb.Activity.BaseActivity;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.Permission.PermissionActivity;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import java.util.ArrayList;

/**
 * Base of the MainActivity screens: gives fragments the helpers BaseActivity gives activities, by
 * asking the host activity.
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onAttach runs; a new helper is built on each attach.
     */
    protected ProgressUtils progressUtils;
    protected PermissionActivity permissionActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        progressUtils = new ProgressUtils(context);
        // The activity exists by onAttach, so the permission helper can be bound to it here.
        permissionActivity = new PermissionActivity(getActivity());
    }

    public MainActivity getParentActivity() {
        // The host must be MainActivity, or this cast throws ClassCastException; after detach
        // getActivity is null and the delegating methods fail.
        return (MainActivity) getActivity();
    }

    public void showProgressDialog(Context context, String title, String message) {
        // The dialog belongs to the activity, so it can outlive this fragment's view.
        getParentActivity().showProgressDialog(context, title, message);
    }

    public void dismissProgressDialog() {
        getParentActivity().dismissProgressDialog();
    }

    public LoginResp.DataBean getUSerData() {
        return getParentActivity().getUSerData();
    }

    public ArrayList<LoginResp.Data1Bean> getPriviledgeData() {
        return getParentActivity().getPriviledgeData();
    }

    public EmployeeDetailResponseModel.DataBean getEmployeeData() {
        return getParentActivity().getEmployeeData();
    }

    public String CurrentDateAndTime() {
        return getParentActivity().CurrentDateAndTime();
    }

    public String CurrentDate() {
        return getParentActivity().CurrentDate();
    }

    public String getIMEI(Context context) {
        return getParentActivity().getIMEI(context);
    }

    public boolean compareDates(String dateold, String datenew) {
        return getParentActivity().compareDates(dateold, datenew);
    }

    /**
     * Static, so it works even when the fragment is not attached.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        return BaseActivity.formateDateFromstring(inputFormat, outputFormat, inputDate);
    }
}
