// Stand-in for kotlinx.coroutines' JobImpl: a job that a parent owns, which completes once with a final state.
package jobs;

import java.util.ArrayList;
import java.util.List;

public class JobImpl implements Job {
    public final Object parent;
    public final List<Object> handlers = new ArrayList<>();
    public Object state;

    public JobImpl(Object parent) {
        this.parent = parent;
    }

    @Override
    public synchronized Object invokeOnCompletion(Object handler) {
        handlers.add(handler);
        return handler;
    }

    // Only the first final state counts.
    public synchronized boolean makeCompleting(Object state) {
        if (this.state != null) {
            return false;
        }
        this.state = state;
        return true;
    }

    public boolean complete() {
        return makeCompleting(Boolean.TRUE);
    }
}
