/*
 * Builds up a Record message field by field. The constructor seeds the builder with Record's
 * default instance. Each setter then writes its argument onto the builder's instance through the
 * matching static Record setter. The builder keeps no state of its own; everything lives in the
 * inherited instance field.
 */
package app.messages;

public final class PayloadBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public PayloadBuilder() {
        // Starting from the default instance means every field keeps Record's default until a
        // setter runs.
        super(Record.getDefaultInstance());
    }

    public final void setHeader(Settings settings) {
        // copyOnWrite() runs before every write, so the change lands on a mutable copy owned by
        // this builder. The shared default instance and any message already built from it are left
        // as they were.
        copyOnWrite();
        Record.setHeader((Record) this.instance, settings);
    }

    public final void setSealed(boolean sealed) {
        copyOnWrite();
        Record.setSealed((Record) this.instance, sealed);
    }

    public final void setRate(double rate) {
        copyOnWrite();
        Record.setRate((Record) this.instance, rate);
    }

    public final void setLevel(int level) {
        copyOnWrite();
        Record.setLevel((Record) this.instance, level);
    }

    public final void setAttachment(Attachment attachment) {
        copyOnWrite();
        Record.setAttachment((Record) this.instance, attachment);
    }

    public final void setCreatedAt(long createdAt) {
        copyOnWrite();
        Record.setCreatedAt((Record) this.instance, createdAt);
    }

    public final void setUpdatedAt(long updatedAt) {
        copyOnWrite();
        Record.setUpdatedAt((Record) this.instance, updatedAt);
    }

    public final void setName(String name) {
        copyOnWrite();
        Record.setName((Record) this.instance, name);
    }

    public final void setDirty(boolean dirty) {
        copyOnWrite();
        Record.setDirty((Record) this.instance, dirty);
    }

    public final void setPinned(boolean pinned) {
        copyOnWrite();
        Record.setPinned((Record) this.instance, pinned);
    }

    public final void setTitle(String title) {
        copyOnWrite();
        Record.setTitle((Record) this.instance, title);
    }

    public final void setOwner(String owner) {
        copyOnWrite();
        Record.setOwner((Record) this.instance, owner);
    }

    public final void setLabel(String label) {
        copyOnWrite();
        Record.setLabel((Record) this.instance, label);
    }

    public final void setExpiresAt(long expiresAt) {
        copyOnWrite();
        Record.setExpiresAt((Record) this.instance, expiresAt);
    }

    public final void setMuted(boolean muted) {
        copyOnWrite();
        // As in every setter here, this.instance is cast to Record because the inherited field has
        // the general message type.
        Record.setMuted((Record) this.instance, muted);
    }
}
