package app.messages;

import com.google.protobuf.Parser;

/**
 * A protobuf-lite message built through PayloadBuilder; fields 1 to 15 in the builder's order.
 */
public final class Record extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Record DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private Settings header_;
    private boolean sealed_;
    private double rate_;
    private int level_;
    private Attachment attachment_;
    private long createdAt_;
    private long updatedAt_;
    private String name_ = "";
    private boolean dirty_;
    private boolean pinned_;
    private String title_ = "";
    private String owner_ = "";
    private String label_ = "";
    private long expiresAt_;
    private boolean muted_;

    static {
        Record instance = new Record();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Record.class, instance);
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setHeader(Record message, Settings value) {
        value.getClass();
        message.header_ = value;
    }

    static void setSealed(Record message, boolean value) {
        message.sealed_ = value;
    }

    static void setRate(Record message, double value) {
        message.rate_ = value;
    }

    static void setLevel(Record message, int value) {
        message.level_ = value;
    }

    static void setAttachment(Record message, Attachment value) {
        value.getClass();
        message.attachment_ = value;
    }

    static void setCreatedAt(Record message, long value) {
        message.createdAt_ = value;
    }

    static void setUpdatedAt(Record message, long value) {
        message.updatedAt_ = value;
    }

    static void setName(Record message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void setDirty(Record message, boolean value) {
        message.dirty_ = value;
    }

    static void setPinned(Record message, boolean value) {
        message.pinned_ = value;
    }

    static void setTitle(Record message, String value) {
        value.getClass();
        message.title_ = value;
    }

    static void setOwner(Record message, String value) {
        value.getClass();
        message.owner_ = value;
    }

    static void setLabel(Record message, String value) {
        value.getClass();
        message.label_ = value;
    }

    static void setExpiresAt(Record message, long value) {
        message.expiresAt_ = value;
    }

    static void setMuted(Record message, boolean value) {
        message.muted_ = value;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoOpSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Record();
            case 2:
                return new PayloadBuilder();
            case 3:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000f\0\0\u0001\u000f\u000f\0\0\0\u0001\t\u0002\u0007\u0003\0\u0004\u0004\u0005\t\u0006\u0002\u0007\u0002\b\u0208\t\u0007\n\u0007\u000b\u0208\f\u0208\r\u0208\u000e\u0002\u000f\u0007", new Object[]{"header_", "sealed_", "rate_", "level_", "attachment_", "createdAt_", "updatedAt_", "name_", "dirty_", "pinned_", "title_", "owner_", "label_", "expiresAt_", "muted_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Record.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
