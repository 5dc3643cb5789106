// Stand-in for androidx DataStore's Preferences.Key: a preference's name.
package prefs;

public class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
