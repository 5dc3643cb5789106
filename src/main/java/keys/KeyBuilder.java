package keys;

/**
 * Builds a key from a prefix and an index, e.g. "module_" and 0 give "module_0".
 */
public final class KeyBuilder {

    private KeyBuilder() {
    }

    /**
     * No separator is added and the sign is kept: ("k_", -1) gives "k_-1".
     */
    public static String build(String prefix, int index) {
        return prefix + index;
    }
}
