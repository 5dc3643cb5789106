/*
 * Shows a title-less dialog that plays a Lottie animation and waits for a tap on its unlock
 * button. The tap calls the listener's onCourseUnlocked and then dismisses the dialog. The
 * listener is called without a null check, so callers must supply one.
 */
package com.zalronix.forensicscience.Courses.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalronix.forensicscience.R;
import com.airbnb.lottie.LottieAnimationView;

public class CourseDiscoveryDialog extends Dialog {
    private OnCourseUnlockListener listener;

    public interface OnCourseUnlockListener {
        void onCourseUnlocked();
    }

    public CourseDiscoveryDialog(@NonNull Context context, OnCourseUnlockListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_course_discovery);

        LottieAnimationView animationView = findViewById(R.id.unlock_animation);
        TextView messageView = findViewById(R.id.discovery_message);
        Button unlockButton = findViewById(R.id.unlock_button);

        // Start Lottie animation
        animationView.playAnimation();

        // Set up unlock button
        unlockButton.setOnClickListener(v -> {
            // The listener runs before dismiss, while the dialog is still showing.
            listener.onCourseUnlocked();
            dismiss();
        });
    }
}
