/*
 * Shows the employee celebration events screen. It fetches today's and upcoming birthdays, work
 * anniversaries and marriage anniversaries from a GetNotification endpoint, groups them into
 * sections of an AdapterSectionRecycler, and records the user's like and unlike taps. Each resume
 * reloads reactions stored under the "finalData" key and fetches the list again. Each like or
 * unlike tap rewrites that key as a JSON array, and onStop posts it to AddLike unless the tap
 * opened the detail screen. The click handler and both response paths share sectionHeaders, and
 * both HTTP calls go through one static Volley queue.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.EventDetailActivity;
import com.orange.payroll_vivowb.Adapter.AdapterSectionRecycler;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.BirthdayResponseModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.SectionHeader;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Fragment that builds the sectioned event list and receives adapter taps through setClickLis. It
 * registers itself with clickLikeUnLike each time a new adapter is created.
 */
public class FragmentEventsCelebration extends BaseFragment implements AdapterSectionRecycler.setClickLis {

    /**
     * Layout inflated in onCreateView. initView looks up its children, so initView depends on
     * onCreateView having run first.
     */
    private View rootView;
    RecyclerView recyclerView;
    AdapterSectionRecycler adapterRecycler;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Employee record taken from the parent activity in onCreateView. Its Emp_ID, Cmp_ID and
     * Dept_ID are sent as the GetNotification request parameters.
     */
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;

    /**
     * Filled in onCreate from the keys set by newInstance. Stays null when the fragment is created
     * without arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Created in onCreateView. It is used to store and read "finalData", for the JSON helpers and
     * to unwrap XML responses, and getStoredData in onResume relies on it already being set.
     */
    GeneralFunctions generalFunc;
    private TextView txtvwNoData;
    /**
     * Data of the logged-in user, read again in each initView. Its Emp_ID and Cmp_ID identify who
     * sends the reactions to AddLike.
     */
    private LoginResp.DataBean loDataBean;

    private ProgressBar eventProgress;
    private ProgressBar likeUnlikeProbar;

    public FragmentEventsCelebration() {
        // Required empty public constructor
    }

    /**
     * In-memory reactions waiting to be sent. Each entry maps NEmpID, ReminderType, Flag ("1"
     * liked, "0" unliked) and ForDate. After a click there is at most one entry per NEmpID and
     * ReminderType pair, because clickLikeUnLike removes older matches before adding.
     */
    private ArrayList<HashMap<String, String>> likeUnLikeArrList = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();

    /**
     * Builds the fragment with its two string arguments stored in a Bundle, so they survive the
     * system recreating the fragment.
     */
    public static FragmentEventsCelebration newInstance(String param1, String param2) {
        FragmentEventsCelebration fragment = new FragmentEventsCelebration();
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
    }

    /**
     * Inflates the layout, takes the employee data from the parent activity, creates the helper
     * and sets the toolbar title. No data is fetched here, because loading happens in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_eventscelebration, container, false);
        // Read once per view creation. getParams dereferences it when Volley sends the request, so
        // it has to be non-null by then.
        employeeDetailResponseModel = getParentActivity().getEmployeeData();
        generalFunc = new GeneralFunctions(getContext());

        getParentActivity().setToolBar(getResources().getString(R.string.menu_events));


        return rootView;
    }

    /**
     * Each time the fragment becomes visible, the pending-change flag is reset, stored reactions
     * are reloaded and the list is fetched again. This lets the screen pick up changes made while
     * the detail activity was open.
     */
    @Override
    public void onResume() {
        super.onResume();

        likeUnlikeChanges = "false";

        // Reloads reactions saved under "finalData" by earlier clicks. likeUnLikeArrList is cleared
        // before the entries are loaded, and is also emptied after a successful fetch.
        getStoredData();

        initView();
    }

    /**
     * onStart runs before onResume, so coming back from the detail screen clears isMoveNextPage
     * and a later onStop may send reactions again.
     */
    @Override
    public void onStart() {
        super.onStart();

        isMoveNextPage = false;
    }

