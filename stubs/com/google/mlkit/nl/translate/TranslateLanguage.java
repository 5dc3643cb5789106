// Stand-in for ML Kit's language codes (see Translation).
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";

    private TranslateLanguage() {
    }
}
