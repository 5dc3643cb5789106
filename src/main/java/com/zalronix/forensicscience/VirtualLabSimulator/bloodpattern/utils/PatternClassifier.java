/*
 * Maps a stain's width, aspect ratio and a characteristics keyword to a BloodPattern with a fixed
 * confidence, paired in a PatternResult, and separately checks width and length measurements for
 * range.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.utils;

import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.BloodPattern;

public class PatternClassifier {

    public static class PatternResult {
        private final BloodPattern patternType;
        private final float confidence;

        public PatternResult(BloodPattern patternType, float confidence) {
            this.patternType = patternType;
            this.confidence = confidence;
        }

        public BloodPattern getPatternType() {
            return patternType;
        }

        public float getConfidence() {
            return confidence;
        }
    }

    /**
     * Rules are tried in order and the first match returns, so size rules beat keywords: width 5
     * with ratio 0.95 gives PASSIVE_DROP even for "void". Unmatched input, including null
     * characteristics, falls back to IMPACT_SPATTER at 0.5.
     */
    public static PatternResult classifyPattern(float width, float aspectRatio, String characteristics) {
        // Basic classification logic
        if (width >= 1.0f && width <= 8.0f && aspectRatio > 0.9) {
            return new PatternResult(BloodPattern.PASSIVE_DROP, 0.9f);
        }

        if (width <= 4.0f && aspectRatio < 0.7) {
            return new PatternResult(BloodPattern.IMPACT_SPATTER, 0.85f);
        }

        if ("linear".equals(characteristics)) {
            return new PatternResult(BloodPattern.CAST_OFF, 0.8f);
        }

        if ("void".equals(characteristics)) {
            return new PatternResult(BloodPattern.VOID_PATTERN, 0.95f);
        }

        // Width 6 with "wave" never matches this rule, so it falls through to the remaining checks
        // and possibly the default.
        if ("wave".equals(characteristics) && width > 8.0f) {
            return new PatternResult(BloodPattern.PROJECTED_PATTERN, 0.75f);
        }

        if ("smear".equals(characteristics)) {
            return new PatternResult(BloodPattern.TRANSFER_PATTERN, 0.9f);
        }

        // Default classification
        return new PatternResult(BloodPattern.IMPACT_SPATTER, 0.5f);
    }

    /**
     * Both must be positive, with width at most length and length at most 50.
     */
    public static boolean validateMeasurements(float width, float length) {
        return width > 0 && length > 0 && width <= length && length <= 50;
    }
}
