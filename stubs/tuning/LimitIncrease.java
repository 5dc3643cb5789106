// Stand-in for gRPC's AtomicBackoff.State: the value of the limit when it was read.
package tuning;

public class LimitIncrease {
    public long current;
    public AdjustableLimit limit;
}
