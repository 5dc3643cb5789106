// Stand-in for gRPC's Metadata: the headers of a call.
package app.rpc;

public class Metadata {
}
