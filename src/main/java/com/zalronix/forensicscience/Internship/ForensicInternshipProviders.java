/*
 * Shows the kinds of internship providers as four expandable cards; it supplies its layout, title,
 * scroll view and dispatcher index, and InternshipCardsActivity handles the cards, banner and
 * lifecycle.
 */
package com.zalronix.forensicscience.Internship;

import com.zalronix.forensicscience.R;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Who offers forensic internships; opened from ForensicInternship.
 */
public class ForensicInternshipProviders extends InternshipCardsActivity {

    public ForensicInternshipProviders() {
        // Card ids come as card, content and expand-icon triples, four triples here, read three at
        // a time by the base class.
        super(R.layout.activity_forensic_internship_providers, "Internship Providers", R.id.providersScrollView, 11,
                R.id.fslCard, R.id.fslContent, R.id.fslExpandIcon,
                R.id.privateLaboratoriesCard, R.id.privateLaboratoriesContent, R.id.privateLaboratoriesExpandIcon,
                R.id.universitiesCard, R.id.universitiesContent, R.id.universitiesExpandIcon,
                R.id.govtOrganizationsCard, R.id.govtOrganizationsContent, R.id.govtOrganizationsExpandIcon);
    }

    /**
     * Forwards the ads-ready callback to the base class, which adds the banner.
     */
    public static void onAdsInitialized(ForensicInternshipProviders activity, InitializationStatus status) {
        activity.onMobileAdsInitialized();
    }
}
