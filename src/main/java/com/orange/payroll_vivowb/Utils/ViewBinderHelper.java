package com.orange.payroll_vivowb.Utils;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which swipe rows are open, by row id, so the state survives the host being re-created.
 */
public class ViewBinderHelper {

    private static final String BUNDLE_OPEN_ROWS = "ViewBinderHelper_open_rows";
    private final Set<String> openRows = new HashSet<>();

    public void saveStates(Bundle outState) {
        if (outState != null) outState.putStringArrayList(BUNDLE_OPEN_ROWS, new ArrayList<>(openRows));
    }

    public void restoreStates(Bundle inState) {
        if (inState == null || !inState.containsKey(BUNDLE_OPEN_ROWS)) return;
        openRows.clear();
        openRows.addAll(inState.getStringArrayList(BUNDLE_OPEN_ROWS));
    }
}
