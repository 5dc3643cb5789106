/*
 * Builds a scrollable study screen of eight fingerprint pattern cards. Each card expands on tap
 * into an analysis panel: an image that blinks between an enhanced plain picture and a highlighted
 * one, a formatted description, and a button that marks the pattern completed. Parallel arrays
 * sized by totalPatterns hold both the pattern data and the per-card state (learned, expanded,
 * cache, animation), so one index means the same pattern everywhere. onCreate binds the views,
 * starts the ads SDK, builds the cards and shows the score. Every third expanding tap tries to
 * show an interstitial ad, and reset clears learned state and rebuilds all cards.
 */
package com.zalronix.forensicscience;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.ImageEnhancer;
import com.zalronix.forensicscience.ads.AdConstants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FingerprintPatternActivity extends AppCompatActivity {

    // UI Components
    private ScrollView scrollView;
    /**
     * Holds the cards in index order; createPatternCards appends to it and recreatePatternCards
     * empties it first.
     */
    private LinearLayout patternsContainer;
    private TextView tvScore;
    private Button btnReset;

    // AdMob Components
    private AdView mAdView;
    /**
     * Null until a load succeeds, and set back to null when loading fails, when the ad is
     * dismissed, or when it fails to show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Divisor for patternClickCount in toggleCardExpansion: expansions number 3, 6, 9 and so on
     * try to show an ad.
     */
    private static final int INTERSTITIAL_AD_FREQUENCY = 3;
    private static final String TAG = "FingerprintPatternAd";
    /**
     * Counts only taps that expand a card; resetProgress does not clear it, so the ad rhythm
     * carries over a reset.
     */
    private int patternClickCount = 0;

    // Track learning progress
    private int learnedPatterns = 0;
    /**
     * Sizes every per-card array; the data arrays below each hold exactly eight entries in the
     * same order, so an index picks the same pattern in all of them.
     */
    private final int totalPatterns = 8;
    /**
     * Only the mark-as-completed button sets an entry, and only from false to true, so
     * learnedPatterns always equals the number of true entries until resetProgress clears both.
     */
    private boolean[] patternLearned = new boolean[totalPatterns];

    // Track expansion state
    private boolean[] patternExpanded = new boolean[totalPatterns];
    /**
     * Both arrays are filled by createPatternCard and overwritten with the new views when the
     * cards are rebuilt.
     */
    private LinearLayout[] analysisContainers = new LinearLayout[totalPatterns];
    private CardView[] cardViews = new CardView[totalPatterns];

    // Performance: Cache for enhanced images
    private Bitmap[] enhancedImageCache = new Bitmap[totalPatterns];
    private boolean[] imagesCached = new boolean[totalPatterns];

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * UI thread, so each blink step runs where it may touch views.
     */
    private Handler animationHandler  = new Handler();
    /**
     * One repeating blink runnable per card; clearing isAnimating makes an already queued run
     * return without drawing or rescheduling.
     */
    private Runnable[] animationRunnables = new Runnable[totalPatterns];
    private boolean[] isAnimating = new boolean[totalPatterns];

    /**
     * True while the highlighted frame is on screen; the blink loop flips it and the async
     * enhancement reads it.
     */
    private boolean[] showingHighlighted = new boolean[totalPatterns];

    // Fingerprint pattern data
    private final String[] patternNames = {
            "Ulnar Loop",
            "Radial Loop",
            "Plain Whorl",
            "Central Pocket Loop",
            "Double Loop Whorl",
            "Accidental Whorl",
            "Plain Arch",
            "Tented Arch"
    };

    /**
     * Plain images in the order of patternNames; patternImagesHighlighted below holds the matching
     * highlighted frame at the same index.
     */
    private final int[] patternImages = {
            R.drawable.left_slant_loop,           // Ulnar Loop
            R.drawable.right_slant_loop,          // Radial Loop
            R.drawable.plain_whorl,               // Plain Whorl
            R.drawable.central_pocket_loop_whorl, // Central Pocket Loop
            R.drawable.double_loop,               // Double Loop Whorl
            R.drawable.accidental_whorl,          // Accidental Whorl
            R.drawable.plain_arch,                // Plain Arch
            R.drawable.tented_arch                // Tented Arch
    };

    private final int[] patternImagesHighlighted = {
            R.drawable.left_slant_loop_highlighted,           // Ulnar Loop
            R.drawable.right_slant_loop_highlighted,          // Radial Loop
            R.drawable.plain_whorl_highlighted,               // Plain Whorl
            R.drawable.central_pocket_loop_whorl_highlighted, // Central Pocket Loop
            R.drawable.double_loop_highlighted,               // Double Loop Whorl
            R.drawable.accidental_whorl_highlighted,          // Accidental Whorl
            R.drawable.plain_arch_highlighted,                // Plain Arch
            R.drawable.tented_arch_highlighted                // Tented Arch
    };

    /**
     * The description, frequency and characteristics texts are joined per index into the analysis
     * panel by loadAnalysisContent.
     */
    private final String[] patternDescriptions = {
            "Most common pattern (60-65%). Ridges enter from one side, curve around, and exit on the same side. One delta present.",
            "Less common loop (5%). Ridges enter from thumb side, curve toward little finger. One delta present.",
            "Circular ridge pattern (25-30%). Ridges form complete circuits. Two deltas present, opposite each other.",
            "Whorl subtype (2-4%). Two deltas with ridges forming a pocket or loop in the center area.",
            "Whorl subtype (1-2%). Two deltas with two distinct loop patterns side by side.",
            "Complex whorl pattern (<1%). Combination of two or more basic patterns. Multiple deltas and cores.",
            "Simplest pattern (3-5%). Ridges flow from one side to other in arch shape. No deltas present.",
            "Arch variant (1%). Similar to plain arch but with sharp upward thrust or angle. No deltas."
    };

    private final String[] patternFrequencies = {
            "60-65% of population",
            "5% of population",
            "25-30% of population",
            "2-4% of population",
            "1-2% of population",
            "<1% of population",
            "3-5% of population",
            "1% of population"
    };

    private final String[] patternCharacteristics = {
            "• One delta point\n• Ridge flow: Enter-curve-exit same side\n• Core: Center of loop\n• Most common in forensics",
            "• One delta point\n• Ridge flow: Thumb to little finger\n• Core: Center of loop\n• Less common loop variant",
            "• Two delta points\n• Circular ridge flow\n• Core: Center of circles\n• Clear spiral pattern",
            "• Two delta points\n• Central pocket formation\n• Core: Inside pocket\n• Whorl subtype",
            "• Two delta points\n• Two separate loop formations\n• Multiple cores\n• Complex identification",
            "• Two or more deltas\n• Mixed pattern types\n• Complex core structure\n• Rare and unique",
            "• No delta points\n• Simple ridge flow\n• No core point\n• Easiest to identify",
            "• No delta points\n• Sharp upward thrust\n• Ridge tent formation\n• Arch variant"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_3d_fingerprint);



        // Set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Fingerprint Pattern Classification");
        }
        // Views come first because createPatternCard adds to patternsContainer and updateScore
        // writes to tvScore; either would throw on a null field if called earlier.
        initializeViews();
        initializeAds();
        createPatternCards();
        updateScore();
    }

    private void initializeAds() {
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new AdInitActivityRouter(this, 2));
    }

    /**
     * Static entry point that takes the activity explicitly; it logs the status, then requests the
     * banner and the first interstitial on that activity.
     */
    public static void onAdsInitialized(FingerprintPatternActivity activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized successfully");
        Log.d(TAG, "Initialization status: " + initializationStatus.toString());
        // Load banner ad after initialization
        activity.loadBannerAd();
        // Load interstitial ad after initialization
        activity.loadInterstitialAd();
    }

    private void loadBannerAd() {
        try {
            // mAdView is assigned only here, which is why the lifecycle methods check it for null
            // before use.
            mAdView = findViewById(R.id.adView);
            if (mAdView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                Log.d(TAG, "Banner ad loaded successfully");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error loading banner ad: " + e.getMessage());
        }
    }

    /**
     * Each call sends a fresh request; the result arrives later through the callback, which stores
     * the ad in mInterstitialAd or clears it.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = AdConstants.getInterstitialAdUnitId();

        Log.d(TAG, "Loading interstitial ad with unit ID: " + adUnitId);

        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "Failed to load interstitial ad: " + loadAdError.toString());
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "Interstitial ad loaded successfully");

                // Set up full screen content callback
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Interstitial ad dismissed");
                        // Load a new ad for the next opportunity
                        mInterstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.e(TAG, "Interstitial ad failed to show: " + adError.getMessage());
                        // No reload here; the next showInterstitialAd call finds the field null
                        // and requests a new ad then.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Interstitial ad showed full screen content");
                    }
                });
            }
        });
    }

    /**
     * Shows only when an ad is loaded and the click threshold is met; in every other case it
     * requests another load so a later third tap has an ad ready.
     */
    private void showInterstitialAd() {
        Log.d(TAG, "showInterstitialAd() called");
        Log.d(TAG, "Interstitial ad loaded: " + (mInterstitialAd != null));
        Log.d(TAG, "Is appropriate to show: " + isAdAppropriateToShow());

        if (mInterstitialAd != null && isAdAppropriateToShow()) {
            Log.d(TAG, "Showing interstitial ad now!");
            mInterstitialAd.show(FingerprintPatternActivity.this);
        } else {
            if (mInterstitialAd == null) {
                Log.w(TAG, "Interstitial ad is null - not loaded yet");
            }
            if (!isAdAppropriateToShow()) {
                Log.w(TAG, "Not appropriate to show ad yet");
            }
            // Load ad for next time
            loadInterstitialAd();
        }
    }

    /**
     * At the call in toggleCardExpansion the count is already a positive multiple of 3 (3, 6,
     * ...), so the check passes there; it returns false only while fewer than 3 expanding taps
     * have been counted.
     */
    private boolean isAdAppropriateToShow() {
        Log.d(TAG, "Checking if ad is appropriate - Clicks: " + patternClickCount + ", Learned: " + learnedPatterns);
        // Only show an ad after at least 3 pattern clicks
        if (patternClickCount < 3) {
            Log.d(TAG, "Not enough pattern clicks yet (" + patternClickCount + " < 3)");
            return false;
        }
        Log.d(TAG, "Ad is appropriate to show");
        return true;
    }

    private void initializeViews() {
        scrollView = findViewById(R.id.scrollView);
        patternsContainer = findViewById(R.id.patternsContainer);
        tvScore = findViewById(R.id.tvScore);
        btnReset = findViewById(R.id.btnReset);

        btnReset.setOnClickListener(new ActivityClickRouter(this, 0));
    }

    /**
     * Static hook that forwards a reset tap to the activity's resetProgress.
     */
    public static void onResetClicked(FingerprintPatternActivity activity, View view) {
        activity.resetProgress();
    }

    private void createPatternCards() {
        // One card per pattern name; the loop index becomes the card index used by all the
        // parallel arrays.
        for (int i = 0; i < patternNames.length; i++) {
            createPatternCard(i);
        }
    }

    /**
     * Builds one card's view tree in code: the card holds a coloured main container with the name,
     * status and frequency header, followed by a hidden analysis panel. The initial texts and
     * colours are read from patternLearned, so cards rebuilt after a reset show the unlearned
     * state. The card and its panel are stored by index for scrolling and collapsing.
     */
    private void createPatternCard(int index) {
        // Create CardView
        CardView cardView = new CardView(this, null);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        cardParams.setMargins(0, 0, 0, 24);
        cardView.setLayoutParams(cardParams);
        cardView.setCardElevation(8);
        cardView.setRadius(16);

        // Store reference to cardView
        cardViews[index] = cardView;

        // Main container
        LinearLayout mainContainer = new LinearLayout(this);
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        mainContainer.setPadding(20, 20, 20, 20);

        // Container for name, status, and frequency - NO IMAGE
        LinearLayout innerContainer = new LinearLayout(this);
        innerContainer.setOrientation(LinearLayout.VERTICAL);

        // Container for pattern name and status
        LinearLayout nameStatusContainer = new LinearLayout(this);
        nameStatusContainer.setOrientation(LinearLayout.HORIZONTAL);
        nameStatusContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        // Pattern name
        TextView tvPatternName = new TextView(this);
        tvPatternName.setText(patternNames[index]);
        tvPatternName.setTextSize(18);
        tvPatternName.setTextColor(Color.BLACK);
        tvPatternName.setTypeface(null, android.graphics.Typeface.BOLD);
        // Zero width with weight 1 gives the name all the leftover width, which pushes the status
        // label to the right edge.
        tvPatternName.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
        ));

        // Status indicator
        TextView tvStatus = new TextView(this);
        tvStatus.setText(patternLearned[index] ? "✅ Learned" : "📚 Learn");
        tvStatus.setTextSize(14);
        tvStatus.setTextColor(Color.parseColor(patternLearned[index] ? "#2e7d32" : "#ff5722"));
        tvStatus.setTypeface(null, android.graphics.Typeface.BOLD);

        // Frequency information
        TextView tvFrequency = new TextView(this);
        tvFrequency.setText("📊 Frequency: " + patternFrequencies[index]);
        tvFrequency.setTextSize(12);
        tvFrequency.setTextColor(Color.parseColor("#666666"));
        tvFrequency.setPadding(0, 8, 0, 0);

        nameStatusContainer.addView(tvPatternName);
        nameStatusContainer.addView(tvStatus);

        // Hidden analysis container for image and text
        LinearLayout analysisContainer = new LinearLayout(this);
        analysisContainer.setOrientation(LinearLayout.VERTICAL);
        // Starts hidden; toggleCardExpansion treats GONE as collapsed and any other visibility as
        // expanded.
        analysisContainer.setVisibility(View.GONE);
        analysisContainer.setPadding(0, 16, 0, 0);
        analysisContainers[index] = analysisContainer;

        // Analysis header
        TextView tvAnalysisHeader = new TextView(this);
        tvAnalysisHeader.setText("📊 Pattern Analysis Results");
        tvAnalysisHeader.setTextSize(18);
        tvAnalysisHeader.setTextColor(Color.parseColor("#e65100"));
        tvAnalysisHeader.setTypeface(null, android.graphics.Typeface.BOLD);
        tvAnalysisHeader.setPadding(0, 0, 0, 12);

        // Image for analysis - INITIALLY HIDDEN
        ImageView ivAnalysisImage = new ImageView(this);
        // The height of 500 is in raw pixels, so it is not scaled by screen density.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                500 // Fixed height: 500px
        );
        imageParams.setMargins(0, 0, 0, 16);
        ivAnalysisImage.setLayoutParams(imageParams);
        ivAnalysisImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivAnalysisImage.setPadding(0, 0, 0, 0);

        // Analysis description
        TextView tvAnalysisDescription = new TextView(this);
        tvAnalysisDescription.setTextSize(14);
        tvAnalysisDescription.setTextColor(Color.parseColor("#333333"));
        tvAnalysisDescription.setLineSpacing(4, 1.0f);

        // Mark as learned button
        Button btnMarkLearned = new Button(this);
        btnMarkLearned.setText(patternLearned[index] ? "✅ Completed" : "📚 Mark as Completed");
        btnMarkLearned.setTextSize(14);
        btnMarkLearned.setTypeface(null, android.graphics.Typeface.BOLD);
        btnMarkLearned.setBackgroundColor(Color.parseColor(patternLearned[index] ? "#4CAF50" : "#2196F3"));
        btnMarkLearned.setTextColor(Color.WHITE);
        btnMarkLearned.setPadding(16, 12, 16, 12);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        buttonParams.setMargins(0, 16, 0, 0);
        btnMarkLearned.setLayoutParams(buttonParams);

        // Add views to containers - NO IMAGE INITIALLY
        analysisContainer.addView(tvAnalysisHeader);
        analysisContainer.addView(ivAnalysisImage);
        analysisContainer.addView(tvAnalysisDescription);
        analysisContainer.addView(btnMarkLearned);

        // Add everything to the card
        innerContainer.addView(nameStatusContainer);
        innerContainer.addView(tvFrequency);
        mainContainer.addView(innerContainer);
        mainContainer.addView(analysisContainer);

        // Set background
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16);
        // Colour bands follow the order of patternNames: indexes 0 and 1 are loops, 2 to 5 whorls,
        // 6 and 7 arches.
        if (index < 2) {
            background.setColor(Color.parseColor("#e3f2fd")); // Light blue for loops
        } else if (index < 6) {
            background.setColor(Color.parseColor("#f3e5f5")); // Light purple for whorls
        } else {
            background.setColor(Color.parseColor("#e8f5e8")); // Light green for arches
        }
        mainContainer.setBackground(background);

        // Add click listener to toggle analysis
        cardView.setOnClickListener(new ToolClickListener(this, analysisContainer, index, ivAnalysisImage, tvAnalysisDescription));

        // Add learn button listener
        btnMarkLearned.setOnClickListener(v -> {
            // This guard turns repeated taps into no-ops, so learnedPatterns can never go above
            // totalPatterns.
            if (!patternLearned[index]) {
                patternLearned[index] = true;
                learnedPatterns++;

                // Update UI
                btnMarkLearned.setText("✅ Completed");
                btnMarkLearned.setBackgroundColor(Color.parseColor("#4CAF50"));
                tvStatus.setText("✅ Learned");
                tvStatus.setTextColor(Color.parseColor("#2e7d32"));

                updateScore();

                // Add completion animation
                btnMarkLearned.animate()
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .setDuration(100)
                        .withEndAction(new ActivityObjectRunnable(this, btnMarkLearned, 0))
                        .start();
            }
        });

        cardView.addView(mainContainer);
        patternsContainer.addView(cardView);
    }

    /**
     * Restores the button to full size over 100 ms, then runs a further end action with the
     * activity.
     */
    public static void resetButtonScale(FingerprintPatternActivity activity, Button btnMarkLearned) {
        btnMarkLearned.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100)
                .withEndAction(new ContextRunnable(activity, 1))
                .start();
    }

    public static void toggleCardExpansion(FingerprintPatternActivity activity, LinearLayout analysisContainer, int index,
                                           ImageView imageView, TextView descriptionView, View cardView) {
        // Static forwarder to the private toggle, taking the activity explicitly.
        activity.toggleCardExpansion(analysisContainer, index, imageView, descriptionView, cardView);
    }

    /**
     * The current visibility of the panel alone decides between expanding and collapsing;
     * patternExpanded is updated to match but is not read here.
     */
    private void toggleCardExpansion(LinearLayout analysisContainer, int index,
                                     ImageView imageView, TextView descriptionView, View cardView) {
        if (analysisContainer.getVisibility() == View.GONE) {
            // COUNT EVERY PATTERN CARD CLICK FOR INTERSTITIAL ADS
            patternClickCount++;

            Log.d(TAG, "Pattern clicked! Count: " + patternClickCount + ", Learned patterns: " + learnedPatterns);

            // Try to show an ad every 3 clicks
            if (patternClickCount % INTERSTITIAL_AD_FREQUENCY == 0) {
                Log.d(TAG, "Attempting to show interstitial ad (every 3 clicks)");
                showInterstitialAd();
            }

            // Collapse all other cards first
            collapseAllPatterns();

            // Expand this card
            loadAnalysisContent(index, imageView, descriptionView);
            analysisContainer.setVisibility(View.VISIBLE);
            patternExpanded[index] = true;

            // Animate the expansion
            analysisContainer.setAlpha(0f);
            analysisContainer.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .withEndAction(new FingerprintRunnable(this, index, 1))
                    .start();
        } else {
            // Collapse this card
            analysisContainer.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(new FingerprintLayoutRunnable(this, analysisContainer, index, 0))
                    .start();
        }
    }

    /**
     * Hides the panel, marks it collapsed and stops its blink loop, so an image that is no longer
     * visible stops being swapped every 1.5 seconds.
     */
    public static void hideAnalysisPanel(FingerprintPatternActivity activity, LinearLayout analysisContainer, int index) {
        analysisContainer.setVisibility(View.GONE);
        activity.patternExpanded[index] = false;
        activity.stopBlinkingAnimation(index);
    }

    public static void collapseAnalysisPanel(FingerprintPatternActivity activity, LinearLayout container, int index) {
        hideAnalysisPanel(activity, container, index);
    }

    public static void dispatchScrollToCard(FingerprintPatternActivity activity, int cardIndex) {
        // Scroll the expanded card into view
        activity.scrollToCard(cardIndex);
    }

    public static void scrollCardIntoView(FingerprintPatternActivity activity, int cardIndex) {
        activity.scrollCardIntoView(cardIndex);
    }

    private void scrollToCard(int cardIndex) {
        // Both the scroll view and the stored card must exist, because the measurement
        // dereferences them.
        if (scrollView != null && cardViews[cardIndex] != null) {
            // Wait for layout before measuring positions
            scrollView.post(new FingerprintRunnable(this, cardIndex, 0));
        }
    }

    /**
     * Worked example: the card is at window y 900, the scroll view at window y 200 and the current
     * scrollY is 300. The offset is 900 - 200 = 700, so the target is 300 + 700 - 50 = 950, which
     * puts the card top 50 px below the scroll view's top edge.
     */
    private void scrollCardIntoView(int cardIndex) {
        // Get the card view
        View cardView = cardViews[cardIndex];

        // Calculate the card's position relative to the scroll view
        int[] location = new int[2];
        // Both positions are read in window coordinates, so their difference is the card's offset
        // from the visible top of the scroll view, whatever the nesting.
        cardView.getLocationInWindow(location);

        // Get the scroll view location
        int[] scrollLocation = new int[2];
        scrollView.getLocationInWindow(scrollLocation);

        // Calculate the target scroll position to bring the card into view
        // We want the card to appear at a comfortable viewing position
        int cardTopRelativeToScrollView = location[1] - scrollLocation[1];

        // Calculate how much we need to scroll to show the card properly
        // We want the card title to be visible, so we scroll to card position
        int targetScrollY = scrollView.getScrollY() + cardTopRelativeToScrollView - 50; // 50px from top

        // Make sure we don't scroll past the top
        targetScrollY = Math.max(0, targetScrollY);

        // Smooth scroll to the calculated position
        scrollView.smoothScrollTo(0, targetScrollY);
    }

    /**
     * Fades out every panel that is both flagged expanded and visible, over 150 ms; hiding and
     * clearing state are left to each animation's end action.
     */
    private void collapseAllPatterns() {
        for (int i = 0; i < totalPatterns; i++) {
            if (patternExpanded[i] && analysisContainers[i] != null) {
                final int index = i;
                LinearLayout container = analysisContainers[i];
                if (container.getVisibility() == View.VISIBLE) {
                    container.animate()
                            .alpha(0f)
                            .setDuration(150)
                            .withEndAction(new FingerprintLayoutRunnable(this, container, index, 1))
                            .start();
                }
            }
        }
    }

    /**
     * Starts the blinking image, then fills the description with a fixed four-section text for the
     * pattern at this index.
     */
    private void loadAnalysisContent(int index, ImageView imageView, TextView description) {
        // Start blinking animation
        startBlinkingAnimation(index, imageView);

        // Load analysis text
        String analysisText = "🔍 " + patternNames[index] + " Analysis\n\n" +
                "📊 Population Frequency: " + patternFrequencies[index] + "\n\n" +
                "📝 Description:\n" + patternDescriptions[index] + "\n\n" +
                "🔬 Key Characteristics:\n" + patternCharacteristics[index];

        // Make pattern name bold
        android.text.SpannableString spannableString = new android.text.SpannableString(analysisText);
        // indexOf finds the name right after the prefix; "🔍" is two UTF-16 chars plus a space, so
        // nameStart is 3, and for "Plain Arch" nameEnd is 13.
        int nameStart = analysisText.indexOf(patternNames[index]);
        int nameEnd = nameStart + patternNames[index].length();
        spannableString.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                nameStart, nameEnd, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        description.setText(spannableString);
    }

    // Blinking animation helpers
    private boolean hasHighlightedVersion(int index) {
        // Any exception while resolving the drawable, such as the resource not being found, is
        // treated as no highlighted version.
        try {
            // Check if highlighted version exists by trying to get its resource
            getResources().getDrawable(patternImagesHighlighted[index]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Falls back to the original (possibly enhanced) image if setting the highlighted resource
     * throws.
     */
    private void loadHighlightedImage(int index, ImageView imageView) {
        try {
            imageView.setImageResource(patternImagesHighlighted[index]);
        } catch (Exception e) {
            // Fallback to original if highlighted version fails
            loadOriginalImage(index, imageView);
        }
    }

    /**
     * Shows the cached enhanced bitmap when there is one; otherwise it shows the raw resource at
     * once and starts a background enhancement that replaces it when done.
     */
    private void loadOriginalImage(int index, ImageView imageView) {
        try {
            // Check if we have cached enhanced version
            if (imagesCached[index] && enhancedImageCache[index] != null) {
                imageView.setImageBitmap(enhancedImageCache[index]);
            } else {
                // Load fresh and enhance
                imageView.setImageResource(patternImages[index]);
                // Then enhance asynchronously for analysis view
                loadAnalysisImageAsync(index, imageView);
            }
        } catch (Exception e) {
            imageView.setImageResource(patternImages[index]);
        }
    }

    /**
     * Timeline once started: the original frame at 0 s, the highlighted frame at 1.5 s, the
     * original again at 3.0 s, and so on until stopBlinkingAnimation clears isAnimating and
     * removes the queued run. Without a highlighted drawable, only the original frame is shown and
     * nothing is scheduled.
     */
    private void startBlinkingAnimation(int index, ImageView imageView) {
        // Stop any existing animation first
        stopBlinkingAnimation(index);

        // Check if highlighted version exists
        if (!hasHighlightedVersion(index)) {
            // No highlighted version, just use original
            loadOriginalImage(index, imageView);
            return;
        }

        // Start animation
        isAnimating[index] = true;
        showingHighlighted[index] = false; // Start with original

        // Load initial image
        loadOriginalImage(index, imageView);

        // Create blinking animation
        animationRunnables[index] = new Runnable() {
            @Override
            public void run() {
                // A run that was already dequeued when the loop was stopped ends here without
                // drawing.
                if (!isAnimating[index]) return;

                try {
                    if (showingHighlighted[index]) {
                        // Switch to original
                        loadOriginalImage(index, imageView);
                        showingHighlighted[index] = false;
                    } else {
                        // Switch to highlighted
                        loadHighlightedImage(index, imageView);
                        showingHighlighted[index] = true;
                    }

                    // Schedule next blink if still animating
                    if (isAnimating[index]) {
                        // The runnable reposts itself, so the loop continues only as long as each
                        // run reaches this line with isAnimating still true.
                        animationHandler.postDelayed(this, 1500); // 1.5 second interval
                    }
                } catch (Exception e) {
                    // If error occurs, stop animation and show original
                    stopBlinkingAnimation(index);
                    loadOriginalImage(index, imageView);
                }
            }
        };

        // Start the animation loop
        animationHandler.postDelayed(animationRunnables[index], 1500);
    }

    private void stopBlinkingAnimation(int index) {
        isAnimating[index] = false;
        // removeCallbacks drops the pending run from the handler's queue; nulling the slot makes a
        // second stop for the same index a cheap no-op.
        if (animationRunnables[index] != null) {
            animationHandler.removeCallbacks(animationRunnables[index]);
            animationRunnables[index] = null;
        }
    }

    private void stopAllBlinkingAnimations() {
        for (int i = 0; i < totalPatterns; i++) {
            stopBlinkingAnimation(i);
        }
    }
    /**
     * Decodes and enhances the plain image on a background thread and stores it in the cache, then
     * sets it on the UI thread in onPostExecute.
     */
    private void loadAnalysisImageAsync(int index, ImageView imageView) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... voids) {
                try {
                    // The cache is checked again here, so a task started before another one stored
                    // its result returns the stored bitmap instead of enhancing again.
                    if (!imagesCached[index] || enhancedImageCache[index] == null) {
                        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), patternImages[index]);
                        if (originalBitmap != null) {
                            Bitmap enhancedBitmap = ImageEnhancer.enhanceFingerprint(originalBitmap);
                            enhancedImageCache[index] = enhancedBitmap;
                            imagesCached[index] = true;
                            return enhancedBitmap;
                        }
                    }
                    // Reached when the cache was already filled or the decode gave null; in the
                    // latter case the cache slot is still null, so null is returned and nothing is
                    // drawn.
                    return enhancedImageCache[index];
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(Bitmap result) {
                // Skipped while the blink shows the highlighted frame; the next original frame
                // takes the cached bitmap.
                if (result != null && !showingHighlighted[index]) {
                    imageView.setImageBitmap(result);
                }
            }
        }.execute();
    }

    /**
     * Works like loadAnalysisImageAsync, but always hides the given progress bar and falls back to
     * the raw resource when enhancement yields nothing.
     */
    private void loadImageAsync(int index, ImageView imageView, ProgressBar progressBar) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... voids) {
                try {
                    // Check if we already have the enhanced image cached
                    if (imagesCached[index] && enhancedImageCache[index] != null) {
                        return enhancedImageCache[index];
                    }

                    // Load and enhance in background thread
                    Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), patternImages[index]);
                    if (originalBitmap != null) {
                        Bitmap enhancedBitmap = ImageEnhancer.enhanceFingerprint(originalBitmap);
                        enhancedImageCache[index] = enhancedBitmap;
                        imagesCached[index] = true;
                        return enhancedBitmap;
                    }
                } catch (Exception e) {
                    // Fallback to original image
                }
                return null;
            }

            @Override
            public void onPostExecute(Bitmap result) {
                progressBar.setVisibility(View.GONE);

                if (result != null) {
                    imageView.setImageBitmap(result);
                } else {
                    // Fallback to original image
                    imageView.setImageResource(patternImages[index]);
                }
            }
        }.execute();
    }

    /**
     * Shows "n/8 Patterns Learned" in black. At 8/8 that text is replaced with the expert message
     * and the colour turns green.
     */
    private void updateScore() {
        tvScore.setText(learnedPatterns + "/" + totalPatterns + " Patterns Learned");

        if (learnedPatterns == totalPatterns) {
            tvScore.setText("🎉 " + learnedPatterns + "/" + totalPatterns + " - Expert Level Achieved!");
            tvScore.setTextColor(Color.parseColor("#2e7d32"));
        } else {
            // Back to the layout's black, so the text is no longer green after a reset.
            tvScore.setTextColor(Color.BLACK);
        }
    }

    private void resetProgress() {
        // The counter and flags are cleared before the rebuild because createPatternCard reads
        // patternLearned to choose each card's initial status and button text.
        learnedPatterns = 0;

        for (int i = 0; i < patternLearned.length; i++) {
            patternLearned[i] = false;
        }

        updateScore();
        recreatePatternCards();
    }

    private void recreatePatternCards() {
        // The old cards' blink loops stop with them.
        stopAllBlinkingAnimations();
        // The new cards overwrite cardViews and analysisContainers with fresh views whose panels
        // start GONE, so later collapse passes skip them.
        patternsContainer.removeAllViews();
        createPatternCards();
    }

    /**
     * Builds the dialog body in code as an icon, a title and a message stacked in a centred
     * vertical layout.
     */
    private void showCongratulationsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.setGravity(android.view.Gravity.CENTER);

        TextView tvIcon = new TextView(this);
        tvIcon.setText("🎉");
        tvIcon.setTextSize(48);
        tvIcon.setGravity(android.view.Gravity.CENTER);
        tvIcon.setPadding(0, 0, 0, 20);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("Congratulations!");
        tvTitle.setTextSize(24);
        tvTitle.setTextColor(Color.parseColor("#2e7d32"));
        tvTitle.setTypeface(null, android.graphics.Typeface.BOLD);
        tvTitle.setGravity(android.view.Gravity.CENTER);
        tvTitle.setPadding(0, 0, 0, 16);

        TextView tvMessage = new TextView(this);
        tvMessage.setText("🎊 Excellent work! You have successfully learned all 8 fingerprint patterns!\n\n" +
                "✅ You're now ready to identify fingerprint patterns in real forensic cases!\n\n" +
                "🔬 Keep practicing to become a fingerprint analysis expert!");
        tvMessage.setTextSize(16);
        tvMessage.setTextColor(Color.parseColor("#333333"));
        tvMessage.setGravity(android.view.Gravity.CENTER);
        tvMessage.setLineSpacing(4, 1.2f);

        layout.addView(tvIcon);
        layout.addView(tvTitle);
        layout.addView(tvMessage);

        builder.setView(layout);
        builder.setPositiveButton("🎯 Continue Learning", new DialogOptionRouter(0));

        AlertDialog dialog = builder.create();
        dialog.show();

        // The positive button is only available once the dialog has been shown, so its styling has
        // to come after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2196F3"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, android.graphics.Typeface.BOLD);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key; returning true reports that the
        // navigation was handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Show the congratulations dialog once every pattern is learned
    private void checkAllLearned() {
        // Fires only at exactly totalPatterns learned, which the guard in the learn button makes
        // the maximum.
        if (learnedPatterns == totalPatterns) {
            showCongratulationsDialog();
        }
    }

    /**
     * Static forwarder that takes the activity explicitly.
     */
    public static void checkAllLearned(FingerprintPatternActivity activity) {
        activity.checkAllLearned();
    }

    /**
     * Closes the dialog whichever button was pressed; the button code is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // The blink loops are stopped first so no runnable stays queued on the handler, holding
        // views, after the activity is destroyed.
        stopAllBlinkingAnimations();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // mAdView stays null until the banner has been looked up after SDK initialization, so the
        // lifecycle forwarding needs the null check.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
}
