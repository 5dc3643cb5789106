/*
 * Shows eleven collapsible lab cards and treats at most one of them as open at a time. It logs
 * each screen visit, card toggle and form submission to Firebase Analytics, and it shows AdMob
 * ads. Header clicks go through setupCardClickListener, which updates the views through
 * collapseCard and expandCard and, on every third expansion, calls showInterstitialAd. The fields
 * currentlyExpanded and labClickCount are the shared state these handlers read and update. Ads are
 * first requested from onAdSdkInitialized after MobileAds initialization: one native ad is placed
 * into a container in the layout, and one interstitial reference is used up when shown and then
 * reloaded.
 */
package com.zalronix.forensicscience.Lab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PrivateLabActivity extends EasterEggBaseActivity {
    private static final String TAG = "PrivateLabActivity";

    /**
     * Per-card views keyed by suffix, where no suffix means card 1 and suffixes 2 to 11 mean cards
     * 2 to 11. initializeViews, setupClickListeners, expandCard and collapseCard all map a card
     * number to its views by this rule.
     */
    private ImageView arrowIcon, arrowIcon2, arrowIcon3, arrowIcon4, arrowIcon5, arrowIcon6, arrowIcon7,
            arrowIcon8, arrowIcon9, arrowIcon10, arrowIcon11;
    private LinearLayout expandableContent, expandableContent2, expandableContent3, expandableContent4,
            expandableContent5, expandableContent6, expandableContent7, expandableContent8, expandableContent9,
            expandableContent10, expandableContent11;
    private LinearLayout headerLayout, headerLayout2, headerLayout3, headerLayout4, headerLayout5, headerLayout6,
            headerLayout7, headerLayout8, headerLayout9, headerLayout10, headerLayout11;

    /**
     * Holds the number (1 to 11) of the one open card, or 0 for none. expandCard sets it, and
     * collapseCard clears it only when it closes that same card.
     */
    private int currentlyExpanded = 0; // 0 means none are expanded
    /**
     * The native ad currently on screen. It is kept so it can be destroyed when a newer ad arrives
     * or when the activity is destroyed.
     */
    private NativeAd nativeAd;
    /**
     * Null means no interstitial is ready. The reference is cleared once an ad has been shown or a
     * load has failed, and loadInterstitialAd refills it when a load succeeds.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Counts card expansions only, because the collapse branch never increments it. Only this
     * count drives the ad frequency check.
     */
    private int labClickCount = 0; // Track total lab clicks for frequency capping
    private static final int AD_FREQUENCY = 3; // Show ad after every 3rd click
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Order matters here: the layout must be set before initializeViews looks up views, and
     * mFirebaseAnalytics must exist before any listener can fire, because every handler logs
     * through it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_lab);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view
        Bundle bundle = new Bundle();
        // Logged once per onCreate, so a recreated activity, such as after rotation, records
        // another screen view.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Private Forensic Labs");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PrivateLabActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // Set up action bar
        getSupportActionBar().setTitle("Private Forensic Labs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize the AdMob SDK
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 12));

        // Initialize all views
        initializeViews();

        // Set up click listeners for each card
        setupClickListeners();

        // Set click listener for submit button
        setupSubmitButton();
    }

    /**
     * Starts ad loading for the given activity once the SDK reports it is initialized. It is the
     * only caller of loadNativeAd and it issues the first interstitial load. The native ad code
     * looks up the container in the activity's layout, which onCreate has already set.
     */
    public static void onAdSdkInitialized(PrivateLabActivity activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in PrivateLabActivity");
        // Load ads after SDK initialization
        activity.loadNativeAd();
        activity.loadInterstitialAd();
    }

    /**
     * Looks up the three views for each card. It must run after setContentView, and every id must
     * exist in the layout, because the click, expand and collapse code uses these fields without
     * null checks.
     */
    private void initializeViews() {
        // Card 1 - Clue4 Evidence
        expandableContent = findViewById(R.id.expandableContent);
        arrowIcon = findViewById(R.id.arrowIcon);
        headerLayout = findViewById(R.id.headerLayout);

        // Card 2 - Truth Labs
        expandableContent2 = findViewById(R.id.expandableContent2);
        arrowIcon2 = findViewById(R.id.arrowIcon2);
        headerLayout2 = findViewById(R.id.headerLayout2);

        // Card 3 - International Forensic Science
        expandableContent3 = findViewById(R.id.expandableContent3);
        arrowIcon3 = findViewById(R.id.arrowIcon3);
        headerLayout3 = findViewById(R.id.headerLayout3);

        // Card 4 - SIFS India
        expandableContent4 = findViewById(R.id.expandableContent4);
        arrowIcon4 = findViewById(R.id.arrowIcon4);
        headerLayout4 = findViewById(R.id.headerLayout4);

        // Card 5 - Helik Advisory
        expandableContent5 = findViewById(R.id.expandableContent5);
        arrowIcon5 = findViewById(R.id.arrowIcon5);
        headerLayout5 = findViewById(R.id.headerLayout5);

        // Card 6 - Brilliant Forensic Investigation
        expandableContent6 = findViewById(R.id.expandableContent6);
        arrowIcon6 = findViewById(R.id.arrowIcon6);
        headerLayout6 = findViewById(R.id.headerLayout6);

        // Card 7 - Tathya Forensic Wing Federation
        expandableContent7 = findViewById(R.id.expandableContent7);
        arrowIcon7 = findViewById(R.id.arrowIcon7);
        headerLayout7 = findViewById(R.id.headerLayout7);

        // Card 8 - FICS
        expandableContent8 = findViewById(R.id.expandableContent8);
        arrowIcon8 = findViewById(R.id.arrowIcon8);
        headerLayout8 = findViewById(R.id.headerLayout8);

        // Card 9 - FORnSEC
        expandableContent9 = findViewById(R.id.expandableContent9);
        arrowIcon9 = findViewById(R.id.arrowIcon9);
        headerLayout9 = findViewById(R.id.headerLayout9);

        // Card 10 - Proaxis
        expandableContent10 = findViewById(R.id.expandableContent10);
        arrowIcon10 = findViewById(R.id.arrowIcon10);
        headerLayout10 = findViewById(R.id.headerLayout10);

        // Card 11 - FSI
        expandableContent11 = findViewById(R.id.expandableContent11);
        arrowIcon11 = findViewById(R.id.arrowIcon11);
        headerLayout11 = findViewById(R.id.headerLayout11);
    }

    /**
     * Binds each header to its card number. That number is the key that expandCard, collapseCard
     * and getLabName switch on, so all of these places must agree on the numbering.
     */
    private void setupClickListeners() {
        // Card 1 - Clue4 Evidence
        setupCardClickListener(headerLayout, 1);

        // Card 2 - Truth Labs
        setupCardClickListener(headerLayout2, 2);

        // Card 3 - International Forensic Science
        setupCardClickListener(headerLayout3, 3);

        // Card 4 - SIFS India
        setupCardClickListener(headerLayout4, 4);

        // Card 5 - Helik Advisory
        setupCardClickListener(headerLayout5, 5);

        // Card 6 - Brilliant Forensic Investigation
        setupCardClickListener(headerLayout6, 6);

        // Card 7 - Tathya Forensic Wing Federation
        setupCardClickListener(headerLayout7, 7);

        // Card 8 - FICS
        setupCardClickListener(headerLayout8, 8);

        // Card 9 - FORnSEC
        setupCardClickListener(headerLayout9, 9);

        // Card 10 - Proaxis
        setupCardClickListener(headerLayout10, 10);

        // Card 11 - FSI
        setupCardClickListener(headerLayout11, 11);
    }

    /**
     * Toggles one card. Clicking the open card closes it; clicking any other card opens it and
     * closes the card that was open. Each branch logs an analytics event tagged with the lab name
     * and the action.
     */
    private void setupCardClickListener(LinearLayout headerLayout, int cardNumber) {
        headerLayout.setOnClickListener(v -> {
            String labName = getLabName(cardNumber);
            Log.d(TAG, "=== LAB CARD CLICKED ===");
            Log.d(TAG, "Lab: " + labName);
            Log.d(TAG, "Card Number: " + cardNumber);
            Log.d(TAG, "Currently expanded: " + currentlyExpanded);

            // Collapsing is not counted toward ads, so opening and closing the same card
            // repeatedly only advances the count on each opening.
            if (currentlyExpanded == cardNumber) {
                // Card is already expanded, so collapse it
                Log.d(TAG, "⬇️ Lab COLLAPSED: " + labName + " (no ad trigger)");
                Bundle bundle = new Bundle();
                bundle.putString("lab_name", labName);
                bundle.putString("action", "collapse");
                mFirebaseAnalytics.logEvent("lab_card_interaction", bundle);
                collapseCard(cardNumber);
            } else {
                // Card is being expanded - this is what triggers ads
                labClickCount++;
                Log.d(TAG, "✅ Lab EXPANDED: " + labName + " (Total expansions: " + labClickCount + ")");
                Log.d(TAG, "Ad frequency check: " + labClickCount + " % " + AD_FREQUENCY + " = " + (labClickCount % AD_FREQUENCY));

                Bundle bundle = new Bundle();
                bundle.putString("lab_name", labName);
                bundle.putString("action", "expand");
                bundle.putInt("click_count", labClickCount);
                mFirebaseAnalytics.logEvent("lab_card_interaction", bundle);

                // Example: expand card 2 (count 1, needs 2 more), collapse it (still 1), expand
                // card 5 (count 2, needs 1 more), expand card 7 (count 3, 3 % 3 == 0, so an ad is
                // attempted). The next attempt comes at count 6.
                if (labClickCount % AD_FREQUENCY == 0) {
                    // Every 3rd card expansion shows an interstitial ad
                    Log.d(TAG, "🎯 AD FREQUENCY REACHED! Triggering interstitial ad...");
                    // The ad is attempted before the views change, and the toggle below still runs
                    // whether or not an ad was ready.
                    showInterstitialAd(labName);
                } else {
                    // Subtracting the remainder from AD_FREQUENCY gives the expansions still
                    // needed. With a count of 4 the remainder is 1, so it logs 2 more.
                    Log.d(TAG, "⏳ Ad frequency not reached yet. Need " + (AD_FREQUENCY - (labClickCount % AD_FREQUENCY)) + " more expansions.");
                }

                // This must run before expandCard, because collapseCard reads currentlyExpanded
                // when it is called; running it afterwards would close the card that was just
                // opened. When no card is open it receives 0, which hits the default branch and
                // changes nothing.
                collapseCard(currentlyExpanded);// Collapse currently expanded card (if any)
                expandCard(cardNumber);        // Expand clicked card
            }
            Log.d(TAG, "=== END LAB CARD CLICK ===");
        });
    }

    /**
     * Shows the card's content, turns its arrow to 180 degrees and records the card as open.
     * Numbers outside 1 to 11 return early without any change. It does not close other cards, so
     * callers must collapse the previous card first.
     */
    private void expandCard(int cardNumber) {
        LinearLayout content;
        ImageView arrow;

        switch (cardNumber) {
            case 1:
                content = expandableContent;
                arrow = arrowIcon;
                break;
            case 2:
                content = expandableContent2;
                arrow = arrowIcon2;
                break;
            case 3:
                content = expandableContent3;
                arrow = arrowIcon3;
                break;
            case 4:
                content = expandableContent4;
                arrow = arrowIcon4;
                break;
            case 5:
                content = expandableContent5;
                arrow = arrowIcon5;
                break;
            case 6:
                content = expandableContent6;
                arrow = arrowIcon6;
                break;
            case 7:
                content = expandableContent7;
                arrow = arrowIcon7;
                break;
            case 8:
                content = expandableContent8;
                arrow = arrowIcon8;
                break;
            case 9:
                content = expandableContent9;
                arrow = arrowIcon9;
                break;
            case 10:
                content = expandableContent10;
                arrow = arrowIcon10;
                break;
            case 11:
                content = expandableContent11;
                arrow = arrowIcon11;
                break;
            default:
                return;
        }

        content.setVisibility(View.VISIBLE);
        arrow.setRotation(180);
        currentlyExpanded = cardNumber;
    }

    /**
     * Hides the content and turns the arrow back to 0 degrees. currentlyExpanded is reset to 0
     * only when this card is the one recorded as open, so closing any other card leaves that
     * record as it is.
     */
    private void collapseCard(int cardNumber) {
        LinearLayout content;
        ImageView arrow;

        switch (cardNumber) {
            case 1:
                content = expandableContent;
                arrow = arrowIcon;
                break;
            case 2:
                content = expandableContent2;
                arrow = arrowIcon2;
                break;
            case 3:
                content = expandableContent3;
                arrow = arrowIcon3;
                break;
            case 4:
                content = expandableContent4;
                arrow = arrowIcon4;
                break;
            case 5:
                content = expandableContent5;
                arrow = arrowIcon5;
                break;
            case 6:
                content = expandableContent6;
                arrow = arrowIcon6;
                break;
            case 7:
                content = expandableContent7;
                arrow = arrowIcon7;
                break;
            case 8:
                content = expandableContent8;
                arrow = arrowIcon8;
                break;
            case 9:
                content = expandableContent9;
                arrow = arrowIcon9;
                break;
            case 10:
                content = expandableContent10;
                arrow = arrowIcon10;
                break;
            case 11:
                content = expandableContent11;
                arrow = arrowIcon11;
                break;
            default:
                return;
        }

        content.setVisibility(View.GONE);
        arrow.setRotation(0);

        if (cardNumber == currentlyExpanded) {
            currentlyExpanded = 0;
        }
    }

    /**
     * Opens the submission form in a Custom Tab with a purple_700 toolbar. If no activity can
     * handle the Custom Tab launch, it logs an error event and opens the same address with a plain
     * ACTION_VIEW intent.
     */
    private void setupSubmitButton() {
        Button submitButton = findViewById(R.id.submitLabButton);
        submitButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("action", "submit_lab_form");
            mFirebaseAnalytics.logEvent("lab_submission_initiated", bundle);

            // Open the submission form in a Custom Tab, falling back to a browser intent
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_700));
            CustomTabsIntent customTabsIntent = builder.build();
            try {
                customTabsIntent.launchUrl(this, Uri.parse("https://forms.example/lab-submission"));
            } catch (ActivityNotFoundException e) {
                Bundle errorBundle = new Bundle();
                errorBundle.putString("error_type", "custom_tabs_not_available");
                errorBundle.putString("fallback", "browser_intent");
                mFirebaseAnalytics.logEvent("lab_submission_error", errorBundle);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/lab-submission")));
            }
        });
    }

    /**
     * Builds an AdLoader for the private labs native unit and sends one request; the result
     * arrives later through the callbacks below. Any exception while building or sending the
     * request is logged and swallowed, and the container keeps whatever it showed before.
     */
    private void loadNativeAd() {
        try {
            AdLoader adLoader = new AdLoader.Builder(this, AdConstants.getNativeAdUnitId(AdConstants.NATIVE_PRIVATE_LABS))
                    .forNativeAd(ad -> {
                        // Success is logged before the destroyed check, so an ad that is then
                        // discarded is still counted as loaded in analytics.
                        Bundle bundle = new Bundle();
                        bundle.putString("ad_type", "native");
                        bundle.putString("placement", "private_labs");
                        mFirebaseAnalytics.logEvent("ad_load_success", bundle);

                        // Discard the ad if the activity is already gone
                        if (isDestroyed()) {
                            ad.destroy();
                            return;
                        }
                        // Frees the previous ad before replacing the reference, so only one native
                        // ad is held at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        LinearLayout adContainer = findViewById(R.id.native_ad_container);
                        // The container is passed only so the inflated view gets its layout
                        // params; false keeps it detached. removeAllViews then clears any earlier
                        // ad view before the new one is added.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(this)
                                .inflate(R.layout.native_ad_layout, adContainer, false);
                        populateNativeAdView(ad, adView);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    })
                    .withAdListener(new AdListener() {
                        // A failure is only logged, with no retry, so the container keeps its
                        // earlier content or stays empty.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Log detailed error for debugging
                            Bundle bundle = new Bundle();
                            bundle.putString("ad_type", "native");
                            bundle.putString("error_code", String.valueOf(loadAdError.getCode()));
                            bundle.putString("error_message", loadAdError.getMessage());
                            mFirebaseAnalytics.logEvent("ad_load_error", bundle);
                            Log.e(TAG, "Native ad failed to load: " + loadAdError.getMessage());
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
            Log.d(TAG, "Native ad loading request sent with ID: " + AdConstants.getNativeAdUnitId(AdConstants.NATIVE_PRIVATE_LABS));
        } catch (Exception e) {
            Log.e(TAG, "Error loading native ad: " + e.getMessage());
        }
    }

    /**
     * Fills each asset view from the ad and registers it with the NativeAdView. When an asset is
     * null, a text view keeps its layout text; the call-to-action button becomes INVISIBLE and
     * keeps its space, while a missing icon is set GONE and frees its space.
     */
    private void populateNativeAdView(final NativeAd nativeAd, NativeAdView adView) {
        try {
            // Set the media view (image/video)
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Set other ad assets
            TextView headlineTextView = adView.findViewById(R.id.ad_headline);
            if (nativeAd.getHeadline() != null) {
                headlineTextView.setText(nativeAd.getHeadline());
            }
            adView.setHeadlineView(headlineTextView);

            // The body text
            TextView bodyTextView = adView.findViewById(R.id.ad_body);
            if (nativeAd.getBody() != null) {
                bodyTextView.setText(nativeAd.getBody());
            }
            adView.setBodyView(bodyTextView);

            Button ctaButton = adView.findViewById(R.id.ad_call_to_action);
            if (nativeAd.getCallToAction() != null) {
                ctaButton.setText(nativeAd.getCallToAction());
                ctaButton.setVisibility(View.VISIBLE);
            } else {
                ctaButton.setVisibility(View.INVISIBLE);
            }
            adView.setCallToActionView(ctaButton);

            // App icon, advertiser, etc.
            TextView advertiserTextView = adView.findViewById(R.id.ad_advertiser);
            if (nativeAd.getAdvertiser() != null) {
                advertiserTextView.setText(nativeAd.getAdvertiser());
            }
            adView.setAdvertiserView(advertiserTextView);

            ImageView appIconView = adView.findViewById(R.id.ad_app_icon);
            if (nativeAd.getIcon() != null) {
                appIconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                appIconView.setVisibility(View.VISIBLE);
            } else {
                appIconView.setVisibility(View.GONE);
            }
            // All asset views are registered by this point, before setNativeAd hands the ad to the
            // view.
            adView.setIconView(appIconView);

            // Set the native ad
            adView.setNativeAd(nativeAd);

            Log.d(TAG, "Native ad successfully populated in the view");
        } catch (Exception e) {
            Log.e(TAG, "Error populating native ad view: " + e.getMessage());
        }
    }

    /**
     * Maps a card number to the display name used in logs and analytics events. Any number outside
     * 1 to 11 yields "Unknown".
     */
    private String getLabName(int cardNumber) {
        switch (cardNumber) {
            case 1: return "Clue4 Evidence";
            case 2: return "Truth Labs";
            case 3: return "International Forensic Science";
            case 4: return "SIFS India";
            case 5: return "Helik Advisory";
            case 6: return "Brilliant Forensic Investigation";
            case 7: return "Tathya Forensic Wing Federation";
            case 8: return "FICS";
            case 9: return "FORnSEC";
            case 10: return "Proaxis";
            case 11: return "FSI";
            default: return "Unknown";
        }
    }

    /**
     * The trigger event is logged even when no ad is ready, so interstitial_ad_triggered counts
     * attempts while ad_displayed counts actual shows.
     */
    private void showInterstitialAd(String labName) {
        try {
            Log.d(TAG, "=== ATTEMPTING TO SHOW INTERSTITIAL AD ===");
            Log.d(TAG, "Lab: " + labName);
            Log.d(TAG, "Click count: " + labClickCount);

            Bundle bundle = new Bundle();
            bundle.putString("trigger_source", "lab_expansion");
            bundle.putString("lab_name", labName);
            bundle.putInt("click_count", labClickCount);
            mFirebaseAnalytics.logEvent("interstitial_ad_triggered", bundle);

            if (isInterstitialAdLoaded()) {
                Log.d(TAG, "✅ SHOWING INTERSTITIAL AD after " + labClickCount + " lab expansions");
                // The callback is attached to the current ad object just before it is shown, so
                // each loaded ad gets its own callback.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "The ad was dismissed.");
                        // Requests a fresh ad after dismissal so one can be ready by the next
                        // multiple of AD_FREQUENCY.
                        loadInterstitialAd();

                    }

                    // On a failed show the reference is left as it is and a new load starts; that
                    // load's callback later overwrites or clears the reference.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull final AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                        // Don't reset mInterstitialAd to null here
                        loadInterstitialAd(); // Retry loading instead
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.d(TAG, "The ad was shown.");
                        mInterstitialAd = null;
                    }
                });
                // show receives this activity, and control returns to the click handler, which
                // then toggles the cards.
                mInterstitialAd.show(this);
                Bundle adDisplayBundle = new Bundle();
                adDisplayBundle.putString("ad_type", "interstitial");
                adDisplayBundle.putString("placement", "lab_expansion");
                mFirebaseAnalytics.logEvent("ad_displayed", adDisplayBundle);
            } else {
                // This trigger is skipped, not queued: the load started here can only be used at
                // the next multiple of AD_FREQUENCY, for example count 6 after a miss at count 3.
                Log.w(TAG, "❌ INTERSTITIAL AD NOT READY - will show on next opportunity");
                // Try to reload the ad immediately
                Log.w(TAG, "Attempting to reload ad...");
                loadInterstitialAd();
            }
            Log.d(TAG, "=== END INTERSTITIAL AD ATTEMPT ===");
        } catch (Exception e) {
            Log.e(TAG, "❌ ERROR showing interstitial ad", e);
        }
    }


    /**
     * True whenever a reference is held; it turns false once an ad is shown or a load fails.
     */
    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null;
    }

    /**
     * Requests one interstitial asynchronously. A successful load stores the ad in
     * mInterstitialAd, and a failure sets it to null so isInterstitialAdLoaded reports false.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "✅ Interstitial ad loaded successfully in PrivateLabActivity");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "❌ Interstitial ad failed to load: " + loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Reports every resume, including the first start and each return to this screen, to
     * AdMobHelper.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Track this activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // Log session end
        Bundle bundle = new Bundle();
        // Duration is now minus the start_time extra. For example, a start of 1000 and a current
        // time of 61000 give 60000 ms; without the extra the default is the current time, giving
        // about 0.
        bundle.putLong("session_duration",
                System.currentTimeMillis() - getIntent().getLongExtra("start_time",
                        System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("private_labs_session", bundle);

        // Releases the native ad before super.onDestroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The Up arrow finishes the activity, but the item is still passed to the base class, and that
     * call's result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Back handling is left to EasterEggBaseActivity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
