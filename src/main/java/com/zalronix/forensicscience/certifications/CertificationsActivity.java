/*
 * Shows the certification catalogue as a list that the user narrows with a title search box and a
 * board spinner. Both controls lead to filterByBoardAndSearch, which always filters the full list
 * loaded in onCreate and installs a new adapter with the result. Screen views, board picks, filter
 * results and ad events are logged to Firebase Analytics. An interstitial ad is shown on some
 * board picks. Ads are requested only after the Mobile Ads SDK finishes initializing, and
 * dismissing an ad triggers loading the next one.
 */
package com.zalronix.forensicscience.certifications;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CertificationsActivity extends EasterEggBaseActivity {
    private static final String TAG = "CertificationsActivity";
    private RecyclerView recyclerView;
    private CertificationAdapter adapter;
    private SearchView searchView;
    /**
     * This is the unfiltered catalogue. Filtering reads it but never replaces it, so clearing the
     * search brings back every entry.
     */
    private List<ForensicCertification> allCertifications;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed, fails to show or fails
     * to load. Board picks show an ad only while it is non-null.
     */
    private InterstitialAd interstitialAd;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Keeps an item only if its title contains the query, ignoring case, and its provider contains
     * the board abbreviation in parentheses. For example, "GIAC - Global..." splits to "GIAC" and
     * matches "(GIAC)", so "IFS" does not match "(SIFS)". The provider match is case-sensitive.
     */
    private void filterByBoardAndSearch(String selectedBoard, String query) {
        List<ForensicCertification> filteredList = new ArrayList<>();
        // An empty or blank query becomes "", which every title contains, so only the board choice
        // narrows the list. For example, " DNA " becomes "dna" and matches "Forensic DNA
        // (ABC-DNA)".
        String searchQuery = query.toLowerCase().trim();

        for (ForensicCertification cert : allCertifications) {
            boolean matchesSearch = cert.getTitle().toLowerCase().contains(searchQuery);
            boolean matchesBoard;

                if (selectedBoard.equals("All Boards")) {
                    matchesBoard = true;
                } else {
                    // For example, "IAI - International Association for Identification" splits to
                    // "IAI" and looks for "(IAI)". IACIS entries are not matched, because
                    // "(IACIS)" does not contain "(IAI)".
                    matchesBoard = cert.getProvider().contains("(" + selectedBoard.split(" - ")[0] + ")");
            }

            if (matchesSearch && matchesBoard) {
                filteredList.add(cert);
            }
        }
        
        // Log filter results for analytics
        Bundle bundle = AnalyticsHelper.bundleOf(
            "board", selectedBoard,
            "search_query", query
        );
        // The count is taken after filtering, while the logged query is the raw text before
        // trimming and lowercasing.
        bundle.putInt("results_count", filteredList.size());
        mFirebaseAnalytics.logEvent("certification_filter_results", bundle);
        
        // Swapping in a new adapter is how the displayed rows change. CertificationAdapter itself
        // is never told that its list changed.
        adapter = new CertificationAdapter(filteredList);
        recyclerView.setAdapter(adapter);
    }

    private void filterCertifications(String query) {
        Spinner boardSpinner = findViewById(R.id.boardSpinner);
        // Reading the spinner here keeps the current board choice while the search text changes.
        String selectedBoard = boardSpinner.getSelectedItem().toString();
        filterByBoardAndSearch(selectedBoard, query);
    }

    private void setupBoardFilter() {
        Spinner boardSpinner = findViewById(R.id.boardSpinner);
        List<String> boards = Arrays.asList(
                "All Boards",
                "ABC - American Board of Criminalistics",
                "ABFDE - American Board of Forensic Document Examiners",
                "ABFT - American Board of Forensic Toxicology",
                "ABFO - American Board of Forensic Odontology",
                "ACFEI - American College of Forensic Examiners Institute",
                "DFCB - Digital Forensics Certification Board",
                "FSS - Forensic Science Society (UK)",
                "GIAC - Global Information Assurance Certification",
                "HTCN - High Tech Crime Network",
                "IAI - International Association for Identification",
                "IACIS - International Association of Computer Investigative Specialists",
                "IBFES - International Board of Forensic Engineering Sciences",
                "IFS - Indian Forensic Science Institutions",
                "ISFCE - International Society of Forensic Computer Examiners",
                "LEVA - Law Enforcement and Emergency Services Video Association",
                "NAFC - National Association of Forensic Counselors",
                "SIFS - Sherlock Institute of Forensic Science"
        );

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, boards);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        boardSpinner.setAdapter(spinnerArrayAdapter);

        boardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The spinner's ArrayAdapter was built from this same list, so a position indexes
                // the matching label.
                String selectedBoard = boards.get(position);
                
                // Log board selection to analytics
                Bundle bundle = AnalyticsHelper.bundleOf(
                    "selected_board", selectedBoard
                );
                mFirebaseAnalytics.logEvent("certification_board_selected", bundle);
                
                // For non-"All Boards" selection, show an interstitial ad before filtering
                if (position > 0 && interstitialAd != null) {
                    // Position 0 is "All Boards" and never shows an ad. The filter call below runs
                    // right after show, so the list behind the ad is already narrowed.
                    interstitialAd.show(CertificationsActivity.this);
                }
                
                // The current search text is reused, so changing the board keeps whatever the user
                // has typed.
                filterByBoardAndSearch(selectedBoard, searchView.getQuery().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Do nothing
            }
        });
    }
    
    /**
     * Load the interstitial ad
     */
    private void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            
            InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The content callback is attached right after storing the ad, before any
                        // board pick can show it.
                        interstitialAd = ad;
                        Log.d(TAG, "Interstitial ad loaded successfully");
                        
                        // Set up callbacks for the interstitial ad
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Interstitial ad was dismissed");
                                mFirebaseAnalytics.logEvent("certification_ad_dismissed", null);
                                // The spent ad is cleared before the reload, so a board pick made
                                // before the next onAdLoaded shows no ad instead of the dismissed
                                // one.
                                interstitialAd = null; // Clear the reference
                                loadInterstitialAd(); // Load the next ad
                            }
                            
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(TAG, "Interstitial ad failed to show: " + adError.getMessage());
                                // Clearing the reference stops later board picks from calling show
                                // on this ad again.
                                interstitialAd = null; // Clear the reference
                            }
                            
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Interstitial ad showed fullscreen content");
                                mFirebaseAnalytics.logEvent("certification_ad_displayed", null);
                            }
                        });
                    }
                    
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        AnalyticsHelper.logWarning(loadAdError, new StringBuilder("Interstitial ad failed to load: "), TAG);
                        // With no ad stored, board picks skip the interstitial and only filter.
                        interstitialAd = null;
                    }
                });
        } catch (Exception e) {
            // This catch covers exceptions thrown while the request is built or started. Load
            // failures reported later arrive in onAdFailedToLoad instead.
            AnalyticsHelper.logError(e, new StringBuilder("Error loading interstitial ad: "), TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certifications);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle screenBundle = AnalyticsHelper.bundleOf(
            "screen_name", "Forensic Certifications",
            "screen_class", "CertificationsActivity"
        );
        // Logged on every onCreate, so a recreated activity logs another screen_view.
        mFirebaseAnalytics.logEvent("screen_view", screenBundle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Forensic Certifications");
        }

        recyclerView = findViewById(R.id.certificationsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The full list is shown at first, before the spinner's listener runs any filter.
        allCertifications = CertificationData.getCertifications();
        adapter = new CertificationAdapter(allCertifications);
        recyclerView.setAdapter(adapter);

        searchView = findViewById(R.id.searchView);
        // Submitting and every keystroke both refilter. Returning true marks each event as
        // handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterCertifications(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterCertifications(newText);
                return true;
            }
        });

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {
            // loadInterstitialAd is called only from this callback, so no ad request starts before
            // the SDK is initialized.
            Log.d(TAG, "MobileAds initialized successfully");
            
            // Load the interstitial ad
            loadInterstitialAd();
        });

        // This runs last because the spinner listener uses searchView, recyclerView and
        // mFirebaseAnalytics, which are all set above.
        setupBoardFilter();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Record this visit with AdMobHelper
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow behaves like the back button. Returning true reports that the
        // navigation was handled.
        onBackPressed();
        return true;
    }
}
