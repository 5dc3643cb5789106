package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.o0_2;

import org.junit.Test;

import kotlin.Pair;

public class ActivityLambdasTest {

    private static o0_2 callback(boolean enabled) {
        o0_2 callback = new o0_2();
        callback.a = enabled;
        return callback;
    }

    @Test
    public void backGestureTakesTheLastEnabledCallbackAndEndsWithNone() {
        e0_2 dispatcher = new e0_2();
        o0_2 last = callback(true);
        dispatcher.b.add(callback(true));
        dispatcher.b.add(last);
        dispatcher.b.add(callback(false));

        new w_2(dispatcher, 0).invoke(new b_2());
        assertSame(last, dispatcher.c);
        new x_2(dispatcher, 1).invoke();
        assertNull(dispatcher.c);

        last.a = false;
        dispatcher.b.remove(0);
        new w_2(dispatcher, 0).invoke(new b_2());
        assertNull(dispatcher.c);
    }

    @Test
    public void formatsHeaderAndParameterPairs() {
        assertEquals("k: v\n", g0_2.x.invoke(new Pair<>("k", "v")));
        assertEquals("a=1", g0_2.B.invoke(new Pair<>("a", 1)));
        assertEquals("a", g0_2.B.invoke(new Pair<>("a", null)));
    }
}
