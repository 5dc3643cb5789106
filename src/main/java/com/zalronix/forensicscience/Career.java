/*
 * On creation the screen logs a screen-view event to Firebase Analytics and shows a notice dialog
 * that only its Ok button closes. It then starts the AdMob SDK and adds a banner, built in code,
 * to the bottom of the coordinator layout. A dismissal of the dialog is logged through the same
 * analytics instance. Each resume records a visit with AdMobHelper, and onDestroy destroys the
 * banner.
 */
package com.zalronix.forensicscience;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.TextLayoutHelper;
import layout.CoordinatorParams;
import logging.AnalyticsHelper;

/**
 * Career screen: a notice dialog on opening and a banner at the bottom of the coordinator layout.
 */
public class Career extends EasterEggBaseActivity {
    private static final String TAG = "Career";
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView adView;
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career);
        // Set before the dialog is shown because onCareerDialogDismissed reads this field; the
        // screen-view event below is logged each time onCreate runs.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsHelper.bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME, "Career", FirebaseAnalytics.Param.SCREEN_CLASS, "Career"));
        getSupportActionBar().setTitle("Career Opportunities");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showCareerDialog();
        MobileAds.initialize(this, new AdInitRouter(1));
        setupBannerAd();
    }

    static void onAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in Career activity");
    }

    /**
     * Static, so it reaches the analytics instance through the career argument; which button was
     * pressed is not recorded in the event.
     */
    static void onCareerDialogDismissed(Career career, DialogInterface dialog, int which) {
        career.mFirebaseAnalytics.logEvent("dialog_dismissed", AnalyticsHelper.bundleOf("dialog_type", "career_notice"));
    }

    private void showCareerDialog() {
        TextView textView = new TextView(this);
        textView.setText("Career paths, posts and salaries described here are general information and differ between employers, states and years.\n\nPlease check current openings and requirements with the recruiting organisations before applying.");
        textView.setTextSize(16);
        // Padding is in pixels and the text size in scaled pixels, so only the text follows the
        // user's font size setting.
        textView.setPadding(50, 30, 50, 30);
        textView.setTextColor(Color.BLACK);
        // Justification is applied only on Android 8.0 (API 26) and later; older devices keep the
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextLayoutHelper.applyJustification(textView);
        }
        // setCancelable(false) stops back presses and outside taps from closing the dialog,
        // leaving Ok as the only way out. The shown dialog is kept in the dialog field.
        dialog = new AlertDialog.Builder(this)
                .setTitle("Career Information Notice")
                .setView(textView)
                .setIcon(R.drawable.seal)
                .setPositiveButton("Ok", new DialogClickRouter(this, 0))
                .setCancelable(false)
                .show();
    }

    private void setupBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(AdConstants.getBannerAdUnitId(AdConstants.BANNER_CAREER));
        adView.setAdSize(AdSize.BANNER);
        CoordinatorParams params = new CoordinatorParams(CoordinatorParams.MATCH_PARENT);
        // Full-width params with bottom gravity pin the banner to the bottom edge of the
        // coordinator layout.
        params.gravity = Gravity.BOTTOM;
        ((CoordinatorLayout) findViewById(R.id.coordinator_layout)).addView(adView, params);
        AdMobHelper.getInstance(this).loadBannerAd(adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // adView is always created in onCreate, so it is set here. It is destroyed before the
        // superclass tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
