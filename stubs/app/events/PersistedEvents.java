// Stand-in for the Facebook SDK's PersistedEvents: the app events saved to disk, per app and access token.
package app.events;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class PersistedEvents implements Serializable {
    public final HashMap<LibraryCallback, List<Object>> events = new HashMap<>();

    // Adds the events to those already kept under the key.
    public void put(LibraryCallback key, Object newEvents) {
        events.computeIfAbsent(key, k -> new ArrayList<>()).addAll((Collection<?>) newEvents);
    }
}
