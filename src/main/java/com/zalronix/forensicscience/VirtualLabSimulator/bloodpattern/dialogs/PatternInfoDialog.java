/*
 * Shows the blood pattern types one at a time, in the enum's declaration order, with image, name,
 * description and characteristics, and lets the user step backward or forward with wraparound.
 * Pressing select reports the pattern on screen to the optional listener and closes the dialog.
 * currentIndex is the only navigation state: each button handler reads or changes it, and
 * updateContent then redraws all four views from the pattern at that index.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.BloodPattern;

public class PatternInfoDialog extends Dialog {
    private ImageView patternImage;
    private TextView titleText;
    private TextView descriptionText;
    private TextView characteristicsText;
    private Button prevButton, selectButton, nextButton;

    /**
     * Starts at the first constant, so each new dialog instance opens on Passive Drop.
     */
    private int currentIndex = 0;
    private final BloodPattern[] patterns = BloodPattern.values();
    /**
     * Optional; it must be set with setPatternSelectedListener before select is pressed, or the
     * choice is dropped while the dialog still closes.
     */
    private PatternSelectedListener listener;

    public interface PatternSelectedListener {
        void onPatternSelected(BloodPattern pattern);
    }

    public PatternInfoDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pattern_info);

        // Set dialog window properties
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Transparent, so only the layout's own background is drawn around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Order matters: the button handlers and updateContent use the view fields that
        // initializeViews assigns.
        initializeViews();
        setupButtons();
        updateContent();
    }

    private void initializeViews() {
        patternImage = findViewById(R.id.patternImage);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        characteristicsText = findViewById(R.id.characteristicsText);
        prevButton = findViewById(R.id.prevButton);
        selectButton = findViewById(R.id.selectButton);
        nextButton = findViewById(R.id.nextButton);
    }

    private void setupButtons() {
        prevButton.setOnClickListener(v -> {
            // Adding the length keeps the left operand non-negative, because Java's % takes the
            // sign of the dividend; with six patterns, index 0 steps back to 5 instead of -1.
            currentIndex = (currentIndex - 1 + patterns.length) % patterns.length;
            updateContent();
        });

        selectButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPatternSelected(patterns[currentIndex]);
            }
            dismiss();
        });

        nextButton.setOnClickListener(v -> {
            // From the last index, 5, this wraps to 0.
            currentIndex = (currentIndex + 1) % patterns.length;
            updateContent();
        });
    }

    private void updateContent() {
        BloodPattern pattern = patterns[currentIndex];
        if (pattern != null) {
            // Update UI with pattern information
            patternImage.setImageResource(pattern.getResourceId());
            titleText.setText(pattern.getDisplayName());
            descriptionText.setText(pattern.getDescription());
            characteristicsText.setText(pattern.getCharacteristics());
        }
    }

    public void setPatternSelectedListener(PatternSelectedListener listener) {
        this.listener = listener;
    }
}
