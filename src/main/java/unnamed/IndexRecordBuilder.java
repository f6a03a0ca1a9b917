/*
 * Builds NTFS index byte structures: single entries with a 16-byte header, and whole index buffers
 * that have a 32-byte header followed by their entries. Every multi-byte field is written through
 * NtfsRecords at fixed offsets. buildIndexBufferWithHeader adds the 16-byte end entry and then
 * delegates to buildIndexBuffer.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class IndexRecordBuilder {
    public static final byte[] INDEX_SIGNATURE;

    static {
        byte[] bytes = "INDX".getBytes(Charsets.USASCII);
        bytes.getClass();
        INDEX_SIGNATURE = bytes;
    }

    public static byte[] buildIndexRecord(long fileReference, byte[] entryBytes) {
        entryBytes.getClass();
        // The 16-byte header comes before the key, and the total is rounded up to 8. For example,
        // a 10-byte key gives 26, which is rounded to 32 bytes. The file reference goes at offset
        // 0, the total length at 8, the key length at 10, and the key starts at 16.
        int length = entryBytes.length + 16;
        NtfsRecords records = NtfsRecords.INSTANCE;
        int alignUp = NtfsRecords.alignUp(length, 8);
        byte[] record = new byte[alignUp];
        NtfsRecords.writeLong(fileReference, 0, record);
        NtfsRecords.writeShort(record, 8, alignUp);
        NtfsRecords.writeShort(record, 10, entryBytes.length);
        ArrayUtils.copyInto(16, 0, 12, entryBytes, record);
        return record;
    }

    public static byte[] buildIndexBuffer(IndexHeader indexHeader, boolean hasSubnodes, List list) {
        Iterator entryIterator = list.iterator();
        int i = 0;
        while (entryIterator.hasNext()) {
            i += ((byte[]) entryIterator.next()).length;
        }
        // The buffer is exactly 32 header bytes plus the entries, with no padding. For example,
        // entries of 24 and 16 bytes give i = 40, a 72-byte buffer, and 56 written at offsets 20
        // and 24.
        byte[] buffer = new byte[i + 32];
        NtfsRecords records = NtfsRecords.INSTANCE;
        NtfsRecords.writeInt(buffer, 0, indexHeader.signature);
        NtfsRecords.writeInt(buffer, 4, indexHeader.updateSequenceOffset);
        NtfsRecords.writeInt(buffer, 8, indexHeader.updateSequenceCount);
        buffer[12] = (byte) indexHeader.nodeType;
        // 16 written at offset 16 places the entries at 32, which is where the copy loop starts.
        NtfsRecords.writeInt(buffer, 16, 16);
        NtfsRecords.writeInt(buffer, 20, i + 16);
        NtfsRecords.writeInt(buffer, 24, i + 16);
        buffer[28] = (byte) (hasSubnodes ? 1 : 0);
        Iterator copyIterator = list.iterator();
        int i2 = 32;
        while (copyIterator.hasNext()) {
            byte[] entry = (byte[]) copyIterator.next();
            ArrayUtils.copyInto(i2, 0, 12, entry, buffer);
            i2 += entry.length;
        }
        return buffer;
    }

    public static byte[] buildIndexBufferWithHeader(IndexHeader indexHeader, List list) {
        indexHeader.getClass();
        list.getClass();
        // The end entry is 16 bytes: length 16 at offset 8 and flag 2 at offset 12. It is appended
        // last and the buffer is marked as having no subnodes.
        byte[] endEntry = new byte[16];
        NtfsRecords records = NtfsRecords.INSTANCE;
        NtfsRecords.writeShort(endEntry, 8, 16);
        NtfsRecords.writeShort(endEntry, 12, 2);
        return buildIndexBuffer(indexHeader, false, ListUtils.withElement(list, endEntry));
    }

    public static byte[] concatRecords(byte[] key, byte[] data) {
        key.getClass();
        // The data follows the key directly. For example, a 12-byte key and 8 bytes of data give
        // dataOffset 28 and a length of 36, which is rounded up to 40. The data offset is stored
        // at 0, the data length at 2, the total length at 8 and the key length at 10.
        int dataOffset = key.length + 16;
        int i2 = data.length + dataOffset;
        NtfsRecords records = NtfsRecords.INSTANCE;
        int alignUp = NtfsRecords.alignUp(i2, 8);
        byte[] record = new byte[alignUp];
        NtfsRecords.writeShort(record, 0, dataOffset);
        NtfsRecords.writeShort(record, 2, data.length);
        NtfsRecords.writeShort(record, 8, alignUp);
        NtfsRecords.writeShort(record, 10, key.length);
        ArrayUtils.copyInto(16, 0, 12, key, record);
        ArrayUtils.copyInto(dataOffset, 0, 12, data, record);
        return record;
    }
}
