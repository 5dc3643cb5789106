/*
 * Detail screen for one ForensicCase read from the launching Intent. The top card reuses the
 * list's CaseViewHolder, and the remaining text views get the case's long fields. The banner loads
 * only once the AdMob SDK reports initialization. The share and back-to-top buttons act on the
 * stored case and scroll view.
 */
package com.zalronix.forensicscience.Cases;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Shows every field of the case passed in the "case" extra, with a share button and a button back
 * to the top.
 */
public class CaseDetailActivity extends EasterEggBaseActivity {
    private static final String TAG = "CaseDetailActivity";
    private ForensicCase forensicCase;
    private NestedScrollView scrollView;
    private AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_detail);
        // The Intent must carry a ForensicCase under "case", because every line below dereferences
        // it, starting with the title.
        forensicCase = (ForensicCase) getIntent().getSerializableExtra("case");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(forensicCase.getTitle());

        scrollView = findViewById(R.id.scroll_view);
        // Looked up before initialization starts, so onAdInitialized finds the banner view set
        // whenever it runs.
        bannerAdView = findViewById(R.id.banner_ad_view);
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 0));

        // Works only because case_card_view contains the same child ids as item_forensic_case,
        // which the holder's constructor looks up.
        new CasesAdapter.CaseViewHolder(findViewById(R.id.case_card_view)).bind(forensicCase);
        setText(R.id.case_full_description, forensicCase.getFullDescription());
        setText(R.id.techniques_text, forensicCase.getFormattedTechniques());
        setText(R.id.evidence_text, forensicCase.getFormattedEvidenceTypes());
        setText(R.id.investigation_process, forensicCase.getInvestigationProcess());
        setText(R.id.solution_text, forensicCase.getSolution());
        setText(R.id.lessons_learned, forensicCase.getLessonsLearned());
        // Names are joined with ", ", so ["A", "B"] becomes "A, B".
        setText(R.id.personnel_text, TextUtils.join(", ", forensicCase.getKeyPersonnel()));
        setText(R.id.timeline_text, forensicCase.getTimeline());

        findViewById(R.id.share_fab).setOnClickListener(new CaseDetailClickListener(this, 0));
        findViewById(R.id.backToTopFab).setOnClickListener(new CaseDetailClickListener(this, 1));
    }

    /**
     * Each id must belong to a TextView in activity_case_detail, or the cast fails.
     */
    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public static void onAdInitialized(CaseDetailActivity activity, InitializationStatus status) {
        Log.d(TAG, "AdMob SDK initialized in CaseDetailActivity");
        AdMobHelper.getInstance(activity).loadBannerAd(activity.bannerAdView);
    }

    /**
     * Shares plain text, with the title as subject and a body of title, a blank line and the short
     * description. createChooser always shows the app picker titled "Share case".
     */
    public static void onShareClick(CaseDetailActivity activity, View view) {
        ForensicCase forensicCase = activity.forensicCase;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, forensicCase.getTitle());
        share.putExtra(Intent.EXTRA_TEXT, forensicCase.getTitle() + "\n\n" + forensicCase.getShortDescription());
        activity.startActivity(Intent.createChooser(share, "Share case"));
    }

    public static void scrollToTop(CaseDetailActivity activity, View view) {
        activity.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks home as handled after finishing, so the superclass never sees it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
