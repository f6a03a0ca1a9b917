/*
 * Little-endian stores into byte arrays under the name the FAT writer uses.
 */
package unnamed;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** Stores the low 16 bits of value at offset, low byte first. */
    public static void writeLeShort(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
    }

    /** Kotlin's copyInto$default for byte arrays (ArrayUtils' five-argument form). */
    public static byte[] copyInto(int destinationOffset, int startIndex, int endIndexOrMask, byte[] source, byte[] destination) {
        return ArrayUtils.copyInto(destinationOffset, startIndex, endIndexOrMask, source, destination);
    }
}
