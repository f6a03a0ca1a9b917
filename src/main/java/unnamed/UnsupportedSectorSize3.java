/*
 * A disk error value for a sector size that cannot be handled, compared and hashed by that size
 * alone.
 */
package unnamed;

public final class UnsupportedSectorSize3 implements DiskError {
    public final int sectorSize;

    public UnsupportedSectorSize3(int i) {
        this.sectorSize = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnsupportedSectorSize3) {
            return this.sectorSize == ((UnsupportedSectorSize3) obj).sectorSize;
        }
        return false;
    }

    public final int hashCode() {
        // An Integer's hash is its value, so sectorSize 4096 hashes to 4096, which agrees with
        // equals on the int.
        Integer valueOf = Integer.valueOf(this.sectorSize);
        return valueOf.hashCode();
    }

    public final String toString() {
        return Strings.j(this.sectorSize, "UnsupportedSectorSize(sectorSize=", ")");
    }
}
