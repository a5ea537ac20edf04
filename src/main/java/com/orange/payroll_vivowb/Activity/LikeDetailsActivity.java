/*
 * Shows who reacted to an item. The JSON array in the "likedetail" intent extra becomes
 * LikeInformation rows in a RecyclerView, and the number of rows appears in a text view. onCreate
 * gives likeListArr to the adapter before getLikeDetails fills it, so one notifyDataSetChanged
 * call afterwards redraws the list.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Adapter.LikeAdapter;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LikeInformation;
import com.orange.payroll_vivowb.Utils.GeneralFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikeDetailsActivity extends BaseActivity {
    String likedetail="";
    RecyclerView likeRecycView;
    LikeAdapter likeListAdapter;
    GeneralFunctions generalFunc;
    /**
     * The adapter holds this same list object and reads from it. Rows are appended here rather
     * than assigning a new list, or the adapter would keep showing the old one.
     */
    ArrayList<LikeInformation>likeListArr=new ArrayList<>();
    TextView likesCountTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_details);
        setToolBar("People who reacted");
        generalFunc=new GeneralFunctions(getActContext());
        likesCountTxt = (TextView) findViewById(R.id.likesCountTxt);
        // This is null when the extra is absent, and getLikeDetails checks for that before
        // parsing.
        likedetail=getIntent().getStringExtra("likedetail");
        Log.d("likeDetails",""+likedetail);
        likeRecycView = (RecyclerView) findViewById(R.id.likeRecycView);
        // The adapter must exist before getLikeDetails runs, because that method notifies it after
        // appending rows.
        likeListAdapter = new LikeAdapter(getActContext(), likeListArr);
        likeRecycView.setAdapter(likeListAdapter);
        likeRecycView.setLayoutManager(new LinearLayoutManager(getActContext()));

        getLikeDetails();


    }

    /**
     * Reads the employee name and profile image from each array element into a LikeInformation,
     * then refreshes the list and count. A null or empty extra, or an empty array such as "[]",
     * skips everything, so the count keeps its layout text. For example, a two-element array adds
     * two rows and sets the count to "2".
     */
    private void getLikeDetails() {
        if (likedetail != null && !likedetail.equalsIgnoreCase("")){
            JSONArray likeArr = generalFunc.getJsonArray(likedetail);
            if (likeArr.length() > 0){
                for (int i = 0 ; i < likeArr.length() ; i ++){
                    JSONObject jsonObj = generalFunc.getJsonObject(likeArr,i);
                    String likeemployeename = generalFunc.getJsonValue(jsonObj,"Like_EmployeeName");
                    String  likeImg= generalFunc.getJsonValue(jsonObj,"Profile_Img");



                    LikeInformation likeInformation=new LikeInformation();

                    likeInformation.setName(likeemployeename);
                    likeInformation.setLikeImage(likeImg);

                    likeListArr.add(likeInformation);
                }
                likeListAdapter.notifyDataSetChanged();
                // The list is not cleared first, so the count is the total of all rows appended so
                // far.
                likesCountTxt.setText(""+likeListArr.size());



            }

        }
    }
    /**
     * The toolbar's home arrow behaves like the back button, and any other item goes to the base
     * class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Context getActContext() {
        return LikeDetailsActivity.this;
    }
}
