/*
 * Value object for a volume error that carries the offending cluster size in bytes. Two instances
 * are equal when clusterBytes matches, and hashCode and toString both come from that single field.
 */
package unnamed;

public final class ClusterTooLarge implements VolumeError, InvalidFormat {
    public final long clusterBytes;

    public ClusterTooLarge(long clusterBytes) {
        this.clusterBytes = clusterBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClusterTooLarge)) {
            return false;
        }
        return this.clusterBytes == ((ClusterTooLarge) obj).clusterBytes;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.clusterBytes);
    }

    @Override
    public final String toString() {
        return t31.formatLong(this.clusterBytes, "ClusterTooLarge(clusterBytes=", ")");
    }
}
