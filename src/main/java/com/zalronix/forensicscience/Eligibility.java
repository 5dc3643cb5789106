/*
 * Shows the eligibility screen: a non-cancelable notice dialog about varying admission
 * requirements, an up button and a bottom banner ad. onCreate sets up analytics first, because
 * showNoticeDialog and setupBannerAd both log through mFirebaseAnalytics, then shows the dialog,
 * starts Mobile Ads initialization and builds the banner without waiting for initialization. The
 * dialog's Ok button gets a DialogClickRouter, and onNoticeDialogDismissed logs a dismissal event
 * for the activity passed to it. The banner sits in a RelativeLayout attached to
 * coordinator_layout and follows the activity's pause, resume and destroy.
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
import logging.AnalyticsHelper;

public class Eligibility extends EasterEggBaseActivity {
    /**
     * Holds the notice dialog returned by builder.show(); assigned in showNoticeDialog.
     */
    AlertDialog dialog;
    private AdView adView;
    private FirebaseAnalytics mFirebaseAnalytics;

    private static final String TAG = "Eligibility";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view
        Bundle screenBundle = AnalyticsHelper.bundleOfPairs(
            FirebaseAnalytics.Param.SCREEN_NAME, "Eligibility",
            FirebaseAnalytics.Param.SCREEN_CLASS, "Eligibility"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
        
        Bundle appOpenBundle = new Bundle();
        appOpenBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_eligibility");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, appOpenBundle);

        getSupportActionBar().setTitle("Eligibility Criteria");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // Show dialog with important information
        showNoticeDialog();

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitRouter(3));

        // Load advertisement
        setupBannerAd();
    }
    
    /**
     * Static and given only the status, which it does not inspect; it only logs, so the banner
     * setup in onCreate does not wait for it.
     */
    static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in Eligibility activity");
    }

    private void setupBannerAd() {
        try {
            // Create a container for the ad
            RelativeLayout adLayout = new RelativeLayout(this);
            // Bottom gravity on the CoordinatorLayout params places the wrapper at the lower edge,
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
            // mismatch or a missing view throws and is caught below, leaving the screen without a
            // banner.
            adLayout.addView(adView, adParams);
            ((CoordinatorLayout) findViewById(R.id.coordinator_layout)).addView(adLayout, params);

            Bundle adBundle = new Bundle();
            adBundle.putString("ad_type", "banner");
            adBundle.putString("placement", "eligibility_screen");
            // Logged before the request, so the event counts attempts regardless of whether an ad
            // is later served.
            mFirebaseAnalytics.logEvent("ad_load_attempt", adBundle);

            // Now load the actual ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            // Any setup exception is logged and swallowed, so the notice dialog and the content
            // stay usable.
            AnalyticsHelper.logSetupError(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }
    
    private void showNoticeDialog() {
        // Log dialog shown
        Bundle dialogBundle = AnalyticsHelper.bundleOf("dialog_type", "eligibility_notice");
        // Logged before the dialog is built, so the event is recorded even if building the dialog
        // then fails.
        mFirebaseAnalytics.logEvent("dialog_shown", dialogBundle);
        
        TextView textView = new TextView(this);
        textView.setText("Educational requirements and eligibility criteria provided here are general guidelines. Specific requirements may vary by institution and can change over time.\n\nPlease verify current admission criteria directly with your chosen educational institutions and relevant authorities before making academic decisions.");
        textView.setTextSize(16);
        textView.setPadding(50, 30, 50, 30);
        textView.setGravity(Gravity.START);
        textView.setTextColor(Color.BLACK);
        // Justification needs Android 8.0 (API 26), so older devices keep plain start-aligned
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Enable justification for this TextView
            TextLayoutHelper.applyJustification(textView);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Eligibility.this);
        builder.setTitle("Educational Requirements Notice");
        builder.setView(textView);
        builder.setIcon(R.drawable.seal);
        // The listener receives the Ok click; with setCancelable(false), back presses and outside
        // taps cannot close the dialog, so Ok is the only way out, and the dialog reappears on
        // each onCreate, including recreation after a rotation.
        builder.setPositiveButton("Ok", new DialogClickRouter(this, 1));
        builder.setCancelable(false);
        dialog = builder.show();
    }

    /**
     * Static, so the activity comes in as a parameter; it reads that activity's private
     * mFirebaseAnalytics, which is allowed because the method belongs to the same class. It logs
     * the same dialog_type as the shown event, so the two can be paired.
     */
    static void onNoticeDialogDismissed(Eligibility eligibility, DialogInterface dialog, int which) {
        // Log dialog action
        Bundle actionBundle = AnalyticsHelper.bundleOf("dialog_type", "eligibility_notice");
        eligibility.mFirebaseAnalytics.logEvent("dialog_dismissed", actionBundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int viewId = item.getItemId();
        // Home finishes the activity, and super still receives the item.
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
        // super.onResume first starts the base class's delay timer unless its shown flag is set;
        // the banner then resumes, and trackActivityVisit is called on every resume.
        if (adView != null) {
            adView.resume();
        }
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // adView is null only if setupBannerAd threw before creating it, hence the check
            // before destroying.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
