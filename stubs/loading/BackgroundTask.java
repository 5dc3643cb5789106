// Stand-in for androidx Loader's AsyncTaskLoader.LoadTask: whether it was cancelled, the loader that owns it and its
// status.
package loading;

import java.util.concurrent.atomic.AtomicBoolean;

public class BackgroundTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Owner owner;
    public int status;

    public interface Owner {
        void dispatchOnCancelled(BackgroundTask task, Object data);

        void dispatchOnLoadComplete(BackgroundTask task, Object data);
    }
}
