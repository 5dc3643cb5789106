/*
 * Checks the contact screen's five buttons by the action of the intent each starts, that the
 * career screen opens with a notice dialog closed by its positive button, and that each of the
 * about screen's six buttons starts its matching screen.
 */
package com.zalronix.forensicscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zalronix.forensicscience.History.ForensicHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactAndAboutTest {

    @Test
    public void contactButtonsSendTheirIntents() {
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        int[] buttons = {R.id.email_button, R.id.call_button, R.id.map_button, R.id.share_button, R.id.website_button};
        // Share is wrapped in a chooser, while the map and website buttons both start ACTION_VIEW.
        String[] actions = {Intent.ACTION_SENDTO, Intent.ACTION_DIAL, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW};
        for (int i = 0; i < buttons.length; i++) {
            contact.findViewById(buttons[i]).performClick();
            assertEquals(actions[i], shadowOf(contact).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void careerShowsItsNoticeAndAboutOpensItsScreens() {
        Robolectric.buildActivity(Career.class).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs so the dismissal completes before the dialog is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isShowing());

        AboutForensics about = Robolectric.buildActivity(AboutForensics.class).setup().get();
        // Buttons and screens are parallel arrays; the history button opens the activity from the
        // History package.
        int[] buttons = {R.id.buttonForensicEducation, R.id.buttonForensicEligibility, R.id.buttonScope,
                R.id.buttonForensicFact, R.id.buttonForensicCareer, R.id.buttonHistory};
        Class<?>[] screens = {Education.class, Eligibility.class, Scope.class, ForensicFact.class, Career.class,
                ForensicHistoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
