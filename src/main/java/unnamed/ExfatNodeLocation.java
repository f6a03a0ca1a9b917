/*
 * Value type locating an exFAT directory entry set by directory cluster, offset within that
 * cluster and entry count, with equality and hashing over all three fields.
 */
package unnamed;

public final class ExfatNodeLocation {
    public final long directoryCluster;
    public final int offsetInCluster;
    public final int entryCount;

    /**
     * Argument order differs from field order: offset first, entry count second, cluster last, so
     * new ExfatNodeLocation(32, 3, 5L) means cluster 5, offset 32, three entries.
     */
    public ExfatNodeLocation(int i, int i2, long j) {
        this.directoryCluster = j;
        this.offsetInCluster = i;
        this.entryCount = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExfatNodeLocation)) {
            return false;
        }
        ExfatNodeLocation exfatNodeLocation = (ExfatNodeLocation) other;
        if (this.directoryCluster != exfatNodeLocation.directoryCluster || this.offsetInCluster != exfatNodeLocation.offsetInCluster) {
            return false;
        }
        if (this.entryCount == exfatNodeLocation.entryCount) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = Long.hashCode(this.directoryCluster);
        // The hash folds the cluster, then the offset, then the entry count, the same three fields
        // equals compares.
        return Integer.hashCode(this.entryCount) + Strings.combineHash(this.offsetInCluster, hashCode * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return Formatter2.startBuilder("ExfatNodeLocation(directoryCluster=", this.directoryCluster, ", offsetInCluster=", this.offsetInCluster).append(", entryCount=").append(this.entryCount).append(")").toString();
    }
}
