/*
 * Error value pairing a volume's sector count with the limit it exceeds, with value equality over
 * both counts.
 */
package unnamed;

/** The volume has more sectors than the maximum allowed. */
public final class VolumeTooLarge implements VolumeError {

    public final long volumeSectors;
    public final long maximumSectors;

    public VolumeTooLarge(long j, long j2) {
        this.volumeSectors = j;
        this.maximumSectors = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeTooLarge)) {
            return false;
        }
        VolumeTooLarge volumeTooLarge = (VolumeTooLarge) obj;
        long j = this.volumeSectors;
        long j2 = volumeTooLarge.volumeSectors;
        if (j != j2) {
            return false;
        }
        return this.maximumSectors == volumeTooLarge.maximumSectors;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.volumeSectors);
        // Combines the two hashes as 31 times the first plus the second: counts 1 and 2 give 31 +
        // 2 = 33.
        return Long.hashCode(this.maximumSectors) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // Produces text of the form VolumeTooLarge(volumeSectors=..., maximumSectors=...).
        StringBuilder builder = Format.startBuilder(this.volumeSectors, "VolumeTooLarge(volumeSectors=", ", maximumSectors=");
        return HashingUtils.finishBuilder(this.maximumSectors, ")", builder);
    }
}
