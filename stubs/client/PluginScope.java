// Stand-in for ktor's HttpClient as a plugin sees it: its request and response pipelines, which keep the steps
// intercepted at each phase in order.
package client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginScope {
    public final Pipeline requestPipeline = new Pipeline();
    public final Pipeline responsePipeline = new Pipeline();

    public static final class Pipeline {
        public final Map<Object, List<Object>> steps = new LinkedHashMap<>();

        public void intercept(Object phase, Object block) {
            steps.computeIfAbsent(phase, p -> new ArrayList<>()).add(block);
        }
    }
}
