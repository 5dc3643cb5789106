/*
 * Shows a fixed usage guide for the blood pattern simulator in a dialog with no title bar and a
 * close button.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalronix.forensicscience.R;

public class QuickHelpDialog extends Dialog {
    public QuickHelpDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested first because it has to be set before the content view.
        setContentView(R.layout.dialog_quick_help_blood_pattern);

        // Both views are looked up in the layout just set, so it must define these ids or the
        // calls below throw NullPointerException.
        TextView tvHelpContent = findViewById(R.id.tvHelpContent);
        Button btnClose = findViewById(R.id.btnClose);

        tvHelpContent.setText(getHelpText());
        btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Protected so a subclass can supply different text; onCreate reads it once when the dialog is
     * created, so the text is fixed for that dialog's life.
     */
    protected String getHelpText() {
        // Sections are separated by blank lines and items start with bullet characters after
        // leading spaces; the TextView turns the newlines into line breaks, so no markup or spans
        // are needed.
        return "How to Use Blood Pattern Analysis Simulator:\n\n"

                + "1. Select Pattern Type:\n"
                + "   • Click 'PATTERN TYPE' button\n"
                + "   • Browse through different patterns\n"
                + "   • Click 'SELECT' to choose a pattern\n\n"

                + "2. Take Measurements:\n"
                + "   • Click 'MEASURE' button\n"
                + "   • Tap and drag across the pattern\n"
                + "   • Release to complete measurement\n\n"

                + "3. Calculate Angles:\n"
                + "   • Click 'CALCULATE' button\n"
                + "   • Enter measurements when prompted\n"
                + "   • View angle of impact results\n\n"

                + "4. Reset:\n"
                + "   • Click 'RESET' to clear all\n"
                + "   • Start new analysis\n\n"

                + "Pattern Types:\n"
                + "• Passive Drop: Circular drops from blood falling\n"
                + "• Impact Spatter: Small drops from force\n"
                + "• Cast-off: Linear pattern from swinging motion\n"
                + "• Transfer: Pattern from contact with surface\n"
                + "• Void: Area where blood is absent\n\n"

                + "Tips:\n"
                + "• Measure accurately for best results\n"
                + "• Consider pattern characteristics\n"
                + "• Multiple measurements improve accuracy";
    }
}
