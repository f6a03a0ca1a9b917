/*
 * A planned FAT32 volume layout: total sectors, the partition's starting sector (the boot
 * sector's hidden sectors), sector size, sectors per cluster, reserved sectors, sectors per FAT
 * and the data cluster count. Files call volumeLengthSectors totalSectors, partitionOffsetSectors
 * hiddenSectors, reservedSectorCount reservedSectors and fatLengthSectors fatSectors.
 */
package unnamed;

/**
 * Immutable value describing a planned volume under two sets of field names. The constructor
 * stores each of the four renamed inputs twice, so both aliases always hold the same number.
 * Equality, hashing and toString read only one name of each pair, which stays consistent because
 * the pairs never differ. dataStartSector derives the data area's offset from the reserved region
 * and the two FATs.
 */
public final class Fat32Geometry {
    public final long totalSectors;
    public final long volumeLengthSectors;
    public final long hiddenSectors;
    public final long partitionOffsetSectors;
    public final int bytesPerSector;
    public final int sectorsPerCluster;
    public final int reservedSectors;
    public final int reservedSectorCount;
    public final long fatSectors;
    public final long fatLengthSectors;
    public final long clusterCount;

    /**
     * Takes the planner's names. No value is checked, so zero or negative counts pass through as
     * given.
     */
    public Fat32Geometry(long volumeLengthSectors, long partitionOffsetSectors, int bytesPerSector, int sectorsPerCluster,
                         int reservedSectorCount, long fatLengthSectors, long clusterCount) {
        this.totalSectors = volumeLengthSectors;
        this.volumeLengthSectors = volumeLengthSectors;
        this.hiddenSectors = partitionOffsetSectors;
        this.partitionOffsetSectors = partitionOffsetSectors;
        this.bytesPerSector = bytesPerSector;
        this.sectorsPerCluster = sectorsPerCluster;
        this.reservedSectors = reservedSectorCount;
        this.reservedSectorCount = reservedSectorCount;
        this.fatSectors = fatLengthSectors;
        this.fatLengthSectors = fatLengthSectors;
        this.clusterCount = clusterCount;
    }

    /** The first sector of the data area, relative to the volume: reserved sectors plus two FATs. */
    public final long dataStartSector() {
        // Adding 2L * fatSectors widens the int reservedSectors to long before summing. For
        // example, 32 reserved sectors and 1000 sectors per FAT give 32 + 2000 = 2032. The result
        // is not offset by hiddenSectors.
        return this.reservedSectors + 2L * this.fatSectors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fat32Geometry)) {
            return false;
        }
        Fat32Geometry that = (Fat32Geometry) other;
        return this.totalSectors == that.totalSectors && this.hiddenSectors == that.hiddenSectors
                && this.bytesPerSector == that.bytesPerSector && this.sectorsPerCluster == that.sectorsPerCluster
                && this.reservedSectors == that.reservedSectors && this.fatSectors == that.fatSectors
                && this.clusterCount == that.clusterCount;
    }

    @Override
    public final int hashCode() {
        // Combines the seven primary fields in constructor order with the 31 multiplier, matching
        // the fields that equals compares.
        int hash = Long.hashCode(this.totalSectors);
        hash = hash * 31 + Long.hashCode(this.hiddenSectors);
        hash = hash * 31 + Integer.hashCode(this.bytesPerSector);
        hash = hash * 31 + Integer.hashCode(this.sectorsPerCluster);
        hash = hash * 31 + Integer.hashCode(this.reservedSectors);
        hash = hash * 31 + Long.hashCode(this.fatSectors);
        return hash * 31 + Long.hashCode(this.clusterCount);
    }

    @Override
    public final String toString() {
        // Prints only the primary names, under the Fat32Layout label.
        return "Fat32Layout(totalSectors=" + this.totalSectors + ", hiddenSectors=" + this.hiddenSectors
                + ", bytesPerSector=" + this.bytesPerSector + ", sectorsPerCluster=" + this.sectorsPerCluster
                + ", reservedSectors=" + this.reservedSectors + ", fatSectors=" + this.fatSectors
                + ", clusterCount=" + this.clusterCount + ")";
    }
}
