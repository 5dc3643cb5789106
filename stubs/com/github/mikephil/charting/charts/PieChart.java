// Stand-in for MPAndroidChart's PieChart (a renderer that can't be had here): a plain View that
// keeps the data it is given, draws each slice in its colour and reports the slice a user taps to
// the app's OnChartValueSelectedListener. Styling it does not draw is accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private OnChartValueSelectedListener listener;
    private float rotationAngle = 270f;
    private boolean drawHole = true;
    private float holeRadius = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    public void setHoleRadius(float percentOfRadius) {
        this.holeRadius = percentOfRadius;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Percent values, entry label styling, centre text, the transparent circle, extra offsets and
     * rotation toggling are all ignored here, while the library draws or applies them.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setCenterText(CharSequence text) {
    }

    public void setCenterTextSize(float size) {
    }

    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setTransparentCircleRadius(float percentOfRadius) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /**
     * Only the coloured slices and a plain white hole are drawn; labels, values, the legend and
     * the description are not.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        float start = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getY() / data.getDataSet().getYValueSum();
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || listener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
            if (index < 0) {
                listener.onNothingSelected();
            } else {
                PieEntry entry = data.getDataSet().getEntries().get(index);
                listener.onValueSelected(entry, new Highlight(index));
            }
            performClick();
        }
        return true;
    }

    /**
     * The slice under a point given relative to the centre, or -1 off the ring (outside it or in
     * the hole). Angles run clockwise from three o'clock, as the slices are drawn.
     */
    private int sliceAt(float dx, float dy) {
        double distance = Math.hypot(dx, dy);
        if (distance > radius() || (drawHole && distance < radius() * holeRadius / 100f)) {
            return -1;
        }
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 360) % 360;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float end = 0;
        for (int i = 0; i < entries.size(); i++) {
            end += 360f * entries.get(i).getY() / data.getDataSet().getYValueSum();
            if (angle < end) {
                return i;
            }
        }
        return entries.size() - 1;
    }
}
