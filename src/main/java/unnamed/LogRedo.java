/*
 * Replays NTFS log operations onto in-memory copies of volume bytes so later reads see what the
 * log would leave on disk. redo sorts each LogOperation by opcode. Bit-run edits and direct writes
 * are stored byte by byte in clusterBytes, and record and index page edits go through applyToPage.
 * applyToPage reads each page once, keeps it in pageMap as a RecordChainValidator, and passes its
 * bytes to the static replayOperation. State builds up across calls, and each replayed page is
 * stamped with the record's LSN so that an older or repeated record is skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LogRedo {
    public final NtfsSecureFile context;
    /**
     * WriteRange entries; a record older than a range's startLsn never touches a cluster inside
     * that range.
     */
    public final ArrayList ranges;
    /**
     * Absolute volume byte offset to replayed byte value. Bit runs read it before the store, so
     * successive bit edits on one byte build on each other.
     */
    public final HashMap clusterBytes;
    /**
     * Keyed by the byte offset of a page's first extent, so every operation on that page edits the
     * same cached copy.
     */
    public final HashMap pageMap;
    /**
     * 4096-aligned volume offset to raw bytes, read only when clusterBytes has no entry for a
     * byte.
     */
    public final HashMap sectorCache;

    public LogRedo(NtfsSecureFile context, ArrayList ranges) {
        this.context = context;
        this.ranges = ranges;
        this.clusterBytes = new HashMap();
        this.pageMap = new HashMap();
        this.sectorCache = new HashMap();
    }

    /**
     * Opcodes redo ignores, except opcode 0 when it is replayed as undo of a page opcode.
     */
    public static final Set pageFreeOps = qf.b1(new Integer[]{0, 27, 28, 29, 30, 31, 32});
    /**
     * The one opcode allowed to name no cluster without k91.r being called.
     */
    public static final Set clusterOps = StorageUtilsKt.singletonSet(10);
    /**
     * Record-page opcodes: applyToPage sizes these with recordBytes and expects a page starting
     * "FILE".
     */
    public static final Set pageOps = qf.b1(new Integer[]{2, 3, 5, 6, 7, 9, 11, 12, 13, 17, 19, 37});
    /**
     * Index-block opcodes, sized with indexBlockBytes and expected to carry "INDX".
     */
    public static final Set indexOps = qf.b1(new Integer[]{14, 15, 16, 18, 20});

    public final void redo(LogOperation op, boolean undo) throws ReadFailureException {
        NtfsBootSector geometry = (NtfsBootSector) context.bootSector;
        int sector = op.sector;
        byte[] data = op.data;
        long recordLsn = op.record.lsn;
        long[] clusters = op.clusters;
        int opcode = op.opcode;
        // Opcode 0 whose undo opcode edits a record reaches applyToPage in undo mode, where it is
        // only checked against the page's LSN.
        if (opcode == 0 && undo && pageOps.contains(Integer.valueOf(op.undoOpcode))
                && clusters.length != 0) {
            applyToPage(op, true);
        } else if (!pageFreeOps.contains(Integer.valueOf(opcode))) {
            // With no cluster nothing is written; only clusterOps opcodes pass silently.
            if (clusters.length == 0) {
                if (!clusterOps.contains(Integer.valueOf(opcode))) {
                    k91.r(describeOperation(op).concat(" names no cluster"));
                }
            } else {
                // A cluster that a later write already covers keeps its newer contents.
                Iterator it = ranges.iterator();
                while (it.hasNext()) {
                    WriteRange range = (WriteRange) it.next();
                    // Only ranges that start after this record count. For example, a range with
                    // base 100 and size 8 covers cluster 105 (offset 5), so the record is dropped.
                    if (recordLsn < range.startLsn) {
                        Number first = clusters.length == 0 ? null : (Number) clusters[0];
                        if (first != null) {
                            long cluster = first.longValue();
                            long size = range.size;
                            long offset = cluster - range.base;
                            if (0 <= offset && offset < size) {
                                return;
                            }
                        }
                    }
                }
                // Opcodes 21 and 22 carry two 4-byte little-endian values, first bit and bit
                // count; undo reads them from alternateData.
                if (opcode == 21 || opcode == 22) {
                    if (undo) {
                        data = op.alternateData;
                    }
                    if (data.length != 8) {
                        throw new ReadFailureException(describeOperation(op) + " of "
                                + data.length + " bytes at LSN " + recordLsn);
                    }
                    long firstBit = LeBytes.readLe(0, 4, false, data);
                    long bitCount = LeBytes.readLe(4, 4, false, data);
                    // Byte offset of the bitmap page. For cluster 10, 4096-byte clusters and
                    // sector 2, it is 40960 + 1024 = 41984.
                    long base = clusters[0] * geometry.clusterBytes + sector * 512;
                    long last = firstBit + bitCount;
                    // Drops runs whose last byte lies past the named clusters. With firstBit 100
                    // and count 20, bytes up to (120+7)/8 = 15 are needed; one 4096-byte cluster
                    // from sector 2 leaves 3072.
                    if ((last + 7) / 8
                            > geometry.clusterBytes * clusters.length - sector * 512) {
                        k91.h(describeOperation(op), " at LSN ", recordLsn,
                                " leaves its page");
                        return;
                    }
                    // Sets the run of bits, or clears it when replaying the inverse.
                    boolean set = (opcode == 21) != undo;
                    // Opcode 21 sets on redo and clears on undo; opcode 22 does the reverse.
                    for (long bit = firstBit; bit < last; bit++) {
                        // Bit 13 gives byte base+1 and mask 1<<5 = 0x20.
                        long pos = base + bit / 8;
                        int mask = (int) (1L << (int) (bit % 8));
                        Byte known = (Byte) clusterBytes.get(pos);
                        byte value;
                        if (known != null) {
                            value = known.byteValue();
                        } else {
                            // The containing 4096-byte page is read once and cached; pos 41985
                            // gives pageStart 40960 and index 1025.
                            Long pageStart = pos - pos % 4096L;
                            byte[] sector2 = (byte[]) sectorCache.get(pageStart);
                            if (sector2 == null) {
                                sector2 = assemblePageBytes(bt.e0(
                                        new NtfsPlacement(4096, pageStart)));
                                sectorCache.put(pageStart, sector2);
                            }
                            value = sector2[(int) (pos - pageStart)];
                        }
                        clusterBytes.put(pos, (byte) (set ? value | mask : value & ~mask));
                    }
                } else if (!(opcode == 8
                        && (data.length < 4 || !new String(data, 0, 4, nr.e).equals("INDX")))) {
                    // Opcode 8 reaches here only when its data starts with "INDX". Any other
                    // opcode outside the page and index sets fails.
                    if (pageOps.contains(Integer.valueOf(opcode))
                            || indexOps.contains(Integer.valueOf(opcode))
                            || opcode == 8) {
                        applyToPage(op, undo);
                    } else {
                        throw new ReadFailureException(describeOperation(op) + " at LSN "
                                + recordLsn + " is not an operation we replay");
                    }
                } else if (!undo) {
                    // Only redo writes directly, at the sector's byte offset plus the record and
                    // attribute offsets; undo does nothing here.
                    long start = clusters[0] * geometry.clusterBytes + sector * 512
                            + op.recordOffset + op.attrOffset;
                    // Needs exactly one cluster and start % clusterBytes + data.length within
                    // clusterBytes; anything else is reported and no byte is stored.
                    if (clusters.length != 1
                            || start % geometry.clusterBytes + data.length > geometry.clusterBytes) {
                        k91.h(describeOperation(op), " at LSN ", recordLsn,
                                " runs past its cluster");
                    } else {
                        for (int i = 0; i < data.length; i++) {
                            clusterBytes.put(start + i, Byte.valueOf(data[i]));
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets or builds the page copy, then replays op only on redo when the page's stored LSN is
     * older than the record. Undo just reports a page that already reached the record's LSN.
     */
    public final void applyToPage(LogOperation op, boolean undo) throws ReadFailureException {
        NtfsBootSector geometry = (NtfsBootSector) context.bootSector;
        int opcode = op.opcode;
        long recordLsn = op.record.lsn;
        int sector = op.sector;
        // The page is record-sized when either opcode edits records, otherwise index-block-sized.
        boolean isRecord = pageOps.contains(Integer.valueOf(opcode))
                || pageOps.contains(Integer.valueOf(op.undoOpcode));
        int length = isRecord ? geometry.recordBytes : geometry.indexBlockBytes;
        long cluster = geometry.clusterBytes;
        int start = sector * 512;
        ArrayList extents = new ArrayList();
        int offset = start;
        // Splits the page over the named clusters: the first extent starts at sector*512 and later
        // ones at 0. With 1024 bytes, 4096-byte clusters and sector 7, this gives 512 bytes in
        // each of two clusters.
        for (long c : op.clusters) {
            int want = (int) Math.min(length, cluster - offset);
            if (want > 0) {
                extents.add(new NtfsPlacement(want, c * cluster + offset));
            }
            length -= want;
            offset = 0;
        }
        // Any bytes left over mean the clusters don't cover the whole page.
        if (length != 0) {
            throw new ReadFailureException(describeOperation(op) + " at LSN " + recordLsn
                    + " names " + length + " bytes too few of its page");
        }
        Long key = ((NtfsPlacement) at.H0(extents)).offset;
        RecordChainValidator chain = (RecordChainValidator) pageMap.get(key);
        if (chain == null) {
            byte[] bytes = assemblePageBytes(extents);
            String kind = new String(bytes, 0, 4, nr.e);
            // If fixups fail, the method returns before caching, so a later operation on the page
            // reads it again.
            if (kind.equals("FILE") || kind.equals("INDX")) {
                if (!NtfsRecords.applyFixups(bytes)) {
                    k91.r(Formatter2.format(recordLsn, "a page the log names is torn, at LSN "));
                    return;
                }
            }
            List siblings = DirectoryKind.EMPTY;
            if (isRecord) {
                long index = op.clusterIndex;
                int recordSize = geometry.recordBytes;
                // Record number from byte position: (3*4096 + 1024)/1024 = 13 for clusterIndex 3,
                // sector 2 and 1024-byte records.
                long record = (geometry.clusterBytes * index + start) / recordSize;
                // For records below 24, record 1 is read, and its attribute of type 128 with an
                // empty name supplies the stream passed to mapStreamRange.
                if (record < 24L) {
                    ReadResult2 mftLocation = context.readRecord(1L);
                    RecordReference reference = mftLocation instanceof RecordReference
                            ? (RecordReference) mftLocation : null;
                    if (reference != null) {
                        AttributeFile mft = context.readRecordFile(reference.recordNumber);
                        Object entry = at.W0(mft.findAttributes("", 128));
                        AllocationAttr stream = entry instanceof AllocationAttr ? (AllocationAttr) entry : null;
                        if (stream != null) {
                            // siblings are taken only when the record lies within the stream,
                            // below 24, and its first extent starts where this page does.
                            long usable = Math.min(stream.size / recordSize, 24L);
                            if (record < context.getRecordCount()
                                    && ((NtfsPlacement) at.H0(context.getRecordExtents(record))).offset
                                    == ((NtfsPlacement) at.H0(extents)).offset
                                    && record < usable) {
                                siblings = context.mapStreamRange(stream, record * recordSize, recordSize);
                            }
                        }
                    }
                }
            }
            chain = new RecordChainValidator(extents, bytes, siblings);
            pageMap.put(key, chain);
        }
        RecordChainValidator current = chain;
        byte[] bytes = current.pageBytes;
        String kind = new String(bytes, 0, 4, nr.e);
        boolean touched = false;
        if (kind.equals("FILE") || kind.equals("INDX")) {
            // The 8-byte little-endian value at offset 8 is the page's LSN.
            long lsn = 0;
            for (int i = 0; i < 8; i++) {
                lsn |= (bytes[8 + i] & 0xffL) << i * 8;
            }
            if (lsn >= recordLsn) {
                touched = true;
            }
        }
        // Redo on a page that already reached the record, and undo on one that hasn't, leave it
        // unchanged.
        if (undo && touched) {
            k91.r(Formatter2.format(recordLsn, "a transaction left open already reached a page, at LSN "));
        } else if (!undo && !touched) {
            String expected = pageOps.contains(Integer.valueOf(opcode)) ? "FILE" : "INDX";
            // Opcodes 2 and 8 may act on a page of either kind; opcode 2 rewrites the whole page
            // anyway.
            if (opcode != 2 && opcode != 8 && !kind.equals(expected)) {
                throw new ReadFailureException(describeOperation(op) + " at LSN " + recordLsn
                        + " aims at a page that is not a " + expected);
            }
            // replayOperation edits bytes in place; an index out of bounds becomes a
            // ReadFailureException naming the operation.
            try {
                replayOperation(op, bytes);
            } catch (IndexOutOfBoundsException exception) {
                throw new ReadFailureException(describeOperation(op) + " at LSN " + recordLsn
                        + " runs past its page: " + exception.getMessage());
            }
            // Stamping the record's LSN makes a repeat of this or an older record skip the page;
            // written marks the copy as changed.
            NtfsRecords.writeLong(recordLsn, 8, bytes);
            current.dirty = true;
        }
    }

    /**
     * Sums the extent lengths to size the result, then reads each extent from the store; the
     * running index to advances by each extent's length, so extents lie back to back in list
     * order.
     */
    public final byte[] assemblePageBytes(List extents) {
        int captured = 0;
        for (Object obj : extents) {
            captured += ((NtfsPlacement) obj).length;
        }
        byte[] joined = new byte[captured];
        int to = 0;
        for (Object obj : extents) {
            NtfsPlacement extent = (NtfsPlacement) obj;
            SectorIo store = (SectorIo) context.store;
            long from = extent.offset;
            int length = extent.length;
            byte[] bytes = store.readBytes(length, from);
            qf.J0(to, 0, 12, bytes, joined);
            to += length;
        }
        return joined;
    }

    /**
     * Edits page in place by opcode: offset is the record offset within the page, and index is the
     * attribute-relative offset.
     */
    public static final void replayOperation(LogOperation op, byte[] page) throws ReadFailureException {
        byte[] data = op.data;
        int offset = op.recordOffset;
        int index = op.attrOffset;
        switch (op.opcode) {
            // The whole page is zeroed before data is placed at offset.
            case 2:
                Arrays.fill(page, 0, page.length, (byte) 0);
                qf.J0(offset, 0, 12, data, page);
                return;
            case 3: {
                int flags = (int) LeBytes.readLe(22, 2, false, page);
                // Clear the in-use flag and advance the sequence number, wrapping to 1.
                NtfsRecords.writeShort(page, 22, flags & ~1);
                int seq = (int) LeBytes.readLe(16, 2, false, page);
                // The 2-byte value at 16 goes from 7 to 8, but from 65535 to 1.
                NtfsRecords.writeShort(page, 16, seq >= 65535 ? 1 : seq + 1);
                return;
            }
            case 5: {
                // Moves the bytes from offset up to the used size (4 bytes at 24) up by
                // data.length, places data in the gap and grows the used size. The 2-byte value at
                // 40 becomes data's value at 14 plus one when that is larger, so 5 against 4
                // writes 6.
                int oldSize = readRecordUsed(page);
                moveBytes(offset, offset + data.length, oldSize - offset, page);
                qf.J0(offset, 0, 12, data, page);
                NtfsRecords.writeInt(page, 24, oldSize + data.length);
                int seq = (int) LeBytes.readLe(14, 2, false, data);
                int junction = (int) LeBytes.readLe(40, 2, false, page);
                if (seq + 1 > junction) {
                    NtfsRecords.writeShort(page, 40, seq + 1);
                }
                return;
            }
            case 6: {
                // The removed attribute's own 4-byte length at offset+4 gives how far the rest
                // slides down and how much the used size shrinks.
                int length = 0;
                for (int i = 0; i < 4; i++) {
                    length |= (page[offset + 4 + i] & 0xff) << (i * 8);
                }
                moveBytes(offset + length, offset, readRecordUsed(page) - offset - length, page);
                NtfsRecords.writeInt(page, 24, readRecordUsed(page) - length);
                return;
            }
            case 7: {
                // delta is where the new data ends, measured from the value start: data 16, index
                // 24 and value offset 24 give 16.
                int valueOffset = (int) LeBytes.readLe(offset + 20, 2, false, page);
                int valueLength = (int) LeBytes.readLe(offset + 16, 4, false, page);
                int delta = data.length + index - valueOffset;
                boolean rewritesValue = data.length < op.alternateData.length
                        && op.alternateData.length + index == valueOffset + valueLength;
                // Resizes when data runs past the value's end, or when shorter data replaces an
                // old value that ended exactly there. The new length rounds valueOffset+delta up
                // to 8 (41 becomes 48), and the value length becomes delta.
                if (data.length + index > valueLength + valueOffset || rewritesValue) {
                    growAttribute(page, offset, (valueOffset + delta + 7 & ~7)
                            - (int) LeBytes.readLe(offset + 4, 4, false, page));
                    NtfsRecords.writeInt(page, offset + 16, delta);
                }
                qf.J0(offset + index, 0, 12, data, page);
                return;
            }
            // Plain overwrite at offset+index, with no size change.
            case 8:
                qf.J0(offset + index, 0, 12, data, page);
                return;
            case 9:
                // The attribute is first resized so index+data.length, rounded up to 8, fits.
                growAttribute(page, offset, (index + data.length + 7 & ~7) - (int) LeBytes.readLe(offset + 4, 4, false, page));
                qf.J0(offset + index, 0, 12, data, page);
                int cursor = offset + (int) LeBytes.readLe(offset + 32, 2, false, page);
                // Sum the cluster counts of the mapping pairs to find the last VCN.
                long size = 0L;
                while (page[cursor] != 0) {
                    int header = page[cursor] & 255;
                    // The low nibble is the width of the run length and the high nibble the width
                    // of the offset, so header 0x21 holds a 1-byte length and moves the cursor 4
                    // bytes. A zero header ends the list.
                    int width = header & 15;
                    long run = 0L;
                    for (int j = 0; j < width; j++) {
                        run |= (page[cursor + 1 + j] & 0xffL) << (j * 8);
                    }
                    size += run;
                    cursor += 1 + width + (header >> 4);
                }
                long lowestVcn = 0L;
                for (int j = 0; j < 8; j++) {
                    lowestVcn |= (page[offset + 16 + j] & 0xffL) << (j * 8);
                }
                // Last VCN = lowest VCN at offset+16 + sum - 1; runs of 8 and 4 from 0 give 11,
                // written at offset+24.
                NtfsRecords.writeLong(lowestVcn + size - 1,
                        offset + 24, page);
                return;
            case 11:
                // Only 24 or 32 bytes are accepted; other lengths call k91.k and leave the page as
                // it is.
                if (data.length != 24 && data.length != 32) {
                    k91.k("stream sizes of ", data.length, " bytes at LSN ", op.record.lsn);
                    return;
                }
                // data's 8-byte slices 0, 1 and 2 go with page positions offset+40, +56 and +48,
                // and a fourth slice with +64.
                qf.F0(offset + 40, 0, 8, data, page);
                qf.F0(offset + 56, 8, 16, data, page);
                qf.F0(offset + 48, 16, 24, data, page);
                if (data.length > 24) {
                    qf.F0(offset + 64, 24, data.length, data, page);
                    return;
                }
                return;
            case 12:
            case 13: {
                boolean insert = op.opcode == 12;
                // attrStart is offset plus the 2-byte value offset at offset+20. oldSize ends the
                // region at attrStart+16 plus the 4-byte length at attrStart+20.
                int attrStart = offset + (int) LeBytes.readLe(offset + 20, 2, false, page);
                int from = offset + index;
                int oldSize = attrStart + 16 + (int) LeBytes.readLe(attrStart + 20, 4, false, page);
                int delta = insert ? data.length : -((int) LeBytes.readLe(from + 8, 2, false, page));
                // The tail is taken before growAttribute shifts the page, then written back delta
                // bytes further on. Insert grows by data.length; delete shrinks by the 2-byte
                // entry length at from+8.
                byte[] tail = qf.M0(page, insert ? from : from - delta, oldSize);
                growAttribute(page, offset, delta);
                NtfsRecords.writeInt(page, offset + 16, (int) LeBytes.readLe(offset + 16, 4, false, page) + delta);
                NtfsRecords.writeInt(page, attrStart + 20, (int) LeBytes.readLe(attrStart + 20, 4, false, page) + delta);
                NtfsRecords.writeInt(page, attrStart + 24, (int) LeBytes.readLe(attrStart + 24, 4, false, page) + delta);
                qf.J0((insert ? from : from - delta) + delta, 0, 12, tail, page);
                if (insert) {
                    qf.J0(from, 0, 12, data, page);
                    return;
                }
                return;
            }
            case 14: {
                // Like opcode 5 but for index blocks: the field at 28 holds the end minus 24, so
                // an end of 200 plus 40 inserted bytes stores 216.
                int oldSize = readRecordEnd(page);
                moveBytes(index, index + data.length, oldSize - index, page);
                qf.J0(index, 0, 12, data, page);
                NtfsRecords.writeInt(page, 28, oldSize + data.length - 24);
                return;
            }
            case 15: {
                // The removed entry's length is the 2-byte value at index+8.
                int oldSize = readRecordEnd(page);
                int length = 0;
                for (int i = 0; i < 2; i++) {
                    length |= (page[index + 8 + i] & 0xff) << (i * 8);
                }
                moveBytes(index + length, index, oldSize - index - length, page);
                NtfsRecords.writeInt(page, 28, oldSize - length - 24);
                return;
            }
            // Truncates: the end becomes index+data.length.
            case 16:
                qf.J0(index, 0, 12, data, page);
                NtfsRecords.writeInt(page, 28, index + data.length - 24);
                return;
            case 17: {
                // The 2-byte value at offset+index+8, less 8, gives where data lands inside the
                // entry; opcode 18 does the same without the record offset.
                int target = 0;
                for (int i = 0; i < 2; i++) {
                    target |= (page[offset + index + 8 + i] & 0xff) << (i * 8);
                }
                qf.J0(offset + index + target - 8, 0, 12, data, page);
                return;
            }
            case 18: {
                int target = 0;
                for (int i = 0; i < 2; i++) {
                    target |= (page[index + 8 + i] & 0xff) << (i * 8);
                }
                qf.J0(index + target - 8, 0, 12, data, page);
                return;
            }
            // Data lands 24 bytes into the entry; opcode 20 does this for index blocks.
            case 19:
                qf.J0(offset + index + 24, 0, 12, data, page);
                return;
            case 20:
                qf.J0(index + 24, 0, 12, data, page);
                return;
            // Opcode 37 is accepted with no change to the page.
            case 37:
                return;
            default:
                throw new ReadFailureException(describeOperation(op) + " is not an operation we replay");
        }
    }

    /**
     * Text that begins every failure message about op.
     */
    public static final String describeOperation(LogOperation op) {
        return t31.l("operation ", op.opcode);
    }

    /**
     * Four little-endian bytes at 24, gathered in a long and cut to int; bytes 00 02 00 00 give
     * 512.
     */
    public static final int readRecordUsed(byte[] page) {
        long used = 0;
        for (int i = 0; i < 4; i++) {
            used |= (page[24 + i] & 0xffL) << (i * 8);
        }
        return (int) used;
    }

    /**
     * The value at 28 plus 24 gives an absolute end within the page.
     */
    public static final int readRecordEnd(byte[] page) {
        long used = 0;
        for (int i = 0; i < 4; i++) {
            used |= (page[28 + i] & 0xffL) << (i * 8);
        }
        return (int) used + 24;
    }

    /**
     * A negative length or an end past the page calls k91.r and changes nothing.
     */
    public static final void moveBytes(int from, int to, int length, byte[] page) {
        if (length < 0 || Math.max(from, to) + length > page.length) {
            k91.r("an edit runs past its page");
        } else {
            qf.F0(to, from, from + length, page, page);
        }
    }

    // Resizes the attribute at offset by delta bytes, shifting everything after it.
    public static final void growAttribute(byte[] page, int offset, int delta) {
        // A zero delta returns before anything is read.
        if (delta == 0) {
            return;
        }
        int size = 0;
        for (int i = 0; i < 4; i++) {
            size |= (page[offset + 4 + i] & 0xff) << (i * 8);
        }
        int used = readRecordUsed(page) + delta;
        // A used size past the page calls k91.r and leaves the page unchanged.
        if (used > page.length) {
            k91.r("an attribute grows past its record");
            return;
        }
        // Everything from the attribute's end to the used size moves by delta. For an attribute at
        // 56 of length 72 with 400 bytes used and delta 8, bytes 128..400 move to 136, the length
        // becomes 80 and the used size 408.
        int start = offset + size;
        moveBytes(start, start + delta, readRecordUsed(page) - offset - size, page);
        NtfsRecords.writeInt(page, offset + 4, size + delta);
        NtfsRecords.writeInt(page, 24, used);
    }
}
