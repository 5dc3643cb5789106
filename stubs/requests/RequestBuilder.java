// Stand-in for ktor's HttpRequestBuilder: the job that the request runs in.
package requests;

public class RequestBuilder {
    public Object executionContext;
}
