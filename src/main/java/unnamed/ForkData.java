/*
 * An HFS+ fork laid out as one run: blockCount allocation blocks of blockSize bytes from
 * startBlock; B-tree files also have their node size.
 */
package unnamed;

public class ForkData {
    public final long startBlock;
    public final long blockCount;
    public final int blockSize;
    public final int nodeSize;

    public ForkData(long startBlock, long blockCount, int blockSize, int nodeSize) {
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
}
