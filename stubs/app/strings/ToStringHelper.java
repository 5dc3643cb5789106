// Stand-in for Guava's MoreObjects.ToStringHelper: "Name{name=value, value}", built from a chain of holders.
package app.strings;

public final class ToStringHelper {
    private final String className;
    private final ValueHolder head = new ValueHolder(null);
    public Object tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    public ToStringHelper add(Object value, String name) {
        ValueHolder holder = new ValueHolder(name);
        holder.value = value;
        ((ValueHolder) tail).next = holder;
        tail = holder;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator);
            if (holder.name != null) {
                builder.append(holder.name).append('=');
            }
            // Arrays print as type and hash here; Guava prints their contents.
            builder.append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
