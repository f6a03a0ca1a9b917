/*
 * One HFS+ extent descriptor: the first allocation block of the run and its length in blocks.
 */
package unnamed;

public final class ExtentRecord {
    public final long start;
    public final long length;

    public ExtentRecord(long start, long length) {
        this.start = start;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtentRecord)) {
            return false;
        }
        ExtentRecord that = (ExtentRecord) other;
        // Two descriptors are equal only when both the first block and the block count match.
        return start == that.start && length == that.length;
    }

    @Override
    public int hashCode() {
        // For start 10 and length 4 the hash is 10*31+4 = 314; both values are allocation blocks,
        // which ExtentList.resolve multiplies by the volume's block size to get bytes.
        return Long.hashCode(start) * 31 + Long.hashCode(length);
    }

    @Override
    public String toString() {
        return "ExtentRecord(start=" + start + ", length=" + length + ")";
    }
}
