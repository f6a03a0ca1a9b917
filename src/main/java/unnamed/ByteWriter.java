/*
 * Static little-endian byte-array readers and writers for the APFS code (offset before array;
 * writers take value, offset, array, except writeShort which takes array, offset, value), the
 * big-endian 32-bit writer the HFS+ code uses, and the two HFS+ catalog encoders: a catalog key
 * (key length, parent ID, name) and a thread record (type, parent ID, name), both big-endian with
 * names as UTF-16 in canonical decomposition.
 */
package unnamed;

import java.text.Normalizer;

public final class ByteWriter {
    private ByteWriter() {
    }

    // ---- little-endian reads ----

    public static int readUShort(int offset, byte[] b) {
        return (b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8;
    }

    public static int readUnsignedShort(int offset, byte[] b) {
        return readUShort(offset, b);
    }

    public static int readInt(int offset, byte[] b) {
        return (b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8 | (b[offset + 2] & 0xff) << 16 | (b[offset + 3] & 0xff) << 24;
    }

    public static long readUnsignedInt(int offset, byte[] b) {
        return readInt(offset, b) & 0xffffffffL;
    }

    public static long readUInt(int offset, byte[] b) {
        return readUnsignedInt(offset, b);
    }

    public static long readUInt32(int offset, byte[] b) {
        return readUnsignedInt(offset, b);
    }

    public static long readUint32(int offset, byte[] b) {
        return readUnsignedInt(offset, b);
    }

    public static long readLong(int offset, byte[] b) {
        return readUnsignedInt(offset, b) | (long) readInt(offset + 4, b) << 32;
    }

    public static long readInt64(int offset, byte[] b) {
        return readLong(offset, b);
    }

    public static long readUint64(int offset, byte[] b) {
        return readLong(offset, b);
    }

    // ---- little-endian writes ----

    public static void writeShort(byte[] b, int offset, int value) {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >>> 8);
    }

    /** The low 32 bits of value. */
    public static void writeInt(long value, int offset, byte[] b) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (value >>> 8 * i);
        }
    }

    public static void writeInt(int value, int offset, byte[] b) {
        writeInt(value & 0xffffffffL, offset, b);
    }

    public static void writeUInt32(long value, int offset, byte[] b) {
        writeInt(value, offset, b);
    }

    public static void writeLong(long value, int offset, byte[] b) {
        for (int i = 0; i < 8; i++) {
            b[offset + i] = (byte) (value >>> 8 * i);
        }
    }

    public static void writeInt64(long value, int offset, byte[] b) {
        writeLong(value, offset, b);
    }

    public static void writeLongLE(long value, int offset, byte[] b) {
        writeLong(value, offset, b);
    }

    // ---- big-endian (HFS+) ----

    /** The low 32 bits of value, big-endian, as the HFS+ header and catalog fields store them. */
    public static void writeLongBigEndian(long value, int offset, byte[] b) {
        b[offset] = (byte) (value >>> 24);
        b[offset + 1] = (byte) (value >>> 16);
        b[offset + 2] = (byte) (value >>> 8);
        b[offset + 3] = (byte) value;
    }

    /** HFSUniStr255: a big-endian UTF-16 unit count and the units, name in canonical decomposition. */
    private static byte[] uniStr255(String name) {
        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
        if (decomposed.length() > 255) {
            throw new IllegalArgumentException("HFS+ name longer than 255 UTF-16 units: " + name);
        }
        byte[] out = new byte[2 + 2 * decomposed.length()];
        out[0] = (byte) (decomposed.length() >>> 8);
        out[1] = (byte) decomposed.length();
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            out[2 + 2 * i] = (byte) (c >>> 8);
            out[3 + 2 * i] = (byte) c;
        }
        return out;
    }

    /**
     * An HFS+ catalog key: key length (excluding itself) as a big-endian 16-bit value, the parent
     * ID as a big-endian 32-bit value at 2, then the name's unit count at 6 and its units from 8.
     */
    public static byte[] encodeTaggedString(long parentId, String name) {
        byte[] nodeName = uniStr255(name);
        byte[] key = new byte[6 + nodeName.length];
        int keyLength = key.length - 2;
        key[0] = (byte) (keyLength >>> 8);
        key[1] = (byte) keyLength;
        writeLongBigEndian(parentId, 2, key);
        System.arraycopy(nodeName, 0, key, 6, nodeName.length);
        return key;
    }

    /**
     * An HFS+ thread record: the record type (3 folder thread, 4 file thread) as a big-endian
     * 16-bit value, 2 reserved bytes, the parent ID at 4 and the name from 8.
     */
    public static byte[] encodeTaggedIntString(int recordType, long parentId, String name) {
        byte[] nodeName = uniStr255(name);
        byte[] record = new byte[8 + nodeName.length];
        record[0] = (byte) (recordType >>> 8);
        record[1] = (byte) recordType;
        writeLongBigEndian(parentId, 4, record);
        System.arraycopy(nodeName, 0, record, 8, nodeName.length);
        return record;
    }
}
