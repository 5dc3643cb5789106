/*
 * Shows what a forensic internship offers as three expandable cards; it supplies its layout,
 * title, scroll view and dispatcher index, and InternshipCardsActivity handles cards, banner and
 * lifecycle.
 */
package com.zalronix.forensicscience.Internship;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * What a forensic internship offers; opened from ForensicInternship.
 */
public class ForensicInternshipKeyFeatures extends InternshipCardsActivity {

    public ForensicInternshipKeyFeatures() {
        // Card ids come as card, content and expand-icon triples, read three at a time by the base
        // class.
        super(R.layout.activity_forensic_internship_key_features, "Key Features", R.id.keyFeaturesScrollView, 10,
                R.id.practicalExperienceCard, R.id.practicalExperienceContent, R.id.practicalExperienceExpandIcon,
                R.id.professionalDevelopmentCard, R.id.professionalDevelopmentContent, R.id.professionalDevelopmentExpandIcon,
                R.id.toolsCard, R.id.toolsContent, R.id.toolsExpandIcon);
    }

    /**
     * Forwards the ads-ready callback to the base class, which adds the banner.
     */
    public static void onAdsInitialized(ForensicInternshipKeyFeatures activity, InitializationStatus status) {
        activity.onMobileAdsInitialized();
    }
}
