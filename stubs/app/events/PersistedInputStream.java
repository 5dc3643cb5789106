// Stand-in for the Facebook SDK's AppEventDiskStore.MovedClassObjectInputStream: reads the saved events.
package app.events;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class PersistedInputStream extends ObjectInputStream {
    public PersistedInputStream(InputStream in) throws IOException {
        super(in);
    }
}
