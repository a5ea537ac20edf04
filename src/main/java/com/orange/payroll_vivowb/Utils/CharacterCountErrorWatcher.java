package com.orange.payroll_vivowb.Utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Shows an error on the layout while the typed length is outside min..max.
 */
public class CharacterCountErrorWatcher implements TextWatcher {

    private final TextInputLayout layout;
    private final int min;
    private final int max;

    public CharacterCountErrorWatcher(TextInputLayout layout, int min, int max) {
        this.layout = layout;
        this.min = min;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() < min || s.length() > max) {
            layout.setError("Enter " + min + " to " + max + " characters (" + s.length() + " now)");
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }
}
