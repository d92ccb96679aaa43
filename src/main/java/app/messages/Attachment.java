/*
 * Implements protobuf-lite's dynamicMethod dispatch for an empty message. The runtime passes a
 * MethodToInvoke, AttachmentOpSwitchMap turns its ordinal into a case number, and each case
 * returns a new instance, a builder, the schema info, the shared default or the parser.
 */
package app.messages;

import com.google.protobuf.Parser;

/**
 * A protobuf-lite message without fields, carried in Record's attachment field.
 */
public final class Attachment extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Attachment DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;

    static {
        Attachment instance = new Attachment();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Attachment.class, instance);
    }

    public static Attachment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (AttachmentOpSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Attachment();
            case 2:
                return new com.google.protobuf.GeneratedMessageLite.Builder(DEFAULT_INSTANCE) {
                };
            case 3:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once into a local and checked
                // again under the class lock, so concurrent first calls publish a single parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Attachment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // With no fields nothing is required, so the message always reports itself
                // initialized, and the set call in case 7 stores nothing.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
