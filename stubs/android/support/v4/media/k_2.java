// Stand-in for R8's short name of MediaBrowserCompat's debug flag.
package android.support.v4.media;

public final class k_2 {
    public static boolean b;

    private k_2() {
    }
}
