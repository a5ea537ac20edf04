/*
 * Shows the detail lines of a claim application and, in local mode, submits them as a new
 * application. The isApicall extra picks the mode. In server mode, ClaimApplicationDetails fills
 * addClaimResponses and rows are deleted through ClaimApplicationDelete. In local mode, rows come
 * from ClaimDatabase into addClaimResponses1 and are removed there. Saving runs
 * GetClaimApplication, which sends the draft rows, the picked date (date1), totalamount and the
 * Base64 attachment (imageFileBase). The returned data value is then posted to an email endpoint
 * by sendMailToManager, and the screen usually closes after that. Every network task shows
 * customProgressDialog while it runs and dismisses it when it finishes.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Adapter.ClaimDetailAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimDetailModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.ClaimDatabase;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Receives the picked date through onDateSet and delete requests from the list adapter through
 * clickOnClaim, which gets the tapped row position.
 */
public class ClaimApplicationDetailListActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, ClaimDetailAdapter.setOnClickLis {

    /**
     * Both come from the launching intent and are sent unchanged as the ClaimAppID and ClaimStatus
     * properties of the detail request.
     */
    String ClaimAppID, ClaimStatus;

    RecyclerView recyclerView;
    ProgressBar eventProgress;
    LoginResp.DataBean loginResp;
    /**
     * Compared case-insensitively with "true" to pick server mode; any other value selects local
     * mode. If the extra is absent, the first comparison in onCreate throws.
     */
    String isApicall;
    private TextView textViewFileName, txtvwNoData;
    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell a gallery
     * pick from a camera capture.
     */
    private static final int PICK_IMAGE_GALLERY = 1;
    private static final int PICK_IMAGE_CAMERA = 2;
    Button buttonBrowse;
    ImageView addbtn;
    Button save_btn;
    EmployeeDetailResponseModel.DataBean employeeDetailDataBean;
    private Uri mImageCaptureUri;
    private String imagePath;
    /**
     * Holds the Base64 JPEG text of the last chosen image. It starts empty and is sent as the
     * Attachment value even when no image was chosen.
     */
    private String imageFileBase = "";
    private DatePickerDialog datePickerDialog;


    TextInputLayout input_layout_dateTime;
    EditText date;
    /**
     * These three are filled from today's calendar in onCreate.
     */
    int year;
    int month;
    int dayOfMonth;
    /**
     * The server-format date sent as ForDate. It starts as today's date in onCreate and is
     * replaced in onDateSet when the user picks a date from the dialog.
     */
    String date1;
    private TextView tv_totalamount;

    private GeneralFunctions generalFunc;
    ClaimDetailAdapter adapter;
    /**
     * Rows returned by the server in server mode. The server-side delete reads its ids from this
     * list by adapter position.
     */
    ArrayList<ClaimDetailModel.DataBean> addClaimResponses = new ArrayList<>();
    /**
     * Rows read from the local table in local mode. The submit step and the local delete read from
     * this list, and viewAllDBInfo replaces it with a new list on each reload.
     */
    ArrayList<ClaimDetailModel.DataBean> addClaimResponses1 = new ArrayList<>();
    /**
     * JSON array text of all local rows, built just before submission and sent as ClaimDetails.
     */
    private String claimdetail;
    /**
     * An integer sum of the claim amounts. The fraction is cut off once, after summing: amounts
     * "10.5" and "20.7" give 31.2 → 31. It is shown in tv_totalamount and sent as TotalAmount.
     */
    int totalamount = 0;
    private ClaimDatabase myDb;
    private CustomProgressDialog customProgressDialog;

