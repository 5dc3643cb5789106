/*
 * Supplies the fingerprint simulator's usage text to the blood pattern help dialog by overriding
 * its text method; everything else, including construction and display, comes from that parent
 * class.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.dialogs;

import android.content.Context;

/**
 * Static help screen for the fingerprint simulator: the blood pattern help dialog with its own
 * text (both show layout dialog_quick_help).
 */
public class QuickHelpDialog extends com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs.QuickHelpDialog {
    /**
     * Passes the context straight to the parent and adds nothing of its own.
     */
    public QuickHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected String getHelpText() {
        // Steps are numbered 1 to 4 and separated by blank lines ("\n\n"), and each bullet line is
        // indented three spaces under its step, while the two tips at the end are not indented.
        return "How to Use Fingerprint Analysis Simulator:\n\n"

                + "1. Select Pattern Type:\n"
                + "   • Click 'PATTERN TYPE' button\n"
                + "   • Choose a fingerprint pattern from the list\n\n"

                + "2. Mark Minutiae:\n"
                + "   • Click 'MARK MINUTIAE' button\n"
                + "   • Choose a minutiae type\n"
                + "   • Tap on the fingerprint to mark points\n\n"

                + "3. Compare:\n"
                + "   • Click 'COMPARE' button\n"
                + "   • Choose a pattern to overlay\n"
                + "   • Adjust the overlay and view the match score\n\n"

                + "4. Reset:\n"
                + "   • Click 'RESET' to clear the marks\n\n"

                + "Tips:\n"
                + "• Click 'HELP' to read about the current pattern\n"
                + "• Pinch to zoom and drag to move the print";
    }
}
