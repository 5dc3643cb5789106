/*
 * Shows the privacy policy layout, and each time it is created it logs a screen_view and an
 * app_open event to Firebase Analytics, then shows the action bar.
 */
package com.zalronix.forensicscience;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class PrivacyPolicy extends EasterEggBaseActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        // Log screen view for privacy policy
        Bundle params = logging.AnalyticsHelper.bundleOf(
            "screen_name", "Privacy Policy",
            "screen_class", "PrivacyPolicy"
        );
        mFirebaseAnalytics.logEvent("screen_view", params);
        
        // Log app open event
        Bundle openParams = new Bundle();
        // Reports sends the same app_open event with "activity_reports", so only this item_id
        // tells the two screens apart.
        openParams.putString("item_id", "activity_privacy_policy");
        mFirebaseAnalytics.logEvent("app_open", openParams);
        
        getSupportActionBar().show();
    }
}
