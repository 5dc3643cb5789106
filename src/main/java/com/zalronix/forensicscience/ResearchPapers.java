/*
 * Shows a searchable list of article titles and opens the chosen one in PDFOpener, passing the
 * title itself as the "pdfFileName" extra, sometimes after an interstitial ad. onCreate logs a
 * screen view, starts MobileAds initialization, shows a welcome dialog that cannot be cancelled,
 * and wires up the list adapter, the search filter and the click handler. Ads are requested only
 * from handleMobileAdsInitialized, never from onCreate. mInterstitialAd is shared by the load
 * callback and the click handler: a click either shows the held ad and opens the paper when that
 * ad is dismissed or fails to show, or opens the paper at once when no ad is held. The lifecycle
 * methods pause, resume and destroy the banner and dismiss the dialog.
 */
package com.zalronix.forensicscience;

import textlayout.TextLayoutHelper;

import android.content.DialogInterface;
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

import androidx.appcompat.app.ActionBar;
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

public class ResearchPapers extends EasterEggBaseActivity {

    ListView pdfListView;
    SearchView mySearchView;
    /**
     * Stays null until loadBannerAd assigns it, which is why every lifecycle method checks it for
     * null first.
     */
    private AdView adView;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Null whenever no ad is ready to show. It is set by a successful load and cleared on load
     * failure, on show failure and once the ad has been shown, so each loaded ad is shown at most
     * once.
     */
    private InterstitialAd mInterstitialAd;
    private static final String TAG = "ResearchPapers";


