/*
 * Shows the case library as a searchable, category-filtered list and opens a case's detail screen,
 * putting an interstitial ad in front of every third opening. onCreate builds the views, list,
 * search listener and category chips, then schedules a delayed load from CasesDataProvider. After
 * that, each search change or chip selection runs filterCases, which rebuilds filteredCases from
 * allCases using both the query and currentCategory and hands the result to the adapter.
 * onCaseClick counts clicks in caseViewCount and either opens CaseDetailActivity directly or goes
 * through showInterstitialAd first. The interstitial in mInterstitialAd is loaded asynchronously,
 * cleared once shown and requested again after each attempt, and the banner follows the resume,
 * pause and destroy lifecycle.
 */
package com.zalronix.forensicscience.Cases;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Abbreviations.AbbreviationClickDispatcher;
import com.zalronix.forensicscience.R;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import logging.AnalyticsHelper;

public class ForensicCasesActivity extends EasterEggBaseActivity implements CasesAdapter.OnCaseClickListener  {

    private static final String TAG = "ForensicCasesActivity";


    private RecyclerView recyclerView;
    private CasesAdapter adapter;
    /**
     * Starts as an empty list, so filtering before the delayed load yields an empty result and the
     * empty-state message rather than hitting the null guard.
     */
    private List<ForensicCase> allCases;
    /**
     * Replaced by a new list on each filter run; it holds what the adapter was last given and what
     * updateEmptyState inspects.
     */
    private List<ForensicCase> filteredCases;
    private ProgressBar progressBar;
    private TextView emptyStateText;
    private SearchView searchView;
    private LinearLayout categoryChipGroup;
    /**
     * ALL is the sentinel for no category restriction; it matches the first chip, which
     * setupCategoryFilters highlights at start.
     */
    private String currentCategory = "ALL";
    private FirebaseAnalytics mFirebaseAnalytics;

    // Add these for interstitial ads
    public InterstitialAd mInterstitialAd;
    private AdView bannerAdView;

