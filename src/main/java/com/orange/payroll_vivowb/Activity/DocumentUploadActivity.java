/*
 * Loads the document types on start and fills the spinner with their names, keeping the full list
 * in docTypes so a spinner position maps back to a type. Browse hands picture choice to the
 * inherited imageSelectUtils, whose result arrives through onActivityResult. The chosen picture is
 * stored as a Base64 string, with its file name shown on screen. Upload is allowed only once types
 * are loaded and a picture is chosen, and sends the selected type's IDs, the file, the comment and
 * the employee's IDs in one form post.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.DocumentTypeResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;
import com.orange.payroll_vivowb.Utils.ImageSelectUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the employee pick a document type (POST GetDocumentType), choose a picture of the document
 * and upload it Base64-encoded with a comment (POST UploadDocument, strType "I").
 */
public class DocumentUploadActivity extends BaseActivity implements View.OnClickListener {

    private LoginResp.DataBean loginResp;
    private GeneralFunctions generalFunc;
    /**
     * Starts empty, so the upload check in onClick sees no types until GetDocumentType succeeds;
     * on success the list is replaced, not appended to.
     */
    private List<DocumentTypeResponseModel.DataBean> docTypes = new ArrayList<>();
    private Spinner docTypeSpinner;
    private TextView fileName;
    private EditText comment;
    /**
     * Null until a picture is chosen; onClick refuses to upload while it is null.
     */
    private String fileBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_upload);
        setToolBar("Upload Document");
        generalFunc = new GeneralFunctions(this);
        loginResp = getUSerData();
        docTypeSpinner = findViewById(R.id.spinnerDocType);
        fileName = findViewById(R.id.textViewFileName);
        comment = findViewById(R.id.edttxtDocComment);
        findViewById(R.id.btnBrowse).setOnClickListener(this);
        findViewById(R.id.btnUploadDocuments).setOnClickListener(this);

        if (InternetUtils.isInternetIsConnected(this)) {
            loadDocumentTypes();
        } else {
            InternetUtils.showInternetAlert(this, false);
        }
    }

    private void loadDocumentTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("CmpID", "" + loginResp.getCmp_ID());
        post("GetDocumentType", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                DocumentTypeResponseModel types = new Gson().fromJson(generalFunc.getStrObjectFromXML(response), DocumentTypeResponseModel.class);
                // A null model, a false status or missing data leave docTypes empty, so uploading
                // stays blocked.
                if (types == null || !types.isStatus() || types.getData() == null) {
                    AlertUtils.showSimpleAlert(DocumentUploadActivity.this, getResources().getString(R.string.app_name), types == null ? "" : types.getMsg());
                    return;
                }
                // Names are added in docTypes order, so spinner position i is docTypes index i;
                // upload() relies on this mapping.
                docTypes = types.getData();
                ArrayList<String> names = new ArrayList<>();
                for (DocumentTypeResponseModel.DataBean type : docTypes) {
                    names.add(type.getDoc_Name());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(DocumentUploadActivity.this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                docTypeSpinner.setAdapter(adapter);
            }
        });
    }

    private void upload() {
        // The index is valid because onClick calls this only when docTypes is non-empty, and the
        // spinner was filled from that same list.
        DocumentTypeResponseModel.DataBean type = docTypes.get(docTypeSpinner.getSelectedItemPosition());
        Map<String, String> params = new HashMap<>();
        params.put("EmpID", "" + loginResp.getEmp_ID());
        params.put("CmpID", "" + loginResp.getCmp_ID());
        params.put("DocID", "" + type.getDoc_ID());
        params.put("DocType", "" + type.getDocument_Type_Id());
        // The file name shown on screen is also the DocName sent to the service.
        params.put("DocName", fileName.getText().toString());
        params.put("strFile", fileBase64);
        params.put("DocComment", comment.getText().toString().trim());
        params.put("LoginID", "" + loginResp.getLogin_ID());
        // strType is always "I" from this screen.
        params.put("strType", "I");
        postAndFinish("UploadDocument", params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBrowse) {
            imageSelectUtils.selectImage(new ImageSelectUtils.OnImageSelectListener() {
                @Override
                public void onSelect(Bitmap bitmap, byte[] bitmapData, String path) {
                    // NO_WRAP produces one line with no newline characters, so the form field
                    // holds a single unbroken Base64 string; every 3 input bytes become 4
                    // characters.
                    fileBase64 = Base64.encodeToString(bitmapData, Base64.NO_WRAP);
                    // Only the last path segment is shown, and that text later becomes DocName.
                    fileName.setText(new File(path).getName());
                }

                @Override
                public void onError() {
                    Toast.makeText(DocumentUploadActivity.this, "Could not read the picture.", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (docTypes.isEmpty() || fileBase64 == null) {
            // Reached when the types failed to load or no picture was chosen; input is checked
            // before connectivity.
            Toast.makeText(this, "Please select the document type and the file.", Toast.LENGTH_SHORT).show();
        } else if (!InternetUtils.isInternetIsConnected(this)) {
            InternetUtils.showInternetAlert(this, false);
        } else {
            upload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture chooser's result reaches imageSelectUtils, and so the OnImageSelectListener
        // above, only through this forward.
        imageSelectUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
