/*
 * Sets up Firebase Remote Config with a default for each course URL key, fetches and activates
 * fresh values on request, and copies each predefined course's URL onto that course. Callers pass
 * a listener that is told when the fetch ends, whether or not it succeeded. CourseAdapter reads
 * the same config instance through getRemoteConfig for the more-courses link.
 */
package com.zalronix.forensicscience.Courses.managers;

import android.util.Log;

import com.zalronix.forensicscience.Courses.models.Course;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class CourseUrlManager {
    private static final String TAG = "CourseUrlManager";
    private FirebaseRemoteConfig remoteConfig;
    private static final String DEFAULT_URL = "https://courses.example";

    public interface OnUrlsFetchedListener {
        void onUrlsFetched();
    }

    /**
     * Defaults are set before any fetch so getString returns DEFAULT_URL for these keys until
     * fetched values are activated. A minimum fetch interval of 0 seconds lets each fetchUrls call
     * go to the server instead of being served from the cache.
     */
    public CourseUrlManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Set default values
        HashMap<String, Object> defaultValues = new HashMap<>();
        defaultValues.put("url_digital_forensics", DEFAULT_URL);
        defaultValues.put("url_ftk_imager", DEFAULT_URL);
        defaultValues.put("url_private_investigator", DEFAULT_URL);
        defaultValues.put("url_more_courses", DEFAULT_URL);
        remoteConfig.setDefaultsAsync(defaultValues);

        // Configure Remote Config settings
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    public void fetchUrls(OnUrlsFetchedListener listener) {
        Log.d(TAG, "Starting to fetch URLs");

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "Remote config fetch successful");
                        // Process all available courses
                        for (Course course : Course.getPreDefinedCourses()) {
                            // Each course id maps to a key by prefix: an id of ftk_imager reads
                            // url_ftk_imager, one of the keys given a default above.
                            String configKey = "url_" + course.getId();
                            String url = remoteConfig.getString(configKey);
                            Log.d(TAG, "Fetched URL for " + configKey + ": " + url);

                            if (url != null && !url.isEmpty() &&
                                    (url.startsWith("http://") || url.startsWith("https://"))) {
                                course.setEnrollUrl(url);
                                Log.d(TAG, "Set URL for " + course.getId() + ": " + url);
                            } else {
                                Log.e(TAG, "Invalid URL for " + configKey + ": " + url);
                                course.setEnrollUrl(DEFAULT_URL);
                                Log.d(TAG, "Using default URL for " + course.getId());
                            }
                        }
                    } else {
                        Log.e(TAG, "Failed to fetch remote config", task.getException());
                    }
                    // Called after both branches, so the caller continues even when fetching
                    // fails, and the courses keep whatever URLs they already had.
                    listener.onUrlsFetched();
                })
                .addOnFailureListener(e -> {
                    Log.e(TAG, "Error fetching remote config", e);
                    listener.onUrlsFetched();
                });
    }

    /**
     * Returns the same instance, so other code reads the defaults and values this class configured
     * and activated.
     */
    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
