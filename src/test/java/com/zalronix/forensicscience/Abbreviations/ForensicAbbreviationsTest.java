/*
 * Drives the abbreviations screen and reads its RecyclerView, whose adapter mixes single-letter
 * section headers (bare TextViews) with entry rows holding several text fields. The tests cover
 * the 13-item full list, the letter strip that scrolls to a section, search narrowing the list to
 * header-plus-entry pairs, and a row's expand and collapse.
 */
package com.zalronix.forensicscience.Abbreviations;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ForensicAbbreviationsTest {

    /**
     * Idles the main looper first so pending layout has run; without a laid-out holder for the
     * position the lookup would return null.
     */
    private static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsSectionsAndLettersJumpToThem() {
        ForensicAbbreviations screen = Robolectric.buildActivity(ForensicAbbreviations.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 0 is a section header, a bare TextView, so its own text is read instead of a
        // child field.
        assertEquals("A", ((TextView) row(list, 0)).getText().toString());
        assertEquals("AFIS", text(row(list, 1), R.id.abbreviationText));

        LinearLayout letters = screen.findViewById(R.id.alphabetContainer);
        // There are six letter buttons; the fifth (index 4) scrolls so that position 9, the "P"
        // header, is the first visible item.
        assertEquals(6, letters.getChildCount());
        letters.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(9, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("P", ((TextView) row(list, 9)).getText().toString());
    }

    @Test
    public void searchMatchesEachFieldAndClearingShowsAll() {
        ForensicAbbreviations screen = Robolectric.buildActivity(ForensicAbbreviations.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SearchView search = screen.findViewById(R.id.searchView);
        // Each pair is a query and the abbreviation it should leave; "ALL" marks a query expected
        // to leave nothing. Mixed case such as "gsr" and "PATHOLOGY" still matching shows the
        // search ignores case.
        String[][] cases = {{"gsr", "GSR"}, {"post-mortem", "PMI"}, {"adhesive stubs", "ALL"}, {"the amount of alcohol", "BAC"}, {"PATHOLOGY", "PMI"}};
        for (String[] query : cases) {
            search.setQuery(query[0], false);
            if (query[1].equals("ALL")) {
                assertEquals(0, list.getAdapter().getItemCount());
                continue;
            }
            // One matching entry gives two items: its letter header, which is the abbreviation's
            // first letter, then the entry itself.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(query[1].substring(0, 1), ((TextView) row(list, 0)).getText().toString());
            assertEquals(query[1], text(row(list, 1), R.id.abbreviationText));
        }
        search.setQuery("dna", false);
        // "dna" matches two entries under different letters, so there are 4 items: D header,
        // entry, S header, entry.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("D", ((TextView) row(list, 0)).getText().toString());
        assertEquals("S", ((TextView) row(list, 2)).getText().toString());
        search.setQuery("", false);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void rowExpandsToItsDetailsAndCollapses() {
        ForensicAbbreviations screen = Robolectric.buildActivity(ForensicAbbreviations.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View afis = row(list, 1);
        TextView button = afis.findViewById(R.id.expandButton);
        assertEquals("Show More \u25bc", button.getText().toString());
        button.performClick();
        assertEquals(View.VISIBLE, afis.findViewById(R.id.expandableSection).getVisibility());
        assertEquals("Show Less \u25b2", button.getText().toString());
        // Related terms come out one bullet per line, and this entry, which has no certifying
        // bodies, shows "Not available".
        assertEquals("\u2022 Latent print\n\u2022 Ten-print card", text(afis, R.id.relatedTermsText));
        assertEquals("\u2022 India: Run by state fingerprint bureaus", text(afis, R.id.regionalVariationsText));
        assertEquals("Not available", text(afis, R.id.certifyingBodiesText));

        // Lets work posted by the first click finish before the second click collapses the row.
        ShadowLooper.idleMainLooper();
        button.performClick();
        assertEquals(View.GONE, afis.findViewById(R.id.expandableSection).getVisibility());
        assertEquals("Show More \u25bc", button.getText().toString());
    }
}
