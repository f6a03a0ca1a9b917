/*
 * The NTFS $UpCase table the formatter writes: 65536 little-endian UTF-16 units, each the upper
 * case of its index (the same folding the formatter's name ordering uses), built on first use;
 * and INFO, the $UpCase:$Info stream (its 32-byte length, then the table's CRC-64 (ECMA-182,
 * reflected, as XZ) and the OS version 6.2 that wrote it).
 */
package unnamed;

public final class UpcaseTable {
    public static final LazyValue LAZY_TABLE = new LazyValue(new ActionCallback() {
        @Override
        public Object invoke() {
            return build();
        }
    });

    public static final byte[] INFO = info();

    private UpcaseTable() {
    }

    /** name with every UTF-16 unit folded by this table (the same per-unit upper case). */
    public static String toUpper(String name) {
        char[] units = name.toCharArray();
        for (int i = 0; i < units.length; i++) {
            units[i] = Character.toUpperCase(units[i]);
        }
        return new String(units);
    }

    static byte[] build() {
        byte[] table = new byte[131072];
        for (int c = 0; c < 65536; c++) {
            int upper = Character.toUpperCase((char) c);
            table[c * 2] = (byte) upper;
            table[c * 2 + 1] = (byte) (upper >>> 8);
        }
        return table;
    }

    private static byte[] info() {
        byte[] info = new byte[32];
        NtfsRecords.writeInt(info, 0, 32);
        NtfsRecords.writeLong(crc64((byte[]) LAZY_TABLE.getValue()), 8, info);
        NtfsRecords.writeInt(info, 16, 6);
        NtfsRecords.writeInt(info, 20, 2);
        return info;
    }

    private static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1L) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }
}
