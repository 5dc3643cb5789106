/*
 * Records screen views and the deepest scroll in a private preferences file and forwards each as a
 * named interaction to EasterEggManager, which may unlock courses. The screen_views counter is
 * only stored here; only the interaction names count toward the unlock.
 */
package com.zalronix.forensicscience.Courses.managers;

import android.content.Context;
import android.content.SharedPreferences;

public class EngagementTracker {
    private static final String PREF_NAME = "engagement_prefs";
    private SharedPreferences prefs;
    private Context context;
    private EasterEggManager easterEggManager;

    public EngagementTracker(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.easterEggManager = new EasterEggManager(context);
    }

    public void trackScreenView(String screenName) {
        incrementScreenViews();
        // Each distinct screen name becomes a distinct interaction, so viewing three different
        // screens is enough to meet the interaction count.
        easterEggManager.trackInteraction("screen_view_" + screenName);
    }

    public void trackScrollDepth(int depth) {
        int maxDepth = getMaxScrollDepth();
        // Only a new maximum is recorded: depths 10, 30, 20 store 10 then 30 and send two
        // interactions, scroll_depth_10 and scroll_depth_30. A depth of 0 or less never passes the
        // starting maximum of 0.
        if (depth > maxDepth) {
            prefs.edit().putInt("max_scroll_depth", depth).apply();
            easterEggManager.trackInteraction("scroll_depth_" + depth);
        }
    }

    private int getMaxScrollDepth() {
        return prefs.getInt("max_scroll_depth", 0);
    }

    private void incrementScreenViews() {
        int views = prefs.getInt("screen_views", 0);
        prefs.edit().putInt("screen_views", views + 1).apply();
    }
}
