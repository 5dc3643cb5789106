package com.zalronix.forensicscience.Internship;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AvailableInternshipsActivity extends EasterEggBaseActivity {
    private static final String TAG = "AvailableInternships";
    private NativeAd nativeAd;
    private NestedScrollView scrollView;
    private View lastExpandedContent = null;
    private ImageView lastExpandedIcon = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_internships);
        
        // Enable the back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Available Internships");
        }
        
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 4));
        
        scrollView = findViewById(R.id.availableInternshipsScrollView);
        // Needs scrollView assigned above, because expanding a card posts a scroll to it.
        setupExpandableCards();
    }

    /**
     * Called when the AdMob SDK initialization is complete.
     * @param initializationStatus The status of the initialization
     */
    private void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        // Now that AdMob is initialized, load the native ad
        loadNativeAd();
    }

    public static void onAdsInitialized(AvailableInternshipsActivity activity, InitializationStatus initializationStatus) {
        activity.onAdsInitialized(initializationStatus);
    }

    public static void onCardClicked(AvailableInternshipsActivity activity, View content, ImageView expandIcon, View card, View clickedView) {
        activity.toggleCardContent(content, expandIcon, card, clickedView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        if (id == android.R.id.home) {
            // The activity is finished but the event still goes to the superclass, so the method
            // does not report it as handled here.
            finish();
        }
        
        return super.onOptionsItemSelected(item);
    }

    private void loadNativeAd() {
        try {
            // NATIVE_INTERNSHIPS picks the native ad unit id in AdConstants; any failure while
            // building or loading is swallowed, and the screen simply shows no ad.
            AdLoader adLoader = new AdLoader.Builder(this, AdConstants.getNativeAdUnitId(AdConstants.NATIVE_INTERNSHIPS))
                    .forNativeAd(nativeAd -> showNativeAd(nativeAd))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
            // Ad loading errors are ignored
        }
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Save the ad reference for later
        this.nativeAd = nativeAd;
        
        // Inflate the native ad layout
        NativeAdView adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.native_ad_layout, null);

        // Populate the ad view with ad assets
        populateNativeAdView(nativeAd, adView);

        // Add the ad view to the container
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        if (adContainer != null) {
            // Clearing first keeps at most one ad view in the container if a second native ad
            // arrives.
            adContainer.removeAllViews(); // Clear any existing views
            adContainer.addView(adView);
        }
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Intentionally empty
    }

    @Override
    public void onResume() {
        super.onResume();

        // Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // Only the most recently shown native ad is held here, so that one is the ad destroyed
        // with the activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    private void scrollToView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] scrollViewLocation = new int[2];
        scrollView.getLocationOnScreen(scrollViewLocation);
        
        // The card's place in the scrolled content: its screen y less the scroll view's, plus the
        // distance already scrolled
        int scrollY = location[1] - scrollViewLocation[1] + scrollView.getScrollY();
        
        // Offset the scroll position
        scrollY -= 100;
        
        // The 100-pixel offset leaves a margin above the card. For example, a card 640 pixels
        // down the content is asked for 540, wherever the page is scrolled.
        scrollView.smoothScrollTo(0, scrollY);
    }

    private void toggleCardContent(View content, ImageView expandIcon, View card, View clickedView) {
        boolean isExpanded = content.getVisibility() == View.VISIBLE;

        // Close any previously expanded card
        if (lastExpandedContent != null && lastExpandedContent != content) {
            lastExpandedContent.setVisibility(View.GONE);
            if (lastExpandedIcon != null) {
                lastExpandedIcon.setImageResource(R.drawable.ic_expand_more);
            }
        }

        if (isExpanded) {
            // Collapse current card
            content.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.ic_expand_more);
            // Cleared on collapse so that the next expansion does not try to hide a card that is
            // already closed.
            lastExpandedContent = null;
            lastExpandedIcon = null;
        } else {
            // Expand current card
            content.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.ic_expand_less);
            lastExpandedContent = content;
            lastExpandedIcon = expandIcon;
            
            // Scroll to show the expanded card
            scrollView.post(() -> scrollToView(card));
        }
    }

    private void setupExpandableCard(View card, View content, ImageView expandIcon) {
        // The card's whole area is the click target; the icon and content only show the current
        // state.
        card.setOnClickListener(new SwitchClickListener(this, content, expandIcon, card));
    }

    private void setupExpandableCards() {
        // FSL Card
        setupExpandableCard(findViewById(R.id.fslCard), findViewById(R.id.fslContent), findViewById(R.id.fslExpandIcon));

        // Private Laboratories Card
        setupExpandableCard(findViewById(R.id.privateLaboratoriesCard), findViewById(R.id.privateLaboratoriesContent), findViewById(R.id.privateLaboratoriesExpandIcon));

        // Universities Card
        setupExpandableCard(findViewById(R.id.universitiesCard), findViewById(R.id.universitiesContent), findViewById(R.id.universitiesExpandIcon));

        // Government Organizations Card
        setupExpandableCard(findViewById(R.id.govtOrganizationsCard), findViewById(R.id.govtOrganizationsContent), findViewById(R.id.govtOrganizationsExpandIcon));
    }
}