    /**
     * Changing this value moves both the modulo test in onCaseClick and the remaining-views figure
     * it logs.
     */
    private static final int AD_FREQUENCY = 3; // Show ad every 3 case views!
    /**
     * Counts clicks for this activity instance and is never reset, so ads fall on the 3rd, 6th,
     * 9th click and so on.
     */
    private int caseViewCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_cases);
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Log screen view using helper
        Bundle params = AnalyticsHelper.bundleOf(
                "screen_name", "Forensic Cases",
                "screen_class", TAG
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        // Setup action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Forensic Cases");
            getSupportActionBar().setSubtitle("Real Cases \u2022 Educational Content");
        }

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 1));

        // Empty lists exist before any filter can run; the delayed load replaces them.
        allCases = new ArrayList<>();
        filteredCases = new ArrayList<>();

        // Views must be looked up first, because the setup steps dereference recyclerView,
        // searchView and categoryChipGroup. loadCases comes last because its delayed task uses the
        // adapter and the search view.
        initializeViews();
        setupRecyclerView();
        setupSearch();
        setupCategoryFilters();
        loadCases();
    }

    /**
     * Static entry point that loads the first interstitial for the given activity and then
     * requests its banner.
     */
    public static void runOnAdsInitialized(ForensicCasesActivity activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in ForensicCasesActivity");
        activity.loadInterstitialAd();
        activity.setupBannerAd();
    }

    private void initializeViews() {
        recyclerView = findViewById(R.id.cases_recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        emptyStateText = findViewById(R.id.empty_state_text);
        searchView = findViewById(R.id.search_view);
        categoryChipGroup = findViewById(R.id.category_chip_group);
        bannerAdView = findViewById(R.id.banner_ad_view);
    }

    /**
     * Requests an ad only when the layout contains the banner view, and logs any exception instead
     * of letting it propagate.
     */
    private void setupBannerAd() {
        try {
            if (bannerAdView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);
                Log.d(TAG, "Banner ad loaded in ForensicCasesActivity");
            }
        } catch (Exception e) {
            AnalyticsHelper.logError(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    private void setupRecyclerView() {
        // Both arguments are this activity, which implements CasesAdapter.OnCaseClickListener.
        adapter = new CasesAdapter(this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Both submit and each text change refilter at once with the current category, so the list
     * tracks typing; returning true marks the event as handled.
     */
    private void setupSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query != null) {
                    filterCases(query, currentCategory);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText != null) {
                    filterCases(newText, currentCategory);
                }
                return true;
            }
        });
    }

    private void setupCategoryFilters() {
        // The two arrays are parallel by index and must stay the same length: categories[i]
        // becomes the chip's tag and filter key, and names[i] becomes its label. Filtering
        // compares tags exactly with getCategory, unlike the case-insensitive icon lookup.
        String[] categories = {"ALL", "DNA", "FINGERPRINT", "DIGITAL", "BALLISTICS",
                "TOXICOLOGY", "PATHOLOGY", "TRACE_EVIDENCE", "CRIMINAL_PROFILING"};
        String[] names = {"All Cases", "DNA Analysis", "Fingerprints", "Digital Forensics",
                "Ballistics", "Toxicology", "Pathology", "Trace Evidence", "Profiling"};

        for (int i = 0; i < categories.length; i++) {
            TextView chip = new TextView(this);
            chip.setText(names[i]);
            chip.setTag(categories[i]);
            chip.setBackgroundResource(R.drawable.chip_background);
            // Padding and the right margin below are raw pixel values, while setTextSize(12) is in
            // scaled pixels.
            chip.setPadding(24, 12, 24, 12);
            chip.setTextColor(getResources().getColor(android.R.color.white));
            chip.setTextSize(12);

            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 0, 16, 0);
            chip.setLayoutParams(params);

            // Only the first chip, ALL, starts highlighted, matching the initial currentCategory.
            if (i == 0) {
                chip.setBackgroundColor(getResources().getColor(R.color.primary_color));
            }

            chip.setOnClickListener(new AbbreviationClickDispatcher(2, this, chip));

            categoryChipGroup.addView(chip);
        }
    }

    /**
     * Static bridge that applies a chip selection on the given activity.
     */
    public static void onCategoryChipClicked(ForensicCasesActivity activity, TextView chip, View view) {
        activity.selectCategory(chip);
    }

    private void selectCategory(TextView chip) {
        // Every child is reset to the plain chip drawable before the chosen chip is coloured; the
        // cast requires the group to hold only TextViews.
        for (int j = 0; j < categoryChipGroup.getChildCount(); j++) {
            TextView otherChip = (TextView) categoryChipGroup.getChildAt(j);
            otherChip.setBackgroundResource(R.drawable.chip_background);
        }

        chip.setBackgroundColor(getResources().getColor(R.color.primary_color));
        currentCategory = (String) chip.getTag();

        // The current search text is reapplied so that the category and text filters combine
        // rather than one replacing the other.
        String query = searchView.getQuery() != null ?
                searchView.getQuery().toString() : "";
        filterCases(query, currentCategory);

        Bundle bundle = new Bundle();
        bundle.putString("category", currentCategory);
        mFirebaseAnalytics.logEvent("case_category_selected", bundle);
    }

    private void loadCases() {
        progressBar.setVisibility(View.VISIBLE);

        // Cases load after a fixed 1000 ms delay on the UI thread, then take the search text and
        // category chosen so far.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                allCases = CasesDataProvider.getAllCases();
                filteredCases = new ArrayList<>(allCases);
                // The unfiltered list is shown first, then filterCases narrows it and also
                // refreshes the empty-state text.
                adapter.updateCases(filteredCases);

                progressBar.setVisibility(View.GONE);
                filterCases(searchView.getQuery().toString(), currentCategory);

                Bundle bundle = new Bundle();
                // total_cases reports the unfiltered count, not how many cases the current filters
                // leave visible.
                bundle.putInt("total_cases", allCases.size());
                mFirebaseAnalytics.logEvent("cases_loaded", bundle);
            }
        }, 1000);
    }

    private void filterCases(String query, String category) {
        if (allCases == null) return;

        // A null query becomes empty text and a null category becomes ALL, so both mean no
        // restriction.
        if (query == null) query = "";
        if (category == null) category = "ALL";

        // A fresh list is built each time, so the list handed to the adapter on the previous run
        // is not modified.
        filteredCases = new ArrayList<>();
        for (ForensicCase caseItem : allCases) {
            // Text matching is a case-insensitive substring test over title, short description and
            // location only; query "poison" matches a short description containing "Poisoned".
            // These fields, and category, must be non-null for every case.
            boolean matchesQuery = query.isEmpty() ||
                    caseItem.getTitle().toLowerCase().contains(query.toLowerCase()) ||
                    caseItem.getShortDescription().toLowerCase().contains(query.toLowerCase()) ||
                    caseItem.getLocation().toLowerCase().contains(query.toLowerCase());

            // Category matching is exact and case-sensitive unless the tag is ALL.
            boolean matchesCategory = category.equals("ALL") ||
                    caseItem.getCategory().equals(category);

            if (matchesQuery && matchesCategory) {
                filteredCases.add(caseItem);
            }
        }

        // The adapter check covers calls made before setupRecyclerView; the empty-state text
        // updates either way.
        if (adapter != null) {
            adapter.updateCases(filteredCases);
        }
        updateEmptyState();
    }

    private void updateEmptyState() {
        // The message appears both before data arrives and when the filters exclude every case.
        if (filteredCases == null || filteredCases.isEmpty()) {
            emptyStateText.setVisibility(View.VISIBLE);
            emptyStateText.setText("No cases found matching your criteria");
        } else {
            emptyStateText.setVisibility(View.GONE);
        }
    }

    /**
     * The counter rises before logging, so the first click reports view_count 1.
     */
    @Override
    public void onCaseClick(ForensicCase forensicCase) {
        // INCREMENT case view count for frequency capping
        caseViewCount++;

        Bundle bundle = new Bundle();
        bundle.putString("case_id", forensicCase.getId());
        bundle.putString("case_title", forensicCase.getTitle());
        bundle.putString("case_category", forensicCase.getCategory());
        bundle.putInt("view_count", caseViewCount);
        mFirebaseAnalytics.logEvent("case_clicked", bundle);

        Log.d(TAG, "=== CASE CLICKED ===");
        Log.d(TAG, "Case: " + forensicCase.getTitle());
        Log.d(TAG, "View count: " + caseViewCount);

        // Show ad every 3rd case click
        if (caseViewCount % AD_FREQUENCY == 0) {
            // On the 6th click, 6 % 3 is 0 and the ad path runs. On the 4th click, 4 % 3 is 1, so
            // the log asks for 2 more views and the case opens immediately.
            Log.d(TAG, "\ud83c\udfaf AD FREQUENCY REACHED! Triggering interstitial ad...");
            showInterstitialAd(forensicCase);
        } else {
            // If ad frequency not reached, open case detail directly
            Log.d(TAG, "\u23f3 Ad frequency not reached yet. Need " +
                    (AD_FREQUENCY - (caseViewCount % AD_FREQUENCY)) + " more views.");
            openCaseDetail(forensicCase);
        }
    }

    /**
     * The detail screen opens after the ad is dismissed, after it fails to show, straight away
     * when no ad is ready, or from the catch block.
     */
    private void showInterstitialAd(ForensicCase forensicCase) {
        try {
            Log.d(TAG, "=== ATTEMPTING TO SHOW INTERSTITIAL AD ===");
            Log.d(TAG, "Case: " + forensicCase.getTitle());
            Log.d(TAG, "View count: " + caseViewCount);

            // Log ad trigger to Firebase Analytics
            Bundle adBundle = new Bundle();
            adBundle.putString("trigger_source", "case_view");
            adBundle.putString("case_title", forensicCase.getTitle());
            adBundle.putInt("view_count", caseViewCount);
            // The trigger is logged whether or not an ad is ready, so it counts attempts rather
            // than displays.
            mFirebaseAnalytics.logEvent("interstitial_ad_triggered", adBundle);

            // The callback is attached before show(), so the dismiss and failure handlers are in
            // place when the SDK reports them; the captured case decides which detail screen opens
            // afterwards.
            if (isInterstitialAdLoaded()) {
                Log.d(TAG, "\u2705 SHOWING INTERSTITIAL AD after " + caseViewCount + " case views");

                // Set up callback for when ad is closed
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "The ad was dismissed.");
                        // Load a new ad for next time
                        loadInterstitialAd();
                        // Open case detail after ad is dismissed
                        openCaseDetail(forensicCase);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                        // Load a new ad for next time
                        loadInterstitialAd();
                        // Still open case detail if ad fails
                        openCaseDetail(forensicCase);
                    }

                    // Clearing the field makes isInterstitialAdLoaded return false, so the same ad
                    // is not shown again and the next trigger waits for a fresh load.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "The ad was shown.");
                        // Set to null since ad has been used
                        mInterstitialAd = null;
                    }
                });

                // Show the ad
                mInterstitialAd.show(this);

                // Log ad display
                Bundle adDisplayBundle = new Bundle();
                // ad_displayed is logged as soon as show() returns, before the SDK confirms
                // through onAdShowedFullScreenContent.
                adDisplayBundle.putString("ad_type", "interstitial");
                adDisplayBundle.putString("placement", "case_view");
                mFirebaseAnalytics.logEvent("ad_displayed", adDisplayBundle);

            } else {
                Log.w(TAG, "\u274c INTERSTITIAL AD NOT READY - opening case directly");
                // If ad not loaded, open case detail directly
                loadInterstitialAd(); // Try to load for next time
                openCaseDetail(forensicCase);
            }

            Log.d(TAG, "=== END INTERSTITIAL AD ATTEMPT ===");

        } catch (Exception e) {
            Log.e(TAG, "\u274c ERROR showing interstitial ad", e);
            // If any error occurs, open case detail directly
            openCaseDetail(forensicCase);
        }
    }

    /**
     * The whole case travels as a Serializable extra under the key "case", and the detail screen
     * must read it with the same key.
     */
    private void openCaseDetail(ForensicCase forensicCase) {
        Intent intent = new Intent(this, CaseDetailActivity.class);
        intent.putExtra("case", forensicCase);
        startActivity(intent);
    }

    // Public methods for interstitial ads
    public boolean isInterstitialAdLoaded() {
        // Readiness is only a non-null check; a successful load sets the field, and a show or a
        // failed load clears it.
        return mInterstitialAd != null;
    }

    /**
     * Starts an asynchronous request whose result arrives later in the callback, so callers carry
     * on without an ad in the meantime.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "\u2705 Interstitial ad loaded successfully in ForensicCasesActivity");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AnalyticsHelper.logLoadError(loadAdError,
                        new StringBuilder("\u274c Interstitial ad failed to load: "), TAG);
                // A failed load also drops any earlier ad, so isInterstitialAdLoaded reports false
                // until a later request succeeds.
                mInterstitialAd = null;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner pauses before super.onPause and is destroyed before super.onDestroy,
        // mirroring resume, which runs after super.onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
