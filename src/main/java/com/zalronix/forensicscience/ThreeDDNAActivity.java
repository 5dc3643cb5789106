/*
 * Runs a screen that teaches six DNA topics as expandable cards and records which topics the user
 * has marked as learned, alongside banner and interstitial ads. onCreate looks up the views, loads
 * the learned-module ids from SharedPreferences, builds one card per module and shows the progress
 * count, and only then starts the Mobile Ads SDK. Expanding a card collapses the others, counts
 * the expansion and, on every third expansion, tries to show an interstitial. Marking a module
 * saves the set, refreshes the progress display and the card's labels, and shows dialogs;
 * resetting clears the set and rebuilds every card. The shared state is learnedModules,
 * moduleClickCount and the single loaded interstitial.
 */
package com.zalronix.forensicscience;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zalronix.forensicscience.ads.AdConstants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Activity whose static methods take the activity as their first parameter, so they can reach its
 * private fields and helpers from outside an instance method.
 */
public class ThreeDDNAActivity extends AppCompatActivity {

    private static final String TAG = "DNAAnalysisActivity";
    private static final String PREFS_NAME = "DNALearningPrefs";
    private static final String KEY_LEARNED_MODULES = "learned_modules";
    /**
     * Divisor applied to moduleClickCount in onDnaCardClick: expansions 3, 6, 9 and so on are the
     * ones that try to show an interstitial.
     */
    private static final int INTERSTITIAL_AD_FREQUENCY = 3; // Show interstitial every 3 module interactions

    private ScrollView scrollView;
    private LinearLayout dnaModulesContainer;
    private TextView tvScore;
    private ProgressBar progressBar;
    private Button btnReset;

    // AdMob components
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    // Learning Modules
    private Set<String> learnedModules;
    /**
     * Counts card expansions only, not collapses, and is held in memory alone:
     * confirmResetProgress leaves it as it is, and it is not saved with the learned set.
     */
    private int moduleClickCount = 0;
    /**
     * The five module arrays are read at the same index, so they must stay the same length and
     * order; setupDNAModules builds one card per entry of moduleNames, and that length is also the
     * total used for the progress text and the all-complete check.
     */
    private final String[] moduleNames = {
        "DNA Structure Basics",
        "Base Pair Interactions",
        "DNA Replication Process",
        "Forensic DNA Analysis",
        "STR Analysis",
        "DNA Profiling"
    };

    private final String[] moduleDescriptions = {
        "Learn the fundamental structure of DNA including the double helix, nucleotides, and chemical composition.",
        "Understand complementary base pairing, hydrogen bonding, and Chargaff's rules in DNA structure.",
        "Explore how DNA replicates during cell division including enzymes and molecular mechanisms.",
        "Discover how DNA is used in forensic science for human identification and criminal investigations.",
        "Master Short Tandem Repeat (STR) analysis, the gold standard in forensic DNA profiling.",
        "Learn to create and compare DNA profiles using CODIS markers and statistical interpretation."
    };

