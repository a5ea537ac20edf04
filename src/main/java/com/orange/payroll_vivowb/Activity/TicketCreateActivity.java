/*
 * Lets an employee raise a support ticket. It loads ticket types, departments and priorities from
 * the server, lets the user pick one of each, add a description and an optional image, and posts
 * the ticket. onCreate wires the views and calls getTicketInformation, whose response fills the
 * record and priority lists and the department and priority spinners. Picking a department
 * rebuilds the type spinner from that department's records, and the three spinner listeners store
 * the chosen IDs in TypeID, DeptID and PriorityID. A camera or gallery image is held as a Base64
 * string in imageFileBase. Send passes all of this to createTicket; a successful reply shows
 * successAlert, whose OK button queues the manager e-mail request and closes the screen, and every
 * network call goes through one static Volley queue.
 */
package com.orange.payroll_vivowb.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Adapter.TicketDepartmentAdapter;
import com.orange.payroll_vivowb.Adapter.TicketPriorityAdapter;
import com.orange.payroll_vivowb.Adapter.TicketTypeAdapter;
import com.orange.payroll_vivowb.Permission.MultiplePermissionCallback;
import com.orange.payroll_vivowb.Permission.Permission;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.TicketDepartmentModel;
import com.orange.payroll_vivowb.ResponseModel.TicketPriorityModel;
import com.orange.payroll_vivowb.ResponseModel.TicketRecordModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.ImageSelectUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketCreateActivity extends BaseActivity {

    Button buttonBrowse,buttonSend,buttonCancel;
    AppCompatEditText edttxtTicketDesc;
    ProgressBar ticketCreateProgress;
    GeneralFunctions generalFunc;
    TextView inputtxtvw_employee,inputtxtvw_currentDateTime;
    LoginResp.DataBean loginRes;
    MaterialSpinner spinnerTicketDepartment,spinnerTicketType,spinnerTicketPriority;
    TextView textViewFileName;
    Context context;
    RequestQueue requestQueue;
    /**
     * Created on first use by getRequestQueue and kept in a static field, so requests queued on it
     * are not tied to one instance of this activity and keep running after finish().
     */
    private static RequestQueue sharedQueue;

    /**
     * Type records of the currently chosen department. The type spinner's adapter is built from
     * this same list object, so a type spinner position indexes it directly. It is replaced on
     * each department selection.
     */
    ArrayList<TicketRecordModel> finalList =new ArrayList<>();
    /**
     * Priorities from the "data1" array, in server order. Priority spinner positions index this
     * list directly because its adapter is built from it.
     */
    ArrayList<TicketPriorityModel> ticketPriorityArrList = new ArrayList<>();
    /**
     * Departments read from the "data2" array of the ticket information response.
     */
    ArrayList<TicketDepartmentModel> ticketDepartArrList = new ArrayList<>();
    /**
     * Every record from the "data" array. Each record pairs a ticket type with its department, and
     * the department listener filters this list by DeptID.
     */
    ArrayList<TicketRecordModel> ticketRecordArrList = new ArrayList<>();
    /**
     * One record per department name, compared without case, in first-seen order, as built by
     * removeDuplicates. Department spinner positions index this list.
     */
    ArrayList<TicketRecordModel> filteredDeptList = new ArrayList<>();
    /**
     * Selected IDs sent with the ticket. An empty string means nothing is chosen, and send is
     * refused unless all three are non-empty.
     */
    String TypeID="";
    String DeptID="";
    String PriorityID="";
    private byte[] bFile;
    String selectedPath = "";

    public static final int READ_REQUEST_CODE = 123;
    private Bitmap bitmap;
    private String imagePath, newFilePath;
    private Uri mImageCaptureUri;
    /**
     * Request codes passed to startActivityForResult by imageChooser and matched in
     * onActivityResult.
     */
    private static final int PICK_IMAGE_CAMERA = 1;
    private static final int PICK_IMAGE_GALLERY = 2;
    public static final int PICKFILE_REQUEST_CODE = 123;  // The request code
    /**
     * Base64 JPEG of the picked image, sent as the Attachment parameter. An empty string means no
     * attachment; cancel resets it to that.
     */
    private String imageFileBase = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_create);

        generalFunc = new GeneralFunctions(getActContext());

        context = this;
        buttonBrowse = findViewById(R.id.buttonBrowse);
        edttxtTicketDesc = findViewById(R.id.edttxtTicketDesc);
        ticketCreateProgress = findViewById(R.id.ticketCreateProgress);
        buttonSend = findViewById(R.id.buttonSend);
        buttonCancel = findViewById(R.id.buttonCancel);
        inputtxtvw_employee = findViewById(R.id.inputtxtvw_employee);
        inputtxtvw_currentDateTime = findViewById(R.id.inputtxtvw_currentDateTime);
        // loginRes is dereferenced at once below and again in each request's params, so
        // getUSerData must return the logged-in user at this point.
        loginRes = getUSerData();
        spinnerTicketDepartment = findViewById(R.id.spinnerTicketDepartment);
        spinnerTicketType = findViewById(R.id.spinnerTicketType);
        spinnerTicketPriority = findViewById(R.id.spinnerTicketPriority);
        textViewFileName = findViewById(R.id.textViewFileName);

        inputtxtvw_employee.setText("Employee : "+ loginRes.getEmp_Full_Name());
        inputtxtvw_currentDateTime.setText("Ticket Generate DateTime : "+ generalFunc.getCurrentDate());

        // Each button gets its own handler instance; onClick tells the buttons apart by view ID.
        buttonSend.setOnClickListener(new setOnClickLis());
        buttonBrowse.setOnClickListener(new setOnClickLis());
        buttonCancel.setOnClickListener(new setOnClickLis());

        setToolBar("Ticket Create");

        // Starts the asynchronous load. The spinners stay empty until its response arrives, so the
        // listeners registered below see no items before then.
        getTicketInformation();

        spinnerTicketDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position -1 means no real item is selected. The ID is reset to empty so that
                // send is blocked.
                if (position != -1) {
                    // The department adapter is built from names taken in filteredDeptList order,
                    // so this position indexes filteredDeptList directly.
                    DeptID = filteredDeptList.get(position).getTicket_Dept_ID();
                    Log.d("DeptID",""+position);

                    try {
                        // Clears the previous department's type list, which is also the data of
                        // the current type adapter; that adapter is replaced below.
                        if (finalList.size() > 0)
                            finalList.clear();

                    } catch (Exception e) {
                    }
                    ArrayList<TicketRecordModel> listget = new ArrayList<>();
                    Log.d("ticketRecordArrList",""+ ticketRecordArrList.toString());
                    // Example: records (T1,D1), (T2,D2), (T3,D1) with D1 selected give listget
                    // [T1, T3]. The type spinner then shows two items and position 1 maps to T3.
                    // The department ID match ignores case.
                    for (int i = 0; i < ticketRecordArrList.size(); i++) {

                        if (DeptID.equalsIgnoreCase(ticketRecordArrList.get(i).getTicket_Dept_ID())) {
                            TicketRecordModel upfoodModel=new TicketRecordModel();
                            upfoodModel.setTicket_Type_ID(ticketRecordArrList.get(i).getTicket_Type_ID());
                            upfoodModel.setCmp_ID(ticketRecordArrList.get(i).getCmp_ID());
                            upfoodModel.setTicket_Type(ticketRecordArrList.get(i).getTicket_Type());
                            upfoodModel.setTicket_Dept_ID(ticketRecordArrList.get(i).getTicket_Dept_ID());
                            upfoodModel.setTicket_Dept_Name(ticketRecordArrList.get(i).getTicket_Dept_Name());
                            listget.add(upfoodModel);
                        }
                        // finalList is pointed at listget so the type listener indexes the same
                        // list the adapter shows. The adapter is rebuilt on each loop pass, and
                        // the last pass leaves the complete filtered list.
                        finalList=listget;
                        Log.d("listget",""+listget.size());
                        TicketTypeAdapter spinnerAdapter = new TicketTypeAdapter(listget, getActContext());
                        spinnerTicketType.setAdapter(spinnerAdapter);
                    }
                }
                else {
                    DeptID = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerTicketType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1) {
                    // Valid only because finalList is the list behind the current type adapter.
                    TypeID = finalList.get(position).getTicket_Type_ID();
                    Log.d("TypeID",""+TypeID);

                }
                else {
                    TypeID = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerTicketPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1) {
                    // The priority adapter was built from ticketPriorityArrList in the same order,
                    // so the position maps one to one.
                    PriorityID = ticketPriorityArrList.get(position).getTran_ID();
                    Log.d("PriorityID",""+PriorityID);
                }
                else {
                    PriorityID = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * Posts the company ID to BindTicketRecords and fills the lists and spinners from the reply.
     * The reply is unwrapped by getStrObjectFromXML into JSON holding "status", "msg" and three
     * arrays: "data" type records, "data1" priorities and "data2" departments. The lists are
     * appended to and never cleared, so a second call would add duplicates; it is called only from
     * onCreate.
     */
    private void getTicketInformation() {
        if (InternetUtils.isInternetIsConnected(TicketCreateActivity.this)){
            ticketCreateProgress.setVisibility(View.VISIBLE);
            RequestQueue rq = getRequestQueue();
            // The address is the stored MAINURL preference, then AppConstant.URL, then the service
            // method name.
            String webUrl = (Pref.getString(getBaseContext(), PrefKey.MAINURL)) + AppConstant.URL + "/BindTicketRecords";
            Log.d("webUrlcall", webUrl);

            final StringRequest MyStringRequest=new StringRequest(Request.Method.POST, webUrl, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response) {
                    Log.d("ticketResponse", response);
                    ticketCreateProgress.setVisibility(View.GONE);

                    // A response that holds no extractable payload is ignored.
                    if (generalFunc.getStrObjectFromXML((response)).equalsIgnoreCase("")){
                    }
                    else {
                        Log.d("responseget",generalFunc.getStrObjectFromXML((response)));
                        try {
                            JSONObject res = new JSONObject(generalFunc.getStrObjectFromXML((response)));
                            Log.d("ticketResponse", res.toString());

                            String Status = generalFunc.getJsonValue(res, "status");
                            String responseMsg = generalFunc.getJsonValue(res, "msg");

                            // Only a status of "true", in any case, counts as success. Otherwise
                            // the server's msg is toasted and the spinners stay empty.
                            if(Status != null && Status.equalsIgnoreCase("true"))
                            {
                                JSONArray data = generalFunc.getJsonArray("data",res);
                                JSONArray data1 = generalFunc.getJsonArray("data1",res);
                                JSONArray data2 = generalFunc.getJsonArray("data2",res);

                                if (data2 != null && data2.length()>0)
                                {
                                    for (int i = 0; i < data2.length(); i++) {
                                        JSONObject obj = generalFunc.getJsonObject(data2,i);

                                        TicketDepartmentModel ticketModel = new TicketDepartmentModel();

                                        ticketModel.setTicket_Dept_ID(generalFunc.getJsonValue(obj,"Ticket_Dept_ID"));
                                        ticketModel.setTicket_Dept_Name(generalFunc.getJsonValue(obj,"Ticket_Dept_Name"));
                                        ticketDepartArrList.add(ticketModel);
                                    }
                                    // The progress bar is also hidden once the response arrives.
                                    ticketCreateProgress.setVisibility(View.GONE);
                                }

                                if (data != null && data.length()>0)
                                {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = generalFunc.getJsonObject(data,i);

                                        TicketRecordModel ticketModel = new TicketRecordModel();

                                        ticketModel.setTicket_Type_ID(generalFunc.getJsonValue(obj,"Ticket_Type_ID"));
                                        ticketModel.setCmp_ID(generalFunc.getJsonValue(obj,"Cmp_ID"));
                                        ticketModel.setTicket_Type(generalFunc.getJsonValue(obj,"Ticket_Type"));
                                        ticketModel.setTicket_Dept_ID(generalFunc.getJsonValue(obj,"Ticket_Dept_ID"));
                                        ticketModel.setTicket_Dept_Name(generalFunc.getJsonValue(obj,"Ticket_Dept_Name"));
                                        ticketRecordArrList.add(ticketModel);
                                    }
                                    // removeDuplicates returns a new list and leaves
                                    // ticketRecordArrList as it is.
                                    filteredDeptList=removeDuplicates(ticketRecordArrList);

                                    HashSet<TicketRecordModel> hs = new HashSet<>();
                                    hs.addAll(ticketRecordArrList);

                                    ArrayList<String> mylist1 = new ArrayList<String>();

                                    // Collects department names for the adapter. filteredDeptList
                                    // is already unique ignoring case, so the case-sensitive
                                    // contains check never skips a name. mylist1 therefore stays
                                    // index-aligned with filteredDeptList, which the department
                                    // listener relies on.
                                    for (int z = 0 ; z < filteredDeptList.size() ; z++)
                                    {
                                        TicketRecordModel o1 = filteredDeptList.get(z);

                                        String item = o1.getTicket_Dept_Name();
                                        if(!mylist1.contains(item)){
                                            mylist1.add(item);
                                        }
                                        Log.i("filteredDeptList","********"+filteredDeptList.get(z).getTicket_Dept_Name());

                                    }

                                    Log.e("mytag","list size::;"+mylist1.size());
                                    TicketDepartmentAdapter spinnerAdapter = new TicketDepartmentAdapter(mylist1, getActContext());
                                    spinnerTicketDepartment.setAdapter(spinnerAdapter);
                                }

                                if (data1 != null && data1.length()>0)
                                {
                                    for (int i = 0; i < data1.length(); i++) {
                                        JSONObject obj = generalFunc.getJsonObject(data1,i);

                                        TicketPriorityModel ticketModel = new TicketPriorityModel();

                                        ticketModel.setCmp_ID(generalFunc.getJsonValue(obj,"Cmp_ID"));
                                        ticketModel.setHours_Limit(generalFunc.getJsonValue(obj,"Hours_Limit"));
                                        ticketModel.setPriority_Name(generalFunc.getJsonValue(obj,"Priority_Name"));
                                        ticketModel.setTran_ID(generalFunc.getJsonValue(obj,"Tran_ID"));
                                        ticketModel.setUserID(generalFunc.getJsonValue(obj,"UserID"));

                                        ticketPriorityArrList.add(ticketModel);
                                    }
                                    TicketPriorityAdapter spinnerAdapter = new TicketPriorityAdapter(ticketPriorityArrList, getActContext());
                                    spinnerTicketPriority.setAdapter(spinnerAdapter);
                                }
                            }else {
                                Toast.makeText(getActContext(), responseMsg, Toast.LENGTH_SHORT).show();
                                Log.d("status","false");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON parse failure shows the exception message in a dialog.
                            AlertUtils.messageBox(TicketCreateActivity.this, "", e.getMessage());
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reached on a network failure or timeout once the retry is used up.
                    ticketCreateProgress.setVisibility(View.GONE);
                    Log.d("ERROR","error => "+error.toString());
                    Toast.makeText(getActContext(), "Unable to load ticket information", Toast.LENGTH_SHORT).show();
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("CmpID", "" + loginRes.getCmp_ID());

                    Log.d("ticketparams",""+params);
                    return params;
                }
            };
            MyStringRequest.setShouldCache(true);
            // The initial timeout is 60,000 ms with one retry and multiplier 1. Volley adds
            // timeout times multiplier before the retry, so the retry waits 120,000 ms, about
            // three minutes in the worst case overall.
            MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            rq.add(MyStringRequest);
        }
        else
        {
            // When offline, an alert is shown and no request is sent.
            InternetUtils.showInternetAlert(TicketCreateActivity.this, false);
        }
    }

    /**
     * De-duplicates by department name, ignoring case. Order follows insertion, and the first
     * record with each name is kept.
     */
    public ArrayList<TicketRecordModel> removeDuplicates(ArrayList<TicketRecordModel> list1)
    {
        // Example: names "HR", "IT", "hr", "Admin" in that order. "hr" compares as 0 against "HR",
        // so add returns false and it is dropped, giving HR, IT, Admin. The TreeSet judges
        // equality by this comparator alone, so other fields are ignored. A null department name
        // throws NullPointerException.
        Set<TicketRecordModel> set = new TreeSet<>(new Comparator<TicketRecordModel>() {

            @Override
            public int compare(TicketRecordModel o1, TicketRecordModel o2) {

                Log.e("mytag","oq type::"+o1.getTicket_Dept_Name()+"\no2 type:"+o2.getTicket_Dept_Name());
                if (o1.getTicket_Dept_Name().equalsIgnoreCase(o2.getTicket_Dept_Name())){
                    return 0;
                }
                return o1.getTicket_Dept_Name().compareToIgnoreCase(o2.getTicket_Dept_Name());
            }
        });
        // newList keeps input order; the TreeSet only records which names have been seen, and its
        // sorted order is not used.
        final ArrayList newList = new ArrayList();
        for (TicketRecordModel model : list1) {
            if (set.add(model))
                newList.add(model);
        }

        return newList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home (up) button behaves like back.
        switch ( item.getItemId() ) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the ticket to TicketApplication with the current selections, the description, the
     * Base64 attachment and the file name label. The reply's "data" value is handed to
     * successAlert as the transaction ID for the e-mail request.
     */
    private void createTicket(String imgBase) {
        Log.e("mytag","base 64+"+imgBase);

        // Without this, "" + null would send the text "null" as the attachment.
        if (imgBase == null)
            imgBase = "";

        if (InternetUtils.isInternetIsConnected(TicketCreateActivity.this)){

            RequestQueue rq = getRequestQueue();
            ticketCreateProgress.setVisibility(View.VISIBLE);
            String webUrl = (Pref.getString(getBaseContext(), PrefKey.MAINURL)) + AppConstant.URL + "/TicketApplication";
            Log.d("webUrlcall", webUrl);

            // Copied to a final local because the anonymous request class reads it later, inside
            // getParams.
            final String finalImgBase = imgBase;
            final StringRequest MyStringRequest=new StringRequest(Request.Method.POST, webUrl, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response) {
                    Log.d("ticketcreateResponse", response);

                    // An empty unwrapped reply only hides the progress bar; no message is shown.
                    if (generalFunc.getStrObjectFromXML((response)).equalsIgnoreCase("")){
                        ticketCreateProgress.setVisibility(View.GONE);
                    }
                    else {
                        Log.d("responseget",generalFunc.getStrObjectFromXML((response)));
                        try {
                            JSONObject res = new JSONObject(generalFunc.getStrObjectFromXML((response)));
                            Log.d("ticketcreateResponse", res.toString());

                            String Status = generalFunc.getJsonValue(res, "status");
                            String responseMsg = generalFunc.getJsonValue(res, "msg");
                            // This value becomes the TranID that sendMailToManager posts.
                            String data = generalFunc.getJsonValue(res, "data");


                            if(Status != null && Status.equalsIgnoreCase("true"))
                            {
                                // The dialog's OK button sends the e-mail request and closes this
                                // activity.
                                successAlert(responseMsg,data);

                                ticketCreateProgress.setVisibility(View.GONE);

                            }else {
                                ticketCreateProgress.setVisibility(View.GONE);

                                Toast.makeText(getActContext(), responseMsg, Toast.LENGTH_SHORT).show();
                                Log.d("status","false");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ticketCreateProgress.setVisibility(View.GONE);

                            AlertUtils.messageBox(TicketCreateActivity.this, "", e.getMessage());
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ticketCreateProgress.setVisibility(View.GONE);

                    Log.d("ERROR","error => "+error.toString());
                    Toast.makeText(getActContext(), "Unable to create ticket", Toast.LENGTH_SHORT).show();
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("CmpID", "" + loginRes.getCmp_ID());
                    params.put("EmpID", "" + loginRes.getEmp_ID());
                    params.put("TypeID", ""+ TypeID);
                    params.put("DeptID", ""+ DeptID);
                    params.put("PriorityID", ""+ PriorityID);
                    // Text fields are read when Volley builds the body, not when send was pressed.
                    // DocName is the label text, for example "abc.jpg" for a camera shot or empty
                    // after cancel.
                    params.put("Description", ""+ edttxtTicketDesc.getText().toString());
                    params.put("Attachment", "" + finalImgBase);
                    params.put("DocName", ""+ textViewFileName.getText().toString());
                    params.put("LoginID", ""+ loginRes.getLogin_ID());

                    Log.d("ticketcreateparams",""+params);
                    return params;
                }
            };
            MyStringRequest.setShouldCache(true);
            MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            rq.add(MyStringRequest);
        }
        else
        {
            InternetUtils.showInternetAlert(TicketCreateActivity.this, false);
        }
    }

    /**
     * Offers Camera or Gallery, and results arrive in onActivityResult with request code 1 or 2.
     * The camera intent has no EXTRA_OUTPUT, so the camera app returns only a small thumbnail
     * bitmap in the "data" extra.
     */
    private void imageChooser(){

        String[] items = new String[]{"Camera", "Gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select From");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, PICK_IMAGE_CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_IMAGE_GALLERY);
                }
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Creates an empty timestamped PNG in the public Pictures/OrangeDocument folder, stores its
     * absolute path in newFilePath and returns a URI for it.
     */
    public Uri getOutputMediaFileUri(int type) {
        newFilePath = getOutputMediaFile(type).getAbsolutePath();
        return convertFileToURI(this, new File(newFilePath));
    }

    public Uri convertFileToURI(Context context, File file) {
        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(context,
                    "com.orange.payroll_vivowb.provider",
                    file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    private File getOutputMediaFile(int type) {

        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/OrangeDocument");

        // The mkdirs result is not checked; an existing folder is left as it is.
        mediaStorageDir.mkdirs();

        // The name is "IMG_", an 8-digit date, "_", a 6-digit time and ".png". Two calls within
        // the same second produce the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile = new File(mediaStorageDir, "IMG_" + timeStamp + ".png");

        FileOutputStream op = null;
        try {
            // Opening the stream creates the empty file on disk. A failure is only logged, and the
            // File is returned anyway.
            op = new FileOutputStream(mediaFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return mediaFile;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves imageFileBase and the label unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE_CAMERA) {

                // Thumbnail path: data and its extras are dereferenced without a check. The label
                // gets a fixed name because the capture has no file.
                if (data.getExtras().get("data") != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");

                    Log.e("mytag","new flepath::"+photo);

                    textViewFileName.setText("abc.jpg");
                    buttonCancel.setVisibility(View.VISIBLE);

                    // Replaces any earlier attachment.
                    imageFileBase = encodeImage(photo);

                    Log.e("mytag","in camera imagefilebase::"+imageFileBase);

                }
            } else if (requestCode == PICK_IMAGE_GALLERY) {
                mImageCaptureUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // The file path is read from the MediaStore DATA column. When no path is found,
                // the last segment of the URI is used as the file name.
                Cursor cursor = getContentResolver().query(mImageCaptureUri, filePathColumn, null, null, null);

                imagePath = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0)
                            imagePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }

                InputStream imageStream = null;
                try {
                    imageStream = getContentResolver().openInputStream(mImageCaptureUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // Example: a DATA path ".../DCIM/a.jpg" gives "a.jpg". Without a DATA path, the
                // URI's last segment is shown instead.
                String fileName = imagePath != null ? imagePath.substring(imagePath.lastIndexOf("/")+1) : mImageCaptureUri.getLastPathSegment();
                textViewFileName.setText(fileName);
                buttonCancel.setVisibility(View.VISIBLE);

                // The stream is closed after decoding. The decoded bitmap then replaces any
                // earlier attachment.
                Bitmap pickedBitmap = BitmapFactory.decodeStream(imageStream);
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                imageFileBase = encodeImage(pickedBitmap);

                Log.e("mytag","in galary imagefilebase::"+imageFileBase);

            }
        }
    }

    /**
     * Compresses to JPEG at quality 60, then Base64-encodes with DEFAULT flags, which insert line
     * breaks every 76 characters. bm must be non-null. Example: a 30,000-byte JPEG becomes 40,000
     * Base64 characters plus line breaks.
     */
    private String encodeImage(Bitmap bm)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }

    private String encodeImage(String path)
    {
        File imagefile = new File(path);
        FileInputStream fis = null;
        try{
            fis = new FileInputStream(imagefile);
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }

    private void chooseFile() {

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals GRANTED only when
        // both storage and camera permissions are held.
        if (ContextCompat.checkSelfPermission(getActContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(getActContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
        {
            Log.e("mytag","in if+++");
            Permission requiredPermission[] = {Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE};
            permissionActivity.requestPermissions(requiredPermission, new MultiplePermissionCallback() {
                @Override
                public void onPermissionGranted(boolean isAllPermissionGranted, List<Permission> allGrantedPermissionList) {

                    imageSelectUtils.selectImage(new ImageSelectUtils.OnImageSelectListener() {
                        @Override
                        public void onSelect(Bitmap bitmap, byte[] bytes, String path) {

                                // Records the chosen file's path for the send handler.
                                selectedPath = path;
                                Log.e("mytag","selected path::"+selectedPath);

                            String fileName = path.substring(path.lastIndexOf("/")+1);
                            textViewFileName.setText(fileName);
                            buttonCancel.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onError() {
                            AlertUtils.showToast(getActContext(), "");

                        }
                    });
                }

                @Override
                public void onPermissionDenied(List<Permission> deniedPermissionList, List<Permission> allGrantedPermissionList) {
                }
            });
        }
        else {
            Log.e("mytag","in else++++++");
            imageSelectUtils.selectImage(new ImageSelectUtils.OnImageSelectListener() {
                @Override
                public void onSelect(Bitmap bitmap, byte[] bytes, String path) {

                    selectedPath = path;

                    String fileName = path.substring(path.lastIndexOf("/")+1);

                    textViewFileName.setText(fileName);
                    buttonCancel.setVisibility(View.VISIBLE);

                }

                @Override
                public void onError() {
                    AlertUtils.showToast(getActContext(), "");

                }
            });
        }

    }

    /**
     * Shows msg, or a default text when msg is empty. On OK it queues the e-mail request for
     * tranID and then finishes the activity. The request outlives the activity because it runs on
     * the static queue.
     */
    public void successAlert(String msg,String tranID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActContext());
        builder.setTitle("");
        builder.setMessage( msg.isEmpty() ? "Successfully created Ticket" : msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

                Toast.makeText(getActContext(),"Mail sending in process...",Toast.LENGTH_SHORT).show();
                sendMailToManager(tranID);
                finish();
            }
        });
        builder.show();
    }

    /**
     * Posts TranID and a fixed EmailType to the e-mail service directly under MAINURL, without
     * AppConstant.URL. Replies only produce toasts, and network errors are only logged.
     */
    private void sendMailToManager(String tranID) {

        if (InternetUtils.isInternetIsConnected(TicketCreateActivity.this)){
            RequestQueue rq = getRequestQueue();

            String webUrl = (Pref.getString(getActContext(), PrefKey.MAINURL)) + "/Email_Webservice.asmx/SentEmail";
            Log.d("urlget",webUrl);
            final StringRequest MyStringRequest=new StringRequest(Request.Method.POST, webUrl, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response) {
                    Log.d("Responseemail", response);

                    if (generalFunc.getStrObjectFromXML((response)).equalsIgnoreCase("")){
                    }
                    else
                    {
                        Log.d("responsegetttEmail",generalFunc.getStrObjectFromXML((response)));
                        try {
                            JSONObject res = new JSONObject(generalFunc.getStrObjectFromXML((response)));

                            String Status = generalFunc.getJsonValue(res, "status");
                            String responseMsg = generalFunc.getJsonValue(res, "msg");

                            if(Status != null && Status.equalsIgnoreCase("true"))
                            {
                                try {
                                    Toast.makeText(getActContext(),Status.equalsIgnoreCase("true")?"Email Sent Successfully":"Some error occure server side", Toast.LENGTH_SHORT).show();

                                }
                                catch (Exception e)
                                {}
                            }
                            else
                            {
                                Toast.makeText(getActContext(),"Server issue occure in mail send", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR","error => "+error.toString());
                }
            })
            {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("TranID", tranID);
                    params.put("EmailType", "Ticket Application");

                    Log.d("paramsss",""+params);
                    return params;
                }
            };
            MyStringRequest.setShouldCache(true);
            MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            rq.add(MyStringRequest);
        }
        else
        {
            InternetUtils.showInternetAlert(TicketCreateActivity.this, false);
        }
    }

    @SuppressLint("Range")
    public static String getFileNameByUri(Context context, Uri uri)
    {
        String filename="unknown";
        if (uri.getScheme().toString().compareTo("content")==0)
        {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst())
            {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);//Instead of "MediaStore.Images.Media.DATA" can be used "_data"
                Uri filePathUri = Uri.parse(cursor.getString(column_index));
                filename = filePathUri.getLastPathSegment().toString();
            }
        }
        else if (uri.getScheme().compareTo("file")==0)
        {
            filename = uri.getLastPathSegment().toString();
        }
        else
        {
            filename = "unknown_" + uri.getLastPathSegment();
        }
        return filename;
    }

    /**
     * Returns the activity itself, for code inside anonymous classes that needs a Context.
     */
    public Context getActContext() {
        return TicketCreateActivity.this;
    }

    /**
     * Lazily creates the single shared queue from the application context, so the static field
     * holds no reference to this activity.
     */
    private RequestQueue getRequestQueue() {
        if (sharedQueue == null)
            sharedQueue = Volley.newRequestQueue(getApplicationContext());
        return sharedQueue;
    }

    /**
     * One handler class for browse, send and cancel, which switches on the clicked view's ID.
     */
    public class setOnClickLis implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.buttonBrowse:{

                    imageChooser();

                    break;

                }

                case R.id.buttonSend:{

                    // Only type, department and priority are checked before sending.
                    boolean yas1 = !(TypeID.isEmpty());
                    boolean yas2 = !(DeptID.isEmpty());
                    boolean yas3 = !(PriorityID.isEmpty());
                    boolean yas4 = !(edttxtTicketDesc.getText().toString().isEmpty());

                    if (yas1 && yas2 && yas3) {
                        if (!(selectedPath.equals(""))) {
                            try {
                                // Files and Paths need API 26, so the file is not read on older
                                // versions.
                                if (Build.VERSION.SDK_INT>=26) {
                                    bFile = Files.readAllBytes(Paths.get(selectedPath));
                                    Log.e("mytag", "bfile:::"+bFile);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                            sdf.format(new Date());
                        }

                        // createTicket also maps null to empty, so an absent image is sent as an
                        // empty Attachment.
                        if (imageFileBase == null)
                            imageFileBase = "";

                        createTicket(imageFileBase);

                    }
                    else
                    {
                        Toast.makeText(getActContext(),"Please select types",Toast.LENGTH_SHORT).show();
                    }

                    break;

                }

                case R.id.buttonCancel:{

                    // Clearing the label also empties the DocName sent with the next ticket.
                    textViewFileName.setText("");
                    imageFileBase = "";
                    buttonCancel.setVisibility(View.GONE);
                    break;

                }

            }
        }
    }

}
