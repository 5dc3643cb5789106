package com.zalronix.forensicscience;

/** Click handler carrying two arguments, chosen by the selector. */
public final class PrefsClickListener implements android.view.View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object payload;
    public PrefsClickListener(int i, Object o, Object p) { selector = i; target = o; payload = p; }
    @Override
    public final void onClick(android.view.View view) {
        // Target and payload types change per case; only the default takes SharedPreferences and a
        // AlertDialog, and mismatches throw ClassCastException.
        switch (selector) {
            case 0: ForensicToolsGuideActivity.onInstrumentClick((ForensicToolsGuideActivity) target, (ForensicToolsGuideActivity.ForensicInstrument) payload, view); break;
            case 1: ForensicToolsGuideActivity.onCategoryClick((ForensicToolsGuideActivity) target, (String) payload, view); break;
            default: MainActivity.onRatingNeverClicked((android.content.SharedPreferences) target, (androidx.appcompat.app.AlertDialog) payload, view); break;
        }
    }
}
