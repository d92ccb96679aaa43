package app.messages;

import com.google.protobuf.Parser;

/**
 * A protobuf-lite message built through SettingsBuilder; fields 1 to 10 in the builder's order.
 */
public final class Settings extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Settings DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private boolean enabled_;
    private long startTime_;
    private long endTime_;
    private double ratio_;
    private boolean visible_;
    private boolean active_;
    private int count_;
    private int limit_;
    private boolean hidden_;
    private double weight_;

    static {
        Settings instance = new Settings();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Settings.class, instance);
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setEnabled(Settings message, boolean value) {
        message.enabled_ = value;
    }

    static void setStartTime(Settings message, long value) {
        message.startTime_ = value;
    }

    static void setEndTime(Settings message, long value) {
        message.endTime_ = value;
    }

    static void setRatio(Settings message, double value) {
        message.ratio_ = value;
    }

    static void setVisible(Settings message, boolean value) {
        message.visible_ = value;
    }

    static void setActive(Settings message, boolean value) {
        message.active_ = value;
    }

    static void setCount(Settings message, int value) {
        message.count_ = value;
    }

    static void setLimit(Settings message, int value) {
        message.limit_ = value;
    }

    static void setHidden(Settings message, boolean value) {
        message.hidden_ = value;
    }

    static void setWeight(Settings message, double value) {
        message.weight_ = value;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (SettingsOpSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Settings();
            case 2:
                return new SettingsBuilder();
            case 3:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0007\u0002\u0002\u0003\u0002\u0004\0\u0005\u0007\u0006\u0007\u0007\u0004\b\u0004\t\u0007\n\0", new Object[]{"enabled_", "startTime_", "endTime_", "ratio_", "visible_", "active_", "count_", "limit_", "hidden_", "weight_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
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
