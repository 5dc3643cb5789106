// Stand-in for kotlinx.coroutines' CancellableContinuation: resumes in place on a dispatcher.
package dispatch;

public interface CancellableTask {
    void resumeOn(Dispatcher dispatcher);
}
