/*
 * A write whose buffer is empty or not a whole number of sectors: its length and the sector size.
 */
package unnamed;

public final class LengthMismatch implements SectorCountError {
    public final int length;
    public final int sectorSize;

    public LengthMismatch(int length, int sectorSize) {
        this.length = length;
        this.sectorSize = sectorSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LengthMismatch)) {
            return false;
        }
        LengthMismatch that = (LengthMismatch) other;
        return this.length == that.length && this.sectorSize == that.sectorSize;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.length) * 31 + Integer.hashCode(this.sectorSize);
    }

    @Override
    public final String toString() {
        return "LengthMismatch(length=" + this.length + ", sectorSize=" + this.sectorSize + ")";
    }
}
