/*
 * Draws a ring chart: a full background ring, and over it an arc sized by progress divided by
 * progressMax. Every setter stores its value and calls invalidate, so onDraw always paints from
 * the current fields. Progress can jump straight to a value or animate towards it. Both paths end
 * in showProgress, and at most one animator is kept and cancelled before each change.
 */
package com.orange.payroll_vivowb.CircularProgressBarGraph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart: a background ring with an arc over it that shows progress out of progressMax,
 * starting at the top and running clockwise. Widths are in pixels.
 */
public class CircularProgressBar extends View {

    /**
     * Length of each animated change, 1.5 seconds.
     */
    private static final long ANIMATION_MS = 1500;

    private float progress = 0f;
    /**
     * The value that fills the whole ring; progress is drawn as a share of it.
     */
    private float progressMax = 100f;
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so that onDraw creates no new objects.
     */
    private final RectF oval = new RectF();
    /**
     * The last animation started; only this one is cancelled by the next change.
     */
    private ValueAnimator animator;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setColor(Color.BLACK);
        backgroundPaint.setColor(Color.GRAY);
    }

    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax;
        invalidate();
    }

    /**
     * Sets the progress at once; a running animation is stopped so that it does not overwrite it.
     */
    public void setProgress(float progress) {
        if (animator != null) {
            animator.cancel();
        }
        showProgress(progress);
    }

    public void setProgressWithAnimation(float progress) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the progress shown right now, so a change that interrupts an animation
        // carries on from the drawn value rather than jumping.
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the interpolated value and redraws.
                showProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void showProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Until this is called the stroke width is Paint's default of 0, a one-pixel hairline.
     */
    public void setProgressBarWidth(float width) {
        foregroundPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackgroundProgressBarWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Colour of the background ring.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the oval's edge, so it is pulled in by half the wider stroke to
        // keep both rings inside the view; a 20 px stroke gives an inset of 10.
        float inset = Math.max(foregroundPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth()) / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, backgroundPaint);
        // -90 degrees is the top of the ring; the sweep is 360 × progress / progressMax, e.g. 25
        // of 100 sweeps 90 degrees, a quarter ring. useCenter false draws only the arc, not a
        // wedge.
        canvas.drawArc(oval, -90, 360 * progress / progressMax, false, foregroundPaint);
    }
}
