/*
 * Defers a scroll on the fingerprint screen and carries an integer fixed when the task is built.
 * run passes that integer and the activity to the into-view scroll for selector 0, or to the
 * dispatch helper for any other value.
 */
package com.zalronix.forensicscience;

/** Deferred scroll action for the fingerprint screen, chosen by the selector. */
public final class FingerprintRunnable implements Runnable {
    public final int selector;
    public final FingerprintPatternActivity activity;
    public final int value;
    public FingerprintRunnable(FingerprintPatternActivity host, int n, int i) { selector = i; activity = host; value = n; }
    @Override
    public final void run() {
        switch (selector) {
            case 0: FingerprintPatternActivity.scrollCardIntoView(activity, value); break;
            default: FingerprintPatternActivity.dispatchScrollToCard(activity, value); break;
        }
    }
}
