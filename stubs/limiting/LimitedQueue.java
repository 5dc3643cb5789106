// Stand-in for kotlinx.coroutines' LimitedDispatcher: the queue of tasks run on another dispatcher.
package limiting;

import dispatch.Dispatcher;

import java.util.ArrayDeque;

public class LimitedQueue {
    public Dispatcher dispatcher;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public synchronized Runnable nextTask() {
        return tasks.poll();
    }
}
