// Stand-in for an R8 enum switch map: the ordinal of an enum constant.
package app.enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Object constant) {
        return ((Enum<?>) constant).ordinal();
    }
}
