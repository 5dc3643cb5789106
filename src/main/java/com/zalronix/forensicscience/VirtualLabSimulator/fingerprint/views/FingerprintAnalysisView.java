/*
 * Custom Android view that shows an enhanced fingerprint image, lets the user pan it with one
 * finger and pinch-zoom it, and, when minutiae mode is on, records taps as minutiae points in
 * image coordinates. The image transform is held as scaleFactor plus posX/posY. onDraw rebuilds
 * the matrix from them on every frame, and the touch handler inverts the same transform so stored
 * points line up with the drawn image. In comparison mode a second bitmap is drawn over the first
 * with adjustable transparency. Pattern classification runs on whatever image setFingerprintImage
 * or setFingerprintSample last loaded.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.FingerprintPattern;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.FingerprintSample;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.MinutiaePoint;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.ComparisonManager;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.ImageEnhancer;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.MinutiaeManager;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.PatternClassifier;

public class FingerprintAnalysisView extends View {
    private static final String TAG = "FingerprintAnalysisView";
    
    /**
     * The image that drawing, classification and minutiae coordinates all refer to; it stays null
     * until an image or a decodable sample is loaded, and onDraw draws nothing while it is null.
     */
    private Bitmap fingerprintBitmap;
    /**
     * Drawn with the same matrix as the main image, so both share pan and zoom; unlike the main
     * image, it is not passed through ImageEnhancer.
     */
    private Bitmap secondaryFingerprint;
    private MinutiaeManager minutiaeManager;
    private ComparisonManager comparisonManager;
    /**
     * Set only by analyzePattern; loading a new image or sample does not clear it, so it can
     * describe a previous print.
     */
    private PatternClassifier.PatternResult classificationResult;
    
    private Paint corePaint;
    private Paint deltaPaint;
    private Paint overlayPaint;
    
    /**
     * Current zoom, clamped to 0.5..5.0 by ScaleListener; it is also the divisor when taps are
     * converted to image coordinates.
     */
    private float scaleFactor = 1.0f;
    /**
     * posX and posY are the screen offset applied after scaling, so screen = image * scaleFactor +
     * pos.
     */
    private float posX;
    private float posY;
    /**
     * Previous pointer position; ACTION_MOVE subtracts it from the new position to get the pan
     * delta.
     */
    private float lastTouchX;
    private float lastTouchY;
    private Matrix matrix;
    private ScaleGestureDetector scaleDetector;
    
    /**
     * True during a pinch, so ACTION_MOVE does not also pan while two fingers move.
     */
    private boolean isZooming = false;
    private boolean isMinutiaeMode = false;
    private boolean isComparisonMode = false;
    /**
     * A 0..1 fraction converted to a Paint alpha of 0..255; the default 0.5 gives (int)127.5 =
     * 127.
     */
    private float overlayAlpha = 0.5f;
    private FingerprintSample currentPattern;

    public FingerprintAnalysisView(Context context) {
        super(context);
        init(context);
    }
    
    public FingerprintAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    private void init(Context context) {
        matrix = new Matrix();
        // ScaleListener receives every event through onTouchEvent.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        initPaints();
        
        minutiaeManager = new MinutiaeManager();
        comparisonManager = new ComparisonManager();
        
        overlayPaint = new Paint();
        overlayPaint.setAlpha((int)(overlayAlpha * 255));
    }
    
    private void initPaints() {
        corePaint = new Paint();
        corePaint.setColor(Color.RED);
        corePaint.setStyle(Paint.Style.STROKE);
        corePaint.setStrokeWidth(3f);
        
        deltaPaint = new Paint();
        deltaPaint.setColor(Color.GREEN);
        deltaPaint.setStyle(Paint.Style.STROKE);
        deltaPaint.setStrokeWidth(3f);
    }
    
    public void setFingerprintImage(Bitmap fingerprint) {
        // The transform and recorded minutiae are left unchanged here, unlike in
        // setFingerprintSample.
        fingerprintBitmap = ImageEnhancer.enhanceFingerprint(fingerprint);
        invalidate();
    }
    
    public void analyzePattern(FingerprintPattern.PatternType type) {
        // With no image loaded the call does nothing and the previous result is kept.
        if (fingerprintBitmap != null) {
            classificationResult = PatternClassifier.classifyPattern(fingerprintBitmap, type);
            invalidate();
        }
    }
    
    public void setMinutiaeMode(boolean enabled) {
        // No redraw is requested because the flag changes only how later taps are handled, not
        // what is drawn.
        isMinutiaeMode = enabled;
    }
    
    public void setMinutiaeType(MinutiaePoint.MinutiaeType type) {
        minutiaeManager.setCurrentType(type);
    }
    
    public void clearMinutiae() {
        minutiaeManager.clear();
        invalidate();
    }
    
    public void setComparisonMode(boolean enabled) {
        isComparisonMode = enabled;
        // ComparisonManager's overlay flag is kept in step with the view's own flag.
        comparisonManager.setOverlayMode(enabled);
        invalidate();
    }
    
    public void setSecondaryFingerprint(Bitmap fingerprint) {
        secondaryFingerprint = fingerprint;
        invalidate();
    }
    
    public void setOverlayAlpha(float alpha) {
        overlayAlpha = alpha;
        // For example, alpha 0.3 gives (int)76.5 = 76.
        overlayPaint.setAlpha((int)(alpha * 255));
        invalidate();
    }
    
    /**
     * Returns ComparisonManager's score for the recorded point list; the 0 fallback applies only
     * if minutiaeManager is null, and init always creates it.
     */
    public float compareCurrentPrints() {
        if (minutiaeManager != null) {
            return comparisonManager.compareMinutiae(
                minutiaeManager.getMinutiaePoints(),
                minutiaeManager.getMinutiaePoints()); // Compares the points with themselves
        }
        return 0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (fingerprintBitmap != null) {
            // The matrix is reset and then rebuilt, scaling first and translating second. Image
            // pixel (10,20) at scale 2 with pos (100,50) therefore lands at (120,90).
            matrix.reset();
            matrix.postScale(scaleFactor, scaleFactor);
            matrix.postTranslate(posX, posY);
            
            canvas.drawBitmap(fingerprintBitmap, matrix, null);
            
            // Draw comparison overlay if in comparison mode
            if (isComparisonMode && secondaryFingerprint != null) {
                // Shares the matrix so the overlay stays aligned under pan and zoom; overlayPaint
                // supplies the transparency.
                canvas.drawBitmap(secondaryFingerprint, matrix, overlayPaint);
            }
            
            // Draw minutiae points
            if (minutiaeManager != null) {
                // Receives the same scale and offset so stored image coordinates can be mapped
                // back onto the screen.
                minutiaeManager.drawMinutiae(canvas, scaleFactor, posX, posY);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event before the switch, so onScale can set isZooming before a
        // move is handled.
        scaleDetector.onTouchEvent(event);
        
        // getAction is not masked, so a second finger's pointer-down or pointer-up carries index
        // bits and matches neither case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isMinutiaeMode) {
                    // Convert touch coordinates to image coordinates
                    float x = (event.getX() - posX) / scaleFactor;
                    float y = (event.getY() - posY) / scaleFactor;
                    minutiaeManager.addMinutiae(x, y);
                    invalidate();
                    // Returning early means the tap neither starts a pan nor updates lastTouch.
                    return true;
                } else {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                // In minutiae mode or during a pinch the delta is discarded, but lastTouch still
                // advances below, so a later pan starts from the current finger position without a
                // jump.
                if (!isMinutiaeMode && !isZooming) {
                    float deltaX = event.getX() - lastTouchX;
                    float deltaY = event.getY() - lastTouchY;
                    
                    posX += deltaX;
                    posY += deltaY;
                    invalidate();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
        }
        
        // Every path returns true, so this view keeps receiving the rest of each gesture.
        return true;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            isZooming = true;
            // Incremental factors multiply: 4.8 × 1.1 = 5.28, which is clamped to 5.0. posX and
            // posY stay fixed, so the image's top-left corner stays in place and the gesture's
            // focus point is ignored.
            scaleFactor *= detector.getScaleFactor();
            scaleFactor = Math.max(0.5f, Math.min(scaleFactor, 5.0f));
            invalidate();
            return true;
        }
        
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // isZooming is cleared only here.
            isZooming = false;
        }
    }
    
    /**
     * A null sample is ignored and all previous state is kept.
     */
    public void setFingerprintSample(FingerprintSample sample) {
        if (sample != null) {
            currentPattern = sample;
            Log.d(TAG, "Loading fingerprint sample: " + sample.getDisplayName());
            
            // Load the bitmap from drawable resources
            fingerprintBitmap = BitmapFactory.decodeResource(
                getResources(), sample.getResourceId());
            
            // decodeResource yields null for an undecodable resource. The image then stays null,
            // so nothing is drawn and analyzePattern does nothing.
            if (fingerprintBitmap != null) {
                fingerprintBitmap = ImageEnhancer.enhanceFingerprint(fingerprintBitmap);
            }
            
            // Reset view transformation
            scaleFactor = 1f;
            posX = 0f;
            posY = 0f;
            
            // Clear any existing minutiae points
            if (minutiaeManager != null) {
                // Old points are stored in the previous image's coordinates and would not match
                // the new print.
                minutiaeManager.clear();
            }
            
            invalidate();
        }
    }
    
    /**
     * Null until analyzePattern has run with an image loaded.
     */
    public PatternClassifier.PatternResult getClassificationResult() {
        return classificationResult;
    }
    
    public FingerprintSample getCurrentPattern() {
        return currentPattern;
    }
}
