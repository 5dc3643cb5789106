package com.zalronix.forensicscience;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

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
        // Selectors 0 and 1 go to MainActivity handlers; every other value goes straight to
        // FirebaseCrashlytics.
        switch (this.selector) {
            default: {
                FirebaseCrashlytics.a(exception);
                return;
            }
            case 1: {
                MainActivity.onTaskFailure1(exception);
                return;
            }
            case 0: 
        }
        MainActivity.onTaskFailure0(exception);
    }
}
