/*
 * Feeds college cards to a RecyclerView, keeping at most one card expanded, and ties card taps to
 * analytics and interstitial ads. The full list passed in stays fixed, while a separate filtered
 * list, rebuilt by the filter methods from CollegeStateFilter or CollegeTypeFilter predicates, is
 * what positions index into. A tap goes through onItemClicked, which logs an analytics event,
 * moves the expanded position, counts expansions toward an ad, scrolls to the card and rebinds the
 * affected rows. Ads come from the owning ForensicCollegesActivity, whose interstitial field this
 * adapter shows, clears and asks to reload.
 */
package com.zalronix.forensicscience.CollegesActivity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@SuppressLint("NotifyDataSetChanged")
public class CollegeAdapter extends RecyclerView.Adapter<CollegeAdapter.CollegeViewHolder> {
    private static final String TAG = "CollegeAdapter";
    /**
     * Every third expansion, counted over the adapter's lifetime, triggers an interstitial
     * attempt; collapses do not count.
     */
    private static final int AD_FREQUENCY = 3;
    private List<College> colleges;
    /**
     * Rows are bound from this list, so every position in this class refers to it, not to
     * colleges.
     */
    private List<College> filteredColleges;
    /**
     * Position of the one open card in filteredColleges, or -1 when none is open; it is reset to
     * -1 whenever the filtered list is replaced, since old positions would point at different
     * colleges.
     */
    private int expandedPosition = -1;
    private int previousExpandedPosition = -1;
    /**
     * Set when the adapter is attached; it stays null before that, and the scroll on expand is
     * then skipped.
     */
    private RecyclerView recyclerView;
    private ForensicCollegesActivity activity;
    /**
     * Counts expansions only and is never reset by filtering, so the ad cadence carries across
     * filter changes.
     */
    private int collegeClickCount = 0;
    private FirebaseAnalytics firebaseAnalytics;

    public static class CollegeViewHolder extends RecyclerView.ViewHolder {
        private ImageView collegeImage;
        private TextView collegeName;
        private LinearLayout expandableContent;
        private TextView collegeDescription;
        private TextView ugPrograms;
        private TextView pgPrograms;
        private TextView diplomaPrograms;
        private TextView diplomaHeader;
        private TextView collegeLocation;
        private TextView collegeWebsite;

        public CollegeViewHolder(View itemView) {
            super(itemView);
            collegeImage = itemView.findViewById(R.id.collegeImage);
            collegeName = itemView.findViewById(R.id.collegeName);
            expandableContent = itemView.findViewById(R.id.expandableContent);
            collegeDescription = itemView.findViewById(R.id.collegeDescription);
            ugPrograms = itemView.findViewById(R.id.ugPrograms);
            pgPrograms = itemView.findViewById(R.id.pgPrograms);
            collegeLocation = itemView.findViewById(R.id.collegeLocation);
            collegeWebsite = itemView.findViewById(R.id.collegeWebsite);

            diplomaHeader = itemView.findViewById(R.id.diplomaHeader);
            diplomaPrograms = itemView.findViewById(R.id.diplomaPrograms);
        }


        /**
         * Fills every field on each call and sets each program section either visible or gone,
         * because a recycled holder keeps whatever state the previous college left.
         */
        public void bind(College college) {
            collegeImage.setImageResource(college.getImageResource());
            collegeName.setText(college.getName());
            collegeDescription.setText(college.getDescription());
            collegeLocation.setText(college.getLocation());
            collegeWebsite.setText(college.getWebsite());

            // Handle UG Programs visibility
            TextView ugHeader = itemView.findViewById(R.id.ugHeader);
            if (college.hasUGPrograms()) {
                ugHeader.setVisibility(View.VISIBLE);
                ugPrograms.setVisibility(View.VISIBLE);
                ugPrograms.setText(TextUtils.join("\n", college.getUgPrograms()));
            } else {
                ugHeader.setVisibility(View.GONE);
                ugPrograms.setVisibility(View.GONE);
            }

            // Handle PG Programs visibility
            TextView pgHeader = itemView.findViewById(R.id.pgHeader);
            if (college.hasPGPrograms()) {
                pgHeader.setVisibility(View.VISIBLE);
                pgPrograms.setVisibility(View.VISIBLE);
                pgPrograms.setText(TextUtils.join("\n", college.getPgPrograms()));
            } else {
                pgHeader.setVisibility(View.GONE);
                pgPrograms.setVisibility(View.GONE);
            }

            // Handle Diploma Programs visibility
            if (college.hasDiplomaPrograms()) {
                diplomaHeader.setVisibility(View.VISIBLE);
                diplomaPrograms.setVisibility(View.VISIBLE);
                diplomaPrograms.setText(TextUtils.join("\n", college.getDiplomaPrograms()));
            } else {
                diplomaHeader.setVisibility(View.GONE);
                diplomaPrograms.setVisibility(View.GONE);
            }


        }
    }

