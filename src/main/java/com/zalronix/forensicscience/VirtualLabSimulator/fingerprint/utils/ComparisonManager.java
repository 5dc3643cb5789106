package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.MinutiaePoint;

import java.util.ArrayList;
import java.util.List;

public class ComparisonManager {
    private Bitmap primaryPrint;
    private Bitmap secondaryPrint;
    private float overlayAlpha = 0.5f;
    private boolean isOverlayMode = false;
    private Paint overlayPaint;

    public ComparisonManager() {
        overlayPaint = new Paint();
        // Keep the paint in step with the default alpha, since only setOverlayAlpha updates it
        // later.
        overlayPaint.setAlpha((int)(overlayAlpha * 255));
    }

    public void setPrimaryPrint(Bitmap print) {
        this.primaryPrint = print;
    }

    public void setSecondaryPrint(Bitmap print) {
        this.secondaryPrint = print;
    }

    public void setOverlayAlpha(float alpha) {
        this.overlayAlpha = alpha;
        // Alpha is expected in 0..1; 0.5 becomes 127 after truncation.
        overlayPaint.setAlpha((int)(alpha * 255));
    }

    public void setOverlayMode(boolean isOverlay) {
        this.isOverlayMode = isOverlay;
    }

    public void drawComparison(Canvas canvas, float scale, float offsetX, float offsetY) {
        if (primaryPrint != null) {
            // Scale is ignored here; both bitmaps are drawn unscaled at the same offset so they
            // line up pixel for pixel.
            canvas.drawBitmap(primaryPrint, offsetX, offsetY, null);
            
            if (isOverlayMode && secondaryPrint != null) {
                canvas.drawBitmap(secondaryPrint, offsetX, offsetY, overlayPaint);
            }
        }
    }

    public float compareMinutiae(List<MinutiaePoint> points1, List<MinutiaePoint> points2) {
        // Empty input on either side scores 0 and also avoids dividing by zero below.
        if (points1.isEmpty() || points2.isEmpty()) {
            return 0f;
        }

        int matchCount = 0;
        float threshold = 10f; // Distance threshold for matching minutiae
        // Each inner point can be matched once, so it is taken out when it serves an outer one.
        List<MinutiaePoint> unmatched = new ArrayList<>(points2);

        for (MinutiaePoint p1 : points1) {
            for (MinutiaePoint p2 : unmatched) {
                if (p1.getType() == p2.getType()) {
                    float distance = calculateDistance(p1.getPosition(), p2.getPosition());
                    // Strictly less than the threshold: points exactly 10 units apart do not
                    // match.
                    if (distance < threshold) {
                        matchCount++;
                        unmatched.remove(p2);
                        // Stop at the first qualifying partner so this outer point adds at most
                        // one match.
                        break;
                    }
                }
            }
        }

        // Divides by the shorter list, so a 3-point set fully matched inside a 10-point set scores
        // 3/3 = 1.0; each point on either side counts at most once, so scores stay within 1.0.
        return (float) matchCount / Math.min(points1.size(), points2.size());
    }

    private float calculateDistance(PointF p1, PointF p2) {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
