// Stand-in for Guava's FutureCallback: told of a future's value or failure.
package futures;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
