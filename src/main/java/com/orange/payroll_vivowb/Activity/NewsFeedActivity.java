/*
 * Lists news items for the logged-in employee, split into organisation-wide and personal entries.
 * onCreate starts a load for the organization category and then binds NewsFeedAdapter to the
 * shared newsFeedArrayList. getNews posts the company and employee IDs, parses the unwrapped JSON
 * by hand into NewsFeed objects, keeps only those whose Is_Member_Flag matches the category, and
 * notifies the adapter. Tapping an option reloads with its category and recolours both
 * labels. An empty reply, a false status or a network error shows the no-data label in place of
 * the list.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import com.orange.payroll_vivowb.Adapter.NewsFeedAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.NewsFeed;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsFeedActivity extends BaseActivity {


    /**
     * Shared with the adapter. getNews clears it at the start of every load and the response
     * listener appends to it, so the adapter must keep this same instance.
     */
    ArrayList<NewsFeed> newsFeedArrayList = new ArrayList<>();
    NewsFeedAdapter newsFeedAdapter;
    RecyclerView newsFeedRecycView;
    GeneralFunctions generalFunc;
    TextView selfOption,organizationOption,nodataTxtView;
    /**
     * Login data that provides CmpId and EmpId for the request.
     */
    LoginResp.DataBean loginResponse;
    private RequestQueue newsRequestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed);
        setToolBar("News Feed");

        generalFunc = new GeneralFunctions(getActContext());
        loginResponse = getUSerData();
        nodataTxtView=findViewById(R.id.nodataTxtView);
        selfOption=findViewById(R.id.selfOption);
        organizationOption=findViewById(R.id.organizationOption);
        selfOption.setOnClickListener(new setOnClickLis());
        organizationOption.setOnClickListener(new setOnClickLis());

        newsFeedRecycView = findViewById(R.id.newsFeedRecycView);
        // This runs before the adapter exists. That works because Volley delivers replies on the
        // main thread, so the listener cannot run until onCreate has returned and newsFeedAdapter
        // is set.
        getNews("organization");
        newsFeedAdapter = new NewsFeedAdapter(newsFeedArrayList,getActContext());
        newsFeedRecycView.setAdapter(newsFeedAdapter);
        newsFeedRecycView.setLayoutManager(new LinearLayoutManager(getActContext()));
        // The organization label, whose list loads first, starts highlighted in green with white text.
        organizationOption.setBackgroundColor(getActContext().getResources().getColor(R.color.green_400));
        organizationOption.setTextColor(getActContext().getResources().getColor(R.color.white));
    }


    /**
     * Loads all news and filters it by catagory. "organization" keeps items whose Is_Member_Flag
     * is "0", and any other value keeps those with "1". The list is cleared before the request
     * goes out, and every call reuses one Volley queue, cancelling the previous load.
     */
    private void getNews(final String catagory) {
        newsFeedArrayList.clear();
        if (newsFeedAdapter != null) {
            newsFeedAdapter.notifyDataSetChanged();
        }
        RequestQueue requestQueue;
        if (newsRequestQueue == null) {
            newsRequestQueue = Volley.newRequestQueue(getActContext());
        }
        requestQueue = newsRequestQueue;

        String URL = Pref.getString(getActContext(), PrefKey.MAINURL)+ AppConstant.URL+"/GetNewsFeedDetail";
        Log.d("webUrlcall",""+URL);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Response", response);


                        JSONObject generalJsonObj = null;
                        // An empty unwrapped string means there is no usable payload, so the code
                        // goes straight to the no-data state.
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {


                            Log.d("responsegetnews", generalFunc.getStrObjectFromXML(response));

                            generalJsonObj = generalFunc.getJsonObject(generalFunc.getStrObjectFromXML(response));
                            String status = generalFunc.getJsonValue(generalJsonObj, "status");
                            String msg = generalFunc.getJsonValue(generalJsonObj, "msg");

                            // status is compared as text, case-insensitively, after a null check.
                            if(status!=null&&status.equalsIgnoreCase("true")){

                                JSONArray dataArr = generalFunc.getJsonArray("data", generalJsonObj);
                                if(dataArr!=null&&dataArr.length()>0) {
                                    for (int i = 0; i < dataArr.length(); i++) {
                                        // The list is made visible on every pass, so a non-empty
                                        // array always shows it, whichever items the filter keeps.
                                        newsFeedRecycView.setVisibility(View.VISIBLE);
                                        nodataTxtView.setVisibility(View.GONE);

                                        JSONObject instanceDataObj = generalFunc.getJsonObject(dataArr, i);
                                        NewsFeed newsFeed = new NewsFeed();
                                        newsFeed.setNews_Title(generalFunc.getJsonValue(instanceDataObj,"News_Title"));
                                        newsFeed.setNews_Description(generalFunc.getJsonValue(instanceDataObj,"News_Description"));
                                        newsFeed.setHours(generalFunc.getJsonValue(instanceDataObj,"Hours"));
                                        newsFeed.setMinutes(generalFunc.getJsonValue(instanceDataObj,"Minutes"));
                                        newsFeed.setIs_PopUp(generalFunc.getJsonValue(instanceDataObj,"Is_PopUp"));
                                        newsFeed.setIs_Thought(generalFunc.getJsonValue(instanceDataObj,"Is_Thought"));
                                        newsFeed.setLogin_Notification(generalFunc.getJsonValue(instanceDataObj,"Login_Notification"));
                                        newsFeed.setElapsedTime(generalFunc.getJsonValue(instanceDataObj,"ElapsedTime"));
                                        newsFeed.setNews_Announcer(generalFunc.getJsonValue(instanceDataObj,"News_Announcer"));
                                        newsFeed.setIs_Member_Flag(generalFunc.getJsonValue(instanceDataObj,"Is_Member_Flag"));

                                        // With catagory "self", an item whose flag is "1" is kept
                                        // and one whose flag is "0" is dropped.
                                        if(catagory.equalsIgnoreCase("organization")) {
                                            if (generalFunc.getJsonValue(instanceDataObj, "Is_Member_Flag").equalsIgnoreCase("0")) {
                                                newsFeedArrayList.add(newsFeed);
                                            }
                                        }else {
                                            if (generalFunc.getJsonValue(instanceDataObj, "Is_Member_Flag").equalsIgnoreCase("1")) {
                                                newsFeedArrayList.add(newsFeed);
                                            }
                                        }
                                    }

                                    // A single notify after the loop refreshes the adapter over
                                    // the whole rebuilt list.
                                    newsFeedAdapter.notifyDataSetChanged();

                                }else {
                                    // A missing or empty data array is treated as having no news.
                                    nodataTxtView.setVisibility(View.VISIBLE);
                                    newsFeedRecycView.setVisibility(View.GONE);

                                }
                            }else {
                                nodataTxtView.setVisibility(View.VISIBLE);
                                newsFeedRecycView.setVisibility(View.GONE);
                            }

                        } else {
                            nodataTxtView.setVisibility(View.VISIBLE);
                            newsFeedRecycView.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server errors show the no-data state and log the error.
                        nodataTxtView.setVisibility(View.VISIBLE);
                        newsFeedRecycView.setVisibility(View.GONE);
                        Log.d("ERROR","error => "+error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // The keys use the casing CmpId and EmpId, and the IDs become strings through
                // concatenation.
                params.put("CmpId", ""+loginResponse.getCmp_ID());
                params.put("EmpId",""+loginResponse.getEmp_ID());
                Log.d("paramsappl", ""+params);

                return params;
            }
        };
        stringRequest.setShouldCache(true);
        // A 60,000 ms timeout with one retry, which Volley doubles to 120,000 ms because the
        // multiplier is 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1));
        stringRequest.setTag(getActContext());
        requestQueue.cancelAll(getActContext());
        requestQueue.add(stringRequest);


    }

    /**
     * Handles taps on both option labels. Each reloads with its own category, gives its label the
     * green highlight and resets the other to white with black text.
     */
    public class setOnClickLis implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.selfOption:
                    getNews("self");
                    selfOption.setBackgroundColor(getActContext().getResources().getColor(R.color.green_400));
                    selfOption.setTextColor(getActContext().getResources().getColor(R.color.white));

                    organizationOption.setBackgroundColor(getActContext().getResources().getColor(R.color.white));
                    organizationOption.setTextColor(getActContext().getResources().getColor(R.color.black));
                    break;
                case R.id.organizationOption:
                    getNews("organization");
                    organizationOption.setBackgroundColor(getActContext().getResources().getColor(R.color.green_400));
                    organizationOption.setTextColor(getActContext().getResources().getColor(R.color.white));

                    selfOption.setBackgroundColor(getActContext().getResources().getColor(R.color.white));
                    selfOption.setTextColor(getActContext().getResources().getColor(R.color.black));

            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Returns this activity as the Context for the request queue, preferences and resources, and
     * lets the inner listener classes reach it.
     */
    public Context getActContext(){
        return NewsFeedActivity.this;
    }

    @Override
    protected void onDestroy() {
        if (newsRequestQueue != null) {
            newsRequestQueue.cancelAll(getActContext());
            newsRequestQueue.stop();
        }
        super.onDestroy();
    }

}
