/*
 * Routes dialog button presses to six static MainActivity handlers for the rate and exit prompts,
 * chosen by an integer selector set at construction. Each handler gets the activity, the dialog
 * and the pressed button's which value unchanged.
 */
package com.zalronix.forensicscience;

import android.content.DialogInterface;

public final class MainDialogClickListener
implements DialogInterface.OnClickListener {
    public final int selector;
    public final MainActivity activity;

    /**
     * Same argument order as MainClickListener: activity first, then selector.
     */
    public MainDialogClickListener(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Selectors 0 to 4 each have a handler; any other value falls to onExitRateClicked.
        switch (this.selector) {
            default: {
                MainActivity.onExitRateClicked(this.activity, dialogInterface, which);
                return;
            }
            case 4: {
                MainActivity.onExitCancelled(this.activity, dialogInterface, which);
                return;
            }
            case 3: {
                MainActivity.onExitConfirmed(this.activity, dialogInterface, which);
                return;
            }
            case 2: {
                MainActivity.onRateLaterClicked(this.activity, dialogInterface, which);
                return;
            }
            case 1: {
                MainActivity.onNoThanksClicked(this.activity, dialogInterface, which);
                return;
            }
            case 0: 
        }
        // Reached only by selector 0, through its empty case breaking out of the switch.
        MainActivity.onRateNowClicked(this.activity, dialogInterface, which);
    }
}
