/*
 * The planned layout of a new HFS+ volume, in allocation blocks, under the names both the format
 * driver and the volume builder use. Block 0 holds the volume header (at byte 1024); the
 * allocation file follows from block 1; then, when journaled, the journal info block and the
 * journal; then the extents, attributes and catalog files. Everything from block 0 to the end of
 * the catalog is in use (dataPlan), as are the reserved blocks at the end that hold the alternate
 * volume header (1024 bytes before totalBytes).
 */
package unnamed;

public class VolumeGeometry {
    public final int blockSize;
    public final long blockCount;
    public final long totalBlocks;
    public final long allocationFileBlocks;
    public final long bitmapBlocks;
    /** The journal info block, or 0 without a journal. */
    public final long journalInfoBlock;
    public final long journalBlocks;
    public final ForkLayout extentsFork;
    public final ForkLayout attributesFork;
    public final ForkLayout catalogFork;
    /** The volume's size in bytes. */
    public final long totalBytes;
    public final long reservedBlocks;
    public final long tailBlocks;
    public final DataPlan dataPlan;

    public VolumeGeometry(int blockSize, long blockCount, long allocationFileBlocks, long journalInfoBlock, long journalBlocks,
            ForkLayout extentsFork, ForkLayout attributesFork, ForkLayout catalogFork, long totalBytes, long reservedBlocks) {
        this.blockSize = blockSize;
        this.blockCount = blockCount;
        this.totalBlocks = blockCount;
        this.allocationFileBlocks = allocationFileBlocks;
        this.bitmapBlocks = allocationFileBlocks;
        this.journalInfoBlock = journalInfoBlock;
        this.journalBlocks = journalBlocks;
        this.extentsFork = extentsFork;
        this.attributesFork = attributesFork;
        this.catalogFork = catalogFork;
        this.totalBytes = totalBytes;
        this.reservedBlocks = reservedBlocks;
        this.tailBlocks = reservedBlocks;
        this.dataPlan = new DataPlan(0L, catalogFork.startBlock + catalogFork.blockCount);
    }

    public final boolean hasJournal() {
        return this.journalBlocks > 0L;
    }

    public final boolean isJournaled() {
        return hasJournal();
    }

    @Override
    public String toString() {
        return "HfsGeometry(blockSize=" + this.blockSize + ", blockCount=" + this.blockCount + ", journalBlocks=" + this.journalBlocks
                + ", catalog=" + this.catalogFork + ")";
    }
}
