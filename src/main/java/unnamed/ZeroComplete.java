/*
 * Sectors zeroed on the device: the number of sectors.
 */
package unnamed;

public final class ZeroComplete implements ZeroOutcome {
    public final int count;

    public ZeroComplete(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality rests on count alone, so ZeroComplete(8) equals every other ZeroComplete(8),
        // and hashCode hashes the same int to agree.
        return this == other || (other instanceof ZeroComplete && this.count == ((ZeroComplete) other).count);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // For count 8 this prints Success(sectorsZeroed=8).
        return "Success(sectorsZeroed=" + this.count + ")";
    }
}
