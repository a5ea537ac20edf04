/*
 * Shows the details of one colleague's event (birthday, marriage anniversary or work anniversary)
 * from intent extras, and keeps its likes and comments in step with a server over Volley. onCreate
 * reads the extras and wires the views. When asked to, it posts a like through AddLike. It then
 * schedules getCommentsInfo one second later and fills the header at once with displayInfoInUI.
 * getCommentsInfo POSTs to GetLikeCommentList, parses the like list only on the first load that
 * returns likes, and refills the shared comment list on every call. sendComment and deleteComment
 * both post to AddComment and reload the list when the status is "true". Every request goes
 * through one lazily built queue, which onDestroy stops.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.CommentsAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.CommentModel;
import com.orange.payroll_vivowb.ResponseModel.LikeInformation;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter calls back into this activity through CommentsAdapter.setOnClickLis, passing the
 * position of the row whose delete was tapped.
 */
public class EventDetailActivity extends BaseActivity implements CommentsAdapter.setOnClickLis {




    TextView userNameTxtView, designationTxtView, birthDateTxtView,textViewYears;
    TextView branchNameTxtView;
    /**
     * EmpId, Cmp_ID, groupBy and Date come from the intent and identify the event in every
     * request. Java resolves names by context, so this String field named Date does not hide
     * java.util.Date where a type is expected, as in displayInfoInUI.
     */
    String EmpId;
    String Cmp_ID;
    String groupBy;
    String Date;
    /**
     * The logged-in user. Its Emp_ID is sent as the liker or commenter and is compared with liker
     * ids, while EmpId is the person the event belongs to.
     */
    LoginResp.DataBean loDataBean;
    ImageView userImgView;

    TextView textViewYearsTitle,likeInformationTxt;
    TextView noComtTxtView;

    EditText commentBox;
    ImageView sendCommentImg,imageViewUnLike,imageViewLike;
    ImageView imageViewUtil;
    ImageView likeUnLikeImg;

    LinearLayout likeArea;
    ProgressBar commentProgress;
    RecyclerView commentsRecycView;
    CommentsAdapter commentsAdapter;
    /**
     * The adapter holds this same list instance, so it must only be changed in place (clear/add)
     * and never reassigned, or the RecyclerView would stop seeing updates.
     */
    ArrayList<CommentModel> commentArrList = new ArrayList<>();
    /**
     * Likes are only ever appended here, and only while isFirstTime is false, so the list reflects
     * the first load that returned likes.
     */
    ArrayList<LikeInformation> likeArrList = new ArrayList<>();

    int headerPos = 0;
    int childPos = 0;
    GeneralFunctions generalFunc;



    /**
     * Raw JSON text of the data1 array, handed unchanged to LikeDetailsActivity under the key
     * "likedetail".
     */
    String likeDetails="";
    String likeUnlikeChanges = "";
    /**
     * Becomes true once a non-empty like array has been parsed. After that, reloads triggered by
     * sending or deleting a comment skip like parsing and keep the like text already shown.
     */
    boolean isFirstTime = false;
    /**
     * Created on first use by obtainRequestQueue and shared by all four request methods.
     */
    RequestQueue eventRequestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // Built before any request or click handler, since all of them rely on generalFunc for
        // parsing and for stored values.
        generalFunc = new GeneralFunctions(getActContext());
        setToolBar("Event Details");
        loDataBean = getUSerData();

        EmpId  = getIntent().getStringExtra("EmpId");
        Cmp_ID = getIntent().getStringExtra("Cmp_ID");
        groupBy = getIntent().getStringExtra("groupBy");
        Date = getIntent().getStringExtra("date");
        // Compared case-insensitively with "true" to decide whether to post a like on opening.
        likeUnlikeChanges  = getIntent().getStringExtra("likeUnlikeChanges");
        Log.d("getids",EmpId + " " + Cmp_ID);

        likeArea  = findViewById(R.id.likeArea);
        noComtTxtView = findViewById(R.id.noComtTxtView);

