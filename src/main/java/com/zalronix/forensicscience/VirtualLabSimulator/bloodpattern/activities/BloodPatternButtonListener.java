/*
 * Routes a click to one of four handlers on the blood pattern activity, chosen by the action code
 * fixed at construction: 0 is pattern type, 1 is measure, 2 is calculate, and any other value
 * resets.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.activities;

import android.view.View;

public final class BloodPatternButtonListener implements View.OnClickListener {

    public final int action;
    public final BloodPatternAnalysisActivity activity;
    
    public BloodPatternButtonListener(BloodPatternAnalysisActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: activity.handlePatternTypeClick(view); break;
            case 1: activity.handleMeasureClick(view); break;
            case 2: activity.handleCalculateClick(view); break;
            default: activity.handleResetClick(view); break;
        }
    }

}
