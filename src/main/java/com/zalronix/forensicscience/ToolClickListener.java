/*
 * Binds one click listener class to expandable cards on the fingerprint screen and to
 * mark-as-learned buttons on the crime scene and DNA screens. Both constructors fill the same
 * fields. The fingerprint constructor fixes selector 0 and stores a layout in extra and an
 * ImageView in button. The general constructor stores a String and a Button. onClick casts these
 * fields back to the types each case expects.
 */
package com.zalronix.forensicscience;

/** Click handler for learning cards and modules, chosen by the selector. */
public final class ToolClickListener implements android.view.View.OnClickListener {
    public final int selector;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final Object extra;
    public final android.widget.TextView textView;
    public final int extraInt;
    public final android.view.View button;
    /**
     * Pass 1 or higher here: case 0 casts extra to LinearLayout, and this constructor puts a
     * String in it.
     */
    public ToolClickListener(androidx.appcompat.app.AppCompatActivity host, String s, android.widget.TextView t, android.widget.Button b, int n, int i) { activity = host; extra = s; textView = t; button = b; extraInt = n; selector = i; }
    public ToolClickListener(FingerprintPatternActivity host, android.widget.LinearLayout l, int n, android.widget.ImageView icon, android.widget.TextView t) { activity = host; extra = l; extraInt = n; button = icon; textView = t; selector = 0; }
    @Override
    public final void onClick(android.view.View view) {
        switch (selector) {
            case 0: FingerprintPatternActivity.toggleCardExpansion((FingerprintPatternActivity) activity, (android.widget.LinearLayout) extra, extraInt, (android.widget.ImageView) button, textView, view); break;
            case 1: ThreeDCrimeSceneActivity.onMarkCompletedClick((ThreeDCrimeSceneActivity) activity, (String) extra, textView, (android.widget.Button) button, extraInt, view); break;
            default: ThreeDDNAActivity.markModuleLearned((ThreeDDNAActivity) activity, (String) extra, textView, (android.widget.Button) button, extraInt, view); break;
        }
    }
}