        commentBox  = findViewById(R.id.commentBox);
        sendCommentImg = findViewById(R.id.sendCommentImg);
        commentProgress = findViewById(R.id.commentProgress);
        likeInformationTxt = findViewById(R.id.likeInformationTxt);

        // Each view gets its own listener instance, but they all run the same switch on the view
        // id.
        likeInformationTxt.setOnClickListener(new setOnclickLis());
        likeArea.setOnClickListener(new setOnclickLis());
        sendCommentImg.setOnClickListener(new setOnclickLis());



        commentsRecycView = findViewById(R.id.commentsRecycView);

        imageViewUtil  = findViewById(R.id.imageViewUtil);
        imageViewLike = findViewById(R.id.imageViewLike);
        imageViewUnLike  = findViewById(R.id.imageViewUnLike);
        likeUnLikeImg = findViewById(R.id.likeUnLikeImg);

        userImgView  = (ImageView) findViewById(R.id.imageViewUser);
        userNameTxtView    = (TextView) findViewById(R.id.textViewUserName);
        designationTxtView = (TextView) findViewById(R.id.textViewDesignation);
        birthDateTxtView   = (TextView) findViewById(R.id.textViewBirthDate);
        branchNameTxtView  = (TextView) findViewById(R.id.textViewBranchName);
        textViewYears    = findViewById(R.id.textViewYears);
        textViewYearsTitle  = findViewById(R.id.textViewYearsTitle);


        // The adapter wraps commentArrList itself, so getCommentsInfo's clear/add calls are what
        // the RecyclerView displays.
        commentsAdapter = new CommentsAdapter(getActContext(),commentArrList);
        commentsRecycView.setAdapter(commentsAdapter);
        commentsRecycView.setLayoutManager(new LinearLayoutManager(getActContext()));
        // Registers this activity for the adapter's delete callback, which leads to
        // clickForDelete.
        commentsAdapter.clickForDelete(this);
        // Stays visible until a getCommentsInfo response or error hides it.
        commentProgress.setVisibility(View.VISIBLE);

        // isFirstTime is still false in onCreate, so only the extra decides whether AddLike is
        // sent here.
        if(likeUnlikeChanges.equalsIgnoreCase("true") && !isFirstTime){
            likeUnLikeProcess();
        }

        Log.d("likeUnlikeChanges",""    + likeUnlikeChanges);

