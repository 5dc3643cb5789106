/*
 * Hub screen that wires six buttons to six detail screens, starts the AdMob SDK when created, and
 * records a visit with the shared AdMobHelper each time it resumes.
 */
package com.zalronix.forensicscience;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.zalronix.forensicscience.History.ForensicHistoryActivity;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Overview of forensic science, with buttons to its education, eligibility, scope, fact, career
 * and history screens.
 */
public class AboutForensics extends EasterEggBaseActivity {
    private static final String TAG = "AboutForensics";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_forensics);
        getSupportActionBar().setTitle("About Forensic Science");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new AdInitRouter(0));
        // buttons and screens are parallel arrays: the button at index i opens the screen at the
        // same index, so both must keep the same length and order. An extra button would throw
        // ArrayIndexOutOfBoundsException, and an extra screen is never reached, because the loop
        // runs over buttons.length.
        int[] buttons = {R.id.buttonForensicEducation, R.id.buttonForensicEligibility, R.id.buttonScope,
                R.id.buttonForensicFact, R.id.buttonForensicCareer, R.id.buttonHistory};
        Class<?>[] screens = {Education.class, Eligibility.class, Scope.class, ForensicFact.class,
                Career.class, ForensicHistoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied to a local because the lambda can only capture effectively final variables,
            // not the changing loop counter.
            Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
    }

    static void onAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in AboutForensics activity");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still hands the item on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobHelper.getInstance(this).trackActivityVisit();
    }
}
