/*
 * Shows a forensic science information screen that opens with a modal notice and carries a banner
 * ad at the bottom. onCreate logs analytics, sets up the action bar and shows the notice, then
 * starts the Mobile Ads SDK and builds the banner. The banner's AdView is kept in a field so the
 * lifecycle methods can resume, pause and destroy it. Each of those methods checks for null,
 * because setupBannerAd can fail before the view is assigned. The notice cannot be cancelled; its
 * only button is an Ok button whose click handler is a DialogClickRouter built with this activity.
 */
package com.zalronix.forensicscience;

import compat.TextLayoutHelper;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import layout.CoordinatorParams;
import logging.AnalyticsHelper;

public class ForensicFact extends EasterEggBaseActivity {
    /**
     * Used for debug logs and passed to AnalyticsHelper.logException as the log tag.
     */
    private static final String TAG = "ForensicFact";
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the notice dialog returned by builder.show() in showInformationDialog.
     */
    AlertDialog dialog;
    private AdView adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_fact);

        // Initialize Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view event
        Bundle screenBundle = AnalyticsHelper.twoValueBundle(
            FirebaseAnalytics.Param.SCREEN_NAME, "Forensic Fact",
            FirebaseAnalytics.Param.SCREEN_CLASS, "ForensicFact"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"activity_forensic_fact");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);

        getSupportActionBar().setTitle("Forensic Fact");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The notice is shown before any ad setup begins.
        showInformationDialog();

        // Initialize MobileAds SDK
        MobileAds.initialize(this, new AdInitRouter(4));

        // Setup Banner Ad for bottom of page
        setupBannerAd();
    }

    /**
     * Builds the banner in code rather than in the layout: an AdView inside a full-width
     * RelativeLayout, which is attached to the coordinator layout with bottom gravity, followed by
     * one ad request. Any exception during these steps is passed to AnalyticsHelper.logException,
     * and the activity carries on.
     */
    private void setupBannerAd() {
        try {
            // Create a RelativeLayout for banner ad at bottom
            RelativeLayout adContainer = new RelativeLayout(this);
            CoordinatorParams containerParams = new CoordinatorParams(ViewGroup.LayoutParams.MATCH_PARENT);
            // Bottom gravity on the container's coordinator parameters is what pins the banner to
            // the bottom of the screen.
            containerParams.gravity = Gravity.BOTTOM;

            // Create banner ad view
            adView = new AdView(this);
            // The ad unit id and the ad size must both be set before loadAd is called.
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            // Layout parameters for banner ad
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            adContainer.addView(adView, adParams);

            // Add ad container to the coordinator layout
            CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
            // Needs the layout to contain a CoordinatorLayout with id coordinator_layout; if
            // findViewById returns null, the exception raised here is caught below.
            coordinatorLayout.addView(adContainer, containerParams);

            // Log ad load attempt
            Bundle adLoadBundle = new Bundle();
            adLoadBundle.putString("ad_type", "banner");
            adLoadBundle.putString("placement", "forensic_fact_screen");
            // The attempt is logged before the request goes out, so it is counted even if loading
            // fails later.
            mFirebaseAnalytics.logEvent("ad_load_attempt", adLoadBundle);

            // Create and load ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Looks up the unit id a second time, just for the debug log.
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            AnalyticsHelper.logException(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    /**
     * Builds the notice as a plain TextView with black, left-aligned text inside an AlertDialog
     * that has a title, an icon and a single Ok button.
     */
    private void showInformationDialog() {
        // Log dialog show event
        Bundle dialogBundle = AnalyticsHelper.singleValueBundle("dialog_type", "forensic_fact_info");
        mFirebaseAnalytics.logEvent("dialog_shown", dialogBundle);

        TextView textView = new TextView(this);
        textView.setText("Welcome to our comprehensive guide to Forensic Science! While we strive to provide accurate and up-to-date information, please note that this field is constantly evolving. The career opportunities, educational pathways, and professional requirements described here may vary by region and institution.\n\nWe encourage you to verify specific requirements with relevant authorities, educational institutions, or professional organizations when making career or educational decisions. Your journey in forensic science should begin with thorough research and consultation with field experts.");
        textView.setTextSize(16);
        // The padding values are pixels, not dp, so the padding looks smaller on denser screens.
        textView.setPadding(50, 30, 50, 30);
        textView.setGravity(Gravity.START);
        textView.setTextColor(Color.BLACK);
        
        // Apply an API 26+ text setting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextLayoutHelper.applyJustification(textView);
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Important Information");
        builder.setView(textView);
        builder.setIcon(R.drawable.seal);
        builder.setPositiveButton("Ok", new DialogClickRouter(this, 2));
        // Not cancelable, so back presses and outside taps do not close the dialog; the Ok button
        // is the only way out.
        builder.setCancelable(false);
        
        dialog = builder.show();
    }

    /**
     * Writes a fixed debug line; nothing from the status argument is included in it.
     */
    static void logAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in ForensicFact activity");
    }

    /**
     * A static bridge that takes the activity explicitly and forwards to the private logging
     * method, so code outside this class can reach it.
     */
    static void onInformationDialogDismissed(ForensicFact forensicFact, DialogInterface dialog, int which) {
        forensicFact.logInformationDialogDismissed(dialog, which);
    }

    /**
     * Logs the same dialog_type value as showInformationDialog, so shown and dismissed events can
     * be paired.
     */
    private void logInformationDialogDismissed(DialogInterface dialog, int which) {
        // Log dialog dismissed event
        Bundle dialogBundle = AnalyticsHelper.singleValueBundle("dialog_type", "forensic_fact_info");
        mFirebaseAnalytics.logEvent("dialog_dismissed", dialogBundle);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the activity; every item is still passed on to the base class.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks here and in onPause and onDestroy cover a banner setup that threw before
        // the AdView was created.
        if (adView != null) {
            adView.resume();
        }
        // Record this activity visit with the ad helper
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy, so it stops
        // before the activity itself winds down.
        if (adView != null) {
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
