/*
 * Shows the forensic-science history screen: a horizontal, snapping strip of five period cards
 * built by getTimelineData, and below it a detail card filled when a card is tapped. onCreate
 * shows a welcome dialog that cannot be cancelled, starts the banner ad and wires the adapter's
 * click listener to showTimelineItemDetails. That method fills the card and hands off to
 * updateKeyPointsContainer, which adds views for the period's key points and for the claim,
 * accuracy, explanation and other points that getFactContentForPeriod looks up by title. Firebase
 * Analytics logs the screen, the dialog, each selection and the session length, so
 * mFirebaseAnalytics must be set in onCreate before any of these helpers run.
 */
package com.zalronix.forensicscience.History;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.AdInitRouter;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to display the historical timeline of forensic science
 */
public class ForensicHistoryActivity extends EasterEggBaseActivity {

    /**
     * Log tag for every Log call here, including the static onAdSdkInitialized.
     */
    private static final String TAG = "ForensicHistoryActivity";

    private RecyclerView timelineRecyclerView;
    private TimelineAdapter timelineAdapter;
    /**
     * Set by setupBannerAd. It stays null if the layout has no R.id.adView or if setup threw
     * before the lookup, so the lifecycle methods check it before resume, pause and destroy.
     */
    private AdView adView;
    /**
     * Assigned at the top of onCreate; every analytics call in the helpers dereferences it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the welcome dialog returned by builder.show() in onCreate.
     */
    AlertDialog dialog;

    /**
     * Fact-check text for one period, read field by field in updateKeyPointsContainer. Each
     * otherPoints entry becomes one TextView there.
     */
    public static class TimelineFactContent{
        String claim;
        String accuracy;
        String explanation;
        String[] otherPoints;

        public TimelineFactContent(String claim, String accuracy, String explanation, String[] otherPoints) {
            this.claim = claim;
            this.accuracy = accuracy;
            this.explanation = explanation;
            this.otherPoints = otherPoints;
        }
    }

