// Stand-in for Guava's Preconditions.checkNotNull, as the library internals name it.
package app.checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
