package com.orange.payroll_vivowb.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad for typing a code. When as many digits as the passcode length are typed they are
 * compared with the local passcode: a match calls onSuccess, a mismatch calls onFail and clears
 * the entry.
 */
public class PasscodeView extends LinearLayout {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "<"};

    private final TextView entryView;
    private final StringBuilder entry = new StringBuilder();
    private int passcodeLength = 4;
    private String localPasscode = "";
    private PasscodeViewListener listener;

    public interface PasscodeViewListener {
        void onFail();

        void onSuccess(String number);
    }

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        entryView = new TextView(context);
        entryView.setTextSize(28);
        entryView.setGravity(Gravity.CENTER);
        addView(entryView);
        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        for (final String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            pad.addView(button);
        }
        addView(pad);
        showEntry();
    }

    public PasscodeView setPasscodeLength(int length) {
        passcodeLength = length;
        showEntry();
        return this;
    }

    public PasscodeView setLocalPasscode(String code) {
        localPasscode = code;
        return this;
    }

    public PasscodeView setListener(PasscodeViewListener listener) {
        this.listener = listener;
        return this;
    }

    private void onKey(String key) {
        if (key.equals("C")) {
            entry.setLength(0);
        } else if (key.equals("<")) {
            if (entry.length() > 0) entry.deleteCharAt(entry.length() - 1);
        } else if (entry.length() < passcodeLength) {
            entry.append(key);
        }
        showEntry();
        if (entry.length() == passcodeLength) {
            String number = entry.toString();
            entry.setLength(0);
            showEntry();
            if (listener == null) return;
            if (number.equals(localPasscode)) listener.onSuccess(number);
            else listener.onFail();
        }
    }

    private void showEntry() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < passcodeLength; i++) text.append(i < entry.length() ? "\u25CF " : "_ ");
        entryView.setText(text.toString().trim());
    }
}
