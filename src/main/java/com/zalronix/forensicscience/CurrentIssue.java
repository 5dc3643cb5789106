/*
 * Shows a searchable list of article titles and opens the chosen one in PDFOpener, passing only
 * its title. onCreate logs analytics events, starts Mobile Ads initialization, shows a
 * non-cancelable welcome dialog and wires the adapter, the search filter and the click handler.
 * When initialization completes, onMobileAdsInitialized loads the first interstitial and the
 * banner. A click shows the cached interstitial if one is loaded and opens the article once the ad
 * is dismissed or fails to show; otherwise it opens the article at once, and both paths then
 * request a fresh interstitial, so mInterstitialAd is the state shared between clicks and load
 * callbacks.
 */
package com.zalronix.forensicscience;

import compat.TextLayoutHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import logging.AnalyticsHelper;

public class CurrentIssue extends EasterEggBaseActivity {
    /**
     * Typing here narrows pdfListView through the adapter's filter, and submitting is logged as a
     * search event.
     */
    SearchView mySearchView;
    ListView pdfListView;
    AlertDialog dialog;
    private AdView adView;
    /**
     * Holds at most one loaded interstitial; null means none is ready, and a click then opens the
     * article directly. It is set only by the load callback and cleared once an ad shows or fails
     * to show, because an interstitial object is shown only once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Assigned first in onCreate; the query, click and ad callbacks all log through it, so it must
     * be set before any of them can run.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    
    private static final String TAG = "CurrentIssue";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_issue);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        // Log screen view
        Bundle screenBundle = AnalyticsHelper.bundleOfPairs(
            FirebaseAnalytics.Param.SCREEN_NAME, "Current Issue",
            FirebaseAnalytics.Param.SCREEN_CLASS, "CurrentIssue"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);

        Bundle appOpenBundle = new Bundle();
        appOpenBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_current_issue");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, appOpenBundle);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new AdInitActivityRouter(this, 1));



        getSupportActionBar().setTitle("Previous Issue 2022");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView textView = new TextView(this);
        textView.setText("Nyayik Vigyan features articles on Forensic Science and Criminology, providing students, lecturers, and forensic experts with valuable insights into the field.\nNyayik Vigyan has taken the initiative to publish articles within the application, supported by the dedicated efforts of over 60 esteemed authors who have contributed their prestigious works.\nExplore and enjoy over 60 informative articles!");
        textView.setTextSize(16);
        textView.setPadding(50, 30, 50, 30);
        textView.setGravity(Gravity.START);
        textView.setTextColor(Color.BLACK);
        // Justification needs Android 8.0 (API 26), so older devices keep plain start-aligned
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Enable justification for this TextView
            TextLayoutHelper.applyJustification(textView);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(CurrentIssue.this);
        builder.setTitle("Welcome to India's First Article Publishing Initiative.");

        builder.setView(textView);
        builder.setIcon(R.drawable.seal);
        // A null listener means Ok only closes the dialog; with setCancelable(false) below, back
        // presses and outside taps cannot close it, and it appears again on each onCreate,
        // including recreation after a rotation.
        builder.setPositiveButton("Ok", null);

        builder.setCancelable(false);
        // show() builds and displays the dialog in one step; the returned dialog is kept in the
        // field.
        dialog = builder.show();

        mySearchView = findViewById(R.id.searchView);
        pdfListView = findViewById(R.id.myPDFList);




        // These strings are both the visible titles and the value sent to the viewer, so renaming
        // one changes the value the viewer receives.
        final String[] pdfFiles = {
                "The Impact of COVID-19 on Cyber-Crimes",
                "Case Study Analysis of the President of J&K Liberation Front - Yasin Malik",
                "CCTV In Crime Investigations",
                "Drone Forensics",
                "Forensic Ornithology",
                "Multimedia in Forensics, Security, and Intelligence",
                "Neurocriminology - Forensic and Legal Applications"
        };



        // Add padding to list items
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pdf_list_item, R.id.pdfTitle, pdfFiles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates pdf_list_item or reuses convertView and puts the title
                // into R.id.pdfTitle; padding is then set on every call so a recycled row keeps
                // the same spacing. The values are raw pixels, not dp, so the spacing looks
                // smaller on denser screens.
                View view = super.getView(position, convertView, parent);
                // Set desired padding (left, top, right, bottom)
                int leftPadding = 8;
                int topPadding = 24;
                int rightPadding = 8;
                int bottomPadding = 24;

                view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                return view;
            }
        };

        pdfListView.setAdapter(adapter);

        // Filter the PDF list based on the user's search query
        mySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Log search event
                Bundle searchBundle = AnalyticsHelper.bundleOf("search_term", s);
                // Only submitted queries are logged; live narrowing happens in onQueryTextChange.
                mFirebaseAnalytics.logEvent("article_search", searchBundle);
                // Returning false leaves the submit action to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // ArrayAdapter's filter runs asynchronously and keeps titles whose lowercased
                // text, or any space-separated word of it, starts with the lowercased query; for
                // example "dro" keeps only "Drone Forensics", and an empty query restores all
                // seven titles.
                adapter.getFilter().filter(s);
                return false;
            }
        });

        // This sets the onclick listener to open the PDF viewer when a user selects a PDF file from the list
        pdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the title from the adapter's current, possibly filtered, items, so the
                // position matches the row the user tapped even after a search; indexing pdfFiles
                // directly would pick the wrong title once the list is filtered.
                String pdfFileName = pdfListView.getItemAtPosition(position).toString();
                
                // Log article selection
                Bundle articleBundle = AnalyticsHelper.bundleOf("article_name", pdfFileName);
                mFirebaseAnalytics.logEvent("article_selected", articleBundle);

                if (mInterstitialAd != null) {
                    // Log ad show attempt
                    Bundle adBundle = AnalyticsHelper.bundleOfPairs(
                        "ad_type", "interstitial",
                        "context", "article_open"
                    );
                    mFirebaseAnalytics.logEvent("ad_show_attempt", adBundle);
                    
                    // The callback captures pdfFileName, so the article opened after the ad is the
                    // one tapped; it is attached before show() so none of the events is missed.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(TAG, "Ad failed to show: " + adError.getMessage());
                            // If the ad cannot be shown, the article still opens, and the unusable
                            // ad is dropped before a new one is requested.
                            openPdfViewer(pdfFileName);
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Log successful ad display
                            Bundle showBundle = AnalyticsHelper.bundleOf("ad_type", "interstitial");
                            mFirebaseAnalytics.logEvent("ad_displayed", showBundle);
                            // Clearing on show stops another tap from trying to reuse an ad
                            // already displayed; the next ad arrives only through
                            // loadInterstitialAd.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The article opens only after the user closes the ad, and a
                            // replacement is requested for the next click.
                            openPdfViewer(pdfFileName);
                            loadInterstitialAd();
                            
                            // Log ad dismissal
                            Bundle dismissBundle = new Bundle();
                            dismissBundle.putString("ad_type", "interstitial");
                            mFirebaseAnalytics.logEvent("ad_dismissed", dismissBundle);
                        }
                    });
                    // show() only starts the full-screen ad; opening the viewer waits for the
                    // callback above.
                    mInterstitialAd.show(CurrentIssue.this);
                } else {
                    Log.d(TAG, "The interstitial ad wasn't ready yet.");
                    // Without a ready ad the article opens at once, and a load is started so a
                    // later click can show one.
                    openPdfViewer(pdfFileName);
                    loadInterstitialAd();
                }
            }
        });
    }

    /**
     * Static, so the activity to act on comes in as a parameter; it starts both ad loads once the
     * SDK has initialized and does not inspect the status value.
     */
    static void onMobileAdsInitialized(CurrentIssue activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");
        activity.loadInterstitialAd();
        activity.loadBannerAd();
    }

