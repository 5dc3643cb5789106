/*
 * Opens the practicals screen and checks its action bar title. It checks that the practicals label
 * appears in exactly one view of the window, and that the coordinator layout's last child is an ad
 * banner view.
 */
package com.zalronix.forensicscience.Practicles;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ForensicPracticlesTest {

    @Test
    public void screenShowsThePracticalsAndABannerOnceAdsAreReady() {
        ForensicPracticles screen = Robolectric.buildActivity(ForensicPracticles.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Forensic Practicals", screen.getSupportActionBar().getTitle().toString());
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the string, so a second
        // view carrying the label would make the count 2.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.forensic_practicals), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        ViewGroup coordinator = screen.findViewById(R.id.coordinator_layout);
        // The exact class is compared, so the banner must be a plain AdView added as the
        // coordinator's last child.
        assertEquals(AdView.class, coordinator.getChildAt(coordinator.getChildCount() - 1).getClass());
    }
}
