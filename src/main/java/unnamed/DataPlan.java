/*
 * The allocation blocks a new HFS+ volume's metadata takes from its start: start (block 0) and
 * length, up to the end of the last B-tree file.
 */
package unnamed;

public final class DataPlan {
    public final long start;
    public final long length;

    public DataPlan(long start, long length) {
        this.start = start;
        this.length = length;
    }
}
