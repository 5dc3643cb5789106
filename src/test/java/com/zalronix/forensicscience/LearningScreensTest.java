/*
 * Exercises four learning screens whose cards are reached by child index rather than by id, so the
 * tests depend on each card's view nesting staying as it is. The fingerprint screen must expand
 * and collapse a card, count completions up to eight, and reset. The crime-scene and DNA screens
 * must keep a completed module across a new activity instance until a confirmed reset. The tools
 * guide must switch between its category list and an instrument list and back.
 */
package com.zalronix.forensicscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    /** The view at the given child indexes under the card with the given index. */
    private static View part(Activity activity, int container, int card, int... path) {
        // Starts at the container's child number card, then descends one ViewGroup level per path
        // entry. For example, (6, 0, 1) is the second child of the first child of card 6. A step
        // through a view that is not a ViewGroup throws ClassCastException.
        View view = ((ViewGroup) activity.findViewById(container)).getChildAt(card);
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of the most recently shown AlertDialog and idles so its listener
     * has run. If no alert dialog has been shown yet, it throws.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fingerprintCardsExpandAndCountToExpert() {
        FingerprintPatternActivity activity = Robolectric.buildActivity(FingerprintPatternActivity.class).setup().get();
        part(activity, R.id.patternsContainer, 6).performClick();
        // Advances the main looper's clock by 400 ms, so delayed work posted by the click has run
        // before the visibility check.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        View analysis = part(activity, R.id.patternsContainer, 6, 0, 1);
        assertEquals(View.VISIBLE, analysis.getVisibility());
        assertTrue(((TextView) part(activity, R.id.patternsContainer, 6, 0, 1, 2)).getText().toString()
                .startsWith("🔍 Plain Arch Analysis\n\n📊 Population Frequency: 3-5% of population"));
        part(activity, R.id.patternsContainer, 6).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, analysis.getVisibility());

        // Clicks the completion button at path 0,1,3 on each of the eight cards, idling 300 ms
        // after each. The eighth completion must set the expert score text and show a
        // congratulations dialog.
        for (int card = 0; card < 8; card++) {
            part(activity, R.id.patternsContainer, card, 0, 1, 3).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertEquals("🎉 8/8 - Expert Level Achieved!", text(activity, R.id.tvScore));
        AlertDialog congratulations = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(congratulations.isShowing());
        confirm();
        assertFalse(congratulations.isShowing());

        // Reset must set the score back to zero, restore black score text and relabel the card
        // buttons, though only card 0's button is checked here.
        activity.findViewById(R.id.btnReset).performClick();
        assertEquals("0/8 Patterns Learned", text(activity, R.id.tvScore));
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tvScore)).getCurrentTextColor());
        assertEquals("📚 Mark as Completed", ((Button) part(activity, R.id.patternsContainer, 0, 0, 1, 3)).getText());
    }

    @Test
    public void crimeSceneModuleStaysCompletedUntilReset() {
        ThreeDCrimeSceneActivity activity = Robolectric.buildActivity(ThreeDCrimeSceneActivity.class).setup().get();
        part(activity, R.id.crimeSceneModulesContainer, 2, 0, 1, 2).performClick();
        assertEquals("Module Completed!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("📊 Learning Progress: 1/6 Modules Completed", text(activity, R.id.progressText));

        // The new instance is built with no saved instance state, so the 1/6 count, the progress
        // of 1 and the learned badge must come from stored progress.
        activity = Robolectric.buildActivity(ThreeDCrimeSceneActivity.class).setup().get();
        assertEquals("📊 Learning Progress: 1/6 Modules Completed", text(activity, R.id.progressText));
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        assertEquals("✅ Learned", ((TextView) part(activity, R.id.crimeSceneModulesContainer, 2, 0, 0, 0, 1)).getText());

        activity.findViewById(R.id.resetProgressBtn).performClick();
        confirm();
        assertEquals("📊 Learning Progress: 0/6 Modules Completed", text(activity, R.id.progressText));
        assertEquals("📚 Learn", ((TextView) part(activity, R.id.crimeSceneModulesContainer, 2, 0, 0, 0, 1)).getText());
    }

    @Test
    public void dnaModuleStaysCompletedUntilReset() {
        ThreeDDNAActivity activity = Robolectric.buildActivity(ThreeDDNAActivity.class).setup().get();
        part(activity, R.id.dnaModulesContainer, 4, 0, 1, 2).performClick();
        assertEquals("📊 Learning Progress: 1/6 Modules Completed", text(activity, R.id.tvScore));

        // As with the crime-scene screen, the second instance must read back the completed module,
        // and the card's button label must show it as completed.
        activity = Robolectric.buildActivity(ThreeDDNAActivity.class).setup().get();
        assertEquals("📊 Learning Progress: 1/6 Modules Completed", text(activity, R.id.tvScore));
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        assertEquals("✅ Completed", ((Button) part(activity, R.id.dnaModulesContainer, 4, 0, 1, 2)).getText());

        activity.findViewById(R.id.btnReset).performClick();
        confirm();
        assertEquals("📊 Learning Progress: 0/6 Modules Completed", text(activity, R.id.tvScore));
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void toolsGuideGoesFromCategoryToInstrumentAndBack() {
        ForensicToolsGuideActivity activity = Robolectric.buildActivity(ForensicToolsGuideActivity.class).setup().get();
        // Index 1 in categoriesContainer is the second category. Choosing it must hide the
        // category list and fill instrumentsContainer with one button per instrument.
        part(activity, R.id.categoriesContainer, 1).performClick();
        assertEquals("Biological Evidence", text(activity, R.id.categoryTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.categoriesContainer).getVisibility());
        Button instrument = (Button) part(activity, R.id.instrumentsContainer, 1);
        assertEquals("UV Light Source", instrument.getText());

        instrument.performClick();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("UV Light Source", shadowOf(details).getTitle());
        confirm();
        assertFalse(details.isShowing());

        // Back must restore the category title, show the categories again and hide the instrument
        // list.
        activity.findViewById(R.id.backToCategoriesBtn).performClick();
        assertEquals("Tool Categories", text(activity, R.id.categoryTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.categoriesContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.instrumentsContainer).getVisibility());
    }
}
