/*
 * An APFS file extent: a run of the file from start (logical position), length long, mapped to
 * the device from offset (physical block; 0 means a hole that reads as zeros). ApfsWriter keeps
 * all three in blocks; the reader's extent records give start and length in bytes. A Kotlin data
 * class: equality, hash and text over the three values.
 */
package unnamed;

public final class Extent2 {
    public final long start;
    public final long length;
    public final long offset;
    /** The same values under the names the readers use. */
    public final long logicalStart;
    public final long logicalOffset;
    public final long physicalBlock;

    public Extent2(long start, long length, long offset) {
        this.start = start;
        this.length = length;
        this.offset = offset;
        this.logicalStart = start;
        this.logicalOffset = start;
        this.physicalBlock = offset;
    }

    /** The logical position after the extent. */
    public final long end() {
        return start + length;
    }

    /** True for a hole: no device blocks behind the extent. */
    public final boolean hasNoOffset() {
        return offset == 0L;
    }

    /**
     * The part of this extent inside the logical range [from, to), its device position moved
     * along with it (a hole stays a hole), or null when they do not overlap.
     */
    public final Extent2 intersect(long from, long to) {
        long s = Math.max(start, from);
        long e = Math.min(end(), to);
        if (e <= s) {
            return null;
        }
        return new Extent2(s, e - s, offset == 0L ? 0L : offset + (s - start));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extent2)) {
            return false;
        }
        Extent2 that = (Extent2) other;
        return start == that.start && length == that.length && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(start) * 31 + Long.hashCode(length)) * 31 + Long.hashCode(offset);
    }

    @Override
    public String toString() {
        return "Extent(start=" + start + ", length=" + length + ", offset=" + offset + ")";
    }
}
