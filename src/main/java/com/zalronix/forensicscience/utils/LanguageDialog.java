/*
 * Shows a single-choice list of fifteen languages with the saved one pre-checked. A tap stores the
 * matching code through TranslationHelper and recreates the host activity so its screens are
 * rebuilt in the new language.
 */
package com.zalronix.forensicscience.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class LanguageDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        String[] languageNames = {
                "English", "हिंदी (Hindi)", "ಕನ್ನಡ (Kannada)", "తెలుగు (Telugu)",
                "தமிழ் (Tamil)", "മലയാളം (Malayalam)", "ગુજરાતી (Gujarati)",
                "मराठी (Marathi)", "ਪੰਜਾਬੀ (Punjabi)", "বাংলা (Bengali)",
                "العربية (Arabic)", "Français (French)", "Español (Spanish)",
                "日本語 (Japanese)", "Swahili (Swahili)"
        };

        // Entry i must name the same language as languageNames[i], because the tap handler looks
        // up the code by the tapped row's index.
        String[] languageCodes = {
                "en", "hi", "kn", "te", "ta", "ml", "gu", "mr", "pa", "bn", "ar", "fr", "es", "ja", "sw"
        };

        builder.setTitle("Select Language");

        // For example, a saved "ta" gives 4, which checks the Tamil row.
        int checkedItem = getSelectedLanguagePosition(requireContext());

        builder.setSingleChoiceItems(languageNames, checkedItem, (dialog, which) -> {
            // Save selected language code
            TranslationHelper.setLanguage(requireContext(), languageCodes[which]);

            // Restart activity to apply changes
            requireActivity().recreate();
            dialog.dismiss();
        });

        return builder.create();
    }

    /**
     * This searches its own copy of the codes, so the copy must keep the same order as
     * languageCodes; a saved code that is not in the list falls back to 0, the English row.
     */
    private int getSelectedLanguagePosition(Context context) {
        String selectedLang = TranslationHelper.getSelectedLanguage(context); // e.g., "hi"
        String[] codes = {"en", "hi", "kn", "te", "ta", "ml", "gu", "mr", "pa", "bn", "ar", "fr", "es", "ja", "sw"};
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(selectedLang)) {
                return i;
            }
        }
        return 0; // default: English
    }

}
