/*
 * Spinner that also reports programmatic selections of the item already selected, which the
 * standard listener does not report.
 */
package com.orange.payroll_vivowb.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

public class SpinnerMain extends Spinner {
    AdapterView.OnItemSelectedListener listener;

    public SpinnerMain( Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if(listener != null){
            // Called in addition to any normal OnItemSelectedListener and with id 0, so on a real
            // change both listeners may fire.
            listener.onItemSelected(SpinnerMain.this, getSelectedView(), position, 0);
        }
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

}
