/*
 * One area of a planned volume layout (ComposeUtils.allocateSizeClass): the unit size its records
 * use, the cluster size, the first cluster (start) and the number of clusters (size).
 */
package unnamed;

public final class SizeClass {
    public final int unitSize;
    public final int clusterSize;
    public final long start;
    public final long size;

    public SizeClass(int unitSize, int clusterSize, long start, long size) {
        this.unitSize = unitSize;
        this.clusterSize = clusterSize;
        this.start = start;
        this.size = size;
    }

    @Override
    public String toString() {
        return "SizeClass(unitSize=" + this.unitSize + ", clusterSize=" + this.clusterSize + ", start=" + this.start + ", size="
                + this.size + ')';
    }
}
