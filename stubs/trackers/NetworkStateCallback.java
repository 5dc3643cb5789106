// Stand-in for gRPC-Android's default network callback.
package trackers;

import android.net.ConnectivityManager;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
