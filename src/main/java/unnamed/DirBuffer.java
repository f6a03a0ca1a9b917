/*
 * A FAT directory read into memory: its bytes, cluster after cluster, and the disk byte offset of
 * each of those clusters in order (empty for the fixed FAT12/16 root directory, whose bytes are
 * one run).
 */
package unnamed;

import java.util.List;

public final class DirBuffer {
    public final byte[] data;
    public final List clusterOffsets;

    public DirBuffer(byte[] data, List clusterOffsets) {
        this.data = data;
        this.clusterOffsets = clusterOffsets;
    }
}
