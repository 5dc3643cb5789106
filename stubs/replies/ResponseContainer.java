// Stand-in for ktor's HttpResponseContainer.
package t9;

public class ResponseContainer {
}
