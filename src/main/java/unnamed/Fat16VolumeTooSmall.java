/*
 * FAT16 format refusal: the region is too small for FAT16 (sectors required and available).
 */
package unnamed;

/**
 * Immutable refusal value with two sector counts: the smallest length that would fit and the
 * length on hand. Equality needs both counts to match.
 */
public final class Fat16VolumeTooSmall implements Fat16Rejection {
    public final long required;
    public final long available;

    public Fat16VolumeTooSmall(long required, long available) {
        this.required = required;
        this.available = available;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16VolumeTooSmall)) return false;
        Fat16VolumeTooSmall o = (Fat16VolumeTooSmall) other;
        return required == o.required && available == o.available;
    }

    @Override
    public int hashCode() {
        // Folds both counts with the usual 31 multiplier, so swapping required and available
        // usually yields a different hash.
        int h = Long.hashCode(required);
        h = h * 31 + Long.hashCode(available);
        return h;
    }

    @Override
    public String toString() {
        return "VolumeTooSmall(required=" + required + ", available=" + available + ")";
    }
}
