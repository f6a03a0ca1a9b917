/*
 * Immutable value that implements vd0 and carries a cluster byte count; equals, hashCode and
 * toString use only clusterBytes, e.g. ClusterTooLarge(clusterBytes=65536).
 */
package unnamed;

public final class ClusterTooLarge2 implements vd0
{
    public final long clusterBytes;
    
    public ClusterTooLarge2(final long clusterBytes) {
        super();
        this.clusterBytes = clusterBytes;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClusterTooLarge2)) {
            return false;
        }
        final ClusterTooLarge2 other = (ClusterTooLarge2)o;
        return this.clusterBytes == other.clusterBytes;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.clusterBytes);
    }
    
    @Override
    public final String toString() {
        return Strings.surround(this.clusterBytes, "ClusterTooLarge(clusterBytes=", ")");
    }
}
