/*
 * An exFAT directory read in full: its cluster numbers (clusters, first) and their bytes (data,
 * second).
 */
package unnamed;

import java.util.List;

public final class ClusterStream extends ValuePair {
    public final List clusters;
    public final byte[] data;

    public ClusterStream(List clusters, byte[] data) {
        super(clusters, data);
        this.clusters = clusters;
        this.data = data;
    }
}
