// Stand-in for ML Kit's on-device translation: no language model can be had here, so the
// translator's model "download" succeeds and each text comes back as it was given (and is logged).
package com.google.mlkit.nl.translate;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator() {
            @Override
            public Task<Void> downloadModelIfNeeded() {
                return Tasks.forResult(null);
            }

            @Override
            public Task<String> translate(String text) {
                Log.i("Translation", options.targetLanguage + ", no offline model, kept: " + text);
                return Tasks.forResult(text);
            }

            @Override
            public void close() {
            }
        };
    }
}
