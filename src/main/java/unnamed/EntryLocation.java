/*
 * Where a FAT directory entry sits on disk: its byte offset inside its cluster (or inside the
 * fixed root directory), the start cluster its raw bytes name, and the byte offset of the cluster
 * holding it (0 for the fixed root directory).
 */
package unnamed;

public final class EntryLocation {
    public final int entryOffset;
    public final int startCluster;
    public final long clusterOffset;

    public EntryLocation(int entryOffset, int startCluster, long clusterOffset) {
        this.entryOffset = entryOffset;
        this.startCluster = startCluster;
        this.clusterOffset = clusterOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntryLocation)) {
            return false;
        }
        EntryLocation location = (EntryLocation) other;
        return this.entryOffset == location.entryOffset && this.startCluster == location.startCluster && this.clusterOffset == location.clusterOffset;
    }

    @Override
    public int hashCode() {
        return (this.entryOffset * 31 + this.startCluster) * 31 + Long.hashCode(this.clusterOffset);
    }

    @Override
    public String toString() {
        return "EntryLocation(entryOffset=" + this.entryOffset + ", startCluster=" + this.startCluster + ", clusterOffset=" + this.clusterOffset + ")";
    }
}
