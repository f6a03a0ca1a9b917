/*
 * A run of count blocks starting at block start (an APFS extent or free-space run); length is the
 * same count, end() the first block after the run.
 */
package unnamed;

public final class ByteRange2 {
    public final long start;
    public final long count;
    public final long length;

    public ByteRange2(long start, long count) {
        this.start = start;
        this.count = count;
        this.length = count;
    }

    public long getStart() {
        return start;
    }

    public long end() {
        return start + count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByteRange2)) {
            return false;
        }
        ByteRange2 that = (ByteRange2) other;
        return start == that.start && count == that.count;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(start) * 31 + Long.hashCode(count);
    }

    @Override
    public String toString() {
        return "ByteRange(start=" + start + ", count=" + count + ")";
    }
}
