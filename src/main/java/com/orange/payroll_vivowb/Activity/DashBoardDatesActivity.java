/*
 * Takes the tile title and a serialized list of DashboardModel.DataBean from the launching Intent
 * and shows the list in a vertical RecyclerView through DashboardDatesAdapter.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Adapter.DashboardDatesAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.DashboardModel;

import java.util.ArrayList;

/**
 * Lists the days behind one dashboard tile (present, absent, leave ...) under the tile's title.
 */
public class DashBoardDatesActivity extends BaseActivity {

    /**
     * getSerializable returns a plain Serializable, so the cast to ArrayList<DataBean> is
     * unchecked; the annotation silences that warning.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_dates);
        setToolBar(getIntent().getStringExtra("Title"));
        // The caller must supply a Bundle extra "Dashboard_Dates" with the list under "Dates";
        // without that Bundle, getBundleExtra returns null and this line throws.
        ArrayList<DashboardModel.DataBean> dates = (ArrayList<DashboardModel.DataBean>) getIntent().getBundleExtra("Dashboard_Dates").getSerializable("Dates");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DashboardDatesAdapter(dates, this));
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
