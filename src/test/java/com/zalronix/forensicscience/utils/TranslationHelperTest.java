/*
 * Tests language switching on a LoginActivity. Choosing a row in LanguageDialog recreates the
 * screen, TranslationHelper stores the chosen code, and visible texts pass through the translator.
 * With no offline model, the translator logs each text and keeps it unchanged. A second test
 * checks that numbered lines get a space after their number.
 */
package com.zalronix.forensicscience.utils;

import static com.zalronix.forensicscience.AppStartupTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TranslationHelperTest {

    /** Picks a language in the language dialog and returns the recreated screen. */
    private static LoginActivity choose(ActivityController<LoginActivity> controller, int position) {
        LoginActivity before = controller.get();
        new LanguageDialog().show(before.getSupportFragmentManager(), "language");
        ShadowLooper.idleMainLooper();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view, its position and its id are passed as the same number.
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
        // After the choice the controller holds a new activity, which proves the screen was
        // recreated.
        assertNotSame(before, controller.get());
        return controller.get();
    }

    @Test
    public void aChosenLanguageRunsTheScreenThroughTheTranslatorAndEnglishRestoresIt() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Row 1 stores the code "hi".
        LoginActivity activity = choose(controller, 1);
        assertEquals("hi", TranslationHelper.getSelectedLanguage(activity));
        TextView register = activity.findViewById(R.id.textViewRegister);
        String text = activity.getString(R.string.auth_no_account);
        // Both a string resource and the app title go through the translator, and each is logged
        // as kept.
        assertTrue(logged("Translation", "hi, no offline model, kept: " + text));
        assertTrue(logged("Translation", "hi, no offline model, kept: Forensic Science"));
        // The text ends fully opaque and unchanged.
        assertEquals(1f, register.getAlpha(), 0f);
        assertEquals(text, register.getText().toString());

        // The log is reset, so the English check below sees only new entries.
        ShadowLog.reset();
        activity = choose(controller, 0);
        assertEquals("en", TranslationHelper.getSelectedLanguage(activity));
        // English sends nothing to the translator and leaves no Translation log entries.
        assertTrue(ShadowLog.getLogsForTag("Translation").isEmpty());
        assertEquals(text, ((TextView) activity.findViewById(R.id.textViewRegister)).getText().toString());
    }

    @Test
    public void numberedLinesKeepTheirNumbers() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView steps = activity.findViewById(R.id.textViewRegister);
        // The numbers have no space after their dots.
        steps.setText("1.Collect the sample\n2.Seal the bag");
        TranslationHelper.setLanguage(activity, "fr");
        TranslationHelper.translateTextView(activity, steps);
        ShadowLooper.idleMainLooper();
        // Even with no model to translate, each "N." gains a following space and the line breaks
        // stay in place.
        assertEquals("1. Collect the sample\n2. Seal the bag", steps.getText().toString());
    }
}
