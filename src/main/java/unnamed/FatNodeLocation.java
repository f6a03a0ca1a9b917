/*
 * Value locating a file-system node by its directory cluster, its offset within that directory and
 * the number of long-name entries in front of it. The constructor takes offset, long-name count
 * and cluster in that order, which differs from the order used in equality and text. All three
 * fields must match for two locations to be equal, and each field also feeds the hash.
 */
package unnamed;

public final class FatNodeLocation {
    public final long directoryCluster;
    public final int longNameEntries;
    public final int offset;

    public FatNodeLocation(int offset, int longNameEntries, long directoryCluster) {
        this.directoryCluster = directoryCluster;
        this.offset = offset;
        this.longNameEntries = longNameEntries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FatNodeLocation)) {
            return false;
        }
        FatNodeLocation fatNodeLocation = (FatNodeLocation) obj;
        return this.directoryCluster == fatNodeLocation.directoryCluster && this.offset == fatNodeLocation.offset && this.longNameEntries == fatNodeLocation.longNameEntries;
    }

    public final int hashCode() {
        // The long-name count is added last to the combined value of offset and cluster, so all
        // three fields influence the result.
        return Integer.hashCode(this.longNameEntries) + Format.hashStep(this.offset, Long.hashCode(this.directoryCluster) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FatNodeLocation(directoryCluster=");
        sb.append(this.directoryCluster);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", longNameEntries=");
        sb.append(this.longNameEntries);
        sb.append(")");
        return sb.toString();
    }
}
