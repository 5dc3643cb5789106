// Stand-in for R8's short name of protobuf-javalite's CodedOutputStream logger holder.
package com.google.protobuf;

import java.util.logging.Logger;

public final class u_2 {
    public static final Logger i = Logger.getLogger(CodedOutputStream.class.getName());

    private u_2() {
    }
}
