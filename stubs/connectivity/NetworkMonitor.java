// Stand-in for gRPC-Android's AndroidChannel: the context and connectivity manager it watches the network with.
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkMonitor {
    public Context context;
    public ConnectivityManager connectivityManager;
}
