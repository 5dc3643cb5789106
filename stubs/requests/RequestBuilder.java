// Stand-in for ktor's HttpRequestBuilder: the job that the request runs in.
package s9;

public class RequestBuilder {
    public Object executionContext;
}
