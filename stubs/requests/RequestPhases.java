// Stand-in for ktor's HttpRequestPipeline phases.
package requests;

public final class RequestPhases {
    public static final Object render = "Render";

    private RequestPhases() {
    }
}
