/*
 * Mutable holder for one pattern's classification, its core and delta coordinates and its ridge
 * count. It is filled through setters after no-argument construction, and nothing here validates
 * or relates the values.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models;

public class FingerprintPattern {
    /**
     * These constant names differ from FingerprintSample's (for example LEFT_LOOP against
     * LEFT_SLANT_LOOP), so the two enums cannot be mapped by name().
     */
    public enum PatternType {
        ARCH,
        TENTED_ARCH,
        LEFT_LOOP,
        RIGHT_LOOP,
        WHORL,
        DOUBLE_LOOP,
        CENTRAL_POCKET_LOOP,
        ACCIDENTAL
    }

    /**
     * patternType stays null until it is set, and the numeric fields start at zero.
     */
    private PatternType patternType;
    private float coreX;
    private float coreY;
    private float deltaX;
    private float deltaY;
    private int ridgeCount;

    public FingerprintPattern() {
    }

    public float getCoreX() {
        return coreX;
    }

    public float getCoreY() {
        return coreY;
    }

    public float getDeltaX() {
        return deltaX;
    }

    public float getDeltaY() {
        return deltaY;
    }

    public PatternType getPatternType() {
        return patternType;
    }

    public int getRidgeCount() {
        return ridgeCount;
    }

    public void setCoreX(float coreX) {
        this.coreX = coreX;
    }

    public void setCoreY(float coreY) {
        this.coreY = coreY;
    }

    public void setDeltaX(float deltaX) {
        this.deltaX = deltaX;
    }

    public void setDeltaY(float deltaY) {
        this.deltaY = deltaY;
    }

    public void setPatternType(PatternType patternType) {
        this.patternType = patternType;
    }

    public void setRidgeCount(int ridgeCount) {
        this.ridgeCount = ridgeCount;
    }
}
