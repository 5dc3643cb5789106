/*
 * Tests the dictionary screen under Robolectric against a DictionaryServer that is started once
 * for the whole class. The server's base URL reaches the app through the "dictionary.base_url"
 * system property. Each test builds the activity and first waits until the start-up lookup shows
 * "word:hello". It then submits queries through the SearchView and uses waitFor to poll until the
 * reply, posted from a background thread to the main looper, has been applied. The second test
 * stops the shared server partway through and restarts it in a finally block, so the server is
 * running again when the test ends.
 */
package com.zalronix.forensicscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import dictionary.DictionaryServer;

@RunWith(RobolectricTestRunner.class)
public class ForensicDictionaryTest {

    private static DictionaryServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DictionaryServer(0);
        // Set in @BeforeClass so the property is in place before any test builds the activity.
        System.setProperty("dictionary.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping so the property does not stay set for other test classes in the
        // same JVM.
        System.clearProperty("dictionary.base_url");
        server.stop();
    }

    /** The lookup replies on a background thread and posts to the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all. It idles the main
        // looper after each sleep so that posted callbacks run. The final assert fails the test if
        // the condition never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(ForensicDictionary screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window, so a match anywhere in the layout counts.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void knownWordShowsItsPhoneticsMeaningsAndDefinitions() throws Exception {
        ForensicDictionary screen = Robolectric.buildActivity(ForensicDictionary.class).setup().get();
        TextView word = screen.findViewById(R.id.textView_word);
        // Waiting for the start-up "hello" result first keeps that reply from landing after, and
        // overwriting, the later query's result.
        waitFor(() -> word.getText().toString().equals("word:hello"));

        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("Blood", true);
        // The dialog is already showing right after submit, before any reply, and must be gone
        // once the new word appears.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> word.getText().toString().equals("word:blood"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(screen, "/blʌd/"));
        assertTrue(shows(screen, "Parts of Speech: noun"));
        assertTrue(shows(screen, "Definition: Family descent or relationship."));
        assertTrue(shows(screen, "Synonyms: lineage, ancestry"));
    }

    @Test
    public void unknownWordAndUnreachableServiceShowTheirMessages() throws Exception {
        ForensicDictionary screen = Robolectric.buildActivity(ForensicDictionary.class).setup().get();
        TextView word = screen.findViewById(R.id.textView_word);
        waitFor(() -> word.getText().toString().equals("word:hello"));
        SearchView search = screen.findViewById(R.id.search_view);

        search.setQuery("zzyzx", true);
        waitFor(() -> "No Data Found!!!".equals(ShadowToast.getTextOfLatestToast()));
        // A word with no entry leaves the previous result on screen.
        assertEquals("word:hello", word.getText().toString());

        // Stopping the shared server makes the next request fail. startServer in finally starts a
        // new server and sets the property again even if the wait fails.
        server.stop();
        try {
            search.setQuery("blood", true);
            waitFor(() -> "Request Failed!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            startServer();
        }
        assertEquals("word:hello", word.getText().toString());
    }
}
