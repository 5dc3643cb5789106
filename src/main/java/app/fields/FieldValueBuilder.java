/*
 * Builds FieldValue messages from its default instance; each setter copies the working instance
 * first, then hands the write to FieldValue.
 */
package app.fields;

/**
 * Builder for {@link FieldValue}.
 */
    public final class FieldValueBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
            implements
            com.google.protobuf.MessageLiteOrBuilder {


        public FieldValueBuilder() {
            super(FieldValue.getDefaultInstance());
        }


        public final void setField(Field value) {
            // Keeps messages already returned by build() from seeing this write.
            copyOnWrite();
            FieldValue.setField((FieldValue) instance, value);
        }

        public final void setExtra(Extra value) {
            copyOnWrite();
            FieldValue.setExtra((FieldValue) instance, value);
        }

    }
