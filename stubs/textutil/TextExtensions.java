// Stand-in for ktor's caseInsensitive(String).
package textutil;

import caseless.CaselessKey;

public final class TextExtensions {
    private TextExtensions() {
    }

    public static CaselessKey caseless(String text) {
        return new CaselessKey(text);
    }
}
