/*
 * Immutable value pairing a first sector with a sector count. Equality and hashing use both
 * fields, so it can serve as a map key or set element.
 */
package unnamed;

public final class SectorChunk {
    public final long startSector;
    public final int sectorCount;
    /** startSector and sectorCount under the names the USB block device uses. */
    public final long start;
    public final int count;
    /** The same under the names the WRITE SAME(16) command builder reads (LBA and block count). */
    public final long address;
    public final int length;

    /**
     * Takes the count first and the start second, the reverse of the field order: new
     * SectorChunk(8, 2048L) means eight sectors from sector 2048.
     */
    public SectorChunk(int sectorCount, long startSector) {
        this.startSector = startSector;
        this.sectorCount = sectorCount;
        this.start = startSector;
        this.count = sectorCount;
        this.address = startSector;
        this.length = sectorCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectorChunk)) {
            return false;
        }
        SectorChunk sectorChunk = (SectorChunk) obj;
        return this.startSector == sectorChunk.startSector && this.sectorCount == sectorChunk.sectorCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sectorCount) + ((Long.hashCode(this.startSector) * 31) + 0);
    }

    @Override
    public final String toString() {
        return Formatter2.startBuilder("SectorChunk(startSector=", this.startSector, ", sectorCount=", this.sectorCount).append(")").toString();
    }
}
