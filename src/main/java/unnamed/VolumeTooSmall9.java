/*
 * Immutable pair of sector counts, one for a volume and one minimum, compared, hashed and printed
 * by value.
 */
package unnamed;

public final class VolumeTooSmall9 implements VolumeProblem {
    public final long volumeSectors;
    public final long minimumSectors;

    public VolumeTooSmall9(long volumeSectors, long minimumSectors) {
        this.volumeSectors = volumeSectors;
        this.minimumSectors = minimumSectors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeTooSmall9)) {
            return false;
        }
        VolumeTooSmall9 volumeTooSmall9 = (VolumeTooSmall9) other;
        return this.volumeSectors == volumeTooSmall9.volumeSectors && this.minimumSectors == volumeTooSmall9.minimumSectors;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * hash(volumeSectors) + hash(minimumSectors), so two objects equal on
        // both fields always hash alike.
        return (Long.hashCode(this.volumeSectors) * 31) + Long.hashCode(this.minimumSectors);
    }

    @Override
    public String toString() {
        // Builds text such as VolumeTooSmall(volumeSectors=100, minimumSectors=200) from the two
        // counts.
        return HashingUtils.appendAndClose(this.minimumSectors, ")", Format.builderWithLong(this.volumeSectors, "VolumeTooSmall(volumeSectors=", ", minimumSectors="));
    }
}
