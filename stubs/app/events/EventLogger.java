// Stand-in for the Facebook SDK's AppEventsLoggerImpl: app events go to the log.
package app.events;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Events only go to Logcat here, while the SDK queues them for sending.
 */
public class EventLogger {
    public final Context context;
    public final String name;

    public EventLogger(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public static void logEventInternal(EventLogger logger, String eventName, double valueToSum, Bundle parameters, boolean isImplicitlyLogged, Object sessionId) {
        Log.i("AppEvents", eventName + " " + valueToSum + " " + parameters + " session=" + sessionId);
    }

    public void logBundle(String eventName, Bundle parameters) {
        Log.i("AppEvents", eventName + " " + parameters);
    }
}
