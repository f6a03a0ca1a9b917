/*
 * A run of an ext file: blockCount blocks from logical block logicalBlock, stored from physical
 * block physicalBlock.
 */
package unnamed;

public final class Ext4Extent {
    public final long logicalBlock;
    public final long blockCount;
    public final long physicalBlock;

    public Ext4Extent(long logicalBlock, long blockCount, long physicalBlock) {
        this.logicalBlock = logicalBlock;
        this.blockCount = blockCount;
        this.physicalBlock = physicalBlock;
    }

    @Override
    public String toString() {
        return "Ext4Extent(logical=" + logicalBlock + ", count=" + blockCount + ", physical=" + physicalBlock + ")";
    }
}
