// Stand-in for gRPC's ChannelBuilderDefaultPortProvider: the port a channel uses when none is given.
package app.pick;

public interface CodedWriter {
    int defaultPort();
}
