// Stand-in for ktor's HttpPlainText plugin logger.
package plaintext;

import java.util.logging.Logger;

public final class PlainTextDefaults {
    public static final Object logger = Logger.getLogger("HttpPlainText");

    private PlainTextDefaults() {
    }
}
