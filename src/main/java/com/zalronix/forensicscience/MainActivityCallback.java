package com.zalronix.forensicscience;

/**
 * Holds the MainActivity for the w7.b_2 callback.
 */
public final class MainActivityCallback implements w7.b_2 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
