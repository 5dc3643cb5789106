/*
 * Runs a swipeable intro before login: a ViewPager2 shows the slides from IntroViewPagerAdapter,
 * and a row of dots marks the current page. Back, next and skip clicks reach onBackClick,
 * onNextClick and onSkipClick through IntroButtonListener. A page-change callback keeps three
 * things in step with the page: the dots, whether the back button is visible, and the next
 * button's label. Leaving by skip, or by next on the last slide, stores isFirstTime=false in the
 * "MyPrefs" preferences, opens LoginActivity and finishes this activity.
 */
package com.zalronix.forensicscience.Intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.auth.LoginActivity;

public class IntroActivity extends AppCompatActivity {

    private ViewPager2 slideViewPager;
    private LinearLayout dotsLayout;
    private IntroViewPagerAdapter viewPagerAdapter;
    private TextView[] dots;

    private Button backBtn, nextBtn, skipBtn;

    /**
     * Returns the current page index plus offset without bounds checks, so callers must guard the
     * range; on page 2, getItem(-1) gives 1.
     */
    private int getItem(int offset) {
        return slideViewPager.getCurrentItem() + offset;
    }

    /**
     * On page 0 nothing happens, so the pager never gets a negative index.
     */
    void onBackClick(View view) {
        if (getItem(0) > 0) {
            slideViewPager.setCurrentItem(getItem(-1));
        }
    }

    /**
     * The last index is getItemCount() - 1, which is 6 for the seven slides. On that page next
     * ends the intro instead of paging.
     */
    void onNextClick(View view) {
        if (getItem(0) < viewPagerAdapter.getItemCount() - 1) {
            slideViewPager.setCurrentItem(getItem(1));
        } else {
            launchLoginScreen();
        }
    }

    void onSkipClick(View view) {
        launchLoginScreen();
    }

    /**
     * apply() writes the flag in the background without blocking. finish() removes the intro from
     * the back stack, so pressing Back on the login screen does not return here.
     */
    private void launchLoginScreen() {
        // Mark the intro as completed
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putBoolean("isFirstTime", false);
        editor.apply();

        // Navigate to the LoginActivity
        startActivity(new Intent(IntroActivity.this, LoginActivity.class));
        finish();  // Finish the current activity
    }

    /**
     * Rebuilds every dot on each call; removeAllViews keeps old dots from piling up. Only the dot
     * at position is maroon and all others are gray.
     */
    private void setupDots(int position) {
        dots = new TextView[viewPagerAdapter.getItemCount()];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText("\u2022");
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(i == position ? R.color.maroon : R.color.gray, getTheme()));
            dotsLayout.addView(dots[i]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        slideViewPager = findViewById(R.id.slideViewPager);
        dotsLayout = findViewById(R.id.dotsLayout);
        backBtn = findViewById(R.id.backBtn);
        nextBtn = findViewById(R.id.nextBtn);
        skipBtn = findViewById(R.id.skipBtn);

        viewPagerAdapter = new IntroViewPagerAdapter(this);
        slideViewPager.setAdapter(viewPagerAdapter);

        // Draws the dots for the first page right away, before the page-change callback is
        // registered.
        setupDots(0);
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setupDots(position);

                // INVISIBLE rather than GONE keeps the back button's space, so the other buttons
                // do not shift on the first page.
                if (position == 0) {
                    backBtn.setVisibility(View.INVISIBLE);
                } else {
                    backBtn.setVisibility(View.VISIBLE);
                }

                if (position == viewPagerAdapter.getItemCount() - 1) {
                    nextBtn.setText("Get Started");
                } else {
                    nextBtn.setText("Next");
                }
            }
        };

        // Register the callback in the pager's list of page change callbacks
        slideViewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Action codes 0, 1 and 2 select back, next and skip in IntroButtonListener.
        backBtn.setOnClickListener(new IntroButtonListener(this, 0));
        nextBtn.setOnClickListener(new IntroButtonListener(this, 1));
        skipBtn.setOnClickListener(new IntroButtonListener(this, 2));
    }
}
