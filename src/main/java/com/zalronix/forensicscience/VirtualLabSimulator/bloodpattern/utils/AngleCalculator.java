package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.utils;

/**
 * Utility class for calculating angles in blood spatter analysis.
 * Provides methods for:
 * - Calculating impact angles
 * - Determining area of convergence
 * - Height calculations
 */
public class AngleCalculator {

    /**
     * Calculate the angle of impact based on pattern dimensions
     *
     * @param width Width of the blood pattern
     * @param length Length of the blood pattern
     * @return Angle in degrees
     * @throws IllegalArgumentException if width or length is less than or equal to 0, or width is
     *         greater than length
     */
    public static float calculateAngle(float width, float length) {
        // Width above length would make asin return NaN, so it is rejected too. Example: width 5,
        // length 10 gives asin(0.5) = 30 degrees.
        if (width <= 0 || length <= 0 || width > length) {
            throw new IllegalArgumentException("Width and length must be positive values");
        }

        // Calculate angle using arcsin
        double angleInRadians = Math.asin(width / length);

        // Convert to degrees
        return (float) Math.toDegrees(angleInRadians);
    }

    /**
     * Calculate the Area of Convergence from multiple impact angles
     *
     * @param angles Array of impact angles
     * @param directions Array of corresponding impact directions
     * @return Array containing X and Y coordinates of the convergence point
     * @throws IllegalArgumentException if arrays are invalid
     */
    public static float[] calculateAreaOfConvergence(float[] angles, float[] directions) {
        // Validate input arrays
        if (angles.length != directions.length || angles.length < 2) {
            throw new IllegalArgumentException("Need at least two matching angles and directions");
        }

        float avgX = 0;
        float avgY = 0;

        for (int i = 0; i < angles.length; i++) {
            // Calculate X and Y components for each angle and direction
            double x = Math.cos(Math.toRadians(directions[i])) * Math.tan(Math.toRadians(angles[i]));
            // Each stain becomes a vector of length tan(angle) pointing along its direction; 90
            // degrees makes tan huge, and the mean is taken over these raw vectors without
            // weighting.
            double y = Math.sin(Math.toRadians(directions[i])) * Math.tan(Math.toRadians(angles[i]));

            avgX += x;
            avgY += y;
        }

        // Average out the X and Y coordinates
        avgX /= angles.length;
        // The divisor is at least 2, guaranteed by the length check above.
        avgY /= angles.length;

        return new float[]{avgX, avgY};
    }

    /**
     * Calculate height based on impact angle and horizontal distance
     *
     * @param angle Impact angle in degrees
     * @param distance Horizontal distance
     * @return Calculated height
     * @throws IllegalArgumentException if angle or distance is invalid
     */
    public static float calculateHeight(float angle, float distance) {
        // Both bounds are exclusive because tan is 0 at 0 degrees and unbounded at 90. Example: 45
        // degrees at distance 10 gives height 10.
        if (angle <= 0 || angle >= 90 || distance <= 0) {
            throw new IllegalArgumentException("Invalid angle or distance");
        }

        // Calculate height using tangent
        return (float) (distance * Math.tan(Math.toRadians(angle)));
    }
}
