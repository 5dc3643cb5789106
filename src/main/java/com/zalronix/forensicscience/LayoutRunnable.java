/*
 * Defers hiding a LinearLayout without holding any activity. Selector 0 calls the crime scene
 * module hider, and any other value calls the DNA helper that hides the layout and resets its
 * alpha.
 */
package com.zalronix.forensicscience;

/** Deferred layout action, chosen by the selector. */
public final class LayoutRunnable implements Runnable {
    public final int selector;
    public final android.widget.LinearLayout layout;
    public LayoutRunnable(android.widget.LinearLayout l, int i) { selector = i; layout = l; }
    @Override
    public final void run() {
        switch (selector) {
            case 0: ThreeDCrimeSceneActivity.hideModuleContent(layout); break;
            default: ThreeDDNAActivity.hideAndResetAlpha(layout); break;
        }
    }
}
