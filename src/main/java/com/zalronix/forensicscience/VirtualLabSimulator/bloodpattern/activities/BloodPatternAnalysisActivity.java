/*
 * Runs the blood pattern analysis screen. Four buttons route through BloodPatternButtonListener to
 * the handle...Click methods, and dialogs report back through BloodPatternDialogListener to
 * handlePatternSelected and handleMeasurementTaken. Each pattern selection and each measurement
 * counts as a completed step in onAnalysisCompleted, which logs a Firebase event and tries to show
 * an interstitial ad on every second step. The interstitial is first loaded when
 * handleAdsInitialized runs after Mobile Ads initialization. It is kept in mInterstitialAd until
 * shown, and reloaded after it is dismissed, after it fails to show, or when it was not ready.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs.MeasurementDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs.PatternInfoDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs.QuickHelpDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.BloodPattern;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.PatternMeasurement;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.utils.AngleCalculator;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.views.BloodPatternView;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BloodPatternAnalysisActivity extends EasterEggBaseActivity {
    private static final String TAG = "BloodPatternAnalysisActivity";
    /**
     * With a value of 2, the ad attempt fires when analysisCompletionCount reaches 2, 4, 6 and so
     * on.
     */
    private static final int AD_FREQUENCY = 2; // Show interstitial ad every 2 completed analysis steps
    
    private BloodPatternView bloodPatternView;
    private Button btnPatternType, btnMeasure, btnCalculate, btnReset;
    private TextView tvAnalysisInfo;
    private PatternMeasurement currentMeasurement;
    private QuickHelpDialog quickHelpDialog;
    private FirebaseAnalytics mFirebaseAnalytics;
    
    // Ad counter for tracking analysis completions
    private int analysisCompletionCount = 0;
    /**
     * Holds a loaded ad that has not yet been shown; null means none is ready, which is exactly
     * what isInterstitialAdLoaded tests.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pattern_analysis);
        
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        // Track screen view
        Bundle screenViewBundle = AnalyticsHelper.bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME, "Blood Pattern Analysis",
            FirebaseAnalytics.Param.SCREEN_CLASS, "BloodPatternAnalysisActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenViewBundle);
        
        // Set up toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Blood Pattern Analysis");

        // Initialize AdMob before using it
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 16));

        // Initialize views
        initializeViews();
        setupClickListeners();
    }

    /**
     * Starts the first interstitial load. If a step reaches the ad frequency before this runs,
     * showInterstitialAd finds no ad and requests one itself.
     */
    public static void handleAdsInitialized(BloodPatternAnalysisActivity activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in BloodPatternAnalysisActivity");
        // Load interstitial ad after initialization
        activity.loadInterstitialAd();
    }

    private void initializeViews() {
        bloodPatternView = findViewById(R.id.bloodPatternView);
        btnPatternType = findViewById(R.id.btnPatternType);
        btnMeasure = findViewById(R.id.btnMeasure);
        btnCalculate = findViewById(R.id.btnCalculate);
        btnReset = findViewById(R.id.btnReset);
        tvAnalysisInfo = findViewById(R.id.tvAnalysisInfo);
    }

    /**
     * Codes 0 to 3 select pattern type, measure, calculate and reset in
     * BloodPatternButtonListener.onClick. Reset is the default branch, so any other code would
     * also reset.
     */
    private void setupClickListeners() {
        btnPatternType.setOnClickListener(new BloodPatternButtonListener(
            this, 0));

        btnMeasure.setOnClickListener(new BloodPatternButtonListener(
            this, 1));

        btnCalculate.setOnClickListener(new BloodPatternButtonListener(
            this, 2));

        btnReset.setOnClickListener(new BloodPatternButtonListener(
            this, 3));
    }

    /**
     * A new dialog is built on each click, wired to forward the chosen pattern to
     * handlePatternSelected.
     */
    public void handlePatternTypeClick(View view) {
        PatternInfoDialog dialog = new PatternInfoDialog(this);
        dialog.setPatternSelectedListener(new BloodPatternDialogListener(this));
        dialog.show();
    }

    public void handlePatternSelected(BloodPattern pattern) {
        bloodPatternView.setPattern(pattern);
        // Forces the view to redraw with the newly set pattern.
        bloodPatternView.invalidate();
        tvAnalysisInfo.setText("Selected Pattern: " + pattern.getDisplayName() + 
            "\nClick Measure to analyze the pattern");
            
        // Track pattern selection as a completed analysis step
        onAnalysisCompleted("pattern_selection", 1.0f);
    }

    public void handleMeasureClick(View view) {
        // Only switches the view into measuring mode; the result is read later through
        // getMeasurement in handleCalculateClick.
        bloodPatternView.setMeasurementMode(true);
        tvAnalysisInfo.setText("Tap and drag to measure the blood pattern");
    }

    public void handleMeasurementTaken(PatternMeasurement measurement) {
        // The angle and both sizes are formatted to one decimal, so a width of 4.26 shows as 4.3
        // mm. String.format uses the device locale, so the decimal separator may be a comma. The
        // angle, not a size, is what gets passed on as this step's value.
        float angle = AngleCalculator.calculateAngle(measurement.getWidth(), measurement.getLength());
        tvAnalysisInfo.setText(String.format("Angle of Impact: %.1f\u00b0\n" +
            "Width: %.1f mm\n" +
            "Length: %.1f mm",
            angle, measurement.getWidth(), measurement.getLength()));
            
        // Track angle calculation as a completed analysis step
        onAnalysisCompleted("angle_calculation", angle);
    }

    public void handleCalculateClick(View view) {
        // The dialog opens only once the view holds a measurement. Without one, the info text asks
        // for measurements and no step is counted.
        if (bloodPatternView.getMeasurement() != null) {
            // The listener given here forwards a measurement taken in the dialog to
            // handleMeasurementTaken, which then counts a step.
            MeasurementDialog dialog = new MeasurementDialog(this, new BloodPatternDialogListener(this));
            dialog.show();
        } else {
            tvAnalysisInfo.setText("Please take measurements first");
        }
    }

    public void handleResetClick(View view) {
        // Clears the view but leaves analysisCompletionCount untouched.
        bloodPatternView.reset();
        tvAnalysisInfo.setText("Select a tool to begin blood pattern analysis");
    }

    /**
     * Called when a complete analysis step is finished
     * @param analysisType Type of analysis completed (measurement, calculation, pattern selection, etc.)
     * @param value The result value of the analysis (angle, measurement, etc.)
     */
    private void onAnalysisCompleted(String analysisType, float value) {
        try {
            Log.d(TAG, "=== BLOOD PATTERN ANALYSIS COMPLETED ===");
            Log.d(TAG, "Analysis Type: " + analysisType);
            Log.d(TAG, "Value: " + value);
            // Prints the count plus one because the increment happens only after the Firebase
            // event. The logged and sent numbers therefore equal the value the counter holds after
            // this step.
            Log.d(TAG, "Completion Count: " + (analysisCompletionCount + 1));
            
            // Track analysis completion with Firebase
            Bundle analysisBundle = new Bundle();
            analysisBundle.putString("analysis_type", analysisType);
            analysisBundle.putFloat("analysis_value", value);
            analysisBundle.putInt("completion_count", analysisCompletionCount + 1);
            mFirebaseAnalytics.logEvent("blood_pattern_analysis_completed", analysisBundle);
            
            // If anything above throws, the catch skips this increment, so a failed event does not
            // move the count toward the next ad.
            analysisCompletionCount++;
            
            // Show interstitial ad after every AD_FREQUENCY completions
            if (analysisCompletionCount % AD_FREQUENCY == 0) {
                Log.d(TAG, "\ud83c\udfaf AD FREQUENCY REACHED! Triggering interstitial ad...");
                showInterstitialAd(analysisType, value);
            } else {
                Log.d(TAG, "\u23f3 Ad frequency not reached yet. Need " + 
                    (AD_FREQUENCY - (analysisCompletionCount % AD_FREQUENCY)) + " more completions.");
            }
            Log.d(TAG, "=== END BLOOD PATTERN ANALYSIS COMPLETION ===");
        } catch (Exception e) {
            Log.e(TAG, "Error handling analysis completion", e);
        }
    }
    
    /**
     * Shows an interstitial ad if one is loaded, otherwise requests a new one
     */
    private void showInterstitialAd(String analysisType, float value) {
        try {
            Log.d(TAG, "=== ATTEMPTING TO SHOW INTERSTITIAL AD ===");
            Log.d(TAG, "Analysis Type: " + analysisType);
            Log.d(TAG, "Value: " + value);
            Log.d(TAG, "Completion count: " + analysisCompletionCount);
            
            // Log trigger event with Firebase
            Bundle triggerBundle = new Bundle();
            triggerBundle.putString("trigger_source", "blood_pattern_analysis_completion");
            triggerBundle.putString("analysis_type", analysisType);
            triggerBundle.putFloat("analysis_value", value);
            triggerBundle.putInt("completion_count", analysisCompletionCount);
            // The trigger event is logged whether or not an ad is ready; ad_displayed is logged
            // only in the branch that shows one.
            mFirebaseAnalytics.logEvent("interstitial_ad_triggered", triggerBundle);
            
            // Check if interstitial ad is loaded
            if (isInterstitialAdLoaded()) {
                Log.d(TAG, "\u2705 SHOWING INTERSTITIAL AD after " + analysisCompletionCount + " blood pattern analysis completions");
                
                // Set up the ad callback
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed
                        Log.d(TAG, "The ad was dismissed.");
                        // Reload ad after dismissal
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show
                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                        // Reload ad after failure
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown
                        // Interstitial ad is now invalid
                        Log.d(TAG, "The ad was shown.");
                        // Clears the reference once the ad is shown so the same ad is not shown
                        // twice; a fresh one is loaded only after dismissal.
                        mInterstitialAd = null;
                    }
                });
                
                // Show the ad
                mInterstitialAd.show(this);
                
                // Log that ad was displayed with Firebase
                Bundle adBundle = new Bundle();
                adBundle.putString("ad_type", "interstitial");
                adBundle.putString("placement", "blood_pattern_analysis_completion");
                // Logged right after show() is called, not when the ad actually appears, so it
                // also counts shows that later fail.
                mFirebaseAnalytics.logEvent("ad_displayed", adBundle);
            } else {
                Log.w(TAG, "\u274c INTERSTITIAL AD NOT READY - will show on next opportunity");
                // Try to load the ad again
                loadInterstitialAd();
            }
            Log.d(TAG, "=== END INTERSTITIAL AD ATTEMPT ===");
        } catch (Exception e) {
            Log.e(TAG, "\u274c ERROR showing interstitial ad", e);
        }
    }

    /**
     * Checks if an interstitial ad is loaded and ready to be shown
     */
    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null;
    }

    /**
     * Loads an interstitial ad
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: mInterstitialAd is set in the callback, not when this call
        // returns, so isInterstitialAdLoaded stays false until onAdLoaded runs.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    Log.d(TAG, "\u2705 Interstitial ad loaded successfully in BloodPatternAnalysisActivity");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    AnalyticsHelper.logAdError(loadAdError, new StringBuilder("\u274c Interstitial ad failed to load: "), TAG);
                    // A failed load leaves no ad ready; the next step that reaches the frequency
                    // will request another.
                    mInterstitialAd = null;
                }
            });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        if (id == android.R.id.home) {
            // Makes the up arrow behave like the back button, and consumes the event.
            onBackPressed();
            return true;
        } else if (id == R.id.action_help) {
            // The help dialog is created once, on first use, and reused for later taps.
            if (quickHelpDialog == null) {
                quickHelpDialog = new QuickHelpDialog(this);
            }
            quickHelpDialog.show();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_blood_pattern, menu);
        // Returning true makes the inflated menu, including the help item, visible.
        return true;
    }

    @Override
    public void onResume() {
        // Counts a visit on each resume, including the first one after onCreate.
        super.onResume();
        // Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }
}
