/*
 * Home screen after login. onCreate reads the privilege rows from the intent, or falls back to the
 * stored login data. Each row sets static right flags that the fragments read. Each viewable row
 * with a matching fragment is added to the drawer list. Picking an entry calls openMenu, which
 * shows or hides the toolbar icons and swaps in the fragment from fragmentFor. The sales-stock
 * entry starts an activity instead. When connectivity returns while punches or route points are
 * stored offline, it opens the clocking screen to upload them.
 */
package com.orange.payroll_vivowb;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.orange.payroll_vivowb.Activity.BaseActivity;
import com.orange.payroll_vivowb.Activity.SalesStockReportActivity;
import com.orange.payroll_vivowb.Activity.ClockingActivity;
import com.orange.payroll_vivowb.Fragment.*;
import com.orange.payroll_vivowb.RealmModel.AttendanceOfflineModel;
import com.orange.payroll_vivowb.RealmModel.LocationOfflineModel;
import com.orange.payroll_vivowb.Receiver.ConnectivityReceiver;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

/**
 * The logged-in home screen: a navigation drawer built from the login's privilege rows and the
 * frame that hosts the feature fragments. It sets the rights fields the fragments read.
 */
public class MainActivity extends BaseActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Static so the fragments can reach the toolbar icons; set again on every onCreate.
     */
    public static View refreshImgView, addTicketImgView;
    /**
     * Stay 0 unless a matching privilege row sets them; being static, the values remain after this
     * activity is gone.
     */
    public static int viewRight, editRight, isApprovalView, viewAttandenceRight, editAttandenceRight;
    public static Map<String, LatLng> BAY_AREA_LANDMARKS = new HashMap<>();
    public View newsArea;
    public TextView newsCountTxtView;

    /** Menu entry of stores' sales and stock report (login flag Is_MobileStock_Enable). */
    private static final String SALES_STOCK = "Sales Stock Report";
    /**
     * Opened by the toolbar home button and closed after each menu choice.
     */
    private DrawerLayout drawerLayout;
    /**
     * Drawer entries in display order; list positions index into it.
     */
    private final ArrayList<String> menuNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        refreshImgView = findViewById(R.id.refreshImgView);
        addTicketImgView = findViewById(R.id.addTicketImgView);
        newsArea = findViewById(R.id.newsArea);
        newsCountTxtView = findViewById(R.id.newsCountTxtView);
        drawerLayout = findViewById(R.id.drawerLayout);

        // The rows passed by the login screen take precedence over the stored copy.
        ArrayList<LoginResp.Data1Bean> privileges = (ArrayList<LoginResp.Data1Bean>) getIntent().getSerializableExtra("Navigation_Items");
        if (privileges == null) {
            privileges = getPriviledgeData();
        }
        // Home is added first and always, so menuNames.get(0) below never fails.
        menuNames.add("Home");
        if (privileges != null) {
            for (LoginResp.Data1Bean row : privileges) {
                // Rights are set from every row, listed or not, and a later row with the same
                // FORM_NAME overwrites an earlier one.
                setRights(row);
                // Only rows the user may view and that map to a fragment are listed; "Mobile
                // Attendance Regularization" sets rights but has no fragment, so it never appears,
                // and a name repeated in the rows is listed once per row.
                if (row.getIs_View() == 1 && fragmentFor(row.getFORM_NAME()) != null) {
                    menuNames.add(row.getFORM_NAME());
                }
            }
        }
        // Sales Stock Report is driven by the user record, not by a privilege row, and always
        // comes last.
        if (getUSerData() != null && getUSerData().getIs_MobileStock_Enable() == 1) {
            menuNames.add(SALES_STOCK);
        }
        ListView menuList = findViewById(R.id.menuListView);
        menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menuNames));
        // The tapped position picks the entry's name, which openMenu turns into a screen.
        menuList.setOnItemClickListener((parent, view, position, id) -> openMenu(menuNames.get(position)));

        String menuFragment = getIntent().getStringExtra("menuFragment");
        // A requested menuFragment is used only if it made it into the drawer; otherwise Home
        // opens, e.g. a name the user may not view falls back to Home.
        openMenu(menuFragment != null && menuNames.contains(menuFragment) ? menuFragment : menuNames.get(0));
    }

    /**
     * Privilege rows give the rights the fragments read: attendance rows open and edit attendance,
     * the approvals row opens the approval badges, the ticket row's edit right the ticket approvals.
     */
    private void setRights(LoginResp.Data1Bean row) {
        // Switching on a String throws NullPointerException when FORM_NAME is null; names not
        // listed here set no rights.
        switch (row.getFORM_NAME()) {
            case "Mobile Attendance":
                viewRight = row.getIs_View();
                editRight = row.getIs_Edit();
                break;
            case "Mobile Attendance Regularization":
                viewAttandenceRight = row.getIs_View();
                editAttandenceRight = row.getIs_Edit();
                // Regularization saving follows the row's Is_Save flag, separate from its view and
                // edit rights.
                Constant.ATTENDANCE_REGULARIZE_FLAG = row.getIs_Save() == 1;
                break;
            case "Mobile Approvals":
                isApprovalView = row.getIs_View();
                break;
            case "Mobile Ticket":
                // The ticket row's Is_Edit right decides ticket approvals, not ticket editing.
                Constant.TICKET_APPROVAL = row.getIs_Edit() == 1;
                break;
            case "Mobile Employee Details":
                Constant.EMP_PROFILE_EDIT_PRIVILEDGE = row.getIs_Edit() == 1;
                // Profile editing and bank details share the Employee Details edit right.
                Constant.BANK_DETAIL = row.getIs_Edit() == 1;
                break;
            case "Mobile Files":
                Constant.DOCUMENT_FLAG_VIEW = row.getIs_View() == 1;
                Constant.DOCUMENT_FLAG_SAVE = row.getIs_Save() == 1;
                break;
        }
    }

    /**
     * The fragment a menu entry (a privilege's FORM_NAME, or the home entry) opens.
     */
    private Fragment fragmentFor(String name) {
        // Builds a new fragment on every call; null marks a name with no screen, which is how
        // onCreate filters the drawer.
        switch (name) {
            case "Home":
                return FragmentHome.newInstance("", "");
            case "Mobile Clocking":
                return FragmentClocking_bothbtnEnable.newInstance("", "");
            case "Mobile Attendance":
                return FragmentTeamAttendance.newInstance("", "");
            case "Mobile Leave":
                return FragmentLeaves.newInstance("", "");
            case "Mobile Leave Status":
                return FragmentLeaveStatus.newInstance("", "");
            case "Mobile CompOff":
                return FragmentCompOff.newInstance("", "");
            case "Mobile Claim":
                return FragmentClaim.newInstance("", "");
            case "Mobile Approvals":
                return FragmentApprovals.newInstance("", "");
            case "Mobile Ticket":
                return FragmentTabTicket.newInstance("", "");
            case "Mobile Help Desk":
                return FragmentGrievanceStatus.newInstance("", "");
            case "Events and Celebration":
                return FragmentEventsCelebration.newInstance("", "");
            case "Mobile Staff Contact":
                return FragmentStaffContact.newInstance("", "");
            case "Mobile Survey":
                return FragmentSurvey.newInstance("", "");
            case "Mobile Files":
                return FragmentFiles.newInstance("", "");
            case "Mobile IT Declaration":
                return FragmentITInvestmentForm.newInstance("", "");
            case "Mobile Settings":
                return FragmentSettings.newInstance("", "");
            default:
                return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so this instance receives the changes, replacing any listener
        // set before.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * Back online with punches or route points kept on the device: the clocking screen uploads them.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Counts both offline tables in one short Realm session, which is closed before any
        // activity is started.
        Realm realm = Realm.getDefaultInstance();
        boolean keptOffline = realm.where(AttendanceOfflineModel.class).findAll().size() > 0
                || realm.where(LocationOfflineModel.class).findAll().size() > 0;
        realm.close();
        // Nothing happens when going offline or when nothing is stored.
        if (isConnected && keptOffline) {
            startActivity(new Intent(this, ClockingActivity.class));
        }
    }

    /**
     * Opens a drawer entry by name; the name must be one fragmentFor knows or SALES_STOCK, or the
     * fragment replace gets null.
     */
    public void openMenu(String name) {
        // The screens that set a refresh listener on the toolbar's refresh icon.
        refreshImgView.setVisibility(Arrays.asList("Home", "Mobile Clocking", "Mobile Attendance").contains(name) ? View.VISIBLE : View.GONE);
        // The screens that set a listener on the toolbar's add icon (FragmentClaim shows it itself).
        addTicketImgView.setVisibility(Arrays.asList("Mobile Leave", "Mobile Leave Status", "Mobile Ticket", "Mobile Help Desk", "Mobile Files").contains(name) ? View.VISIBLE : View.GONE);
        // The report is a separate activity, so the container keeps whatever fragment it showed
        // before.
        if (name.equals(SALES_STOCK)) {
            startActivity(new Intent(this, SalesStockReportActivity.class));
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Every other entry in menuNames has a fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentFor(name), name).commit();
        // Closed after the transaction so the chosen screen is visible.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's navigation button.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
