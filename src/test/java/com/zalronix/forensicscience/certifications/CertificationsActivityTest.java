/*
 * Tests the certifications list. The text search and the board spinner filter together, each board
 * shows its own entries with a single duration label, and Learn More opens a web page. A fresh
 * screen is built before each test, and list() lays the RecyclerView out again so holders exist
 * for the positions that are read.
 */
package com.zalronix.forensicscience.certifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CertificationsActivityTest {
    private CertificationsActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(CertificationsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list() {
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.certificationsRecyclerView);
        // Measuring and then laying out at 1080 by 8000 gives the list room to bind its rows.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    @Test
    public void titleSearchAndBoardFilterNarrowTheList() {
        // With no filter the full list has 26 entries.
        assertEquals(26, list().getAdapter().getItemCount());
        SearchView search = screen.findViewById(R.id.searchView);
        search.setQuery("examiner", false);
        // The search matches five titles.
        assertEquals(5, list().getAdapter().getItemCount());

        ((Spinner) screen.findViewById(R.id.boardSpinner)).setSelection(8);
        // The board choice narrows the search result further, so both filters apply at once.
        assertEquals(1, list().getAdapter().getItemCount());
        search.setQuery("", false);
        // Clearing the search keeps the board filter, which leaves that board's two entries.
        assertEquals(2, list().getAdapter().getItemCount());
    }

    private String duration(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.certificationDuration)).getText().toString();
    }

    @Test
    public void eachBoardListsItsOwnCertificationsWithOneDurationLabel() {
        Spinner boards = screen.findViewById(R.id.boardSpinner);
        boards.setSelection(13);
        assertEquals(1, list().getAdapter().getItemCount());
        boards.setSelection(3);
        RecyclerView list = list();
        assertEquals(2, list.getAdapter().getItemCount());
        // The "Duration: " prefix appears once, whether the stored value is a plain figure or
        // starts with a word.
        assertEquals("Duration: 12 months", duration(list, 0));
        assertEquals("Duration: Approximately 12 months", duration(list, 1));
    }

    @Test
    public void learnMoreOpensTheCertificationsLink() {
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.learnMoreButton).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        // The button sends a VIEW intent carrying the certification's web address.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.criminalistics.com/certification.html"), view.getData());
    }
}
