// Stand-in for gRPC's LoadBalancer.PickResult: the outcome of picking a subchannel.
package app.rpc;

public class PickResult {
}
