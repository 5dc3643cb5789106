/*
 * Checks the journals list: the full count, the filter buttons, text search, and one row's expand,
 * website and share actions. list() idles the main looper before returning the RecyclerView, so
 * filtering and updates posted by the last action have been applied.
 */
package com.zalronix.forensicscience.Journals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ForensicJournalsTest {

    private static ForensicJournals open() {
        ForensicJournals journals = Robolectric.buildActivity(ForensicJournals.class).setup().get();
        ShadowLooper.idleMainLooper();
        return journals;
    }

    /** The shown list, laid out. */
    private static RecyclerView list(ForensicJournals journals) {
        ShadowLooper.idleMainLooper();
        return journals.findViewById(R.id.journalsRecyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void filterButtonsAndSearchNarrowTheList() {
        ForensicJournals journals = open();
        // 49 journals in all and 11 after the impact-factor filter. Open access then gives 18,
        // more than 11, so the second filter replaces the first instead of narrowing it.
        assertEquals(49, list(journals).getAdapter().getItemCount());
        journals.findViewById(R.id.btnImpactFactor).performClick();
        assertEquals(11, list(journals).getAdapter().getItemCount());
        journals.findViewById(R.id.btnOpenAccess).performClick();
        assertEquals(18, list(journals).getAdapter().getItemCount());

        ((SearchView) journals.findViewById(R.id.searchView)).setQuery("Springer", false);
        RecyclerView list = list(journals);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Forensic Science, Medicine and Pathology", text(list.getChildAt(0), R.id.journalTitle));
    }

    @Test
    public void aJournalExpandsAndItsButtonsOpenTheWebsiteAndShare() {
        ForensicJournals journals = open();
        // The row is fetched again by adapter position after idling, because expanding goes
        // through the adapter and rebinds the row.
        list(journals).getChildAt(0).findViewById(R.id.expandButton).performClick();
        View row = list(journals).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.expandableSection).getVisibility());
        assertEquals("Show Less \u25B2", text(row, R.id.expandButton));

        row.findViewById(R.id.websiteButton).performClick();
        Intent website = shadowOf(journals).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://onlinelibrary.wiley.com/journal/15564029", website.getDataString());

        row.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(journals).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text begins with the journal title on its own line.
        assertEquals("Journal of Forensic Sciences", share.getStringExtra(Intent.EXTRA_TEXT).split("\n")[0]);
    }
}
