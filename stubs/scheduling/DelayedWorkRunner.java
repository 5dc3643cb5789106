// Stand-in for WorkManager's DelayedWorkTracker: hands delayed work to its scheduler when it is due.
package scheduling;

import workmodel.WorkEntry;

public class DelayedWorkRunner {
    public static final String TAG = "DelayedWorkTracker";
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(WorkEntry work);
    }
}
