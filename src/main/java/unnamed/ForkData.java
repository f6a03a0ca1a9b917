/*
 * An HFS+ fork: blockCount allocation blocks of blockSize bytes from startBlock, and for B-tree
 * files their node size. A planned fork (the formatter's) is one run; an open volume's fork keeps
 * its extents, through which node reads a B-tree node and the commit maps nodes to the device.
 */
package unnamed;

public class ForkData {
    public final long startBlock;
    public final long blockCount;
    public final int blockSize;
    public final int nodeSize;
    /** The open fork's extents; null for a planned fork. */
    public final ExtentList extents;
    /** extents under the name VolumeHelper.collectRuns reads. */
    public final ExtentList source;

    public ForkData(long startBlock, long blockCount, int blockSize, int nodeSize) {
        this.startBlock = startBlock;
        this.blockCount = blockCount;
        this.blockSize = blockSize;
        this.nodeSize = nodeSize;
        this.extents = null;
        this.source = null;
    }

    /** An open volume's B-tree fork over its extents. */
    public ForkData(ExtentList extents, int nodeSize) {
        long first = 0L;
        long blocks = 0L;
        for (Object item : extents.extents) {
            ExtentRecord run = (ExtentRecord) item;
            if (blocks == 0L) {
                first = run.start;
            }
            blocks += run.length;
        }
        this.startBlock = first;
        this.blockCount = blocks;
        this.blockSize = extents.reader.blockSize;
        this.nodeSize = nodeSize;
        this.extents = extents;
        this.source = extents;
    }

    /** The bytes of B-tree node number (open forks only). */
    public byte[] node(long number) {
        if (this.extents == null) {
            throw new IllegalStateException("a planned fork has no nodes to read");
        }
        return this.extents.read(this.nodeSize, number * this.nodeSize);
    }

    /** The fork's size in bytes. */
    public long logicalSize() {
        return this.blockCount * this.blockSize;
    }

    public long length() {
        return logicalSize();
    }
}
