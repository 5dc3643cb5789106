// Stand-in for the HTTP/2 Settings of gRPC-OkHttp: the value of each setting (d), and which ones
// are set (c).
package frames;

public class FrameSettings {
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
