// Stand-in for a ktor response pipeline step (an R8-merged lambda).
package responses;

public class ResponseStep {
    public final Object plugin;

    public ResponseStep(Object plugin) {
        this.plugin = plugin;
    }
}
