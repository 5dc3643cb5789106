package app.fields;

/**
 * <pre>
 * Message with a name, a map of fields and a timestamp
 * </pre>
 */
public final class Struct extends com.google.protobuf.GeneratedMessageLite implements
        com.google.protobuf.MessageLiteOrBuilder {

    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.String name_ = "";
    public static final int FIELDS_FIELD_NUMBER = 2;
    private java.util.Map fields_ = new java.util.LinkedHashMap();
    public static final int VALUE_FIELD_NUMBER = 3;
    private com.google.protobuf.o2 value_;

    public static void setName(Struct message, java.lang.String value) {
        value.getClass();
        message.name_ = value;
    }

    public static java.util.Map getMutableFieldsMap(Struct message) {
        return message.fields_;
    }

    public static void setValue(Struct message, com.google.protobuf.o2 value) {
        value.getClass();
        message.value_ = value;
        message.bitField0_ |= 0x00000001;
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new app.fields.Struct();
            }
            case NEW_BUILDER: {
                return new StructBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "name_",
                        "fields_",
                        "value_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0001\u0000\u0000\u0001\u0208\u0002\u0032\u0003\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (app.fields.Struct.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final app.fields.Struct DEFAULT_INSTANCE;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Struct.class, DEFAULT_INSTANCE = new app.fields.Struct());
    }

    public static app.fields.Struct getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser PARSER;

}
