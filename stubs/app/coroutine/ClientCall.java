// Stand-in for ktor's HttpClientCall: a call and its response.
package app.coroutine;

public class ClientCall {
    public Object response;
}