    /**
     * Rebuilds likeUnLikeArrList from the JSON array stored under "finalData". Nothing is loaded
     * when the stored value or its parsed array is null. Each array object becomes a map of four
     * strings, each built by prefixing "" to the value getJsonValue returns.
     */
    private void getStoredData() {
        // Clearing first keeps the same stored entries from being added twice when onResume runs
        // again.
        likeUnLikeArrList.clear();
        if (generalFunc.retriveValue("finalData") != null) {
            String finalData = generalFunc.retriveValue("finalData");
            if (generalFunc.getJsonArray(finalData) != null) {
                JSONArray jsonArray = generalFunc.getJsonArray(finalData);
                Log.d("jsonArrayget", "" + jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = generalFunc.getJsonObject(jsonArray, i);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("NEmpID", "" + generalFunc.getJsonValue(jsonObject, "NEmpID"));
                    hashMap.put("ReminderType", "" + generalFunc.getJsonValue(jsonObject, "ReminderType"));
                    hashMap.put("Flag", "" + generalFunc.getJsonValue(jsonObject, "Flag"));
                    hashMap.put("ForDate", "" + generalFunc.getJsonValue(jsonObject, "ForDate"));

                    likeUnLikeArrList.add(hashMap);
                }
            }
        }

    }

    /**
     * Binds the views, sets a vertical LinearLayoutManager and starts the fetch when a connection
     * is present. Without a connection it shows a no-internet alert and leaves the list as it is.
     */
    private void initView() {
        // Read each time the view is set up. likeUnLikeProcess reads it inside getParams, which
        // Volley calls when the request goes out.
        loDataBean = getUSerData();
        eventProgress = rootView.findViewById(R.id.eventProgress);


        recyclerView = rootView.findViewById(R.id.recycler_view_events);
        txtvwNoData = rootView.findViewById(R.id.textViewNodata);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getParentActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The permitAll policy lifts the StrictMode thread checks on the main thread. Both the
        // connection check and the fetch run only inside this version condition.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if (InternetUtils.isInternetIsConnected(getActivity())) {
                getGalleryDetails();
            } else {
                AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }
    }

    /**
     * Posts to MAINURL plus AppConstant.URL plus "/GetNotification" and, on success, builds six
     * groups keyed by the Groupby text. A group becomes a SectionHeader only when it has children.
     * For example, a response with two "Todays Birthday" items and one "Upcoming Work Anniversary"
     * item gives two sections: birthdays with two children and type 1, then upcoming work
     * anniversaries with one child and type 2.
     */
    private void getGalleryDetails() {
        // One request queue is created once and reused by every call.
        RequestQueue queue = getQueue(getActContext());
        // Hidden again by the success branches, the JSON error branch and the error listener.
        eventProgress.setVisibility(View.VISIBLE);
        // The base address is read from preferences under MAINURL on every call, so a changed
        // value takes effect on the next fetch.
        String webUrl = Pref.getString(getContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetNotification";
        Log.d("getinfoourl", "" + webUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, webUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("getgallaryres", response);
                Log.d("TAG", " Events Result: " + response);
                // The body is passed through getStrObjectFromXML and the returned text is parsed
                // as JSON. Text that is not valid JSON goes to the JSONException branch, which
                // hides the progress bar and shows the message.
                String responseNew = generalFunc.getStrObjectFromXML(response);
                try {
                    JSONObject jsonObject = new JSONObject(responseNew);
                    // getBoolean throws JSONException when "status" is absent or not a boolean, so
                    // such a response also ends in the error message rather than the no-data text.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        Gson gson = new GsonBuilder().create();
                        BirthdayResponseModel birthdayResponseModel = gson.fromJson(responseNew, BirthdayResponseModel.class);
                        // Status is checked a second time on the Gson model. A false value shows
                        // the no-data text and keeps whatever adapter was already set.
                        if (birthdayResponseModel.isStatus()) {
                            txtvwNoData.setVisibility(View.GONE);
                            // A holds today's birthdays, B today's work anniversaries, C today's
                            // marriage anniversaries, D upcoming birthdays, E upcoming work
                            // anniversaries and F upcoming marriage anniversaries. The section
                            // order below follows A to F, not the order of the checks in the loop.
                            List<SectionHeader.Child> birthdayListA = new ArrayList<>();
                            List<SectionHeader.Child> birthdayListB = new ArrayList<>();
                            List<SectionHeader.Child> birthdayListC = new ArrayList<>();
                            List<SectionHeader.Child> birthdayListD = new ArrayList<>();
                            List<SectionHeader.Child> birthdayListE = new ArrayList<>();
                            List<SectionHeader.Child> birthdayListF = new ArrayList<>();
                            // Each item is matched case-insensitively against the six Groupby
                            // texts. An item whose text matches none of them is left out of every
                            // section.
                            for (int i = 0; i < birthdayResponseModel.getData().size(); i++) {


                                // Every matched item copies the same fields into a new Child. The
                                // six branches differ only in which list they add to.
                                if (birthdayResponseModel.getData().get(i).getGroupby().equalsIgnoreCase("Todays Work Anniversary")) {
                                    SectionHeader.Child child = new SectionHeader.Child();
                                    child.setEmp_ID(birthdayResponseModel.getData().get(i).getEmp_ID());
                                    child.setCmp_ID(birthdayResponseModel.getData().get(i).getCmp_ID());
                                    child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                    child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                    child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                    child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                    child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                    child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                    child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                    child.setCommentCount("" + birthdayResponseModel.getData().get(i).getCommentCount());
                                    child.setLikeCount("" + birthdayResponseModel.getData().get(i).getLikeCount());
                                    child.setLike_Flag("" + birthdayResponseModel.getData().get(i).getLike_Flag());
                                    child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                    child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());

                                    // Liked only when Like_Flag equals "1", ignoring case. Any
                                    // other value, including "0" or an empty string, gives false.
                                    // The counts and the flag are also kept as strings for the
                                    // adapter.
                                    if (!birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("") &&
                                            birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("1")) {
                                        child.setLiked(true);
                                    } else {
                                        child.setLiked(false);
                                    }
                                    birthdayListB.add(child);

                                }

                                // This is a separate if, not part of the chain below, so a "Todays
                                // Birthday" item still passes through the later checks, none of
                                // which it matches.
                                if (birthdayResponseModel.getData().get(i).getGroupby().equalsIgnoreCase("Todays Birthday")) {
                                    SectionHeader.Child child = new SectionHeader.Child();
                                    child.setEmp_ID(birthdayResponseModel.getData().get(i).getEmp_ID());
                                    child.setCmp_ID(birthdayResponseModel.getData().get(i).getCmp_ID());
                                    child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                    child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                    child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                    child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                    child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                    child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                    child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                    child.setCommentCount("" + birthdayResponseModel.getData().get(i).getCommentCount());
                                    child.setLikeCount("" + birthdayResponseModel.getData().get(i).getLikeCount());
                                    child.setLike_Flag("" + birthdayResponseModel.getData().get(i).getLike_Flag());
                                    child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                    child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());

                                    if (!birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("") &&
                                            birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("1")) {
                                        child.setLiked(true);
                                    } else {
                                        child.setLiked(false);
                                    }
                                    birthdayListA.add(child);
                                }

                                // Starts the if/else chain for the other four Groupby texts, so at
                                // most one branch of this chain runs for an item.
                                if (birthdayResponseModel.getData().get(i).getGroupby().equalsIgnoreCase("Todays Marriage Anniversary")) {
                                    SectionHeader.Child child = new SectionHeader.Child();
                                    child.setEmp_ID(birthdayResponseModel.getData().get(i).getEmp_ID());
                                    child.setCmp_ID(birthdayResponseModel.getData().get(i).getCmp_ID());
                                    child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                    child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                    child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                    child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                    child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                    child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                    child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                    child.setCommentCount("" + birthdayResponseModel.getData().get(i).getCommentCount());
                                    child.setLikeCount("" + birthdayResponseModel.getData().get(i).getLikeCount());
                                    child.setLike_Flag("" + birthdayResponseModel.getData().get(i).getLike_Flag());
                                    child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                    child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());

                                    if (!birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("") &&
                                            birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("1")) {
                                        child.setLiked(true);
                                    } else {
                                        child.setLiked(false);
                                    }
                                    birthdayListC.add(child);
                                } else if (birthdayResponseModel.getData().get(i).getGroupby().equalsIgnoreCase("Upcoming Birthday")) {
                                    SectionHeader.Child child = new SectionHeader.Child();
                                    child.setEmp_ID(birthdayResponseModel.getData().get(i).getEmp_ID());
                                    child.setCmp_ID(birthdayResponseModel.getData().get(i).getCmp_ID());
                                    child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                    child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                    child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                    child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                    child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                    child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                    child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                    child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                    child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());
                                    child.setLikeCount("" + birthdayResponseModel.getData().get(i).getLikeCount());
                                    child.setCommentCount("" + birthdayResponseModel.getData().get(i).getCommentCount());
                                    child.setLike_Flag("" + birthdayResponseModel.getData().get(i).getLike_Flag());

                                    if (!birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("") &&
                                            birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("1")) {
                                        child.setLiked(true);
                                    } else {
                                        child.setLiked(false);
                                    }
                                    birthdayListD.add(child);
                                } else if (birthdayResponseModel.getData().get(i).getGroupby().equalsIgnoreCase("Upcoming Marriage Anniversary")) {
                                    SectionHeader.Child child = new SectionHeader.Child();
                                    child.setEmp_ID(birthdayResponseModel.getData().get(i).getEmp_ID());
                                    child.setCmp_ID(birthdayResponseModel.getData().get(i).getCmp_ID());
                                    child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                    child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                    child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                    child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                    child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                    child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                    child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                    child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                    child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());
                                    child.setLikeCount("" + birthdayResponseModel.getData().get(i).getLikeCount());
                                    child.setCommentCount("" + birthdayResponseModel.getData().get(i).getCommentCount());
                                    child.setLike_Flag("" + birthdayResponseModel.getData().get(i).getLike_Flag());

                                    if (!birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("") &&
                                            birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("1")) {
                                        child.setLiked(true);
                                    } else {
                                        child.setLiked(false);
                                    }
                                    birthdayListF.add(child);
                                } else if (birthdayResponseModel.getData().get(i).getGroupby().equalsIgnoreCase("Upcoming Work Anniversary")) {
                                    SectionHeader.Child child = new SectionHeader.Child();
                                    child.setEmp_ID(birthdayResponseModel.getData().get(i).getEmp_ID());
                                    child.setCmp_ID(birthdayResponseModel.getData().get(i).getCmp_ID());
                                    child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                    child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                    child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                    child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                    child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                    child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                    child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                    child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                    child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());
                                    child.setLikeCount("" + birthdayResponseModel.getData().get(i).getLikeCount());
                                    child.setCommentCount("" + birthdayResponseModel.getData().get(i).getCommentCount());
                                    child.setLike_Flag("" + birthdayResponseModel.getData().get(i).getLike_Flag());

                                    if (!birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("") &&
                                            birthdayResponseModel.getData().get(i).getLike_Flag().equalsIgnoreCase("1")) {
                                        child.setLiked(true);
                                    } else {
                                        child.setLiked(false);
                                    }
                                    birthdayListE.add(child);
                                }
                                // The section list is rebuilt on every pass from the groups filled
                                // so far, so after the final item it holds every non-empty group.
                                // With an empty data list the loop never runs, and sectionHeaders
                                // keeps the value from the previous fetch, or null before any
                                // fetch has set it.
                                sectionHeaders = new ArrayList<>();
                                for (int j = 0; j < birthdayListC.size(); j++) {
                                }
                                for (int j = 0; j < birthdayListD.size(); j++) {
                                }

                                // The third constructor argument is 1 for today's sections and 2
                                // for upcoming ones. AdapterSectionRecycler receives it with each
                                // header.
                                if (birthdayListA.size() > 0) {
                                    sectionHeaders.add(new SectionHeader(birthdayListA, "Todays Birthday",1));
                                }

                                if (birthdayListB.size() > 0) {
                                    sectionHeaders.add(new SectionHeader(birthdayListB, "Todays Work Anniversary",1));
                                }

                                if (birthdayListC.size() > 0) {
                                    sectionHeaders.add(new SectionHeader(birthdayListC, "Todays Marriage Anniversary",1));
                                }
                                if (birthdayListD.size() > 0) {
                                    sectionHeaders.add(new SectionHeader(birthdayListD, "Upcoming Birthday",2));
                                }
                                if (birthdayListE.size() > 0) {
                                    sectionHeaders.add(new SectionHeader(birthdayListE, "Upcoming Work Anniversary",2));
                                }
                                if (birthdayListF.size() > 0) {
                                    sectionHeaders.add(new SectionHeader(birthdayListF, "Upcoming Marriage Anniversary",2));
                                }

                            }

                            // A new adapter replaces the old one on every successful fetch, so
                            // positions passed to clickLikeUnLike refer to the sectionHeaders list
                            // built here.
                            adapterRecycler = new AdapterSectionRecycler(getParentActivity(), sectionHeaders);
                            recyclerView.setAdapter(adapterRecycler);

                            // Once the server data is shown, the stored reactions and the
                            // in-memory list are both emptied, and the fetched Like_Flag values
                            // become the starting state. likeUnLikeProcess then has no strDetails
                            // to send until a new tap stores "finalData" again.
                            generalFunc.removeData("finalData");

                            if (likeUnLikeArrList.size() > 0) {
                                likeUnLikeArrList.clear();
                            }

                            // Taps on the new adapter are delivered to clickLikeUnLike through
                            // this registration, which is repeated for every adapter created.
                            adapterRecycler.clickLikeUnLike(FragmentEventsCelebration.this);
                        } else {
                            // Reached when the model's status is false. The progress bar is still
                            // hidden just after this block.
                            txtvwNoData.setVisibility(View.VISIBLE);
                        }
                        eventProgress.setVisibility(View.GONE);
                    } else {
                        txtvwNoData.setVisibility(View.VISIBLE);
                        eventProgress.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    eventProgress.setVisibility(View.GONE);
                    AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // A network or server error only logs and hides the progress bar. The list and the
            // no-data text keep their previous state.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                eventProgress.setVisibility(View.GONE);
            }
        }) {
            // Form fields for the POST. GalleryType is always "0" and strType always "B", and the
            // three IDs come from the employee record taken in onCreateView.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("EmpID", "" + employeeDetailResponseModel.getEmp_ID());
                params.put("CmpID", "" + employeeDetailResponseModel.getCmp_ID());
                params.put("DeptID", "" + employeeDetailResponseModel.getDept_ID());
                params.put("GalleryType", "0");
                params.put("strType", "B");

                Log.d("paramget", "" + params);

                return params;
            }
        };
        stringRequest.setShouldCache(true);
        // 60000 ms initial timeout, one retry and a backoff multiplier of 1. On a retry Volley
        // adds the timeout times the multiplier, so the second attempt waits up to 120000 ms, and
        // the error listener may run only after about three minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        queue.add(stringRequest);
    }

    /**
     * Returns the hosting activity, which is null once the fragment is detached. getQueue and
     * likeUnLikeProcess call methods on the result.
     */
    public Context getActContext() {
        return getActivity();
    }

    /**
     * One Volley queue for the whole process. It is shared by the GetNotification and AddLike
     * requests of every instance of this fragment.
     */
    private static RequestQueue sQueue;

    /**
     * Creates the queue lazily from the application context, so the queue does not keep the first
     * caller's activity. Later calls ignore their context argument.
     */
    private static RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    /**
     * Text flag set to "true" by a like or unlike tap and reset to "false" in onResume. onStop
     * sends reactions only when it is "true".
     */
    private String likeUnlikeChanges = "false";
    /**
     * True while the detail activity is being opened, so the onStop that follows skips sending
     * reactions. onStart clears it.
     */
    private boolean isMoveNextPage = false;

    /**
     * Handles a tap on the child at clickedPos in section groupPos. "true" or "false" records a
     * like or unlike and stores all pending reactions, while "detail" and "MoveCmtPage" open
     * EventDetailActivity with the same bundle. Taps on items grouped as "Upcoming Birthday" or
     * "Upcoming Marriage Anniversary" are ignored, but "Upcoming Work Anniversary" and today's
     * items are handled.
     */
    @Override
    public void clickLikeUnLike(int groupPos, int clickedPos, String clickedValue) {
        if (!sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getGroupby().equalsIgnoreCase("Upcoming Birthday") &&
                !sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getGroupby().equalsIgnoreCase("Upcoming Marriage Anniversary")) {
            if (clickedValue != null && (clickedValue.equalsIgnoreCase("true") || clickedValue.equalsIgnoreCase("false"))) {
                Log.d("actionget", "" + clickedValue);
                // Marks that reactions changed since the last resume, so onStop will post them.
                likeUnlikeChanges = "true";

                Boolean actValue = false;

                if (clickedValue.equalsIgnoreCase("true")) {
                    actValue = true;
                }

                // The tapped child's employee ID, Groupby text and date become the NEmpID,
                // ReminderType and ForDate of the new entry.
                String empID = sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getEmp_ID();
                String getgroupby = sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getGroupby();
                String getDate = sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDate();

                Log.d("newlist", "" + likeUnLikeArrList);

                // Entries for the clicked employee and event are removed before the new entry is
                // added. The match uses NEmpID and ReminderType, without comparing ForDate.
                if (likeUnLikeArrList.size() >= 1) {
                    Log.d("actiongetsize", "" + likeUnLikeArrList.size());
                    // Walks from the end so removing an index does not shift entries still to be
                    // checked. Example: a like then an unlike on employee 12's "Todays Birthday"
                    // leaves one entry with Flag "0", not two.
                    for (int i = likeUnLikeArrList.size() - 1; i >= 0; i--) {
                        if (likeUnLikeArrList.get(i).get("NEmpID").equalsIgnoreCase(empID)
                                && likeUnLikeArrList.get(i).get("ReminderType").equalsIgnoreCase("" + getgroupby)) {
                            likeUnLikeArrList.remove(i);
                        }
                    }
                }

                // Flag is "1" for a like and "0" for an unlike, the same text getStoredData reads
                // back after a resume.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("NEmpID", "" + empID);
                hashMap.put("ReminderType", "" + getgroupby);
                hashMap.put("ForDate", "" + getDate);
                if (clickedValue.equalsIgnoreCase("true")) {
                    hashMap.put("Flag", "1");
                } else {
                    hashMap.put("Flag", "0");
                }

                likeUnLikeArrList.add(hashMap);
                Log.d("actiongetcallfinal", "" + likeUnLikeArrList);
                // Holds the same map objects as likeUnLikeArrList, in the same order.
                ArrayList<HashMap<String, String>> finalArrList = new ArrayList<>();
                for (int i = 0; i < likeUnLikeArrList.size(); i++) {
                    finalArrList.add(likeUnLikeArrList.get(i));
                }
                Log.d("getidss", "" + finalArrList);

                // Each pending entry is written as a JSON object with the four keys. An entry that
                // throws while being written is skipped, and the rest are still stored.
                try {
                    JSONArray finalGetList = new JSONArray();
                    for (int i = 0; i < finalArrList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("NEmpID", finalArrList.get(i).get("NEmpID"));
                            jsonObject.put("ReminderType", finalArrList.get(i).get("ReminderType"));
                            jsonObject.put("Flag", finalArrList.get(i).get("Flag"));
                            // Slashes in the date become hyphens only in the stored JSON. The
                            // in-memory entry keeps the original text.
                            jsonObject.put("ForDate", finalArrList.get(i).get("ForDate").replace("/", "-"));
                            finalGetList.put(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    Log.d("finalList", "" + finalGetList.toString());
                    // The whole array replaces "finalData" on each tap, so the stored value holds
                    // every pending entry, not just the latest.
                    generalFunc.storeData("finalData", finalGetList.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (clickedValue.equalsIgnoreCase("detail")) {
                // Passes the tapped child's details, its liked state and the current
                // likeUnlikeChanges text to the detail screen.
                Bundle bundle = new Bundle();
                bundle.putString("EmpId", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getEmp_ID());
                bundle.putString("Cmp_ID", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getCmp_ID());
                bundle.putString("userName", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getEmpName());
                bundle.putString("department", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDept_Name());
                bundle.putString("userImage", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDocPath());
                bundle.putString("branchName", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getBranch_Name());
                bundle.putString("designation", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDesig_Name());
                bundle.putString("date", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDate());
                bundle.putString("groupBy", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getGroupby());
                bundle.putBoolean("isLiked", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).isLiked());
                bundle.putString("likeUnlikeChanges", likeUnlikeChanges);
                // Set before the activity starts, so the onStop caused by leaving this screen
                // skips the AddLike post.
                isMoveNextPage = true;

                new StartActProcess(getActContext()).startActWithData(EventDetailActivity.class, bundle);

            } else if (clickedValue.equalsIgnoreCase("MoveCmtPage")) {

                // Builds the same bundle as the "detail" branch, and both branches open
                // EventDetailActivity.
                Bundle bundle = new Bundle();
                bundle.putString("EmpId", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getEmp_ID());
                bundle.putString("Cmp_ID", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getCmp_ID());
                bundle.putString("userName", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getEmpName());
                bundle.putString("department", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDept_Name());
                bundle.putString("userImage", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDocPath());
                bundle.putString("branchName", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getBranch_Name());
                bundle.putString("designation", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDesig_Name());
                bundle.putString("date", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getDate());
                bundle.putString("groupBy", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).getGroupby());
                bundle.putBoolean("isLiked", sectionHeaders.get(groupPos).getChildItems().get(clickedPos).isLiked());
                bundle.putString("likeUnlikeChanges", likeUnlikeChanges);
                isMoveNextPage = true;

                new StartActProcess(getActContext()).startActWithData(EventDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Sections shown by the current adapter. Each successful response replaces it, and
     * clickLikeUnLike indexes it with groupPos and clickedPos.
     */
    List<SectionHeader> sectionHeaders;

    /**
     * SOAP form of the GetNotification call, run as an AsyncTask. onPreExecute builds the request
     * on the main thread, doInBackground sends it, and onPostExecute parses the JSON reply into
     * "Today's Events" (type 1) and "Upcoming Events" (type 2).
     */
    class GETGalleryDetailAPI extends AsyncTask<String, String, String> {
        /**
         * Built in onPreExecute and read in doInBackground. It stays null if building it throws.
         */
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getActivity(), "", "");
            try {
                // The SOAP action passed to remotereq in doInBackground is this namespace followed
                // by this method name.
                request = new SoapObject("http://tempuri.org/", "GetNotification");
                PropertyInfo empID = new PropertyInfo();
                empID.setName("EmpID");
                empID.setValue(employeeDetailResponseModel.getEmp_ID());
                empID.setType(String.class);
                request.addProperty(empID);

                PropertyInfo centerID = new PropertyInfo();
                centerID.setName("CmpID");
                centerID.setValue(employeeDetailResponseModel.getCmp_ID());
                centerID.setType(String.class);
                request.addProperty(centerID);

                PropertyInfo branchCode = new PropertyInfo();
                branchCode.setName("DeptID");
                branchCode.setValue(employeeDetailResponseModel.getDept_ID());
                branchCode.setType(String.class);
                request.addProperty(branchCode);

                // GalleryType is sent here as an Integer 0, while the Volley request sends it as
                // the string "0".
                PropertyInfo galleryType = new PropertyInfo();
                galleryType.setName("GalleryType");
                galleryType.setValue(0);
                galleryType.setType(Integer.class);
                request.addProperty(galleryType);

                PropertyInfo strType = new PropertyInfo();
                strType.setName("strType");
                strType.setValue("B");
                strType.setType(String.class);
                request.addProperty(strType);

                Log.i("Events REquest params:", "" + request.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // Starts as an empty string, so a failed SOAP call returns "" and the JSONObject
            // constructor in onPostExecute throws, which shows the JSON error message.
            String mResponse = "";
            SoapRequest soapRequest = new SoapRequest();
            try {
                mResponse = soapRequest.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetNotification");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mResponse;
        }

        /**
         * Dismisses the progress dialog first, then groups items by whether Groupby starts with
         * "Todays", a case-sensitive check. Everything else goes to the upcoming list, so "Todays
         * Birthday" lands in Today's Events while "todays birthday" and "Upcoming Birthday" land
         * in Upcoming Events.
         */
        @Override
        protected void onPostExecute(String mResponse) {
            super.onPostExecute(mResponse);
            dismissProgressDialog();
            Log.d("TAG", " Events Result: " + mResponse);
            try {
                JSONObject jsonObject = new JSONObject(mResponse);
                boolean status = jsonObject.getBoolean("status");

                if (status) {
                    Gson gson = new GsonBuilder().create();
                    BirthdayResponseModel birthdayResponseModel = gson.fromJson(mResponse, BirthdayResponseModel.class);
                    if (birthdayResponseModel.isStatus()) {
                        txtvwNoData.setVisibility(View.GONE);
                        List<SectionHeader.Child> birthdayList = new ArrayList<>();
                        List<SectionHeader.Child> anniversaryList = new ArrayList<>();
                        for (int i = 0; i < birthdayResponseModel.getData().size(); i++) {

                            if (birthdayResponseModel.getData().get(i).getGroupby().startsWith("Todays")) {

                                SectionHeader.Child child = new SectionHeader.Child();
                                child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());

                                // mark as liked when the employee is in the locally stored reactions
                                if (likeUnLikeArrList.size() > 0) {
                                    for (int j = 0; j < likeUnLikeArrList.size(); j++) {
                                        // A child is marked liked when its employee ID matches any
                                        // stored NEmpID, whatever the ReminderType or Flag, so an
                                        // entry with Flag "0" also marks it liked.
                                        if (birthdayResponseModel.getData().get(i).getEmp_ID().equalsIgnoreCase(likeUnLikeArrList.get(j).get("NEmpID"))) {
                                            child.setLiked(true);
                                            Log.d("likevalue", birthdayResponseModel.getData().get(i).getEmpName() + " = " + likeUnLikeArrList.get(j));
                                        }
                                    }
                                }

                                birthdayList.add(child);
                            } else {
                                SectionHeader.Child child = new SectionHeader.Child();
                                child.setBranch_Code(birthdayResponseModel.getData().get(i).getBranch_Code());
                                child.setBranch_Name(birthdayResponseModel.getData().get(i).getBranch_Name());
                                child.setDate(birthdayResponseModel.getData().get(i).getDate());
                                child.setDept_Name(birthdayResponseModel.getData().get(i).getDept_Name());
                                child.setDesig_Name(birthdayResponseModel.getData().get(i).getDesig_Name());
                                child.setDocPath(birthdayResponseModel.getData().get(i).getDocPath());
                                child.setEmpName(birthdayResponseModel.getData().get(i).getEmpName());
                                child.setGroupby(birthdayResponseModel.getData().get(i).getGroupby());
                                child.setImage_Name(birthdayResponseModel.getData().get(i).getImage_Name());
                                // Only upcoming children get Like_Flag here. Today's children are
                                // built without setting it.
                                child.setLike_Flag(birthdayResponseModel.getData().get(i).getLike_Flag());


                                // mark as liked when the employee is in the locally stored reactions
                                for (int j = 0; j < likeUnLikeArrList.size(); j++) {
                                    if (birthdayResponseModel.getData().get(i).getEmp_ID().equalsIgnoreCase(likeUnLikeArrList.get(j).get("NEmpID"))) {
                                        child.setLiked(true);
                                        Log.d("likevalue", birthdayResponseModel.getData().get(i).getEmpName() + " = " + likeUnLikeArrList.get(j));
                                    }
                                }


                                anniversaryList.add(child);

                            }

                            // As in the Volley path, the section list is rebuilt after each item
                            // and ends with only the non-empty groups.
                            sectionHeaders = new ArrayList<>();
                            if (birthdayList.size() > 0) {
                                sectionHeaders.add(new SectionHeader(birthdayList, "Today's Events",1));
                            }

                            if (anniversaryList.size() > 0) {
                                sectionHeaders.add(new SectionHeader(anniversaryList, "Upcoming Events",2));
                            }


                        }
                        // Runs after the loop but inside the status check. With an empty data
                        // list, sectionHeaders keeps its previous value.
                        adapterRecycler = new AdapterSectionRecycler(getParentActivity(), sectionHeaders);
                        recyclerView.setAdapter(adapterRecycler);
                        adapterRecycler.clickLikeUnLike(FragmentEventsCelebration.this);
                    } else {
                        txtvwNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtvwNoData.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("methodss", "destroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("methodss", "pause");
    }

    /**
     * Sends pending reactions when the user leaves this screen other than through the detail
     * screen. Any exception raised while doing so is caught and dropped, so the stop completes
     * normally.
     */
    @Override
    public void onStop() {
        super.onStop();

        try {
            Log.d("methodss", "stop " + likeUnlikeChanges);
            // The send requires likeUnlikeChanges to equal "true" ignoring case, and
            // isMoveNextPage to be false.
            if (!likeUnlikeChanges.equalsIgnoreCase("") && likeUnlikeChanges.equalsIgnoreCase("true")) {
                if (!isMoveNextPage) {
                    likeUnLikeProcess();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Posts the logged-in user's EmpID and CmpID to MAINURL plus AppConstant.URL plus "/AddLike",
     * adding the stored JSON array as strDetails when "finalData" is set and non-empty. The
     * outcome is reported only through toasts. Neither the stored data nor likeUnLikeArrList is
     * changed here, so the same reactions stay pending until a fetch clears them.
     */
    public void likeUnLikeProcess() {

        RequestQueue queue = getQueue(getActContext());
        // The application context is taken before sending so the response toasts can use it after
        // the fragment has stopped, instead of the fragment's own context.
        final Context appContext = getActContext().getApplicationContext();
        Log.d("apisCalll", "likeunlikecall");
        Toast.makeText(getContext(), "Saving your reactions...", Toast.LENGTH_SHORT).show();
        String webUrl = Pref.getString(getActContext(), PrefKey.MAINURL) + AppConstant.URL + "/AddLike";
        Log.d("webUrlcall", "" + webUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, webUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                String responseNew = generalFunc.getStrObjectFromXML(response);
                // An empty unwrapped response is ignored, with no toast.
                if (!responseNew.equalsIgnoreCase("")) {
                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));
                    try {
                        JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("responsegelike", jsonObject.toString());
                        String status = generalFunc.getJsonValue(jsonObject, "status");
                        String msg = generalFunc.getJsonValue(jsonObject, "msg");

                        // status is read as text through getJsonValue and compared with "true"
                        // ignoring case. A null or any other value shows the failure toast.
                        if (status != null && status.equalsIgnoreCase("true")) {
                            Toast.makeText(appContext, "Updated your reactions.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, "Your Likes are Not saved. some issue occure.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The error box uses getParentActivity, unlike the toasts, which use the
                        // saved application context.
                        AlertUtils.messageBox(getParentActivity(), "", e.getMessage());
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("EmpID", "" + loDataBean.getEmp_ID());
                params.put("CmpID", "" + loDataBean.getCmp_ID());
                // Without stored data the request still goes out, carrying only EmpID and CmpID.
                if (generalFunc.retriveValue("finalData") != null && !generalFunc.retriveValue("finalData").equalsIgnoreCase("")) {
                    params.put("strDetails", "" + generalFunc.retriveValue("finalData"));
                }

                Log.d("paramslike", "" + params);

                return params;
            }
        };
        stringRequest.setShouldCache(true);
        // Same timeout, retry count and backoff as the GetNotification request, so an unanswered
        // post can also take about three minutes to fail.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        queue.add(stringRequest);
    }
}
