/*
 * String template helpers: concat(value, prefix, suffix) is prefix + value + suffix.
 */
package unnamed;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Adds a length-delimited protobuf field's size to total: the length's varint, the payload
     * bytes and the tag bytes (protobuf's computeBytesSize).
     */
    public static int addDelimitedSize(int length, int payloadBytes, int tagBytes, int total) {
        return OutputEncoder.varintSize(length & 0xFFFFFFFFL) + payloadBytes + tagBytes + total;
    }
}
