/*
 * Shows a support ticket passed in through Intent extras and lets the user mark it On Hold or
 * Closed, write a resolution and optionally attach an image, then posts all of it to the
 * TicketApproval endpoint. onCreate fills the views from the extras and gives every clickable view
 * its own setOnClickLis instance; that listener validates the form, encodes any chosen file and
 * calls ApplyTicketApproval. A successful reply opens successAlert, whose OK button queues a
 * request to the e-mail service and then finishes the activity. selectedPath and the two radio
 * buttons are the state shared by picking, clearing and submitting.
 */
package com.orange.payroll_vivowb.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.Permission.MultiplePermissionCallback;
import com.orange.payroll_vivowb.Permission.Permission;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.ImageSelectUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.SDCardUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketCloseActivity extends BaseActivity {

  Button buttonApply, buttonClear,buttonCancel,buttonBrowse;
  ImageView docImg;
  AppCompatEditText edttxtTicketCloseDesc, edttxtResolutionDesc;
  TextView inputtxtvw_ticketClose_currentDateTime, inputtxtvw_ticketCloseId, inputtxtvw_ticketCloseType, inputtxtvw_ticketClosePriority, inputtxtvw_ticketCloseAssign, inputtxtvw_employee, inputtxtvw_docsAttached,textViewFileName;
  RadioButton radioButtonOnHold, radioButtonClosed;
  ProgressBar closeProgress;
  /**
   * Holds the TicketStatus extra; only the text "On Hold" (any case) preselects the On Hold radio
   * button.
   */
  String ticketStatus = "";
    GeneralFunctions generalFunc;
    LoginResp.DataBean loginResponse;
    /**
     * Path of the file picked in chooseFile; the empty string means nothing was picked, and the
     * Apply handler tests for exactly that.
     */
    String selectedPath = "";
    private static RequestQueue sharedQueue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * Every label is built from an Intent extra joined to text, so a missing extra shows as the
     * word null rather than failing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_close);
        generalFunc = new GeneralFunctions(getActContext());
        buttonApply = (Button) findViewById(R.id.buttonApply);
        buttonClear = (Button) findViewById(R.id.buttonClear);
        buttonCancel = (Button) findViewById(R.id.buttonCancel);
        buttonBrowse = (Button) findViewById(R.id.buttonBrowse);
        docImg = (ImageView) findViewById(R.id.docImg);
        closeProgress = (ProgressBar) findViewById(R.id.closeProgress);
        radioButtonClosed = (RadioButton) findViewById(R.id.radioButtonClosed);
        radioButtonOnHold = (RadioButton) findViewById(R.id.radioButtonOnHold);
        textViewFileName = (TextView) findViewById(R.id.textViewFileName);
        edttxtTicketCloseDesc = (AppCompatEditText) findViewById(R.id.edttxtTicketCloseDesc);
        inputtxtvw_docsAttached = (TextView) findViewById(R.id.inputtxtvw_docsAttached);
        edttxtResolutionDesc = (AppCompatEditText) findViewById(R.id.edttxtResolutionDesc);
        inputtxtvw_ticketCloseType = (TextView) findViewById(R.id.inputtxtvw_ticketCloseType);
        inputtxtvw_employee = (TextView) findViewById(R.id.inputtxtvw_employee);
        inputtxtvw_ticketCloseAssign = (TextView) findViewById(R.id.inputtxtvw_ticketCloseAssign);
        inputtxtvw_ticketClose_currentDateTime = (TextView) findViewById(R.id.inputtxtvw_ticketClose_currentDateTime);
        inputtxtvw_ticketCloseId = (TextView) findViewById(R.id.inputtxtvw_ticketCloseId);
        inputtxtvw_ticketClosePriority = (TextView) findViewById(R.id.inputtxtvw_ticketClosePriority);
        inputtxtvw_ticketCloseAssign.setText("Ticket Assign : " + getIntent().getStringExtra("Ticket_Dept_Name"));
        inputtxtvw_employee.setText("Employee : " + getIntent().getStringExtra("Alpha_Emp_Code") + " " + getIntent().getStringExtra("Emp_Full_Name"));
        // The description is shown for reference only; disabling the field stops the user from
        // editing it, since only the resolution field is submitted.
        edttxtTicketCloseDesc.setText("" + getIntent().getStringExtra("Ticket_Description"));
        edttxtTicketCloseDesc.setClickable(false);
        edttxtTicketCloseDesc.setEnabled(false);
        inputtxtvw_ticketClose_currentDateTime.setText("Ticket Generate DateTime : " + getIntent().getStringExtra("Ticket_Gen_Date"));
        inputtxtvw_ticketCloseType.setText("Ticket Type : " + getIntent().getStringExtra("Ticket_Type"));
        inputtxtvw_ticketClosePriority.setText("Ticket Priority : " + getIntent().getStringExtra("Ticket_Priority"));
        docImg.setOnClickListener(new setOnClickLis());

        // The attachment extra decides whether the image view is shown; tapping it later repeats
        // the same null-or-empty check before opening the document.
        if (getIntent().getStringExtra("Ticket_Attachment") != null && !getIntent().getStringExtra("Ticket_Attachment").equalsIgnoreCase("")) {
            docImg.setVisibility(View.VISIBLE);
            inputtxtvw_docsAttached.setText("Attach Document : ");
        } else {
            docImg.setVisibility(View.GONE);
            inputtxtvw_docsAttached.setText("Attach Document : No any Document");
        }

        ticketStatus = getIntent().getStringExtra("TicketStatus");
        // Any status other than "On Hold", including a missing one, defaults the form to Closed,
        // so one radio button is always checked on entry.
        if (ticketStatus != null && ticketStatus.equalsIgnoreCase("On Hold")) {
          radioButtonOnHold.setChecked(true);
          radioButtonClosed.setChecked(false);
        } else {
          radioButtonClosed.setChecked(true);
            radioButtonOnHold.setChecked(false);
        }
        buttonApply.setOnClickListener(new setOnClickLis());
        buttonBrowse.setOnClickListener(new setOnClickLis());
        buttonClear.setOnClickListener(new setOnClickLis());
        buttonCancel.setOnClickListener(new setOnClickLis());
        // Must be loaded before any submit, because getParams reads the employee and login IDs
        // from it.
        loginResponse = getUSerData();
        setToolBar("Ticket Close");
    }


    /**
     * The toolbar's home arrow is routed to onBackPressed, so it behaves exactly like the system
     * back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }


  /**
   * The attachment value is handed to DocumentViewActivity unchanged under the "docUrl" key.
   */
  private void openImage(String docImg) {
    Intent intent = new Intent(getActContext(), DocumentViewActivity.class);
    intent.putExtra("docUrl", "" + docImg);
    startActivity(intent);
  }

  private void chooseFile() {
        // Granted is 0 and denied is -1, so the sum of the two checks equals PERMISSION_GRANTED
        // only when both camera and storage are granted; 0 + -1 = -1 falls through to the request
        // branch.
        if ((ContextCompat.checkSelfPermission(getActContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(getActContext(), Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED) {
            imageSelectUtils.selectImage(new ImageSelectUtils.OnImageSelectListener() {
                @Override
                public void onSelect(Bitmap bitmap, byte[] bitmapData, String path) {
                    selectedPath = path;
                    // Keeps only the text after the last slash, e.g. "/storage/pics/img.jpg"
                    // becomes "img.jpg"; a path with no slash gives lastIndexOf -1, so the whole
                    // path is kept. This name is later sent as DocName.
                    String fName = selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
                    textViewFileName.setText(fName);
                    buttonCancel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    AlertUtils.showToast(getActContext(), "");
                }
            });
        } else {
            Permission[] permissions = new Permission[]{
                    Permission.CAMERA,
                    Permission.WRITE_EXTERNAL_STORAGE
            };

            permissionActivity.requestPermissions(permissions, new MultiplePermissionCallback() {
                @Override
                public void onPermissionGranted(boolean isAllPermissionGranted, List<Permission> grantedPermissions) {
                    // Runs the same selection as the granted branch, so the picker opens right
                    // after the user grants the permissions.
                    imageSelectUtils.selectImage(new ImageSelectUtils.OnImageSelectListener() {
                        @Override
                        public void onSelect(Bitmap bitmap, byte[] bitmapData, String path) {
                            selectedPath = path;
                            String fName = selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
                            textViewFileName.setText(fName);
                            buttonCancel.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            AlertUtils.showToast(getActContext(), "");
                        }
                    });
                }

                @Override
                public void onPermissionDenied(List<Permission> deniedPermissions, List<Permission> permanentlyDeniedPermissions) {

                }
            });
        }

  }


  /**
   * imgPath is the encoded file content from the Apply handler, or an empty string when no file
   * was picked; it is sent as the Attachment field.
   */
  public void ApplyTicketApproval(String imgPath) {
        if (!InternetUtils.isInternetIsConnected(TicketCloseActivity.this)) {
            InternetUtils.showInternetAlert(TicketCloseActivity.this, false);
            return;
        }
    // Endpoint = stored base URL + AppConstant.URL + "/TicketApproval"; the e-mail call below
    // leaves out AppConstant.URL.
    String webUrlcall=Pref.getString(getBaseContext(), PrefKey.MAINURL) + AppConstant.URL+"/TicketApproval";
      Log.d("webUrlcall",webUrlcall);
    RequestQueue requestQueue = getQueue(getActContext());
      // The spinner shown here is hidden on every exit of the response and error listeners,
      // including an empty reply and a JSON parse failure.
      closeProgress.setVisibility(View.VISIBLE);
    StringRequest postRequest = new StringRequest(Request.Method.POST,webUrlcall,
        new Response.Listener<String>() {
            @Override
          public void onResponse(String response) {
              Log.d("closerespo",response);
              // The raw body goes through generalFunc.getStrObjectFromXML first; an empty result
              // hides the spinner with no message to the user.
              String responsedata = generalFunc.getStrObjectFromXML(response);
              if (!responsedata.equalsIgnoreCase("")) {
                  Log.d("closerespo000",""+generalFunc.getStrObjectFromXML(response));
                  try {
                      JSONObject responseObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                      Log.d("closerespo", "" + responseObj.toString());
                      String status = generalFunc.getJsonValue(responseObj, "status");
                      String Message = generalFunc.getJsonValue(responseObj, "msg");
                      String Data = generalFunc.getJsonValue(responseObj, "data");
                      // Only the literal status "true" (any case) counts as success; the "data"
                      // value is then passed on as the transaction ID used for the e-mail.
                      if (status != null && status.equalsIgnoreCase("true")) {
                          successAlert(Message, Data);
                          closeProgress.setVisibility(View.GONE);
                      } else {
                          Toast.makeText(getActContext(),Message,Toast.LENGTH_SHORT).show();
                          closeProgress.setVisibility(View.GONE);
                          Log.d("status", "false");
                      }
                  } catch (JSONException e) {
                      e.printStackTrace();
                      closeProgress.setVisibility(View.GONE);
                      AlertUtils.messageBox(TicketCloseActivity.this, "", e.getMessage());
                  }
              }
              else
              {
                  closeProgress.setVisibility(View.GONE);
              }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
              closeProgress.setVisibility(View.GONE);
            Log.d("ERROR","error => "+error.toString());
              Toast.makeText(getActContext(),"Unable to update ticket",Toast.LENGTH_SHORT).show();
          }
        }
    ) {
      // Volley calls getParams when the request is sent, so the resolution text, file name and
      // radio state are read at that moment, not when Apply was tapped.
      @Override
      protected Map<String, String> getParams()
      {
        Map<String, String> params = new HashMap<String, String>();
        params.put("TicketAppID", ""+getIntent().getStringExtra("TicketAppID"));
        params.put("CmpID",""+getIntent().getStringExtra("CmpID"));
        params.put("EmpID", ""+getIntent().getStringExtra("EmpID"));
        params.put("TypeID", ""+getIntent().getStringExtra("TypeID"));
        params.put("DeptID", ""+getIntent().getStringExtra("DeptID"));
        params.put("PriorityID",""+getIntent().getStringExtra("PriorityID"));
        params.put("Solution",""+edttxtResolutionDesc.getText().toString());
        params.put("Attachment", ""+imgPath);
        params.put("DocName","" + textViewFileName.getText().toString());
        params.put("SEmpID", ""+loginResponse.getEmp_ID());
        params.put("TicketAprID","" + getIntent().getStringExtra("Ticket_Apr_ID"));
        // Status code 2 means On Hold and 1 means Closed; the Apply check makes sure one of them
        // is checked, so the key is always present here.
        if (radioButtonOnHold.isChecked()) {
          params.put("TicketStatus", "2");
        } else if (radioButtonClosed.isChecked()) {
          params.put("TicketStatus", "1");
        }
          params.put("LoginID", ""+loginResponse.getLogin_ID());
        Log.d("ticketcloseparams","" + params);
        return params;
      }
    };
      postRequest.setShouldCache(true);
      // 60000 ms timeout with one retry; with the default backoff multiplier of 1 the retry waits
      // 60000 + 60000 × 1 = 120000 ms.
      postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    // Adding request to request queue
    requestQueue.add(postRequest);
  }


  public void successAlert(String message, final String tranID) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActContext());
    builder.setTitle("");
    // An empty server message falls back to a fixed success text so the dialog never shows blank.
    if (message.isEmpty()) {
      builder.setMessage("Ticket Close successfully");
    } else {
      builder.setMessage(message);
    }
    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
          Toast.makeText(getActContext(),"Mail sending in process...",Toast.LENGTH_SHORT).show();
          // The e-mail request is queued before finish() closes the screen, so it is sent even
          // though the user leaves.
          sendMailToManager(tranID);
            finish();
      }
    });
    builder.show();
  }


  /**
   * Unlike the submit call, a missing connection here returns silently with no alert, so the mail
   * is simply not sent.
   */
  private void sendMailToManager(final String TranID) {
        if(!InternetUtils.isInternetIsConnected(TicketCloseActivity.this))
        {
            return;
        }
        RequestQueue requestQueue = getQueue(getActContext());
        // Built from the base URL alone plus the e-mail service path.
        String urlget= Pref.getString(getActContext(),PrefKey.MAINURL)+"/Email_Webservice.asmx/SentEmail";// url for web service
        Log.d("urlget",urlget);
        StringRequest postRequest = new StringRequest(Request.Method.POST, urlget,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.d("Responseemail",response);
                        String responsedata = generalFunc.getStrObjectFromXML(response);
                        if (!responsedata.equalsIgnoreCase("")) {
                            Log.d("responsegetttEmail", "" + generalFunc.getStrObjectFromXML(response));
                            try {
                                JSONObject responseObj = new JSONObject(generalFunc.getStrObjectFromXML(response));
                                String status = generalFunc.getJsonValue(responseObj, "status");
                                String Message = generalFunc.getJsonValue(responseObj, "msg");
                                // A reply that is non-empty but not "true" shows a network-issue
                                // toast; an empty or unparsable reply shows nothing.
                                if (status != null && status.equalsIgnoreCase("true")) {
                                    try {
                                        Toast.makeText(getActContext(),status.equalsIgnoreCase("true") ? "Email Sent Successfully" : "Some error occure server side for email",Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                    }
                                } else {
                                    Toast.makeText(getActContext(),"some network issue",Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // TranID is the "data" value from the approval reply; EmailType tells the service
                // which mail template applies.
                params.put("TranID", TranID);
                params.put("EmailType", "Ticket Approval");
                Log.d("paramsss", "" + params);
                return params;
            }
        };
        postRequest.setShouldCache(true);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        requestQueue.add(postRequest);
    }

  /**
   * Returns the activity itself, so dialogs and toasts are tied to this screen rather than the
   * application context.
   */
  public Context getActContext() {
    return TicketCloseActivity.this;
  }

  /**
   * One class handles every clickable view by switching on the view ID; onCreate attaches a new
   * instance to each view.
   */
  public class setOnClickLis implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.buttonApply: {
          Log.d("apply","apply");
          // The resolution counts as filled when it is not the empty string; a resolution made
          // only of spaces still passes.
          boolean bln_resolution = edttxtResolutionDesc.getText().toString().equalsIgnoreCase("") ? false : true;
          // After Clear unchecks both radio buttons this stays false, so Apply asks the user to
          // fill the form until a status is chosen again.
          boolean radiotrue = false;
          if (radioButtonOnHold.isChecked()) {
            radiotrue = true;
          } else if (radioButtonClosed.isChecked()) {
            radiotrue = true;
          }
          String file_code = "";
            if(bln_resolution && radiotrue)
            {
                // A picked file is read from disk and turned into a string by
                // SDCardUtils.convertFileToByteArray; with no file, an empty Attachment is sent.
                if (!selectedPath.equals(""))
                {
                    file_code = SDCardUtils.convertFileToByteArray(new File(selectedPath));
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                }
                ApplyTicketApproval(file_code);
            }
            else
            {
                Toast.makeText(getActContext(),"Please, Fill form completely",Toast.LENGTH_SHORT).show();
            }

        }
        break;
        // Resets the resolution, status and shown file name, which forces a new status choice
        // before Apply will submit.
        case R.id.buttonClear: {
          edttxtResolutionDesc.setText("");
          radioButtonClosed.setChecked(false);
          radioButtonOnHold.setChecked(false);
          textViewFileName.setText("");
          selectedPath = "";
        }
        break;
        case R.id.buttonCancel: {
          selectedPath = "";
          textViewFileName.setText("");
          buttonCancel.setVisibility(View.GONE);
        }
        break;
        case R.id.buttonBrowse: {
          chooseFile();
        }
        break;
        // Opens the ticket's own attachment, not the file the user picked.
        case R.id.docImg: {
          Log.d("Ticket_Attachmentcall",""+getIntent().getStringExtra("Ticket_Attachment"));
            if (getIntent().getStringExtra("Ticket_Attachment") != null && !getIntent().getStringExtra("Ticket_Attachment").equalsIgnoreCase(""))
            {
              openImage(getIntent().getStringExtra("Ticket_Attachment"));
            }
        }
        break;
      }
    }
  }

    /**
     * Forwarding the result to imageSelectUtils is what lets the picker deliver onSelect or
     * onError back to chooseFile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageSelectUtils.onActivityResult(requestCode, resultCode, data);
    }
}
