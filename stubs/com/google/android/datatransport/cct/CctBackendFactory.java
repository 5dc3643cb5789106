// Stand-in for the datatransport CctBackendFactory: a transport backend that the backend registry instantiates by
// class name.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
