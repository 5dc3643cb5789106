package textlayout;

import android.widget.TextView;

/**
 * Justifies a TextView's text between words (API 26 and later; callers check the version).
 */
public final class TextLayoutHelper {

    private TextLayoutHelper() {
    }

    /**
     * Delegates to the compat helper, so the same API 26 requirement applies.
     */
    public static void applyTextLayout(TextView textView) {
        compat.TextLayoutHelper.applyJustification(textView);
    }
}
