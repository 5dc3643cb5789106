// Stand-in for Guava's ListenableFuture.
package futures;

public interface PendingResult {
}
