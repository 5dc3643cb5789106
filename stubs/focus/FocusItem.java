// Stand-in for Guava's AbstractFuture.Waiter, as the library internals' atomic helper names it.
package focus;

public class FocusItem {
}
