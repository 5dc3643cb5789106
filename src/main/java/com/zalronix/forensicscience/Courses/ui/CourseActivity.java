/*
 * Lists the predefined forensic courses, but only after an unlock check passes; otherwise it shows
 * a styled hint instead of the list. onCreate logs a screen view, sets up the action bar, builds
 * the managers and views, then asks CourseUrlManager to fetch URLs. Its callback is moved to the
 * main thread and calls updateUI, which either fills the adapter with the shared predefined
 * courses or clears it and shows the locked layout. Each step reports an analytics event. The
 * order of setup matters: the adapter is built with urlManager, and the fetch callback touches
 * views and the adapter, so managers come before views and views come before the fetch.
 */
package com.zalronix.forensicscience.Courses.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Courses.adapters.CourseAdapter;
import com.zalronix.forensicscience.Courses.managers.CourseStorageManager;
import com.zalronix.forensicscience.Courses.managers.CourseUnlockManager;
import com.zalronix.forensicscience.Courses.managers.CourseUrlManager;
import com.zalronix.forensicscience.Courses.managers.EngagementTracker;
import com.zalronix.forensicscience.Courses.models.Course;
import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;

public class CourseActivity extends EasterEggBaseActivity {
    private static final String TAG = "CourseActivity";
    private RecyclerView recyclerView;
    private CourseAdapter adapter;
    private CourseStorageManager storageManager;
    private EngagementTracker engagementTracker;
    private CourseUnlockManager unlockManager;
    private TextView emptyStateText;
    private LinearLayout emptyStateLayout;
    private FirebaseAnalytics mFirebaseAnalytics;
    private CourseUrlManager urlManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view
        Bundle screenParams = new Bundle();
        screenParams.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Forensic Courses");
        screenParams.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "CourseActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams);

        // Needs a theme that supplies an action bar, since getSupportActionBar is used without a
        // null check here.
        getSupportActionBar().setTitle("Forensic Courses");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setupManagers must run first because setupViews passes urlManager to the adapter, and
        // fetchCoursesWithUrls must run last because its callback uses recyclerView,
        // emptyStateLayout and adapter.
        setupManagers();
        setupViews();
        fetchCoursesWithUrls();
    }

    private void setupManagers() {
        storageManager = new CourseStorageManager(this);
        engagementTracker = new EngagementTracker(this);
        unlockManager = new CourseUnlockManager(this);
        urlManager = new CourseUrlManager();
    }

    private void setupViews() {
        recyclerView = findViewById(R.id.courses_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseAdapter(this, urlManager);
        recyclerView.setAdapter(adapter);

        emptyStateText = findViewById(R.id.empty_state_text);
        emptyStateLayout = findViewById(R.id.empty_state_layout);
    }

    private void fetchCoursesWithUrls() {
        Log.d(TAG, "Starting to fetch courses with URLs");
        // runOnUiThread ensures that updateUI, which changes view visibility and adapter contents,
        // runs on the main thread whichever thread fetchUrls calls back on.
        urlManager.fetchUrls(() -> runOnUiThread(() -> {
            Log.d(TAG, "URLs fetched, updating UI");
            updateUI();
        }));
    }

    private void loadCourses() {
        // Uses the shared static array, so each course carries whatever enroll URL was last set on
        // it.
        Course[] courses = Course.getPreDefinedCourses();
        // Log each course's URL before adding to adapter
        for (Course course : courses) {
            Log.d(TAG, "Loading course: " + course.getId() + " with URL: " + course.getEnrollUrl());

            Bundle courseParams = new Bundle();
            courseParams.putString("course_id", course.getId());
            courseParams.putString("course_title", course.getTitle());
            // Logs one course_loaded event per course, so three events for the three predefined
            // courses, followed by a single courses_loaded event with total_courses.
            mFirebaseAnalytics.logEvent("course_loaded", courseParams);
        }
        // Passes true here and false in updateUI's locked branch, matching whether courses are
        // unlocked.
        adapter.setCourses(Arrays.asList(courses), true);

        Bundle loadParams = new Bundle();
        loadParams.putInt("total_courses", courses.length);
        mFirebaseAnalytics.logEvent("courses_loaded", loadParams);
    }

    private void updateUI() {
        // CourseUnlockManager decides between the list and the hint; the locked branch also hands
        // the adapter an empty list, so rows from an earlier unlocked state are cleared.
        if (unlockManager.areCoursesUnlocked()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            loadCourses();

            Bundle stateParams = new Bundle();
            stateParams.putString("courses_state", "unlocked");
            mFirebaseAnalytics.logEvent("courses_access_state", stateParams);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
            adapter.setCourses(Collections.emptyList(), false);

            // The hint's text, colour, size (16) and bold style are set in code each time the
            // locked state is shown, overriding whatever the layout defines.
            emptyStateText.setText("Hint:\nStay in any app section (except the Home Screen) for 3-5 minutes to UNLOCK a hidden surprise.\nSpecial Forensic Courses await!");
            emptyStateText.setTextColor(Color.BLACK);
            emptyStateText.setTextSize(16);
            emptyStateText.setTypeface(null, Typeface.BOLD);

            Bundle stateParams = new Bundle();
            stateParams.putString("courses_state", "locked");
            mFirebaseAnalytics.logEvent("courses_access_state", stateParams);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Track session duration
        Bundle sessionParams = new Bundle();
        // Measures time since the "start_time" extra; for example, a start_time of 1000 and a
        // current time of 61000 log 60000 ms. If the extra is absent, the default is the current
        // time, so the duration comes out near zero.
        sessionParams.putLong("session_duration", System.currentTimeMillis() -
                getIntent().getLongExtra("start_time", System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("course_view_session", sessionParams);

        super.onDestroy();
        // adapter is only assigned in setupViews, so the null check covers a destroy without a
        // completed onCreate.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so each return counts as
        // another visit.
        AdMobHelper.getInstance(this).trackActivityVisit();
    }
}
