/*
 * Little-endian fields in byte arrays (and big-endian reads when asked), as the on-disk
 * structures of NTFS and APFS store them.
 */
package unnamed;

public final class ByteFields {
    private ByteFields() {
    }

    /** An unsigned value of size bytes (1 to 8) at offset, little-endian unless bigEndian. */
    public static long readUnsigned(int offset, int size, boolean bigEndian, byte[] data) {
        long value = 0L;
        for (int i = 0; i < size; i++) {
            int shift = bigEndian ? (size - 1 - i) * 8 : i * 8;
            value |= ((long) data[offset + i] & 0xffL) << shift;
        }
        return value;
    }

    /** The low 16 bits of value at offset, little-endian. */
    public static void putUInt16(long value, int offset, byte[] data) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
    }

    /** The low 32 bits of value at offset, little-endian. */
    public static void putUInt32(long value, int offset, byte[] data) {
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >>> (i * 8));
        }
    }

    /** putUInt32 under the record encoder's name. */
    public static void writeUInt32(long value, int offset, byte[] data) {
        putUInt32(value, offset, data);
    }

    /** The low 16 bits of value at offset, little-endian. */
    public static void writeShort(byte[] data, int offset, int value) {
        putUInt16(value, offset, data);
    }
}
