// Stand-in for gRPC's LoadBalancer.SubchannelPicker: picks a subchannel for each call.
package app.rpc;

import app.pick.Request;

public abstract class SubchannelPicker {
    public abstract PickResult pick(Request args);
}
