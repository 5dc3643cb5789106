/*
 * Hub screen with two buttons: one opens PrivateLabActivity and the other opens
 * GovernmentLabActivity. Like the other lab screens, it starts the Mobile Ads SDK, here with an
 * AdInitRouter built from 9, and attaches a bottom banner to its coordinator layout. The AdView
 * field is resumed, paused and destroyed with the activity, each behind a null check. The up arrow
 * finishes the screen, and the static onAdMobInitialized only logs.
 */
package com.zalronix.forensicscience.Lab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class ForensicLab extends EasterEggBaseActivity {
    private static final String TAG = "ForensicLab";
    /**
     * Both buttons are looked up once in onCreate and wired to their target screens there.
     */
    private Button buttonPrivateLab, buttonGovernmentLab;
    /**
     * Null if banner setup fails before construction, hence the null checks in the lifecycle
     * methods.
     */
    private AdView adView;

    // Logs that the AdMob SDK finished initializing
    public static void onAdMobInitialized(InitializationStatus initializationStatus) {
        logAdMobInitialized(initializationStatus);
    }

    /**
     * The status parameter is unused; the log text is fixed.
     */
    private static void logAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in ForensicLab activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_lab);
        // Looked up right after setContentView, because findViewById searches the inflated layout
        // and the listeners below dereference these fields.
        buttonPrivateLab = findViewById(R.id.buttonPrivateLab);
        buttonGovernmentLab = findViewById(R.id.buttonGovernmentLab);

        getSupportActionBar().setTitle("Forensic Labs");
        // The up arrow is reported as android.R.id.home and handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitRouter(9));

        // Set up banner ad
        setupBannerAd();

        // These listeners are attached after setupBannerAd. Because that method catches its own
        // exceptions, a failed ad never stops the buttons from being wired.
        buttonPrivateLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the new screen on top of this one, so back returns here.
                startActivity(new Intent(ForensicLab.this, PrivateLabActivity.class));
            }
        });
        buttonGovernmentLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ForensicLab.this, GovernmentLabActivity.class));
            }
        });
    }

    /**
     * Adds a banner ad at the bottom of the layout
     */
    private void setupBannerAd() {
        // Errors in building, attaching or loading the banner go to AnalyticsHelper, and onCreate
        // carries on.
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
            // The wrapper spans the width, and its height follows the banner.
            adContainer.addView(adView, relativeParams);

            // Find the main container and add the banner layout
            CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
            // Appended after the layout's own children, using the bottom gravity from adParams.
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

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes, then still returns the superclass result for the item.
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
            // The banner is paused before super.onPause, and onDestroy destroys it before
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
