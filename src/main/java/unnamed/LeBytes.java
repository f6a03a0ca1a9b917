/*
 * Static little-endian field reader for the NTFS and FAT code: read(offset, size, signed, bytes)
 * assembles size bytes (1 to 8) from offset, low byte first, and sign-extends from the top byte
 * when signed is true; all the other read names are this one read.
 */
package unnamed;

public final class LeBytes {
    private LeBytes() {
    }

    public static long read(int offset, int size, boolean signed, byte[] bytes) {
        if (size < 1 || size > 8) {
            throw new IllegalArgumentException("field size " + size + " is not 1 to 8 bytes");
        }
        long value = 0L;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | (bytes[offset + i] & 0xffL);
        }
        if (signed && size < 8) {
            int shift = 64 - size * 8;
            value = value << shift >> shift;
        }
        return value;
    }

    public static long readLe(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }

    public static long readLE(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }

    public static long readLittleEndian(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }

    public static long readUnsigned(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }

    public static long readInt(int offset, int size, boolean signed, byte[] bytes) {
        return read(offset, size, signed, bytes);
    }
}
