/*
 * Shows the signed-in user's fellow staff in a three-column grid and opens a detail dialog when an
 * entry is tapped. onCreateView inflates the layout and calls initView. initView reads the company
 * and employee ids from the login data, wires the adapter and the search box, then starts the
 * fetch. getstaffInfoList POSTs to an EmployeeList endpoint, refills the shared staffInfoArr in
 * place and notifies the adapter, so every adapter built here must wrap that same list. Search
 * text either filters through the adapter or, when empty, rebuilds a fresh adapter on the full
 * list, and clickOnStaffInfo reads the entry at the tapped position from staffInfoArr.
 */
package com.orange.payroll_vivowb.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Activity.OnBackPressedListener;
import com.orange.payroll_vivowb.Adapter.StaffInfoListAdapter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.StaffInfo;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentStaffContact extends BaseFragment implements StaffInfoListAdapter.setOnClickLis {

    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back with
     * the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    protected OnBackPressedListener onBackPressedListener;
    /**
     * Backing list shared with every adapter created in this class; getstaffInfoList clears and
     * refills this same object rather than replacing it, which is how the adapters see new data.
     */
    ArrayList<StaffInfo> staffInfoArr = new ArrayList<>();
    /**
     * Company id copied from the login data in initView and sent as CmpId; the 0 default only
     * lasts until initView runs.
     */
    int Cmp_ID = 0;
    int empId;
    private View rootView;
    private String mParam1;
    private String mParam2;
    RecyclerView staffListRecycView;
    StaffInfoListAdapter staffInfoAdapter;
    GeneralFunctions generalFunc;
    TextView nodataFoundTxtView;
    ProgressBar staffProgress;
    LinearLayout searchLayout;
    LoginResp.DataBean loginResp;
    MainActivity mainAct;
    SearchView searchView;
    private SearchView.OnQueryTextListener queryTextListener;

    public FragmentStaffContact() {
        // Required empty public constructor
    }

    /**
     * Passes both strings through the arguments Bundle, which Android keeps when it re-creates the
     * fragment, unlike fields set in a constructor.
     */
    public static FragmentStaffContact newInstance(String param1, String param2) {
        FragmentStaffContact fragment = new FragmentStaffContact();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_staff_contact, container, false);
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.menu_staff));
        mainAct = (MainActivity) getActivity();
        searchLayout = rootView.findViewById(R.id.searchLayout);
        // generalFunc must exist before initView starts the fetch, because the response handler
        // uses it to unwrap and read the reply.
        generalFunc = new GeneralFunctions(getContext()); //new object
        // initView relies on rootView and searchLayout being set above, since it looks up child
        // views on rootView and attaches a listener to searchLayout.
        initView();
        return rootView;
    }

    private void initView() {

        // Both ids must be read before getstaffInfoList runs, because getParams sends these two
        // fields with the request.
        loginResp = getUSerData();
        Cmp_ID = loginResp.getCmp_ID(); //get company id
        empId = loginResp.getEmp_ID(); //get emp id

        searchView = (SearchView) rootView.findViewById(R.id.searchView);

        staffProgress = rootView.findViewById(R.id.staffProgress);
        nodataFoundTxtView = rootView.findViewById(R.id.nodataFoundTxtView);
        // The adapter wraps staffInfoArr itself, so entries added later reach the grid through
        // notifyDataSetChanged without building a new adapter.
        staffInfoAdapter = new StaffInfoListAdapter(getContext(), staffInfoArr); //create object of adapter
        staffListRecycView = rootView.findViewById(R.id.staffListRecycView);
        staffListRecycView.setAdapter(staffInfoAdapter);
        staffListRecycView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Registers this fragment so a tapped entry calls back into clickOnStaffInfo with its
        // position.
        staffInfoAdapter.clickOnStaffInfo(this);


        // Taps anywhere on the surrounding layout are forwarded to the SearchView.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.performClick();
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A non-empty query goes to the adapter's filter; an empty one drops filtering by
                // attaching a new adapter on the unfiltered staffInfoArr. The click listener is
                // set again on both paths, since a freshly built adapter has none.
                if (query.length() > 0) {
                    staffInfoAdapter.getFilter().filter(query);
                    staffInfoAdapter.clickOnStaffInfo(FragmentStaffContact.this);
                } else {
                    staffInfoAdapter = new StaffInfoListAdapter(getContext(), staffInfoArr);
                    staffListRecycView.setAdapter(staffInfoAdapter);
                    staffInfoAdapter.clickOnStaffInfo(FragmentStaffContact.this);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Same rule as on submit, but run on every edit; for example, deleting "ra" down
                // to "" rebuilds the adapter so the whole list shows again.
                if (newText.length() > 0) {
                    Log.d("stafflistinfo", staffInfoArr.size() + " " + newText);

                    staffInfoAdapter.getFilter().filter(newText);
                    staffInfoAdapter.clickOnStaffInfo(FragmentStaffContact.this);

                } else {
                    Log.d("stafflistinfo", "" + staffInfoArr.size());
                    staffInfoAdapter = new StaffInfoListAdapter(getContext(), staffInfoArr);
                    staffListRecycView.setAdapter(staffInfoAdapter);
                    staffInfoAdapter.clickOnStaffInfo(FragmentStaffContact.this);
                }
                return true;
            }
        });

        getstaffInfoList();
    }

    /**
     * One network round trip per call: a new queue is made, the progress bar is shown, the old
     * list is cleared and a POST is sent, and its reply replaces the grid contents.
     */
    private void getstaffInfoList() {


        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // Stops the queue once its request finishes, on success or error, so each call's queue
        // does not keep running afterward.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> finished) {
                requestQueue.stop();
            }
        });
        staffProgress.setVisibility(View.VISIBLE); //make progressbar visible
        nodataFoundTxtView.setVisibility(View.GONE);
        // Clearing before the request means a reload does not append duplicates to the earlier
        // results.
        if (staffInfoArr.size() > 0){
            staffInfoArr.clear();
        }

        // Endpoint is the base URL saved in preferences, then AppConstant.URL, then
        // "/EmployeeList".
        String  weburl = Pref.getString(getContext(), PrefKey.MAINURL) + AppConstant.URL  + "/EmployeeList";
        Log.i("Staff weburl", "********" + weburl);

        StringRequest request = new StringRequest(Request.Method.POST, weburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responsestaff", response);

                        // The reply carries JSON wrapped in XML; if getJsonObjectFromXML gives
                        // null, nothing below runs and no view is updated.
                        if (generalFunc.getJsonObjectFromXML(response) != null) {
                            Log.d("responsegettt", "" + generalFunc.getJsonObjectFromXML(response));

                            try {
                                // The JSON text pulled out of the XML is parsed here; any
                                // exception from parsing or from building entries lands in the
                                // catch block.
                                JSONObject responseObj = new JSONObject(generalFunc.getStrObjectFromXML(response));

                                String status = generalFunc.getJsonValue(responseObj, "status");
                                String msg = generalFunc.getJsonValue(responseObj, "msg");

                                // Only a status of "true", in any letter case, counts as success;
                                // null, empty or any other value puts msg in the no-data label and
                                // in a toast.
                                if (status == null || status.equalsIgnoreCase("") || !status.equalsIgnoreCase("true")) {
                                    nodataFoundTxtView.setVisibility(View.VISIBLE);
                                    staffProgress.setVisibility(View.GONE);
                                    nodataFoundTxtView.setText(msg);
                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Each element of "data" becomes one StaffInfo with its fields
                                    // copied by key, appended in response order, so grid position
                                    // i matches array element i.
                                    JSONArray jsonArray = generalFunc.getJsonArray("data", responseObj);

                                    if (jsonArray != null && jsonArray.length() > 0) {

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = generalFunc.getJsonObject(jsonArray, i);
                                            StaffInfo infoObj = new StaffInfo();
                                            infoObj.setEMP_ID(generalFunc.getJsonValue(object, "EMP_ID"));// set employee id
                                            infoObj.setEmp_Full_Name(generalFunc.getJsonValue(object, "Emp_Full_Name")); //set employee full name
                                            infoObj.setDesig_Name(generalFunc.getJsonValue(object, "Desig_Name")); //set designation name
                                            infoObj.setWork_Email(generalFunc.getJsonValue(object, "Work_Email")); //set work email
                                            infoObj.setDate_of_Birth(generalFunc.getJsonValue(object, "Date_of_Birth")); //set Date of Birth
                                            infoObj.setDate_OF_Join(generalFunc.getJsonValue(object, "Date_OF_Join")); //set Date of Join
                                            infoObj.setLogin_Name(generalFunc.getJsonValue(object, "Login_Name")); //set Login Name
                                            infoObj.setMobile_No(generalFunc.getJsonValue(object, "Mobile_No")); //set Moble number
                                            infoObj.setImage_Path(generalFunc.getJsonValue(object, "Image_Path")); //set image path
                                            infoObj.setBlood_Group(generalFunc.getJsonValue(object, "Blood_Group")); //Blood_Group
                                            Log.d("Mobile_Noget", ""+i);
                                            staffInfoArr.add(infoObj);
                                        }

                                        staffProgress.setVisibility(View.GONE); //progress bar
                                        nodataFoundTxtView.setVisibility(View.GONE); //textview nodata
                                        //notify list adapter
                                        staffInfoAdapter.notifyDataSetChanged();
                                    } else {
                                        // Success with a missing or empty "data" array shows the
                                        // no-data label, and the adapter is refreshed over the
                                        // cleared list so earlier entries disappear.
                                        staffProgress.setVisibility(View.GONE);
                                        nodataFoundTxtView.setVisibility(View.VISIBLE);
                                        staffInfoAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                // The error is logged and the no-data label shown, keeping
                                // whatever text the label already held.
                                Log.e("Responsestaff", "parse error", e);
                                staffProgress.setVisibility(View.GONE);
                                nodataFoundTxtView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Runs once Volley gives up after its retries, or on an error status; the
                        // label text is replaced with "Network Issue".
                        nodataFoundTxtView.setText("Network Issue");
                        nodataFoundTxtView.setVisibility(View.VISIBLE);
                        staffProgress.setVisibility(View.GONE);
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpId", "" + empId);
                params.put("CmpId", "" + Cmp_ID);
                params.put("BranchID", "0");
                params.put("DepartmentID", "0");

                Log.d("params", "" + params);
                return params;
            }
        };

        request.setShouldCache(true);
        // A 60000 ms timeout with one retry and backoff multiplier 1.0: Volley adds timeout times
        // multiplier on each retry, so the first attempt gets 60 s and the retry 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        requestQueue.add(request); //execute request
    }

    @Override
    public void clickOnStaffInfo(int position) {
        final Dialog dialog = new Dialog(getContext());
        View bottom_sheet = LayoutInflater.from(getContext()).inflate(R.layout.design_details_view,null);

        TextView designationTxtView = bottom_sheet.findViewById(R.id.designationTxtView);
        TextView contactNoTxtView = bottom_sheet.findViewById(R.id.contactNoTxtView);
        TextView organizationTxtView = bottom_sheet.findViewById(R.id.organizationTxtView);
        TextView loginnameTxtView = bottom_sheet.findViewById(R.id.loginNameTxtView);
        TextView empnameTxtView = bottom_sheet.findViewById(R.id.empNameTxtView);
        TextView bloodgroupTxtView = bottom_sheet.findViewById(R.id.bloodgroupTxtView);
        ImageView closeImgView = bottom_sheet.findViewById(R.id.closeImgView);
        ImageView close_ImgView = bottom_sheet.findViewById(R.id.close_ImgView);
        // close_ImgView starts hidden; when clicked, it first hides the full-screen image if that
        // is visible, and otherwise dismisses the dialog.
        close_ImgView.setVisibility(View.GONE);
        ImageView staffMemeberImg = bottom_sheet.findViewById(R.id.staffMemeberImg);
        ImageView userFullScreenImgView = bottom_sheet.findViewById(R.id.userFullScreenImgView);
        close_ImgView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userFullScreenImgView.getVisibility()==View.VISIBLE){
                            userFullScreenImgView.setVisibility(View.GONE);
                        }else {
                            dialog.dismiss();
                        }
                    }
                }
        );
        // closeImgView always dismisses the dialog directly.
        closeImgView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        bloodgroupTxtView.setText(staffInfoArr.get(position).getBlood_Group());
        CircleImageView imgView = (CircleImageView) bottom_sheet.findViewById(R.id.staffMemeberImg);
        // Glide loads the stored image path into the round image view and shows emp_default if the
        // load fails.
        Glide.with(getContext()).load(staffInfoArr.get(position).getImage_Path())
                .apply(RequestOptions.errorOf(R.drawable.emp_default))
                .into(imgView);
        TextView fullnameTxtView = bottom_sheet.findViewById(R.id.fullNameTxtView);
        fullnameTxtView.setText(staffInfoArr.get(position).getEmp_Full_Name());
        designationTxtView.setText(staffInfoArr.get(position).getDesig_Name());
        Log.d("Mobile_Noget", "==> "+staffInfoArr.get(position).getMobile_No());
        contactNoTxtView.setText(staffInfoArr.get(position).getMobile_No());
        // The organization label is filled with the designation name, the same value as
        // designationTxtView.
        organizationTxtView.setText(staffInfoArr.get(position).getDesig_Name());
        loginnameTxtView.setText(staffInfoArr.get(position).getLogin_Name());
        empnameTxtView.setText(staffInfoArr.get(position).getEmp_Full_Name());

        // The window feature has to be requested before setContentView, because Android throws if
        // a feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bottom_sheet);
        dialog.show();

    }
    /**
     * Only stores the listener in the protected field; nothing in this class reads it.
     */
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }
}
