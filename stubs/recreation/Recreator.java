// Stand-in for androidx's ActivityRecreator: the framework's performStopActivity methods (with and without a reason).
package recreation;

import android.app.ActivityThread;
import android.os.IBinder;

import java.lang.reflect.Method;

public final class Recreator {
    public static final Method stopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method stop = find(IBinder.class, boolean.class);

    private Recreator() {
    }

    private static Method find(Class<?>... parameters) {
        try {
            Method method = ActivityThread.class.getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
