/*
 * Error value carrying the sector count that was rejected; instances compare equal when the counts
 * match, and toString hands formatting to Format.concat.
 */
package unnamed;

public final class InvalidSectorCount implements SectorCountError {
    public final int sectorCount;

    public InvalidSectorCount(int sectorCount) {
        this.sectorCount = sectorCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidSectorCount)) {
            return false;
        }
        return this.sectorCount == ((InvalidSectorCount) obj).sectorCount;
    }

    public final int hashCode() {
        // Integer.hashCode returns the count itself, so a count of 7 hashes to 7.
        return Integer.hashCode(this.sectorCount);
    }

    public final String toString() {
        return Format.concat(this.sectorCount, "InvalidSectorCount(sectorCount=", ")");
    }
}
