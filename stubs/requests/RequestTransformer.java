// Stand-in for ktor's transformRequestBody hook: turns a request body into content, or null to leave it.
package p9;

import s9.RequestBuilder;

public interface RequestTransformer {
    Object transform(RequestBuilder request, Object body);
}
