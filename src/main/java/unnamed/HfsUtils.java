/*
 * HFS+ commit helpers: the device writes of changed B-tree nodes (node number -> bytes) through
 * their fork's extents, and HFSUniStr255 names read at an offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HfsUtils {
    private HfsUtils() {
    }

    /** One BlockWrite per volume range each changed node of fork covers. */
    public static List forkBlocks(Map nodes, ForkData fork) {
        ArrayList writes = new ArrayList();
        if (fork.extents == null) {
            throw new IllegalStateException("a planned fork has no extents to write through");
        }
        for (Object item : nodes.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            long number = ((Number) entry.getKey()).longValue();
            byte[] node = (byte[]) entry.getValue();
            int offset = 0;
            for (Object ref : fork.extents.mapRange(node.length, number * fork.nodeSize)) {
                BlockRef piece = (BlockRef) ref;
                long position = ((Number) piece.position).longValue();
                int length = ((Number) piece.length).intValue();
                writes.add(new BlockWrite(position, ArrayUtils.copyOfRange(node, offset, offset + length)));
                offset += length;
            }
        }
        return writes;
    }

    public static String readName(int offset, byte[] bytes) {
        return HfsCodec.readName(bytes, offset, "catalog record");
    }
}
