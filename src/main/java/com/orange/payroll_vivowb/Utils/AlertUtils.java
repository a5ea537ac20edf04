/*
 * Static wrappers around AlertDialog and Toast; the dialog methods need a context that can show
 * windows, such as an Activity. messageBox and both showSimpleAlert overloads share one
 * non-cancelable builder, and both showConfirmAlert overloads go through showConfirmAlertNew with
 * cancelable set.
 */
package com.orange.payroll_vivowb.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

/**
 * Message, confirm and toast helpers shown after the web calls.
 */
public class AlertUtils {

    public static void messageBox(Context context, String title, String message) {
        showSimpleAlert(context, title, message, context.getString(android.R.string.ok), null);
    }

    public static void showSimpleAlert(Context context, String title, String message) {
        showSimpleAlert(context, title, message, context.getString(android.R.string.ok), null);
    }

    /**
     * Not cancelable, so back and outside taps do nothing and the button must be pressed; a null
     * onOk still closes the dialog.
     */
    public static void showSimpleAlert(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, onOk)
                .show();
    }

    public static void showConfirmAlert(Context context, String title, String message, DialogInterface.OnClickListener onOk) {
        showConfirmAlertNew(context, title, message, onOk, null, true);
    }

    public static void showConfirmAlert(Context context, String title, String message, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        showConfirmAlertNew(context, title, message, onOk, onCancel, true);
    }

    /**
     * When cancelable, back or an outside tap closes it without calling onCancel, which runs only
     * for the Cancel button.
     */
    public static void showConfirmAlertNew(Context context, String title, String message, DialogInterface.OnClickListener onOk,
                                           DialogInterface.OnClickListener onCancel, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    /**
     * The same non-cancelable alert, with the title fixed to "Success".
     */
    public static void showPositiveDialog(Context context, String message) {
        showSimpleAlert(context, "Success", message);
    }

    public static void showInternetDialog(Context context) {
        InternetUtils.showInternetAlert(context, false);
    }

    /**
     * The OK button closes the message and then runs onOk with the button as its view.
     */
    public static void showValidDialog(Context context, String message, final View.OnClickListener onOk) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Set after show because getButton returns null until the dialog is shown. Replacing the
        // listener turns off the dialog's own dismiss on click, hence the explicit dismiss before
        // onOk.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onOk.onClick(v);
            }
        });
    }

    public static void showToast(Context context, String message) {
        // Shown for the short toast duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
