// Stand-in for an R8-merged Callable (the tag picks its role): it opens the latch of the task that submitted it and
// gives that task's status.
package support;

import app.transport.TypedTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class TaskCallable implements Callable<Object> {
    public final int tag;
    public final Object task;
    public final Object status;

    public TaskCallable(int tag, Object task, Object status) {
        this.tag = tag;
        this.task = task;
        this.status = status;
    }

    @Override
    public Object call() {
        ((CountDownLatch) ((TypedTask) task).second).countDown();
        return status;
    }
}
