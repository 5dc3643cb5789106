/*
 * Forwards a button click to IntroActivity by action code: 0 calls onBackClick, 1 calls
 * onNextClick, and any other value, including 2, calls onSkipClick.
 */
package com.zalronix.forensicscience.Intro;

import android.view.View;

public final class IntroButtonListener implements View.OnClickListener {
    public final int action;
    public final IntroActivity activity;

    public IntroButtonListener(IntroActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackClick(view);
                return;
            case 1:
                activity.onNextClick(view);
                return;
            default:
                activity.onSkipClick(view);
                return;
        }
    }
}
