// Stand-in for R8's short name of the Facebook SDK's AppEventCollection: the events waiting to be sent, per app and
// access token (e gives the keys, b the events of one key).
package androidx.work;

import app.events.EventValue;
import app.events.LibraryCallback;

import java.util.HashMap;
import java.util.Set;

public class g_2 {
    public final HashMap<LibraryCallback, EventValue> events = new HashMap<>();

    public Set e() {
        return events.keySet();
    }

    public EventValue b(Object key) {
        return events.get(key);
    }
}
