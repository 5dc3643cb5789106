// Stand-in for Guava's ToStringHelper value holder: a name, a value and the next holder.
package app.strings;

public final class ValueHolder {
    public final Object name;
    public Object value;
    public ValueHolder next;

    public ValueHolder(Object name) {
        this.name = name;
    }
}
