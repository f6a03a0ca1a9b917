/*
 * Turns an NTFS file record into the node the browser shows: the Win32 (else POSIX, else DOS)
 * $FILE_NAME, the directory flag, the unnamed $DATA size, the $STANDARD_INFORMATION modification
 * time and hidden/system attributes.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reads the chosen file name, directory flag, size, modification time and hidden/system bits from
 * one record's attributes. Among all $FILE_NAME attributes the one with the lowest rank wins, and
 * ties keep the first seen. The size and times start from that name and are then overridden by the
 * first $DATA and $STANDARD_INFORMATION attributes when those are present.
 */
public final class NodeReader {
    /** 100 ns ticks between 1601-01-01 and 1970-01-01. */
    private static final long EPOCH_DIFFERENCE = 116444736000000000L;

    private NodeReader() {
    }

    public static NtfsNode readFileInfoFromRecord(NtfsFileRecord record) throws RecordFormatException {
        // Type 48 is $FILE_NAME. Each one must be resident, so a non-resident name goes to
        // requireResident instead of being parsed.
        ArrayList names = record.findAttributes("", 48);
        FileNameRecord best = null;
        for (Object o : names) {
            byte[] value = SettingsUiHelpers.requireResident((NtfsAttribute) o, "$FILE_NAME").data;
            FileNameRecord name = FsUtils.parseFileName(value, 0, value.length);
            if (best == null || rank(name.namespace) < rank(best.namespace)) {
                best = name;
            }
        }
        // A record without any $FILE_NAME cannot be shown, so it fails instead of producing a
        // nameless node.
        if (best == null) {
            throw new ReadFailureException("record " + record.recordNumber + " has no $FILE_NAME");
        }
        boolean directory = record.isDirectory();
        long size = best.realSize;
        if (!directory) {
            // Type 128 is $DATA. Only the first attribute is read (the break), whether its bytes
            // are resident or only allocated.
            for (Object o : record.findAttributes("", 128)) {
                if (o instanceof ResourceEntry) {
                    size = ((ResourceEntry) o).data.length;
                } else if (o instanceof AllocationAttr) {
                    size = ((AllocationAttr) o).dataSize;
                }
                break;
            }
        }
        long modifiedTicks = best.modified;
        int attributes = best.flags;
        // Type 16 is $STANDARD_INFORMATION. Its modification time at offset 8 and its attributes
        // at offset 32 replace the ones copied from the name.
        for (Object o : record.findAttributes("", 16)) {
            if (o instanceof ResourceEntry) {
                byte[] info = ((ResourceEntry) o).data;
                if (info.length >= 36) {
                    modifiedTicks = leLong(info, 8);
                    attributes = (int) leLong(info, 32);
                }
            }
            break;
        }
        // Ticks to Unix milliseconds: EPOCH_DIFFERENCE + 25,000 ticks gives 2 ms, because the
        // division truncates toward zero.
        long modifiedMillis = (modifiedTicks - EPOCH_DIFFERENCE) / 10000L;
        NtfsNodeId id = new NtfsNodeId(record.sequenceNumber, record.recordNumber);
        // Directories always report size 0. Attribute bit 2 means hidden and bit 4 means system.
        return new NtfsNode(id, best.name, directory, directory ? 0L : size, modifiedMillis,
                (attributes & 2) != 0, (attributes & 4) != 0);
    }

    /** Name preference: Win32 (1), Win32 and DOS (3), POSIX (0), DOS (2). */
    private static int rank(int namespace) {
        switch (namespace) {
            case 1:
                return 0;
            case 3:
                return 1;
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    private static long leLong(byte[] data, int offset) {
        long v = 0L;
        // Little-endian: the highest byte is shifted in first, so the bytes 01 00 00 00 00 00 00
        // 00 read as 1.
        for (int i = 7; i >= 0; i--) {
            v = (v << 8) | (data[offset + i] & 0xFFL);
        }
        return v;
    }
}