    public CollegeAdapter(List<College> colleges, ForensicCollegesActivity activity) {
        this.colleges = colleges;
        // A copy, so filtering only ever replaces this list and never modifies the caller's list;
        // colleges itself is kept by reference.
        this.filteredColleges = new ArrayList<>(colleges);
        this.activity = activity;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public CollegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.college_card_item, parent, false);
        return new CollegeViewHolder(view);
    }

    @Override
     public void onBindViewHolder(@NonNull CollegeViewHolder holder, int position) {
        College college = filteredColleges.get(position);
        final boolean isExpanded = position == expandedPosition;
        holder.expandableContent.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        // The lambda captures this bind's position and expanded state; they stay current because
        // every state change rebinds the affected rows, which gives them a fresh listener.
        holder.itemView.setOnClickListener(v -> onItemClicked(college, isExpanded, position, v));

        holder.bind(college);
    }

    private void onItemClicked(College college, boolean isExpanded, int position, View v) {
        Log.d(TAG, "=== COLLEGE ITEM CLICKED ===");
        Log.d(TAG, "College: " + college.getName());
        Log.d(TAG, "Is currently expanded: " + isExpanded);

        trackCollegeClick(college);

        // Update expanded position tracking
        previousExpandedPosition = expandedPosition;
        // Tapping the open card closes it (-1); tapping any other card opens that one, and the
        // previously open card is remembered so it can be rebound closed.
        expandedPosition = isExpanded ? -1 : position;

        // Only handle ad display for EXPANDING (not collapsing)
        if (!isExpanded) {
            collegeClickCount++;
            Log.d(TAG, "✅ College EXPANDED: " + college.getName() + " (Total expansions: " + collegeClickCount + ")");

            // Check if we should show interstitial ad (based on ad frequency)
            Log.d(TAG, "Ad frequency check: " + collegeClickCount + " % " + AD_FREQUENCY + " = " + (collegeClickCount % AD_FREQUENCY));

            // Worked example: expansions 1 and 2 give remainders 1 and 2 and show no ad, while
            // expansion 3 gives 0 and shows one; after expansion 1 the log reports 3 - 1 = 2 more
            // needed.
            if (collegeClickCount % AD_FREQUENCY == 0) {
                Log.d(TAG, "🎯 AD FREQUENCY REACHED! Triggering interstitial ad...");
                showInterstitialAd(college);
            } else {
                Log.d(TAG, "⏳ Ad frequency not reached yet. Need " + (AD_FREQUENCY - collegeClickCount % AD_FREQUENCY) + " more expansions.");
            }
        } else {
            Log.d(TAG, "⬇️ College COLLAPSED: " + college.getName() + " (no ad trigger)");
        }

        // Move the layout manager to the item when expanding
        if (!isExpanded && recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }
        }

        // The first call rebinds the card that was open so it renders collapsed, and the second
        // rebinds the card that is now open.
        notifyItemChanged(previousExpandedPosition);
        notifyItemChanged(expandedPosition);
        Log.d(TAG, "=== END COLLEGE ITEM CLICK ===");
    }

    /**
     * Logs the trigger event first, then shows the activity's interstitial only if the activity
     * reports one loaded. Otherwise it asks the activity to load one, so this trigger passes
     * without an ad and the next multiple of three tries again. Any exception is caught and
     * logged, so it does not propagate into onItemClicked.
     */
    private void showInterstitialAd(College college) {
        try {
            Log.d(TAG, "=== ATTEMPTING TO SHOW INTERSTITIAL AD ===");
            Log.d(TAG, "College: " + college.getName());
            Log.d(TAG, "Click count: " + collegeClickCount);

            // Track the ad trigger
            Bundle params = new Bundle();
            params.putString("trigger_source", "college_expansion");
            params.putString("college_name", college.getName());
            params.putInt("click_count", collegeClickCount);

            firebaseAnalytics.logEvent("interstitial_ad_triggered", params);

            // Check if ad is loaded using the public method
            if (activity.isInterstitialAdLoaded()) {
                Log.d(TAG, "✅ SHOWING INTERSTITIAL AD after " + collegeClickCount + " college expansions");

                // Set content callback and show the ad
                activity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "The ad was dismissed.");
                        // Load the next ad immediately
                        activity.loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                        activity.loadInterstitialAd();
                    }

                    // Google Mobile Ads interstitials are single-use, so the activity's field is
                    // nulled once the ad appears, and a new ad must be loaded afterwards.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "The ad was shown.");
                        activity.mInterstitialAd = null; // Important: clear the reference
                    }
                });

                // Show the ad
                activity.mInterstitialAd.show(activity);

                // Track ad display
                Bundle adParams = new Bundle();
                adParams.putString("ad_type", "interstitial");
                adParams.putString("placement", "college_expansion");
                // ad_displayed is logged right after show() is called, before any callback
                // confirms that the ad appeared.
                firebaseAnalytics.logEvent("ad_displayed", adParams);
            } else {
                Log.w(TAG, "❌ INTERSTITIAL AD NOT READY - will show on next opportunity");
                Log.w(TAG, "Attempting to reload ad...");
                activity.loadInterstitialAd(); // Try to reload for next time
            }

            Log.d(TAG, "=== END INTERSTITIAL AD ATTEMPT ===");

        } catch (Exception e) {
            Log.e(TAG, "❌ ERROR showing interstitial ad", e);
        }
    }

    /**
     * Logged on every tap, whether it opens or closes the card; errors are logged and swallowed so
     * the click handling continues.
     */
    private void trackCollegeClick(College college) {
        try {
            Bundle params = new Bundle();
            params.putString("college_name", college.getName());
            params.putString("college_state", college.getState());
            params.putString("action", "college_expanded");
            firebaseAnalytics.logEvent("college_interaction", params);
            Log.d(TAG, "Tracked college click: " + college.getName());
        } catch (Exception e) {
            Log.e(TAG, "Error tracking college click", e);
        }
    }

    @Override
    public int getItemCount() {
        return filteredColleges.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void filterByState(String state) {
        // Rebuilds the visible list from the full list, keeping colleges whose state equals the
        // argument exactly (case-sensitive); the streams API is why this needs API level 24 (N).
        filteredColleges = colleges.stream()
                .filter(new CollegeStateFilter(state))
                .collect(Collectors.toList());
        expandedPosition = -1;
        notifyDataSetChanged();
    }

    public void resetFilter() {
        // Restores every college in its original order as a fresh copy and closes any open card.
        filteredColleges = new ArrayList<>(colleges);
        expandedPosition = -1;
        notifyDataSetChanged();
    }

    public static boolean matchesState(String state, College college) {
        return isInState(state, college);
    }

    private static boolean isInState(String state, College college) {
        // Calls equals on the college's state, so a null filter argument matches nothing, while a
        // college with a null state would throw NullPointerException.
        return college.getState().equals(state);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void filterByUG() {
        // Type 1 keeps colleges with at least one UG program; filterByPG passes 0, and
        // filterByDiploma passes 2, which CollegeTypeFilter handles in its default diploma case.
        filteredColleges = colleges.stream()
                .filter(new CollegeTypeFilter(1))
                .collect(Collectors.toList());
        expandedPosition = -1;
        notifyDataSetChanged();
    }
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void filterByPG() {
        filteredColleges = colleges.stream()
                .filter(new CollegeTypeFilter(0))
                .collect(Collectors.toList());
        expandedPosition = -1;
        notifyDataSetChanged();
    }

    public void filterByDiploma() {
        filteredColleges = colleges.stream()
                .filter(new CollegeTypeFilter(2))
                .collect(Collectors.toList());
        expandedPosition = -1;
        notifyDataSetChanged();
    }

}
