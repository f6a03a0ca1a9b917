/*
 * Value object for a command error that carries a negative start sector; equality, hashing and
 * text all come from startSector.
 */
package unnamed;

public final class NegativeSector implements SectorCountError {
    public final long startSector;

    public NegativeSector(long startSector) {
        this.startSector = startSector;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NegativeSector)) {
            return false;
        }
        return this.startSector == ((NegativeSector) obj).startSector;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.startSector);
    }

    @Override
    public final String toString() {
        return t31.formatLong(this.startSector, "NegativeSector(startSector=", ")");
    }
}
