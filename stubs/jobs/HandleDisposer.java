// Stand-in for a kotlinx.coroutines completion handler that disposes the handle it holds (an R8-merged lambda; the
// tag picks its role).
package jobs;

public class HandleDisposer {
    public final Object handle;
    public final int tag;

    public HandleDisposer(Object handle, int tag) {
        this.handle = handle;
        this.tag = tag;
    }
}
