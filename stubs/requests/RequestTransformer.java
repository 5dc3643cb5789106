// Stand-in for ktor's transformRequestBody hook: turns a request body into content, or null to leave it.
package requests;

public interface RequestTransformer {
    Object transform(RequestBuilder request, Object body);
}
