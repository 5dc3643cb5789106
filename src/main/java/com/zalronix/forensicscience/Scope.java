/*
 * Shows the scope-of-forensic-science screen. onCreate logs SCREEN_VIEW and an APP_OPEN event with
 * item id "activity_scope", sets the action bar title, shows a legal notice dialog that cannot be
 * cancelled, starts MobileAds initialization and builds a banner ad at the bottom in code. Unlike
 * ResearchPapers, the banner is requested right after initialize is called, not from an
 * initialization handler. Leaving by the back button or by the action-bar arrow logs "scope_exit",
 * and navigation_type tells the two apart. The lifecycle methods pause, resume and destroy the
 * banner and dismiss the dialog.
 */
package com.zalronix.forensicscience;

import textlayout.TextLayoutHelper;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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

public class Scope extends EasterEggBaseActivity {
    private static final String TAG = "Scope";
    /**
     * Stays null until setupBannerAd assigns it, which is why every lifecycle method checks it for
     * null.
     */
    private AdView adView;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Only logs. It takes no activity, so it cannot reach instance state.
     */
    static void onAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in Scope activity");
    }

    /**
     * Static entry point that takes the activity as an argument and forwards to its private
     * handler.
     */
    static void onLegalDialogDismissed(Scope scope, DialogInterface dialog, int which) {
        scope.handleLegalDialogDismissed(dialog, which);
    }

    /**
     * Pairs with the "dialog_shown" event logged by showLegalNoticeDialog. The dialog and which
     * arguments are not read.
     */
    private void handleLegalDialogDismissed(DialogInterface dialog, int which) {
        Bundle params = AnalyticsHelper.singleParam("dialog_type", "legal_notice");
        mFirebaseAnalytics.logEvent("dialog_dismissed", params);
    }

    /**
     * Holds the legal notice dialog so that onDestroy can dismiss it.
     */
    AlertDialog dialog;

    /**
     * Wraps the banner in a RelativeLayout and adds that wrapper to R.id.coordinator_layout at
     * bottom gravity. Any exception is logged and swallowed, so the screen stays usable without an
     * ad.
     */
    private void setupBannerAd() {
        try {
            // Create a container layout to hold the ad
            RelativeLayout adContainer = new RelativeLayout(this);

            // Create the ad container params with gravity at bottom
            CoordinatorParams containerParams =
                    new CoordinatorParams(CoordinatorParams.MATCH_PARENT);
            // Bottom gravity pins the wrapper, and the full-width banner inside it, to the bottom
            // edge of the coordinator layout.
            containerParams.gravity = Gravity.BOTTOM;

            // Create the AdView
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            // Add the AdView to container
            RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, adParams);

            // Add the container to the coordinator layout
            CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
            coordinatorLayout.addView(adContainer, containerParams);

            Bundle adLoadParams = new Bundle();
            adLoadParams.putString("ad_type", "banner");
            adLoadParams.putString("placement", "scope_screen");
            // The attempt is logged before loadAd, so it is counted whether or not the load
            // succeeds. No listener is attached here, so load results are not logged.
            mFirebaseAnalytics.logEvent("ad_load_attempt", adLoadParams);

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            Log.e(TAG, "Error setting up banner ad: " + e.getMessage());
        }
    }

    /**
     * Logs "dialog_shown" before building the dialog. The message text goes through
     * TextLayoutHelper only on API 26 (O) and later.
     */
    private void showLegalNoticeDialog() {
        Bundle params = AnalyticsHelper.singleParam("dialog_type", "legal_notice");
        mFirebaseAnalytics.logEvent("dialog_shown", params);

        // Create the legal notice message
        TextView legalText = new TextView(this);
        legalText.setText("This section provides an overview of forensic science practice and legal framework in India. " +
                "While we strive to present accurate information about legal provisions, working sectors, " +
                "and career paths, please note that laws, regulations, and employment criteria may change over time.\n\n" +
                "For the most current requirements and legal provisions, we recommend consulting relevant " +
                "government authorities, legal professionals, or official documentation. This information " +
                "is meant for educational purposes and should not be considered as legal advice.");
        legalText.setTextSize(16);
        legalText.setPadding(50, 30, 50, 30);
        legalText.setGravity(Gravity.START);
        legalText.setTextColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextLayoutHelper.applyTextLayout(legalText);
        }

        // Create and show the dialog
        AlertDialog.Builder legalDialogBuilder = new AlertDialog.Builder(this);
        legalDialogBuilder.setTitle("Legal Information Notice");
        legalDialogBuilder.setView(legalText);
        legalDialogBuilder.setIcon(R.drawable.seal);
        legalDialogBuilder.setPositiveButton("Ok", new DialogClickRouter(this, 4));
        // Back presses and outside taps cannot close the dialog; only its Ok button can.
        legalDialogBuilder.setCancelable(false);

        dialog = legalDialogBuilder.show();
    }

    /**
     * The dialog is shown before AdMob starts and before the banner is built, so ad setup runs
     * while the notice is on screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scope);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle screenParams = AnalyticsHelper.twoParams(
                FirebaseAnalytics.Param.SCREEN_NAME, "Scope",
                FirebaseAnalytics.Param.SCREEN_CLASS, "Scope"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams);

        Bundle appOpenParams = new Bundle();
        appOpenParams.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_scope");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, appOpenParams);

        ActionBar actionBar = getSupportActionBar();
        String title ="Scope of Forensic Science";
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Show the legal notice dialog when the page opens
        showLegalNoticeDialog();

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitRouter(15));

        // Set up banner ad
        setupBannerAd();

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
        if (adView != null) {
            adView.resume();
        }
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    /**
     * Destroys the banner and dismisses the dialog so that neither outlives the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Logs before calling super, because super may finish the activity.
     */
    @Override
    public void onBackPressed() {
        Bundle params = AnalyticsHelper.singleParam("navigation_type", "back_button");
        mFirebaseAnalytics.logEvent("scope_exit", params);
        super.onBackPressed();
    }

    /**
     * The home arrow logs its own navigation_type and then finishes; the item still passes through
     * to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Bundle params = AnalyticsHelper.singleParam("navigation_type", "action_bar_back");
            mFirebaseAnalytics.logEvent("scope_exit", params);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
