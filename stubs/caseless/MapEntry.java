// Stand-in for ktor's map Entry: a key and a value.
package caseless;

import java.util.AbstractMap;

public final class MapEntry extends AbstractMap.SimpleEntry<Object, Object> {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}
