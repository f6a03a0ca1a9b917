/*
 * Where one ext4 block group's metadata goes in a planned layout: the group's index, first block
 * and length, its block bitmap, inode bitmap and inode table blocks (inodeTable is inodeTableBlock),
 * and the first reserved GDT block of a group carrying a superblock backup (null otherwise).
 */
package unnamed;

public final class GroupDescriptorPlan {
    public final long index;
    public final long start;
    public final long blockCount;
    public final long blockBitmapBlock;
    public final long inodeBitmapBlock;
    public final long inodeTableBlock;
    public final long inodeTable;
    public final Long reservedGdtStart;
    /** reservedGdtStart under the name the resize-inode writer uses. */
    public final Long value;

    public GroupDescriptorPlan(long index, long start, long blockCount, long blockBitmapBlock, long inodeBitmapBlock,
                               long inodeTableBlock, Long reservedGdtStart) {
        this.index = index;
        this.start = start;
        this.blockCount = blockCount;
        this.blockBitmapBlock = blockBitmapBlock;
        this.inodeBitmapBlock = inodeBitmapBlock;
        this.inodeTableBlock = inodeTableBlock;
        this.inodeTable = inodeTableBlock;
        this.reservedGdtStart = reservedGdtStart;
        this.value = reservedGdtStart;
    }

    @Override
    public String toString() {
        return "GroupDescriptorPlan(index=" + index + ", start=" + start + ", blockCount=" + blockCount + ", blockBitmap=" + blockBitmapBlock
                + ", inodeBitmap=" + inodeBitmapBlock + ", inodeTable=" + inodeTableBlock + ", reservedGdtStart=" + reservedGdtStart + ")";
    }
}
