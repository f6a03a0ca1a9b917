/*
 * An NTFS volume too large: its sector count and the largest count whose clusters fit 32 bits.
 */
package unnamed;

public final class NtfsTooLarge extends NtfsOverCapacity implements NtfsPlan {
    public final long size;
    public final long maximum;

    public NtfsTooLarge(long size, long maximum) {
        super(maximum, size);
        this.size = size;
        this.maximum = maximum;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof NtfsTooLarge && ((NtfsTooLarge) o).size == size && ((NtfsTooLarge) o).maximum == maximum;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(size) * 31 + Long.hashCode(maximum);
    }

    @Override
    public final String toString() {
        return "NtfsTooLarge(size=" + size + ", maximum=" + maximum + ")";
    }
}
