// Stand-in for a library helper that never returns: it throws for the object it is given.
package common;

public final class Helpers {
    private Helpers() {
    }

    public static void fail(Object o) {
        throw new IllegalStateException(String.valueOf(o));
    }
}
