/*
 * Checksums for the ext4 and jbd2 code: CRC-32C (Castagnoli, reflected polynomial 0x82F63B78)
 * as the kernel's crc32c_le computes it, with no inversion before or after (callers seed with -1
 * and store the raw result), and the kernel's crc16 (reflected polynomial 0xA001) for old-style
 * group descriptor checksums. Range forms take (crc, offset, length, bytes); the forms with a
 * trailing mask sum the whole array.
 */
package unnamed;

public final class BitUtils {
    /** The CRC-32C lookup table, one entry per byte value. */
    public static final int[] CRC_TABLE = new int[256];
    public static final int[] table = CRC_TABLE;
    private static final int[] CRC16_TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            int d = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? c >>> 1 ^ 0x82F63B78 : c >>> 1;
                d = (d & 1) != 0 ? d >>> 1 ^ 0xA001 : d >>> 1;
            }
            CRC_TABLE[n] = c;
            CRC16_TABLE[n] = d;
        }
    }

    private BitUtils() {
    }

    // ---- CRC-32C over a range ----

    public static int crc32cUpdate(int crc, int offset, int length, byte[] bytes) {
        for (int i = offset; i < offset + length; i++) {
            crc = CRC_TABLE[(crc ^ bytes[i]) & 0xff] ^ crc >>> 8;
        }
        return crc;
    }

    public static int crc32(int crc, int offset, int length, byte[] bytes) {
        return crc32cUpdate(crc, offset, length, bytes);
    }

    public static int update(int crc, int offset, int length, byte[] bytes) {
        return crc32cUpdate(crc, offset, length, bytes);
    }

    public static int checksum(int crc, int offset, int length, byte[] bytes) {
        return crc32cUpdate(crc, offset, length, bytes);
    }

    public static int checksumRange(int crc, int offset, int length, byte[] bytes) {
        return crc32cUpdate(crc, offset, length, bytes);
    }

    public static int computeCrcRange(int crc, int offset, int length, byte[] bytes) {
        return crc32cUpdate(crc, offset, length, bytes);
    }

    // ---- CRC-32C over a whole array (the mask argument defaults offset and length) ----

    public static int crc32cOf(byte[] bytes, int crc, int mask) {
        return crc32cUpdate(crc, 0, bytes.length, bytes);
    }

    public static int crc32(byte[] bytes, int crc, int mask) {
        return crc32cOf(bytes, crc, mask);
    }

    public static int crc(byte[] bytes, int crc, int mask) {
        return crc32cOf(bytes, crc, mask);
    }

    public static int checksumBytes(byte[] bytes, int crc, int mask) {
        return crc32cOf(bytes, crc, mask);
    }

    public static int computeCrc(byte[] bytes, int crc, int mask) {
        return crc32cOf(bytes, crc, mask);
    }

    // ---- ext4 seeds ----

    public static byte[] toLittleEndian(int value) {
        return new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    /** The group number as the four little-endian bytes summed into a descriptor checksum. */
    public static byte[] crcSeedFor(int group) {
        return toLittleEndian(group);
    }

    /** The per-inode seed: the volume seed summed over the inode number, then the generation. */
    public static int inodeSeed(int volumeSeed, int generation, long inode) {
        int crc = crc32cOf(toLittleEndian((int) inode), volumeSeed, 12);
        return crc32cOf(toLittleEndian(generation), crc, 12);
    }

    public static int seedCrc(int volumeSeed, int generation, long inode) {
        return inodeSeed(volumeSeed, generation, inode);
    }

    // ---- crc16 ----

    public static int crc16Update(int crc, int offset, int length, byte[] bytes) {
        for (int i = offset; i < offset + length; i++) {
            crc = (crc >>> 8 ^ CRC16_TABLE[(crc ^ bytes[i]) & 0xff]) & 0xffff;
        }
        return crc;
    }
}
