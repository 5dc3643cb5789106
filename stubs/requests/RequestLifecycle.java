// Stand-in for ktor's HttpRequestLifecycle plugin logger.
package requests;

import java.util.logging.Logger;

public final class RequestLifecycle {
    public static final Object logger = Logger.getLogger("HttpRequestLifecycle");

    private RequestLifecycle() {
    }
}
