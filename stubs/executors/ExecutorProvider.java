// Stand-in for the Facebook SDK's getCurrentSessionGuid: one session id for the running app.
package executors;

import java.util.UUID;

public final class ExecutorProvider {
    private static final UUID session = UUID.randomUUID();

    private ExecutorProvider() {
    }

    public static Object get() {
        return session;
    }
}
