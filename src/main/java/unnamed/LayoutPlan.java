/*
 * A planned volume layout (ComposeUtils.computeLayoutParams): the volume size, cluster size and
 * count, the allocation bitmap's clusters and the clusters reserved for it, the journal size in
 * bytes, the three size-class areas and the tail area's cluster count.
 */
package unnamed;

public final class LayoutPlan {
    public final long sizeBytes;
    public final int clusterSize;
    public final long totalClusters;
    public final long bitmapClusters;
    public final long reservedBitmapClusters;
    public final long journalBytes;
    public final SizeClass chunkA;
    public final SizeClass chunkB;
    public final SizeClass chunkC;
    public final long tailClusters;

    public LayoutPlan(long sizeBytes, int clusterSize, long totalClusters, long bitmapClusters, long reservedBitmapClusters,
            long journalBytes, SizeClass chunkA, SizeClass chunkB, SizeClass chunkC, long tailClusters) {
        this.sizeBytes = sizeBytes;
        this.clusterSize = clusterSize;
        this.totalClusters = totalClusters;
        this.bitmapClusters = bitmapClusters;
        this.reservedBitmapClusters = reservedBitmapClusters;
        this.journalBytes = journalBytes;
        this.chunkA = chunkA;
        this.chunkB = chunkB;
        this.chunkC = chunkC;
        this.tailClusters = tailClusters;
    }
}