    private final String[] moduleDetails = {
        "\ud83e\uddec DNA Structure Basics\n\n" +
        "\u2022 Double helix discovered by Watson & Crick (1953)\n" +
        "\u2022 Antiparallel strands with 5' to 3' directionality\n" +
        "\u2022 Sugar-phosphate backbone provides structural support\n" +
        "\u2022 Major groove (22 \u00c5) and minor groove (12 \u00c5)\n" +
        "\u2022 Right-handed B-form helix (most common)\n" +
        "\u2022 3.4 \u00c5 spacing between base pairs\n" +
        "\u2022 10 base pairs per complete helical turn\n\n" +
        "Forensic Relevance:\n" +
        "Understanding DNA structure is fundamental to all forensic DNA analysis techniques.",

        "\ud83d\udd17 Base Pair Interactions\n\n" +
        "\u2022 Adenine (A) pairs with Thymine (T) - 2 hydrogen bonds\n" +
        "\u2022 Guanine (G) pairs with Cytosine (C) - 3 hydrogen bonds\n" +
        "\u2022 Chargaff's rules: A=T and G=C in double-stranded DNA\n" +
        "\u2022 Base stacking interactions provide stability\n" +
        "\u2022 Purine-pyrimidine pairing maintains uniform helix width\n" +
        "\u2022 Complementary base pairing enables DNA replication\n" +
        "\u2022 Hydrogen bonding determines melting temperature\n\n" +
        "Forensic Relevance:\n" +
        "Base pairing principles are essential for PCR amplification and DNA sequencing in forensic analysis.",

        "\ud83d\udd04 DNA Replication Process\n\n" +
        "\u2022 Helicase unwinds the double helix\n" +
        "\u2022 Single-strand binding proteins stabilize unwound DNA\n" +
        "\u2022 Primase synthesizes RNA primers\n" +
        "\u2022 DNA polymerase III synthesizes new DNA strands\n" +
        "\u2022 Leading strand: continuous synthesis (5' to 3')\n" +
        "\u2022 Lagging strand: discontinuous Okazaki fragments\n" +
        "\u2022 DNA ligase joins Okazaki fragments\n" +
        "\u2022 Proofreading ensures high fidelity\n\n" +
        "Forensic Relevance:\n" +
        "PCR (Polymerase Chain Reaction) mimics natural DNA replication to amplify trace DNA samples.",

        "\ud83d\udd0d Forensic DNA Analysis\n\n" +
        "\u2022 First forensic DNA case: Colin Pitchfork (1987)\n" +
        "\u2022 RFLP analysis (historical method)\n" +
        "\u2022 STR analysis (current gold standard)\n" +
        "\u2022 Mitochondrial DNA for degraded samples\n" +
        "\u2022 Y-chromosome analysis for male lineage\n" +
        "\u2022 Touch DNA from minimal biological material\n" +
        "\u2022 Database searching (CODIS, NDIS)\n" +
        "\u2022 Statistical interpretation and match probability\n\n" +
        "Applications:\n" +
        "\u2022 Criminal investigations " +
        "\u2022 Paternity testing " +
        "\u2022 Mass disaster victim identification " +
        "\u2022 Cold cases",

        "\ud83d\udcca STR Analysis\n\n" +
        "\u2022 Short Tandem Repeats: 2-6 base pair repeat units\n" +
        "\u2022 CODIS Core Loci: 20 STR markers + Amelogenin\n" +
        "\u2022 Highly polymorphic and individually distinctive\n" +
        "\u2022 PCR amplification using fluorescent primers\n" +
        "\u2022 Capillary electrophoresis for fragment separation\n" +
        "\u2022 Allelic ladder for size determination\n" +
        "\u2022 Peak height ratios and stutter analysis\n" +
        "\u2022 Mixture interpretation and deconvolution\n\n" +
        "CODIS Core Loci:\n" +
        "D3S1358, vWA, D16S539, CSF1PO, TPOX, D8S1179, D21S11, D18S51, D2S441, D19S433, TH01, FGA, D22S1045, D5S818, D13S317, D7S820, SE33, D10S1248, D1S1656, D12S391",

        "\ud83e\uddea DNA Profiling\n\n" +
        "\u2022 Electropherogram interpretation\n" +
        "\u2022 Allele calling and peak identification\n" +
        "\u2022 Quality control parameters (RFU, peak height ratios)\n" +
        "\u2022 Statistical calculations (Random Match Probability)\n" +
        "\u2022 Database search protocols\n" +
        "\u2022 Kinship analysis and paternity calculations\n" +
        "\u2022 Mixture interpretation guidelines\n" +
        "\u2022 Expert testimony and court presentation\n\n" +
        "Quality Standards:\n" +
        "\u2022 FBI Quality Assurance Standards\n" +
        "\u2022 SWGDAM Guidelines\n" +
        "\u2022 ISO 17025 Accreditation\n" +
        "\u2022 ASCLD/LAB Certification"
    };

