// Stand-in for the Facebook SDK's getAutoLogAppEventsEnabled: app events are logged automatically, as by default.
package sdk;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    /**
     * Always true; the SDK reads user settings.
     */
    public static boolean isEnabled() {
        return true;
    }
}
