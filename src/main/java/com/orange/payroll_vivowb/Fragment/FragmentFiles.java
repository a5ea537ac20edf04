/*
 * Shows the signed-in employee's documents grouped by document type, and lets the user open a
 * document, read a circular's description or download a file into external storage. Loading chains
 * two SOAP tasks: EmployeeDetailAPI fetches the employee record, and only when that succeeds does
 * GETGalleryDetailAPI fetch the document list, using the record's IDs. The document list is split
 * into one section per distinct DocType. Sections go to a horizontal header strip, and only the
 * rows of the selected section are copied into sectionChildUpdated, the list the row adapter was
 * built on. Header clicks (onClick) and row clicks (onItemView, onItemDownload) read that shared
 * state, so they only make sense after a successful load.
 */
package com.orange.payroll_vivowb.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.orange.payroll_vivowb.API.AppConstant;
import com.orange.payroll_vivowb.API.SoapRequest;
import com.orange.payroll_vivowb.Activity.DocumentUploadActivity;
import com.orange.payroll_vivowb.Activity.DocumentViewActivity;
import com.orange.payroll_vivowb.Adapter.AdapterSectionDocumentRecycler;
import com.orange.payroll_vivowb.Adapter.DocumentChildAdapter;
import com.orange.payroll_vivowb.Adapter.DocumentHeaderAdapter;
import com.orange.payroll_vivowb.MainActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.DocumentListResponseModel;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.ResponseModel.SectionHeaderDocument;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.Constant;
import com.orange.payroll_vivowb.Utils.DividerItemDecorator;
import com.orange.payroll_vivowb.Utils.FileDownloader;
import com.orange.payroll_vivowb.Utils.HorizontalListView;
import com.orange.payroll_vivowb.Utils.InternetUtils;
import com.orange.payroll_vivowb.Utils.PermissionUtils;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;
import com.orange.payroll_vivowb.Utils.StartActProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Listens to both the horizontal section strip (onClick) and the document rows (onItemView,
 * onItemDownload).
 */
