/*
 * Shows one document inside a WebView. onCreate reads the launching intent, shows a progress
 * dialog, sets up the WebView, and then loads either the raw file URL or that URL wrapped in the
 * Google Docs viewer. The anonymous WebViewClient dismisses the dialog when the page finishes. The
 * back key and the toolbar home button first walk the WebView history, then leave the activity.
 * UploadDocumentAPI sends a SOAP UploadDocument call built from the login data and the docId,
 * docFileName and filetype fields, so those must be filled before it runs. myWebClient is a second
 * client that reloads docUrl through a different viewer path whenever a link is followed.
 */
package com.orange.payroll_vivowb.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.ValidationModel;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.CustomProgressDialog;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.ProgressUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DocumentViewActivity extends BaseActivity {
    private WebView webView;
    /**
     * Logged-in user data from BaseActivity. The upload task reads Emp_ID, Cmp_ID and Login_ID
     * from it, so it must be non-null before that task runs.
     */
    private LoginResp.DataBean loginResp;
    private String docUrl;
    private String docId;
    private String docFileName;
    private String docFileType;
    /**
     * Numeric code sent as DocType: 0 for Circular, 1 for Policy Document, 2 for Training
     * Document. It stays at the int default 0 when docType is absent or matches none of these.
     */
    private int filetype;
    private ProgressUtils progressUtils;
    private ProgressDialog progressBar;
    /**
     * Shared by the first load, both WebViewClients and the upload task, and dismissed by
     * whichever of them finishes.
     */
    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_view);
        webView = findViewById(R.id.webView);
        setToolBar("Document Viewer");
        loginResp = getUSerData();
        progressUtils = new ProgressUtils(this);
        customProgressDialog = new CustomProgressDialog(this);
        Intent mIntent = getIntent();
        // Each of these extras is read on its own when present.
        // Any extra that is absent leaves its field null.
        if (mIntent.getStringExtra("docUrl") != null) {
            docUrl = mIntent.getStringExtra("docUrl");

        }
        if (mIntent.getStringExtra("docId") != null) {
            docId = mIntent.getStringExtra("docId");

        }
        if (mIntent.getStringExtra("docFileName") != null) {
            docFileName = mIntent.getStringExtra("docFileName");

        }
        if (mIntent.getStringExtra("docType") != null) {
            docFileType = mIntent.getStringExtra("docType");
        }


        // Uses contains rather than equals, so any docType text that includes one of these labels
        // matches. The labels are tested in order and the first match wins; for example, "Training
        // Document" gives 2.
        if (docFileType != null && docFileType.contains("Circular")) {
            filetype = 0;
        } else if (docFileType != null && docFileType.contains("Policy Document")) {
            filetype = 1;
        } else if (docFileType != null && docFileType.contains("Training Document")) {
            filetype = 2;
        }


        // Shown before loading starts and dismissed by onPageFinished in the client set below.
        customProgressDialog.show();


        WebSettings setting = webView.getSettings();
        // JavaScript is on for the viewer page, while file-URL access is turned off in all three
        // of its forms.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);


        webView.getSettings().setBuiltInZoomControls(true);

        // Created once and reused by every onReceivedError call, which only resets its title,
        // message and button before showing it again.
        final AlertDialog alertDialog = new AlertDialog.Builder(
                DocumentViewActivity.this).create();
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every followed link inside this WebView instead
            // of passing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("", "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                Log.i("", "Finished loading URL: " + url);
                // Guarded because a page can finish more than once, for example after redirects or
                // followed links, when the dialog is already gone.
                if (customProgressDialog.isShowing()) {
                    customProgressDialog.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e("", "Error: " + description);
                Toast.makeText(DocumentViewActivity.this, "Oh no! Please try again", Toast.LENGTH_SHORT)
                        .show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK button does nothing beyond the dialog's default dismiss.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });


        // Documents other than images and spreadsheets are shown through the Google Docs viewer
        final String googleDocsUrl = Pref.getString(this, PrefKey.DOCS_VIEWER_URL, "https://docs.google.com/gview?embedded=true&url=");
        // docUrl is dereferenced here and below, so the intent must carry docUrl for the activity
        // to open.
        String url = docUrl;
        String docExtension = url.substring(url.indexOf(".") + 1);

        // These are substring checks, not suffix checks. A .xlsx URL also contains .xls and loads
        // directly, as does a URL with .png anywhere in its path. Any other URL, such as one
        // ending in .pdf, is appended unencoded after the embedded viewer prefix.
        if (docUrl.contains(".jpg") || docUrl.contains(".png") || docUrl.contains(".jpeg") || docUrl.contains(".xls")) {
            final String mergedUrl = url;
            Log.i("final load url:", "" + mergedUrl);
            webView.loadUrl(mergedUrl);
        } else {
            final String mergedUrl = googleDocsUrl + url;
            Log.i("final pdf load url:", "" + mergedUrl);
            webView.loadUrl(mergedUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through pages visited in the WebView first. Only when there is no history
        // does the key fall through and close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem mItem) {
        switch (mItem.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:

                return super.onOptionsItemSelected(mItem);
        }

    }


    /**
     * SOAP UploadDocument call in three steps: onPreExecute builds the request on the UI thread,
     * doInBackground sends it off the UI thread, and onPostExecute parses the JSON reply back on
     * the UI thread.
     */
    class UploadDocumentAPI extends AsyncTask<String, String, String> {
        SoapObject request;
        String attachmentFile = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.show();
            // The namespace and method name here must match the SOAPAction passed in
            // doInBackground.
            request = new SoapObject("http://tempuri.org/", "UploadDocument");

            PropertyInfo emp_ID = new PropertyInfo();
            emp_ID.setName("EmpID");
            emp_ID.setValue(loginResp.getEmp_ID());
            emp_ID.setType(String.class);
            request.addProperty(emp_ID);

            PropertyInfo cmp_ID = new PropertyInfo();
            cmp_ID.setName("CmpID");
            cmp_ID.setValue(loginResp.getCmp_ID());
            cmp_ID.setType(String.class);
            request.addProperty(cmp_ID);

            PropertyInfo docID = new PropertyInfo();
            docID.setName("DocID");
            docID.setValue(docId);
            docID.setType(String.class);
            request.addProperty(docID);

            PropertyInfo docType = new PropertyInfo();
            docType.setName("DocType");
            // filetype is an int, so DocType carries its numeric code, such as 1 for a Policy
            // Document, while the declared type is String.
            docType.setValue(filetype);
            docType.setType(String.class);
            request.addProperty(docType);

            PropertyInfo docName = new PropertyInfo();
            docName.setName("DocName");
            docName.setValue(docFileName);
            docName.setType(String.class);
            request.addProperty(docName);

            PropertyInfo file = new PropertyInfo();
            file.setName("strFile");
            file.setValue(attachmentFile);
            file.setType(String.class);
            request.addProperty(file);

            PropertyInfo docComment = new PropertyInfo();
            docComment.setName("DocComment");
            docComment.setValue("");
            docComment.setType(String.class);
            request.addProperty(docComment);

            PropertyInfo loginID = new PropertyInfo();
            loginID.setName("LoginID");
            loginID.setValue(loginResp.getLogin_ID());
            loginID.setType(String.class);
            request.addProperty(loginID);

            PropertyInfo strType = new PropertyInfo();
            strType.setName("strType");
            // The same fixed value is sent with every request from this task.
            strType.setValue("R");
            strType.setType(String.class);
            request.addProperty(strType);

            Log.d("TAG", "Upload Doc API request params: " + request.toString());
        }

        @Override
        protected String doInBackground(String... args) {
            String response = "";
            try {
                SoapRequest request1 = new SoapRequest();
                // The endpoint is the base URL saved under PrefKey.MAINURL plus AppConstant.URL.
                // Any exception is only logged, and the task then returns the empty string.
                response = request1.remotereq(Pref.getString(DocumentViewActivity.this, PrefKey.MAINURL) + AppConstant.URL,
                        request, "http://tempuri.org/UploadDocument");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressDialog.dismiss();
            Log.d("TAG", "Upload Doc API result: " + result);
            try {
                // An empty or non-JSON result, including the empty string from a failed call,
                // throws JSONException here and is shown in a message box. A reply with no status
                // key throws the same way.
                JSONObject jObj = new JSONObject(result);
                boolean status = jObj.getBoolean("status");
                GsonBuilder ValidationModelBuilder = new GsonBuilder();
                Gson ValidationModelGson = ValidationModelBuilder.create();
                // The same text is parsed a second time, by Gson into ValidationModel, for the
                // typed checks below.
                ValidationModel validationResp = ValidationModelGson.fromJson(result, ValidationModel.class);

                // Checks that status is true and msg is non-empty before looking at data.
                if (validationResp.isStatus() && !validationResp.getMsg().equals("")) {
                    if (!validationResp.getData().equals("")) {
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AlertUtils.messageBox(DocumentViewActivity.this, "", e.getMessage());
            }
        }
    }

    /**
     * Second client: on any link it ignores the clicked URL and reloads docUrl. It loads .jpg,
     * .png and .jpeg directly and sends everything else, .xls included, through the viewerng path.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The dialog is shown here and closed in onPageFinished below, so each followed link
            // gets its own show and dismiss pair.
            customProgressDialog.show();
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

            final String googleDocsUrl = "https://docs.google.com/viewerng/viewer?&url=";
            String docExtension = url.substring(url.indexOf(".") + 1);

            if (docUrl.contains(".jpg") || docUrl.contains(".png") || docUrl.contains(".jpeg")) {
                final String mergedUrl = docUrl;
                Log.i("final load url:", "" + mergedUrl);
                webView.loadUrl(mergedUrl);
            } else {
                final String mergedUrl = googleDocsUrl + docUrl;
                Log.i("final load url:", "" + mergedUrl);
                webView.loadUrl(mergedUrl);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the dialog opened in shouldOverrideUrlLoading, without the isShowing check
            // the first client uses.
            customProgressDialog.dismiss();
        }
    }

}
