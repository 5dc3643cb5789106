// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher: a dispatcher backed by an executor.
package dispatch;

public abstract class ExecutorDispatcher extends Dispatcher {
}
