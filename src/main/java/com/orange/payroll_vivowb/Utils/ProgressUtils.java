/*
 * Shows one reusable, non-cancellable, indeterminate ProgressDialog and hides it only after a set
 * number of dismiss calls, so several tasks can share one spinner. The dialog is created on the
 * first show and kept, so later shows only change its message.
 */
package com.orange.payroll_vivowb.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.orange.payroll_vivowb.R;

public class ProgressUtils {
    private Context context;
    private int processCount;
    private ProgressDialog progressDialog;

    public ProgressUtils(Context context) {
        this.context = context;
    }

    public void showProgressDialog(String text) {
        showProgressDialog(text, 1);
    }

    public void showProgressDialog(String text, int processCount) {

        // Overwrites any count left from an earlier show instead of adding to it.
        this.processCount = processCount;

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);

            // Before Lollipop the spinner drawable is tinted with colorAccent; mutate() gives a
            // private copy so other ProgressBars keep their own colour.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable drawable = new ProgressBar(context).getIndeterminateDrawable().mutate();
                drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                progressDialog.setIndeterminateDrawable(drawable);
            }
        }
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public void setMessage(String message) {
        if (progressDialog != null)
            progressDialog.setMessage(message);
    }

    /**
     * With true, the dialog closes at once whatever processCount is, and any error is swallowed,
     * including a null dialog; with false, it takes the counted path.
     */
    public void dismissProgressDialog(boolean dismiss) {
        if (dismiss) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        } else {
            dismissProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        // Example: shown with a count of 3, the first two calls lower it to 2 and then 1, and the
        // third closes the dialog; a count of 0 or 1 closes on the first call.
        if (processCount > 1)
            --processCount;
        else {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
