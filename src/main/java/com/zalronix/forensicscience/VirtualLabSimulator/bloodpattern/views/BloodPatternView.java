package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.BloodPattern;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.PatternMeasurement;

public class BloodPatternView extends View {
    private Paint paint;
    private Paint measurePaint;
    private Paint textPaint;
    private BloodPattern currentPattern;
    private Drawable patternDrawable;
    private PatternMeasurement measurement;
    private boolean measurementMode;
    private float startX, startY;
    private float endX, endY;

    public BloodPatternView(Context context) {
        super(context);
        init();
    }

    public BloodPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Initialize paint for pattern drawing
        paint = new Paint();
        paint.setColor(Color.rgb(178, 34, 34)); // Blood red color
        paint.setAntiAlias(true);

        // Initialize paint for measurements
        measurePaint = new Paint();
        measurePaint.setColor(Color.BLACK);
        measurePaint.setStrokeWidth(2);
        measurePaint.setStyle(Paint.Style.STROKE);

        // Initialize text paint
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(30);
        textPaint.setAntiAlias(true);
    }

    public void setPattern(BloodPattern pattern) {
        this.currentPattern = pattern;
        if (pattern != null) {
            // getResourceId must name a drawable; the result is tinted without a null check.
            patternDrawable = ContextCompat.getDrawable(getContext(), pattern.getResourceId());
            patternDrawable.setTint(Color.rgb(178, 34, 34)); // Blood red color
        } else {
            patternDrawable = null;
        }
        invalidate();
    }

    public void setMeasurementMode(boolean enabled) {
        measurementMode = enabled;
        if (!enabled) {
            // Reset points when disabling measurement mode
            startX = startY = endX = endY = 0;
            measurement = null;
        }
        invalidate();
    }

    public void reset() {
        currentPattern = null;
        patternDrawable = null;
        measurement = null;
        startX = startY = endX = endY = 0;
        measurementMode = false;
        invalidate();
    }

    public PatternMeasurement getMeasurement() {
        return measurement;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clear the canvas with a white background
        canvas.drawColor(Color.WHITE);

        // Draw the pattern if available
        if (currentPattern != null && patternDrawable != null) {
            // The drawable is a centered square half the smaller view side; integer division can
            // shave a pixel off odd sizes.
            int patternSize = Math.min(getWidth(), getHeight()) / 2;
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;

            patternDrawable.setBounds(
                    centerX - patternSize / 2,
                    centerY - patternSize / 2,
                    centerX + patternSize / 2,
                    centerY + patternSize / 2
            );
            patternDrawable.draw(canvas);
        }

        // Draw measurement lines if in measurement mode
        if (measurementMode && startX != 0 && startY != 0) {
            // Draw measurement line
            canvas.drawLine(startX, startY, endX, endY, measurePaint);

            // Calculate and display measurement
            float width = calculateDistance();
            // calculateDistance gives millimetres on the screen. Default locale formatting may use
            // a comma separator.
            String measurementText = String.format("%.1f mm", width);

            float textX = (startX + endX) / 2 - textPaint.measureText(measurementText) / 2;
            // The label is centered on the line midpoint and lifted 20 pixels so it sits above the
            // line.
            float textY = (startY + endY) / 2 - 20;
            canvas.drawText(measurementText, textX, textY, textPaint);

            // Draw endpoints
            canvas.drawCircle(startX, startY, 5, measurePaint);
            canvas.drawCircle(endX, endY, 5, measurePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!measurementMode) {
            // Outside measurement mode touches go to View, so this view does not capture drags.
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // End starts equal to start so the first frame draws a zero-length line rather
                // than one to the previous drag's end.
                endX = startX;
                endY = startY;
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                endX = event.getX();
                endY = event.getY();

                // Calculate final measurement, using the distance for both dimensions
                float width = calculateDistance();
                // A single drag yields one length, so it is stored as both width and length; this
                // keeps width <= length for validateMeasurements. A tap with no drag measures
                // nothing.
                measurement = width > 0 ? new PatternMeasurement(width, width) : null;
                invalidate();
                return true;
        }

        // Other actions such as ACTION_CANCEL are passed to View and leave the points and
        // measurement unchanged.
        return super.onTouchEvent(event);
    }

    private float calculateDistance() {
        // Result is in millimetres on the screen, always non-negative.
        float dx = endX - startX;
        float dy = endY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy)
                / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
    }
}
