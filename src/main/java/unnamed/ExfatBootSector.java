/*
 * Immutable record of exFAT volume geometry. It holds the sector offsets and lengths of the
 * partition, the FAT region and the cluster heap, along with the cluster count and the root
 * directory's first cluster. The sector and cluster sizes are stored as base-2 exponents.
 * Equality, hashing and toString all cover the ten fields in declaration order.
 */
package unnamed;

public final class ExfatBootSector {

    /**
     * Sector offset of this partition from the start of the disk.
     */
    public final long partitionOffsetSectors;

    /**
     * Total sectors in the volume.
     */
    public final long volumeLengthSectors;

    /**
     * Sector offset of the first FAT.
     */
    public final long fatOffsetSectors;

    /**
     * Length of the FAT region in sectors.
     */
    public final long fatLengthSectors;

    /**
     * Sector offset of the cluster heap.
     */
    public final long clusterHeapOffsetSectors;

    /**
     * Number of clusters in the cluster heap.
     */
    public final long clusterCount;

    /**
     * Cluster number of the root directory's first cluster.
     */
    public final long rootFirstCluster;

    /**
     * log2 of bytes per sector.
     */
    public final int bytesPerSectorShift;

    /**
     * log2 of sectors per cluster.
     */
    public final int sectorsPerClusterShift;

    /**
     * Number of FAT copies.
     */
    public final int numberOfFats;

    /**
     * Compares every field by value in declaration order and stops at the first difference; all
     * fields are primitives, so == is exact.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ExfatBootSector)) {
            return false;
        }

        final var other = (ExfatBootSector) o;

        if (partitionOffsetSectors != other.partitionOffsetSectors) {
            return false;
        }

        if (volumeLengthSectors != other.volumeLengthSectors) {
            return false;
        }

        if (fatOffsetSectors != other.fatOffsetSectors) {
            return false;
        }

        if (fatLengthSectors != other.fatLengthSectors) {
            return false;
        }

        if (clusterHeapOffsetSectors != other.clusterHeapOffsetSectors) {
            return false;
        }

        if (clusterCount != other.clusterCount) {
            return false;
        }

        if (rootFirstCluster != other.rootFirstCluster) {
            return false;
        }

        if (bytesPerSectorShift != other.bytesPerSectorShift) {
            return false;
        }

        if (sectorsPerClusterShift != other.sectorsPerClusterShift) {
            return false;
        }

        return numberOfFats == other.numberOfFats;
    }

    @Override
    public final int hashCode() {
        // The seven long fields are chained through hashStepLong, starting from
        // partitionOffsetSectors' hash times 31. Each step gets the running hash, the multiplier
        // 31 and the next field.
        int hash = Formatter2.hashStepLong(Formatter2.hashStepLong(Formatter2.hashStepLong(Formatter2.hashStepLong(
                Formatter2.hashStepLong(Formatter2.hashStepLong(Long.hashCode(partitionOffsetSectors) * 31, 31,
                        volumeLengthSectors), 31, fatOffsetSectors), 31, fatLengthSectors), 31,
                clusterHeapOffsetSectors), 31, clusterCount), 31, rootFirstCluster);
        // The int fields follow in the order equals checks them, with numberOfFats added last
        // without a further multiply, so equal instances always hash alike.
        int withBytesShift = DataClassHelper.hashStepInt(bytesPerSectorShift, hash, 31);
        int withClusterShift = DataClassHelper.hashStepInt(sectorsPerClusterShift, withBytesShift, 31);
        return Integer.hashCode(numberOfFats) + withClusterShift;
    }

    @Override
    public final String toString() {
        // builderWithLong starts with the class prefix, the first value and the next label. Each
        // appendLong adds a label, a value and the following label, which is why the plain appends
        // in between write only a value.
        StringBuilder builder = DataClassHelper.builderWithLong(partitionOffsetSectors,
                "ExfatBootSector(partitionOffsetSectors=", ", volumeLengthSectors=");
        builder.append(volumeLengthSectors);
        Formatter2.appendLong(builder, ", fatOffsetSectors=", fatOffsetSectors, ", fatLengthSectors=");
        builder.append(fatLengthSectors);
        Formatter2.appendLong(builder, ", clusterHeapOffsetSectors=", clusterHeapOffsetSectors, ", clusterCount=");
        builder.append(clusterCount);
        Formatter2.appendLong(builder, ", rootFirstCluster=", rootFirstCluster, ", bytesPerSectorShift=");
        return builder.append(bytesPerSectorShift).append(", sectorsPerClusterShift=").append(sectorsPerClusterShift)
                .append(", numberOfFats=").append(numberOfFats).append(")").toString();
    }

    /**
     * Stores the values exactly as given, with no range or consistency checks, so callers own the
     * validity of the offsets, lengths and shifts. Example: bytesPerSectorShift 9 and
     * sectorsPerClusterShift 3 describe 512-byte sectors and 8-sector clusters, which is 4096
     * bytes per cluster.
     */
    public ExfatBootSector(
        final long partitionOffsetSectors,
        final long volumeLengthSectors,
        final long fatOffsetSectors,
        final long fatLengthSectors,
        final long clusterHeapOffsetSectors,
        final long clusterCount,
        final long rootFirstCluster,
        final int bytesPerSectorShift,
        final int sectorsPerClusterShift,
        final int numberOfFats
    ) {
        super();

        this.partitionOffsetSectors = partitionOffsetSectors;
        this.volumeLengthSectors = volumeLengthSectors;
        this.fatOffsetSectors = fatOffsetSectors;
        this.fatLengthSectors = fatLengthSectors;
        this.clusterHeapOffsetSectors = clusterHeapOffsetSectors;
        this.clusterCount = clusterCount;
        this.rootFirstCluster = rootFirstCluster;
        this.bytesPerSectorShift = bytesPerSectorShift;
        this.sectorsPerClusterShift = sectorsPerClusterShift;
        this.numberOfFats = numberOfFats;
    }

};
