/*
 * Clusters a log record freed (DeleteDirtyClusters): from LSN startLsn on, the size clusters from
 * base may hold newer data, so an older record that targets them is not replayed.
 * ClusterOperation is this under the name the replay driver uses.
 */
package unnamed;

public class WriteRange {
    public final long startLsn;
    public final long base;
    public final long size;

    public WriteRange(long startLsn, long base, long size) {
        this.startLsn = startLsn;
        this.base = base;
        this.size = size;
    }

    @Override
    public String toString() {
        return "WriteRange(startLsn=" + this.startLsn + ", base=" + this.base + ", size=" + this.size + ")";
    }
}
