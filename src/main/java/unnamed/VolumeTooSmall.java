/*
 * An ExFatError that reports the volume's sector count against the required minimum, with value
 * equality, hashing and text over both longs.
 */
package unnamed;

/**
 * The volume is too small.
 *
 * @property volumeSectors Total sectors of the volume.
 * @property minimumSectors Minimum sectors required.
 */
public final class VolumeTooSmall implements ExFatError {

    public final long volumeSectors;

    public final long minimumSectors;

    public VolumeTooSmall(final long volumeSectors, final long minimumSectors) {
        this.volumeSectors = volumeSectors;
        this.minimumSectors = minimumSectors;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof VolumeTooSmall)) {
            return false;
        }

        final var other = (VolumeTooSmall) o;

        if (volumeSectors != other.volumeSectors) {
            return false;
        }

        // Both counts must match, so 100 sectors against a minimum of 200 differs from 100 sectors
        // against 300.
        return minimumSectors == other.minimumSectors;
    }

    @Override
    public final int hashCode() {
        // The hash is volumeSectors' hash times 31 plus minimumSectors' hash, following the order
        // equals compares them.
        final int hash = Long.hashCode(volumeSectors) * 31;

        return Long.hashCode(minimumSectors) + hash;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = DataClassHelper.builderWithLong(volumeSectors,
                "VolumeTooSmall(volumeSectors=", ", minimumSectors=");

        // The builder already ends with the minimumSectors label, so this adds the value and the
        // closing parenthesis.
        return Formatter2.finishWithLong(minimumSectors, ")", builder);
    }

};
