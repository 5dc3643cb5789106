// Stand-in for Enum.name() as R8 outlined it.
package app.labels;

public final class EnumNames {
    private EnumNames() {
    }

    public static String nameOf(Object constant) {
        return ((Enum<?>) constant).name();
    }
}
