/*
 * Shows a searchable list of guest article titles beneath a welcome dialog, and opens the chosen
 * title in PDFOpener, sometimes after an interstitial ad. onCreate builds the dialog, the list and
 * its listeners, and starts the mobile ads SDK. onMobileAdsInitialized then loads an interstitial
 * and a banner for the given activity. The field mInterstitialAd is shared by the click handler,
 * the load callbacks and the show callbacks. A non-null value means an ad is ready to show, and
 * the field is cleared once that ad is shown or fails, so each ad is used only once. The banner's
 * resume, pause and destroy follow the activity's lifecycle.
 */
package com.zalronix.forensicscience;

import compat.TextLayoutHelper;
import logging.AnalyticsHelper;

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

public class GuestArticles extends EasterEggBaseActivity {

    private static final String TAG = "GuestArticles";

    AlertDialog dialog;

    //Creating Search View Object
    SearchView mySearchView;

    // Creating ListView Object
    ListView pdfListView;
    
    // Ad views
    private AdView adView;
    /**
     * Ready-to-show interstitial, or null when none is loaded. It is set by loadInterstitialAd's
     * success callback and cleared once an ad is shown, fails to show or fails to load. A null
     * here makes a click open the article directly.
     */
    private InterstitialAd mInterstitialAd;
    