    /**
     * Get historical fact content for a specific timeline period
     */
    private TimelineFactContent getFactContentForPeriod(String periodTitle) {
        // Log this event to analytics
        Bundle params = new Bundle();
        // Each call logs fact_content_requested before the lookup. One tap therefore logs this
        // event after timeline_item_selected and history_content_view.
        params.putString("period_title", periodTitle);
        mFirebaseAnalytics.logEvent("fact_content_requested", params);

        // Matches periodTitle exactly against the titles built in getTimelineData. A title changed
        // in only one place, for example "Middle Ages" becoming "Middle ages", falls through to
        // the default placeholder content. periodTitle must not be null, because a switch on a
        // null String throws NullPointerException.
        switch (periodTitle) {
            case "Ancient Beginnings":
                return new TimelineFactContent(
                        "Authorities in ancient China used fingerprints to identify documents and clay sculptures.",
                        "This is TRUE.",
                        "Ancient China is credited with using fingerprints as early as 200 BC for identification in official documents. However, there is no evidence that fingerprints were used systematically for crime-solving during this period.",
                        new String[] {
                                "1. First recorded use of fingerprints (China): Accurate.",
                                "2. Development of Medical Examinations: Medical practices were rudimentary; this claim is vague and should be more specific.",
                                "3. Early Toxicology Studies: There is limited evidence of toxicology studies during this time. The first detailed toxicology studies were in later periods (e.g., Middle Ages or later).",
                                "4. Roman Contributions to Forensic Investigations: Romans contributed to early legal systems and investigations, but forensic science as we know it was not yet developed."
                        }
                );
            case "Middle Ages":
                return new TimelineFactContent(
                        "Medical knowledge expanded, and systematic forensic medicine approaches were developed.",
                        "This is PARTIALLY TRUE.",
                        "During the Middle Ages, medical practices advanced, and autopsies were performed in some cases. Forensic medicine began to emerge more prominently in the later Middle Ages (e.g., 16th and 17th centuries).",
                        new String[] {
                                "1. First Medical Examiners: Accurate, especially in medieval Europe (e.g., coroner system in England).",
                                "2. Development of Autopsy Techniques: True. Autopsies became more systematic during the Renaissance period.",
                                "3. Early Ballistics Studies: This is less clear and may not have occurred as early as claimed. Ballistics studies were more prominent in later periods.",
                                "4. Documentation of Wound Patterns: Likely accurate but requires specific examples for confirmation."
                        }
                );
            case "Scientific Revolution":
                // From this period on, otherPoints entries embed \n so that the verdict and its
                // note sit on separate lines inside one TextView, with a trailing blank line after
                // most entries.
                return new TimelineFactContent(
                        "The Scientific Revolution brought systematic approaches and new tools to forensic investigations.",
                        "This is MOSTLY ACCURATE.",
                        "Significant advancements in toxicology and the application of scientific principles to forensic investigations occurred during this time.",
                        new String[] {
                                "1. Development of Toxicology: True.\n Toxicology began to formalize, with notable work by Carl Wilhelm Scheele in detecting arsenic in the late 1700s.\n",
                                "2. Microscopy in Forensics: Accurate.\n Microscopy became a valuable tool for examining evidence.\n",
                                "3. Chemical Analysis Methods: True.\n Chemistry was applied to detect poisons and analyze evidence.\n",
                                "4. Documentation Standards: This is vague but broadly true, as record-keeping improved."
                        }
                );
            case "Modern Foundations":
                return new TimelineFactContent(
                        "This period saw the establishment of forensic science as a formal discipline.",
                        "TRUE.",
                        "Forensic science became more structured during the 19th century.",
                        new String[] {
                                "1. Fingerprint Classification Systems: True.\n Sir William Herschel and Sir Francis Galton contributed to fingerprint classification during this period.\n",
                                "2. Blood Pattern Analysis: While blood analysis began, detailed pattern analysis was more fully developed in the 20th century.\n",
                                "3. Photography in Crime-Scenes: True.\n Photography was introduced and became an essential forensic tool in the mid-1800s.\n",
                                "4. Ballistics Examination: True.\n Ballistics began to develop as a forensic science during this period."
                        }
                );
            case "Contemporary Era":
                return new TimelineFactContent(
                        "Modern technology revolutionized forensic science capabilities.",
                        "True.",
                        "This era has seen significant advancements, particularly in DNA analysis and digital forensics.",
                        new String[] {
                                "1. DNA analysis: True.\n Introduced in the 1980s, DNA analysis revolutionized forensic science.\n",
                                "2. Digital Forensics: True.\n Digital forensics became critical with the advent of computers and the internet.\n",
                                "3. Advanced Imaging techniques: True.\n Technologies like CT scans and 3D imaging are now used in forensic investigations.\n",
                                "4. Computer-Aided Investigation: True.\n Software and algorithms play an integral role in modern forensic science."
                        }
                );
            // Reached for any title not listed above. It returns a single other point, so the loop
            // in updateKeyPointsContainer still adds one line.
            default:
                return new TimelineFactContent(
                        "Content not available",
                        "N/A",
                        "Detailed content for this period is being updated.",
                        new String[] {"No specific points available for this period."}
                );
        }
    }

