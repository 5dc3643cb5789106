/*
 * Shows a fixed screen from R.layout.activity_cfsl with an up arrow in the action bar, starts the
 * Mobile Ads SDK with an AdInitRouter built from 7, and pins a banner ad to the bottom of its
 * coordinator layout. setupBannerAd creates the one AdView field. The lifecycle methods then keep
 * it in step with the activity: onResume resumes it, onPause pauses it and onDestroy destroys it,
 * each behind a null check. The static onAdMobInitialized only writes a debug log line.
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

public class CFSL extends EasterEggBaseActivity {
    private static final String TAG = "CFSL";
    /**
     * Stays null until setupBannerAd reaches the AdView constructor. If that method throws
     * earlier, the field remains null, which is why every lifecycle method checks it.
     */
    private AdView adView;

    // Logs that the AdMob SDK finished initializing
    public static void onAdMobInitialized(InitializationStatus initializationStatus) {
        logAdMobInitialized(initializationStatus);
    }

    /**
     * The status argument is not read, so the same fixed message is logged whatever the outcome.
     */
    private static void logAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in CFSL activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupBannerAd, which looks up R.id.coordinator_layout inside this
        // content view.
        setContentView(R.layout.activity_cfsl);

        getSupportActionBar().setTitle("CFSL Structure");
        // The up arrow reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitRouter(7));

        // Set up banner ad
        setupBannerAd();
    }

    /**
     * Adds a banner ad at the bottom of the layout
     */
    private void setupBannerAd() {
        // Any exception while building, attaching or loading the banner is caught and passed to
        // AnalyticsHelper, so the screen still opens without an ad.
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
            // The container spans the full width, while its height follows the banner's
            // wrap-content size.
            adContainer.addView(adView, relativeParams);

            // Find the main container and add the banner layout
            CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
            // Appended after the inflated children and placed by the bottom gravity set on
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
            // Closes the screen, then still passes the item to the superclass and returns its
            // result.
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
            // The banner is paused ahead of super.onPause, and onDestroy likewise destroys it
            // before calling super.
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
