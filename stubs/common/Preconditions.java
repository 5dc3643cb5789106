// Stand-in for androidx's Preconditions.checkNotNull.
package common;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object value, String message) {
        return app.checks.Preconditions.checkNotNull(value, message);
    }
}
