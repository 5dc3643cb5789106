/*
 * Holds one stain measurement and derives its impact angle from width and length once, when it is
 * built.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models;

public class PatternMeasurement {
    private float width;
    private float length;
    private float angle;
    /**
     * Stays 0 until setDirection is called; nothing here derives it.
     */
    private float direction;

    public PatternMeasurement(float width, float length) {
        this.width = width;
        this.length = length;
        calculateAngle();
    }

    /**
     * The angle is the arcsine of width over length in degrees: 5 and 10 give asin(0.5) = 30,
     * equal values give 90, and a width larger than the length, or a zero length, makes Math.asin
     * return NaN.
     */
    private void calculateAngle() {
        // Basic angle calculation formula
        this.angle = (float) Math.toDegrees(Math.asin(width / length));
    }

    // Getters and setters
    public float getAngle() { return angle; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public float getLength() { return length; }
    public float getWidth() { return width; }

    /**
     * Each value gets one decimal place in the default locale, so 30 degrees appears as 30.0°.
     */
    public String getFormattedResults() {
        return String.format(
                "Width: %.1fmm\n" +
                        "Length: %.1fmm\n" +
                        "Angle: %.1f°\n" +
                        "Direction: %.1f°",
                width, length, angle, direction
        );
    }
}
