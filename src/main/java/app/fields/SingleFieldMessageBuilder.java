/*
 * Builds a SingleFieldMessage from its default instance, setting its one field through the
 * message's static setter.
 */
package app.fields;

/**
 * Builder for {@link SingleFieldMessage}.
 */
public final class SingleFieldMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {

    public SingleFieldMessageBuilder() {
        super(SingleFieldMessage.getDefaultInstance());
    }

    public final void setField(Field value) {
        // Gives the builder its own instance before the change.
        copyOnWrite();
        SingleFieldMessage.setField((SingleFieldMessage) instance, value);
    }

}
