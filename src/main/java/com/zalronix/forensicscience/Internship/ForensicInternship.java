/*
 * Hub screen for the internship section, where seven cards each open a detail screen and
 * navigation can pass through an interstitial ad first. A card tap logs the section and stores the
 * target in pendingIntent. showAdOrStartActivity then either shows the loaded interstitial or
 * starts the target at once. When an ad is shown, its dismissal or show failure starts and clears
 * the stored target and requests the next ad. Ad loading begins in onAdsInitialized, which loads
 * the interstitial and then inserts a banner, while Firebase events record the screen view,
 * section choice, ad outcomes and session duration.
 */
package com.zalronix.forensicscience.Internship;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ForensicInternship extends EasterEggBaseActivity {
    /**
     * A loaded interstitial waiting to be shown; null means none is ready. It is cleared on load
     * failure, on show, on dismissal and on show failure.
     */
    private InterstitialAd mInterstitialAd;
    private static final String TAG = "ForensicInternship";
    private AdView adView;
    /**
     * The screen waiting on the ad flow. Every path that starts it also sets it to null, so a
     * later callback cannot launch the same screen a second time.
     */
    private Intent pendingIntent;
    /**
     * Set first in onCreate and then used without null checks by the card taps, the ad callbacks
     * and onDestroy.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_internship);
        
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The screen-view event carries the display name and class name as alternating key and
        // value arguments.
        Bundle screenParams = AnalyticsHelper.bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME, "Forensic Internship",
                FirebaseAnalytics.Param.SCREEN_CLASS, "ForensicInternship");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams);
        
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 5));
        
        // Enable back button in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Forensic Internship");
        }

        // Runs after setContentView because setupCard finds each card by id; a card missing from
        // the layout would make setOnClickListener fail on null.
        setupCardClicks();
    }

    /**
     * Called when the AdMob SDK initialization is complete.
     * @param initializationStatus The status of the initialization
     */
    private void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");
        // Now that AdMob is initialized, load the interstitial ad
        loadInterstitialAd();
        // The banner is set up only after the interstitial load is requested, and both run only
        // after SDK initialization has reported back.
        setupBannerAd();
    }

    /**
     * This static overload gives code that holds only the activity reference a way to reach the
     * private instance method.
     */
    public static void onAdsInitialized(ForensicInternship activity, InitializationStatus initializationStatus) {
        activity.onAdsInitialized(initializationStatus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            // Returning true marks Up as handled, so the superclass does not process it again
            // after finish.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The clicked view is not used; only the section name and the target class matter.
     */
    private void onSectionSelected(String sectionName, Class<?> activityClass, View view) {
        // Log section selection
        Bundle bundle = AnalyticsHelper.bundleOf("section", sectionName);
        mFirebaseAnalytics.logEvent("internship_section_selected", bundle);
        
        // Create intent for the selected activity
        Intent intent = new Intent(this, activityClass);
        
        // Store the intent for later use and show ad
        pendingIntent = intent;
        // Overwrites any earlier target, so a second tap before the ad flow ends replaces the
        // first destination instead of queueing it.
        showAdOrStartActivity();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so a tap that comes before the ad arrives still sees
        // mInterstitialAd as null and navigates straight away.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "Interstitial ad loaded successfully");
                        // The callback is attached as soon as the ad arrives, before any show, so
                        // dismissal or a show failure can start the pending screen.
                        setupInterstitialAdCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.w(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                        mInterstitialAd = null;
                        Bundle params = new Bundle();
                        params.putString("ad_type", "interstitial");
                        params.putString("error_code", String.valueOf(loadAdError.getCode()));
                        params.putString("error_message", loadAdError.getMessage());
                        mFirebaseAnalytics.logEvent("ad_error", params);
                        
                        // If ad fails to load, proceed with the pending intent
                        if (pendingIntent != null) {
                            startActivity(pendingIntent);
                            pendingIntent = null;
                        }
                    }
                });
    }

    private void setupBannerAd() {
        try {
            // Create a banner ad
            adView = new AdView(this);
            // The argument 1 selects which banner unit id AdConstants returns; the same call is
            // repeated for the log line below.
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            // Add the adView to the layout
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER;
            adView.setLayoutParams(params);

            // Get the activity's content view
            ViewGroup rootView = findViewById(android.R.id.content);
            
            // Look up the content view from the window's root view
            ViewGroup contentView = rootView.getRootView().findViewById(android.R.id.content);
            
            // Add the ad view to the content view
            if (contentView instanceof LinearLayout) {
                ((LinearLayout) contentView).addView(adView);
            } else {
                // If the content view is not a LinearLayout, use its first child if that is one
                View firstChild = findViewById(android.R.id.content);
                // The fallback takes the content frame's first child, normally the inflated layout
                // root. If neither that child nor the frame is a LinearLayout, the banner still
                // loads but is added to no view.
                if (firstChild instanceof ViewGroup) {
                    ViewGroup firstChildGroup = (ViewGroup) firstChild;
                    if (firstChildGroup.getChildCount() > 0) {
                        View child = firstChildGroup.getChildAt(0);
                        if (child instanceof LinearLayout) {
                            ((LinearLayout) child).addView(adView);
                        }
                    }
                }
            }
            
            // Log ad load attempt
            Bundle prepareParams = new Bundle();
            prepareParams.putString("ad_type", "banner");
            prepareParams.putString("placement", "forensic_internship_screen");
            // The attempt is logged before loadAd, so it is counted even if loading later fails.
            mFirebaseAnalytics.logEvent("ad_load_attempt", prepareParams);
            
            // Set up ad listener
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Banner ad loaded successfully");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Log.w(TAG, "Banner ad failed to load: " + error.getMessage());
                }
            });

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            // Any setup exception is logged and swallowed, so a banner problem never stops the
            // screen from working.
            Log.e(TAG, "Error setting up banner ad: " + e.getMessage());
        }
    }

    private void setupCard(int cardId, final String sectionName, final Class<?> activityClass) {
        CardView card = findViewById(cardId);
        // Each lambda captures its own section name and class, so one method serves every card.
        card.setOnClickListener(v -> onSectionSelected(sectionName, activityClass, v));
    }

    private void setupCardClicks() {
        // The second argument is the analytics section label sent with the
        // internship_section_selected event.
        setupCard(R.id.introductionCard, "introduction", ForensicInternshipIntro.class);
        setupCard(R.id.categoriesCard, "categories", ForensicInternshipCategories.class);
        setupCard(R.id.availableInternshipsCard, "available_internships", AvailableInternshipsActivity.class);
        setupCard(R.id.eligibilityCard, "eligibility", ForensicInternshipEligibility.class);
        setupCard(R.id.howToApplyCard, "how_to_apply", ForensicInternshipHowToApply.class);
        setupCard(R.id.keyFeaturesCard, "key_features", ForensicInternshipKeyFeatures.class);
        setupCard(R.id.providersCard, "providers", ForensicInternshipProviders.class);
    }
    
    /**
     * Sets up the full screen content callback for the interstitial ad.
     */
    private void setupInterstitialAdCallback() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Log ad dismissal
                    Bundle params = AnalyticsHelper.bundleOf(
                            "ad_type", "interstitial");
                    // Dismissal is where ad-gated navigation actually happens, since show only
                    // presents the ad and returns.
                    mFirebaseAnalytics.logEvent("ad_dismissed", params);
                    
                    // Start the pending intent after ad is dismissed
                    if (pendingIntent != null) {
                        startActivity(pendingIntent);
                        pendingIntent = null;
                    }
                    
                    // Reset the ad
                    mInterstitialAd = null;
                    // Load the next ad
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A show failure still starts the pending screen, so the user is never stuck
                    // behind an ad that cannot appear.
                    Log.e(TAG, "Ad failed to show: " + adError.getMessage());
                    // Log ad failure
                    Bundle params = new Bundle();
                    params.putString("ad_type", "interstitial");
                    params.putString("error_code", String.valueOf(adError.getCode()));
                    params.putString("error_message", adError.getMessage());
                    mFirebaseAnalytics.logEvent("ad_show_error", params);
                    
                    // Start the pending intent even if ad fails
                    if (pendingIntent != null) {
                        startActivity(pendingIntent);
                        pendingIntent = null;
                    }
                    // Reset the ad
                    mInterstitialAd = null;
                    // Load a new ad
                    loadInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Log ad shown
                    Bundle params = AnalyticsHelper.bundleOf(
                            "ad_type", "interstitial",
                            "placement", "internship_navigation");
                    mFirebaseAnalytics.logEvent("ad_displayed", params);
                    // Cleared as soon as the ad appears because an interstitial is shown once. The
                    // dismiss handler later requests the replacement.
                    mInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Shows an interstitial ad if available or proceeds with the pending intent.
     */
    private void showAdOrStartActivity() {
        // Try to show the interstitial ad if available
        if (mInterstitialAd != null) {
            // The pending screen is started from the full-screen callbacks, not here.
            mInterstitialAd.show(this);
        } else {
            // If no ad is available, proceed with the pending intent
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
            if (pendingIntent != null) {
                // The no-ad path navigates at once and then requests an ad for the next tap.
                startActivity(pendingIntent);
                pendingIntent = null;
            }
            // Try to reload the ad for next time
            loadInterstitialAd();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // adView stays null until banner setup creates it, which happens only after SDK
            // initialization, so each lifecycle hook checks it.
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
        // Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Log time spent on this activity
        Bundle timeParams = new Bundle();
        // The duration is now minus the intent's start_time extra. For example, a start of 1,000
        // and a now of 61,000 give 60,000 ms. A missing extra defaults to the current time, which
        // gives about 0.
        timeParams.putLong("session_duration", System.currentTimeMillis() - getIntent().getLongExtra("start_time", System.currentTimeMillis()));
        // Logged before super.onDestroy, while the analytics instance and the intent are still
        // available.
        mFirebaseAnalytics.logEvent("internship_main_session", timeParams);
        super.onDestroy();
    }
}
