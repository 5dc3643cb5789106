/*
 * Builds Struct messages: name and value go through static Struct setters, while fields entries
 * are copied into Struct's mutable map; each method calls copyOnWrite first.
 */
package app.fields;

import java.util.Map;

/**
 * Builder for {@link Struct}.
 */
    public final class StructBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
            implements com.google.protobuf.MessageLiteOrBuilder {


        public StructBuilder() {
            super(Struct.getDefaultInstance());
        }


        public final void setName(
                java.lang.String value) {
            copyOnWrite();
            Struct.setName((Struct) instance, value);
        }



        public final void putAllFields(
                Map values) {
            // putAll overwrites entries whose keys already exist, and an empty map adds nothing.
            copyOnWrite();
            Struct.getMutableFieldsMap((Struct) instance).putAll(values);
        }

        public final void setValue(com.google.protobuf.o2 value) {
            copyOnWrite();
            Struct.setValue((Struct) instance, value);
        }

    }
