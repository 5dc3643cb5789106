// Stand-in for ktor's HttpResponseContainer.
package replies;

public class ResponseContainer {
}
