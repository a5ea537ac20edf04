/*
 * Sets up a screen with a collapsing app bar, an investment-type spinner and a vertical list. An
 * offset listener records whether the bar is expanded and invalidates the options menu on every
 * offset change. The system then calls onPrepareOptionsMenu, which adds an "Add" action to the
 * menu captured in onCreateOptionsMenu. Choosing Add shows a toast, and Up finishes the activity.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.orange.payroll_vivowb.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ITInvestmentFormsUploadActivity extends BaseActivity implements View.OnClickListener {

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    MaterialSpinner spinnerTypesInvestments;
    private RecyclerView recList;
    private Handler mUiHandler = new Handler();
    private Menu collapseMenu;
    /**
     * Starts true because the bar begins expanded; only the offset listener changes it.
     */
    private boolean appBarExpanded = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.it_investment_upload_docs_activity);
        toolbar = findViewById(R.id.anim_toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        recList = (RecyclerView) findViewById(R.id.scrollableview);
        spinnerTypesInvestments = findViewById(R.id.spinnerTypesOfInvestment);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbar.setTitle("Sukanya Samriddhi Yojana (Max 150000)");
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // More than 200 pixels of collapse counts as collapsed. An offset of -250 gives
                // 250 > 200, so appBarExpanded becomes false, while -150 keeps it true.
                if (Math.abs(verticalOffset) > 200) {
                    appBarExpanded = false;
                } else {
                    appBarExpanded = true;
                }
                // Runs on every offset change, so onPrepareOptionsMenu runs repeatedly while the
                // user scrolls.
                invalidateOptionsMenu();
            }

        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu holds one "Add" item whether the bar is collapsed or expanded; it is rebuilt
        // only when the menu does not hold exactly one item. A null collapseMenu,
        // before onCreateOptionsMenu has run, skips this step.
        if (collapseMenu != null && collapseMenu.size() != 1) {
            collapseMenu.clear();
            collapseMenu.add("Add")
                    .setIcon(R.drawable.ic_add_32dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        // collapseMenu is the same Menu object captured in onCreateOptionsMenu, so the superclass
        // sees the items added above.
        return super.onPrepareOptionsMenu(collapseMenu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Nothing is inflated, so the menu holds only what onPrepareOptionsMenu adds; returning
        // true lets the menu be shown.
        collapseMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, but the later checks and the superclass call still run
        // afterward.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getTitle() == "Add") {
            Toast.makeText(this, "Add menu clicked!", Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }
}
