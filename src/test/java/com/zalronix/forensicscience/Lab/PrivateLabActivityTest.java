/*
 * Checks the private lab screen's accordion cards and its submit button, using a fresh activity
 * set up before each test so expansion state never carries over. Opening one card must close the
 * open one, and a second tap on an open header closes it. The open arrow is rotated to 180
 * degrees, and submit must start a VIEW intent for the form address.
 */
package com.zalronix.forensicscience.Lab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalronix.forensicscience.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivateLabActivityTest {
    private PrivateLabActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(PrivateLabActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLabCardExpandsAndAnotherCollapsesIt() {
        View third = screen.findViewById(R.id.expandableContent3);
        View fifth = screen.findViewById(R.id.expandableContent5);
        screen.findViewById(R.id.headerLayout3).performClick();
        assertEquals(View.VISIBLE, third.getVisibility());
        assertEquals(180f, screen.findViewById(R.id.arrowIcon3).getRotation(), 0f);
        screen.findViewById(R.id.headerLayout5).performClick();
        // Opening card five must close card three, so in this sequence at most one card is open at
        // a time.
        assertEquals(View.GONE, third.getVisibility());
        assertEquals(View.VISIBLE, fifth.getVisibility());
        screen.findViewById(R.id.headerLayout5).performClick();
        assertEquals(View.GONE, fifth.getVisibility());
    }

    @Test
    public void submitOpensTheLabSubmissionForm() {
        screen.findViewById(R.id.submitLabButton).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        // The form is expected to be handed to whatever app handles ACTION_VIEW for the address,
        // not to a screen inside this app.
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals(Uri.parse("https://forms.example/lab-submission"), form.getData());
    }
}
