/*
 * Decides whether a $LogFile record left after the checkpoint is a usual one, that is one whose
 * change is already on the volume, so the log's tail leaves nothing to redo. Only the two
 * operations Windows leaves behind routinely are judged: UpdateFileNameRoot (19/19), an update of
 * the duplicated information of an index entry in a folder's $INDEX_ROOT, and
 * UpdateFileNameAllocation (20/20), the same in an INDX block. The record is usual when the redo
 * bytes already stand at the target: operation offset + attribute offset + 0x18 (the duplicated
 * information after the entry header and the parent reference). DispatchTask (index 13) makes the
 * same choice through LARGE_INDEX_LIMITS and SMALL_INDEX_LIMITS.
 */
package unnamed;

import java.util.Arrays;

public final class NtfsIndexReader {
    /** (redo, undo) of UpdateFileNameRoot: checked with matchesRootEntry. */
    public static final RangePair LARGE_INDEX_LIMITS = new RangePair(19, 19);
    /** (redo, undo) of UpdateFileNameAllocation: checked with matchesIndexBlockEntry. */
    public static final RangePair SMALL_INDEX_LIMITS = new RangePair(20, 20);

    /** Offset of the duplicated information inside an index entry. */
    private static final int DUPLICATED_INFO = 0x18;

    public final NtfsSecureFile volume;

    public NtfsIndexReader(NtfsSecureFile volume) {
        this.volume = volume;
    }

    /** The check the log walk calls: false for any other operation or a page that does not read. */
    public boolean usual(RangeKey key) {
        RangePair ops = new RangePair(key.start, key.end);
        try {
            if (ops.equals(LARGE_INDEX_LIMITS)) {
                return matchesRootEntry(key);
            }
            if (ops.equals(SMALL_INDEX_LIMITS)) {
                return matchesIndexBlockEntry(key);
            }
        } catch (ReadFailureException e) {
            return false;
        }
        return false;
    }

    /** The target file record holds the redo bytes at the index entry's duplicated information. */
    public boolean matchesRootEntry(RangeKey key) throws ReadFailureException {
        NtfsBootSector geometry = this.volume.geometry;
        byte[] record = readTarget(key, geometry.recordBytes);
        if (!Arrays.equals(ArrayUtils.copyRange(record, 0, 4), NtfsRecords.FILE_SIGNATURE)) {
            throw new ReadFailureException("log target at LCN " + key.targetLcn + " is not a file record");
        }
        return holdsRedo(key, record);
    }

    /** The target INDX block holds the redo bytes at the index entry's duplicated information. */
    public boolean matchesIndexBlockEntry(RangeKey key) throws ReadFailureException {
        NtfsBootSector geometry = this.volume.geometry;
        byte[] block = readTarget(key, geometry.indexBlockBytes);
        if (!Arrays.equals(ArrayUtils.copyRange(block, 0, 4), NtfsIndexReader2.INDX_MAGIC)) {
            throw new ReadFailureException("log target at LCN " + key.targetLcn + " is not an INDX block");
        }
        return holdsRedo(key, block);
    }

    /** Reads size bytes at the key's cluster and 512-byte block, with the update sequence undone. */
    private byte[] readTarget(RangeKey key, int size) throws ReadFailureException {
        NtfsBootSector geometry = this.volume.geometry;
        long offset = key.targetLcn * geometry.clusterBytes + key.clusterIndex * 512L;
        if (key.targetLcn < 0L || offset + size > geometry.clusters * geometry.clusterBytes) {
            throw new ReadFailureException("log target at LCN " + key.targetLcn + " is past the volume");
        }
        byte[] bytes = ((SectorIo) this.volume.store).readBytes(size, offset);
        if (!NtfsRecords.applyFixups(bytes)) {
            throw new ReadFailureException("log target at LCN " + key.targetLcn + " is torn");
        }
        return bytes;
    }

    private static boolean holdsRedo(RangeKey key, byte[] page) {
        byte[] redo = key.redoData;
        int target = key.recordOffset + key.attrOffset + DUPLICATED_INFO;
        if (redo.length == 0 || target < 0 || target + redo.length > page.length) {
            return false;
        }
        return Arrays.equals(ArrayUtils.copyRange(page, target, target + redo.length), redo);
    }
}
