// Stand-in for the Facebook SDK's CrashShieldHandler: an object whose code has thrown is marked as crashing, and its
// code is skipped from then on.
package crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        crashing.add(o);
        Log.w("CrashShield", "Disabled after a failure: " + o, t);
    }
}
