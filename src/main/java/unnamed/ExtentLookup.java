/*
 * One-argument functions merged into one class; kind picks the body and first and second are what
 * it captured:
 * - 11: the node source of the HFS+ catalog being built (a node map keyed by byte offset in the
 *   fork, and the builder): node n is the map's node at n * node size, or a new zero node of the
 *   catalog's node size added to the map there;
 * - 15: writes an ext4 extent leaf (a list of Extent and the extent tree): each extent goes into
 *   the 12-byte slot after the header, and the result is the extent count;
 * - 20: the block-bitmap source of an HFS+ volume (the allocation file's ExtentList): bitmap
 *   block n is the fork's n-th block of the volume's block size;
 * - 24: the placement of a measure policy that fills the constraints (the children and the
 *   policy): it places nothing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ExtentLookup implements Transform {
    public final int kind;
    public final Object first;
    public final Object second;

    public ExtentLookup(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 11: {
                Map nodes = (Map) this.first;
                HfsVolumeBuilder builder = (HfsVolumeBuilder) this.second;
                int nodeSize = builder.geometry.catalogFork.nodeSize;
                Long offset = ((Number) argument).longValue() * nodeSize;
                byte[] node = (byte[]) nodes.get(offset);
                if (node == null) {
                    node = new byte[nodeSize];
                    nodes.put(offset, node);
                }
                return node;
            }
            case 15: {
                List extents = (List) this.first;
                ExtentTree tree = (ExtentTree) this.second;
                byte[] data = (byte[]) argument;
                int count = extents.size();
                for (int i = 0; i < count; i++) {
                    tree.writeExtent(data, (i + 1) * 12, (Extent) extents.get(i));
                }
                return count;
            }
            case 20: {
                ExtentList allocation = (ExtentList) this.first;
                int blockSize = allocation.reader.blockSize;
                long index = ((Number) argument).longValue();
                return allocation.read(blockSize, index * blockSize);
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
