/*
 * A planned FAT16 volume: one reserved sector (the boot sector), two FATs of fatSectors each, a
 * 16 KiB root directory (512 entries), then the data area of clusterCount clusters.
 */
package unnamed;

/**
 * Holds a planned volume's sector arithmetic as plain values and turns cluster numbers into sector
 * addresses. Fat16Planner.plan fills it with hiddenSectors set to the partition offset and
 * dataStartSector set to 1 + 2 * fatSectors + rootSectors. Equality and hashing cover all eight
 * fields, so two plans match only when every count agrees.
 */
public final class Fat16Geometry {
    public final long totalSectors;
    /**
     * The partition's starting sector on the device. clusterToSector does not add it, so a device
     * address needs it added separately.
     */
    public final long hiddenSectors;
    public final int bytesPerSector;
    public final int sectorsPerCluster;
    public final long fatSectors;
    public final long rootSectors;
    public final long dataStartSector;
    public final long clusterCount;

    public Fat16Geometry(long totalSectors, long hiddenSectors, int bytesPerSector, int sectorsPerCluster, long fatSectors,
            long rootSectors, long dataStartSector, long clusterCount) {
        this.totalSectors = totalSectors;
        this.hiddenSectors = hiddenSectors;
        this.bytesPerSector = bytesPerSector;
        this.sectorsPerCluster = sectorsPerCluster;
        this.fatSectors = fatSectors;
        this.rootSectors = rootSectors;
        this.dataStartSector = dataStartSector;
        this.clusterCount = clusterCount;
    }

    /** First sector of a data cluster (clusters count from 2), relative to the volume start. */
    public long clusterToSector(long cluster) {
        // Cluster 2 maps to dataStartSector. For example, cluster 5 with 4 sectors per cluster and
        // data starting at 65 gives 3 * 4 + 65 = 77. Values below 2 fall before the data area,
        // since nothing checks the range.
        return (cluster - 2L) * this.sectorsPerCluster + this.dataStartSector;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fat16Geometry)) {
            return false;
        }
        Fat16Geometry o = (Fat16Geometry) other;
        return totalSectors == o.totalSectors && hiddenSectors == o.hiddenSectors && bytesPerSector == o.bytesPerSector
                && sectorsPerCluster == o.sectorsPerCluster && fatSectors == o.fatSectors && rootSectors == o.rootSectors
                && dataStartSector == o.dataStartSector && clusterCount == o.clusterCount;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(totalSectors, hiddenSectors, bytesPerSector, sectorsPerCluster, fatSectors, rootSectors,
                dataStartSector, clusterCount);
    }

    @Override
    public String toString() {
        return "Fat16Geometry(totalSectors=" + totalSectors + ", hiddenSectors=" + hiddenSectors + ", bytesPerSector="
                + bytesPerSector + ", sectorsPerCluster=" + sectorsPerCluster + ", fatSectors=" + fatSectors
                + ", rootSectors=" + rootSectors + ", dataStartSector=" + dataStartSector + ", clusterCount=" + clusterCount + ")";
    }
}
