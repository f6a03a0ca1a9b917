/*
 * The generated protobuf-lite message FieldWriter builds: optional index, offset, length and
 * label, each with its presence bit. The static setters and clearers are the ones FieldWriter
 * calls on its instance.
 */
package unnamed;

public final class FieldBuilder extends BuilderParent {
    private static final FieldBuilder DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 index, 2 offset, 4 length, 8 label.
     */
    private int bitField0_;
    private int index_;
    private int offset_;
    private long length_;
    private String label_ = "";

    static {
        // The default instance is built and registered once, when the class loads.
        FieldBuilder instance = new FieldBuilder();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(FieldBuilder.class, instance);
    }

    public static void setIndex(FieldBuilder message, int value) {
        message.bitField0_ |= 1;
        message.index_ = value;
    }

    public static void clearIndex(FieldBuilder message) {
        message.bitField0_ &= ~1;
        // Clearing drops the presence bit and sets the value back to 0.
        message.index_ = 0;
    }

    public static void setOffset(FieldBuilder message, int value) {
        message.bitField0_ |= 2;
        message.offset_ = value;
    }

    public static void setLength(FieldBuilder message, long value) {
        message.bitField0_ |= 4;
        message.length_ = value;
    }

    public static void setLabel(FieldBuilder message, String value) {
        // getClass throws on a null label before any field changes.
        value.getClass();
        message.bitField0_ |= 8;
        message.label_ = value;
    }

    public static void clearLabel(FieldBuilder message) {
        message.bitField0_ &= ~8;
        // The label goes back to the default instance's value, the empty string.
        message.label_ = DEFAULT_INSTANCE.label_;
    }

    @Override
    public void copyFrom(BuilderParent other) {
        FieldBuilder from = (FieldBuilder) other;
        // Copies the presence bits with the values, so a copy reports the same fields as set.
        this.bitField0_ = from.bitField0_;
        this.index_ = from.index_;
        this.offset_ = from.offset_;
        this.length_ = from.length_;
        this.label_ = from.label_;
    }

    @Override
    public final Object newMessage(int method) {
        switch (method) {
            case IS_INITIALIZED:
                // The message has no required fields, so it always reports itself initialized.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // The field names are listed in the order the fields are declared.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[] {"bitField0_", "index_", "offset_", "length_", "label_"});
            case NEW_MUTABLE_INSTANCE:
                return new FieldBuilder();
            case NEW_BUILDER:
                // New builders start from the shared default instance.
                return new FieldWriter(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
