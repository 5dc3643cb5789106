/*
 * Pins the focus-search geometry of EventEncoder against a 100x100 source rect and checks that a
 * direction outside the four accepted values throws. The assertions show 17 searching left, 33 up,
 * 66 right and 130 down, the values of Android's View focus constants.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;

public class EventEncoderTest {
    private static final Rect SOURCE = new Rect(100, 100, 200, 200);

    @Test
    public void focusGeometryFollowsEachDirection() {
        // For left, a rect spanning x 0 to 50 lies beyond the source's left edge at 100, while one
        // starting at 150 does not.
        assertTrue(EventEncoder.isBeyondInDirection(17, SOURCE, new Rect(0, 100, 50, 200)));
        assertFalse(EventEncoder.isBeyondInDirection(17, SOURCE, new Rect(150, 100, 250, 200)));
        assertTrue(EventEncoder.isBeyondInDirection(33, SOURCE, new Rect(100, 0, 200, 50)));
        assertTrue(EventEncoder.isBeyondInDirection(66, SOURCE, new Rect(250, 100, 300, 200)));
        assertTrue(EventEncoder.isBeyondInDirection(130, SOURCE, new Rect(100, 250, 200, 300)));
        assertFalse(EventEncoder.isBeyondInDirection(130, SOURCE, new Rect(100, 0, 200, 50)));

        // Gap is the distance between facing edges: 100 - 60 = 40 for left, 100 - 70 = 30 for up,
        // 250 - 200 = 50 for right.
        assertEquals(40, EventEncoder.getGapDistance(17, SOURCE, new Rect(0, 100, 60, 200)));
        assertEquals(30, EventEncoder.getGapDistance(33, SOURCE, new Rect(100, 0, 200, 70)));
        assertEquals(50, EventEncoder.getGapDistance(66, SOURCE, new Rect(250, 100, 300, 200)));
        // For down the top at 150 lies inside the source, whose bottom is 200; the overlap is
        // reported as a gap of 0.
        assertEquals(0, EventEncoder.getGapDistance(130, SOURCE, new Rect(100, 150, 200, 300)));

        // Center distance is measured across the direction of travel: centre y 200 against 150 for
        // left, centre x 200 against 150 for down.
        assertEquals(50, EventEncoder.getCenterDistance(17, SOURCE, new Rect(0, 180, 50, 220)));
        assertEquals(50, EventEncoder.getCenterDistance(130, SOURCE, new Rect(180, 300, 220, 350)));

        // In-beam edges are inclusive: touching the source's span counts.
        assertTrue(EventEncoder.isInBeam(66, SOURCE, new Rect(250, 200, 300, 260)));
        assertFalse(EventEncoder.isInBeam(66, SOURCE, new Rect(250, 201, 300, 260)));
        assertTrue(EventEncoder.isInBeam(33, SOURCE, new Rect(0, 0, 100, 50)));

        Rect inBeam = new Rect(0, 100, 50, 200);
        // An in-beam rect beats one wholly outside the source's vertical span of 100 to 200.
        assertTrue(EventEncoder.isBetterCandidate(17, SOURCE, inBeam, new Rect(0, 300, 50, 400)));
        assertFalse(EventEncoder.isBetterCandidate(17, SOURCE, inBeam, new Rect(0, 150, 40, 180)));
        Rect up = new Rect(100, 500, 200, 600);
        assertTrue(EventEncoder.isBetterCandidate(33, up, new Rect(100, 400, 200, 450), new Rect(300, 300, 400, 350)));
        // A far in-beam rect (gap 350) loses to a nearer out-of-beam one (gap 150).
        assertFalse(EventEncoder.isBetterCandidate(33, up, new Rect(100, 100, 200, 150), new Rect(300, 300, 400, 350)));
    }

    @Test
    public void anOtherDirectionIsRejected() {
        Rect dest = new Rect(0, 0, 10, 10);
        String message = "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.";
        // Values 1, 2, 0, 18 and 65 each throw IllegalArgumentException from a different method;
        // only the first message is checked.
        assertEquals(message, assertThrows(IllegalArgumentException.class,
                () -> EventEncoder.isBeyondInDirection(1, SOURCE, dest)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> EventEncoder.getGapDistance(2, SOURCE, dest));
        assertThrows(IllegalArgumentException.class, () -> EventEncoder.getCenterDistance(0, SOURCE, dest));
        assertThrows(IllegalArgumentException.class, () -> EventEncoder.isInBeam(18, SOURCE, dest));
        assertThrows(IllegalArgumentException.class,
                () -> EventEncoder.isBetterCandidate(65, SOURCE, new Rect(0, 100, 50, 200), new Rect(0, 300, 50, 400)));
    }
}
