/*
 * Builds Item messages; setField first makes sure the builder owns a mutable copy, then lets
 * Item.setField store the value.
 */
package app.fields;

/**
 * Builder for {@link Item}.
 */
public final class ItemBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {

        public  ItemBuilder() {
            super(Item.getDefaultInstance());
        }

        public final void setField(Field field) {
            this.copyOnWrite();
            Item.setField((Item)this.instance, field);
        }

}
