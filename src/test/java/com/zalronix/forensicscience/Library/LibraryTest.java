/*
 * Checks the library screen's filtering and navigation. A category button must narrow the list to
 * one category row, and a padded partial author query must find a single book. A child of the main
 * layout must open the reports screen. Tapping a book must start the PDF viewer with the file id
 * and title as extras. The last test then opens the viewer through PdfDriveTest.open with that
 * same intent and checks the title, page count and starting page it shows.
 */
package com.zalronix.forensicscience.Library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.GoogleDrive.PdfDrive;
import com.zalronix.forensicscience.GoogleDrive.PdfDriveTest;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.Reports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private static Library open() {
        Library library = Robolectric.buildActivity(Library.class).setup().get();
        ShadowLooper.idleMainLooper();
        return library;
    }

    /** The category rows, laid out. */
    private static RecyclerView categories(Library library) {
        // Idles before the lookup so the RecyclerView has bound and laid out its rows; callers
        // then read rows with getChildAt.
        ShadowLooper.idleMainLooper();
        return library.findViewById(R.id.categoriesRecyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryButtonShowsOnlyThatCategory() {
        Library library = open();
        ViewGroup buttons = library.findViewById(R.id.categoryButtonsLayout);
        // Finds the category button by its visible text, so renaming the category leaves all rows
        // in place and the count assertion fails.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals("Forensic DNA")) {
                buttons.getChildAt(i).performClick();
            }
        }
        RecyclerView rows = categories(library);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Forensic DNA", text(rows.getChildAt(0), R.id.categoryTitle));
    }

    @Test
    public void aSearchByAuthorFindsTheBookAndReportsOpensReports() {
        Library library = open();
        ((EditText) library.findViewById(R.id.searchBox)).setText("  Di Maio ");
        RecyclerView rows = categories(library);
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView books = rows.getChildAt(0).findViewById(R.id.booksRecyclerView);
        assertEquals(1, books.getAdapter().getItemCount());
        assertEquals("Textbook of Gunshot Wounds", text(books.getChildAt(0), R.id.bookTitle));

        ((ViewGroup) library.findViewById(R.id.mainLayout)).getChildAt(1).performClick();
        assertEquals(Reports.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedBookOpensPdfDriveWhichShowsItsPageCount() throws IOException {
        Library library = open();
        // The first book of the first category in the unfiltered list is the one expected to open.
        RecyclerView books = categories(library).getChildAt(0).findViewById(R.id.booksRecyclerView);
        books.getChildAt(0).performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        assertEquals("1E8RRspcYUmUjMrsPkgPPMV0DO8pxTLnb", intent.getStringExtra("DRIVE_FILE_ID"));
        assertEquals("Textbook of Forensic Science", intent.getStringExtra("BOOK_TITLE"));

        PdfDrive drive = PdfDriveTest.open(intent);
        assertEquals("Textbook of Forensic Science", drive.getSupportActionBar().getTitle().toString());
        // The viewer opened with this intent must show a total of three pages and start at page 1.
        assertEquals("/ 3", text(drive.findViewById(android.R.id.content), R.id.pageCountText));
        assertEquals("1", text(drive.findViewById(android.R.id.content), R.id.pageNumberInput));
    }
}
