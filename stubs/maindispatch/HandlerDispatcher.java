// Stand-in for kotlinx.coroutines' HandlerContext: a dispatcher that runs blocks on a handler's thread.
package maindispatch;

import dispatch.Dispatcher;

public abstract class HandlerDispatcher extends Dispatcher {
}
