/*
 * Big-endian 32-bit fields (the jbd2 journal superblock) and the hex identity hash of an object
 * (Kotlin's Any.hexAddress in task descriptions).
 */
package unnamed;

public final class IntInt {
    private IntInt() {
    }

    public static long readUInt32BigEndian(int offset, byte[] bytes) {
        return ByteReader2.readUint32BE(offset, bytes);
    }

    public static void writeIntBigEndian(long value, int offset, byte[] bytes) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    public static String identityHashHex(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
