/*
 * Field decoders of the HFS+ reader: little-endian integers (the journal in host order, the
 * decmpfs header), HFSUniStr255 names (a big-endian length then that many UTF-16BE code units)
 * and HFS+ dates (seconds since 1904-01-01 UTC) as Unix milliseconds.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class HfsCodec {
    /** Seconds from 1904-01-01 to 1970-01-01. */
    private static final long MAC_EPOCH_OFFSET = 2082844800L;

    private HfsCodec() {
    }

    public static long readUint32LE(int offset, byte[] bytes) {
        return (bytes[offset] & 0xFFL) | (bytes[offset + 1] & 0xFFL) << 8 | (bytes[offset + 2] & 0xFFL) << 16
                | (bytes[offset + 3] & 0xFFL) << 24;
    }

    public static long readUint64LE(int offset, byte[] bytes) {
        return readUint32LE(offset, bytes) | readUint32LE(offset + 4, bytes) << 32;
    }

    /** The HFSUniStr255 at offset; a length past 255 or past the data is a format error of what. */
    public static String readName(byte[] bytes, int offset, String what) {
        if (offset < 0 || offset + 2 > bytes.length) {
            throw sneakyThrow(new HfsFormatException(what, "name outside the record"));
        }
        int length = ByteReader2.readUint16BE(offset, bytes);
        if (length > 255 || offset + 2 + length * 2 > bytes.length) {
            throw sneakyThrow(new HfsFormatException(what, "name length " + length));
        }
        return new String(bytes, offset + 2, length * 2, StandardCharsets.UTF_16BE);
    }

    /** An HFS+ date (seconds since 1904, unsigned 32 bits) as milliseconds since 1970. */
    public static long hfsTimeToMillis(long seconds) {
        return ((seconds & 0xFFFFFFFFL) - MAC_EPOCH_OFFSET) * 1000L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
