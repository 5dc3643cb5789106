// Stand-in for ktor's HttpClient as its plugins see it: an event monitor and the coroutine context.
package app.coroutine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Client {
    public final Monitor monitor = new Monitor();
    public final Map<Object, Object> coroutineContext = new HashMap<>();

    public static final class Monitor {
        public final List<Object> raised = new ArrayList<>();

        public void raise(Object event) {
            raised.add(event);
        }
    }
}
