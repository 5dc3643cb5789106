/*
 * An application-wide singleton that starts the Mobile Ads SDK, records the launch time and runs a
 * one-time, timed course unlock. Whichever activity is passed to setCurrentActivity becomes the
 * current one. Until the unlock has happened, each such call restarts a 20-second timer on a
 * main-thread handler. showEasterEgg, reached directly or through the static triggerEasterEgg,
 * sets the shown flag. It then asks a CourseUnlockManager, on the current activity's UI thread, to
 * unlock courses if they are still locked.
 */
package com.zalronix.forensicscience;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalronix.forensicscience.Courses.managers.CourseUnlockManager;
import com.zalronix.forensicscience.ads.AdConstants;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.multidex.MultiDex;

public class ForensicScienceApp extends Application {
    private static final String TAG = "ForensicScienceApp";
    /**
     * Assigned in onCreate; getInstance returns null before that point.
     */
    private static ForensicScienceApp instance;
    private Activity currentActivity;
    /**
     * Once true, it stays true for the rest of the process, so the timer is no longer restarted
     * and showEasterEgg does nothing.
     */
    private boolean easterEggShown = false;
    private static final long EASTER_EGG_DELAY = 20000; // 20 seconds
    private long startTime;
    /**
     * Bound to the main looper, so the posted runnable runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static ForensicScienceApp getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From this point on, getInstance returns this application object.
        instance = this;
        startTime = System.currentTimeMillis();
        Log.d("EasterEgg", "App started at: " + startTime);

        // Initialize AdMob SDK with listener
        initializeAdMob();
    }

    private void initializeAdMob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "AdMob SDK initialized successfully");
            }
        });
        
        // Log configured ad unit IDs
        Log.d(TAG, "Using banner ad ID: " + AdConstants.getBannerAdUnitId(1));
        Log.d(TAG, "Using interstitial ad ID: " + AdConstants.getInterstitialAdUnitId());
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
        // Every activity change restarts the countdown until the unlock happens, so the delay
        // counts from the last switch: switching at 15 s and staying moves the trigger to 35 s.
        if (!easterEggShown) {
            startEasterEggTimer();
        }
    }

    private void startEasterEggTimer() {
        Log.d("EasterEgg", "Timer started with delay: " + EASTER_EGG_DELAY + "ms");
        // Passing null removes every pending callback and message on this handler, not only the
        // timer's.
        handler.removeCallbacksAndMessages(null); // Clear any existing callbacks
        handler.postDelayed(new ContextRunnable(this, 2), EASTER_EGG_DELAY);
    }

    static void triggerEasterEgg(ForensicScienceApp app) {
        Log.d("EasterEgg", "Timer triggered");
        // Skipped when no activity has been registered or the unlock has already run.
        if (app.currentActivity != null && !app.easterEggShown) {
            Log.d("EasterEgg", "Current activity: " + app.currentActivity.getClass().getSimpleName());
            app.showEasterEgg();
        } else {
            Log.d("EasterEgg", "No activity available or already shown");
        }
    }

    public void showEasterEgg() {
        Log.d("EasterEgg", "Attempting to show Easter Egg");
        if (!easterEggShown && currentActivity != null) {
            Log.d("EasterEgg", "Showing Easter Egg in " + currentActivity.getClass().getSimpleName());
            // The flag is set before posting to the UI thread, so a second call cannot queue a
            // second unlock.
            easterEggShown = true;
            currentActivity.runOnUiThread(() -> {
                // Unlock courses
                unlockCoursesIfNeeded();
            });
        }
    }

    private void unlockCoursesIfNeeded() {
        // Uses whichever activity is current when the runnable executes, which may differ from the
        // one current when showEasterEgg was called.
        Activity activity = currentActivity;
        CourseUnlockManager unlockManager = new CourseUnlockManager(activity);
        // onEasterEggFound is called only while the courses are still locked.
        if (!unlockManager.areCoursesUnlocked()) {
            unlockManager.onEasterEggFound();
        }
    }

    public long getStartTime() {
        return startTime;
    }
}
