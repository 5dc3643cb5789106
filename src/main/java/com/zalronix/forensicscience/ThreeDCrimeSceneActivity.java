/*
 * Shows six crime scene lessons as expandable cards, tracks which ones the user has marked
 * complete, and shows AdMob banner and interstitial ads. onCreate binds the views, loads the saved
 * progress, starts the ads, builds one card per module and fills the progress bar, in that order.
 * Each card reads the shared learnedModules list when it is built, and the mark-completed and
 * reset paths update that list, save it to SharedPreferences and refresh the progress display.
 * Expanding a card collapses the others, fades in its details and counts the click, and every
 * third expansion tries to show an interstitial ad.
 */
package com.zalronix.forensicscience;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zalronix.forensicscience.ads.AdConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import keys.KeyBuilder;
import logging.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Crime Scene Investigation Activity
 * Educational module with comprehensive crime scene analysis content
 */
public class ThreeDCrimeSceneActivity extends AppCompatActivity {

    private static final String TAG = "CrimeSceneActivity";

    /**
     * These are bound by findViewById in initializeViews and can be null if the layout lacks an
     * id, so most users check for null first; scrollView is used unchecked by the scroll helpers.
     */
    private ScrollView scrollView;
    private LinearLayout crimeSceneModulesContainer;
    private TextView progressText;
    private ProgressBar progressBar;
    private Button resetProgressBtn;
    private AdView adView;

    // Learning progress tracking
    private static final String PREFS_NAME = "CrimeScenePrefs";
    /**
     * The list is stored under this single preference as one comma-joined string, for example
     * "a,b" for two keys a and b.
     */
    private static final String LEARNED_MODULES_KEY = "learned_modules";
    /**
     * Holds the keys of completed modules in insertion order, and its size is the completed count.
     * It is the in-memory copy of the stored preference, so every change must be followed by
     * saveLearningProgress to survive a restart.
     */
    private List<String> learnedModules = new ArrayList<>();

    // Interstitial Ads
    private InterstitialAd mInterstitialAd;
    /**
     * Counts only expansions, not collapses. It lives in the instance and is not saved, so a
     * recreated activity starts again at 0.
     */
    private int moduleClickCount = 0;
    /**
     * Used as a modulo divisor in handleModuleCardClick, so it must stay nonzero or the check
     * throws ArithmeticException.
     */
    private static final int INTERSTITIAL_AD_FREQUENCY = 3; // Show every 3 module clicks

    // Crime scene forensic modules
    private static final String[] MODULE_NAMES = {
        "Crime Scene Securing & Documentation",
        "Evidence Collection Techniques",
        "Blood Spatter Analysis",
        "Ballistics & Trajectory Analysis",
        "Digital Evidence Collection",
        "Legal & Procedural Aspects"
    };

    /**
     * MODULE_NAMES, this array, MODULE_DESCRIPTIONS and MODULE_DETAILS are parallel, one entry per
     * module, indexed by the same moduleIndex. Each holds six entries, and MODULE_NAMES.length
     * sets the card count and the progress total, so adding a module means adding an entry to
     * every array.
     */
    private static final String[] MODULE_EMOJIS = {
        "\ud83c\udfe0", "\ud83d\udd0d", "\ud83e\ude78", "\ud83c\udfaf", "\ud83d\udcf1", "\u2696\ufe0f"
    };

    /**
     * Each entry is the short summary shown under the title while the card is collapsed.
     */
    private static final String[] MODULE_DESCRIPTIONS = {
        "Learn proper crime scene securing, documentation, and preservation protocols",
        "Master evidence collection techniques for various types of physical evidence",
        "Understand blood spatter pattern analysis and impact angle calculations",
        "Study ballistics evidence and bullet trajectory reconstruction methods",
        "Explore digital forensics and electronic evidence handling procedures",
        "Understand legal requirements, court testimony, and procedural compliance"
    };

    /**
     * Parsed with Color.parseColor and looked up modulo the array length, so a shorter array would
     * repeat colors instead of throwing.
     */
    private static final String[] MODULE_BACKGROUND_COLORS = {
        "#e3f2fd", "#f3e5f5", "#e8f5e8", "#fff3e0", "#fce4ec", "#f1f8e9"
    };

