/*
 * Immutable value of three fields printed as a Run; equality, hashing and toString all cover every
 * field.
 */
package unnamed;

public final class ClusterRun {

    public final long firstCluster;

    public final int count;

    public final int startIndex;

    /** The same values under the names the FAT directory reader uses. */
    public final long cluster;
    public final int clusterCount;
    public final int slot;
    public final long startVcn;
    public final long length;

    /**
     * Argument order is count, startIndex, firstCluster, unlike the field order, so swapping the
     * two ints still compiles without error.
     */
    public ClusterRun(int count, int startIndex, long firstCluster) {
        this.firstCluster = firstCluster;
        this.count = count;
        this.startIndex = startIndex;
        this.cluster = firstCluster;
        this.clusterCount = count;
        this.slot = startIndex;
        this.startVcn = startIndex;
        this.length = count;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ClusterRun)) {
                return false;
            }
            ClusterRun clusterRun = (ClusterRun) obj;
            if (this.firstCluster != clusterRun.firstCluster || this.count != clusterRun.count || this.startIndex != clusterRun.startIndex) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Built from all three fields, so equal runs always hash alike.
        return Integer.hashCode(this.startIndex) + Strings.mixHash(this.count, Long.hashCode(this.firstCluster) * 31, 31);
    }

    public final String toString() {
        return Formatter2.begin("Run(firstCluster=", this.firstCluster, ", count=", this.count)
                .append(", startIndex=").append(this.startIndex).append(")").toString();
    }
}
