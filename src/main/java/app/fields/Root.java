package app.fields;

/**
 * <pre>
 * Message with a name and three message fields
 * </pre>
 */
public final class Root extends com.google.protobuf.GeneratedMessageLite implements
        com.google.protobuf.MessageLiteOrBuilder {

    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.String name_ = "";
    public static final int SINGLE_FIELD_MESSAGE_FIELD_NUMBER = 2;
    private SingleFieldMessage singleFieldMessage_;
    public static final int ENTRY_FIELD_NUMBER = 3;
    private Entry entry_;
    public static final int ITEM_FIELD_NUMBER = 4;
    private Item item_;

    public static void setName(Root message, java.lang.String value) {
        value.getClass();
        message.name_ = value;
    }

    public static void setSingleFieldMessage(Root message, SingleFieldMessage value) {
        value.getClass();
        message.singleFieldMessage_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void setEntry(Root message, Entry value) {
        value.getClass();
        message.entry_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void setItem(Root message, Item value) {
        value.getClass();
        message.item_ = value;
        message.bitField0_ |= 0x00000004;
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new app.fields.Root();
            }
            case NEW_BUILDER: {
                return new RootBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "name_",
                        "singleFieldMessage_",
                        "entry_",
                        "item_",
                };
                java.lang.String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u1009\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (app.fields.Root.class) {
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


    private static final app.fields.Root DEFAULT_INSTANCE;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Root.class, DEFAULT_INSTANCE = new app.fields.Root());
    }

    public static app.fields.Root getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser PARSER;

}
