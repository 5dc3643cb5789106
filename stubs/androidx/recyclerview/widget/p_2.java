// Stand-in for R8's short name of the HTTP/2 Settings of gRPC-OkHttp: the value of each setting (d), and which ones
// are set (c).
package androidx.recyclerview.widget;

public class p_2 {
    public final int[] d = new int[10];
    private int set;

    public void set(int id, int value) {
        set |= 1 << id;
        d[id] = value;
    }

    public boolean c(int id) {
        return (set & (1 << id)) != 0;
    }
}
