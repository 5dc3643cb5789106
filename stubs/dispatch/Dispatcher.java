// Stand-in for kotlinx.coroutines' CoroutineDispatcher: runs blocks, and says whether a context needs a dispatch.
package dispatch;

import contexts.ContextElement;

public abstract class Dispatcher implements ContextElement {
    public abstract boolean isDispatchNeeded(Object context);

    public abstract void dispatch(Object context, Runnable block);
}
