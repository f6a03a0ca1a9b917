/*
 * A size-validation result holding a volume's sector count and the minimum it fell short of;
 * equality compares both counts.
 */
package unnamed;

public final class VolumeTooSmall implements SizeValidationResult {
    public final long volumeSectors;
    public final long minimumSectors;

    public VolumeTooSmall(long volumeSectors, long minimumSectors) {
        this.volumeSectors = volumeSectors;
        this.minimumSectors = minimumSectors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeTooSmall)) {
            return false;
        }
        VolumeTooSmall result = (VolumeTooSmall) other;
        if (volumeSectors != result.volumeSectors) {
            return false;
        }
        return minimumSectors == result.minimumSectors;
    }

    @Override
    public final int hashCode() {
        // For 10 and 20 the hash is 10 * 31 + 20 = 330, because Long.hashCode of a small
        // non-negative value is that value.
        int hash = Long.hashCode(volumeSectors) * 31;
        return Long.hashCode(minimumSectors) + hash;
    }

    @Override
    public final String toString() {
        // For those same counts this gives VolumeTooSmall(volumeSectors=10, minimumSectors=20).
        StringBuilder builder = StringHelpers.builderWithLong(volumeSectors, "VolumeTooSmall(volumeSectors=", ", minimumSectors=");
        return MiscHelpers.appendLongAndSuffix(minimumSectors, ")", builder);
    }
}
