/*
 * Collects one expense claim (date, claim type, kilometres or amount, purpose and an optional
 * photo), checks it against the limits of the chosen type, and saves it to the local
 * ClaimDatabase. On start the activity posts to the ClaimType service and fills a spinner from the
 * list it gets back. Picking a spinner entry copies that type's rate, limits and flags into fields
 * that every later check reads. The add button runs local checks first and only then calls
 * getClaimLimit, which asks the ClaimLimit service for the amount already claimed before inserting
 * the row and finishing. The date picker, the camera or gallery result and the kilometre watcher
 * each write into shared fields (Date1, imageFileBase, et_ammount) that the save reads, so a claim
 * type has to be selected before any check can pass.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.ClaimTypeModel;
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

import fr.ganfra.materialspinner.MaterialSpinner;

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

/**
 * Implements OnDateSetListener so the picker opened by FromDate reports back through onDateSet.
 * BaseActivity supplies setToolBar, getUSerData, getEmployeeData and the activity field that the
 * toasts use.
 */
public class AddClaimDetail extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to tell a
     * camera thumbnail from a gallery pick.
     */
    private static final int PICK_IMAGE_CAMERA = 1;
    private static final int PICK_IMAGE_GALLERY = 2;
    CustomProgressDialog customProgressDialog;
    GeneralFunctions generalFunc;
    TextView textViewFileName;
    /**
     * Copied from the selected type and compared with the exact string "true". Any other value,
     * including a differently cased one, makes the attachment optional.
     */
    String Attach_Mandatory;
    /**
     * Copied from the selected claim type as integers. A non-zero claimtype marks a
     * kilometre-based type that shows the kilometre field. branchwiselimit and gradewiselimit
     * decide whether the local limit pre-check runs, which needs exactly one of them to be 1.
     * Claim_Allow_Beyond_Limit 0 blocks an over-limit amount, and 1 lets the user confirm it.
     */
    int cliamlimittype, gradewiselimit, branchwiselimit, claimtype, Claim_Allow_Beyond_Limit;  // 0 for daily 1 for monthly
    /**
     * Session data from BaseActivity. Its Cmp_ID, together with the employee's Emp_ID, is sent
     * with both service calls.
     */
    LoginResp.DataBean loginResp;
    EmployeeDetailResponseModel.DataBean employeeDetailResponseModel;
    /**
     * Local store that receives the finished claim through insertData once every check has passed.
     */
    private ClaimDatabase myDb;
    private TextInputLayout input_layout_km;
    /**
     * Shows the selected type's rate, limit and Daily or Monthly text, built in the spinner
     * listener.
     */
    TextView tv_lable;
    private Button btn_browse;
    private EditText et_date, et_kilometer, et_ammount, et_purpose;
    private MaterialSpinner spinnerclaimtype;
    /**
     * st_claimtype holds the selected type's name or the hint text, and it is null before the
     * first selection. Date1 is the year-month-day form of the picked date that goes into the
     * database, while et_date shows day/month/year.
     */
    private String st_claimtype, Date1;
    /**
     * Base64 JPEG of the attachment. The empty string means none was chosen, which is what the
     * mandatory-attachment checks test for.
     */
    private String imageFileBase = "";
    private String strClaimMaxLimit;
    /**
     * Either "Daily" or "Monthly", used only in the label text.
     */
    private String st_claimlimittype;
    /**
     * Filled by getClaimTypes in server order. The spinner adapter is built from it in the same
     * order, so a spinner position indexes this list directly.
     */
    private final ArrayList<ClaimTypeModel> claimTypeList = new ArrayList<>();
    /**
     * strRate and MaxLimitKm are set only for kilometre types and keep their last values
     * otherwise. intMaxLimit is set for every type, and claimmaxlimit only for non-kilometre
     * types. All three limits are parsed from the same Max_Limit_Km field of the selected type.
     */
    double strRate, intMaxLimit, MaxLimitKm, claimmaxlimit;
    /**
     * Claim_ID of the selected type, sent as ClaimID to the limit service and stored with the
     * claim as a string.
     */
    private int TypeID;
    /**
     * Created lazily by getRequestQueue, shared by both requests and stopped in onDestroy.
     */
    private RequestQueue claimRequestQueue;


    /**
     * The layout must be set before initView, which looks up every view and starts the claim type
     * request. The listeners below are attached afterwards because they use the views initView
     * found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_claim_detail);
        // The database helper exists before any listener can reach a save path.
        myDb = new ClaimDatabase(this);
        setToolBar(getResources().getString(R.string.add_claim_detail));
        initView();
        // Tapping the date field opens the picker instead of a keyboard. The chosen date arrives
        // in onDateSet, which fills both et_date and Date1.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FromDate();
            }
        });

        // The browse button only opens the camera or gallery choice; the attachment itself is set
        // in onActivityResult.
        btn_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageChooser();
            }
        });

        // Each selection reloads every per-type field, so later checks always use the rules of the
        // type picked last.
        spinnerclaimtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is compared with the hint text. Anything else is taken as a
                // real claim type name and kept for saving.
                if (!spinnerclaimtype.getSelectedItem().equals("Select Claim Type")) {
                    st_claimtype = spinnerclaimtype.getSelectedItem().toString();
                    Log.e("mytag", "st_claimtype" + st_claimtype);
                } else {
                    st_claimtype = "Select Claim Type";
                }
                // position indexes claimTypeList directly. The parse calls expect the server's
                // strings for these fields to be numeric, and Integer.parseInt and
                // Double.parseDouble throw NumberFormatException on anything else, including an
                // empty string.
                if (position != AdapterView.INVALID_POSITION) {
                    TypeID = Integer.parseInt(claimTypeList.get(position).getClaim_ID());
                    claimtype = Integer.parseInt(claimTypeList.get(position).getClaim_Type());
                    Log.e("mytag", "claimtype:" + claimtype);
                    cliamlimittype = Integer.parseInt(claimTypeList.get(position).getClaim_Limit_Type());
                    gradewiselimit = Integer.parseInt(claimTypeList.get(position).getGrade_Wise_Limit());
                    branchwiselimit = Integer.parseInt(claimTypeList.get(position).getBranch_Wise_Limit());
                    Claim_Allow_Beyond_Limit = Integer.parseInt(claimTypeList.get(position).getClaim_Allow_Beyond_Limit());

                    // intMaxLimit comes from Max_Limit_Km for every type and is the limit that the
                    // pre-checks and the fallback check in getClaimLimit compare with.
                    intMaxLimit = Double.parseDouble(claimTypeList.get(position).getMax_Limit_Km());
                    Attach_Mandatory = claimTypeList.get(position).getAttach_Mandatory();
                    // Any non-zero Claim_Limit_Type is labelled Monthly and zero is labelled
                    // Daily. This text is only displayed.
                    if (cliamlimittype != 0) {
                        st_claimlimittype = "Monthly";
                    } else {
                        st_claimlimittype = "Daily";
                    }
                    Log.d("TypeID", "" + st_claimlimittype);
                    // Kilometre types reveal the kilometre field, whose watcher multiplies by
                    // strRate. For example, Rate_Per_Km 4.5 and Max_Limit_Km 2000 with limit type
                    // 1 give the label "Claim Petrol Rate : 4.5, Claim Max Amt : 2000, Monthly ".
                    if (claimtype != 0) {
                        Log.e("mytag", "claimtype:" + claimtype);
                        input_layout_km.setVisibility(View.VISIBLE);
                        strRate = Double.parseDouble(claimTypeList.get(position).getRate_Per_Km());
                        MaxLimitKm = Double.parseDouble(claimTypeList.get(position).getMax_Limit_Km());
                        tv_lable.setText(String.format("Claim Petrol Rate : %s, Claim Max Amt : %s, %s ", claimTypeList.get(position).getRate_Per_Km(), claimTypeList.get(position).getMax_Limit_Km(), st_claimlimittype));
                    } else {
                        // Hiding the kilometre field also switches the add button to its
                        // amount-only branch. Both branches below set claimmaxlimit from
                        // Max_Limit_Km and write the same label, so the grade and branch flags do
                        // not change anything here.
                        input_layout_km.setVisibility(View.GONE);
                        if (branchwiselimit == 1 && gradewiselimit == 0 || branchwiselimit == 0 && gradewiselimit == 1) {
                            claimmaxlimit = Double.parseDouble(claimTypeList.get(position).getMax_Limit_Km());
                            tv_lable.setText(String.format("Claim Max Amt : %s,%s", claimTypeList.get(position).getMax_Limit_Km(), st_claimlimittype));
                        } else {
                            claimmaxlimit = Double.parseDouble(claimTypeList.get(position).getMax_Limit_Km());
                            tv_lable.setText(String.format("Claim Max Amt : %s,%s", claimTypeList.get(position).getMax_Limit_Km(), st_claimlimittype));
                        }
                    }
                }
            }

            // No selection leaves every per-type field as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds the views, loads the session data and the claim type list, and wires the kilometre
     * watcher and the add button. It is called from onCreate after setContentView, so findViewById
     * finds the layout's views.
     */
    private void initView() {
        // Both session objects are read here, before any request, because the getParams of both
        // requests reads their IDs.
        loginResp = getUSerData();
        employeeDetailResponseModel = getEmployeeData();
        TextInputLayout dateTxtInputLayout = findViewById(R.id.datetime);
        et_date = findViewById(R.id.et_date);
        et_kilometer = findViewById(R.id.et_kilometer);
        et_ammount = findViewById(R.id.et_ammount);
        et_purpose = findViewById(R.id.et_purpose);
        tv_lable = findViewById(R.id.tv_lable);
        input_layout_km = findViewById(R.id.input_layout_km);
        Button abb_btn = findViewById(R.id.abb_btn);
        btn_browse = findViewById(R.id.btn_browes);
        textViewFileName = findViewById(R.id.textViewFileName);
        spinnerclaimtype = findViewById(R.id.spinnerclaimtype);
        // One progress dialog is shared by both requests, and every response path dismisses it.
        customProgressDialog = new CustomProgressDialog(this);
        generalFunc = new GeneralFunctions(getActContext());
        // StrictMode's thread policy is relaxed to permit everything before the first request. The
        // claim types are requested only inside this check, so on SDK 8 or lower the spinner stays
        // empty.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Without a connection a dialog is shown and the spinner is not filled, so no claim
            // type can be picked on this screen.
            if (InternetUtils.isInternetIsConnected(this)) {
                getClaimTypes();
            } else {
                AlertUtils.showInternetDialog(this);
            }
        }

        // Keeps the amount in step with the kilometres: amount = kilometres × strRate. For
        // example, 120 km at rate 3.5 shows 420.0. Clearing the field clears the amount too.
        et_kilometer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    // The text is read as a whole number and widened to double before it is
                    // multiplied.
                    double intKilometer = Integer.parseInt(s + "");
                    double total = intKilometer * strRate;
                    // %s on a double prints its Java string form, so 420 appears as "420.0". That
                    // text is what the checks later parse and what gets saved.
                    et_ammount.setText(String.format("%s", total));
                } else {
                    et_ammount.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Validates in a fixed order (date, claim type, then kilometres and amount) and stops at
        // the first failure with a toast or a field error. Only a form that passes reaches
        // getClaimLimit, either directly or through a confirmation dialog.
        abb_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_date.getText())) {
                    Toast.makeText(activity, "Please Enter Date.", Toast.LENGTH_SHORT).show();
                } else {
                    // st_claimtype is null until the spinner reports its first selection, so both
                    // null and the hint count as no type chosen.
                    if (st_claimtype == null || st_claimtype.equals("Select Claim Type")) {
                        Toast.makeText(activity, "Please Select claim type", Toast.LENGTH_SHORT).show();
                    } else {
                        // The kilometre field's visibility, set by the spinner listener, picks
                        // which branch runs. When it is visible the type is kilometre-based and
                        // kilometres are required as well as the amount.
                        if (input_layout_km.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(et_kilometer.getText())) {
                                et_kilometer.setError("Please Enter Kilometer.");
                                et_kilometer.requestFocus();
                            } else {
                                if (TextUtils.isEmpty(et_ammount.getText())) {
                                    et_ammount.setError("Please Enter Amount.");
                                    et_ammount.requestFocus();
                                } else {
                                    Log.e("mytag", "claimmaxlimit:" + claimmaxlimit + "\n" + "claimtype:" + claimtype + "\n" + "intMaxLimit:" + intMaxLimit);
                                    // Non-kilometre types are tested against claimmaxlimit and
                                    // kilometre types against intMaxLimit. A limit of 0 or less
                                    // stops the claim with a message box before anything else is
                                    // checked.
                                    if (claimtype == 0) {
                                        if (claimmaxlimit > 0) {
                                            if (st_claimtype.equals("Select Claim Type")) {
                                                Toast.makeText(activity, "Please Select claim type", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // An attachment is required only when
                                                // Attach_Mandatory is "true" and nothing has been
                                                // picked yet.
                                                if (Attach_Mandatory.equals("true") && imageFileBase.equals("")) {
                                                    Toast.makeText(activity, "Attachment is mandatory.", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // The local pre-check runs only when exactly one of
                                                    // branchwiselimit and gradewiselimit is 1. Any other
                                                    // combination goes straight to the server check in
                                                    // getClaimLimit.
                                                    if (branchwiselimit == 1 && gradewiselimit == 0 || branchwiselimit == 0 && gradewiselimit == 1) {
                                                        double amn = Double.parseDouble(et_ammount.getText().toString());
                                                        Log.e("mytag", "amn:" + amn);
                                                        // This comparison is strict, so an amount equal to
                                                        // intMaxLimit takes the over-limit path. For
                                                        // example, with a limit of 500 an amount of 500
                                                        // reaches the beyond-limit handling, while 499 goes
                                                        // on to getClaimLimit.
                                                        if (amn < intMaxLimit) {
                                                            Log.e("mytag", "in if am:" + amn);
                                                            getClaimLimit();
                                                        } else {
                                                            // Claim_Allow_Beyond_Limit 0 refuses the claim, and
                                                            // 1 asks for confirmation and continues to the
                                                            // server check. Any other value shows nothing and
                                                            // does nothing.
                                                            if (Claim_Allow_Beyond_Limit == 0) {
                                                                AlertUtils.messageBox(AddClaimDetail.this, "", "Amount is more than Claim Max Limit.");
                                                            } else {
                                                                if (Claim_Allow_Beyond_Limit == 1) {
                                                                    // getClaimLimit runs only from the Ok button, so
                                                                    // closing the dialog any other way leaves the form
                                                                    // open and unsaved.
                                                                    final AlertDialog alertDialog = new AlertDialog.Builder(AddClaimDetail.this).create();
                                                                    alertDialog.setTitle("");
                                                                    alertDialog.setMessage("You are Applying More Than Your Claim Limit.");

                                                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            getClaimLimit();
                                                                            alertDialog.dismiss();
                                                                        }
                                                                    });
                                                                    alertDialog.show();
                                                                }
                                                            }

                                                        }
                                                    } else {
                                                        getClaimLimit();
                                                    }
                                                }
                                            }
                                        } else {
                                            AlertUtils.messageBox(AddClaimDetail.this, "", " You can not applying for this claim , your claim limit is 0.");
                                        }
                                    } else {
                                        if (intMaxLimit > 0) {
                                            if (st_claimtype.equals("Select Claim Type")) {
                                                Toast.makeText(activity, "Please Select claim type", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (Attach_Mandatory.equals("true") && imageFileBase.equals("")) {
                                                    Toast.makeText(activity, "Attachment is mandatory.", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // The same branch and grade rule as above decides
                                                    // whether the kilometre amount is pre-checked here
                                                    // or left entirely to getClaimLimit.
                                                    if (branchwiselimit == 1 && gradewiselimit == 0 || branchwiselimit == 0 && gradewiselimit == 1) {
                                                        double amn = Double.parseDouble(et_ammount.getText().toString());
                                                        // For kilometre types this pre-check compares
                                                        // against MaxLimitKm, as the check at submit does.
                                                        if (amn <= MaxLimitKm) {
                                                            Log.e("mytag", "in if am:" + amn);
                                                            getClaimLimit();
                                                        } else {
                                                            // Over MaxLimitKm the flag again chooses between
                                                            // refusal and a confirmation that continues to the
                                                            // server check.
                                                            Log.e("mytag", "Claim_Allow_Beyond_Limit:" + Claim_Allow_Beyond_Limit);
                                                            if (Claim_Allow_Beyond_Limit == 0) {
                                                                AlertUtils.messageBox(AddClaimDetail.this, "", "Amount is more than Claim Max Limit.");
                                                            } else {
                                                                if (Claim_Allow_Beyond_Limit == 1) {
                                                                    final AlertDialog alertDialog = new AlertDialog.Builder(AddClaimDetail.this).create();
                                                                    alertDialog.setTitle("");
                                                                    alertDialog.setMessage("You are Applying More Than Your Claim Limit.");

                                                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            getClaimLimit();
                                                                            alertDialog.dismiss();
                                                                        }
                                                                    });
                                                                    alertDialog.show();
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        getClaimLimit();
                                                    }
                                                }

                                            }
                                        } else {
                                            AlertUtils.messageBox(AddClaimDetail.this, "", " You can not applying for this claim , your claim limit is 0.");
                                        }
                                    }


                                }
                            }

                        } else {
                            // Amount-only branch: the kilometre field is hidden, so only the
                            // amount is required. An empty kilometre text is still passed to the
                            // save.
                            if (TextUtils.isEmpty(et_ammount.getText())) {
                                et_ammount.setError("Please Enter Amount.");
                                et_ammount.requestFocus();
                            } else {
                                Log.e("mytag", "claimmaxlimit:" + claimmaxlimit + "\n" + "claimtype:" + claimtype + "\n" + "intMaxLimit:" + intMaxLimit);
                                if (claimtype == 0) {
                                    if (claimmaxlimit > 0) {
                                        if (st_claimtype.equals("Select Claim Type")) {
                                            Toast.makeText(activity, "Please Select claim type", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (Attach_Mandatory.equals("true") && imageFileBase.equals("")) {
                                                Toast.makeText(activity, "Attachment is mandatory.", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // As in the kilometre branch, the pre-check runs
                                                // only when exactly one of the two limit flags is 1.
                                                if (branchwiselimit == 1 && gradewiselimit == 0 || branchwiselimit == 0 && gradewiselimit == 1) {
                                                    double amn = Double.parseDouble(et_ammount.getText().toString());
                                                    Log.e("mytag", "km not amn:" + amn);
                                                    // Here the test is amount <= intMaxLimit. For
                                                    // example, with a limit of 500 an amount of 500 goes
                                                    // straight on to getClaimLimit.
                                                    if (amn <= intMaxLimit) {
                                                        Log.e("mytag", "in if am:" + amn);
                                                        getClaimLimit();
                                                    } else {
                                                        if (Claim_Allow_Beyond_Limit == 0) {
                                                            AlertUtils.messageBox(AddClaimDetail.this, "", "Amount is more than Claim Max Limit.");
                                                        } else {
                                                            if (Claim_Allow_Beyond_Limit == 1) {
                                                                final AlertDialog alertDialog = new AlertDialog.Builder(AddClaimDetail.this).create();
                                                                alertDialog.setTitle("");
                                                                alertDialog.setMessage("You are Applying More Than Your Claim Limit.");

                                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        getClaimLimit();
                                                                        alertDialog.dismiss();
                                                                    }
                                                                });
                                                                alertDialog.show();
                                                            }
                                                        }

                                                    }
                                                } else {
                                                    getClaimLimit();
                                                }
                                            }
                                        }
                                    } else {
                                        AlertUtils.messageBox(AddClaimDetail.this, "", " You can not applying for this claim , your claim limit is 0.");
                                    }
                                } else {
                                    // When claimtype is non-zero here, only the positive-limit,
                                    // type and attachment checks run before getClaimLimit. The
                                    // amount itself is then judged by the server total there.
                                    if (intMaxLimit > 0) {
                                        if (st_claimtype.equals("Select Claim Type")) {
                                            Toast.makeText(activity, "Please Select claim type", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (Attach_Mandatory.equals("true") && imageFileBase.equals("")) {
                                                Toast.makeText(activity, "Attachment is mandatory.", Toast.LENGTH_SHORT).show();
                                            } else {
                                                getClaimLimit();
                                            }
                                        }
                                    } else {
                                        AlertUtils.messageBox(AddClaimDetail.this, "", " You can not applying for this claim , your claim limit is 0.");
                                    }
                                }


                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Searches the spinner's items case-insensitively and returns the match position plus one, or
     * 0 when no item matches. For example, a match at position 2 returns 3.
     */
    private int getIndex(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Offers camera or gallery. Each option starts an activity for result with its own request
     * code, and the image arrives in onActivityResult.
     */
    private void imageChooser() {

        final CharSequence[] options = {"Take from camera", "Select from Gallery"};

        final ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.select_dialog_item, options);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select From");

        // The dialog's item index follows the order of options: 0 is the camera and 1 is the
        // gallery.
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                switch (index) {
                    case 0:
                        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(camera_intent, PICK_IMAGE_CAMERA);
                        break;
                    case 1:
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        startActivityForResult(galleryIntent, PICK_IMAGE_GALLERY);
                        break;
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Turns the returned image into imageFileBase and shows a file name. Results other than
     * RESULT_OK, such as a cancelled pick, leave the earlier attachment in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap fileBitmap;
        InputStream imageStream = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE_CAMERA:
                    // With no output URI in the intent, the camera returns only a small thumbnail
                    // Bitmap in the "data" extra, and that thumbnail is what gets encoded.
                    if (data.getExtras().get("data") != null) {
                        fileBitmap = (Bitmap) data.getExtras().get("data");
                        Log.e("mytag", "new flepath::" + fileBitmap);
                        imageFileBase = encodeImage(fileBitmap);
                        Log.e("mytag", "in camera imagefilebase::" + imageFileBase);
                        // No file exists for the thumbnail, so a fixed display name is shown. That
                        // text is also the file name stored with the claim.
                        textViewFileName.setText("claim.png");
                    }
                    break;
                case PICK_IMAGE_GALLERY:
                    // The DATA column is queried only to get a file name for display. The image
                    // itself is read through the content resolver from the URI.
                    Uri selectedImageUri = data.getData();
                    String[] projection = {MediaStore.MediaColumns.DATA};
                    Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndex(projection[0]);
                            picturePath = cursor.getString(column_index);
                        }
                        // The cursor is closed whether or not it had a row.
                        cursor.close();
                    }
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Takes the text after the last slash of the path, so a path ending in
                    // "/DCIM/IMG_1.jpg" gives "IMG_1.jpg". When no path was found, the URI's last
                    // segment is used.
                    String filename1 = picturePath != null ? picturePath.substring(picturePath.lastIndexOf("/") + 1) : selectedImageUri.getLastPathSegment();
                    textViewFileName.setText(filename1);
                    // decodeStream reads the stream itself, so it has to run before the stream is
                    // closed below.
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    if (imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The gallery image is re-encoded at full resolution, so a large photo gives a
                    // long Base64 string stored in the database.
                    imageFileBase = encodeImage(selectedImage);
                    Log.e("mytag", "in galary imagefilebase::" + imageFileBase);
                    break;
            }
        }
    }

    /**
     * Compresses to JPEG at quality 60 and Base64-encodes the bytes with NO_WRAP. The result is a
     * single line with no newline characters, whatever format the source image was in.
     */
    private String encodeImage(Bitmap bm) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encImage;
    }

    /**
     * Opens a date picker preset to today, with today as the latest selectable day, so future
     * dates cannot be picked. The result comes back through onDateSet on this activity.
     */
    public void FromDate() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            DatePickerDialog dpd = DatePickerDialog.newInstance(AddClaimDetail.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
            dpd.setMaxDate(now);
            dpd.setTitle("From Date");
            dpd.show(getSupportFragmentManager(), "Datepickerdialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The toolbar's home arrow behaves like the back button. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * monthOfYear is zero-based, so 1 is added and a leading zero is kept for single digits:
     * monthOfYear 2 gives "03" and monthOfYear 10 gives "11". The day is not padded, so day 7
     * gives "7/03/..." on screen and "...-03-7" in Date1.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String monthOfYear_;
        if (monthOfYear < 9) {
            monthOfYear_ = "0" + (monthOfYear + 1);
        } else {
            monthOfYear_ = String.valueOf((monthOfYear + 1));
        }
        String fromfulldate = dayOfMonth + "/" + monthOfYear_ + "/" + year;
        // Date1 is what gets saved, while the et_date text set next is what getClaimLimit sends as
        // ForDate.
        Date1 = year + "-" + monthOfYear_ + "-" + dayOfMonth;
        et_date.setText(fromfulldate);
    }

    /**
     * Checks the amount against the running total from the server's ClaimLimit service, then saves
     * the claim to the local ClaimDatabase and closes the screen. Every save path sends the same
     * eight values, with Date1 as the date and TypeID as a string. The progress dialog shown here
     * has to be dismissed on each exit path, including the error listener.
     */
    private void getClaimLimit() {

        // Without a connection only an alert is shown and nothing is saved.
        if (InternetUtils.isInternetIsConnected(AddClaimDetail.this)) {
            customProgressDialog.show();
            RequestQueue requestQueue = getRequestQueue();
            // The service address is the base URL stored in preferences, plus AppConstant.URL,
            // plus the method name.
            String mainUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL);
            String WEB_REQUEST_CALL_LEAVE_COUNT = mainUrl + AppConstant.URL + "/ClaimLimit";
            Log.d("webUrlcall", WEB_REQUEST_CALL_LEAVE_COUNT);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, WEB_REQUEST_CALL_LEAVE_COUNT, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("claimLimitResponse", response);
                    // getStrObjectFromXML turns the raw response into the JSON text parsed below.
                    // An empty result only dismisses the progress dialog.
                    String responseStringObject = generalFunc.getStrObjectFromXML(response);

                    if (!responseStringObject.equalsIgnoreCase("")) {
                        try {
                            JSONObject responseJsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                            String status = generalFunc.getJsonValue(responseJsonObject, "status");
                            String msg = generalFunc.getJsonValue(responseJsonObject, "msg");
                            // A status of "true" means a running total came back. Any other status
                            // falls back to a purely local check further down.
                            if (status != null && status.equalsIgnoreCase("true")) {
                                JSONArray jsonArray = generalFunc.getJsonArray("data", responseJsonObject);
                                JSONObject messageJsonObject = generalFunc.getJsonObject(jsonArray, 0);
                                String claimammount = generalFunc.getJsonValue(messageJsonObject, "ClaimAmount");
                                Log.e("mytag", "claimammount::" + claimammount);
                                // Total = amount already claimed + amount entered. For example,
                                // ClaimAmount 300 and an entry of 150 give 450, which is saved
                                // under a limit of 500 but exceeds a limit of 400.
                                double maxClamamount = Double.parseDouble(claimammount) + Double.parseDouble(et_ammount.getText().toString());
                                Log.e("mytag", "maxClamamount::" + maxClamamount + "\n" + "MaxLimitKm" + MaxLimitKm);
                                // Kilometre types are compared with MaxLimitKm and the others with
                                // claimmaxlimit. Both hold Max_Limit_Km of the selected type.
                                if (claimtype != 0) {
                                    if (maxClamamount <= MaxLimitKm) {
                                        customProgressDialog.dismiss();
                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                        finish();
                                    } else {
                                        // Over the limit, 0 shows a refusal and 1 asks for
                                        // confirmation and saves only on Ok. The progress dialog
                                        // is dismissed after either, and the form stays open until
                                        // a save calls finish.
                                        if (Claim_Allow_Beyond_Limit == 0) {
                                            AlertUtils.messageBox(AddClaimDetail.this, "", "Ammount is more than Claim Max Limit.");
                                        } else {
                                            if (Claim_Allow_Beyond_Limit == 1) {
                                                final AlertDialog alertDialog = new AlertDialog.Builder(AddClaimDetail.this).create();
                                                alertDialog.setTitle("");
                                                alertDialog.setMessage("You are Applying More Than Your Claim Limit.");

                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                                        alertDialog.dismiss();
                                                        finish();

                                                    }
                                                });
                                                alertDialog.show();
                                            }
                                        }

                                        customProgressDialog.dismiss();
                                    }
                                } else {
                                    // Uses <=, so a total exactly equal to claimmaxlimit is saved
                                    // without a prompt.
                                    if (maxClamamount <= claimmaxlimit) {
                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                        customProgressDialog.dismiss();
                                        finish();
                                    } else {
                                        if (Claim_Allow_Beyond_Limit == 0) {
                                            AlertUtils.messageBox(AddClaimDetail.this, "", "Ammount is more than Claim Max Limit.");
                                        } else {
                                            if (Claim_Allow_Beyond_Limit == 1) {
                                                final AlertDialog alertDialog = new AlertDialog.Builder(AddClaimDetail.this).create();
                                                alertDialog.setTitle("");
                                                alertDialog.setMessage("You are Applying More Than Your Claim Limit.");

                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                                        alertDialog.dismiss();
                                                        finish();

                                                    }
                                                });
                                                alertDialog.show();
                                            }
                                        }
                                        customProgressDialog.dismiss();
                                    }
                                }


                            } else {
                                // The status is not "true", so there is no running total. The
                                // entered amount alone is compared with intMaxLimit, and both
                                // branches below apply that same test: for example, 450 against
                                // 500 saves directly.
                                customProgressDialog.dismiss();
                                if (branchwiselimit == 1 && gradewiselimit == 0 || branchwiselimit == 0 && gradewiselimit == 1) {
                                    double amn = Double.parseDouble(et_ammount.getText().toString());
                                    if (amn <= intMaxLimit) {
                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                        finish();
                                    } else {
                                        if (Claim_Allow_Beyond_Limit == 0) {
                                            AlertUtils.messageBox(AddClaimDetail.this, "", "Ammount is more than Claim Max Limit.");
                                        } else {
                                            if (Claim_Allow_Beyond_Limit == 1) {
                                                final AlertDialog alertDialog = new AlertDialog.Builder(AddClaimDetail.this).create();
                                                alertDialog.setTitle("");
                                                alertDialog.setMessage("You are Applying More Than Your Claim Limit.");

                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                                        alertDialog.dismiss();
                                                        finish();

                                                    }
                                                });
                                                alertDialog.show();
                                            }
                                        }
                                    }
                                } else {
                                    double amn = Double.parseDouble(et_ammount.getText().toString());
                                    Log.e("mytag", "in false amount:" + amn);
                                    if (amn <= intMaxLimit) {
                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                        finish();
                                    } else {
                                        if (Claim_Allow_Beyond_Limit == 0) {
                                            AlertUtils.messageBox(AddClaimDetail.this, "", "Ammount is more than Claim Max Limit.");
                                        } else {
                                            if (Claim_Allow_Beyond_Limit == 1) {
                                                final AlertDialog alertDialog = new AlertDialog.Builder(AddClaimDetail.this).create();
                                                alertDialog.setTitle("");
                                                alertDialog.setMessage("You are Applying More Than Your Claim Limit.");

                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        myDb.insertData(Date1, st_claimtype, et_kilometer.getText().toString(), et_ammount.getText().toString(), et_purpose.getText().toString(), textViewFileName.getText().toString(), imageFileBase, TypeID + "");
                                                        alertDialog.dismiss();
                                                        finish();

                                                    }
                                                });
                                                alertDialog.show();
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            // A JSON parse failure dismisses the progress dialog and saves
                            // nothing, leaving the form for another try.
                            e.printStackTrace();
                            customProgressDialog.dismiss();
                        }
                    } else {
                        customProgressDialog.dismiss();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server errors dismiss the dialog and show a toast. The form keeps
                    // its input, so the user can press add again.
                    customProgressDialog.dismiss();
                    Toast.makeText(getActContext(), "Unable to check claim limit. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("CmpID", loginResp.getCmp_ID() + "");
                    params.put("EmpID", employeeDetailResponseModel.getEmp_ID() + "");
                    params.put("ClaimID", TypeID + "");
                    // ForDate is the claim's date as picked in et_date, so the server total is
                    // computed for its day or month.
                    params.put("ForDate", et_date.getText().toString());
                    Log.d("claimparams", "" + params);
                    return params;
                }
            };
            // Each attempt gets a 60-second timeout, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } else {
            InternetUtils.showInternetAlert(AddClaimDetail.this, false);
        }
    }

    /**
     * Returns this activity as the Context for toasts, the request queue and GeneralFunctions.
     */
    public Context getActContext() {
        return AddClaimDetail.this;
    }

    /**
     * Creates one Volley queue per activity instance on first use, so both requests share its
     * worker threads.
     */
    private RequestQueue getRequestQueue() {
        if (claimRequestQueue == null) {
            claimRequestQueue = Volley.newRequestQueue(getActContext());
        }
        return claimRequestQueue;
    }

    /**
     * Stopping the queue halts its dispatchers, so no queued request runs once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (claimRequestQueue != null) {
            claimRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Posts CmpID and EmpID to the ClaimType service, turns each returned entry into a
     * ClaimTypeModel appended to claimTypeList, and then builds the spinner adapter from their
     * names.
     */
    private void getClaimTypes() {

        if (InternetUtils.isInternetIsConnected(AddClaimDetail.this)) {
            customProgressDialog.show();
            RequestQueue requestQueue = getRequestQueue();
            String mainUrl = Pref.getString(getBaseContext(), PrefKey.MAINURL);
            String WEB_REQUEST_CALL_LEAVE_COUNT = mainUrl + AppConstant.URL + "/ClaimType";
            Log.d("webUrlcall", WEB_REQUEST_CALL_LEAVE_COUNT);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, WEB_REQUEST_CALL_LEAVE_COUNT, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The progress dialog is dismissed as soon as any response arrives, before
                    // parsing starts.
                    customProgressDialog.dismiss();

                    String responseStringObject = generalFunc.getStrObjectFromXML(response);

                    // An empty payload leaves the spinner empty.
                    if (!responseStringObject.equalsIgnoreCase("")) {
                        try {
                            JSONObject responseJsonObject = new JSONObject(generalFunc.getStrObjectFromXML(response));
                            String status = generalFunc.getJsonValue(responseJsonObject, "status");
                            String msg = generalFunc.getJsonValue(responseJsonObject, "msg");
                            // A status other than "true" shows the server's msg as a toast and
                            // leaves the spinner empty.
                            if (status != null && status.equalsIgnoreCase("true")) {
                                JSONArray jsonArrayOriginal = generalFunc.getJsonArray("data", responseJsonObject);
                                // The spinner is filled only when at least one claim type
                                // arrives.
                                if (jsonArrayOriginal != null && jsonArrayOriginal.length() > 0) {
                                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                                        JSONObject messageJsonObject = generalFunc.getJsonObject(jsonArrayOriginal, i);
                                        // Every field is copied as the string the server sent. The
                                        // spinner listener parses the numeric ones when a type is
                                        // selected.
                                        ClaimTypeModel claimTypeModel = new ClaimTypeModel();
                                        claimTypeModel.setClaim_ID(generalFunc.getJsonValue(messageJsonObject, "Claim_ID"));
                                        claimTypeModel.setClaim_Name(generalFunc.getJsonValue(messageJsonObject, "Claim_Name"));
                                        claimTypeModel.setClaim_Max_Limit(generalFunc.getJsonValue(messageJsonObject, "Claim_Max_Limit"));
                                        claimTypeModel.setGrade_Wise_Limit(generalFunc.getJsonValue(messageJsonObject, "Grade_Wise_Limit"));
                                        claimTypeModel.setBranch_Wise_Limit(generalFunc.getJsonValue(messageJsonObject, "Branch_Wise_Limit"));
                                        claimTypeModel.setClaim_Limit_Type(generalFunc.getJsonValue(messageJsonObject, "Claim_Limit_Type"));
                                        claimTypeModel.setClaim_Type(generalFunc.getJsonValue(messageJsonObject, "Claim_Type"));
                                        claimTypeModel.setAttach_Mandatory(generalFunc.getJsonValue(messageJsonObject, "Attach_Mandatory"));
                                        claimTypeModel.setClaim_Allow_Beyond_Limit(generalFunc.getJsonValue(messageJsonObject, "Claim_Allow_Beyond_Limit"));
                                        claimTypeModel.setMax_Limit_Km(generalFunc.getJsonValue(messageJsonObject, "Max_Limit_Km"));
                                        claimTypeModel.setRate_Per_Km(generalFunc.getJsonValue(messageJsonObject, "Rate_Per_Km"));
                                        claimTypeModel.setDesig_Wise_Limit(generalFunc.getJsonValue(messageJsonObject, "Desig_Wise_Limit"));
                                        claimTypeList.add(claimTypeModel);
                                    }
                                    // Names are copied in list order, so spinner position i shows
                                    // claimTypeList.get(i).
                                    String[] data = new String[claimTypeList.size()];
                                    for (int i = 0; i < claimTypeList.size(); i++) {
                                        data[i] = claimTypeList.get(i).getClaim_Name();
                                    }
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AddClaimDetail.this,
                                            R.layout.spinner_item_1, data);
                                    // spinner_item_1 styles the closed spinner and spinner_item
                                    // styles the dropdown rows.
                                    dataAdapter.setDropDownViewResource(R.layout.spinner_item);
                                    spinnerclaimtype.setAdapter(dataAdapter);
                                    customProgressDialog.dismiss();
                                }

                            } else {
                                Toast.makeText(getActContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed payload is reported in a message box with the parser's
                            // message, and the spinner stays empty.
                            AlertUtils.messageBox(AddClaimDetail.this, "", e.getMessage());
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    customProgressDialog.dismiss();
                    Toast.makeText(getActContext(), "Unable to load claim types. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // Only the company and employee IDs are sent with this request.
                    params.put("CmpID", loginResp.getCmp_ID() + "");
                    params.put("EmpID", employeeDetailResponseModel.getEmp_ID() + "");
                    Log.d("claimparams", "" + params);
                    return params;
                }
            };
            // Same cache flag, timeout and retry settings as the limit request.
            stringRequest.setShouldCache(true);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } else {
            // Without a connection only the alert is shown and claimTypeList stays empty.
            InternetUtils.showInternetAlert(AddClaimDetail.this, false);
        }
    }
}
