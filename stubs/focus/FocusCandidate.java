// Stand-in for Guava's AbstractFuture.Listener, as the library internals' atomic helper names it.
package focus;

public class FocusCandidate {
}
