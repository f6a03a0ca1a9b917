/*
 * A sector size the NTFS planner refuses, as the NTFS formatter reads it. UnsupportedSectorSizeInfo
 * is the one kind.
 */
package unnamed;

public abstract class NtfsSectorSizeRejected {
    public final int sectorSize;

    protected NtfsSectorSizeRejected(int sectorSize) {
        this.sectorSize = sectorSize;
    }
}
