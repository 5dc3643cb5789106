/*
 * Shows the practicals information screen with an up arrow that finishes it. It waits for the ads
 * SDK to finish initialising, then creates a bottom banner in code, adds it to the coordinator
 * layout and loads it through AdMobHelper. Each resume is reported to AdMobHelper.
 */
package com.zalronix.forensicscience.Practicles;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import layout.CoordinatorParams;

/**
 * Information screen on forensic practicals; a bottom banner is added once the ads SDK is ready.
 */
public class ForensicPracticles extends EasterEggBaseActivity {
    private static final String TAG = "ForensicPracticles";
    /**
     * Null until the SDK callback creates it, so onDestroy has to check.
     */
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_practicles);

        getSupportActionBar().setTitle("Forensic Practicals");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner is built only from the callback passed here, not straight after
        // setContentView.
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 14));
    }

    public static void onAdsInitialized(ForensicPracticles activity, InitializationStatus status) {
        Log.d(TAG, "MobileAds initialized successfully");
        activity.setupBannerAd();
    }

    private void setupBannerAd() {
        // Built in code with ad unit number 1 and the standard banner size.
        adView = new AdView(this);
        adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
        adView.setAdSize(AdSize.BANNER);
        CoordinatorParams params = new CoordinatorParams(ViewGroup.LayoutParams.MATCH_PARENT);
        // Bottom gravity pins the banner to the foot of the coordinator layout, over the content.
        params.gravity = Gravity.BOTTOM;
        ((CoordinatorLayout) findViewById(R.id.coordinator_layout)).addView(adView, params);
        AdMobHelper.getInstance(this).loadBannerAd(adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen. super is still called for every item, including this
        // one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports each return to this screen to the shared AdMobHelper.
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // Destroying the banner releases its resources; it is skipped when the SDK never finished
        // before the screen closed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
