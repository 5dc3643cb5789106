/*
 * Wraps one of two MainActivity update checks as a Runnable, so the check can be handed off and
 * run later against the activity captured at construction.
 */
package com.zalronix.forensicscience;

/**
 * Runnable for MainActivity; selector 0 runs checkForUpdate and every other value runs
 * checkUpdateOnResume.
 */
public final class MainRunnable implements Runnable {
    public final int selector;
    /**
     * The activity stays reachable for as long as this runnable is.
     */
    public final MainActivity activity;

    public MainRunnable(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            default: {
                MainActivity.checkUpdateOnResume(this.activity);
                return;
            }
            case 0: 
        }
        MainActivity.checkForUpdate(this.activity);
    }
}
