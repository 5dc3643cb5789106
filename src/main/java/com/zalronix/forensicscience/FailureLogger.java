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
        // Selector 1 goes to the second MainActivity handler; every other value to the first.
        switch (this.selector) {
            case 1: {
                MainActivity.onTaskFailure1(exception);
                return;
            }
            case 0: 
        }
        MainActivity.onTaskFailure0(exception);
    }
}
