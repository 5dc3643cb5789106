package com.zalronix.forensicscience;

import android.view.View;

/**
 * One listener class serves many click targets; the selector chosen at construction decides which
 * MainActivity handler runs.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int selector;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 falls out of the switch to the call below; any value above 28 or below 0 goes
        // to onViewClickDefault, so a new handler needs its own case, or it silently lands in the
        // default.
        switch (this.selector) {
            default: {
                MainActivity.onViewClickDefault(this.activity, view);
                return;
            }
            case 28: {
                MainActivity.onViewClick28(this.activity, view);
                return;
            }
            case 27: {
                MainActivity.onViewClick27(this.activity, view);
                return;
            }
            case 26: {
                MainActivity.onViewClick26(this.activity, view);
                return;
            }
            case 25: {
                MainActivity.onViewClick25(this.activity, view);
                return;
            }
            case 24: {
                MainActivity.onViewClick24(this.activity, view);
                return;
            }
            case 23: {
                MainActivity.onViewClick23(this.activity, view);
                return;
            }
            case 22: {
                MainActivity.onViewClick22(this.activity, view);
                return;
            }
            case 21: {
                MainActivity.onViewClick21(this.activity, view);
                return;
            }
            case 20: {
                MainActivity.onViewClick20(this.activity, view);
                return;
            }
            case 19: {
                MainActivity.onViewClick19(this.activity, view);
                return;
            }
            case 18: {
                MainActivity.onViewClick18(this.activity, view);
                return;
            }
            case 17: {
                MainActivity.onViewClick17(this.activity, view);
                return;
            }
            case 16: {
                MainActivity.onViewClick16(this.activity, view);
                return;
            }
            case 15: {
                MainActivity.onViewClick15(this.activity, view);
                return;
            }
            case 14: {
                MainActivity.onViewClick14(this.activity, view);
                return;
            }
            case 13: {
                MainActivity.onViewClick13(this.activity, view);
                return;
            }
            case 12: {
                MainActivity.onViewClick12(this.activity, view);
                return;
            }
            case 11: {
                MainActivity.onViewClick11(this.activity, view);
                return;
            }
            case 10: {
                MainActivity.onViewClick10(this.activity, view);
                return;
            }
            case 9: {
                MainActivity.onViewClick9(this.activity, view);
                return;
            }
            case 8: {
                MainActivity.onViewClick8(this.activity, view);
                return;
            }
            case 7: {
                MainActivity.onViewClick7(this.activity, view);
                return;
            }
            case 6: {
                MainActivity.onViewClick6(this.activity, view);
                return;
            }
            case 5: {
                MainActivity.onViewClick5(this.activity, view);
                return;
            }
            case 4: {
                MainActivity.onViewClick4(this.activity, view);
                return;
            }
            case 3: {
                MainActivity.onViewClick3(this.activity, view);
                return;
            }
            case 2: {
                MainActivity.onViewClick2(this.activity, view);
                return;
            }
            case 1: {
                MainActivity.onViewClick1(this.activity, view);
                return;
            }
            case 0: 
        }
        // Reached only when the selector is 0.
        MainActivity.onViewClick0(this.activity, view);
    }
}
