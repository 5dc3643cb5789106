/*
 * Shows a searchable list of a few chapters and sections of the Sanhita in a RecyclerView, logs a
 * screen view and submitted searches to Firebase Analytics, and manages one interstitial ad.
 * onCreate sets the layout, starts analytics and the Mobile Ads SDK, then runs initViews,
 * initializeData and setupSearch. Each query reads the fixed chapterList and builds a new filtered
 * list that it hands to the adapter. The interstitial reference is set or cleared by the load
 * callback and read by isInterstitialAdLoaded.
 */
package com.zalronix.forensicscience.bns2023;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class bns2023 extends EasterEggBaseActivity {

    private SearchView searchView;
    public InterstitialAd mInterstitialAd;

    private FirebaseAnalytics mFirebaseAnalytics;
    private RecyclerView recyclerView;
    private ChapterAdapter chapterAdapter;
    /**
     * Master list, filled only in initializeData; filtering builds separate lists from it, so
     * clearing the query can bring every chapter back.
     */
    private final List<Chapter> chapterList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bns2023);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view event
        Bundle bundle = AnalyticsHelper.twoParamBundle(
                FirebaseAnalytics.Param.SCREEN_NAME, "BNS2023"
                , FirebaseAnalytics.Param.SCREEN_CLASS, "bns2023"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // Initialize AdMob SDK
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 18));

        // Setup Toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Bharatiya Nyaya Sanhita, 2023");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        // Order matters: initializeData needs the recyclerView found by initViews, and the search
        // listener calls filterData, which needs the chapterAdapter that initializeData creates.
        initViews();
        initializeData();
        setupSearch();
    }

    /**
     * The ads-initialized handler (Cases.InitCompleteDispatcher names it too).
     */
    public static void onAdsInitialized(bns2023 activity, InitializationStatus initializationStatus) {
        Log.d("bns2023", "AdMob SDK initialized in bns2023 activity");

        // Load the interstitial ad after SDK is initialized
        activity.loadInterstitialAd();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();

        // Handle the toolbar's home (up) button
        if (id == android.R.id.home) {
            // Closes this screen rather than navigating to a declared parent activity.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    private void initViews() {
        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A small set of chapters and sections; each section's content is a short note on it.
     */
    private void initializeData() {
        // Numbers are passed as given, so they skip values (chapters 1, 6, 17; sections 100, 101,
        // 103), and list order is the order of the add calls.
        Chapter preliminary = new Chapter(1, "Preliminary");
        preliminary.addSection(new Section(1, "Short title, commencement and application",
                "Names the Sanhita and says when it comes into force.\nIt also says to whom and to which places it applies."));
        preliminary.addSection(new Section(2, "Definitions",
                "Gives the meaning of terms used throughout the Sanhita, such as act, document and injury."));
        chapterList.add(preliminary);

        Chapter humanBody = new Chapter(6, "Of offences affecting the human body");
        humanBody.addHeading("Of offences affecting life");
        humanBody.addSection(new Section(100, "Culpable homicide",
                "Covers causing a death by an act meant to kill, or known to be likely to kill."));
        humanBody.addSection(new Section(101, "Murder",
                "Says when culpable homicide is murder.\nIt also lists the exceptions that make it culpable homicide not amounting to murder."));
        humanBody.addSection(new Section(103, "Punishment for murder",
                "Murder is punished with death or imprisonment for life, and a fine."));
        chapterList.add(humanBody);

        Chapter property = new Chapter(17, "Of offences against property");
        property.addHeading("Of theft");
        property.addSection(new Section(303, "Theft",
                "Taking movable property out of another's possession dishonestly, without consent, is theft."));
        property.addHeading("Of extortion");
        property.addSection(new Section(308, "Extortion",
                "Putting a person in fear of injury to make them hand over property is extortion."));
        chapterList.add(property);

        // The adapter starts with the same list instance that filterData later reads as the master
        // list.
        chapterAdapter = new ChapterAdapter(chapterList, this);
        recyclerView.setAdapter(chapterAdapter);
    }

    /**
     * Keeps the chapters whose title or any of whose sections contain the query; an empty query
     * keeps them all.
     */
    private void filterData(String query) {
        // After trimming, an all-space query such as "  " becomes empty, and contains("") is true
        // for every title, so all chapters are kept.
        String text = query.toLowerCase().trim();
        List<Chapter> filtered = new ArrayList<>();
        for (Chapter chapter : chapterList) {
            boolean matches = chapter.getFormattedTitle().toLowerCase().contains(text);
            // The loop does not stop at a hit; once set, matches stays true through |=. If a
            // section's text contains "theft", the whole chapter, with all of its sections, is
            // kept.
            for (Section section : chapter.getSections()) {
                matches |= section.getCompleteText().toLowerCase().contains(text);
            }
            if (matches) {
                filtered.add(chapter);
            }
        }
        // A fresh list is passed on every call, including one per keystroke.
        chapterAdapter.updateList(filtered);
    }

    private void setupSearch() {
        // onQueryTextChange already filters on every edit, so on submit the filter runs again with
        // the same text and the analytics event is the only new effect. Returning false leaves the
        // default handling to the SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Log search event
                Bundle searchBundle = AnalyticsHelper.singleParamBundle(
                        "search_query", query
                );
                // The raw query, untrimmed and in its original case, is what gets logged.
                mFirebaseAnalytics.logEvent("bns_search", searchBundle);
                filterData(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterData(newText);
                return false;
            }
        });
    }

    /**
     * Check if interstitial ad is loaded
     * @return true if ad is loaded, false otherwise
     */
    public boolean isInterstitialAdLoaded() {
        // Non-null only after onAdLoaded has run; a later load failure sets it back to null.
        return mInterstitialAd != null;
    }

    /**
     * Load interstitial ad
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so isInterstitialAdLoaded stays false until the callback fires.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("bns2023", "❌ Interstitial ad failed to load: " + loadAdError.getMessage());
                // Clearing the field keeps a stale ad from an earlier load from being reported as
                // loaded.
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d("bns2023", "✅ Interstitial ad loaded successfully in bns2023 activity");
            }
        });
    }
}
