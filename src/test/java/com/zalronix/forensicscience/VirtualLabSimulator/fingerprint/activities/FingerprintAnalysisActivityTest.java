/*
 * Drives the fingerprint simulator through its first-run tutorial and through picking pattern and
 * minutia types from list dialogs. It also covers marking a point by touch, comparing against a
 * chosen print, reset, and two help views. Skipping the tutorial must be remembered, so a second
 * activity in the same test shows no tutorial dialog.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FingerprintAnalysisActivityTest {

    private static FingerprintAnalysisActivity open() {
        return Robolectric.buildActivity(FingerprintAnalysisActivity.class).setup().get();
    }

    /**
     * Reads a TextView's text from either a Dialog or the activity. Any other object is cast to
     * the activity type and throws ClassCastException.
     */
    private static String text(Object screen, int id) {
        TextView view = screen instanceof Dialog ? ((Dialog) screen).findViewById(id)
                : ((FingerprintAnalysisActivity) screen).findViewById(id);
        return view.getText().toString();
    }

    /**
     * Opens the list dialog the button shows, clicks the entry at the given index, then idles so
     * the choice's handler has run.
     */
    private static void pick(FingerprintAnalysisActivity activity, int button, int item) {
        activity.findViewById(button).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(list).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tutorialShowsOnFirstRunUntilSkipped() {
        open();
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(text(tutorial, R.id.tutorialText).startsWith("Welcome to Fingerprint Analysis!"));
        tutorial.findViewById(R.id.skipButton).performClick();
        assertFalse(tutorial.isShowing());

        open();
        // The only dialog shown is the first instance's tutorial, so after skipping it the second
        // instance must not show it again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void marksMinutiaeComparesAndResets() {
        FingerprintAnalysisActivity activity = open();
        // Entry 3 of the pattern list must be Left Loop.
        pick(activity, R.id.btnPatternType, 3);
        assertEquals("Selected: Left Loop", text(activity, R.id.tvAnalysisInfo));

        pick(activity, R.id.btnMinutiae, 1);
        assertEquals("Marking: Bifurcation\nTap on fingerprint to mark", text(activity, R.id.tvAnalysisInfo));
        // One down event at 30,40 on the fingerprint view marks a single bifurcation point.
        activity.findViewById(R.id.fingerprintView).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));

        // Entry 6 of the compare list opens the comparison dialog. After its compare button is
        // clicked, the score shows with one decimal in the info text and as a whole percent in the
        // dialog.
        pick(activity, R.id.btnCompare, 6);
        Dialog comparison = ShadowDialog.getLatestDialog();
        comparison.findViewById(R.id.compareButton).performClick();
        assertEquals("Match Score: 100.0%", text(activity, R.id.tvAnalysisInfo));
        assertEquals("Match Score: 100%", text(comparison, R.id.matchScoreText));

        activity.findViewById(R.id.btnReset).performClick();
        assertEquals("Minutiae marks cleared", text(activity, R.id.tvAnalysisInfo));
        // The same comparison dialog now reports 0.0%, so the score depends on the marks that
        // reset cleared.
        comparison.findViewById(R.id.compareButton).performClick();
        assertEquals("Match Score: 0.0%", text(activity, R.id.tvAnalysisInfo));
    }

    @Test
    public void helpShowsTheCurrentPattern() {
        FingerprintAnalysisActivity activity = open();
        activity.findViewById(R.id.btnHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // With no pattern chosen, help describes Plain Arch and ends with its frequency line.
        assertTrue(text(help, R.id.contentText).startsWith("Pattern Type: Plain Arch"));
        assertTrue(text(help, R.id.contentText).endsWith("Frequency:\nApproximately 5% of all fingerprint patterns"));
        help.dismiss();

        pick(activity, R.id.btnPatternType, 6);
        activity.findViewById(R.id.btnHelp).performClick();
        // The text is read from the dialog object kept from the first help click, so reopening
        // help must refresh that same dialog's content for Right Loop, entry 6.
        assertTrue(text(help, R.id.contentText).startsWith("Pattern Type: Right Loop"));
        assertTrue(text(help, R.id.contentText).contains("Characteristics:\n• One delta on left side"));

        // The menu's help is a different dialog, with its own tvHelpContent view giving general
        // usage text.
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvHelpContent)
                .startsWith("How to Use Fingerprint Analysis Simulator:"));
    }
}