public class FragmentFiles extends BaseFragment implements HorizontalListView.OnListItemClickListener,DocumentChildAdapter.OnItemClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private View rootView;
    private Dialog descDialog;
    /**
     * Set by loadDocument from the document URI, and later passed on by viewDocument, so it holds
     * the name from the most recent loadDocument call.
     */
    private String docFileName;
    /**
     * Request code that onRequestPermissionsResult matches to pick out the storage permission
     * answer.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;
    MainActivity mainActivity;
    AdapterSectionDocumentRecycler adapterRecycler;
    EmployeeDetailResponseModel employeeDetailResponseModel;
    LoginResp.DataBean loginResp;
    RecyclerView recyclerView;
    TextView textViewNodata;
    List<SectionHeaderDocument> sectionHeaders;
    /**
     * Every document row from the latest successful document response, across all sections.
     */
    private List<SectionHeaderDocument.Child> sectionChild;
    /**
     * The rows of the selected section only. This exact list instance backs documentChildAdapter,
     * so it is cleared and refilled, never reassigned.
     */
    private List<SectionHeaderDocument.Child> sectionChildUpdated;
    WebView webview;
    private DocumentChildAdapter documentChildAdapter;
    private HorizontalListView mListView = null;
    private DocumentHeaderAdapter documentHeaderAdapter = null;
    /**
     * Title of the selected section. It stays empty until the first document list loads, and is
     * then the first title in sorted order until a header is clicked.
     */
    private String headerName = "";

    public FragmentFiles() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments Bundle so they come back after the fragment is
     * recreated.
     */
    public static FragmentFiles newInstance(String param1, String param2) {
        FragmentFiles fragment = new FragmentFiles();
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
        // The cast assumes the host activity is a MainActivity.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_document, container, false);
        // Must be set before the task starts, because EmployeeDetailAPI.onPreExecute runs
        // synchronously inside execute() and reads the employee IDs from loginResp.
        loginResp = getParentActivity().getUSerData();
        getParentActivity().setToolBar("Files");
        if (android.os.Build.VERSION.SDK_INT > 8) {
            // A permit-all thread policy turns off StrictMode's checks on the main thread, so disk
            // or network work there is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(getActivity())) {
                // Starts the two-request chain. Its onPostExecute runs later on the main thread,
                // after initView below has created the adapter and views it fills.
                new FragmentFiles.EmployeeDetailAPI().execute();
            } else {
                AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }
        initView();
        return rootView;
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        textViewNodata = rootView.findViewById(R.id.textViewNodata);
        mListView = rootView.findViewById(R.id.horizontalListview);
        webview = rootView.findViewById(R.id.webview1);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size means item changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        DividerItemDecorator divider = new DividerItemDecorator(ContextCompat.getDrawable(getParentActivity(), R.drawable.divider));
        recyclerView.addItemDecoration(divider);

        sectionChild = new ArrayList<>();
        sectionChildUpdated = new ArrayList<>();
        if (mListView != null) {
            mListView.registerListItemClickListener(this);
        }
        // Asks for storage write access as soon as the view is set up, so that later downloads
        // into external storage can succeed.
        requestStoragePermission();
        Log.i("header name", "**************" + headerName);
        sectionChildUpdated.clear();
        // The adapter keeps the reference to sectionChildUpdated, which is why the task and the
        // header clicks mutate that list in place and then call notifyDataSetChanged.
        documentChildAdapter = new DocumentChildAdapter(getParentActivity(), sectionChildUpdated);
        documentChildAdapter.setOnItemClickListener(this );
        recyclerView.setAdapter(documentChildAdapter);
        // The shared toolbar button in MainActivity is rebound here, so while this fragment is
        // shown it opens the document upload screen.
        MainActivity.addTicketImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new StartActProcess(getContext()).startAct(DocumentUploadActivity.class);
            }
        });
    }
    /**
     * Returns a display name for a URI. For content URIs it reads the DISPLAY_NAME column of the
     * first row; otherwise, or when no row or name is found, it falls back to the last path
     * segment, so a URL whose path ends in /docs/a.pdf yields a.pdf.
     */
    @SuppressLint("Range")
    private String getFileName(Uri uri) {
        String result = null;
        // Only content URIs are queried through the content resolver; http(s) document URLs from
        // the server skip straight to the path-segment fallback.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getParentActivity().getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Also catches a content URI whose query returned no row, or a null name.
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Row tap. Documents whose DocType contains "Circular" show their description in a dialog
     * instead of opening. Without storage permission it only re-asks for it, and any exception is
     * printed and swallowed.
     */
    @Override
    public void onItemView(View view, int pos) {
        try{
            if (PermissionUtils.checkExternalStoragePermission(getParentActivity())) {

                // The position indexes the adapter's static sectionHeaderItemList, not this
                // fragment's lists, so it must match what the adapter currently holds.
                if (DocumentChildAdapter.sectionHeaderItemList.get(pos).getDocType().contains("Circular")) {
                    descDialog(pos);
                } else {
                    Log.i("docPath","********"+ DocumentChildAdapter.sectionHeaderItemList.get(pos).getDocPath());
                    Log.i("pos","********"+pos);
                    viewDocument(DocumentChildAdapter.sectionHeaderItemList.get(pos).getDocPath(),pos);
                }
            } else {
                PermissionUtils.requestExternalStoragePermission(getParentActivity());
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Download button on a row. It follows the same permission and Circular rules as onItemView,
     * but routes other documents to loadDocument, which may download the file first. Unlike
     * onItemView it does not catch exceptions.
     */
    @Override
    public void onItemDownload(View view, int pos) {
        if (PermissionUtils.checkExternalStoragePermission(getParentActivity())) {

            if (DocumentChildAdapter.sectionHeaderItemList.get(pos).getDocType().contains("Circular")) {
                descDialog(pos);
            } else {
                loadDocument(DocumentChildAdapter.sectionHeaderItemList.get(pos).getDocPath(),pos);
            }
        } else {
            PermissionUtils.requestExternalStoragePermission(getParentActivity());
        }
    }

    /**
     * Opens DocumentViewActivity only when Constant.DOCUMENT_FLAG_VIEW is set; otherwise it shows
     * a toast. Every extra is built with "" + value, so each one is passed as a String.
     */
    private void viewDocument(String url, int pos) {
        if(Constant.DOCUMENT_FLAG_VIEW) {
            Intent viewDocument = new Intent(getParentActivity(), DocumentViewActivity.class);
            viewDocument.putExtra("docId", "" + DocumentChildAdapter.sectionHeaderItemList.get(pos).getDoc_ID());
            viewDocument.putExtra("docUrl", "" + url);
            // This is the name stored by the most recent loadDocument, not a name derived from
            // this row's url.
            viewDocument.putExtra("docFileName", "" + docFileName);
            viewDocument.putExtra("docType", "" + DocumentChildAdapter.sectionHeaderItemList.get(pos).getDocType());
            startActivity(viewDocument);
        }
        else{
            Toast.makeText(getParentActivity(),"Oops you have no rights to view the documents.",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Works out the local file name from the URL and, if that file already exists under Orange
     * Documents in external storage, opens it in the viewer. Otherwise it starts DownloadFile,
     * provided a connection is available. A name that resolves outside that folder stops the
     * method before either path.
     */
    public void loadDocument(String url, int pos) {
        Uri docUri = Uri.parse(url);
        docFileName = getFileName(docUri);
        Log.i("docFileName", "********" + docFileName);
        String root = Environment.getExternalStorageDirectory().toString();
        // Create a file with the name of the document
        File documentFile = new File(root, "Orange Documents/" + docFileName);
        Log.d("docfilename", "********" + documentFile.getPath());
        // A name such as ../x.pdf canonicalizes to root/x.pdf, which is not under root/Orange
        // Documents, so the method returns without opening or downloading anything.
        if (!isInsideFolder(new File(root, "Orange Documents"), documentFile)) {
            Log.w("docfilename", "********rejected " + docFileName);
            return;
        }
        // An already downloaded file is opened directly with the same permission flag rule as
        // viewDocument, and nothing is fetched again.
        if (documentFile.exists()) {
            System.out.println("file is already there");
            Log.i("WEbview url", "**********" + url);
            if(Constant.DOCUMENT_FLAG_VIEW) {
                Intent viewDocument = new Intent(getParentActivity(), DocumentViewActivity.class);
                viewDocument.putExtra("docId", "" + DocumentChildAdapter.sectionHeaderItemList.get(pos).getDoc_ID());
                viewDocument.putExtra("docUrl", "" + url);
                viewDocument.putExtra("docFileName", "" + docFileName);
                viewDocument.putExtra("docType", "" + DocumentChildAdapter.sectionHeaderItemList.get(pos).getDocType());
                startActivity(viewDocument);
            }
            else{
                Toast.makeText(getParentActivity(),"Oops you have no rights to view the documents.",Toast.LENGTH_SHORT).show();
            }
        } else {
            System.out.println("Not find file ");
            // The thread policy is relaxed again here before DownloadFile is started.
            if (android.os.Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                if (InternetUtils.isInternetIsConnected(getActivity())) {
                    Log.d("docfilename", "*******execute" + docFileName);
                    new FragmentFiles.DownloadFile().execute(url,docFileName);
                } else {
                    AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
                }

            }
        }
    }

    /**
     * Reports whether file lies under dir after both are canonicalized, which resolves .. segments
     * and symlinks. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            // Adding the separator keeps sibling names from matching: root/Orange Documents2/a.pdf
            // does not start with root/Orange Documents/ and is rejected.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds a fresh untitled dialog for each call and stores it in the descDialog field, so the
     * OK listener dismisses the latest one.
     */
    private void descDialog(int pos) {
        descDialog = new Dialog(getParentActivity());
        descDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        descDialog.setContentView(R.layout.doc_desc_dialog);
        descDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back presses and outside taps do nothing; only the OK button closes
        // it.
        descDialog.setCancelable(false);
        TextView desc=descDialog.findViewById(R.id.txt_desc);
        desc.setText(DocumentChildAdapter.sectionHeaderItemList.get(pos).getDescription());

        Button ok = descDialog.findViewById(R.id.btn_Desc_Ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descDialog.dismiss();
            }
        });
        descDialog.show();
    }

    /**
     * Takes two parameters, the URL and then the target file name, and yields the written File on
     * success or null on failure.
     */
    private class DownloadFile extends AsyncTask<java.lang.String, Void, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a progress dialog that onPostExecute dismisses on both outcomes.
            progressUtils.showProgressDialog("Downloading....");
        }

        @Override
        protected File doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, "Orange Documents");
            // Creates the folder, and any missing parents, if it does not exist yet.
            myDir.mkdirs();
            File file = new File(myDir, fileName);
            try {
                // createNewFile returns false without throwing when the file already exists, so
                // the download still goes ahead into that file. Only an IOException aborts with
                // null.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The returned File is null when it could not be created or downloaded. Otherwise
            // onPostExecute takes its success branch once this returns.
            return FileDownloader.downloadFile(fileUrl, file) ? file : null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Both branches dismiss the progressUtils dialog and also call the fragment's own
            // dismissProgressDialog; they differ only in the toast text.
            if (file != null) {
                progressUtils.dismissProgressDialog();
                dismissProgressDialog();
                Toast.makeText(getParentActivity(), "Downloaded Successfully", Toast.LENGTH_SHORT).show();
                Log.i("file", file.getPath());
            } else {
                progressUtils.dismissProgressDialog();
                dismissProgressDialog();
                Toast.makeText(getParentActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Returns at once when write access is already granted; otherwise it always issues the system
     * request, whatever the rationale check returns.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(getParentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return;

        if (ActivityCompat.shouldShowRequestPermissionRationale(getParentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

        }

        // The answer is reported under STORAGE_PERMISSION_CODE.
        ActivityCompat.requestPermissions(getParentActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    /**
     * Only answers for STORAGE_PERMISSION_CODE are handled. It gives feedback and nothing else.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {

            // An empty grantResults array, as when the request is interrupted, is treated the same
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getParentActivity(), "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getParentActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reloads the whole chain each time the fragment resumes, which includes the resume that
     * follows onCreateView's own request.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("doc user visible", "onresume");
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (InternetUtils.isInternetIsConnected(getActivity())) {
                new FragmentFiles.EmployeeDetailAPI().execute();
            } else {
                AlertUtils.showSimpleAlert(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.e_no_internet));
            }
        }
    }
    /**
     * Only warns about a missing network. The rootView check skips the warning when the hint
     * arrives before onCreateView has inflated the layout.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("doc user visible", "" + isVisibleToUser);
        // Uses isNetworkConnected here, while the loaders use isInternetIsConnected.
        if (isVisibleToUser && rootView != null) {
            if (!InternetUtils.isNetworkConnected(getParentActivity()))
                InternetUtils.showInternetAlert(getParentActivity(), false);
        }
    }


    /**
     * First request of the load chain. It sends the signed-in employee's identifiers and, on
     * success, stores employeeDetailResponseModel and starts GETGalleryDetailAPI, which reads that
     * field.
     */
    class EmployeeDetailAPI extends AsyncTask<String, String, String> {

        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This progress dialog stays open across both requests. It is dismissed in
            // GETGalleryDetailAPI.onPostExecute, or here when this request does not succeed.
            progressUtils.showProgressDialog("Please Wait...");

            // Four string properties are added in this order: employee ID, company ID, device IMEI
            // and the alphanumeric employee code.
            request = new SoapObject("http://tempuri.org/", "EmployeeDetails");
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

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("IMEINo");
            // The IMEI comes from the parent activity's helper and is sent with the request.
            pi3.setValue(getParentActivity().getIMEI(getParentActivity()));
            pi3.setType(String.class);
            request.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("EmpCode");
            pi4.setValue(loginResp.getAlpha_Emp_Code());
            pi4.setType(String.class);
            request.addProperty(pi4);

            Log.e("mytag", "policy req:" + request);

        }

        @Override
        protected String doInBackground(String... params) {
            // An exception leaves the empty string, which onPostExecute then fails to parse as
            // JSON.
            String isSuccess = "";
            try {
                SoapRequest sr = new SoapRequest();
                // The endpoint is the stored MAINURL preference followed by AppConstant.URL, and
                // the last argument is the SOAP action for EmployeeDetails.
                isSuccess = sr.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/EmployeeDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // The service returns the data arrays as quoted strings; unwrap them into plain JSON
                s = s.replace("\"data\":\"[{", "\"data\":{");
                s = s.replace("}]\",", "},");
                s = s.replace("]\"}", "]}");
                s = s.replace("\"data1\":\"[","\"data1\":[");

                System.out.println(s);
                // After the four replacements, a response containing
                // "data":"[{"a":1}]","data1":"[1]"} reads "data":{"a":1},"data1":[1]}, so data
                // becomes a single object and data1 becomes an array.
                JSONObject jsonObject = new JSONObject(s);
                Log.d("responsefiles", "" + jsonObject);
                // getBoolean throws JSONException when status is missing or not boolean; that is
                // caught by the outer handler.
                boolean statusCode = jsonObject.getBoolean("status");
                try {
                    if (statusCode) {
                        Gson gson = new GsonBuilder().create();
                        // The unwrapped text is parsed again by Gson into the model, and the
                        // model's own status is checked as well.
                        employeeDetailResponseModel = gson.fromJson(s, EmployeeDetailResponseModel.class);
                        if (employeeDetailResponseModel.isStatus()) {
                            Log.e("mytag", "in if_____________");
                            // The progress dialog is deliberately left open here;
                            // GETGalleryDetailAPI.onPostExecute dismisses it.
                            new FragmentFiles.GETGalleryDetailAPI().execute();

                        } else {
                            progressUtils.dismissProgressDialog();
                            AlertUtils.showSimpleAlert(getParentActivity(), getResources().getString(R.string.app_name), employeeDetailResponseModel.getMsg());
                        }
                    } else {
                        progressUtils.dismissProgressDialog();
                        AlertUtils.messageBox(getParentActivity(), getResources().getString(R.string.app_name), jsonObject.getString("msg"));
                    }
                }catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    progressUtils.dismissProgressDialog();
                    // A Gson failure is shown in a message box whose title is a fixed namespace
                    // string, and the progress dialog is closed.
                    AlertUtils.messageBox(getActivity(), "http://tempuri.org/Dashboard", ex.getMessage());
                }
            } catch (JSONException ex) {
                // An empty response from a failed request ends up here, since new JSONObject("")
                // throws; the dialog is closed and the parser's message is shown.
                ex.printStackTrace();
                progressUtils.dismissProgressDialog();
                AlertUtils.messageBox(getParentActivity(), "", ex.getMessage());
            }

        }
    }

    /**
     * Second request of the chain. It fetches the document list for the employee, company and
     * department taken from employeeDetailResponseModel, builds the sections, and fills the header
     * strip and the row list.
     */
    class GETGalleryDetailAPI extends AsyncTask<String, String, String> {
        SoapObject request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            int type = 0;
            // Its onPreExecute dereferences employeeDetailResponseModel.getData(), so it may only
            // run after EmployeeDetailAPI has stored a model with data.
            request = new SoapObject("http://tempuri.org/", "GetNotification");

            Log.d("loginresponew", employeeDetailResponseModel.getData().getEmp_ID() +
                    " " + employeeDetailResponseModel.getData().getCmp_ID() + " ");
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("EmpID");
            pi1.setValue(employeeDetailResponseModel.getData().getEmp_ID());
            pi1.setType(String.class);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("CmpID");
            pi2.setValue(employeeDetailResponseModel.getData().getCmp_ID());
            pi2.setType(String.class);
            request.addProperty(pi2);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("DeptID");
            pi3.setValue(employeeDetailResponseModel.getData().getDept_ID());
            pi3.setType(String.class);
            request.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("GalleryType");
            // GalleryType is sent as Integer 0 and strType as the fixed string "D".
            pi4.setValue(type);
            pi4.setType(Integer.class);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("strType");
            pi5.setValue("D");
            pi5.setType(String.class);
            request.addProperty(pi5);

            Log.i("document request", "" + request.toString());

        }

        @Override
        protected String doInBackground(String... params) {
            String isSuccess = "";
            try {
                SoapRequest sr = new SoapRequest();
                // Same endpoint as the first request, with the GetNotification SOAP action.
                isSuccess = sr.remotereq(Pref.getString(getParentActivity(), PrefKey.MAINURL) + AppConstant.URL, request, "http://tempuri.org/GetNotification");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismissed at the top, so every outcome below, including the swallowed Throwable,
            // closes the dialog left open by EmployeeDetailAPI.
            progressUtils.dismissProgressDialog();
            Log.i("TAG", "document result: " + s);

            // The literal anyType{} is treated as an empty result and gives a "No Record Found"
            // box without any parsing.
            if (!s.equals("anyType{}")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean statusCode = jsonObject.getBoolean("status");
                    if (statusCode) {
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        DocumentListResponseModel ticketResponseModel = gson.fromJson(s, DocumentListResponseModel.class);
                        // An empty data list leads to the no-data branch below, so the code after
                        // this point always has at least one row.
                        if (ticketResponseModel.isStatus() && !ticketResponseModel.getData().isEmpty()) {
                            FragmentFiles.this. dismissProgressDialog();
                            List<String> mSectionList = new ArrayList<>();

                            // Collects the DocType of every row, duplicates included.
                            for (int i = 0; i < ticketResponseModel.getData().size(); i++) {
                                mSectionList.add(ticketResponseModel.getData().get(i).getDocType());

                            }
                            // Keep each document type only once
                            Set set = new HashSet<>();
                            // HashSet gives no defined order, so section indices here are
                            // arbitrary; the sort further down is what fixes the display order.
                            set.addAll(mSectionList);
                            mSectionList.clear();
                            mSectionList.addAll(set);

                            // One child bucket per distinct type, matched to mSectionList by
                            // index.
                            List<List<SectionHeaderDocument.Child>> mLists = new ArrayList<>();
                            for (int i = 0; i < mSectionList.size(); i++) {
                                mLists.add(new ArrayList<SectionHeaderDocument.Child>());
                            }
                            // Both lists are emptied before the rebuild; sectionChildUpdated keeps
                            // its identity because the adapter holds it.
                            sectionChild.clear();
                            sectionChildUpdated.clear();
                            Log.i("childlists", "" + mLists.toString());


                            for (int i = 0; i < ticketResponseModel.getData().size(); i++) {

                                // Each row is compared with every type; since types are distinct,
                                // a row matches exactly one k and is added once to sectionChild.
                                for (int k = 0; k < mSectionList.size(); k++) {
                                    if (ticketResponseModel.getData().get(i).getDocType().equals(mSectionList.get(k))) {
                                        SectionHeaderDocument.Child child = new SectionHeaderDocument.Child();
                                        child.setDept_Id(ticketResponseModel.getData().get(i).getDept_Id());
                                        child.setDescription(ticketResponseModel.getData().get(i).getDescription());
                                        child.setDoc_FromDate(ticketResponseModel.getData().get(i).getDoc_FromDate());
                                        child.setDoc_ID(ticketResponseModel.getData().get(i).getDoc_ID());
                                        child.setDocPath(ticketResponseModel.getData().get(i).getDocPath());
                                        child.setDoc_Title(ticketResponseModel.getData().get(i).getDoc_Title());
                                        child.setDoc_ToDate(ticketResponseModel.getData().get(i).getDoc_ToDate());
                                        child.setDoc_Tooltip(ticketResponseModel.getData().get(i).getDoc_Tooltip());
                                        child.setEmp_ID(ticketResponseModel.getData().get(i).getEmp_ID());
                                        child.setDocType(ticketResponseModel.getData().get(i).getDocType());
                                        child.setIs_Mobile_Read(ticketResponseModel.getData().get(i).getIs_Mobile_Read());

                                        sectionChild.add(child);
                                        Log.i("section child list", "" + sectionChild.get(i).getDocType());
                                        Log.i("section child list", "" + sectionChild.get(i).getDoc_Title());
                                        // Index k picks the bucket: 0, 1 and 2 map to their own
                                        // bucket, and any k of 3 or more goes into bucket 3.
                                        if (k == 0) {
                                            mLists.get(0).add(child);
                                        } else if (k == 1) {
                                            mLists.get(1).add(child);
                                        } else if (k == 2) {
                                            mLists.get(2).add(child);
                                        } else {
                                            mLists.get(3).add(child);
                                        }

                                    }
                                }

                                // Rebuilt on every row iteration, each time wrapping the same
                                // mLists buckets; the list left after the last row holds one
                                // header per type, titled mSectionList.get(j), with j as its
                                // index.
                                sectionHeaders = new ArrayList<>();
                                if (mLists.size() > 0) {
                                    for (int j = 0; j < mLists.size(); j++) {
                                        sectionHeaders.add(new SectionHeaderDocument(mLists.get(j), mSectionList.get(j), j));
                                    }
                                }
                            }

                            // Sorts sections by title in ascending, case-sensitive String order,
                            // so titles Policy and Circular end up with Circular first and
                            // selected by default.
                            Collections.sort(sectionHeaders, new Comparator<SectionHeaderDocument>() {
                                @Override
                                public int compare(SectionHeaderDocument lhs, SectionHeaderDocument rhs) {
                                    return lhs.getSectionText().compareTo(rhs.getSectionText());
                                }

                            });

                            for (int m = 0; m < sectionHeaders.size(); m++) {
                                Log.i("SectionHeaders List", "" + sectionHeaders.get(m));
                            }
                            textViewNodata.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The data list is not empty here, so sectionHeaders has at least
                            // one entry.
                            headerName = sectionHeaders.get(0).getSectionText();
                            // A new header adapter replaces any earlier one on each load.
                            documentHeaderAdapter = new DocumentHeaderAdapter(getParentActivity(), sectionHeaders);
                            mListView.setAdapter(documentHeaderAdapter);
                            // sectionChildUpdated is the same list instance that
                            // documentChildAdapter was created with. It is refilled in place
                            // rather than replaced, and the adapter is told of the new rows.
                            sectionChildUpdated.clear();

                            // Copies only the rows of the selected section, matched by exact
                            // DocType equality with the header title.
                            for (int n = 0; n < sectionChild.size(); n++) {
                                if (sectionChild.get(n).getDocType().equals(headerName)) {
                                    sectionChildUpdated.add(sectionChild.get(n));
                                }
                            }
                            // Needed because the adapter's list was changed in place rather than
                            // replaced.
                            documentChildAdapter.notifyDataSetChanged();
                        } else {
                            // Reached when the model's status is false or its data list is empty:
                            // the placeholder text is shown and the list is hidden.
                            progressUtils.dismissProgressDialog();
                            textViewNodata.setVisibility(View.VISIBLE);

                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        progressUtils.dismissProgressDialog();
                        textViewNodata.setVisibility(View.VISIBLE);

                        recyclerView.setVisibility(View.GONE);

                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    progressUtils.dismissProgressDialog();
                    AlertUtils.messageBox(getParentActivity(), "", ex.getMessage());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            } else if (s.equals("anyType{}")) {
                // Only a message box is shown here; the header strip and row list keep their
                // previous contents.
                AlertUtils.messageBox(getParentActivity(), "", "No Record Found");
            }

        }
    }
    /**
     * Header strip click. It makes the clicked section current and refilters the shared row list
     * in place, so it needs sectionHeaders built by a successful load; before that sectionHeaders
     * is null.
     */
    @Override
    public void onClick(View v, int pos) {
        // pos indexes the sorted sectionHeaders, the same order given to DocumentHeaderAdapter.
        headerName = sectionHeaders.get(pos).getSectionText();
        sectionHeaders.get(pos).getSectionText().equals("My Document");
        sectionChildUpdated.clear();
        for (int n = 0; n < sectionChild.size(); n++){
            if(sectionChild.get(n).getDocType().equals(headerName)){
                sectionChildUpdated.add(sectionChild.get(n));
            }
        }
        documentChildAdapter.notifyDataSetChanged();
    }
}
