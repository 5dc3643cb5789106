// Stand-in for the Facebook SDK object (FacebookSdk.INSTANCE).
package sdk;

public final class Settings {
    public static final Settings INSTANCE = new Settings();

    private Settings() {
    }
}
