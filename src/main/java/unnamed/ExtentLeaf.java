/*
 * The extent leaf block of an extent-mapped ext journal inode: where it goes (blockNumber) and
 * its extents (Extent with logicalBlock, startBlock and length), in logical order.
 */
package unnamed;

import java.util.ArrayList;

public final class ExtentLeaf {
    public final long blockNumber;
    public final ArrayList extents;

    public ExtentLeaf(long blockNumber, ArrayList extents) {
        this.blockNumber = blockNumber;
        this.extents = extents;
    }
}
