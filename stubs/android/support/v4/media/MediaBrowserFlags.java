// Stand-in for MediaBrowserCompat's debug flag.
package android.support.v4.media;

public final class MediaBrowserFlags {
    public static boolean DEBUG;

    private MediaBrowserFlags() {
    }
}
