package com.zalronix.forensicscience.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.forensicscience.auth.DispatchSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.WeakHashMap;

public class TranslationHelper {

    /**
     * Keyed by the TextView instance, so each view keeps the first text it showed; later
     * translations never overwrite it. Weak keys let a view and its screen go once nothing else
     * holds them.
     */
    private static final WeakHashMap<TextView, String> originalTexts = new WeakHashMap<>();
    /**
     * One client for the text views, reused while the language stays the same.
     */
    private static Translator translator;
    private static String translatorLanguage;
    private static final String PREF_LANGUAGE = "selected_language";

    public static String getSelectedLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return preferences.getString(PREF_LANGUAGE, "en");  // Default: English
    }

    public static void setLanguage(Context context, String langCode) {
        SharedPreferences preferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_LANGUAGE, langCode);
        editor.apply();
    }

    public static void translateActionBarTitle(AppCompatActivity activity, String originalTitle) {
        String selectedLanguage = getSelectedLanguage(activity);

        // English titles are set directly with no model download.
        if (selectedLanguage.equals("en")) {
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(originalTitle);
            return;
        }

        // Create translator
        Translator translator = Translation.getClient(
                new TranslatorOptions.Builder()
                        .setSourceLanguage(TranslateLanguage.ENGLISH)
                        .setTargetLanguage(selectedLanguage)
                        .build());

        // Download model and translate; the client is closed once the title is done
        translator.downloadModelIfNeeded()
                .addOnSuccessListener(new DispatchSuccessListener(translator, originalTitle, activity, 2))
                .addOnFailureListener(e -> translator.close());
    }

    public static void translateTitleOnDownload(Translator translator, String originalTitle, AppCompatActivity activity, Void unused) {
        translator.translate(originalTitle)
                        .addOnSuccessListener(translatedText -> {
                            ActionBar actionBar = activity.getSupportActionBar();
                            actionBar.setTitle(translatedText);
                        })
                        .addOnCompleteListener(task -> translator.close());
    }

    public static void translateAllTextViews(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Context context = view.getContext();
            translateTextView(context, textView);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                translateAllTextViews(group.getChildAt(i));  // Recursively for children
            }
        }
    }

    public static void translateTextView(Context context, TextView textView) {
        String selectedLanguage = getSelectedLanguage(context);

        // Save original formatting
        float textSize = textView.getTextSize();
        int textColor = textView.getCurrentTextColor();
        Typeface typeface = textView.getTypeface();
        int gravity = textView.getGravity();
        float lineSpacingExtra = textView.getLineSpacingExtra();
        float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
        int maxLines = textView.getMaxLines();
        Layout.Alignment justification = Layout.Alignment.ALIGN_NORMAL;
        if (textView.getLayout() != null) {
            justification = textView.getLayout().getAlignment();
        }

        // Save original text only once
        if (!originalTexts.containsKey(textView)) {
            originalTexts.put(textView, textView.getText().toString());
        }

        // If selected language is English → restore original
        if (selectedLanguage.equals("en")) {
            textView.setText(originalTexts.get(textView));
            return;
        }

        String originalText = originalTexts.get(textView);

        // Check numbered list format
        boolean isNumberedList = originalText.matches("(?s).*\\d+\\..*");

        // Split into lines
        String[] lines = originalText.split("\n");

        // Prepare translator; a new language closes the old client
        if (translator == null || !selectedLanguage.equals(translatorLanguage)) {
            if (translator != null) {
                translator.close();
            }
            translator = Translation.getClient(
                    new TranslatorOptions.Builder()
                            .setSourceLanguage(TranslateLanguage.ENGLISH)
                            .setTargetLanguage(selectedLanguage)
                            .build()
            );
            translatorLanguage = selectedLanguage;
        }

        // Show loading
        textView.setAlpha(0.5f);

        // The text is updated once every line has come back; a line whose translation fails
        // keeps its source text, so the view always returns to full opacity.
        translator.downloadModelIfNeeded()
                .addOnSuccessListener(unused -> {
                    String[] translatedLines = new String[lines.length];
                    // Translations of lines finish asynchronously and in any order, so the counter
                    // decides when all of them have arrived; each is stored at its source index.
                    final int[] counter = {0};  // Mutable counter to use inside lambda

                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        int index = i;
                        translator.translate(line)
                                .addOnSuccessListener(translatedLine -> {

                                    appendTranslatedSegment(isNumberedList, line, translatedLines, index, counter, lines, textView, textSize, textColor, typeface, gravity, lineSpacingExtra, lineSpacingMultiplier, maxLines, translatedLine);

                                })
                                .addOnFailureListener(e -> appendTranslatedSegment(isNumberedList, line, translatedLines, index, counter, lines, textView, textSize, textColor, typeface, gravity, lineSpacingExtra, lineSpacingMultiplier, maxLines, line));
                    }
                })
                .addOnFailureListener(e -> onTextViewTranslateFailed(textView, context, e));
    }


    private static void onTextViewTranslateFailed(TextView textView, Context context, Exception e) {
        textView.setAlpha(1.0f);
        showError(context, "Failed to download language model");
    }

    private static void appendTranslatedSegment(boolean isNumberedList, String line, String[] translatedLines, int index, int[] counter, String[] lines, TextView textView, float textSize, int textColor, Typeface typeface, int gravity, float lineSpacingExtra, float lineSpacingMultiplier, int maxLines, String translatedLine) {

        String translatedContent = translatedLine;
        StringBuilder translatedBuilder = new StringBuilder();

        // Keeps the source number, e.g. "2." from "2. Collect samples", and strips any number the
        // translator returned, so numbering never gets localised or duplicated.
        if (isNumberedList && line.matches("\\d+\\..*")) {
            String numberPart = line.substring(0, line.indexOf('.') + 1);
            translatedContent = translatedLine.replaceFirst("\\d+\\.\\s*", "");

            translatedBuilder.append(numberPart).append(" ");
        }

        translatedLines[index] = translatedBuilder.append(translatedContent).toString();

        counter[0]++;

        // Only the last completed line triggers the update; the lines are joined in source order.
        if (counter[0] == lines.length) {

            // Posted to the view's thread so setting the text and formatting runs on the UI
            // thread.
            textView.post(() -> {
                textView.setText(TextUtils.join("\n", translatedLines).trim());

                // Re-apply original formatting
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextColor(textColor);
                textView.setTypeface(typeface);
                textView.setGravity(gravity);
                textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
                textView.setMaxLines(maxLines);

                textView.setAlpha(1.0f);
            });

        }

    }

    private static void showError(Context context, String message) {
        // The Snackbar needs an Activity window; for any other context the error is dropped
        // without a message.
        if (context instanceof Activity) {
            View rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
