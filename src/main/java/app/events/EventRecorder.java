/*
 * Wraps an EventLogger, built from a context with or without a name or passed in ready-made, and
 * forwards events to it only while FeatureFlags.isEnabled() returns true.
 */
package app.events;

import android.content.Context;
import android.os.Bundle;

import crashshield.CrashShield;
import executors.ExecutorProvider;
import sdk.EventConfig;
import sdk.FeatureFlags;
import sdk.Settings;

public final class EventRecorder {

    public static final EventConfig RECORDER_CONFIG = new EventConfig(16, 0);
    public final EventLogger logger;

    public EventRecorder(Context context) {
        this.logger = new EventLogger(context, null);
    }

    public EventRecorder(Context context, String name) {
        this.logger = new EventLogger(context, name);
    }

    public EventRecorder(EventLogger eventLogger) {
        this.logger = eventLogger;
    }

    /**
     * Runs logEventInternal with a false flag and the executor from ExecutorProvider, guarded by
     * CrashShield on the logger instance, so a logger already reported as crashing drops the
     * event.
     */
    public final void logEvent(String eventName, double valueToSum, Bundle bundle) {
        Settings settings = Settings.INSTANCE;
        if (FeatureFlags.isEnabled()) {
            EventLogger eventLogger = this.logger;
            // getClass() dereferences the logger, so a null logger throws NullPointerException
            // here, before the crash guard.
            eventLogger.getClass();
            if (CrashShield.isObjectCrashing(eventLogger)) {
                return;
            }
            try {
                EventLogger.logEventInternal(eventLogger, eventName, valueToSum, bundle, false, ExecutorProvider.get());
            } catch (Throwable throwable) {
                CrashShield.handleThrowable(eventLogger, throwable);
            }
        }
    }

    /**
     * Unlike logEvent, this path has no CrashShield guard, so failures in logBundle reach the
     * caller.
     */
    public final void logEventBundle(Bundle bundle, String eventName) {
        Settings settings = Settings.INSTANCE;
        if (FeatureFlags.isEnabled()) {
            this.logger.logBundle(eventName, bundle);
        }
    }
}