    /**
     * Each entry is placed before the matching module name in the card title.
     */
    private final String[] moduleEmojis = {
        "\ud83e\uddec", "\ud83d\udd17", "\ud83d\udd04", "\ud83d\udd0d", "\ud83d\udcca", "\ud83e\uddea"
    };

    /**
     * Picked with moduleIndex modulo this length, so with six entries each of the six modules gets
     * its own color.
     */
    private final String[] moduleBackgroundColors = {
        "#e3f2fd", "#f3e5f5", "#e8f5e8",
        "#fff3e0", "#fce4ec", "#f1f8e9"
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any view is looked up, and the steps below run in a fixed
        // order: views first, because setupDNAModules fills dnaModulesContainer; then the saved
        // set, because each card reads learnedModules to choose its labels and colors; then the
        // progress display, which needs both.
        setContentView(R.layout.activity_3d_dna);

        // Set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("DNA Analysis Learning");
        }

        // Initialize views
        initializeViews();

        // Load saved learning progress
        loadLearningProgress();

        // Set up DNA modules
        setupDNAModules();

        // Update progress display
        updateProgressDisplay();

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitActivityRouter(this, 5));
    }

    /**
     * Loads the banner and the first interstitial once the Mobile Ads SDK reports that it is
     * initialized, so neither ad is requested before initialization finishes.
     */
    public static void onAdSdkInitialized(ThreeDDNAActivity activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized successfully");
        Log.d(TAG, "Initialization status: " + initializationStatus.toString());
        activity.loadBannerAd();
        activity.loadInterstitialAd();
    }

    /**
     * Hides the expanded section of every card other than the one given, assuming the tree that
     * createDNAModuleCard builds: card, then mainLayout as child 0, then header as child 0 and
     * expanded section as child 1.
     */
    private void collapseOtherCards(CardView expandedCard) {
        try {
            for (int i = 0; i < dnaModulesContainer.getChildCount(); i++) {
                View child = dnaModulesContainer.getChildAt(i);
                // Children that are not CardViews, and the card being expanded, are skipped.
                if (child instanceof CardView && child != expandedCard) {
                    CardView card = (CardView) child;
                    LinearLayout cardLayout = (LinearLayout) card.getChildAt(0);

                    // The child count and type checks skip a card whose tree differs from the
                    // expected one instead of hiding the wrong view.
                    if (cardLayout != null && cardLayout.getChildCount() > 1) {
                        View contentLayout = cardLayout.getChildAt(1);
                        if (contentLayout instanceof LinearLayout) {
                            // Hide the content of other cards
                            contentLayout.setVisibility(View.GONE);
                            Log.d(TAG, "Collapsed other card at index: " + i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while walking the cards is logged and swallowed, so a failed collapse
            // never stops the clicked card from expanding.
            Log.e(TAG, "Error collapsing other cards: " + e.getMessage());
        }
    }

    /**
     * Builds one module card and appends it to dnaModulesContainer; moduleIndex must be a valid
     * index into all the module arrays, and the order in which views are added fixes the child
     * positions that collapseOtherCards depends on.
     */
    private void createDNAModuleCard(int moduleIndex) {
        // Create CardView
        CardView cardView = new CardView(this);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        cardParams.setMargins(0, 0, 0, 32);
        cardView.setLayoutParams(cardParams);
        cardView.setCardElevation(8f);
        cardView.setRadius(16f);
        cardView.setUseCompatPadding(true);

        // Create main layout
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(20, 20, 20, 20);

        // Create header section (always visible)
        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.VERTICAL);

        // Create title row
        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams titleRowParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleRow.setLayoutParams(titleRowParams);

        // Create title TextView
        TextView titleText = new TextView(this);
        titleText.setText(moduleEmojis[moduleIndex] + " " + moduleNames[moduleIndex]);
        titleText.setTextSize(18);
        titleText.setTextColor(Color.BLACK);
        titleText.setTypeface(null, Typeface.BOLD);
        // Zero width with weight 1 lets the title take all horizontal space left over, which
        // pushes the status label to the right end of the row.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        );
        titleText.setLayoutParams(titleParams);

        // Create status TextView
        TextView statusText = new TextView(this);
        // Learned state is stored as ids of the form module_<index>, so index 2 is saved as
        // module_2; the same id goes to the button's listener so marking it later matches this
        // lookup.
        String moduleId = "module_" + moduleIndex;
        boolean isLearned = learnedModules.contains(moduleId);
        statusText.setText(isLearned ? "\u2705 Learned" : "\ud83d\udcda Learn");
        statusText.setTextSize(14);
        statusText.setTextColor(Color.parseColor(isLearned ? "#2e7d32" : "#ff5722"));
        statusText.setTypeface(null, Typeface.BOLD);

        titleRow.addView(titleText);
        titleRow.addView(statusText);

        // Create description TextView
        TextView descText = new TextView(this);
        descText.setText(moduleDescriptions[moduleIndex]);
        descText.setTextSize(12);
        descText.setTextColor(Color.parseColor("#666666"));
        descText.setPadding(0, 8, 0, 0);

        headerLayout.addView(titleRow);
        headerLayout.addView(descText);

        // Create expanded content section (initially hidden)
        LinearLayout expandedLayout = new LinearLayout(this);
        expandedLayout.setOrientation(LinearLayout.VERTICAL);
        // The details and button start hidden; they become visible only when the card is expanded.
        expandedLayout.setVisibility(View.GONE);
        expandedLayout.setPadding(0, 16, 0, 0);

        // Create details section
        TextView detailsTitle = new TextView(this);
        detailsTitle.setText("\ud83d\udcca Module Content");
        detailsTitle.setTextSize(18);
        detailsTitle.setTextColor(Color.parseColor("#e65100"));
        detailsTitle.setTypeface(null, Typeface.BOLD);
        detailsTitle.setPadding(0, 0, 0, 12);

        TextView detailsText = new TextView(this);
        detailsText.setText(moduleDetails[moduleIndex]);
        detailsText.setTextSize(14);
        detailsText.setTextColor(Color.parseColor("#333333"));
        detailsText.setLineSpacing(4, 1.0f);

        // Create complete button
        Button completeBtn = new Button(this);
        completeBtn.setText(isLearned ? "\u2705 Completed" : "\ud83d\udcda Mark as Completed");
        completeBtn.setTextSize(14);
        completeBtn.setTypeface(null, Typeface.BOLD);
        completeBtn.setBackgroundColor(Color.parseColor(isLearned ? "#4CAF50" : "#2196F3"));
        completeBtn.setTextColor(Color.WHITE);
        completeBtn.setPadding(16, 12, 16, 12);

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        btnParams.setMargins(0, 16, 0, 0);
        completeBtn.setLayoutParams(btnParams);

        expandedLayout.addView(detailsTitle);
        expandedLayout.addView(detailsText);
        expandedLayout.addView(completeBtn);

        // Add all sections to main layout
        mainLayout.addView(headerLayout);
        mainLayout.addView(expandedLayout);

        // Set background color for the card
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(16f);
        // Colors the inner layout rather than the CardView, and the matching corner radius keeps
        // the fill inside the card's rounded corners.
        gradientDrawable.setColor(Color.parseColor(moduleBackgroundColors[moduleIndex % moduleBackgroundColors.length]));
        mainLayout.setBackground(gradientDrawable);

        cardView.addView(mainLayout);

        // Set up click listeners
        cardView.setOnClickListener(new SceneClickListener(this, expandedLayout, cardView, 2));

        // The button listener receives the module id, both labels it will restyle and the index,
        // which markModuleLearned uses to name the module in its dialog.
        completeBtn.setOnClickListener(new ToolClickListener(this, moduleId, statusText, completeBtn, moduleIndex, 2));

        // Cards are appended in index order, so the card for module i is child i of the container.
        dnaModulesContainer.addView(cardView);
    }

    /**
     * Toggles a card by the visibility of its expanded section: GONE means expand, anything else
     * means collapse.
     */
    public static void onDnaCardClick(ThreeDDNAActivity activity, LinearLayout expandedLayout, CardView cardView, View v) {
        // Toggle expanded state
        if (expandedLayout.getVisibility() == View.GONE) {
            // Incremented before the check, so the first interstitial attempt comes on the third
            // expansion: 1 and 2 give a nonzero remainder, 3 gives 0.
            activity.moduleClickCount++;
            Log.d(TAG, "Module clicked! Count: " + activity.moduleClickCount + ", Learned modules: " + activity.learnedModules.size());

            // Show interstitial ad every 3 interactions
            if (activity.moduleClickCount % INTERSTITIAL_AD_FREQUENCY == 0) {
                Log.d(TAG, "Attempting to show interstitial ad (every 3 clicks)");
                activity.showInterstitialAd();
            }

            // Close all other expanded cards
            activity.collapseOtherCards(cardView);

            // Expand this card
            expandedLayout.setVisibility(View.VISIBLE);

            // Animate the expansion
            expandedLayout.setAlpha(0f);
            // Expansion starts at alpha 0 and fades to full in 300 ms; the end action is given the
            // card so it can act on it once the section is laid out.
            expandedLayout.animate()
                .alpha(1f)
                .setDuration(300)
                .withEndAction(new DnaCardRunnable(activity, cardView, 0))
                .start();
        } else {
            // Collapse this card
            expandedLayout.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction(new LayoutRunnable(expandedLayout, 1))
                .start();
        }
    }

    /**
     * Hides first and then restores full opacity, leaving the section GONE at alpha 1, the same
     * state collapseOtherCards leaves other cards in.
     */
    public static void hideAndResetAlpha(LinearLayout expandedLayout) {
        expandedLayout.setVisibility(View.GONE);
        expandedLayout.setAlpha(1f);
    }

    /**
     * Does nothing for a module already in the set, so a repeated tap on a completed button saves
     * nothing and shows no dialog.
     */
    public static void markModuleLearned(ThreeDDNAActivity activity, String moduleId, TextView statusText, Button completeBtn,
                                         int moduleIndex, View v) {
        // Adding, saving and refreshing the count happen before the size check, so the check sees
        // this module as counted.
        if (!activity.learnedModules.contains(moduleId)) {
            activity.learnedModules.add(moduleId);
            activity.saveLearningProgress();
            activity.updateProgressDisplay();
            // Only the module that completes the set brings up the final congratulations
            if (activity.learnedModules.size() == activity.moduleNames.length) {
                activity.showCompletionDialog();
            }

            // Update UI
            statusText.setText("\u2705 Learned");
            statusText.setTextColor(Color.parseColor("#2e7d32"));
            completeBtn.setText("\u2705 Completed");
            completeBtn.setBackgroundColor(Color.parseColor("#4CAF50"));

            // When this module completes the set, the all-complete dialog has already been created
            // above and this per-module dialog is created after it, so both are shown.
            activity.showModuleCompletionDialog(activity.moduleNames[moduleIndex]);
        }
    }

    /**
     * Looks up the fixed views from activity_3d_dna; each id must exist in that layout, since
     * btnReset is used straight away.
     */
    private void initializeViews() {
        scrollView = findViewById(R.id.scrollView);
        dnaModulesContainer = findViewById(R.id.dnaModulesContainer);
        tvScore = findViewById(R.id.tvScore);
        progressBar = findViewById(R.id.progressBar);
        btnReset = findViewById(R.id.btnReset);

        btnReset.setOnClickListener(new ActivityClickRouter(this, 3));
    }

    /**
     * Only asks for confirmation; nothing is cleared until the dialog's Reset button leads to
     * confirmResetProgress.
     */
    public static void onResetButtonClicked(ThreeDDNAActivity activity, View v) {
        activity.resetProgress();
    }

    /**
     * Returns false until three expansions have been counted; when reached from onDnaCardClick the
     * count is already a multiple of three, so it is at least three there.
     */
    private boolean isAdAppropriateToShow() {
        // Only show ad after at least 3 module clicks
        if (moduleClickCount < 3) {
            Log.d(TAG, "Not enough module interactions yet (" + moduleClickCount + " < 3)");
            return false;
        }

        Log.d(TAG, "Ad is appropriate to show");
        return true;
    }

    /**
     * Requires the adView id in the layout; the reference is stored in mAdView, which the
     * lifecycle methods below check for null before using.
     */
    private void loadBannerAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, "Banner ad failed to load: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "Banner ad loaded successfully");
            }
        });
    }

    /**
     * Requests one interstitial and keeps it in mInterstitialAd when it arrives; a loaded
     * interstitial is used once and then released.
     */
    private void loadInterstitialAd() {
        String adUnitId = AdConstants.getInterstitialAdUnitId();
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "Interstitial ad loaded successfully");

                // The full-screen callback is attached to each ad as it loads, so every shown ad
                // can clear the reference when it ends.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal clears the used ad and requests the next one at once, so one
                        // is likely ready by the next third expansion.
                        Log.d(TAG, "Interstitial ad dismissed");
                        mInterstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.e(TAG, "Interstitial ad failed to show: " + adError.getMessage());
                        // A failed show only clears the reference; the next load then comes from
                        // showInterstitialAd when it finds no ad ready.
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
     * Reads the learned-module ids into a private HashSet; with nothing saved yet the default
     * empty set yields zero completed modules.
     */
    private void loadLearningProgress() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        Set<String> savedModules = preferences.getStringSet(KEY_LEARNED_MODULES, new HashSet<>());
        // Copy so the set owned by SharedPreferences is never modified in place
        learnedModules = savedModules != null ? new HashSet<>(savedModules) : null;
        // Ensures learnedModules is never null after loading, since every other method calls it
        // without a check.
        if (learnedModules == null) {
            learnedModules = new HashSet<>();
        }
        Log.d(TAG, "Loaded learning progress: " + learnedModules.size() + " modules completed");
    }

    private void resetProgress() {
        new AlertDialog.Builder(this)
            .setTitle("Reset Learning Progress")
            .setMessage("Are you sure you want to reset all learning progress? This will mark all modules as incomplete.")
            .setPositiveButton("Reset", new DialogClickRouter(this, 6))
            .setNegativeButton("Cancel", null)
            .show();
    }

    /**
     * Clears and saves the empty set, then rebuilds every card because each card's labels and
     * colors were fixed from learnedModules when it was built; the progress display then reads 0
     * of 6.
     */
    public static void confirmResetProgress(ThreeDDNAActivity activity, DialogInterface dialog, int which) {
        activity.learnedModules.clear();
        activity.saveLearningProgress();
        activity.setupDNAModules();
        activity.updateProgressDisplay();
        Toast.makeText(activity, "Learning progress reset successfully", Toast.LENGTH_SHORT).show();
    }

    private void saveLearningProgress() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Hands SharedPreferences a new set rather than learnedModules itself, so later changes to
        // learnedModules do not reach the set stored in the editor.
        editor.putStringSet(KEY_LEARNED_MODULES, new HashSet<>(learnedModules));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this call does not block the click that triggered it.
        editor.apply();
        Log.d(TAG, "Saved learning progress: " + learnedModules.size() + " modules completed");
    }

    private void scrollToCard(CardView cardView) {
        // Posting to the scroll view's queue runs the scroll after pending layout, when the card's
        // final position can be measured.
        scrollView.post(new DnaCardRunnable(this, cardView, 1));
    }

    public static void requestScrollToCard(ThreeDDNAActivity activity, CardView cardView) {
        // Scroll to make this card visible
        activity.scrollToCard(cardView);
    }

    /**
     * Scrolls so the card's top sits 20 px below the scroll view's top. Example: card at screen y
     * 900, scroll view at y 200, current scroll 300 gives an offset of 700 and a target of 300 +
     * 700 - 20 = 980.
     */
    public static void scrollCardIntoView(ThreeDDNAActivity activity, CardView cardView) {
        ScrollView scrollView = activity.scrollView;
        int[] cardLocation = new int[2];
        int[] scrollViewLocation = new int[2];

        cardView.getLocationOnScreen(cardLocation);
        scrollView.getLocationOnScreen(scrollViewLocation);

        int scrollY = cardLocation[1] - scrollViewLocation[1];
        int currentScroll = scrollView.getScrollY();
        int targetScroll = currentScroll + scrollY - 20; // 20px padding from top

        // A card near the top can give a negative target, which is clamped to 0.
        scrollView.smoothScrollTo(0, Math.max(0, targetScroll));
    }

    /**
     * Removing every view first lets this method run again on reset without duplicating cards.
     */
    private void setupDNAModules() {
        // Clear existing views
        dnaModulesContainer.removeAllViews();

        // Create module cards dynamically
        for (int i = 0; i < moduleNames.length; i++) {
            createDNAModuleCard(i);
        }
    }

    private void showCompletionDialog() {
        new AlertDialog.Builder(this)
            .setTitle("\ud83c\udfc6 Congratulations!")
            .setMessage("Outstanding! You've completed all DNA Analysis learning modules!\n\n" +
                       "You now have a comprehensive understanding of:\n\n" +
                       "\u2022 DNA structure and composition\n" +
                       "\u2022 Base pairing and replication\n" +
                       "\u2022 Forensic DNA analysis techniques\n" +
                       "\u2022 STR analysis and DNA profiling\n\n" +
                       "You're ready to apply this knowledge in forensic science!")
            .setPositiveButton("Excellent!", null)
            .show();
    }

    /**
     * Shows the loaded interstitial if there is one; if none is ready it only starts a load, so
     * that expansion shows no ad and a later third expansion may.
     */
    private void showInterstitialAd() {
        if (!isAdAppropriateToShow()) {
            Log.d(TAG, "Ad not appropriate to show at this time");
            return;
        }

        if (mInterstitialAd != null) {
            Log.d(TAG, "Showing interstitial ad now!");
            mInterstitialAd.show(this);
        } else {
            Log.w(TAG, "Interstitial ad not ready. Loading new ad...");
            loadInterstitialAd();
        }
    }

    private void showModuleCompletionDialog(String moduleName) {
        new AlertDialog.Builder(this)
            .setTitle("\ud83c\udf89 Module Completed!")
            .setMessage("Great job! You've completed the \"" + moduleName + "\" module.\n\n" +
                       "Keep learning to master DNA analysis!")
            .setPositiveButton("Continue Learning", null)
            .show();
    }

    /**
     * Sets the text and bar from the size of the learned set; with four of six modules learned the
     * text reads 4/6 and the bar progress is 4 against the maximum set in the layout.
     */
    private void updateProgressDisplay() {
        int completed = learnedModules.size();
        int total = moduleNames.length;

        // Update score text
        tvScore.setText("\ud83d\udcca Learning Progress: " + completed + "/" + total + " Modules Completed");

        // Update progress bar
        progressBar.setProgress(completed);
    }

    /**
     * Makes the toolbar's up arrow act the same as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // mAdView stays null until loadBannerAd runs after SDK initialization, so each lifecycle
        // forward checks it first.
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the banner here releases its resources when the activity ends.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
