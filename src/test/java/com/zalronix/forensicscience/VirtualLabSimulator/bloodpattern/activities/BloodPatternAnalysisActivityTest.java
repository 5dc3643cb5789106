/*
 * Drives the blood pattern simulator: a carousel dialog of pattern types, a measure-then-calculate
 * flow that checks width and length input, reset, and the help menu. Results are read from the
 * analysis info text and from whichever dialog was shown last.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.views.BloodPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BloodPatternAnalysisActivityTest {

    /**
     * A field initializer runs once per test instance, and JUnit creates a new instance for each
     * test method, so every test gets a fresh activity.
     */
    private final BloodPatternAnalysisActivity activity =
            Robolectric.buildActivity(BloodPatternAnalysisActivity.class).setup().get();

    private String info() {
        return ((TextView) activity.findViewById(R.id.tvAnalysisInfo)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void carouselWrapsAndSelectsPattern() {
        activity.findViewById(R.id.btnPatternType).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Passive Drop", text(dialog, R.id.titleText));
        // The carousel opens on Passive Drop, and prev from that first entry wraps round to the
        // last entry, Cast-off Pattern.
        dialog.findViewById(R.id.prevButton).performClick();
        assertEquals("Cast-off Pattern", text(dialog, R.id.titleText));
        assertEquals("Blood drops released from blood-bearing object in motion", text(dialog, R.id.descriptionText));
        assertTrue(text(dialog, R.id.characteristicsText).startsWith("• Linear distribution"));
        // From Cast-off, the first next wraps round to Passive Drop and the second lands on Impact
        // Spatter, which select then applies and closes the dialog.
        dialog.findViewById(R.id.nextButton).performClick();
        dialog.findViewById(R.id.nextButton).performClick();
        dialog.findViewById(R.id.selectButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Selected Pattern: Impact Spatter\nClick Measure to analyze the pattern", info());
    }

    @Test
    public void calculateNeedsMeasurementThenGivesAngle() {
        // With no measurement taken yet, calculate only writes a prompt and opens no dialog.
        activity.findViewById(R.id.btnCalculate).performClick();
        assertEquals("Please take measurements first", info());

        activity.findViewById(R.id.btnMeasure).performClick();
        BloodPatternView view = activity.findViewById(R.id.bloodPatternView);
        // Calls onTouchEvent directly with a drag from 10,10 to 40,50, which records a measurement
        // while in measure mode.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 50, 0));
        activity.findViewById(R.id.btnCalculate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.widthInput)).setText("five");
        ((EditText) dialog.findViewById(R.id.lengthInput)).setText("10");
        // A width that is not a number must keep the dialog open.
        dialog.findViewById(R.id.calculateButton).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.widthInput)).setText("12");
        ((EditText) dialog.findViewById(R.id.lengthInput)).setText("8");
        // A width of 12 larger than a length of 8 is rejected as well: the dialog stays open and
        // the info text keeps its measuring prompt.
        dialog.findViewById(R.id.calculateButton).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Tap and drag to measure the blood pattern", info());

        ((EditText) dialog.findViewById(R.id.widthInput)).setText("5");
        ((EditText) dialog.findViewById(R.id.lengthInput)).setText("10");
        dialog.findViewById(R.id.calculateButton).performClick();
        assertFalse(dialog.isShowing());
        // Width 5 over length 10 gives 0.5, whose arcsine is 30 degrees. The info text shows the
        // angle and both sizes with one decimal place.
        assertEquals("Angle of Impact: 30.0°\nWidth: 5.0 mm\nLength: 10.0 mm", info());

        // Reset must also drop the measurement, so a later calculate prompts for measurements
        // again.
        activity.findViewById(R.id.btnReset).performClick();
        assertEquals("Select a tool to begin blood pattern analysis", info());
        activity.findViewById(R.id.btnCalculate).performClick();
        assertEquals("Please take measurements first", info());
    }

    @Test
    public void helpMenuShowsHowTo() {
        // clickMenuItem calls the options item handler for action_help, and idling lets the help
        // dialog show before it is read.
        shadowOf(activity).clickMenuItem(R.id.action_help);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, R.id.tvHelpContent).startsWith("How to Use Blood Pattern Analysis Simulator:"));
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }
}
