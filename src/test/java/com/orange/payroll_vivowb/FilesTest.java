/*
 * Tests the Files menu, the upload screen and the IT-declaration screen: viewing and downloading
 * company documents, the download button hidden without the save right, an upload whose bytes come
 * back unchanged, a picked file named by its display name, and a failed download. openType clicks
 * a document-type tab in the header row and returns the list, and document waits for a row with a
 * given title using EventsTest.row. The upload tests write a small PNG with ImageIO, answer the
 * picker's intent through receiveResult and compare bytes on disk. FolderNamedPicture is a content
 * provider whose cursor reports a display name with a folder in front.
 */
package com.orange.payroll_vivowb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.DocumentUploadActivity;
import com.orange.payroll_vivowb.Activity.DocumentViewActivity;
import com.orange.payroll_vivowb.Activity.ITInvestmentFormsUploadActivity;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** Company documents, the employee's own uploads, the IT declaration. */
public class FilesTest extends JobTest {

    /** Opens the documents of a type (a tab of the header row) and returns the list. */
    private RecyclerView openType(MainActivity main, String type) throws InterruptedException {
        // The tabs sit inside the first child of the horizontal list view, so the search runs on
        // that inner group.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.horizontalListview)).getChildAt(0);
        waitUntil(() -> EventsTest.row(tabs, R.id.txtvwDocumentHeaderName, type) != null);
        EventsTest.row(tabs, R.id.txtvwDocumentHeaderName, type).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Idling the main looper runs the work posted by the tab click before the list is
        // returned.
        shadowOf(main.getMainLooper()).idle();
        return list;
    }

    private View document(RecyclerView list, String title) throws InterruptedException {
        waitUntil(() -> EventsTest.row(list, R.id.txtvwItemName, title) != null);
        return EventsTest.row(list, R.id.txtvwItemName, title);
    }

    @Test
    public void viewingADocumentOpensTheViewerOnItsAddress() throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Files");
        // The view icon starts the viewer, with the document's address in the docUrl extra.
        document(openType(main, "Policy Document"), "Leave Policy 2026").findViewById(R.id.imageViewView).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/App_File/Documents/1/leave-policy.pdf", view.getStringExtra("docUrl"));
        // The viewer prefix is set after the intent is captured but before the viewer is built.
        // The page must then load that prefix followed by the raw document address.
        Pref.setString(app, PrefKey.DOCS_VIEWER_URL, server.baseUrl() + "/viewer?url=");
        WebView page = Robolectric.buildActivity(DocumentViewActivity.class, view).setup().get().findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "/viewer?url=" + view.getStringExtra("docUrl"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void documentsOfTheFirstTypeShowOnOpening() throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile Files");
        // No tab is clicked: the first type's documents appear on opening.
        document(main.findViewById(R.id.recycler_view), "Year-end holidays");
    }

