/*
 * One minutia marked on a print: its position, kind, direction angle and quality, all mutable
 * through setters. Each kind carries a label and a drawing color.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models;

import android.graphics.PointF;

public class MinutiaePoint {
    private PointF position;
    private MinutiaeType type;
    private float angle;
    private float quality;

    public enum MinutiaeType {
        /**
         * Colors are packed ARGB ints whose high byte 0xFF means fully opaque, so they can be used
         * directly as Android color values.
         */
        RIDGE_ENDING("Ridge Ending", 0xFFB22222),
        BIFURCATION("Bifurcation", 0xFF228B22),
        DOT("Dot", 0xFF1E90FF),
        ISLAND("Island", 0xFFDAA520),
        ENCLOSURE("Enclosure", 0xFF20B2AA),
        SPUR("Spur", 0xFF9932CC);

        private final String displayName;
        private final int color;

        MinutiaeType(String displayName, int color) {
            this.displayName = displayName;
            this.color = color;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getColor() {
            return color;
        }
    }

    /**
     * The coordinates are wrapped in a new PointF. Quality starts at 1.0 and the angle at 0.
     */
    public MinutiaePoint(float x, float y, MinutiaeType type) {
        this.position = new PointF(x, y);
        this.type = type;
        this.quality = 1.0f;
    }

    // Getters and setters
    public PointF getPosition() { return position; }
    /**
     * The given PointF is stored by reference, and getPosition returns that same object, so later
     * changes to it move this point.
     */
    public void setPosition(PointF position) { this.position = position; }

    public MinutiaeType getType() { return type; }
    public void setType(MinutiaeType type) { this.type = type; }

    public float getAngle() { return angle; }
    public void setAngle(float angle) { this.angle = angle; }

    public float getQuality() { return quality; }
    public void setQuality(float quality) { this.quality = quality; }
}
