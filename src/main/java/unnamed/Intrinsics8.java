/*
 * Stores the low 32 bits of value little-endian at offset (ext block pointers).
 */
package unnamed;

public final class Intrinsics8 {
    private Intrinsics8() {
    }

    public static void setIntLE(long value, int offset, byte[] bytes) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }
}
