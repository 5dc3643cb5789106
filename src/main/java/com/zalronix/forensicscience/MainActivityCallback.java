/*
 * Forwards each install-state update from the Play in-app update library to a static handler on
 * MainActivity, passing the activity captured at construction.
 */
package com.zalronix.forensicscience;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Holds the MainActivity for the InstallStateUpdatedListener callback.
 */
public final class MainActivityCallback implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // The handler is static, so the activity is passed in explicitly.
        MainActivity.onInstallStateUpdated(activity, state);
    }
}
