/*
 * ProbeFailure value that records a rejected sector size; equality and hash depend only on that
 * int, and toString prints it as UnsupportedSectorSize(sectorSize=N).
 */
package unnamed;

public final class UnsupportedSectorSize2 implements ProbeFailure {
    public final int sectorSize;

    public UnsupportedSectorSize2(int sectorSize) {
        this.sectorSize = sectorSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsupportedSectorSize2)) {
            return false;
        }
        UnsupportedSectorSize2 other = (UnsupportedSectorSize2) obj;
        return this.sectorSize == other.sectorSize;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sectorSize);
    }

    @Override
    public final String toString() {
        return Strings.enclose(this.sectorSize, "UnsupportedSectorSize(sectorSize=", ")");
    }
}