    @Override
    public void onResume() {
        // Runs after onCreate on every start and again whenever the screen returns to the front.
        // In local mode the table is therefore read twice on first launch, and rows added while
        // another screen was on top appear on return.
        super.onResume();
        // The reload happens only on API levels above 8. On those, the thread policy is relaxed
        // first, before viewAllDBInfo reads the table on the main thread.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // This also runs in server mode. The table was cleared in onCreate, so here it only
            // shows txtvwNoData until the server response hides it again.
            viewAllDBInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_detail);
        setToolBar(getResources().getString(R.string.menu_claim_detail));
        generalFunc = new GeneralFunctions(ClaimApplicationDetailListActivity.this);
        myDb = new ClaimDatabase(this);
        // Clears the local table before any read, so the first viewAllDBInfo of a new instance
        // sees only rows written after this call.
        myDb.deleteAllData();
        tv_totalamount = findViewById(R.id.totalamount);
        textViewFileName = findViewById(R.id.textViewFileName);
        employeeDetailDataBean = getEmployeeData();
        // getExtras() must be non-null, so the screen can only be opened with extras attached.
        ClaimStatus = getIntent().getExtras().getString("ClaimStatus");
        ClaimAppID = getIntent().getExtras().getString("claimappid");
        isApicall = getIntent().getExtras().getString("isApicall");
        // Must run before the adapter is attached and before any listener is set, because it looks
        // up recyclerView, save_btn, addbtn and date.
        initView();
        // The first adapter wraps addClaimResponses itself. Each later load replaces it through
        // getCalimmDetail.
        adapter = new ClaimDetailAdapter(this, addClaimResponses);
        adapter.clickOnClaim(this);
        recyclerView.setAdapter(adapter);

        // Server mode is read-only apart from per-row delete, so the add and save buttons are
        // hidden and the lines are fetched once. Local mode shows both buttons and lists the
        // stored rows.
        if (isApicall.equalsIgnoreCase("true")) {
            save_btn.setVisibility(View.GONE);
            addbtn.setVisibility(View.GONE);
            if (InternetUtils.isInternetIsConnected(this))
                new ClaimApplicationDetail().execute();
            else
                InternetUtils.showInternetAlert(this, false);
        } else {
            save_btn.setVisibility(View.VISIBLE);
            addbtn.setVisibility(View.VISIBLE);
            viewAllDBInfo();
        }

        addbtn.setOnClickListener(v -> {
            Intent intent = new Intent(ClaimApplicationDetailListActivity.this, AddClaimDetail.class);
            startActivity(intent);
        });

        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // The field shows CurrentDate() text, and date1 starts as today's date in the onDateSet
        // format, so ForDate is set even if no date is picked.
        String cDay = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
        date1 = year + "-" + cDay + "-" + dayOfMonth;
        date.setText(CurrentDate());

        date.setOnClickListener(v -> FromDate());

        buttonBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageChooser();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: date text first, then at least one local row. Only
                // addClaimResponses1 is counted, so submission always works on local rows.
                if (TextUtils.isEmpty(date.getText())) {
                    Toast.makeText(activity, "Please Enter Date.", Toast.LENGTH_SHORT).show();
                } else if (addClaimResponses1.size() == 0) {
                    Toast.makeText(activity, "Please Add At least One Claim.", Toast.LENGTH_SHORT).show();
                } else {
                    // As in onResume, the upload starts only on API levels above 8, after the
                    // thread policy is relaxed.
                    if (Build.VERSION.SDK_INT > 8) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                        if (InternetUtils.isInternetIsConnected(ClaimApplicationDetailListActivity.this))
                            new GetClaimApplication().execute();
                        else
                            InternetUtils.showInternetAlert(ClaimApplicationDetailListActivity.this, false);
                    }
                }

            }
        });

    }

    private void imageChooser() {
        // The choice index matches this array's order: 0 is the camera and 1 is the gallery, which
        // is why the switch below uses those values.
        String[] items = {"Take from camera", "Select from Gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select From");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 1:
                        // Gallery pick: the result carries a content Uri in data.getData(), which
                        // onActivityResult resolves.
                        Intent str = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(str, PICK_IMAGE_GALLERY);
                        break;
                    case 0:
                        // Camera capture without an output Uri, so the result carries only a small
                        // Bitmap in the "data" extra.
                        Intent ii = new Intent("android.media.action.IMAGE_CAPTURE");
                        startActivityForResult(ii, PICK_IMAGE_CAMERA);
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the previous file name and imageFileBase stay
        // in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE_CAMERA:
                    // The camera path has no file path, so a fixed display name is shown and the
                    // thumbnail Bitmap is encoded straight away.
                    if (data.getExtras().get("data") != null) {
                        Bitmap userImage = (Bitmap) data.getExtras().get("data");
                        textViewFileName.setText("Claim.png");
                        imageFileBase = encodeImage(userImage);
                        Log.e("mytag", "in camera imagefilebase::" + imageFileBase);
                    }
                    break;
                case PICK_IMAGE_GALLERY:
                    mImageCaptureUri = data.getData();
                    // Asks MediaStore for the DATA column only to get a file path from which the
                    // displayed name is taken.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(mImageCaptureUri, filePath, null, null, null);
                    imagePath = null;
                    if (c != null) {
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            imagePath = c.getString(columnIndex);
                        }
                        c.close();
                    }
                    InputStream inputStream = null;
                    try {
                        // Opens the picked content separately to decode the actual image. If
                        // opening fails, inputStream stays null and only the stack trace is
                        // printed.
                        inputStream = getContentResolver().openInputStream(mImageCaptureUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Keeps the text after the last slash: "/storage/x/IMG_1.jpg" becomes
                    // "IMG_1.jpg".
                    String fileName = imagePath != null ? imagePath.substring(imagePath.lastIndexOf("/") + 1) : mImageCaptureUri.getLastPathSegment();
                    textViewFileName.setText(fileName);
                    Bitmap bitmapImage = BitmapFactory.decodeStream(inputStream);
                    try {
                        if (inputStream != null) inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    imageFileBase = encodeImage(bitmapImage);
                    Log.e("mytag", "in galary imagefilebase::" + imageFileBase);
                    break;
            }
        }
    }

    private void viewAllDBInfo() {
        // Each row's columns 0 to 8 are passed by position to the DataBean constructor. The column
        // order of ClaimDatabase must match that constructor's argument order.
        Cursor res = myDb.getAllData();
        // The total is reset before summing, so repeated reloads do not add up.
        totalamount = 0;
        // With no rows, only the empty message is shown. The previous addClaimResponses1, adapter
        // and total text are left as they were.
        if (res.getCount() == 0) {
            txtvwNoData.setVisibility(View.VISIBLE);
            res.close();
            return;
        } else {
            // A new list rather than clear(), so an adapter built earlier keeps pointing at the
            // old list until getCalimmDetail rebinds.
            addClaimResponses1 = new ArrayList<>();
            while (res.moveToNext()) {
                // A row that throws while being read is skipped, and the remaining rows are still
                // loaded.
                try {
                    Log.e("mytag", "claimtype:::" + res.getString(2));
                    ClaimDetailModel.DataBean dataBean = new ClaimDetailModel.DataBean(res.getString(0), res.getString(1), res.getString(2), res.getString(3), res.getString(4), res.getString(5), res.getString(6), res.getString(7), res.getString(8));
                    addClaimResponses1.add(dataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            res.close();
            if (addClaimResponses1 != null) {
                if (addClaimResponses1.size() == 0) {
                    txtvwNoData.setVisibility(View.VISIBLE);
                } else {
                    txtvwNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    double sum = 0;
                    for (int ii = 0; ii < addClaimResponses1.size(); ii++) {
                        // Sums the exact amounts and cuts the fraction once after the loop: for
                        // example "99.9" alone gives 99. A non-numeric amount throws
                        // NumberFormatException here, because this loop is outside the try.
                        sum = sum + Double.parseDouble(addClaimResponses1.get(ii).getClaimAmount());
                        Log.e("mytag", "claimtype:::" + addClaimResponses1.get(ii).getClaimName());
                    }
                    totalamount = (int) sum;
                    tv_totalamount.setText("Total Amount : " + totalamount);
                    // Rebinds the list to the freshly built addClaimResponses1, so positions
                    // passed to clickOnClaim match this list in local mode.
                    getCalimmDetail(addClaimResponses1);
                }
            }

        }
    }

    /**
     * Compresses to JPEG at quality 60 in memory, then encodes to Base64. Base64.DEFAULT inserts
     * line breaks every 76 characters, and that text is sent as is.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }

    /**
     * Opens the picker preset to today. The chosen date comes back through onDateSet, and a
     * failure to show the dialog is only printed.
     */
    public void FromDate() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            DatePickerDialog dialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), // Initial year selection
                    now.get(Calendar.MONTH), // Initial month selection
                    now.get(Calendar.DAY_OF_MONTH) // Inital day selection
            );
            dialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dialog.setTitle("From Date");
            dialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        eventProgress = findViewById(R.id.eventProgress);
        date = findViewById(R.id.date);
        input_layout_dateTime = findViewById(R.id.input_layoutdate);

        customProgressDialog = new CustomProgressDialog(this);
        addbtn = findViewById(R.id.addTicketImgView);
        save_btn = findViewById(R.id.abb_btn);
        date = findViewById(R.id.date);
        // loginResp supplies the company, employee and login ids for every SOAP request, so it
        // must be set before any task runs.
        loginResp = getUSerData();
        buttonBrowse = findViewById(R.id.buttonBrowse);
        addbtn.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recycler_claimdetail);
        txtvwNoData = findViewById(R.id.textViewNodata);

        // Rows can change count on every reload, so the view is not told its size is fixed.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a new adapter on each call and attaches the click callback again, because the old
     * adapter may hold a different list object.
     */
    private void getCalimmDetail(ArrayList<ClaimDetailModel.DataBean> claimDetail) {

        adapter = new ClaimDetailAdapter(this, claimDetail);
        adapter.clickOnClaim(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added. Months 0 to 8 get a leading zero and the day
        // never does. For example, monthOfYear 2 and dayOfMonth 5 give cDay "03", selDate
        // "5/03/<year>" and date1 "<year>-03-5".
        String cDay = monthOfYear < 9 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
        String selDate = dayOfMonth + "/" + cDay + "/" + year;
        date1 = year + "-" + cDay + "-" + dayOfMonth;
        date.setText(selDate);


    }


    @Override
    public void clickOnClaim(int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("");
        alertDialog.setMessage("Are You Sure want to delete claim application?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Server mode deletes on the server and refetches after the result dialog. Local
                // mode deletes the stored row by its local id and refreshes at once.
                if (isApicall.equalsIgnoreCase("true")) {
                    if (InternetUtils.isInternetIsConnected(ClaimApplicationDetailListActivity.this))
                        new ClaimApplicationDelete(addClaimResponses.get(position).getClaimAppID() + "", addClaimResponses.get(position).getClaimAppDetailID() + "").execute();
                    else
                        InternetUtils.showInternetAlert(ClaimApplicationDetailListActivity.this, false);

                } else {
                    myDb.deleteData(addClaimResponses1.get(position).getId() + "");

                    // When the last row was removed, viewAllDBInfo would only show the empty
                    // message and keep the old list visible, so the list is emptied and hidden
                    // here directly.
                    Cursor remaining = myDb.getAllData();
                    int remainingCount = remaining.getCount();
                    remaining.close();
                    if (remainingCount == 0) {
                        addClaimResponses1 = new ArrayList<>();
                        txtvwNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        viewAllDBInfo();
                    }
                }

                alertDialog.dismiss();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Deletes one detail line on the server. The request is built on the UI thread in
     * onPreExecute, sent in doInBackground and interpreted in onPostExecute.
     */
    class ClaimApplicationDelete extends AsyncTask<String, String, String> {
        SoapObject request;
        String claimAppID, claimAppDetailID;

        public ClaimApplicationDelete(String claimAppID, String claimAppDetailID) {
            this.claimAppID = claimAppID;
            this.claimAppDetailID = claimAppDetailID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            // The SOAP method name here and the SOAPAction in doInBackground must refer to the
            // same operation.
            request = new SoapObject("http://tempuri.org/", "ClaimApplicationDelete");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("CmpID");
            pi.setValue(loginResp.getCmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("Claim_App_ID");
            pi1.setValue(claimAppID);
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("Claim_App_Detail_ID");
            pi2.setValue(claimAppDetailID);
            pi2.setType(String.class);
            request.addProperty(pi2);

            Log.i("claimDelete request", request.toString() + "");
        }

        @Override
        protected String doInBackground(String... strings) {
            String responseString = "";
            try {
                // The endpoint is the stored main URL followed by AppConstant.URL. Any exception
                // leaves an empty string, which then fails JSON parsing in onPostExecute.
                responseString = new SoapRequest().remotereq(Pref.getString(ClaimApplicationDetailListActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/ClaimApplicationDelete");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAG", "getClaimApplicationDelete Result: " + s);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
                // "status" and "msg" are required. If either is missing or the body is not JSON,
                // the JSONException is only printed and no dialog appears.
                boolean status = jsonObject.getBoolean("status");
                final String msg = jsonObject.getString("msg");
                if (status) {
                    AlertDialog alertDialog = new AlertDialog.Builder(ClaimApplicationDetailListActivity.this).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage(msg);
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // After a successful delete, pressing OK reloads the whole list from
                            // the server, which also rebuilds addClaimResponses and the total.
                            if (InternetUtils.isInternetIsConnected(ClaimApplicationDetailListActivity.this))
                                new ClaimApplicationDetail().execute();
                            else
                                InternetUtils.showInternetAlert(ClaimApplicationDetailListActivity.this, false);

                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(ClaimApplicationDetailListActivity.this).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage(msg);
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("mytag", "mainobject:" + jsonObject);
        }
    }


    /**
     * Fetches the detail lines of ClaimAppID for ClaimStatus and shows them along with their
     * total.
     */
    class ClaimApplicationDetail extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            request = new SoapObject("http://tempuri.org/", "ClaimApplicationDetails");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("EmpID");
            pi.setValue(loginResp.getEmp_ID());
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("CmpID");
            pi1.setValue(loginResp.getCmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);


            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("ClaimAppID");
            pi4.setValue(ClaimAppID);
            pi4.setType(String.class);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("ClaimStatus");
            pi5.setValue(ClaimStatus);
            pi5.setType(String.class);
            request.addProperty(pi5);

            Log.i("claimappliction request", request.toString() + "");
        }

        @Override
        protected String doInBackground(String... strings) {
            String responseString = "";
            try {
                responseString = new SoapRequest().remotereq(Pref.getString(ClaimApplicationDetailListActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/ClaimApplicationDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAG", "getClaimApplication Result: " + s);
            JSONObject jsonObject = null;
            try {
                // Checks the raw "status" first. If it is false, nothing on screen changes and the
                // list keeps what it showed before.
                jsonObject = new JSONObject(s);
                boolean status = jsonObject.getBoolean("status");

                if (status) {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    // The full response is then mapped with Gson, and its own status decides
                    // between showing the rows and showing the empty message.
                    ClaimDetailModel leavedata = gson.fromJson(s, ClaimDetailModel.class);
                    if (leavedata.getStatus()) {
                        // clear plus addAll keeps the same list object that the first adapter and
                        // the delete handler read from.
                        addClaimResponses.clear();
                        addClaimResponses.addAll(leavedata.getData());
                        txtvwNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.e("mytag", "size::" + addClaimResponses.size());
                        // The total is recomputed only when rows came back. An empty result leaves
                        // the earlier total text on screen.
                        if (addClaimResponses.size() != 0) {
                            double sum = 0;
                            for (int ii = 0; ii < addClaimResponses.size(); ii++) {
                                sum = sum + Double.parseDouble(addClaimResponses.get(ii).getClaimAmount());
                                Log.e("mytag", "claimtype:::" + addClaimResponses.get(ii).getClaimName());
                            }
                            totalamount = (int) sum;
                            tv_totalamount.setText("Total Amount : " + totalamount);
                        }
                        getCalimmDetail(addClaimResponses);
                    } else {
                        txtvwNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A response that is not JSON, including the empty string from a failed call, is
                // shown as a message and the list is hidden.
                AlertUtils.messageBox(ClaimApplicationDetailListActivity.this, "", e.getMessage());
                txtvwNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Submits all local rows as one new application. The last step of a successful or failed
     * submission is the email request.
     */
    class GetClaimApplication extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();

            request = new SoapObject("http://tempuri.org/", "ClaimApplication");
            PropertyInfo pi = new PropertyInfo();
            pi.setName("ClaimAppID");
            // ClaimAppID 0, Flag 0 and strType "I" are fixed for every submission made from this
            // screen.
            pi.setValue(0);
            pi.setType(String.class);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("EmpID");
            pi1.setValue(loginResp.getEmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("CmpID");
            pi2.setValue(loginResp.getCmp_ID());
            pi2.setType(String.class);
            request.addProperty(pi2);


            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("SEmpID");
            // SEmpID comes from the stored employee details, so employeeDetailDataBean must have
            // been loaded in onCreate.
            pi7.setValue(employeeDetailDataBean.getEmp_Superior());
            pi7.setType(String.class);
            request.addProperty(pi7);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("ForDate");
            pi4.setValue(date1);
            pi4.setType(String.class);
            request.addProperty(pi4);

            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("TotalAmount");
            // Sends whatever viewAllDBInfo last computed, which reflects the local rows as of the
            // most recent reload.
            pi6.setValue(totalamount);
            pi6.setType(String.class);
            request.addProperty(pi6);

            PropertyInfo pi8 = new PropertyInfo();
            pi8.setName("Description");
            pi8.setValue("");
            pi8.setType(String.class);
            request.addProperty(pi8);

            PropertyInfo pi9 = new PropertyInfo();
            pi9.setName("Attachment");
            // The single image chosen on this screen. Each row also carries its own attachment
            // inside ClaimDetails.
            pi9.setValue(imageFileBase);
            pi9.setType(String.class);
            request.addProperty(pi9);

            PropertyInfo pi10 = new PropertyInfo();
            pi10.setName("Flag");
            pi10.setValue(0);
            pi10.setType(String.class);
            request.addProperty(pi10);

            PropertyInfo pi13 = new PropertyInfo();
            pi13.setName("Ext");
            pi13.setValue(".png");
            pi13.setType(String.class);
            request.addProperty(pi13);

            // Builds one JSON object per local row in list order. With two rows the result is
            // "[{...},{...}]", and claimdetail is rewritten after every append so it ends as the
            // full array.
            try {
                JSONArray arr = new JSONArray();
                for (int i = 0; i < addClaimResponses1.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("For_Date", addClaimResponses1.get(i).getForDate());
                        jsonObject.put("Claim_App_Amount", addClaimResponses1.get(i).getClaimAmount());
                        jsonObject.put("Claim_Description", addClaimResponses1.get(i).getClaimDescription());
                        jsonObject.put("ClaimID", addClaimResponses1.get(i).getClaimID());
                        jsonObject.put("Claim_Attachment", addClaimResponses1.get(i).getImageFileBase());
                        // Currency fields are always sent as "0".
                        jsonObject.put("CurrencyID", "0");
                        jsonObject.put("CurrencyRate", "0");
                        jsonObject.put("Petrol_Km", addClaimResponses1.get(i).getPetrolKm());
                        arr.put(jsonObject);
                        claimdetail = arr.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PropertyInfo pi11 = new PropertyInfo();
            pi11.setName("ClaimDetails");
            pi11.setValue(claimdetail);
            pi11.setType(String.class);
            request.addProperty(pi11);

            // The save button only starts this task when addClaimResponses1 is non-empty, so pos
            // is at least 0. The ClaimID of the last row is sent as the top-level ClaimID.
            int pos = addClaimResponses1.size() - 1;
            PropertyInfo piClaimId = new PropertyInfo();
            piClaimId.setName("ClaimID");
            piClaimId.setValue(addClaimResponses1.get(pos).getClaimID());
            piClaimId.setType(String.class);
            request.addProperty(piClaimId);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("IMEINo");
            // Sends the value returned by getIMEINumber.
            pi3.setValue(getIMEINumber());
            pi3.setType(String.class);
            request.addProperty(pi3);

            PropertyInfo pi12 = new PropertyInfo();
            pi12.setName("LoginID");
            pi12.setValue(loginResp.getLogin_ID());
            pi12.setType(String.class);
            request.addProperty(pi12);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("strType");
            pi5.setValue("I");
            pi5.setType(String.class);
            request.addProperty(pi5);

            Log.i("claimappliction request", request.toString() + "");
        }

        @Override
        protected String doInBackground(String... strings) {

            String responseString = "";
            try {
                responseString = new SoapRequest().remotereq(Pref.getString(ClaimApplicationDetailListActivity.this, PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/ClaimApplication");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            Log.d("TAG", "getClaimApplication Result: " + s);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
                // "status", "msg" and "data" are all required. If any is missing, the
                // JSONException is printed and no dialog or email follows.
                boolean status = jsonObject.getBoolean("status");
                final String msg = jsonObject.getString("msg");
                final String tranId = jsonObject.getString("data");
                if (status) {
                    AlertDialog alertDialog = new AlertDialog.Builder(ClaimApplicationDetailListActivity.this).create();
                    alertDialog.setTitle("");

                    alertDialog.setMessage(msg);
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // On success, OK passes the returned data value to sendMailToManager.
                            // That call closes the screen in most outcomes.
                            sendMailToManager(tranId);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(ClaimApplicationDetailListActivity.this).create();
                    alertDialog.setTitle("");
                    alertDialog.setMessage(msg);
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The failure dialog also starts the email request with the returned
                            // data value, so it is sent whatever the status.
                            sendMailToManager(tranId);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("mytag", "mainobject:" + jsonObject);

        }
    }

    /**
     * Posts TranID and a fixed EmailType as form parameters to the email service under the stored
     * main URL. The screen closes on a network error, on an empty extracted payload, or when
     * status is "true". Any other status leaves the screen open with no message.
     */
    public void sendMailToManager(final String TranID) {
        Toast.makeText(this, "Sending email...", Toast.LENGTH_SHORT).show();
        // Creates a new Volley queue for each call, stopped once its request has answered. Both
        // Volley callbacks run on the main thread, which is why they can show toasts and finish
        // the activity.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = Pref.getString(ClaimApplicationDetailListActivity.this, PrefKey.MAINURL) + "/Email_Webservice.asmx/SentEmail";
        Log.d("urlget", url + "");
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        Log.d("Responseemail", response);
                        // The reply is XML whose text holds JSON. getStrObjectFromXML extracts it,
                        // and an empty result counts as a failed send.
                        if (!generalFunc.getStrObjectFromXML(response).equalsIgnoreCase("")) {
                            Log.d("responsegettt", generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject jsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                String status = generalFunc.getJsonValue(jsonObject, "status");
                                generalFunc.getJsonValue(jsonObject, "msg");
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    try {
                                        // This runs only when status is "true", so the toast
                                        // always reads "Email sent Successfully".
                                        Toast.makeText(ClaimApplicationDetailListActivity.this, status.equalsIgnoreCase("true") ? "Email sent Successfully" : "some server issue occure", Toast.LENGTH_SHORT).show();
                                        ClaimApplicationDetailListActivity.this.finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(ClaimApplicationDetailListActivity.this, "some network issue for sent email", Toast.LENGTH_SHORT).show();
                            ClaimApplicationDetailListActivity.this.finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        ClaimApplicationDetailListActivity.this.finish();
                        Toast.makeText(ClaimApplicationDetailListActivity.this, "some network issue for sent email", Toast.LENGTH_SHORT).show();
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // TranID is the "data" string returned by the ClaimApplication call.
                params.put("TranID", TranID);
                params.put("EmailType", "Claim Application");

                Log.d("paramsss", params + "");
                return params;
            }
        };
        postRequest.setShouldCache(true);
        // Sets a 60000 ms timeout with one retry and backoff multiplier 1.0. The retry's timeout
        // grows to 60000 + 60000 × 1.0 = 120000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        queue.add(postRequest);
    }

}
