/*
 * Formats one byte as two lowercase hex digits (kinds 15 and 16: the dumps of MODE SENSE replies
 * in the USB block device's traces).
 */
package unnamed;

public final class ByteFormatLambda implements Transform {
    public final int kind;

    public ByteFormatLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return String.format("%02x", Integer.valueOf(((Number) value).intValue() & 0xff));
    }
}
