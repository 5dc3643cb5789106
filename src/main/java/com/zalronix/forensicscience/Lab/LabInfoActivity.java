/*
 * Gives each lab page its lifecycle. A subclass passes its layout, title and router selector;
 * onCreate sets the content, starts the ads SDK with an AdInitRouter for that selector, and at
 * once adds a banner pinned to the bottom. The banner is built in onCreate before any other
 * callback here runs, so onResume, onPause and onDestroy use adView without null checks.
 */
package com.zalronix.forensicscience.Lab;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalronix.forensicscience.AdInitRouter;
import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import layout.CoordinatorParams;

/**
 * A government lab page in the form of CFSL and DMFU: content from its layout, a title, and a
 * banner pinned to the bottom of its coordinator layout. AdInitRouter gets the page's selector.
 */
public abstract class LabInfoActivity extends EasterEggBaseActivity {
    private static final String TAG = "LabInfoActivity";
    private final int layoutId;
    private final String title;
    private final int routerSelector;
    private AdView adView;

    LabInfoActivity(int layoutId, String title, int routerSelector) {
        this.layoutId = layoutId;
        this.title = title;
        this.routerSelector = routerSelector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new AdInitRouter(routerSelector));
        setupBannerAd();
    }

    /**
     * Every subclass's layout needs a CoordinatorLayout with id coordinator_layout; otherwise the
     * cast below fails.
     */
    private void setupBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
        adView.setAdSize(AdSize.BANNER);
        CoordinatorParams params = new CoordinatorParams(ViewGroup.LayoutParams.MATCH_PARENT);
        // Gravity BOTTOM pins the banner to the coordinator layout's lower edge.
        params.gravity = Gravity.BOTTOM;
        ((CoordinatorLayout) findViewById(R.id.coordinator_layout)).addView(adView, params);
        AdMobHelper.getInstance(this).loadBannerAd(adView);
        Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity's own pause; onDestroy likewise destroys it before
        // calling super.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
