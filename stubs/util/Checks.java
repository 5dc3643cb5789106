// Stand-in for Kotlin's Intrinsics.checkNotNull(Object, String).
package util;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // Kotlin uses the message unchanged.
            throw new NullPointerException(name + " must not be null");
        }
    }
}
