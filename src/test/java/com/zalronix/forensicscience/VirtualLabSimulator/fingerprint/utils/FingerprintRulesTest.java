/*
 * Checks two fingerprint-lab rules under Robolectric: how minutiae lists are scored against each
 * other, and how the enhancer turns a colour bitmap into pure black and white. The first test
 * places points just inside, exactly on and outside a distance of ten, and varies the type, to fix
 * where a match starts and stops. The second test pins the gray cut-off and shows that the input
 * bitmap is left unchanged.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.MinutiaePoint;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models.MinutiaePoint.MinutiaeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FingerprintRulesTest {

    @Test
    public void comparisonMatchesSameTypeCloserThanTen() {
        ComparisonManager manager = new ComparisonManager();
        List<MinutiaePoint> print = Collections.singletonList(new MinutiaePoint(0, 0, MinutiaeType.DOT));
        // An empty second list scores 0 and does not throw.
        assertEquals(0f, manager.compareMinutiae(print, Collections.emptyList()), 0f);
        // (6, 7.9) lies sqrt(36 + 62.41) ≈ 9.92 from the origin, under ten, so the one same-type
        // point scores a full 1.
        assertEquals(1f, manager.compareMinutiae(print,
                Collections.singletonList(new MinutiaePoint(6, 7.9f, MinutiaeType.DOT))), 0f);
        // (6, 8) lies exactly sqrt(100) = 10 away and scores 0, so the distance bound is strict.
        assertEquals(0f, manager.compareMinutiae(print,
                Collections.singletonList(new MinutiaePoint(6, 8, MinutiaeType.DOT))), 0f);
        // The distance is only about 1.41, but the types differ, so nothing matches.
        assertEquals(0f, manager.compareMinutiae(print,
                Collections.singletonList(new MinutiaePoint(1, 1, MinutiaeType.SPUR))), 0f);
        List<MinutiaePoint> three = Arrays.asList(new MinutiaePoint(1, 0, MinutiaeType.DOT),
                new MinutiaePoint(2, 0, MinutiaeType.DOT), new MinutiaePoint(0, 3, MinutiaeType.SPUR));
        // Two DOTs lie near the single DOT and the SPUR matches nothing, yet the score is 1, not
        // 2/3. So the score is not the share of the first list's points that find a partner.
        assertEquals(1f, manager.compareMinutiae(three, print), 0f);
    }

    @Test
    public void enhancerThresholdsGrayAtMidpoint() {
        Bitmap original = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        // Gray 127 must become black and gray 128 white, so the cut falls between those two
        // values.
        original.setPixel(0, 0, Color.rgb(127, 127, 127));
        original.setPixel(1, 0, Color.rgb(128, 128, 128));
        // A mostly transparent coloured pixel must also come out white.
        original.setPixel(2, 0, Color.argb(40, 255, 200, 100));
        Bitmap enhanced = ImageEnhancer.enhanceFingerprint(original);
        assertEquals(Color.BLACK, enhanced.getPixel(0, 0));
        assertEquals(Color.WHITE, enhanced.getPixel(1, 0));
        assertEquals(Color.WHITE, enhanced.getPixel(2, 0));
        // The source pixel still reads gray 127, so enhanceFingerprint returns a new bitmap and
        // does not write into its argument.
        assertEquals(Color.rgb(127, 127, 127), original.getPixel(0, 0));
    }
}
