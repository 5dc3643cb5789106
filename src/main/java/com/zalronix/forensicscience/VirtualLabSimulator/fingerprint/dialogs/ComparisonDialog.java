/*
 * Forwards the seek bar position to the listener as an overlay transparency, forwards the compare
 * button press, and shows a percentage score that the caller pushes in. The views are looked up
 * only in onCreate, so updateMatchScore needs the dialog to have been created first; before that,
 * matchScoreText is still null.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalronix.forensicscience.R;

public class ComparisonDialog extends Dialog {
    public interface ComparisonListener {
        void onOverlayAlphaChanged(float alpha);
        void onCompareClicked();
    }

    private SeekBar overlaySeekBar;
    private TextView matchScoreText;
    private Button compareButton;
    private ComparisonListener listener;

    public ComparisonDialog(Context context, ComparisonListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comparison);

        overlaySeekBar = findViewById(R.id.overlaySeekBar);
        matchScoreText = findViewById(R.id.matchScoreText);
        compareButton = findViewById(R.id.compareButton);

        overlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled by 100, so progress 35 becomes 0.35. fromUser is not checked,
                // so changes made from code are forwarded as well as user drags.
                float alpha = progress / 100f;
                listener.onOverlayAlphaChanged(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        compareButton.setOnClickListener(this::onCompareClick);
    }

    private void onCompareClick(View v) {
        listener.onCompareClicked();
    }

    public void updateMatchScore(float score) {
        // The cast truncates rather than rounds, so a score of 0.876 shows as "Match Score: 87%".
        matchScoreText.setText("Match Score: " + (int)(score * 100) + "%");
    }
}
