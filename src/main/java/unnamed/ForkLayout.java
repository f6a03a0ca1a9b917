/*
 * A B-tree file (extents, attributes or catalog) as a new HFS+ volume lays it out: one contiguous
 * run of allocation blocks starting at startBlock, with the tree's node size. Its logical size is
 * the whole run.
 */
package unnamed;

public final class ForkLayout extends ForkData {
    public final long startBlock;
    public final long blockCount;
    public final int blockSize;
    public final int nodeSize;

    public ForkLayout(long startBlock, long blockCount, int blockSize, int nodeSize) {
        super(startBlock, blockCount, blockSize, nodeSize);
        this.startBlock = startBlock;
        this.blockCount = blockCount;
        this.blockSize = blockSize;
        this.nodeSize = nodeSize;
    }

    /** The fork's size in bytes. */
    public long logicalSize() {
        return this.blockCount * this.blockSize;
    }

    public long length() {
        return logicalSize();
    }

    @Override
    public String toString() {
        return "ForkLayout(startBlock=" + this.startBlock + ", blockCount=" + this.blockCount + ", nodeSize=" + this.nodeSize + ")";
    }
}
