/*
 * Exercises the cases screen: the progress bar shows until a load that ends within one second of
 * virtual time, then category chips and the search box narrow an 8-case list, together as well as
 * alone, down to an empty-state message. Tapping a case starts a detail screen built from that
 * intent, whose share button starts a chooser wrapping a send intent.
 */
package com.zalronix.forensicscience.Cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ForensicCasesActivityTest {
    private ForensicCasesActivity screen;
    private RecyclerView list;

    @Before
    public void openAndLoad() {
        screen = Robolectric.buildActivity(ForensicCasesActivity.class).setup().get();
        list = screen.findViewById(R.id.cases_recycler_view);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_bar).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }

    private void chip(String tag) {
        // Chips are found by their tag, such as "TOXICOLOGY" or "ALL", within the chip group.
        screen.findViewById(R.id.category_chip_group).findViewWithTag(tag).performClick();
    }

    /**
     * Returns the count straight after setQuery with no looper idle, so filtering here takes
     * effect at once.
     */
    private int search(String query) {
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery(query, false);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void chipsAndSearchNarrowTheCasesAndNoMatchShowsTheEmptyState() {
        assertEquals(8, list.getAdapter().getItemCount());
        chip("TOXICOLOGY");
        assertEquals(1, list.getAdapter().getItemCount());
        chip("ALL");
        // "ENGLAND" here and "england" below both match, so case does not matter.
        assertEquals(2, search("ENGLAND"));
        assertEquals(1, search("metadata"));
        assertEquals(1, search("enderby"));
        // The search stays applied when the chip changes, so "england" plus PATHOLOGY leaves 1
        // case.
        search("england");
        chip("PATHOLOGY");
        assertEquals(1, list.getAdapter().getItemCount());

        assertEquals(0, search("no such case"));
        TextView empty = screen.findViewById(R.id.empty_state_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No cases found matching your criteria", empty.getText().toString());
    }

    @Test
    public void aCaseOpensItsDetailWhichSharesIt() {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // tall enough for position 3 to have one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), opened.getComponent().getClassName());

        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class, opened).setup().get();
        assertEquals("The St. Valentine's Day Massacre", detail.getSupportActionBar().getTitle().toString());
        assertEquals("UNSOLVED", ((TextView) detail.findViewById(R.id.status_chip)).getText().toString());
        assertEquals("Bullets, Cartridge cases, Submachine guns",
                ((TextView) detail.findViewById(R.id.evidence_text)).getText().toString());

        detail.findViewById(R.id.share_fab).performClick();
        // The share button starts a chooser; the send intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("The St. Valentine's Day Massacre"));
    }
}
