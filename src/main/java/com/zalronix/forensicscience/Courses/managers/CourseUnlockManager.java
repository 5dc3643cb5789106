/*
 * Stores one boolean, "courses_unlocked", in a private preferences file and decides whether to
 * show a discovery dialog. onEasterEggFound shows a dialog that cannot be cancelled, and its
 * unlock button is the only way out; pressing it stores the flag and opens CourseActivity. Once
 * the flag is set, later calls do nothing.
 */
package com.zalronix.forensicscience.Courses.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalronix.forensicscience.Courses.ui.CourseActivity;
import com.zalronix.forensicscience.R;

public class CourseUnlockManager {
    private static final String PREF_NAME = "course_unlock_prefs";
    private SharedPreferences prefs;
    private Context context;

    public CourseUnlockManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Defaults to false, so a fresh install reports locked until unlockCourses runs.
     */
    public boolean areCoursesUnlocked() {

        return prefs.getBoolean("courses_unlocked", false);
    }


    public void onEasterEggFound() {
        // Requires a context that is an Activity; with any other context, or once already
        // unlocked, no dialog appears and nothing changes.
        if (!areCoursesUnlocked() && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = LayoutInflater.from(activity);
                View dialogView = inflater.inflate(R.layout.dialog_course_discovery, null);

                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, leaving the unlock button as the only exit.
                AlertDialog dialog = builder.setView(dialogView)
                        .setCancelable(false)
                        .create();

                Button unlockButton = dialogView.findViewById(R.id.unlock_button);
                unlockButton.setOnClickListener(v -> unlockCourses(dialog, activity));

                dialog.show();
            }
        }
    }

    /**
     * The flag is written before the new screen opens so CourseActivity and any later check read
     * it as unlocked; apply updates the in-memory value immediately even though the disk write is
     * deferred.
     */
    private void unlockCourses(AlertDialog dialog, Activity activity) {
        prefs.edit().putBoolean("courses_unlocked", true).apply();
        dialog.dismiss();
        Intent intent = new Intent(activity, CourseActivity.class);
        activity.startActivity(intent);
    }

}
