// Stand-in for gRPC's LoadBalancer.PickSubchannelArgs: the call that a subchannel is picked for.
package app.pick;

public class Request {
}
