/*
 * Checks that the Application built from the manifest is the instance the app's singleton returns
 * and that its ads SDK start-up logs success; logged is shared with other tests.
 */
package com.zalronix.forensicscience;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void applicationFromManifestStartsAds() {
        assertSame(RuntimeEnvironment.getApplication(), ForensicScienceApp.getInstance());
        // The looper runs first so any start-up work posted to it has logged.
        ShadowLooper.idleMainLooper();
        assertTrue(logged("ForensicScienceApp", "AdMob SDK initialized successfully"));
    }
}
