/*
 * What RangeReader2 (kind 6) reads a FAT file through: the volume, the file's node (name, size),
 * the cluster size, and the file's cluster chain as runs of consecutive clusters
 * (DirectoryEntry2) with each run's first cluster index in the file (runStarts) for the binary
 * search.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FatFileCursor {
    public final FatVolume volume;
    public final FatNode node;
    public final long clusterSize;
    public final ArrayList runs;
    public final long[] runStarts;

    public FatFileCursor(FatVolume volume, FatNode node, List chain) {
        this.volume = volume;
        this.node = node;
        this.clusterSize = volume.clusterSize;
        this.runs = Objects2.toArrayList(chain);
        long[] starts = new long[this.runs.size()];
        for (int i = 0; i < starts.length; i++) {
            starts[i] = ((DirectoryEntry2) this.runs.get(i)).logicalIndex;
        }
        this.runStarts = starts;
    }
}
