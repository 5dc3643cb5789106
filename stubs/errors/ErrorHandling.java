// Stand-in for kotlinx.coroutines' handleCoroutineException: reports an exception that nothing caught.
package errors;

public final class ErrorHandling {
    private ErrorHandling() {
    }

    /**
     * Ignores context; kotlinx.coroutines first tries its CoroutineExceptionHandler.
     */
    public static void handle(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
