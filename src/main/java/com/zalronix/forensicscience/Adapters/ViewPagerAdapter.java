package com.zalronix.forensicscience.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalronix.forensicscience.Fragments.Fragment1;
import com.zalronix.forensicscience.Fragments.Fragment2;
import com.zalronix.forensicscience.Fragments.Fragment3;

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
                return new Fragment1();
            case 1:
                return new Fragment2();
            default:
                return new Fragment3();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
