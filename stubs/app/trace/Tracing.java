// Stand-in for PerfMark, which records nothing unless it is enabled (it is not here).
package app.trace;

public final class Tracing {
    public static final Object impl = new Tracing();

    private Tracing() {
    }

    public static void startTask() {
    }
}
