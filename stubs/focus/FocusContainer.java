// Stand-in for Guava's AbstractFuture, as the library internals' atomic helper names it.
package focus;

public class FocusContainer {
}
