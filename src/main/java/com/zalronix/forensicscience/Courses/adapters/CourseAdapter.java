/*
 * Lists unlocked courses in a RecyclerView, followed by one extra card that links to a
 * remote-config URL, and puts an interstitial ad in front of each link it opens. A click on either
 * card reaches showAdAndOpenUrl. That method parks the URL in the static pendingUrl and shows the
 * static mInterstitialAd. The ad's dismiss or show-failure callback, or a failed load, then opens
 * that URL, clears it and loads a fresh ad, while with no ad ready the URL opens at once. The
 * context must be an Activity, and the owner should call onDestroy to cancel queued load retries.
 */
package com.zalronix.forensicscience.Courses.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Abbreviations.AbbreviationClickDispatcher;
import com.zalronix.forensicscience.Courses.managers.CourseUrlManager;
import com.zalronix.forensicscience.Courses.models.Course;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses two view types: TYPE_COURSE for positions inside the course list and TYPE_MORE_COURSES for
 * the single card after it.
 */
public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_COURSE = 0;
    private static final int TYPE_MORE_COURSES = 1;
    private List<Course> courses;
    private Context context;
    private CourseUrlManager urlManager;
    private static final String TAG = "CourseAdapter";
    /**
     * mInterstitialAd and pendingUrl are static, so every adapter instance shares one loaded ad
     * and one waiting URL; a null ad means none is ready, and a null URL means nothing waits to
     * open.
     */
    private static InterstitialAd mInterstitialAd;
    private static String pendingUrl;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Until setCourses passes true, getItemCount returns 0 and the list shows nothing.
     */
    private boolean isUnlocked = false;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the adapter, and delayed reloads run there.
     */
    private final Handler retryHandler = new Handler();

    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView descriptionView;
        Button enrollButton;

        public CourseViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.course_image);
            titleView = itemView.findViewById(R.id.course_title);
            descriptionView = itemView.findViewById(R.id.course_description);
            enrollButton = itemView.findViewById(R.id.enroll_button);
        }
    }

    /**
     * Starts with an empty list so getItemCount works before setCourses, and starts an ad load
     * right away so one may be ready by the first click. The remote config comes from urlManager,
     * so the more-courses card reads the same instance that class configured.
     */
    public CourseAdapter(Context context, CourseUrlManager urlManager) {
        this.context = context;
        this.urlManager = urlManager;

        this.remoteConfig = urlManager.getRemoteConfig();
        this.courses = new ArrayList<>();
        // Initialize and load the interstitial ad
        loadInterstitialAd();
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws everything because both the item
     * count and the unlock state may change.
     */
    public void setCourses(List<Course> courses, boolean isUnlocked) {
        this.courses = courses;
        this.isUnlocked = isUnlocked;
        notifyDataSetChanged();
    }

    /**
     * Static entry point that lets code outside the adapter start the enroll flow for a course on
     * a given adapter; the button argument is passed along but plays no part in choosing the URL.
     */
    public static void onEnrollClick(CourseAdapter adapter, Course course, View button) {
        adapter.openEnrollUrl(course, button);
    }

    /**
     * A null or empty enroll URL shows a toast instead of an ad, so no ad is spent on a link that
     * cannot open.
     */
    private void openEnrollUrl(Course course, View button) {
        String url = course.getEnrollUrl();
        if (url != null && !url.isEmpty()) {
            showAdAndOpenUrl(url);
        } else {
            Toast.makeText(context, "Course link not available. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts an ad load; on failure it opens any waiting URL so the user is never left stuck, and
     * retries every minute until the screen is destroyed.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Callbacks are attached as soon as the ad arrives, so the dismiss and
                        // show-failure handlers exist before any show call.
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "Interstitial ad loaded successfully");
                        setupInterstitialCallbacks();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                        mInterstitialAd = null;
                        if (pendingUrl != null) {
                            openUrl(pendingUrl);
                            pendingUrl = null;
                        }
                        // Retry loading after 1 minute
                        if (!((Activity) context).isDestroyed()) {
                            // Each failure schedules one more load 60000 ms later; repeated
                            // failures keep this going once a minute until onDestroy clears the
                            // queue or a failure arrives after the Activity is destroyed.
                            retryHandler.postDelayed(() -> loadInterstitialAd(), 60000);
                        }
                    }
                });
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; if starting the activity throws, for example when
     * no app can handle the URI, the exception is caught and a toast is shown instead.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to open link. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismissal and show failure take the same path: open the waiting URL, clear it so it cannot
     * open twice, then drop the used ad and load a new one, because a shown interstitial is not
     * shown again.
     */
    private void setupInterstitialCallbacks() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Navigate to the URL and reload the interstitial ad
                    if (pendingUrl != null) {
                        openUrl(pendingUrl);
                        pendingUrl = null;
                    }
                    mInterstitialAd = null;
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    //  proceed with the URL
                    if (pendingUrl != null) {
                        openUrl(pendingUrl);
                        pendingUrl = null;
                    }
                    mInterstitialAd = null;
                    loadInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content");
                }
            });

        }
    }

    /**
     * The URL is stored before show because show returns at once and the URL is only opened later
     * from the ad callbacks. With no ad ready, the field is cleared before opening so a later load
     * failure does not open the same URL a second time.
     */
    private void showAdAndOpenUrl(String url) {
        pendingUrl = url;

        if (mInterstitialAd != null) {
            mInterstitialAd.show((Activity) context);
        } else {
            // If ad is not ready, navigate to URL immediately and load new ad
            pendingUrl = null;
            openUrl(url);
            loadInterstitialAd();
        }
    }

    public static class MoreCoursesViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView descriptionView;
        Button enrollButton;

        public MoreCoursesViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.course_image);
            titleView = itemView.findViewById(R.id.course_title);
            descriptionView = itemView.findViewById(R.id.course_description);
            enrollButton = itemView.findViewById(R.id.enroll_button);
        }

        public void onDestroy() {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the course list is the extra card: with three courses, positions 0 to
        // 2 are courses and position 3 is the more-courses card.
        return position < courses.size() ? TYPE_COURSE : TYPE_MORE_COURSES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item_course layout; they differ only in how
        // onBindViewHolder fills and wires them.
        if (viewType == TYPE_MORE_COURSES) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
            return new MoreCoursesViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The extra card has fixed text and image. Its URL is read from remote config on each
        // click, so it follows whatever value is active at that moment, and an empty string leads
        // to a toast.
        if (holder instanceof MoreCoursesViewHolder) {
            MoreCoursesViewHolder moreHolder = (MoreCoursesViewHolder) holder;
            moreHolder.titleView.setText("More Free Courses");
            moreHolder.descriptionView.setText("Explore more forensic science courses and content");
            moreHolder.imageView.setImageResource(R.drawable.foc);

            moreHolder.enrollButton.setText("View More");
            moreHolder.enrollButton.setOnClickListener(v -> {
                String url = remoteConfig.getString("url_more_courses");
                if (url != null && !url.isEmpty()) {
                    showAdAndOpenUrl(url);
                } else {
                    Toast.makeText(context, "More courses link not available. Please try again later.",
                            Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            Course course = courses.get(position);
            courseHolder.imageView.setImageResource(course.getImageResId());
            courseHolder.titleView.setText(course.getTitle());
            courseHolder.descriptionView.setText(course.getDescription());
            // Course clicks go through AbbreviationClickDispatcher, built with this adapter and
            // the bound course, while the extra card calls showAdAndOpenUrl directly.
            courseHolder.enrollButton.setOnClickListener(new AbbreviationClickDispatcher(4, this, course));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the extra card when unlocked, so three courses give four items; when locked
        // the count is zero whatever the list holds.
        return isUnlocked ? courses.size() + 1 : 0;
    }

    /**
     * Cancels queued ad-load retries; it neither stops a load already in progress nor clears the
     * shared static ad.
     */
    public void onDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
    }
}
