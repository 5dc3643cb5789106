// Stand-in for the Facebook SDK's AppEventCollection: the events waiting to be sent, per app and access token.
package app.events;

import java.util.HashMap;
import java.util.Set;

public class AppEventCollection {
    public final HashMap<LibraryCallback, EventValue> events = new HashMap<>();

    public Set keySet() {
        return events.keySet();
    }

    public EventValue get(Object key) {
        return events.get(key);
    }
}
