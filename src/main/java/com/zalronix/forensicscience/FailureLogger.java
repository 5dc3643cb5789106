package com.zalronix.forensicscience;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure callback; the selector picks where the exception is reported.
 */
public final class FailureLogger
implements OnFailureListener {
    public final int selector;

    public FailureLogger(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Selector 1 reports a failed update check on resume; every other value one at start.
        switch (this.selector) {
            case 1: {
                MainActivity.onResumeUpdateCheckFailed(exception);
                return;
            }
            case 0: 
        }
        MainActivity.onUpdateCheckFailed(exception);
    }
}
