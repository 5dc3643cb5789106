/*
 * Shows the terms and conditions layout with the action bar hidden. On creation it logs a
 * SCREEN_VIEW event and an APP_OPEN event whose item id is "activity_terms_and_conditions".
 */
package com.zalronix.forensicscience;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.google.firebase.analytics.FirebaseAnalytics;

import logging.AnalyticsHelper;

public class TermsAndConditions extends EasterEggBaseActivity {
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view
        Bundle screenParams = AnalyticsHelper.twoParams(
                FirebaseAnalytics.Param.SCREEN_NAME, "Terms and Conditions",
                FirebaseAnalytics.Param.SCREEN_CLASS, "TermsAndConditions"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams);

        // Log terms view
        Bundle termsViewParams = new Bundle();
        termsViewParams.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_terms_and_conditions");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, termsViewParams);

        ActionBar actionbar = getSupportActionBar();
        // The action bar is hidden after setContentView, so the layout fills the screen without a
        // title bar.
        actionbar.hide();
    }
}