    /**
     * Requests the interstitial before the banner. Both loads are asynchronous, so either one may
     * finish first.
     */
    private void handleMobileAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");
        loadInterstitialAd();
        loadBannerAd();
    }

    /**
     * Pairs with the "dialog_shown" event logged in onCreate. The dialog and which arguments are
     * not read.
     */
    private void handleWelcomeDialogDismissed(DialogInterface dialog, int which) {
        Bundle params = AnalyticsHelper.singleParam("dialog_type", "welcome_message");
        mFirebaseAnalytics.logEvent("dialog_dismissed", params);
    }

    /**
     * Static entry point that takes the activity as an argument and forwards to its private
     * handler.
     */
    static void onMobileAdsInitialized(ResearchPapers activity, InitializationStatus initializationStatus) {
        activity.handleMobileAdsInitialized(initializationStatus);
    }

    /**
     * Static entry point that takes the activity as an argument and forwards to its private
     * dismissal handler.
     */
    static void onWelcomeDialogDismissed(ResearchPapers activity, DialogInterface dialog, int which) {
        activity.handleWelcomeDialogDismissed(dialog, which);
    }

    /**
     * Holds the welcome dialog so that onDestroy can dismiss it.
     */
    AlertDialog dialog;


    /**
     * Builds the banner in code and appends it to R.id.adContainer. Any exception during setup is
     * logged and swallowed, so the screen keeps working without a banner. adView may already be
     * assigned when a later step throws.
     */
    private void loadBannerAd() {
        try {
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            LinearLayout adContainer = findViewById(R.id.adContainer);
            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Add ad listener to log load results
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Banner ad loaded successfully");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e(TAG, "Banner ad failed to load: " + loadAdError.getMessage());
                }
            });

            // The request is issued only after the listener is attached, so both outcomes reach
            // the log.
            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            Log.e(TAG, "Error setting up banner ad: " + e.getMessage());
        }
    }

    /**
     * Each call issues an independent asynchronous request. Each successful callback overwrites
     * mInterstitialAd with the newest ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "Interstitial ad loaded successfully");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                        // Clearing the field makes the next click fall back to opening the paper
                        // directly.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * The list title becomes the extra value unchanged, so renaming an entry in the array changes
     * what PDFOpener receives.
     */
    private void openPdfViewer(String pdfFileName) {
        Intent intent = new Intent(getApplicationContext(), PDFOpener.class);
        intent.putExtra("pdfFileName", pdfFileName);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Analytics must be obtained before any event is logged. The welcome dialog appears before the
     * list is wired, but the list is still built underneath it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_papers);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle screenParams = AnalyticsHelper.twoParams(
                FirebaseAnalytics.Param.SCREEN_NAME, "Research Papers",
                FirebaseAnalytics.Param.SCREEN_CLASS, "ResearchPapers"
        );
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams);

        // Ads are not requested here. loadInterstitialAd and loadBannerAd run from
        // handleMobileAdsInitialized.
        MobileAds.initialize(this, new AdInitActivityRouter(this, 4));

        ActionBar actionBar = getSupportActionBar();
        String title = "Archives";
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);

        // Create the TextView with welcome message
        TextView welcomeText = new TextView(this);
        welcomeText.setText("Nyayik Vigyan features articles on Forensic Science and Criminology, providing students, lecturers, and forensic experts with valuable insights into the field.\n" +
                "Nyayik Vigyan has taken the initiative to publish articles within the application, supported by the dedicated efforts of over 60 esteemed authors who have contributed their prestigious works.\n" +
                "Explore and enjoy over 60 informative articles!");
        welcomeText.setTextSize(16);
        welcomeText.setPadding(50, 30, 50, 30);
        welcomeText.setGravity(Gravity.START);
        welcomeText.setTextColor(Color.BLACK);

        // TextLayoutHelper is applied only on API 26 (O) and later; older devices keep the default
        // TextView layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextLayoutHelper.applyTextLayout(welcomeText);
        }

        Bundle dialogParams = AnalyticsHelper.singleParam("dialog_type", "welcome_message");
        mFirebaseAnalytics.logEvent("dialog_shown", dialogParams);

        AlertDialog.Builder welcomeDialogbuilder = new AlertDialog.Builder(this);
        welcomeDialogbuilder.setTitle("Welcome to India's First Article Publishing Initiative.");
        welcomeDialogbuilder.setView(welcomeText);
        welcomeDialogbuilder.setIcon(R.drawable.seal);
        welcomeDialogbuilder.setPositiveButton("Ok", new DialogClickRouter(this, 3));
        // Back presses and taps outside the dialog do not close it, so only the Ok button, with
        // its DialogClickRouter, dismisses it and leads to the "dialog_dismissed" event.
        welcomeDialogbuilder.setCancelable(false);

        // show() both displays the dialog and returns it. The returned dialog is stored for
        // onDestroy.
        dialog = welcomeDialogbuilder.show();

        mySearchView = findViewById(R.id.searchView);
        pdfListView = findViewById(R.id.myPDFList);

        // PDF names, also passed to the viewer
        String[] pdfFileNames = new String[]{
                "Social Factors Leading to Juvenile Delinquency in Indian Context",
                "The Drugs-Facilitated Sexual Assaults & The Date Rape Drugs",
                "Wildlife Forensics in Criminal Investigations",
                "Forensic Science – A Matter of Common Sense",
                "Does Fingerprint Identification Usually Work",
                "The Criminal Psychopath",
                "Forensic Accounting",
                "Fauna in Different Stages of Corpse Decomposition",
                "Modern Methods of Extraction in Forensic Toxicology",
                "Fintech Frauds Amidst Lockdown",
                "Inception of Forensic Science in Indian School",
                "Forensic Accountant Inspector of Financial Records",
                "Wildlife Forensics",
                "Types of Forgeries",
                "Blood as a Forensic Stain",
                "Security Features of An Indian Passport",
                "National Security",
                "MicroRNA as Biomarkers in Forensic Applications",
                "Mobile Phone Forensics – Investigating The Criminal In Your Hands",
                "Forensic Graphology",
                "Role of Criminal Psychology in Criminal Justice System",
                "Psychological Autopsy –An Unmined Investigative Technique",
                "The Psychology of Déjà Vu And Jamais Vu",
                "Forensic Science In Criminal Investigation",
                "Forensic Edgeoscopy An Identification Process",
                "Rising Evil The Drugs",
                "Decipherment of Secret Writing",
                "Identifying Trauma",
                "The Challenges and Prospects of Using Forensic Science as a Tool for National Development",
                "Introduction to Color Filters in Forensic Photography",
                "Effectiveness of Violent Offender Treatment Programme",
                "Security Features of Indian Currency Notes",
                "Gunshot Residue as Forensic Evidence",
                "Ethical Aspects in Forensic Science",
                "Facial Reconstruction-An Essential Tool in Criminalistics",
                "DFIR The Need as Per the Shifting Trend",
                "Status of Forensic Psychology in India",
                "Forensic Photography to Solve Crime",
                "Custodial Death of India–Need for an Anti-Torture Law",
                "Analysis of Hair in Forensic Toxicology",
                "Species Identification from Feather in Wildlife Forensics",
                "DNA as Evidence in the Indian Criminal Justice System",
                "Poroscopy and Edgeoscopy in Fingerprint Examination",
                "Footprints and Forensic Podiatry",
                "Drug Dependence - A Possible Path to Criminality",
                "Trap Cases – A Bribers Nightmare",
                "Psychological Autopsy",
                "Forensic Difference Between Real Rape and Fake Rape Allegation",
                "Non - Descript & Undetermined Pelvis",
                "Forensic Odontology",
                "NANOFORENSIC - An Emerging Trend in Forensic Investigation",
                "Forensic Science & Criminology",
                "A Peep into Food Forensics",
                "The Utility of Arthropods in Legal Investigation",
                "How Fingerprints are Collected on Different Diseases",
                "What Does the Slang Word Bot Mean"
        };

        // Binds each title into R.id.pdfTitle of pdf_list_item. Padding is set after
        // super.getView, so recycled rows get it too. The values are raw pixels: 8 horizontally
        // and 24 vertically.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pdf_list_item, R.id.pdfTitle, pdfFileNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setPadding(8, 24, 8, 24);
                return view;
            }
        };

        pdfListView.setAdapter(adapter);
        pdfListView.setDivider(null);
        pdfListView.setDividerHeight(8);

        // Track available papers
        Bundle paperListParams = new Bundle();
        // Records the length of the array: 56 titles as listed.
        paperListParams.putInt("papers_count", pdfFileNames.length);
        mFirebaseAnalytics.logEvent("papers_available", paperListParams);

        // Submitting a search only logs the term. Each text change re-filters the adapter
        // asynchronously with ArrayAdapter's default filter, which matches a prefix of the whole
        // title or of any space-separated word, ignoring case. For example, typing "forensic"
        // keeps both "Forensic Accounting" and "Wildlife Forensics in Criminal Investigations".
        // Returning false leaves SearchView's default handling in place.
        mySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle params = AnalyticsHelper.singleParam("search_term", query);
                mFirebaseAnalytics.logEvent("research_paper_search", params);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });



        pdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Track which PDF was selected
                String item  = pdfListView.getItemAtPosition(position).toString();
                Bundle params = new Bundle();
                params.putString("paper_name", item);
                params.putInt("paper_position", position);
                mFirebaseAnalytics.logEvent("research_paper_selected", params);

                // When an ad is held, the paper opens only from the ad callbacks. Otherwise it
                // opens right away.
                if (mInterstitialAd != null) {
                    // Track ad show attempt
                    Bundle adParams = AnalyticsHelper.twoParams(
                            "ad_type", "interstitial",
                            "context", "paper_open"
                    );
                    mFirebaseAnalytics.logEvent("ad_show_attempt", adParams);

                    // The callback is attached before show() at the end of this branch, so no
                    // display event is missed.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Opening the paper waits until the ad is closed, and a replacement ad
                            // is requested at the same moment.
                            openPdfViewer(item );
                            loadInterstitialAd(); // Preload the next ad

                            // Track ad dismissed
                            Bundle dismissParams = new Bundle();
                            dismissParams.putString("ad_type", "interstitial");
                            mFirebaseAnalytics.logEvent("ad_dismissed", dismissParams);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(TAG, "Ad failed to show: " + adError.getMessage());
                            openPdfViewer(item );
                            // Clearing the field stops the failed ad from being tried again on the
                            // next click.
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Track ad displayed
                            Bundle showParams = AnalyticsHelper.singleParam("ad_type", "interstitial");
                            mFirebaseAnalytics.logEvent("ad_displayed", showParams);
                            // The field is cleared as soon as the ad is displayed. Opening the
                            // paper and reloading still happen in the dismissal callback.
                            mInterstitialAd = null;
                        }
                    });
                    mInterstitialAd.show(ResearchPapers.this);
                } else {
                    // No ad is held: open the paper at once and request one for a later click.
                    Log.d(TAG, "The interstitial ad wasn't ready yet.");
                    openPdfViewer(item);
                    loadInterstitialAd(); // Try to load another one
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow finishes this activity, and the item still passes through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Runs on every resume, including the return from PDFOpener.
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    /**
     * Destroys the banner and dismisses the welcome dialog so that neither outlives the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

}
