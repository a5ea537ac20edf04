/*
 * Shows a sectioned list of documents, where each header shows its section text and each row shows
 * a document title with a download icon. Tapping the icon checks for a non-empty path and a
 * network connection. It then hands a request to the system DownloadManager, unless a file named
 * after the path's last segment is already in the app's document folder; each of the other cases
 * ends in an alert. openFile picks a MIME type from the path and starts a viewer. The inner
 * DownloadFile task streams a URL to storage while holding a wake lock, and shows progress in the
 * adapter's mProgressDialog, which the row binding creates.
 */
package com.orange.payroll_vivowb.Adapter;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SectionHeaderDocument;
import com.orange.payroll_vivowb.SectionedRecyclerview.SectionRecyclerViewAdapter;
import com.orange.payroll_vivowb.Utils.AlertUtils;
import com.orange.payroll_vivowb.Utils.InternetUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AdapterSectionDocumentRecycler extends SectionRecyclerViewAdapter<SectionHeaderDocument, SectionHeaderDocument.Child, DocumentSectionViewHolder, DocumentChildViewHolder> {
    Context context;
    File apkStorage = null;
    File outputFile = null;
    String outputPath = "";
    private long enqueue;
    private DownloadManager dm;
    private String downloadFileName = "";
    boolean isAvailable = false, isWritable = false, isReadable = false;
    /**
     * Shared with DownloadFile, which shows, updates and dismisses it; it is null until a child
     * row has been bound.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Read once when the adapter is built, so it does not follow later changes to the storage
     * mount state.
     */
    String state = Environment.getExternalStorageState();

    public AdapterSectionDocumentRecycler(Context context, List<SectionHeaderDocument> sectionHeaderDocumentList) {
        super(context, sectionHeaderDocumentList);
        this.context = context;
    }

    @Override
    public DocumentSectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.document_section_item, sectionViewGroup, false);
        return new DocumentSectionViewHolder(view);
    }

    @Override
    public DocumentChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.document_item_list, childViewGroup, false);
        return new DocumentChildViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(DocumentSectionViewHolder sectionViewHolder, final int sectionPosition, SectionHeaderDocument sectionItem) {
        sectionViewHolder.name.setText(sectionItem.getSectionText());
    }

    @Override
    public void onBindChildViewHolder(final DocumentChildViewHolder childViewHolder, final int sectionPosition, final int childPosition, final SectionHeaderDocument.Child child) {
        childViewHolder.name.setText(child.getDoc_Title());
        // A new dialog replaces the field on every child bind, so DownloadFile always uses the
        // dialog of the row bound last.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("A message");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);

        childViewHolder.imageViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty path leads to the document-not-available alert; the path must not be
                // null, since equals is called on it.
                if (!child.getDocPath().equals("")) {

                    // The storage checks below only log, and change neither whether nor where the
                    // download happens.
                    Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

                    if (Environment.isExternalStorageRemovable() && isSDPresent) {
                        Log.i("External Memory:", "SDCard is present");
                    } else {
                        Log.i("Internal Memory:", "SDCard is not present");
                    }

                    if (InternetUtils.isNetworkConnected(context)) {

                        DownloadManager downloadManager = (DownloadManager)context.getSystemService(context.DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(child.getDocPath());
                        // Takes the text after the last '/', so "docs/hr/a.pdf" gives "a.pdf"; a
                        // path with no '/' is used whole, because lastIndexOf returns -1 and the
                        // substring then starts at 0.
                        String downloadedFileName= child.getDocPath().substring(child.getDocPath().lastIndexOf('/') + 1);
                        // The existence check looks under the app's internal files directory, in a
                        // fixed subfolder.
                        File file1=new File(context.getFilesDir(),    "OrangeDocument");
                        File file=new File(file1,""+downloadedFileName);
                        Log.i("filename:",""+file.toString());
                        // An existing file skips the download and shows the already-downloaded
                        // alert instead.
                        if(!file.exists()) {


                            DownloadManager.Request req = new DownloadManager.Request(uri);
                            // Wi-Fi and mobile data are both allowed, but not while roaming.
                            req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            req.setAllowedOverRoaming(false);
                            req.setTitle(child.getDoc_Title());
                            req.setDescription(child.getDescription());
                            req.setVisibleInDownloadsUi(true);
                            req.allowScanningByMediaScanner();
                            // The notification stays visible while the download runs and after it
                            // completes.
                            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // The file name joins the title, a dot and the last segment, so title
                            // "Policy" with "a.pdf" saves "Policy.a.pdf"; file1's absolute path is
                            // passed as the directory argument.
                            req.setDestinationInExternalPublicDir(file1.getAbsolutePath(),child.getDoc_Title()+ "."+downloadedFileName);
                            // Enqueuing returns at once; the system service performs the transfer
                            // and shows its progress.
                            downloadManager.enqueue(req);
                        }else{

                            AlertUtils.showSimpleAlert(context, context.getString(R.string.app_name), "Already Downloaded!!  Please Check into File Manager inside Orange Document Folder ");

                        }


                    } else {
                        // Without a connection no request is built.
                        AlertUtils.showSimpleAlert(context, context.getResources().getString(R.string.app_name), context.getResources().getString(R.string.internet_err));
                    }


                } else
                    AlertUtils.showSimpleAlert(context, context.getResources().getString(R.string.app_name), context.getResources().getString(R.string.document_available));
            }
        });
    }

    /**
     * Picks a MIME type with substring tests, checked in order so the first match wins:
     * "a.docx.pdf" contains ".doc" and takes the first branch. Only that branch turns the path
     * into a file URI; the others pass the parsed path as it is.
     */
    public void openFile(String path) {
        Uri pdfPath = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        //DOC / DOCX
        if (path.toString().contains(".doc") || path.toString().contains(".docx")) {
            File file = new File(path);

            intent.setDataAndType(Uri.fromFile(file), "application/*");
        } else if (path.toString().contains(".pdf")) {
            // PDF file
            intent.setDataAndType(pdfPath, "application/pdf");
        } else if (path.toString().contains(".ppt") || path.toString().contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(pdfPath, "application/vnd.ms-powerpoint");
        } else if (path.toString().contains(".xls") || path.toString().contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(pdfPath, "application/vnd.ms-excel");
        } else if (path.toString().contains(".zip") || path.toString().contains(".rar")) {
            // ZIP / RAR archive
            intent.setDataAndType(pdfPath, "application/x-wav");
        } else if (path.toString().contains(".rtf")) {
            // RTF file
            intent.setDataAndType(pdfPath, "application/rtf");
        } else if (path.toString().contains(".wav") || path.toString().contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(pdfPath, "audio/x-wav");
        } else if (path.toString().contains(".gif")) {
            // GIF file
            intent.setDataAndType(pdfPath, "image/gif");
        } else if (path.toString().contains(".jpg") || path.toString().contains(".jpeg") || path.toString().contains(".png")) {
            // JPG / PNG file
            intent.setDataAndType(pdfPath, "image/jpeg");
        } else if (path.toString().contains(".txt")) {
            // Text file
            intent.setDataAndType(pdfPath, "text/plain");
        } else if (path.toString().contains(".3gp") || path.toString().contains(".mpg") ||
                path.toString().contains(".mpeg") || path.toString().contains(".mpe") || path.toString().contains(".mp4") || path.toString().contains(".avi")) {
            // Video files
            intent.setDataAndType(pdfPath, "video/*");
        } else {
            // Paths that match none of the tests get the wildcard type, which leaves the choice of
            // app to the system.
            intent.setDataAndType(pdfPath, "*/*");
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
            // starting an activity from a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as no app handling the type, are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * Takes a URL string and reports progress as a percentage. It returns null on success or
     * cancel, or an error text on failure, which onPostExecute turns into a toast.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadFile(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock so the CPU stays on during the download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen may turn off;
            // onPostExecute releases it.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            // Uses the adapter's current dialog, so a child row must have been bound before the
            // task starts.
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            // The dialog runs from 0 to 100, matching the percentage published by doInBackground.
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }


        @Override
        protected String doInBackground(String... sUrl) {


            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only the first argument is read.
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // The status line becomes the result, for example "Server returned HTTP 404
                    // Not Found", and no file is written.
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                // Each run writes to the same fixed path, replacing any earlier content.
                output = new FileOutputStream("/sdcard/" + "file_name.extension");

                // Reads in 4096-byte chunks; read returns the number of bytes filled, or -1 at the
                // end of the stream.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        // A cancelled task gets onCancelled rather than onPostExecute, so this
                        // null is not reported as success.
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);


                }
            } catch (Exception e) {
                // Any exception, including a malformed URL or a write error, becomes the result
                // text shown to the user.
                return e.toString();
            } finally {
                // The streams are closed before the connection is dropped, and close errors are
                // ignored so that disconnect still runs.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();

            }
            // Null marks success for onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground; a non-null result is an error message,
            // and null means the file was saved.
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (result != null)
                Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
        }
    }


}
