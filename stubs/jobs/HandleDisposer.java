// Stand-in for a kotlinx.coroutines completion handler (an R8-merged lambda; the tag picks its role) that holds the
// handle it releases.
package f1;

public class LibraryCallback {
    public final Object handle;
    public final int tag;

    public LibraryCallback(Object handle, int tag) {
        this.handle = handle;
        this.tag = tag;
    }
}
