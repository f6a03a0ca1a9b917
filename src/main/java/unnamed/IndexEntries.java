/*
 * NTFS index pieces the formatter builds: $INDEX_ROOT values (root header from an IndexHeader,
 * node header, then the entries), $I30 entries (file reference + $FILE_NAME key) and view-index
 * entries ($SII/$SDH/$O/$Q: key then data), and the "INDX" signature of an index block.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class IndexEntries {
    public static final byte[] INDX_HEADER = "INDX".getBytes(StandardCharsets.US_ASCII);

    private IndexEntries() {
    }

    /**
     * An $INDEX_ROOT value: the 16-byte root header (indexed attribute type, collation rule, index
     * block size, clusters per block), the 16-byte node header (entries at 16, total and allocated
     * size, flag 1 when the index has blocks below the root), then entries as given (the caller
     * supplies the end entry).
     */
    public static byte[] indexRoot(IndexHeader header, boolean large, List entries) {
        int entriesLength = 0;
        for (Object entry : entries) {
            entriesLength += ((byte[]) entry).length;
        }
        byte[] out = new byte[32 + entriesLength];
        NtfsRecords.writeInt(out, 0, header.attributeType);
        NtfsRecords.writeInt(out, 4, header.collationRule);
        NtfsRecords.writeInt(out, 8, header.indexBlockSize);
        out[12] = (byte) header.clustersPerBlock;
        NtfsRecords.writeInt(out, 16, 16);
        NtfsRecords.writeInt(out, 20, 16 + entriesLength);
        NtfsRecords.writeInt(out, 24, 16 + entriesLength);
        out[28] = (byte) (large ? 1 : 0);
        int at = 32;
        for (Object entry : entries) {
            byte[] bytes = (byte[]) entry;
            System.arraycopy(bytes, 0, out, at, bytes.length);
            at += bytes.length;
        }
        return out;
    }

    /** A small (root-only) $INDEX_ROOT holding entries followed by the 16-byte last entry. */
    public static byte[] indexRootFor(IndexHeader header, List entries) {
        ArrayList all = new ArrayList(entries);
        byte[] end = new byte[16];
        NtfsRecords.writeShort(end, 8, 16);
        NtfsRecords.writeShort(end, 12, 2);
        all.add(end);
        return indexRoot(header, false, all);
    }

    /** A view-index entry: data offset and length, entry length, key length, flags 0, key, data. */
    public static byte[] keyValueEntry(byte[] key, byte[] value) {
        int dataOffset = 16 + key.length;
        int length = NtfsRecords.alignUp(dataOffset + value.length, 8);
        byte[] out = new byte[length];
        NtfsRecords.writeShort(out, 0, dataOffset);
        NtfsRecords.writeShort(out, 2, value.length);
        NtfsRecords.writeShort(out, 8, length);
        NtfsRecords.writeShort(out, 10, key.length);
        System.arraycopy(key, 0, out, 16, key.length);
        System.arraycopy(value, 0, out, dataOffset, value.length);
        return out;
    }

    /** A directory ($I30) entry: the file reference, entry length, key length, flags 0, $FILE_NAME key. */
    public static byte[] fileNameEntry(long fileReference, byte[] fileNameValue) {
        int length = NtfsRecords.alignUp(16 + fileNameValue.length, 8);
        byte[] out = new byte[length];
        NtfsRecords.writeLong(fileReference, 0, out);
        NtfsRecords.writeShort(out, 8, length);
        NtfsRecords.writeShort(out, 10, fileNameValue.length);
        System.arraycopy(fileNameValue, 0, out, 16, fileNameValue.length);
        return out;
    }
}
