/*
 * Articles hub screen. onCreate logs screen-view and app-open analytics events, starts ad SDK
 * initialization, starts the marquee, and wires four navigation buttons and a copy icon. The
 * banner is built only when the SDK calls back through the activity router with selector 6. The
 * lifecycle methods then pause, resume and destroy the banner field that this sets. Each of them
 * checks that field for null, because the callback may not have arrived yet.
 */
package com.zalronix.forensicscience;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import logging.AnalyticsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

public class activity_articles extends EasterEggBaseActivity {

    private static final String TAG = "ArticlesActivity";

    /**
     * The marquee scrolls only while the view is selected, which onCreate sets.
     */
    TextView textmarquee3;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Stays null until loadBannerAd runs; the lifecycle methods rely on that null to skip ad calls
     * made before initialization finishes.
     */
    private AdView adView;

    private Button btn_ResearchPapers, btn_GuestArticles, btn_PreviousIssue, btn_CurrentIssue2025;

    /**
     * Must run after setContentView, because each lookup needs the inflated layout. It must also
     * run before setOnClickListeners, which would otherwise call methods on null buttons.
     */
    private void initWidgets() {
        btn_ResearchPapers = findViewById(R.id.btnResearchPapers);
        btn_GuestArticles = findViewById(R.id.btnGuestArticles);
        btn_PreviousIssue = findViewById(R.id.btnPreviousIssue);
        btn_CurrentIssue2025 = findViewById(R.id.btnCurrentIssue2025);
    }

    /**
     * Runs from the ad SDK callback; the banner is created only after initialization completes,
     * never directly in onCreate, and not once the screen is destroyed.
     */
    void onAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in Articles activity");
        if (!isDestroyed()) {
            loadBannerAd();
        }
    }

    /**
     * Reached from the copy icon through selector 4 of the activity click router. It puts a fixed
     * address on the clipboard as plain text under a readable label, then confirms with a short
     * toast.
     */
    void copyEmailAddress(View view) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Email Address", "editor@journal.example");
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Email copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the banner in code: a new AdView gets the unit id at index 1 and the standard banner
     * size, and is added to the banner container. The listener is attached before the request is
     * sent. The field is assigned first, so if a later step throws, for example because the
     * container is missing, the exception is logged and the lifecycle methods still pause, resume
     * and destroy that view.
     */
    private void loadBannerAd() {
        try {
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            bannerContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Banner ad loaded successfully");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failures go to the analytics helper with a message prefix and the tag, not
                    // to a plain log call.
                    AnalyticsHelper.logLoadError(loadAdError, new StringBuilder("Banner ad failed to load: "), TAG);
                }

                // Open, click and close events are received but ignored.
                @Override
                public void onAdOpened() {
                    // Ad opened
                }

                @Override
                public void onAdClicked() {
                    // Ad clicked
                }

                @Override
                public void onAdClosed() {
                    // Ad closed
                }
            });

            // The request is sent only after the listener is attached, so both the success and the
            // failure callback reach it.
            adView.loadAd(adRequest);
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));

        } catch (Exception e) {
            AnalyticsHelper.logException(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    /**
     * Three buttons log a click and start another screen; the Previous Issue button starts
     * CurrentIssue. The 2025 button starts nothing and only logs a click and shows a long toast.
     */
    private void setOnClickListeners() {
        btn_ResearchPapers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirebaseAnalytics != null) trackButtonClick("Research_Papers");
                Intent intent = new Intent(activity_articles.this, ResearchPapers.class);
                startActivity(intent);
            }
        });

        btn_GuestArticles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirebaseAnalytics != null) trackButtonClick("Guest_Articles");
                Intent intent = new Intent(activity_articles.this, GuestArticles.class);
                startActivity(intent);
            }
        });

        btn_PreviousIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirebaseAnalytics != null) trackButtonClick("Previous_Issue");
                Intent intent = new Intent(activity_articles.this, CurrentIssue.class);
                startActivity(intent);
            }
        });

        btn_CurrentIssue2025.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirebaseAnalytics != null) trackButtonClick("Current_Issue_2025");
                Toast.makeText(activity_articles.this, "Research papers for 2025 will be uploaded soon!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Callers must make sure mFirebaseAnalytics is non-null; every caller here checks first.
     * Example: trackButtonClick("Guest_Articles") logs articles_button_click with button_name set
     * to Guest_Articles.
     */
    private void trackButtonClick(String buttonName) {
        android.os.Bundle bundle = AnalyticsHelper.buttonBundle("button_name", buttonName);
        mFirebaseAnalytics.logEvent("articles_button_click", bundle);
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back navigation works as the superclass defines.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView comes before every findViewById, and initWidgets comes
        // before setOnClickListeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        android.os.Bundle bundle = AnalyticsHelper.screenBundle(FirebaseAnalytics.Param.SCREEN_NAME, "Articles",
                FirebaseAnalytics.Param.SCREEN_CLASS, "activity_articles");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // The app-open event, with this class name as the item id, is logged on every creation,
        // including recreation after a configuration change.
        Bundle appOpenBundle = new Bundle();
        appOpenBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_articles");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, appOpenBundle);

        // Initialize MobileAds
        MobileAds.initialize(this, new AdInitActivityRouter(this, 6));

        textmarquee3 = findViewById(R.id.textmarquee3);
        textmarquee3.setSelected(true);

        // getSupportActionBar must return non-null here. The up arrow enabled below is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setTitle("Nyayik Vigyan Articles");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initWidgets();

        setOnClickListeners();

        ImageView copyIcon = findViewById(R.id.copyIcon);
        // Selector 4 reaches copyEmailAddress through the router's default branch.
        copyIcon.setOnClickListener(new ActivityClickRouter(this, 4));
    }

    @Override
    public void onDestroy() {
        // Releases the banner. onAdsInitialized checks isDestroyed, so an SDK callback that
        // arrives late does not build a new banner afterward.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow finishes the screen, but the call still goes on to super, and its result is
        // returned.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, while onResume resumes it after
        // super.onResume.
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
        // Every resume, including a return from a screen this one started, calls the ad helper's
        // visit tracker.
        AdMobHelper.getInstance(this).trackActivityVisit();

    }
}
