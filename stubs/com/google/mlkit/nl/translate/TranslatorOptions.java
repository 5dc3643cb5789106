// Stand-in for ML Kit's translator options (see Translation): the language to translate into.
package com.google.mlkit.nl.translate;

/**
 * Only the target language is kept; setSourceLanguage ignores its argument.
 */
public final class TranslatorOptions {
    final String targetLanguage;

    private TranslatorOptions(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public static final class Builder {
        private String targetLanguage;

        public Builder setSourceLanguage(String language) {
            return this;
        }

        public Builder setTargetLanguage(String language) {
            targetLanguage = language;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(targetLanguage);
        }
    }
}
