// Stand-in for R8's short name of Guava's ToStringHelper value holder: a name, a value (c) and the next holder (d).
package android.support.v4.media.session;

public final class k_2 {
    public final Object b;
    public Object c;
    public k_2 d;

    public k_2(Object name) {
        this.b = name;
    }
}
