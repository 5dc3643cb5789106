/*
 * Supplies the three fragments of a ViewPager2, building a new fragment each time the pager asks
 * for a page.
 */
package com.zalronix.forensicscience.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalronix.forensicscience.Fragments.GeneralExceptionsFragment;
import com.zalronix.forensicscience.Fragments.HumanBodyOffencesFragment;
import com.zalronix.forensicscience.Fragments.PropertyOffencesFragment;

/**
 * Serves the law screen's pages, one fragment per tab of activity_law2.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new GeneralExceptionsFragment();
            case 1:
                return new HumanBodyOffencesFragment();
            // Position 2, and any other value, falls through to the property offences page.
            default:
                return new PropertyOffencesFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Positions 0 to 2 are the only ones requested; changing this count needs a matching case
        // in createFragment.
        return 3;
    }
}