    /**
     * Get the timeline data for forensic science history
     */
    private List<TimelineItem> getTimelineData() {
        // Builds the five periods in display order, and the list index becomes the adapter
        // position, so reordering here reorders the strip. Each title is also the lookup key in
        // getFactContentForPeriod and the period_title analytics value. A new list is built on
        // every call.
        List<TimelineItem> timelineItems = new ArrayList<>();

        // Add timeline items
        timelineItems.add(new TimelineItem(
                "Ancient Beginnings",
                "2000 BC - 1000 AD",
                R.drawable.ancient_forensics,
                "The earliest documented use of forensics dates back to ancient China, where authorities used fingerprints to identify documents and clay sculptures.\n\n The use of fingerprints for authentication purposes dates back to ancient civilizations like China and Babylon. While not used for criminal identification, these early practices laid the groundwork for modern forensic applications.",
                new String[] {
                        "• Early observation of fingerprint uniqueness (China, circa 200 BC, Qin Dynasty)",
                        "• Fingerprints used on clay tablets for agreements (Babylon, circa 2000 BC)",
                        "• Roman contributions: Wax seals with fingerprints for legal agreements (1st century AD)",
                        "• Roman legal practices contributed to evidence collection",
                        "• Early medical examinations in Egypt and Greece",
                        "• Primitive toxicology in herbal remedies and poison detection"
                }
        ));

        timelineItems.add(new TimelineItem(
                "Middle Ages",
                "1000 - 1700",
                R.drawable.medieval_forensics,
                "During this period, medical knowledge expanded, and the first systematic approaches to forensic medicine were developed.",
                new String[] {
                        "• Establishment of the coroner system in England (1194)",
                        "• Autopsies were performed for criminal investigations",
                        "• Early firearm studies (1600s)",
                        "• Documentation of wound patterns in legal cases"
                }
        ));

        timelineItems.add(new TimelineItem(
                "Scientific Revolution",
                "1700 - 1800",
                R.drawable.scientific_revolution,
                "The Scientific Revolution introduced systematic approaches and scientific tools to forensic investigations.",
                new String[] {
                        "• Carl Wilhelm Scheele developed methods for detecting arsenic (1775)",
                        "• Introduction of microscopy in forensic investigations",
                        "• Early chemical analysis for poisons and evidence",
                        "• Standards for forensic documentation and reporting"
                }
        ));

        timelineItems.add(new TimelineItem(
                "Modern Foundations",
                "1800 - 1900",
                R.drawable.modern_foundations,
                "This period marked the establishment of forensic science as a formal discipline with groundbreaking advancements.",
                new String[] {
                        "• Francis Galton's fingerprint classification system (1892)",
                        "• Early blood pattern analysis techniques",
                        "• Use of photography to document crime scenes",
                        "• Development of forensic ballistics by Alexander Lacassagne"
                }
        ));

        timelineItems.add(new TimelineItem(
                "Contemporary Era",
                "1900 - Present",
                R.drawable.contemporary_era,
                "Modern forensic science has been transformed by revolutionary technologies and methodologies.",
                new String[] {
                        "• DNA fingerprinting by Alec Jeffreys (1984)",
                        "• Advancements in digital forensics for cybercrime investigations",
                        "• Introduction of CT scans and 3D imaging in forensic pathology",
                        "• Use of artificial intelligence and computer-aided investigations"
                }
        ));

        return timelineItems;
    }

