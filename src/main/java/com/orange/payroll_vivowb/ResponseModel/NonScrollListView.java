package com.orange.payroll_vivowb.ResponseModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that expands to show every row instead of scrolling, for use inside another scrolling
 * container.
 */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure with the largest height a spec can carry so every row is laid out,
        // then fix the view to that full height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        // Assumes layout params are already set, which is true once the view sits in a parent; it
        // throws NullPointerException if measured without them.
        getLayoutParams().height = this.getMeasuredHeight();
    }

}
