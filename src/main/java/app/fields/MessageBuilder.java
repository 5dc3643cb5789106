/*
 * Lets several message types with no fields share one builder class: the constructor turns a
 * number into that type's default instance and passes it to the protobuf lite builder as its
 * starting message.
 */
package app.fields;

/**
 * Builder shared between message types; the number picks the message it builds.
 */
public final class MessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {

    public MessageBuilder(int number) {
        super(defaultInstance(number));
    }

    private static com.google.protobuf.GeneratedMessageLite defaultInstance(int number) {
        switch (number) {
            case 10:
                return Field.getDefaultInstance();
            case 11:
                return Entry.getDefaultInstance();
            case 12:
                return Extra.getDefaultInstance();
            case 13:
                return FieldList.getDefaultInstance();
            case 14:
                return ExtensionMessage.getDefaultInstance();
        }
        // Numbers outside 10 to 14, such as 9, throw here.
        throw new IllegalArgumentException("No message for builder number " + number);
    }

}