    // Firebase Analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_articles);
        
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        // Log screen view
        Bundle screenViewBundle = AnalyticsHelper.twoStringBundle(FirebaseAnalytics.Param.SCREEN_NAME, "Guest Articles", FirebaseAnalytics.Param.SCREEN_CLASS, "GuestArticles");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenViewBundle);
        
        // Log app open event
        Bundle launchBundle = new Bundle();
        launchBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_guest_articles");
        // Logs an app-open event tagged with this screen's id each time the activity is created,
        // including after recreation.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, launchBundle);
        
        // Initialize the mobile ads SDK for this app and load ads once initialization is complete.
        MobileAds.initialize(this, new AdInitActivityRouter(this, 3));

        getSupportActionBar().setTitle("Guest Articles 2022");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The message is a TextView built in code rather than the dialog's plain message, so its
        // size, padding, colour and alignment can be set here.
        TextView dialogTextView = new TextView(this);
        dialogTextView.setText("Sleuthwise features articles on Forensic Science and Criminology, providing students, lecturers, and forensic experts with valuable insights into the field.\n" +
                "Sleuthwise has taken the initiative to publish articles within the application, supported by the dedicated efforts of over 60 esteemed authors who have contributed their prestigious works.\n" +
                "Explore and enjoy over 60 informative articles!");
        dialogTextView.setTextSize(16);
        // Padding is in pixels: 50 on the left and right, 30 on the top and bottom.
        dialogTextView.setPadding(50, 30, 50, 30);
        dialogTextView.setGravity(Gravity.START);
        dialogTextView.setTextColor(Color.BLACK);
        // Text justification exists only from API 26 (O), so older devices keep plain
        // start-aligned text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextLayoutHelper.applyJustification(dialogTextView);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(GuestArticles.this);
        builder.setTitle("Welcome to India's First Article Publishing Initiative.");
        builder.setView(dialogTextView);
        builder.setIcon(R.drawable.seal);
        // A null listener still lets the button close the dialog, with no further action.
        builder.setPositiveButton("Ok", null);
        builder.setCancelable(false);
        // The dialog is shown here; setCancelable(false) means only the "Ok" button closes it.
        dialog = builder.show();

        mySearchView = findViewById(R.id.searchView);
        pdfListView = findViewById(R.id.myPDFList);

        // Each title is both the visible list text and the value later sent to PDFOpener as the
        // PDF name, so renaming an entry changes the extra that is sent.
        String[] pdfNames = {"A Brief Insight Into Geo-Forensics", "Emerging Field of Facial Micro-Expression as a Forensic Context"};

        // Subclassed only to pad each row. The title goes into R.id.pdfTitle inside
        // R.layout.pdf_list_item.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pdf_list_item, R.id.pdfTitle, pdfNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                int padding = 24;
                // Runs on every bind, including recycled rows, giving 8 px on the sides and 24 px
                // on the top and bottom.
                view.setPadding(8, padding, 8, padding);
                return view;
            }
        };
        pdfListView.setAdapter(adapter);

        // SearchView
        mySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Log search event
                Bundle searchBundle = AnalyticsHelper.stringBundle("search_term", query);
                // Only submitted queries are logged. Returning false leaves SearchView's default
                // submit handling in place.
                mFirebaseAnalytics.logEvent("guest_article_search", searchBundle);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // ArrayAdapter's filter keeps titles whose whole text, or any space-separated word
                // of it, starts with the query, ignoring case. For example, "geo" keeps "A Brief
                // Insight Into Geo-Forensics" through the word "Geo-Forensics". An empty query
                // restores the full list.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        // ListView
        pdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is taken from the list, not from pdfNames[position], because after
                // filtering the position indexes the filtered rows. With "micro" typed, position 0
                // is the second title.
                String toBeOpened = pdfListView.getItemAtPosition(position).toString();
                
                // Log article selection
                Bundle articleBundle = AnalyticsHelper.stringBundle("article_name", toBeOpened);
                mFirebaseAnalytics.logEvent("guest_article_selected", articleBundle);

                // Show interstitial ad before opening the PDF
                if (mInterstitialAd != null) {
                    // Log ad show attempt
                    Bundle adShowBundle = AnalyticsHelper.twoStringBundle("ad_type", "interstitial", "context", "article_open");
                    mFirebaseAnalytics.logEvent("ad_show_attempt", adShowBundle);
                    
                    // The callback is attached on each click so it captures this click's title.
                    // Every path out of the ad opens the article, so the click is never lost.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        // Opens the article only after the ad closes, then starts loading the next
                        // ad for a later click.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Open the PDF after ad is dismissed
                            openPdfViewer(toBeOpened);
                            // Load a new ad
                            loadInterstitialAd();
                            
                            // Log ad dismissed
                            Bundle dismissBundle = new Bundle();
                            dismissBundle.putString("ad_type", "interstitial");
                            mFirebaseAnalytics.logEvent("ad_dismissed", dismissBundle);
                        }
                        
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(TAG, "Ad failed to show: " + adError.getMessage());
                            // Open the PDF if ad fails
                            openPdfViewer(toBeOpened);
                            // Dropping the unshowable ad makes later clicks go straight to the
                            // article until a new ad loads.
                            mInterstitialAd = null;
                            loadInterstitialAd();
                            
                            // Log ad error
                            Bundle errorBundle = new Bundle();
                            errorBundle.putString("ad_type", "interstitial");
                            errorBundle.putString("error_message", adError.getMessage());
                            mFirebaseAnalytics.logEvent("ad_error", errorBundle);
                        }
                        
                        // Clears the reference as soon as the ad appears, so another click cannot
                        // show the same ad again. The next ad comes from the load started on
                        // dismissal.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Log ad displayed
                            Bundle showBundle = AnalyticsHelper.stringBundle("ad_type", "interstitial");
                            mFirebaseAnalytics.logEvent("ad_displayed", showBundle);
                            // Clear the interstitial ad reference
                            mInterstitialAd = null;
                        }
                    });
                    
                    mInterstitialAd.show(GuestArticles.this);
                } else {
                    // With no ad ready, the article opens at once and a load starts, so a later
                    // click may get an ad.
                    Log.d(TAG, "The interstitial ad wasn't ready yet.");
                    // If ad is not ready, just open the PDF
                    openPdfViewer(toBeOpened);
                    // Try to load a new ad for next time
                    loadInterstitialAd();
                }
            }
        });
    }

    /**
     * Loads the interstitial and then the banner for the given activity. Being static, it reaches
     * the activity only through its argument. The initialization status is not inspected.
     */
    static void onMobileAdsInitialized(GuestArticles activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");

        // Load interstitial ad
        activity.loadInterstitialAd();

        // Load banner ad in guest articles page
        activity.loadBannerAd();
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen by finishing the activity. The item is still passed to
        // super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Load banner ad into the ad container
     */
    private void loadBannerAd() {
        try {
            // Create a new AdView
            adView = new AdView(this);
            // The unit id comes from AdConstants with argument 1. The same call supplies the id
            // logged below.
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));  // Banner ad unit ID
            adView.setAdSize(AdSize.BANNER);
            
            // Add the AdView to the layout
            LinearLayout layout = findViewById(R.id.adContainer);
            // adView is assigned before this point, so onResume, onPause and onDestroy can act on
            // it even if a later step throws. Adding the view before loading reserves its place in
            // R.id.adContainer.
            layout.addView(adView);
            
            // Create an ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            
            // Set up ad listener
            adView.setAdListener(new AdListener() {
                // Both callbacks only log, so a failed banner leaves the container empty with no
                // retry.
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e(TAG, "Banner ad failed to load: " + adError.getMessage());
                }
                
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Banner ad loaded successfully");
                }
            });
            
            // Load the ad
            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            // Any exception while building the banner is logged and swallowed, so the screen keeps
            // working without one.
            Log.e(TAG, "Error setting up banner ad: " + e.getMessage());
        }
    }
    
    /**
     * Load interstitial ad in background
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        
        // The load is asynchronous, and its result arrives later in one of the two callbacks.
        // Until then mInterstitialAd keeps its current value. Loads started by clicks and by
        // dismissals can overlap, and whichever success arrives last wins.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "Interstitial ad loaded successfully");
            }
            
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.e(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                // Clearing the field keeps clicks on the direct-open path until a later load
                // succeeds. Load failures go to analytics under the same ad_error event used for
                // show failures.
                mInterstitialAd = null;
                
                // Log ad load failure
                Bundle errorBundle = new Bundle();
                errorBundle.putString("ad_type", "interstitial");
                errorBundle.putString("error_message", loadAdError.getMessage());
                mFirebaseAnalytics.logEvent("ad_error", errorBundle);
            }
        });
    }
    
    /**
     * Open the PDF viewer activity with the selected PDF
     */
    private void openPdfViewer(String pdfFileName) {
        // The application context is enough to build the intent. startActivity is still called on
        // the activity, so the new screen joins this task.
        Intent intent = new Intent(getApplicationContext(), PDFOpener.class);
        // The extra is the title string exactly as listed.
        intent.putExtra("pdfFileName", pdfFileName);
        startActivity(intent);
    }
    
    /**
     * Called when the activity is resumed.
     * Resumes the banner ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until loadBannerAd runs, so resume, pause and destroy skip the banner
        // before then.
        if (adView != null) {
            adView.resume();
        }
        
        // Track the visit with AdMobHelper
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    /**
     * Called when the activity is paused.
     */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and destroyed before super.onDestroy, so it
        // stops while the activity is still fully active.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     * Destroys the banner ad.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
