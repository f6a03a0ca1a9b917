/*
 * Value-type format failure that records the volume's sector count and the minimum needed.
 * Equality and hashing use both numbers, and toString prints the name without the trailing 2.
 */
package unnamed;

/** Formatting was asked of a sector range too small to hold the file system. */
public final class VolumeTooSmall2 implements FormatFailure {
    public final long volumeSectors;
    public final long minimumSectors;

    public VolumeTooSmall2(long volumeSectors, long minimumSectors) {
        this.volumeSectors = volumeSectors;
        this.minimumSectors = minimumSectors;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VolumeTooSmall2)) {
            return false;
        }
        VolumeTooSmall2 other = (VolumeTooSmall2) o;
        if (volumeSectors != other.volumeSectors) {
            return false;
        }
        return minimumSectors == other.minimumSectors;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × hash(volumeSectors) + hash(minimumSectors), so swapping the two values
        // usually changes it.
        int i = Long.hashCode(volumeSectors) * 31;
        return Long.hashCode(minimumSectors) + i;
    }

    @Override
    public final String toString() {
        return "VolumeTooSmall(volumeSectors=" + volumeSectors + ", minimumSectors=" + minimumSectors + ")";
    }
}
