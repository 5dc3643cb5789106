/*
 * Shows a fixed screen from R.layout.activity_dmfu titled DMFU, with an up arrow that closes it.
 * It starts the Mobile Ads SDK with an AdInitRouter built from 8 and adds a bottom banner to the
 * coordinator layout. The one AdView field is created in setupBannerAd, then resumed, paused and
 * destroyed by the matching lifecycle callbacks, each of which skips a null field. The static
 * onAdMobInitialized only logs a debug line.
 */
package com.zalronix.forensicscience.Lab;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.AdInitRouter;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import layout.CoordinatorParams;

public class DMFU extends EasterEggBaseActivity {
    private static final String TAG = "DMFU";
    /**
     * Remains null if setupBannerAd throws before constructing it; the lifecycle methods guard
     * against that.
     */
    private AdView adView;

    // Logs that the AdMob SDK finished initializing
    public static void onAdMobInitialized(InitializationStatus initializationStatus) {
        logAdMobInitialized(initializationStatus);
    }

    /**
     * Ignores the status it receives and always logs the same text.
     */
    private static void logAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in DMFU activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because setupBannerAd finds R.id.coordinator_layout
        // in it.
        setContentView(R.layout.activity_dmfu);

        getSupportActionBar().setTitle("DMFU");
        // Clicks on this arrow arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitRouter(8));

        // Set up banner ad
        setupBannerAd();
    }

    /**
     * Adds a banner ad at the bottom of the layout
     */
    private void setupBannerAd() {
        // A failure anywhere in banner setup is reported through AnalyticsHelper instead of
        // crashing onCreate, leaving the screen without an ad.
        try {
            // Create RelativeLayout to hold the banner ad
            RelativeLayout adContainer = new RelativeLayout(this);
            CoordinatorParams adParams = new CoordinatorParams(ViewGroup.LayoutParams.MATCH_PARENT);
            adParams.gravity = Gravity.BOTTOM;

            // Create and configure AdView
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            // Add AdView to the RelativeLayout
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Full-width container whose height wraps the banner.
            adContainer.addView(adView, relativeParams);

            // Find the main container and add the banner layout
            CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
            // The container goes after the existing children, using the bottom gravity from
            // adParams.
            coordinatorLayout.addView(adContainer, adParams);

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Log ad loading
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            AnalyticsHelper.logException(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the activity but still returns whatever the superclass reports for the
            // item.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume banner ad
        if (adView != null) {
            adView.resume();
        }

        // Track user's interaction with this page
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Paused before super.onPause, as onDestroy destroys the banner before
            // super.onDestroy.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
