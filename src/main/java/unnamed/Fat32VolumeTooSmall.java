/*
 * FAT32 format refusal: the region holds too few clusters for FAT32 (sectors required and available).
 */
package unnamed;

/**
 * Holds the two counts a FAT32 format refusal reports; instances compare and hash by both values,
 * so two refusals with equal numbers are interchangeable as map keys or in tests.
 */
public final class Fat32VolumeTooSmall implements InvalidFormat {
    public final long required;
    public final long available;

    public Fat32VolumeTooSmall(long required, long available) {
        this.required = required;
        this.available = available;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat32VolumeTooSmall)) return false;
        Fat32VolumeTooSmall o = (Fat32VolumeTooSmall) other;
        return required == o.required && available == o.available;
    }

    @Override
    public int hashCode() {
        // Folds both counts with the usual 31 multiplier, matching equals, which compares exactly
        // these two fields.
        int h = Long.hashCode(required);
        h = h * 31 + Long.hashCode(available);
        return h;
    }

    @Override
    public String toString() {
        // The text says VolumeTooSmall rather than the class name.
        return "VolumeTooSmall(required=" + required + ", available=" + available + ")";
    }
}
