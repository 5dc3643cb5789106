/*
 * Counts distinct interaction types in a preferences string set. After each new record it checks
 * whether enough types have been seen and enough time has passed, and if so it passes control to
 * CourseUnlockManager, which shows the unlock dialog. The check runs on every trackInteraction
 * call, so once the conditions hold each further interaction triggers it again until
 * CourseUnlockManager's own flag makes it do nothing.
 */
package com.zalronix.forensicscience.Courses.managers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class EasterEggManager {
    private static final String PREF_NAME = "easter_egg_prefs";
    private static final long MIN_EXPLORATION_TIME = 180000; // 3 minutes
    /**
     * Counts distinct strings, not calls: screen_view_home recorded twice plus scroll_depth_50
     * once makes two.
     */
    private static final int REQUIRED_INTERACTIONS = 3;

    private SharedPreferences prefs;
    private Context context;
    private CourseUnlockManager unlockManager;

    public EasterEggManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.unlockManager = new CourseUnlockManager(context);
    }

    public void trackInteraction(String type) {
        // The set returned by SharedPreferences must not be modified, so a copy is changed and
        // written back; adding a type already present leaves the size unchanged.
        Set<String> interactions = new HashSet<>(getInteractions());
        interactions.add(type);
        prefs.edit().putStringSet("interactions", interactions).apply();
        checkEasterEggTrigger();
    }

    private Set<String> getInteractions() {
        return prefs.getStringSet("interactions", new HashSet<>());
    }

    private boolean isEasterEggConditionsMet() {
        Set<String> interactions = getInteractions();
        long startTime = prefs.getLong("start_time", 0);
        long currentTime = System.currentTimeMillis();

        // With no start_time stored, the default 0 makes the elapsed time equal the full current
        // epoch milliseconds, so in that case only the interaction count decides.
        return interactions.size() >= REQUIRED_INTERACTIONS &&
                (currentTime - startTime) >= MIN_EXPLORATION_TIME;
    }

    private void checkEasterEggTrigger() {
        if (isEasterEggConditionsMet()) {
            triggerEasterEgg();
        }
    }

    private void triggerEasterEgg() {
        unlockManager.onEasterEggFound();
    }
}
