/*
 * Covers the article screens: each of four PDF lists is filtered by its search box down to one
 * title, which is tapped, and the started PDFOpener is built from that intent, with success read
 * from the PDFView log line naming the asset and its page count. The articles hub is checked for
 * its navigation buttons, a not-yet-available toast and copying the contact address.
 */
package com.zalronix.forensicscience;

import static com.zalronix.forensicscience.AppStartupTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** Searches the list for the query, taps the one title left and opens its asset in the PDFOpener it starts. */
    private static void searchAndOpen(Class<? extends Activity> screen, String query, String title, String asset) {
        Activity list = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        ((SearchView) list.findViewById(R.id.searchView)).setQuery(query, false);
        // The looper runs so the filtered list is published before its count is read.
        ShadowLooper.idleMainLooper();
        ListView titles = list.findViewById(R.id.myPDFList);
        assertEquals(1, titles.getCount());
        assertEquals(title, titles.getItemAtPosition(0));
        // The click goes through the shadow, so the list's item-click listener runs without a real
        // touch.
        shadowOf(titles).performItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PDFOpener.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(PDFOpener.class, open).setup();
        // The asset name can differ from the shown title, as the curly quotes in the first call
        // show.
        assertTrue(logged("PDFView", asset + ": 1 pages"));
    }

    @Test
    public void eachListFiltersBySearchAndOpensTheTappedTitleInPdfOpener() {
        searchAndOpen(ResearchPapers.class, "Déjà", "The Psychology of Déjà Vu And Jamais Vu", "The Psychology of “Déjà Vu And Jamais Vu”.pdf");
        // A dialog is showing after a PDF is opened from each of the first three lists; the
        // Reports call does not check this.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        searchAndOpen(GuestArticles.class, "geo", "A Brief Insight Into Geo-Forensics", "A Brief Insight Into Geo-Forensics.pdf");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        searchAndOpen(CurrentIssue.class, "drone", "Drone Forensics", "Drone Forensics.pdf");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        searchAndOpen(Reports.class, "performa", "Case Forwarding Performa for Forensic Examination", "Case Forwarding Performa for Forensic Examination.pdf");
    }

    @Test
    public void articlesButtonsOpenTheirScreensAndTheCopyIconCopiesTheAddress() {
        Activity articles = Robolectric.buildActivity(activity_articles.class).setup().get();
        int[] buttons = {R.id.btnResearchPapers, R.id.btnGuestArticles, R.id.btnPreviousIssue};
        Class<?>[] screens = {ResearchPapers.class, GuestArticles.class, CurrentIssue.class};
        for (int i = 0; i < buttons.length; i++) {
            // The parallel arrays pair the previous-issue button with CurrentIssue.
            articles.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(articles).getNextStartedActivity().getComponent().getClassName());
        }
        // The 2025 button only shows a toast.
        articles.findViewById(R.id.btnCurrentIssue2025).performClick();
        assertEquals("Research papers for 2025 will be uploaded soon!", ShadowToast.getTextOfLatestToast());

        // Copying puts the address in the first clip item and confirms it with a toast.
        articles.findViewById(R.id.copyIcon).performClick();
        ClipboardManager clipboard = articles.getSystemService(ClipboardManager.class);
        assertEquals("editor@journal.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Email copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