    /**
     * Show details for the selected timeline item
     */
    private void showTimelineItemDetails(TimelineItem item) {
        // Log analytics event for timeline item selection
        Bundle params = new Bundle();
        // Logs timeline_item_selected with both title and period before any view changes.
        params.putString("period_title", item.getTitle());
        params.putString("period_time", item.getPeriod());
        mFirebaseAnalytics.logEvent("timeline_item_selected", params);

        // Get views
        TextView detailTitle = findViewById(R.id.detailTitle);
        // These views belong to the activity layout, not to the RecyclerView items, and they are
        // looked up by id on each tap rather than cached.
        TextView detailPeriod = findViewById(R.id.detailPeriod);
        ImageView detailImage = findViewById(R.id.detailImage);
        TextView detailDescription = findViewById(R.id.detailDescription);
        LinearLayout keyPointsContainer = findViewById(R.id.keyPointsContainer);
        CardView detailCard = findViewById(R.id.detailCard);

        // Fade the card in
        detailCard.setAlpha(0f); // Must set before making visible
        // The card goes from alpha 0 to 1 over 300 ms on every tap. A tap while the card is
        // already showing makes it vanish briefly and fade back in.
        detailCard.setVisibility(View.VISIBLE);
        detailCard.animate()
                .alpha(1f)
                .setDuration(300)
                .start();

        // Set data
        detailTitle.setText(item.getTitle());
        // The content is set after the fade starts; the animation runs on its own, so the new text
        // appears inside the fading card.
        detailPeriod.setText(item.getPeriod());
        detailImage.setImageResource(item.getImageResource());
        detailDescription.setText(item.getDescription());

        // Clear previous key points
        keyPointsContainer.removeAllViews();

        // Add key points
        updateKeyPointsContainer(item, keyPointsContainer);

        // Scrolls the outer NestedScrollView to the detail card's top offset within its parent, so
        // the card is brought into view after a tap on the strip.
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, detailCard.getTop());
    }

    /**
     * Initialize the mobile ads SDK and load the banner
     */
    private void setupBannerAd() {
        // An Exception from SDK start-up or ad loading is caught and only logged, so onCreate goes
        // on to set up the timeline.
        try {
            // Initialize the Mobile Ads SDK with a callback that logs completion
            MobileAds.initialize(this, new AdInitRouter(6));

            // Find the AdView
            adView = findViewById(R.id.adView);

            // adView is null when the layout has no R.id.adView; onResume, onPause and onDestroy
            // rely on that null.
            if (adView != null) {
                // Create an ad request and load the ad
                AdRequest adRequest = new AdRequest.Builder().build();
                // A default request is loaded right after initialize returns, not from its
                // completion callback.
                adView.loadAd(adRequest);

                // Get the ad unit ID from resources
                String adUnitId = getString(R.string.banner_ad_unit_id);
                // The unit id is read only for this log line; nothing here passes it to the
                // request.
                Log.d(TAG, "Banner ad loading with ID: " + adUnitId);
            } else {
                Log.e(TAG, "AdView not found in layout");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error setting up banner ad: " + e.getMessage());
        }
    }

    public static void onAdSdkInitialized(InitializationStatus initializationStatus) {
        // Static and touches no instance state; it only writes a debug line.
        Log.d(TAG, "AdMob SDK initialized in ForensicHistoryActivity");
    }

    /**
     * Update the container with key points for the selected timeline item
     */
    private void updateKeyPointsContainer(TimelineItem item, LinearLayout keyPointsContainer) {
        // Log content view analytics
        Bundle params = new Bundle();
        // Logs history_content_view, then rebuilds the container from empty. Because it clears the
        // container itself, the result is the same whether or not the caller cleared it first.
        params.putString("period_title", item.getTitle());
        params.putString("content_type", "key_points");
        mFirebaseAnalytics.logEvent("history_content_view", params);

        keyPointsContainer.removeAllViews();

        // Add heading
        TextView keyPointsHeading = new TextView(this);
        keyPointsHeading.setText("Key Points");
        // setTextSize takes scaled pixels, but setPadding takes raw pixels, so the 24 below is not
        // density-scaled: 24 px on a 3.0-density screen is 8 dp.
        keyPointsHeading.setTextSize(18);
        keyPointsHeading.setTextColor(getResources().getColor(R.color.maroon));
        keyPointsHeading.setTypeface(null, android.graphics.Typeface.BOLD);
        keyPointsHeading.setPadding(0, 0, 0, 24);
        keyPointsContainer.addView(keyPointsHeading);

        // Add each key point as a separate view
        for (String point : item.getKeyPoints()) {
            // One TextView per key point, in array order. An empty keyPoints array leaves only the
            // heading, and a null one throws NullPointerException in the for-each.
            TextView tvKeyPoint = new TextView(this);
            tvKeyPoint.setText(point);
            tvKeyPoint.setTextSize(16);
            tvKeyPoint.setTextColor(getResources().getColor(R.color.black));
            tvKeyPoint.setPadding(0, 8, 0, 8);
            // setJustificationMode exists only from API 26 (Android O); older devices keep the
            // default alignment. The same guard appears on every justified view below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tvKeyPoint.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            keyPointsContainer.addView(tvKeyPoint);
        }

        // claim
        TimelineFactContent factContent = getFactContentForPeriod(item.getTitle());

        // claim heading
        TextView tvClaimHeading = new TextView(this);
        // The fact content is fetched with the same title the key points came from, so the
        // sections below describe the tapped period or show the placeholder text.
        tvClaimHeading.setText("Claim:");
        tvClaimHeading.setTextColor(getResources().getColor(R.color.maroon));
        tvClaimHeading.setTypeface(null, android.graphics.Typeface.BOLD);
        tvClaimHeading.setTextSize(16);
        tvClaimHeading.setPadding(0,24, 0, 16);
        keyPointsContainer.addView(tvClaimHeading);

        // Add claim view
        TextView tvClaim = new TextView(this);
        tvClaim.setText(factContent.claim);
        tvClaim.setTextColor(getResources().getColor(R.color.black));
        tvClaim.setTextSize(16);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvClaim.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        keyPointsContainer.addView(tvClaim);

        // Add accuracy heading
        TextView tvAccuracyHeading = new TextView(this);
        // Headings are coloured by section: maroon for key points and claim, green for accuracy,
        // purple for other points. Body text is always black.
        tvAccuracyHeading.setText("Accuracy:");
        tvAccuracyHeading.setTextColor(getResources().getColor(R.color.green));
        tvAccuracyHeading.setTypeface(null, android.graphics.Typeface.BOLD);
        tvAccuracyHeading.setTextSize(16);
        tvAccuracyHeading.setPadding(0, 24, 0, 16);
        keyPointsContainer.addView(tvAccuracyHeading);

        // Add accuracy view
        TextView tvAccuracy = new TextView(this);
        // The accuracy verdict is a short line, so it gets no padding or justification.
        tvAccuracy.setText(factContent.accuracy);
        tvAccuracy.setTextColor(getResources().getColor(R.color.black));
        tvAccuracy.setTextSize(16);
        keyPointsContainer.addView(tvAccuracy);

        // Add explanation view
        TextView tvExplanation = new TextView(this);
        // The explanation has no heading of its own; it follows the accuracy verdict directly,
        // with 16 px above and below.
        tvExplanation.setText(factContent.explanation);
        tvExplanation.setTextColor(getResources().getColor(R.color.black));
        tvExplanation.setTextSize(16);
        tvExplanation.setPadding(0, 16, 0, 16);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvExplanation.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        keyPointsContainer.addView(tvExplanation);

        // Add other points heading
        TextView tvOtherPointsHeading = new TextView(this);
        tvOtherPointsHeading.setText("Other Points:");
        tvOtherPointsHeading.setTextColor(getResources().getColor(R.color.purple));
        tvOtherPointsHeading.setTypeface(null, android.graphics.Typeface.BOLD);
        tvOtherPointsHeading.setTextSize(16);
        tvOtherPointsHeading.setPadding(0, 24, 0, 16);
        keyPointsContainer.addView(tvOtherPointsHeading);

        // Add other points
        for (String otherKeyPoint : factContent.otherPoints) {
            // Entries with embedded \n render as multi-line text in a single view.
            TextView tvOtherKeyPoint = new TextView(this);
            tvOtherKeyPoint.setText(otherKeyPoint);
            tvOtherKeyPoint.setTextColor(getResources().getColor(R.color.black));
            tvOtherKeyPoint.setTextSize(16);
            tvOtherKeyPoint.setPadding(0, 8, 0, 8);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tvOtherKeyPoint.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            keyPointsContainer.addView(tvOtherKeyPoint);
        }


        // Add padding at the bottom to ensure we can scroll past the last item
        View paddingView = new View(this);
        // The spacer height is 30 dp converted to pixels: at density 2.0 it is (int)(30 * 2.0) =
        // 60 px, and at 1.5 it is 45. The cast drops any fraction.
        LinearLayout.LayoutParams paddingParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int)(30 * getResources().getDisplayMetrics().density)
        );
        paddingView.setLayoutParams(paddingParams);
        keyPointsContainer.addView(paddingView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, including those in
        // setupBannerAd and showTimelineItemDetails.
        setContentView(R.layout.activity_forensic_history);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view
        Bundle screenParams = new Bundle();
        // Logs a manual SCREEN_VIEW with fixed screen name and class strings.
        screenParams.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Forensic History");
        screenParams.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ForensicHistoryActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams);

        // Builds the dialog body in code: a black, justified TextView with 50 px side padding and
        // 30 px top and bottom padding, passed to setView.
        TextView secondTitle = new TextView(this);
        secondTitle.setText(
                "This timeline presents key milestones in the evolution of forensic science. " +
                        "While the information is curated from various sources, we encourage you to " +
                        "cross-reference it for professional or academic purposes.\n\n" +
                        "Thank you for exploring!"
        );
        secondTitle.setTextSize(16);
        secondTitle.setPadding(50, 30, 50, 30);
        secondTitle.setGravity(Gravity.START);
        secondTitle.setTextColor(Color.BLACK);

        // Apply text justification for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            secondTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Create and show the welcome dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Welcome to Forensic Science History");
        builder.setView(secondTitle);
        builder.setIcon(R.drawable.seal);
        // A null listener still closes the dialog, since AlertDialog buttons dismiss it by
        // default. With setCancelable(false), back and outside touches do nothing, so Ok is the
        // only way out.
        builder.setPositiveButton("Ok", null);
        builder.setCancelable(false);
        // show() creates and displays the dialog in one call. It runs in every onCreate, so the
        // welcome appears each time the activity is created.
        dialog = builder.show();

        // Log welcome dialog view
        Bundle secondDialogParams = new Bundle();
        // Logs history_dialog_view with dialog_type welcome as soon as the dialog is shown.
        secondDialogParams.putString("dialog_type", "welcome");
        mFirebaseAnalytics.logEvent("history_dialog_view", secondDialogParams);

        // Setup Ad properly
        setupBannerAd();

        // Set title in action bar
        if (getSupportActionBar() != null) {
            // Enables the up arrow; its android.R.id.home click is handled in
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("History of Forensic Science");
        }

        // Setup RecyclerView
        timelineRecyclerView = findViewById(R.id.timelineRecyclerView);

        // Horizontal layout manager for scrolling through the periods
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        // The layout is horizontal and not reversed, so index 0 (Ancient Beginnings) sits at the
        // left.
        timelineRecyclerView.setLayoutManager(layoutManager);

        // Create and set adapter with timeline data
        timelineAdapter = new TimelineAdapter(getTimelineData());
        timelineRecyclerView.setAdapter(timelineAdapter);

        // Set click listener for timeline items
        timelineAdapter.setOnItemClickListener(this::showTimelineItemDetails);

        // Add snap helper to make items snap into place
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper ends a fling with the item nearest the RecyclerView's centre aligned to
        // that centre.
        snapHelper.attachToRecyclerView(timelineRecyclerView);

        // Add padding to center the items
        int padding = getResources().getDimensionPixelSize(R.dimen.timeline_padding);
        // Equal left and right padding lets the first and last cards reach the centre.
        // setClipToPadding(false) lets cards draw inside that padding instead of being cut off at
        // its edge.
        timelineRecyclerView.setPadding(padding, 0, padding, 0);
        timelineRecyclerView.setClipToPadding(false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume ad if it exists
        if (adView != null) {
            // The banner is resumed only if setupBannerAd found it.
            adView.resume();
        }

        // Notify AdMobHelper that we've returned to this activity
        AdMobHelper adHelper = AdMobHelper.getInstance(this);
        // Runs on every resume, including the first one right after onCreate.
        adHelper.trackActivityVisit();
    }

    @Override
    public void onPause() {
        // Pause ad if it exists
        if (adView != null) {
            // The ad is paused before super.onPause, the reverse of the order used in onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Log time spent in this activity
        Bundle params = new Bundle();
        // The duration is now minus the intent's start_time extra; for example, a start_time 1500
        // ms in the past logs 1500. When the intent has no such extra, the default is the current
        // time, so the logged value is about 0.
        params.putLong("session_duration", System.currentTimeMillis() - getIntent().getLongExtra("start_time", System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("history_view_session", params);

        if (adView != null) {
            // The banner is destroyed before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle back button in ActionBar
        if (item.getItemId() == android.R.id.home) {
            // finish() closes the screen, and the call still falls through to super for the same
            // item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Delegates unchanged to EasterEggBaseActivity's back handling.
        super.onBackPressed();
    }
}
