/*
 * Lets one click listener class serve five activities: the constructor stores a host and an
 * integer, and onClick casts the host to the activity that integer names and calls its handler
 * with the clicked view. A host of the wrong type throws ClassCastException on click.
 */
package com.zalronix.forensicscience;

/** Forwards a click to the given activity's handler, chosen by the selector. */
public final class ActivityClickRouter implements android.view.View.OnClickListener {
    public final int selector;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public ActivityClickRouter(androidx.appcompat.app.AppCompatActivity host, int i) { selector = i; activity = host; }
    @Override
    public final void onClick(android.view.View view) {
        switch (selector) {
            case 0: FingerprintPatternActivity.onResetClicked((FingerprintPatternActivity) activity, view); break;
            case 1: ForensicToolsGuideActivity.onBackClick((ForensicToolsGuideActivity) activity, view); break;
            case 2: ThreeDCrimeSceneActivity.onResetButtonClick((ThreeDCrimeSceneActivity) activity, view); break;
            case 3: ThreeDDNAActivity.onResetButtonClicked((ThreeDDNAActivity) activity, view); break;
            // Any selector other than 0 to 3 lands here, including the 4 that the articles screen
            // passes for its copy icon.
            default: ((activity_articles) activity).copyEmailAddress(view); break;
        }
    }
}
