// Stand-in for Glide's GlideExecutor.DefaultThreadFactory: whether its threads may use the network, and what they do
// with an uncaught throwable.
package pool;

public class PoolThreadFactory {
    public boolean preventNetwork;
    public Object strategy;
}
