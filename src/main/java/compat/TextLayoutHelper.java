package compat;

import android.text.Layout;
import android.widget.TextView;

/**
 * Justifies a TextView's text between words (API 26 and later; callers check the version).
 */
public final class TextLayoutHelper {

    private TextLayoutHelper() {
    }

    public static void applyJustification(TextView textView) {
        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }

    public static void configure(TextView textView) {
        applyJustification(textView);
    }

    public static void apply(TextView textView) {
        applyJustification(textView);
    }
}
