// Stand-in for WorkManager's ConstraintTracker: the state it tracks.
package trackers;

public class StateTracker {
    public Object state;
}
