/*
 * Reads a directory's clusters and bytes from FatTable2 given an ExfatDirRef, with startKey
 * pointing at the volume's root cluster.
 */
package unnamed;

import java.util.List;

public final class DirectoryReader
{
    public final FatTable2 tree;
    public final long ownerId;
    public final boolean fromCache;
    public final ExfatDirRef startKey;
    
    public DirectoryReader(final FatTable2 tree, final long ownerId, final boolean fromCache) {
        super();
        this.tree = tree;
        this.ownerId = ownerId;
        this.fromCache = fromCache;
        // The root reference has length 0 and is not contiguous, so reading it follows the cluster
        // chain.
        this.startKey = new ExfatDirRef(tree.volume.rootCluster, 0L, false);
    }
    
    public final SequenceHolder readDirectory(final ExfatDirRef exfatDirRef) {
        final boolean contiguous = exfatDirRef.contiguous;
        final long firstCluster = exfatDirRef.firstCluster;
        final FatTable2 table = this.tree;
        // A contiguous directory's cluster numbers are computed from the first cluster and the
        // length and read together; otherwise the chain is followed and yields both the cluster
        // list and the bytes.
        if (contiguous) {
            final List clusters = table.clusterRun(firstCluster, exfatDirRef.length);
            return new SequenceHolder(0, clusters, table.readAll(clusters));
        }
        final ValuePair chain = table.readChain(firstCluster, "read directory");
        return new SequenceHolder(0, (List)chain.first, (byte[])chain.second);
    }
}
