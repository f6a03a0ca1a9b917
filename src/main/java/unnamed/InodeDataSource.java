/*
 * An ext file open for reading: its node, its inline contents (null when the data is in blocks),
 * and its block runs in logical order with their starting logical blocks for binary search; the
 * range reader (RangeReader2 kind 5) reads through the volume (device).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InodeDataSource {
    public final ExtFileSystem device;
    public final Ext4Node node;
    public final byte[] inlineData;
    public final long blockSize;
    public final List extents;
    public final long[] extentStarts;

    public InodeDataSource(ExtFileSystem volume, Ext4Node node, List blocks, byte[] inlineData) {
        this.device = volume;
        this.node = node;
        this.inlineData = inlineData;
        this.blockSize = volume.blockSize;
        ArrayList runs = new ArrayList(blocks.size());
        for (Object item : blocks) {
            Extent extent = (Extent) item;
            if (extent.unwritten) {
                continue;
            }
            runs.add(new Ext4Extent(extent.logical, extent.length, extent.physical));
        }
        runs.sort((a, b) -> Long.compare(((Ext4Extent) a).logicalBlock, ((Ext4Extent) b).logicalBlock));
        long[] starts = new long[runs.size()];
        for (int i = 0; i < starts.length; i++) {
            starts[i] = ((Ext4Extent) runs.get(i)).logicalBlock;
        }
        this.extents = runs;
        this.extentStarts = starts;
    }
}
