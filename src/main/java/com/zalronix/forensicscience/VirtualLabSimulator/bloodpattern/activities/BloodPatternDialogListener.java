/*
 * Serves as the single callback object for both the measurement dialog and the pattern info
 * dialog. It forwards each result unchanged to the activity it holds: a taken measurement goes to
 * handleMeasurementTaken and a chosen pattern goes to handlePatternSelected. Both handlers count a
 * completed step toward the interstitial ad.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.activities;

import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs.MeasurementDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs.PatternInfoDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.BloodPattern;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.PatternMeasurement;

public final class BloodPatternDialogListener
    implements MeasurementDialog.MeasurementListener,
        PatternInfoDialog.PatternSelectedListener {

    public final BloodPatternAnalysisActivity activity;

    public BloodPatternDialogListener(BloodPatternAnalysisActivity bloodPatternAnalysisActivity) {
        activity = bloodPatternAnalysisActivity;
    }

    @Override
    public final void onMeasurementTaken(PatternMeasurement patternMeasurement) {
        activity.handleMeasurementTaken(patternMeasurement);
    }

    @Override
    public final void onPatternSelected(BloodPattern bloodPattern) {
        activity.handlePatternSelected(bloodPattern);
    }

}
