/*
 * Holds a ContextWrapper so that one runnable type can target both activities and the application
 * object. run casts the wrapper to the class its selector names, so a mismatched pair throws
 * ClassCastException only when the task runs.
 */
package com.zalronix.forensicscience;

/** Deferred action on an activity or the application, chosen by the selector. */
public final class ContextRunnable implements Runnable {
    public final int selector;
    public final android.content.ContextWrapper wrapper;
    public ContextRunnable(android.content.ContextWrapper w, int i) { selector = i; wrapper = w; }
    @Override
    public final void run() {
        switch (selector) {
            case 0: EasterEggBaseActivity.onEasterEggTimerFired((EasterEggBaseActivity) wrapper); break;
            case 1: FingerprintPatternActivity.checkAllLearned((FingerprintPatternActivity) wrapper); break;
            case 2: ForensicScienceApp.triggerEasterEgg((ForensicScienceApp) wrapper); break;
            // Any selector above 2 moves the splash screen on to the main screen.
            default: SplashActivity.proceedToMain((SplashActivity) wrapper); break;
        }
    }
}
