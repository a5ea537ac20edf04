// Stand-in for MPAndroidChart's PieChart: a plain View that keeps its PieData, draws the slices as arcs and reports tapped slices.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Extends View, whereas MPAndroidChart's charts extend ViewGroup through Chart.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float[] extraOffsets = new float[4];
    private PieData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean highlightPerTap = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float phase = 1f;
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Shows value labels as a percentage of the total instead of the raw value. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** The stand-in pie does not turn by touch, fling, nor draw centre text or entry labels. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTypeface(Typeface typeface) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    /** Grows the slices from nothing to their full size. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Selects the given entries; null clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        // Keeps only the first highlight; MPAndroidChart's chart keeps and draws every highlight
        // it is given.
        highlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    private float total() {
        float total = 0f;
        for (PieEntry entry : data.getDataSet().getEntries()) {
            total += entry.getY();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the stub draws nothing, whereas MPAndroidChart's chart writes its no-data
        // text in the view.
        float total = data == null ? 0f : total();
        if (total <= 0f) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float density = getResources().getDisplayMetrics().density;
        float shift = set.getSelectionShift() * density;
        placePie();
        float gap = radius > 0f ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360f * phase;
            float grow = highlight != null && (int) highlight.getX() == i ? shift : 0f;
            box.set(centerX - radius - grow, centerY - radius - grow, centerX + radius + grow, centerY + radius + grow);
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + gap / 2f, Math.max(0f, sweep - gap), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        if (data.getValueTextSize() > 0f) {
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            paint.setTypeface(data.getValueTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.7f;
            angle = rotationAngle;
            for (PieEntry entry : entries) {
                float sweep = entry.getY() / total * 360f * phase;
                double middle = Math.toRadians(angle + sweep / 2f);
                float value = usePercentValues ? entry.getY() / total * 100f : entry.getY();
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                canvas.drawText(text, centerX + labelRadius * (float) Math.cos(middle),
                        centerY + labelRadius * (float) Math.sin(middle), paint);
                angle += sweep;
            }
        }
    }

    /** A tap on a slice selects it (a second tap clears it); a tap elsewhere selects nothing. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            if (index < 0 || (highlight != null && (int) highlight.getX() == index)) {
                highlight = null;
                if (listener != null) {
                    listener.onNothingSelected();
                }
            } else {
                highlight = new Highlight(index, 0);
                if (listener != null) {
                    listener.onValueSelected(data.getDataSet().getEntries().get(index), highlight);
                }
            }
            invalidate();
        }
        return true;
    }

    /** Centre and radius of the pie inside the padding and extra offsets, leaving room for the selection shift. */
    private void placePie() {
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraOffsets[0] * density;
        float top = getPaddingTop() + extraOffsets[1] * density;
        float width = getWidth() - left - getPaddingRight() - extraOffsets[2] * density;
        float height = getHeight() - top - getPaddingBottom() - extraOffsets[3] * density;
        centerX = left + width / 2f;
        centerY = top + height / 2f;
        radius = Math.max(0f, Math.min(width, height) / 2f - data.getDataSet().getSelectionShift() * density);
    }

    private int indexAt(float x, float y) {
        placePie();
        float total = total();
        double distance = Math.hypot(x - centerX, y - centerY);
        if (total <= 0f || distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            angle -= entries.get(i).getY() / total * 360f * phase;
            if (angle < 0f) {
                return i;
            }
        }
        return -1;
    }
}
