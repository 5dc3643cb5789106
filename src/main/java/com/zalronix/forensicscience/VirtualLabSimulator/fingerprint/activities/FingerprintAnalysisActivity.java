/*
 * Runs a fingerprint lab screen: buttons open dialogs that pick a sample, a minutiae type or a
 * print to compare, and each choice is passed to the FingerprintAnalysisView, with status shown in
 * one text line. Pattern selections and comparisons both go through onAnalysisCompleted, which
 * logs a Firebase event and bumps a counter; every second completion calls showInterstitialAd. The
 * interstitial is loaded asynchronously into mInterstitialAd once the ads SDK reports
 * initialization, and it is reloaded after each dismissal or show failure, so the show path and
 * the load callbacks share that one field. The view, text and button fields are filled by
 * initializeComponents in onCreate before any listener touches them.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.dialogs.ComparisonDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.dialogs.EducationalDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.dialogs.QuickHelpDialog;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.FingerprintSample;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.MinutiaePoint;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.EducationalContentManager;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.PatternClassifier;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.TutorialManager;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.views.FingerprintAnalysisView;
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

public class FingerprintAnalysisActivity extends EasterEggBaseActivity {
    private static final String TAG = "FingerprintAnalysisActivity";

    /**
     * With a value of 2 the ad path runs on completions 2, 4, 6 and so on; it must be positive
     * because it is used as a modulus.
     */
    private static final int AD_FREQUENCY = 2; // Show ad every 2 analysis completions
    /**
     * Counts completions for the life of this activity instance and is never reset, so an ad that
     * was not ready at completion 2 is next attempted at completion 4.
     */
    private int analysisCompletionCount = 0;

    // Firebase Analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Holds the loaded ad or null; load callbacks write it and a successful show clears it, so it
     * is non-null only while a loaded, unshown ad is waiting.
     */
    public InterstitialAd mInterstitialAd;
    private FingerprintAnalysisView fingerprintView;
    private TextView tvAnalysisInfo;
    private Button btnPatternType, btnMinutiae, btnCompare, btnReset, btnHelp;

    /**
     * Created lazily on the first comparison and then reused, so the listener passed when it was
     * built stays bound for the rest of the activity.
     */
    private ComparisonDialog comparisonDialog;

    private TutorialManager tutorialManager;
    private QuickHelpDialog quickHelpDialog;

    private ImageButton btnQuickHelp;
    private EducationalDialog educationalDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_analysis);

        // 📊 Firebase Analytics Integration
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Builds a screen_view event with fixed name and class labels for this screen.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Fingerprint Analysis");
        bundle.putString("screen_class", "FingerprintAnalysisActivity");
        mFirebaseAnalytics.logEvent("screen_view", bundle);

        // Setup action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getSupportActionBar returns null when the theme has no action bar, so these calls
        // require a theme that provides one.
        getSupportActionBar().setTitle("Fingerprint Analysis");

        // Initialize ads, then load the first interstitial
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 17));

        // Initialize components
        initializeComponents();
        // Each setup call below replaces any click listener an earlier one put on the same button,
        // so the last one wins. Effective handlers: pattern button opens showPatternTypeDialog
        // (setupPatternAnalysis), minutiae opens showMinutiaeTypeDialog, reset clears marks and
        // turns minutiae and comparison modes off (setupMinutiaeControls), compare opens
        // showComparisonDialog, and help opens showEducationalDialog. Reordering these calls
        // changes what the buttons do.
        setupClickListeners();
        setupSampleSelector();
        setupPatternAnalysis();
        setupMinutiaeControls();
        setupComparisonControls();
        setupEducationalFeatures();

        // Initialize tutorial manager
        tutorialManager = new TutorialManager(this);

        // Show tutorial if needed
        if (tutorialManager.shouldShowTutorial()) {
            tutorialManager.showTutorial();
        }
    }

    /**
     * Static, so it acts only on the activity passed in; it starts the first interstitial load
     * once the SDK reports that initialization finished.
     */
    public static void onAdSdkInitialized(FingerprintAnalysisActivity activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in FingerprintAnalysisActivity");
        activity.loadInterstitialAd();
    }

    private void initializeComponents() {
        // These lookups depend on setContentView having run first, which onCreate guarantees; a
        // missing id would leave the field null and fail later when a listener is attached to it.
        fingerprintView = findViewById(R.id.fingerprintView);
        tvAnalysisInfo = findViewById(R.id.tvAnalysisInfo);
        btnPatternType = findViewById(R.id.btnPatternType);
        btnMinutiae = findViewById(R.id.btnMinutiae);
        btnCompare = findViewById(R.id.btnCompare);
        btnReset = findViewById(R.id.btnReset);
        btnHelp = findViewById(R.id.btnHelp);

        // Ensure initial pattern is properly loaded
        try {
            // Load Plain Arch as the initial pattern
            fingerprintView.setFingerprintSample(FingerprintSample.PLAIN_ARCH);
            // Reached only if setFingerprintSample returned normally; any exception skips this,
            // and the catch shows an error message instead, letting onCreate continue with the
            // remaining setup.
            tvAnalysisInfo.setText("Loaded: Plain Arch");
        } catch (Exception e) {
            Log.e("FingerprintAnalysis", "Error loading default pattern", e);
            tvAnalysisInfo.setText("Error loading fingerprint pattern");
        }
    }

    // 📊 Handle analysis completion
    private void onAnalysisCompleted(String analysisType, float score) {
        // Everything is wrapped so that an analytics or ad failure is logged rather than thrown
        // back into the dialog click handler that called this.
        try {
            Log.d(TAG, "=== ANALYSIS COMPLETED ===");
            Log.d(TAG, "Analysis Type: " + analysisType);
            Log.d(TAG, "Score: " + score);
            Log.d(TAG, "Completion Count: " + (analysisCompletionCount + 1));

            // 📊 Track analysis completion in Firebase
            Bundle bundle = new Bundle();
            bundle.putString("analysis_type", analysisType);
            bundle.putFloat("analysis_score", score);
            // Uses the count this completion will have after the increment below, so for the first
            // completion both the log and the event report 1.
            bundle.putInt("completion_count", analysisCompletionCount + 1);
            mFirebaseAnalytics.logEvent("fingerprint_analysis_completed", bundle);

            // Increment analysis completion count
            analysisCompletionCount++;
            // Example: the third completion gives 3 % 2 = 1, so no ad is tried and the log says 1
            // more is needed; the fourth gives 0 and calls showInterstitialAd.
            if (analysisCompletionCount % AD_FREQUENCY == 0) {
                Log.d(TAG, "🎯 AD FREQUENCY REACHED! Triggering interstitial ad...");
                showInterstitialAd(analysisType, score);
            } else {
                Log.d(TAG, "⏳ Ad frequency not reached yet. Need " + (AD_FREQUENCY - (analysisCompletionCount % AD_FREQUENCY)) + " more completions.");
            }

            Log.d(TAG, "=== END ANALYSIS COMPLETION ===");

        } catch (Exception e) {
            Log.e(TAG, "Error handling analysis completion", e);
        }
    }

    private void setupClickListeners() {
        btnPatternType.setOnClickListener(v -> showPatternTypeDialog());

        btnMinutiae.setOnClickListener(v -> showMinutiaeTypeDialog());

        btnCompare.setOnClickListener(v -> {
            // Only one dialog instance is ever made; if showComparisonDialog built it first, that
            // method's listener is the one used.
            if (comparisonDialog == null) {
                comparisonDialog = new ComparisonDialog(this,
                        new ComparisonDialog.ComparisonListener() {
                            @Override
                            public void onOverlayAlphaChanged(float alpha) {
                                fingerprintView.setComparisonMode(true);
                            }

                            @Override
                            public void onCompareClicked() {
                                float matchScore = fingerprintView.compareCurrentPrints();
                                comparisonDialog.updateMatchScore(matchScore);
                                // matchScore is a fraction, so 0.873 is shown as "Match Score:
                                // 87.3%".
                                tvAnalysisInfo.setText(String.format("Match Score: %.1f%%", matchScore * 100));

                                // 🎯 Count the completed comparison; may trigger an ad
                                onAnalysisCompleted("fingerprint_comparison", matchScore);
                            }
                        });
            }
            comparisonDialog.show();
        });

        btnReset.setOnClickListener(v -> {
            // Clears the marks before leaving minutiae mode and also drops comparison mode; the
            // loaded sample itself is not changed.
            fingerprintView.clearMinutiae();
            fingerprintView.setMinutiaeMode(false);
            fingerprintView.setComparisonMode(false);
            tvAnalysisInfo.setText("Analysis cleared");
        });

        btnHelp.setOnClickListener(v -> {
            if (educationalDialog == null) {
                educationalDialog = new EducationalDialog(this);
            }
            educationalDialog.show();
        });
    }

    private void setupComparisonControls() {
        // Replaces the compare handler from setupClickListeners with one that first asks which
        // sample to overlay.
        btnCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showComparisonDialog();
            }
        });
    }

    private void setupEducationalFeatures() {
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEducationalDialog();
            }
        });
    }

    private void setupMinutiaeControls() {
        btnMinutiae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMinutiaeTypeDialog();
            }
        });

        // Differs from the reset handler in setupClickListeners only in the status text it shows.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerprintView.clearMinutiae();
                fingerprintView.setMinutiaeMode(false);
                fingerprintView.setComparisonMode(false);
                tvAnalysisInfo.setText("Minutiae marks cleared");
            }
        });
    }

    private void setupPatternAnalysis() {
        btnPatternType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPatternTypeDialog();
            }
        });
    }

    private void setupSampleSelector() {
        // The popup is anchored to the pattern button and lists every sample by display name in
        // enum order.
        PopupMenu sampleSelector = new PopupMenu(this, findViewById(R.id.btnPatternType));
        for (FingerprintSample sample : FingerprintSample.values()) {
            sampleSelector.getMenu().add(sample.getDisplayName());
        }

        sampleSelector.setOnMenuItemClickListener(item -> {
            for (FingerprintSample sample : FingerprintSample.values()) {
                // Menu items carry only titles, so the chosen sample is found by comparing the
                // title with each display name; two samples sharing a display name would resolve
                // to the first, and no match returns false to leave the event unhandled.
                if (item.getTitle().equals(sample.getDisplayName())) {
                    fingerprintView.setFingerprintSample(sample);
                    tvAnalysisInfo.setText("Analyzing " + sample.getDisplayName());
                    return true;
                }
            }
            return false;
        });

        findViewById(R.id.btnPatternType).setOnClickListener(v -> sampleSelector.show());
    }

    private void showComparisonDialog() {
        // Display names are collected in values() order, so the dialog's item index maps straight
        // back to the same enum constant.
        String[] patterns = new String[FingerprintSample.values().length];
        for (int i = 0; i < FingerprintSample.values().length; i++) {
            patterns[i] = FingerprintSample.values()[i].getDisplayName();
        }

        new AlertDialog.Builder(this)
                .setTitle("Select Pattern to Compare")
                .setItems(patterns, (dialog, which) -> {
                    FingerprintSample selectedSample = FingerprintSample.values()[which];
                    // On each selection the secondary print is decoded into a new bitmap from the
                    // sample's resource, before comparison mode is turned on.
                    fingerprintView.setSecondaryFingerprint(
                            BitmapFactory.decodeResource(getResources(), selectedSample.getResourceId()));
                    fingerprintView.setComparisonMode(true);

                    // The dialog, and with it this listener, is built only on the first selection;
                    // later selections reuse it while the view already holds the newly chosen
                    // secondary print.
                    if (comparisonDialog == null) {
                        comparisonDialog = new ComparisonDialog(this,
                                new ComparisonDialog.ComparisonListener() {
                                    @Override
                                    public void onOverlayAlphaChanged(float alpha) {
                                        // Slider changes pass straight to the view's overlay
                                        // transparency.
                                        fingerprintView.setOverlayAlpha(alpha);
                                    }

                                    @Override
                                    public void onCompareClicked() {
                                        float matchScore = fingerprintView.compareCurrentPrints();
                                        String matchText = String.format("Match Score: %.1f%%", matchScore * 100);
                                        tvAnalysisInfo.setText(matchText);
                                        comparisonDialog.updateMatchScore(matchScore);

                                        // 🎯 Count the completed comparison; may trigger an ad
                                        onAnalysisCompleted("detailed_comparison", matchScore);
                                    }
                                });
                    }
                    comparisonDialog.show();
                })
                .show();
    }

    private void showEducationalDialog() {
        // Created once and reused on later taps.
        if (educationalDialog == null) {
            educationalDialog = new EducationalDialog(this);
        }
        // Show current pattern information
        FingerprintSample currentPattern = fingerprintView.getCurrentPattern();
        // When the view reports no current pattern, setPattern is skipped and the dialog keeps
        // whatever pattern it was given last, if any.
        if (currentPattern != null) {
            educationalDialog.setPattern(currentPattern);
        }
        educationalDialog.show();
    }

    // 📊 Shows the interstitial ad if one is loaded, otherwise requests a new one
    private void showInterstitialAd(String analysisType, float score) {
        try {
            Log.d(TAG, "=== ATTEMPTING TO SHOW INTERSTITIAL AD ===");
            Log.d(TAG, "Analysis Type: " + analysisType);
            Log.d(TAG, "Score: " + score);
            Log.d(TAG, "Completion count: " + analysisCompletionCount);

            // 📊 Track ad trigger attempt
            Bundle bundle = new Bundle();
            bundle.putString("trigger_source", "analysis_completion");
            bundle.putString("analysis_type", analysisType);
            bundle.putFloat("analysis_score", score);
            bundle.putInt("completion_count", analysisCompletionCount);
            mFirebaseAnalytics.logEvent("interstitial_ad_triggered", bundle);

            // Show ad if loaded
            if (isInterstitialAdLoaded()) {
                Log.d(TAG, "✅ SHOWING INTERSTITIAL AD after " + analysisCompletionCount + " analysis completions");

                // The callback is attached before show, so a dismissal or a show failure both
                // start loading the next ad, while a successful show empties the field at once so
                // this ad cannot be shown a second time.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "The ad was dismissed.");
                        loadInterstitialAd(); // Preload next ad
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                        loadInterstitialAd(); // Retry loading
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "The ad was shown.");
                        mInterstitialAd = null; // Clear ad after showing
                    }
                });

                mInterstitialAd.show(FingerprintAnalysisActivity.this);

                // 📊 Track successful ad display
                Bundle adBundle = new Bundle();
                adBundle.putString("ad_type", "interstitial");
                adBundle.putString("placement", "analysis_completion");
                // Logged right after show() is called, not from onAdShowedFullScreenContent, so it
                // also counts attempts that later report a show failure.
                mFirebaseAnalytics.logEvent("ad_displayed", adBundle);

            } else {
                Log.w(TAG, "❌ INTERSTITIAL AD NOT READY - will show on next opportunity");
                // A not-ready ad is not queued: this completion passes without an ad, and the next
                // attempt comes at the next multiple of AD_FREQUENCY.
                loadInterstitialAd(); // Retry loading
            }

            Log.d(TAG, "=== END INTERSTITIAL AD ATTEMPT ===");

        } catch (Exception e) {
            Log.e(TAG, "❌ ERROR showing interstitial ad", e);
        }
    }

    private void showMinutiaeTypeDialog() {
        // Item order must match the declaration order of MinutiaePoint.MinutiaeType, because the
        // chosen index is used directly on values(); the enum needs at least these six constants.
        String[] types = {"Ridge Ending", "Bifurcation", "Dot", "Island", "Enclosure", "Spur"};

        new AlertDialog.Builder(this)
                .setTitle("Select Minutiae Type")
                .setItems(types, (dialog, which) -> {
                    MinutiaePoint.MinutiaeType type = MinutiaePoint.MinutiaeType.values()[which];
                    // Minutiae mode is switched on before the type is set, and the status text
                    // reuses the label at the same index.
                    fingerprintView.setMinutiaeMode(true);
                    fingerprintView.setMinutiaeType(type);
                    tvAnalysisInfo.setText("Marking: " + types[which] + "\nTap on fingerprint to mark");
                })
                .show();
    }

    private void showPatternClassificationResult() {
        // A null result leaves the status text unchanged; otherwise confidence is a fraction, so
        // 0.92 is shown as "Confidence: 92.0%".
        PatternClassifier.PatternResult result = fingerprintView.getClassificationResult();
        if (result != null) {
            String message = String.format("Pattern Classification: %s\nConfidence: %.1f%%",
                    result.getPatternType().toString(),
                    result.getConfidence() * 100);
            tvAnalysisInfo.setText(message);
        }
    }

    private void showPatternInfo(String patternType) {
        // When getPatternInfo returns null the status text stays as it was; otherwise the name,
        // description, characteristics and frequency are joined with blank lines between them.
        EducationalContentManager.PatternInfo info = EducationalContentManager.getPatternInfo(patternType);
        if (info != null) {
            String infoText = info.name + "\n\n" +
                    info.description + "\n\n" +
                    "Characteristics:\n" + info.characteristics + "\n\n" +
                    "Frequency: " + info.frequency;
            tvAnalysisInfo.setText(infoText);
        }
    }

    private void showPatternTypeDialog() {
        // Filled with a manual index in values() order, so the index passed to the click handler
        // selects the matching enum constant.
        String[] patterns = new String[FingerprintSample.values().length];
        int i = 0;
        for (FingerprintSample sample : FingerprintSample.values()) {
            patterns[i++] = sample.getDisplayName();
        }

        new AlertDialog.Builder(this)
                .setTitle("Select Pattern Type")
                .setItems(patterns, (dialog, which) -> {
                    FingerprintSample selected = FingerprintSample.values()[which];
                    fingerprintView.setFingerprintSample(selected);
                    tvAnalysisInfo.setText("Selected: " + selected.getDisplayName());

                    // 🎯 Count the completed pattern analysis; may trigger an ad
                    onAnalysisCompleted("pattern_analysis", 1.0f); // Perfect score for pattern selection
                })
                .show();
    }

    /**
     * True only between a successful load and the moment the ad is shown; a failed load sets the
     * field back to null.
     */
    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null;
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: this returns at once and mInterstitialAd is set later in the
        // callback, so a trigger that arrives right after this call still finds no ad ready.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "✅ Interstitial ad loaded successfully in FingerprintAnalysisActivity");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "❌ Interstitial ad failed to load: " + loadAdError.getMessage());
                        // A failed load is not retried here; the next load starts when
                        // showInterstitialAd finds no ad, or after a later dismissal or show
                        // failure.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling; the action bar's up arrow is routed here by
        // onOptionsItemSelected.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_fingerprint, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handle the home button (back arrow) in the action bar
        if (id == android.R.id.home) {
            // The up arrow is handled the same way as the back button, by calling onBackPressed.
            onBackPressed();
            return true;
        }

        // Handle the help menu item
        if (id == R.id.action_help) {
            // Created on first use and reused for later taps on the help item.
            if (quickHelpDialog == null) {
                quickHelpDialog = new QuickHelpDialog(this);
            }
            quickHelpDialog.show();
            return true;
        }

        // Items not handled above fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // ✅ Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }
}
