/*
 * Holds one EventLogger built from the given context with a null second argument, beside a shared
 * static EventConfig.
 */
package app.events;

import android.content.Context;

import sdk.EventConfig;

public final class EventLoggerHolder {
    public static final EventConfig LOGGER_CONFIG = new EventConfig(14, 0);
    public final EventLogger logger;

    public EventLoggerHolder(Context context) {
        this.logger = new EventLogger(context, null);
    }
}
