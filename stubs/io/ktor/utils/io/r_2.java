// Stand-in for R8's short name of a ktor byte channel.
package io.ktor.utils.io;

public class r_2 {
}
