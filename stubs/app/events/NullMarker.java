// Stand-in for a library enum constant (NULL) that R8 turned into a class: its name and ordinal.
package app.events;

public final class NullMarker {
    public final String name;
    public final int ordinal;
    public final int kind;

    public NullMarker(String name, int ordinal, int kind) {
        this.name = name;
        this.ordinal = ordinal;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
