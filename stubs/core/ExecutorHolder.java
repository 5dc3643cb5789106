// Stand-in for a library executor holder.
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    private static final Executor executor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }

    public static Executor executor() {
        return executor;
    }
}
