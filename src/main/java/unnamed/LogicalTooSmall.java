/*
 * MBR planning stopped: the partition at index (0-based) is too short (length sectors) to give
 * its first 2048 sectors to its EBR.
 */
package unnamed;

public final class LogicalTooSmall {
    public final int index;
    public final long length;

    public LogicalTooSmall(int index, long length) {
        this.index = index;
        this.length = length;
    }

    @Override
    public String toString() {
        return "LogicalTooSmall(index=" + this.index + ", length=" + this.length + ")";
    }
}
