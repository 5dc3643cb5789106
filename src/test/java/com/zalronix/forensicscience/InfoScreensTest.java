/*
 * Opens each information screen and checks that its string resource appears in exactly one view
 * and, where a title is given, that the action bar shows it. Screens with a notice dialog must
 * show it on start and close it through the positive button; a "dialog_dismissed" entry must then
 * be in the "FirebaseAnalytics" log. Up in the action bar finishes a screen, and for Scope it also
 * logs a "scope_exit" event with its navigation type. Log entries are checked through
 * AppStartupTest.logged.
 */
package com.zalronix.forensicscience;

import static com.zalronix.forensicscience.AppStartupTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static AppCompatActivity open(Class<? extends AppCompatActivity> screen, String title, int text) {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        // Passing null skips the title check for screens whose title is not asserted.
        if (title != null) {
            assertEquals(title, activity.getSupportActionBar().getTitle().toString());
        }
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view holds the text, so it is neither missing nor repeated.
        assertEquals(1, found.size());
        return activity;
    }

    @Test
    public void eachScreenShowsItsTitleAndText() {
        open(Education.class, "Education & Duration", R.string.EducationDuration);
        open(about_us.class, null, R.string.about_developer);
        open(PrivacyPolicy.class, null, R.string.PrivacyPolicy);
        open(TermsAndConditions.class, null, R.string.TermsAndConditions);
    }

    @Test
    public void noticeDialogsCloseWithTheirButton() {
        Object[][] screens = {
                {Eligibility.class, "Eligibility Criteria", R.string.Eligibility},
                {Scope.class, "Scope of Forensic Science", R.string.ScopeForensic},
                {ForensicFact.class, "Forensic Fact", R.string.ForensicFact},
        };
        for (Object[] screen : screens) {
            // The Object[][] rows lose their element types, so the class needs an unchecked cast,
            // and the annotation silences that warning.
            @SuppressWarnings("unchecked")
            Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) screen[0];
            open(type, (String) screen[1], (Integer) screen[2]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        }
        // Checked once after the loop, so it passes when at least one dismissal was logged.
        assertTrue(logged("FirebaseAnalytics", "dialog_dismissed"));
    }

    @Test
    public void upFinishesAndScopeLogsItsExit() {
        AppCompatActivity education = open(Education.class, "Education & Duration", R.string.EducationDuration);
        // Clicking android.R.id.home stands for pressing Up in the action bar.
        shadowOf(education).clickMenuItem(android.R.id.home);
        assertTrue(education.isFinishing());

        AppCompatActivity scope = open(Scope.class, "Scope of Forensic Science", R.string.ScopeForensic);
        shadowOf(scope).clickMenuItem(android.R.id.home);
        assertTrue(scope.isFinishing());
        assertTrue(logged("FirebaseAnalytics", "scope_exit Bundle[{navigation_type=action_bar_back}]"));
    }
}
