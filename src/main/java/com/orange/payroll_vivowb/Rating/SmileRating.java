/*
 * Horizontal bar of five equal-width face TextViews, each showing a face string and its name. A
 * tap calls select, which records the face, makes it fully opaque and dims the others. It then
 * notifies the face listener with the index and the rating listener with the index plus one.
 * Either listener may be absent, and both receive whether the same face was tapped again.
 */
package com.orange.payroll_vivowb.Rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five-face rating bar: Terrible (0), Bad (1), Okay (2), Good (3), Great (4). A tap on a face
 * selects it and tells both listeners; the rating level is the face number plus one.
 */
public class SmileRating extends LinearLayout {

    /**
     * One face per rating, in the same order as NAMES.
     */
    private static final String[] FACES = {"\uD83D\uDE2B", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00"};
    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};
    /**
     * Opacity of the faces that are not selected; the selected one is drawn at 1.
     */
    private static final float UNSELECTED_ALPHA = 0.4f;

    /**
     * -1 means no face chosen yet, so the first tap never counts as a reselection.
     */
    private int selectedSmiley = -1;
    private OnSmileySelectionListener smileySelectionListener;
    private OnRatingSelectedListener ratingSelectedListener;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            // Final copy so each face's click listener keeps its own index.
            final int smiley = i;
            TextView face = new TextView(context);
            face.setText(FACES[i] + "\n" + NAMES[i]);
            face.setGravity(Gravity.CENTER);
            face.setAlpha(UNSELECTED_ALPHA);
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(smiley);
                }
            });
            // Width 0 with weight 1 splits the bar's width equally among the five faces.
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void select(int smiley) {
        // True when the tapped face was already selected; listeners still get the call.
        boolean reselected = smiley == selectedSmiley;
        selectedSmiley = smiley;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == smiley ? 1f : UNSELECTED_ALPHA);
        }
        if (smileySelectionListener != null) {
            smileySelectionListener.onSmileySelected(smiley, reselected);
        }
        if (ratingSelectedListener != null) {
            // Rating levels run 1 to 5, e.g. Okay (index 2) gives level 3.
            ratingSelectedListener.onRatingSelected(smiley + 1, reselected);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        smileySelectionListener = listener;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        ratingSelectedListener = listener;
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }
}
