/*
 * Forwards the Mobile Ads SDK initialization-complete callback to one screen's static handler, so
 * a single listener class serves many activities. The index passed to the constructor picks the
 * target, and the stored activity is cast to that target's class before the call. The SDK's
 * InitializationStatus is passed along unchanged. Nothing is shared between instances: each one
 * holds a single activity and a single index for its lifetime.
 */
package com.zalronix.forensicscience.Cases;

import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.forensicscience.CollegesActivity.ForensicCollegesActivity;
import com.zalronix.forensicscience.GoogleDrive.PdfDrive;
import com.zalronix.forensicscience.Internship.AvailableInternshipsActivity;
import com.zalronix.forensicscience.Internship.ForensicInternship;
import com.zalronix.forensicscience.Internship.ForensicInternshipCategories;
import com.zalronix.forensicscience.Internship.ForensicInternshipEligibility;
import com.zalronix.forensicscience.Internship.ForensicInternshipHowToApply;
import com.zalronix.forensicscience.Internship.ForensicInternshipIntro;
import com.zalronix.forensicscience.Internship.ForensicInternshipKeyFeatures;
import com.zalronix.forensicscience.Internship.ForensicInternshipProviders;
import com.zalronix.forensicscience.Lab.PrivateLabActivity;
import com.zalronix.forensicscience.Library.Library;
import com.zalronix.forensicscience.Practicles.ForensicPracticles;
import com.zalronix.forensicscience.VirtualLabSimulator.VirtualLabDashboard;
import com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.activities.BloodPatternAnalysisActivity;
import com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.activities.FingerprintAnalysisActivity;
import com.zalronix.forensicscience.bns2023.bns2023;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteDispatcher implements OnInitializationCompleteListener {
   /**
    * Selects the handler in onInitializationComplete: 0 through 17 map to named screens, and every
    * other value falls through to the bns2023 handler.
    */
   public final int index;
   /**
    * Held as the common AppCompatActivity type and narrowed by a cast at dispatch; its runtime
    * class must match the index, or the cast throws ClassCastException when the callback fires.
    */
   public final AppCompatActivity activity;

   public InitCompleteDispatcher(AppCompatActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      // Each case casts and forwards exactly once, then breaks; for example, an instance built
      // with index 3 calls PdfDrive's handler and nothing else.
      switch (this.index) {
         case 0:
            CaseDetailActivity.onAdInitialized((CaseDetailActivity)this.activity, status);
            break;
         case 1:
            ForensicCasesActivity.runOnAdsInitialized((ForensicCasesActivity)this.activity, status);
            break;
         case 2:
            ForensicCollegesActivity.onMobileAdsInitialized((ForensicCollegesActivity)this.activity, status);
            break;
         case 3:
            PdfDrive.onMobileAdsInitialized((PdfDrive)this.activity, status);
            break;
         case 4:
            AvailableInternshipsActivity.onAdsInitialized((AvailableInternshipsActivity)this.activity, status);
            break;
         case 5:
            ForensicInternship.onAdsInitialized((ForensicInternship)this.activity, status);
            break;
         case 6:
            ForensicInternshipCategories.onAdsInitialized((ForensicInternshipCategories)this.activity, status);
            break;
         case 7:
            ForensicInternshipEligibility.onAdsInitialized((ForensicInternshipEligibility)this.activity, status);
            break;
         case 8:
            ForensicInternshipHowToApply.onAdsInitialized((ForensicInternshipHowToApply)this.activity, status);
            break;
         case 9:
            ForensicInternshipIntro.onAdsInitialized((ForensicInternshipIntro)this.activity, status);
            break;
         case 10:
            ForensicInternshipKeyFeatures.onAdsInitialized((ForensicInternshipKeyFeatures)this.activity, status);
            break;
         case 11:
            ForensicInternshipProviders.onAdsInitialized((ForensicInternshipProviders)this.activity, status);
            break;
         // Targets do not share one method name (cases 12 and 17 call onAdSdkInitialized, 15
         // forwardAdsInitialized, 16 handleAdsInitialized), so a new case must use the target
         // class's own handler name.
         case 12:
            PrivateLabActivity.onAdSdkInitialized((PrivateLabActivity)this.activity, status);
            break;
         case 13:
            Library.onMobileAdsInitialized((Library)this.activity, status);
            break;
         case 14:
            ForensicPracticles.onAdsInitialized((ForensicPracticles)this.activity, status);
            break;
         case 15:
            VirtualLabDashboard.forwardAdsInitialized((VirtualLabDashboard)this.activity, status);
            break;
         case 16:
            BloodPatternAnalysisActivity.handleAdsInitialized((BloodPatternAnalysisActivity)this.activity, status);
            break;
         case 17:
            FingerprintAnalysisActivity.onAdSdkInitialized((FingerprintAnalysisActivity)this.activity, status);
            break;
         // No range check is made: negative indexes and any value above 17 both land here, so the
         // activity must then be a bns2023 instance.
         default:
            bns2023.onAdsInitialized((bns2023)this.activity, status);
      }

   }
}
