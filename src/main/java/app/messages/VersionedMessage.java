package app.messages;

import app.proto.MessageBuilder;
import com.google.protobuf.Parser;

public final class VersionedMessage extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final VersionedMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;

    static {
        VersionedMessage versionedMessage = new VersionedMessage();
        DEFAULT_INSTANCE = versionedMessage;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedMessage.class, versionedMessage);
    }

    public static VersionedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedMessage();
            case NEW_BUILDER:
                return new MessageBuilder(12);
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0004\u0002\n", new Object[]{"version_", "content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
