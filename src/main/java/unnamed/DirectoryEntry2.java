/*
 * One stretch of a FAT cluster chain: clusterCount consecutive clusters from startCluster, holding
 * the file's clusters from logicalIndex (also logicalCluster) on.
 */
package unnamed;

public final class DirectoryEntry2 {
    public final long startCluster;
    public final long clusterCount;
    public final long logicalIndex;
    public final long logicalCluster;
    public final long firstCluster;

    public DirectoryEntry2(long startCluster, long clusterCount, long logicalIndex) {
        this.startCluster = startCluster;
        this.clusterCount = clusterCount;
        this.logicalIndex = logicalIndex;
        this.logicalCluster = logicalIndex;
        this.firstCluster = startCluster;
    }

    @Override
    public String toString() {
        return "ClusterRun(start=" + this.startCluster + ", count=" + this.clusterCount + ", at=" + this.logicalIndex + ")";
    }
}
