// Stand-in for the Facebook SDK's SessionEventsState: the events of one app waiting to be sent (getValue gives the
// ones to save).
package app.events;

import java.util.ArrayList;
import java.util.List;

public class EventValue {
    public final List<Object> events = new ArrayList<>();

    public Object getValue() {
        return new ArrayList<>(events);
    }
}
