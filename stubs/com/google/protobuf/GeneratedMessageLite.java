// Stand-in for protobuf-javalite's GeneratedMessageLite: the base of generated messages, which answer the
// MethodToInvoke calls, and of their builders, which copy the shared default instance before their first change.
package com.google.protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements MessageLite {
    private static final Map<Class, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    protected final Builder createBuilder() {
        return (Builder) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    protected static Internal.ProtobufList emptyProtobufList() {
        // A new mutable list here; protobuf-javalite shares one immutable empty list.
        return new Internal.ProtobufArrayList();
    }

    // The message's field layout: its default instance, the field table and the field names it refers to.
    protected static Object newMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        // protobuf-javalite wraps these in a RawMessageInfo; here a plain array.
        return new Object[]{defaultInstance, info, objects};
    }

    protected static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public static class DefaultInstanceBasedParser implements Parser {
        private final GeneratedMessageLite defaultInstance;

        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public abstract static class Builder implements MessageLiteOrBuilder {
        private final GeneratedMessageLite defaultInstance;
        protected GeneratedMessageLite instance;

        protected Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = defaultInstance;
        }

        protected final void copyOnWrite() {
            if (instance == defaultInstance) {
                instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
            }
        }
    }
}
