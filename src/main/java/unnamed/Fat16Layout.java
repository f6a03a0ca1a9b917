/*
 * Value describing FAT16 volume geometry through six stored fields. The reserved sector count of
 * 1, two FATs and 512 root entries are fixed. hashCode folds them in and toString prints them, but
 * they are not fields, so equals compares only the six stored values.
 */
package unnamed;

public final class Fat16Layout {
    /** Total volume size in sectors. */
    public final long volumeLengthSectors;
    /** Sector at which the volume starts. */
    public final long partitionOffsetSectors;
    public final int bytesPerSector;
    public final int sectorsPerCluster;
    /**
     * Length of one FAT; toString reports two of them.
     */
    public final long fatLengthSectors;
    public final long clusterCount;

    public Fat16Layout(long volumeLengthSectors, long partitionOffsetSectors, int bytesPerSector, int sectorsPerCluster, long fatLengthSectors, long clusterCount) {
        this.volumeLengthSectors = volumeLengthSectors;
        this.partitionOffsetSectors = partitionOffsetSectors;
        this.bytesPerSector = bytesPerSector;
        this.sectorsPerCluster = sectorsPerCluster;
        this.fatLengthSectors = fatLengthSectors;
        this.clusterCount = clusterCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Fat16Layout) {
            Fat16Layout fat16Layout = (Fat16Layout) other;
            return volumeLengthSectors == fat16Layout.volumeLengthSectors &&
                    partitionOffsetSectors == fat16Layout.partitionOffsetSectors &&
                    bytesPerSector == fat16Layout.bytesPerSector && sectorsPerCluster == fat16Layout.sectorsPerCluster &&
                    fatLengthSectors == fat16Layout.fatLengthSectors && clusterCount == fat16Layout.clusterCount;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the values in the order toString prints them: volume length, offset, bytes per
        // sector, sectors per cluster, constants 1 and 2, FAT length, constant 512, then cluster
        // count. The constants add the same amount for every instance, so hashes still agree with
        // equals.
        int h = Formatter2.hashLong(Long.hashCode(volumeLengthSectors) * 31, 31, partitionOffsetSectors);
        h = t31.c(bytesPerSector, h, 31);
        h = t31.c(sectorsPerCluster, h, 31);
        h = t31.c(1, h, 31);
        h = t31.c(2, h, 31);
        h = Formatter2.hashLong(h, 31, fatLengthSectors);
        h = t31.c(512, h, 31);
        return Long.hashCode(clusterCount) + h;
    }

    @Override
    public final String toString() {
        // The fixed values appear only as literal text between the stored fields.
        return Formatter2.appendAndBuild(t31.q(volumeLengthSectors,
                "Fat16Layout(volumeLengthSectors=", ", partitionOffsetSectors=")
                .append(partitionOffsetSectors)
                .append(", bytesPerSector=")
                .append(bytesPerSector)
                .append(", sectorsPerCluster=")
                .append(sectorsPerCluster)
                .append(", reservedSectorCount=1, numberOfFats=2, fatLengthSectors=")
                .append(fatLengthSectors),
                ", rootEntryCount=512, clusterCount=", clusterCount, ")");
    }
}
