/*
 * Checks that the law screen's tab strip and its ViewPager2 follow each other both ways. A page
 * change must log an event with the page position and name, checked through the logged helper from
 * AppStartupTest. The expandable list on a page must keep only one group open at a time.
 */
package com.zalronix.forensicscience;

import static com.zalronix.forensicscience.AppStartupTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Law2Test {

    @Test
    public void tabsAndSwipesMoveTogetherAndOneGroupStaysOpen() {
        Law2 law = Robolectric.buildActivity(Law2.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = law.findViewById(R.id.tabLayout);
        ViewPager2 pager = law.findViewById(R.id.viewpager2);

        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.getSelectedTabPosition());
        // Setting the pager to item 1 must log this exact event text, with the bundle printed as
        // page_position=1 and the page name.
        assertTrue(logged("FirebaseAnalytics", "law_page_viewed Bundle[{page_position=1, page_name=Human Body}]"));

        // ViewPager2's fragment adapter tags each page fragment with "f" followed by its item id,
        // so "f1" finds the page at position 1 when ids equal positions.
        View page = law.getSupportFragmentManager().findFragmentByTag("f1").getView();
        ExpandableListView list = page.findViewById(R.id.expandableListView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(list.isGroupExpanded(0));
        assertEquals(list.getExpandableListAdapter().getChild(0, 0), ((TextView) list.getChildAt(1)).getText().toString());
        // Flat position 2 is the header of group 1 only because group 0 shows a single child row
        // at position 1. Opening group 1 must collapse group 0.
        list.performItemClick(list.getChildAt(2), 2, 1);
        ShadowLooper.idleMainLooper();
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
    }
}
