package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class FingerprintImageProcessor {
    
    public static Bitmap enhanceFingerprint(Bitmap original) {
        // Work on a mutable copy
        Bitmap enhanced = original.copy(original.getConfig(), true);
        int width = enhanced.getWidth();
        int height = enhanced.getHeight();

        // Basic image enhancement
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = enhanced.getPixel(x, y);
                // Plain channel average, so 128 is the mid-gray split; alpha is dropped and output
                // is opaque.
                int gray = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
                
                // Binarize at mid-gray
                int enhancedValue = (gray < 128) ? 0 : 255;
                enhanced.setPixel(x, y, Color.rgb(enhancedValue, enhancedValue, enhancedValue));
            }
        }
        
        return enhanced;
    }

    /**
     * The stages after this one pass bitmaps through unchanged, so callers get the binarized image
     * back.
     */
    public static Bitmap thinRidges(Bitmap binarized) {
        // Ridge thinning is not implemented; the input is returned unchanged
        return binarized;
    }

    public static Bitmap detectMinutiae(Bitmap thinned) {
        // Minutiae detection is not implemented; the input is returned unchanged
        return thinned;
    }
}
