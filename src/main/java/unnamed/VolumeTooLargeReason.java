/*
 * Failure reason that reports a volume's sector count together with the largest count allowed. Two
 * instances are equal only when both counts match.
 */
package unnamed;

public final class VolumeTooLargeReason implements FailureReason {
    public final long volumeSectors;
    public final long maximumSectors;

    public VolumeTooLargeReason(long volumeSectors, long maximumSectors) {
        this.volumeSectors = volumeSectors;
        this.maximumSectors = maximumSectors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeTooLargeReason)) {
            return false;
        }
        VolumeTooLargeReason that = (VolumeTooLargeReason) other;
        if (this.volumeSectors != that.volumeSectors) {
            return false;
        }
        return this.maximumSectors == that.maximumSectors;
    }

    @Override
    public final int hashCode() {
        // Mixes both counts as hash(volume) * 31 + hash(maximum). For 5 and 10, Long.hashCode
        // gives 5 and 10, so the result is 165. Swapping the counts gives 10 * 31 + 5 = 315, so
        // the order of the fields matters.
        int hashCode = Long.hashCode(this.volumeSectors);
        return (hashCode * 31) + Long.hashCode(this.maximumSectors);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.startBuilder(this.volumeSectors, "VolumeTooLarge(volumeSectors=", ", maximumSectors=");
        return Formatter2.appendAndClose(this.maximumSectors, ")", builder);
    }
}
