/*
 * An NTFS volume too small: its sector count and the smallest count a layout fits in.
 */
package unnamed;

public final class NtfsTooSmall extends NtfsUnderCapacity implements NtfsPlan {
    public final long size;
    public final long minimum;

    public NtfsTooSmall(long size, long minimum) {
        super(minimum, size);
        this.size = size;
        this.minimum = minimum;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof NtfsTooSmall && ((NtfsTooSmall) o).size == size && ((NtfsTooSmall) o).minimum == minimum;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(size) * 31 + Long.hashCode(minimum);
    }

    @Override
    public final String toString() {
        return "NtfsTooSmall(size=" + size + ", minimum=" + minimum + ")";
    }
}
