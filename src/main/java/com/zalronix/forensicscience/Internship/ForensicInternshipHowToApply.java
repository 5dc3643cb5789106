/*
 * Shows the steps for applying to a forensic internship as three expandable cards; it supplies its
 * layout, title, scroll view and dispatcher index, and InternshipCardsActivity does the rest.
 */
package com.zalronix.forensicscience.Internship;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * How to apply for a forensic internship; opened from ForensicInternship.
 */
public class ForensicInternshipHowToApply extends InternshipCardsActivity {

    public ForensicInternshipHowToApply() {
        // Card ids come as card, content and expand-icon triples, read three at a time by the base
        // class.
        super(R.layout.activity_forensic_internship_how_to_apply, "How to Apply", R.id.howToApplyScrollView, 8,
                R.id.applicationProcessCard, R.id.applicationProcessContent, R.id.applicationProcessExpandIcon,
                R.id.coverLetterCard, R.id.coverLetterContent, R.id.coverLetterExpandIcon,
                R.id.cvTipsCard, R.id.cvTipsContent, R.id.cvTipsExpandIcon);
    }

    /**
     * Forwards the ads-ready callback to the base class, which adds the banner.
     */
    public static void onAdsInitialized(ForensicInternshipHowToApply activity, InitializationStatus status) {
        activity.onMobileAdsInitialized();
    }
}
