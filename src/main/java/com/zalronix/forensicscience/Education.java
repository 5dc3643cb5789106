/*
 * Shows a static education screen with an up button and a bottom banner ad. onCreate logs
 * screen-view and app-open events, starts Mobile Ads initialization and builds the banner right
 * away without waiting for that initialization; onMobileAdsInitialized only logs. The banner is
 * wrapped in a RelativeLayout attached to the layout's coordinator_layout, and it is paused,
 * resumed and destroyed along with the activity.
 */
package com.zalronix.forensicscience;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import logging.AnalyticsHelper;

public class Education extends EasterEggBaseActivity {

    private static final String TAG = "Education";
    private AdView adView;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view
        Bundle screenBundle = AnalyticsHelper.bundleOfPairs(
            FirebaseAnalytics.Param.SCREEN_NAME, "Education",
            FirebaseAnalytics.Param.SCREEN_CLASS, "Education"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);

        Bundle appOpenBundle = new Bundle();
        appOpenBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_education");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, appOpenBundle);

        getSupportActionBar().setTitle("Education & Duration");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitRouter(2));
        setupBannerAd();
    }

    /**
     * Static and given only the status, which it does not inspect; it logs completion and touches
     * no view.
     */
    static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in Education activity");
    }

    private void setupBannerAd() {
        try {
            // Create a container for the ad
            RelativeLayout adLayout = new RelativeLayout(this);
            // Bottom gravity on the CoordinatorLayout params pins the wrapper to the lower edge,
            // full width and only as tall as the banner.
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;

            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // The cast on the next line needs coordinator_layout to be a CoordinatorLayout; a
            // different view type or a missing id throws, and the catch below then leaves the
            // screen without a banner.
            adLayout.addView(adView, adParams);
            ((CoordinatorLayout) findViewById(R.id.coordinator_layout)).addView(adLayout, params);

            Bundle adBundle = new Bundle();
            adBundle.putString("ad_type", "banner");
            adBundle.putString("placement", "education_screen");
            // The attempt is logged before the request, so it counts requests made whether or not
            // an ad is later served.
            mFirebaseAnalytics.logEvent("ad_load_attempt", adBundle);

            // Now load the actual ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            AnalyticsHelper.logSetupError(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int viewId = item.getItemId();
        // Home finishes the activity, but the item still goes to super.onOptionsItemSelected.
        if (viewId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first and starts the base class's delay timer unless its shown flag
        // is set; the banner then resumes, and trackActivityVisit is called on every resume.
        if (adView != null) {
            adView.resume();
        }
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // adView stays null only if setupBannerAd threw before creating it, hence the check before
        // destroying.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