    @Test
    public void withoutTheSaveRightDocumentsCannotBeDownloaded() throws Exception {
        // The Mobile Files right of privilege 2 is set to VE before login. The employee's row must
        // then hide the download icon and keep the view icon.
        server.data().find("privileges", "Privilage_ID", 2).getAsJsonObject("Rights").addProperty("Mobile Files", "VE");
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Files");
        View row = document(openType(main, "Policy Document"), "Leave Policy 2026");
        assertEquals(View.GONE, row.findViewById(R.id.imageViewDownload).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewView).getVisibility());
    }

    @Test
    public void uploadedFileIsListedAndDownloadsWithTheSameBytes() throws Exception {
        // The controller is kept so the same screen can be paused and resumed after the upload.
        ActivityController<MainActivity> files = Robolectric.buildActivity(MainActivity.class,
                loginAs("anita.sharma", "Anita@123").putExtra("menuFragment", "Mobile Files")).setup();
        // addTicketImgView is a static field on MainActivity, so it is read from the class once it
        // becomes visible.
        waitUntil(() -> MainActivity.addTicketImgView.getVisibility() == View.VISIBLE);
        MainActivity.addTicketImgView.performClick();
        DocumentUploadActivity upload = Robolectric.buildActivity(DocumentUploadActivity.class,
                shadowOf(files.get()).getNextStartedActivity()).setup().get();
        Spinner types = upload.findViewById(R.id.spinnerDocType);
        // Both document types must load before one can be chosen.
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);

        File picture = File.createTempFile("pan", ".png");
        // A 4 by 3 RGB image gives a real PNG file to upload.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
        upload.findViewById(R.id.btnBrowse).performClick();
        // Item 1 of the browse dialog starts a picker, and its result is fed back with the temp
        // file's URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The file name is taken from the screen rather than the temp file, so the later checks
        // use what the screen derived.
        String name = ((TextView) upload.findViewById(R.id.textViewFileName)).getText().toString();
        ((EditText) upload.findViewById(R.id.edttxtDocComment)).setText("PAN card copy");
        upload.findViewById(R.id.btnUploadDocuments).performClick();
        waitUntil(upload::isFinishing);
        JsonObject stored;
        synchronized (server.data()) {
            List<JsonObject> docs = server.data().rows("documents");
            // The newest row is the last one, because the documents table already holds seeded
            // rows.
            stored = docs.get(docs.size() - 1);
        }
        assertEquals("102/PAN Card/" + name, stored.get("Emp_ID").getAsString() + "/" + stored.get("Doc_Title").getAsString()
                + "/" + stored.get("File_Name").getAsString());

        // The screen is paused and resumed before the My Document tab is opened, where the new
        // upload must appear.
        files.pause().resume();
        View row = document(openType(files.get(), "My Document"), "PAN Card");
        assertEquals(name, ((TextView) row.findViewById(R.id.txtvwFileName)).getText().toString());
        row.findViewById(R.id.imageViewDownload).performClick();
        waitUntil(() -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The download lands in a fixed folder of external storage under the shown name, and its
        // bytes must equal the picked file's.
        File saved = new File(Environment.getExternalStorageDirectory(), "Orange Documents/" + name);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved.toPath()));
    }

    /** A picker app that names its picture with a folder in front, as some gallery apps do. */
    public static class FolderNamedPicture extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Scans/aadhaar.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void aPickedPictureNamedWithAFolderIsCopiedUnderItsOwnName() throws Exception {
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Files");
        waitUntil(() -> MainActivity.addTicketImgView.getVisibility() == View.VISIBLE);
        MainActivity.addTicketImgView.performClick();
        DocumentUploadActivity upload = started(main, DocumentUploadActivity.class);
        File picture = File.createTempFile("aadhaar", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The provider is registered under the authority used by the URI below, so the name query
        // reaches it. The file's stream is registered separately on the shadow resolver.
        Robolectric.buildContentProvider(FolderNamedPicture.class).create("picked.pictures");
        Uri picked = Uri.parse("content://picked.pictures/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(picture));

        upload.findViewById(R.id.btnBrowse).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // Only the last part of the reported name is kept, and the copy is made in the cache
        // directory under that name.
        assertEquals("aadhaar.png", ((TextView) upload.findViewById(R.id.textViewFileName)).getText().toString());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(upload.getCacheDir(), "aadhaar.png").toPath()));
    }

    @Test
    public void documentRemovedFromTheServerReportsTheDownloadFailed() throws Exception {
        MainActivity main = openMenu("anita.sharma", "Anita@123", "Mobile Files");
        View row = document(openType(main, "Policy Document"), "Leave Policy 2026");
        synchronized (server.data()) {
            // Document 1 is removed after its row is shown, so the download request for it fails.
            server.data().table("documents").remove(server.data().find("documents", "Doc_ID", 1));
        }
        row.findViewById(R.id.imageViewDownload).performClick();
        waitUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download leaves no file behind.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Orange Documents/leave-policy.pdf").exists());
    }

    @Test
    public void itDeclarationOpensSectionsAndTheUploadScreen() throws Exception {
        MainActivity main = openMenu("ravi.mehta", "Ravi@123", "Mobile IT Declaration");
        // Clicking the tax-details header shows that section and hides the employee section.
        main.findViewById(R.id.txtvwTaxDetails).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearTaxDetails).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linearEmployeeDetails).getVisibility());
        main.findViewById(R.id.btnUploadDocuments).performClick();
        // Created, not shown: once laid out, its app bar's offset listener invalidates the menu on every layout pass.
        ITInvestmentFormsUploadActivity upload = Robolectric.buildActivity(ITInvestmentFormsUploadActivity.class,
                shadowOf(main).getNextStartedActivity()).create().get();
        // The menu is built by hand and passed through create, prepare and select in that order,
        // with the first item selected.
        RoboMenu menu = new RoboMenu(upload);
        upload.onCreateOptionsMenu(menu);
        upload.onPrepareOptionsMenu(menu);
        upload.onOptionsItemSelected(menu.getItem(0));
        assertEquals("Add menu clicked!", ShadowToast.getTextOfLatestToast());
    }
}
