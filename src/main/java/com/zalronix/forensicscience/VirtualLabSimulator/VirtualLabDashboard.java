/*
 * Shows the virtual lab menu screen. onCreate sets the layout, title and up button, starts Mobile
 * Ads initialization and wires four buttons: two open the fingerprint and blood pattern
 * simulators, and two only show a toast. The bottom banner is built only when
 * forwardAdsInitialized runs and calls setupBannerAd. The adView field stays null until then, so
 * the pause, resume and destroy hooks check it before forwarding lifecycle calls to the ad.
 */
package com.zalronix.forensicscience.VirtualLabSimulator;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.activities.BloodPatternAnalysisActivity;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.activities.FingerprintAnalysisActivity;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import layout.CoordinatorParams;

public class VirtualLabDashboard extends EasterEggBaseActivity {
    /**
     * Null until setupBannerAd assigns it; each lifecycle hook below checks for null first.
     */
    private AdView adView;
    private static final String TAG = "VirtualLabDashboard";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_lab_dashboard);

        // Initialize AdMob with proper listener
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 15));

        // Set up toolbar
        getSupportActionBar().setTitle("Virtual Lab Simulator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set up click listeners
        setupClickListeners();
    }

    /**
     * Static, and given the activity explicitly, so the banner is built on that instance. onCreate
     * never calls setupBannerAd itself, so the screen shows no ad until this runs.
     */
    public static void forwardAdsInitialized(VirtualLabDashboard activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");
        // Load banner ad after AdMob is initialized
        activity.setupBannerAd();
    }

    private void setupBannerAd() {
        try {
            // Create a container for the ad
            RelativeLayout adContainer = new RelativeLayout(this);
            // The container spans the full width, and the BOTTOM gravity places it at the lower
            // edge of the coordinator layout.
            CoordinatorParams containerParams = new CoordinatorParams(ViewGroup.LayoutParams.MATCH_PARENT);
            containerParams.gravity = Gravity.BOTTOM;
            
            // Initialize the ad view with the banner ad unit ID
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(AdConstants.BANNER_LAB));
            adView.setAdSize(AdSize.BANNER);
            
            // Add the ad to our container
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, adParams);

            // Add the container at the bottom of the screen
            CoordinatorLayout mainLayout = findViewById(R.id.coordinator_layout);
            mainLayout.addView(adContainer, containerParams);

            // Load the ad with proper error handling
            AdRequest adRequest = new AdRequest.Builder().build();
            // The listener is attached before loadAd so that both the success and the failure
            // callbacks for this request are received.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Banner ad loaded successfully");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AnalyticsHelper.logAdError(loadAdError, new StringBuilder("Banner ad failed to load: "), TAG);
                }
            });
            
            adView.loadAd(adRequest);
            // Calls getBannerAdUnitId again here; it must stay in step with the id passed to
            // setAdUnitId above.
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(AdConstants.BANNER_LAB));
        } catch (Exception e) {
            // Any failure while building or adding the banner is only logged, and the screen
            // carries on without it. adView may already be non-null here, so the lifecycle hooks
            // still act on it.
            AnalyticsHelper.logException(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    private void setupClickListeners() {
        // Chemical Analysis Simulator
        findViewById(R.id.btnChemicalAnalysis).setOnClickListener(v -> {
            Toast.makeText(this, "Chemical Analysis Simulator - Coming Soon!", Toast.LENGTH_SHORT).show();
        });

        // Fingerprint Analysis Simulator
        findViewById(R.id.btnFingerprint).setOnClickListener(v -> {
            Intent fingerprintIntent = new Intent(VirtualLabDashboard.this, FingerprintAnalysisActivity.class);
            startActivity(fingerprintIntent);
        });

        // Blood Pattern Analysis Simulator
        findViewById(R.id.btnBloodPattern).setOnClickListener(v -> {
            Intent bloodPatternIntent = new Intent(VirtualLabDashboard.this, BloodPatternAnalysisActivity.class);
            startActivity(bloodPatternIntent);
        });

        // Ballistics Testing Simulator
        findViewById(R.id.btnBallistics).setOnClickListener(v -> {
            Toast.makeText(this, "Ballistics Testing Simulator - Coming Soon!", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the toolbar up arrow, but still returns the superclass result rather than
        // true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pauses the ad before the superclass pause. onResume below resumes it after the
        // superclass resume, so the two mirror the lifecycle order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Counts a visit on every resume, including the first one after onCreate and each return
        // from a simulator screen.
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // Destroys the ad view before the superclass teardown so its resources are released with
        // the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
