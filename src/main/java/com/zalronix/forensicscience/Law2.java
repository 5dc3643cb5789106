/*
 * Shows a tabbed Law screen whose ViewPagerAdapter pages are kept in step with a TabLayout. It
 * logs the screen view, each page change and each tab event to Firebase Analytics. A swipe fires
 * onPageSelected, which selects the matching tab, and tapping a tab fires onTabSelected, which
 * moves the pager. Each event is logged with a position and the tab's label, so pages and tabs
 * must line up one to one.
 */
package com.zalronix.forensicscience;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.zalronix.forensicscience.Adapters.ViewPagerAdapter;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import logging.AnalyticsHelper;

public class Law2 extends EasterEggBaseActivity {
    
    private FirebaseAnalytics mFirebaseAnalytics;

    TabLayout tabLayout;
    ViewPager2 viewPager2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law2);
        
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        // Log screen view
        Bundle screenViewBundle = AnalyticsHelper.twoStringBundle(FirebaseAnalytics.Param.SCREEN_NAME, "Law", FirebaseAnalytics.Param.SCREEN_CLASS, "Law2");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenViewBundle);
        
        // Log app open event
        Bundle launchBundle = new Bundle();
        launchBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_law2");
        // APP_OPEN is logged with this screen's id on each creation, as GuestArticles does.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, launchBundle);

        //Creating Object of TabLayout
        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewpager2);

        // Set Adapter in Viewpager2
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        // Nothing in this class adds tabs, so the TabLayout's existing tabs must match the
        // adapter's pages in count and order.
        viewPager2.setAdapter(adapter);

        // set ViewPager2 OnPageChangeCallback to monitor events of swiping among ViewPager
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Assumes the tab count matches the adapter's page count; a page with no tab would
                // make getTabAt(position) return null here.
                tabLayout.getTabAt(position).select();
                
                // Log page view
                Bundle pageBundle = new Bundle();
                pageBundle.putInt("page_position", position);
                // The logged page name is the label of the tab at the same position. For example,
                // swiping to the second page logs position 1 with the second tab's text.
                pageBundle.putString("page_name", tabLayout.getTabAt(position).getText().toString());
                mFirebaseAnalytics.logEvent("law_page_viewed", pageBundle);
            }
        });
        
        // Set TabSelectedListener to monitor tab selection events
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab. When a swipe caused the selection, this asks
                // for the page already showing.
                viewPager2.setCurrentItem(tab.getPosition());
                
                // Log tab selection
                Bundle tabBundle = new Bundle();
                tabBundle.putInt("tab_position", tab.getPosition());
                tabBundle.putString("tab_name", tab.getText().toString());
                mFirebaseAnalytics.logEvent("law_tab_selected", tabBundle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Track unselected tabs
                Bundle tabBundle = new Bundle();
                // Unselect and reselect events log the same position and label fields and differ
                // only in the event name.
                tabBundle.putInt("tab_position", tab.getPosition());
                tabBundle.putString("tab_name", tab.getText().toString());
                mFirebaseAnalytics.logEvent("law_tab_unselected", tabBundle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Track reselected tabs
                Bundle tabBundle = new Bundle();
                tabBundle.putInt("tab_position", tab.getPosition());
                tabBundle.putString("tab_name", tab.getText().toString());
                mFirebaseAnalytics.logEvent("law_tab_reselected", tabBundle);
            }
        };
        // TabLayout's own contains check stops this listener instance from being registered twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        getSupportActionBar().setTitle("Law");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen, and the item still reaches super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Counts each resume as a visit for AdMobHelper. This class shows no ads of its own.
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
