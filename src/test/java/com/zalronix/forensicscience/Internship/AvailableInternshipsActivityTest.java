package com.zalronix.forensicscience.Internship;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        ShadowLooper.idleMainLooper();
    }
}
