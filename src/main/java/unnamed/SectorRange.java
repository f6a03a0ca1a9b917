/*
 * A run of sectors: its first sector and its count.
 */
package unnamed;

/**
 * Value type for a sector run; equality and hashing use both start and count, so runs with equal
 * fields match as map keys or set members.
 */
public final class SectorRange {
    public final long start;
    public final long count;

    public SectorRange(long start, long count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        return o instanceof SectorRange && ((SectorRange) o).start == start && ((SectorRange) o).count == count;
    }

    @Override
    public final int hashCode() {
        // For example, start 2 and count 3 hash to 2*31+3 = 65.
        return Long.hashCode(start) * 31 + Long.hashCode(count);
    }

    @Override
    public final String toString() {
        return "SectorRange(start=" + start + ", count=" + count + ")";
    }
}
