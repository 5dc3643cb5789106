/*
 * Supplies the shared behaviour of the internship screens. A subclass passes its layout, title,
 * scroll view id, dispatcher index and card id triples to the constructor; onCreate inflates the
 * layout, wires each triple as an expandable card and starts the ads SDK with an
 * InitCompleteDispatcher. The open card is tracked in lastExpandedContent and lastExpandedIcon, so
 * opening one card closes the other. The banner is built only in onMobileAdsInitialized, which
 * subclasses call from their onAdsInitialized.
 */
package com.zalronix.forensicscience.Internship;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The internship information screens that ForensicInternship opens, in the pattern of
 * ForensicInternshipCategories: expandable cards of which one is open at a time, and a banner
 * appended to linear_layout once InitCompleteDispatcher reports the ads SDK ready.
 */
public abstract class InternshipCardsActivity extends EasterEggBaseActivity {
    private static final String TAG = "InternshipCards";
    private final int layoutId;
    private final String title;
    private final int scrollViewId;
    private final int dispatcherIndex;
    /**
     * Card, content and expand-icon ids of each card, three per card.
     */
    private final int[] cardIds;
    private NestedScrollView scrollView;
    private AdView adView;
    private View lastExpandedContent = null;
    private ImageView lastExpandedIcon = null;

    /**
     * The length of cardIds must be a multiple of three; a leftover id would make onCreate's loop
     * read past the end of the array.
     */
    InternshipCardsActivity(int layoutId, String title, int scrollViewId, int dispatcherIndex, int... cardIds) {
        this.layoutId = layoutId;
        this.title = title;
        this.scrollViewId = scrollViewId;
        this.dispatcherIndex = dispatcherIndex;
        this.cardIds = cardIds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        scrollView = findViewById(scrollViewId);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        for (int i = 0; i < cardIds.length; i += 3) {
            setupExpandableCard(findViewById(cardIds[i]), findViewById(cardIds[i + 1]), findViewById(cardIds[i + 2]));
        }

        MobileAds.initialize(this, new InitCompleteDispatcher(this, dispatcherIndex));
    }

    private void setupExpandableCard(View card, View content, ImageView expandIcon) {
        card.setOnClickListener(v -> {
            boolean expand = content.getVisibility() != View.VISIBLE;
            // Trace with card A open: tapping B gives expand true, hides A and turns A's icon back
            // to 0, then shows B, turns its icon to 180 and records B; tapping B again gives
            // expand false, hides B and clears the record.
            if (expand && lastExpandedContent != null && lastExpandedContent != content) {
                lastExpandedContent.setVisibility(View.GONE);
                // lastExpandedIcon is set together with lastExpandedContent on every tap, so it is
                // non-null whenever that one is.
                lastExpandedIcon.animate().rotation(0).setDuration(200).start();
            }
            content.setVisibility(expand ? View.VISIBLE : View.GONE);
            expandIcon.animate().rotation(expand ? 180 : 0).setDuration(200).start();
            lastExpandedContent = expand ? content : null;
            lastExpandedIcon = expand ? expandIcon : null;
            if (expand) {
                // Posting defers the scroll until after the visibility change is laid out, so the
                // scroll range includes the content just shown.
                scrollView.post(() -> scrollView.smoothScrollTo(0, card.getTop()));
            }
        });
    }

    void onMobileAdsInitialized() {
        Log.d(TAG, "MobileAds initialized successfully");
        // The banner exists only after the SDK reports ready, so adView stays null until then.
        adView = new AdView(this);
        adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
        adView.setAdSize(AdSize.BANNER);
        LinearLayout mainLayout = findViewById(R.id.linear_layout);
        mainLayout.addView(adView);
        AdMobHelper.getInstance(this).loadBannerAd(adView);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onDestroy() {
        // Null when the screen closes before the ads SDK has reported ready.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
