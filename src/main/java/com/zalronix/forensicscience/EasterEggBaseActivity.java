package com.zalronix.forensicscience;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalronix.forensicscience.Courses.managers.CourseUnlockManager;
import com.zalronix.forensicscience.Language.BaseActivity;

/**
 * Base activity that implements a timer for the Easter Egg.
 * After 3 minutes in an activity that extends this one, the Easter Egg is triggered once.
 */
public class EasterEggBaseActivity extends BaseActivity {
    
    /**
     * 3 * 60 * 1000 = 180000 ms.
     */
    private static final long EASTER_EGG_DELAY = 3 * 60 * 1000; // 3 minutes in milliseconds
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so the egg fires at most once per process across all subclasses; it resets only when
     * the process restarts.
     */
    private static boolean easterEggShown = false; // Static flag to track if easter egg was shown
    
    @Override
    public void onResume() {
        super.onResume();
        // Only start timer if Easter Egg hasn't been shown yet
        if (!easterEggShown) {
            // Each resume starts a fresh 3-minute countdown, because onPause removes every pending
            // callback; time is counted only within one uninterrupted visible stretch.
            startEasterEggTimer();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Cancel handlers when activity is not visible
        handler.removeCallbacksAndMessages(null);
    }
    
    private void startEasterEggTimer() {
        Log.d("EasterEgg", "Timer started in " + this.getClass().getSimpleName());
        handler.postDelayed(new ContextRunnable(this, 0), EASTER_EGG_DELAY);
    }

    static void onEasterEggTimerFired(EasterEggBaseActivity activity) {
        // Only show if the activity isn't finishing and easter egg hasn't been shown
        if (!activity.isFinishing() && !easterEggShown) {
            Log.d("EasterEgg", "Showing Easter Egg in " + activity.getClass().getSimpleName());
            easterEggShown = true; // Mark as shown
            CourseUnlockManager unlockManager = new CourseUnlockManager(activity);
            // The unlock is skipped if courses are already unlocked, but the flag is still
            // set.
            if (!unlockManager.areCoursesUnlocked()) {
                unlockManager.onEasterEggFound();
            }
        }
    }
}
