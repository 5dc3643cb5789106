/*
 * Tests the bns2023 chapter list. A chapter row expands into a container of heading and section
 * views, a section expands its content on click, and the search box filters chapters while keeping
 * open sections and line breaks. Rows are looked up again by adapter position after each action,
 * because clicks and queries rebind the views.
 */
package com.zalronix.forensicscience.bns2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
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
public class Bns2023Test {

    private static View row(RecyclerView chapters, int position) {
        // Queued rebinds are applied first. findViewHolderForAdapterPosition returns null for a
        // position with no bound holder, which would throw here.
        ShadowLooper.idleMainLooper();
        return chapters.findViewHolderForAdapterPosition(position).itemView;
    }

    private static LinearLayout sections(RecyclerView chapters, int position) {
        // sectionsLayout is the container under a chapter row that holds both its headings and its
        // sections.
        return row(chapters, position).findViewById(R.id.sectionsLayout);
    }

    @Test
    public void chapterExpandsToHeadingsAndSectionsAndSectionsToggle() {
        RecyclerView chapters = Robolectric.buildActivity(bns2023.class).setup().get().findViewById(R.id.recyclerView);
        assertEquals("Chapter 6: Of offences affecting the human body", ((TextView) row(chapters, 1).findViewById(R.id.chapterTitle)).getText().toString());
        row(chapters, 1).performClick();
        LinearLayout items = sections(chapters, 1);
        assertEquals(View.VISIBLE, items.getVisibility());
        // Child 0 is a heading and child 2 is a section, so headings and sections share one
        // container.
        assertEquals("Of offences affecting life", ((TextView) items.getChildAt(0).findViewById(R.id.headingText)).getText().toString());
        assertEquals("Section 101:", ((TextView) items.getChildAt(2).findViewById(R.id.sectionNumber)).getText().toString());

        View murder = items.getChildAt(2);
        TextView content = murder.findViewById(R.id.sectionContent);
        // Each click on a section row toggles its content between VISIBLE and GONE.
        murder.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        // The content keeps its newline between sentences.
        assertTrue(content.getText().toString().startsWith("Says when culpable homicide is murder.\nIt also"));
        murder.performClick();
        assertEquals(View.GONE, content.getVisibility());

        // A second click on the chapter row collapses it.
        row(chapters, 1).performClick();
        assertEquals(View.GONE, sections(chapters, 1).getVisibility());
    }

    @Test
    public void searchFiltersChaptersKeepsAnOpenSectionsLineBreaksAndOneChapterOpen() {
        bns2023 screen = Robolectric.buildActivity(bns2023.class).setup().get();
        RecyclerView chapters = screen.findViewById(R.id.recyclerView);
        SearchView search = screen.findViewById(R.id.searchView);
        row(chapters, 1).performClick();
        // A section is opened before searching, so the test can check that it stays open across
        // filtering.
        sections(chapters, 1).getChildAt(2).performClick();

        search.setQuery("murder", false);
        // Only one chapter matches, and it moves to position 0; its section is still open.
        assertEquals(1, chapters.getAdapter().getItemCount());
        TextView content = sections(chapters, 0).getChildAt(2).findViewById(R.id.sectionContent);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(content.getText().toString().contains("murder.\nIt also"));

        // The upper-case query still matches, so matching ignores case.
        search.setQuery("EXTORTION", false);
        assertEquals(1, chapters.getAdapter().getItemCount());
        assertEquals("Chapter 17: Of offences against property", ((TextView) row(chapters, 0).findViewById(R.id.chapterTitle)).getText().toString());
        search.setQuery("of", false);
        // Under a new query, the chapter at position 1 is shown collapsed.
        assertEquals(View.GONE, sections(chapters, 1).getVisibility());
        row(chapters, 0).performClick();
        search.setQuery("Of", false);
        // Opening the chapter at position 2 closes the one opened at 0, so only one chapter is
        // open at a time.
        row(chapters, 2).performClick();
        assertEquals(View.GONE, sections(chapters, 0).getVisibility());
        search.setQuery("", false);
        // An empty query brings back all three chapters.
        assertEquals(3, chapters.getAdapter().getItemCount());
    }
}
