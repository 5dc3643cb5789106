// Stand-in for kotlinx.serialization's JsonBuilder: the JSON settings that a configuration block sets.
package jsonconfig;

public class JsonSettingsBuilder {
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean encodeDefaults;
    public boolean coerceInputValues;
    public boolean explicitNulls = true;
    public boolean prettyPrint;
}
