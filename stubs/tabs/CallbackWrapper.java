// Stand-in for androidx.browser's custom-tabs callback holder: the callback that receives extras.
package tabs;

import android.os.Bundle;
import android.os.RemoteException;

public class CallbackWrapper {
    public Callback callback;

    public interface Callback {
        void sendExtras(Bundle extras) throws RemoteException;
    }
}
