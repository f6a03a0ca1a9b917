/*
 * Little-endian 32-bit block pointers of ext indirect blocks.
 */
package unnamed;

public final class Pointers {
    private Pointers() {
    }

    public static long getUInt32LE(int offset, byte[] bytes) {
        return HfsCodec.readUint32LE(offset, bytes);
    }
}
