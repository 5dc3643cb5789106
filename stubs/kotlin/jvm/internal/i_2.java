// Stand-in for R8's short name of a Guava helper group (toStringHelper for a class or an object, and getDone of a
// finished future), used by the library internals.
package kotlin.jvm.internal;

import app.strings.ToStringHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class i_2 {
    private i_2() {
    }

    public static ToStringHelper v(Class type) {
        return new ToStringHelper(type.getSimpleName());
    }

    public static ToStringHelper w(Object self) {
        return v(self.getClass());
    }

    // The value of a future that has already finished; a future that has not finished is an error.
    public static Object h(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
