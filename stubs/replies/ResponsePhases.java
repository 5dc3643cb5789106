// Stand-in for ktor's HttpResponsePipeline phases.
package replies;

public final class ResponsePhases {
    public static final Object transform = "Transform";

    private ResponsePhases() {
    }
}
