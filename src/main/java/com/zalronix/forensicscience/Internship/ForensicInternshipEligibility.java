/*
 * Shows the internship eligibility screen with two expandable cards; it supplies its layout,
 * title, scroll view and dispatcher index, and InternshipCardsActivity does all the work.
 */
package com.zalronix.forensicscience.Internship;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Who can apply for a forensic internship; opened from ForensicInternship.
 */
public class ForensicInternshipEligibility extends InternshipCardsActivity {

    public ForensicInternshipEligibility() {
        // Card ids come as card, content and expand-icon triples, in the order the base class's
        // loop reads them.
        super(R.layout.activity_forensic_internship_eligibility, "Eligibility", R.id.eligibilityScrollView, 7,
                R.id.basicRequirementsCard, R.id.basicRequirementsContent, R.id.basicRequirementsExpandIcon,
                R.id.additionalRequirementsCard, R.id.additionalRequirementsContent, R.id.additionalRequirementsExpandIcon);
    }

    /**
     * Forwards the ads-ready callback to the base class, which adds the banner.
     */
    public static void onAdsInitialized(ForensicInternshipEligibility activity, InitializationStatus status) {
        activity.onMobileAdsInitialized();
    }
}
