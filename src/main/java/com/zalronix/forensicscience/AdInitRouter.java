/*
 * Sends the ad SDK completion callback to one of seventeen classes using only an integer. No host
 * object is stored, so every target is a static method that receives nothing but the
 * initialization status. The selector is fixed at construction and read once each time the
 * callback fires. The screen that registers this listener must pass the number whose case names
 * its own class.
 */
package com.zalronix.forensicscience;

import com.zalronix.forensicscience.History.ForensicHistoryActivity;
import com.zalronix.forensicscience.Lab.CFSL;
import com.zalronix.forensicscience.Lab.DMFU;
import com.zalronix.forensicscience.Lab.ForensicLab;
import com.zalronix.forensicscience.Lab.GovernmentLabActivity;
import com.zalronix.forensicscience.Lab.GovtLabList;
import com.zalronix.forensicscience.Lab.RFSL;
import com.zalronix.forensicscience.Lab.SFSL;

/** Forwards the ad SDK initialization callback to the screen chosen by the selector. */
public final class AdInitRouter implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public final int selector;
    public AdInitRouter(int i) { selector = i; }
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
        switch (selector) {
            case 0: AboutForensics.onAdsInitialized(status); break;
            case 1: Career.onAdsInitialized(status); break;
            case 2: Education.onMobileAdsInitialized(status); break;
            case 3: Eligibility.onMobileAdsInitialized(status); break;
            case 4: ForensicFact.logAdMobInitialized(status); break;
            case 5: ForensicToolsGuideActivity.onAdsInitialized(status); break;
            case 6: ForensicHistoryActivity.onAdSdkInitialized(status); break;
            case 7: CFSL.onAdMobInitialized(status); break;
            case 8: DMFU.onAdMobInitialized(status); break;
            case 9: ForensicLab.onAdMobInitialized(status); break;
            case 10: GovernmentLabActivity.onAdMobInitialized(status); break;
            case 11: GovtLabList.onAdMobInitialized(status); break;
            case 12: RFSL.onAdMobInitialized(status); break;
            case 13: SFSL.onAdMobInitialized(status); break;
            case 14: MainActivity.logAdMobInitialized(status); break;
            case 15: Scope.onAdMobInitialized(status); break;
            // Every selector from 16 upward, and any negative value, falls through to the crime
            // scene handler, so a mistyped number still runs a handler instead of doing nothing.
            default: ThreeDCrimeSceneActivity.onAdsInitialized(status); break;
        }
    }
}
