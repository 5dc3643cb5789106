/*
 * Builds Root messages field by field: each of the four setters calls copyOnWrite before handing
 * off to the matching static Root setter, so messages built earlier stay unchanged.
 */
package app.fields;

public final class RootBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Starts from Root's default instance, so fields that are never set keep their default values.
     */
    public RootBuilder() {
        super(Root.getDefaultInstance());
    }

    public final void setName(String value) {
        copyOnWrite();
        Root.setName((Root) instance, value);
    }

    public final void setSingleFieldMessage(SingleFieldMessage value) {
        copyOnWrite();
        Root.setSingleFieldMessage((Root) instance, value);
    }

    public final void setEntry(Entry value) {
        copyOnWrite();
        Root.setEntry((Root) instance, value);
    }

    public final void setItem(Item value) {
        copyOnWrite();
        Root.setItem((Root) instance, value);
    }

}
