/*
 * Shows the internship introduction text, bolds known subheadings inside three text blocks, and
 * adds a banner ad once the Mobile Ads SDK is initialized. onCreate sets the layout and title,
 * passes each of three TextViews through setBoldSubheadings, then calls MobileAds.initialize with
 * an InitCompleteDispatcher. The public static onAdsInitialized forwards to the private handler
 * that builds and loads the banner. The lifecycle overrides pause, resume and destroy that banner
 * when it exists.
 */
package com.zalronix.forensicscience.Internship;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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

public class ForensicInternshipIntro extends EasterEggBaseActivity {

    private static final String TAG = "ForensicIntro";
    /**
     * Stays null until setupBannerAd creates the banner, so every lifecycle override checks it
     * first.
     */
    private AdView adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_internship_intro);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Introduction");
        }

        // These views must already hold their text from the layout, because setBoldSubheadings
        // styles whatever text is present at this point.
        TextView practicalSkillsTextView = findViewById(R.id.practicalSkillsContent);
        TextView realWorldTextView = findViewById(R.id.realWorldContent);
        TextView benefitsTextView = findViewById(R.id.benefitsContent);

        setBoldSubheadings(practicalSkillsTextView);
        setBoldSubheadings(realWorldTextView);
        setBoldSubheadings(benefitsTextView);

        MobileAds.initialize(this, new InitCompleteDispatcher(this, 9));
    }

    /**
     * Public and static so that code outside the class can reach the private handler for a given
     * activity.
     */
    public static void onAdsInitialized(ForensicInternshipIntro activity, InitializationStatus status) {
        activity.onMobileAdsInitialized(status);
    }

    private void onMobileAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");

        // Set up banner ad
        setupBannerAd();
    }

    private void setupBannerAd() {
        // Any failure while building or loading the banner is only logged, which leaves the
        // introduction usable without an ad.
        try {
            // Create a container view for the banner ad
            RelativeLayout adContainer = new RelativeLayout(this);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;

            // Create the AdView
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(2)); // Using unit 2 for intro screen
            adView.setAdSize(AdSize.BANNER);

            // Add it to the container
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, adParams);

            // Add the container to the activity's layout
            LinearLayout mainLayout = findViewById(R.id.linear_layout);
            // The container is appended as the last child of linear_layout.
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
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(2));
        } catch (Exception e) {
            Log.e(TAG, "Error setting up banner ad: " + e.getMessage());
        }
    }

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
        // Resumes the banner after super.onResume, mirroring onPause, which pauses it before
        // super.onPause; the visit tracking below runs on every resume.
        if (adView != null) {
            adView.resume();
        }

        // Track the visit with the ad helper
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Released before super.onDestroy; this is skipped when no banner was created.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super call below still runs after finish, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the view's text as a SpannableString and bolds the first occurrence of each listed
     * label. Labels missing from the text are skipped, and a label that appears twice is bolded
     * only where it first appears. The same list is applied to every view passed in. Example: for
     * "Documentation: keep logs", indexOf returns 0 and the span covers 0 to 14, the length of
     * "Documentation:". Converting to a String first drops any styling the text already had, so
     * the result replaces rather than adds to existing spans.
     */
    private void setBoldSubheadings(TextView textView) {
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);

        String[] subheadings = {
                "Professional Development:",
                "Technical Proficiency:",
                "Certification Preparation:",
                "Career Enhancement:",
                "Laboratory Techniques:",
                "Documentation:",
                "Safety Protocols:",
                "Case Management:",
                "Evidence Types:",
                "Professional Environment:"
        };

        for (String subheading : subheadings) {
            // Matching is exact and case-sensitive, and it includes the trailing colon.
            int startIndex = text.indexOf(subheading);
            if (startIndex >= 0) {
                // The span is exclusive at both ends, so text inserted later at either edge of a
                // label is not bolded.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + subheading.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(spannableString);
    }

    private int getAdjustedPosition(int originalPosition, String text) {
        int adjustedPosition = originalPosition;
        for (int i = 0; i < originalPosition; i++) {
            if (text.charAt(i) == '@') {
                adjustedPosition--;
            }
        }
        return adjustedPosition;
    }
}
