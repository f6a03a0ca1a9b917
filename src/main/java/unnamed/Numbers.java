/*
 * Number helpers the layout and FAT directory callbacks use: Kotlin's roundToInt, and the fields
 * of a 32-byte FAT directory entry at an offset of a directory buffer (little-endian 16-bit
 * words, the 8.3 short name, the start cluster from its high and low words).
 */
package unnamed;

public final class Numbers {
    private Numbers() {
    }

    public static int roundToInt(float value) {
        return SizeModifiers.roundToInt(value);
    }

    /** The little-endian unsigned 16-bit word at offset. */
    public static int readUInt16(int offset, byte[] data) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    /**
     * The entry's start cluster: the high word at offset 20 (FAT32) above the low word at 26. An
     * entry with high word 0x0001 and low word 0x0002 starts at cluster 0x10002.
     */
    public static int readStartCluster(int offset, byte[] data) {
        return (readUInt16(offset + 20, data) << 16) | readUInt16(offset + 26, data);
    }

    /**
     * The entry's 8.3 name as "NAME.EXT": the 8 name bytes and 3 extension bytes with their space
     * padding removed, the dot only when there is an extension. A leading 0x05 stands for 0xE5
     * (a name starting with that byte). Bytes are read as code page 437's ASCII range.
     */
    public static String readShortName(int offset, byte[] data) {
        StringBuilder name = new StringBuilder(12);
        for (int i = 0; i < 8; i++) {
            int b = data[offset + i] & 0xFF;
            if (i == 0 && b == 0x05) {
                b = 0xE5;
            }
            name.append((char) b);
        }
        int end = name.length();
        while (end > 0 && name.charAt(end - 1) == ' ') {
            end--;
        }
        name.setLength(end);
        StringBuilder ext = new StringBuilder(3);
        for (int i = 8; i < 11; i++) {
            ext.append((char) (data[offset + i] & 0xFF));
        }
        int extEnd = ext.length();
        while (extEnd > 0 && ext.charAt(extEnd - 1) == ' ') {
            extEnd--;
        }
        ext.setLength(extEnd);
        if (ext.length() > 0) {
            name.append('.').append(ext);
        }
        return name.toString();
    }

    /** An APFS object-map key: the object id and the transaction id, 8 bytes each, little-endian. */
    public static byte[] packKey(long oid, long xid) {
        byte[] key = new byte[16];
        java.nio.ByteBuffer.wrap(key).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(0, oid).putLong(8, xid);
        return key;
    }

    /** CharUtils.checkRadix. */
    public static int checkRadix(int radix) {
        return CharUtils.checkRadix(radix);
    }
}
