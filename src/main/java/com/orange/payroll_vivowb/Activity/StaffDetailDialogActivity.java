/*
 * Shows one full-size staff image. The int extra "id" is used as an index into StaffAdapter's
 * mThumbIds. The activity needs extras present and an id within the array's range; an absent "id"
 * key reads as 0.
 */
package com.orange.payroll_vivowb.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.orange.payroll_vivowb.Adapter.StaffAdapter;
import com.orange.payroll_vivowb.R;

public class StaffDetailDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_detail_dialog);

        Bundle extras = getIntent().getExtras();
        int id=extras.getInt("id");
        StaffAdapter staffAdapter = new StaffAdapter(this);

        ImageView imageview = (ImageView)findViewById(R.id.full_image_view);
        imageview.setImageResource(staffAdapter.mThumbIds[id]);

    }

}
