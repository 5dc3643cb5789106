/*
 * Wraps a pattern type and a confidence score in an immutable PatternResult; classification
 * returns the type the caller selected.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import android.graphics.Bitmap;

import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.FingerprintPattern;

public class PatternClassifier {
    public static class PatternResult {
        private final FingerprintPattern.PatternType patternType;
        private final float confidence;

        public PatternResult(FingerprintPattern.PatternType type, float conf) {
            this.patternType = type;
            this.confidence = conf;
        }

        public FingerprintPattern.PatternType getPatternType() {
            return patternType;
        }

        public float getConfidence() {
            return confidence;
        }
    }

    /**
     * The bitmap is never read, so any bitmap, including null, yields the selected type with
     * confidence 1.0.
     */
    public static PatternResult classifyPattern(Bitmap fingerprint, FingerprintPattern.PatternType selectedType) {
        // For now, return the user-selected pattern type
        return new PatternResult(selectedType, 1.0f);
    }
}
