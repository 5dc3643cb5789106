/*
 * Keeps the minutiae points a user marks on a fingerprint and draws each one as an outline shape
 * chosen by its type. A point is stored in image coordinates with whatever type was last set
 * through setCurrentType, which starts as RIDGE_ENDING, so the type must be chosen before the
 * point is added. drawMinutiae maps stored positions to screen space using the scale and offset
 * the caller passes in. getMinutiaePoints hands out the same list that drawMinutiae draws from and
 * clear empties.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.MinutiaePoint;

import java.util.ArrayList;
import java.util.List;

public class MinutiaeManager {
    private List<MinutiaePoint> minutiaePoints;
    private MinutiaePoint.MinutiaeType currentType;
    /**
     * All markers share one Paint with a stroke width of 2 and stroke-only style, so shapes are
     * outlines; drawMinutiae changes its color before drawing each point.
     */
    private Paint minutiaePaint;

    public MinutiaeManager() {
        minutiaePoints = new ArrayList<>();
        minutiaePaint = new Paint();
        minutiaePaint.setStyle(Paint.Style.STROKE);
        minutiaePaint.setStrokeWidth(2f);
        currentType = MinutiaePoint.MinutiaeType.RIDGE_ENDING;
    }

    public void setCurrentType(MinutiaePoint.MinutiaeType type) {
        this.currentType = type;
    }

    public void addMinutiae(float x, float y) {
        MinutiaePoint point = new MinutiaePoint(x, y, currentType);
        minutiaePoints.add(point);
    }

    public void drawMinutiae(Canvas canvas, float scale, float offsetX, float offsetY) {
        for (MinutiaePoint point : minutiaePoints) {
            PointF pos = point.getPosition();
            // Example: a point stored at (10, 20), drawn with scale 2 and offset (5, 5), lands at
            // (25, 45); scale is also passed on as the marker size, so markers grow with zoom.
            float x = pos.x * scale + offsetX;
            float y = pos.y * scale + offsetY;
            
            minutiaePaint.setColor(point.getType().getColor());

            // A type with no case here still has its color set, but nothing is drawn for it.
            switch (point.getType()) {
                case RIDGE_ENDING:
                    drawRidgeEnding(canvas, x, y, scale);
                    break;
                case BIFURCATION:
                    drawBifurcation(canvas, x, y, scale);
                    break;
                case DOT:
                    drawDot(canvas, x, y, scale);
                    break;
                case ISLAND:
                    drawIsland(canvas, x, y, scale);
                    break;
                case SPUR:
                    drawSpur(canvas, x, y, scale);
                    break;
                case ENCLOSURE:
                    drawEnclosure(canvas, x, y, scale);
                    break;
            }
        }
    }

    private void drawRidgeEnding(Canvas canvas, float x, float y, float size) {
        // Draws a circle with a vertical line through its center; at scale 1 the radius is 5.
        float radius = size * 5f;
        canvas.drawCircle(x, y, radius, minutiaePaint);
        canvas.drawLine(x, y - radius, x, y + radius, minutiaePaint);
    }

    private void drawBifurcation(Canvas canvas, float x, float y, float size) {
        // The three lines form a triangle whose apex is above the point and whose base is below
        // it, each reaching 2.5 * scale from the center.
        float halfSize = size * 2.5f;
        canvas.drawLine(x - halfSize, y + halfSize, x + halfSize, y + halfSize, minutiaePaint);
        canvas.drawLine(x + halfSize, y + halfSize, x, y - halfSize, minutiaePaint);
        canvas.drawLine(x, y - halfSize, x - halfSize, y + halfSize, minutiaePaint);
    }

    private void drawDot(Canvas canvas, float x, float y, float size) {
        canvas.drawCircle(x, y, size * 3, minutiaePaint);
    }

    private void drawIsland(Canvas canvas, float x, float y, float size) {
        float halfSize = size * 3f;
        canvas.drawRect(x - halfSize, y - halfSize, x + halfSize, y + halfSize, minutiaePaint);
    }

    private void drawSpur(Canvas canvas, float x, float y, float size) {
        float length = size * 3f;
        // Draws two segments: a vertical line through the point, and a horizontal line running
        // right from it, each 3 * scale long on its side of the center.
        canvas.drawLines(new float[]{
            x, y - length, x, y + length,
            x, y, x + length, y
        }, minutiaePaint);
    }

    private void drawEnclosure(Canvas canvas, float x, float y, float size) {
        float outerSize = size * 5f;
        canvas.drawCircle(x, y, outerSize, minutiaePaint);
        canvas.drawCircle(x, y, outerSize / 2, minutiaePaint);
    }

    /**
     * Returns the internal list itself, so a caller's edits change what is drawn, and clear() also
     * empties lists already handed out.
     */
    public List<MinutiaePoint> getMinutiaePoints() {
        return minutiaePoints;
    }

    public void clear() {
        minutiaePoints.clear();
    }
}
