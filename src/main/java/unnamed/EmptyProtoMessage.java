package unnamed;

public final class EmptyProtoMessage extends MessageBase {
    private static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();

    public static EmptyProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        MessageBase.registerDefaultInstance(EmptyProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawSchemaInfo(DEFAULT_INSTANCE, "\u0004\0", null);
        }
        if (i2 == 3) {
            return new EmptyProtoMessage();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
