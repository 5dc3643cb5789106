/*
 * Checks that each of the two cards on the IndianLaws screen starts its own screen, reading the
 * started intents in click order.
 */
package com.zalronix.forensicscience.bns2023;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zalronix.forensicscience.Law2;
import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndianLawsTest {

    @Test
    public void cardsOpenTheOldLawsAndBns2023() {
        IndianLaws laws = Robolectric.buildActivity(IndianLaws.class).setup().get();
        laws.findViewById(R.id.oldLawButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // second card's start.
        assertEquals(Law2.class.getName(), shadowOf(laws).getNextStartedActivity().getComponent().getClassName());
        laws.findViewById(R.id.bns2023Button).performClick();
        assertEquals(bns2023.class.getName(), shadowOf(laws).getNextStartedActivity().getComponent().getClassName());
    }
}
