/*
 * Checks the internship hub and two of its sub-screens. opens() clicks a view, idles the main
 * looper and returns the short class name of the activity that was started. Each hub card must
 * open its screen. On the categories and how-to-apply screens, cards expand one at a time, and
 * repeated taps on one card close and reopen it.
 */
package com.zalronix.forensicscience.Internship;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InternshipScreensTest {
    private static String opens(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // getShortClassName drops the package when the class lies under the app's package, leaving
        // the leading dot seen in the expected names. getNextStartedActivity also removes the
        // intent, so each call checks only the last click.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void cardsOpenTheirScreensAndExpandOneAtATime() {
        ForensicInternship hub = Robolectric.buildActivity(ForensicInternship.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(".Internship.ForensicInternshipIntro", opens(hub, R.id.introductionCard));
        assertEquals(".Internship.ForensicInternshipCategories", opens(hub, R.id.categoriesCard));
        assertEquals(".Internship.AvailableInternshipsActivity", opens(hub, R.id.availableInternshipsCard));
        assertEquals(".Internship.ForensicInternshipEligibility", opens(hub, R.id.eligibilityCard));
        assertEquals(".Internship.ForensicInternshipHowToApply", opens(hub, R.id.howToApplyCard));
        assertEquals(".Internship.ForensicInternshipKeyFeatures", opens(hub, R.id.keyFeaturesCard));
        assertEquals(".Internship.ForensicInternshipProviders", opens(hub, R.id.providersCard));

        ForensicInternshipCategories cat = Robolectric.buildActivity(ForensicInternshipCategories.class).setup().get();
        ShadowLooper.idleMainLooper();
        cat.findViewById(R.id.toxicologyCard).performClick();
        assertEquals(View.VISIBLE, cat.findViewById(R.id.toxicologyContent).getVisibility());
        // Opening ballistics collapses toxicology.
        cat.findViewById(R.id.ballisticsCard).performClick();
        assertEquals(View.GONE, cat.findViewById(R.id.toxicologyContent).getVisibility());
        assertEquals(View.VISIBLE, cat.findViewById(R.id.ballisticsContent).getVisibility());
        ShadowLooper.idleMainLooper();

        ForensicInternshipHowToApply how = Robolectric.buildActivity(ForensicInternshipHowToApply.class).setup().get();
        ShadowLooper.idleMainLooper();
        how.findViewById(R.id.coverLetterCard).performClick();
        assertEquals(View.VISIBLE, how.findViewById(R.id.coverLetterContent).getVisibility());
        how.findViewById(R.id.cvTipsCard).performClick();
        assertEquals(View.GONE, how.findViewById(R.id.coverLetterContent).getVisibility());
        // A second tap on the open card collapses it, and a third tap opens it again.
        how.findViewById(R.id.cvTipsCard).performClick();
        assertEquals(View.GONE, how.findViewById(R.id.cvTipsContent).getVisibility());
        how.findViewById(R.id.cvTipsCard).performClick();
        assertEquals(View.VISIBLE, how.findViewById(R.id.cvTipsContent).getVisibility());
    }
}
