/*
 * Collects a drop's width and length from two text fields, builds a PatternMeasurement from them
 * and hands it to the listener given at construction. The dialog closes only after the listener
 * returns normally, so a parse failure leaves it open with the entered text intact.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models.PatternMeasurement;

public class MeasurementDialog extends Dialog {
    private EditText widthInput;
    private EditText lengthInput;
    private MeasurementListener listener;

    public interface MeasurementListener {
        void onMeasurementTaken(PatternMeasurement measurement);
    }

    public MeasurementDialog(Context context, MeasurementListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_measurement);

        widthInput = findViewById(R.id.widthInput);
        lengthInput = findViewById(R.id.lengthInput);
        Button calculateButton = findViewById(R.id.calculateButton);

        // The listener passed to the constructor must be non-null, since this handler calls it
        // without checking.
        calculateButton.setOnClickListener(v -> {
            // NumberFormatException is a subclass of IllegalArgumentException, so this one catch
            // covers unparsable text as well; any other exception type still propagates out of the
            // click.
            try {
                // Empty or non-numeric text throws NumberFormatException, and a measurement that
                // gives no angle throws IllegalArgumentException from the listener; either skips
                // the dismiss below.
                float width = Float.parseFloat(widthInput.getText().toString());
                float length = Float.parseFloat(lengthInput.getText().toString());

                // The constructor works out the angle immediately, so width 5 and length 10 reach
                // the listener with an angle of 30 degrees.
                PatternMeasurement measurement = new PatternMeasurement(width, length);
                listener.onMeasurementTaken(measurement);
                dismiss();
            } catch (IllegalArgumentException e) {
                // Invalid input is ignored and the dialog stays open
            }
        });
    }
}
