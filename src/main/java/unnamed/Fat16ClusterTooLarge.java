/*
 * FAT16 format refusal: the cluster size in bytes is over 32 KiB.
 */
package unnamed;

/**
 * Immutable refusal value carrying the rejected cluster size in bytes. Two instances are equal
 * exactly when their sizes match, so refusals compare by value and work as set or map keys.
 */
public final class Fat16ClusterTooLarge implements Fat16Rejection {
    public final long clusterBytes;

    public Fat16ClusterTooLarge(long clusterBytes) {
        this.clusterBytes = clusterBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16ClusterTooLarge)) return false;
        Fat16ClusterTooLarge o = (Fat16ClusterTooLarge) other;
        return clusterBytes == o.clusterBytes;
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(clusterBytes);
        return h;
    }

    @Override
    public String toString() {
        // Prints the short name without the FAT16 prefix.
        return "ClusterTooLarge(clusterBytes=" + clusterBytes + ")";
    }
}