    /**
     * Each entry is the full text shown in the expanded details section of the matching card.
     */
    private static final String[] MODULE_DETAILS = {
        // Details for each module index (0-5)
        "\ud83c\udfe0 CRIME SCENE SECURING & DOCUMENTATION\n\n" +
        "\ud83d\udccb SCENE PERIMETER ESTABLISHMENT:\n" +
        "\u2022 Establish outer perimeter (300+ feet from scene)\n" +
        "\u2022 Create inner perimeter (immediate crime scene area)\n" +
        "\u2022 Post security personnel at all access points\n" +
        "\u2022 Document all personnel entering/exiting scene\n\n" +
        "\ud83d\udcf8 PHOTOGRAPHY PROTOCOLS:\n" +
        "\u2022 Overall scene photographs from multiple angles\n" +
        "\u2022 Medium-range photos showing evidence relationships\n" +
        "\u2022 Close-up photos of individual evidence items\n" +
        "\u2022 Use measurement scales in all close-up photos\n\n" +
        "\ud83d\udcdd DOCUMENTATION REQUIREMENTS:\n" +
        "\u2022 Detailed scene sketches with measurements\n" +
        "\u2022 Evidence location mapping\n" +
        "\u2022 Weather and lighting conditions\n" +
        "\u2022 Time stamps for all activities\n\n" +
        "\ud83d\udd12 EVIDENCE PRESERVATION:\n" +
        "\u2022 Maintain scene integrity until processing complete\n" +
        "\u2022 Control environmental factors (temperature, humidity)\n" +
        "\u2022 Prevent contamination through proper PPE\n" +
        "\u2022 Document any scene alterations or disturbances",

        "\ud83d\udd0d EVIDENCE COLLECTION TECHNIQUES\n\n" +
        "\ud83d\udc46 FINGERPRINT COLLECTION:\n" +
        "\u2022 Powder dusting for latent prints on non-porous surfaces\n" +
        "\u2022 Chemical enhancement (ninhydrin, DFO) for porous materials\n" +
        "\u2022 Cyanoacrylate fuming for difficult surfaces\n" +
        "\u2022 Digital photography before and after enhancement\n\n" +
        "\ud83e\uddec DNA SAMPLE COLLECTION:\n" +
        "\u2022 Biological fluids: blood, saliva, semen collection\n" +
        "\u2022 Hair samples with root material\n" +
        "\u2022 Skin cells from touched objects\n" +
        "\u2022 Proper storage in paper containers (not plastic)\n\n" +
        "\ud83d\udd2c TRACE EVIDENCE:\n" +
        "\u2022 Fiber collection using tweezers and tape lifts\n" +
        "\u2022 Paint chip recovery and documentation\n" +
        "\u2022 Glass fragment collection and packaging\n" +
        "\u2022 Soil and vegetation samples\n\n" +
        "\ud83d\udce6 PACKAGING PROTOCOLS:\n" +
        "\u2022 Individual packaging for each evidence item\n" +
        "\u2022 Proper labeling with case number, date, collector\n" +
        "\u2022 Chain of custody documentation\n" +
        "\u2022 Temperature-controlled storage when required",

        "\ud83e\ude78 BLOOD SPATTER ANALYSIS\n\n" +
        "\ud83d\udcd0 IMPACT ANGLE CALCULATIONS:\n" +
        "\u2022 Measure length and width of blood droplets\n" +
        "\u2022 Apply trigonometric formula: sin\u207b\u00b9(width/length)\n" +
        "\u2022 Angles less than 30\u00b0 indicate low-velocity impact\n" +
        "\u2022 Angles 30-90\u00b0 suggest medium to high-velocity impact\n\n" +
        "\ud83c\udfaf POINT OF ORIGIN DETERMINATION:\n" +
        "\u2022 Draw lines through long axis of multiple droplets\n" +
        "\u2022 Convergence point indicates horizontal origin\n" +
        "\u2022 Use string method for 3D reconstruction\n" +
        "\u2022 Calculate vertical origin using impact angles\n\n" +
        "\ud83d\udd0d SPATTER PATTERN CLASSIFICATION:\n" +
        "\u2022 Passive drops: gravity-driven, circular patterns\n" +
        "\u2022 Impact spatter: force-driven, directional patterns\n" +
        "\u2022 Cast-off patterns: linear arrangements from weapon\n" +
        "\u2022 Arterial spurting: rhythmic, high-pressure patterns\n\n" +
        "\u26a1 VELOCITY ANALYSIS:\n" +
        "\u2022 Low velocity (<5 ft/s): large droplets, minimal spatter\n" +
        "\u2022 Medium velocity (5-25 ft/s): smaller droplets, more spatter\n" +
        "\u2022 High velocity (>100 ft/s): mist-like patterns, gunshots\n" +
        "\u2022 Document all measurements and calculations thoroughly",

        "\ud83c\udfaf BALLISTICS & TRAJECTORY ANALYSIS\n\n" +
        "\ud83d\udd2b BULLET TRAJECTORY RECONSTRUCTION:\n" +
        "\u2022 Locate entry and exit points in structures\n" +
        "\u2022 Use laser pointers or string to visualize path\n" +
        "\u2022 Measure trajectory angles and distances\n" +
        "\u2022 Account for bullet drop and environmental factors\n\n" +
        "\ud83c\udfaf ENTRY/EXIT WOUND ANALYSIS:\n" +
        "\u2022 Entry wounds: typically smaller, round with abrasion ring\n" +
        "\u2022 Exit wounds: usually larger, irregular, no powder residue\n" +
        "\u2022 Contact wounds: star-shaped tears, powder burns\n" +
        "\u2022 Distance determination from powder pattern analysis\n\n" +
        "\ud83d\udccd SHOOTER POSITION DETERMINATION:\n" +
        "\u2022 Reverse trajectory calculations from impact points\n" +
        "\u2022 Consider shooter height and stance\n" +
        "\u2022 Analyze multiple bullet paths for consistency\n" +
        "\u2022 Document all measurements and photographic evidence\n\n" +
        "\ud83d\udd2c BALLISTICS EVIDENCE CORRELATION:\n" +
        "\u2022 Bullet and cartridge case examination\n" +
        "\u2022 Firearm identification through tool marks\n" +
        "\u2022 Gunshot residue (GSR) testing\n" +
        "\u2022 Comparison microscopy for bullet matching\n" +
        "\u2022 Database searches (NIBIN, IBIS) for linked cases",

        "\ud83d\udcf1 DIGITAL EVIDENCE COLLECTION\n\n" +
        "\ud83d\udcf2 MOBILE DEVICE FORENSICS:\n" +
        "\u2022 Immediate isolation using Faraday bags\n" +
        "\u2022 Document device state (on/off, screen content)\n" +
        "\u2022 Preserve battery life for live acquisition\n" +
        "\u2022 Use specialized tools (Cellebrite, XRY) for extraction\n\n" +
        "\ud83d\udcbb COMPUTER EVIDENCE HANDLING:\n" +
        "\u2022 Never turn on powered-off computers at scene\n" +
        "\u2022 Document running processes if system is on\n" +
        "\u2022 Create bit-for-bit forensic images\n" +
        "\u2022 Maintain chain of custody for all storage media\n\n" +
        "\ud83d\udcf8 DIGITAL PHOTOGRAPHY STANDARDS:\n" +
        "\u2022 Use RAW format for maximum data preservation\n" +
        "\u2022 Include EXIF data documentation\n" +
        "\u2022 Maintain original files without modification\n" +
        "\u2022 Create working copies for analysis and enhancement\n\n" +
        "\ud83d\udd10 METADATA PRESERVATION:\n" +
        "\u2022 Document file creation, modification, access times\n" +
        "\u2022 Preserve system logs and registry entries\n" +
        "\u2022 Extract internet history and communication records\n" +
        "\u2022 Use write-blocking devices to prevent data alteration",

        "\u2696\ufe0f LEGAL & PROCEDURAL ASPECTS\n\n" +
        "\ud83c\udfdb\ufe0f COURT TESTIMONY PREPARATION:\n" +
        "\u2022 Review all case documentation thoroughly\n" +
        "\u2022 Prepare visual aids and demonstrative evidence\n" +
        "\u2022 Practice explaining technical concepts in layman's terms\n" +
        "\u2022 Anticipate cross-examination questions and challenges\n\n" +
        "\ud83d\udccb EVIDENCE ADMISSIBILITY RULES:\n" +
        "\u2022 Federal Rules of Evidence (FRE) compliance\n" +
        "\u2022 Daubert standard for scientific evidence\n" +
        "\u2022 Proper foundation establishment for exhibits\n" +
        "\u2022 Authentication requirements for digital evidence\n\n" +
        "\ud83d\udc68\u200d\u2696\ufe0f EXPERT WITNESS REQUIREMENTS:\n" +
        "\u2022 Demonstrate relevant education and training\n" +
        "\u2022 Establish experience in specific forensic discipline\n" +
        "\u2022 Maintain professional certifications and continuing education\n" +
        "\u2022 Provide objective, unbiased scientific opinions\n\n" +
        "\ud83d\udcdd CASE DOCUMENTATION STANDARDS:\n" +
        "\u2022 Detailed reports with methodology explanations\n" +
        "\u2022 Photographic documentation with scales\n" +
        "\u2022 Chain of custody maintenance throughout process\n" +
        "\u2022 Quality assurance and peer review procedures\n" +
        "\u2022 Compliance with laboratory accreditation standards"
    };

