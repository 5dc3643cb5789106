// Stand-in for kotlinx.coroutines' Job.Key: the key of a job in a coroutine context.
package jobs;

public final class JobKey {
    public static final Object key = "Job";

    private JobKey() {
    }
}