        // The comment list is fetched one second later on the main thread. Nothing waits for the
        // AddLike response, so the delay only gives the like request a head start before
        // GetLikeCommentList is queued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                getCommentsInfo();


            }
        }, 1000);
        
        // Fills the header from intent extras alone, without waiting for any network result.
        displayInfoInUI();


    }
    
    /**
     * POSTs the logged-in user's ids to AddLike. The parsed status changes nothing in the UI. JSON
     * errors show a message box, and network errors are only logged.
     */
    public void likeUnLikeProcess(){



        RequestQueue requestQueue = obtainRequestQueue();
        Log.d("apisCalll", "likeunlikecall");

        // Every endpoint URL is the stored MAINURL preference, then AppConstant.URL, then the
        // method name.
        final String BASE_URL = Pref.getString(getActContext(), PrefKey.MAINURL) + AppConstant.URL + "/AddLike";
        Log.d("webUrlcall", "" + BASE_URL);

        StringRequest request = new StringRequest(Request.Method.POST, BASE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                // If the value extracted by getStrObjectFromXML is empty, the response is ignored
                // with no UI change.
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                



                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {
                        JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("responsegelike",jsonObject.toString());

                        String status = generalFunc.getJsonValue(jsonObject, "status");
                        String msg = generalFunc.getJsonValue(jsonObject, "msg");

                        if(status !=null)
                        {
                            if(status.equalsIgnoreCase("true"))
                            {

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(EventDetailActivity.this, "", e.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("ERROR", "error => " + error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpID", "" + loDataBean.getEmp_ID());
                params.put("CmpID", "" + loDataBean.getCmp_ID());

                // strDetails is only sent when the stored "finalData" value is non-null and
                // non-empty. Otherwise the request carries just the two ids.
                if((generalFunc.retriveValue("finalData")!=null) && (!generalFunc.retriveValue("finalData").equalsIgnoreCase("")))
                {
                    params.put("strDetails", "" + generalFunc.retriveValue("finalData"));

                }


                Log.d("paramslike", "" + params);
                return params;
            }
        };

        request.setShouldCache(true);
        // With DefaultRetryPolicy the first attempt waits 60000 ms. On timeout there is one retry
        // whose timeout grows by itself times the multiplier: 60000 + 60000 * 1.0 = 120000 ms. The
        // same policy is used for every request here.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        requestQueue.add(request);
    }
    
    /**
     * Clears the comment list at once, then POSTs the event identity to GetLikeCommentList. The
     * response sets the like summary text (first time only) and refills comments, and it hides the
     * progress bar on every path.
     */
    private void getCommentsInfo() {

        RequestQueue requestQueue = obtainRequestQueue();
        Log.d("apisCalll", "commentlikelist");
        // Emptying and notifying before the request removes old comments from screen while the
        // reload is in flight.
        commentArrList.clear();
        commentsAdapter.notifyDataSetChanged();
        noComtTxtView.setVisibility(View.GONE);


        final String BASE_URL = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/GetLikeCommentList";
        Log.d("webUrlcall", "" + BASE_URL);

        StringRequest request = new StringRequest(Request.Method.POST, BASE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {
                        JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("responsege",jsonObject.toString());

                        String status = generalFunc.getJsonValue(jsonObject, "status");
                        String msg = generalFunc.getJsonValue(jsonObject, "msg");

                        // Any status other than "true" (including a missing one) shows the
                        // no-comments label and leaves the lists as they are.
                        if(status !=null && status.equalsIgnoreCase("true"))
                        {

                                JSONArray jsonArray   = generalFunc.getJsonArray("data", jsonObject);
                                JSONArray jsonArray1  = generalFunc.getJsonArray("data1", jsonObject);

                                // Once likes have been parsed, later responses skip this block
                                // entirely, so like changes made elsewhere are not picked up here.
                                if(!isFirstTime) {
                                    if (jsonArray1 != null && jsonArray1.length() > 0) {

                                        likeDetails = "";
                                        likeDetails  = jsonArray1.toString();
                                        for (int i = 0; i < jsonArray1.length(); i++) {

                                            JSONObject jObj = generalFunc.getJsonObject(jsonArray1, i);

                                            String Like_EmployeeName = generalFunc.getJsonValue(jObj, "Like_EmployeeName");
                                            String Emp_Id = generalFunc.getJsonValue(jObj, "Emp_Id");
                                            String Emp_Like_Id = generalFunc.getJsonValue(jObj, "Emp_Like_Id");
                                            String Profile_Img = generalFunc.getJsonValue(jObj, "Profile_Img");

                                            LikeInformation likeInformation  = new LikeInformation();

                                            Log.d("likename","" + Emp_Id);
                                            likeInformation.setName(Like_EmployeeName);
                                            // The stored id is the Emp_Like_Id field, not Emp_Id.
                                            // This is the value compared with the logged-in user's
                                            // id below. Emp_Id is only logged.
                                            likeInformation.setEmp_Id(Emp_Like_Id);
                                            likeArrList.add(likeInformation);
                                            // Set inside the loop, so it only becomes true when
                                            // data1 had at least one entry. An empty data1 leaves
                                            // it false, and the next reload tries again.
                                            isFirstTime = true;



                                        }

                                        if (likeArrList.size() <= 0) {

                                            likeInformationTxt.setText("No likes");
                                        } else {

                                            Log.d("getinfood",loDataBean.getEmp_ID() + "");


                                            // result becomes true when any liker's id equals the
                                            // logged-in Emp_ID as text, ignoring case.
                                            boolean result = false;
                                            for(int i=0;i<likeArrList.size();i++) {

                                                if(likeArrList.get(i).getEmp_Id().equalsIgnoreCase(String.valueOf(loDataBean.getEmp_ID()))){

                                                    result = true;
                                                }

                                            }

                                            // Examples: 3 likes including the user give "You and 2
                                            // other"; 1 like by the user gives "You liked"; 3
                                            // likes without the user give "3 other".
                                            if(result == true){

                                                if(likeArrList.size() > 1   ){

                                                    likeInformationTxt.setText("You and " +String.valueOf(likeArrList.size() - 1)+  " other");
                                                }else{

                                                    likeInformationTxt.setText("You liked");
                                                }

                                            }else {

                                                if (likeArrList.size() == 1 ) {

                                                    likeInformationTxt.setText(likeArrList.size() + " other");
                                                }  else{

                                                    likeInformationTxt.setText(likeArrList.size() + " other");
                                                }

                                            }
                                        }
                                    } else {
                                        // With no like array, "No likes" is shown only if nothing
                                        // was collected before. Otherwise the earlier text stays.
                                        if (likeArrList.size() <= 0) {

                                            likeInformationTxt.setText("No likes");

                                        }
                                    }
                                }

                                if (jsonArray != null && jsonArray.length() > 0) {


                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jObj = generalFunc.getJsonObject(jsonArray, i);

                                        String Comment = generalFunc.getJsonValue(jObj, "Comment");
                                        String Comment_EmployeeName = generalFunc.getJsonValue(jObj, "Comment_EmployeeName");
                                        String Profile_Img = generalFunc.getJsonValue(jObj, "Profile_Img");

                                        CommentModel commentModel = new CommentModel();

                                        commentModel.setCommentMsg(Comment);
                                        commentModel.setName(Comment_EmployeeName);
                                        // The image path joins the response's msg value, a slash
                                        // and Profile_Img. For example, msg "base" and Profile_Img
                                        // "a.jpg" give "base/a.jpg".
                                        commentModel.setPhoto(msg + "/" +Profile_Img);
                                        commentModel.setEmp_Id_Comment(generalFunc.getJsonValue(jObj,"Emp_Id_Comment"));
                                        commentModel.setComment_Id(generalFunc.getJsonValue(jObj,"Comment_Id"));


                                        try {
                                            Log.d("getidmatch",loDataBean.getEmp_ID() + " " + generalFunc.getJsonValue(jObj,"Emp_Id_Comment"));
                                            // Every comment carries both the commenter's id and
                                            // the logged-in id. Any exception here is swallowed,
                                            // and the comment is still added below.
                                            commentModel.setLogin_Emp_Id(String.valueOf(loDataBean.getEmp_ID()));

                                            }catch (Exception e){

                                        }
                                        commentArrList.add(commentModel);
                                    }

                                    // The list was emptied and refilled, so the whole data set is
                                    // signalled as changed.
                                    commentsAdapter.notifyDataSetChanged();
                                    commentProgress.setVisibility(View.GONE);
                                    noComtTxtView.setVisibility(View.GONE);
                                    // A successful load with comments clears the input box. This
                                    // is how the text disappears after a sent comment triggers the
                                    // reload.
                                    commentBox.setText("");
                                    Log.d("likeArrListprint","" + likeArrList);

                                }else {

                                    // A "true" status with an empty or missing data array shows
                                    // the no-comments label.
                                    commentProgress.setVisibility(View.GONE);
                                    noComtTxtView.setVisibility(View.VISIBLE);

                                }


                        }else {

                            commentProgress.setVisibility(View.GONE);
                            noComtTxtView.setVisibility(View.VISIBLE);

                        }

                    } catch (JSONException e) {
                        // On unparsable JSON both the progress bar and the label are hidden, so
                        // the list area is left blank apart from the message box.
                        e.printStackTrace();
                        AlertUtils.messageBox(EventDetailActivity.this, "", e.getMessage());

                        commentProgress.setVisibility(View.GONE);
                        noComtTxtView.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("ERROR", "error => " + error.toString());
                commentProgress.setVisibility(View.GONE);
                noComtTxtView.setVisibility(View.VISIBLE);
                // The label's text is replaced here, and no path here sets it back, so later "no
                // comments" states show this text too.
                noComtTxtView.setText("Some Server Issue");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // These identify the event, not the viewer: the event person's id, the company,
                // the date extra and the group type.
                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpID", "" + EmpId);
                params.put("CmpID", "" + Cmp_ID);
                params.put("ForDate", "" + Date);
                params.put("ReminderType", "" + groupBy);

                Log.d("params", "" + params);
                return params;
            }
        };

        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        requestQueue.add(request);

    }
    
    /**
     * Fills the header from intent extras: photo, name, designation, date, branch, year count,
     * event icon and colours, and the like icon.
     */
    private void displayInfoInUI() {
        Log.d("getpositions",headerPos + " " + childPos);


        // Glide loads the "userImage" extra asynchronously into userImgView with circle-crop
        // options, caching the decoded resource on disk.
        Glide.with(getActContext())
                .load(getIntent().getStringExtra("userImage"))
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(userImgView);

        userNameTxtView.setText(getIntent().getStringExtra("userName"));
        designationTxtView.setText(getIntent().getStringExtra("designation"));
        birthDateTxtView.setText(getIntent().getStringExtra("date"));
        branchNameTxtView.setText(getIntent().getStringExtra("branchName"));



        try {

            // Today is formatted and parsed back with the same pattern, which drops the time of
            // day so both dates are midnight before the year difference is taken.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            Date date = format.parse(getIntent().getStringExtra("date"));
            System.out.println(date);

            Calendar calendar = Calendar.getInstance();
            System.out.println("Current time => " + calendar.getTime());


            // Example: event date 15/08/1990 and today 10/08/2024 give 2024 - 1990 = 34, minus 1
            // because August 15 is still ahead, so 33.
            int diffYear = getDiffYears(date,
                    format.parse(format.format(calendar.getTime())));

            // A result of 0 (less than a full year) is shown as 1. A ParseException skips this
            // block and leaves textViewYears unchanged.
            if (diffYear == 0) {
                diffYear = 1;

            }
            textViewYears.setText(String.valueOf(diffYear));
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // groupBy is matched by exact, case-sensitive string. Any value not listed falls through
        // to the final branch, which uses the same icon and colours as the work anniversary.
        if (getIntent().getStringExtra("groupBy").equals("Todays Marriage Anniversary")) {
            imageViewUtil.setBackgroundResource(R.drawable.icons8_wedding_day_96);
            textViewYears.setTextColor(Color.parseColor("#00CC6A"));
            textViewYearsTitle.setTextColor(Color.parseColor("#E91E63"));

        }
        else if (getIntent().getStringExtra("groupBy").equals("Todays Birthday")) {
            imageViewUtil.setBackgroundResource(R.drawable.icons8_birthday_96);
            textViewYears.setTextColor(Color.parseColor("#498205"));
            textViewYearsTitle.setTextColor(Color.parseColor("#FFB900"));
        }
        else if (getIntent().getStringExtra("groupBy").equals("Todays Work Anniversary")) {
            imageViewUtil.setBackgroundResource(R.drawable.icons8_calendar_96);
            textViewYears.setTextColor(Color.parseColor("#673AB7"));
            textViewYearsTitle.setTextColor(Color.parseColor("#8BC34A"));
        }
        else if (getIntent().getStringExtra("groupBy").equals("Upcoming Birthday")) {
            imageViewUtil.setBackgroundResource(R.drawable.icons8_birthday_96);

            textViewYears.setTextColor(Color.parseColor("#498205"));
            textViewYearsTitle.setTextColor(Color.parseColor("#FFB900"));

        }
        else if (getIntent().getStringExtra("groupBy").equals("Upcoming Marriage Anniversary")) {
            imageViewUtil.setBackgroundResource(R.drawable.icons8_wedding_day_96);

            textViewYears.setTextColor(Color.parseColor("#00CC6A"));
            textViewYearsTitle.setTextColor(Color.parseColor("#E91E63"));

        }else {

            imageViewUtil.setBackgroundResource(R.drawable.icons8_calendar_96);
            textViewYears.setTextColor(Color.parseColor("#673AB7"));
            textViewYearsTitle.setTextColor(Color.parseColor("#8BC34A"));

        }

        // The like icons come only from the "isLiked" extra and are not updated after AddLike or
        // after the like list loads.
        if (getIntent().getBooleanExtra("isLiked", false)) {

            imageViewLike.setVisibility(View.VISIBLE);
            imageViewUnLike.setVisibility(View.GONE);

            likeUnLikeImg.setImageResource(R.drawable.ic_thumb_up_black_24dp);
        }
        else {

            imageViewLike.setVisibility(View.GONE);
            imageViewUnLike.setVisibility(View.VISIBLE);
            likeUnLikeImg.setImageResource(R.drawable.ic_unlike_black_24dp);
        }



    }


    @Override
    public void clickForDelete(int position) {

        DisplayAlert(position);

    }

    private void DisplayAlert(int position) {
        // The id is read when the dialog opens. An out-of-range position throws here, before any
        // dialog appears.
        final String commentId = commentArrList.get(position).getComment_Id();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EventDetailActivity.this);

        alertDialog.setMessage("Are You Sure You want to Remove this Comment?");
        // Not cancelable, so the dialog closes only through Yes or No.
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {


            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
                dialog.dismiss();
                // The comment id is the one captured when the dialog opened, so a reload in
                // between does not change which comment is deleted.
                deleteComment(commentId);

            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        alertDialog.create().show();
    }




    /**
     * POSTs the typed comment to AddComment. On status "true" it calls getCommentsInfo, which
     * refills the list and clears the box. Failures leave the text in place.
     */
    private void sendComment(){


        RequestQueue requestQueue = obtainRequestQueue();
        Log.d("callcomment", "callcomment");

        final String BASE_URL = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/AddComment";
        Log.d("webUrlcall", "" + BASE_URL);

        StringRequest request = new StringRequest(Request.Method.POST, BASE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {
                        JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("responsege",jsonObject.toString());

                        String status = generalFunc.getJsonValue(jsonObject, "status");
                        String msg = generalFunc.getJsonValue(jsonObject, "msg");

                        if(status !=null )
                        {
                            if(status.equalsIgnoreCase("true"))
                            {
                                getCommentsInfo();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(EventDetailActivity.this, "", e.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("ERROR", "error => " + error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("EmpID", "" + loDataBean.getEmp_ID());
                params.put("CmpID", "" + Cmp_ID);
                // NotificationID "0" marks a new comment on the shared AddComment endpoint.
                // deleteComment sends the comment id there together with Comment "D".
                params.put("NotificationID", "" + "0");
                // NEmpID is the event person, while EmpID is the logged-in commenter.
                params.put("NEmpID", EmpId);
                params.put("Comment","" + commentBox.getText().toString());
                params.put("ForDate", "" + Date);
                params.put("ReminderType", groupBy);

                Log.d("params", "" + params);
                return params;
            }
        };

        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        requestQueue.add(request);

    }
    /**
     * Counts whole years from first to last. The raw year gap drops by one when last's month and
     * day come before first's. For example, 29/02/2000 to 28/02/2001 gives 1 - 1 = 0.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    public static Calendar getCalendar(Date date) {
        // The Calendar uses US locale rules but the default time zone. Only the year, month and
        // day fields are read from it.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button. Other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Deleting goes through AddComment with Comment "D" and the comment id as NotificationID
    public void deleteComment(final String commentId){

        RequestQueue requestQueue = obtainRequestQueue();
        Log.d("callcomment", "callcomment");

        final String BASE_URL = Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL + "/AddComment";
        Log.d("webUrlcall", "" + BASE_URL);

        StringRequest request = new StringRequest(Request.Method.POST, BASE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                    Log.d("responseget", generalFunc.getStrObjectFromXML(response));

                    try {
                        JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                        Log.d("responsege",jsonObject.toString());

                        String status = generalFunc.getJsonValue(jsonObject, "status");
                        String msg = generalFunc.getJsonValue(jsonObject, "msg");

                        if(status !=null )
                        {
                            if(status.equalsIgnoreCase("true"))
                            {
                                getCommentsInfo();

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AlertUtils.messageBox(EventDetailActivity.this, "", e.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("ERROR", "error => " + error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // The comment id goes in NotificationID, and the remaining fields mirror
                // sendComment so that the server can match the same event.
                params.put("NotificationID", commentId);
                params.put("Comment", "D");
                params.put("EmpID", "" + loDataBean.getEmp_ID());
                params.put("CmpID", "" + Cmp_ID);
                params.put("NEmpID", EmpId);
                params.put("ForDate", "" + Date);
                params.put("ReminderType", groupBy);

                Log.d("params", "" + params);
                return params;
            }
        };

        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        requestQueue.add(request);




    }
    /**
     * All requests share one queue created on first demand. If no request was ever built, the
     * queue stays null.
     */
    private RequestQueue obtainRequestQueue() {
        if (eventRequestQueue == null) {
            eventRequestQueue = Volley.newRequestQueue(getActContext());
        }
        return eventRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity closed before any request created the queue. Stopping
        // halts its dispatch threads.
        if (eventRequestQueue != null) {
            eventRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Returns the activity itself, used as the Context for Glide, toasts, dialogs, preferences and
     * the Volley queue.
     */
    public Context getActContext() {
        return EventDetailActivity.this;
    }


    /**
     * Handles taps for likeArea, likeInformationTxt and sendCommentImg. Both like views open
     * LikeDetailsActivity, and the send icon validates the text before calling sendComment.
     */
    public class setOnclickLis implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {


                case R.id.likeArea:



                    // The check uses the parsed like list, so a tap before the first like load (or
                    // after a load with no likes) only shows a toast.
                    if(likeArrList.size() <= 0){

                        Toast.makeText(getActContext(), "No any likes here", Toast.LENGTH_SHORT).show();
                    }else {

                        Bundle bnd = new Bundle();

                        bnd.putString("likedetail",likeDetails);
                        new StartActProcess(getActContext()).startActWithData(LikeDetailsActivity.class, bnd);
                    }


                    break;
                case R.id.likeInformationTxt:

                    if(likeArrList.size() <= 0){

                        Toast.makeText(getActContext(), "No any likes here", Toast.LENGTH_SHORT).show();

                    }else {

                        Bundle bnd = new Bundle();

                        bnd.putString("likedetail",likeDetails);
                        new StartActProcess(getActContext()).startActWithData(LikeDetailsActivity.class, bnd);
                    }


                    break;

                case R.id.sendCommentImg:



                    // The keyboard is hidden on every tap, whether or not the comment is then
                    // sent.
                    generalFunc.hideKeyboard(EventDetailActivity.this);

                    if(commentBox.getText().toString().length() > 0){

                        // Only the first character is checked: " hi" and an all-space comment are
                        // rejected, while "hi " is sent as typed.
                        if (Character.isWhitespace(commentBox.getText().toString().charAt(0))) {

                            Toast.makeText(getActContext(), "space Not allowed", Toast.LENGTH_SHORT).show();
                        }else {

                            sendComment();
                        }

                    }else {

                        Toast.makeText(getActContext(), "Please First add comment", Toast.LENGTH_SHORT).show();
                    }


                    break;
            }

        }
    }



}
