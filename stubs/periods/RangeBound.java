// Stand-in for a library range bound: its value.
package periods;

public class RangeBound {
    public long value;
}
