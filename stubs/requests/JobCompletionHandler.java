// Stand-in for ktor's request-lifecycle completion handler (an R8-merged lambda; the tag picks its role) that holds the
// job it ends.
package requests;

public class JobCompletionHandler {
    public final Object job;
    public final int tag;

    public JobCompletionHandler(Object job, int tag) {
        this.job = job;
        this.tag = tag;
    }
}
