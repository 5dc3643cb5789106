// Stand-in for ktor's ByteChannel.
package io.ktor.utils.io;

public class ByteChannel {
}
