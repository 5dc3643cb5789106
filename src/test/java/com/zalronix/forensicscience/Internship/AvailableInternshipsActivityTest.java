/*
 * Checks the expandable cards on the internship listing. Opening one card collapses the one that
 * was open, and tapping an open card again collapses it. On a short screen, expanding a card
 * scrolls the page so the card sits 100 pixels below the top.
 */
package com.zalronix.forensicscience.Internship;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AvailableInternshipsActivityTest {

    @Test
    public void oneInternshipCardIsExpandedAtATime() {
        AvailableInternshipsActivity screen = Robolectric.buildActivity(AvailableInternshipsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View fsl = screen.findViewById(R.id.fslContent);
        View universities = screen.findViewById(R.id.universitiesContent);

        screen.findViewById(R.id.fslCard).performClick();
        assertEquals(View.VISIBLE, fsl.getVisibility());
        screen.findViewById(R.id.universitiesCard).performClick();
        assertEquals(View.GONE, fsl.getVisibility());
        assertEquals(View.VISIBLE, universities.getVisibility());
        screen.findViewById(R.id.universitiesCard).performClick();
        assertEquals(View.GONE, universities.getVisibility());
        // Runs work posted by the collapse before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void expandingACardOnAScrolledPageScrollsToItsPlaceInThePage() {
        AvailableInternshipsActivity screen = Robolectric.buildActivity(AvailableInternshipsActivity.class).setup().get();
        NestedScrollView page = screen.findViewById(R.id.availableInternshipsScrollView);
        View card = screen.findViewById(R.id.universitiesCard);
        // Expanding another card first makes the page tall enough to scroll to 1000.
        screen.findViewById(R.id.govtOrganizationsCard).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        page.scrollTo(0, 1000);
        card.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // computeScroll advances the pending smooth scroll. After two seconds of looper time it
        // reaches the end, so getScrollY reads the target.
        page.computeScroll();
        // The target is the card's top minus 100; for example, a top of 1200 expects a scrollY of
        // 1100.
        assertEquals(card.getTop() - 100, page.getScrollY());
    }
}
