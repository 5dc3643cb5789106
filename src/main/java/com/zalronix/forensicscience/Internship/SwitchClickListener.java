/*
 * Routes a click to one of three static handlers chosen by mode, carrying the host activity and up
 * to three untyped values to pass along. Mode 0 goes to
 * AvailableInternshipsActivity.onCardClicked, mode 1 goes to Library.onButtonSelected, and any
 * other mode goes to MainActivity.onRatingSubmitted.
 */
package com.zalronix.forensicscience.Internship;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zalronix.forensicscience.Library.Library;
import com.zalronix.forensicscience.MainActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    /**
     * These values are cast to the types the selected handler expects only when a click arrives,
     * so a mismatched value fails with ClassCastException at click time rather than at
     * construction.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;

    public SwitchClickListener(AppCompatActivity host, Object firstValue, Object secondValue, Object thirdValue, int mode) {
        this.mode = mode;
        this.host = host;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch the click to the handler chosen by mode
        switch (this.mode) {
            case 0:
                // The values are passed as first, third, second, which matches the parameter order
                // of the four-argument constructor below.
                AvailableInternshipsActivity.onCardClicked((AvailableInternshipsActivity) this.host,
                        (View) this.firstValue, (ImageView) this.thirdValue, (View) this.secondValue, view);
                return;

            case 1:
                Library.onButtonSelected((Library) this.host, (AppCompatButton[]) this.firstValue,
                        (AppCompatButton) this.secondValue, (String) this.thirdValue, view);
                return;

            // Every mode other than 0 and 1, including negative values, ends here.
            default:
                MainActivity.onRatingSubmitted((MainActivity) this.host, (RatingBar) this.firstValue,
                        (SharedPreferences) this.secondValue, (AlertDialog) this.thirdValue, view);
                return;
        }
    }

    /**
     * Fixes mode to 0. Its parameters arrive in the same order that onCardClicked receives them,
     * so the fields line up with that call.
     */
    public SwitchClickListener(AvailableInternshipsActivity host, View firstValue, ImageView thirdValue, View secondValue) {
        this.mode = 0;
        this.host = host;
        this.firstValue = firstValue;
        this.thirdValue = thirdValue;
        this.secondValue = secondValue;
    }
}