    private void openPdfViewer(String pdfFileName) {
        // The application context is enough to build the Intent; startActivity is still called on
        // the activity, so no new-task flag is needed.
        Intent pdfViewerIntent = new Intent(getApplicationContext(), PDFOpener.class);
        pdfViewerIntent.putExtra("pdfFileName", pdfFileName); // Pass the selected PDF file name to the PDF viewer
        startActivity(pdfViewerIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            int viewId = item.getItemId();
            // Up navigation finishes this activity and returns to whatever is below it in the back
            // stack; the item is still passed to super.
            if (viewId == android.R.id.home) {
                finish();
            }
        return super.onOptionsItemSelected(item);
    }


    private void loadBannerAd() {
        try {
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            LinearLayout adContainer = findViewById(R.id.adContainer);
            // The banner is added to adContainer before loading; if that view is absent,
            // findViewById returns null and the resulting exception is caught below.
            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Banner ad loaded successfully");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Load failures are only logged; the empty banner view stays in the container.
                    AnalyticsHelper.logAdLoadFailure(adError, new StringBuilder("Banner ad failed to load: "), TAG);
                }
            });
            
            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            // Any setup exception is logged instead of crashing, so the list stays usable without
            // a banner.
            AnalyticsHelper.logSetupError(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: mInterstitialAd keeps its old value until a callback below
        // runs, so a click in the meantime takes the no-ad path if it is null.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    Log.d(TAG, "Interstitial ad loaded successfully");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    AnalyticsHelper.logAdLoadFailure(loadAdError, new StringBuilder("Interstitial ad failed to load: "), TAG);
                    // Nulling on failure keeps clicks on the direct path; no retry is scheduled
                    // here, because the next click starts another load.
                    mInterstitialAd = null;
                }
            });
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, which also cancels the base class's pending
        // timer callbacks.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first and restarts the base class's delay timer if its shown flag is
        // still false; trackActivityVisit is then called on every resume, not only after creation.
        if (adView != null) adView.resume();
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // adView is set only in loadBannerAd, which runs after initialization, so it can still be
        // null here; destroying it before super releases the banner.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
