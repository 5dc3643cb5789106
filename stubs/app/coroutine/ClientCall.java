// Stand-in for ktor's HttpClientCall: a call and its response.
package j9;

public class ClientCall {
    public Object response;
}
