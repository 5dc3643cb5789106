// Stand-in for gRPC's SynchronizationContext.ManagedRunnable: whether a scheduled run has started or been cancelled.
package calls;

public class ScheduledRun {
    public boolean cancelled;
    public boolean started;
}
