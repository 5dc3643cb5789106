// Stand-in for a Guava helper group (toStringHelper for a class or an object, and getDone of a finished future), used
// by the library internals.
package common;

import app.strings.ToStringHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class GuavaHelpers {
    private GuavaHelpers() {
    }

    public static ToStringHelper toStringHelper(Class type) {
        return new ToStringHelper(type.getSimpleName());
    }

    public static ToStringHelper toStringHelper(Object self) {
        return toStringHelper(self.getClass());
    }

    // The value of a future that has already finished; a future that has not finished is an error.
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        // Guava reads uninterruptibly; here an interrupt becomes IllegalStateException.
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
