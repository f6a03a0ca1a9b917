/*
 * Raw CRC-32C update (no final inversion, as Linux's crc32c and jbd2 use it) over length bytes
 * from offset, starting from crc.
 */
package unnamed;

public final class Crc32c {
    private Crc32c() {
    }

    public static int update(int crc, int offset, int length, byte[] bytes) {
        return BitUtils.crc32cUpdate(crc, offset, length, bytes);
    }
}
