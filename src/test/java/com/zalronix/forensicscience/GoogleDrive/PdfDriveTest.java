/*
 * Exercises the PdfDrive viewer by storing a DriveServer URL under "drive_download_url" in the
 * "Settings" preferences and launching the viewer with a Drive file id. The open helper makes
 * paused AsyncTasks run inline and idles the main looper, so the download and what follows it have
 * finished when the assertions run. The tests cover page-number entry, the path without the ad
 * flag, and the error path for an unknown id.
 */
package com.zalronix.forensicscience.GoogleDrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import drive.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class PdfDriveTest {

    /** Opens PdfDrive with the intent, downloading from the local Drive stand-in, and lets the download and ad settle. */
    public static PdfDrive open(Intent intent) throws IOException {
        // commit() writes synchronously, so the URL is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                .putString("drive_download_url", DriveServer.start()).commit();
        // Running AsyncTask work on the calling thread lets the download complete during setup()
        // instead of on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PdfDrive drive = Robolectric.buildActivity(PdfDrive.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return drive;
    }

    private static PdfDrive open(String driveFileId) throws IOException {
        return open(new Intent(RuntimeEnvironment.getApplication(), PdfDrive.class)
                .putExtra("DRIVE_FILE_ID", driveFileId).putExtra("BOOK_TITLE", "Book").putExtra("SHOW_AD", true));
    }

    @Test
    public void thePageBoxAcceptsOnlyPagesOfTheDocument() throws IOException {
        // The document served for this id has three pages, as the "/ 3" count in the next test
        // shows.
        PdfDrive drive = open("1UtQuGvo_oiZrhSXbzbsdonzdKtotDijw");
        EditText page = drive.findViewById(R.id.pageNumberInput);
        page.setText("3");
        page.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The box takes 1-based numbers while PDFView counts from 0, so an entry of "3" lands on
        // page index 2.
        assertEquals(2, ((PDFView) drive.findViewById(R.id.pdfView)).getCurrentPage());

        page.setText("4");
        page.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 4 lies outside 1..3, so it is rejected with a toast and the box text goes back to "3",
        // the page still shown.
        assertEquals("Please enter a valid page number (1-3)", ShadowToast.getTextOfLatestToast());
        assertEquals("3", page.getText().toString());
    }

    @Test
    public void withoutTheAdFlagTheDocumentIsShownAtOnce() throws IOException {
        PdfDrive drive = open(new Intent(RuntimeEnvironment.getApplication(), PdfDrive.class)
                .putExtra("DRIVE_FILE_ID", "1UtQuGvo_oiZrhSXbzbsdonzdKtotDijw").putExtra("SHOW_AD", false));
        // Without SHOW_AD (and without BOOK_TITLE), the page count is filled in immediately after
        // setup.
        assertEquals("/ 3", ((TextView) drive.findViewById(R.id.pageCountText)).getText().toString());
    }

    @Test
    public void anUnknownFileIdGivesTheErrorToastAndCloses() throws IOException {
        PdfDrive drive = open("no-such-file");
        assertEquals("Error: Could not load PDF", ShadowToast.getTextOfLatestToast());
        assertTrue(drive.isFinishing());
        // The page count stays empty because the document never loaded.
        assertEquals("", ((TextView) drive.findViewById(R.id.pageCountText)).getText().toString());
    }
}
