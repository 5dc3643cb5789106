// Stand-in for kotlinx.coroutines' CompletedExceptionally: the final state of a job that failed.
package jobs;

public class CompletedExceptionally {
    public final boolean handled;
    public final Throwable cause;

    public CompletedExceptionally(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }
}
