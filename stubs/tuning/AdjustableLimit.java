// Stand-in for gRPC's AtomicBackoff: a named value that only grows, and the logger of its changes.
package tuning;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class AdjustableLimit {
    public static final Logger logger = Logger.getLogger(AdjustableLimit.class.getName());
    public final AtomicLong value = new AtomicLong();
    public String name;
}
