// Stand-in for the datatransport TransportBackendDiscovery service, whose manifest meta-data lists the backends.
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
