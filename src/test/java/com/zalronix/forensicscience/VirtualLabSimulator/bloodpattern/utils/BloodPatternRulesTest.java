/*
 * Unit-tests the plain calculation helpers without Robolectric. It covers AngleCalculator's
 * results and its rejection of invalid input with IllegalArgumentException. It also covers
 * PatternClassifier's rule order, its exact confidence values and its measurement bounds.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.BloodPattern;

import org.junit.Test;

public class BloodPatternRulesTest {

    @Test
    public void angleCalculatorRejectsNonPositiveValues() {
        // Width 5 with length 10 gives 30 and equal sizes give 90, matching the arcsine of width
        // over length. A zero or negative size must throw.
        assertEquals(30.0f, AngleCalculator.calculateAngle(5, 10), 1e-4f);
        assertEquals(90.0f, AngleCalculator.calculateAngle(4, 4), 1e-4f);
        assertThrows(IllegalArgumentException.class, () -> AngleCalculator.calculateAngle(0, 10));
        assertThrows(IllegalArgumentException.class, () -> AngleCalculator.calculateAngle(5, -1));
        // An angle of 45 with 10 gives a height of 10. An angle of 90 or a zero value must throw.
        assertEquals(10.0f, AngleCalculator.calculateHeight(45, 10), 1e-4f);
        assertThrows(IllegalArgumentException.class, () -> AngleCalculator.calculateHeight(90, 10));
        assertThrows(IllegalArgumentException.class, () -> AngleCalculator.calculateHeight(45, 0));
        // A single angle paired with a zero entry in the second array must be rejected.
        assertThrows(IllegalArgumentException.class,
                () -> AngleCalculator.calculateAreaOfConvergence(new float[] {30}, new float[] {0}));
    }

    /**
     * Classifies the given width, ratio and kind, then compares the confidence with zero
     * tolerance, so the classifier must return these exact float constants.
     */
    private static void assertClass(BloodPattern pattern, float confidence, float width, float ratio, String kind) {
        PatternClassifier.PatternResult result = PatternClassifier.classifyPattern(width, ratio, kind);
        assertEquals(pattern, result.getPatternType());
        assertEquals(confidence, result.getConfidence(), 0f);
    }

    @Test
    public void classifierRulesInOrderWithFloatEdges() {
        assertClass(BloodPattern.PASSIVE_DROP, 0.9f, 2f, 0.95f, "void");
        // 0.9f is not above 0.9 and 0.7f is below 0.7
        assertClass(BloodPattern.IMPACT_SPATTER, 0.5f, 6f, 0.9f, null);
        assertClass(BloodPattern.IMPACT_SPATTER, 0.85f, 4f, 0.7f, "linear");
        // The three rows with width 9 and ratio 0.5 differ only in kind. They map linear, void and
        // smear to cast-off, void and transfer, with confidences 0.8, 0.95 and 0.9.
        assertClass(BloodPattern.CAST_OFF, 0.8f, 9f, 0.5f, "linear");
        assertClass(BloodPattern.VOID_PATTERN, 0.95f, 9f, 0.5f, "void");
        assertClass(BloodPattern.PROJECTED_PATTERN, 0.75f, 8.5f, 0.5f, "wave");
        // A wave kind gives projected at width 8.5 with ratio 0.5. At width 8 with ratio 0.8 it
        // falls through to impact spatter at 0.5, the same result as the row with a null kind.
        assertClass(BloodPattern.IMPACT_SPATTER, 0.5f, 8f, 0.8f, "wave");
        assertClass(BloodPattern.TRANSFER_PATTERN, 0.9f, 9f, 0.5f, "smear");
        // Width and length of 50 are accepted. Width 6 above length 5 is rejected, and so is a
        // length of 51.
        assertTrue(PatternClassifier.validateMeasurements(50, 50));
        assertFalse(PatternClassifier.validateMeasurements(6, 5));
        assertFalse(PatternClassifier.validateMeasurements(5, 51));
    }
}
