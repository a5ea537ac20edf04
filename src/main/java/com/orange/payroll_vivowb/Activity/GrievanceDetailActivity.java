/*
 * Shows one grievance request and its reply, taken from a serialized PostRequestStatusModel at the
 * index given by the "position" extra. onCreate binds the views and then handles the chosen entry.
 * It shows the posted block only when the request detail is non-blank and the reply block only
 * when the feedback is non-blank. It loads both avatars with Glide, using the round launcher icon
 * when an image name is blank. The toolbar Up button goes back through onBackPressed.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.PostRequestStatusModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class GrievanceDetailActivity extends BaseActivity {

    private TextView txtvwPostedtext, txtvwRepliedtext;
    private CircleImageView imgvwPostedimg, imgvwRepliedimg;
    private LinearLayout PostLayout, ReplyLayout;
    private int mPosition;
    Intent intent;

    /**
     * Static, so these values are shared by every instance; they are set only when a reply is
     * shown.
     */
    static Point size;
    static float density;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grievance_detail);
        setToolBar("Request Detail");
        txtvwPostedtext = findViewById(R.id.txtvwPostedtxt);
        txtvwRepliedtext = findViewById(R.id.txtvwRepliedtxt);
        imgvwPostedimg = findViewById(R.id.imgvwPostedimg);
        imgvwRepliedimg = findViewById(R.id.imgvwRepliedimg);

        PostLayout = findViewById(R.id.PostLayout);
        ReplyLayout = findViewById(R.id.ReplyLayout);

        intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Neither extra is checked: a missing bundle or model, or an out-of-range position, throws
        // here or at the first getData().get(mPosition).
        PostRequestStatusModel requestDetail = (PostRequestStatusModel) bundle.getSerializable("requestDetail");
        mPosition = bundle.getInt("position");
        Log.i("position","************"+mPosition);
        // trim() makes a detail of only spaces count as empty, which hides the posted block.
        if (requestDetail.getData().get(mPosition).getRequest_detail().trim().length() > 0) {
            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);// Span to make text bold
            StyleSpan normalStyle = new StyleSpan(Typeface.NORMAL);// Span for normal text
            // The request type and its colon are bold, for example "Leave :" in bold, with the
            // detail text on the next line.
            Spannable requeststring = new SpannableString(requestDetail.getData().get(mPosition).getRequest_type()+" :");
            requeststring.setSpan(boldStyle, 0, requeststring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtvwPostedtext.setText(requeststring);

            Spannable requestdetailstring = new SpannableString(requestDetail.getData().get(mPosition).getRequest_detail());
            requestdetailstring.setSpan(normalStyle, 0, requestdetailstring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Concatenating with "\n" turns the detail into a plain String, so the appended text
            // carries no span and takes the TextView's default style.
            txtvwPostedtext.append("\n"+requestdetailstring);

            PostLayout.setVisibility(View.VISIBLE);
        } else {
            PostLayout.setVisibility(View.GONE);
        }
        if (requestDetail.getData().get(mPosition).getFeedback_detail().trim().length() > 0) {
            // The display size and density are written into the static fields before the reply
            // block is made visible.
            Display display = getWindowManager().getDefaultDisplay();
            size = new Point();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            density = metrics.density;
            display.getSize(size);
            ReplyLayout.setVisibility(View.VISIBLE);
            // Length is measured on the untrimmed feedback. A 25-character reply is aligned left,
            // while "Approved" (8 characters) is aligned right.
            if (requestDetail.getData().get(mPosition).getFeedback_detail().length() > 20) {
                txtvwRepliedtext.setText(requestDetail.getData().get(mPosition).getFeedback_detail());
                txtvwRepliedtext.setGravity(Gravity.LEFT);
            } else {
                txtvwRepliedtext.setText(requestDetail.getData().get(mPosition).getFeedback_detail());
                txtvwRepliedtext.setGravity(Gravity.RIGHT);
            }

        } else {
            ReplyLayout.setVisibility(View.GONE);
        }
        // A non-blank image name is passed to Glide as the load model; a blank one falls back to
        // the bundled launcher icon.
        if (requestDetail.getData().get(mPosition).getPImageName().trim().length() > 0) {
            Glide.with(this).load(requestDetail.getData().get(mPosition).getPImageName()).into(imgvwPostedimg);
        } else {
            Glide.with(this).load(R.mipmap.ic_launcher_round).into(imgvwPostedimg);
        }
        if (requestDetail.getData().get(mPosition).getRImageName().trim().length() > 0) {
            Glide.with(this).load(requestDetail.getData().get(mPosition).getRImageName()).into(imgvwRepliedimg);
        } else {
            Glide.with(this).load(R.mipmap.ic_launcher_round).into(imgvwRepliedimg);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow acts like the system Back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bolds the first occurrence of span within text, then appends setSecond on a new line. If
     * span is not found, indexOf gives -1 and setSpan throws IndexOutOfBoundsException.
     */
    public void setTextWithSpan(@NonNull TextView textView, @NonNull String text, @NonNull String span, @NonNull StyleSpan style, String setSecond) {
        final SpannableStringBuilder sb = new SpannableStringBuilder(text);
        final int startIndexOfLink = text.indexOf(span);
        sb.setSpan(style, startIndexOfLink, startIndexOfLink + span.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(sb);
        textView.append("\n"+setSecond);
    }
}
