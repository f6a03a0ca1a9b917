/*
 * Little-endian byte order writes into byte arrays (the NTFS record callbacks' name for it).
 */
package unnamed;

public final class LittleEndian {
    public static final LittleEndian INSTANCE = new LittleEndian();

    private LittleEndian() {
    }

    /** Writes value's 8 bytes at offset, lowest byte first. */
    public static void putLong(long value, int offset, byte[] array) {
        for (int index = 0; index < 8; index++) {
            array[offset + index] = (byte) (value >>> (index * 8));
        }
    }
}
