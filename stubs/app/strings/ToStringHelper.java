// Stand-in for Guava's MoreObjects.ToStringHelper: "Name{name=value, value}", built from a chain of holders.
package app.strings;

import android.support.v4.media.session.k_2;

public final class ToStringHelper {
    private final String className;
    private final k_2 head = new k_2(null);
    public Object tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    public ToStringHelper add(Object value, String name) {
        k_2 holder = new k_2(name);
        holder.c = value;
        ((k_2) tail).d = holder;
        tail = holder;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (k_2 holder = head.d; holder != null; holder = holder.d) {
            builder.append(separator);
            if (holder.b != null) {
                builder.append(holder.b).append('=');
            }
            builder.append(holder.c);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
