/*
 * Exercises the colleges screen: a popup menu from the sort button sets a state or programme
 * filter, a clear button undoes it, and rows expand one at a time. The helpers share the activity
 * and list set up before each test; shown idles the looper before counting, and expandedRows lays
 * out a very tall list so every position has a view holder, which clickRow relies on.
 */
package com.zalronix.forensicscience.CollegesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ForensicCollegesActivityTest {
    private ForensicCollegesActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(ForensicCollegesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        list = screen.findViewById(R.id.collegesRecyclerView);
    }

    private int shown() {
        // The looper runs so a pending filter update is applied before counting.
        ShadowLooper.idleMainLooper();
        return list.getAdapter().getItemCount();
    }

    private int filterFromMenu(int item) {
        screen.findViewById(R.id.sortByButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item goes straight to the popup's click listener, so no popup has to be drawn
        // or touched.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return shown();
    }

    private int expandedRows() {
        list.measure(0, 0);
        // A height of 100000 keeps every row inside the laid-out area, so no position yields a
        // null holder.
        list.layout(0, 0, 1080, 100000);
        int expanded = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.expandableContent).getVisibility() == View.VISIBLE) {
                expanded++;
            }
        }
        return expanded;
    }

    private void clickRow(int position) {
        // Called only for its layout; the count it returns is dropped.
        expandedRows();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void stateAndProgramFiltersNarrowTheListAndClearShowsAll() {
        assertEquals(34, shown());
        filterFromMenu(R.id.filter_state);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stateFilterCard).getVisibility());
        Spinner states = screen.findViewById(R.id.stateSpinner);
        // Index 7 of the state spinner is "Madhya Pradesh" with 6 colleges; index 10 leaves none.
        states.setSelection(7);
        assertEquals("Madhya Pradesh", states.getSelectedItem());
        assertEquals(6, shown());
        states.setSelection(10);
        assertEquals(0, shown());

        // A programme filter replaces the state one: after the state filter left 0, UG shows 29
        // and the state card hides; PG then shows 30 and diploma 5.
        assertEquals(29, filterFromMenu(R.id.filter_ug));
        assertEquals(View.GONE, screen.findViewById(R.id.stateFilterCard).getVisibility());
        assertEquals(30, filterFromMenu(R.id.filter_pg));
        assertEquals(5, filterFromMenu(R.id.filter_diploma));

        View clear = screen.findViewById(R.id.clearFilterButton);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals(34, shown());
        // Clearing restores all 34 and hides the clear button itself.
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void eachCollegeShowsItsOwnAddress() {
        expandedRows();
        Map<String, String> addresses = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            addresses.put(((TextView) row.findViewById(R.id.collegeName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.collegeLocation)).getText().toString());
        }
        // Names map to locations, so a row showing another college's address would fail these
        // checks.
        assertTrue(addresses.get("Rashtriya Raksha University, Gandhinagar").contains("Gandhinagar"));
        assertTrue(addresses.get("Manipal Academy of Higher Education, Manipal").contains("Manipal"));
    }

    @Test
    public void oneRowIsExpandedAtATimeAndAFilterChangeCollapsesIt() {
        clickRow(1);
        assertEquals(1, expandedRows());
        // Opening row 2 collapses row 1, a second click on row 2 closes it, and a filter change
        // closes an open row.
        clickRow(2);
        assertEquals(1, expandedRows());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.expandableContent).getVisibility());
        clickRow(2);
        assertEquals(0, expandedRows());

        clickRow(1);
        filterFromMenu(R.id.filter_pg);
        assertEquals(0, expandedRows());
    }
}
