// Stand-in for a library fling state that the library internals' onFling receives.
package gesture;

public class FlingState {
}
