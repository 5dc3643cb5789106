/*
 * Shows chapters in a RecyclerView with at most one open at a time; expandedPosition holds the
 * open chapter's index. Binding an open chapter inflates a row for each heading or section, and
 * each section row toggles its own content in place. Every third chapter expansion asks the
 * bns2023 activity to show its interstitial ad, which is reloaded after it closes or fails.
 */
package com.zalronix.forensicscience.bns2023;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    private static final String TAG = "ChapterAdapter";
    /**
     * Ads are tried when chapterClickCount is a multiple of this value, so on the 3rd, 6th, 9th
     * expansion and so on.
     */
    private static final int AD_FREQUENCY = 3;
    private List<Chapter> chapterList;
    /**
     * Index into chapterList of the open chapter, or -1 when none is open; onChapterClicked and
     * updateList keep it in step with the list.
     */
    private int expandedPosition = -1;
    private bns2023 activity;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Counts expansions only, never collapses, and is never reset, so the ad rhythm runs across
     * all chapters for the life of this adapter.
     */
    private int chapterClickCount = 0;

    public ChapterAdapter(List<Chapter> chapterList, bns2023 activity) {
        this.chapterList = chapterList;
        this.activity = activity;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView chapterTitle;
        ImageView arrowIcon;
        LinearLayout sectionsLayout;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            chapterTitle = itemView.findViewById(R.id.chapterTitle);
            arrowIcon = itemView.findViewById(R.id.arrowIcon);
            sectionsLayout = itemView.findViewById(R.id.sectionsLayout);
        }
    }

    /**
     * Entry point for the section row's click lambda; it flips that section's flag and redraws
     * only that row's views, without notifying the adapter.
     */
    public static void toggleSection(Section section, TextView contentView, ImageView arrowView, View sectionItem) {
        applySectionToggle(section, contentView, arrowView, sectionItem);
    }

    private static void applySectionToggle(Section section, TextView contentView, ImageView arrowView, View sectionItem) {
        // The flag is flipped first, so visibility and rotation follow the new state: a closed
        // section opens with its text shown and the arrow turned 180 degrees.
        section.setExpanded(!section.isExpanded());
        contentView.setVisibility(section.isExpanded() ? View.VISIBLE : View.GONE);
        arrowView.setRotation(section.isExpanded() ? 180 : 0);

        // Html.fromHtml treats a raw newline as whitespace, so each one becomes <br>; for example
        // "a\nb" is shown on two lines.
        String contentWithNewlines = section.getContent().replace("\n", "<br>");
        // The flags overload of fromHtml exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setText(Html.fromHtml(contentWithNewlines, Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentView.setText(Html.fromHtml(contentWithNewlines));
        }

        contentView.setLineSpacing(0, 1.2f);
    }

    /**
     * Logs the click before branching, for collapses as well as expansions, then either closes
     * this chapter or opens it and closes the one that was open.
     */
    private void onChapterClicked(Chapter chapter, int position, View itemView) {
        Log.d(TAG, "=== CHAPTER ITEM CLICKED ===");
        Log.d(TAG, "Chapter: " + chapter.getFormattedTitle());
        Log.d(TAG, "Is currently expanded: " + chapter.isExpanded());

        // Track the click in Firebase Analytics
        trackChapterClick(chapter);

        if (chapter.isExpanded()) {
            // COLLAPSE the chapter
            Log.d(TAG, "⬇️ Chapter COLLAPSED: " + chapter.getFormattedTitle() + " (no ad trigger)");
            chapter.setExpanded(false);
            notifyItemChanged(position);
            expandedPosition = -1;
        } else {
            // EXPAND the chapter
            chapterClickCount++;
            Log.d(TAG, "✅ Chapter EXPANDED: " + chapter.getFormattedTitle() + " (Total expansions: " + chapterClickCount + ")");
            Log.d(TAG, "Ad frequency check: " + chapterClickCount + " % " + AD_FREQUENCY + " = " + (chapterClickCount % AD_FREQUENCY));

            // Check if we should show an ad BEFORE expanding content
            if (chapterClickCount % AD_FREQUENCY == 0) {
                Log.d(TAG, "🎯 AD FREQUENCY REACHED! Triggering interstitial ad...");
                showInterstitialAd(chapter);
            } else {
                Log.d(TAG, "⏳ Ad frequency not reached yet. Need " + (AD_FREQUENCY - (chapterClickCount % AD_FREQUENCY)) + " more expansions.");
            }

            // Collapse previously expanded chapter
            if (expandedPosition != -1) {
                // Relies on expandedPosition still matching chapterList; updateList moves it with
                // the list for that reason.
                Chapter previous = chapterList.get(expandedPosition);
                previous.setExpanded(false);
                // The old row must be rebound so that it draws closed; changing the chapter's flag
                // alone does not redraw it.
                notifyItemChanged(expandedPosition);
            }

            // Expand this chapter
            chapter.setExpanded(true);
            // position is the index captured when this row was bound; it stays current because
            // updateList rebinds every row.
            expandedPosition = position;
            notifyItemChanged(position);
        }
        Log.d(TAG, "=== END CHAPTER ITEM CLICK ===");
    }

    /**
     * Show interstitial ad when user crosses the frequency threshold
     */
    private void showInterstitialAd(Chapter chapter) {
        // Everything runs inside try, so an ad or analytics error is only logged and never stops
        // the chapter from opening.
        try {
            Log.d(TAG, "=== ATTEMPTING TO SHOW INTERSTITIAL AD ===");
            Log.d(TAG, "Chapter: " + chapter.getFormattedTitle());
            Log.d(TAG, "Click count: " + chapterClickCount);

            // Track the interstitial ad display event
            Bundle bundle = new Bundle();
            bundle.putString("trigger_source", "chapter_expansion");
            bundle.putString("chapter_title", chapter.getFormattedTitle());
            bundle.putInt("click_count", chapterClickCount);
            // Logged before the ready check, so this event counts attempts, including those where
            // no ad can be shown.
            firebaseAnalytics.logEvent("interstitial_ad_triggered", bundle);

            // Show interstitial ad if it's loaded
            if (activity.isInterstitialAdLoaded()) {
                Log.d(TAG, "✅ SHOWING INTERSTITIAL AD after " + chapterClickCount + " chapter expansions");

                // Set full screen content callback
                activity.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "The ad was dismissed.");
                        // Preload the next interstitial ad
                        activity.loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                        // Preload the next interstitial ad
                        activity.loadInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "The ad was shown.");
                        // Set the ad to null so it's not shown again
                        activity.mInterstitialAd = null;
                    }
                });

                // Show the ad
                activity.mInterstitialAd.show(activity);

                // Track ad display event
                Bundle adBundle = new Bundle();
                adBundle.putString("ad_type", "interstitial");
                adBundle.putString("placement", "chapter_expansion");
                // Logged straight after show() is called rather than from
                // onAdShowedFullScreenContent, so it records calls, not confirmed displays.
                firebaseAnalytics.logEvent("ad_displayed", adBundle);
            } else {
                // A missed ad is not carried over: chapterClickCount keeps rising, so the next
                // attempt comes only at the next multiple of AD_FREQUENCY.
                Log.w(TAG, "❌ INTERSTITIAL AD NOT READY - will show on next opportunity");
                Log.w(TAG, "Attempting to reload ad...");
                // Always load a new ad for future use
                activity.loadInterstitialAd();
            }
            Log.d(TAG, "=== END INTERSTITIAL AD ATTEMPT ===");
        } catch (Exception e) {
            Log.e(TAG, "❌ ERROR showing interstitial ad", e);
        }
    }

    /**
     * Track chapter click in Firebase Analytics
     */
    private void trackChapterClick(Chapter chapter) {
        // Errors are caught and logged, so a failed analytics call never blocks the click.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("chapter_title", chapter.getFormattedTitle());
            bundle.putInt("chapter_number", chapter.getChapterNumber());
            bundle.putString("action", "chapter_expanded");

            firebaseAnalytics.logEvent("bns_chapter_interaction", bundle);
            Log.d(TAG, "Tracked chapter click: " + chapter.getFormattedTitle());
        } catch (Exception e) {
            Log.e(TAG, "Error tracking chapter click", e);
        }
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    /**
     * Replacing the list moves the expanded position to the open chapter's place in the new
     * list; an open chapter that the new list leaves out is closed.
     */
    public void updateList(List<Chapter> newList) {
        // The open chapter must be read from the old list before that list is replaced, because
        // expandedPosition indexes it.
        Chapter expanded = expandedPosition != -1 ? chapterList.get(expandedPosition) : null;
        // contains and indexOf use equals, which Chapter does not override, so the match is by
        // object identity, not by number or title.
        if (expanded != null && !newList.contains(expanded)) {
            expanded.setExpanded(false);
        }
        this.chapterList = newList;
        // An open chapter that moves from old index 4 to index 1 gives 1; a chapter missing from
        // the new list gives -1, meaning none is open.
        this.expandedPosition = newList.indexOf(expanded);
        // Rebinding every row also gives each click lambda its row's new position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // Rows are recycled, so every bind resets the arrow, the visibility and the child views
        // from the chapter's current state.
        Chapter chapter = chapterList.get(position);

        holder.chapterTitle.setText(chapter.getFormattedTitle());
        holder.arrowIcon.setRotation(chapter.isExpanded() ? 180 : 0);
        holder.sectionsLayout.setVisibility(chapter.isExpanded() ? View.VISIBLE : View.GONE);
        // Clearing first keeps section rows from an earlier bind of this recycled holder from
        // piling up; a collapsed chapter ends with no children.
        holder.sectionsLayout.removeAllViews();

        if (chapter.isExpanded()) {
            // Items are drawn in the order they were added; entries that are neither a String nor
            // a Section are skipped.
            for (Object item : chapter.getItems()) {
                if (item instanceof String) {
                    // Inflate heading view
                    View headingView = LayoutInflater.from(holder.itemView.getContext())
                            .inflate(R.layout.heading_item, holder.sectionsLayout, false);
                    TextView headingText = headingView.findViewById(R.id.headingText);
                    headingText.setText((String) item);
                    holder.sectionsLayout.addView(headingView);

                } else if (item instanceof Section) {
                    Section section = (Section) item;
                    View sectionView = LayoutInflater.from(holder.itemView.getContext())
                            .inflate(R.layout.section_item, holder.sectionsLayout, false);

                    TextView sectionNumber = sectionView.findViewById(R.id.sectionNumber);
                    TextView sectionTitle = sectionView.findViewById(R.id.sectionTitle);
                    TextView sectionContent = sectionView.findViewById(R.id.sectionContent);
                    ImageView sectionArrow = sectionView.findViewById(R.id.sectionArrow);

                    // Split formatted section into number + title
                    String fullFormattedTitle = section.getFormattedSection(); // "Section 0: Short title, ..."
                    // Splits at the first colon, so any colon inside the title stays in the title
                    // part.
                    int colonIndex = fullFormattedTitle.indexOf(':');
                    if (colonIndex != -1) {
                        sectionNumber.setText(fullFormattedTitle.substring(0, colonIndex + 1)); // "Section 0:"
                        sectionTitle.setText(fullFormattedTitle.substring(colonIndex + 1));     // " Short title, ..."
                    } else {
                        sectionNumber.setText(""); // fallback
                        sectionTitle.setText(fullFormattedTitle);
                    }

                    // Like toggleSection, newlines become <br> so the content keeps its line breaks.
                    sectionContent.setText(Html.fromHtml(section.getContent().replace("\n", "<br>")));
                    // Each section keeps its own flag, so an open section is drawn open again
                    // whenever its chapter is rebound.
                    sectionContent.setVisibility(section.isExpanded() ? View.VISIBLE : View.GONE);
                    sectionArrow.setRotation(section.isExpanded() ? 180 : 0);

                    sectionView.setOnClickListener(v -> toggleSection(section, sectionContent, sectionArrow, v));

                    holder.sectionsLayout.addView(sectionView);
                }
            }
        }

        // The listener is set on every bind so that it holds the current chapter and position,
        // which onChapterClicked uses to track the open row.
        holder.itemView.setOnClickListener(v -> {
            onChapterClicked(chapter, position, v);
        });
    }
    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent, false);
        return new ChapterViewHolder(v);
    }
}