    /**
     * Create crime scene investigation modules
     */
    private void createCrimeSceneModules() {
        // Any exception is logged through AnalyticsHelper and then dropped, so a failure leaves
        // whatever cards were already added on screen.
        try {
            // Without the container the cards have nowhere to go, so the method returns before
            // building any.
            if (crimeSceneModulesContainer == null) {
                Log.e(TAG, "Crime scene modules container not found");
                return;
            }

            // Cards are added in array order, so the container's child at position i is module i
            // until the container is cleared.
            for (int i = 0; i < MODULE_NAMES.length; i++) {
                createCrimeSceneModuleCard(i);
            }

            Log.d(TAG, "Created " + MODULE_NAMES.length + " crime scene module cards");

        } catch (Exception e) {
            // The StringBuilder prefix labels the error for AnalyticsHelper.logError; the catch
            // also covers exceptions thrown while building a single card.
            AnalyticsHelper.logError(e, new StringBuilder("Error creating crime scene modules: "), TAG);
        }
    }

    /**
     * Create individual crime scene module card
     */
    private void createCrimeSceneModuleCard(int moduleIndex) {
        // Create crime scene module card
        CardView moduleCard = new CardView(this);
        // Builds the view tree card, then content layout, then summary at child 0 and details at
        // child 1. collapseOtherCards finds the details by that position, so the order of these
        // addView calls must not change.
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        cardParams.setMargins(0, 0, 0, 24); // 24px bottom margin for spacing
        moduleCard.setLayoutParams(cardParams);
        // Elevation and radius are plain numbers passed to CardView, with no density conversion.
        moduleCard.setCardElevation(8);
        moduleCard.setRadius(16);

        // Create module card content layout
        LinearLayout cardContentLayout = new LinearLayout(this);
        cardContentLayout.setOrientation(LinearLayout.VERTICAL);
        cardContentLayout.setPadding(20, 20, 20, 20);

        // Create summary section
        LinearLayout summaryLayout = new LinearLayout(this);
        summaryLayout.setOrientation(LinearLayout.VERTICAL);

        // Create header with emoji and title
        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // Module title with emoji
        TextView moduleTitle = new TextView(this);
        moduleTitle.setText(MODULE_EMOJIS[moduleIndex] + " " + MODULE_NAMES[moduleIndex]);
        moduleTitle.setTextSize(18);
        moduleTitle.setTextColor(Color.BLACK);
        moduleTitle.setTypeface(null, Typeface.BOLD);
        // Width 0 with weight 1.0 lets the title take all the width the indicator leaves, so the
        // indicator keeps its natural width at the right edge of the header.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        moduleTitle.setLayoutParams(titleParams);

        // Learning progress indicator
        TextView progressIndicator = new TextView(this);
        // The same key is checked here, passed to the mark-completed listener and stored in
        // learnedModules, so all three must come from this one KeyBuilder.build call.
        String moduleKey = KeyBuilder.build("module_", moduleIndex);
        // isLearned is read once, when the card is built, and sets the first text and colors of
        // both the indicator and the button; later changes come from handleMarkCompleted or from
        // rebuilding every card.
        boolean isLearned = learnedModules.contains(moduleKey);
        progressIndicator.setText(isLearned ? "\u2705 Learned" : "\ud83d\udcda Learn");
        progressIndicator.setTextSize(14);
        // The two colors match the ones handleMarkCompleted applies, so a card built as learned
        // and a card marked learned later look the same.
        progressIndicator.setTextColor(Color.parseColor(isLearned ? "#2e7d32" : "#ff5722"));
        progressIndicator.setTypeface(null, Typeface.BOLD);

        headerLayout.addView(moduleTitle);
        headerLayout.addView(progressIndicator);

        // Module description
        TextView moduleDescription = new TextView(this);
        moduleDescription.setText(MODULE_DESCRIPTIONS[moduleIndex]);
        moduleDescription.setTextSize(12);
        moduleDescription.setTextColor(Color.parseColor("#666666"));
        moduleDescription.setPadding(0, 8, 0, 0);

        summaryLayout.addView(headerLayout);
        summaryLayout.addView(moduleDescription);

        // Hidden details section
        LinearLayout detailsLayout = new LinearLayout(this);
        detailsLayout.setOrientation(LinearLayout.VERTICAL);
        // The details start GONE, so every card opens collapsed, and handleModuleCardClick uses
        // this visibility to tell expand from collapse.
        detailsLayout.setVisibility(View.GONE);
        detailsLayout.setPadding(0, 16, 0, 0);

        // Detailed content
        TextView detailsHeader = new TextView(this);
        detailsHeader.setText("\ud83d\udcca Module Content");
        detailsHeader.setTextSize(18);
        detailsHeader.setTextColor(Color.parseColor("#e65100"));
        detailsHeader.setTypeface(null, Typeface.BOLD);
        detailsHeader.setPadding(0, 0, 0, 12);

        TextView detailsContent = new TextView(this);
        detailsContent.setText(MODULE_DETAILS[moduleIndex]);
        detailsContent.setTextSize(14);
        detailsContent.setTextColor(Color.parseColor("#333333"));
        // Adds 4 extra pixels between lines and keeps a multiplier of 1.
        detailsContent.setLineSpacing(4, 1);

        // Mark as learned button
        Button markLearnedBtn = new Button(this);
        markLearnedBtn.setText(isLearned ? "\u2705 Completed" : "\ud83d\udcda Mark as Completed");
        markLearnedBtn.setTextSize(14);
        markLearnedBtn.setTypeface(null, Typeface.BOLD);
        markLearnedBtn.setBackgroundColor(Color.parseColor(isLearned ? "#4CAF50" : "#2196F3"));
        markLearnedBtn.setTextColor(Color.WHITE);
        markLearnedBtn.setPadding(16, 12, 16, 12);

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        btnParams.setMargins(0, 16, 0, 0);
        markLearnedBtn.setLayoutParams(btnParams);

        detailsLayout.addView(detailsHeader);
        detailsLayout.addView(detailsContent);
        detailsLayout.addView(markLearnedBtn);

        // Add all content to card content (no module indicator on side)
        cardContentLayout.addView(summaryLayout);
        // The details must be the second child; see the structure note at the start of this
        // method.
        cardContentLayout.addView(detailsLayout);

        // Set crime scene background color
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16);
        // The corner radius matches the card radius of 16, so the colored background follows the
        // card's rounded corners.
        background.setColor(Color.parseColor(MODULE_BACKGROUND_COLORS[moduleIndex % MODULE_BACKGROUND_COLORS.length]));
        cardContentLayout.setBackground(background);

