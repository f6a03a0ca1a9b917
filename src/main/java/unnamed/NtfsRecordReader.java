/*
 * Reads fixed-size pages from a log through the reader callback and checks each by its leading
 * magic and a fixup pass. It then finds pages and records by LSN. The page size always comes from
 * volume.logPage. The recordSize field is used only as a bit count that splits an LSN into a high
 * sequence part and a low offset part. When the given index does not hold the wanted page,
 * findEarliestRecord and findRecordMatching fall back to page indexes from 2 up to
 * volume.lfs.nextLsn(). resolveRecordRun uses findRecordMatching to decode one record and work out
 * the LSN that follows it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class NtfsRecordReader {
    public final ValidLogState volume;
    public final int recordSize;
    public final long recordCount;
    /**
     * Called with (byte offset, length) and expected to return a byte[]; every page read in this
     * class goes through it.
     */
    public final Action2 reader;

    public boolean loaded;
    public int cachedIndex;

    public NtfsRecordReader(ValidLogState volume, int recordSize, long recordCount, Action2 reader) {
        this.volume = volume;
        this.recordSize = recordSize;
        this.recordCount = recordCount;
        this.reader = reader;
    }

    /**
     * Returns false when usaOffset is below 16 or fewer than 16 bytes remain at offset. Otherwise
     * accepts the entry only if its two leading 16-bit little-endian values form a pair in
     * validUsaEntries and the 16-bit value at offset+14 is zero.
     */
    public static boolean isValidEntry(byte[] data, int offset, long usaOffset, Set validUsaEntries) {
        if (usaOffset < 16 || offset + 16 > data.length) {
            return false;
        }
        int usn = (int) LeBytes.readLittleEndian(offset, 2, false, data);
        int alloc = (int) LeBytes.readLittleEndian(offset + 2, 2, false, data);
        if (validUsaEntries.contains(new Pair(usn, alloc))) {
            int pad = (int) LeBytes.readLittleEndian(offset + 14, 2, false, data);
            if (pad == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the page at index*size and returns null on a short read, a magic mismatch or a failed
     * applyFixups, so callers can treat null as no usable page.
     */
    public static final byte[] readValidRecord(NtfsRecordReader reader, int size, long index) {
        byte[] data = (byte[]) reader.reader.invoke(index * size, size);
        if (data.length != size) return null;
        if (!Arrays.equals(ArrayUtils.copyRange(data, 0, NtfsLogFile.recordMagic.length),
                NtfsLogFile.recordMagic)) return null;
        if (!NtfsRecords.applyFixups(data)) return null;
        return data;
    }

    /**
     * Returns the page at recordIndex when it passes the checks and is not rejected by its LSN
     * values. Otherwise it scans for a replacement and returns null if none is found.
     */
    public final byte[] findEarliestRecord(long recordIndex, long minLsn) {
        int recordSize2 = volume.logPage;
        byte[] earliest = readValidRecord(this, recordSize2, recordIndex);
        Object found = null;
        // The page is dropped only when both values, at offsets 8 and 32, are below minLsn; with
        // minLsn 100, values 90 and 120 keep it.
        if (earliest == null || LeBytes.readLittleEndian(8, 8, false, earliest) < minLsn &&
                LeBytes.readLittleEndian(32, 8, false, earliest) < minLsn) {
            earliest = null;
        }
        if (earliest == null) {
            // Fallback: page indexes from 2 to nextLsn() are mapped to pages by RecordLookup, then
            // filtered by RecordLimit(24) and RecordMatcher.
            LongSpan logRange = IntRanges.rangeOf(2L, volume.lfs.nextLsn());
            SwitchIterable records = new SwitchIterable(1, logRange);
            PageLookup mapped = new PageLookup(this, recordSize2);
            MappedRecords mapper = new MappedRecords(records, mapped);
            RecordLimit limit = new RecordLimit(24);
            FilteredIterable filteredIterable = new FilteredIterable(mapper, false, limit);
            RecordMatcher predicate = new RecordMatcher(minLsn, this, recordIndex, recordSize2);
            FilteringIterator iterator = new FilteringIterator(new FilteredIterable(filteredIterable, true, predicate));

            // pick the candidate with the lowest LSN stored at offset 32
            if (iterator.hasNext()) {
                found = iterator.next();
                if (iterator.hasNext()) {
                    byte[] current = (byte[]) found;
                    long earliestRecordLsn = 0;
                    // Assembles bytes 32..39 as a little-endian long; bytes 0x10, 0x01 and then
                    // zeros give 0x0110 = 272.
                    for (int i = 0; i < 8; i++) {
                        byte b = current[32 + i];
                        earliestRecordLsn |= ((long) b & 0xFF) << (i * 8);
                    }
                    while (true) {
                        Object candidate = iterator.next();
                        byte[] next = (byte[]) candidate;
                        long nextRecordLsn = 0;
                        for (int i = 0; i < 8; i++) {
                            byte b = next[32 + i];
                            nextRecordLsn |= ((long) b & 0xFF) << (i * 8);
                        }
                        // Strict comparison means that when two candidates share the lowest value,
                        // the one seen first is kept.
                        if (earliestRecordLsn > nextRecordLsn) {
                            found = candidate;
                            earliestRecordLsn = nextRecordLsn;
                        }
                        if (!iterator.hasNext()) break;
                    }
                }
            }
            return (byte[]) found;
        }
        return earliest;
    }

    /**
     * Returns null when the position falls outside the accepted page range, no page carries
     * currentLsn, or the header fails its checks. Otherwise it decodes the record currentLsn
     * points to.
     */
    public final RecordRun resolveRecordRun(long currentLsn) {
        int recordSize2 = volume.logPage;
        // The low recordSize bits times 8 give a byte position; with 4096-byte pages, low bits
        // 0x210 give byte 4224, which is page 1 at offset 128, so headerEnd is 176.
        long logOffset = currentLsn & ((1L << recordSize) - 1);
        long recordOffset = logOffset << 3;
        long lsnInRecord = recordOffset / (long) recordSize2;
        int offsetInRecord = (int) (recordOffset % (long) recordSize2);
        // end of the 48-byte record header
        int headerEnd = offsetInRecord + 48;
        long logFileSize = volume.lfs.nextLsn();
        // Positions below offset 64 are rejected, matching the 64 bytes each continued page skips
        // below, and the 48-byte header must end inside the page.
        if (lsnInRecord < recordCount &&
                logFileSize <= lsnInRecord &&
                offsetInRecord >= 64 &&
                headerEnd <= recordSize2) {

            byte[] record = findRecordMatching(offsetInRecord, lsnInRecord, currentLsn);
            if (record == null) return null;
            // The length is a 32-bit field at header offset 24; it must be a multiple of 8 and no
            // larger than all pages together.
            long recordLength = LeBytes.readLittleEndian(24 + offsetInRecord, 4, false, record);
            if (recordLength % 8 != 0 || recordLength > (long) recordSize2 * recordCount) return null;
            // Only the type read uses this shifted offset; headerEnd was fixed earlier, so the
            // length arithmetic still starts from the original header.
            offsetInRecord += 32;
            long type = LeBytes.readLittleEndian(offsetInRecord, 4, false, record);
            boolean isRestart;

            // Type 2 sets isRestart. Type 1 is rejected only when currentLsn equals
            // volume.currentLsn, and any other type yields null.
            if (type == 2) {
                isRestart = true;
            } else {
                if (type != 1 || currentLsn == volume.currentLsn) return null;
                isRestart = false;
            }

            long nextOffsetFull = headerEnd + recordLength;
            long nextRecord = lsnInRecord;
            boolean recordLoaded = false;

            // Each further page holds pageSize - 64 bytes. Passing recordCount moves to page
            // nextLsn() and sets the wrap flag.
            while (nextOffsetFull > recordSize2) {
                nextRecord++;
                if (nextRecord >= recordCount) {
                    recordLoaded = true;
                    nextRecord = volume.lfs.nextLsn();
                }
                // With headerEnd 176 and length 4000 on 4096-byte pages, the total reaches 4176,
                // so the next record starts on page 2 at 4176 - 4096 + 64 = 144.
                nextOffsetFull = nextOffsetFull - recordSize2 + 64;
            }

            // A page tail too short for a 48-byte header is skipped, and the next record then
            // starts at offset 64 of the following page.
            if (recordSize2 - nextOffsetFull < 48) {
                nextRecord++;
                if (nextRecord >= recordCount) {
                    recordLoaded = true;
                    nextRecord = volume.lfs.nextLsn();
                }
                nextOffsetFull = 64L;
            }

            // The high bits get one added if the search wrapped, and the low bits become the byte
            // position over 8; the example above gives (2*4096 + 144) / 8 = 1042.
            currentLsn = ((currentLsn >>> recordSize) + (recordLoaded ? 1 : 0)) << recordSize |
                    (nextRecord * recordSize2 + nextOffsetFull) >>> 3;

            // The last argument is the LSN of the following record, not the one passed in.
            return new RecordRun(record, lsnInRecord, headerEnd, recordLength, isRestart, currentLsn);
        }
        return null;
    }

    /**
     * Returns null when no page in range 2..nextLsn() starts with the magic. Otherwise it returns
     * a page-sized array holding 0x28 bytes from the first such page, with the rest zero. This
     * path skips the length and fixup checks.
     */
    public final byte[] readFirstValidRecord() {
        int recordSize2 = volume.logPage;
        LongSpan rangeLsns = IntRanges.rangeOf(2L, volume.lfs.nextLsn());
        Iterator iterator = rangeLsns.iterator();
        byte[] data;
        do {
            LongSpanIterator records = (LongSpanIterator) iterator;
            if (!records.hasMore) return null;
            long record = records.nextLong();
            data = (byte[]) reader.invoke(record * recordSize2, recordSize2);
        } while (!Arrays.equals(ArrayUtils.copyRange(data, 0, NtfsLogFile.recordMagic.length),
                NtfsLogFile.recordMagic));

        if (data != null) {
            byte[] header = new byte[recordSize2];
            ArrayUtils.copyBytes(0, 0, 0x28, data, header);
            return header;
        }
        return null;
    }

    /**
     * Draws page indexes from recordIndex and from the range 2..nextLsn(), combined into one
     * sequence. Returns the first page that passes the checks and whose little-endian 64-bit value
     * at offset equals targetLsn, or null when the sequence runs out.
     */
    public final byte[] findRecordMatching(int offset, long recordIndex, long targetLsn) {
        SwitchIterable directRecords = new SwitchIterable(4, recordIndex);
        int recordSize2 = volume.logPage;
        SwitchIterable lfsRecords = new SwitchIterable(1, IntRanges.rangeOf(2L, volume.lfs.nextLsn()));
        ChainedSequence combined = FlowCombiner.combine(directRecords, lfsRecords);
        FilteringIterator iterator = new FilteringIterator(combined);
        byte[] match = null;
        do {
            if (!iterator.hasNext()) break;
            long r = ((Number) iterator.next()).longValue();
            byte[] data = (byte[]) reader.invoke(r * recordSize2, recordSize2);
            if (data.length == recordSize2 && Arrays.equals(ArrayUtils.copyRange(data, 0, NtfsLogFile.recordMagic.length), NtfsLogFile.recordMagic) && NtfsRecords.applyFixups(data)) {
                long recordLsn = 0;
                for (int i2 = 0; i2 < 8; i2++) {
                    byte b = data[offset + i2];
                    recordLsn |= ((long) b & 0xFF) << (i2 * 8);
                }
                if (recordLsn == targetLsn) {
                    match = data;
                }
            }
        } while (match == null);
        return match;
    }

    /**
     * Same checks as readValidRecord, with the page size taken from volume.logPage.
     */
    public final byte[] readRecordAt(long index) {
        int recordSize2 = volume.logPage;
        byte[] data = (byte[]) reader.invoke(index * recordSize2, recordSize2);
        if (data.length != recordSize2) return null;
        if (!Arrays.equals(ArrayUtils.copyRange(data, 0, NtfsLogFile.recordMagic.length),
                NtfsLogFile.recordMagic)) return null;
        return NtfsRecords.applyFixups(data) ? data : null;
    }
}
