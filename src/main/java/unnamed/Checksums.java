/*
 * The HFS+ journal checksum of a block list header or block: for each byte
 * sum = (sum << 8) ^ (sum + byte), then the complement, as an unsigned 32-bit value.
 */
package unnamed;

public final class Checksums {
    private Checksums() {
    }

    public static long checksum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum = (sum << 8) ^ (sum + (b & 0xFF));
        }
        return ~sum & 0xFFFFFFFFL;
    }
}
