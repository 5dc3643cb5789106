/*
 * Shows a step-by-step tutorial dialog and records in SharedPreferences that it has been seen.
 * shouldShowTutorial stays true until the FirstTime flag is saved as false; showTutorial then
 * loads the overlay layout, wires the Next and Skip buttons, fills in the first step and shows the
 * dialog. Next moves through the fixed step texts and finishes after the last one, while Skip
 * finishes at once. Finishing saves the flag and dismisses the dialog.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalronix.forensicscience.R;

public class TutorialManager {
    private static final String PREF_NAME = "FingerprintTutorial";
    private static final String FIRST_TIME_KEY = "FirstTime";
    private Context context;
    private Dialog tutorialDialog;
    private TextView tutorialText;
    private Button nextButton;
    private Button skipButton;
    private int currentStep = 0;
    private final String[] tutorialSteps = {
        "Welcome to Fingerprint Analysis!\n\nLet's learn how to use this tool.",
        "PATTERN TYPE Button:\nClick here to select different fingerprint patterns like Arch, Loop, or Whorl.",
        "MARK MINUTIAE Button:\nUse this to mark important points on the fingerprint like ridge endings and bifurcations.",
        "COMPARE Button:\nCompare two fingerprints by overlaying them.",
        "RESET Button:\nClear all markings and start fresh.",
        "HELP Button:\nGet detailed information about fingerprint patterns.",
        "You're ready to start!\n\nTry selecting a pattern type first."
    };

    public TutorialManager(Context context) {
        this.context = context;
    }

    public boolean shouldShowTutorial() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key reads as true, so the tutorial shows until completeTutorial has run at
        // least once on this install.
        return prefs.getBoolean(FIRST_TIME_KEY, true);
    }

    public void showTutorial() {
        tutorialDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        tutorialDialog.setContentView(R.layout.tutorial_overlay);

        // Initialize views
        tutorialText = tutorialDialog.findViewById(R.id.tutorialText);
        nextButton = tutorialDialog.findViewById(R.id.nextButton);
        skipButton = tutorialDialog.findViewById(R.id.skipButton);

        // Setup buttons
        setupButtons();
        // Must follow the findViewById calls above, because it writes into tutorialText and
        // nextButton.
        updateTutorialContent();

        tutorialDialog.show();
    }

    private void setupButtons() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNextStep(view);
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipTutorial(view);
            }
        });
    }

    private void updateTutorialContent() {
        tutorialText.setText(tutorialSteps[currentStep]);
        
        // Relabel the next button on the last step
        if (currentStep == tutorialSteps.length - 1) {
            // With seven steps, the label changes when currentStep reaches 6, and the next click
            // then completes the tutorial.
            nextButton.setText("Finish");
        }
    }

    private void goToNextStep(View v) {
        currentStep++;
        // Example: on step 6 a click raises currentStep to 7, which equals the array length, so
        // completion runs instead of reading past the end of the array.
        if (currentStep >= tutorialSteps.length) {
            completeTutorial();
        } else {
            updateTutorialContent();
        }
    }

    private void skipTutorial(View v) {
        completeTutorial();
    }

    private void completeTutorial() {
        // Save that user has seen tutorial
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply() saves in the background without blocking the click handler; both Finish and Skip
        // reach this write, so skipping also keeps the tutorial from showing again.
        prefs.edit().putBoolean(FIRST_TIME_KEY, false).apply();
        
        tutorialDialog.dismiss();
    }
}
