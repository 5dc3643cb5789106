// Stand-in for WorkManager's ConstraintTrackingWorker as R8 left it: its lock (b), whether its constraints are unmet
// (c) and its result future (d: h sets a result, j follows another future).
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public final Object b = new Object();
    public volatile boolean c;
    public final Future d = new Future();

    public static class Future {
        public Object result;

        public boolean h(Object value) {
            if (result != null) {
                return false;
            }
            result = value;
            return true;
        }

        public boolean j(Object future) {
            return h(future);
        }
    }
}
