/*
 * Tests the back-gesture lambdas and two pair formatters: a gesture must select the last enabled
 * callback, completion must clear that selection, and header and parameter pairs must render as
 * fixed text.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlin.Pair;

public class ActivityLambdasTest {

    private static BackCallback callback(boolean enabled) {
        BackCallback callback = new BackCallback();
        callback.isEnabled = enabled;
        return callback;
    }

    @Test
    public void backGestureTakesTheLastEnabledCallbackAndEndsWithNone() {
        BackDispatcher dispatcher = new BackDispatcher();
        BackCallback last = callback(true);
        dispatcher.callbacks.add(callback(true));
        dispatcher.callbacks.add(last);
        // Order is enabled, enabled (last), disabled, so the trailing disabled callback is skipped
        // and last is chosen.
        dispatcher.callbacks.add(callback(false));

        new BackGestureLambda(dispatcher, 0).invoke(new BackEventCompat());
        assertSame(last, dispatcher.inProgressCallback);
        new BackCompletionLambda(dispatcher, 1).invoke();
        assertNull(dispatcher.inProgressCallback);

        last.isEnabled = false;
        // Leaves only disabled callbacks, so the next gesture selects none.
        dispatcher.callbacks.remove(0);
        new BackGestureLambda(dispatcher, 0).invoke(new BackEventCompat());
        assertNull(dispatcher.inProgressCallback);
    }

    @Test
    public void formatsHeaderAndParameterPairs() {
        assertEquals("k: v\n", TaggedLambda.headerLine.invoke(new Pair<>("k", "v")));
        assertEquals("a=1", TaggedLambda.parameterText.invoke(new Pair<>("a", 1)));
        // A null value drops the "=" and prints the key alone.
        assertEquals("a", TaggedLambda.parameterText.invoke(new Pair<>("a", null)));
    }
}
