/*
 * Walks the onboarding pager with the next and back buttons, and separately with skip. Both paths
 * must end the same way: LoginActivity is started, the intro is finishing, and "isFirstTime" is
 * stored as false in "MyPrefs".
 */
package com.zalronix.forensicscience.Intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private static void assertEndsInSignIn(IntroActivity activity) {
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The default is true, so the check passes only if false was actually written.
        assertFalse(activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
    }

    @Test
    public void nextAndBackTurnThePagesAndTheLastPageEndsInSignIn() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.slideViewPager);
        Button back = activity.findViewById(R.id.backBtn);
        Button next = activity.findViewById(R.id.nextBtn);
        // Back is hidden on the first page; INVISIBLE keeps its space in the layout.
        assertEquals(View.INVISIBLE, back.getVisibility());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, back.getVisibility());

        // Six clicks from page 0 reach index 6, the last of seven pages, where Next reads "Get
        // Started".
        for (int page = 1; page < 7; page++) {
            next.performClick();
        }
        assertEquals(6, pager.getCurrentItem());
        assertEquals("Get Started", next.getText().toString());
        // Next on the last page leaves the intro for sign-in.
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEndsInSignIn(activity);
    }

    @Test
    public void skipEndsInSignIn() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        activity.findViewById(R.id.skipBtn).performClick();
        assertEndsInSignIn(activity);
    }
}
