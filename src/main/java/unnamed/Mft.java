/*
 * An NTFS writer's allocation state: the volume's cluster bitmap ($Bitmap) as a FreeSpaceBitmap,
 * read once, whose changed bytes writeChanges puts back into the $Bitmap stream.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class Mft {
    /** The $Bitmap record. */
    public static final long BITMAP_RECORD = 6L;

    public final NtfsSecureFile volume;
    private FreeSpaceBitmap clusterBitmap;

    public Mft(NtfsSecureFile volume) {
        this.volume = volume;
    }

    /** The cluster bitmap, one bit per cluster of the volume; allocations edit it in memory. */
    public FreeSpaceBitmap bitmap() {
        if (this.clusterBitmap == null) {
            this.clusterBitmap = new FreeSpaceBitmap(null, this.volume.getClusterBitmap(), this.volume.geometry.clusters);
        }
        return this.clusterBitmap;
    }

    /**
     * Writes every bitmap byte changed since the last call into the $Bitmap data stream through io,
     * one run of adjacent bytes at a time, and forgets the changes.
     */
    public void writeChanges(SectorIo io) {
        FreeSpaceBitmap map = this.clusterBitmap;
        if (map == null || map.changedBytes.isEmpty()) {
            return;
        }
        NtfsFileRecord record = this.volume.readRecordFile(BITMAP_RECORD);
        Object single = ListUtils.singleOrNull(record.findAttributes("", 128));
        if (!(single instanceof AllocationAttr)) {
            throw Diagnostics.sneaky(new ReadFailureException("$Bitmap has no single non-resident unnamed $DATA"));
        }
        AllocationAttr stream = (AllocationAttr) single;
        Iterator it = map.changedBytes.iterator();
        int runStart = -1;
        int runEnd = -1;
        while (true) {
            Integer next = it.hasNext() ? (Integer) it.next() : null;
            if (next != null && next == runEnd) {
                runEnd++;
                continue;
            }
            if (runStart >= 0) {
                byte[] bytes = new byte[runEnd - runStart];
                System.arraycopy(map.bitmap, runStart, bytes, 0, bytes.length);
                ArrayList placements = this.volume.mapStreamRange(stream, runStart, bytes.length);
                io.writeBytes(placements, bytes);
            }
            if (next == null) {
                break;
            }
            runStart = next;
            runEnd = next + 1;
        }
        map.changedBytes.clear();
    }

    /**
     * Drops the in-memory bitmap and the volume's cached copy, so unwritten allocations are
     * forgotten and the next use reads $Bitmap again.
     */
    public void forget() {
        this.clusterBitmap = null;
        this.volume.forgetClusterBitmap();
    }
}
