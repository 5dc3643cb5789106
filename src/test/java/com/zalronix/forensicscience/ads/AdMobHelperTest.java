/*
 * Drives AdMobHelper's visit counter and its timed reload through an Education screen. Outcomes
 * are read only from log lines via AppStartupTest.logged, and the Robolectric main looper is
 * advanced by hand to run queued and delayed work.
 */
package com.zalronix.forensicscience.ads;

import static com.zalronix.forensicscience.AppStartupTest.logged;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalronix.forensicscience.Education;
import com.zalronix.forensicscience.ForensicScienceApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdMobHelperTest {

    @Test
    public void everyFifthVisitTriesTheCurrentScreenAndNoFillLoadsAgain() throws Exception {
        // Clearing the private static instance by reflection makes getInstance build a fresh
        // helper, so visit counts and load state from other tests cannot carry over.
        Field instance = AdMobHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Education education = Robolectric.buildActivity(Education.class).setup().get();
        assertSame(education, ForensicScienceApp.getInstance().getCurrentActivity());
        // Draining the main looper lets the first ad load complete, and the next line expects it
        // to have failed.
        ShadowLooper.idleMainLooper();
        assertTrue(logged("AdMobHelper", "Interstitial ad failed to load"));

        AdMobHelper helper = AdMobHelper.getInstance(education);
        // Three visits must not lead to any attempt to show an ad. The fourth call below is the
        // one that tries.
        for (int i = 0; i < 3; i++) {
            helper.trackActivityVisit();
        }
        assertFalse(logged("AdMobHelper", "Cannot show interstitial ad"));
        helper.trackActivityVisit();
        // The earlier load failed, so the attempt finds no ad and logs the reason.
        assertTrue(logged("AdMobHelper", "Cannot show interstitial ad: Ad not loaded"));

        // The log is cleared first, so the load message seen later can only come from the delayed
        // retry.
        ShadowLog.clear();
        // Moving the main looper 60 seconds ahead runs the reload that was scheduled after the
        // failed load.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(logged("AdMobHelper", "Loading interstitial ad..."));
    }
}
