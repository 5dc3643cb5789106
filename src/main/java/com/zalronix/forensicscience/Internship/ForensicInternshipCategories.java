/*
 * Shows a list of internship category cards that open and close like an accordion, and adds a
 * banner ad once the Mobile Ads SDK has been initialized. onCreate inflates the layout, keeps the
 * scroll view, and wires every card through setupExpandableCard. The click listeners share the
 * lastExpanded fields, so opening one card closes the one that was open before it. onCreate then
 * calls MobileAds.initialize with an InitCompleteDispatcher, and the public static
 * onAdsInitialized leads into the private handler that builds and loads the banner. The lifecycle
 * overrides pause, resume and destroy that banner only once it exists.
 */
package com.zalronix.forensicscience.Internship;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class ForensicInternshipCategories extends EasterEggBaseActivity {

    /**
     * Assigned in onCreate before any card can be clicked; every card listener scrolls this view,
     * so a click before the assignment would hit null.
     */
    private NestedScrollView scrollView;

    private static final String TAG = "ForensicCategories";
    /**
     * Null until setupBannerAd runs after SDK initialization, which is why each lifecycle override
     * checks it first.
     */
    private AdView adView;
    /**
     * Content view of the card that is currently open, shared by all card listeners; null when no
     * card is open. It is always set and cleared together with lastExpandedIcon.
     */
    private View lastExpandedContent = null;
    private ImageView lastExpandedIcon = null;

    /**
     * Installs one click listener per card. The listener compares the clicked card's content with
     * the shared lastExpandedContent to decide between switching to a new card and toggling the
     * same one. Example: with nothing open, tapping DNA shows its content, turns its icon to 180
     * and records it. Tapping Ballistics then hides DNA, turns DNA's icon back to 0 and opens
     * Ballistics. Tapping Ballistics again hides it and clears both fields. A rotation of 180
     * marks a card as open and 0 as closed, and each turn takes 200 ms.
     */
    private void setupExpandableCard(View card, View content, ImageView expandIcon) {
        card.setOnClickListener(v -> {
            if (content != lastExpandedContent) {
                // Collapse previously expanded
                if (lastExpandedContent != null) {
                    // Only the previous content is hidden here; its icon is reset separately
                    // because the icon reference is null-checked on its own.
                    lastExpandedContent.setVisibility(View.GONE);
                    if (lastExpandedIcon != null) {
                        lastExpandedIcon.animate().rotation(0).setDuration(200).start();
                    }
                }

                // Expand clicked card
                content.setVisibility(View.VISIBLE);
                expandIcon.animate().rotation(180).setDuration(200).start();

                // The scroll is posted rather than run now, so it happens after this handler
                // returns and after the newly shown content has been requested. getTop is relative
                // to the card's parent, so the target lines up only when that parent starts at the
                // top of the scroll view's content.
                scrollView.post(() -> {
                    int offset = card.getTop();
                    scrollView.smoothScrollTo(0, offset);
                });

                // Save current
                lastExpandedContent = content;
                lastExpandedIcon = expandIcon;
            } else {
                // Toggle current
                boolean isVisible = content.getVisibility() == View.VISIBLE;
                content.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                expandIcon.animate().rotation(isVisible ? 0 : 180).setDuration(200).start();

                // Scrolling happens only when a card opens; closing leaves the scroll position
                // alone.
                if (!isVisible) {
                    scrollView.post(() -> {
                        int offset = card.getTop();
                        scrollView.smoothScrollTo(0, offset);
                    });
                }

                // Clear reference if collapsed
                if (isVisible) {
                    lastExpandedContent = null;
                    lastExpandedIcon = null;
                }
            }
        });
    }



    /**
     * Wires fifteen cards, each by its card, content and icon ids from the layout. All of them
     * share the same fields, so these listeners leave at most one card's content open at a time.
     * findViewById returns null for an id that is not in the inflated layout, and
     * setupExpandableCard would then fail on setOnClickListener, so each trio of ids must exist in
     * activity_forensic_internship_categories.
     */
    private void setupExpandableCards() {
        // Digital Forensics Card
        setupExpandableCard(
                findViewById(R.id.digitalForensicsCard),
                findViewById(R.id.digitalForensicsContent),
                findViewById(R.id.digitalForensicsExpandIcon)
        );

        // Crime Scene Investigation Card
        setupExpandableCard(
                findViewById(R.id.crimeSceneCard),
                findViewById(R.id.crimeSceneContent),
                findViewById(R.id.crimeSceneExpandIcon)
        );

        // Toxicology Forensics Card
        setupExpandableCard(
                findViewById(R.id.toxicologyCard),
                findViewById(R.id.toxicologyContent),
                findViewById(R.id.toxicologyExpandIcon)
        );

        // Document Examination Card
        setupExpandableCard(
                findViewById(R.id.documentExamCard),
                findViewById(R.id.documentExamContent),
                findViewById(R.id.documentExamExpandIcon)
        );

        // Cyber Forensics Card
        setupExpandableCard(
                findViewById(R.id.cyberForensicsCard),
                findViewById(R.id.cyberForensicsContent),
                findViewById(R.id.cyberForensicsExpandIcon)
        );

        // Ballistics Forensics Card
        setupExpandableCard(
                findViewById(R.id.ballisticsCard),
                findViewById(R.id.ballisticsContent),
                findViewById(R.id.ballisticsExpandIcon)
        );

        // DNA Analysis Card
        setupExpandableCard(
                findViewById(R.id.dnaAnalysisCard),
                findViewById(R.id.dnaAnalysisContent),
                findViewById(R.id.dnaAnalysisExpandIcon)
        );

        // Forensic Anthropology Card
        setupExpandableCard(
                findViewById(R.id.anthropologyCard),
                findViewById(R.id.anthropologyContent),
                findViewById(R.id.anthropologyExpandIcon)
        );

        // Forensic Psychology Card
        setupExpandableCard(
                findViewById(R.id.psychologyCard),
                findViewById(R.id.psychologyContent),
                findViewById(R.id.psychologyExpandIcon)
        );

        // Chemistry Card
        setupExpandableCard(
                findViewById(R.id.chemistryCard),
                findViewById(R.id.chemistryContent),
                findViewById(R.id.chemistryExpandIcon)
        );

        // Trace Evidence Analysis Card
        setupExpandableCard(
                findViewById(R.id.traceEvidenceCard),
                findViewById(R.id.traceEvidenceContent),
                findViewById(R.id.traceEvidenceExpandIcon)
        );

        // Fingerprint Analysis Card
        setupExpandableCard(
                findViewById(R.id.fingerprintCard),
                findViewById(R.id.fingerprintContent),
                findViewById(R.id.fingerprintExpandIcon)
        );

        // Blood Pattern Analysis Card
        setupExpandableCard(
                findViewById(R.id.bloodPatternCard),
                findViewById(R.id.bloodPatternContent),
                findViewById(R.id.bloodPatternExpandIcon)
        );

        // Forensic Entomology Card
        setupExpandableCard(
                findViewById(R.id.entomologyCard),
                findViewById(R.id.entomologyContent),
                findViewById(R.id.entomologyExpandIcon)
        );

        // Audio/Video Forensics Card
        setupExpandableCard(
                findViewById(R.id.audioVideoCard),
                findViewById(R.id.audioVideoContent),
                findViewById(R.id.audioVideoExpandIcon)
        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById runs here and in setupExpandableCards;
        // otherwise those lookups return null.
        setContentView(R.layout.activity_forensic_internship_categories);
        scrollView = findViewById(R.id.categoriesScrollView);

        // Set up action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Internship Categories");
        }

        // Set up expandable cards
        setupExpandableCards();

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 6));
    }

    /**
     * Public and static so that code outside the class can reach the private initialization
     * handler for a specific activity instance.
     */
    public static void onAdsInitialized(ForensicInternshipCategories activity, InitializationStatus status) {
        activity.onMobileAdsInitialized(status);
    }

    private void onMobileAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");

        // Set up banner ad
        setupBannerAd();
    }

    private void setupBannerAd() {
        // Any exception while building or loading the banner is only logged, so the screen stays
        // usable without an ad.
        try {
            // Create a container view for the banner ad
            RelativeLayout adContainer = new RelativeLayout(this);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;

            // Create the AdView
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1)); // Using unit 1 for categories screen
            adView.setAdSize(AdSize.BANNER);

            // Add it to the container
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, adParams);

            // Add the container to the activity's layout
            LinearLayout mainLayout = findViewById(R.id.linear_layout);
            // The container is appended as the last child of linear_layout, after the content that
            // is already there.
            mainLayout.addView(adContainer, params);

            // Create and load the ad request
            AdRequest adRequest = new AdRequest.Builder().build();

            // Set ad listeners
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Banner ad loaded successfully");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    Log.e(TAG, "Banner ad failed to load: " + adError.getMessage());
                }
            });

            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            Log.e(TAG, "Error setting up banner ad: " + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause, while onResume resumes it after
        // super.onResume, so the two calls mirror each other.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a banner that exists; the visit tracking below runs on every resume,
        // including the first one right after onCreate.
        if (adView != null) {
            adView.resume();
        }

        // Track the visit with the ad helper
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; this is skipped when no banner was
        // ever created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish is called for the up arrow, but the super call below still runs and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            // For back button in ActionBar
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
