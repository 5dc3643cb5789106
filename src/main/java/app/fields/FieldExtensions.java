/*
 * Declares one shared constant that combines two f3_2 values with the default ExtensionMessage
 * instance.
 */
package app.fields;

import com.google.protobuf.f3_2;

public abstract class FieldExtensions {
    public static final com.google.protobuf.l1_2
            Fields = new com.google.protobuf.l1_2(
            f3_2.c,
            f3_2.MESSAGE,
            ExtensionMessage.getDefaultInstance());

}
