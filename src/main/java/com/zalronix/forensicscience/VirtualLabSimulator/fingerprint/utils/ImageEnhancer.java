/*
 * Turns a bitmap into a black-and-white copy and leaves the input unchanged. Each pixel's red,
 * green and blue values are averaged to a gray level, passed through a contrast curve centered on
 * 128, and then thresholded at 128.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageEnhancer {
    public static Bitmap enhanceFingerprint(Bitmap original) {
        Bitmap enhanced = original.copy(original.getConfig(), true);
        int width = enhanced.getWidth();
        int height = enhanced.getHeight();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = enhanced.getPixel(x, y);
                int gray = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
                
                // Adjust contrast
                gray = adjustContrast(gray, 1.5f);
                
                // Pure binary thresholding
                boolean isBlack = gray < 128;
                enhanced.setPixel(x, y, isBlack ? Color.BLACK : Color.WHITE);
            }
        }
        return enhanced;
    }

    private static int adjustContrast(int value, float factor) {
        // Standard contrast correction factor around mid-gray
        float correction = (factor + 255f) * 259f / ((259f - factor) * 255f);
        // With factor 1.5 the correction is about 1.0117, so a gray of 100 becomes (int)(1.0117 *
        // -28 + 128) = 99; the clamp on the next line keeps results within 0 to 255.
        value = (int)(correction * (value - 128) + 128f);
        return Math.max(0, Math.min(255, value));
    }
}
