/*
 * Fills in a Settings message field by field. The constructor seeds the builder with Settings'
 * default instance. Each setter makes sure that instance is the builder's own copy, then passes
 * the value to the static Settings setter for the same field.
 */
package app.messages;

public final class SettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public SettingsBuilder() {
        super(Settings.getDefaultInstance());
    }

    public final void setEnabled(boolean enabled) {
        // Calling copyOnWrite() before writing stops this setter from changing the shared default
        // instance or any message already built.
        copyOnWrite();
        Settings.setEnabled((Settings) this.instance, enabled);
    }

    public final void setStartTime(long startTime) {
        copyOnWrite();
        Settings.setStartTime((Settings) this.instance, startTime);
    }

    public final void setEndTime(long endTime) {
        copyOnWrite();
        Settings.setEndTime((Settings) this.instance, endTime);
    }

    public final void setRatio(double ratio) {
        copyOnWrite();
        Settings.setRatio((Settings) this.instance, ratio);
    }

    public final void setVisible(boolean visible) {
        copyOnWrite();
        Settings.setVisible((Settings) this.instance, visible);
    }

    public final void setActive(boolean active) {
        copyOnWrite();
        Settings.setActive((Settings) this.instance, active);
    }

    public final void setCount(int count) {
        copyOnWrite();
        Settings.setCount((Settings) this.instance, count);
    }

    public final void setLimit(int limit) {
        copyOnWrite();
        Settings.setLimit((Settings) this.instance, limit);
    }

    public final void setHidden(boolean hidden) {
        copyOnWrite();
        Settings.setHidden((Settings) this.instance, hidden);
    }

    public final void setWeight(double weight) {
        copyOnWrite();
        // The cast to Settings is needed because the inherited instance field has the general
        // message type.
        Settings.setWeight((Settings) this.instance, weight);
    }
}
