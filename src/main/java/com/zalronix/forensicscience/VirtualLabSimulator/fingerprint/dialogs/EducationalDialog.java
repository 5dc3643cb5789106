/*
 * Shows text about one fingerprint sample and lets the user step through every sample in enum
 * declaration order with the previous and next buttons. setPattern may be called before or after
 * onCreate. Before, the sample is only stored and is rendered once onCreate has built the views.
 * After, it is rendered at once. updateContent combines the sample's own name and description with
 * characteristics and frequency from EducationalContentManager, then refreshes which buttons are
 * enabled.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.FingerprintSample;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils.EducationalContentManager;

public class EducationalDialog extends Dialog {
    private ViewFlipper viewFlipper;
    private TextView contentText;
    private Button nextButton;
    private Button prevButton;
    private FingerprintSample currentSample;

    public EducationalDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_educational);

        initializeViews();
        setupNavigation();

        // A sample given to setPattern before the dialog was created is rendered here, because
        // contentText was still null at that time.
        if (currentSample != null) {
            updateContent();
        }
    }

    private void initializeViews() {
        viewFlipper = findViewById(R.id.viewFlipper);
        contentText = findViewById(R.id.contentText);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);

        contentText.setTextColor(Color.parseColor("#000000"));

        if (contentText != null) {
            contentText.setText("Select a fingerprint pattern to view information");
        }
    }

    private void setupNavigation() {
        if (nextButton != null) {
            nextButton.setOnClickListener(v -> showNext());
        }

        if (prevButton != null) {
            prevButton.setOnClickListener(v -> showPrevious());
        }

        // With no sample yet, this falls into the branch that disables both buttons.
        updateNavigationButtons();
    }

    private void showNext() {
        if (currentSample != null) {
            int currentPos = currentSample.ordinal();
            // At the last constant (TENTED_ARCH), the bound check makes next do nothing, which
            // keeps the index inside the array.
            if (currentPos < FingerprintSample.values().length - 1) {
                currentSample = FingerprintSample.values()[currentPos + 1];
                updateContent();
            }
        }
    }

    private void showPrevious() {
        if (currentSample != null) {
            int currentPos = currentSample.ordinal();
            // At the first constant (ACCIDENTAL_WHORL), previous does nothing.
            if (currentPos > 0) {
                currentSample = FingerprintSample.values()[currentPos - 1];
                updateContent();
            }
        }
    }

    private void updateContent() {
        if (contentText == null) return;

        if (currentSample == null) {
            contentText.setText("No pattern selected");
            return;
        }

        // Build content
        StringBuilder content = new StringBuilder();

        // Basic Information
        content.append("Pattern Type: ").append(currentSample.getDisplayName()).append("\n\n");
        content.append("Description:\n").append(currentSample.getDescription()).append("\n\n");

        // Educational Content
        EducationalContentManager.PatternInfo patternInfo = EducationalContentManager.getPatternInfo(currentSample.name());
        // The lookup key is the constant name, such as "PLAIN_ARCH", not the display name. If no
        // info is found, only the type and description are shown.
        if (patternInfo != null) {
            content.append("Characteristics:\n").append(patternInfo.characteristics).append("\n\n");
            content.append("Frequency:\n").append(patternInfo.frequency);
        }

        contentText.setText(content.toString());
        // The buttons are refreshed after every content change, so their enabled state follows the
        // new position.
        updateNavigationButtons();
    }

    private void updateNavigationButtons() {
        // With the eight constants, ordinal 0 disables previous and ordinal 7 disables next, while
        // middle positions enable both.
        if (prevButton != null && nextButton != null && currentSample != null) {
            prevButton.setEnabled(currentSample.ordinal() > 0);
            nextButton.setEnabled(currentSample.ordinal() < FingerprintSample.values().length - 1);
        } else if (prevButton != null && nextButton != null) {
            prevButton.setEnabled(false);
            nextButton.setEnabled(false);
        }
    }

    public void setPattern(FingerprintSample sample) {
        currentSample = sample;
        // Before onCreate, contentText is null, so rendering is left to onCreate.
        if (contentText != null) {
            updateContent();
        }
    }
}
