/*
 * Checks the history timeline screen. On start, a welcome AlertDialog appears and is dismissed
 * with its positive button. The detail card then stays hidden until a timeline entry is tapped.
 * Tapping the entry at adapter position 2 fills the card with its title, period and a key-points
 * list.
 */
package com.zalronix.forensicscience.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ForensicHistoryActivityTest {

    @Test
    public void welcomeDialogThenTappingAPeriodShowsItsDetails() {
        ForensicHistoryActivity screen = Robolectric.buildActivity(ForensicHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(welcome.isShowing());

        assertEquals(View.GONE, screen.findViewById(R.id.detailCard).getVisibility());
        RecyclerView timeline = screen.findViewById(R.id.timelineRecyclerView);
        // RecyclerView binds no view holders until it is measured and laid out. The 4000 by 600
        // layout gives enough room for position 2 to be bound, so findViewHolderForAdapterPosition
        // does not return null.
        timeline.measure(0, 0);
        timeline.layout(0, 0, 4000, 600);
        timeline.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.detailCard).getVisibility());
        assertEquals("Scientific Revolution", ((TextView) screen.findViewById(R.id.detailTitle)).getText().toString());
        assertEquals("1700 - 1800", ((TextView) screen.findViewById(R.id.detailPeriod)).getText().toString());
        LinearLayout points = screen.findViewById(R.id.keyPointsContainer);
        // The container's first child is the "Key Points" heading, and the points follow it.
        assertEquals("Key Points", ((TextView) points.getChildAt(0)).getText().toString());
        ArrayList<View> accuracy = new ArrayList<>();
        points.findViewsWithText(accuracy, "This is MOSTLY ACCURATE.", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match shows the accuracy note is added once and not repeated.
        assertEquals(1, accuracy.size());
    }
}