        // The card is added to the container before its listeners are set. The card listener gets
        // the details layout and card, and the button listener gets the key, indicator, button and
        // index, all of them the views of this card alone.
        moduleCard.addView(cardContentLayout);

        // Add module card to container
        crimeSceneModulesContainer.addView(moduleCard);

        // Set click listeners for expand/collapse
        moduleCard.setOnClickListener(new SceneClickListener(this, detailsLayout, moduleCard, 1));

        // Set click listener for mark as learned button
        markLearnedBtn.setOnClickListener(new ToolClickListener(this, moduleKey, progressIndicator, markLearnedBtn, moduleIndex, 1));
    }

    /**
     * Public static entry point that lets code outside the class reach the private card-click
     * handler for one card.
     */
    public static void onCrimeSceneCardClick(ThreeDCrimeSceneActivity activity, LinearLayout detailsLayout, CardView moduleCard, View v) {
        activity.handleModuleCardClick(detailsLayout, moduleCard, v);
    }

    /**
     * Public static entry point that forwards a button click, with that card's own views and key,
     * to the private handleMarkCompleted.
     */
    public static void onMarkCompletedClick(ThreeDCrimeSceneActivity activity, String moduleKey, TextView progressIndicator,
                                            Button markLearnedBtn, int moduleIndex, View v) {
        activity.handleMarkCompleted(moduleKey, progressIndicator, markLearnedBtn, moduleIndex, v);
    }

    /**
     * Hide module content
     */
    static void hideModuleContent(LinearLayout contentLayout) {
        // Setting alpha back to 1 undoes a fade-out to 0, so the layout is not left transparent
        // when it is shown again.
        contentLayout.setVisibility(View.GONE);
        contentLayout.setAlpha(1.0f);
    }

    /**
     * Initialize views
     */
    private void initializeViews() {
        // All the ids must exist in activity_3d_crime_scene, which onCreate sets before calling
        // this method.
        scrollView = findViewById(R.id.scrollView);
        crimeSceneModulesContainer = findViewById(R.id.crimeSceneModulesContainer);
        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);
        resetProgressBtn = findViewById(R.id.resetProgressBtn);
        adView = findViewById(R.id.adView);

        // Set click listener for reset button
        if (resetProgressBtn != null) {
            // The reset button is optional in the layout; when it is missing no reset path is
            // wired up.
            resetProgressBtn.setOnClickListener(new ActivityClickRouter(this, 2));
        }
    }

    /**
     * Handle reset button click
     */
    private void handleResetButtonClick(View v) {
        showResetProgressDialog();
    }

    /**
     * Public static entry point for the reset button that leads to the confirmation dialog and not
     * straight to the reset.
     */
    public static void onResetButtonClick(ThreeDCrimeSceneActivity activity, View v) {
        activity.handleResetButtonClick(v);
    }

    /**
     * Handle mark completed button click
     */
    private void handleMarkCompleted(String moduleKey, TextView progressIndicator,
                                   Button markLearnedBtn, int moduleIndex, View v) {
        // The check for a duplicate makes a second click on a completed module do nothing, with no
        // second save and no second dialog.
        if (!learnedModules.contains(moduleKey)) {
            learnedModules.add(moduleKey);
            // Saving before updating the display keeps the stored list and the shown count in
            // step, for example going from 2/6 to 3/6 after a third module is marked.
            saveLearningProgress();
            updateProgressDisplay();

            // Update UI
            progressIndicator.setText("\u2705 Learned");
            progressIndicator.setTextColor(Color.parseColor("#2e7d32"));
            markLearnedBtn.setText("\u2705 Completed");
            markLearnedBtn.setBackgroundColor(Color.parseColor("#4CAF50"));

            // moduleIndex picks the name from MODULE_NAMES, the same index used to build this
            // card.
            showModuleCompletionDialog(MODULE_NAMES[moduleIndex]);
        }
    }

    /**
     * Handle module card click
     */
    private void handleModuleCardClick(LinearLayout detailsLayout, CardView moduleCard, View v) {
        // A GONE details section means the card is collapsed, so this click expands it; any other
        // state takes the collapse branch.
        if (detailsLayout.getVisibility() == View.GONE) {
            // Increment click count for interstitial ad logic
            moduleClickCount++;
            // The count rises before the ad check, so the third, sixth and ninth expansions give 3
            // % 3, 6 % 3 and 9 % 3 equal to 0 and try to show an ad.
            Log.d(TAG, "Module clicked! Count: " + moduleClickCount + ", Learned modules: " + learnedModules.size());

            // Show interstitial ad every 3 module clicks
            if (moduleClickCount % INTERSTITIAL_AD_FREQUENCY == 0) {
                Log.d(TAG, "Attempting to show interstitial ad (every 3 clicks)");
                // If no interstitial has loaded yet, this attempt is skipped, and the next chance
                // comes three expansions later.
                showInterstitialAd();
            }

            // Collapse all other cards first
            collapseOtherCards(moduleCard);

            // Visibility and alpha 0 are set together before the 300 ms fade, so the section
            // appears from transparent and not at full opacity for a frame.
            detailsLayout.setVisibility(View.VISIBLE);
            detailsLayout.setAlpha(0f);
            detailsLayout.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .withEndAction(new CardAnimationTask(this, moduleCard, 0))
                    .start();
        } else {
            // The collapse fades to alpha 0 over 200 ms and leaves the rest of the work to the end
            // action, so the section stays VISIBLE until then.
            detailsLayout.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(new LayoutRunnable(detailsLayout, 0))
                    .start();
        }
    }

    /**
     * Collapse all other crime scene module cards
     */
    private void collapseOtherCards(CardView currentCard) {
        try {
            // Walks every child of the container and skips the card being opened, so at most that
            // one card stays expanded.
            for (int i = 0; i < crimeSceneModulesContainer.getChildCount(); i++) {
                View child = crimeSceneModulesContainer.getChildAt(i);
                // The instanceof check skips any non-card child the container may hold.
                if (child instanceof CardView && child != currentCard) {
                    CardView otherCard = (CardView) child;
                    // This relies on the structure built in createCrimeSceneModuleCard; a child of
                    // another type would throw ClassCastException, which the catch below logs.
                    LinearLayout otherContentLayout = (LinearLayout) otherCard.getChildAt(0);

                    // A child count above 1 means the details section exists at position 1.
                    if (otherContentLayout != null && otherContentLayout.getChildCount() > 1) {
                        // Find the details layout (usually the second child)
                        View detailsLayout = otherContentLayout.getChildAt(1);
                        if (detailsLayout instanceof LinearLayout) {
                            LinearLayout details = (LinearLayout) detailsLayout;
                            // The other cards are hidden at once with no fade, and their alpha is
                            // left as it is.
                            details.setVisibility(View.GONE);

                            Log.d(TAG, "Collapsed other card at index: " + i);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // On failure some cards may stay expanded, but the clicked card still opens because
            // the caller goes on.
            AnalyticsHelper.logError(e, new StringBuilder("Error collapsing other cards: "), TAG);
        }
    }

    /**
     * Scroll to expanded card
     */
    private void scrollToExpandedCard(CardView expandedCard) {
        // Forwards to scrollToCard, which posts the real scroll to the scroll view.
        scrollToCard(expandedCard);
    }

    /**
     * Public static entry point to scroll to a card that has just been expanded.
     */
    public static void onCardExpandedScroll(ThreeDCrimeSceneActivity activity, CardView expandedCard) {
        activity.scrollToExpandedCard(expandedCard);
    }

    /**
     * Public static entry point that runs the scroll arithmetic in scrollCardIntoView for the
     * given card.
     */
    public static void doScrollToCard(ThreeDCrimeSceneActivity activity, CardView card) {
        activity.scrollCardIntoView(card);
    }

    /**
     * Initialize AdMob
     */
    private void initializeAds() {
        // Banner and interstitial loading share this try, so an exception in the banner setup also
        // skips loadInterstitialAd.
        try {

            // Initialize the Mobile Ads SDK
            MobileAds.initialize(this, new AdInitRouter(16));

            // Load banner ad
            if (adView != null) {
                // A default AdRequest with no extra targeting.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // The listener only logs; a banner that fails to load is not retried here.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        AnalyticsHelper.logAdError(adError, new StringBuilder("Banner ad failed to load: "), TAG);
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "Banner ad loaded successfully");
                    }
                });
            }

            // Load interstitial ad
            loadInterstitialAd();

        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error initializing ads: "), TAG);
        }
    }

    /**
     * Public static callback for when the Mobile Ads SDK finishes starting; it only logs and
     * ignores the status it gets.
     */
    public static void onAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob initialized successfully");
    }

    /**
     * Load interstitial ad
     */
    private void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            // Loading runs asynchronously, so mInterstitialAd stays null until one of the
            // callbacks below runs.
            InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AnalyticsHelper.logAdError(adError, new StringBuilder("Interstitial ad failed to load: "), TAG);
                            // Clearing the field on failure makes showInterstitialAd report the ad
                            // as not ready instead of showing an old one.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The loaded ad is kept here until showInterstitialAd uses it once.
                            mInterstitialAd = interstitialAd;
                            Log.d(TAG, "Interstitial ad loaded successfully");
                        }
                    });
        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error loading interstitial ad: "), TAG);
        }
    }

    /**
     * Load learning progress from SharedPreferences
     */
    private void loadLearningProgress() {
        try {
            // Private mode keeps the preference file to this app, and PREFS_NAME is shared with
            // saveLearningProgress.
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // The empty default means a first run loads no completed modules.
            String learnedModulesStr = prefs.getString(LEARNED_MODULES_KEY, "");

            // Clearing first means that loading twice replaces the list instead of adding to it.
            learnedModules.clear();
            if (!learnedModulesStr.isEmpty()) {
                // This is the reverse of the comma join in saveLearningProgress; for example " a,
                // ,b" splits into " a", " ", "b", and trimming and dropping empty parts gives [a,
                // b].
                String[] modules = learnedModulesStr.split(",");
                for (String module : modules) {
                    if (!module.trim().isEmpty()) {
                        learnedModules.add(module.trim());
                    }
                }
            }

            Log.d(TAG, "Loaded learning progress: " + learnedModules.size() + " modules completed");

        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error loading learning progress: "), TAG);
        }
    }

    /**
     * Save learning progress to SharedPreferences
     */
    private void saveLearningProgress() {
        try {
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // Joins the keys with commas and no comma at the end, for example [a, b, c] becomes
            // "a,b,c" and an empty list becomes "".
            StringBuilder modulesStr = new StringBuilder();
            for (int i = 0; i < learnedModules.size(); i++) {
                if (i > 0) modulesStr.append(",");
                modulesStr.append(learnedModules.get(i));
            }

            editor.putString(LEARNED_MODULES_KEY, modulesStr.toString());
            // apply writes to disk asynchronously, so this returns before the data is stored; the
            // in-memory list is already updated.
            editor.apply();

            Log.d(TAG, "Saved learning progress: " + learnedModules.size() + " modules completed");

        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error saving learning progress: "), TAG);
        }
    }

    /**
     * Reset learning progress
     */
    private void resetLearningProgress() {
        try {
            // The list is emptied and saved before the display updates, so the bar shows 0/6 and
            // the stored string becomes empty.
            learnedModules.clear();
            saveLearningProgress();
            updateProgressDisplay();

            // Refresh the module cards to update their state
            if (crimeSceneModulesContainer != null) {
                // Cards store their learned state in their own views when built, so they are
                // removed and rebuilt to show it; without removeAllViews the new cards would be
                // added after the old ones. Rebuilding also opens every card collapsed.
                crimeSceneModulesContainer.removeAllViews();
                createCrimeSceneModules();
            }

            Log.d(TAG, "Learning progress reset successfully");

        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error resetting learning progress: "), TAG);
        }
    }

    /**
     * Show module completion dialog
     */
    private void showModuleCompletionDialog(String toolName) {
        try {
            // The dialog content is the platform simple_list_item_1 layout, used only for its
            // text1 TextView, and inflated with no parent.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = LayoutInflater.from(this);
            View messageView = inflater.inflate(android.R.layout.simple_list_item_1, null);
            TextView messageText = messageView.findViewById(android.R.id.text1);

            messageText.setText("\ud83c\udf89 Congratulations!\n\n" +
                              "You have successfully completed:\n" +
                              toolName + "\n\n" +
                              "You're building valuable crime scene investigation expertise!");
            messageText.setTextSize(16);
            messageText.setPadding(40, 40, 40, 40);
            messageText.setGravity(android.view.Gravity.CENTER);

            // The positive button closes the dialog, and setCancelable lets back or an outside tap
            // close it too.
            builder.setView(messageView)
                    .setTitle("Module Completed!")
                    .setPositiveButton("Continue Learning", new DialogOptionRouter(4))
                    .setCancelable(true);

            AlertDialog dialog = builder.create();
            dialog.show();

            Log.d(TAG, "Showed completion dialog for: " + toolName);

        } catch (Exception e) {
            // If the dialog cannot be built or shown, a short Toast still tells the user the
            // module was completed.
            Log.e(TAG, "Error showing completion dialog: " + e.getMessage());
            Toast.makeText(this, "Module completed: " + toolName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Show interstitial ad if available
     */
    private void showInterstitialAd() {
        try {
            // The field is null before the first load finishes, after a failed load and right
            // after an ad is shown.
            if (mInterstitialAd != null) {
                // The loaded ad is shown once and replaced by a new load; until that load finishes
                // there is no ad to show.
                mInterstitialAd.show(this);
                mInterstitialAd = null;
                Log.d(TAG, "Interstitial ad shown");
                // Load next ad
                loadInterstitialAd();
            } else {
                Log.d(TAG, "Interstitial ad not ready");
            }
        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error showing interstitial ad: "), TAG);
        }
    }

    /**
     * Show reset progress confirmation dialog
     */
    private void showResetProgressDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Only the positive button leads to the reset, and Cancel or dismissing the dialog
            // leaves progress as it is.
            builder.setTitle("\ud83d\udd04 Reset Learning Progress")
                    .setMessage("Are you sure you want to reset all your learning progress?\n\n" +
                              "This will:\n" +
                              "\u2022 Mark all modules as incomplete\n" +
                              "\u2022 Reset your progress to 0/6\n" +
                              "\u2022 Cannot be undone\n\n" +
                              "You can re-learn all modules again.")
                    .setPositiveButton("Reset Progress", new DialogClickRouter(this, 5))
                    .setNegativeButton("Cancel", new DialogOptionRouter(3))
                    .setCancelable(true);

            AlertDialog dialog = builder.create();
            dialog.show();

            Log.d(TAG, "Showed reset progress dialog");

        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error showing reset progress dialog: "), TAG);
        }
    }

    /**
     * Public static entry point run when the reset is confirmed; it resets progress and then shows
     * a Toast about it.
     */
    public static void onResetConfirmed(ThreeDCrimeSceneActivity activity, DialogInterface dialog, int which) {
        activity.resetLearningProgress();
        Toast.makeText(activity, "Learning progress has been reset", Toast.LENGTH_SHORT).show();
    }

    /**
     * Public static helper that closes the reset dialog when Cancel is chosen.
     */
    public static void dismissResetDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Public static helper that closes the completion dialog from its Continue button.
     */
    public static void dismissCompletionDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Update progress display
     */
    private void updateProgressDisplay() {
        try {
            // The total comes from the module count, so the text and the bar follow MODULE_NAMES
            // with no other change needed.
            int totalModules = MODULE_NAMES.length;
            int completedModules = learnedModules.size();

            if (progressText != null) {
                progressText.setText("\ud83d\udcca Learning Progress: " + completedModules + "/" + totalModules + " Modules Completed");
            }

            if (progressBar != null) {
                // The max is set before the progress, so the bar shows the completed count out of
                // the module count, for example 2 of 6.
                progressBar.setMax(totalModules);
                progressBar.setProgress(completedModules);
            }

            Log.d(TAG, "Updated progress display: " + completedModules + "/" + totalModules);

        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error updating progress display: "), TAG);
        }
    }

    /**
     * Scroll to card
     */
    private void scrollToCard(CardView card) {
        // Posting to the scroll view runs the task after the current layout pass, when the newly
        // expanded card has its final position.
        scrollView.post(new CardAnimationTask(this, card, 1));
    }

    /**
     * Scroll card into view
     */
    private void scrollCardIntoView(CardView card) {
        // getLocationOnScreen fills these two-element arrays with x at index 0 and y at index 1.
        int[] cardLocation = new int[2];
        int[] scrollLocation = new int[2];

        card.getLocationOnScreen(cardLocation);
        scrollView.getLocationOnScreen(scrollLocation);

        // Gets the card's top relative to the scroll view's top on screen, for example a card at
        // screen y 900 inside a scroll view at y 200 gives 700.
        int cardTop = cardLocation[1] - scrollLocation[1];
        // Adds the current scroll offset and leaves 20 px above the card; with scrollY 500 and
        // cardTop 700 the target is 1180.
        int scrollTo = scrollView.getScrollY() + cardTop - 20; // 20px padding

        // The clamp stops a negative target, for example 300 - 600 - 20 = -320 becomes 0 for a
        // card above the top.
        scrollView.smoothScrollTo(0, Math.max(0, scrollTo));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow acts like the back key, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Only passes through to the default back behavior.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeViews looks up any view.
        setContentView(R.layout.activity_3d_crime_scene);

        // Set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Crime Scene Investigation");
        }

        // Views must be bound before the ad setup and card building, which both need them.
        initializeViews();
        // Progress must load before the cards are built, because each card reads learnedModules
        // once to choose its labels.
        loadLearningProgress();
        // Needs adView from initializeViews so the banner can load.
        initializeAds();
        // Builds the cards from the list just loaded, so modules already marked learned open with
        // their completed labels.
        createCrimeSceneModules();
        // Runs last so the bar and text show the loaded count.
        updateProgressDisplay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed and paused along with the activity; it is null when the layout has
        // no adView.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner while the activity is not in the foreground matches the resume in
        // onResume.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed with the activity; after this it must not be used again.
        if (adView != null) {
            adView.destroy();
        }
    }
}
