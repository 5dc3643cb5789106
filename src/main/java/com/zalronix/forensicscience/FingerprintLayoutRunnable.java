package com.zalronix.forensicscience;

/** Deferred panel action for the fingerprint screen, chosen by the selector. */
public final class FingerprintLayoutRunnable implements Runnable {
    public final int selector;
    public final FingerprintPatternActivity activity;
    public final android.widget.LinearLayout layout;
    public final int index;
    public FingerprintLayoutRunnable(FingerprintPatternActivity host, android.widget.LinearLayout l, int n, int i) { selector = i; activity = host; layout = l; index = n; }
    @Override
    public final void run() {
        // Selector 0 hides the panel; any other value collapses it, and both get the same layout
        // and index.
        switch (selector) {
            case 0: FingerprintPatternActivity.hideAnalysisPanel(activity, layout, index); break;
            default: FingerprintPatternActivity.collapseAnalysisPanel(activity, layout, index); break;
        }
    }
}
