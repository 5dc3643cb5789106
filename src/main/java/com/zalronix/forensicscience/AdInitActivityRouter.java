/*
 * Lets one initialization listener class serve seven activities: the host and selector are fixed
 * at construction, and when the ad SDK reports completion, the host is cast to the matching
 * activity and the status is passed on. A selector that does not match its host fails with
 * ClassCastException only when the callback arrives, not when the listener is built.
 */
package com.zalronix.forensicscience;

/** Forwards the ad SDK initialization callback to the given activity, chosen by the selector. */
public final class AdInitActivityRouter implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public final int selector;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public AdInitActivityRouter(androidx.appcompat.app.AppCompatActivity host, int i) { selector = i; activity = host; }
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
        switch (selector) {
            case 0: ContactUs.onAdsInitialized((ContactUs) activity, status); break;
            case 1: CurrentIssue.onMobileAdsInitialized((CurrentIssue) activity, status); break;
            case 2: FingerprintPatternActivity.onAdsInitialized((FingerprintPatternActivity) activity, status); break;
            case 3: GuestArticles.onMobileAdsInitialized((GuestArticles) activity, status); break;
            case 4: ResearchPapers.onMobileAdsInitialized((ResearchPapers) activity, status); break;
            case 5: ThreeDDNAActivity.onAdSdkInitialized((ThreeDDNAActivity) activity, status); break;
            // Selector 6 and above reach the articles screen, which passes 6 in its onCreate; this
            // is an instance call, unlike the static handlers above.
            default: ((activity_articles) activity).onAdsInitialized(status); break;
        }
    }
}
