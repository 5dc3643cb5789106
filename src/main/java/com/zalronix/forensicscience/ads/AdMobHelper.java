/*
 * Process-wide singleton that initializes the Mobile Ads SDK, keeps at most one loaded
 * interstitial ad, and shows it on the activity that ForensicScienceApp reports as current.
 * Loading starts only once the SDK reports that initialization is complete. Each loaded ad gets
 * full-screen callbacks that drop it and load the next one after dismissal or a failed show, and a
 * failed load is retried after 60 seconds. Screens call trackActivityVisit, which attempts a show
 * once five visits have been counted. Events go both to Crashlytics logs and to Logcat.
 */
package com.zalronix.forensicscience.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zalronix.forensicscience.ForensicScienceApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;

public class AdMobHelper {
    /**
     * Created lazily by getInstance.
     */
    private static AdMobHelper instance;
    /**
     * The application context is stored so the singleton does not keep an activity alive.
     */
    private Context context;
    /**
     * The ad ready to show; null while loading, after dismissal, after a failed show and after a
     * failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set when an ad is shown; read only to log how long the ad was on screen.
     */
    private long lastAdShown = 0;
    /**
     * Visits since the last show attempt; reset when it reaches the threshold, when an ad is
     * displayed, and by reset().
     */
    private int activityVisitCount = 0;
    private final int SHOW_AD_AFTER_VISITS = 5;  // Show ad after 5 visits
    private static final int MIN_TIME_BETWEEN_ADS = 120000; // 2 minutes in milliseconds
    private static final String TAG = "AdMobHelper";
    
    // Test ad units for debugging
    private static final String TEST_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String INTERSTITIAL_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    
    private AdMobHelper(Context context) {
        this.context = context.getApplicationContext();
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(context, initializationStatus -> {
            logAdEvent("AdMob SDK initialized with production ads");
            // The first load waits for this initialization callback.
            loadInterstitialAd();
        });
    }
    
    /**
     * The method is synchronized so concurrent first calls create a single instance; later calls
     * ignore their context argument.
     */
    public static synchronized AdMobHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdMobHelper(context);
        }
        return instance;
    }
    
    private void loadInterstitialAd() {
        // Nothing is requested while an ad is already held, so callers must null the field before
        // reloading.
        if (interstitialAd == null) {
            logAdEvent("Loading interstitial ad...");
            // The unit ID comes from AdConstants, not from the constants declared in this class.
            String adUnitId = AdConstants.getInterstitialAdUnitId();
            logAdEvent("Using interstitial ad unit ID: " + adUnitId);
            
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, adUnitId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            // After loading, we need to set up the callback for this ad
                            setupInterstitialCallbacks();
                            logAdEvent("Interstitial ad loaded successfully");
                        }
                        
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            String errorMsg = adError.getMessage();
                            logAdEvent("Interstitial ad failed to load: " + errorMsg);
                            
                            // Log to Crashlytics for monitoring
                            FirebaseCrashlytics.getInstance().recordException(
                                new Exception("Ad Error: " + errorMsg));
                            
                            // The field is cleared so the retry passes the null guard; the retry
                            // runs 60000 ms later through a Handler created on the thread running
                            // this callback.
                            interstitialAd = null;
                            
                            // Retry after a delay
                            new Handler().postDelayed(() -> loadInterstitialAd(), 60000);
                        }
                    });
        }
    }
    
    private void logAdEvent(String message) {
        // Add to Crashlytics for production monitoring
        FirebaseCrashlytics.getInstance().log("AdMobHelper: " + message);
        
        // Also log to Android log
        Log.d(TAG, message);
    }
    
    private void setupInterstitialCallbacks() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Displaying also restarts the visit count, so the next automatic attempt
                    // needs five new visits.
                    lastAdShown = System.currentTimeMillis();
                    activityVisitCount = 0;
                    logAdEvent("Ad displayed | Counter reset | Time: " + new Date(System.currentTimeMillis()));
                }
                
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Integer division truncates, so an ad dismissed 12,500 ms after being shown
                    // logs 12 s.
                    long viewDuration = (System.currentTimeMillis() - lastAdShown) / 1000;
                    logAdEvent("Ad dismissed | Loading next ad | View duration: " + viewDuration + "s");
                    // Cleared first, because loadInterstitialAd does nothing while an ad is held.
                    interstitialAd = null;
                    loadInterstitialAd(); // Preload next ad
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    logAdEvent("Ad failed to show: " + adError.getMessage());
                    // Cleared for the same reason, so the reload is not skipped.
                    interstitialAd = null;
                    loadInterstitialAd(); // Try to load again
                }
                
                @Override
                public void onAdImpression() {
                    logAdEvent("Ad impression logged | Activity count: " + activityVisitCount);
                }
            });
        }
    }
    
    /**
     * Shows only when an ad is loaded and the current activity exists and is not finishing;
     * otherwise it logs the reason and triggers no reload.
     */
    public void showInterstitialAd() {
        // Get the current activity
        Activity currentActivity = null;
        ForensicScienceApp app = ForensicScienceApp.getInstance();
        if (app != null) {
            currentActivity = app.getCurrentActivity();
        }
        
        if (interstitialAd != null && currentActivity != null && !currentActivity.isFinishing()) {
            String activityName = currentActivity.getClass().getSimpleName();
            logAdEvent("Showing interstitial ad in: " + activityName);
            interstitialAd.show(currentActivity);
        } else {
            // Reasons are tested in the same order as the condition above, so the first failing
            // check is the one reported.
            String reason = interstitialAd == null ? "Ad not loaded" : 
                           currentActivity == null ? "No current activity" : "Activity is finishing";
            logAdEvent("Cannot show interstitial ad: " + reason);
        }
    }
    
    public boolean isInterstitialAdLoaded() {
        return interstitialAd != null;
    }
    
    /**
     * A null AdView is ignored.
     */
    public void loadBannerAd(AdView adView) {
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            logAdEvent("Banner ad load requested");
        }
    }
    
    public void trackActivityVisit() {
        activityVisitCount++;
        // The counter resets before the show attempt, so if no ad is loaded on the fifth visit,
        // the next attempt comes only after five more visits.
        if (activityVisitCount >= SHOW_AD_AFTER_VISITS) {
            activityVisitCount = 0;
            showInterstitialAd();
        }
    }
    
    public void reset() {
        activityVisitCount = 0;
    }
    
    /**
     * Runs the same checks as showInterstitialAd without touching the visit counter, and stamps
     * lastAdShown immediately; the display callback stamps it again.
     */
    public void showInitialAd() {
        // Get the current activity
        Activity currentActivity = null;
        ForensicScienceApp app = ForensicScienceApp.getInstance();
        if (app != null) {
            currentActivity = app.getCurrentActivity();
        }
        
        if (interstitialAd != null && currentActivity != null && !currentActivity.isFinishing()) {
            String activityName = currentActivity.getClass().getSimpleName();
            logAdEvent("Showing initial interstitial ad in: " + activityName);
            interstitialAd.show(currentActivity);
            lastAdShown = System.currentTimeMillis();
        } else {
            String reason = interstitialAd == null ? "Ad not loaded" : 
                           currentActivity == null ? "No current activity" : "Activity is finishing";
            logAdEvent("Cannot show initial interstitial ad: " + reason);
        }
    }
}
