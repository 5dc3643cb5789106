/*
 * Checks that the fingerprint and blood pattern buttons start their simulator activities, matched
 * by full class name. The chemical analysis and ballistics buttons must instead show a coming-soon
 * toast.
 */
package com.zalronix.forensicscience.VirtualLabSimulator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.activities.BloodPatternAnalysisActivity;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.activities.FingerprintAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VirtualLabDashboardTest {

    @Test
    public void buttonsOpenSimulatorsOrSayComingSoon() {
        VirtualLabDashboard dashboard = Robolectric.buildActivity(VirtualLabDashboard.class).setup().get();

        dashboard.findViewById(R.id.btnFingerprint).performClick();
        // getNextStartedActivity removes the intent it returns, so the blood pattern check that
        // follows sees only its own click.
        assertEquals(FingerprintAnalysisActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.btnBloodPattern).performClick();
        assertEquals(BloodPatternAnalysisActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        dashboard.findViewById(R.id.btnChemicalAnalysis).performClick();
        // Only the latest toast is read, so each toast is checked straight after the click that
        // shows it.
        assertEquals("Chemical Analysis Simulator - Coming Soon!", ShadowToast.getTextOfLatestToast());
        dashboard.findViewById(R.id.btnBallistics).performClick();
        assertEquals("Ballistics Testing Simulator - Coming Soon!", ShadowToast.getTextOfLatestToast());
    }
}
