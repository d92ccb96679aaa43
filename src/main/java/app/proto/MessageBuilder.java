package app.proto;

import app.messages.VersionedMessage;

/**
 * Builder of VersionedMessage. The kind names the message the builder is for; 12, VersionedMessage,
 * is the only kind the code creates.
 */
public final class MessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public MessageBuilder(int kind) {
        super(VersionedMessage.getDefaultInstance());
    }
}
