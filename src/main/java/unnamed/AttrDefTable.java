/*
 * The NTFS $AttrDef contents the formatter writes: one 160-byte definition per attribute type
 * (UTF-16 name in 128 bytes, type, display rule, collation rule, flags, minimum and maximum size)
 * for the standard NTFS 3.1 types, ended by an all-zero entry: 2560 bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Builds the $AttrDef image once, at class load, into DATA: each row of the definitions table is
 * written into its own 160-byte slot, and every byte it does not set stays zero. With 15 rows the
 * entries fill 2400 bytes, leaving the last 160-byte slot all zero as the terminating entry.
 */
public final class AttrDefTable {
    public static final byte[] DATA = build();

    private AttrDefTable() {
    }

    private static byte[] build() {
        Object[][] defs = {
                {"$STANDARD_INFORMATION", 0x10, 0, 0x40, 0x30L, 0x48L},
                {"$ATTRIBUTE_LIST", 0x20, 0, 0x80, 0L, -1L},
                {"$FILE_NAME", 0x30, 1, 0x42, 0x44L, 0x242L},
                {"$OBJECT_ID", 0x40, 0, 0x40, 0L, 0x100L},
                {"$SECURITY_DESCRIPTOR", 0x50, 0, 0x80, 0L, -1L},
                {"$VOLUME_NAME", 0x60, 0, 0x40, 2L, 0x100L},
                {"$VOLUME_INFORMATION", 0x70, 0, 0x40, 0xCL, 0xCL},
                {"$DATA", 0x80, 0, 0, 0L, -1L},
                {"$INDEX_ROOT", 0x90, 0, 0x40, 0L, -1L},
                {"$INDEX_ALLOCATION", 0xA0, 0, 0x80, 0L, -1L},
                {"$BITMAP", 0xB0, 0, 0x80, 0L, -1L},
                {"$REPARSE_POINT", 0xC0, 0, 0x80, 0L, 0x4000L},
                {"$EA_INFORMATION", 0xD0, 0, 0x40, 8L, 8L},
                {"$EA", 0xE0, 0, 0, 0L, 0x10000L},
                {"$LOGGED_UTILITY_STREAM", 0x100, 0, 0x80, 0L, 0x10000L},
        };
        // 16 slots of 160 bytes: the 15 definitions plus the zero end entry; a 16th row would use
        // up the terminator, and a 17th would write past the array.
        byte[] out = new byte[2560];
        for (int i = 0; i < defs.length; i++) {
            int at = i * 160;
            // Names carry no length field; the longest, $LOGGED_UTILITY_STREAM, takes 44 of the
            // 128 bytes, and the zero bytes after it end the name.
            byte[] name = ((String) defs[i][0]).getBytes(StandardCharsets.UTF_16LE);
            System.arraycopy(name, 0, out, at, name.length);
            NtfsRecords.writeInt(out, at + 0x80, (Integer) defs[i][1]);
            // The display rule is 0 for every row; the row's third value is the collation rule at
            // 0x88 and its fourth the flags at 0x8C.
            NtfsRecords.writeInt(out, at + 0x84, 0);
            NtfsRecords.writeInt(out, at + 0x88, (Integer) defs[i][2]);
            NtfsRecords.writeInt(out, at + 0x8C, (Integer) defs[i][3]);
            // writeLong takes value, offset, array, unlike writeInt's array, offset, value.
            NtfsRecords.writeLong((Long) defs[i][4], at + 0x90, out);
            NtfsRecords.writeLong((Long) defs[i][5], at + 0x98, out);
        }
        return out;
    }
}
