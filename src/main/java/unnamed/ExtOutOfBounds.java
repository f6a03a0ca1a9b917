/*
 * An ext format region (start and length in sectors) that does not lie on the device
 * (deviceSectors long).
 */
package unnamed;

public final class ExtOutOfBounds implements InvalidFilesystemParameters {
    public final long start;
    public final long length;
    public final long deviceSectors;

    public ExtOutOfBounds(long start, long length, long deviceSectors) {
        this.start = start;
        this.length = length;
        this.deviceSectors = deviceSectors;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ExtOutOfBounds)) {
            return false;
        }
        ExtOutOfBounds that = (ExtOutOfBounds) other;
        // All three values must match: the same region checked against a device of another size is
        // a different rejection.
        return this.start == that.start && this.length == that.length && this.deviceSectors == that.deviceSectors;
    }

    @Override
    public final int hashCode() {
        // Folds the three longs in field order with multiplier 31, so start 1, length 2 and
        // deviceSectors 3 give (1*31+2)*31+3 = 1026.
        return (Long.hashCode(this.start) * 31 + Long.hashCode(this.length)) * 31 + Long.hashCode(this.deviceSectors);
    }

    @Override
    public final String toString() {
        // For start 100 and length 50 on a 120-sector device this reads "sectors 100 + 50 are
        // outside the 120-sector device".
        return "sectors " + this.start + " + " + this.length + " are outside the " + this.deviceSectors + "-sector device";
    }
}
