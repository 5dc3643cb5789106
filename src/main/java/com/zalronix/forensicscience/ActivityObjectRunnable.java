/*
 * Runs a deferred call that carries one extra object: run casts the stored activity and payload to
 * the types its selector expects. Selector 0 resets a fingerprint button's scale, and any other
 * value asks for a rating using a String payload.
 */
package com.zalronix.forensicscience;

/** Deferred action on an activity with one argument, chosen by the selector. */
public final class ActivityObjectRunnable implements Runnable {
    public final int selector;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final Object payload;
    public ActivityObjectRunnable(androidx.appcompat.app.AppCompatActivity host, Object o, int i) { selector = i; activity = host; payload = o; }
    @Override
    public final void run() {
        switch (selector) {
            case 0: FingerprintPatternActivity.resetButtonScale((FingerprintPatternActivity) activity, (android.widget.Button) payload); break;
            default: MainActivity.promptContextualRating((MainActivity) activity, (String) payload); break;
        }
    }
}
